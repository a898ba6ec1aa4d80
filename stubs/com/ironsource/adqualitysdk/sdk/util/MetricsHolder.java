// Stand-in for the ad-quality SDK's revenue record; toJson keys are its own field names.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONException;
import org.json.JSONObject;

final class MetricsHolder {
    private final JSONObject json = new JSONObject();

    void setFlag(boolean flag) {
        put("flag", flag);
    }

    void setRevenue(double revenue) {
        put("revenue", revenue);
    }

    void setNetwork(String network) {
        put("network", network);
    }

    void setPlacement(String placement) {
        put("placement", placement);
    }

    JSONObject toJson() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
