// Stand-in for the ad-quality SDK's handler that answers a named request with data.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

interface ResponseHandler {
    JSONObject handle(String request, JSONObject body);
}
