// Stand-in for the ad-quality SDK's reader of an ad unit's tags; an entry that is not a string is skipped.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONArray;

final class TagReader implements JsonUtils.ItemReader<String> {
    @Override
    public String extract(JSONArray jsonArray, int position) {
        Object tag = jsonArray.opt(position);
        return tag instanceof String ? (String) tag : null;
    }
}
