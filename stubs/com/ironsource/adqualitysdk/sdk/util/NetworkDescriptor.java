// Stand-in base for the ad-quality SDK's per-network descriptors that the slice names but does not hold:
// the stand-in knows no network version, classes or handlers.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.HashMap;
import java.util.Map;

class NetworkDescriptor extends Descriptor {
    NetworkDescriptor(String name) {
        super(name);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    Class resolveClass(String className) {
        return null;
    }

    @Override
    Map<String, Handler> createHandlerMap() {
        return new HashMap<>();
    }
}
