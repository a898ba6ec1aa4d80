// Stand-in for the ad-quality SDK's result set a script configures: the classes of sources, targets and types,
// and the payloads to run.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The builder appends classes and payloads to its own lists; build() gives the new Result those
 * same lists, not copies.
 */
public final class Result {
    private final List<Class> sources;
    private final List<Class> targets;
    private final List<Class> types;
    private final List<Payload> payloads;

    private Result(ResultBuilder builder) {
        sources = builder.sources;
        targets = builder.targets;
        types = builder.types;
        payloads = builder.payloads;
    }

    public static final class ResultBuilder {
        private final List<Class> sources = new ArrayList<>();
        private final List<Class> targets = new ArrayList<>();
        private final List<Class> types = new ArrayList<>();
        private final List<Payload> payloads = new ArrayList<>();

        void addSource(Class type) {
            sources.add(type);
        }

        void addTarget(Class type) {
            targets.add(type);
        }

        void addType(Class type) {
            types.add(type);
        }

        void addPayload(Payload payload) {
            payloads.add(payload);
        }

        Result build() {
            return new Result(this);
        }
    }
}
