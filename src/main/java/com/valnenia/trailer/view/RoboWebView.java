/*
 * Adds nothing to WebView; layout inflation uses the constructor that takes attributes, while code
 * can use the context-only one.
 */
package com.valnenia.trailer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class RoboWebView extends WebView {
    public RoboWebView(Context context) {
        super(context);
    }

    public RoboWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
