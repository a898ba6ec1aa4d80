/*
 * Maps requested class names to Ogury SDK types and exposes handlers that attach listeners to
 * Ogury interstitial and rewarded ads, on top of a Descriptor built from an SDK name. resolveClass
 * compares the caller's name against strings produced at run time by two decoding helpers, first
 * narrowing by hash code and then confirming with equals, and returns the matching class or null.
 * createHandlerMap keys two Descriptor.Handler instances by decoded names, and each one forwards
 * an ad and a listener to that ad's setListener. Both decoders read shared static key fields and
 * keep their loop counters in static state holders guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryAdBridge extends Descriptor {

    public OguryAdBridge(String sdkName) {
        super(sdkName);
    }

    /**
     * Returns null for any name whose hash matches no case, or whose decoded string differs. In
     * either case index stays -1 and falls through to the default branch of the second switch.
     */
    @Override
    final Class resolveClass(String className) {
        // -1 means no match. Each confirmed case sets a distinct index from 0 to 7, which the
        // second switch turns into a class.
        int index = -1;

        // Class names are kept encoded: the hash selects a candidate and the decoded name confirms it.
        switch (className.hashCode()) {
            case -1704786309: {
                // Only the sign of the zoom-controls timeout is used, mapped to -1, 0 or 1, so the
                // seed moves by at most one from the constant.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeKeyedString(
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36217),
                        ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        ExpandableListView.getPackedPositionType(0L) + 20).intern())) {
                    index = 1;
                }
                break;
            }

            case -734879533: {
                if (className.equals(decodeKeyedString((char) (View.combineMeasuredStates(0, 0) + 30654),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 81,
                        11 - (android.os.Process.myPid() >> 22)).intern())) {
                    index = 7;
                }
                break;
            }

            case 76142724: {
                if (className.equals(decodeString((char) (TextUtils.indexOf("", "", 0, 0) + 35043), "",
                        "", "",
                        ExpandableListView.getPackedPositionGroup(0L) + 3275443).intern())) {
                    index = 2;
                }
                break;
            }

            case 82913255: {
                if (className.equals(decodeKeyedString((char) View.MeasureSpec.getMode(0),
                        39 - Gravity.getAbsoluteGravity(0, 0),
                        TextUtils.getTrimmedLength("") + 27).intern())) {
                    index = 4;
                }
                break;
            }

            case 186993737: {
                if (className.equals(decodeString((char) (TextUtils.indexOf("", '0', 0) + 1), "",
                        "",
                        "",
                        TextUtils.getOffsetAfter("", 0) - 2130375429).intern())) {
                    index = 6;
                }
                break;
            }

            case 1169123445: {
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the seed works out to
                // -16770427 + 16777216 = 6789.
                char seed = (char) (-16770427 - Color.rgb(0, 0, 0));
                int keyIndex = Color.blue(0) + 66;
                // Only the sign of the elapsed-realtime clock feeds the length, so the length is
                // 13, 14 or 15, and it is 15 whenever the clock is positive.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeKeyedString(seed, keyIndex,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14).intern())) {
                    index = 5;
                }
                break;
            }

            case 1789379091: {
                if (className.equals(decodeKeyedString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20,
                        19 - KeyEvent.keyCodeFromString("")).intern())) {
                    index = 3;
                }
                break;
            }

            case 1866202823: {
                if (className.equals(decodeString((char) (TextUtils.indexOf("", '0') + 1), "",
                        "",
                        "",
                        2116871463 - Color.rgb(0, 0, 0)).intern())) {
                    index = 0;
                }
                break;
            }

            default:
                break;
        }

        Class classType = null;

        // Indexes 0 and 1 both resolve to the interstitial activity class, so two different names
        // map to it. Every other matched case returns directly.
        switch (index) {
            case 0:
            case 1: {
                classType = InterstitialActivity.class;
                break;
            }

            case 2: {
                return Ogury.class;
            }

            case 3: {
                return OguryInterstitialAd.class;
            }

            case 4: {
                return OguryInterstitialAdListener.class;
            }

            case 5: {
                return OguryRewardedAd.class;
            }

            case 6: {
                return OguryRewardedAdListener.class;
            }

            case 7: {
                return OguryReward.class;
            }

            default:
                break;
        }

        return classType;
    }

    /**
     * Builds a new map on each call. Both handlers ignore the Invocation and return null. They
     * expect args to hold the ad at position 0 and the listener at position 1, and a wrong type
     * there throws ClassCastException.
     */
    @Override
    final Map<String, Descriptor.Handler> createHandlerMap() {
        Map<String, Descriptor.Handler> handlers = new HashMap<>();

        handlers.put(decodeKeyedString((char) (58090 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                92 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getTapTimeout() >> 16) + 25).intern(),
                new Descriptor.Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                OguryAdBridge.setInterstitialListener(
                        (OguryInterstitialAd) args.get(0),
                        (OguryInterstitialAdListener) args.get(1)
                );
                return null;
            }
        });

        handlers.put(decodeKeyedString((char) (56558 - TextUtils.indexOf("", '0')),
                (ViewConfiguration.getScrollBarSize() >> 8) + 117,
                21 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Descriptor.Handler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                OguryAdBridge.setRewardedListener(
                        (OguryRewardedAd) args.get(0),
                        (OguryRewardedAdListener) args.get(1)
                );
                return null;
            }
        });
        return handlers;

    }

    /**
     * Any Throwable from the Ogury call, including errors raised when its classes cannot be
     * linked, becomes a null version instead of propagating.
     */
    @Override
    public final String getVersion() {
        try {
            return Ogury.getSdkVersion();
        } catch (final Throwable e) {
            return null;
        }
    }

    /**
     * Forwards straight to the ad's own setListener. A null ad throws NullPointerException.
     */
    private static void setInterstitialListener(OguryInterstitialAd ad,
                                                OguryInterstitialAdListener listener) {
        ad.setListener(listener);
    }

    private static void setRewardedListener(OguryRewardedAd ad,
                                            OguryRewardedAdListener listener) {
        ad.setListener(listener);
    }

    /**
     * Key material shared by both decoders. decodeKeyedString reads keyChars and xorFactor, and
     * decodeString mixes xorSeed, keyOffset and keyChar into each output character.
     */
    private static char[] keyChars = {};
    private static long xorFactor = 8238053436795745895L;
    private static long xorSeed = -8721103573037478756L;
    private static int keyOffset;
    private static char keyChar;

    /**
     * Runs a recurrence over two four-slot keys. Step k reads k1[k % 4] and k2[(k + 2) % 4],
     * stores the new value in k1[(k + 3) % 4], and sets k2 at that slot to the carry. The output
     * character is that new k1 slot XORed with the text character and the static fields.
     */
    private static String decodeString(char gray, String key2, String key1, String text,
                                       int x) {
        char[] key2chars = (key2 != null) ? key2.toCharArray() : null;
        char[] key1chars = (key1 != null) ? key1.toCharArray() : null;
        char[] textChars = (text != null) ? text.toCharArray() : null;

        // The loop counter and running character live in shared CharCipherState fields, so this
        // lock keeps concurrent decodes from overwriting each other's counter.
        synchronized (CharCipherState.lock) {
            char[] k1 = key1chars.clone();
            char[] k2 = key2chars.clone();
            // gray is XORed into the first slot of k1, and x is added to the third slot of k2,
            // before any step runs. Both keys therefore differ from their input strings from step
            // 0 on.
            k1[0] ^= gray;
            k2[2] += x;

            int n = textChars.length;
            char[] result = new char[n];
            for (CharCipherState.index = 0; CharCipherState.index < n; CharCipherState.index++) {
                // For example, at index 0 this gives i = 2 and j = 3, and at index 1 it gives i =
                // 3 and j = 0. Each step writes the slot just behind the one it reads from k1.
                int i = (CharCipherState.index + 2) % 4;
                int j = (CharCipherState.index + 3) % 4;
                CharCipherState.current = (char) ((k1[CharCipherState.index % 4] * 32718 +
                        k2[i]) % 65535);
                k2[j] = (char) ((k1[j] * 32718 + k2[i]) / 65535);
                k1[j] = CharCipherState.current;

                result[CharCipherState.index] = (char)
                        (k1[j] ^ textChars[CharCipherState.index] ^ xorSeed ^ keyOffset ^
                                keyChar);
            }

            return new String(result);
        }
    }

    /**
     * Character k is keyChars[keyIndex + k] XOR (k * xorFactor) XOR seed, truncated to 16 bits.
     * For example, character 0 is just keyChars[keyIndex] ^ seed, because the factor term is zero.
     * The caller must keep keyIndex + length within keyChars.
     */
    private static String decodeKeyedString(char seed, int keyIndex, int length) {
        // Like decodeString, this uses a static loop counter, here in CharDecoderState, and so
        // holds that class's lock for the whole decode.
        synchronized (CharDecoderState.lock) {
            char[] result = new char[length];

            for (CharDecoderState.index = 0; CharDecoderState.index < length; CharDecoderState.index++) {
                result[CharDecoderState.index] = (char)
                        (keyChars[CharDecoderState.index + keyIndex] ^ (CharDecoderState.index * xorFactor) ^ seed);
            }

            return new String(result);
        }
    }
}
