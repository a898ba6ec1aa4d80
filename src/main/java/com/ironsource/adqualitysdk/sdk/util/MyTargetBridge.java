/*
 * Connects the Descriptor framework to the imported ad library's classes. resolveClass turns an
 * encoded class name into one of those classes. getVersion reads the library version from a static
 * field of MyTargetVersion. createHandlerMap registers one handler that reads the type string of a
 * Reward. Each name it compares or registers is built at run time by decodeMasked or decodeTea,
 * and each of those holds a lock on a helper's static state while it works. The static counters
 * flowState and flowToggle are advanced in several methods, and their parity picks between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MyTargetBridge extends Descriptor {

    // Counters that drive the parity checks scattered through the methods.
    private static int flowState;
    /**
     * Starting at 1, this value fixes the first parity results, e.g. getVersion computes 1 + 47 =
     * 48, which is even.
     */
    private static int flowToggle = 1;
    // Key words for decodeTea.
    private static char key3 = '\u1a9b';
    private static char key0 = '\u346a';
    // Mask for decodeMasked.
    private static long xorKey = -3978801456991283804L;
    /**
     * key0 and key1 feed the update of the second char of each pair in decodeTea; key2 and key3
     * feed the update of the first.
     */
    private static char key1 = '\uaddd';
    private static char key2 = '\u1956';

    /**
     * Called by the handler from createHandlerMap; it delegates to getRewardType after moving
     * flowState. With flowToggle still at 1, i is 10, flowState becomes 10 and i2 is 15.
     */
    static String readRewardType(Reward reward) {
        int i = flowToggle + 9;
        flowState = i % 128;
        int i2 = i % 2 != 0 ? 40 : 15;
        String type = getRewardType(reward);
        if (i2 == 40) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return type;
    }

    /**
     * Only passes the string on to the Descriptor constructor.
     */
    public MyTargetBridge(String str) {
        super(str);
    }

    @Override
    public final String getVersion() {
        int i = 2;
        int i2 = flowToggle + 47;
        flowState = i2 % 128;
        // Even i2 leaves i at 2 and selects the first field name; odd i2 sets 3 and selects the
        // second.
        if (!(i2 % 2 == 0)) {
            i = 3;
        }
        try {
            // getPackedPositionChild returns -1 for a group-type packed position, so the first
            // branch passes -1 - (-1) = 0. The second passes -1 >>> -1, which shifts by 31 and
            // gives 1.
            Field declaredField = i != 3
                    ? MyTargetVersion.class.getDeclaredField(decodeMasked("", -1 - ExpandableListView.getPackedPositionChild(0L)).intern())
                    : MyTargetVersion.class.getDeclaredField(decodeMasked("", -1 >>> ExpandableListView.getPackedPositionChild(1L)).intern());
            // get(null) reads a static field; an instance field would throw here and end up in the
            // fallback.
            return (String) declaredField.get(null);
        } catch (Exception unused) {
            try {
                return SdkRegistry.getInstance().getReflectionHelper()
                        .getStaticFieldValue(MyTargetVersion.class, decodeTea("", TextUtils.indexOf("", '0', 0, 0) + 13).intern());
            } catch (Exception unused2) {
                return null;
            }
        }
    }

    /**
     * Two-stage lookup. The first switch uses the hash code to pick one candidate name, then
     * confirms it with equals against the decoded text, so hash collisions are rejected. It sets
     * an index, or -1 on any mismatch. The second switch maps that index to a class and returns
     * null for -1 or any unlisted value.
     */
    @Override
    final Class resolveClass(String str) {
        int hashCode = str.hashCode();
        // The default of 1 survives only in the -1282477456 case, which therefore yields
        // MyTargetManager.
        int i = 1;
        switch (hashCode) {
            case -2103294848:
                if (str.equals(decodeMasked("", View.MeasureSpec.getSize(0)).intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case -1850459313:
                if (str.equals(decodeMasked("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    int i2 = flowState + 57;
                    flowToggle = i2 % 128;
                    if (!(i2 % 2 != 0)) {
                        i = 36;
                        break;
                    } else {
                        i = 13;
                        break;
                    }
                }
                i = -1;
                break;
            case -1766129765:
                // TextUtils.indexOf finds no '0' in an empty string and returns -1, so the index
                // passed is -1 - (-1) = 0.
                if (str.equals(decodeMasked("", -1 - TextUtils.indexOf("", '0')).intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -1282477456:
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // For any thread time of zero or more, the three-way comparison gives 1, so the
                // index passed is 1 - 1 = 0.
                if (str.equals(decodeMasked("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern())) {
                    int i3 = flowState + 87;
                    flowToggle = i3 % 128;
                    int i4 = i3 % 2;
                    break;
                }
                i = -1;
                break;
            case -958537051:
                if (str.equals(decodeMasked("", ViewConfiguration.getTapTimeout() >> 16).intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -609786639:
                if (!str.equals(decodeMasked("", android.os.Process.myTid() >> 22).intern())) {
                    i = -1;
                    break;
                }
                i = 14;
                break;
            case -498709917:
                if (str.equals(decodeMasked("", ViewConfiguration.getPressedStateDuration() >> 16).intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case -393802555:
                if (!str.equals(decodeTea("", ExpandableListView.getPackedPositionChild(0L) + 19).intern())) {
                    i = -1;
                    break;
                }
                int i5 = flowToggle + 103;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                i = 15;
                break;
            case 65555862:
                if (!str.equals(decodeMasked("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                    i = -1;
                    break;
                }
                i = 19;
                break;
            case 320151695:
                if (str.equals(decodeMasked("", TextUtils.getOffsetAfter("", 0)).intern())) {
                    int i7 = flowState + 23;
                    flowToggle = i7 % 128;
                    int i8 = i7 % 2;
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 421929408:
                if (str.equals(decodeTea("", ExpandableListView.getPackedPositionType(0L) + 18).intern())) {
                    int i9 = flowState + 49;
                    flowToggle = i9 % 128;
                    int i10 = i9 % 2;
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case 448638071:
                if (str.equals(decodeMasked("", View.combineMeasuredStates(0, 0)).intern())) {
                    i = 16;
                    break;
                }
                i = -1;
                break;
            case 487251537:
                if (str.equals(decodeTea("", (ViewConfiguration.getEdgeSlop() >> 16) + 14).intern())) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case 544598087:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Once elapsedRealtime is positive, the comparison gives 1 and the length passed
                // is 38 - 1 = 37.
                if (!str.equals(decodeTea("", 38 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    i = -1;
                    break;
                } else {
                    // Both parities lead to index 3 or 4, and both resolve to MyTargetActivity.
                    int i11 = flowToggle + 53;
                    flowState = i11 % 128;
                    if (i11 % 2 != 0) {
                        i = 3;
                        break;
                    } else {
                        i = 4;
                        break;
                    }
                }
            case 1125320581:
                float length = PointF.length(0.0f, 0.0f);
                // The length of the zero vector is 0, so the comparison yields index 0.
                if (!str.equals(decodeMasked("", length > 0.0f ? 1 : length == 0.0f ? 0 : -1).intern())) {
                    i = -1;
                    break;
                }
                i = 8;
                break;
            case 1146816194:
                if (str.equals(decodeMasked("", -1 - TextUtils.indexOf("", '0', 0)).intern())) {
                    i = 17;
                    break;
                }
                i = -1;
                break;
            case 1413638316:
                if (str.equals(decodeTea("", 16 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case 1955824356:
                if (str.equals(decodeTea("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6).intern())) {
                    i = 18;
                    break;
                }
                i = -1;
                break;
            case 1982630644:
                if (str.equals(decodeTea("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6).intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 2040577055:
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is positive, so the index is 1 - 1 = 0.
                if (!str.equals(decodeMasked("", 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern())) {
                    i = -1;
                    break;
                } else {
                    int i12 = flowState + 89;
                    flowToggle = i12 % 128;
                    int i13 = i12 % 2;
                    i = 0;
                    break;
                }
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                return MyTargetConfig.class;
            case 1:
                return MyTargetManager.class;
            case 2:
                return MyTargetVersion.class;
            case 3:
            // Indices 3 and 4 share one result, so either branch taken in the 544598087 case gives
            // the same class.
            case 4:
                return MyTargetActivity.class;
            case 5:
                return MyTargetActivity.ActivityEngine.class;
            case 6:
                return BaseAd.class;
            case 7:
                return VideoData.class;
            case 8:
                return ImageData.class;
            case 9:
                return AudioData.class;
            case 10:
                return BaseInterstitialAd.class;
            case 11:
                return InterstitialAd.class;
            case 12:
                return InterstitialAd.InterstitialAdListener.class;
            case 13:
                return Reward.class;
            case 14:
                return RewardedAd.class;
            case 15:
                return RewardedAd.RewardedAdListener.class;
            case 16:
                return CustomParams.class;
            case 17:
                return MyTargetView.class;
            case 18:
                return MyTargetView.AdSize.class;
            case 19:
                return MyTargetView.MyTargetViewListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Descriptor.Handler> createHandlerMap() {
        // A new map is built on each call, so callers never share or modify a cached instance.
        Map<String, Descriptor.Handler> hashMap = new HashMap<>();
        // '0' has no mirror character, so getMirror returns it unchanged and the index is 48 - 48
        // = 0.
        hashMap.put(decodeMasked("", AndroidCharacter.getMirror('0') - 48).intern(), new Descriptor.Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Only the first argument is read and the Invocation is ignored. The list must
                // hold a Reward at index 0, or the cast throws.
                return MyTargetBridge.readRewardType((Reward) list.get(0));
            }
        });
        int i = flowToggle + 91;
        flowState = i % 128;
        int i2 = i % 2;
        return hashMap;
    }

    /**
     * Reads the public type field directly, so a null reward throws NullPointerException. Both
     * counters move here as well, which changes the parity seen by later calls.
     */
    private static String getRewardType(Reward reward) {
        int i = flowState + 69;
        flowToggle = i % 128;
        String type = reward.type;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int i2 = flowToggle + 123;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return type;
        }
        Object[] objArr = null;
        int length2 = objArr.length;
        return type;
    }

    // Unshuffles the chars and strips the 4-char header, masking each char with xorKey.
    private static String decodeMasked(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The lock serializes use of Permuter's static flowIndex and flowCounter, which every call
        // overwrites.
        synchronized (Permuter.lock) {
            char[] shuffle = Permuter.permute(xorKey, charArray, i);
            // The first four chars act as a header and rolling key. Each later char at index n is
            // XORed with header char n % 4 and with (n - 4) * xorKey cut to 16 bits. For example,
            // index 6 uses header char 2 and 2 * xorKey.
            Permuter.flowIndex = 4;
            while (Permuter.flowIndex < shuffle.length) {
                Permuter.flowCounter = Permuter.flowIndex - 4;
                shuffle[Permuter.flowIndex] = (char) (int) (shuffle[Permuter.flowIndex] ^ shuffle[Permuter.flowIndex % 4] ^ Permuter.flowCounter * xorKey);
                Permuter.flowIndex++;
            }
            // The header is dropped, so the result is four chars shorter than the permuted array.
            result = new String(shuffle, 4, shuffle.length - 4);
        }
        return result;
    }

    // TEA-style decryption of char pairs; the result is cut to the given length.
    private static String decodeTea(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards the shared static cursor, which every call resets to 0.
        synchronized (AndDecodeState.lock) {
            char[] cArr = new char[charArray.length];
            AndDecodeState.cursor = 0;
            char[] cArr2 = new char[2];
            while (AndDecodeState.cursor < charArray.length) {
                cArr2[0] = charArray[AndDecodeState.cursor];
                // Two chars are read per step, so the input length must be even or this index
                // overruns the array.
                cArr2[1] = charArray[AndDecodeState.cursor + 1];
                // The running sum starts at 58224 and drops by 40503 each round. After the 16
                // rounds it is back to zero modulo 65536, as the 16-bit char arithmetic sees it.
                int sum = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    // The compound subtraction on a char narrows the result to 16 bits, so each
                    // round wraps rather than overflows.
                    cArr2[1] -= cArr2[0] + sum ^ (cArr2[0] << 4) + key0 ^ (cArr2[0] >>> 5) + key1;
                    cArr2[0] -= cArr2[1] + sum ^ (cArr2[1] << 4) + key2 ^ (cArr2[1] >>> 5) + key3;
                    sum -= 40503;
                }
                cArr[AndDecodeState.cursor] = cArr2[0];
                cArr[AndDecodeState.cursor + 1] = cArr2[1];
                AndDecodeState.cursor += 2;
            }
            // The length i must not exceed the decoded array length, or the String constructor
            // throws StringIndexOutOfBoundsException.
            result = new String(cArr, 0, i);
        }
        return result;
    }
}
