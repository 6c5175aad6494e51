/*
 * Shows one player's wagon wheel chart. The intent extras pick one of several API endpoints, the
 * JSON response is parsed into WagonWheelData, and the shots are drawn on the ground view with a
 * tappable legend of run categories. Control runs from onCreate through initData, which sets the
 * mode flags, to getPlayerWagonWheelData, whose callback calls setWagonWheelPlayerData; that in
 * turn uses setWagonWheelData for each redraw. The filter menu opens FilterDialogFragmentKt, whose
 * choice returns through onApplyFilter. onStop cancels the tagged call and marks it for reloading
 * in onStart.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setIsAllowToTakeScreenshot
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
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.WagonWheelData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Implements InsightsFilter so the filter dialog can report the selected index back through
 * onApplyFilter.
 */
class PlayerWagonWheelActivityKt : BaseActivity(), InsightsFilter {

    lateinit var binding: ActivityPlayerWagonWheelBinding
    var matchId = 0
    var playerId = 0
    var teamId = 0
    var isPlayerOfMatch = false
    var isUpcomingInsight = false
    /**
     * wagonWheel holds the whole parsed response; wagonWheelData is a copy of its shot list, and
     * every redraw filters from that copy.
     */
    internal var wagonWheel: WagonWheelData? = null
    var wagonWheelData: ArrayList<WagonWheelDataItem>? = null
    internal var dialog: Dialog? = null
    var txtViewCount: TextView? = null
    var itemFilter: MenuItem? = null
    var filterValue: String? = null
    /**
     * True selects the batsman endpoints and false the bowler endpoints, in both upcoming-insight
     * and career mode.
     */
    var isBatsmanOrBowler = true
    /**
     * matchInning goes to the tournament and highlight calls, while matchInnigs goes only to the
     * upcoming-insight calls.
     */
    var matchInning = 0
    var cardType = ""
    var ballType = "TENNIS"
    var matchInnigs = 1
    var wagonWheelFilterTypes: ArrayList<FilterModel>? = null
    private var isTournamentPlayerWagonWheel = false
    var tournamentId: Int? = null
    var groundId: Int? = null
    var playerName = ""
    private var overs = ""
    /**
     * isLoading and reloadOnStart work together: a fetch still running at onStop is cancelled and
     * then repeated in the next onStart.
     */
    private var isLoading = false
    private var reloadOnStart = false

    var filterType: String? = null
    /**
     * selectedFilter indexes the Batting/Bowling list. selectedFilterWagonInning is 0 for all
     * innings or an innings number from 1 to 4.
     */
    var selectedFilter = 0
    var selectedFilterWagonInning = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setIsAllowToTakeScreenshot(this)
        binding = ActivityPlayerWagonWheelBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        applyInsetsForContentWithoutToolbar()

