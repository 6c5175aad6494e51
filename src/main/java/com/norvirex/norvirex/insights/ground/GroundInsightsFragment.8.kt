package com.norvirex.norvirex.insights.ground

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chart.applyCommonPieChartProperties
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding
import com.norvirex.norvirex.databinding.RawGroundLastMatchesHeaderBinding
import com.norvirex.norvirex.databinding.RawGroundSpinVsPaceHeaderBinding
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.model.GroundWinningRatioModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import io.ktor.util.logging.Ql.BLcqBWxaN
import java.util.ArrayList

class GroundInsightsFragment : Fragment(), Tooltip.Callback, InsightsFilter {
    private val FILTER_TYPE_OF_WICKETS = ""
    lateinit var tfRegular: Typeface

    internal lateinit var shareView: View
    private var selectedFilterTypesOfWickets: Int? = null

    private var binding: FragmentGroundInsightsBinding? = null
    private var startTime: Long = 0
    var infoView: SquaredImageView? = null
    private var gson: Gson? = null

    private var groundId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGroundInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gson = Gson()



        setRecyclerLayoutManager()

        bindWidgetHandler()

        binding?.run {
            activity?.run {
                includeWinningRatio.pieChart.applyCommonPieChartProperties(this)

                includeTypesOfWicket.pieChart.applyCommonPieChartProperties(this)

                includeExtras.pieChart.applyCommonPieChartProperties(this)
            }
            binding?.lnrInsightData?.invisible()
        }
    }


    fun setRecyclerLayoutManager() {
        binding?.run {
            val linearLayoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
            includeCurrentForm.recyclerView.layoutManager = linearLayoutManager
            val dividerItemDecoration = DividerItemDecoration(
                includeCurrentForm.recyclerView.context,
                linearLayoutManager.orientation
            )
            val dividerDrawable =
                ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
            // The divider drawable must resolve; the non-null assertion throws if it does not.
            dividerItemDecoration.setDrawable(dividerDrawable!!)
            includeCurrentForm.recyclerView.addItemDecoration(dividerItemDecoration)

            val headerView = RawGroundLastMatchesHeaderBinding.inflate(layoutInflater)
            // Inserted at index 0 so the column header sits above the list inside layData.
            includeCurrentForm.layData.addView(headerView.root, 0)

            val linearLayoutManagerSpinVsPAce = LinearLayoutManager(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
            includeSpinVsPace.recyclerView.layoutManager = linearLayoutManagerSpinVsPAce
            // The same decoration instance is reused here; it carries the vertical orientation of
            // the first manager, which matches because this list is vertical too.
            includeSpinVsPace.recyclerView.addItemDecoration(dividerItemDecoration)

            val headerViewSpinVsPace = RawGroundSpinVsPaceHeaderBinding.inflate(layoutInflater)
            includeSpinVsPace.layData.addView(headerViewSpinVsPace.root, 0)

            val padding12 = resources.getDimensionPixelSize(R.dimen.dp_12)
            val padding6 = resources.getDimensionPixelSize(R.dimen.dp_6)
            includeBoundaries.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 2)


            // The first argument repeats the two-column span of the grid layout manager above.
            includeBoundaries.recyclerView.addItemDecoration(GridSpacingItemDecoration(2, padding12,true,0))

            includeScores.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            includeScores.recyclerView.setPadding(padding12, padding12, padding12, 0)

            includeHighlights.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            includeHighlights.recyclerView.setPadding(padding12, padding12, padding12, 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here, and every later access goes through binding?, so work that
        // arrives after this point does nothing.
        binding = null
    }

    /**
     * Help text is read at click time, not when the listener is set, so it reflects the latest
     * data. tfRegular must be set before the first click or the lateinit read throws.
     */
    fun setupInfoClickListener(
        headerView: InsightsCardHeaderView,
        getHelpText: () -> String?
    ) {
        headerView.infoView().setOnClickListener {
            val view = it as SquaredImageView
            infoView = view
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 6000)
                    .fitToScreen(true)
                    .text(getHelpText())
                    .withOverlay(false)
                    .withCallback(this@GroundInsightsFragment)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build()
            ).show()
        }
    }

    fun setupShareClickListener(
        headerView: InsightsCardHeaderView,
        cardView: View,
        getGraphConfig: () -> Any?
    ) {
        headerView.shareView().setOnClickListener {
            // The card is stored before the event is logged, so shareView names the tapped card by
            // the time logging runs.
            shareView = cardView
            insightsCardActionEvent(getGraphConfig()?.toString())
        }
    }

    fun setupVideoClickListener(
        headerView: InsightsCardHeaderView,
        getVideoId: () -> String?
    ) {
        headerView.videoView().setOnClickListener {
            playYoutubeVideo(getVideoId(), headerView)
        }
    }

    /**
     * Only SquaredImageView anchors are tracked in infoView, so the tooltip callbacks recolor info
     * icons and nothing else. Blank or null help text shows no tooltip.
     */
    fun showToolTip(view: View, helpText: String?, duration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if (!helpText.isNullOrBlank()) {
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                    .fitToScreen(true)
                    .text(helpText)
                    .withOverlay(false)
                    .withCallback(this)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build()
            ).show()
        }
    }

    fun startTimer() {
        // Set only once; later calls keep the first timestamp until startTime is reset to 0.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        Logger.d("timer--- Start")
    }

    /**
     * The layout is cleared and shown even when the chart has no legend, leaving it empty. With 3
     * legend colors, 2 rows are added.
     */
    fun setCustomLegend(legendLayout: TableLayout?, pieChart: PieChart?) {
        val legend = pieChart?.legend
        legendLayout?.removeAllViews()
        legendLayout?.visible()

        val legendColors = legend?.colors

        // The chart legend ends with an entry for the data set label, which is skipped here
        var legendSize = if (legend != null && legendColors != null) legendColors.size - 1 else 0
        for (index in 0 until legendSize) {
            val legendItem: TableRow =
                layoutInflater.inflate(R.layout.table_row_legend, legendLayout, false) as TableRow

            legendLayout?.addView(legendItem)
            var colorView: LinearLayout
            val titleView: TextView?
            colorView = legendItem.getChildAt(0) as LinearLayout
            titleView = legendItem.getChildAt(1) as TextView
            colorView.setBackgroundColor(legendColors?.get(index) ?: 0)
            titleView.text = legend?.labels?.get(index)
            titleView.isSelected = true
        }
    }

    /**
     * Null or zero counts are left out, so the pie never draws an empty slice. If both are absent,
     * the entry list is empty.
     */
    fun setWinningRatioData(data: GroundWinningRatioModel.GraphData) {
        val entries = ArrayList<PieEntry>()
        data.totalMatchWonBattingFirst?.let {
            if (it > 0) {
                entries.add(
                    PieEntry(it.toFloat(), "Matches won batting 1st", "Matches won batting 1st : $it")
                )
            }
        }
        data.totalMatchWonBowlingFirst?.let {
            if (it > 0) {
                entries.add(
                    PieEntry(it.toFloat(), "Matches won bowling 1st", "Matches won bowling 1st : $it")
                )
            }
        }
        binding?.includeWinningRatio?.run {
            tvTotalCountMessage.text = getString(R.string.total_matches_winning_count)
            tvTotalCountValue.text = data.totalMatches.toString()
            lnrTotalCount.visible()
            setPieChartDataSet(pieChart, entries, chartLegend)
            pieChart.setDrawMarkers(true)
            // The marker is attached after the data set, and its chartView must point at the same
            // chart.
            val markerView: MarkerView = WormMarkerView(requireActivity())
            markerView.chartView = pieChart
            pieChart.marker = markerView
        }
    }

    fun isViewAnyPortionVisible(view: View?): Boolean {
        if (view != null && view.isShown) {
            val rect = Rect()
            // True as soon as any non-zero area is on screen, however small.
            if (view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0) {
                return true
            }
        }
        return false
    }

    /**
     * A 100 x 200 view has area 20000. With visibleFraction 0.5, at least 10000 pixels must be
     * visible. A view not yet laid out has area 0 and is never counted as visible.
     */
    fun isViewPartiallyVisible(view: View?, visibleFraction: Float): Boolean {
        if (view != null && view.isShown) {
            val rect = Rect()
            if (!view.getGlobalVisibleRect(rect)) {
                return false
            }
            val visibleArea = rect.width() * rect.height()
            val totalArea = view.width * view.height
            if (totalArea > 0 && visibleArea >= totalArea * visibleFraction) {
                return true
            }
        }
        return false
    }

    fun setData(groundId: Int?) {
        // Stored first so the delayed requests read the new id.
        this.groundId = groundId

        // The requests start 400 ms later, while invalidateViews runs at once. Handler() binds to
        // the calling thread's looper, so this must run on a thread that has one.
        Handler().postDelayed({
            getGroundPastMatchIds()
            getGroundHighlights()
        }, 400)
        invalidateViews()
    }

    fun insightsCardActionEvent(cardName: String?) {
        try {
            // Any exception from logging is caught, so a share tap never fails because of
            // analytics.
            FirebaseHelper.getInstance(activity).logEvent(
                "team_insights_card_action",
                "cardName",
                cardName,
                "teamId",
                groundId.toString(),
                "actionType",
                "share"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

        override fun onApplyFilter(id: Int?, filterFor: String?) {
            if (filterFor.equals(FILTER_TYPE_OF_WICKETS, true)) {
                // The filter view's applied state is updated before the id is stored and the card
                // reloads.
                binding?.includeTypesOfWicket?.headerView?.filterView()?.let {
                    checkIsFilterApplied(it, id)
                }
                selectedFilterTypesOfWickets = id
                filterTypeOfWickets()
            }
        }

    fun onPlayerWagonWheelClick(playerItem: HighlightsPlayerData, cardType: String) {
        startActivity(Intent(activity, PlayerWagonWheelActivityKt::class.java).apply {
            putExtra("is_tournament_match", true)
            putExtra("playerId", playerItem.playerId ?: -1)
            // For the team most-runs card, the team name is sent under "playerName".
            if(cardType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true))
                putExtra("playerName", playerItem.teamName)
            else
                putExtra("playerName", playerItem.name)

            // Missing ids are sent as -1 and missing overs as "-1".
            putExtra("match_id", playerItem.matchId ?: -1)
            putExtra("match_inning", playerItem.inning ?: -1)
            putExtra("match_overs", playerItem.overs ?: "-1")
            putExtra("cardType", cardType)
            putExtra("extra_ground_id",groundId)
        })
    }

    fun onPlayerTypesOfWicketsClick(playerItem: HighlightsPlayerData, cardType: String) {
        startActivity(Intent(activity, PlayerTypesOfWicketsActivityKt::class.java).apply {
            putExtra("is_tournament_match", true)
            putExtra("playerId", playerItem.playerId ?: -1)
            putExtra("playerName", playerItem.name)
            putExtra("match_id", playerItem.matchId ?: -1)
            putExtra("match_inning", playerItem.inning ?: -1)
            putExtra("match_overs", playerItem.overs ?: "-1")
            putExtra("extra_ground_id",groundId)
            putExtra("cardType", cardType)
        })
    }

    override fun onStop() {
        super.onStop()
        // Each pending ground request is cancelled by its tag when the fragment stops. A tag left
        // out here keeps running after stop.
        ApiCallManager.cancelCall("getGroundPastMatchIds")
        ApiCallManager.cancelCall("getGroundOverAllStats")
        ApiCallManager.cancelCall("getGroundLastMatchData")
        ApiCallManager.cancelCall("getGroundWinningRatio")
        ApiCallManager.cancelCall("getGroundBoundaries")
        ApiCallManager.cancelCall("getGroundTypesOfWickets")
        ApiCallManager.cancelCall("getGroundSpinVsPace")
        ApiCallManager.cancelCall(BLcqBWxaN.ZCqNGZMWeNa)
        ApiCallManager.cancelCall("getGroundHighlight")
        ApiCallManager.cancelCall("getGroundExtras")

    }

    override fun onTooltipClose(
        tooltipView: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        // Restores the grey icon and clears the reference, so a later tooltip on a different
        // anchor does not recolor this one.
        infoView?.run {
            setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        // Turns the icon yellow while its tooltip is open. infoView is kept so the hidden callback
        // can reset it.
        infoView?.run {
            setImageResource(R.drawable.ic_help_yellow_18)
        }
    }
}
