/*
 * Shows a batting analysis for one match: a horizontal strip of batters and, for the chosen
 * batter, a last-five-matches line, a wagon wheel, spin-versus-pace rows and bowling options with
 * a legend. The host calls setData with the batters, match id and team id. That installs the
 * player adapter and loads the first batter; tapping another batter loads that one instead.
 * getAnalysisData fetches the stats and parses each JSON array with Gson into fields, which the
 * wagon wheel methods read later. The wagon wheel is filtered by the inning and bowling style from
 * onApplyFilter, then optionally by the run type picked in the legend.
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
import androidx.recyclerview.widget.GridLayoutManager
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
import com.norvirex.norvirex.databinding.FragmentMatchBatsmanAnalysisBinding
import com.norvirex.norvirex.insights.adapter.BattingPerformanceAgainstAdapterKt
import com.norvirex.norvirex.insights.adapter.BowlingOptionsPreMatchAdapterKt
import com.norvirex.norvirex.insights.adapter.PlayerAnalysisAdapterKt
import com.norvirex.norvirex.insights.adapter.TitleValueLegendAdapterKt
import com.norvirex.norvirex.insights.adapter.WagonWheelLegendsAdapter
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.TitleValueModelKt
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstData
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

class MatchBatsmanAnalysisFragmentKt : Fragment(), AnalysisFilterPlayer {
    var playerList: List<TopBattersData>? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so calls
     * made while there is no view change nothing.
     */
    var binding: FragmentMatchBatsmanAnalysisBinding? = null
    /**
     * Built in setData; until then the player tap listener ignores taps.
     */
    var adapter: PlayerAnalysisAdapterKt? = null
    /**
     * Wagon wheel entries of the batter loaded last, replaced on every successful response;
     * setWagonWheelData filters from this list.
     */
    var wagonWheelData = ArrayList<WagonWheelDataItem>()
    /**
     * Inning filter from onApplyFilter; 0 means every inning.
     */
    var selectedFilterWagonInning = 0
    /**
     * Bowling type id filter from onApplyFilter; -1 means every bowling type, and it becomes null
     * when onApplyFilter receives a null bowlingStyle.
     */
    var selectedFilterWagonWheelBowlingStyle: Int? = -1
    /**
     * Match and team ids sent with every stats request; both stay 0 until setData stores them.
     */
    var matchId = 0
    var teamId = 0
    var spaceVsSpin: List<BattingPerformanceAgainstData> = ArrayList()
    var bowlingOptions: List<TitleValueModel> = ArrayList()
    var bowlingOptionsLegend: List<TitleValueModel> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMatchBatsmanAnalysisBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be released; a response that arrives
        // afterwards finds a null binding and updates nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControl()
    }

    /**
     * The performance and bowling option lists get their layout managers here, and the response
     * handler sets them again before it attaches adapters.
     */
    private fun initControl() {
        binding?.apply {
            rvPerformanceAgainst.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvBowlingOptions.layoutManager = GridLayoutManager(activity, 2)
            val horizontalLayoutManager = LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL, false
            )
            recyclePlayer.layoutManager = horizontalLayoutManager
            recyclePlayer.isNestedScrollingEnabled = false

            resources.getDimensionPixelSize(R.dimen.dp_3)

            // The listener is on the RecyclerView, not the adapter, so it works even though
            // setData attaches the adapter later. A tap at index i passes i to setSelectedIndex,
            // rebinds every row and reloads the stats for that batter; the cast holds because
            // setData builds the adapter from TopBattersData items.
            recyclePlayer.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adptr: BaseQuickAdapter<*, *>,
                    view: View,
                    i: Int
                ) {
                    if (adapter != null) {
                        adapter!!.setSelectedIndex(i)
                        adapter!!.notifyDataSetChanged()
                        getAnalysisData(adapter!!.data[i] as TopBattersData)
                    }
                }
            })
        }
    }

    /**
     * The name and hand change at once, and the last-five text is cleared so the previous batter's
     * line is not shown while the request runs. For example, battingHand "Right" shows "(Right)",
     * and null or empty shows nothing. A null obj or playerId sends -1 as the player id.
     */
    fun getAnalysisData(obj: TopBattersData?) {
        binding?.tvPlayerName?.text = obj?.playerName
        binding?.tvPlayerStyle?.text = if (obj?.battingHand.isNullOrEmpty()) "" else "(" + obj?.battingHand + ")"
        binding?.tvLastFiveMatch?.text = ""


        ApiCallManager.enqueue("get-analyse-batsman-player-stats", NorviRex.apiClient.getBatsmanAnalysisDataPLayer(Utils.udid(activity), NorviRex.getApp().accessToken, obj?.playerId ?: -1, matchId, teamId), object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // The callback can arrive after the fragment is detached, when getString and
                // requireActivity would throw, so it stops here.
                if (isAdded.not()) return
                // On error the call only logs, so the wagon wheel and lists keep the previous
                // batter's data under the new name.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                } else {
                    val jData = baseResponse?.jsonObject
                    val gson = Gson()
                    Logger.d("get-analyse-batsman-player-stats $jData")
                    val last5MatchesData = jData?.optJSONArray("last_5_matches_data")
                    var last5MatchesString = ""

                    // Entries are joined with " | ". For example, [{title "M1", value "45"},
                    // {title "M2", value "12"}] gives "M1: 45 | M2: 12" inside the
                    // last_five_matches string. A missing or empty array leaves the text blank.
                    if (last5MatchesData != null && last5MatchesData.length() > 0) {
                        for (i in 0 until last5MatchesData.length()) {
                            val last5 = last5MatchesData.optJSONObject(i)
                            last5MatchesString = if (last5MatchesString.isEmpty()) {
                                last5.optString("title") + ": " + last5.optString("value")
                            } else {
                                "$last5MatchesString | ${last5.optString("title")}: ${last5.optString("value")}"
                            }
                        }
                        binding?.tvLastFiveMatch?.text =
                            getString(R.string.last_five_matches, last5MatchesString)
                    }



                    val wagonWheel = jData?.optJSONArray("wagon_wheel_data")
                    val typeListWagon = object : TypeToken<ArrayList<WagonWheelDataItem>>() {}.type
                    // Prefixing "" turns a missing array into the text "null", which Gson parses
                    // as null; that gives an empty list.
                    wagonWheelData = gson.fromJson(
                        "" + wagonWheel,
                        typeListWagon
                    ) ?: ArrayList()
                    // Must run after the assignment above, because it reads the field and not the
                    // local array.
                    setWagonWheelPlayerData()

                    val spaceVsSpinData = jData?.optJSONArray("spin_pace_data")
                    val typeListSpace = object : TypeToken<ArrayList<BattingPerformanceAgainstData>>() {}.type
                    spaceVsSpin = gson.fromJson("" + spaceVsSpinData, typeListSpace) ?: ArrayList()
                    // The section is shown only when at least one row was parsed; otherwise both
                    // the title and the list are hidden.
                    if ((spaceVsSpin).size > 0) {
                        binding?.rvPerformanceAgainst?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        binding?.rvPerformanceAgainst?.visibility = View.VISIBLE
                        binding?.tvPerformanceTitle?.visibility = View.VISIBLE

                        val battingPerformanceAgainstAdapter =
                            BattingPerformanceAgainstAdapterKt(
                                R.layout.raw_batting_performance_againts,
                                spaceVsSpin
                            )
                        binding?.rvPerformanceAgainst?.adapter = battingPerformanceAgainstAdapter
                        binding?.tvPerformanceTitle?.text = getString(R.string.spin_vs_pace)

                    } else {
                        binding?.rvPerformanceAgainst?.visibility = View.GONE
                        binding?.tvPerformanceTitle?.visibility = View.GONE
                    }
                    val spaceVsSpinBowlingOptions = jData?.optJSONArray("bowling_option_data")
                    val typeListOptions = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    bowlingOptions = gson.fromJson("" + spaceVsSpinBowlingOptions, typeListOptions) ?: ArrayList()

                    val bowlingOptionsData = jData?.optJSONArray("option_config")
                    val typeListOptionsLegend = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    bowlingOptionsLegend = gson.fromJson("" + bowlingOptionsData, typeListOptionsLegend) ?: ArrayList()
                    // The legend's visibility follows bowlingOptions, not bowlingOptionsLegend, so
                    // an empty legend strip is still shown whenever options exist.
                    if ((bowlingOptions).size > 0) {
                        binding?.rvBowlingOptions?.layoutManager = GridLayoutManager(activity, 2)
                        binding?.rvBowlingOptions?.visibility = View.VISIBLE
                        binding?.recycleBowlingOptionsLegend?.visibility = View.VISIBLE
                        binding?.tvBowlingOptions?.visibility = View.VISIBLE

                        val bowlingOptionsAdapter =
                            BowlingOptionsPreMatchAdapterKt(
                                R.layout.raw_bowling_options,
                                bowlingOptions
                            )
                        binding?.rvBowlingOptions?.adapter = bowlingOptionsAdapter
                        binding?.tvBowlingOptions?.text = getString(R.string.bowling_options_title)

                        binding?.recycleBowlingOptionsLegend?.isNestedScrollingEnabled = false
                        binding?.recycleBowlingOptionsLegend?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        val titleValueLegendAdapter = TitleValueLegendAdapterKt(
                            R.layout.raw_player_legend,
                            bowlingOptionsLegend
                        )
                        binding?.recycleBowlingOptionsLegend?.adapter = titleValueLegendAdapter

                    } else {
                        binding?.rvBowlingOptions?.visibility = View.GONE
                        binding?.tvBowlingOptions?.visibility = View.GONE
                        binding?.recycleBowlingOptionsLegend?.visibility = View.GONE
                    }


                }
            }
        })
    }

    /**
     * Looks for the first entry with a plottable shot. Entries whose degrees and percentage are
     * both "0" are skipped. The first entry where either value is non-empty by Utils.isEmptyString
     * sets up the legend and the drawing, then the method returns. For example, [{"0","0"},
     * {"35","12"}] skips the first entry and draws on the second. If no entry qualifies, including
     * an empty list, the empty view is shown and the ground is cleared.
     */
    private fun setWagonWheelPlayerData() {
        if (wagonWheelData != null && wagonWheelData.isNotEmpty()) {
            for (obj in wagonWheelData) {
                if (obj.wagonDegrees!!.equals("0", true) && obj.wagonPercentage!!.equals("0", true))
                    continue

                if (!Utils.isEmptyString(obj.wagonDegrees) || !Utils.isEmptyString(obj.wagonPercentage)) {
                    if (isAdded) {
                        binding?.rawWagonWheel?.layEmptyView?.visibility = View.GONE
                        setWagonLegends()
                        setWagonWheelData(-1)
                        // The wheel is drawn at once and again 500 ms later with the same
                        // arguments. The delayed call checks isAdded itself, so it does nothing if
                        // the fragment has been detached by then.
                        Handler().postDelayed({ setWagonWheelData(-1) }, 500)
                        // Reset draws every shot again under the current inning and bowling
                        // filters.
                        binding?.rawWagonWheel?.tvWagonWheelReset?.setOnClickListener { setWagonWheelData(-1) }
                    }
                    // Returning on the first qualifying entry makes the setup run once per
                    // response.
                    return
                }
            }
            // Reached only when every entry was skipped or was empty on both values.
            binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
        } else {
            binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
            binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.GONE
            binding?.rawWagonWheel?.ivGround?.clearWagonData()
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
        }
    }

    /**
     * Draws the wagon wheel for the current inning and bowling style filters.
     * [type] selects one run type (0, 1, 2, 4, 6 or 7 for outs); a negative value draws all shots.
     */
    private fun setWagonWheelData(type: Int) {
        if (!isAdded) return
        var finalWagonData = ArrayList<WagonWheelDataItem>()
        // With both filters at their defaults, the branch below uses the field's own list without
        // copying it; the code after it only reads that list.
        if (selectedFilterWagonInning != 0 || selectedFilterWagonWheelBowlingStyle != -1) {
            for (i in wagonWheelData.indices) {
                val obj = wagonWheelData[i]
                if (selectedFilterWagonInning == 0 && selectedFilterWagonWheelBowlingStyle == -1) {
                    finalWagonData.add(obj)
                    continue
                }
                // With both filters set, an entry is kept only if its inning matches and its
                // bowlingTypeId matches as text. For example, id 3 with filter 3 compares "3" with
                // "3".
                if (selectedFilterWagonInning > 0 && selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if (wagonWheelData[i].inning != null && wagonWheelData[i].inning == selectedFilterWagonInning) {
                        if (wagonWheelData[i].bowlingTypeId.toString()
                                .equals(selectedFilterWagonWheelBowlingStyle.toString(), true)
                        ) {
                            finalWagonData.add(obj)
                        }
                    }
                    continue
                }
                // With only a bowling type set, the inning is ignored. Otherwise && binds tighter
                // than ||, so an entry is kept when its inning matches or when the inning filter
                // is 0. For example, inning 2 with style -1 keeps only inning-2 entries.
                if (selectedFilterWagonWheelBowlingStyle!! > 0) {
                    if (wagonWheelData[i].bowlingTypeId.toString()
                            .equals(selectedFilterWagonWheelBowlingStyle.toString(), true)
                    ) {
                        finalWagonData.add(obj)
                    }
                } else if (wagonWheelData[i].inning != null && wagonWheelData[i].inning == selectedFilterWagonInning || selectedFilterWagonInning == 0) {
                    finalWagonData.add(obj)
                }
            }
        } else {
            finalWagonData = wagonWheelData
        }

        // A run type narrows the filtered list again. Entries with both values "0" or both empty
        // are dropped here, while the all-shots branch below still passes them to the ground view.
        if (type >= 0) {
            val finalFilteredWagonData = ArrayList<WagonWheelDataItem>()
            for (i in finalWagonData.indices) {
                val wData = finalWagonData[i]
                if (wData.wagonDegrees!!.equals("0", true) && wData.wagonPercentage!!.equals("0", true))
                    continue


                if (Utils.isEmptyString(wData.wagonDegrees) && Utils.isEmptyString(wData.wagonPercentage))
                    continue


                // Code 7 keeps outs and 0 keeps balls with no run and no extra run. Codes 4 and 6
                // need isBoundary 1. Code 2 keeps any non-boundary ball with more than one run, so
                // a run of 4 with isBoundary 0 counts under 2, not 4.
                if (type == 7 && wData.isOut == 1) {
                    finalFilteredWagonData.add(wData)
                } else if (type == 0 && wData.run == 0 && wData.extraRun == 0) {
                    finalFilteredWagonData.add(wData)
                } else if (type == 1 && (wData.run == 1 || wData.extraRun == 1)) {
                    finalFilteredWagonData.add(wData)
                } else if (type == 4 && (wData.run == 4 || wData.extraRun == 4) && wData.isBoundary == 1) {
                    finalFilteredWagonData.add(wData)
                } else if (type == 6 && (wData.run == 6 || wData.extraRun == 6) && wData.isBoundary == 1) {
                    finalFilteredWagonData.add(wData)
                } else if (type == 2 && (wData.run!! > 1 || wData.extraRun!! > 1) && wData.isBoundary == 0) {
                    finalFilteredWagonData.add(wData)
                }
            }
            // Only the outs view passes false to setShowPercentageByRuns.
            if (type == 7)
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(false)
            else
                binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)

            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(finalFilteredWagonData)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.VISIBLE
            // OR-ing in the underline flag leaves the flags unchanged if it is already set, so
            // repeated draws are harmless.
            binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags =
                binding?.rawWagonWheel?.tvWagonWheelReset?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG
            // The count is the number of entries kept, e.g. the sixes label followed by " : 3".
            binding?.rawWagonWheel?.tvShotsCount?.text =
                getRunType(type) + " : " + finalFilteredWagonData.size
        } else {
            // The all-shots view hides the note and clears the count that a run-type view set.
            binding?.rawWagonWheel?.ivGround?.setShowPercentageByRuns(true)
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(finalWagonData)
            binding?.rawWagonWheel?.rtlWagonNote?.visibility = View.GONE
            binding?.rawWagonWheel?.tvShotsCount?.text = ""
        }
    }


    /**
     * Fills the legend strip from the fixed list below. A tap sends that legend's value to
     * setWagonWheelData as the run type.
     */
    private fun setWagonLegends() {
        binding?.rawWagonWheel?.recycleWagonLegend?.visibility = View.VISIBLE
        binding?.rawWagonWheel?.recycleWagonLegend?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding?.rawWagonWheel?.recycleWagonLegend?.isNestedScrollingEnabled = false
        val wagonWheelLegendsAdapter = WagonWheelLegendsAdapter(
            R.layout.raw_wagon_legends,
            wagonWheelLegendList
        )
        binding?.rawWagonWheel?.recycleWagonLegend?.adapter = wagonWheelLegendsAdapter
        binding?.rawWagonWheel?.recycleWagonLegend?.addOnItemTouchListener(object :
            OnItemClickListener() {
            override fun onSimpleItemClick(
                adptr: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                if (adptr.data[i] is TitleValueModelKt) {
                    val model = adptr.data[i] as TitleValueModelKt
                    // For example, the "4's" legend has value "4", which draws only boundary
                    // fours; a null value draws all shots.
                    setWagonWheelData(model.value?.toInt() ?: -1)
                }
            }
        })
    }

    /**
     * Each value is a run-type code that setWagonWheelData and getRunType both use; the two hex
     * strings are colours passed to the legend adapter.
     */
    private val wagonWheelLegendList: List<TitleValueModelKt>
        private get() {
            val legends = ArrayList<TitleValueModelKt>()
            legends.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
            legends.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
            legends.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
            legends.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
            legends.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
            legends.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))
            return legends
        }

    /**
     * Maps the same codes as the legend to labels; any other code gives an empty string.
     */
    fun getRunType(type: Int): String {
        return when (type) {
            0 -> getString(R.string.zeores)
            1 -> getString(R.string.singles)
            4 -> getString(R.string.fours_label)
            6 -> getString(R.string.sixes)
            7 -> getString(R.string.outs)
            2 -> getString(R.string._2s)
            else -> ""
        }
    }

    /**
     * The filter icon turns white only when inning is 0 and bowlingStyle is "-1", and orange
     * otherwise. Both filters are stored and every shot is redrawn, which drops any run type
     * picked from the legend. inning must be non-null, and bowlingStyle must be numeric text or
     * null. For example, inning 1 with style "-1" gives an orange icon and the inning-1 shots.
     */
    override fun onApplyFilter(
        inning: Int?,
        bowlingStyle: String?,
        batsmanHand: String?,
        applyFilterText: String?,
        longDescription: SpannableString?
    ) {
        binding?.ivFilterWagonWheel?.let {
            checkIsFilterApplied(it, if (inning == 0 && bowlingStyle.equals("-1", true)) 0 else 1)
        }
        selectedFilterWagonInning = inning!!
        selectedFilterWagonWheelBowlingStyle = bowlingStyle?.toInt()

        setWagonWheelData(-1)
    }

    /**
     * version 0 tints the icon white, and any other value, null included, tints it orange. SRC_IN
     * replaces the icon's colours with the tint and keeps its shape. requireActivity throws if the
     * fragment is detached.
     */
    fun checkIsFilterApplied(ivFilter: SquaredImageView, version: Int?) {
        if (version == 0) {
            ivFilter.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            ivFilter.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.orange
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Call this after the view exists; otherwise the adapter is not attached. The first batter's
     * stats load without a call to setSelectedIndex, so the adapter's own default decides which
     * row is highlighted. An empty list installs the adapter and sends no request.
     */
    fun setData(plasyer: List<TopBattersData>, mMatchId: Int, mTeamId: Int) {
        playerList = plasyer
        matchId = mMatchId
        teamId = mTeamId
        adapter = PlayerAnalysisAdapterKt(requireActivity(), R.layout.raw_player_photo, plasyer)
        binding?.recyclePlayer?.adapter = adapter

        if(plasyer.isNotEmpty())
            getAnalysisData(plasyer[0])
    }

    /**
     * These getters return the layout sections, or null when there is no view.
     */
    fun getWagonView(): View? {
        return binding?.rawWagonWheel?.ivGround
    }

    fun getSpaceVsSpinView(): View? {
        return binding?.laySpaceVsSpin
    }

    fun getPlayerNameView(): View? {
        // This returns layPlayerName itself.
        return binding?.layPlayerName
    }

    fun getBowlingOptionView(): View? {
        return binding?.layBowlingOptions
    }
}
