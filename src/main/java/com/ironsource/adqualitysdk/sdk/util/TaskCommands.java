/*
 * Command handlers that turn script arguments into a Task and pass it to TaskRunner to run,
 * schedule, enqueue or cancel, the delayed forms taking a delay as well. create hands back a Task
 * given as the first argument, or wraps a Payload and an argument list in a PayloadTask bound to
 * the call and evaluation contexts. If building fails, it logs the exception under the call
 * context's tag and returns null, and each handler passes that null on to TaskRunner unchanged.
 * getLongArg reads the delay from the second or third argument.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Reads its arguments with the helpers isArgOfType, getArg and getListArg.
 */
public final class TaskCommands extends CommandBase {
    private static int sCursor = 0;
    private static int sIndex = 1;

    /**
     * Arguments are either a Task, or a Payload and a list, or a Payload, a delay and a list. For
     * example, with three arguments the list is taken from index 2, which leaves index 1 free for
     * getLongArg's delay.
     */
    public final Task create(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sIndex = (sCursor + 39) % 128;

        try {
            // A Task given as the first argument is returned as the same instance, so the runner
            // gets the caller's own object.
            if (isArgOfType(args, 0, Task.class)) {
                sCursor = (sIndex + 105) % 128;
                return getArg(args, 0, Task.class);
            }

            Payload payload = getArg(args, 0, Payload.class);
            List<Object> taskArgs;
            if (args.size() > 2) {
                sIndex = (sCursor + 49) % 128;
                taskArgs = getListArg(args, 2);
            } else {
                taskArgs = getListArg(args, 1);
            }
            return new PayloadTask(taskArgs, payload, evalContext, callContext);
        } catch (Exception e) {
            Logger.error(callContext.getTag(), decodeString((char) (TextUtils.indexOf("", "", 0) + 30232), "\0\0\0\0", "", "", View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
            return null;
        }
    }

    public final Object run(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sCursor = (sIndex + 125) % 128;
        if (sCursor % 2 == 0) {

            // create is called before TaskRunner sees anything, so a bad argument list reaches the
            // runner as null.
            TaskRunner.run(create(callContext, args, evalContext));

        } else {

            TaskRunner.run(create(callContext, args, evalContext));

            try {
                int temp = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    public final Object schedule(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sCursor = (sIndex + 1) % 128;
        // Unlike run, the task is handed to TaskRunner.schedule, with no delay taken from the
        // arguments.
        TaskRunner.schedule(create(callContext, args, evalContext));
        sCursor = (sIndex + 27) % 128;

        return null;
    }

    public final Object scheduleDelayed(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sCursor = (sIndex + 23) % 128;
        // The delay comes from getLongArg and is 0 when no Integer is found.
        TaskRunner.scheduleDelayed(create(callContext, args, evalContext), getLongArg(args));
        sIndex = (sCursor + 77) % 128;
        if (sIndex % 2 == 0) {
            try {
                ((TaskCommands) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        return null;
    }

    public final Object cancel(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sIndex = (sCursor + 25) % 128;
        // If the first argument is already a Task, that same instance reaches TaskRunner.cancel;
        // otherwise a newly built PayloadTask does.
        TaskRunner.cancel(create(callContext, args, evalContext));
        sCursor = (sIndex + 39) % 128;
        if (sCursor % 2 == 0) {
            return null;
        }

        try {
            ((TaskCommands) null).superHashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final Object enqueue(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sCursor = (sIndex + 13) % 128;
        // The task is handed to TaskRunner.enqueue with no delay.
        TaskRunner.enqueue(create(callContext, args, evalContext));
        sIndex = (sCursor + 29) % 128;

        if (sIndex % 2 == 0) {
            try {
                int temp = 41 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        return null;
    }

    public final Object enqueueDelayed(CallContext callContext, List<Object> args, EvalContext evalContext) {
        sIndex = (sCursor + 111) % 128;

        if (sIndex % 2 != 0) {
            // Enqueues as enqueue does, but passes the delay from getLongArg.
            TaskRunner.enqueueDelayed(create(callContext, args, evalContext), getLongArg(args));
        } else {
            TaskRunner.enqueueDelayed(create(callContext, args, evalContext), getLongArg(args));
            try {
                ((TaskCommands) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Takes the delay from index 1 when that entry is an Integer, otherwise from index 2 when
     * there are more than two arguments, otherwise 0. For example, [payload, 500, list] gives 500,
     * and [payload, list] gives 0. The int is widened to long.
     */
    private static long getLongArg(List<Object> args) {
        long delay;
        sCursor = (sIndex + 99) % 128;
        if (args.size() > 1 && isArgOfType(args, 1, Integer.class)) {
            delay = getArg(args, 1, Integer.class).intValue();
            sCursor = (sIndex + 71) % 128;
        } else {
            delay = 0L;
            if (args.size() > 2) {
                sIndex = (sCursor + 75) % 128;
                delay = getArg(args, 2, Integer.class).intValue();
            }
        }
        sIndex = (sCursor + 107) % 128;
        return delay;
    }

    /**
     * The output has as many chars as data, and state and key must each hold at least four chars.
     * Both are cloned first, so the caller's strings stay untouched; the seed is XORed into the
     * first state char and shift is added to the third key char. Each step multiplies one state
     * char by 32718 and adds a carry char. The remainder mod 65535 replaces a state char and the
     * quotient becomes the next carry. The new state char is XORed with the data char and the
     * three static fields.
     */
    private static String decodeString(char seed, String key, String state, String data, int shift) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        String result;
        synchronized (CharCipherState.lock) {
            char[] mixed = stateChars.clone();
            char[] carry = keyChars.clone();
            mixed[0] = (char) (seed ^ mixed[0]);
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            CharCipherState.index = 0;

            while (CharCipherState.index < length) {
                // The carry and target slots step around the four positions, so each step reads a
                // carry and writes into the slot after it.
                int carryIndex = (CharCipherState.index + 2) % 4;
                int targetIndex = (CharCipherState.index + 3) % 4;
                CharCipherState.lastChar = (char) ((mixed[CharCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((mixed[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                mixed[targetIndex] = CharCipherState.lastChar;
                out[CharCipherState.index] = (char) (mixed[targetIndex] ^ dataChars[CharCipherState.index] ^ sSeed ^ sRetryCount ^ sLastChar);
                CharCipherState.index++;
            }
            result = new String(out);
        }

        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * These three static fields are XORed into every output char of decodeString.
     */
    private static int sRetryCount = -727503175;
    private static long sSeed;
    private static char sLastChar;
}
