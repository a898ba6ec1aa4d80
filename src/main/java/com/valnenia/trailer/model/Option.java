package com.valnenia.trailer.model;

import java.util.Map;

/**
 * One playable source of a video, as the settings list it and Gson fills it: a name and language
 * label, the stream URL with the HTTP headers it needs, and the embed URL for the web player.
 */
public class Option {

    private String name;
    private String lang;
    private String url;
    private String embed;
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
