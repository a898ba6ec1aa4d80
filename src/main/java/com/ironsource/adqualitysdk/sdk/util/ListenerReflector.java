package com.ironsource.adqualitysdk.sdk.util;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射工具箱 —— 读取并替换视图与播放器上的私有监听器。
 *
 * 主要做三件事：
 * 1) 读取视图上的点击/触摸监听器，必要时替换成带逻辑的包装类；
 * 2) 通过反射取得系统内部登记的视图列表；
 * 3) 把 MediaPlayer 的信息/完成/准备/跳转回调替换为包装类。
 *
 * 说明：counterA / counterB 是混淆计数器，其奇偶会决定部分分支（包括会抛出异常的分支）。
 */
public final class ListenerReflector {

    // ====== 混淆计数器 ======
    private static int counterA;
    private static int counterB = 1;

    // ====== 反射缓存：避免重复查找 Field ======
    private static Field touchListenerField;                 // 触摸监听器字段
    private static Field clickListenerField;                 // 点击监听器字段
    private static Object registryInstance;                  // 视图登记对象（静态方法反射获取）
    private static Field listenerHolderField;                // View 上保存监听器容器的字段
    private static Class registryClass;                      // 视图登记对象的类
    private static Field viewsField;                         // 登记对象上保存视图列表的字段

    // ====== 字符串解码用的表与参数 ======
    private static int tableShift = 120;
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static char[] decryptTable = {};
    private static char gridSize = '\u0006';
    private static char[] pairTable = {};

