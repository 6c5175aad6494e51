package com.norvirex.norvirex.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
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

import androidx.appcompat.app.AlertDialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.AdvancedWebView
import com.norvirex.android.view.JavaScriptInterface
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivityDeleteAccountLandingBinding
import com.orhanobut.logger.Logger

/**
 * Also serves as the AdvancedWebView listener, so download requests and page callbacks from the
 * view arrive here.
 */
class DeleteUserLandingActivityKt : MultiLingualBaseActivity(), AdvancedWebView.Listener {

    lateinit var binding: ActivityDeleteAccountLandingBinding
    /**
     * Request code that ends the flow: a RESULT_OK result for it makes this activity report
     * RESULT_OK and finish.
     */
    private val REQUEST_FORM = 1
    /**
     * Filled from the "isFromSource" intent extra; stays "" when the extra is absent.
     */
    private var isFromSource: String? = ""

    override fun onStop() {
        super.onStop()
    }

    /**
     * The Next button opens a new DeleteUserBottomSheetFragmentKt each tap, while Cancel shares
     * the bottom-slide exit of onBackPressed.
     */
    private fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            val fragment = DeleteUserBottomSheetFragmentKt.newInstance()
            fragment.show(supportFragmentManager, fragment.tag)
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        binding.btnTryAgain.setOnClickListener {
            if (Utils.isNetworkAvailable(this))
                // Retries the WebView's current URL; loadUrl hides the no-internet layout before
                // loading.
                loadUrl(binding.webView, binding.webView.url)
            else {
                val msg = getString(com.norvirex.norvirex.R.string.alert_no_internet_found)
                showBottomErrorBar(this, msg)

                binding.layNoInternet.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
        }
    }

    private fun initControls() {
        if (intent != null && intent.hasExtra("isFromSource")) {
            isFromSource = intent.extras?.getString("isFromSource", "")
        }

        val title = getString(com.norvirex.norvirex.R.string.delete_account);
        setTitle(title)

        // These settings and clients must be in place before onCreate calls loadUrl, which is why
        // initControls runs first.
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = myWebClient()
        binding.webView.webChromeClient = MyWebChromeClient()
        // Passes the activity as both arguments, registering it for the AdvancedWebView callbacks
        // below.
        binding.webView.setListener(this, this)
    }

    inner class myWebClient : WebViewClient() {
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * Always returns true, so the WebView never navigates on its own; each load goes through
         * loadUrl, which keeps the no-internet layout in step. For example, "tel:555" opens the
         * dialer with that URI and the page stays as it is.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                val uri = Uri.parse(url)
                Logger.d("URL is $url")
                if (Utils.isNetworkAvailable(this@DeleteUserLandingActivityKt)) {
                    when {
                        url.startsWith("mailto:") -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                        url.startsWith("tel:") -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                        // Checked after mailto and tel, so a mail or phone link containing this
                        // text still opens its app; any other matching link is swallowed.
                        uri.toString().contains("medium://") -> {

                        }
                        else -> {
                            loadUrl(view, url)

                        }
                    }
                } else {
                    val msg = getString(com.norvirex.norvirex.R.string.alert_no_internet_found)
                    showBottomErrorBar(this@DeleteUserLandingActivityKt, msg)

                    binding.layNoInternet.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                }
            }
            return true
        }

        /**
         * Same routing as the string overload, with the URL taken from the request; a dialled help
         * line also logs an analytics event.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {

            val url = request?.url
            Logger.d("URL is $url")
            if (Utils.isNetworkAvailable(this@DeleteUserLandingActivityKt)) {
                when {
                    url.toString().startsWith("mailto:") -> startActivity(Intent(Intent.ACTION_SENDTO, url))
                    url.toString().startsWith("tel:") -> {
                        startActivity(Intent(Intent.ACTION_DIAL, url))

                        // The dialer is already started, so a failure here only prints a stack
                        // trace and does not stop the call.
                        try {
                            //firebase event
                            FirebaseHelper.getInstance(this@DeleteUserLandingActivityKt)
                                .logEvent("web_view_call_help_line")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    url.toString().contains("medium://") -> {

                    }
                    else -> {
                        loadUrl(view, url.toString())

                    }
                }
            } else {
                val msg = getString(com.norvirex.norvirex.R.string.alert_no_internet_found)
                showBottomErrorBar(this@DeleteUserLandingActivityKt, msg)

                binding.layNoInternet.visibility = View.VISIBLE
                binding.webView.visibility = View.GONE
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

            // The progress bar shows from each page start until onPageFinished hides it.
            binding.progressBar.setVisibility(View.VISIBLE)

            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {

            binding.progressBar.setVisibility(View.GONE)
            Logger.d("URL is finish $url")
            super.onPageFinished(view, url)
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            Logger.d("WEB VIEW onCreateWindow")
            // Only logs; window creation is left to the base class.
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            Logger.d("WEB VIEW onJsAlert$message")
            // Confirming lets the page script resume, and returning true means no native dialog is
            // shown.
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
            // Every prompt is cancelled without a dialog, so the page's prompt() call receives
            // null.
            result.cancel()
            return true
        }
    }


    /**
     * Both arguments must be non-null; the !! operators throw NullPointerException otherwise.
     * Showing the view here reverses what the offline branches hide.
     */
    fun loadUrl(view: WebView?, url: String?) {
        binding.layNoInternet.visibility = View.GONE
        view!!.visibility = View.VISIBLE
        view.loadUrl(url!!)
    }

    /**
     * Results other than RESULT_OK are ignored; OK results for other request codes go to the
     * WebView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_FORM -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                else -> {
                    binding.webView.onActivityResult(requestCode, resultCode, intent)
                }
            }
        }

    }

    override fun onExternalPageRequest(url: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {

    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        // A URL starting with "blob" is handed to getBase64StringFromBlobUrl and the returned
        // string is loaded into the WebView; other URLs go to handleDownload, and the toast
        // appears only when it returns true.
        if (url!!.startsWith("blob")) {
            binding.webView.loadUrl(JavaScriptInterface.getBase64StringFromBlobUrl(url))
        } else {
            if (AdvancedWebView.handleDownload(this, url, suggestedFilename)) {
                // download successfully handled
                Utils.showToast(this, "Download Started", 2, true)
            }
        }
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {

    }

    /**
     * The custom theme is set before inflating so the views pick it up, and binding must be
     * assigned before initControls and bindWidgetEventHandler, since reading the lateinit field
     * earlier throws.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityDeleteAccountLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        initControls()
        bindWidgetEventHandler()
        val url =
            GlobalConstant.BASE_URL + "/static-content/delete-user-consent"
        loadUrl(binding.webView, url)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Home leaves with a slide animation; the language item switches the guide language and
     * retitles itself with the localized "hindi" string. Both cases still fall through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Utils.finishActivitySlide(this)
            }
            com.norvirex.norvirex.R.id.action_lang -> {
                Utils.setAppGuideLanguage(this)
                item.title = Utils.getLocaleString(this, com.norvirex.norvirex.R.string.hindi)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Replaces the default back handling with a finish that uses the bottom animation; Cancel
     * reaches this too.
     */
    override fun onBackPressed() {
        Utils.finishActivityBottom(this)

    }

    /**
     * The hardware back key first walks the WebView's history; only with no history left does it
     * fall to default handling and leave the screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

}
