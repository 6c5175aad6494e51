package com.norvirex.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView built on a context with the app's own configuration (WebView on Android 5 crashed otherwise). */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixed(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixed(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixed(context), attrs, defStyleAttr);
    }

    private static Context fixed(Context context) {
        return context.createConfigurationContext(new Configuration(context.getResources().getConfiguration()));
    }
}
