/*
 * Runs after the local-storage read in ResponseListener and refreshes the stored configuration. It
 * reaches the shared settings through four parent links and picks a config string from that
 * ancestor's empty flag and key. It builds a config with ConfigBuilder.build and stores it in the
 * ConfigSource under a decoded key. When the ancestor's enabled flag is set, it then asks the
 * ConfigSource to load.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ErrorReportTask extends Task {
    private static long key = -1851680677857323716L;
    private static int sequenceA = 1;
    private static int sequenceB = 0;
    private ResponseListener parent;
    /**
     * True when the storage read that led to this task returned an empty or null string; it is
     * passed on to ConfigBuilder.build.
     */
    private boolean empty;

    ErrorReportTask(ResponseListener parent, boolean empty) {
        this.parent = parent;
        this.empty = empty;
    }

    @Override
    public final void run() {
        int counter = sequenceA + 69;
        sequenceB = counter % 128;
        int parity = counter % 2;
        ConfigSource configSource = SdkSettings.getConfigSource(this.parent.parent.parent.parent.settings);
        // getKeyRepeatDelay() values below 65536 shift to 0, so the seed here is 27073.
        String storeKey = decryptString("",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27073).intern();
        int marker = this.parent.parent.parent.parent.empty ? 88 : 32;
        int zero = 0;
        String config;
        // When the ancestor's empty flag is false, marker is 32 and the config string is null.
        if (marker != 88) {
            config = null;
        } else if (this.parent.parent.parent.parent.key != null) {
            config = this.parent.parent.parent.parent.key;
            int nextCounter = sequenceB + 59;
            sequenceA = nextCounter % 128;
            int nextParity = nextCounter % 2;
        } else {
            // TextUtils.getCapsMode with reqModes 0 returns 0, so the seed is 41863.
            config = decryptString("", 41863 - TextUtils.getCapsMode("", 0, 0)).intern();
        }
        AdQualityManager manager = SdkSettings.getAdQualityManager(this.parent.parent.parent.parent.settings);
        new NetworkInfoHolder(SdkSettings.getContext(this.parent.parent.parent.parent.settings));
        SdkSettings.getContext(this.parent.parent.parent.parent.settings);
        // Note the mix of flags: this.empty, the listener's view of the read result, goes to
        // build, while the config string was chosen from the ancestor's own empty flag.
        configSource.store(storeKey, ConfigBuilder.build(config, manager, this.empty, SdkSettings.getConfigSettings(this.parent.parent.parent.parent.settings)));
        // A load is requested only after the new config has been stored, so it sees the fresh
        // entry.
        if ((this.parent.parent.parent.parent.enabled ? 0 : 1) == 0) {
            int nextCounter = sequenceA + 29;
            sequenceB = nextCounter % 128;
            int odd = nextCounter % 2 != 0 ? 1 : zero;
            SdkSettings.getConfigSource(this.parent.parent.parent.parent.settings).load();
            if (odd != 0) {
                try {
                    ((ErrorReportTask) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    // Decodes an obfuscated string by XOR-ing each char with its index, the given seed and the class key
    private static String decryptString(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (DecodeStateC.lock) {
            DecodeStateC.key = seed;
            char[] result = new char[chars.length];
            DecodeStateC.index = 0;
            while (DecodeStateC.index < chars.length) {
                result[DecodeStateC.index] = (char) (int) (chars[DecodeStateC.index] ^ DecodeStateC.index * DecodeStateC.key ^ key);
                DecodeStateC.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
