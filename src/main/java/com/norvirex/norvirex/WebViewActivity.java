/*
 * Hosts one web page, taken from the "extra_url" extra, in a ByWebView and bridges that page to
 * native screens and intents. onCreate inflates the binding and toolbar, then initControls reads
 * the URL, fills the shared headers map (also written as cookies for that URL) and, when a network
 * is available, builds the ByWebView with the two callbacks below and a TDRJSObject exposed to
 * page script as "Android"; otherwise a retry panel is shown whose button repeats the same build.
 * Page script calls TDRJSObject to share, add calendar events, redirect, recolor the status bar or
 * close. Pause, resume, destroy, key, back and file-chooser results are forwarded to byWebView,
 * which stays null until a page has been loaded.
 */
package com.norvirex.norvirex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.ActivityExtensionKt;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.util.ViewExtensionKt;
import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.JavaScriptInterface;
import com.norvirex.norvirex.databinding.ActivityWebViewBinding;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import me.jingbin.web.ByWebTools;
import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class used for show web view
 *
 */
public class WebViewActivity extends ScreenCaptureActivity implements View.OnClickListener, AdvancedWebView.Listener {

    /**
     * Used as the log tag in displayNotificationMessageIfAvailable.
     */
    public static final String TAG = WebViewActivity.class.getSimpleName();

    public boolean doubleBackToExitPressedOnce = false;

    /**
     * Starts true; onCreate overwrites it only when the "isShowActionBar" extra is present, and a
     * false value hides the toolbar and recolors the status bar.
     */
    public boolean isShowActionbar = true;

    /**
     * Raw map from header name to value, filled by setHeaders before the first load and sent with
     * each loadUrl here; setHeaders casts every key to String when copying into cookies, so only
     * String keys may be stored.
     */
    public Map headers = new HashMap();
    public ActivityWebViewBinding binding;
    /**
     * Null until a network check passes, which is why every use below checks for null; the retry
     * button replaces it with a fresh instance.
     */
    public ByWebView byWebView;
    /**
     * Serves as the first page to load, the cookie target in setHeaders and, in onPageStarted, the
     * address that marks the start page rather than later navigation.
     */
    public String mainUrl;

