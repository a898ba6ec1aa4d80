// Stand-in for the ad-quality SDK's call context of one ad unit's script (its own class is not in the slice):
// the unit, its tag and Android context, the request and extras, a scope of named values, and the way
// back to the unit for events and posted tasks.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

public class CallContext {
    private final Context context;
    private final AdUnit adUnit;
    private final String tag;
    private final UnitRequest request;
    private final JSONObject extras = new JSONObject();
    private final Scope scope = new Scope();

    public CallContext(Context context, AdUnit adUnit, String tag, UnitRequest request) {
        this.context = context;
        this.adUnit = adUnit;
        this.tag = tag;
        this.request = request;
    }

    public String getTag() {
        return tag;
    }

    public Context getContext() {
        return context;
    }

    public AdUnit getAdUnit() {
        return adUnit;
    }

    public AdUnit getBridge() {
        return adUnit;
    }

    public UnitRequest getRequest() {
        return request;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public Scope getScope() {
        return scope;
    }

    public Object lookup(String name) {
        return scope.find(name);
    }

    public void dispatch(String event, JSONObject data) {
        adUnit.dispatchEvent(event, new ArrayList<Object>(Arrays.asList(data)));
    }

    public void post(PayloadTask task) {
        TaskRunner.post(task);
    }

    // Named values of the script; nothing in the slice names one, so a name stands for itself.
    public static final class Scope {
        public Object find(String name) {
            return name;
        }
    }
}
