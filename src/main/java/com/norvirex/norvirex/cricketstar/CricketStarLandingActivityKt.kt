/*
 * Shows a landing screen for the cricket star flow. It fetches the page data from the API, loads
 * the returned web page into an embedded WebView, and sets the screen title and the next button
 * text from the same response. The next button then routes the user by guest status,
 * `registrationProgressFlag` and age: to a QR screen, a registration-completed screen, the player
 * info form, or an age error. `cricketStarLandingPageData` is the shared state; it stays null
 * until the fetch succeeds, so every read goes through safe calls with defaults. Links tapped
 * inside the page are intercepted: mailto and tel go to external intents, and other URLs load back
 * into the same WebView. When offline, a no-internet panel replaces the page.
 */
package com.norvirex.norvirex.cricketstar

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient


import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getAge
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.AdvancedWebView
import com.norvirex.android.view.JavaScriptInterface
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityCricketStarLandingBinding
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Also acts as the `AdvancedWebView.Listener`, registered in `initControls`, so download requests
 * from the page arrive in `onDownloadRequested`.
 */
class CricketStarLandingActivityKt : MultiLingualBaseActivity(), AdvancedWebView.Listener {
    /**
     * Assigned first thing in `onCreate`; reading it before then throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivityCricketStarLandingBinding
    /**
     * Set by the `getCricStarScreenData` response and replaced on each refetch. A tap before the
     * first response sees null, which the button treats as flag 0 and minimum age 18.
     */
    var cricketStarLandingPageData: CricketStarLandingPageData? = null
    private var url: String? = null
    /**
     * Shared by both form screens that the next button starts, so `onActivityResult` can tell
     * their results apart from ones meant for the WebView.
     */
    private val REQUEST_FORM = 1
    /**
     * Stays empty when the launching intent has no `isFromSource` extra, and is sent as the
     * `source` parameter of the visit event.
     */
    private var isFromSource: String? = ""

    /**
     * `initControls` must run before `getCricStarScreenData`, because the response calls `loadUrl`
     * on a WebView whose clients and settings must already be set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCricketStarLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initControls()
        bindWidgetEventHandler()
        getCricStarScreenData()
    }

    fun bindWidgetEventHandler() {
        // Branches are tested in order. For example, flag 5 opens the QR screen, flag 3 opens the
        // completed screen, and flag 0 (or no data yet) reaches the age check.
        binding.btnNext.setOnClickListener {
            // Guests return here, so when reached from this listener `dateValidate` only ever runs
            // for signed-in users.
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(
                    this@CricketStarLandingActivityKt,
                    getString(R.string.please_login_msg)
                )
                return@setOnClickListener
            }

            // A missing response or a missing flag counts as 0 through the elvis default.
            if ((cricketStarLandingPageData?.registrationProgressFlag ?: 0) == 5) {
                val intent =
                    Intent(this@CricketStarLandingActivityKt, ViewQRActivityKt::class.java)
                // Scan type, user id, QR URL and note are handed to `ViewQRActivityKt` as extras
                // under these keys; null values are passed as they are.
                intent.putExtra("barcodeScanType", "RR_CRICKET_STAR")
                intent.putExtra(
                    "cricket_star_user_id",
                    cricketStarLandingPageData?.cricketStarId
                )
                intent.putExtra("barcodeScanURL", cricketStarLandingPageData?.qrCodeUrl)
                intent.putExtra("barcodeNote", cricketStarLandingPageData?.qrCodeNote)
                startActivity(intent)
                Utils.activityChangeAnimationBottom(this@CricketStarLandingActivityKt, true)
            } else if ((cricketStarLandingPageData?.registrationProgressFlag ?: 0) >= 2) {
                val intent =
                    Intent(
                        this@CricketStarLandingActivityKt,
                        CricketStarRegistrationCompletedActivityKt::class.java
                    )
                intent.putExtra("cricket_star_data", cricketStarLandingPageData)
                // Uses the deprecated result API, so the outcome comes back through
                // `onActivityResult` with `REQUEST_FORM`.
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_FORM)
                Utils.activityChangeAnimationSlide(this, true)

            } else if (dateValidate()) {
                val intent =
                    Intent(this@CricketStarLandingActivityKt, CricketStarPlayerInfoActivityKt::class.java)
                intent.putExtra("cricket_star_data", cricketStarLandingPageData)
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_FORM)
                Utils.activityChangeAnimationSlide(this@CricketStarLandingActivityKt, true)
                // The analytics call is wrapped so that a failure is only printed and never
                // interrupts the navigation that has already started.
                try {
                    FirebaseHelper.getInstance(this@CricketStarLandingActivityKt)
                        .logEvent("entering_trial")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showBottomErrorBar(
                    this@CricketStarLandingActivityKt,
                    getString(
                        R.string.cric_star_age_msg,
                        cricketStarLandingPageData?.minAge.toString()
                    )
                )
            }
        }

        binding.btnTryAgain.setOnClickListener {
            // Retry reloads whatever URL the WebView currently holds. When still offline, the
            // panel stays up and the page stays hidden.
            val isInternet = Utils.isNetworkAvailable(this@CricketStarLandingActivityKt)
            if (isInternet) {
                loadUrl(binding.webView, binding.webView.url)
            } else {
                showBottomErrorBar(
                    this@CricketStarLandingActivityKt,
                    getString(R.string.alert_no_internet_found)
                )
                binding.layNoInternet.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
        }
    }

    /**
     * Decides whether a signed-in user may start the form. A user whose date of birth is empty
     * passes straight away. Otherwise the age from `getAge` is compared with `minAge`.
     */
    fun dateValidate(): Boolean {
        // The date is parsed before the branch below, so this parse also runs when the date of
        // birth is empty.
        val calendar1 = Utils.getDateFromString(NorviRex.getApp().currentUser.dob, "yyyy-MM-dd")
        Logger.d("dateeee --- " + NorviRex.getApp().currentUser.dob + "  " + (calendar1.getAge()))
        // A guest, or a user with a non-empty date of birth, goes to the age check. Only a
        // signed-in user with an empty date of birth takes the else branch and gets true.
        if (NorviRex.getApp().isGuestUser || !Utils.isEmptyString(NorviRex.getApp().currentUser.dob)) {
            // The comparison is inclusive. With the default minAge of 18, age 17 fails and age 18
            // passes.
            if (calendar1.getAge() >= (cricketStarLandingPageData?.minAge ?: 18)) {
                return true
            }
        } else {
            return true
        }

        return false
    }

