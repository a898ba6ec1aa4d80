// Stand-in for the ad-quality SDK's loaded ad unit (one network's script and its descriptor). The slice holds no
// script parser, so the stand-in knows no name, versions or app data, and dispatched events run no script.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;

public class AdUnit {
    private final Context context;
    private final UnitRequest request;
    private final Descriptor descriptor;

    public AdUnit(Context context, UnitRequest request, ListenerHub listenerHub, Storage storage, Descriptor descriptor) {
        this.context = context;
        this.request = request;
        this.descriptor = descriptor;
    }

    public void destroy() {
    }

    public void dispatchEvent(String event, List<Object> args) {
    }

    public boolean needsNewerSdk() {
        return false;
    }

    public String getId() {
        return request.getId();
    }

    public String getName() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getState() {
        return null;
    }

    public String getMinVersion() {
        return null;
    }

    public String getMaxVersion() {
        return null;
    }

    public String getMinSdkVersion() {
        return null;
    }

    public String getIdentifier() {
        return null;
    }

    public String getSdkName() {
        return null;
    }

    public String getSdkVersion() {
        return descriptor != null ? descriptor.getVersion() : null;
    }

    public String getClassName() {
        return null;
    }

    public String getAppId() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getBundleId() {
        return context != null ? context.getPackageName() : null;
    }

    public String getLocale() {
        return null;
    }
}
