package com.norvirex.norvirex.insights.player

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.getBallTypes
import com.norvirex.norvirex.insights.getDefaultSelectedIndex
import com.norvirex.norvirex.insights.getMappedList
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.insights.setSpinnerAdapters
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.QueryParam
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class BattingInsightsFragment : Fragment(), View.OnClickListener, Tooltip.Callback {

    var binding: FragmentBattingInsightsBinding? = null
    var outTypeData: BattingInsightsModel? = null
    var selectedFilterOutTypeInnings: Int? = null
    var selectedFilterOutTypeBowlingStyle: Int? = null
    var tfRegular: Typeface? = null

    lateinit var queryMap: Map<String, String>
    var isUserPro: Boolean = false

    /**
     * Redirect to specific card scroll up/down accordingly
     *
     * @param type card type
     */
    private fun redirectToSpecificCard(type: String?) {
        // An unknown or null type does nothing. Each number is the scroll animation length in ms
        // and is applied after the 800 ms delay in scrollView.
        if (binding != null && type != null) {
            when (type) {
                "current-form" -> {
                    scrollView(binding!!.cardCurrentForm, 500)
                }
                "performance-by-match-innings" -> {
                    scrollView(binding!!.cardPerformanceByMatchInning, 1900)
                }

                "pace-vs-spin" -> {
                    scrollView(binding!!.cardPerformanceAgainst, 1400)

                }
                "bowling-side-analysis" -> {
                    scrollView(binding!!.cardBowlingSideAnalysis, 1900)
                }

                "performance-against-bowling-type" -> {
                    scrollView(binding!!.cardPerformanceAgainstBowlingType, 1200)
                }
                "types-of-runs" -> {
                    scrollView(binding!!.cardTypesOfRuns, 800)
                }
                "wagon-wheel" -> {
                    scrollView(binding!!.cardWagonWheel, 700)
                }
                "playing-style" -> {
                    scrollView(binding!!.cardPlayingStyle, 600)
                }
                "batting-position" -> {
                    scrollView(binding!!.cardBattingPosition, 1000)
                }
                "out-type" -> {
                    scrollView(binding!!.cardOutType, 1600)
                }
                "pitch-type-analysis" -> {
                    scrollView(binding!!.cardPitchTypeAnalysis, 1900)
                }

                "top-five-partnership" -> {
                    scrollView(binding!!.cardTopFivePartnerShip, 1700)
                }
                "stats" -> {
                    scrollView(binding!!.cardStats, 2000)
                }
                "stat-year-by-year" -> {
                    scrollView(binding!!.cardStatsYearByYear, 1900)
                }

            }
        }
    }

    /**
     * Rounds to a whole number with half-up, despite the name: 2.5 becomes 3.0, 2.49 becomes 2.0
     * and -2.5 becomes -3.0.
     */
    private fun round2Decimal(v: Float): Float {
        val bd = BigDecimal(v.toDouble())
        val rounded = bd.setScale(0, BigDecimal.ROUND_HALF_UP)
        return rounded.toFloat()
    }

    /** Collapses the app bar, then animates the scroll view to the given card. */
    private fun scrollView(view: View, duration: Long) {
        (activity as PlayerInsightsActivity).binding.appBarLayout.setExpanded(false, true)
        // Waits 800 ms so the app bar collapse can finish before view.top is read for the scroll
        // target.
        Handler().postDelayed(
            {
                // The fragment may be detached during the delay, so the scroll is skipped then.
                if (isAdded) {
                    val animator = ViewPropertyObjectAnimator.animate(binding?.nestedScrollView).scrollY(view.top).get()

                    val animatorSet = AnimatorSet()
                    animatorSet.play(animator)
                    animatorSet.duration = duration
                    animatorSet.start()
                }
            },
            800
        )
    }

    private fun setFilters() {
        val insightsActivity = activity as PlayerInsightsActivity
        val ballTypes = getBallTypes(insightsActivity.ballTypes, getString(R.string.all_ball_types))
        val selectedIndexBallType = getDefaultSelectedIndex(queryMap[QueryParam.BALL_TYPE.paramName], insightsActivity.ballTypes, true)

        val matchTypeList = insightsActivity.matchTypes.mapNotNull { it.text }.toMutableList()
        val selectedIndexMatchType = getDefaultSelectedIndex(queryMap[QueryParam.MATCH_INNING.paramName], insightsActivity.matchTypes)

        val overs = getMappedList(insightsActivity.overs, getString(R.string.all_over))
        val selectedIndexOvers = getDefaultSelectedIndex(queryMap[QueryParam.MATCH_OVER.paramName], insightsActivity.overs, true)

        val teams = getMappedList(insightsActivity.teams, getString(R.string.all_teams))
        val selectedIndexTeams = getDefaultSelectedIndex(queryMap[QueryParam.TEAM_ID.paramName], insightsActivity.teams, true)

        binding?.let {
            // All spinners in a group share one list and start at the same index taken from
            // queryMap.
            listOf(it.spinnerWagonBallType, it.spinnerPitchTypeAnalysisBallType, it.spinnerBowlingSideAnalysisBallType).setSpinnerAdapters(ballTypes, selectedIndexBallType)
            listOf(it.spinnerWagonMatchType, it.spinnerBattingPositionMatchType, it.spinnerPerformanceByMatchInningMatchType).setSpinnerAdapters(matchTypeList, selectedIndexMatchType)
            listOf(it.spinnerWagonOvers, it.spinnerBattingPositionOvers, it.spinnerPerformanceByMatchInningOvers, it.spinnerPitchTypeAnalysisOvers, it.spinnerBowlingSideAnalysisOvers).setSpinnerAdapters(overs, selectedIndexOvers)
            it.spinnerTopFivePartnerShipTeams.setSpinnerAdapter(teams, selectedIndexTeams)
        }
    }

    /**
     * Shows a blurred lock overlay with the lock text and lock button text over a card,
     * unless the user is pro or the card is not locked.
     */
    internal fun setLockView(view: View, rawLockView: RawLockInsightCardOverlayBinding?, graphConfigModel: GraphConfig?) {
        // Pro users never see the overlay.
        if (!isAdded || isUserPro) {
            return
        }
        // Only an explicit isLocked of 0 leaves the card open. A null config still gets the locked
        // overlay.
        if ((graphConfigModel != null && graphConfigModel.isLocked == 0)) {
            return
        }

        val drawable = BlurDrawable(view, 30)
        rawLockView?.root?.background = drawable
        rawLockView?.root?.let { Utils.animateVisible(it) }

        // An empty lock text or button text hides that view instead of showing a blank one.
        rawLockView?.tvLockMessage?.visibility = if (graphConfigModel?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
        rawLockView?.tvLockAction?.visibility = if (graphConfigModel?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        rawLockView?.tvLockMessage?.text = Html.fromHtml(graphConfigModel?.lockText)
        rawLockView?.tvLockAction?.text = Html.fromHtml(graphConfigModel?.lockButtonText)
    }

    /** renders out type data in pie graph */
    @SuppressLint("SetTextI18n")
    internal fun setOutTypeData() {
        val marker: MarkerView = WormMarkerView(activity)
        marker.chartView = binding?.chartOutType
        binding?.chartOutType?.marker = marker

        val outTypeGraphData = outTypeData?.outTypeGraphData
        val result: MutableList<OutTypeGraph> = ArrayList()
        // Throws if outTypeGraphData is null or empty, because the first row seeds the running
        // group before the loop.
        var temp = OutTypeGraph(
            outTypeGraphData!![0].inning, outTypeGraphData[0].dismissId, outTypeGraphData[0].dismissType,
            0, outTypeGraphData[0].bowlingTypeId,
            outTypeGraphData[0].bowlingTypeName,
        )

        // Merges runs of consecutive rows with the same dismissId into one slice. Rows must arrive
        // grouped by dismissId, since a dismissId that comes back later after another one starts a
        // second slice.
        for (i in outTypeGraphData.indices) {
            if (outTypeGraphData[i].dismissId != temp.dismissId) {

                // A group whose rows were all filtered out keeps a count of 0 and gets no slice.
                if (temp.totalCount > 0) {
                    result.add(temp)
                }
                temp = OutTypeGraph(
                    outTypeGraphData[i].inning, outTypeGraphData[i].dismissId, outTypeGraphData[i].dismissType,
                    0, outTypeGraphData[i].bowlingTypeId,
                    outTypeGraphData[i].bowlingTypeName,
                )
            }

            if ((outTypeGraphData[i].dismissId == temp.dismissId)) {
                // Innings 0 together with bowling style -1 means no filter, so every row counts.
                // For example, rows (caught, 3), (caught, 2), (bowled, 1) give caught 5 and bowled
                // 1.
                if (selectedFilterOutTypeInnings == 0 && selectedFilterOutTypeBowlingStyle == -1) {
                    temp.totalCount += outTypeGraphData[i].totalCount

                } else if (selectedFilterOutTypeInnings!! > 0 && selectedFilterOutTypeBowlingStyle!! > 0) {
                    // The bowling type is compared as text, so a null selected style becomes
                    // "null" and does not match a numeric id.
                    if ((outTypeGraphData[i].inning == selectedFilterOutTypeInnings) && outTypeGraphData[i].bowlingTypeId.toString().equals(selectedFilterOutTypeBowlingStyle.toString(), true)) {
                        temp.totalCount += outTypeGraphData[i].totalCount
                    }

                } else if (selectedFilterOutTypeBowlingStyle!! > 0) {
                    if (outTypeGraphData[i].bowlingTypeId.toString().equals(selectedFilterOutTypeBowlingStyle.toString(), true)
                    ) {
                        temp.totalCount += outTypeGraphData[i].totalCount
                    }
                } else if ((outTypeGraphData[i].inning == selectedFilterOutTypeInnings) || (selectedFilterOutTypeInnings == 0)) {
                    temp.totalCount += outTypeGraphData[i].totalCount
                }
            }

        }
        // Flushes the last group, which the loop never adds because no later dismissId change
        // follows it.
        if (temp.totalCount > 0) {
            result.add(temp)
            temp = OutTypeGraph()
            temp.totalCount = 0
        }

        val entries = ArrayList<PieEntry>()
        var totalCount = 0
        for (i in result.indices) {
            totalCount += result[i].totalCount
            entries.add(
                PieEntry(
                    result[i].totalCount.toFloat(), result[i].dismissType, result[i].totalCount.toString() + " " + "times" + " " + result[i].dismissType
                )
            )
        }
        if (binding != null) {
            // Shows the sum of the kept slices, so with filters active this counts only matching
            // dismissals.
            binding!!.tvOutTypeTotalOuts.text = " $totalCount"
            if (entries.size > 0) {
                val dataSet = PieDataSet(entries, "")
                dataSet.sliceSpace = 0f
                dataSet.setDrawIcons(false)
                dataSet.iconsOffset = MPPointF(0f, 40f)
                dataSet.selectionShift = 2f
                val colors = ColorUtils.getChartColor(activity)
                dataSet.setColors(*colors)
                val data = PieData(dataSet)
                // Prints values as whole numbers with comma grouping, such as 1234 as 1,234.
                // Locale.ENGLISH keeps these symbols the same whatever the device locale.
                data.setValueFormatter(
                    PercentFormatter(
                        DecimalFormat(
                            "###,###,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)
                        )
                    )
                )
                data.setValueTextSize(12f)
                data.setValueTextColor(resources.getColor(R.color.grayscale80))
                data.setValueTypeface(tfRegular)
                binding!!.chartOutType.data = data
                // Clears any earlier highlight so the marker does not point at a slice from the
                // old data.
                binding!!.chartOutType.highlightValues(null)
                binding!!.chartOutType.invalidate()
                setCustomLegend(binding!!.chartOutTypeLegend, binding!!.chartOutType)
                binding!!.lnrOutTypeNote.visibility = View.VISIBLE
            } else {
                // With no slices, the chart and legend are cleared but the note stays visible, and
                // the total reads 0.
                binding!!.lnrOutTypeNote.visibility = View.VISIBLE
                binding!!.chartOutTypeLegend.removeAllViews()
                binding!!.chartOutType.clear()
            }
        }
    }

}
