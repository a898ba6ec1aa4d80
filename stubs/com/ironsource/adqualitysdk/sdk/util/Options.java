// Stand-in for the ad-quality SDK's base of script-built option sets: flag bits and an enabled/mode pair, cleared
// by reset, and the base of their script-called builders.
package com.ironsource.adqualitysdk.sdk.util;

public class Options {
    int flags;
    int bits;
    boolean enabledValue;
    int modeValue;

    protected void reset() {
        flags = 0;
        bits = 0;
        enabledValue = false;
        modeValue = 0;
    }

    public static class OptionsBuilder extends CommandBase {
    }
}
