// Stand-in for ByWebView (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package me.jingbin.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Map;

/**
 * A WebView built by ByWebView.with(activity) ... loadUrl(url, headers) into a parent view, with
 * JavaScript on, the given JavaScript interfaces, and the callbacks told of titles, alerts, page
 * loads, links to other apps and SSL errors. File inputs go through the system picker.
 */
public class ByWebView {
    private static final int FILE_CHOOSER = 1;

    private final Activity activity;
    private final WebView webView;
    private ProgressBar progressBar;
    private ValueCallback<Uri[]> fileCallback;

    private ByWebView(Builder builder) {
        activity = builder.activity;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        for (Map.Entry<String, Object> e : builder.jsInterfaces.entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        final OnByWebClientCallback client = builder.clientCallback;
        final OnTitleProgressCallback title = builder.titleCallback;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (client != null) {
                    client.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressBar != null) {
                    progressBar.setVisibility(android.view.View.GONE);
                }
                if (client != null) {
                    client.onPageFinished(view, url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return client != null ? client.isOpenThirdApp(url) : ByWebTools.handleThirdApp(activity, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (client == null || !client.onReceivedSslError(view, handler, error)) {
                    handler.cancel();
                }
            }
        });
        // This stub does not override onShowCustomView, so web video cannot go full screen and
        // onHandleScreenOrientation is never called, unlike ByWebView, which shows such video in a
        // full-screen holder.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                if (title != null) {
                    title.onReceivedTitle(t);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return title != null && title.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), FILE_CHOOSER);
                return true;
            }
        });
        builder.parent.addView(webView, builder.layoutParams);
        if (builder.useWebProgress) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            builder.parent.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Passes the picked files to the page's file input. */
    public void handleFileChooser(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER || fileCallback == null) {
            return;
        }
        fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        fileCallback = null;
    }

    /** Goes back a page when there is one; true when it did. */
    public boolean isBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && isBack();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
    }

    public static class Builder {
        private final Activity activity;
        private boolean useWebProgress = true;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private OnTitleProgressCallback titleCallback;
        private OnByWebClientCallback clientCallback;
        private final Map<String, Object> jsInterfaces = new java.util.LinkedHashMap<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder useWebProgress(boolean use) {
            this.useWebProgress = use;
            return this;
        }

        public Builder setWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder setOnTitleProgressCallback(OnTitleProgressCallback callback) {
            this.titleCallback = callback;
            return this;
        }

        public Builder setOnByWebClientCallback(OnByWebClientCallback callback) {
            this.clientCallback = callback;
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        public ByWebView loadUrl(String url, Map<String, String> headers) {
            ByWebView byWebView = new ByWebView(this);
            if (headers == null) {
                byWebView.webView.loadUrl(url);
            } else {
                byWebView.webView.loadUrl(url, headers);
            }
            return byWebView;
        }
    }
}
