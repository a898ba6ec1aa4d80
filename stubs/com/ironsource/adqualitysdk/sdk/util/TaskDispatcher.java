// Stand-in for the ad-quality SDK's dispatcher of activity report tasks.
package com.ironsource.adqualitysdk.sdk.util;

final class TaskDispatcher {
    static void dispatch(Runnable task) {
        TaskRunner.execute(task);
    }
}
