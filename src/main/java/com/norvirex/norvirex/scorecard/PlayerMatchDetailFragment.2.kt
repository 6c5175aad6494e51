package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkIsBehindPayWallFeatures
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.login.BadgeDetailActivityV1Kt
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration

/**
 * Shows a player's per-match insight charts, such as playing style, wagon wheel, manhattan and
 * types of runs. Sections are gated behind the paywall through isFeatureAllowed.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter, Tooltip.Callback {

    private var binding: FragmentPlayerMatchDetailBinding? = null
    private var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    private var isFeatureAllowed: Boolean = false
    private var tfRegular: Typeface? = null
    private var performanceAgainstBatsman: BallWiseBoundaryModel? = null
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null
    private var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    private var playingPositionGraphData: PlayingPositionGraphData? = null
    /**
     * The manhattan chart reuses the position-graph model type but keeps its own data.
     */
    private var manHattanData: PlayingPositionGraphData? = null
    private var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel? = null

    /**
     * Call this only after the binding is inflated and while the fragment is attached.
     * requireActivity throws when detached. If the binding is null, none of the view listeners are
     * wired.
     */
    private fun bindWidgetEventHandler() {

        val isBehindPayWall = activity?.let { checkIsBehindPayWallFeatures(it) }
        // isFeatureAllowed is false only when all five conditions hold: the feature is behind the
        // paywall, premium settings exist, scorecardInsights is 1, the user is not a guest and
        // isPro is 0. Any other combination unlocks it. The !! throws when the fragment has no
        // activity, so call this only while attached.
        isFeatureAllowed = !(isBehindPayWall!! &&
                NorviRex.getApp().premiumFeaturesSetting != null &&
                NorviRex.getApp().premiumFeaturesSetting.scorecardInsights == 1 &&
                !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 0)

        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

        val recycleTopLayoutManager = GridLayoutManager(requireActivity(), 3)
        val spanningInPixels = resources.getDimensionPixelSize(R.dimen.dp_12)

        binding?.apply {
            // The span count of 3 here must match the grid layout manager's 3 columns.
            recycleTop.addItemDecoration(GridSpacingItemDecoration(3, spanningInPixels, true, 0))
            recycleTop.layoutManager = recycleTopLayoutManager
            // Nested scrolling is off so these lists move with the outer focusAwareView instead of
            // scrolling on their own.
            recycleTop.isNestedScrollingEnabled = false

            val recycleBottomLayoutManager = GridLayoutManager(requireActivity(), 3)
            // The bottom grid gets the same gap horizontally and vertically, with no padding on
            // its outer edges.
            val spacing = SpacingItemDecoration(Spacing(spanningInPixels, spanningInPixels, Rect(0, 0, 0, 0)))
            binding?.recycleBottom?.addItemDecoration(spacing)
            binding?.recycleBottom?.layoutManager = recycleBottomLayoutManager
            binding?.recycleBottom?.isNestedScrollingEnabled = false

            val recycleLegendLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            recycleLegend.layoutManager = recycleLegendLayoutManager
            recycleLegend.isNestedScrollingEnabled = false

            // The insights button is always made visible here, whatever the paywall state.
            btnViewInsights.visibility = View.VISIBLE

            // Loads each chart once its section scrolls into view
            focusAwareView.viewTreeObserver?.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                // This runs on every scroll event, so each section whose view is visible triggers
                // its loader again. It also restarts the playing-style animation on each event.
                override fun onScrollChanged() {
                    val hitRect = Rect()
                    focusAwareView?.getHitRect(hitRect)

                    if (isViewVisible(chartPlayingStyle)) {
                        chartPlayingStyle.animateX(2000)
                    }

                    if (isViewVisible(lnrPerformanceAgainstBatsmen)) {
                        getPerformanceAgainstBatsman()
                    }

                    if (isViewVisible(lnrPerformanceAgainstBowlingType)) {
                        getPerformanceAgainstBowlingType()
                    }

                    if (isViewVisible(lnrPerformanceAgainst)) {
                        getPerformanceAgainstSpinVsPace()
                    }

                    if (isViewVisible(lnrTypeOfRuns)) {
                        getTypesOfRunsChart()
                    }

                    if (isViewVisible(lnrPositionWiseWickets)) {
                        getBattingPositionWiseWicketChart()
                    }

                    if (isViewVisible(lnrManHattan)) {
                        getManHattanChart()
                    }
                }
            })

            focusAwareView.onScrollStateChanged {
                // The gradients appear only for locked users, and only while the view-all link is
                // visible.
                if (!isFeatureAllowed && tvViewAll.visibility == View.VISIBLE) {
                    ivGradient.visibility = View.VISIBLE
                    ivSelfGradient.visibility = View.VISIBLE
                }
            }
            recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    /**
                     * To show all information
                     */
                    if (position == 0) {
                        setWagonWheelData(-1)
                    } else if ((adapter.data[position] as StatesModel).title.equals("dots", ignoreCase = true)) {
                        setWagonWheelData(0)
                    } else if ((adapter.data[position] as StatesModel).title == "1's") {
                        setWagonWheelData(1)
                    } else if ((adapter.data[position] as StatesModel).title == "2's") {
                        setWagonWheelData(2)
                    } else if ((adapter.data[position] as StatesModel).title == "3's") {
                        setWagonWheelData(3)
                    } else if ((adapter.data[position] as StatesModel).title == "4's") {
                        setWagonWheelData(4)
                    } else if ((adapter.data[position] as StatesModel).title == "6's") {
                        setWagonWheelData(6)
                    }
                }
            })
            ivFilterWagonWheel.setOnClickListener {
                // The filter icon shows both zone views until a radio button picks one state.
                lnrZoneFielding.visibility = View.VISIBLE
                zoneFieldingView.visibility = View.VISIBLE
            }

            // The three radio buttons give three states. All shows only zoneFieldingView, off side
            // shows only lnrZoneFielding, and on side hides both. Each listener acts only on the
            // newly checked button and ignores the unchecked one.
            rbAll.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    lnrZoneFielding.visibility = View.GONE
                    zoneFieldingView.visibility = View.VISIBLE
                }
            }
            rbOffSide.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    lnrZoneFielding.visibility = View.VISIBLE
                    zoneFieldingView.visibility = View.GONE
                }
            }
            rbOnSide.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    lnrZoneFielding.visibility = View.GONE
                    zoneFieldingView.visibility = View.GONE
                }
            }

            btnViewProfile.setOnClickListener {
                gotoProfile()
            }
            btnViewInsights.setOnClickListener {
                if (!isFeatureAllowed) {
                    gotoPlayerInsights()
                }
            }
            recycleHeadToHead.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })
            ivInfoPlayingStyle.setOnClickListener {
                showPlayingStyleHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                showPerformanceAgainstBowlingTypeHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoPerformanceAgainst.setOnClickListener {
                showPerformanceAgainstHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoManHattan.setOnClickListener {
                showManHattanHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoPositionWiseWickets.setOnClickListener {
                showPositionWiseWicketsHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivInfoTypeOfRuns.setOnClickListener {
                showTypeOfRunsHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }

            ivInfoPerformanceAgainstBatsmen.setOnClickListener {
                showPerformanceAgainstBatsmenHelp(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }

            // Every share icon calls the same share helper. The clicked icon is the only argument
            // that differs between them.
            ivSharePlayingStyle.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareWagonWheel.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareHeadToHead.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePerformanceAgainstBowlingType.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePerformanceAgainst.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareManHattan.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePositionWiseWickets.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivShareTypeOfRuns.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }
            ivSharePerformanceAgainstBatsmen.setOnClickListener {
                share(
                    this@PlayerMatchDetailFragment,
                    this,
                    it
                )
            }

            ivFilterTypeOfRuns.setOnClickListener {
                // The dialog is built from the current types-of-runs list, so it offers only the
                // items not yet moved.
                val optionsDialog = MultiTypeFilterDialogFragment.newInstance(spinnerTypesOfRuns)
                optionsDialog.setFilterListener { itemId, itemTitle ->

                    val myModel = spinnerTypesOfRuns.find { p -> (p.itemId == itemId.toLong()) }
                    myModel?.let { spinnerTypesOfRuns.remove(myModel) }
                    // A failure in setItems is only logged, so the move into the other list still
                    // happens.
                    try {
                        binding?.spinnerTypeOfRuns?.setItems(spinnerTypesOfRuns)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    myModel?.let {
                        // Once the item is removed from the types-of-runs list it is moved to the
                        // spin-vs-pace list. When battingPerformanceFilterType is set and the last
                        // entry has itemId 0, the item goes just before that entry, so the id-0
                        // entry stays last. For example, [A, B, 0] with C becomes [A, B, C, 0].
                        // Otherwise C is appended.
                        if (battingPerformanceFilterType && spinnerPerformanceAgainstSpinVsPace.last().itemId == 0.toLong()) {
                            spinnerPerformanceAgainstSpinVsPace.apply { add(spinnerPerformanceAgainstSpinVsPace.lastIndex, myModel) }
                        } else {
                            spinnerPerformanceAgainstSpinVsPace.add(myModel)
                        }
                    }
                    if (battingPerformanceAgainstModelSpinVsPace != null) {
                        // The flag is cleared before the refresh, so later selections take the
                        // plain append branch above. The refresh runs only once spin-vs-pace data
                        // has loaded.
                        battingPerformanceFilterType = false
                        getPerformanceAgainstSpinVsPaceFilter(
                            battingPerformanceAgainstModelSpinVsPace!!,
                            view,
                            inning,
                            "",
                            "",
                            battingPerformanceFilterType
                        )
                    }
                }
                // Showing the dialog on childFragmentManager ties it to this fragment's lifecycle.
                optionsDialog.show(childFragmentManager, optionsDialog.tag)
            }

            // Every lock overlay routes its unlock button to this fragment's onClick.
            viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewHeadToHeadLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewManHattanLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewPerformanceAgainstBatsmenLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
            viewBallSummaryLock.lnrUnlockPro.setOnClickListener(this@PlayerMatchDetailFragment)
        }
        binding?.recyclerViewBadges?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // This indexes badgeUnlockedPlayers rather than adapter.data, so that list must
                // stay in the same order as the adapter's items. Any other element type fails the
                // cast.
                val p = badgeUnlockedPlayers[position] as PastMatchSummaryCardItem
                val intent = Intent(activity, BadgeDetailActivityV1Kt::class.java)
                intent.putExtra("gamification_id", p.gamificationId)
                intent.putExtra("playerId", p.playerId)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)

                // The badge screen has already started, so an analytics failure is only logged and
                // cannot undo the navigation.
                try {
                    FirebaseHelper.getInstance(activity).logEvent("badge_click", "badgeName", p.name)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        binding?.recyclerHighlight?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                gotoHighlightsDetail()
            }
        })
        binding?.tvViewAll?.setOnClickListener {
            gotoHighlightsDetail()
        }
    }

    /**
     * These helpers take the fragment and its binding explicitly. Each one shows a tooltip on its
     * info icon only when that chart's data carries help text, and does nothing before the data
     * has loaded. The passed view is not used.
     */
    companion object {

        fun showPlayingStyleHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.playingStyleGraphData?.graphConfig?.helpText != null) {
                fragment.showToolTip(binding.ivInfoPlayingStyle, fragment.playingStyleGraphData?.graphConfig?.helpText!!, 0)
            }
        }

        fun showPerformanceAgainstBowlingTypeHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPerformanceAgainstBowlingType,
                    fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showPerformanceAgainstHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPerformanceAgainst,
                    fragment.battingPerformanceAgainstModelSpinVsPace?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showManHattanHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.manHattanData?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoManHattan,
                    fragment.manHattanData?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showPositionWiseWicketsHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.playingPositionGraphData?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPositionWiseWickets,
                    fragment.playingPositionGraphData?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showTypeOfRunsHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.typesOfRunsGraphData?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoTypeOfRuns,
                    fragment.typesOfRunsGraphData?.graphConfig?.helpText!!,
                    0
                )
            }
        }

        fun showPerformanceAgainstBatsmenHelp(
            fragment: PlayerMatchDetailFragment,
            binding: FragmentPlayerMatchDetailBinding,
            it: View
        ) {
            if (fragment.performanceAgainstBatsman?.graphConfig?.helpText != null) {
                fragment.showToolTip(
                    binding.ivInfoPerformanceAgainstBatsmen,
                    fragment.performanceAgainstBatsman?.graphConfig?.helpText!!,
                    0
                )
            }
        }
    }
}
