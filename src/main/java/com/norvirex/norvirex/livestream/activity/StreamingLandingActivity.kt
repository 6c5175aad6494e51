/*
 * Shows a live-stream start screen with three destination tiles and a help panel filled from the
 * server. onCreate inflates the binding, sets up the toolbar, reads accessToken and udid from the
 * launch extras, wires the tile listeners, then requests the help section. Each tile saves a
 * channel number under "pref_key_channel_number" and opens the next activity with the same extras.
 * The help response sets the panel's texts and stores pdfUrl and helpVideoId; an error hides the
 * panel instead.
 */
package com.norvirex.norvirex.livestream.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityStreamingLandingBinding
import com.google.firebase.FirebaseApp
import com.orhanobut.logger.Logger
import org.json.JSONException

class StreamingLandingActivity : AppCompatActivity() {

    var accessToken: String? = null
    var uuid: String? = null
    /**
     * Filled from the "media" field of "watch_video" in the help response; stays empty until a
     * successful response arrives.
     */
    var helpVideoId = ""
    /**
     * Filled from the "media" field of "download_pdf" in the help response.
     */
    var pdfUrl = ""

    lateinit var binding: ActivityStreamingLandingBinding

    /**
     * Sends uuid and accessToken, so it must run after onCreate has read them from the extras.
     */
    private fun getHelpSectionDetail() {
        val getHelpSectionDetailCall =
            NorviRex.apiClient.getHelpSectionDetail(uuid, accessToken)
        ApiCallManager.enqueue(
            "get_help_section_detail",
            getHelpSectionDetailCall,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    if (err != null) {
                        Logger.d("get_help_section_detail err $err")
                        // On error the whole help panel is hidden rather than left with empty
                        // texts.
                        binding.layHelpSection.visibility = View.GONE
                        return
                    }

                    Logger.d("get_help_section_detail response $resp")
                    try {
                        // A null response returns here, leaving the panel's visibility as the
                        // layout set it.
                        val jsonObject = resp?.jsonObject ?: return
                        binding.tvHelpTitle.text = jsonObject.optString("main_title")
                        binding.tvHelpDetail.text = jsonObject.optString("description")
                        binding.btnDownloadPdf.text =
                            jsonObject.optJSONObject("download_pdf").optString("button_text")
                        pdfUrl =
                            jsonObject.optJSONObject("download_pdf").optString("media")
                        binding.btnHelpVideo.text =
                            jsonObject.optJSONObject("watch_video").optString("button_text")
                        helpVideoId =
                            jsonObject.optJSONObject("watch_video").optString("media")

                        // Made visible only after every text and URL has been assigned, so a
                        // partially filled panel is never shown.
                        binding.layHelpSection.visibility = View.VISIBLE

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun initWidgetControl() {

        binding.layChYt.setOnClickListener {
            // The tiles store different numbers, 0 here, 1 for layOwnYt and 2 for layFb, although
            // layChYt and layOwnYt open the same activity.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("pref_key_channel_number", 0)
            val nextIntent = Intent(this, StreamingLandingActivityV1::class.java)
            // Forwarding the incoming extras passes accessToken and udid on to the next screen.
            val bundle = getIntent().extras
            if (bundle != null) {
                nextIntent.putExtras(bundle)
            }
            startActivity(nextIntent)


        }

        binding.layFb.setOnClickListener {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("pref_key_channel_number", 2)

            val nextIntent = Intent(this, CreateStreamWithFBActivity::class.java)
            val bundle = getIntent().extras
            if (bundle != null) {
                nextIntent.putExtras(bundle)
            }
            startActivity(nextIntent)
        }

        binding.layOwnYt.setOnClickListener {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putInteger("pref_key_channel_number", 1)

            val nextIntent = Intent(this, StreamingLandingActivityV1::class.java)
            val bundle = getIntent().extras
            if (bundle != null) {
                nextIntent.putExtras(bundle)
            }
            startActivity(nextIntent)

        }

        binding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamingLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initializes the default FirebaseApp with the application context.
        FirebaseApp.initializeApp(applicationContext)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_live_streams)

        // The !! throws if the activity is started without extras; the "udid" extra is stored in
        // uuid.
        accessToken = intent.extras!!.getString("accessToken")
        uuid = intent.extras!!.getString("udid")

        // Listeners are wired before the network call, so the tiles work while the help section is
        // still loading.
        initWidgetControl()
        getHelpSectionDetail()
    }


}
