package com.valnenia.trailer.model;

import java.util.Map;

/**
 * One player entry of the "players" array; Gson fills it by field name.
 */
public class Option {
    private String name;
    private String lang;
    private String url;
    private String embed;
    /**
     * Null when the entry carries no headers; Gson leaves absent fields null.
     */
    private Map<String, String> headers;

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }

    public String getUrl() {
        return url;
    }

    public String getEmbed() {
        return embed;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
