// Stand-in for the ad-quality SDK's persistent key-value storage, kept in the app's shared preferences.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

final class LocalStorage {
    private final SharedPreferences preferences;

    LocalStorage(Context context, String name, String suffix) {
        preferences = context.getSharedPreferences(name + suffix, Context.MODE_PRIVATE);
    }

    String get(String key) {
        return preferences.getString(key, null);
    }

    void write(String key, String value, Callback callback) {
        preferences.edit().putString(key, value).apply();
        if (callback != null) {
            callback.onResult(value);
        }
    }

    void read(String key, Callback callback) {
        callback.onResult(get(key));
    }

    interface Callback {
        void onResult(String result);
    }
}