    /**
     * 取出系统内部登记的所有 View。
     * SDK 14~16 与 SDK 17+ 使用不同的查找方式，登记对象会被缓存。
     * 失败或版本过低时返回空列表。
     */
    public static List<View> getWindowViews() {
        int step = counterB + 19;
        counterA = step % 128;
        List<View> results;
        found: {
            try {
                if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) {
                    if (registryClass == null || registryInstance == null) {
                        registryClass = Class.forName(decryptString(null, 127, null, "").intern());
                        registryInstance = registryClass.getMethod(decryptString(null, 127, null, "").intern())
                                .invoke(null);
                    }
                    results = readViewList(registryClass, registryInstance);
                    break found;
                }
                if (Build.VERSION.SDK_INT >= 17) {
                    if (registryClass == null || registryInstance == null) {
                        registryClass = Class.forName(decryptString(null, 127, null, "").intern());
                        registryInstance = registryClass.getMethod(decryptPairs(11, "", (byte) 20).intern())
                                .invoke(null);
                    }
                    return readViewList(registryClass, registryInstance);
                }
            } catch (Throwable throwable) {
                ErrorReporter.report(decryptPairs(12, "", (byte) 93).intern(),
                        decryptPairs(35, "", (byte) 27).intern() + throwable.getLocalizedMessage());
            }

            // 兜底：失败时返回空列表
            return new ArrayList<>();
        }
        step = counterB + 41;
        counterA = step % 128;
        return results;
    }

    /**
     * 读取 View 的点击监听器（可能为 null）。
     * SDK 14 以上先取监听器容器，再从容器里读。
     */
    public static View.OnClickListener getClickListener(View v) {
        Object target = v;
        try {
            Class cls = View.class;
            if (Build.VERSION.SDK_INT > 14) {
                target = getListenerHolder(v);
                if (target == null) {
                    return null;
                }
                cls = target.getClass();
            }

            // 加锁缓存字段，避免重复 getDeclaredField
            synchronized (TaskExecutor.class) {
                if (clickListenerField == null) {
                    clickListenerField = findField(cls,
                            decryptPairs(16, "",
                                    (byte) (Long.signum(android.os.Process.getElapsedCpuTime()) + 106)).intern());
                }
            }
            return (View.OnClickListener) clickListenerField.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将指定 View 的 OnClickListener 替换为包装器；已包装过则不重复。
     */
    public static void wrapClickListener(View view, ClickListenerWrapper.ClickCallback callback) {
        int step = counterB + 117;
        counterA = step % 128;
        View.OnClickListener origin = getClickListener(view);
        if (!(origin instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(origin, callback));
            step = counterB + 49;
            counterA = step % 128;
        }
    }

    /**
     * 读取 View 的 OnTouchListener（可能为 null）。
     */
    public static View.OnTouchListener getTouchListener(View v) {
        Object target = v;
        try {
            Class cls = View.class;
            if (Build.VERSION.SDK_INT > 14) {
                target = getListenerHolder(v);
                if (target == null) {
                    return null;
                }
                cls = target.getClass();
            }
            synchronized (TaskExecutor.class) {
                if (touchListenerField == null) {
                    touchListenerField = findField(cls, decryptString(null, 127, null, "").intern());
                }
            }
            return (View.OnTouchListener) touchListenerField.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 尝试取得 VideoView 内部的 MediaPlayer 引用，取不到返回 null。
     */
    public static MediaPlayer getVideoPlayer(VideoView videoView) {
        try {
            Field playerField = findField(VideoView.class, decryptPairs(12, "", (byte) 92).intern());
            if (playerField != null) {
                int step = counterA + 81;
                counterB = step % 128;
                if (step % 2 != 0) {
                    return (MediaPlayer) playerField.get(videoView);
                }
                MediaPlayer player = (MediaPlayer) playerField.get(videoView);
                // 混淆陷阱：计数为偶数时抛出 NullPointerException，随后被记录并返回 null
                int length = ((Object[]) null).length;
                return player;
            }
        } catch (Exception e) {
            ErrorLogger.log(decryptPairs(12, "", (byte) 93).intern(),
                    decryptString(null, 127, null, "").intern(), e, false);
        }
        int step = counterB + 85;
        counterA = step % 128;
        return null;
    }

    /**
     * 包装 MediaPlayer 的 OnInfoListener；已包装过则不重复。
     */
    public static void wrapInfoListener(MediaPlayer player, InfoListenerSource.InfoListener callback) {
        try {
            Field infoListenerField = findField(MediaPlayer.class, decryptString(null, 127, null, "").intern());
            MediaPlayer.OnInfoListener origin = (MediaPlayer.OnInfoListener) infoListenerField.get(player);
            if (!(origin instanceof InfoListenerSource)) {
                infoListenerField.set(player, new InfoListenerSource(origin, callback));
                int step = counterA + 121;
                counterB = step % 128;
            }
        } catch (Exception e) {
            ErrorLogger.log(decryptPairs(12, "", (byte) 93).intern(),
                    decryptString(null, 127, null, "").intern(), e, false);
            return;
        }
        int step = counterB + 63;
        counterA = step % 128;
    }

    /**
     * 包装 MediaPlayer 的 OnCompletionListener；已包装过则不重复。
     */
    public static void wrapCompletionListener(MediaPlayer player,
                                              CompletionListenerSource.CompletionListener cb) {
        int step = counterB + 15;
        counterA = step % 128;
        try {
            Field completionListenerField;
            if (step % 2 == 0) {
                completionListenerField = findField(MediaPlayer.class, decryptString(null, 127, null, "").intern());
            } else {
                completionListenerField = findField(MediaPlayer.class, decryptString(null, 0, null, "").intern());
            }

            MediaPlayer.OnCompletionListener origin =
                    (MediaPlayer.OnCompletionListener) completionListenerField.get(player);
            if (origin instanceof CompletionListenerSource) {
                return; // 已包过
            }
            completionListenerField.set(player, new CompletionListenerSource(origin, cb));
        } catch (Exception e) {
            ErrorLogger.log(decryptPairs(12, "", (byte) 93).intern(),
                    decryptString(null, 127, null, "").intern(), e, false);
            return;
        }
        step = counterA + 65;
        counterB = step % 128;
    }

    /**
     * 包装 MediaPlayer 的 OnPreparedListener；已包装过则不重复。
     */
    public static void wrapPreparedListener(MediaPlayer player,
                                            PreparedListenerSource.PreparedListener cb) {
        int step = counterB + 1;
        counterA = step % 128;
        try {
            Field preparedListenerField;
            if (step % 2 == 0) {
                preparedListenerField = findField(MediaPlayer.class, decryptString(null, 127, null, "").intern());
            } else {
                preparedListenerField = findField(MediaPlayer.class, decryptString(null, 0, null, "").intern());
            }

            MediaPlayer.OnPreparedListener origin =
                    (MediaPlayer.OnPreparedListener) preparedListenerField.get(player);
            if (origin instanceof PreparedListenerSource) {
                return; // 已包过
            }
            preparedListenerField.set(player, new PreparedListenerSource(origin, cb));
        } catch (Exception e) {
            ErrorLogger.log(decryptPairs(12, "", (byte) 93).intern(),
                    decryptPairs(39, "", (byte) 86).intern(), e, false);
            return;
        }
        step = counterB + 85;
        counterA = step % 128;
    }

    /**
     * 包装 MediaPlayer 的 OnSeekCompleteListener；已包装过则不重复。
     */
    public static void wrapSeekCompleteListener(MediaPlayer player,
                                                SeekCompleteListenerSource.SeekCompleteListener cb) {
        int step = counterA + 115;
        counterB = step % 128;
        try {
            Field seekCompleteListenerField;
            if (step % 2 == 0) {
                seekCompleteListenerField = findField(MediaPlayer.class, decryptString(null, 0, null, "").intern());
            } else {
                seekCompleteListenerField = findField(MediaPlayer.class, decryptString(null, 127, null, "").intern());
            }

            MediaPlayer.OnSeekCompleteListener origin =
                    (MediaPlayer.OnSeekCompleteListener) seekCompleteListenerField.get(player);
            if (!(origin instanceof SeekCompleteListenerSource)) {
                seekCompleteListenerField.set(player, new SeekCompleteListenerSource(origin, cb));
            }
        } catch (Exception e) {
            ErrorLogger.log(decryptPairs(12, "", (byte) 93).intern(),
                    decryptString(null, 127, null, "").intern(), e, false);
            return;
        }
        step = counterA + 81;
        counterB = step % 128;
        if (step % 2 != 0) {
            return;
        }
        // 混淆陷阱：计数为偶数时抛出 NullPointerException
        ((ListenerReflector) null).superHashCode();
    }

    // ================================= 内部小工具 =================================

    /**
     * 反射读取登记对象上的视图集合，支持 List 与 View[] 两种形式，其他情况返回空列表。
     */
    private static List<View> readViewList(Class registry, Object target) throws Exception {
        if (viewsField == null) {
            viewsField = registry.getDeclaredField(decryptPairs(6, "", (byte) 38).intern());
            viewsField.setAccessible(true);
            int step = counterA + 71;
            counterB = step % 128;
        }

        Object views = viewsField.get(target);
        if (views instanceof List) {
            int step = counterB + 81;
            counterA = step % 128;
            return (List<View>) viewsField.get(target);
        }
        if (!(views instanceof View[])) {
            return new ArrayList<>();
        }
        return Arrays.asList((View[]) viewsField.get(target));
    }

    /**
     * 取出 View 上的监听器容器对象，供后续读取点击/触摸监听器；失败返回 null。
     */
    private static Object getListenerHolder(View v) {
        try {
            synchronized (TaskExecutor.class) {
                if (listenerHolderField == null) {
                    listenerHolderField = findField(View.class, decryptString(null, 127, null, "").intern());
                }
            }
            return listenerHolderField.get(v);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 反射获取字段并设为可访问；失败时记录错误并返回 null。
     */
    private static Field findField(Class cls, String fieldName) {
        int step = counterA + 121;
        counterB = step % 128;
        try {
            Field declaredField = cls.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            return declaredField;
        } catch (Exception e) {
            ErrorLogger.log(decryptPairs(12, "", (byte) 93).intern(),
                    decryptString(null, 127, null, "").intern(), e, false);
            return null;
        }
    }

    /**
     * 用包装器替换触摸监听器，并保留原监听器；已包装过则不重复。
     */
    public static void wrapTouchListener(View view, TouchDispatcher.TouchListener cb) {
        int step = counterA + 3;
        counterB = step % 128;
        View.OnTouchListener origin = getTouchListener(view);
        if (step % 2 == 0) {
            // 混淆陷阱：计数为偶数时抛出 ArithmeticException
            int trap = 80 / 0;
        }
        if (!(origin instanceof TouchDispatcher)) {
            view.setOnTouchListener(new TouchDispatcher(origin, cb));
        }
        step = counterB + 25;
        counterA = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // 混淆陷阱：计数为奇数时抛出 NullPointerException
        int length = ((Object[]) null).length;
    }

    /**
     * 查表解码字符串：按输入来源（字节 / 字符 / 整数数组）倒序取码，再减去表偏移。
     */
    private static String decryptString(String chars, int offset, int[] codes, String bytesSource) {
        try {
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            char[] input = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (ByteDecoderState.lock) {
                char[] table = decryptTable;
                int shift = tableShift;
                if (useByteInput) {
                    char[] out = new char[ByteDecoderState.length = bytes.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        out[ByteDecoderState.index] = (char) (table[bytes[ByteDecoderState.length - 1
                                - ByteDecoderState.index] + offset] - shift);
                        ByteDecoderState.index++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[ByteDecoderState.length = input.length];
                    ByteDecoderState.index = 0;
                    while (ByteDecoderState.index < ByteDecoderState.length) {
                        out[ByteDecoderState.index] = (char) (table[input[ByteDecoderState.length - 1
                                - ByteDecoderState.index] - offset] - shift);
                        ByteDecoderState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[ByteDecoderState.length = codes.length];
                ByteDecoderState.index = 0;
                while (ByteDecoderState.index < ByteDecoderState.length) {
                    out[ByteDecoderState.index] = (char) (table[codes[ByteDecoderState.length - 1
                            - ByteDecoderState.index] - offset] - shift);
                    ByteDecoderState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** 成对解码：按栅格坐标对两两字符做行/列位移替换 */
    private static String decryptPairs(int length, String source, byte delta) {
        char[] input = source != null ? source.toCharArray() : null;
        String out;
        synchronized (CipherState.lock) {
            char[] table = pairTable;
            char size = gridSize;
            char[] buf = new char[length];
            if (length % 2 != 0) {
                length--;
                buf[length] = (char) (input[length] - delta);
            }

            if (length > 1) {
                CipherState.idx = 0;
                while (CipherState.idx < length) {
                    CipherState.a = input[CipherState.idx];
                    CipherState.b = input[CipherState.idx + 1];
                    if (CipherState.a == CipherState.b) {
                        buf[CipherState.idx] = (char) (CipherState.a - delta);
                        buf[CipherState.idx + 1] = (char) (CipherState.b - delta);
                    } else {
                        CipherState.ra = CipherState.a / size;
                        CipherState.ca = CipherState.a % size;
                        CipherState.rb = CipherState.b / size;
                        CipherState.cb = CipherState.b % size;

                        if (CipherState.ca == CipherState.cb) {
                            CipherState.ra = (CipherState.ra + size - 1) % size;
                            CipherState.rb = (CipherState.rb + size - 1) % size;
                            int idxA = CipherState.ra * size + CipherState.ca;
                            int idxB = CipherState.rb * size + CipherState.cb;
                            buf[CipherState.idx] = table[idxA];
                            buf[CipherState.idx + 1] = table[idxB];
                        } else if (CipherState.ra == CipherState.rb) {
                            CipherState.ca = (CipherState.ca + size - 1) % size;
                            CipherState.cb = (CipherState.cb + size - 1) % size;
                            int idxA = CipherState.ra * size + CipherState.ca;
                            int idxB = CipherState.rb * size + CipherState.cb;
                            buf[CipherState.idx] = table[idxA];
                            buf[CipherState.idx + 1] = table[idxB];
                        } else {
                            int idxA = CipherState.ra * size + CipherState.cb;
                            int idxB = CipherState.rb * size + CipherState.ca;
                            buf[CipherState.idx] = table[idxA];
                            buf[CipherState.idx + 1] = table[idxB];
                        }
                    }
                    CipherState.idx += 2;
                }
            }

            out = new String(buf);
        }

        return out;
    }

    /** 原样抛出任意异常（包括受检异常） */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
