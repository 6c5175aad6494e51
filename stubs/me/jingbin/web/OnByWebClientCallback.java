// Stand-in for ByWebView (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package me.jingbin.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/** Hears the page loading; decides on links to other apps and on SSL errors. */
public abstract class OnByWebClientCallback {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** True when the url was opened by another app (so the WebView does not load it). */
    public boolean isOpenThirdApp(String url) {
        return false;
    }

    /** True when the error was handled (the handler answered); else the load is cancelled. */
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }
}
