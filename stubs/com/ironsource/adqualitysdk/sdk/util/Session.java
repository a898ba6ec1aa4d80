// Stand-in for the ad-quality SDK's reflection session that a script configures: its settings, its payload, and
// the matcher, field names and flags it is opened with.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

/**
 * SessionConfig setters only store each value; newSession passes the config itself with matcher,
 * names and flags into a Session, so every Session made from it shares that one config, later
 * setter calls included.
 */
public final class Session {
    private final SessionConfig config;
    private final ClientMatcher matcher;
    private final List<String> names;
    private final int flags;

    private Session(SessionConfig config, ClientMatcher matcher, List<String> names, int flags) {
        this.config = config;
        this.matcher = matcher;
        this.names = names;
        this.flags = flags;
    }

    public static final class SessionConfig {
        private Payload payload;
        private int bufferSize;
        private int level;
        private int limit;
        private int port;
        private int priority;
        private int retryCount;
        private int timeout;
        private boolean cache;
        private boolean compression;
        private boolean debug;
        private boolean enabled;
        private boolean secure;
        private boolean verbose;

        Session newSession(ClientMatcher matcher, List<String> names, int flags) {
            return new Session(this, matcher, names, flags);
        }

        void setPayload(Payload payload) {
            this.payload = payload;
        }

        void setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
        }

        void setLevel(int level) {
            this.level = level;
        }

        void setLimit(int limit) {
            this.limit = limit;
        }

        void setPort(int port) {
            this.port = port;
        }

        void setPriority(int priority) {
            this.priority = priority;
        }

        void setRetryCount(int retryCount) {
            this.retryCount = retryCount;
        }

        void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        void setCache(boolean cache) {
            this.cache = cache;
        }

        void setCompression(boolean compression) {
            this.compression = compression;
        }

        void setDebug(boolean debug) {
            this.debug = debug;
        }

        void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        void setSecure(boolean secure) {
            this.secure = secure;
        }

        void setVerbose(boolean verbose) {
            this.verbose = verbose;
        }
    }
}
