// Stand-in for the ad-quality SDK's task that runs under its config source's error guard.
package com.ironsource.adqualitysdk.sdk.util;

final class GuardedTask {
    ConfigSource configSource;
    Runnable task;
}
