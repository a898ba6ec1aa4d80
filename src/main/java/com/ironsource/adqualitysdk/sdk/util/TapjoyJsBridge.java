/*
 * Exposes a fixed set of Tapjoy SDK classes and accessors to the Descriptor framework by name.
 * resolveClass maps a requested class name to a Tapjoy class in two stages: a hash-then-equals
 * lookup against names produced by the two in-file string decoders picks an index, then a second
 * switch maps that index to a class. createHandlerMap registers handlers that unpack an argument
 * list and forward to small static accessors on placements, placement data and split web views.
 * The accessors and lookups update two shared static counters modulo 128, and both decoders hold a
 * lock because they use a shared static index as their loop variable.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instances carry only the descriptor string handed to the Descriptor constructor; every other
 * field here is static and shared by all instances and threads.
 */
public final class TapjoyJsBridge extends Descriptor {

    // Parity counters that drive the opaque branches throughout this class.
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * key0 through key3 are the four round keys mixed into decryptString; changing any one of them
     * changes every string that decoder yields.
     */
    private static char key0 = '\u76ef';
    private static char key2 = '\ue5a0';
    /**
     * Character table that decryptStringWithKey copies a slice from, so every offset plus length
     * passed to it must fit inside this array.
     */
    private static char[] encodedChars = {};
    private static char key3 = '\udbd8';
    private static char key1 = '\uf34e';

    public TapjoyJsBridge(String descriptor) {
        super(descriptor);
    }

