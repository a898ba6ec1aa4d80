package com.valnenia.trailer.utility;

import android.app.Activity;
import android.content.Intent;

import com.valnenia.trailer.activity.WebviewActivity;

public class IntentUtility {
    /**
     * Opens the URL in the internal web player, WebviewActivity, which reads the "url" extra.
     */
    public static void startWebActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        // The key must match the one WebviewActivity reads with getStringExtra.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
