/*
 * Decides whether a time window stored in default SharedPreferences has passed, and start fires
 * the callback only then, synchronously. The timestamp is written only by updateTimeExpired, so
 * until a caller invokes it every start fires.
 */
package com.valnenia.trailer.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class InitialAdsMonitor {

    public interface Callback {
        void expired();
    }

    private final long delayMillis;
    private final Context context;




    public InitialAdsMonitor(Context context, long delayMillis) {
        this.delayMillis = delayMillis;
        this.context = context;
    }

    public void start(Callback callback) {
        if (isTimeExpired()) {
            callback.expired();
        }
    }

    public void updateTimeExpired() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong("lastExecutionTimer", System.currentTimeMillis());
        editor.apply();
    }

    private boolean isTimeExpired() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long lastExecutionTime = prefs.getLong("lastExecutionTimer", 0);
        long currentTime = System.currentTimeMillis();

        // An absent key reads as 0, so the first check passes; with delayMillis 60000, a stored
        // 1000 and now 50000, 49000 < 60000 gives false.
        return currentTime - lastExecutionTime >= delayMillis;
    }
}
