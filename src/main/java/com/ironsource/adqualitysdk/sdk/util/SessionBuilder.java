package com.ironsource.adqualitysdk.sdk.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class SessionBuilder {

    private int flags;
    private Result result;
    private List<String> args;
    private Session.SessionConfig builder;

    public final Session create(ClientMatcher clientMatcher) {
        return builder.newSession(clientMatcher, args, flags);
    }

    public final Result getResult() {
        return this.result;
    }

    public static final class MethodDispatcher extends CommandBase implements Invocable {

        // Counters driving the opaque branch checks.
        private static int branchSeed = 1;
        private static int branchState;
        private static long xorKey = 4332122569198919397L;
        private static char gridSize = '\u0006';
        private static char[] gridAlphabet = {};

        private SessionBuilder session = new SessionBuilder();
        private Result.ResultBuilder callbacks;

        public MethodDispatcher(List<String> args, int flags) {
            this.session.builder = new Session.SessionConfig();
            this.session.args = args;
            this.session.flags = flags;
            this.callbacks = new Result.ResultBuilder();
        }

        private SessionBuilder build() {
            int seed = branchSeed + 27;
            branchState = seed % 128;
            this.session.result = callbacks.build();
            SessionBuilder built = this.session;
            if (seed % 2 != 0) {
                int unused = 20 / 0;
            }
            return built;
        }

        @Override
        public final Object invoke(CallContext context, String type,
                List<Object> args, Invocation invocation, EvalContext scope) {
            int seed = branchState + 69;
            branchSeed = seed % 128;
            try {
                int command = -1;
                int hash = type.hashCode();
                if (seed % 2 == 0) {
                    ((MethodDispatcher) null).superHashCode();
                }
                switch (hash) {
                    case -1930334554: {
                        if (type.equals(decode("",
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 50147).intern())) {
                            command = 7;
                        }
                        break;
                    }
                    case -1826216039: {
                        if (type.equals(decodePairs(10 - TextUtils.indexOf("", ""), "",
                                (byte) (48 - Color.red(0))).intern())) {
                            int next = branchState + 51;
                            branchSeed = next % 128;
                            command = next % 2 == 0 ? 105 : 14;
                        }
                        break;
                    }
                    case -994397843: {
                        if (type.equals(decode("",
                                51940 - ImageFormat.getBitsPerPixel(0)).intern())) {
                            int next = branchSeed + 77;
                            branchState = next % 128;
                            command = next % 2 != 0 ? 118 : 6;
                        }
                        break;
                    }
                    case -941967812: {
                        if (type.equals(decode("",
                                View.MeasureSpec.getMode(0) + 29363).intern())) {
                            command = 3;
                        }
                        break;
                    }
                    case -770599694: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (type.equals(decode("",
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                        + 46307).intern())) {
                            command = 0;
                        }
                        break;
                    }
                    case -235079533: {
                        if (type.equals(decodePairs(18 - (ViewConfiguration.getTouchSlop() >> 8), "",
                                (byte) (75 - TextUtils.indexOf("", "", 0))).intern())) {
                            int next = branchSeed + 7;
                            branchState = next % 128;
                            command = 12;
                        }
                        break;
                    }
                    case -213689933: {
                        if (type.equals(decode("",
                                TextUtils.indexOf("", "", 0, 0) + 65267).intern())) {
                            int next = branchState + 111;
                            branchSeed = next % 128;
                            command = 5;
                        }
                        break;
                    }
                    case 46561673: {
                        if (type.equals(decode("",
                                Color.argb(0, 0, 0, 0) + 10529).intern())) {
                            command = 11;
                        }
                        break;
                    }
                    case 94094958: {
                        if (type.equals(decodePairs(5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "",
                                (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 36)).intern())) {
                            command = 17;
                        }
                        break;
                    }
                    case 841006591: {
                        if (type.equals(decodePairs(25 - View.combineMeasuredStates(0, 0), "",
                                (byte) (Drawable.resolveOpacity(0, 0) + 116)).intern())) {
                            int next = branchSeed + 119;
                            branchState = next % 128;
                            command = 8;
                        }
                        break;
                    }
                    case 902024524: {
                        if (type.equals(decode("",
                                View.MeasureSpec.getSize(0) + 53173).intern())) {
                            command = 15;
                        }
                        break;
                    }
                    case 923334616: {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (type.equals(decode("",
                                16360 - (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                            command = 16;
                        }
                        break;
                    }
                    case 1080975014: {
                        int length = 22 - ExpandableListView.getPackedPositionGroup(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (type.equals(decodePairs(length, "",
                                (byte) (12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                            int next = branchSeed + 89;
                            branchState = next % 128;
                            command = next % 2 != 0 ? 39 : 9;
                        }
                        break;
                    }
                    case 1083215325: {
                        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (type.equals(decodePairs(length, "",
                                (byte) ((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 10)).intern())) {
                            command = 13;
                        }
                        break;
                    }
                    case 1202614773: {
                        if (type.equals(decodePairs(TextUtils.lastIndexOf("", '0', 0) + 22, "",
                                (byte) (134 - AndroidCharacter.getMirror('0'))).intern())) {
                            command = 2;
                        }
                        break;
                    }
                    case 1689765750: {
                        if (type.equals(decode("", 7717 - Color.alpha(0)).intern())) {
                            command = 4;
                        }
                        break;
                    }
                    case 1766229249: {
                        if (type.equals(decode("",
                                58613 - TextUtils.getOffsetBefore("", 0)).intern())) {
                            int next = branchSeed + 25;
                            branchState = next % 128;
                            command = next % 2 != 0 ? 0 : 1;
                        }
                        break;
                    }
                    case 1833576080: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (type.equals(decode("",
                                (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 36582).intern())) {
                            command = 10;
                        }
                        break;
                    }
                    default:
                        break;
                }

                switch (command) {
                    case 0:
                        this.session.builder.setPriority(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 1:
                        this.session.builder.setLevel(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 2:
                        this.session.builder.setDebug(this.getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 3:
                        this.session.builder.setPort(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 4:
                        this.session.builder.setBufferSize(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 5:
                        this.session.builder.setCompression(this.getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 6:
                        this.session.builder.setLimit(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 7:
                        this.session.builder.setEnabled(this.getArg(args, 0, Boolean.class).booleanValue());
                        break;
                    case 8:
                        this.session.builder.setTimeout(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 9:
                        this.session.builder.setSecure(this.getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 10:
                        this.session.builder.setRetryCount(this.getArg(args, 0, Integer.class).intValue());
                        return this;
                    case 11:
                        this.session.builder.setCache(this.getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 12:
                        this.session.builder.setVerbose(this.getArg(args, 0, Boolean.class).booleanValue());
                        return this;
                    case 13:
                        this.callbacks.addTarget(this.getArg(args, 0, Class.class));
                        return this;
                    case 14:
                        this.callbacks.addType(this.getArg(args, 0, Class.class));
                        return this;
                    case 15:
                        this.callbacks.addSource(this.getArg(args, 0, Class.class));
                        return this;
                    case 16: {
                        Payload payload = this.getArg(args, 0, Payload.class);
                        this.callbacks.addPayload(payload);
                        this.session.builder.setPayload(payload);
                        return this;
                    }
                    case 17:
                        return build();
                    default: {
                        String message = decode("", 2749 - View.MeasureSpec.getSize(0))
                                                 .intern();
                        new Dispatcher(context, scope, message, type).dispatch(context.getTag());
                        return null;
                    }
                }
            } catch (Exception e) {
                Logger.error(context.getTag(), decode("",
                                                  46900 - TextUtils.indexOf("", '0', 0, 0))
                                                   .intern() + type + decodePairs(1 - View
                        .resolveSize(0, 0), "", (byte) (119 - Gravity.getAbsoluteGravity(0, 0))).intern(), e);
                return null;
            }

            int next = branchState + 61;
            branchSeed = next % 128;
            if (next % 2 == 0) {
                int unused = 87 / 0;
                return this;
            }
            return this;
        }

        // XORs each char with its index times the given key and the class key.
        private static String decode(String text, int key) {

            char[] chars = (text != null) ? text.toCharArray() : null;
            String decoded;
            synchronized (XorCipherState.lock) {

                XorCipherState.key = key;
                char[] output = new char[chars.length];
                XorCipherState.index = 0;
                while (XorCipherState.index < chars.length) {

                    output[XorCipherState.index] = (char) (chars[XorCipherState.index]
                            ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                    XorCipherState.index++;
                }
                decoded = new String(output);
            }
            return decoded;
        }

        // Decodes char pairs through a square grid of gridSize columns.
        private static String decodePairs(int length, String text, byte offset) {

            char[] chars = (text != null) ? text.toCharArray() : null;
            String decoded;
            synchronized (PairCipherState.lock) {
                char[] alphabet = gridAlphabet;
                char size = gridSize;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (chars[length] - offset);
                }
                if (length > 1) {
                    PairCipherState.index = 0;
                    while (PairCipherState.index < length) {
                        PairCipherState.first = chars[PairCipherState.index];
                        PairCipherState.second = chars[PairCipherState.index + 1];
                        if (PairCipherState.first == PairCipherState.second) {
                            output[PairCipherState.index] = (char) (PairCipherState.first - offset);
                            output[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                        } else {
                            PairCipherState.firstRow = PairCipherState.first / size;
                            PairCipherState.firstColumn = PairCipherState.first % size;
                            PairCipherState.secondRow = PairCipherState.second / size;
                            PairCipherState.secondColumn = PairCipherState.second % size;
                            if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                                PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                                PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                                int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                output[PairCipherState.index] = alphabet[firstPosition];
                                output[PairCipherState.index + 1] = alphabet[secondPosition];
                            } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                                PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                                PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                                int firstPosition = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                                int secondPosition = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                                output[PairCipherState.index] = alphabet[firstPosition];
                                output[PairCipherState.index + 1] = alphabet[secondPosition];
                            } else {
                                int firstPosition = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                                int secondPosition = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                                output[PairCipherState.index] = alphabet[firstPosition];
                                output[PairCipherState.index + 1] = alphabet[secondPosition];
                            }
                        }
                        PairCipherState.index += 2;
                    }
                }
                decoded = new String(output);
            }
            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
