// Stand-in for the ad-quality SDK's item of an ad unit's item list: the item's JSON as read.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

final class Item {
    private final JSONObject json;

    Item(JSONObject json) {
        this.json = json;
    }
}
