// Stand-in for the ad-quality SDK's reader of an ad unit's view settings; an entry that is not an object is skipped.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

final class ViewConfigReader implements JsonUtils.ValueReader<ViewConfig> {
    @Override
    public ViewConfig extract(JSONObject jsonObject, String key) {
        JSONObject json = jsonObject.optJSONObject(key);
        return json != null ? new ViewConfig(json) : null;
    }
}
