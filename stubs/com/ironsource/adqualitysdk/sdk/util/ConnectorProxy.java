// Stand-in for the ad-quality SDK's connector to the host's mediation: it keeps each ad network connector's
// load status and the last event of each ad unit.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.HashMap;
import java.util.Map;

public class ConnectorProxy {
    private final Map<String, ConnectorStatus.Kind> statuses = new HashMap<>();
    private final Map<String, Event.Type> events = new HashMap<>();

    synchronized void addConnector(String name) {
        statuses.put(name, ConnectorStatus.Kind.LOADING);
    }

    synchronized void setStatus(String name, ConnectorStatus.Kind kind) {
        statuses.put(name, kind);
    }

    synchronized void setEvent(String unitId, Event.Type type) {
        events.put(unitId, type);
    }

    // True when no connector is still loading, or when loading is not waited for.
    synchronized boolean checkLoaded(boolean waitForLoad) {
        return !waitForLoad || !statuses.containsValue(ConnectorStatus.Kind.LOADING);
    }

    // The status name of the unit's connector, or null when it has none.
    synchronized String fetch(String unitId) {
        ConnectorStatus.Kind kind = statuses.get(unitId);
        return kind != null ? kind.name() : null;
    }

    synchronized void clear() {
        statuses.clear();
        events.clear();
    }

    interface EventCallback extends EventHandler {
    }
}
