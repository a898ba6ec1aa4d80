// Stand-in for the ad-quality SDK's JSON key constants; each takes its own field name as its value.
package com.ironsource.adqualitysdk.sdk.util;

final class JsonKeys {
    static final String NAME = "NAME";
    static final String URL = "URL";
    static final String CONTENT = "CONTENT";
    static final String LABEL = "LABEL";
    static final String DESCRIPTION = "DESCRIPTION";
    static final String FORMAT = "FORMAT";
    static final String PATH = "PATH";
    static final String SOURCE = "SOURCE";
    static final String EXTRA = "EXTRA";
    static final String REFERRER = "REFERRER";
    static final String TITLE = "TITLE";
    static final String TAGS = "TAGS";
    static final String PAYLOAD = "PAYLOAD";
    static final String HOST = "HOST";
}
