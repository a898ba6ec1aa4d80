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

    // The task that clears the connector when the manager is destroyed.
    static final class ClearTask extends Task {
        private final ConnectorProxy proxy;

        ClearTask(ConnectorProxy proxy) {
            this.proxy = proxy;
        }

        @Override
        public void run() {
            proxy.clear();
        }
    }

    // The task that passes an ad unit's event to the connector.
    static final class EventTask extends Task {
        private final ConnectorProxy proxy;
        private final String unitId;
        private final Event.Type type;

        EventTask(ConnectorProxy proxy, String unitId, Event.Type type) {
            this.proxy = proxy;
            this.unitId = unitId;
            this.type = type;
        }

        @Override
        public void run() {
            proxy.setEvent(unitId, type);
        }
    }

    // The task that tells the connector an ad unit of a network has loaded.
    static final class LoadedTask extends Task {
        private final ConnectorProxy proxy;
        private final String name;

        LoadedTask(ConnectorProxy proxy, String name, AdUnit unit, boolean cached) {
            this.proxy = proxy;
            this.name = name;
        }

        @Override
        public void run() {
            proxy.setStatus(name, ConnectorStatus.Kind.LOADED);
        }
    }

    // The task that sets a connector's load status.
    static final class StatusTask extends Task {
        private final ConnectorProxy proxy;
        private final String name;
        private final ConnectorStatus.Kind kind;

        StatusTask(ConnectorProxy proxy, String name, ConnectorStatus.Kind kind) {
            this.proxy = proxy;
            this.name = name;
            this.kind = kind;
        }

        @Override
        public void run() {
            proxy.setStatus(name, kind);
        }
    }
}
