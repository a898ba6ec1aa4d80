/*
 * Handles the result of NetworkTask's local-storage read. An empty or null result first causes a
 * decoded value to be written under a decoded key. Every result then queues an ErrorReportTask on
 * TaskRunner, which carries the emptiness flag and rebuilds the config.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ResponseListener implements LocalStorage.Callback {
    private static int index = 0;
    private static long key = -1296698730471629185L;
    private static int sequence = 1;
    final NetworkTask parent;

    ResponseListener(NetworkTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(String result) {
        int counter = index + 35;
        sequence = counter % 128;
        int parity = counter % 2;
        boolean empty = TextUtils.isEmpty(result);
        // Only the empty case writes a value; the null third argument is the write's callback
        // slot.
        if ((empty ? 1 : 0) != 0) {
            SdkSettings.getLocalStorage(this.parent.parent.parent.settings)
                    .write(decryptString("",
                    -ImageFormat.getBitsPerPixel(0)).intern(),
                    decryptString("",
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern(), null);
            int nextCounter = sequence + 55;
            index = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
        // Queued for both outcomes, so the config is stored either way; only the empty flag
        // differs.
        TaskRunner.execute(new ErrorReportTask(this, empty));
    }

    // Decodes an obfuscated string: the first four chars of the shuffled buffer act as a rolling XOR key
    private static String decryptString(String encoded, int seed) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (Permuter.lock) {
            // Permuter.permute reorders the chars using the class key and the seed before the XOR
            // pass.
            char[] result = Permuter.permute(key, chars, seed);
            Permuter.flowIndex = 4;
            // Chars 0–3 are never modified, so they act as a fixed four-char key. Each later char
            // i is XORed with result[i % 4] and (i - 4) * key.
            while (Permuter.flowIndex < result.length) {
                Permuter.flowCounter = Permuter.flowIndex - 4;
                result[Permuter.flowIndex] = (char) (int) (result[Permuter.flowIndex] ^ result[Permuter.flowIndex % 4] ^ Permuter.flowCounter * key);
                Permuter.flowIndex++;
            }
            // The four key chars are dropped, so the output is four chars shorter than the
            // permuted buffer.
            decoded = new String(result, 4, result.length - 4);
        }
        return decoded;
    }
}
