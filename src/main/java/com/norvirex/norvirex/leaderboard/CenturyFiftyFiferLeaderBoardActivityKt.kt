/*
 * Shows a daily top performers leaderboard with two tabs, tennis ball and leather ball, each a
 * DailyTopPerformersFragmentKt. onCreate reads the launch extras and then requests help text from
 * the API. Only a successful, parsed response calls setPager, so the help model is set before any
 * fragment receives data. initFragment looks up fragments from the adapter lazily, first after a
 * delay and then on each tab selection. The info menu item shows the help text in a dialog, and
 * sharing captures a bitmap from the current tab's fragment.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Listens to its own tab layout and implements InsightsFilter, whose onApplyFilter callback
 * changes the language and shows the help again.
 */
class CenturyFiftyFiferLeaderBoardActivityKt :  BaseActivity(), TabLayout.OnTabSelectedListener,
    InsightsFilter {
    private lateinit var binding: ActivityTeamSelectionBinding
    private val RC_FILTER = 501
    private var isQuiz = true
    private  var adapter: CommonPagerAdapter? = null
    /**
     * The leatherBall and tennisBall fields stay null until initFragment resolves them from the
     * adapter, and a non-null value stops setBadgesData from running twice.
     */
    private var leatherBall: DailyTopPerformersFragmentKt? = null
    private var tennisBall: DailyTopPerformersFragmentKt? = null
    private var linkText: String? = null
    private var selectedDate: String? = null
    private var selectedOver: String? = null
    private var storyHome: StoryHome? = null
    /**
     * Parsed from the help text response and null until then; showInfo does nothing while it is
     * null.
     */
    internal var dailyTopPerformersHelpModel: DailyTopPerformersHelpModel? = null

    /**
     * Tab index to open at start, taken from the "position" extra and 0 when that extra is absent.
     */
    private var position = 0

    var showFilter = true

    /**
     * All extras are read only when "extra_init_date" is present. storyHome is set only here, and
     * getDailyTopPerformersHelpText needs it non-null.
     */
    private fun initPageControls() {
        if (intent.hasExtra("extra_init_date")) {
            val extras = intent.extras
            selectedDate = extras?.getString("extra_init_date")
            selectedOver = extras?.getString("overs")
            position = extras?.getInt("position") ?: 0
            storyHome = extras?.getParcelable<StoryHome>("extra_story")
        }
    }

    /**
     * Index 0 maps to the tennis fragment and 1 to the leather fragment; any other index does
     * nothing. adapter!! means setPager must have run first.
     */
    private fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (tennisBall == null) {
                    tennisBall =
                        adapter!!.getFragment(position) as DailyTopPerformersFragmentKt?
                    tennisBall?.setBadgesData(
                        "TENNIS",
                        selectedDate,
                        storyHome,
                        dailyTopPerformersHelpModel
                    )
                }
            }
            1 -> {
                if (leatherBall == null) {
                    leatherBall =
                        adapter!!.getFragment(position) as DailyTopPerformersFragmentKt?
                    leatherBall?.setBadgesData(
                        "LEATHER",
                        selectedDate,
                        storyHome,
                        dailyTopPerformersHelpModel
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_share -> {
                linkText = "https://sports-app.example/daily-top-performers"
                linkText = linkText?.replace(" ", "-")
                shareView()
            }
            R.id.action_info -> {
                showInfo()
            }
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * Chooses the fragment by pager.currentItem. If that page's fragment is not resolved yet, or
     * it returns no bitmap, nothing is shared. Any exception is only printed.
     */
    private fun shareBitmap() {
        try {
            var bitmap: Bitmap? = null
            var dateTile: String? = ""
            val tennisFragment = tennisBall
            if (binding.pager.currentItem == 0 && tennisFragment != null) {
                bitmap = tennisBall?.getShareBitmap()
                dateTile = tennisBall?.selectedDate
            } else if (binding.pager.currentItem == 1 && leatherBall != null) {
                bitmap = leatherBall?.getShareBitmap()
                dateTile = leatherBall?.selectedDate
            }
            if (bitmap != null) {
                // Fills the share string with the fragment's selectedDate and the linkText set
                // just before this call.
                val message = getString(R.string.share_daily_top_performers, dateTile, linkText)
                Handler().postDelayed({
                    Utils.startShare(
                        this,
                        bitmap,
                        "image/*",
                        "Share Via",
                        message,
                        true,
                        getString(R.string.title_daily_top_performers),
                        getString(R.string.title_daily_top_performers)
                    )
                }, 200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun showInfo() {
        if (dailyTopPerformersHelpModel == null) return
        val title = dailyTopPerformersHelpModel?.title
        // Joins both help texts with two HTML line breaks and treats a null part as empty, so "A"
        // and null give "A<br><br>".
        val desc = (dailyTopPerformersHelpModel?.helpText1 ?: "") + "<br><br>" + (dailyTopPerformersHelpModel?.helpText2 ?: "")
        Utils.showAlertNew(
            this,
            title,
            desc,
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            false
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the layout is inflated.
        setCustomThemeNoActionBar()

        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.leaderboard)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        initPageControls()
        // The pager is built in this request's callback, not here.
        getDailyTopPerformersHelpText()
    }

    fun setPager() {
        binding.layoutNoInternet.root.visibility = View.GONE

        // The page count passed in is the tab layout's tab count at this moment.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayout.tabCount)

        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // These locals shadow the fields, which stay null until initFragment fetches the fragments
        // back from the adapter.
        val tennisBall = DailyTopPerformersFragmentKt()
        adapter!!.addFragment(tennisBall, getString(R.string.tennis_ball))
        val leatherBall = DailyTopPerformersFragmentKt()
        adapter!!.addFragment(leatherBall, getString(R.string.leather_ball))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Equals the page count (2 here), so the adapter keeps both pages.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)


        // After 500 ms, resolves the fragment for the requested position and shows it. A
        // "position" extra of 1 opens the leather ball tab.
        Handler().postDelayed({
            initFragment(position)
            binding.pager.currentItem = position
        }, 500)
    }

    /**
     * Keeps the pager in sync and resolves the fragment on first visit. showFilter is true only on
     * the tennis tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()

        showFilter = tab.position == 0
        invalidateOptionsMenu()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * typeId must not be null because of the !! operator.
     */
    override fun onApplyFilter(typeId: Int?, selectedValue: String?) {
        Utils.setMultiLang(this, typeId!!)
        showInfo()
    }

    /**
     * Always returns RESULT_OK to the caller before the slide-out finish.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)

        // The share item is hidden, so this menu shows only the info item besides Up.
        menu.findItem(R.id.action_share).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    fun getDailyTopPerformersHelpText() {
        // The progress dialog is hidden first in the callback, for both errors and success.
        val progressDialog = Utils.showProgress(this@CenturyFiftyFiferLeaderBoardActivityKt, true)

        var call = NorviRex.apiClient.getDailyTopPerformersAwardHelpText(
            Utils.udid(this@CenturyFiftyFiferLeaderBoardActivityKt), NorviRex.getApp().accessToken, -1, storyHome!!.typeCode)

        ApiCallManager.enqueue(
            "getDailyTopPerformersHelpText", call, object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    // On error the method shows a bottom bar and returns, so setPager never runs
                    // and no tabs are built.
                    if (error != null) {

                        Logger.d("err $error")
                        val message = error.message

                        showBottomErrorBar(message)
                        return
                    }
                    try {

                        val jsonObjResponse = response!!.jsonObject
                        Logger.d("getDailyTopPerformersHelpText: $jsonObjResponse")

                        val gson = Gson()
                        // Gson maps the whole response object onto the help model, and only a
                        // JSONException is caught here.
                        dailyTopPerformersHelpModel = gson.fromJson(
                            jsonObjResponse.toString(),
                            DailyTopPerformersHelpModel::class.java
                        )
                        // Replaces the leaderboard title set in onCreate with the help model's
                        // title, which may be null.
                        title = dailyTopPerformersHelpModel?.title
                        setPager()

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }
        )
    }

    override fun onDestroy() {
        // Uses the same tag that was passed to enqueue.
        ApiCallManager.cancelCall("getDailyTopPerformersHelpText")

        super.onDestroy()
    }

}
