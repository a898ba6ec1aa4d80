package com.draberia.playerview.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the playback state of each video, under a key the caller picks, in shared preferences.
 */
public class KlPreferences {

    /**
     * Changing this file name leaves every saved state behind in the old file.
     */
    private static final String PREFERENCES_NAME = "kl_player_view";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public KlPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when no state was saved under the key.
     */
    public State getPreferencesState(String key) {
        return gson.fromJson(preferences.getString(key, null), State.class);
    }

    public void setPreferencesState(State state, String key) {
        // apply() writes to disk in the background, but a read made right after it already sees
        // the new value.
        preferences.edit().putString(key, gson.toJson(state)).apply();
    }

    /**
     * Position and duration in milliseconds, as the player reports them.
     */
    public static class State {

        /**
         * Gson stores these under their field names, so renaming a field makes states saved
         * earlier lose that value.
         */
        private final long position;
        private final long duration;

        public State(long position, long duration) {
            this.position = position;
            this.duration = duration;
        }

        public long getPosition() {
            return position;
        }
    }
}
