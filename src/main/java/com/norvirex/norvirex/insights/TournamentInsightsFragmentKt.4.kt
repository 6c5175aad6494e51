package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.TournamentInsights
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.qr.DeNmWsvIsU
import com.orhanobut.logger.Logger

import io.ktor.util.logging.Ql.BLcqBWxaN
import java.util.ArrayList

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    var tournamentId: Int? = null
    var groundId: Int? = null
    var teamIds: String? = null
    var filterType: String? = null
    var tournamentInsights: TournamentInsights? = null
    var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var infoView: SquaredImageView? = null
    private var selectedFilterTypesOfWickets: Int? = null
    private val FILTER_TYPE_OF_WICKETS: String
    private var startTime: Long = 0
    internal lateinit var shareView: View
    private var isGroundInsights: Boolean = false
    internal var scoreOnGround: ScoreOnGround? = null
    internal var gson: Gson? = null
    private var tfRegular: Typeface? = null
    private var binding: FragmentTournamentInsigtsBinding? = null

    fun getTournamentTypesOfWicketSpinPace() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType",
            NorviRex.apiClient.getTournamentTypesOfWicketSpinPace(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                tournamentId ?: -1, groundId.toString(), teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The reply can arrive after the fragment is detached, so return before
                    // reaching activity or views.
                    if (!isAdded) {
                        return
                    }

                    // On failure the whole card is hidden rather than left empty.
                    if (error != null) {
                        Logger.d("err $error")
                        binding?.cardTypeOfWicketsPaceVsSpin?.isVisible = false
                        return
                    }

                    gson = Gson()

                    val response = baseResponse?.data as JsonObject
                    Logger.d("getTypeOfWicketsPaceVsSpin $response")

                    performanceAgainstBowlingTypeModel =
                        gson?.fromJson(
                            response.toString(),
                            PerformanceAgainstBowlingTypeModel::class.java
                        )

                    // The binding is null after onDestroyView, so a late reply changes nothing on
                    // screen.
                    binding?.let {
                        it.tvTypeOfWicketsPaceVsSpin?.text =
                            performanceAgainstBowlingTypeModel?.graphConfig?.name

                        // The card is shown only when the list has at least one row. A null or
                        // empty list hides it.
                        if (!performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            it.cardTypeOfWicketsPaceVsSpin?.visibility = View.VISIBLE
                            it.rvTypeOfWicketsPaceVsSpin?.visibility = View.VISIBLE
                            // The list sits inside the page's scroll, so it should not scroll on
                            // its own.
                            it.rvTypeOfWicketsPaceVsSpin?.isNestedScrollingEnabled = false
                            val performanceAgainstBowlingTypeAdapterKt =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    this@TournamentInsightsFragmentKt.performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.TOURNAMENT_INSIGHT_PACE_VS_SPIN
                                )
                            it.rvTypeOfWicketsPaceVsSpin?.adapter =
                                performanceAgainstBowlingTypeAdapterKt
                            setLockView(
                                it.lnrTypeOfWicketsPaceVsSpinData,
                                it.viewTypeOfWicketsPaceVsSpinLock,
                                performanceAgainstBowlingTypeModel?.graphConfig
                            )
                        } else {
                            it.cardTypeOfWicketsPaceVsSpin?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    // True when the view is shown and at least partly inside the screen bounds
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // Rect.intersect is true only for a non-empty overlap with the screen. It also overwrites
        // rect with that overlap.
        return rect.intersect(Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()))
    }

    override fun onApplyFilter(filterType: Int?, type: String?) {
        // The type is matched ignoring case. Other filter types are ignored here.
        if (type.equals(FILTER_TYPE_OF_WICKETS, true)) {
            binding?.ivFilterTypeOfWickets?.let {
                checkIsFilterApplied(
                    it,
                    filterType
                )
            }
            // Stored before filterTypeOfWickets() runs, so that call sees the new value.
            selectedFilterTypesOfWickets = filterType
            filterTypeOfWickets()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTournamentInsigtsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the destroyed view is not held. Every later access goes through
        // binding?.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startTimer() in onResume. Time spent is logged per visible span.
        resetTimer()
    }

    fun onPlayerTypesOfWicketsClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent =
            Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra(DeNmWsvIsU.TaFyFySg, highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        // Overs travel as a string, so the missing value is "-1" rather than the number used for
        // the other extras.
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }

    fun onPlayerWagonWheelClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        // For the team most-runs card, the team name goes under the "playerName" key.
        if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true))
            intent.putExtra("playerName", highlightsPlayerData.teamName)
        else
            intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        // Pending calls are cancelled so their callbacks do not run after stop. Each tag must
        // equal the one used when the call was enqueued.
        ApiCallManager.cancelCall("get-tournament-ground-insights-data")
        ApiCallManager.cancelCall("getTournamentTypesOfWicketSpinPace")
        ApiCallManager.cancelCall("getTournamentOverallStat")
        ApiCallManager.cancelCall("getTournamentTeams")
        ApiCallManager.cancelCall("getTournamentScores")
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Cleared after hiding so later tooltip events do not recolour an icon that no longer owns
        // the tooltip.
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // The icon stays yellow while its tooltip is shown and goes back to gray in
        // onTooltipHidden.
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.ic_help_yellow_18)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()

        initPieChart(binding?.chartWinningCount)
        initPieChart(binding?.chartTypeOfWickets)
        initPieChart(binding?.chartExtras)

        bindWidgetEventHandler()
    }

    fun resetTimer() {
        // A startTime of 0 means no timer is running, so a pause without a matching resume logs
        // nothing.
        if (startTime > 0) {
            try {
                val totalSecond =
                    ((System.currentTimeMillis() - startTime) / (1000)).toInt()
                Logger.d("timer--- Sec $totalSecond")
                if (totalSecond > 0)
                    if (isGroundInsights) {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "ground_insights_time_spent",
                            "timeSpent",
                            totalSecond.toString()
                        )
                    } else {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "tournament_insights_time_spent",
                            "timeSpent",
                            totalSecond.toString()
                        )
                    }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Cleared even when logging threw, so the same span is never reported twice.
        startTime = 0
    }

    fun setData(tournamentId: Int?, groundId: Int?, teamIds: String?, filterType: String?) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.teamIds = teamIds
        this.filterType = filterType
        // Both ids must be non-null here because they are passed on unwrapped. The fields above
        // keep the nullable values.
        setTournamentInsights(tournamentId!!, groundId!!, filterType)
        binding?.cardTeamAnalysis?.isVisible = true
        // Before new data arrives, sections are tagged 1 and made invisible while their cards are
        // shown again.
        resetInitialData()

        // New data always starts with the wickets filter at 0, and the filter icon is refreshed to
        // match.
        selectedFilterTypesOfWickets = 0

        binding?.ivFilterTypeOfWickets?.let {
            checkIsFilterApplied(
                it,
                selectedFilterTypesOfWickets
            )
        }


        // A tournamentId of -1 with no filter type is counted under the ground event. Everything
        // else goes to the tournament event.
        if (tournamentId == -1 && filterType.isNullOrBlank()) {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("pro_ground_insights_activity", "groundId", groundId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "pro_tournament_insights_activity",
                    "tabName",
                    BLcqBWxaN.PSlrCaHugqbTN + filterType, "tournamentId", tournamentId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun resetInitialData() {
        binding?.let {
            it.lnrTypeOfWicketsPaceVsSpin.tag = 1
            it.lnrTypeOfWicketsPaceVsSpin.visibility = View.INVISIBLE

            it.tvScoreOnGround.tag = 1
            it.tvScoreOnGround.visibility = View.INVISIBLE
            it.cardTypeOfWicketsPaceVsSpin.isVisible = true

            it.cardScoreOnGround.isVisible = true

            it.lnrStats.tag = 1
            it.lnrStats.visibility = View.INVISIBLE
            it.cardStats.isVisible = true
            it.rvStats.isVisible = false
        }
    }

    fun setNoChartMassage(chart: Chart<*>) {
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        // The 16 dp size is converted to pixels for the current display density.
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.grayscale40)
        paint.typeface = tfRegular
    }

    fun setExtraData(extraType: List<ExtraGraphModel>) {
        binding?.let {
            val entries: ArrayList<PieEntry> = java.util.ArrayList()
            var totalExtra = 0
            for (i in extraType.indices) {
                // Each item must carry non-null extraRuns and type. With 5 wides and 3 no-balls,
                // the total shows 8 and the slices read 62.5% and 37.5%, since percent values are
                // on.
                totalExtra += extraType[i].extraRuns!!
                val type = extraType[i].type!!
                entries.add(
                    PieEntry(
                        extraType[i].extraRuns!!.toFloat(),
                        type,
                        "${extraType[i].type!!} : ${extraType[i].extraRuns!!}"
                    )
                )
            }

            // This is the sum of all extra runs, not of the visible slices.
            it.tvExtrasTotalRuns.text = totalExtra.toString()
            it.lnrExtrasNote.visibility = View.VISIBLE

            //populating a table
            it.chartExtras.setUsePercentValues(true)
            setPieChartDataSet(it.chartExtras, entries, it.chartExtrasLegend)

            it.chartExtras.setDrawMarkers(true)
            val markerView = WormMarkerView(requireActivity())
            markerView.setChartView(it.chartExtras)
            it.chartExtras.marker = markerView
            setLockView(
                it.lnrExtrasData,
                it.viewExtrasLock,
                if (tournamentInsights == null || tournamentInsights?.extras == null) null else tournamentInsights?.extras?.graphConfig
            )
        }
    }
}
