// Stand-in for ByWebView (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package me.jingbin.web;

import android.webkit.JsResult;
import android.webkit.WebView;

/** Hears the page's title and JavaScript alerts. */
public abstract class OnTitleProgressCallback {
    public void onReceivedTitle(String title) {
    }

    /** True when the alert was handled (the result answered). */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    /** True when the caller turned the screen for full-screen content itself. */
    public boolean onHandleScreenOrientation(boolean isLandscape) {
        return false;
    }
}