        FirebaseHelper.getInstance(this)
        // The non-null assertion throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // initData must run first, because the fetch reads the mode flags and ids that it sets.
        initData()
        getPlayerWagonWheelData()
    }

    private fun initData() {
        playerId = intent.extras?.getInt("playerId", 0) ?: 0
        playerName = intent.extras?.getString("playerName", "") ?: ""
        isBatsmanOrBowler = intent.extras?.getBoolean("isBatsman", true) ?: true

        if (intent.hasExtra("cardType")) {
            cardType = intent.extras?.getString("cardType", "") ?: ""
        }
        if (intent.hasExtra("teamId")) {
            teamId = intent.extras?.getInt("teamId", 0) ?: 0
        }
        if (intent.hasExtra("match_overs")) {
            overs = intent.extras?.getString("match_overs", "") ?: ""
        }
        if (intent.hasExtra("match_id")) {
            matchId = intent.extras?.getInt("match_id", 0) ?: 0
        }
        // The presence of ball_type switches to upcoming-insight mode. Bundle.getInt returns 0 for
        // a missing match_inning, so the fallback of 1 applies only when extras is null.
        if (intent.hasExtra("ball_type")) {
            ballType = intent.extras?.getString("ball_type") ?: ""
            matchInnigs = intent.extras?.getInt("match_inning") ?: 1
            isUpcomingInsight = true
            invalidateOptionsMenu()
        }

        title = playerName

        // Tournament mode reads match_id again along with the innings, tournament, ground and
        // filterType extras. The fetch later asserts tournamentId and groundId non-null.
        if (intent.hasExtra("is_tournament_match") && intent.getBooleanExtra(
                "is_tournament_match",
                false
            )
        ) {
            isTournamentPlayerWagonWheel = true
            tournamentId = intent.extras?.getInt("tournament_id", 0)
            groundId = intent.extras?.getInt("extra_ground_id", 0)

            matchId = intent.extras?.getInt("match_id", 0) ?: 0
            matchInning = intent.extras?.getInt("match_inning", 0) ?: 0

            filterType = intent.extras?.getString("filterType", "")
        }
        // Makes the menu get rebuilt so the filter item's visibility reflects the flags set above.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        itemFilter = menu.findItem(R.id.action_filter)
        val itemSearch = menu.findItem(R.id.action_search)
        itemSearch.isVisible = false

        // The filter is hidden for tournament wagon wheels and for past-match batting insights.
        itemFilter?.isVisible =
            !(isTournamentPlayerWagonWheel || cardType == "PAST_MATCH_BATTING_INSIGHTS")

        val actionView = menu.findItem(R.id.action_filter).actionView
        // The filter item's action view carries a count badge, which updateFilterCount shows or
        // hides.
        txtViewCount = actionView?.findViewById<View?>(R.id.txtCount) as TextView
        updateFilterCount(if (isPlayerOfMatch) selectedFilter else selectedFilterWagonInning)
        // Taps land on the action view itself, not in onOptionsItemSelected. Each tap rebuilds the
        // option list and opens the dialog with the current selection index and the
        // "filterWagonWheel" type that onApplyFilter checks for.
        actionView.setOnClickListener {
            setWagonWheelFilterTypes()
            val newFragment = FilterDialogFragmentKt.newInstance()
            newFragment.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                0
            )
            val bundle = Bundle()
            bundle.putString(
                "dialog_title",
                getString(R.string.title_wagon_wheel)
            )
            bundle.putString(
                "filterType", "filterWagonWheel"
            )

            bundle.putParcelableArrayList(
                "filter_data", wagonWheelFilterTypes as ArrayList<out Parcelable>
            )
            bundle.putInt(
                "selectedFilter",
                if (isPlayerOfMatch) selectedFilter else selectedFilterWagonInning
            )
            newFragment.arguments = bundle
            newFragment.isCancelable = true
            newFragment.show(
                supportFragmentManager,
                "fragment_alert"
            )
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back-up navigation returns RESULT_OK and finishes with a slide animation.
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            reloadOnStart = false
            getPlayerWagonWheelData()
        }
    }

    override fun onStop() {
        super.onStop()
        if (isLoading) {
            reloadOnStart = true
            Utils.hideProgress(dialog)
        }
        // Uses the same tag that getPlayerWagonWheelData passes to enqueue, so the pending request
        // is dropped.
        ApiCallManager.cancelCall("getBatsmanWagonWheelData")
    }

    private fun getPlayerWagonWheelData() {
        // The mode is chosen in order: tournament first, then player of the match, then upcoming
        // insight, and finally past-match or career data.
        val call: Call<JsonObject> =
            if (isTournamentPlayerWagonWheel) {
                // Matches cardType against the batting and bowling types, ignoring case. Any other
                // card type falls to the highlight endpoint, which also takes overs and cardType.
                when {
                    cardType.equals(
                        HighlightsData.newInstance().TYPE_BATTING,
                        true
                    ) -> {
                        NorviRex.apiClient.getTournamentBatsmanWagonWheelData(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            tournamentId!!, groundId!!, playerId, matchId, matchInning, filterType
                        )
                    }
                    cardType.equals(
                        HighlightsData.newInstance().TYPE_BOWLING,
                        true
                    ) -> {
                        NorviRex.apiClient.getTournamentBowlerWagonWheelData(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            tournamentId!!, groundId!!, playerId, matchId, matchInning, filterType
                        )
                    }
                    else -> {

                        NorviRex.apiClient.getHighlightWagonWheelData(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            matchId, playerId, overs, matchInning, cardType
                        )
                    }
                }

            } else if (isPlayerOfMatch) {
                NorviRex.apiClient.getPlayerWagonWheel(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    matchId,
                    playerId,
                    filterValue
                )
            } else if (isUpcomingInsight) {
                if (isBatsmanOrBowler) {
                    NorviRex.apiClient.getUpcomingInsightsBatsmanWagonWheelData(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        playerId,
                        ballType, matchInnigs
                    )
                } else NorviRex.apiClient.getUpcomingInsightsBowlerWagonWheelData(
                    Utils.udid(this),
                    NorviRex.getApp().accessToken,
                    playerId,
                    ballType, matchInnigs
                )
            } else {

                if (cardType == "PAST_MATCH_BATTING_INSIGHTS") {
                    NorviRex.apiClient.getPastMatchTopBattersPlayerWagonWheel(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        matchId,
                        playerId
                    )
                } else {
                    // Career mode also shows the statement block, hides the divider and sets the
                    // info text. This happens while the call is being built, before any response
                    // arrives.
                    binding.layStatement.visible()
                    binding.rawWagonWheelDivider.root.gone()

                    binding.tvWagonInfo.text =
                        getString(R.string.visual_breakdown_of_the_player_s_career_runs)
                    if (isBatsmanOrBowler) {
                        NorviRex.apiClient.getBatsmanWagonWheelData(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            playerId,
                            teamId
                        )
                    } else {
                        NorviRex.apiClient.getBowlerWagonWheelData(
                            Utils.udid(this),
                            NorviRex.getApp().accessToken,
                            playerId,
                            teamId
                        )
                    }
                }
            }
        // The progress dialog and isLoading are set before enqueueing, so an onStop during the
        // request schedules a reload.
        dialog = Utils.showProgress(this, true)
        isLoading = true
        ApiCallManager.enqueue("getBatsmanWagonWheelData", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // Cleared first so that neither the error path nor the success path leaves a
                // reload pending.
                isLoading = false
                // On an error the message goes to the bottom bar and the dialog is hidden before
                // the early return.
                errorResponse?.let {
                    Logger.d("err $it")
                    showBottomErrorBar(this@PlayerWagonWheelActivityKt, it.message)
                    Utils.hideProgress(dialog)
                    return
                }

                try {
                    // A null baseResponse or data that is not a JsonObject throws here and ends in
                    // the catch below.
                    val jsonObject = baseResponse!!.data as JsonObject
                    Logger.d("getBatsmanWagonWheelData $jsonObject")
                    val gson1 = Gson()
                    wagonWheel =
                        gson1.fromJson(jsonObject.toString(), WagonWheelData::class.java)
                    // Without a wagon wheel list the non-null assertion throws, and the catch
                    // below leaves the chart as it was.
                    wagonWheelData = ArrayList(wagonWheel!!.wagonWheelData!!)

                    setWagonWheelPlayerData()
                } catch (je: Exception) {
                    je.printStackTrace()
                }
                // The dialog is hidden here for both the parsed and the failed path.
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Shows the chart if at least one shot has a usable position and the empty view otherwise. A
     * shot is skipped when degrees and percentage are both "0", and usable when either is
     * non-empty. For example, [{"0","0"}, {"45",""}] draws the chart because of the second item.
     */
    private fun setWagonWheelPlayerData() {
        if (wagonWheelData != null && !wagonWheelData.isNullOrEmpty()) {
            for (i in wagonWheelData.orEmpty().indices) {
                val obj = wagonWheelData.orEmpty()[i]
                if (!(obj.wagonDegrees?.equals("0", true) == true && obj.wagonPercentage?.equals(
                        "0",
                        true
                    ) == true)
                ) {
                    if (!Utils.isEmptyString(obj.wagonDegrees) || !Utils.isEmptyString(obj.wagonPercentage)) {
                        binding.rawWagonWheel.layEmptyView.visibility = View.GONE
                        setWagonLegends()
                        // Draws every shot in the selected innings, then repeats the same draw 500
                        // ms later through a Handler on the current looper.
                        setWagonWheelData(-1)
                        Handler().postDelayed({
                            setWagonWheelData(-1)
                        }, 500)
                        // The reset link returns from a legend category to the unfiltered drawing.
                        binding.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                            setWagonWheelData(-1)
                        }
                        return
                    }
                }
            }
        }

        // Fallback when no shot qualifies: shows the empty view, gives the ground an empty list,
        // clears its data and hides the legend and note.
        binding.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
        val wagonWheel: List<WagonWheelDataItem> = ArrayList()
        binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheel)
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
        binding.rawWagonWheel.ivGround.clearWagonData()
        binding.rawWagonWheel.rtlWagonNote.visibility = View.GONE
    }

    /**
     * position is -1 for all shots or a legend code: 0 dots, 1 singles, 2 twos and more, 4 fours,
     * 6 sixes, 7 outs.
     */
    private fun setWagonWheelData(position: Int) {
        var positionAdapter = position
        // The innings filter keeps the items whose inning equals the selection. With a selection
        // of 2 and innings [1,2,2], two items remain; a value above 4 keeps none.
        val wagonWheelList: List<WagonWheelDataItem> = if (selectedFilterWagonInning == 0) {
            wagonWheelData!!
        } else {
            val filterList = ArrayList<WagonWheelDataItem>()
            for (i in wagonWheelData!!.indices) {
                val item = wagonWheelData!![i]
                if (selectedFilterWagonInning == 1 && item.inning == 1) {
                    filterList.add(item)
                } else if (selectedFilterWagonInning == 2 && item.inning == 2) {
                    filterList.add(item)
                } else if (selectedFilterWagonInning == 3 && item.inning == 3) {
                    filterList.add(item)
                } else if (selectedFilterWagonInning == 4 && item.inning == 4) {
                    filterList.add(item)
                }
            }
            filterList
        }

        // The category filter first drops shots without a position, using the same zero and empty
        // tests as setWagonWheelPlayerData.
        if (positionAdapter >= 0) {
            val wagonWheelFilterList: MutableList<WagonWheelDataItem> = ArrayList()
            for (j in wagonWheelList.indices) {
                val obj = wagonWheelList[j]

                if ((obj.wagonDegrees?.equals("0", true) == true && obj.wagonPercentage?.equals(
                        "0",
                        true
                    ) == true)
                ) {
                    continue
                }
                if (Utils.isEmptyString(obj.wagonDegrees) && Utils.isEmptyString(obj.wagonPercentage)) {
                    continue
                }

                // Fours and sixes also need isBoundary 1. Code 2 takes any non-boundary shot where
                // run or extraRun exceeds 1, so a run of 3, or a run of 4 with isBoundary 0,
                // counts here. Because of short-circuiting, extraRun is asserted only when run is
                // 1 or less.
                if (positionAdapter == 7) {
                    if (obj.isOut == 1) {
                        wagonWheelFilterList.add(obj)
                    }
                } else if (positionAdapter == 0) {
                    if (obj.run == 0 && obj.extraRun == 0) {
                        wagonWheelFilterList.add(obj)
                    }
                } else if (positionAdapter == 1) {
                    if (obj.run == 1 || obj.extraRun == 1) {
                        wagonWheelFilterList.add(obj)
                    }
                } else if (positionAdapter == 4) {
                    if ((obj.run == 4 || obj.extraRun == 4) && obj.isBoundary == 1) {
                        wagonWheelFilterList.add(obj)
                    }
                } else if (positionAdapter == 6) {
                    if ((obj.run == 6 || obj.extraRun == 6) && obj.isBoundary == 1) {
                        wagonWheelFilterList.add(obj)
                    }
                } else if (positionAdapter == 2) {
                    if (obj.run!! > 1 || obj.extraRun!! > 1) {
                        if (obj.isBoundary == 0) {
                            wagonWheelFilterList.add(obj)
                        }
                    }
                }
            }

            // For outs the ground view gets false for showing percentages by runs; every other
            // category gets true.
            if (positionAdapter == 7) {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(false)
            } else {
                binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            }

            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheelFilterList)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.VISIBLE
            binding.rawWagonWheel.tvWagonWheelReset.paintFlags =
                binding.rawWagonWheel.tvWagonWheelReset.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The label reads as the category name, " : ", and the number of matching shots, for
            // example a singles label followed by " : 12".
            binding.rawWagonWheel.tvShotsCount.text =
                getRunType(positionAdapter) + " : " + wagonWheelFilterList.size

        } else {
            // INVISIBLE keeps the note's space in the layout while all shots are drawn, unlike the
            // GONE used in the empty state.
            binding.rawWagonWheel.ivGround.setShowPercentageByRuns(true)
            binding.rawWagonWheel.ivGround.setDrawDataAll(wagonWheelList)
            binding.rawWagonWheel.rtlWagonNote.visibility = View.INVISIBLE
            binding.rawWagonWheel.tvShotsCount.text = ""
        }
    }


    /**
     * Sets up the horizontal legend. Each tap redraws with the tapped entry's value as the
     * category code.
     */
    private fun setWagonLegends() {
        binding.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
        binding.rawWagonWheel.recycleWagonLegend.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
        val legendsAdapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends, wagonWheelLegendList)
        binding.rawWagonWheel.recycleWagonLegend.adapter = legendsAdapter
        binding.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                if (adapter.data[position] is TitleValueModelKt) {
                    val item = adapter.data[position] as TitleValueModelKt
                    // The legend value string is parsed to the code, "7" to 7 for example; a null
                    // value draws all shots.
                    setWagonWheelData(item.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * Builds a new list on every access. The second argument of each entry is the code that
     * setWagonWheelData and getRunType switch on.
     */
    private val wagonWheelLegendList: List<TitleValueModelKt>
        get() {
            val list: MutableList<TitleValueModelKt> = ArrayList()
            list.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
            list.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
            list.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
            list.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
            list.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
            list.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))
            return list
        }

    /**
     * Maps the legend codes to the label strings shown before the shot count. Any other code
     * yields an empty string.
     */
    fun getRunType(position: Int): String {
        return when (position) {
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
     * Only "filterWagonWheel" results are handled. Player-of-the-match mode fetches again with
     * "batting" for index 0 and "bowling" otherwise; every other mode re-filters the loaded shots
     * by innings without a network call. filterId must be non-null.
     */
    override fun onApplyFilter(filterId: Int?, filterType: String?) {
        if (filterType.equals("filterWagonWheel", true)) {
            if (isPlayerOfMatch) {
                selectedFilter = filterId!!
                filterValue = if (filterId == 0) "batting" else "bowling"
                getPlayerWagonWheelData()
            } else {
                selectedFilterWagonInning = filterId!!
                setWagonWheelData(-1)
            }
            updateFilterCount(selectedFilterWagonInning)
            invalidateOptionsMenu()
        }
    }

    /**
     * Rebuilt on every dialog open, with the first entry marked as selected. The indices match
     * selectedFilter and selectedFilterWagonInning.
     */
    private fun setWagonWheelFilterTypes() {
        if (wagonWheelFilterTypes == null) {
            wagonWheelFilterTypes = ArrayList()
        }
        wagonWheelFilterTypes?.let {
            it.clear()
            if (isPlayerOfMatch) {
                it.add(FilterModel("Batting", true))
                it.add(FilterModel("Bowling", false))
            } else {
                it.add(FilterModel("All Innings", true))
                it.add(FilterModel("1st Innings", false))
                it.add(FilterModel("2nd Innings", false))
                it.add(FilterModel("3rd Innings", false))
                it.add(FilterModel("4th Innings", false))
            }
        }
    }

    /**
     * With only one filter, the badge shows "1" for any non-zero selection and is hidden at 0.
     * Nothing happens before the menu has created the badge.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCount != null) {
            runOnUiThread {
                if (count == 0) {
                    txtViewCount!!.visibility = View.GONE
                } else {
                    txtViewCount!!.visibility = View.VISIBLE
                    txtViewCount!!.text = "1"
                }
            }
        }
    }
}
