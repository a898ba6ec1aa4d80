// Stand-in for the ad-quality SDK's order of an ad unit's payloads: by name.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Comparator;

final class PayloadComparator implements Comparator<Payload> {
    @Override
    public int compare(Payload first, Payload second) {
        return first.getName().compareTo(second.getName());
    }
}