    /**
     * Shared by both places that build the ByWebView, so changes here apply to the first load and
     * to retries alike.
     */
    public OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {

        @Override
        public boolean onHandleScreenOrientation(boolean isLandScape) {
            return super.onHandleScreenOrientation(isLandScape);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Replaces the WebView's own alert with a non-cancelable dialog titled with the app
            // name; page script stays blocked until OK calls result.confirm(), so the dialog must
            // keep a path that confirms.
            new AlertDialog.Builder(view.getContext())
                    .setTitle(getString(R.string.app_name))
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            result.confirm();
                        }
                    })
                    .create()
                    .show();

            // True tells the WebView the alert is handled here, so it does not show its own.
            return true;
        }

        @Override
        public void onReceivedTitle(String title) {
            Log.e("---title", title);

        }
    };
    public OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {

        @Override
        public boolean isOpenThirdApp(String url) {
            Log.e("---url", url);
            // ByWebTools decides whether the URL belongs to another app, and its result is passed
            // back unchanged.
            return ByWebTools.handleThirdApp(WebViewActivity.this, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the Lottie loading animation started in initControls; nothing here shows it
            // again for later pages.
            binding.ivLoading.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.d("---onPageStarted" + url);
            Logger.d("---onPageStarted Main " + mainUrl);

            Uri u = Uri.parse(url);

            Logger.d("HOST " + u.getHost());
            if (!url.equalsIgnoreCase(mainUrl) && Utils.isNorvirexDomain(u.getHost())) {
                Intent intent = Utils.getDeepLinkIntent(WebViewActivity.this, url, false);
                Logger.d("retent intent is null " + (intent == null));

                if (intent != null) {
                    // When a native screen exists for the link, loading stops, onBackPressed runs
                    // (stepping back in WebView history if possible, otherwise finishing) and the
                    // native screen starts with no transition animation.
                    view.stopLoading();
                    Logger.d("new Activity strated ");
                    onBackPressed();
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            }


        }

        @Override
        public boolean onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Logger.d("error " + error.getUrl());
            // Leaves the choice to the user: Continue calls handler.proceed() and Cancel calls
            // handler.cancel().
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(WebViewActivity.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton(R.string.btn_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final Dialog dialog = builder.create();
            // The dialog is shown only while the activity is not finishing, since a finishing
            // activity cannot host a new window.
            if (!isFinishing())
                dialog.show();
            return true;
        }
    };


    /**
     * Method used for initialize controls

     */
    private void initControls() {
        // getExtras() must be non-null here or this throws. mainUrl has to be set before
        // setHeaders, which uses it for the credential check and as the cookie URL.
        mainUrl = getIntent().getExtras().getString("extra_url");
        setHeaders();
        ViewExtensionKt.setLottiAnimation(binding.ivLoading, R.raw.norvirex_loading_webview);

        binding.btnTryAgain.setOnClickListener(this);

        // Without a network byWebView stays null and the no-internet panel is shown; btnTryAgain
        // was wired above so the user can repeat this setup.
        if (Utils.isNetworkAvailable(WebViewActivity.this)) {
            // -1 is MATCH_PARENT in both directions; the built-in progress bar is off because the
            // Lottie view shows loading instead.
            byWebView = ByWebView.with(this)
                    .useWebProgress(false)
                    .setWebParent(binding.layMain, new RelativeLayout.LayoutParams(-1, -1))
                    .setOnTitleProgressCallback(onTitleProgressCallback)
                    .setOnByWebClientCallback(onByWebClientCallback)
                    .addJavascriptInterface("Android", new TDRJSObject())
                    .loadUrl(mainUrl, headers);

            // Must follow the build because it needs getWebView(); every new ByWebView needs its
            // own listener.
            attachDownloadListener();
        } else {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.alert_no_internet_found));
            binding.layNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void attachDownloadListener() {
        byWebView.getWebView().setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Derives the saved name from the URL, Content-Disposition and MIME type; for
                // example ".../report.pdf" with type application/pdf gives "report.pdf".
                String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                // Sends the WebView's own User-Agent so the download identifies itself the same
                // way the page did.
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                request.setTitle(filename);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Saves into the public Downloads directory under the guessed name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // The toast appears only when the request was actually queued.
                if (dm != null) {
                    dm.enqueue(request);

                    Toast.makeText(getApplicationContext(), "Downloading " + filename, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Only logs: on a null intent it logs the reason and returns, and otherwise it does nothing
     * further.
     */
    public final void displayNotificationMessageIfAvailable(final Intent intent) {
        Logger.d(TAG, "1. Inside display notification alert");
        if (intent == null) {
            Logger.d(TAG, "2. Can't display notification alert, as intent is null");
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards results so a file chooser opened by the page receives the selection; nothing is
        // forwarded before a page is loaded.
        if (byWebView != null)
            byWebView.handleFileChooser(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Order of checks: step back in WebView history first, then let byWebView.isBack() consume
        // the press if it returns true, and only otherwise destroy the WebView and finish with
        // RESULT_OK.
        if (byWebView != null && byWebView.getWebView().canGoBack()) {
            byWebView.getWebView().goBack();
            return;
        }
        if (byWebView != null && byWebView.isBack())
            return;
        else {
            if (byWebView != null)
                byWebView.getWebView().destroy();

            setResult(RESULT_OK);
            Utils.finishActivitySlideRight(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Only btnTryAgain is handled; other clicks fall through.
        switch (view.getId()) {
            case R.id.btnTryAgain:
                if (Utils.isNetworkAvailable(WebViewActivity.this)) {
                    // Rebuilds with exactly the settings used in initControls; the panel is hidden
                    // only when the network check passes.
                    byWebView = ByWebView.with(this)
                            .useWebProgress(false)
                            .setWebParent(binding.layMain, new RelativeLayout.LayoutParams(-1, -1))
                            .setOnTitleProgressCallback(onTitleProgressCallback)
                            .setOnByWebClientCallback(onByWebClientCallback)
                            .addJavascriptInterface("Android", new TDRJSObject())
                            .loadUrl(mainUrl, headers);
                    binding.layNoInternet.setVisibility(View.GONE);
                    attachDownloadListener();
                } else {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.alert_no_internet_found));
                    binding.layNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before inflating so the inflated views pick it up.
        setCustomThemeNoActionBar();
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolbar);
        // The action bar is non-null here because the toolbar was just set as the support action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.app_name));

        if (getIntent().hasExtra("isShowActionBar")) {
            isShowActionbar = getIntent().getExtras().getBoolean("isShowActionBar");
            if (!isShowActionbar) {
                setStatusBarColor();
                getSupportActionBar().hide();
            }
        }

        // Must run after the binding is inflated, since initControls uses its views.
        initControls();
        displayNotificationMessageIfAvailable(getIntent());
        Logger.d("commeeeee ------ ");
        Logger.d("commeeeee ------ "+getIntent().hasExtra("extra_url"));
    }

    @Override
    public void onDestroy() {
        Logger.d("onDestroy ");
        if (byWebView != null) {
            Logger.d("onDestroy webView not null");
            // Releases the web view before the activity itself is torn down.
            byWebView.onDestroy();
        } else
            Logger.d("onDestroy webView null");
        super.onDestroy();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // blob: URLs exist only inside the page, so the script from
        // JavaScriptInterface.getBase64StringFromBlobUrl is loaded into the page instead of
        // handing the URL to a downloader.
        if (byWebView != null && url.startsWith("blob")) {
            byWebView.getWebView().loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url));
        } else if (AdvancedWebView.handleDownload(this, url, suggestedFilename)) {
            // download successfully handled
            Utils.showToast(this,"Download Started", 2,true);
        }

    }

    @Override
    public void onExternalPageRequest(String url) {
        Logger.d("URL is onExternalPageRequest" + url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks WebView history first; after that byWebView may consume the key, and
        // only then does the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && byWebView != null && byWebView.getWebView().canGoBack()) {
            byWebView.getWebView().goBack();
            return true;
        }
        if (byWebView != null && byWebView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar Up button finishes at once, skipping WebView history and not destroying
            // the WebView, unlike onBackPressed.
            case android.R.id.home:
                setResult(RESULT_OK);
                Utils.finishActivitySlideRight(this);
                break;
        }
        // Falls through to super even after Up has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Logger.d("URL is onPageError" + failingUrl);
    }

    @Override
    public void onPageFinished(String url) {
        Logger.d("URL is onPageFinished" + url);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Logger.d("URL is onPageStarted" + url);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the web view's pause state in step with the activity.
        if (byWebView != null) {
            byWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (byWebView != null) {
            byWebView.onResume();
        }
    }

    public class TDRJSObject {

        @JavascriptInterface
        public void webViewHandler(String json) {
            Logger.d("JS_____:  specialWebViewMessageHandlers " + json);
            try {
                // Expects {"action": "...", "data": {...}}; for example
                // {"action":"share-content","data":{"message":"hi"}} opens the share sheet with
                // "hi".
                JSONObject jsonObject = new JSONObject(json);
                JSONObject data;
                // data also ends up null when "data" is present but not an object, since
                // optJSONObject returns null then.
                if (jsonObject.has("data"))
                    data = jsonObject.optJSONObject("data");
                else
                    data = null;

                String action = jsonObject.optString("action");
                if (action.equalsIgnoreCase("back-to-app")) {
                    // Resolves to TDRJSObject's own onBackPressed, which closes the activity
                    // directly; this is the only action that needs no data.
                    onBackPressed();
                } else if (data == null) {
                    // Every other action requires data, and without it the call is silently
                    // ignored.
                    return;
                } else if (action.equalsIgnoreCase("social-media")) {
                    String linkToOpen = data.optString("web_link");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkToOpen));
                    try {
                        startActivity(sendIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else if (action.equalsIgnoreCase("in-app-redirection")) {
                    String type = data.optString("redirection_type");
                    String redirectionId = data.optString("redirection_id");
                    String redirectionUrl = data.optString("redirection_url");
                    // The source is tagged "web_view"; a null result means no screen matched, and
                    // nothing starts.
                    Intent intentToStart = Utils.getIntentSponsorRedirection(WebViewActivity.this, type, redirectionId, redirectionUrl, "web_view", 0);
                    if (intentToStart != null)
                        startActivity(intentToStart);
                } else if (action.equalsIgnoreCase("add-to-calendar")) {

                    if (data == null)
                        return;
                    try {
                        // Missing fields become "" or 0 through optString and optLong; the begin
                        // and end extras are read as epoch milliseconds.
                        Intent calIntent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                                .putExtra(CalendarContract.Events.TITLE, data.optString("title"))
                                .putExtra(CalendarContract.Events.EVENT_LOCATION, data.optString("location"))
                                .putExtra(CalendarContract.Events.DESCRIPTION, data.optString("description"))
                                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, data.optLong("start_time"))
                                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, data.optLong("end_time"));

                        // resolveActivity confirms an app can take the insert before starting it,
                        // and a toast is shown otherwise.
                        if (calIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(calIntent);
                        } else {
                            Toast.makeText(WebViewActivity.this, "No app to handle calendar events", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equalsIgnoreCase("share-content")) {
                    String message = data.optString("message");
                    Utils.startShare(WebViewActivity.this, null, "text/plain", "Share Via", message, true, "", "");
                } else if (action.equalsIgnoreCase("status-bar-color-change")) {
                    String colorCode = data.optString("color_code");
                    // isValidHex guards parseColor, which throws IllegalArgumentException on bad
                    // input, and the catch below would not handle that. Example: "#FF0000" passes
                    // and becomes opaque red.
                    if(Utils.isValidHex(colorCode)) {
                        int color = Color.parseColor(colorCode);
                        // Window changes must run on the UI thread, not on the bridge thread.
                        runOnUiThread(() -> {
                            ActivityExtensionKt.updateStatusBarOverlayColor(WebViewActivity.this,color);
                        });
                    }
                } else if (action.equalsIgnoreCase("send-whatsapp")) {
                    String message = data.optString("message");
                    String phoneNumber= data.optString("phone");
                    Utils.startShareWhatsAppStatus(WebViewActivity.this, message, phoneNumber);
                }
            } catch (JSONException e) {
                // Only parsing failures land here; the actions handle their own errors.
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void handleInAppRedirection(String type, String redirectionId) {
            Logger.d("JS_____:  handleInAppRedirection");
            // The two-argument overload passes an empty redirection URL; the bridge picks the
            // overload from the number of arguments given by the script.
            Intent intentToStart = Utils.getIntentSponsorRedirection(WebViewActivity.this, type, redirectionId, "", "web_view", 0);
            if (intentToStart != null)
                startActivity(intentToStart);
        }

        @JavascriptInterface
        public void handleInAppRedirection(String type, String redirectionId, String redirectionUrl) {
            Logger.d("JS_____:  handleInAppRedirection");
            Intent intentToStart = Utils.getIntentSponsorRedirection(WebViewActivity.this, type, redirectionId, redirectionUrl, "web_view", 0);
            if (intentToStart != null)
                startActivity(intentToStart);
        }


        @JavascriptInterface
        public void onBackPressed() {
            Logger.d("JS_____:  onBackPressed");
            // Posted to the UI thread because destroying the WebView and finishing must not happen
            // on the bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (byWebView != null)
                        byWebView.getWebView().destroy();

                    setResult(RESULT_OK);
                    Utils.finishActivitySlideRight(WebViewActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void openGoogleCalender(String calendarEventJson) {
            Logger.d("JS_____:  handleInAppRedirection" + calendarEventJson);
            // Empty input is skipped; otherwise this builds the same calendar insert as the
            // "add-to-calendar" action.
            if (!Utils.isEmptyString(calendarEventJson)) {
                try {
                    JSONObject data = new JSONObject(calendarEventJson);
                    Intent calIntent = new Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.Events.TITLE, data.optString("title"))
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, data.optString("location"))
                            .putExtra(CalendarContract.Events.DESCRIPTION, data.optString("description"))
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, data.optLong("start_time"))
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, data.optLong("end_time"));

                    if (calIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(calIntent);
                    } else {
                        Toast.makeText(WebViewActivity.this, "No app to handle calendar events", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        @JavascriptInterface
        public void openShareSheet(String message) {
            Logger.d("JS_____:  onBackPressed");
            // Shares message as plain text under a chooser titled "Share Via".
            Utils.startShare(WebViewActivity.this, null, "text/plain", "Share Via", message, true, "", "");
        }

        @JavascriptInterface
        public void sendMessageToWhatsApp(String message, String phoneNumber) {
            Logger.d("JS_____:  onBackPressed");
            // Hands message and phoneNumber to Utils.startShareWhatsAppStatus unchanged.
            Utils.startShareWhatsAppStatus(WebViewActivity.this, message, phoneNumber);
        }
    }

    /**
     * Method used for set custom headers

     */
    public final void setHeaders() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // These identification headers are added for every user and every URL.
        headers.put("api-key", "YOUR_API_KEY");
        headers.put("user-agent", "alpha-12.9");
        headers.put("device-type", "android");
        headers.put("device-info", "Manufacturer:" + manufacturer + ", Model:" + model);
        headers.put("app-mode", "alpha");
        headers.put("app-version", "12.9");
        headers.put("app-version-code", String.valueOf(454));
        headers.put("android-version", Utils.getAndroidVersion());
        headers.put("app-name", Utils.getAppLastPackage());
        headers.put("udid", Utils.udid(this));

        // Credentials are added only for a signed-in user and only when mainUrl's host passes
        // isNorvirexDomain; guests and other hosts get just the fixed headers above.
        if (!NorviRex.getApp().isGuestUser() && isNorvirexUrl(mainUrl)) {
            headers.put("authorization", NorviRex.getApp().getCurrentUser().getAccessToken());
            headers.put("is-pro", NorviRex.getApp().getCurrentUser().getIsPro() + "");
            headers.put("pro-plan-id", NorviRex.getApp().getCurrentUser().getProPlanId() + "");
            try {
                // Both the name and the value of this header go through AESUtils.encrypt; if
                // encryption throws, only this header is dropped and the rest stay.
                headers.put(AESUtils.encrypt("user_id"), AESUtils.encrypt(String.valueOf(NorviRex.getApp().getCurrentUser().getUserId())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the header names are logged, values include credentials
        Logger.d("headers ----- " + headers.keySet().toString());

        // Each header is also stored as a cookie on mainUrl so requests beyond the first load
        // carry it; for example the pair device-type/android becomes "device-type=android;
        // path=/".
        CookieManager cookieManager = CookieManager.getInstance();
        for (Object o : headers.keySet()) {
            String key = (String) o;
            String cookieString = String.format("%s=%s; path=/", key, headers.get(key));
            cookieManager.setCookie(mainUrl, cookieString);
        }
    }

    /**
     * Returns false for a null URL or for one that has no host.
     */
    private boolean isNorvirexUrl(String url) {
        if (url == null)
            return false;
        String host = Uri.parse(url).getHost();
        return host != null && Utils.isNorvirexDomain(host);
    }

    public void setStatusBarColor() {
        try {
            Window window = getWindow();
            int color = ContextCompat.getColor(this, R.color.black);
            // The bar-background flag is cleared only when both the black color resource and the
            // current navigation bar color are black, and set otherwise; setStatusBarColor only
            // takes effect while that flag is set, and any failure here is swallowed.
            if (color == Color.BLACK && window.getNavigationBarColor() == Color.BLACK) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            window.setStatusBarColor(color);
        } catch (Exception e) {
        }
    }

}
