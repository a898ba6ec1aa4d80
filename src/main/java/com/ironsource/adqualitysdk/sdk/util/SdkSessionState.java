package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.media.AudioTrack;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkSessionState {
    // tickA only ever holds even values and tickB odd ones, so the parity checks below never fail
    private static int tickA = 0;
    private static int tickB = 1;
    private String deviceKey;
    private boolean enabled = true;
    private String networkName = "";
    private boolean debugMode = false;
    private final Map<String,String> extras = new ConcurrentHashMap<String,String>();
    private boolean closed = false;
    private ISAdQualityDeviceIdType deviceIdType;
    private String origin = "";
    private String label = "";

    private static int shiftKey = 153;

    public SdkSessionState() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float minVolume = AudioTrack.getMinVolume();
        this.deviceKey = decodeString(8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), true,
                234 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "\ufff4\u0002\u000e\u0003\ufffe\ufffd\u0003",
                6 - Color.alpha(0)).intern();
    }

    public final String getLabel() {
        tickB = (tickA + 91) % 128;
        String label = this.label;
        tickB = (tickA + 105) % 128;
        return label;
    }

    public final void setLabel(String label) {
        tickB = (tickA + 13) % 128;
        this.label = label;
        int check = tickA + 65;
        tickB = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final synchronized String getDeviceKey() {
        tickB = (tickA + 103) % 128;
        String deviceKey = this.deviceKey;
        int check = tickA + 37;
        tickB = check % 128;
        if (check % 2 == 0) {
            int zero = 82 / 0;
        }
        return deviceKey;
    }

    public final synchronized void setDeviceKey(String deviceKey) {
        int check = tickA + 63;
        tickB = check % 128;
        this.deviceKey = deviceKey;
        if (check % 2 == 0) {
            int zero = 94 / 0;
        }
    }

    public final boolean isEnabled() {
        int check = tickB + 85;
        tickA = check % 128;
        boolean enabled = this.enabled;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        tickB = (tickA + 105) % 128;
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        int check = tickB + 65;
        tickA = check % 128;
        boolean z = check % 2 != 0;
        this.enabled = enabled;
        if (z) {
            int length = ((Object[]) null).length;
        }
        check = tickB + 105;
        tickA = check % 128;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String getNetworkName() {
        tickB = (tickA + 41) % 128;
        String networkName = this.networkName;
        int check = tickB + 43;
        tickA = check % 128;
        if (check % 2 != 0) {
            int zero = 51 / 0;
        }
        return networkName;
    }

    public final void setNetworkName(String networkName) {
        tickA = (tickB + 75) % 128;
        this.networkName = networkName;
        int check = tickA + 77;
        tickB = check % 128;
        if (check % 2 == 0) {
            ((SdkSessionState) null).superHashCode();
        }
    }

    public final boolean isDebugMode() {
        int check = tickB + 63;
        tickA = check % 128;
        boolean var = this.debugMode;
        if (check % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        check = tickA + 103;
        tickB = check % 128;
        if (check % 2 == 0) {
            ((SdkSessionState) null).superHashCode();
        }
        return var;
    }

    public final void setDebugMode(boolean debugMode) {
        int check = tickA + 73;
        tickB = check % 128;
        boolean var = check % 2 == 0;
        this.debugMode = debugMode;
        if (var) {
            ((SdkSessionState) null).superHashCode();
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        tickA = (tickB + 97) % 128;
        ISAdQualityDeviceIdType deviceIdType = this.deviceIdType;
        int check = tickA + 99;
        tickB = check % 128;
        if (check % 2 == 0) {
            ((SdkSessionState) null).superHashCode();
        }
        return deviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        tickA = (tickB + 51) % 128;
        this.deviceIdType = deviceIdType;
        tickB = (tickA + 1) % 128;
    }

    public final Map<String,String> getExtras() {
        tickA = (tickB + 53) % 128;
        Map<String,String> extras = this.extras;
        tickB = (tickA + 41) % 128;
        return extras;
    }

    public final void setExtras(Map<String,String> extras) {
        // the map getExtras returns is this one, so clearing it first would lose what it holds
        if (extras == this.extras) {
            return;
        }
        this.extras.clear();
        if (extras != null) {
            tickB = (tickA + 55) % 128;
            this.extras.putAll(extras);
            tickB = (tickA + 21) % 128;
        }
    }

    public final void putExtra(String key, String value) {
        tickA = (tickB + 15) % 128;
        if (key == null) {
            int check = tickB + 63;
            tickA = check % 128;
            if (check % 2 != 0) {
                int zero = 19 / 0;
            }
            return;
        }
        // the map takes no null values, so a null value removes the key
        if (value == null) {
            this.extras.remove(key);
            return;
        }
        this.extras.put(key, value);
    }

    public final boolean isClosed() {
        int check = tickA + 73;
        tickB = check % 128;
        boolean var = this.closed;
        if (check % 2 == 0) {
            int zero = 21 / 0;
        }
        tickA = (tickB + 103) % 128;
        return var;
    }

    public final void close() {
        tickB = (tickA + 59) % 128;
        this.closed = true;
        int check = tickA + 39;
        tickB = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final String getOrigin() {
        tickA = (tickB + 31) % 128;
        String origin = this.origin;
        tickB = (tickA + 49) % 128;
        return origin;
    }

    public final void setOrigin(String origin) {
        tickB = (tickA + 101) % 128;
        this.origin = origin;
        tickA = (tickB + 73) % 128;
    }


    private static String decodeString(int length, boolean reverse, int key, String encoded, int shift) {

        char[]  encodedInt = (encoded != null  ? encoded.toCharArray() : null);

        synchronized (DecodeBuffer.lock) {

            char[] chars1 = new char[length];
            // offset each char by the key and the shift constant
            for (DecodeBuffer.index = 0; DecodeBuffer.index < length; DecodeBuffer.index++) {
                DecodeBuffer.current = encodedInt[DecodeBuffer.index];
                chars1[DecodeBuffer.index] = (char) (DecodeBuffer.current + key);
                chars1[DecodeBuffer.index] -= shiftKey;
            }
            // rotate left by shift positions
            if (shift > 0) {
                DecodeBuffer.shift = shift;
                char[] tempChars = new char[length];
                System.arraycopy(chars1, 0, tempChars, 0, length);
                System.arraycopy(tempChars, 0, chars1, length - DecodeBuffer.shift, DecodeBuffer.shift);
                System.arraycopy(tempChars, DecodeBuffer.shift, chars1, 0, length - DecodeBuffer.shift);
            }
            if (reverse) {
                char[] tempChars = new char[length];
                // mirror
                for (DecodeBuffer.index = 0; DecodeBuffer.index < length; DecodeBuffer.index++) {
                    tempChars[DecodeBuffer.index] = chars1[length - DecodeBuffer.index - 1];
                }
                chars1 = tempChars;
            }
            return new String(chars1);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
