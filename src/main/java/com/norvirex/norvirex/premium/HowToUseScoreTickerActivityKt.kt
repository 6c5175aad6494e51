/*
 * Explains and sets up a score ticker for one match. On creation the screen reads the match id,
 * theme and two flags from the launching intent, asks the server for setup data, and fills the
 * embed-link, admin-link and stream-link sections from the JSON reply. Click handlers copy or
 * share the embed link, copy the admin link, save a YouTube or Facebook stream URL, and start
 * ticker streaming after a confirmation dialog. The fields set by initData are sent with every
 * later request, so they must be filled before the first request runs. Each request shows a
 * progress dialog that its callback hides.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomErrorBarWithAction
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityHowToUseScoreTickerBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import org.json.JSONException

class HowToUseScoreTickerActivityKt : BaseActivity() {

    /**
     * Assigned in onCreate before any click handler or network callback can read it.
     */
    lateinit var binding:  ActivityHowToUseScoreTickerBinding
    /**
     * Holds the progress dialog of the setup-data request so its callback can hide it. The
     * save-URL and start-streaming requests keep their own local dialog instead.
     */
    internal var dialog: Dialog? = null

    /**
     * The defaults stay in place when the intent lacks the matching extra, and they are then sent
     * to the server as they are.
     */
    var matchId = -1
    var shareText: String? = null
    /**
     * If the tickerTheme extra exists but getString yields null, toString turns it into the text
     * "null", not "-1".
     */
    var themeType = "-1"
    /**
     * A value of 3 makes the Start button return RESULT_OK to the caller instead of starting
     * streaming. The value is also sent with the setup-data request.
     */
    var afterSelectionScreenFlag = 0
    /**
     * Sent as is_after_purchase_plan in the start-streaming request.
     */
    var isAfterPurchasePlan = 0

    /**
     * Finishes without calling setResult, so the caller receives the platform default result,
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated, which is the order the platform needs if this
        // applies a theme to the views.
        setCustomTheme()
        binding = ActivityHowToUseScoreTickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.how_to_user_score_ticker)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // initData must run first, because the setup request and the click handlers read the
        // fields it fills from the intent.
        initData()
        getHowToUseTickerData()
        bindWidgetEventHandler()
    }

    /**
     * Each extra is read only when present. For example, an intent without match_id leaves matchId
     * at -1.
     */
    private fun initData() {
        if (intent.hasExtra("tickerTheme")) {
            themeType = intent.extras?.getString("tickerTheme").toString()
        }
        if (intent.hasExtra("match_id")) {
            matchId = intent.extras!!.getInt("match_id", -1)
        }
        if (intent.hasExtra("afterSelectionScreenFlag")) {
            afterSelectionScreenFlag = intent.extras!!.getInt("afterSelectionScreenFlag", 0)
        }
        if (intent.hasExtra("afterPaymentScreen")) {
            isAfterPurchasePlan = intent.extras!!.getInt("afterPaymentScreen", 0)
        }
    }

    private fun bindWidgetEventHandler() {


        // Copies the displayed embed link to the clipboard. Any exception is swallowed, so a
        // failed copy shows no message.
        binding.tvEmbedCopy.setOnClickListener{
            try {
                val cm= getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val cd = ClipData.newPlainText("Copied", binding.tvEmbedLink.text.toString())
                cm.setPrimaryClip(cd)
                showBottomSuccessBar(this@HowToUseScoreTickerActivityKt, "","Copied")
            } catch (e:Exception) {
            }
        }

        // Tapping the admin link copies its own text; it is not opened.
        binding.tvAdminLink.setOnClickListener {
            try {
                val cm= getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val cd = ClipData.newPlainText("Copied", binding.tvAdminLink.text.toString())
                cm.setPrimaryClip(cd)
                showBottomSuccessBar(this@HowToUseScoreTickerActivityKt, "","Copied")
            } catch (e:Exception) {
            }
        }
        // Opens the share sheet with the embed link as plain text and no bitmap. The arguments are
        // set before show so the fragment can read them when it is created.
        binding.btnEmbedShare.setOnClickListener {

            shareText = binding.tvEmbedLink.text.toString()


            val shareFeedBottomSheetFragment = ShareBottomSheetFragment.newInstance(null as Bitmap?)
            val fb = Bundle()
            fb.putString("extra_share_type", "text/plain")
            fb.putString("dialog_title", "Share via")
            fb.putString("extra_share_text", shareText)
            fb.putBoolean("extra_is_share", true)
            fb.putString("extra_share_content_type", "Player Scan Tag")
            fb.putString("extra_share_content_name", "")
            shareFeedBottomSheetFragment.arguments = fb
            shareFeedBottomSheetFragment.show(supportFragmentManager, shareFeedBottomSheetFragment.tag)
        }

        // The link is saved only if Utils.isValidUrl accepts it. The same error text is shown
        // whichever radio button is checked.
        binding.btnAdd.setOnClickListener {
            if (Utils.isValidUrl(binding.edtYoutubeLink.text.toString()))
            {
                setMatchSocialMediaStreamingURL()
            }else{
                showBottomErrorBar(this, getString(R.string.enter_valid_youtube_link))
            }
        }

        // A flag of 3 returns RESULT_OK and closes the screen. Otherwise a confirmation dialog
        // appears, and only a click whose view id is btnAction starts streaming.
        binding.btnStartStreaming.setOnClickListener {
            if(afterSelectionScreenFlag == 3) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                val onConfirmationListener: View.OnClickListener = View.OnClickListener { view ->
                    if (view.id == R.id.btnAction) {
                        startTickerStreaming()
                    }
                }

                Utils.showAlertNew(
                    this@HowToUseScoreTickerActivityKt,
                    getString(R.string.link_score_ticker),
                    getString(R.string.ticket_map_warning),
                    "",
                    false,
                    3,
                    getString(R.string.yes_lets_do_it),
                    getString(R.string.no_take_me_back),
                    onConfirmationListener,
                    false
                )
            }
        }

        // Switches the icon and hint of the single link field between YouTube and Facebook. The
        // checked button also decides url_type when the link is saved.
        binding.rgYoutubeFb.setOnCheckedChangeListener { group, checkedId ->
            if(checkedId == R.id.rbYoutube){
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_youtube_red,0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.youtube_hint_text)
            }else{
                binding.edtYoutubeLink.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_facebook_blue,0, 0, 0)
                binding.edtYoutubeLink.setHint(R.string.facebook_hint_text)
            }
        }
    }

    /**
     * Sends the device id, access token, matchId, themeType and afterSelectionScreenFlag. The
     * reply drives the button texts and the three optional sections.
     */
    fun getHowToUseTickerData() {


        val call = NorviRex.apiClient.getHowToUseTickerData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            themeType,
            afterSelectionScreenFlag
        )
        // The dialog is kept in the field, not a local, because the callback below hides it.
        dialog = Utils.showProgress(this@HowToUseScoreTickerActivityKt, true)
        ApiCallManager.enqueue("get-power-pramote-data", call,object : CallbackAdapter() {
            override fun onApiResponse(errResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)

                when {
                    // On error only the message bar appears, and every label keeps its layout
                    // text.
                    errResponse != null -> {
                        Logger.d("err $errResponse")
                        showBottomErrorBar(this@HowToUseScoreTickerActivityKt, errResponse.getMessage())
                        Utils.hideProgress(dialog)
                    }
                    else -> {

                        Logger.d(response)
                        if (response != null) {
                            val json = response!!.jsonObject
                            val embedLink = json.optJSONObject("embed_link_section")
                            // optString returns an empty string for a missing key, so absent keys
                            // blank these labels rather than failing.
                            binding.btnStartStreaming.setText(json.optString("button_text"))
                            binding.tvAddYouTubeLinkNote.setText(json.optString("note"))

                            // Each section is filled only when its object is present; a missing
                            // section leaves its views unchanged.
                            if (embedLink != null) {
                                binding.tvEmbedDescription.setText(Html.fromHtml(embedLink.optString("title")));
                                binding.tvEmbedLink.setText(embedLink.optString("url"))
                                binding.tvEmbedCopy.setText(embedLink.optString("primary_button_text"))
                                binding.btnEmbedShare.setText(embedLink.optString("secondary_button_text"))
                            }

                            val adminLink = json.optJSONObject("admin_section")
                            if (adminLink != null) {
                                binding.tvAdminDescription.setText(Html.fromHtml(adminLink.optString("title")));
                                binding.tvAdminLink.setText(adminLink.optString("url"))
                                // OR-ing the underline flag into the existing paint flags keeps
                                // the flags already set on the view.
                                binding.tvAdminLink.paintFlags =
                                    binding.tvAdminLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }

                            val youTubeLink = json.optJSONObject("youtube_link_section")
                            if (youTubeLink != null) {
                                binding.tvAddYouTubeLinkDescription.setText(Html.fromHtml(youTubeLink.optString("description")));
                                binding.btnAdd.text = youTubeLink.optString("primary_button_text")
                                binding.edtYoutubeLink.setText(youTubeLink.optString("url"))
                                // A value of 1 selects YouTube. Any other value selects Facebook,
                                // including a missing key, which optInt reads as 0. Checking a
                                // button fires the listener set in bindWidgetEventHandler, so the
                                // icon and hint follow.
                                if(youTubeLink.optInt("is_youtube_url") == 1){
                                    binding.rbYoutube.isChecked = true
                                }else{
                                    binding.rbFacebook.isChecked = true
                                }
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * Inflates the shared menu but hides both its share and language items on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_hindi, menu)
        val menuShare = menu.findItem(R.id.action_share)
        val menuLang = menu.findItem(R.id.action_lang)
        menuShare.isVisible = false
        menuLang.isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // The toolbar Up arrow closes the screen, like Back.
            android.R.id.home -> {
                finish()
                return true
            }
            // The share item is consumed without any action; it is hidden anyway.
            R.id.action_share -> {
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds a Gson body with match_id, url_type and url. For example, with YouTube checked the
     * body holds url_type "youtube"; with Facebook checked it holds "facebook".
     */
    fun setMatchSocialMediaStreamingURL() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", matchId)
        jsonObject.addProperty("url_type", if(binding.rbYoutube.isChecked) "youtube" else "facebook")
        jsonObject.addProperty("url", binding.edtYoutubeLink.text.toString() )
        Logger.d("jsonObject $jsonObject")
        val callApiApiEndScoring = NorviRex.apiClient.setMatchSocialMediaStreamingURL(Utils.udid(this@HowToUseScoreTickerActivityKt), NorviRex.getApp().accessToken, jsonObject)
        val dialog = Utils.showProgress(this@HowToUseScoreTickerActivityKt, true)

        ApiCallManager.enqueue("setMatchSocialMediaStreamingURL", callApiApiEndScoring, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?,response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error the method returns early after showing the server message, so no
                // success bar appears.
                if (errorResponse != null) {
                    showBottomErrorBar(this@HowToUseScoreTickerActivityKt, errorResponse.message)
                    Logger.d(" setMatchSocialMediaStreamingURLerr $errorResponse")
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("setMatchSocialMediaStreamingURL$response")
                // Shows the server's message field. If the response were null, the safe call
                // yields null and toString shows the text "null".
                try {
                    showBottomSuccessBar(this@HowToUseScoreTickerActivityKt, jsonObject?.optString("message").toString());
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }

        })
    }


    internal lateinit var shareView: View




    /**
     * Sends matchId (camel case, unlike match_id in the save-URL body), is_after_purchase_plan and
     * theme_type, all taken from the intent extras.
     */
    fun startTickerStreaming() {

        val jsonObject = JsonObject()
        jsonObject.addProperty("matchId", matchId)
        jsonObject.addProperty("is_after_purchase_plan", isAfterPurchasePlan)
        jsonObject.addProperty("theme_type", themeType)
        val callApiApiEndScoring = NorviRex.apiClient.startTickerStreaming(Utils.udid(this@HowToUseScoreTickerActivityKt), NorviRex.getApp().accessToken, jsonObject)
        val dialog = Utils.showProgress(this@HowToUseScoreTickerActivityKt, true)

        ApiCallManager.enqueue("updateYoutubeVideoWithMatch", callApiApiEndScoring, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?,response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // Failures use a bar with an OK action, so the message stays until the user
                // acknowledges it.
                if (errorResponse != null) {
                    showBottomErrorBarWithAction(this@HowToUseScoreTickerActivityKt, errorResponse.message, getString(R.string.btn_ok))
                    Logger.d(" updateYoutubeVideoWithMatcherr $errorResponse")
                    return
                }
                Logger.d("updateYoutubeVideoWithMatch$response")
                try {
                    // When OK is pressed, the copy button shakes to draw attention to the embed
                    // link. The Start button is then hidden so streaming cannot be started again
                    // from this screen.
                    val onConfirmationListener: View.OnClickListener =  View.OnClickListener {
                        if(it.id == R.id.btnAction){
                            binding.tvEmbedCopy.animationXAttention("ATTENTION_SHAKE", 500L)
                            binding.btnStartStreaming.gone()
                        }
                    }
                    // Dialog type 2 with only an OK label; the empty title and second label leave
                    // those parts blank.
                    Utils.showAlertNew(
                        this@HowToUseScoreTickerActivityKt,
                        "",
                        getString(R.string.ticker_start_streaming_success_msg),
                        "",
                        false,
                        2,
                        getString(R.string.btn_ok),
                        "",
                        onConfirmationListener,
                        false
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })
    }

}
