// Stand-in for the ad-quality SDK's reader of an ad unit's items; an entry that is not an object is skipped.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONArray;
import org.json.JSONObject;

final class ItemReader implements JsonUtils.ItemReader<Item> {
    @Override
    public Item extract(JSONArray jsonArray, int position) {
        JSONObject json = jsonArray.optJSONObject(position);
        return json != null ? new Item(json) : null;
    }
}
