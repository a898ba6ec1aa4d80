/*
 * Stores the Application in a static field at onCreate, so getContext can return it anywhere; it
 * is null before that.
 */
package com.valnenia.trailer;

import android.app.Application;
import android.content.Context;

public class WebViewAppApplication extends Application {
    private static WebViewAppApplication instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
