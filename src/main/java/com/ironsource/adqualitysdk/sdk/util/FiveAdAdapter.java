package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdAdapter extends Descriptor {

    // Table and masks used to decode the obfuscated strings of this class
    private static char tableWidth = '\u0006';
    private static char[] cipherTable = {};
    private static long longMask = 0L;
    private static int intMask = 376399573;
    private static char charMask = '\0';

    public FiveAdAdapter(String mediationMetadata) {
        super(mediationMetadata);
    }

    @Override
    public final String getVersion() {
        return FiveAd.getSdkSemanticVersion();
    }

    @Override
    final Class resolveClass(String name) {
        // Names are matched by hash code first, then against their decoded form
        switch (name.hashCode()) {
            case -1836618638: {
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeStream((char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), "\0\0\0\0",
                        "", "",
                        View.MeasureSpec.getMode(0)).intern())) {
                    return AdActivity.class;
                }
                break;
            }

            case -1782131271:
                if (name.equals(decodePairs(30 - (ViewConfiguration.getTouchSlop() >> 8),
                        "",
                        (byte) (android.os.Process.getGidForName("") + 127)).intern())) {
                    return FiveAdVideoRewardEventListener.class;
                }
                break;

            case -962125644:
                if (name.equals(decodePairs(23 - (android.os.Process.myPid() >> 22),
                        "",
                        (byte) (TextUtils.lastIndexOf("", '0') + 50)).intern())) {
                    return FiveAdViewEventListener.class;
                }
                break;

            case -939888073: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int packedSign = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                if (name.equals(decodeStream((char) (-1 - packedSign), "\0\0\0\0", "",
                        "",
                        -1 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return FiveAdConfig.class;
                }
                break;
            }

            case -853874964:
                if (name.equals(decodeStream((char) Color.argb(0, 0, 0, 0), "\0\0\0\0", "",
                        "",
                        View.combineMeasuredStates(0, 0)).intern())) {
                    return FiveAdFormat.class;
                }
                break;

            case -735613671:
                if (name.equals(decodePairs(27 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        "",
                        (byte) (KeyEvent.keyCodeFromString("") + 113)).intern())) {
                    return AdActivity.class;
                }
                break;

            case -624329424: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodePairs((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 17,
                        "",
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 70)).intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            }

            case -295916403:
                if (name.equals(decodeStream((char) (54884 - MotionEvent.axisFromString("")), "\0\0\0\0",
                        "",
                        "",
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) - 769862730).intern())) {
                    return FiveAdInterstitialEventListener.class;
                }
                break;

            case -189625759:
                if (name.equals(decodePairs(18 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        "",
                        (byte) (93 - KeyEvent.normalizeMetaState(0))).intern())) {
                    return FiveAdInterstitial.class;
                }
                break;

            case -6611420: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeStream((char) (3363 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                        "\0\0\0\0", "",
                        "",
                        TextUtils.indexOf("", '0') + 1150586689).intern())) {
                    return FiveAdInterface.class;
                }
                break;
            }

            case 636996201:
                if (name.equals(decodeStream((char) (44648 - TextUtils.lastIndexOf("", '0')), "\0\0\0\0",
                        "",
                        "",
                        ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return FiveAdListener.class;
                }
                break;

            case 890103511: {
                char seed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeStream(seed, "\0\0\0\0", "",
                        "",
                        -46641600 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                        .intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            }

            case 1252059573: {
                char seed = (char) (KeyEvent.getDeadChar(0, 0) + 32290);
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decodeStream(seed, "\0\0\0\0", "",
                        "",
                        2129472303 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    return FiveAdVideoReward.class;
                }
                break;
            }

            case 1508614908:
                if (name.equals(decodeStream((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\0\0\0\0",
                        "",
                        "",
                        1967680663 - Color.rgb(0, 0, 0)).intern())) {
                    return FiveAdState.class;
                }
                break;

            case 1835584239: {
                int encodedLength = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodePairs(encodedLength,
                        "",
                        (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 21)).intern())) {
                    return FiveAdLoadListener.class;
                }
                break;
            }

            case 1942443945:
                if (name.equals(decodeStream((char) (ViewConfiguration.getLongPressTimeout() >> 16), "\0\0\0\0",
                        "",
                        "",
                        ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                    return CreativeType.class;
                }
                break;

            case 2104624789:
                if (name.equals(decodePairs(TextUtils.indexOf("", '0', 0, 0) + 7, "",
                        (byte) (ImageFormat.getBitsPerPixel(0) + 38)).intern())) {
                    return FiveAd.class;
                }
                break;

            default:
                break;
        }
        return null;
    }

    @Override
    final Map<String, Handler> createHandlerMap() {
        Map<String, Handler> methodMap = new HashMap<>();

        char appIdSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        methodMap.put(decodeStream(appIdSeed, "\0\0\0\0", "",
                "",
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getAppId((FiveAdConfig)args.get(0));
            }
        });

        methodMap.put(decodeStream((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "\0\0\0\0", "",
                "",
                View.resolveSizeAndState(0, 0, 0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getSlotId((FiveAdInterface)args.get(0));
            }
        });

        methodMap.put(decodePairs(View.MeasureSpec.getSize(0) + 21,
                "",
                (byte) (35 - Color.blue(0))).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getFiveAdTag((FiveAdInterface)args.get(0));
            }
        });

        int creativeTypeLength = 30 - View.MeasureSpec.getMode(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        methodMap.put(decodePairs(creativeTypeLength,
                "",
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 76)).intern(),
                new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getCreativeType((FiveAdInterface)args.get(0));
            }
        });

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        methodMap.put(decodePairs((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28,
                "",
                (byte) (39 - TextUtils.indexOf("", "", 0, 0))).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getAdParameter((FiveAdInterface)args.get(0));
            }
        });

        methodMap.put(decodePairs(74 - AndroidCharacter.getMirror('0'),
                "",
                (byte) (99 - TextUtils.indexOf("", '0', 0))).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getListener((FiveAdInterface)args.get(0));
            }
        });

        methodMap.put(decodeStream((char) (TextUtils.indexOf("", '0') + 41631), "\0\0\0\0", "",
                "",
                TextUtils.getCapsMode("", 0, 0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                FiveAdAdapter.setListener((FiveAdInterface)args.get(0), (FiveAdListener)args.get(1));
                return null;
            }
        });

        long singletonCpuTime = android.os.Process.getElapsedCpuTime();
        methodMap.put(decodePairs((singletonCpuTime < 0L ? -1 : singletonCpuTime == 0L ? 0 : 1) + 17,
                "",
                (byte) (69 - Color.green(0))).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getAdInstance();
            }
        });

        methodMap.put(decodePairs(35 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                "",
                (byte) (TextUtils.indexOf("", '0', 0) + 88)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return FiveAdAdapter.getAdvertiserName((FiveAdCustomLayout)args.get(0));
            }
        });

        methodMap.put(decodeStream((char) (49250 - TextUtils.indexOf("", "", 0, 0)), "\0\0\0\0", "",
                "",
                TextUtils.lastIndexOf("", '0', 0) + 2108200072).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                FiveAdAdapter.setLoadListener((FiveAdInterface)args.get(0), (FiveAdLoadListener)args.get(1));
                return null;
            }
        });

        float maxVolume = AudioTrack.getMaxVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        methodMap.put(decodePairs((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19,
                "",
                (byte) (45 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
                new Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                FiveAdAdapter.setViewEventListener((FiveAdInterface)args.get(0), (FiveAdViewEventListener)args.get(1));
                return null;
            }
        });

        return methodMap;
    }

    private static String getAppId(FiveAdConfig receiver) {
        return receiver.appId;
    }

    private static String getSlotId(FiveAdInterface receiver) {
        return receiver.getSlotId();
    }

    private static String getFiveAdTag(FiveAdInterface receiver) {
        return receiver.getFiveAdTag();
    }

    private static CreativeType getCreativeType(FiveAdInterface receiver) {
        return receiver.getCreativeType();
    }

    private static String getAdParameter(FiveAdInterface receiver) {
        return receiver.getAdParameter();
    }

    private static FiveAdListener getListener(FiveAdInterface receiver) {
        return receiver.getListener();
    }

    private static void setListener(FiveAdInterface receiver, FiveAdListener listener) {
        receiver.setListener(listener);
    }

    private static FiveAd getAdInstance() {
        return FiveAd.getSingleton();
    }

    private static String getAdvertiserName(FiveAdCustomLayout receiver) {
        return receiver.getAdvertiserName();
    }

    private static void setLoadListener(FiveAdInterface receiver, FiveAdLoadListener listener) {
        receiver.setLoadListener(listener);
    }

    private static void setViewEventListener(FiveAdInterface receiver, FiveAdViewEventListener listener) {
        receiver.setViewEventListener(listener);
    }

    // Decodes a string by substituting character pairs through the cipher table
    private static String decodePairs(int length, String encoded, byte shift) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = cipherTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = source[PairCipherState.index];
                    PairCipherState.second = source[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - shift);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + width - 1) % width;
                            PairCipherState.secondRow = (PairCipherState.secondRow + width - 1) % width;
                            int firstCell = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondCell = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstCell];
                            decoded[PairCipherState.index + 1] = table[secondCell];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + width - 1) % width;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + width - 1) % width;
                            int firstCell = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondCell = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstCell];
                            decoded[PairCipherState.index + 1] = table[secondCell];
                        } else {
                            int firstCell = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondCell = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstCell];
                            decoded[PairCipherState.index + 1] = table[secondCell];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes a string by XOR with a generated key stream
    private static String decodeStream(char seed, String carryState, String multiplierState, String encoded, int offset) {
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] multiplierChars = multiplierState != null ? multiplierState.toCharArray() : null;
        char[] carryChars = carryState != null ? carryState.toCharArray() : null;
        String result;
        synchronized (StreamCipherState.lock) {
            char[] multipliers = multiplierChars.clone();
            char[] carries = carryChars.clone();
            multipliers[0] = (char) (seed ^ multipliers[0]);
            carries[2] += (char) offset;
            int length = data.length;
            char[] decoded = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int carryIndex = (StreamCipherState.index + 2) % 4;
                int targetIndex = (StreamCipherState.index + 3) % 4;
                StreamCipherState.current = (char) ((multipliers[StreamCipherState.index % 4] * 32718 + carries[carryIndex]) % 65535);
                carries[targetIndex] = (char) ((multipliers[targetIndex] * 32718 + carries[carryIndex]) / 65535);
                multipliers[targetIndex] = StreamCipherState.current;
                int position = StreamCipherState.index;
                char encodedChar = data[StreamCipherState.index];
                decoded[position] = (char) (int) (multipliers[targetIndex] ^ encodedChar ^ longMask ^ intMask ^ charMask);
                StreamCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
