/*
 * Lets the user pick a mobile live-streaming theme and hands it back to the screen that opened
 * this one. On create it reads an optional match id from the launching intent, then requests the
 * theme list from the API. It parses the JSON array with Gson into streamingOptionList and builds
 * the adapter once, preselecting the first row. Row taps move the adapter's selection, and Next
 * looks up the selected index in the same list, logs an analytics event and finishes with
 * RESULT_OK. Stopping cancels the pending call by its tag, and restarting refetches only while no
 * adapter exists.
 */
package com.norvirex.norvirex.premium

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityLiveStreamingThemeSelectionBinding
import com.norvirex.norvirex.model.MobileStreamTheme
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.lang.reflect.Type
import org.json.JSONException

class LiveStreamingThemeSelectionActivityKt : BaseActivity() {

    lateinit var binding: ActivityLiveStreamingThemeSelectionBinding
    var dialog: Dialog? = null
    var mobileStreamThemeSelectionAdapterKt: MobileStreamThemeSelectionAdapterKt? = null

    /**
     * Only compared in onActivityResult, where a matching successful result is passed straight
     * through to this screen's caller.
     */
    private val REQUEST_START_STREAMING = 4
    /**
     * Stays -1 when the launching intent has no "match_id" extra, and is then logged as the string
     * "-1".
     */
    private var matchId = -1
    /**
     * The adapter receives this same list instance, so the adapter's selected index is used
     * directly as an index into it.
     */
    var streamingOptionList: ArrayList<MobileStreamTheme>? = ArrayList<MobileStreamTheme>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityLiveStreamingThemeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        initControl()

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // A null adapter means the themes have not loaded yet; it maps to -1, so pressing Next
            // before then does nothing.
            if ((mobileStreamThemeSelectionAdapterKt?.getSelectedIndex() ?: -1) > -1) {

                val streamingOption: MobileStreamTheme? = if (streamingOptionList != null) {
                    streamingOptionList!![mobileStreamThemeSelectionAdapterKt!!.getSelectedIndex()]
                } else null

                // Analytics errors are caught here so that a logging failure cannot stop the
                // result from being returned.
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "ch_live_stream_theme_selection",
                        "theme_name",
                        streamingOption?.name,
                        "match_id",
                        matchId.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val resultIntent = Intent()
                // The incoming extras, such as match_id, are copied into the result so the caller
                // gets them back alongside the chosen theme.
                if (intent != null && intent.extras != null)
                    resultIntent.putExtras(intent.extras!!)
                resultIntent.putExtra("extra_mobile_stream_theme", streamingOption)

                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }

        // Tapping a row only moves the adapter's selection; nothing is returned until Next is
        // pressed.
        binding.recycleThemes.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                mobileStreamThemeSelectionAdapterKt?.onItemSelect(position)
            }
        })
    }

    private fun initControl() {
        binding.recycleThemes.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)


        if (intent != null && intent.hasExtra("match_id")) {
            matchId = intent.extras!!.getInt("match_id", -1)
        }

        title = getString(R.string.choose_your_theme)

        getMobileLiveStreamingOptionsData()
    }

    fun getMobileLiveStreamingOptionsData() {
        // Kept in a field so that onStop can hide the dialog if the call is still pending.
        dialog = Utils.showProgress(this, true)
        // This tag must match the one passed to cancelCall in onStop, or the request cannot be
        // cancelled.
        ApiCallManager.enqueue(
            "getMobileLiveStreamingOptionsData",
            NorviRex.apiClient.getMobileTicketStreamingThemeData(
                Utils.udid(this), NorviRex.getApp().accessToken,
                0, "-1"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        // The progress dialog is hidden on both the error and success branches
                        // before anything else runs.
                        Utils.hideProgress(dialog)
                        Logger.d("err $err")
                        showBottomErrorBar(this@LiveStreamingThemeSelectionActivityKt, err.message)
                    } else {
                        Utils.hideProgress(dialog)
                        val responseObject = response!!.getJsonArray()
                        Logger.d("getMobileLiveStreamingOptionsData $responseObject");
                        try {
                            if (responseObject != null) {
                                val gson = Gson()
                                // A TypeToken keeps the generic element type, which Gson needs to
                                // build MobileStreamTheme items rather than plain maps.
                                val type: Type = object : TypeToken<ArrayList<MobileStreamTheme?>?>() {}.type
                                streamingOptionList = gson.fromJson<Any>(
                                    responseObject.toString(),
                                    type
                                ) as ArrayList<MobileStreamTheme>
                                // The adapter is built only after the first successful parse, and
                                // row 0 is preselected so Next works without a tap.
                                if (mobileStreamThemeSelectionAdapterKt == null) {
                                    mobileStreamThemeSelectionAdapterKt =
                                        MobileStreamThemeSelectionAdapterKt(
                                            R.layout.raw_mobile_ticker_theme_selection,
                                            streamingOptionList!!
                                        )
                                    binding.recycleThemes.adapter = mobileStreamThemeSelectionAdapterKt

                                    mobileStreamThemeSelectionAdapterKt?.onItemSelect(0)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from any other request code, or results that are not RESULT_OK, leave this
        // screen open.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_START_STREAMING)) {
            setResult(RESULT_OK, data)
            this@LiveStreamingThemeSelectionActivityKt.finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it leaves with the same slide exit
        // as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the callback from touching the views after the screen is stopped,
        // and the dialog is hidden either way.
        ApiCallManager.cancelCall("getMobileLiveStreamingOptionsData")
        Utils.hideProgress(dialog)
    }

    override fun onRestart() {
        super.onRestart()
        // If onStop cancelled the first load before the adapter existed, the data is fetched again
        // here.
        if (mobileStreamThemeSelectionAdapterKt == null) {
            getMobileLiveStreamingOptionsData()
        }
    }

    /**
     * No result is set on this path, so the caller receives Android's default cancelled result.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }
}
