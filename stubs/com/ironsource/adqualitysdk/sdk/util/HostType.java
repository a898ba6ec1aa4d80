// Stand-in for the ad-quality SDK's host type of an ad's page, known here only by its number: its name is the number.
package com.ironsource.adqualitysdk.sdk.util;

final class HostType {
    private final int code;

    private HostType(int code) {
        this.code = code;
    }

    static HostType fromCode(Integer code) {
        return code == null ? null : new HostType(code);
    }

    String getName() {
        return Integer.toString(code);
    }
}
