package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SdkCommands extends CommandBase {
    private static long startTime;
    private static int magicKey = -1420473262;
    private static int flowState = 1;
    private static char mixKey;
    private static int flowIndex;

    /**
     * Dispatches an event with the given name and data through the call context.
     *
     * @param ctx the call context
     * @param args the event name as the first argument and a JSON object with the event data as the second
     * @return null
     */
    public static Object dispatchEvent(CallContext ctx, List<Object> args) {
        int first = flowState + 45;
        flowIndex = first % 128;
        int firstParity = first % 2;
        ctx.dispatch(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        int second = flowIndex + 97;
        flowState = second % 128;
        if ((second % 2 == 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int failure = 13 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts a task for the payload given as the first argument, if there is one.
     *
     * @param ctx the call context
     * @param args the payload as the first argument
     * @param ec the evaluation context
     * @return null
     */
    public final Object postTask(CallContext ctx, List<Object> args, EvalContext ec) {
        int first = flowIndex + 19;
        flowState = first % 128;
        int firstParity = first % 2;
        Payload payload = getArg(args, 0, Payload.class);
        if (payload != null) {
            ctx.post(new PayloadTask(payload, ec, ctx));
            int second = flowState + 77;
            flowIndex = second % 128;
            int secondParity = second % 2;
        }
        return null;
    }

    /**
     * Retrieves the AdUnit from the context.
     *
     * @param ctx the call context
     * @return the AdUnit
     */
    public static Object getAdUnit(CallContext ctx) {
        int first = flowIndex + 23;
        flowState = first % 128;
        int firstParity = first % 2;
        AdUnit adUnit = ctx.getAdUnit();
        int second = flowState + 45;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return adUnit;
    }

    /**
     * Retrieves the Android context held by the call context.
     *
     * @param ctx the call context
     * @return the context
     */
    public static Object getContext(CallContext ctx) {
        int first = flowState + 21;
        flowIndex = first % 128;
        int firstOdd = first % 2 != 0 ? 1 : 0;
        Context context = ctx.getContext();
        if (firstOdd == 1) {
            try {
                int failure = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int second = flowIndex + 25;
        flowState = second % 128;
        int secondParity = second % 2;
        return context;
    }

    /**
     * Retrieves the current time as reported by {@link TaskExecutor#now()}.
     *
     * @return the time value
     */
    public static long getElapsedTime() {
        int first = flowState + 101;
        flowIndex = first % 128;
        long elapsedTime;
        if ((first % 2 != 0 ? 0 : 1) != 0) {
            elapsedTime = TaskExecutor.now();
        } else {
            elapsedTime = TaskExecutor.now();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return elapsedTime;
    }

    /**
     * Builds a JSON object from the current session information.
     *
     * @return a JSONObject containing session information
     */
    public static JSONObject getSessionJson() {
        int first = flowIndex + 103;
        flowState = first % 128;
        JSONObject info;
        if ((first % 2 == 0 ? 0 : 1) != 1) {
            SessionInfo sessionInfo = getSessionInfo();
            info = JsonUtils.buildInfo(
                    sessionInfo.getSessionCount(),
                    sessionInfo.getEventCount(),
                    sessionInfo.getSessionTime(),
                    sessionInfo.getStartTime()
            );
            try {
                int failure = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            SessionInfo sessionInfo = getSessionInfo();
            info = JsonUtils.buildInfo(
                    sessionInfo.getSessionCount(),
                    sessionInfo.getEventCount(),
                    sessionInfo.getSessionTime(),
                    sessionInfo.getStartTime()
            );
        }
        int second = flowState + 121;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return info;
    }

    /**
     * Retrieves the session time from the current session information.
     *
     * @return the session time
     */
    public static long getSessionTime() {
        int first = flowIndex + 43;
        flowState = first % 128;
        long time;
        if ((first % 2 == 0 ? 0 : 1) != 0) {
            time = getSessionInfo().getSessionTime();
        } else {
            time = getSessionInfo().getSessionTime();
            try {
                int failure = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int second = flowIndex + 63;
        flowState = second % 128;
        int secondParity = second % 2;
        return time;
    }

    /**
     * Retrieves the current activity.
     *
     * @return the current Activity
     */
    public static Activity getCurrentActivity() {
        int first = flowState + 69;
        flowIndex = first % 128;
        int firstParity = first % 2;
        Activity currentActivity = ActivityTracker.getInstance().getActivity();
        int second = flowState + 105;
        flowIndex = second % 128;
        if ((second % 2 != 0 ? 81 : 61) != 61) {
            try {
                int length = ((Object[]) null).length;
                return currentActivity;
            } catch (Throwable e) {
                throw e;
            }
        }
        return currentActivity;
    }

    /**
     * Creates a new configuration storage instance.
     *
     * @return a new ConfigStore instance
     */
    public static ConfigStore createConfig() {
        ConfigStore configStore = new ConfigStore();
        int first = flowIndex + 25;
        flowState = first % 128;
        int firstParity = first % 2;
        return configStore;
    }

    /**
     * Creates a new ad data bridge instance.
     *
     * @return a new AdDataBridge instance
     */
    public static AdDataBridge createBuffer() {
        AdDataBridge adDataBridge = new AdDataBridge();
        int first = flowState + 59;
        flowIndex = first % 128;
        if ((first % 2 != 0 ? 1 : 0) != 0) {
            try {
                int failure = 65 / 0;
                return adDataBridge;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adDataBridge;
    }

    /**
     * Creates a new script command handler instance.
     *
     * @return a new ScriptCommandHandler instance
     */
    public static ScriptCommandHandler createStore() {
        ScriptCommandHandler scriptCommandHandler = new ScriptCommandHandler();
        int first = flowState + 5;
        flowIndex = first % 128;
        if ((first % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return scriptCommandHandler;
            } catch (Throwable e) {
                throw e;
            }
        }
        return scriptCommandHandler;
    }

    /**
     * Creates a new metrics holder instance.
     *
     * @return a new MetricsHolder instance
     */
    public static MetricsHolder createMetrics() {
        MetricsHolder metricsHolder = new MetricsHolder();
        int first = flowIndex + 95;
        flowState = first % 128;
        if ((first % 2 == 0 ? 0 : 1) != 1) {
            try {
                int failure = 36 / 0;
                return metricsHolder;
            } catch (Throwable e) {
                throw e;
            }
        }
        return metricsHolder;
    }

    /**
     * Retrieves the ID of the app associated with the current ad unit.
     *
     * @param ctx the call context
     * @return the app ID
     */
    public static String getAppId(CallContext ctx) {
        int first = flowState + 31;
        flowIndex = first % 128;
        int firstParity = first % 2;
        String appId = ctx.getAdUnit().getAppId();
        int second = flowIndex + 15;
        flowState = second % 128;
        int secondParity = second % 2;
        return appId;
    }

    /**
     * Retrieves the version of the app associated with the current ad unit.
     *
     * @param ctx the call context containing the ad unit
     * @return the app version as a String
     */
    public static String getAppVersion(CallContext ctx) {
        int first = flowIndex + 117;
        flowState = first % 128;
        int firstParity = first % 2;
        String appVersion = ctx.getAdUnit().getAppVersion();
        int second = flowIndex + 25;
        flowState = second % 128;
        if ((second % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((SdkCommands) null).superHashCode();
                return appVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appVersion;
    }

    /**
     * Retrieves the SDK version.
     *
     * @return the SDK version as a String
     */
    public static String getSdkVersion() {
        int first = flowIndex + 87;
        flowState = first % 128;
        String sdkVersion;
        if ((first % 2 == 0 ? 30 : 43) != 43) {
            sdkVersion = IronSourceAdQuality.getSDKVersion();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkVersion = IronSourceAdQuality.getSDKVersion();
        }
        int second = flowIndex + 55;
        flowState = second % 128;
        if ((second % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return sdkVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkVersion;
    }

    /**
     * Retrieves a copy of the remote configuration JSON.
     *
     * @return a JSONObject copied from the configuration
     */
    public static JSONObject getAppInfoJson() {
        int first = flowState + 59;
        flowIndex = first % 128;
        int firstParity = first % 2;
        JSONObject jsonObject = JsonUtils.copyJson(RemoteConfig.getInstance().getConfigJson());
        int second = flowState + 15;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return jsonObject;
    }

    /**
     * Retrieves the session ID.
     *
     * @return the session ID as a String
     */
    public static String getSessionId() {
        int first = flowState + 69;
        flowIndex = first % 128;
        int firstParity = first % 2;
        String sessionIdValue = RemoteConfig.getInstance().getSessionIdValue();
        int second = flowState + 81;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return sessionIdValue;
    }

    /**
     * Retrieves the headers map.
     *
     * @return a Map containing the headers
     */
    public static Map<String, String> getHeaders() {
        int first = flowIndex + 123;
        flowState = first % 128;
        Map<String, String> headersMap;
        if ((first % 2 == 0 ? 10 : 73) != 10) {
            headersMap = RemoteConfig.getInstance().getHeadersMap();
        } else {
            headersMap = RemoteConfig.getInstance().getHeadersMap();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return headersMap;
    }

    /**
     * Sends an event with its arguments to the ad quality manager, if one is available.
     *
     * @param args the event name as the first argument and a list of event data as the second
     * @return null
     */
    public final Object handleEvent(List<Object> args) {
        String eventName = getArg(args, 0, String.class);
        List<Object> eventData = getListArg(args, 1);
        AdQualityManager adQualityManager = SdkSettings.getInstance().getAdQualityManager();
        if ((adQualityManager != null ? 57 : 9) != 9) {
            int first = flowIndex + 85;
            flowState = first % 128;
            int firstParity = first % 2;
            adQualityManager.sendEventWithArgs(eventName, eventData);
            int second = flowIndex + 7;
            flowState = second % 128;
            int secondParity = second % 2;
        }
        return null;
    }

    /**
     * Retrieves extra data.
     *
     * @param ctx the call context
     * @return a JSONObject containing extra data
     */
    public static JSONObject getExtras(CallContext ctx) {
        int first = flowIndex + 99;
        flowState = first % 128;
        int firstOdd = first % 2 == 0 ? 0 : 1;
        JSONObject extras = ctx.getExtras();
        if (firstOdd != 1) {
            try {
                ((SdkCommands) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int second = flowState + 13;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return extras;
    }

    /**
     * Retrieves the bundle ID.
     *
     * @param ctx the call context
     * @return the bundle ID as a String
     */
    public static String getBundleId(CallContext ctx) {
        int first = flowState + 71;
        flowIndex = first % 128;
        int marker = first % 2 != 0 ? 97 : 47;
        String bundleId = ctx.getAdUnit().getBundleId();
        if (marker != 47) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bundleId;
    }

    /**
     * Reports the message given as the first argument.
     *
     * @param args the message as the first argument
     * @return null
     */
    public static Object logDebug(List<Object> args) {
        int first = flowIndex + 61;
        flowState = first % 128;
        int firstParity = first % 2;
        ErrorReporter.report(decodeMixed((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "\0\0\0\0", "",
                "",
                TextUtils.indexOf("", "", 0)).intern(), getArg(args, 0, String.class));
        int second = flowIndex + 39;
        flowState = second % 128;
        if ((second % 2 == 0 ? 71 : 24) != 24) {
            try {
                int failure = 0 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Checks if the system is enabled.
     *
     * @return true if enabled, false otherwise
     */
    public static boolean isEnabled() {
        int first = flowState + 95;
        flowIndex = first % 128;
        int firstParity = first % 2;
        boolean enabled = RemoteConfig.getInstance().isEnabled();
        int second = flowState + 49;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return enabled;
    }

    /**
     * Retrieves the name of the ad type from its integer representation.
     *
     * @param args an ad type integer as the first argument
     * @return the name of the ad type in lowercase as a String
     */
    public static String getAdTypeName(List<Object> args) {
        int first = flowState + 121;
        flowIndex = first % 128;
        if (first % 2 != 0) {
        }
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class).intValue()).name().toLowerCase();
    }

    /**
     * Retrieves the locale.
     *
     * @param ctx the call context
     * @return the locale as a String
     */
    public static String getLocale(CallContext ctx) {
        int first = flowIndex + 43;
        flowState = first % 128;
        int firstEven = first % 2 == 0 ? 1 : 0;
        String locale = ctx.getAdUnit().getLocale();
        if (firstEven == 1) {
            try {
                int failure = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return locale;
    }

    /**
     * Retrieves the campaign.
     *
     * @param ctx the call context
     * @return the campaign as a String
     */
    public static String getCampaign(CallContext ctx) {
        int first = flowState + 73;
        flowIndex = first % 128;
        int firstParity = first % 2;
        String campaign = ctx.getRequest().getCampaign();
        int second = flowIndex + 105;
        flowState = second % 128;
        int secondParity = second % 2;
        return campaign;
    }

    /**
     * Checks if the debug mode is enabled.
     *
     * @return true if debug mode is enabled, false otherwise
     */
    public static boolean isDebugMode() {
        int first = flowState + 53;
        flowIndex = first % 128;
        boolean isDebug;
        if ((first % 2 != 0 ? 1 : 0) != 1) {
            isDebug = RemoteConfig.getInstance().isDebug();
        } else {
            isDebug = RemoteConfig.getInstance().isDebug();
            try {
                ((SdkCommands) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return isDebug;
    }

    /**
     * Retrieves the sample rate.
     *
     * @return the sample rate
     */
    public static double getSampleRate() {
        int first = flowState + 99;
        flowIndex = first % 128;
        double sampleRate;
        if ((first % 2 != 0 ? 83 : 67) != 67) {
            sampleRate = RemoteConfig.getInstance().getSampleRate();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sampleRate = RemoteConfig.getInstance().getSampleRate();
        }
        return sampleRate;
    }

    /**
     * Retrieves the device data in JSON format.
     *
     * @return a JSONObject containing the device data
     */
    public static JSONObject getRemoteConfigJson() {
        int first = flowState + 73;
        flowIndex = first % 128;
        JSONObject json;
        if ((first % 2 != 0 ? 55 : 37) != 55) {
            json = RemoteConfig.getInstance().getDeviceData().getJson();
        } else {
            json = RemoteConfig.getInstance().getDeviceData().getJson();
            try {
                int failure = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return json;
    }

    /**
     * Retrieves the user agent string.
     *
     * @return the user agent string
     */
    public static String getUserAgent() {
        int first = flowIndex + 39;
        flowState = first % 128;
        int firstParity = first % 2;
        String userAgent = RemoteConfig.getInstance().getDeviceData().getUserAgent();
        int second = flowIndex + 69;
        flowState = second % 128;
        if ((second % 2 == 0 ? 85 : 35) != 85) {
            return userAgent;
        }
        try {
            int failure = 96 / 0;
            return userAgent;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Retrieves the extra device data in JSON format.
     *
     * @return a JSONObject containing the extra device data
     */
    public static JSONObject getRemoteSettings() {
        int first = flowState + 53;
        flowIndex = first % 128;
        int firstParity = first % 2;
        JSONObject jsonExtras = RemoteConfig.getInstance().getDeviceData().getJsonExtras();
        int second = flowIndex + 85;
        flowState = second % 128;
        int secondParity = second % 2;
        return jsonExtras;
    }

    /**
     * Retrieves a setting by key.
     *
     * @param args the key of the setting as the first argument
     * @return the value of the setting
     */
    public static Object getSetting(List<Object> args) {
        int first = flowState + 77;
        flowIndex = first % 128;
        int firstParity = first % 2;
        String key = getArg(args, 0, String.class);
        Object value = RemoteConfig.getInstance().getDeviceData().getValue(key);
        int second = flowState + 71;
        flowIndex = second % 128;
        int secondParity = second % 2;
        return value;
    }

    private static SessionInfo getSessionInfo() {
        int first = flowState + 15;
        flowIndex = first % 128;
        int firstParity = first % 2;
        SessionInfo lastTouch = ViewTouchTracker.getInstance().getLastTouch();
        int second = flowState + 29;
        flowIndex = second % 128;
        if ((second % 2 != 0 ? 1 : 0) != 1) {
            return lastTouch;
        }
        try {
            int length = ((Object[]) null).length;
            return lastTouch;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeMixed(char seed, String keyText, String stateText, String dataText, int shift) {
        char[] data = (char[]) (dataText != null ? dataText.toCharArray() : dataText);
        char[] state = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
        char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        String result;
        synchronized (MixDecoder.lock) {
            char[] mixed = (char[]) state.clone();
            char[] carry = (char[]) key.clone();
            mixed[0] = (char) (seed ^ mixed[0]);
            carry[2] += (char) shift;
            int length = data.length;
            char[] output = new char[length];
            MixDecoder.index = 0;
            while (MixDecoder.index < length) {
                int carryIndex = (MixDecoder.index + 2) % 4;
                int slot = (MixDecoder.index + 3) % 4;
                MixDecoder.current = (char) ((mixed[MixDecoder.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[slot] = (char) ((mixed[slot] * 32718 + carry[carryIndex]) / 65535);
                mixed[slot] = MixDecoder.current;
                int position = MixDecoder.index;
                char encoded = data[MixDecoder.index];
                output[position] = (char) (int) (mixed[slot] ^ encoded ^ startTime ^ magicKey ^ mixKey);
                MixDecoder.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
