// Stand-in for the ad-quality SDK's unit of work run by its task runners.
package com.ironsource.adqualitysdk.sdk.util;

public abstract class Task implements Runnable {
}
