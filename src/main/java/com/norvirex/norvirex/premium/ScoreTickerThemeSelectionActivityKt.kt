/*
 * Lets the user pick a score ticker theme for a match before moving on to the how-to screen. On
 * creation, initControl reads the match id from the launching intent and requests theme data under
 * a named API call, which onStop cancels. The response sets the note text, fills
 * streamingOptionList and builds the adapter once with the first theme preselected. Tapping a row
 * moves the adapter's selection. The Next button forwards the original extras plus the chosen
 * theme's type and waits for a result, which it hands back to its own caller.
 */
package com.norvirex.norvirex.premium

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMarketPostPlansBinding
import com.norvirex.norvirex.model.LiveStreamOptionSelectionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

class ScoreTickerThemeSelectionActivityKt : BaseActivity() {
    private lateinit var binding: ActivityMarketPostPlansBinding
    var dialog: Dialog? = null
    var tickerThemeSelectionAdapterKt: TickerThemeSelectionAdapterKt? = null
    /**
     * Request code for the next screen; onActivityResult only relays results that carry this code.
     */
    val REQUEST_START_STREAMING = 4
    /**
     * Stays -1 when the intent has no "match_id", and is still sent in the theme request in that
     * case.
     */
    private var matchId: Int = -1
    /**
     * Replaced wholesale by each parsed response; the adapter is built over the list from the
     * first response that contains theme data.
     */
    private var streamingOptionList: ArrayList<LiveStreamOptionSelectionModel>? = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMarketPostPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        initControl()
        bindWidgetEventHandler()
    }


    private fun bindWidgetEventHandler() {
        binding.btnNext.setOnClickListener {
            // Nothing happens until the adapter exists and its selectedIndex is at least 0. The
            // first response sets it to 0, so Next works as soon as data loads.
            tickerThemeSelectionAdapterKt?.selectedIndex?.let { it1 ->
                if (it1 > -1) {
                    val intent =
                        Intent(this@ScoreTickerThemeSelectionActivityKt, HowToUseScoreTickerActivityKt::class.java)

                    // Forward the launching extras along with the chosen theme
                    val extras = this@ScoreTickerThemeSelectionActivityKt.intent.extras
                    // The launching extras are copied first so match_id and any other values reach
                    // the next screen. tickerTheme is added afterwards, so it replaces an incoming
                    // extra with the same key.
                    extras?.let {
                        intent.putExtras(it)
                    }

                    intent.putExtra(
                        "tickerTheme",
                        streamingOptionList?.get(tickerThemeSelectionAdapterKt!!.selectedIndex)?.type
                    )

                    startActivityForResult(intent, REQUEST_START_STREAMING)
                    Utils.activityChangeAnimationSlide(this@ScoreTickerThemeSelectionActivityKt, true)
                }
            }
        }
        // Row taps are caught on the RecyclerView itself, and the position is passed to the
        // adapter's onItemSelect.
        binding.rvPostPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                tickerThemeSelectionAdapterKt?.onItemSelect(position)
            }
        })
    }

    private fun getLiveStreamingOptionsData() {
        dialog = Utils.showProgress(this@ScoreTickerThemeSelectionActivityKt, true)
        ApiCallManager.enqueue(
            "getLiveStreamingOptionsData",
            NorviRex.apiClient.getTicketStreamingThemeData(
                Utils.udid(this@ScoreTickerThemeSelectionActivityKt),
                NorviRex.getApp().accessToken,
                matchId
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, callApiResult: BaseResponse?) {
                    // Both branches hide the progress dialog first, so it closes on an error as
                    // well as on a success.
                    if (error != null) {
                        Utils.hideProgress(dialog)
                        Logger.d("err $error")
                        showBottomErrorBar(this@ScoreTickerThemeSelectionActivityKt, error.message)
                        return
                    } else {
                        Utils.hideProgress(dialog)
                        val json = callApiResult!!.getJsonObject()

                        Logger.d("getLiveStreamingOptionsData $json")
                        try {
                            // If "theme_data" is missing, the list and adapter stay as they were.
                            // The note text is set either way.
                            var jsonArray = json.optJSONArray("theme_data")
                            binding.tvNote.text = json.optString("note")

                            if (jsonArray != null) {
                                val userListType = object : TypeToken<ArrayList<LiveStreamOptionSelectionModel>>() {}.type
                                streamingOptionList =
                                    Gson().fromJson<ArrayList<LiveStreamOptionSelectionModel>>(
                                        jsonArray.toString(),
                                        userListType
                                    ) as ArrayList<LiveStreamOptionSelectionModel>
                                // The adapter is created only once, with the first theme
                                // preselected. Later responses do not rebuild it or reset the
                                // selection.
                                if (tickerThemeSelectionAdapterKt == null) {
                                    tickerThemeSelectionAdapterKt =
                                        TickerThemeSelectionAdapterKt(R.layout.raw_mobile_ticker_theme_selection, streamingOptionList!!)
                                    tickerThemeSelectionAdapterKt?.selectedIndex = 0
                                    binding.rvPostPlans.adapter = tickerThemeSelectionAdapterKt
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    private fun initControl() {

        binding.rvPostPlans.layoutManager =
            LinearLayoutManager(this@ScoreTickerThemeSelectionActivityKt, LinearLayoutManager.VERTICAL, false)
        binding.btnCancel.visibility = View.GONE

        if (intent != null && intent.hasExtra("match_id")) {
            val extras = intent.extras
            matchId = extras!!.getInt("match_id", -1)
        }

        title = getString(R.string.select_ticker_theme_title)

        // The request starts last, after the layout manager and matchId are in place, because the
        // request sends matchId.
        getLiveStreamingOptionsData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the how-to screen closes this screen and passes that screen's
        // data back to the caller. Any other result leaves the user here to choose again.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_START_STREAMING) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Replaces the default back handling with the slide finish from Utils.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        return super.onCreateOptionsMenu(menu)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        when (item.itemId) {
            // The Up button goes through onBackPressed, so it uses the same slide finish as Back.
            android.R.id.home -> {
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the call enqueued under the same name in getLiveStreamingOptionsData. The
        // request is only started from onCreate, so it is not sent again when the screen becomes
        // visible again.
        ApiCallManager.cancelCall("getLiveStreamingOptionsData")
    }

}
