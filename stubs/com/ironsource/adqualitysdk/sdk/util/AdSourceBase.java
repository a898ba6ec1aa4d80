// Stand-in for the ad-quality SDK's base of an ad source (its own class is not in the slice): a source names
// its network, the class that proves the network SDK is present, and creates the network's Descriptor.
package com.ironsource.adqualitysdk.sdk.util;

public abstract class AdSourceBase {

    public abstract String getName();

    public abstract Class getTargetClass();

    public abstract Descriptor createDescriptor();

    public abstract String getAltName();

    // The script to load for this source; null when the network SDK is not in the app.
    public final EventData getInfo() {
        try {
            getTargetClass();
        } catch (Throwable absent) {
            return null;
        }
        return new EventData.Basic(getName(), getAltName());
    }

    public final Descriptor getDescriptor() {
        return createDescriptor();
    }
}
