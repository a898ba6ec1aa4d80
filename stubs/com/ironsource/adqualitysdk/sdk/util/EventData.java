// Stand-in for the ad-quality SDK's script request of one source (its own class is not in the slice): the
// source id and callback type, plus in the full form the remote quality settings; the key names the stored script.
package com.ironsource.adqualitysdk.sdk.util;

public class EventData {
    private final String id;
    private final String value;
    private final String settings;

    EventData(String id, String value, String settings) {
        this.id = id;
        this.value = value;
        this.settings = settings;
    }

    public final String getId() {
        return id;
    }

    public final String getValue() {
        return value;
    }

    public final String getKey() {
        return settings == null ? id + value : id + value + settings;
    }

    public final String getSuffix() {
        return settings == null ? id : settings;
    }

    public static final class Basic extends EventData {
        public Basic(String id, String value) {
            super(id, value, null);
        }
    }

    public static final class Full extends EventData {
        public Full(String id, String value, String settings) {
            super(id, value, settings);
        }
    }
}
