// Stand-in for the ad-quality SDK's task runner: background work runs on one worker thread, posted work on the
// main thread, and run/runTask run at once on the caller's thread.
package com.ironsource.adqualitysdk.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private static final ScheduledExecutorService WORKER = Executors.newSingleThreadScheduledExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean running;

    static TaskRunner instance() {
        return INSTANCE;
    }

    // True while the runner is paused; the stand-in never pauses.
    static boolean isRunning() {
        return running;
    }

    static void execute(Runnable task) {
        WORKER.execute(task);
    }

    static void executeDelayed(Runnable task, long delayMillis) {
        WORKER.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    static void schedule(Runnable task) {
        execute(task);
    }

    static void schedule(Runnable task, long delayMillis) {
        executeDelayed(task, delayMillis);
    }

    static void scheduleDelayed(Runnable task, long delayMillis) {
        executeDelayed(task, delayMillis);
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    static void enqueue(Runnable task) {
        MAIN.post(task);
    }

    static void enqueueDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    static void run(Runnable task) {
        task.run();
    }

    static void runTask(Runnable task) {
        task.run();
    }
}
