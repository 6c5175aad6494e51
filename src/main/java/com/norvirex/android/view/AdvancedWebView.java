package com.norvirex.android.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A WebView that reports page events and download requests to one {@link Listener}, keeps the
 * clients set on it working (events pass on to them), and runs the page's file chooser through the
 * listening activity ({@link #onActivityResult} hands the picked files back to the page).
 */
public class AdvancedWebView extends WebView {

    /**
     * Request code shared by the file chooser launch and onActivityResult, which acts only on
     * results carrying it.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    /** What the screen hears from the page. */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Held weakly so this view does not keep the activity alive; once it is gone the chooser
     * reports that it cannot open.
     */
    private WeakReference<Activity> activity;
    private Listener listener;
    /**
     * Only stored, never installed: init installs its own client through super, and events reach
     * the listener first and then this client.
     */
    private WebViewClient customWebViewClient;
    private WebChromeClient customWebChromeClient;
    /**
     * The page's pending chooser callback; at most one is held, and it is cleared once answered.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        // Each constructor calls init, so the internal clients and the download listener are in
        // place however the view is created.
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(Activity activity, Listener listener) {
        // A null activity stores null, which makes later file chooser requests return false.
        this.activity = activity == null ? null : new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // Overridden so a caller's client is kept as a delegate instead of replacing the internal
        // one; passing null stops forwarding.
        customWebViewClient = client;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        customWebChromeClient = client;
    }

    /** Hands the files picked for the page's chooser back to it; other request codes are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Also skips results that arrive with no chooser pending, for example a second result
        // after the callback was already answered.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        // Stays null on cancel, on a missing intent, or when the intent has neither clip data nor
        // data; the page then receives null, which it takes as no selection.
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Multiple picks arrive as ClipData: three chosen files give an array of three URIs in
            // pick order.
            if (intent.getClipData() != null) {
                result = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        fileUploadCallback.onReceiveValue(result);
        // Cleared so that a repeated result returns early at the top instead of answering the same
        // callback twice.
        fileUploadCallback = null;
    }

    /** Hands a file to the system's download manager; false when it cannot take it. */
    public static boolean handleDownload(Context context, String fromUrl, String toFilename) {
        try {
            // The Request constructor throws for URIs that are not HTTP or HTTPS; that and any
            // other runtime failure here ends in the false return below.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fromUrl));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, toFilename);
            // getSystemService can return null when the service is unavailable, hence the check.
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm == null) {
                return false;
            }
            dm.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private void init() {
        // Every instance runs with JavaScript and DOM storage switched on.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Calling super bypasses the setWebViewClient override, so this client is the one the
        // WebView actually uses.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageFinished(view, url);
                }
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onPageError(errorCode, description, failingUrl);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL decision goes wholly to the custom client; without one the base
                // WebViewClient behaviour applies.
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedSslError(view, handler, error);
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // False lets the WebView load the URL itself, so only a custom client can take
                // over a navigation.
                return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, request);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // String-based variant used by older platforms; it is routed the same way as the
                // request-based one above.
                return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
            }
        });
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The custom chrome client gets the first chance; returning true from it means it
                // owns the callback.
                if (customWebChromeClient != null && customWebChromeClient.onShowFileChooser(webView, callback, params)) {
                    return true;
                }
                Activity host = activity == null ? null : activity.get();
                if (host == null) {
                    // Without a live activity no picker can start, so false tells the WebView the
                    // callback will not be used.
                    return false;
                }
                // An earlier unanswered request is completed with null before being replaced, so
                // no page callback is left waiting.
                if (fileUploadCallback != null) {
                    fileUploadCallback.onReceiveValue(null);
                }
                fileUploadCallback = callback;
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                // Accepts any MIME type; only the multiple-selection mode is read from params.
                pick.setType("*/*");
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params != null && params.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                // The result returns to the host activity, which has to pass it on to
                // onActivityResult here for the page to get its files.
                host.startActivityForResult(Intent.createChooser(pick, null), REQUEST_CODE_FILE_PICKER);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (customWebChromeClient != null) {
                    customWebChromeClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (customWebChromeClient != null) {
                    customWebChromeClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // False, the answer when no custom client exists, means no new window is opened.
                return customWebChromeClient != null && customWebChromeClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert, confirm and prompt handlers all fall back to the base WebChromeClient
                // behaviour when no custom client is set.
                return customWebChromeClient != null ? customWebChromeClient.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return customWebChromeClient != null ? customWebChromeClient.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return customWebChromeClient != null ? customWebChromeClient.onJsPrompt(view, url, message, defaultValue, result) : super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                // guessFileName builds the suggested name from the URL, Content-Disposition and
                // MIME type; with no listener set the request is dropped.
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * Loads the URL; with preventCaching a changing query parameter makes the page load fresh
     * instead of from the cache.
     */
    public void loadUrl(String url, boolean preventCaching) {
        if (preventCaching) {
            url = url + (url.contains("?") ? "&" : "?") + "t=" + System.currentTimeMillis();
        }
        // Resolves to WebView's single-argument loadUrl, which this class does not override.
        loadUrl(url);
    }
}
