/*
 * Shows a terms-and-conditions page inside a dialog and reports the user's accept or cancel choice
 * to a listener. newInstance stores the landing data and submit flag both in fields and in the
 * arguments bundle, and onCreate reads the flag back from arguments. onViewCreated then configures
 * the web view and loads the terms URL with query parameters added. Page-load callbacks hide the
 * button bar while a page loads and show it one second after the page finishes. Either button
 * notifies the listener and then dismisses the dialog.
 */
package com.norvirex.norvirex.cricketstar

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AdvancedWebView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.DialogAcceptCricStarTermsBinding
import com.norvirex.norvirex.model.CricketStarLandingPageData
import com.orhanobut.logger.Logger

class CricketStarAcceptTermsFragmentKt : DialogFragment(), AdvancedWebView.Listener {

    private var cricketStarLandingPageData: CricketStarLandingPageData? = null
    private var isSubmitForm = false
    private var callback: ActionListener? = null
    private var binding: DialogAcceptCricStarTermsBinding? = null

    companion object {
        private const val ARG_TERMS_URL = "arg_terms_url"
        private const val ARG_SUBMIT_FORM = "arg_submit_form"

        fun newInstance(cricketStarLandingPageData: CricketStarLandingPageData?, isSubmitForm: Boolean): CricketStarAcceptTermsFragmentKt {
            val fragment = CricketStarAcceptTermsFragmentKt()
            fragment.arguments = Bundle()
            fragment.setCricketStarLandingPageData(cricketStarLandingPageData)
            fragment.setSubmitForm(isSubmitForm)
            return fragment
        }
    }

    fun setCricketStarLandingPageData(cricketStarLandingPageData: CricketStarLandingPageData?) {
        this.cricketStarLandingPageData = cricketStarLandingPageData
        // The URL goes into arguments because those survive fragment recreation while the field
        // does not; initData falls back to this value when the landing data is null.
        arguments?.putString(ARG_TERMS_URL, cricketStarLandingPageData?.termsConditionUrl)
    }

    fun setSubmitForm(isSubmitForm: Boolean) {
        this.isSubmitForm = isSubmitForm
        // Stored in arguments for the same reason; onCreate reads it back from there.
        arguments?.putBoolean(ARG_SUBMIT_FORM, isSubmitForm)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog window is cleared to transparent so that only the inflated layout's own
        // background is visible.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogAcceptCricStarTermsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; later page callbacks use safe calls
        // on it, so they then do nothing.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        // The argument wins when present; otherwise the current field value is kept as the
        // default.
        isSubmitForm = arguments?.getBoolean(ARG_SUBMIT_FORM, isSubmitForm) ?: isSubmitForm
        try {
            // The listener is looked up in this order: target fragment, then parent fragment, then
            // activity. The first non-null one must implement ActionListener, or the cast fails
            // and the exception is rethrown with its own message. If all three are null, callback
            // stays null and the buttons only dismiss.
            this.callback = if (targetFragment != null) targetFragment as ActionListener?
            else if (parentFragment != null) parentFragment as ActionListener?
            else activity as ActionListener?
        } catch (e: java.lang.ClassCastException) {
            throw java.lang.ClassCastException("Calling Fragment must implement InsightsFilter")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    fun bindWidgetEventHandler() {
        // accept terms
        binding?.btnAccept?.setOnClickListener {
            callback?.onAcceptTerms()
            dismiss()
        }

        // Cancel terms
        binding?.btnCancel?.setOnClickListener {
            callback?.onCancelTerms()
            dismiss()
        }
    }

    /**
     * Init data for the fragment and load terms using webview.
     */
    fun initData() {
        binding?.webView?.settings?.builtInZoomControls = true
        binding?.webView?.settings?.displayZoomControls = false
        binding?.webView?.isScrollbarFadingEnabled = true
        binding?.webView?.isVerticalScrollBarEnabled = false
        binding?.webView?.setListener(activity, this)

        Logger.d("URL  ${cricketStarLandingPageData?.termsConditionUrl}?isFinalSubmission=${if (isSubmitForm) 1 else 0}" + "&language=${Utils.getAppGuideLanguage(activity)}")
        (cricketStarLandingPageData?.termsConditionUrl ?: arguments?.getString(ARG_TERMS_URL))?.let { it + "?isFinalSubmission=${if (isSubmitForm) 1 else 0}"+"&language=${Utils.getAppGuideLanguage(activity)}" }?.let { binding?.webView?.loadUrl(it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state, where a plain commit would throw; any failure is only printed.
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    interface ActionListener {
        fun onAcceptTerms()

        fun onCancelTerms()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        if (isAdded) {
            // The accept and cancel buttons stay hidden while a page loads.
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.lnrBottom?.visibility = View.GONE
        }
    }

    override fun onPageFinished(url: String?) {
        // The button bar reappears one second after loading finishes. isAdded guards against the
        // fragment having been removed during that delay.
        Handler().postDelayed({
            if (isAdded) {
                binding?.progressBar?.visibility = View.GONE
                binding?.lnrBottom?.visibility = View.VISIBLE
            }
        }, 1000L)
    }

    /**
     * Load errors, download requests and external page requests are all ignored.
     */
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

    }

    override fun onExternalPageRequest(url: String?) {

    }

    inner class myWebClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            binding?.progressBar?.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Returning true stops the web view from loading the requested URL itself; here the URL is
         * only logged.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            val uri = Uri.parse(url)
            Logger.d("URL is $url")
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            //hide loading image
            binding?.progressBar?.visibility = View.GONE
            // Unlike the outer onPageFinished, this delayed task does not check isAdded before it
            // runs.
            Handler().postDelayed({ binding?.lnrBottom?.visibility = View.VISIBLE }, 1000L)
            Logger.d("URL is finish $url")
            super.onPageFinished(view, url)
        }
    }
}
