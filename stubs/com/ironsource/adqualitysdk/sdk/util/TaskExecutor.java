// Stand-in for the ad-quality SDK's network task executor and clock.
package com.ironsource.adqualitysdk.sdk.util;

final class TaskExecutor {
    static void execute(Runnable task) {
        TaskRunner.execute(task);
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
