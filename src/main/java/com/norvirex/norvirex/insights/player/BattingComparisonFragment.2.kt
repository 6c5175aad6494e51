package com.norvirex.norvirex.insights.player

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Compares two players' batting across cards: current form, batting position, types of runs, wagon
 * wheel, out-between charts, badges and awards. It also keeps a sticky title that names the card
 * in view.
 */
class BattingComparisonFragmentKt : Fragment(),
    InsightsFilter,
    Tooltip.Callback {

    /**
     * Every handler is reached through binding?, so when this is null nothing is wired.
     */
    var binding: FragmentBattingComparisonBinding? = null
    var infoView: SquaredImageView? = null


    /**
     * Click handlers read these adapters only when a row is tapped, not when the listener is
     * attached.
     */
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null

    /**
     * These bindings must be assigned before bindWidgetEventHandler, since it attaches their click
     * listeners once.
     */
    var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null

    var outBetweenRunsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var outBetweenBallsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null

    /**
     * Attaches all click, scroll and chart-selection listeners. It must run after binding and the
     * legend bindings are set, because it attaches listeners only once and never retries.
     */
    private fun bindWidgetEventHandler() {
        binding?.run {
            // current form
            includeCurrentForm.rvPlayerALastMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
                // The item is looked up in the adapter at click time, so replacing the adapter's
                // data later is picked up. If the adapter is unset, null is passed to newInstance.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesPlayerAAdapter?.data?.get(
                            position
                        )
                    ).run {
                        this.show(this@BattingComparisonFragmentKt.childFragmentManager, tag)
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    view?.run {
                        // Of the row's child views, only tvEconomy opens a tooltip.
                        if (id == R.id.tvEconomy) {
                            showToolTip(this, "Test Match", 2000)
                        }
                    }
                }
            })
            includeCurrentForm.rvPlayerBLastMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesPlayerBAdapter?.data?.get(
                            position
                        )
                    ).run {
                        this.show(this@BattingComparisonFragmentKt.childFragmentManager, tag)
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    view?.run {
                        if (id == R.id.tvEconomy) {
                            showToolTip(this, "Test Match", 2000)
                        }
                    }
                }
            })

            // total runs group duration chart
            with(includeBattingPosition) {
                chartTotalRuns.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    // MPAndroidChart's highlightValue(Highlight) does not call the other chart's
                    // listener. Because of that, the three charts mirroring each other do not
                    // loop.
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        // keep the other batting position charts on the same entry
                        chartTotalMatches.highlightValue(h)
                        chartStrikeRate.highlightValue(h)
                    }

                    // Clearing one chart's selection clears the highlight on the other two, so
                    // they never show a stale marker.
                    override fun onNothingSelected() {
                        chartTotalMatches.highlightValue(null)
                        chartStrikeRate.highlightValue(null)
                    }

                })

                // total matches chart
                chartTotalMatches.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        chartTotalRuns.highlightValue(h)
                        chartStrikeRate.highlightValue(h)
                    }

                    override fun onNothingSelected() {
                        chartTotalRuns.highlightValue(null)
                        chartStrikeRate.highlightValue(null)
                    }

                })

                // strike rate chart
                chartStrikeRate.setOnChartValueSelectedListener(object :
                    OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        chartTotalRuns.highlightValue(h)
                        chartTotalMatches.highlightValue(h)
                    }

                    override fun onNothingSelected() {
                        chartTotalRuns.highlightValue(null)
                        chartTotalMatches.highlightValue(null)
                    }

                })
            }

            // decide which inner view should take touch once the outer scroll changes state
            focusAwareView.onScrollStateChanged {
                // Inner touch is enabled only when the view whose scroll state changed is the
                // active scroller. That is rvBattingDuration while it is visible, otherwise
                // nsvStats.
                val scrollableView = if (rvBattingDuration.isVisible) rvBattingDuration else nsvStats
                shouldListenForTouch = it == scrollableView
            }

            // set sticky title
            focusAwareView.viewTreeObserver.addOnScrollChangedListener {
                val y = focusAwareView.scrollY
                // The first card whose bounds are partly visible wins. When two cards share the
                // screen, the title follows this branch order, not their order on screen. If no
                // card is visible the previous title stays.
                when {
                    // getLocalVisibleRect overwrites scrollBounds on each call, so the rect only
                    // holds the last card that was checked.
                    includeBadges.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Recent Badges"
                    }

                    includeAwards.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Recent Awards"
                    }

                    includeTypesOfRuns.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Types of Runs"
                    }

                    includeBattingVsBowling.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Batting vs Bowling"
                    }

                    includeCurrentForm.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Current Form"
                    }

                    includeBattingPosition.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Batting Position"
                    }

                    includeWagonWheel.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Wagon Wheel"
                    }

                    includeOutBetweenRuns.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Out between runs"
                    }

                    includeOutBetweenBalls.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Out between balls"
                    }

                    includeBattingStats.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Batting Stats"
                    }

                    includeOutType.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Out Type"
                    }

                    includePlayingStyle.root.getLocalVisibleRect(scrollBounds) -> {
                        includeStickyCardTitle.headerView.cardTitle = "Playing Style"
                    }
                }

                // The title bar is raised above the cards on every scroll change. It is hidden
                // while scrollY is at most 300.dp2Px.
                includeStickyCardTitle.root.bringToFront()
                includeStickyCardTitle.root.isVisible = y > 300.dp2Px
            }

            // card title info click
            // batting stats
            with(includeBattingStats) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                // Each card shares its own content view: a recycler, chart card or ground image.
                setupShareClickListener(headerView, cardRecyclerView) {

                }
            }

            // out type
            with(includeOutType) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardOutType) {

                }

            }


            // playing style
            with(includePlayingStyle) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardPlayingStyle) {

                }

            }

            // batting vs bowling
            with(includeBattingVsBowling) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardBatsmenVsBowling) {

                }

            }

            with(includeCurrentForm) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardCurrentForm) {

                }
            }

            // batting position
            with(includeBattingPosition) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardBattingPosition) {

                }
            }

            // wagon wheel
            with(includeWagonWheel) {


                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                // Sharing the wagon wheel captures only player A's ground view.
                setupShareClickListener(headerView, rawWagonWheelPlayerA.ivGround) {

                }
            }

            // out type between runs
            with(includeOutBetweenRuns) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardBarChart) {

                }
            }

            // out type between balls
            with(includeOutBetweenBalls) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardBarChart) {

                }
            }

            // badges
            with(includeBadges) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardRecyclerView) {

                }
            }

            // awards
            with(includeAwards) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardRecyclerView) {

                }
            }

            // types of runs
            with(includeTypesOfRuns) {
                setupInfoClickListener(headerView) {

                }

                setupVideoClickListener(headerView) {
                    ytVideoId
                }

                setupShareClickListener(headerView, cardBarChart) {

                }
            }

            // playing style player name click
            includePlayingStyle.tvPlayingStylePlayerAName.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Square Cut often an iconic square cut :"
                )
            }

            includePlayingStyle.tvPlayingStylePlayerBName.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Square Cut often an iconic square cut :"
                )
            }

            // vertical legend click
            battingPositionLegendsBinding?.tvPlayerAName?.setOnClickListener {
                lateinit var description: String
                // The local is lateinit, and both branches assign it before the dialog reads it. A
                // new branch that skips the assignment would throw on read.
                layoutPosition.run {
                    description = if (this == -1) {
                        // no position selected, show all details
                        """
                            Player One: Total Runs: 1230, Avg: 13, SR: 145, Total Matches: 178
                            Player Two: Total Runs: 2230, Avg: 23, SR: 245, Total Matches: 278
                            Player Three: Total Runs: 3230, Avg: 33, SR: 345, Total Matches: 378
                            Player Four: Total Runs: 4230, Avg: 43, SR: 445, Total Matches: 478
                        """.trimIndent()
                    } else {
                        "Player One: Total Runs: 1230, Avg: 13, SR: 145, Total Matches: 178"
                    }

                }

                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo, getString(R.string.lbl_ok),
                    description
                )
            }

            battingPositionLegendsBinding?.tvPlayerBName?.setOnClickListener {
                lateinit var description: String
                layoutPosition.run {
                    // Player B's list puts Player Two first and moves Player One to the end.
                    description = if (this == -1) {
                        // no position selected, show all details
                        """
                            Player Two: Total Runs: 2230, Avg: 23, SR: 245, Total Matches: 278
                            Player Three: Total Runs: 3230, Avg: 33, SR: 345, Total Matches: 378
                            Player Four: Total Runs: 4230, Avg: 43, SR: 445, Total Matches: 478
                            Player One: Total Runs: 1230, Avg: 13, SR: 145, Total Matches: 178
                        """.trimIndent()
                    } else {
                        "Player Two: Total Runs: 2230, Avg: 23, SR: 245, Total Matches: 278"
                    }

                }

                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo, getString(R.string.lbl_ok),
                    description
                )
            }

            // The popup layout is inflated with no parent, so layout_ attributes on its root
            // element are not applied.
            includeBattingPosition.headerView.filterView().setOnClickListener {
                // show toggle
                LayoutInflater.from(requireActivity()).inflate(R.layout.raw_filter_batting_position, null).run {

                    showPopup(it, this)
                }
            }

            includeTypesOfRuns.headerView.filterView().setOnClickListener {
                LayoutInflater.from(requireActivity()).inflate(R.layout.raw_filter_types_of_run, null).run {
                    showPopup(it, this)
                }
            }

            // types of runs player a legend click
            typesOfRunsLegendsBinding?.tvPlayerAName?.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Player One: Total Runs: 1230, Avg: 13, TRB: 10.4%, Total Matches: 178",
                    getString(R.string.lbl_ok),
                    "",
                    false
                ) {

                }
            }

            // types of runs player b legend click
            typesOfRunsLegendsBinding?.tvPlayerBName?.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Player Two: Total Runs: 2230, Avg: 23, TRB: 13.5%, Total Matches: 278",
                    getString(R.string.lbl_ok),
                    "",
                    false
                ) {

                }
            }

            // out between runs click
            outBetweenRunsLegendsBinding?.tvPlayerAName?.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Player One: Total runs: 40, <10: 12%, 20:23%, 30 and +: 65%",
                    getString(R.string.lbl_ok),
                    "",
                    false
                ) {

                }
            }

            // out between runs click
            outBetweenRunsLegendsBinding?.tvPlayerBName?.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Player Two: Total runs: 60, <10: 20%, 20:33%, 30 and +: 75%",
                    getString(R.string.lbl_ok),
                    "",
                    false
                ) {

                }
            }

            // out between balls click
            outBetweenBallsLegendsBinding?.tvPlayerAName?.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Player One: Total runs: 40, <10: 12%, 20:23%, 30 and +: 65%",
                    getString(R.string.lbl_ok),
                    "",
                    false
                ) {

                }
            }

            // out between balls click
            outBetweenBallsLegendsBinding?.tvPlayerBName?.setOnClickListener {
                getDialogUtils()?.showCustomDialog(
                    requireActivity(),
                    R.drawable.ic_norvirex_logo,
                    getString(R.string.lbl_ok),
                    "Player Two: Total runs: 60, <10: 20%, 20:33%, 30 and +: 75%",
                    getString(R.string.lbl_ok),
                    "",
                    false
                ) {

                }
            }

            // wagon wheel info
            includeWagonWheel.headerView.infoView().setOnClickListener {
                // The wagon wheel card has no setupInfoClickListener. Its info icon opens this
                // hint sheet instead.
                InsightsHintBottomSheetFragment.newInstance("wagonwheel-1").run {
                    this.show(this@BattingComparisonFragmentKt.childFragmentManager, tag)
                }
            }

            // wagon wheel filter
            includeWagonWheel.headerView.filterView().setOnClickListener {
                LayoutInflater.from(requireActivity()).inflate(R.layout.raw_filter_wagon_wheel, null).run {
                    // bind spinner
                    binding?.includeWagonWheel?.rawWagonWheelPlayerA?.run {
                        // The spinners are bound to player A's filter layouts before the popup is
                        // shown. The dismiss listener reads them back from the same layouts.
                        setupFilterWagonWheel(
                            this@run, binding?.includeWagonWheel?.rawWagonWheelPlayerA?.layoutMatchFormat!!,
                            binding?.includeWagonWheel?.rawWagonWheelPlayerA?.layoutRun!!,
                            binding?.includeWagonWheel?.rawWagonWheelPlayerA?.layoutBallType!!,
                            binding?.includeWagonWheel?.rawWagonWheelPlayerA?.layoutShot!!,
                            binding?.includeWagonWheel?.rawWagonWheelPlayerA?.layoutOnside!!,
                            binding?.includeWagonWheel?.rawWagonWheelPlayerA?.layoutFloodlights!!
                        )
                    }

                    showPopup(it, this).run {
                        // Filter choices take effect only when the popup is dismissed, not while
                        // spinners change. The six slots are filled in a fixed order, 0 match
                        // format to 5 floodlights, and applyFilterWagonWheel reads them by that
                        // position.
                        setOnDismissListener {
                            // set selected value to chart
                            binding?.includeWagonWheel?.rawWagonWheelPlayerA?.run {
                                // The layouts read here are the same ones setupFilterWagonWheel
                                // bound when the popup opened.
                                getMatchFormat().run {
                                    selectedFilterWagonWheel[0] = this
                                }
                                getRuns().run {
                                    // Runs, ball type and shot get an "s_" suffix, so a value "x"
                                    // is stored as "xs_". Match format and floodlights are stored
                                    // unchanged.
                                    selectedFilterWagonWheel[1] = this + "s_"
                                }

                                getBallType().run {
                                    selectedFilterWagonWheel[2] = this + "s_"
                                }

                                getShot().run {
                                    selectedFilterWagonWheel[3] = this + "s_"
                                }
                                val box =
                                    getOnSide()
                                // getOnSide() must contain a ':'. The part before the first ':'
                                // and the part after it are joined with '_', so "a:b" becomes
                                // "a_b". With no ':', index 1 throws. Any text after a second ':'
                                // is dropped.
                                selectedFilterWagonWheel[4] = box.split(":")[0] + "_" + box.split(":")[1]

                                selectedFilterWagonWheel[5] = getFloodlights()
                            }

                            // The filter always runs on player A's full wagon wheel data, not on
                            // the last filtered result. Only mWagonWheelPlayerA is refreshed.
                            val resultData = applyFilterWagonWheel(
                                selectedFilterWagonWheel,
                                getPlayerAAllWagonWheel()
                            )
                            mWagonWheelPlayerA?.refresh(resultData)
                        }
                    }
                }
            }
        }
    }

}
