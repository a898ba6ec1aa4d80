/*
 * Tracks whether the device has a connected active network and keeps a set of listeners to tell
 * about changes. The constructor registers the instance, through the application context, for one
 * broadcast action. onReceive does not handle the intent itself: it passes it to TaskRunner as a
 * NetworkChangeTask, which calls back into the class through the static access methods. The
 * listener set and the connected flag are guarded by the instance lock. Notification walks a copy
 * of the listener set, and unregister undoes the constructor's registration.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * scrambleNext and scrambleIndex are static counters shared by every instance; each write
     * takes a non-negative sum modulo 128, so they stay within 0..127.
     */
    static int scrambleNext = 1;
    /**
     * decodeString copies slices from this table, so initCharTable must fill it before the first
     * decodeString call.
     */
    private static char[] charTable;
    /**
     * Tag for ErrorReporter calls here and, through accessLogTag, for NetworkChangeTask's logging.
     */
    static String logTag;
    static int scrambleIndex;
    /**
     * Last stored state; it is read and written only under the instance lock, through isConnected
     * and setConnected.
     */
    private boolean connected = false;
    /**
     * Because this is a HashSet, adding the same listener twice leaves one entry, which gets one
     * callback per notification.
     */
    private Set<NetworkStateListener> listeners = new HashSet<>();
    /**
     * The application context is kept because unregister must call unregisterReceiver on the same
     * context that registered.
     */
    private Context appContext;

    static {
        // Must come before the logTag line, because decodeString reads charTable.
        initCharTable();
        logTag = decodeString("",
                new int[]{}, false).intern();
        scrambleIndex = (scrambleNext + 103) % 128;
    }

    /**
     * Bridge that lets NetworkChangeTask run checkNetwork; the receiver argument is not used, so
     * the result depends only on context.
     */
    static boolean accessCheckNetwork(NetworkChangeReceiver receiver, Context context) {
        scrambleNext = (scrambleIndex + 75) % 128;
        boolean result;
        if (scrambleNext % 2 == 0) {
            result = checkNetwork(context);
            int quotient = 44 / 0;
        } else {
            result = checkNetwork(context);
        }
        scrambleIndex = (scrambleNext + 33) % 128;
        return result;
    }

    /**
     * Bridge to the private setConnected; it is the only way for code outside this class to change
     * the connected flag.
     */
    static void accessSetConnected(NetworkChangeReceiver receiver, boolean connected) {
        scrambleIndex = (scrambleNext + 33) % 128;
        receiver.setConnected(connected);
        scrambleIndex = (scrambleNext + 1) % 128;
    }

    static String accessLogTag() {
        scrambleIndex = (scrambleNext + 89) % 128;
        String tag;
        if (scrambleIndex % 2 != 0) {
            tag = logTag;
            ((NetworkChangeReceiver) null).hashCode();
        } else {
            tag = logTag;
        }
        return tag;
    }

    /**
     * The receiver is registered inside the constructor, so each instance needs exactly one later
     * unregister call.
     */
    public NetworkChangeReceiver(Context context) {
        appContext = context.getApplicationContext();

        ErrorReporter.report(logTag, decodeString("", new int[]{}, true).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeString("", new int[]{}, false).intern());
        appContext.registerReceiver(this, filter);

    }

    /**
     * Android throws IllegalArgumentException when unregisterReceiver is given a receiver that is
     * not registered, so a second call fails.
     */
    public final void unregister() {
        scrambleIndex = (scrambleNext + 35) % 128;
        appContext.unregisterReceiver(this);
        scrambleIndex = (scrambleNext + 91) % 128;
    }

    /**
     * Synchronized with snapshotListeners, so a copy never sees a half-finished add.
     */
    public final synchronized void addListener(NetworkStateListener listener) {
        scrambleIndex = (scrambleNext + 87) % 128;
        if (scrambleIndex % 2 == 0) {
            listeners.add(listener);
        } else {
            listeners.add(listener);
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Removing a listener that is not present leaves the set unchanged.
     */
    public final synchronized void removeListener(NetworkStateListener listener) {
        scrambleIndex = (scrambleNext + 57) % 128;
        listeners.remove(listener);
        scrambleIndex = (scrambleNext + 5) % 128;
    }

    /**
     * The copy is taken under the lock and iterated outside it, so a callback may add or remove
     * listeners without a ConcurrentModificationException.
     */
    private synchronized Set<NetworkStateListener> snapshotListeners() {
        Set<NetworkStateListener> set = new HashSet<>(listeners);
        scrambleIndex = (scrambleNext + 83) % 128;
        return set;
    }

    /**
     * Callbacks run on the calling thread. A listener removed during this loop still gets this
     * round's call, and if a callback throws, the remaining listeners are skipped.
     */
    public final void notifyListeners() {
        scrambleNext = (scrambleIndex + 93) % 128;
        Iterator<NetworkStateListener> it = snapshotListeners().iterator();
        while (it.hasNext()) {
            it.next().onNetworkStateChanged();
            scrambleIndex = (scrambleNext + 113) % 128;
        }
    }

    /**
     * Takes a copy of the listeners and steps through it without calling any listener.
     */
    public final void walkListeners() {
        scrambleIndex = (scrambleNext + 45) % 128;
        Iterator<NetworkStateListener> it;
        if (scrambleIndex % 2 == 0) {
            it = snapshotListeners().iterator();
        } else {
            it = snapshotListeners().iterator();
            ((NetworkChangeReceiver) null).hashCode();
        }
        scrambleNext = (scrambleIndex + 111) % 128;
        while (it.hasNext()) {
            scrambleNext = (scrambleIndex + 73) % 128;
            it.next();
        }
        scrambleIndex = (scrambleNext + 31) % 128;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The receiver, intent and context all go to the task, which does the action check and the
        // network check.
        TaskRunner.execute(new NetworkChangeTask(this, intent, context));
        scrambleIndex = (scrambleNext + 25) % 128;
    }


    /**
     * Returns the stored flag rather than querying the network, so it stays false until
     * setConnected stores true.
     */
    public final synchronized boolean isConnected() {
        scrambleNext = (scrambleIndex + 17) % 128;
        boolean z;
        if (scrambleNext % 2 != 0) {
            z = this.connected;
        } else {
            z = this.connected;
            Object[] objArr = null;
            int length = objArr.length;
        }
        scrambleIndex = (scrambleNext + 97) % 128;
        return z;
    }

    private synchronized void setConnected(boolean connected) {
        int i = scrambleNext;
        scrambleIndex = (i + 21) % 128;
        this.connected = connected;
        scrambleIndex = (i + 37) % 128;
    }

    /**
     * Returns false when there is no active network, either because getActiveNetworkInfo returned
     * null (for example, a null context) or because the network is not connected. The network type
     * is logged only on the true path.
     */
    static boolean checkNetwork(Context context) {
        scrambleIndex = (scrambleNext + 85) % 128;
        NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        ErrorReporter.report(logTag, new StringBuilder().append(decodeString("", new int[]{}, true).intern()).append(activeNetworkInfo.getTypeName()).append(decodeString("", new int[]{}, true).intern()).toString());
        scrambleIndex = (scrambleNext + 15) % 128;
        return true;
    }

    /**
     * Returns null for a null context; otherwise it asks the ConnectivityManager system service
     * for its active network.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        int i = scrambleNext;
        scrambleIndex = (i + 107) % 128;
        if (scrambleIndex % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
            if (context != null) {
                return ((ConnectivityManager) context.getSystemService(decodeString(null, new int[]{}, true).intern())).getActiveNetworkInfo();
            }
        } else if (context != null) {
            return ((ConnectivityManager) context.getSystemService(decodeString(null, new int[]{}, true).intern())).getActiveNetworkInfo();
        }
        scrambleIndex = (i + 25) % 128;
        if (scrambleIndex % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return null;
    }

    // Rebuilds a string from a slice of the shared character table: optional
    // delta decoding, rotation, reversal and a constant subtraction.
    private static String decodeString(String originalString, int[] keyTable, boolean reverse) {
        try {
            // A non-null originalString turns on the delta step below; null skips it.
            byte[] bytes = originalString != null ? originalString.getBytes("") : null;
            String result;
            // DecodeState.position is a shared static cursor, so every caller must hold this lock
            // while decoding.
            synchronized (DecodeState.lock) {
                // keyTable must hold at least four entries: slice offset, slice length, amount to
                // subtract and rotation count; offset plus length must fit inside charTable.
                int offset = keyTable[0];
                int length = keyTable[1];
                int inc = keyTable[2];
                int rotation = keyTable[3];
                char[] cArr2 = charTable;
                char[] cArr = new char[length];
                System.arraycopy(cArr2, offset, cArr, 0, length);
                if (bytes != null) {
                    cArr2 = new char[length];
                    DecodeState.position = 0;
                    char prevChar = '\0';
                    while (DecodeState.position < length) {
                        // Each output char is twice the input char, plus one when the flag byte is
                        // 1, minus the previous output char. For inputs 50 and 60 with flags 0 and
                        // 1: 100-0=100, then 121-100=21.
                        if (bytes[DecodeState.position] == 1) {
                            cArr2[DecodeState.position] = (char) ((cArr[DecodeState.position] << 1) + 1 - prevChar);
                        } else {
                            cArr2[DecodeState.position] = (char) ((cArr[DecodeState.position] << 1) - prevChar);
                        }
                        prevChar = cArr2[DecodeState.position];
                        DecodeState.position++;
                    }
                    cArr = cArr2;
                }
                // Rotates left by rotation places, which must not exceed length. For length 5 and
                // rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    cArr2 = new char[length];
                    System.arraycopy(cArr, 0, cArr2, 0, length);
                    System.arraycopy(cArr2, 0, cArr, length - rotation, rotation);
                    System.arraycopy(cArr2, rotation, cArr, 0, length - rotation);
                }
                if (reverse) {
                    cArr2 = new char[length];
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        cArr2[DecodeState.position] = cArr[(length - DecodeState.position) - 1];
                        DecodeState.position++;
                    }
                    cArr = cArr2;
                }
                // When the third key entry is positive, it is subtracted from every char.
                if (inc > 0) {
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        cArr[DecodeState.position] = (char) (cArr[DecodeState.position] - keyTable[2]);
                        DecodeState.position++;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, including the checked one getBytes may raise, passes through
            // unchanged.
            throw rethrow(thrown);
        }
    }

    static void initCharTable() {
        // Fills the table that every decodeString call reads from.
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates with its own type; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
