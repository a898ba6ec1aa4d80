package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {
    private static JSONObject screenSize;
    private static int toggleState = 0;
    private static int rotatingIndex = 1;
    private static JSONObject cachedDeviceInfo;
    private static char[] encodedChars;
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;

    static {
        initKeys();
        screenSize = null;
        int next = toggleState + 99;
        rotatingIndex = next % 128;
    }

    public static String getOsVersion() {
        int next = rotatingIndex + 75;
        toggleState = next % 128;
        String osVersion = Build.VERSION.RELEASE;
        next = toggleState + 91;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
        return osVersion;
    }

    public static void putScreenSize(JSONObject json) {
        int next = rotatingIndex + 55;
        toggleState = next % 128;
        try {
            float deviceScrollFriction = ViewConfiguration.getScrollFriction();
            json.put(decodeString("", 5 - (deviceScrollFriction > 0.0F ? 1 : deviceScrollFriction == 0.0F ? 0 : -1)).intern(), getScreenSizeCopy());
        } catch (JSONException e) {
            return;
        }
        next = toggleState + 123;
        rotatingIndex = next % 128;
    }

    public static boolean isOnScreen(int x, int y) {
        int next = rotatingIndex + 13;
        toggleState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (x >= 0 && y >= 0 && x <= getScreenWidth() && y <= getScreenHeight()) {
            next = toggleState + 101;
            rotatingIndex = next % 128;
            return next % 2 != 0;
        }
        next = rotatingIndex + 93;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int trap = 8 / 0;
        }
        return false;
    }

    private static int getScreenWidth() {
        JSONObject size;
        String string;
        int next = rotatingIndex + 75;
        toggleState = next % 128;
        if (next % 2 != 0) {
            size = getScreenSizeCopy();
            string = decryptString("", new int[]{}, false);
        } else {
            size = getScreenSizeCopy();
            string = decryptString("", new int[]{}, true);
        }
        int width = size.optInt(string.intern());
        next = rotatingIndex + 69;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int trap = 11 / 0;
        }
        return width;
    }

    private static int getScreenHeight() {
        JSONObject size;
        int keyLength;
        int next = rotatingIndex + 17;
        toggleState = next % 128;
        if (next % 2 != 0) {
            size = getScreenSizeCopy();
            keyLength = 1 - TextUtils.indexOf("", "");
        } else {
            size = getScreenSizeCopy();
            keyLength = TextUtils.indexOf("", "") + 1;
        }
        return size.optInt(decodeString("", keyLength).intern());
    }

    private static JSONObject getScreenSizeCopy() {
        int next = toggleState + 43;
        rotatingIndex = next % 128;
        JSONObject deepCopy = JsonUtils.copyJson(getScreenSize());
        next = rotatingIndex + 71;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return deepCopy;
    }

    private static synchronized JSONObject getScreenSize() {
        int next = rotatingIndex + 101;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (screenSize != null) {
            return screenSize;
        }
        screenSize = new JSONObject();
        try {
            screenSize.put(decryptString("", new int[]{}, true).intern(), -1);
            screenSize.put(decodeString("", 1 - TextUtils.getTrimmedLength("")).intern(), -1);
        } catch (JSONException e) {
            return screenSize;
        }
        next = rotatingIndex + 67;
        toggleState = next % 128;
        return screenSize;
    }

    public static synchronized void initFromActivity(Activity activity) {
        int next = rotatingIndex + 113;
        toggleState = next % 128;
        if (activity != null) {
            collectWindowMetrics(activity.getApplicationContext());
            next = rotatingIndex + 67;
            toggleState = next % 128;
        }
        next = rotatingIndex + 67;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int trap = 15 / 0;
        }
    }

    public static void initFromApplication(Application application) {
        int next = toggleState + 29;
        rotatingIndex = next % 128;
        if (application != null) {
            collectWindowMetrics(application.getApplicationContext());
        }
        next = toggleState + 19;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static synchronized void collectWindowMetrics(Context context) {
        int next = toggleState + 113;
        rotatingIndex = next % 128;
        if (context == null) {
            next = toggleState + 107;
            rotatingIndex = next % 128;
            return;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(decodeString("", 6 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            if (windowManager != null) {
                next = toggleState + 99;
                rotatingIndex = next % 128;
                if (Build.VERSION.SDK_INT >= 30) {
                    next = rotatingIndex + 15;
                    toggleState = next % 128;
                    boolean evenStep = next % 2 == 0;
                    try {
                        Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                        if (!evenStep) {
                            int trap = 9 / 0;
                        }
                        if (bounds != null) {
                            next = toggleState + 55;
                            rotatingIndex = next % 128;
                            putScreenSize(bounds.height(), bounds.width());
                            if (next % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return;
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decryptString("", new int[]{}, true).intern(), e);
                    }
                }
            }
            // Falls back to the display metrics of the resources
            Resources resources = context.getResources();
            if (resources != null) {
                next = rotatingIndex + 49;
                toggleState = next % 128;
                putDisplayMetrics(resources.getDisplayMetrics());
                next = rotatingIndex + 59;
                toggleState = next % 128;
            }
            next = toggleState + 107;
            rotatingIndex = next % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decodeString("", TextUtils.indexOf("", "", 0) + 44).intern(), e);
        }
    }

    private static void putDisplayMetrics(DisplayMetrics displayMetrics) {
        int next = toggleState + 91;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (displayMetrics == null) {
            return;
        }
        putScreenSize(displayMetrics.heightPixels, displayMetrics.widthPixels);
        next = toggleState + 25;
        rotatingIndex = next % 128;
    }

    private static void putScreenSize(int height, int width) {
        if (height > 0) {
            int base = rotatingIndex;
            int next = base + 5;
            toggleState = next % 128;
            try {
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (width <= 0) {
                    return;
                }
                toggleState = (base + 11) % 128;
                JSONObject table = getScreenSize();
                table.put(decryptString("", new int[]{}, true).intern(), width);
                long uptimeMillis = SystemClock.uptimeMillis();
                table.put(decodeString("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), height);
            } catch (Throwable e) {
                ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decryptString("", new int[]{}, true).intern(), e);
            }
        }
    }

    public static void putMemoryInfo(Context context, JSONObject json) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(decodeString("", TextUtils.indexOf("", '0', 0, 0) + 9).intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            json.put(decryptString("", new int[]{85, 4, 0, 2}, true).intern(), memoryInfo.availMem / 1048576L);
            json.put(decryptString("", new int[]{}, false).intern(), memoryInfo.threshold / 1048576L);
            if (memoryInfo.lowMemory) {
                int next = rotatingIndex + 95;
                toggleState = next % 128;
                String key;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (next % 2 == 0) {
                    key = decodeString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3).intern();
                } else {
                    key = decodeString("", (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) + 4).intern();
                }
                json.put(key, memoryInfo.lowMemory);
            }
            if (Build.VERSION.SDK_INT >= 16) {
                int next = toggleState + 81;
                rotatingIndex = next % 128;
                json.put(decodeString("", Gravity.getAbsoluteGravity(0, 0) + 4).intern(), memoryInfo.totalMem / 1048576L);
                next = rotatingIndex + 79;
                toggleState = next % 128;
            }
            int next = toggleState + 125;
            rotatingIndex = next % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decryptString("", new int[]{}, false).intern() + e.getLocalizedMessage());
        }
    }

    public static void putTrafficStats(JSONObject json) {
        try {
            long startRxBytes = TrafficStats.getTotalRxBytes();
            long startTime = System.currentTimeMillis();
            // -1 means the device does not support traffic statistics
            if (startRxBytes != -1L) {
                // the rate needs time between the two readings: sample over one second
                Thread.sleep(1000L);
                long endTime = System.currentTimeMillis();
                long endRxBytes = TrafficStats.getTotalRxBytes();
                int bytesPerSecond = Math.round((endRxBytes - startRxBytes) * (1000.0F / (endTime - startTime)));
                json.put(decryptString("", new int[]{}, true).intern(), bytesPerSecond);
                json.put(decryptString("", new int[]{}, false).intern(), endRxBytes);
                int next = toggleState + 93;
                rotatingIndex = next % 128;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35).intern(), e);
            return;
        }
        int next = toggleState + 73;
        rotatingIndex = next % 128;
    }

    public static void putCachedDeviceInfo(JSONObject json) {
        JSONObject cachedDeviceInfo2;
        int next = rotatingIndex + 123;
        toggleState = next % 128;
        if (next % 2 != 0) {
            cachedDeviceInfo2 = getCachedDeviceInfo();
            int trap = 32 / 0;
            if (cachedDeviceInfo2 == null) {
                return;
            }
        } else {
            cachedDeviceInfo2 = getCachedDeviceInfo();
            if (cachedDeviceInfo2 == null) {
                return;
            }
        }
        JsonUtils.mergeJson(json, cachedDeviceInfo2);
        next = rotatingIndex + 21;
        toggleState = next % 128;
    }

    public static void putNetworkInfo(Context context, JSONObject json, boolean includeSim) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decryptString("", new int[]{}, false).intern());
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decryptString("", new int[]{}, false).intern());
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            if (networkInfo == null) {
                return;
            }
            int next = toggleState + 91;
            rotatingIndex = next % 128;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            json.put(decodeString("", 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), networkInfo.getState());
            if (networkInfo.getState() != NetworkInfo.State.CONNECTED) {
                return;
            }
            next = rotatingIndex + 113;
            toggleState = next % 128;
            json.put(decryptString("", new int[]{}, true).intern(), networkInfo.getType());
            json.put(decryptString("", new int[]{}, false).intern(), networkInfo.getTypeName());
            json.put(decodeString("", -16777211 - Color.rgb(0, 0, 0)).intern(), networkInfo.getSubtype());
            json.put(decryptString("", new int[]{}, true).intern(), networkInfo.getSubtypeName());
            json.put(decodeString("", 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), telephonyManager.getNetworkOperator());
            json.put(decryptString("", new int[]{}, false).intern(), telephonyManager.getNetworkOperatorName());
            json.put(decryptString("", new int[]{}, true).intern(), telephonyManager.getNetworkCountryIso());
            if (!includeSim) {
                return;
            }
            json.put(decryptString("", new int[]{}, false).intern(), telephonyManager.getSimOperator());
            json.put(decryptString("", new int[]{}, true).intern(), telephonyManager.getSimOperatorName());
            next = rotatingIndex + 67;
            toggleState = next % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decodeString("", View.combineMeasuredStates(0, 0) + 33).intern(), e);
        }
    }

    public static void putWifiInfo(Context context, JSONObject json) {
        try {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (!PermissionChecker.hasPermission(context, decodeString("", 37 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                return;
            }
            int next = toggleState + 21;
            rotatingIndex = next % 128;
            WifiInfo connectionInfo = ((WifiManager) context.getSystemService(decryptString("", new int[]{}, true).intern())).getConnectionInfo();
            json.put(decodeString("", 3 - ExpandableListView.getPackedPositionChild(0L)).intern(), connectionInfo.getSupplicantState());
            if (connectionInfo.getSupplicantState() != SupplicantState.COMPLETED) {
                return;
            }
            json.put(decryptString(null, new int[]{}, true).intern(), connectionInfo.getRssi());
            json.put(decodeString("", 4 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), connectionInfo.getLinkSpeed());
            next = rotatingIndex + 37;
            toggleState = next % 128;
        } catch (Throwable e) {
            ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decodeString("", ExpandableListView.getPackedPositionChild(0L) + 32).intern(), e);
        }
    }

    public static void putBatteryLevel(Intent intent) {
        JSONObject json = new JSONObject();
        if (intent != null) {
            int next = rotatingIndex + 23;
            toggleState = next % 128;
            boolean oddStep = next % 2 != 0;
            try {
                int scale = -1;
                boolean hasFirstExtra = oddStep
                        ? intent.hasExtra(decryptString("", new int[]{}, false).intern())
                        : intent.hasExtra(decryptString("", new int[]{}, true).intern());
                int firstExtra = hasFirstExtra ? intent.getIntExtra(decryptString("", new int[]{}, true).intern(), -1) : -1;
                json.put(decryptString("", new int[]{}, false).intern(), firstExtra);
                int level;
                if (!intent.hasExtra(decryptString("\u0001\u0001\u0001\u0001\u0001", new int[]{}, false).intern())) {
                    level = -1;
                } else {
                    next = rotatingIndex + 9;
                    toggleState = next % 128;
                    level = intent.getIntExtra(next % 2 != 0
                            ? decryptString("\u0001\u0001\u0001\u0001\u0001", new int[]{}, true).intern()
                            : decryptString("\u0001\u0001\u0001\u0001\u0001", new int[]{}, false).intern(), -1);
                }
                if (intent.hasExtra(decodeString("", (byte) KeyEvent.getModifierMetaStateMask() + 6).intern())) {
                    next = rotatingIndex + 55;
                    toggleState = next % 128;
                    scale = intent.getIntExtra(next % 2 != 0
                            ? decodeString("", 5 >>> (ViewConfiguration.getTouchSlop() << 39)).intern()
                            : decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 5).intern(), -1);
                    next = rotatingIndex + 95;
                    toggleState = next % 128;
                }
                json.put(decodeString("", Color.blue(0) + 4).intern(), Math.round(level * 100.0F / scale));
            } catch (Throwable e) {
                ErrorReporter.report(decryptString("", new int[]{}, false).intern(), decodeString("", Color.rgb(0, 0, 0) + 16777253).intern() + e.getLocalizedMessage());
            }
        }
        setCachedDeviceInfo(json);
    }

    private static JSONObject getCachedDeviceInfo() {
        JSONObject deepCopy;
        int next = toggleState + 73;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            deepCopy = JsonUtils.copyJson(getCachedObject());
            ((Object) null).hashCode();
        } else {
            deepCopy = JsonUtils.copyJson(getCachedObject());
        }
        return deepCopy;
    }

    private static synchronized JSONObject getCachedObject() {
        int next = toggleState + 67;
        rotatingIndex = next % 128;
        JSONObject cachedObject = cachedDeviceInfo;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = rotatingIndex + 71;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int trap = 57 / 0;
        }
        return cachedObject;
    }

    private static synchronized void setCachedDeviceInfo(JSONObject json) {
        int base = rotatingIndex;
        toggleState = (base + 1) % 128;
        cachedDeviceInfo = json;
        int next = base + 67;
        toggleState = next % 128;
        if (next % 2 != 0) {
            int trap = 81 / 0;
        }
    }

    private static String decodeString(String str, int length) {
        char[] encoded = str != null ? str.toCharArray() : null;
        synchronized (ByteCipher.lock) {
            char[] chArr = new char[encoded.length];
            ByteCipher.position = 0;
            char[] pair = new char[2];
            while (ByteCipher.position < encoded.length) {
                pair[0] = encoded[ByteCipher.position];
                pair[1] = encoded[ByteCipher.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + cipherKeyA) ^ ((pair[0] >>> 5) + cipherKeyC);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + cipherKeyB) ^ ((pair[1] >>> 5) + cipherKeyD);
                    sum -= 40503;
                }
                chArr[ByteCipher.position] = pair[0];
                chArr[ByteCipher.position + 1] = pair[1];
                ByteCipher.position += 2;
            }
            return new String(chArr, 0, length);
        }
    }

    private static String decryptString(String str, int[] params, boolean reverse) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] cArr = new char[length];
                System.arraycopy(source, offset, cArr, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.position = 0;
                    char previous = '\0';
                    while (DecodeState.position < length) {
                        if (bytes[DecodeState.position] == 1) {
                            decoded[DecodeState.position] = (char) ((cArr[DecodeState.position] << 1) + 1 - previous);
                        } else {
                            decoded[DecodeState.position] = (char) ((cArr[DecodeState.position] << 1) - previous);
                        }
                        previous = decoded[DecodeState.position];
                        DecodeState.position++;
                    }
                    cArr = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(cArr, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, cArr, split, rotation);
                    System.arraycopy(copy, rotation, cArr, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        reversed[DecodeState.position] = cArr[length - DecodeState.position - 1];
                        DecodeState.position++;
                    }
                    cArr = reversed;
                }
                if (shift > 0) {
                    DecodeState.position = 0;
                    while (DecodeState.position < length) {
                        cArr[DecodeState.position] = (char) (cArr[DecodeState.position] - params[2]);
                        DecodeState.position++;
                    }
                }
                return new String(cArr);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void initKeys() {
        cipherKeyA = '\u26de';
        cipherKeyD = '\u4ab9';
        cipherKeyC = '\u3c22';
        cipherKeyB = '\u3a38';
        encodedChars = new char[]{};
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
