package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.addLogoAndTagLineDarkTheme
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isVisible
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.toBitmap
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.model.TitleValueModelKt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend

class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    private var binding: FragmentBattingInsightsBinding? = null

    private var tfRegular: Typeface? = null

    lateinit var queryMap: MutableMap<String, Any?>
    private var playerId: Int? = null
    private var isUserPro: Boolean = false

    /**
     * Returns null when sharing with an image is not allowed or the activity is gone. A missing
     * insights name becomes an empty header text.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            val playerName = (activity as PlayerInsightsActivity).playerInsights?.name.orEmpty()
            activity?.let {
                // The name header is added before the logo and tag line are applied to the
                // captured bitmap.
                return getShareView().toBitmap()?.addTextAtTop(
                    it,
                    playerName,
                    R.color.grayscale80,
                    R.color.white,
                    R.font.secondary_medium_500
                )?.addLogoAndTagLineDarkTheme(it)
            }
        }
        return null
    }

    private fun initBarChart(mBarChart: BarChart?) {
        // Throws if the chart is null.
        mBarChart!!.setDrawGridBackground(false)
        mBarChart.description.isEnabled = false
        mBarChart.setPinchZoom(false)
        mBarChart.setDrawBorders(false)
        mBarChart.setScaleEnabled(false)
        mBarChart.setDoubleTapToZoomEnabled(false)
        mBarChart.setHighlightFullBarEnabled(true)
        mBarChart.setDrawMarkers(true)
        mBarChart.setHighlightPerTapEnabled(true)
        mBarChart.setTouchEnabled(true)



        val xAxis = mBarChart.xAxis
        setXAxisProperty(xAxis)

        val leftAxis = mBarChart.axisLeft
        setYAxisProperty(leftAxis)

        val rightAxis = mBarChart.axisRight
        rightAxis.isEnabled = false

        val l = mBarChart.legend
        l.isEnabled = false

        mBarChart.setExtraBottomOffset(5f)
        // Tag 1 marks the chart for reveal by isViewVisible. For pro users it also starts
        // INVISIBLE so it appears only when fully scrolled into view.
        mBarChart.tag = 1
        if (isUserPro)
            mBarChart.visibility = View.INVISIBLE

        setNoChartMassage(mBarChart)
    }


    private fun initControls() {
        isUserPro = isProUser()

        // The span count here must equal spanCount below, or the spacing decoration will lay out
        // columns that do not match the grid.
        binding?.rvStates?.layoutManager = GridLayoutManager(requireActivity(), 3)
        val spanCount = 3 // 3 columns
        val spacing = resources.getDimensionPixelSize(R.dimen.dp_12)
        val includeEdge = true

        binding?.rvStates?.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                spacing,
                includeEdge,
                0
            )
        )

        binding?.lnrInsightData?.visibility = View.GONE

        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)


        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider)
        divider.setDrawable(drawable!!)

        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        // Both lists have nested scrolling turned off, so they do not scroll on their own.
        binding?.rvStates?.isNestedScrollingEnabled = false
        binding?.rvLastMatches?.isNestedScrollingEnabled = false
    }

    /**
     * Lists of up to 6 items come back whole. From 7 items on, the list is split at index 6: the
     * non-wicket call keeps the first 6 and the wicket call keeps the rest. For 10 items,
     * non-wicket gets indices 0..5 and wicket gets 6..9. For exactly 7, wicket gets only the last
     * item.
     */
    private fun <T> getShotsList(list: List<T>, isWicket: Boolean): List<T> {
        return if (list.size < 7) {
            list
        } else {
            if (isWicket)
                list.takeLast(list.size - 6)
            else
                list.take(6)
        }
    }

    private fun initPieChart(mPieChart: PieChart?) {
        // Throws if the chart is null.
        mPieChart!!.run {
            description.isEnabled = false
            isDrawHoleEnabled = false
            setRotationAngle(0f)
            isHighlightPerTapEnabled = true
            // Slices are drawn as percentages of the total rather than as raw values.
            setUsePercentValues(true)
            with(legend) {
                verticalAlignment = Legend.LegendVerticalAlignment.CENTER
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                orientation = Legend.LegendOrientation.VERTICAL
                setTextColor(requireContext().resources.getColor(R.color.white))
                setTypeface(tfRegular)
                textSize = 14f
                setDrawInside(false)
                // The legend is styled but disabled, and entry labels are turned off below, so
                // slices carry no text.
                isEnabled = false
            }
            setEntryLabelColor(requireContext().resources.getColor(R.color.grayscale80))
            setEntryLabelTypeface(tfRegular)
            setEntryLabelTextSize(12f)
            isRotationEnabled = false
            setDrawEntryLabels(false)

            tag = 1
            if (isUserPro) {
                visibility = View.INVISIBLE
            }

            setNoChartMassage(mPieChart)
        }
    }

    private fun initPlayingStyleChart() {
        binding?.run {
            chartPlayingStyle.setDrawGridBackground(false)
            chartPlayingStyle.description.isEnabled = false
            chartPlayingStyle.setDrawBorders(false)
            chartPlayingStyle.setTouchEnabled(true)
            // enable dragging
            chartPlayingStyle.setDragEnabled(true)
            chartPlayingStyle.setScaleEnabled(false)
            chartPlayingStyle.setPinchZoom(false)
            chartPlayingStyle.setDoubleTapToZoomEnabled(false)

            setXAxisProperty(chartPlayingStyle.xAxis)
            setYAxisProperty(chartPlayingStyle.axisLeft)
            chartPlayingStyle.axisRight.isEnabled = false
            chartPlayingStyle.legend.isEnabled = false

            chartPlayingStyle.setExtraBottomOffset(5f)
            // Like the other charts, the tag of 1 lets isViewVisible reveal this chart. It starts
            // hidden only for pro users.
            chartPlayingStyle.tag = 1
            if (isUserPro)
                chartPlayingStyle.visibility = View.INVISIBLE

            setNoChartMassage(chartPlayingStyle)
        }
    }

    private fun insightsCardActionEvent(txtHeading: TextView, label: String) {
        // Analytics failures are caught here so they cannot interrupt the card action.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_insights_batting_card_action",
                "cardname",
                txtHeading.text.toString(),
                "actiontype",
                label
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var handler: Handler? = null

    /**
     * Does nothing for non-pro users.
     */
    private fun insightsCardLoadEvent(txtHeading: TextView) {
        if (isUserPro) {
            try {
                if (handler == null)
                    handler = Handler(Looper.getMainLooper())
                // One shared handler, cleared before each post, means only the last card loaded
                // within 5 seconds logs a view. Earlier pending events are dropped.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    // The event is logged only if, after the delay, the fragment is still attached
                    // and the heading is still on screen.
                    if (isAdded && isVisible(txtHeading)) {
                        try {
                            FirebaseHelper.getInstance(activity).logEvent(
                                "player_insights_batting_card_view",
                                "cardname",
                                txtHeading.text.toString(),
                                "playerid",
                                playerId.toString(),
                                "isMyInsights",
                                if (playerId == NorviRex.getApp().currentUser.userId) "1" else "0"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resets each card to tag 1 and INVISIBLE so that isViewVisible reveals it again once it is
     * scrolled fully into view. The wrapping cards stay VISIBLE so their space is kept.
     */
    private fun invalidateView() {
        binding?.run {
            tvPlayingStyle.tag = 1
            lnrPlayingStyle.visibility = View.INVISIBLE
            cardPlayingStyle.visibility = View.VISIBLE

            tvShotAnalysis.tag = 1

            tvWagonInfo.tag = 1
            rawWagonWheel.root.tag = 1
            rawWagonWheel.root.visibility = View.INVISIBLE

            tvTypesOfRuns.tag = 1
            cardTypesOfRuns.visibility = View.VISIBLE

            tvBattingPosition.tag = 1

            lnrPerformanceByMatchInning.tag = 1
            lnrPerformanceByMatchInning.visibility = View.INVISIBLE

            lnrPitchTypeAnalysis.tag = 1
            lnrPitchTypeAnalysis.visibility = View.INVISIBLE

            lnrBowlingSideAnalysis.tag = 1
            lnrBowlingSideAnalysis.visibility = View.INVISIBLE

            lnrPerformanceAgainstBowlingType.tag = 1
            lnrPerformanceAgainstBowlingType.visibility = View.INVISIBLE
            cardPerformanceAgainstBowlingType.visibility = View.VISIBLE
            cardBowlingSideAnalysis.visibility = View.VISIBLE
            cardPitchTypeAnalysis.visibility = View.VISIBLE

            lnrPerformanceAgainst.tag = 1
            lnrPerformanceAgainst.visibility = View.INVISIBLE
            cardPerformanceAgainst.visibility = View.VISIBLE
            tvOutType.tag = 1
            lnrBattingPosition.visibility = View.INVISIBLE
            lnrOutType.visibility = View.INVISIBLE
            cardOutType.visibility = View.VISIBLE


            lnrTopFivePartnerShip.tag = 1
            lnrTopFivePartnerShip.visibility = View.INVISIBLE

            lnrStatsYearByYear.tag = 1
            lnrStatsYearByYear.visibility = View.INVISIBLE
            cardStatsYearByYear.visibility = View.VISIBLE

            lnrStats.tag = 1
            lnrStats.visibility = View.INVISIBLE
            cardStats.visibility = View.VISIBLE

            // Charts are hidden for pro users only, matching their init methods. For other users
            // they keep their current visibility.
            if (isUserPro) {
                chartPlayingStyle.tag = 1
                chartPlayingStyle.visibility = View.INVISIBLE

                chartTypesOfRuns.tag = 1
                chartTypesOfRuns.visibility = View.INVISIBLE

                chartTotalRuns.tag = 1
                chartTotalRuns.visibility = View.INVISIBLE

                chartTotalMatches.tag = 1
                chartTotalMatches.visibility = View.INVISIBLE

                chartStrikeRate.tag = 1
                chartStrikeRate.visibility = View.INVISIBLE

                chartOutType.tag = 1
                chartOutType.visibility = View.INVISIBLE
            }
        }
    }

    // Shows a view tagged 1 once it is fully visible and clears its tag
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null) {
                val screenStatus = view.tag as Int
                // Partly visible views are skipped because the visible rect must cover the view's
                // full height.
                if (screenStatus == 1 && scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    private fun onWagonWheelFilterApplied() {
        binding?.run {
            onFilterApplied(
                rawWagonWheel.root.isVisible(),
                spinnerWagonBallType, spinnerWagonMatchType, spinnerWagonOvers
            ) { ballId, matchId, overId ->
                getBattingWagonWheelData(ballId, matchId, overId)
            }
        }
    }

    private fun onPitchTypeAnalysisFilterApplied() {
        binding?.run {
            onFilterApplied(
                lnrPitchTypeAnalysis.isVisible(),
                spinnerPitchTypeAnalysisBallType,
                null,
                spinnerPitchTypeAnalysisOvers
            ) { ballId, _, overId ->
                getPlayerPitchTypeAnalysisBatting(ballId, overId)
            }
        }

    }

    private fun onBowlingSideAnalysisFilterApplied() {
        binding?.run {
            onFilterApplied(
                lnrBowlingSideAnalysis.isVisible(),
                spinnerBowlingSideAnalysisBallType,
                null,
                spinnerBowlingSideAnalysisOvers
            ) { ballId, _, overId ->
                getPlayerBowlingSideAnalysisBatting(ballId, overId)
            }
        }
    }

    private fun onFilterApplied(
        isVisible: Boolean, spinnerBallType: SmartMaterialSpinner<*>? = null,
        spinnerFormat: SmartMaterialSpinner<*>? = null, spinnerOver: SmartMaterialSpinner<*>? = null,
        callback: (String?, String?, String?) -> Unit
    ) {
        // When the card is not visible, the callback is not called and no request is made.
        if (isVisible) {
            // The cast assumes this fragment is hosted by PlayerInsightsActivity.
            val activity = activity as PlayerInsightsActivity
            // Ball type and over spinners start with an extra first item that maps to no filter
            val ballId = spinnerBallType?.run {
                when {
                    // With no selection, the value already in queryMap is reused, so queryMap must
                    // be initialised before any filter is applied.
                    selectedItemPosition == AdapterView.INVALID_POSITION -> queryMap[QueryParam.BALL_TYPE.paramName] as String?
                    selectedItemPosition == 0 -> null
                    else -> activity.ballTypes[selectedItemPosition - 1].id
                }
            }
            val matchId = spinnerFormat?.run {
                // The format spinner has no leading item, so positions index matchTypes directly,
                // and any negative position falls back to queryMap.
                if (selectedItemPosition < 0) queryMap[QueryParam.MATCH_INNING.paramName] as String?
                else activity.matchTypes[selectedItemPosition].id
            }
            val overId = spinnerOver?.run {
                when {
                    this.selectedItemPosition == AdapterView.INVALID_POSITION -> queryMap[QueryParam.MATCH_OVER.paramName] as String?
                    this.selectedItemPosition == 0 -> null
                    else -> activity.overs[this.selectedItemPosition - 1].id
                }
            }
            callback(ballId, matchId, overId)
        }
    }

    private fun onLockedPrivilegeClick() {
        // Passes the insights nudge source to the shared locked-privilege handler.
        requireActivity().onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
    }

    private fun getWagonWheelLegendList(): MutableList<TitleValueModelKt> {
        val titleValueModelList = mutableListOf<TitleValueModelKt>()

        titleValueModelList.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
        titleValueModelList.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
        titleValueModelList.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))

        return titleValueModelList
    }

    private fun getTypesOfRunsColors(): IntArray {
        val colors = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.white),
            ContextCompat.getColor(requireActivity(), R.color.color_13),
            ContextCompat.getColor(requireActivity(), R.color.color_3),
            ContextCompat.getColor(requireActivity(), R.color.insights_3),
            ContextCompat.getColor(requireActivity(), R.color.color_6),
            ContextCompat.getColor(requireActivity(), R.color.color_11),
        )
        return colors
    }
}
