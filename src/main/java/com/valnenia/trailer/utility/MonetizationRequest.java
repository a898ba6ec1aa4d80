/*
 * Fetches monetization settings as JSON from the URL in the monetization_url resource on a
 * background thread, turns them into a Monetization with Gson, and reports back on the main thread
 * through SettingsListener. On success the object is stored as JSON in default SharedPreferences
 * and the pull-to-refresh mode in WebViewAppConfig is switched to match, before the listener is
 * told; getSavedMonetization later reads that stored copy without a network call. A non-200
 * status, an I/O error and malformed JSON all end in onMonetizationError.
 */
package com.valnenia.trailer.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnenia.trailer.R;
import com.valnenia.trailer.WebViewAppConfig;
import com.valnenia.trailer.model.Monetization;
import com.valnenia.trailer.view.PullToRefreshMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class MonetizationRequest extends AsyncTask<Void, Void, Monetization> {
    private static final String TAG = "MonetizationRequest";

    private final Context context;
    private final String apiUrl;
    private final SettingsListener listener;

    private static final String PREF_KEY = "monetization";

    public MonetizationRequest(Context context, SettingsListener listener) {
        this.context = context;
        this.listener = listener;
        this.apiUrl = context.getString(R.string.monetization_url);
    }

    @Override
    protected Monetization doInBackground(Void... params) {
        Monetization monetization = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(apiUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are two minutes, 120000 ms, cast to int because these setters take an
            // int.
            connection.setConnectTimeout((int) TimeUnit.MINUTES.toMillis(2));
            connection.setReadTimeout((int) TimeUnit.MINUTES.toMillis(2));
            connection.setRequestMethod("GET");

            int responseCode = connection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();
                String line;
                // readLine strips line breaks, so the lines are joined without them; JSON parses
                // the same either way.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }

                reader.close();
                monetization = parseMonetizationResponse(response.toString());
            } else {
                Log.e(TAG, "HTTP error code: " + responseCode);
            }
        } catch (IOException e) {
            Log.e(TAG, "Error making HTTP request: " + e.getMessage());
        } catch (JSONException | JsonSyntaxException e) {
            Log.e(TAG, "Error parsing JSON response: " + e.getMessage());
        } finally {
            // Releases the connection on every path, including an error code or a failed read.
            if (connection != null)
                connection.disconnect();
        }

        // Null here means some step failed, which onPostExecute turns into the error callback.
        return monetization;
    }

    @Override
    protected void onPostExecute(Monetization monetization) {
        // Saving comes first, so a listener that calls getSavedMonetization already sees the new
        // value, since apply updates the in-memory preferences at once.
        if (monetization != null) {
            saveMonetization(monetization);

            listener.onMonetizationReceived(monetization);
        } else {
            listener.onMonetizationError();
        }
    }

    private Monetization parseMonetizationResponse(String response) throws JSONException {
        Gson gson = new Gson();
        return gson.fromJson(response, Monetization.class);
    }

    private void saveMonetization(Monetization monetization) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor editor = prefs.edit();
        // Besides persisting the settings, this changes a global value that other code reads for
        // pull-to-refresh.
        WebViewAppConfig.PULL_TO_REFRESH = monetization.isRefreshEnable()
                ? PullToRefreshMode.ENABLED : PullToRefreshMode.DISABLED;

        Gson gson = new Gson();
        String json = gson.toJson(monetization);

        //Save the Monetization json
        editor.putString(PREF_KEY, json).apply();
    }

    /**
     * Returns whatever Gson makes of the stored string; before any successful fetch that string is
     * null and so is the result.
     */
    public static Monetization getSavedMonetization(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String json = prefs.getString(PREF_KEY, null);

        Gson gson = new Gson();
        return gson.fromJson(json, Monetization.class);
    }

    public interface SettingsListener {
        void onMonetizationReceived(Monetization monetization);
        void onMonetizationError();
    }
}
