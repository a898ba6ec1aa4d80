// Stand-in for the ad-quality SDK's descriptor of one ad network SDK (its own class is not in the slice):
// named by its constructor, it gives the network SDK's version, resolves the network's classes by name
// and maps handler names to the handlers that read the network's objects.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;
import java.util.Map;

public abstract class Descriptor {
    private final String name;

    public Descriptor(String name) {
        this.name = name;
    }

    public abstract String getVersion();

    abstract Class resolveClass(String className);

    abstract Map<String, Handler> createHandlerMap();

    // Called once the network's script has loaded; the stand-in has nothing more to set up.
    public void onLoaded() {
    }

    public interface Handler {
        Object invoke(List<Object> args, Invocation invocation);
    }
}
