/*
 * Resolves a value and callback type into event data, triggers a background report request for it,
 * and returns whatever is already stored locally under the event's key. When remote settings are
 * enabled, a value with no matching setting yields null and no request. Requests made before the
 * remote config is initialized wait in a queue, which a callback registered in the constructor
 * drains and runs once initialization completes. Fixed strings, such as the storage arguments and
 * a piece of the request URL, are built at run time by a private decoder over a static character
 * table.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReportManager {

    // Decodes an encoded string from the character table.
    private static String decode(
            String input, int[] positions, boolean continueRun) {
        try {
            byte[] bytes = input != null ? input.getBytes("") : null;

            // The loop counter is the shared static StringCipher.index, so the whole decode holds
            // StringCipher.lock to keep concurrent callers from overwriting it.
            synchronized (StringCipher.lock) {
                int startPosition = positions[0];
                int endPosition = positions[1];
                int shiftValue = positions[2];
                int limitValue = positions[3];

                char[] charSubset = new char[endPosition];
                System.arraycopy(table, startPosition,
                        charSubset, 0, endPosition);

                // Each output char is twice the table char, plus one when the matching input byte
                // is 1, minus the previous output char; e.g. table chars 5 and 7 with flags 1 and
                // 0 give 10+1-0=11, then 14-11=3.
                if (bytes != null) {
                    char[] bytesChars = new char[endPosition];
                    StringCipher.index = 0;
                    char nextStartPosition = 0;

                    while (StringCipher.index < endPosition) {
                        if ((int) bytes[StringCipher.index] == 1) {
                            bytesChars[StringCipher.index] = (char)
                                    (charSubset[StringCipher.index] * 2
                                            + 1 - nextStartPosition);
                        } else {
                            bytesChars[StringCipher.index] = (char)
                                    (charSubset[StringCipher.index] * 2 - nextStartPosition);
                        }
                        nextStartPosition = bytesChars[StringCipher.index];
                        StringCipher.index += 1;
                    }

                    charSubset = bytesChars;
                }

                // Rotates left by limitValue: for length 5 and limitValue 2, "abcde" becomes
                // "cdeab".
                if (limitValue > 0) {
                    char[] intermediate = new char[endPosition];
                    System.arraycopy(charSubset, 0,
                            intermediate, 0, endPosition);
                    System.arraycopy(intermediate, 0, charSubset,
                            endPosition - limitValue, limitValue);
                    System.arraycopy(intermediate, limitValue,
                            charSubset, 0, endPosition - limitValue);
                }

                // Reverses the chars end to end, so "abc" becomes "cba".
                if (continueRun) {
                    char[] newResult = new char[endPosition];
                    int lastPos = endPosition
                            - 1;
                    StringCipher.index = 0;

                    while (StringCipher.index < endPosition) {
                        newResult[StringCipher.index] = charSubset[lastPos - StringCipher.index];
                        StringCipher.index += 1;
                    }

                    charSubset = newResult;
                }

                // Subtracts the shift from every char; a shift of 0 or less leaves them unchanged.
                if (shiftValue > 0) {
                    StringCipher.index = 0;

                    while (StringCipher.index < endPosition) {
                        charSubset[StringCipher.index] = (char)
                                (charSubset[StringCipher.index] - positions[2]);
                        StringCipher.index += 1;
                    }
                }

                return new String(charSubset);
            }

        } catch (Throwable exception) {
            // Rethrows the original exception unchecked rather than wrapping it.
            throw sneakyThrow(exception);
        }
    }

    static {
        // The table has to be filled before the first decode, which copies from it.
        initTable();
        cachedValue = decode("", new int[]{}, false).intern();
    }

    // Requests queued until the remote config is initialized.
    private List<Runnable> pendingTasks = new ArrayList<>();
    private String appKey;
    LocalStorage storage;
    SdkConfig config;
    static String cachedValue;

    public ReportManager(
            Context context, SdkConfig config, String appKey) {
        storage = new LocalStorage(context,
                decode("", new int[]{}, false).intern(),
                decode("", new int[]{}, true).intern());
        this.config = config;
        this.appKey = appKey;
        final ReportManager manager = this;
        // The queue is copied and cleared under the lock, then run outside it, so queued tasks
        // never execute while the monitor is held.
        RemoteConfig.getInstance().addInitCallback(new InitCallback() {
            @Override
            public final void onInit() {
                List<Runnable> requests;
                synchronized (manager) {
                    requests = new ArrayList<>(manager.pendingTasks);
                    manager.pendingTasks.clear();
                }

                for (Runnable r : requests) {
                    r.run();
                }
            }
        });
    }

    public final String fetchValue(
            String value, String callbackType,
            ResultCallback resultCallback) {
        EventData data = new EventData.Basic(value, callbackType);
        // With settings disabled, Basic data is used and no setting lookup can return early.
        if (RemoteConfig.getInstance().getSettings().isEnabled()) {
            String qualitySettings =
                    RemoteConfig.getInstance().getSettings().getValue(value);
            if (TextUtils.isEmpty(qualitySettings)) {
                return null;
            }

            data = new EventData.Full(
                    value, callbackType, qualitySettings);
        }

        return this.lookupOrQueue(data, resultCallback);
    }

    public final String lookupOrQueue(
            final EventData data,
            final ResultCallback resultCallback) {
        // An empty id or value returns null without sending or queuing anything.
        if (TextUtils.isEmpty(data.getId())
                || TextUtils.isEmpty(data.getValue())) {
            return null;
        }
        String key = data.getKey();
        boolean runNow = true;
        // The initialization check and the queue add share the monitor that the init callback uses
        // when it drains the queue.
        synchronized (this) {
            if (!RemoteConfig.getInstance().isInitialized()) {
                runNow = false;
                pendingTasks.add(new Task() {
                    @Override
                    public final void run() {
                        sendRequest(data, resultCallback);
                    }
                });
            }
        }

        if (runNow) {
            this.sendRequest(data, resultCallback);
        }

        // Returns the stored value right away, so the result comes from earlier requests, not from
        // the one just sent or queued.
        return this.storage.get(key);
    }

    final void sendRequest(
            EventData data,
            ResultCallback resultCallback) {
        String suffix = data.getSuffix();
        // The URL joins the app key, a decoded string and the event's suffix.
        String url = getAppKey() + decode("", new int[]{}, true).intern() + suffix;
        String key = data.getKey();
        // Nothing is sent while no session is open; when requests are not allowed, one is sent
        // only if the key has nothing stored yet.
        if (RemoteConfig.getInstance().isSessionOpen()) {
            if (!RemoteConfig.getInstance().isAllowed()) {
                if (this.storage.get(key) != null) {
                    return;
                }
            }

            TaskExecutor.execute(new ReportRequestTask(this, url, data, key, resultCallback));
        }
    }

    /**
     * True only when storage holds a non-null value for the event's key.
     */
    public final boolean hasStored(EventData data) {
        String key = data.getKey();
        if (storage.get(key) == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Synchronized on the same monitor that guards the pending queue.
     */
    private synchronized String getAppKey() {
        return appKey;
    }

    static void initTable() {
        table = new char[]{};
    }

    private static char[] table;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
