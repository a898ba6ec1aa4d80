// Stand-in for the ad-quality SDK's registry of view attach listeners; it keeps them. Nothing in the slice
// reports view attaches to it.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    private final List<ViewAttachListener> listeners = new ArrayList<>();

    static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    synchronized void register(ViewAttachListener listener) {
        listeners.add(listener);
    }

    synchronized void unregister(ViewAttachListener listener) {
        listeners.remove(listener);
    }
}
