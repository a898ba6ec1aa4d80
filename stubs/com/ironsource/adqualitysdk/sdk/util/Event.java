// Stand-in for the ad-quality SDK's ad unit event types; the slice names one.
package com.ironsource.adqualitysdk.sdk.util;

final class Event {
    enum Type {
        value
    }
}
