// Stand-in for the ad-quality SDK's message key constants; each takes its own field name as its value.
package com.ironsource.adqualitysdk.sdk.util;

final class Keys {
    static final String STATE = "STATE";
    static final String VERSION = "VERSION";
    static final String IGNORED_KEY = "IGNORED_KEY";
    static final String TAG = "TAG";
    static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    static final String TYPE = "TYPE";
    static final String ERROR_TYPE = "ERROR_TYPE";
    static final String DATA = "DATA";
    static final String ATTACHED = "ATTACHED";
}
