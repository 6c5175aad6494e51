/*
 * Shows a player's career wagon wheel, for batting or bowling, loaded from the API, along with a
 * grid of statements, a tappable legend of run types and an innings filter. onCreate inflates the
 * binding, initData copies the intent extras into fields and labels the screen, and
 * getPlayerWagonWheelData enqueues a tagged call whose callback parses the response into
 * wagonWheel and wagonWheelData before setStatements and setWagonWheelPlayerData render it. Legend
 * taps and filter dialog results both redraw through setWagonWheelData, which combines
 * selectedFilterWagonInning with a run code. onStop cancels the tagged call and, if it was still
 * in flight, sets reloadOnStart so that onStart fetches again. For users who meet the pay-wall
 * conditions, a one-segment stories bar acts as a timer, and its onComplete blurs the chart under
 * a lock overlay.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerWagonWheelBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView
import kotlinx.io.unsafe.constants.MixedStrings
import org.json.JSONException

class PlayerCareerWagonWheelActivityKt : BaseActivity(), InsightsFilter,
    StoriesProgressView.StoriesListener {

    /**
     * Count badge inside the filter menu item's action view; stays null until onCreateOptionsMenu
     * runs, so updateFilterCount does nothing before then.
     */
    private var txtViewCount: TextView? = null
    private var itemFilter: MenuItem? = null
    /**
     * 0 means all innings and 1 to 4 a single innings number; set by onApplyFilter and handed to
     * the filter dialog as the current choice.
     */
    private var selectedFilterWagonInning = 0

    private var playerId = 0
    /**
     * Overwritten in initData from the "ball_type" extra, which falls back to an empty string
     * rather than this default.
     */
    private var ballType = "TENNIS"
    private var playerName = ""
    private var wagonWheelFilterTypes: ArrayList<FilterModel>? = null
    /**
     * Whole parsed response; wagonWheelData holds its typeOfRunsGraphData list, the unfiltered
     * source for every redraw.
     */
    internal var wagonWheel: WagonWheelData? = null
    private var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    /**
     * True selects the batsman endpoint and the batting title, false the bowler endpoint and the
     * bowling title.
     */
    private var isBatsmanOrBowler = true

    internal var dialog: Dialog? = null
    /**
     * isLoading is true only while a call is in flight; reloadOnStart is set by onStop only when
     * it interrupts such a call.
     */
    private var isLoading = false
    private var reloadOnStart = false
    lateinit var binding: ActivityPlayerWagonWheelBinding
    /**
     * Extra query parameters forwarded unchanged to both wagon wheel endpoints.
     */
    private var queryMap: MutableMap<String, String> = mutableMapOf()

    private fun initData() {
        // Missing extras fall back to player id 0, an empty name and the batting view.
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        isBatsmanOrBowler = intent.extras?.getBoolean("isBatsman", true) ?: true
        val queryMapExtra = intent.getBundleExtra("extra_query_params")
        // Copies each key of the "extra_query_params" bundle except one equal to "ballType" in any
        // letter case, because ball type goes to the API as its own argument; a null string value
        // becomes "", and a missing bundle gives an empty map. For example, keys {ballType,
        // matchType} leave only matchType.
        queryMap = queryMapExtra?.keySet()
            ?.filter { !it.equals("ballType", true) }
            ?.associateWith { queryMapExtra.getString(it) ?: "" }
            ?.toMutableMap()
            ?: mutableMapOf()

        ballType = intent.extras?.getString("ball_type") ?: ""

        // Asks the framework to rebuild the options menu now that the fields are set.
        invalidateOptionsMenu()

        title = playerName + MixedStrings.dashSeparator + if (isBatsmanOrBowler) {
            getString(R.string.batting)
        } else {
            getString(R.string.bowling)
        }

        // Only the exact values LEATHER, TENNIS and OTHER show the label with an end icon; any
        // other value, including an empty string, leaves tvBallType as the layout defines it.
        if (ballType == "LEATHER") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.leather_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.leather_ball_stats,
                0
            )
        } else if (ballType == "TENNIS") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.tennis_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.tennis_ball_stats,
                0
            )
        } else if (ballType == "OTHER") {
            binding.tvBallType.visibility = View.VISIBLE
            binding.tvBallType.text = getString(R.string.other_ball)
            binding.tvBallType.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.other_ball_stats,
                0
            )
        }

        // A single 800 ms segment used purely as a timer: when it ends, onComplete shows the lock
        // overlay. It is started only from the response callback.
        binding.storiesView.setStoriesCount(1)
        binding.storiesView.setStoryDuration(800L)
        binding.storiesView.setStoriesListener(this)

        binding.viewWagonWheelLock.lnrUnlockPro.setOnClickListener {
            openBottomSheetForBecomePro()
        }
    }

    /**
     * Picks the batsman or bowler endpoint, shows a progress dialog and enqueues the call; the
     * callback parses the data, renders it and may start the lock timer.
     */
    fun getPlayerWagonWheelData() {
        // Both endpoints take device id, access token, player id, ball type and the query map; an
        // empty ball type is passed as null.
        val call = if (isBatsmanOrBowler) {
            NorviRex.apiClient.getBatsmanCareerWagonWheelData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                playerId,
                if (Utils.isEmptyString(ballType)) null else ballType,
                queryMap
            )
        } else {
            NorviRex.apiClient.getBowlerCareerWagonWheelData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                playerId,
                if (Utils.isEmptyString(ballType)) null else ballType,
                queryMap
            )
        }
        // The dialog is kept in a field so that both the callback and onStop can hide it.
        dialog = Utils.showProgress(this, true)
        isLoading = true
        val callbackAdapter = object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                // Cleared first in both branches, so an onStop after the response no longer
                // schedules a reload.
                isLoading = false
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@PlayerCareerWagonWheelActivityKt, err.message)
                    Utils.hideProgress(dialog)
                } else {
                    // The payload is cast to JsonObject, turned back into a string and parsed by
                    // Gson into WagonWheelData. Any exception in parsing or rendering is caught
                    // and printed, leaving earlier state and views unchanged, and the progress
                    // dialog is still hidden below.
                    try {
                        val jsonObject = resp!!.data as JsonObject
                        Logger.d("getBatsmanWagonWheelData $jsonObject")
                        val gson = Gson()
                        wagonWheel = gson.fromJson(jsonObject.toString(), WagonWheelData::class.java)
                        wagonWheelData =
                            wagonWheel!!.typeOfRunsGraphData as ArrayList<WagonWheelDataItem>
                        // Statements render before the chart; both read the values stored just
                        // above.
                        setStatements(wagonWheel!!.wagonWheelStatementData)
                        setWagonWheelPlayerData()
                    } catch (je: Exception) {
                        je.printStackTrace()
                    }

                    Utils.hideProgress(dialog)
                    // The lock timer starts only when the pay-wall check passes, premium settings
                    // exist, careerLevelWagonWheel equals 1, the user is not a guest and isPro is
                    // 0; in every other case the chart stays uncovered.
                    if (checkIsBehindPayWallFeatures(this@PlayerCareerWagonWheelActivityKt)
                        && NorviRex.getApp().premiumFeaturesSetting != null
                    ) {
                        val isPlayerCareerWagonWheelPurchased =
                            NorviRex.getApp().premiumFeaturesSetting.careerLevelWagonWheel
                        if (isPlayerCareerWagonWheelPurchased != null
                            && isPlayerCareerWagonWheelPurchased == 1
                            && !NorviRex.getApp().isGuestUser
                            && NorviRex.getApp().currentUser.isPro == 0
                        ) {
                            binding.storiesView.startStories()
                        }
                    }
                }
            }
        }
        // This tag must match the one onStop passes to cancelCall.
        ApiCallManager.enqueue("getBatsmanWagonWheelData", call, callbackAdapter)
    }

    /**
     * Turns a legend run code into the label for the shot count line; 7 is the code for outs
     * rather than a run count, and codes such as 3 or 5 give an empty string.
     */
    fun getRunType(run: Int): String {
        return when (run) {
            0 -> {
                getString(R.string.zeores)
            }
            1 -> {
                getString(R.string.singles)
            }
            2 -> {
                getString(R.string._2s)
            }
            4 -> {
                getString(R.string.fours_label)
            }
            6 -> {
                getString(R.string.sixes)
            }
            7 -> {
                getString(R.string.outs)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Six legend entries in display order; the second argument is the run code that a legend tap
     * parses and passes to setWagonWheelData, followed by two colour strings.
     */
    fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        val list = ArrayList<TitleValueModelKt>()
        list.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
        list.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
        list.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        list.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))
        return list
    }

    /**
     * Reacts only to the "filterWagonWheel" type, ignoring letter case, and then requires a
     * non-null value. Redrawing with -1 drops any legend selection and shows all run types for the
     * chosen innings, then the badge and menu refresh.
     */
    override fun onApplyFilter(value: Int?, type: String?) {
        if (type.equals("filterWagonWheel", true)) {
            selectedFilterWagonInning = value!!
            setWagonWheelData(-1)
            updateFilterCount(selectedFilterWagonInning)
            invalidateOptionsMenu()
        }
    }

    /**
     * Called when the single stories segment finishes, so the lock overlay appears about 800 ms
     * after the timer starts.
     */
    override fun onComplete() {
        setWagonLockView(binding.layWagonWheelData, binding.viewWagonWheelLock)
    }

    /**
     * The binding must be inflated before initData, which writes to its views, and initData must
     * run before the fetch, which reads playerId, ballType and queryMap.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityPlayerWagonWheelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        // Assumes the theme set by setCustomTheme provides an action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initData()
        getPlayerWagonWheelData()
    }

    /**
     * The stories bar has one segment and is only a timer, so there is nothing to step to.
     */
    override fun onNext() {
    }

    override fun onPrev() {
    }

    /**
     * The first load comes from onCreate; this refetches only when onStop interrupted a load.
     */
    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getPlayerWagonWheelData()
        }
    }

    /**
     * Hides the progress dialog only if a load was running and marks it for reload; the tagged
     * call is cancelled in every case.
     */
    override fun onStop() {
        super.onStop()
        if (isLoading) {
            reloadOnStart = true
            Utils.hideProgress(dialog)
        }
        ApiCallManager.cancelCall("getBatsmanWagonWheelData")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        itemFilter = menu.findItem(R.id.action_filter)

        // Both the search and filter items are hidden, yet the filter's action view is still wired
        // to a badge and a click handler.
        menu.findItem(R.id.action_search).isVisible = false
        itemFilter!!.isVisible = false

        val menuFilter = menu.findItem(R.id.action_filter)
        // Requires the filter item in menu_search to have an action layout containing txtCount.
        val filterCount = menuFilter.actionView!!
        txtViewCount = filterCount.findViewById<View>(R.id.txtCount) as TextView
        updateFilterCount(selectedFilterWagonInning)

        // Each click rebuilds the option list and opens the filter dialog with a title, the type
        // string that onApplyFilter matches, the options and the current innings index.
        filterCount.setOnClickListener {
            setWagonWheelFilterTypes()
            val fragmentFilterDialog = FilterDialogFragmentKt.newInstance()
            fragmentFilterDialog.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                0
            )

            val bundle = Bundle()
            bundle.putString(
                "dialog_title",
                getString(R.string.title_wagon_wheel)
            )
            bundle.putString(
                "filterType",
                "filterWagonWheel"
            )
            bundle.putParcelableArrayList(
                "filter_data",
                wagonWheelFilterTypes
            )
            bundle.putInt(
                "selectedFilter",
                selectedFilterWagonInning
            )
            fragmentFilterDialog.arguments = bundle
            fragmentFilterDialog.isCancelable = true
            val fm = supportFragmentManager
            fragmentFilterDialog.show(fm, "fragment_alert")
        }
        return true
    }

    /**
     * The Up button sets RESULT_OK and finishes with a slide transition, then still passes the
     * item to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            setResult(Activity.RESULT_OK)
            Utils.finishActivitySlide(this@PlayerCareerWagonWheelActivityKt)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the upgrade prompt tagged with the career wagon wheel source.
     */
    fun openBottomSheetForBecomePro() {
        onLockedPrivilegeClick(this@PlayerCareerWagonWheelActivityKt, ProPrivilegesSources.PLAYER_CAREER_WAGON_WHEEL.source)
    }

    /**
     * Lays statements in a two-column grid where each statement's own spanSize decides how many
     * columns it takes; null or empty input hides the divider, the list and its container and
     * returns before any adapter is set.
     */
    fun setStatements(statement: List<TitleValueModel>?) {
        binding.rvWagonWheelStatement.layoutManager = GridLayoutManager(this, 2)
        binding.rvWagonWheelStatement.isNestedScrollingEnabled = false
        if (statement.isNullOrEmpty()) {
            binding.rawWagonWheelDivider.root.visibility = View.GONE
            binding.rvWagonWheelStatement.visibility = View.GONE
            binding.layStatement.visibility = View.GONE
            return
        }
        val statementAdapter = StatementAdapter(
            this, statement
        )
        statementAdapter.lastInningCount = 0
        statementAdapter.setSpanSizeLookup { gridLayoutManager, position -> statement[position].spanSize }
        binding.rvWagonWheelStatement.adapter = statementAdapter

        binding.rawWagonWheelDivider.root.visibility = View.VISIBLE
        binding.rvWagonWheelStatement.visibility = View.VISIBLE
        binding.layStatement.visibility = View.VISIBLE
    }

    /**
     * Shows the legend as a horizontal list; tapping an entry parses its value to an Int and
     * redraws for that run code, with a null value becoming -1, which draws every run type.
     */
    fun setWagonLegends() {
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding.rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val legendNamesAdapter =
            WagonWheelLegendsAdapter(
                R.layout.raw_wagon_legends,
                getWagonWheelLegendList()
            )

        binding.rawWagonWheel.recycleWagonLegend.adapter = legendNamesAdapter
        binding.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val item = adapter.data[position]
                    if (item is TitleValueModelKt) {
                        val data = item
                        setWagonWheelData(data.value?.toInt() ?: -1)
                    }
                }
            })
    }

    /**
     * After 200 ms, unless the activity is finishing, snapshots view1, blurs it, sets the blur as
     * the overlay background and fades the overlay in; the upgrade prompt opens even when the blur
     * returns null.
     */
    fun setWagonLockView(view1: View, binding1: RawLockInsightCardOverlayBinding) {
        Handler().postDelayed({
            if (isFinishing)
                return@postDelayed
            val bitmap = Utils.getBlurBitmap(this, Utils.getBitmapfromView(view1))
            if (bitmap != null) {
                binding1.root.background =
                    BitmapDrawable(resources, bitmap)
                Utils.animateVisible(binding1.root)
            }
            openBottomSheetForBecomePro()
        }, 200)
    }

    /**
     * Filters in two stages. First by innings: 0 keeps the whole list, 1 to 4 keep items whose
     * inning equals that number, and any other value gives an empty list. Then a negative runs
     * value draws that result unchanged, while 0 or more keeps only plotted items matching the run
     * code.
     */
    fun setWagonWheelData(runs: Int) {
        val wagonWheelData1 =
            if (selectedFilterWagonInning == 0) { // all innings
                wagonWheelData
            } else {
                val data = ArrayList<WagonWheelDataItem>()
                wagonWheelData!!.forEach { wagonItem ->
                    if (selectedFilterWagonInning == 1 && wagonItem.inning == 1) {
                        data.add(wagonItem)
                    } else if (selectedFilterWagonInning == 2 && wagonItem.inning == 2) {
                        data.add(wagonItem)
                    } else if (selectedFilterWagonInning == 3 && wagonItem.inning == 3) {
                        data.add(wagonItem)
                    } else if (selectedFilterWagonInning == 4 && wagonItem.inning == 4) {
                        data.add(wagonItem)
                    }
                }
                data
            }

        if (runs >= 0) {
            val wagonItemList = ArrayList<WagonWheelDataItem>()
            // An item counts as plotted unless both degrees and percentage are "0", and at least
            // one of the two must be non-empty.
            wagonWheelData1!!.forEach { wagonItem ->
                if (!(wagonItem.wagonDegrees?.equals("0", true) == true && wagonItem.wagonPercentage?.equals("0", true) == true) &&
                    (!Utils.isEmptyString(wagonItem.wagonDegrees) ||
                            !Utils.isEmptyString(wagonItem.wagonPercentage))
                ) {
                    // Examples: code 7 keeps any out whatever its runs; code 0 needs both run and
                    // extraRun to be 0; code 4 with run 4 needs isBoundary 1, while a run 4 with
                    // isBoundary 0 falls under code 2 instead, because run is above 1 and it is
                    // not a boundary.
                    if (runs == 7 && wagonItem.isOut == 1) {
                        wagonItemList.add(wagonItem)
                    } else if (runs == 0 && wagonItem.run == 0 && wagonItem.extraRun == 0) {
                        wagonItemList.add(wagonItem)
                    } else if (runs == 1 && (wagonItem.run == 1 || wagonItem.extraRun == 1)) {
                        wagonItemList.add(wagonItem)
                    } else if (runs == 4 && (wagonItem.run == 4 || wagonItem.extraRun == 4) && wagonItem.isBoundary == 1) {
                        wagonItemList.add(wagonItem)
                    } else if (runs == 6 && (wagonItem.run == 6 || wagonItem.extraRun == 6) && wagonItem.isBoundary == 1) {
                        wagonItemList.add(wagonItem)
                    } else if (runs == 2) {
                        if ((wagonItem.run!! > 1 || wagonItem.extraRun!! > 1) && wagonItem.isBoundary == 0) {
                            wagonItemList.add(wagonItem)
                        }
                    }
                }
            }
            // The out view turns off percentage-by-runs mode on the ground view; every other code
            // turns it on.
            if (runs == 7) {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(false)
            } else {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            }
            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonItemList)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.VISIBLE
            // Underlines the reset link and shows the note row with the label and count; for
            // example, three matching items for code 6 give the sixes label followed by " : 3".
            binding.rawWagonWheel.tvWagonWheelReset.paintFlags =
                binding.rawWagonWheel.tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.rawWagonWheel.tvShotsCount.text =
                getRunType(runs) + " : " + wagonItemList.size
        } else {
            // The all-types path draws the innings-filtered list, hides the note while keeping its
            // space, and clears the count text.
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheelData1!!)

            binding.rawWagonWheel.rtlWagonNote.visibility = View.INVISIBLE
            binding.rawWagonWheel.tvShotsCount.text = ""
        }
    }

    /**
     * Rebuilds the five options each time in the same order as the 0 to 4 innings codes, with the
     * first one flagged true.
     */
    fun setWagonWheelFilterTypes() {
        if (wagonWheelFilterTypes == null) {
            wagonWheelFilterTypes = ArrayList<FilterModel>()
        }
        wagonWheelFilterTypes?.let {
            it.clear()
            it.add(FilterModel("All Innings", true))
            it.add(FilterModel("1st Innings", false))
            it.add(FilterModel("2nd Innings", false))
            it.add(FilterModel("3rd Innings", false))
            it.add(FilterModel("4th Innings", false))
        }
    }

    /**
     * Uses the same plotted test as setWagonWheelData to find any drawable item, and stops at the
     * first one. If one exists, it hides the empty view, builds the legend, draws all run types
     * and draws again with the same arguments 500 ms later. The reset link redraws with -1, which
     * keeps the current innings filter. Otherwise, or when the list is null or empty, it shows the
     * empty view, clears the ground view and hides the legend and note.
     */
    fun setWagonWheelPlayerData() {
        val wagonWheelDataItems = wagonWheelData
        if (!wagonWheelDataItems.isNullOrEmpty()) {
            var isHasData = false
            for (wagonItem in wagonWheelDataItems) {
                if (!(wagonItem.wagonDegrees?.equals("0", true) == true && wagonItem.wagonPercentage?.equals("0", true) == true) &&
                    (!Utils.isEmptyString(wagonItem.wagonDegrees) ||
                            !Utils.isEmptyString(wagonItem.wagonPercentage))
                ) {
                    binding.rawWagonWheel.layEmptyView.visibility = View.GONE
                    isHasData = true
                    break
                }
            }
            if (isHasData) {
                setWagonLegends()
                setWagonWheelData(-1)
                Handler().postDelayed({
                    setWagonWheelData(-1)
                }, 500)
                binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener { setWagonWheelData(-1) }
            } else {
                binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                binding.rawWagonWheel.ivGround.clearWagonData()
                binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE

            }
        } else {
            binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
            binding.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
            binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
            binding.rawWagonWheel.ivGround.clearWagonData()
            binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
        }
    }

    /**
     * Hides the badge for 0; any other innings choice shows "1", the single active filter. The
     * update runs through runOnUiThread and is skipped before the menu exists.
     */
    fun updateFilterCount(filterCount: Int) {
        if (txtViewCount != null) {
            runOnUiThread {
                if (filterCount == 0) {
                    txtViewCount!!.visibility = View.GONE
                } else {
                    txtViewCount!!.visibility = View.VISIBLE
                    txtViewCount!!.text = "1"
                }
            }
        }
    }
}