    @Override
    final Class resolveClass(String className) {
        // Starts at 4 so that the one case which matches without assigning an index (hash
        // -872754855) resolves to TJPlacementData.
        int classIndex = 4;

        // The hash narrows the name to at most one candidate, and the equals check in each case
        // guards against a different name with the same hash; such a name, like any unlisted one,
        // gets -1 and ends as null.
        switch (className.hashCode()) {
            case -1983375197:
                if (className.equals(decryptStringWithKey("", new int[]{}, true).intern())) {
                    int next = branchSeed + 105;
                    branchState = next % 128;
                    // The index chosen here depends on the parity of the counter sum, so this name
                    // yields either MraidView (index 10) or TJActionRequest (index 22).
                    classIndex = next % 2 != 0 ? 10 : 22;
                    break;
                }
                classIndex = -1;
                break;
            case -1687314074:
                if (className.equals(decryptStringWithKey("", new int[]{}, false).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            case -1640254126:
                if (className.equals(decryptStringWithKey("", new int[]{}, true).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            case -1628534628:
                // The length arguments are built from platform calls with fixed results;
                // Color.blue(0) is 0, so this call keeps 9 decoded characters.
                if (className.equals(decryptString("", Color.blue(0) + 9).intern())) {
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            case -1429063965:
                if (className.equals(decryptStringWithKey("", new int[]{}, false).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            case -1414965228:
                if (className.equals(decryptString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -1147119309:
                if (className.equals(decryptStringWithKey("", new int[]{}, true).intern())) {
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case -872754855:
                if (className.equals(decryptStringWithKey("", new int[]{}, false).intern())) {
                    break;
                }
                classIndex = -1;
                break;
            case -721136035:
                if (className.equals(decryptStringWithKey("", new int[]{}, true).intern())) {
                    int next = branchState + 1;
                    branchSeed = next % 128;
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            case -668579974:
                if (className.equals(decryptString("", 31 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case -593336436: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // elapsedRealtime counts up from boot, so once it is past zero the sign term is 1
                // and the length argument is 23.
                if (className.equals(decryptString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22).intern())) {
                    classIndex = 23;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -217417742:
                if (className.equals(decryptString("", 34 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = -1;
                break;
            case 178410181: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the length
                // argument is 25.
                if (className.equals(decryptString("", 25 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    classIndex = 25;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 206635148:
                if (className.equals(decryptString("", View.resolveSize(0, 0) + 16).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            case 268330895: {
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis is positive once the device has run for any time, making the sign
                // term 1 and the length argument 16.
                if (className.equals(decryptString("", 17 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 327820672:
                if (className.equals(decryptStringWithKey("", new int[]{}, true).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            case 705136807:
                if (className.equals(decryptString("", 9 - MotionEvent.axisFromString("")).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case 741045788: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decryptString("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 832039888:
                if (className.equals(decryptString("", 23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case 906946425:
                if (className.equals(decryptString("", 15 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 1317517621:
                if (className.equals(decryptString("", MotionEvent.axisFromString("") + 15).intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            case 1504750787:
                if (className.equals(decryptStringWithKey("", new int[]{}, false).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case 1519750415:
                if (className.equals(decryptStringWithKey("", new int[]{}, true).intern())) {
                    classIndex = 21;
                    break;
                }
                classIndex = -1;
                break;
            case 1815593736:
                if (className.equals(decryptString("", TextUtils.getOffsetBefore("", 0) + 7).intern())) {
                    int next = branchState + 71;
                    branchSeed = next % 128;
                    classIndex = next % 2 == 0 ? 111 : 7;
                    break;
                }
                classIndex = -1;
                break;
            case 1891461874:
                if (className.equals(decryptString("", 21 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int next = branchSeed + 61;
                    branchState = next % 128;
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case 2041573826:
                if (className.equals(decryptStringWithKey("", new int[]{}, false).intern())) {
                    int next = branchSeed + 27;
                    branchState = next % 128;
                    classIndex = 3;
                    break;
                }
                classIndex = -1;
                break;
            default:
                classIndex = -1;
                break;
        }
        // Second stage: several indices share one class, and any index without a case, including
        // -1, returns null, so callers must handle an unknown name.
        switch (classIndex) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14: {
                // Returns TJPlacementListener after advancing the shared counter by 99.
                Class<TJPlacementListener> listenerClass = TJPlacementListener.class;
                int next = branchState + 99;
                branchSeed = next % 128;
                if (next % 2 == 0) {
                    int trap = 74 / 0;
                }
                return listenerClass;
            }
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        String version;
        int i = branchState + 11;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            version = Tapjoy.getVersion();
        } else {
            version = Tapjoy.getVersion();
            int trap = 31 / 0;
        }
        int i2 = branchSeed + 5;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            return version;
        }
        int trap = 31 / 0;
        return version;
    }

    @Override
    final Map<String, Descriptor.Handler> createHandlerMap() {
        Map<String, Descriptor.Handler> hashMap = new HashMap<>();
        // Each handler treats list element 0 as the target object; a list of the wrong size or
        // element type makes get or the cast throw before the accessor runs. The Invocation
        // argument is not used by these handlers.
        hashMap.put(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 16).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getPlacementName((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decryptString("", android.os.Process.getGidForName("") + 7).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getUrl((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decryptString("", 15 - (android.os.Process.myTid() >> 22)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getHttpResponse((TJPlacementData) list.get(0));
            }
        });
        hashMap.put(decryptStringWithKey("", new int[]{}, true).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getPlacementId((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decryptString("", TextUtils.indexOf("", '0', 0) + 12).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getPlacementListener((TJPlacement) list.get(0));
            }
        });
        hashMap.put(decryptString("", 16 - Color.blue(0)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getPlacementVideoListener((TJPlacement) list.get(0));
            }
        });
        // PointF.length(0, 0) is 0, so the sign term is 0 and the length argument is 16.
        float length = PointF.length(0.0F, 0.0F);
        hashMap.put(decryptString("", 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // The setter handler takes the listener from element 1 and returns null, because
                // the accessor it calls has no result.
                TapjoyJsBridge.setPlacementVideoListener((TJPlacement) list.get(0), (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216; adding
        // 16777226 gives a length argument of 10.
        hashMap.put(decryptString("", Color.rgb(0, 0, 0) + 16777226).intern(), new Handler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                return TapjoyJsBridge.getLastUrl((TJSplitWebView) list.get(0));
            }
        });
        int i = branchState + 65;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            return hashMap;
        }
        Object[] padding = null;
        int paddingLength = padding.length;
        return hashMap;
    }

    /**
     * Reads the placement name from the placement data, advancing the shared counters before and
     * after the read.
     */
    private static String getPlacementName(TJPlacementData placementData) {
        int i = branchState + 33;
        branchSeed = i % 128;
        boolean trapped = i % 2 == 0;
        String placementName = placementData.getPlacementName();
        if (trapped) {
            int trap = 48 / 0;
        }
        int i2 = branchState + 97;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return placementName;
        }
        Object[] padding = null;
        int length = padding.length;
        return placementName;
    }

    /**
     * Returns the URL held by the placement data; the counter updates around the call do not
     * affect the result.
     */
    private static String getUrl(TJPlacementData placementData) {
        int i = branchState + 51;
        branchSeed = i % 128;
        boolean trapped = i % 2 == 0;
        String url = placementData.getUrl();
        if (trapped) {
            Object[] padding = null;
            int length = padding.length;
        }
        int i2 = branchState + 75;
        branchSeed = i2 % 128;
        return url;
    }

    /**
     * Returns the stored HTTP response text of the placement data, after two updates of
     * branchState derived from branchSeed.
     */
    private static String getHttpResponse(TJPlacementData placementData) {
        int i = branchSeed + 5;
        branchState = i % 128;
        String httpResponse = placementData.getHttpResponse();
        int i2 = branchSeed + 37;
        branchState = i2 % 128;
        return httpResponse;
    }

    /**
     * Returns TJPlacement.getName(), the value this file registers under this handler key.
     */
    private static String getPlacementId(TJPlacement placement) {
        int i = branchSeed + 103;
        branchState = i % 128;
        boolean trapped = i % 2 != 0;
        String name = placement.getName();
        if (trapped) {
            ((TapjoyJsBridge) null).hashCode();
        }
        return name;
    }

    /**
     * Returns the placement listener currently registered on the placement, which may be whatever
     * the host app installed.
     */
    private static TJPlacementListener getPlacementListener(TJPlacement placement) {
        int i = branchState + 49;
        branchSeed = i % 128;
        boolean trapped = i % 2 == 0;
        TJPlacementListener listener = placement.getListener();
        if (trapped) {
            Object[] padding = null;
            int length = padding.length;
        }
        int i2 = branchSeed + 45;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            return listener;
        }
        Object[] padding = null;
        int length = padding.length;
        return listener;
    }

    /**
     * Returns the placement's current video listener, updating branchSeed and then branchState
     * from it.
     */
    private static TJPlacementVideoListener getPlacementVideoListener(TJPlacement placement) {
        int i = branchState + 11;
        branchSeed = i % 128;
        boolean trapped = i % 2 == 0;
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        if (trapped) {
            Object[] padding = null;
            int length = padding.length;
        }
        int i2 = branchSeed + 43;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            return videoListener;
        }
        int trap = 62 / 0;
        return videoListener;
    }

    /**
     * Installs the given video listener on the placement, replacing the one that
     * getPlacementVideoListener would return.
     */
    private static void setPlacementVideoListener(TJPlacement placement, TJPlacementVideoListener videoListener) {
        int i = branchSeed + 49;
        branchState = i % 128;
        placement.setVideoListener(videoListener);
        int i2 = branchState + 9;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        Object[] padding = null;
        int length = padding.length;
    }

    /**
     * Returns the last URL recorded by the split web view.
     */
    private static String getLastUrl(TJSplitWebView webView) {
        int i = branchSeed + 117;
        branchState = i % 128;
        String lastUrl = webView.getLastUrl();
        int i2 = branchState + 107;
        branchSeed = i2 % 128;
        return lastUrl;
    }

    /**
     * Decodes a string two chars at a time with a 16-round keyed mixing loop, then keeps only the
     * first cipherStringLen chars of the result.
     */
    private static String decryptString(String decryptString, int cipherStringLen) {
        char[] chars;
        if (decryptString != null) {
            chars = decryptString.toCharArray();
        } else {
            chars = null;
        }
        // ByteCipher.index is shared static state used as the loop cursor, so the whole decode
        // holds ByteCipher.lock to stop two threads from advancing it together.
        synchronized (ByteCipher.lock) {
            char[] output = new char[chars.length];
            ByteCipher.index = 0;
            char[] block = new char[2];
            // Each pass reads chars at index and index + 1, so the input length must be even.
            while (ByteCipher.index < chars.length) {
                block[0] = chars[ByteCipher.index];
                block[1] = chars[ByteCipher.index + 1];
                int i = 16;
                // sum starts at 58224 and drops by 40503 every round; char arithmetic keeps all
                // intermediate values modulo 65536.
                int sum = 58224;
                while (i > 0) {
                    // Each round undoes the second half first and then the first half, each time
                    // mixing in the other half shifted left by 4 and right by 5 plus a pair of
                    // keys, so the two updates must stay in this order.
                    block[1] = (char) (block[1] - (((block[0] + sum) ^ ((block[0] << 4) + key2)) ^ ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] - (((block[1] + sum) ^ ((block[1] << 4) + key0)) ^ ((block[1] >>> 5) + key1)));
                    sum -= 40503;
                    i--;
                }
                output[ByteCipher.index] = block[0];
                output[ByteCipher.index + 1] = block[1];
                ByteCipher.index += 2;
            }
            // cipherStringLen must not exceed the decoded length; any chars after it are dropped.
            return new String(output, 0, cipherStringLen);
        }
    }

    /**
     * Decodes a slice of encodedChars in four fixed steps: an optional bit unpack driven by the
     * input bytes, a left rotation, an optional reversal and a subtraction. Reordering the steps
     * changes the output.
     */
    private static String decryptStringWithKey(String input, int[] params, boolean reverse) {
        byte[] bytes;
        if (input == null) {
            bytes = null;
        } else {
            try {
                // Conversion failures are rethrown unchecked through rethrow, so callers see the
                // original Throwable without a throws clause.
                bytes = input.getBytes("");
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }
        // DecodeState.index is a shared static cursor, so all steps run under DecodeState.lock.
        synchronized (DecodeState.lock) {
            // params must hold at least four entries: offset into encodedChars, slice length,
            // per-char shift and rotation amount.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] result = new char[length];
            System.arraycopy(table, offset, result, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecodeState.index = 0;
                char previous = 0;
                while (DecodeState.index < length) {
                    // Each output char is twice the slice char, plus 1 where the matching input
                    // byte is 1, minus the previous output char; for slice chars 5 and 7 with
                    // bytes 1 and 0 this gives 10 + 1 - 0 = 11, then 14 - 11 = 3. The input must
                    // have at least length bytes.
                    if (bytes[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = (char) ((result[DecodeState.index] << 1) + 1 - previous);
                    } else {
                        decoded[DecodeState.index] = (char) ((result[DecodeState.index] << 1) - previous);
                    }
                    previous = decoded[DecodeState.index];
                    DecodeState.index++;
                }
                result = decoded;
            }
            // Rotates left by rotation, which must not exceed length; for "abcde" with rotation 2
            // the tail "cde" moves to the front and "ab" to the end, giving "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }
            // Reverses the whole slice, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = result[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                result = reversed;
            }
            // Subtracts the shift from every char, wrapping modulo 65536; with shift 3, 'd'
            // becomes 'a'. A shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    result[DecodeState.index] = (char) (result[DecodeState.index] - params[2]);
                    DecodeState.index++;
                }
            }
            return new String(result);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type allows callers to write throw rethrow(th) so the compiler sees
     * the branch end, though the method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
