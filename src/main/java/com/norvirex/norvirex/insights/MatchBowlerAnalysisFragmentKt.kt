/*
 * Shows a bowler's analysis for one match and team. A horizontal strip lists players, and tapping
 * one loads that player's data. setData stores the match and team ids and loads the first player.
 * getAnalysisData makes one API call and fills the header text, the last-five-matches line, the
 * wagon wheel and two percentage lists from the response. The ball list for the wagon wheel is
 * kept in wagonWheelData. The legend taps and onApplyFilter change which balls are drawn: they set
 * the run type and the inning and bowling-style filters, and setWagonWheelData redraws from the
 * stored list each time. The view binding exists only between onCreateView and onDestroyView, so
 * late callbacks check isAdded and reach views through safe calls.
 */
package com.norvirex.norvirex.insights

import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchBowlerAnalysisBinding
import com.norvirex.norvirex.insights.adapter.BallWiseBoundaryPercentageAdapterKt
import com.norvirex.norvirex.insights.adapter.PlayerAnalysisAdapterKt
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * Implements AnalysisFilterPlayer so that a filter screen can push inning and bowling-style
 * choices into this fragment through onApplyFilter.
 */
class MatchBowlerAnalysisFragmentKt : Fragment(), AnalysisFilterPlayer {

    /**
     * Sent with every analysis request together with teamId; setData assigns both before the first
     * request is made.
     */
    private var matchId: Int = 0
    private var teamId: Int = 0
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * hold on to a destroyed view tree.
     */
    private var binding: FragmentMatchBowlerAnalysisBinding? = null
    /**
     * Replaced only when setData receives a non-empty list.
     */
    private var playerList: List<TopBattersData> = ArrayList()
    var adapter: PlayerAnalysisAdapterKt? = null
    /**
     * All balls returned for the current player. Each response replaces it, and every filter or
     * legend choice filters this list again rather than a filtered copy.
     */
    var wagonWheelData = ArrayList<WagonWheelDataItem>()
    /**
     * An inning of 0 means all innings.
     */
    private var selectedFilterWagonInning: Int = 0
    /**
     * A value of -1 means no bowling-style filter. The type is nullable because onApplyFilter
     * assigns the result of toInt on a nullable string.
     */
    private var selectedFilterWagonWheelBowlingStyle: Int? = -1
    /**
     * Rows for the performance-against-batsmen list, replaced on each successful response.
     */
    var performanceAgainst: List<TitleValueModel> = arrayListOf()
    var ballWiseOut: List<TitleValueModel> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = FragmentMatchBowlerAnalysisBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    /**
     * initControl runs here because it configures views that only exist after onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControl()
    }

    /**
     * set player list
     * @param plasyer all battingPlayer list that's need to show
     */
    fun setData(plasyer: List<TopBattersData>, matchId: Int,teamId: Int) {
        // The ids are stored even when the player list is empty, so later requests use the new
        // match and team.
        this.matchId = matchId
        this.teamId = teamId
        // An empty list does not replace the adapter or trigger a load, so the previously shown
        // player and charts stay on screen.
        if (!plasyer.isNullOrEmpty()) {
            playerList = plasyer
            adapter = PlayerAnalysisAdapterKt(requireActivity(), R.layout.raw_player_photo, plasyer)
            binding?.recyclePlayer!!.adapter = adapter
            // The first player is loaded by default. The adapter's selected index is not changed
            // here.
            getAnalysisData(playerList[0])
        }
    }