    /**
     * Home closes with a slide animation. The language item switches the guide language, relabels
     * itself, and refetches, so the page, title and button come back in the new language. Both
     * cases still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> Utils.finishActivitySlide(this)
            R.id.action_lang -> {
                Utils.setAppGuideLanguage(this)
                item.title = Utils.getLocaleString(this, R.string.hindi)
                getCricStarScreenData()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Applies the Roboto Slab typeface span over the whole title. This runs when the response
     * handler assigns `title`; without an action bar it falls back to the platform title.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            val s = SpannableString(title)
            s.setSpan(
                TypefaceSpan(
                    this@CricketStarLandingActivityKt,
                    getString(R.string.font_roboto_slab_regular)
                )
                , 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than `RESULT_OK` are ignored entirely, including any meant for the
        // WebView.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_FORM) {
                // A completed form passes OK up to the caller and closes this page, so the user
                // does not land back on the landing screen.
                setResult(RESULT_OK)
                finish()
            } else
                binding.webView.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads the source extra, logs the visit event, and then configures the WebView before any
     * page is loaded.
     */
    fun initControls() {

        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("isFromSource")) {
                isFromSource = intent.extras?.getString("isFromSource", "")
            }
        }
        try {
            FirebaseHelper.getInstance(this@CricketStarLandingActivityKt)
                .logEvent("ckt_landing_page_visit", "source", isFromSource)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // JavaScript, script-opened windows and DOM storage are enabled. The custom clients
        // replace the defaults, so progress display and link routing go through the inner classes
        // below.
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = myWebClient()
        binding.webView.webChromeClient = MyWebChromeClient()
        binding.webView.setListener(this, this)
    }

    /**
     * Hides the no-internet panel and shows the view before loading. A null view or null URL
     * throws `NullPointerException` from the `!!` assertions.
     */
    fun loadUrl(view: WebView?, url: String?) {
        binding.layNoInternet.visibility = View.GONE
        view!!.visibility = View.VISIBLE
        view.loadUrl(url!!)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        // Forces the language item visible, so the toggle is offered on every creation of the
        // menu.
        menu.findItem(R.id.action_lang).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The progress dialog is hidden in both response branches. The call is tagged
     * `getCricStarScreenData` so that `onStop` can cancel it by the same tag.
     */
    fun getCricStarScreenData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getCricStarScreenData",
            NorviRex.apiClient.getCricStarScreenData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                Utils.getAppGuideLanguage(this)
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(
                            this@CricketStarLandingActivityKt,
                            err.message
                        )
                    } else {
                        Utils.hideProgress(dialog)
                        val jsonObject = response?.jsonObject
                        Logger.d("getCricStarScreenData $jsonObject")
                        val gson = Gson()

                        // The response's JSON object is turned back into text and parsed into the
                        // model with Gson, replacing any earlier data.
                        cricketStarLandingPageData = gson.fromJson(
                            jsonObject.toString(), CricketStarLandingPageData::class.java
                        )

                        // The page loads only for a non-blank URL, while the title and button text
                        // are applied either way.
                        if (!cricketStarLandingPageData?.webPageUrl.isNullOrBlank()) {
                            loadUrl(
                                binding.webView,
                                cricketStarLandingPageData?.webPageUrl
                            )
                        }
                        title = cricketStarLandingPageData?.webPageScreenTitle
                        binding.btnNext.text = cricketStarLandingPageData?.buttonText

                        // A skip value of 1 simulates a tap, so the button routing above runs at
                        // once against the data just parsed.
                        if (cricketStarLandingPageData?.isSkipLandingPage == 1) {
                            binding.btnNext.callOnClick()
                        }
                    }
                }
            }
        )
    }

    /**
     * Back steps through the WebView's history first and consumes the key. Only when there is no
     * history does default handling take over.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Replaces the default back behaviour with finishing the activity using the bottom exit
     * animation.
     */
    override fun onBackPressed() {
        Utils.finishActivityBottom(this)
    }

    /**
     * The listener's page callbacks are left empty; the progress bar is driven by `myWebClient`
     * instead.
     */
    override fun onExternalPageRequest(url: String?) {

    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        // Blob URLs are not handed to the download helper. Instead, the string returned by
        // `getBase64StringFromBlobUrl` is loaded into the WebView. A null URL throws at the `!!`
        // assertion.
        if (url!!.startsWith("blob")) {
            binding.webView.loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url))
        } else if (AdvancedWebView.handleDownload(this, url, suggestedFilename)) {
            Utils.showToast(this@CricketStarLandingActivityKt, "Download Started", 2, true)
        }
    }

    /**
     * Shows the progress bar when a page starts loading, and hides it when the page finishes or an
     * SSL error arrives.
     */
    inner class myWebClient : WebViewClient() {

        override fun onPageStarted(
            view: WebView?,
            url: String?, favicon: Bitmap?
        ) {
            binding.progressBar.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            @Suppress("UNCHECKED_CAST")
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.d("URL is $url")

                val isInternet = Utils.isNetworkAvailable(this@CricketStarLandingActivityKt)

                if (isInternet) {
                    if (url.startsWith("mailto:")) {
                        startActivity(
                            Intent(
                                Intent.ACTION_SENDTO,
                                Uri.parse(url)
                            )
                        )
                    } else if (url.startsWith("tel:")) {
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse(url)
                            )
                        )
                    } else if (!uri.toString().contains("medium://")) {
                        loadUrl(view, url)
                    }
                } else {
                    showBottomErrorBar(
                        this@CricketStarLandingActivityKt,
                        getString(R.string.alert_no_internet_found)
                    )
                    binding.layNoInternet.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                }
            }
            return true
        }

        /**
         * Request-based overload with the same routing as the string overload. It adds a help-line
         * analytics event after opening the dialer for tel links.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?
        ): Boolean {
            val url: Uri? = request?.url
            Logger.d("URL is $url")
            @Suppress("UNCHECKED_CAST")
            val isInternet = Utils.isNetworkAvailable(this@CricketStarLandingActivityKt)

            if (isInternet) {
                if (url.toString().startsWith("mailto:")) {
                    startActivity(
                        Intent(
                            Intent.ACTION_SENDTO, url
                        )
                    )
                } else if (url.toString().startsWith("tel:")) {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL, url
                        )
                    )
                    try {
                        FirebaseHelper.getInstance(this@CricketStarLandingActivityKt)
                            .logEvent("web_view_call_help_line")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (!(url.toString()).contains("medium://")) {
                    loadUrl(view, url.toString())
                }
            } else {
                showBottomErrorBar(
                    this@CricketStarLandingActivityKt,
                    getString(R.string.alert_no_internet_found)
                )
                binding.layNoInternet.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }

            return true
        }

        /**
         * The superclass `WebViewClient` handles the certificate error itself by cancelling the
         * load. This override only hides the progress bar and shows a message.
         */
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            super.onReceivedSslError(view, handler, error)
            binding.progressBar.visibility = View.GONE
            // Skips the error bar when the activity is already closing.
            if (!isFinishing) {
                showBottomErrorBar(
                    this@CricketStarLandingActivityKt,
                    getString(R.string.notification_error_ssl_cert_invalid)
                )
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            binding.progressBar.visibility = View.GONE
            Logger.d("URL is finish $url")
            super.onPageFinished(view, url)
        }


    }

    /**
     * Handles JavaScript dialogs without showing any UI. Alerts are auto-confirmed and prompts
     * auto-cancelled, and returning true tells the WebView not to show its own dialog.
     */
    inner class MyWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            Logger.d("WEB VIEW onJsAlert$message")
            result.confirm()
            return true
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            Logger.d("WEB VIEW onJsPrompt$message")
            result.cancel()
            return true
        }

        /**
         * Only logs, then defers to the default, which returns false, so no new window is created.
         */
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            Logger.d("WEB VIEW onCreateWindow")
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
    }

    /**
     * Cancelling the tagged fetch on stop keeps a late response from updating a hidden screen. A
     * fetch runs only in `onCreate` and on a language switch, so returning to the screen does not
     * refetch.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getCricStarScreenData")
    }

}
