package com.norvirex.norvirex.insights.player

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isVisible
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.BowlingPositionAxisValueFormatter
import com.norvirex.norvirex.chart.RunsTypeAxisValueFormatter
import com.norvirex.norvirex.chart.WicketsAxisValueFormatter
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    /**
     * A LinkedHashMap keeps query parameters in insertion order. The filter code reads ball type,
     * match inning and over values from it.
     */
    private var queryMap: MutableMap<String, String> = LinkedHashMap()
    private var selectedFilterWagonInning = 0
    private var tfRegular: Typeface? = null

    var isUserPro = true
    private var handler: Handler? = null

    private var binding: FragmentBowlingInsightsBinding? = null



    /* Config Default Chart requirement*/
    fun initBowlingStyleChart() {
        val binding = binding ?: return
        // One formatter instance is shared by the x axes of all three bowling position charts.
        val formatter = BowlingPositionAxisValueFormatter()

        binding.chartOverCount.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            // Pinch scaling is off while dragging stays on, so the charts can be panned but not
            // zoomed.
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = formatter
            }

            setYAxisProperty(axisLeft)
            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            // Uses the same tag value that invalidateView assigns. For pro users the chart starts
            // INVISIBLE; for others the layout's visibility is kept.
            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE

            setNoChartMassage(this)
        }

        binding.chartTotalRuns.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = formatter
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }

        binding.chartTotalWickets.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = formatter
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }

        // All three bowling position charts share a single info view, so the most recent selection
        // on any chart decides its text and visibility.
        binding.chartTotalRuns.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    // Selecting a zero-value bar shows an explanation for the empty value.
                    // Selecting a non-zero bar, or clearing the selection, hides it.
                    if(e.y==0f){
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.VISIBLE
                        binding.bowlingPositionAnalysisInfoView.tvData.text= binding.root.context.getString(R.string.tooltip_bowling_position_wise_runs)
                    }else{
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                    }
                }

                override fun onNothingSelected() {
                    binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                }
            })
        binding.chartOverCount.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    if(e.y==0f){
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.VISIBLE
                        binding.bowlingPositionAnalysisInfoView.tvData.text= binding.root.context.getString(R.string.tooltip_bowling_position_wise_over_count)
                    }else{
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                    }
                }

                override fun onNothingSelected() {
                    binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                }
            })
        binding.chartTotalWickets.setOnChartValueSelectedListener(
            object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    if(e.y==0f){
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.VISIBLE
                        binding.bowlingPositionAnalysisInfoView.tvData.text= binding.root.context.getString(R.string.tooltip_bowling_position_wise_wickets)
                    }else{
                        binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                    }
                }

                override fun onNothingSelected() {
                    binding.bowlingPositionAnalysisInfoView.root.visibility = View.GONE
                }
            })

    }

    /* Config Wickets In Innings Chart requirement*/
    fun initMatchWicketChart() {
        val binding = binding ?: return

        binding.chartWicketsInInnings.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                valueFormatter = WicketsAxisValueFormatter()
                // tfRegular stays null unless it is assigned elsewhere. With a null typeface the
                // axis keeps the library's default font.
                typeface = tfRegular
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }
    }

    /* Config Type of Runs Chart requirement*/
    fun initTypeORunsChart() {
        val binding = binding ?: return

        binding.chartTypeOfRuns.apply {
            setDrawGridBackground(false)
            description.isEnabled = false
            setDrawBorders(false)

            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(false)

            xAxis.apply {
                setXAxisProperty(this)
                typeface = tfRegular
                valueFormatter = RunsTypeAxisValueFormatter()
            }
            setYAxisProperty(axisLeft)

            axisRight.isEnabled = false

            legend.isEnabled = false

            setExtraBottomOffset(5f)

            tag = 1
            if(isUserPro)
                visibility = View.INVISIBLE
            setNoChartMassage(this)
        }
    }

    fun insightsCardActionEvent(cardName: TextView?, actionType: String?) {
        try {
            // A null cardName throws at the !! and is swallowed by the catch, so no event is
            // logged.
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_bowling_card_action", "cardname", cardName!!.text.toString(),
                "actiontype", actionType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun insightsCardLoadEvent(cardName: TextView?) {
        if(isUserPro) {
            try {

                // The handler is created lazily on the main looper the first time a card load is
                // logged, and then reused.
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())

                // Cancels any pending load event, so a card is logged only if no other load
                // request arrives within the 5000 ms delay. When several cards load in quick
                // succession, only the last one is logged.
                handler?.removeCallbacksAndMessages(null)
                // Logs the card load once the card has stayed on screen for a while
                handler?.postDelayed({
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "player_insights_bowling_card_load",
                            "cardname",
                            cardName!!.text.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    fun invalidateView() {
        // Resets every section to tag 1 and INVISIBLE while the enclosing cards stay VISIBLE, so
        // the cards keep their space while the content is hidden.
        val binding = binding ?: return

        binding.tvBowlingPosition.tag = 1
        binding.layBowlingPositionData.visibility = View.INVISIBLE

        binding.tvTypesOfWickets.tag = 1
        binding.lnrTypesOfWickets.visibility = View.INVISIBLE
        binding.cardTypesOfWickets.visibility = View.VISIBLE

        binding.tvShotAnalysis.tag = 1

        binding.lnrPerformanceByMatchInning.tag = 1
        binding.lnrPerformanceByMatchInning.visibility = View.INVISIBLE

        binding.lnrPitchTypeAnalysis.tag = 1
        binding.lnrPitchTypeAnalysis.visibility = View.INVISIBLE

        binding.lnrBowlingSideAnalysis.tag = 1
        binding.lnrBowlingSideAnalysis.visibility = View.INVISIBLE

        binding.lnrPositionWiseWickets.tag = 1
        binding.lnrPositionWiseWickets.visibility = View.INVISIBLE

        binding.lnrWicketsInInnings.tag = 1
        binding.lnrWicketsInInnings.visibility = View.INVISIBLE

        binding.cardPerformanceByMatchInning.visibility = View.VISIBLE
        binding.cardPitchTypeAnalysis.visibility = View.VISIBLE
        binding.cardBowlingSideAnalysis.visibility = View.VISIBLE

        binding.lnrTypeOfRuns.tag = 1
        binding.lnrTypeOfRuns.visibility = View.INVISIBLE

        binding.rawWagonWheel.root.tag = 1
        binding.rawWagonWheel.root.visibility = View.INVISIBLE

        binding.lnrExtras.tag = 1
        binding.lnrExtras.visibility = View.INVISIBLE



        binding.lnrStatsYearByYear.tag = 1
        binding.lnrStatsYearByYear.visibility = View.INVISIBLE
        binding.cardStatsYearByYear.visibility = View.VISIBLE

        binding.lnrStats.tag = 1
        binding.lnrStats.visibility = View.INVISIBLE
        binding.cardStats.visibility = View.VISIBLE

        // Charts are reset only for pro users, matching the chart init methods. Otherwise their
        // current visibility is left unchanged.
        if(isUserPro) {
            binding.chartOverCount.tag = 1
            binding.chartTotalRuns.tag = 1
            binding.chartTotalWickets.tag = 1
            binding.chartOverCount.visibility = View.INVISIBLE
            binding.chartTotalRuns.visibility = View.INVISIBLE
            binding.chartTotalWickets.visibility = View.INVISIBLE

            binding.chartTypesOfWickets.tag = 1
            binding.chartTypesOfWickets.visibility = View.INVISIBLE

            binding.chartPositionWiseWickets.tag = 1
            binding.chartPositionWiseWickets.visibility = View.INVISIBLE

            binding.chartWicketsInInnings.tag = 1
            binding.chartWicketsInInnings.visibility = View.INVISIBLE

            binding.chartTypeOfRuns.tag = 1
            binding.chartTypeOfRuns.visibility = View.INVISIBLE

            binding.chartExtras.tag = 1
            binding.chartExtras.visibility = View.INVISIBLE

        }

        // Resets the wagon wheel inning selection back to the first option.
        selectedFilterWagonInning = 0
    }

    fun isValidData(entries: ArrayList<BarEntry>?): Boolean {
        // Throws on a null list. Returns true as soon as any bar has a y above zero. An empty
        // list, or one with only zero or negative values, returns false.
        for (i in entries!!.size - 1 downTo 0) {
            val entry = entries[i]
            if (entry.y > 0) {
                return true
            }
        }
        return false
    }

    // True when the view is shown and at least partly inside the screen bounds
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        // isShown is false if this view or any of its ancestors is not VISIBLE.
        if (!view.isShown) {
            return false
        }
        val rect = Rect()
        // Fills rect with the part of the view that is visible on screen. intersect then shrinks
        // rect in place and returns false when it does not overlap the screen bounds.
        view.getGlobalVisibleRect(rect)
        return rect.intersect(Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()))
    }

    override fun onApplyFilter(
        filterType: Int?,
        value: String?
    ) {
    }

    override fun onApplyFilter(
        filterType: Int?,
        value: String?,
        startDate: String?,
        endDate: String?,
        displayText: SpannableString?
    ) {
    }

    fun onBowlingPositionFilterApplied() {
        val binding = binding ?: return
        // There is no ball type spinner here, so ballType is always null. Named arguments are
        // needed because spinner1 is passed without spinner.
        onFilterApplied(
            binding.layBowlingPositionData.isVisible,
            spinner1 = binding.spinnerBowlingPositionMatchType, spinner2 = binding.spinnerBowlingPositionOvers,
            function = ::setBowlingPositionHeaderData
        )
    }


    fun onBowlingSideAnalysisFilterApplied() {
        val binding = binding ?: return
        // Only ball type and overs are given, so matchInning is always null.
        onFilterApplied(
            binding.lnrPitchTypeAnalysis.isVisible,
            spinner = binding.spinnerBowlingSideAnalysisBallType, spinner2 = binding.spinnerBowlingSideAnalysisOvers,
            function = ::setBowlingSideAnalysisView
        )
    }

    /* Resolves ball type, match inning and overs from the given spinners; -1 falls back to the current query, 0 means all */
    fun onFilterApplied(
        z: Boolean,
        spinner: SmartMaterialSpinner<*>? = null,
        spinner1: SmartMaterialSpinner<*>? = null,
        spinner2: SmartMaterialSpinner<*>?,
        function: (String?, String?, String?) -> Unit
    ) {
        if (z) {
            // This cast throws if the fragment is detached or hosted by another activity. It is
            // reached only when z is true.
            val act = activity as PlayerInsightsActivity
            val ballType = if (spinner != null) {
                when (spinner.selectedItemPosition) {
                    -1 -> queryMap[QueryParam.BALL_TYPE.paramName]
                    0 -> null
                    else -> act.ballTypes[spinner.selectedItemPosition - 1].id
                }
            } else {
                null
            }
            val matchInning = if (spinner1 != null) {
                // The match inning list has no "all" entry, so the position indexes matchTypes
                // directly. Any negative position falls back to queryMap.
                if (spinner1.selectedItemPosition < 0)
                    queryMap[QueryParam.MATCH_INNING.paramName]
                else
                    act.matchTypes[spinner1.selectedItemPosition].id
            } else {
                null
            }
            val overs = if (spinner2 != null) {
                when (spinner2.selectedItemPosition) {
                    -1 -> queryMap[QueryParam.MATCH_OVER.paramName]
                    0 -> null
                    else -> act.overs[spinner2.selectedItemPosition - 1].id
                }
            } else {
                null
            }
            function(ballType, matchInning, overs)
        }
    }

    fun onPerformanceByInningFilterApplied() {
        val binding = binding ?: return
        onFilterApplied(
            binding.lnrPerformanceByMatchInning.isVisible,
            binding.spinnerPerformanceByMatchInningBallType,
            binding.spinnerPerformanceByMatchInningMatchType,
            binding.spinnerPerformanceByMatchInningOvers,
            ::setPerformanceByInningView
        )
    }

    override fun onClick(view: View?) {
        // Only the unlock-pro view is handled; clicks on any other view are ignored.
        when (view?.id) {
            R.id.lnrUnlockPro -> onLockedPrivilegeClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the fragment manager adds it.
        binding = FragmentBowlingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes every method that starts with `binding ?: return` a no-op
        // after the view is gone.
        binding = null
    }
}
