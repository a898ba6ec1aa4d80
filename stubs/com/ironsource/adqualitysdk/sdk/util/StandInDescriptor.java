// Base of the stand-ins for the ad-quality SDK's network descriptors whose own classes are not in the slice
// (the probes only create them by name): a stand-in knows no network SDK version, resolves no class and has
// no handlers, so a script that asks for them gets nothing.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Collections;
import java.util.Map;

abstract class StandInDescriptor extends Descriptor {

    StandInDescriptor(String name) {
        super(name);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    final Class resolveClass(String className) {
        return null;
    }

    @Override
    final Map<String, Handler> createHandlerMap() {
        return Collections.emptyMap();
    }
}
