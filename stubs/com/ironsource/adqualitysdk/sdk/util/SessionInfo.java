// Stand-in for the ad-quality SDK's touch session record: counts of sessions and events, and two times.
package com.ironsource.adqualitysdk.sdk.util;

class SessionInfo {
    private final int sessionCount;
    private final int eventCount;
    private final long sessionTime;
    private final long startTime;

    SessionInfo(int sessionCount, int eventCount, long sessionTime, long startTime) {
        this.sessionCount = sessionCount;
        this.eventCount = eventCount;
        this.sessionTime = sessionTime;
        this.startTime = startTime;
    }

    int getSessionCount() {
        return sessionCount;
    }

    int getEventCount() {
        return eventCount;
    }

    long getSessionTime() {
        return sessionTime;
    }

    long getStartTime() {
        return startTime;
    }
}