    /**
     * set data by player
     * @param data battingPlayer data
     */
    private fun getAnalysisData(data: TopBattersData?) {
        // The header is filled before the request is sent, so the name changes at once. The
        // last-five line is cleared so that stale text does not remain if the response has no such
        // data.
        binding?.tvPlayerName?.text = data?.playerName
        // A non-empty bowling style is wrapped in parentheses; a null or empty style gives blank
        // text.
        binding?.tvPlayerStyle?.text = if (data?.bowlingStyle.isNullOrEmpty()) "" else "(${data?.bowlingStyle})"
        binding?.tvLastFiveMatch?.text =""
        // The player id falls back to -1 when no player data is passed.
        ApiCallManager.enqueue("get-analyse-batsman-player-stats",
            NorviRex.apiClient.getBowlerAnalysisDataPLayer(Utils.udid(activity),NorviRex.getApp().accessToken,data?.playerId?:-1,matchId,teamId),object : CallbackAdapter() {
                override fun onApiResponse(response: ErrorResponse?, result: BaseResponse?) {
                    // The response can arrive after the fragment is detached. getString would
                    // throw without an attached context, so the whole handler is skipped in that
                    // case.
                    if (isAdded) {
                        if (response != null) {
                            // An error is only logged. The cleared last-five line and the previous
                            // charts and lists stay as they are.
                            Logger.d("err $response")
                        } else {
                            val jsonObject = result?.jsonObject
                            val gson = Gson()
                            Logger.d("get-analyse-batsman-player-stats $jsonObject")

                            // Joins the entries as "title: value" separated by " | ". For example,
                            // two entries A/1 and B/2 give "A: 1 | B: 2".
                            jsonObject?.optJSONArray("last_5_matches_data")?.let {
                                // An empty array leaves the line blank, as it was set before the
                                // request.
                                if (it.length() > 0) {
                                    var lastFiveMatches = ""
                                    for (index in 0 until it.length()) {
                                        val title = it.optJSONObject(index).optString("title")
                                        val value = it.optJSONObject(index).optString("value")
                                        lastFiveMatches += if (lastFiveMatches.isEmpty()) "$title: $value" else " | $title: $value"
                                    }
                                    binding?.tvLastFiveMatch?.text = getString(R.string.last_five_matches, lastFiveMatches)
                                }
                            }

                            // optJSONArray returns null when the key is missing. null.toString()
                            // gives "null", Gson parses that to null, and the elvis operator then
                            // falls back to an empty list.
                            val wagonWheelObject = jsonObject?.optJSONArray("wagon_wheel_data")
                            val wagonWheelType = object : TypeToken<ArrayList<WagonWheelDataItem>>() {}.type

                            wagonWheelData = gson.fromJson<ArrayList<WagonWheelDataItem>>(wagonWheelObject.toString(), wagonWheelType) ?: ArrayList()

                            // The wagon wheel is redrawn from the new list before the two
                            // percentage lists are updated.
                            setWagonWheelPlayerData()

                            val performanceAgainstObject = jsonObject?.optJSONArray("performance_against_batsman_data")
                            val performanceAgainstType = object : TypeToken<List<TitleValueModel>?>() {}.type
                            performanceAgainst = gson.fromJson<List<TitleValueModel>>(performanceAgainstObject.toString(), performanceAgainstType) ?: arrayListOf()
                            // The list and its title are shown only when there are rows. A new
                            // adapter is built on each response instead of updating the old one.
                            binding?.let { binding ->
                                if (performanceAgainst.isNotEmpty()){
                                    binding.rvPerformanceAgainstBatsmen.visibility = View.VISIBLE
                                    binding.tvPerformanceTitle.visibility = View.VISIBLE
                                    binding.rvPerformanceAgainstBatsmen.adapter = BallWiseBoundaryPercentageAdapterKt(R.layout.raw_performance_against_batsman,performanceAgainst,BallWiseBoundaryPercentageAdapterKt.PERFORMANCE_AGAINST_BATSMAN)
                                    binding.tvPerformanceTitle.text = getString(R.string.performanse_against_batsman)
                                }else{
                                    binding.rvPerformanceAgainstBatsmen.visibility = View.GONE
                                    binding.tvPerformanceTitle.visibility = View.GONE
                                }
                            }

                            // Same pattern as the performance list, but for ball-wise wickets,
                            // with its own row layout and adapter mode.
                            binding?.let { binding ->
                                val ballWiseObject = jsonObject?.optJSONArray("ball_wise_wickets_data")
                                val ballWiseType = object : TypeToken<List<TitleValueModel>?>() {}.type
                                ballWiseOut = gson.fromJson<List<TitleValueModel>>(ballWiseObject.toString(), ballWiseType) ?: arrayListOf()

                                if (ballWiseOut.isNotEmpty()) {
                                    binding.rvBallWiseOutPercentage.visibility = View.VISIBLE
                                    binding.tvBallWiseOutPercentage.visibility = View.VISIBLE
                                    binding.rvBallWiseOutPercentage.adapter = BallWiseBoundaryPercentageAdapterKt(R.layout.raw_ball_wise_boundary,ballWiseOut,BallWiseBoundaryPercentageAdapterKt.BALL_WISE_OUT)
                                    binding.tvBallWiseOutPercentage.text = getString(R.string.ball_wise_wicket)
                                }else{
                                    binding.rvBallWiseOutPercentage.visibility = View.GONE
                                    binding.tvBallWiseOutPercentage.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * initialized controls
     */
    private fun initControl() {
        // Sets up the player strip to scroll horizontally. Nested scrolling is turned off so that
        // it does not compete with the parent scroll.
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.recyclePlayer?.layoutManager = linearLayoutManager
        binding?.recyclePlayer?.isNestedScrollingEnabled = false
        resources.getDimensionPixelSize(R.dimen.dp_3)

        // A tap marks the row as selected and refreshes the whole strip so the old highlight is
        // cleared. It then loads the tapped player.
        binding?.recyclePlayer?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adptr: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // The adapter stays null until setData has received players, so taps before that
                // do nothing.
                if (adapter != null) {
                    adapter!!.setSelectedIndex(i)
                    adapter!!.notifyDataSetChanged()
                    getAnalysisData(adapter!!.data[i] as TopBattersData)
                }
            }
        })


    }

    /**
     * Shows the run-type legend under the wagon wheel; each tap on a legend entry redraws the
     * wheel for that run type.
     */
    private fun setWagonLegends() {
        binding?.let {
            it.rawWagonWheel.recycleWagonLegend.visibility = View.VISIBLE
            it.rawWagonWheel.recycleWagonLegend.layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
            it.rawWagonWheel.recycleWagonLegend.isNestedScrollingEnabled = false
            // Checked before the adapter is replaced, so the touch listener is added only on the
            // first setup. Without this check, every player load would stack another listener, and
            // one tap would redraw the wheel several times.
            val firstLegendSetup = it.rawWagonWheel.recycleWagonLegend.adapter == null
            it.rawWagonWheel.recycleWagonLegend.adapter = WagonWheelLegendsAdapter(R.layout.raw_wagon_legends,getWagonWheelLegendList())
            if (firstLegendSetup) it.rawWagonWheel.recycleWagonLegend.addOnItemTouchListener(object : OnItemClickListener(){
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The "adapter" parameter here is the legend adapter, not the player-strip
                    // field. The entry's value string, such as "4", is parsed into the run-type
                    // code.
                    adapter.data[position].let { data ->
                        if (data is TitleValueModelKt) {
                            setWagonWheelData(data.value?.toInt() ?: -1)
                        }
                    }
                }
            })
        }
    }

    /**
     * Redraws the wheel in two stages. First it keeps the balls that match the inning and
     * bowling-style filters, then it keeps those that match selectedRunType. A run type of -1
     * skips the second stage.
     */
    private fun setWagonWheelData(selectedRunType: Int) {
        // Also guards the delayed redraw that setWagonWheelPlayerData posts.
        if (isAdded) {
            var redrawWagon = ArrayList<WagonWheelDataItem>()
            //filter data according filter
            if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                // With no filters the stored list is used directly, not copied.
                redrawWagon = wagonWheelData
            } else {
                for (i in 0..wagonWheelData.size - 1) {
                    if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                        redrawWagon.add(wagonWheelData.get(i))
                    } else {
                        // When both filters are set, a ball must match the inning and have a
                        // bowlingTypeId whose string equals the style. For example, inning 2 and
                        // style 3 keep only balls from inning 2 with bowlingTypeId 3.
                        if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                            if (wagonWheelData.get(i).inning != null && wagonWheelData.get(i).inning!! == selectedFilterWagonInning && (wagonWheelData.get(i).bowlingTypeId.toString()
                                    .equals(
                                        selectedFilterWagonWheelBowlingStyle.toString(),
                                        true
                                    ))
                            ) {
                                redrawWagon.add(wagonWheelData.get(i))
                            }
                        } else if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                            if (wagonWheelData.get(i).bowlingTypeId.toString().equals(
                                    selectedFilterWagonWheelBowlingStyle.toString(),
                                    true
                                )
                            ) {
                                redrawWagon.add(wagonWheelData.get(i))
                            }
                        } else {
                            // Because && binds tighter than ||, an inning of 0 keeps every ball
                            // here. This branch is reached when the style is neither -1 nor
                            // positive.
                            if (wagonWheelData.get(i).inning != null && wagonWheelData.get(i).inning!! == selectedFilterWagonInning || selectedFilterWagonInning == 0) {
                                redrawWagon.add(wagonWheelData.get(i))
                            }
                        }
                    }
                }
            }
            //set wagon wheel data
            if (selectedRunType >= 0) {
                val ballList = ArrayList<WagonWheelDataItem>()
                for (i in 0..redrawWagon.size - 1) {
                    // Skips balls whose degrees and percentage are both "0", and balls where
                    // Utils.isEmptyString reports both as empty. These balls have no position on
                    // the wheel.
                    if ((redrawWagon.get(i).wagonDegrees!!.equals(
                            "0",
                            true
                        ) && redrawWagon.get(i).wagonPercentage!!.equals("0", true)).not()
                    ) {
                        if (Utils.isEmptyString(redrawWagon.get(i).wagonDegrees).not() || Utils.isEmptyString(
                                redrawWagon.get(i).wagonPercentage
                            ).not()
                        ) {
                            // Code 7 selects dismissals, matched on isOut equal to 1.
                            if (selectedRunType == 7 && redrawWagon.get(i).isOut == 1) {
                                ballList.add(redrawWagon.get(i))
                            }
                            // Code 0 selects dot balls: no runs and no extras.
                            if (selectedRunType == 0 && redrawWagon.get(i).run == 0 && redrawWagon.get(i).extraRun == 0) {
                                ballList.add(redrawWagon.get(i))
                            }
                            // Code 1 matches a single off the bat or one extra run.
                            if (selectedRunType == 1) {
                                if (redrawWagon.get(i).run == 1) {
                                    ballList.add(redrawWagon.get(i))
                                } else if (redrawWagon.get(i).extraRun == 1) {
                                    ballList.add(redrawWagon.get(i))
                                }
                            }

                            // Code 2 keeps every non-boundary ball where the runs or the extras
                            // exceed 1. So 3s are included as well; for example, run 3 with
                            // isBoundary 0 passes both checks.
                            if (selectedRunType == 2) {
                                if ((redrawWagon.get(i).run!! <= 1 && redrawWagon.get(i).extraRun!! <= 1).not()) {
                                    if (redrawWagon.get(i).isBoundary == 0) {
                                        ballList.add(redrawWagon.get(i))
                                    }
                                }
                            }
                            // Code 4 also needs the boundary flag. A run of 4 with isBoundary 0
                            // counts under code 2 instead.
                            if (selectedRunType == 4) {
                                if (redrawWagon.get(i).run == 4 || redrawWagon.get(i).extraRun == 4) {
                                    if (redrawWagon.get(i).isBoundary == 1) {
                                        ballList.add(redrawWagon.get(i))
                                    }
                                }
                            }
                            if (selectedRunType == 6) {
                                if (redrawWagon.get(i).run == 6 || redrawWagon.get(i).extraRun == 6) {
                                    if (redrawWagon.get(i).isBoundary == 1) {
                                        ballList.add(redrawWagon.get(i))
                                    }
                                }
                            }
                        }
                    }
                }
                // For outs the wheel is not drawn with percentages by runs; every other run type
                // uses that mode.
                if (selectedRunType == 7) {
                    binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
                } else {
                    binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
                }
                binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ballList)
                binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
                // Underlines the reset label. The note row that holds it is shown only while a run
                // type is selected.
                binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                    binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
                // Shows the run-type label and the count of drawn balls, joined by " : ".
                binding?.rawWagonWheel?.tvShotsCount?.text =
                    getRunType(selectedRunType) + " : " + ballList.size
            } else {
                // With no run type, all balls that pass the filters are drawn, and the note and
                // count are hidden.
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
                binding?.rawWagonWheel?.ivGround?.setDrawDataAll(redrawWagon)
                binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
                binding?.rawWagonWheel?.tvShotsCount?.text = ""
            }
        }
    }

    /**
     * Each legend entry pairs a label with the run-type code that setWagonWheelData handles, plus
     * two color strings. The order of the list is the order in the legend.
     */
    private fun getWagonWheelLegendList(): List<TitleValueModelKt> {
        val listTitleValue = ArrayList<TitleValueModelKt>()
        listTitleValue.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
        listTitleValue.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
        listTitleValue.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        listTitleValue.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
        listTitleValue.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
        listTitleValue.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))
        return  listTitleValue
    }

    private fun setWagonWheelPlayerData(){
        binding?.let { mH ->

            // Draw Wagon Wheel Logic
            if (wagonWheelData.isNullOrEmpty().not()) {
                var drawWagon = false
                for (i in wagonWheelData.indices) {
                    if ((wagonWheelData.get(i).wagonDegrees!!.equals(
                            "0",
                            true
                        ) && wagonWheelData.get(i).wagonPercentage!!.equals("0", true)).not()
                    ) {
                        if (Utils.isEmptyString(wagonWheelData.get(i).wagonDegrees).not() || Utils.isEmptyString(
                                wagonWheelData.get(i).wagonPercentage
                            ).not()
                        ) {
                            drawWagon = true
                            break
                        }
                    }
                }

                if (drawWagon) {
                    if (isAdded) {
                        mH.rawWagonWheel.layEmptyView.visibility = View.GONE
                        setWagonLegends()
                        // Draws the wheel at once, then again after 500 ms through a Handler on
                        // the current thread's looper. The delayed call checks isAdded again
                        // inside setWagonWheelData.
                        setWagonWheelData(-1)
                        Handler().postDelayed({
                            setWagonWheelData(-1)
                        }, 500)
                        // Reset clears only the run-type selection. The inning and bowling-style
                        // filters stay in force.
                        mH.rawWagonWheel.tvWagonWheelReset.setOnClickListener {
                            setWagonWheelData(-1)
                        }
                    }
                } else {
                    // With no drawable ball, an empty state is shown and the wheel data is
                    // cleared, hiding the legend and the note.
                    mH.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    mH.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                    mH.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                    mH.rawWagonWheel.ivGround.clearWagonData()
                    mH.rawWagonWheel.rtlWagonNote.visibility = View.GONE
                }
            } else {
                mH.rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                mH.rawWagonWheel.ivGround.setDrawDataAll(ArrayList())
                mH.rawWagonWheel.recycleWagonLegend.visibility = View.GONE
                mH.rawWagonWheel.ivGround.clearWagonData()
                mH.rawWagonWheel.rtlWagonNote.visibility = View.GONE
            }

        }
    }


    /**
     * The filter icon turns white only when the inning is 0 and the style is "-1"; any other
     * choice turns it orange. The filters are then stored and the wheel is redrawn with no run
     * type selected.
     */
    override fun onApplyFilter(
        inning: Int?,
        bowlingStyleId: String?,
        wagonBattersName: String?,
        battersName: String?,
        filterDateText: SpannableString
    ) {
        // Wagon Value Set
        binding?.ivFilterWagonWheel?.let { checkIsFilterApplied(it, if ((inning != null && inning == 0 && bowlingStyleId.equals("-1",true))) 0 else 1) }
        selectedFilterWagonInning = inning!!

        // A style of "-1" becomes -1 again, which switches the style filter off in
        // setWagonWheelData.
        selectedFilterWagonWheelBowlingStyle = bowlingStyleId?.toInt()

        setWagonWheelData(-1)
    }

    /**
     * This getter and the three after it return views from the current binding. They return null
     * before onCreateView and after onDestroyView.
     */
    fun getBowlingOptionView(): View? {
        return binding?.layBowlingOptions
    }

    fun getPlayerNameView(): View? {
        return binding?.layPlayerName
    }

    fun getWagonView(): View? {
        return binding?.rawWagonWheel?.ivGround
    }

    fun getSpaceVsSpinView(): View? {
        return binding?.laySpaceVsSpin
    }

    /**
     * Tints the icon orange when i is null or non-zero and white when i is 0, using SRC_IN so that
     * only the icon's shape is recolored.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, i: Int?) {
        if (i == null || i != 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Maps the legend's run-type codes to labels for the shot-count text. Codes without a label,
     * such as -1, give an empty string.
     */
    fun getRunType(runType: Int): String {
        return when (runType) {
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
}
