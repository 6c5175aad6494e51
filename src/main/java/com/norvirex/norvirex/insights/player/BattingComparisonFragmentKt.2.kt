package com.norvirex.norvirex.insights.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareCurrentFormBattingHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.TitleValueModelKt
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/*
 * This file holds one part of the BattingComparisonFragmentKt class. It covers the
 * batting comparison screen's share-image generation, legend and chart setup, view
 * inflation, and the card view and action analytics events. Members declared in the
 * other parts that this part uses:
 *
 *   private fun setLegendProperty(legend: Legend)
 *   private fun setNoChartMassage(chart: Chart<*>)
 *   private fun setShareViewVisibility(z: Boolean)
 *   private fun setXAxisProperty(axis: XAxis)
 *   private fun setYAxisProperty(axis: YAxis)
 *   fun getShareView(): View
 *   fun isVisible(view: View): Boolean
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {

    private var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null

    private var tfRegular: Typeface? = null
    private var outBetweenRunsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var outBetweenBallsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var awardsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var binding: FragmentBattingComparisonBinding? = null
    private var playerADetails: PlayerInsights? = null

    private var secondPlayerName: String? = null
    private var handler: Handler? = null
    private var playerId: Int? = null
    private var outTypeGraphData: OutTypeGraphData? = null

    /**
     * Bar charts can be tapped to highlight, but they cannot be scaled or zoomed, and they draw no
     * legend or right axis.
     */
    private fun initBarChart(mChart: BarChart) {

        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.setDrawBorders(false)
        mChart.setPinchZoom(false)
        mChart.isScaleEnabled = false
        mChart.isDoubleTapToZoomEnabled = false
        // Highlights the whole stacked bar rather than a single segment.
        mChart.setHighlightFullBarEnabled(true)
        mChart.setDrawMarkers(true)
        mChart.isHighlightPerTapEnabled = true
        mChart.setTouchEnabled(true)

        val xAxis = mChart.xAxis
        setXAxisProperty(xAxis)

        val yAxis = mChart.axisLeft
        setYAxisProperty(yAxis)
        mChart.axisRight.isEnabled = false

        val legend = mChart.legend
        legend.isEnabled = false

        mChart.extraBottomOffset = 5f

        setNoChartMassage(mChart)
    }

    /**
     * Builds a new list on each call, so callers may change it without affecting later calls.
     */
    private fun getWagonWheelLegendList(): MutableList<TitleValueModelKt> {

        val list = arrayListOf<TitleValueModelKt>()
        list.add(TitleValueModelKt("Out", "7", "#f37338", "#FFFFFF"))
        list.add(TitleValueModelKt("Dots", "0", "#FFFFFF", "#333333"))
        list.add(TitleValueModelKt("1's", "1", "#00719C", "#FFFFFF"))
        list.add(TitleValueModelKt("2's", "2", "#E5B344", "#FFFFFF"))
        list.add(TitleValueModelKt("4's", "4", "#AD56A4", "#FFFFFF"))
        list.add(TitleValueModelKt("6's", "6", "#E04B35", "#FFFFFF"))

        return list
    }

    private fun initLineChart(mChart: LineChart) {
        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false

        // enable touch gestures
        mChart.setDrawBorders(false)
        mChart.setTouchEnabled(true)

        // enable dragging, disable scaling and zoom
        mChart.isDragEnabled = true
        // Dragging stays on while every form of scaling is off.
        mChart.isScaleEnabled = false
        mChart.setPinchZoom(false)
        mChart.isDoubleTapToZoomEnabled = false

        val xAxis = mChart.xAxis
        setXAxisProperty(xAxis)

        val yAxis = mChart.axisLeft
        setYAxisProperty(yAxis)
        mChart.axisRight.isEnabled = false

        val l = mChart.legend
        l.isEnabled = false

        mChart.extraBottomOffset = 5f
        setLegendProperty(l)
        mChart.tag = 1
        // INVISIBLE keeps the chart's layout space while it stays hidden.
        mChart.visibility = View.INVISIBLE
        setNoChartMassage(mChart)
    }

    /**
     * Does nothing while binding is null. Each call inflates and adds new header and legend views,
     * so calling it twice shows them twice.
     */
    private fun initControls() {
        binding?.let {
            it.lnrInsightData.visibility = View.GONE
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            val sidePadding = Utils.convertDp2Pixels(requireActivity(), 10)
            val itemPadding = Utils.convertDp2Pixels(requireActivity(), 12)
            //Stats Data header
            statsDataHeaderBinding = RawPlayerCompareStatsDataHeaderBinding.inflate(layoutInflater);
            // Index 0 places the header above the children already in the layout.
            it.includeBattingStats.layData.addView(
                statsDataHeaderBinding?.root, 0
            );

            //Current Form data view
            val currentFormPlayerA =
                RawPlayerCompareCurrentFormBattingHeaderBinding.inflate(layoutInflater);
            val currentFormPlayerB =
                RawPlayerCompareCurrentFormBattingHeaderBinding.inflate(layoutInflater);
            // Index 1 needs the container to already hold at least one child, or addView throws
            // IndexOutOfBoundsException.
            it.includeCurrentForm.lnrPlayerACurrentFormData.addView(
                currentFormPlayerA.root, 1
            );
            it.includeCurrentForm.lnrPlayerBCurrentFormData.addView(
                currentFormPlayerB.root, 1
            );

            //Batting position
            battingPositionLegendsBinding =
                RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater);
            it.includeBattingPosition.layBattingPositionData.addView(
                battingPositionLegendsBinding?.root, 0
            )

            //Out Type
            it.includeOutType.rvOutTypes.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Nested scrolling is off so the list scrolls with the outer page rather than on its
            // own.
            it.includeOutType.rvOutTypes.isNestedScrollingEnabled = false

            //Out between runs
            outBetweenRunsLegendsBinding =
                RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            // Padding on the left, top and right only, none at the bottom.
            outBetweenRunsLegendsBinding?.root?.setPadding(
                itemPadding, itemPadding, itemPadding, 0
            )
            it.includeOutBetweenRuns.layBarChartData.addView(
                outBetweenRunsLegendsBinding?.root, 0
            )

            //Out between balls
            outBetweenBallsLegendsBinding =
                RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)
            outBetweenBallsLegendsBinding?.root?.setPadding(
                itemPadding, itemPadding, itemPadding, 0
            )
            it.includeOutBetweenBalls.layBarChartData.addView(
                outBetweenBallsLegendsBinding?.root,
                0
            )

            //Badges
            badgesLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)

            it.includeBadges.layData.addView(
                badgesLegendsBinding?.root, 0
            )

            //Awards
            awardsLegendsBinding = RawPlayerCompareHorizontalLegendsBinding.inflate(layoutInflater)

            it.includeAwards.layData.addView(
                awardsLegendsBinding?.root, 0
            )


            //Types of runs
            typesOfRunsLegendsBinding =
                RawPlayerCompareVerticalLegendsBinding.inflate(layoutInflater)
            it.includeTypesOfRuns.layBarChartData.addView(
                typesOfRunsLegendsBinding?.root, 0
            )


            // Three columns per row.
            it.includeAwards.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
            it.includeAwards.recyclerView.isNestedScrollingEnabled = false
            it.includeAwards.recyclerView.setPadding(sidePadding, 0, sidePadding, itemPadding)

            it.includeBadges.recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 3)
            it.includeBadges.recyclerView.isNestedScrollingEnabled = false
            it.includeBadges.recyclerView.setPadding(
                sidePadding,
                0,
                sidePadding,
                itemPadding
            )

            it.includeBattingVsBowling.recyclePlayerABatsmenVsBowling.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            it.includeBattingVsBowling.recyclePlayerBBatsmenVsBowling.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
    }

    /**
     * Returns null when image sharing is not allowed or when building any layer throws; on failure
     * the share view is made visible again.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            var bitmap: Bitmap? = null
            try {
                // Bitmap.createBitmap throws when the share view has zero width or height, for
                // example before layout, so that case falls to the catch and returns null.
                bitmap = Bitmap.createBitmap(
                    getShareView().width, getShareView().height,
                    Bitmap.Config.ARGB_8888
                )
                val c = Canvas(bitmap)
                val logo = BitmapFactory.decodeResource(
                    resources, R.drawable.norvirex_logo_white
                )
                getShareView().draw(c)
                val bitmapHeader = Bitmap.createBitmap(
                    c.width, 80,
                    Bitmap.Config.ARGB_8888
                )
                val cHeight = Canvas(bitmapHeader)
                val photop =
                    getPaint(requireActivity(), R.color.white, 40f, R.font.secondary_regular_400)
                cHeight.drawText(
                    getString(R.string.website_link),
                    (cHeight.width / 2).toFloat(),
                    30f,
                    photop
                )

                val bitmapNames = Bitmap.createBitmap(
                    c.width, 120,
                    Bitmap.Config.ARGB_8888
                )
                val cNames = Canvas(bitmapNames)
                cNames.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                val playerNames = getPaint(
                    requireActivity(),
                    R.color.white,
                    binding?.includeBattingPosition?.headerView?.titleView()?.textSize ?: 10f,
                    R.font.secondary_medium_500
                )

                // A null playerADetails throws here and is caught below, so the method returns
                // null instead of crashing.
                cNames.drawText(
                    playerADetails!!.name + " vs " + secondPlayerName,
                    (cHeight.width / 2).toFloat(),
                    70f,
                    playerNames
                )
                // Total height is the sum of all four layers. With a 100 px logo and a 1000 px
                // view, that is 120 + 1000 + 80 + 100 = 1300 px.
                val bitmapFinal = Bitmap.createBitmap(
                    bitmap.width,
                    bitmapNames.height + bitmap.height + bitmapHeader.height + logo.height,
                    Bitmap.Config.ARGB_8888
                )
                val cFinal = Canvas(bitmapFinal)
                cFinal.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                // With a 100 px logo, the logo spans 10..110, the names strip starts at 125, the
                // view at 230, and the link strip at 1245.
                cFinal.drawBitmap(logo, (bitmap.width / 2 - logo.width / 2).toFloat(), 10f, null)
                cFinal.drawBitmap(bitmapNames, 0f, (logo.height + 25).toFloat(), null)
                cFinal.drawBitmap(
                    bitmap,
                    0f,
                    (bitmapNames.height + logo.height + 10).toFloat(),
                    null
                )
                cFinal.drawBitmap(
                    bitmapHeader,
                    0f,
                    (bitmapNames.height + logo.height + bitmap.height + 25).toFloat(),
                    null
                )
                return bitmapFinal
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }

        return null
    }

    private fun getLineDataSet(
        lineDataSet: ArrayList<Entry>,
        name: String,
        color: Int
    ): LineDataSet {
        // create a dataset and give it a type
        val set2 = LineDataSet(lineDataSet, name)
        set2.setDrawValues(false)
        set2.color = color
        set2.setCircleColor(Color.BLACK)
        set2.lineWidth = 2f
        set2.circleRadius = 3f
        set2.setDrawCircles(true)
        return set2
    }




    private fun insightsCardActionEvent(view: TextView, action: String) {
        // Analytics failures are swallowed so a card action never breaks the screen.
        try {
            FirebaseHelper.getInstance((activity)).logEvent(
                "player_insights_compare_card_action",
                "type",
                "batting",
                "cardname",
                view.text.toString(),
                "actiontype",
                action
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun insightsCardLoadEvent(view: TextView) {
        try {
            // Card-view events are sent only for pro users.
            if (isProUser()) {
                // Created once on the main looper and reused, so removeCallbacksAndMessages can
                // cancel an earlier pending post.
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                }

                // Cancels any pending card-view event, so when cards load within 5 s of each other
                // only the last one is logged.
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({
                    // Logs only if, after 5 s, the fragment is still attached and the card is
                    // still visible.
                    if (isAdded && isVisible(view)) {
                        try {
                            FirebaseHelper.getInstance((activity))
                                .logEvent(
                                    "player_insights_compare_card_view",
                                    "type",
                                    "batting",
                                    "cardname",
                                    view.text.toString(),
                                    "playerid",
                                    playerId.toString(),
                                    "isMyInsights",
                                    if (playerId != NorviRex.getApp()
                                            .currentUser.userId
                                    ) "0" else "1"
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 5000)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Null when no out-type graph data or graph config has been loaded.
         */
        fun helpVideoOf(kt: BattingComparisonFragmentKt) =
            kt.outTypeGraphData?.graphConfig?.helpVideo
    }
}
