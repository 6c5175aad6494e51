package com.norvirex.norvirex.insights.player

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.share
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter

/**
 * Acts as the filter callback for both insight filter interfaces, as a tooltip callback, and as
 * the click listener for every lock overlay's unlock button wired below. Its onClick must
 * therefore handle all of those unlock ids.
 */
class BowlingInsightsFragment : Fragment(),
    InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback, View.OnClickListener {
    /**
     * Nullable because every view setup runs inside binding?.run. If this is still null when
     * wiring runs, nothing gets wired and no error is raised.
     */
    var binding: FragmentBowlingInsightsBinding? = null
    /**
     * The last-matches row click reads this adapter's data by position. If the adapter or its data
     * is null, the bottom sheet is built from a null match.
     */
    var lastMatchesAdapter: LastMatchesAdapter? = null
    /**
     * Starts at "All". The batting-hand spinner overwrites it with the getBattingHand result
     * before redrawing the wagon wheel.
     */
    var selectedFilterWagonWheelBattingHand = "All"

    companion object

    /**
     * Wires every listener in the bowling insights layout. It is meant to run once per binding.
     * The setOn... calls replace earlier listeners on a second run, but addOnItemTouchListener and
     * addOnScrollChangedListener add a second copy, so those handlers would then fire twice.
     */
    fun bindWidgetViewController() {
        binding?.run {
            viewEmpty.btnAction.setOnClickListener {
                // The empty-state button only acts while layoutEmpty is showing. When the content
                // frame is visible, it scrolls to the top and flips the frame back to its first
                // child. Otherwise it reloads the data for the current teamId and accountId.
                if (layoutEmpty.visibility == View.VISIBLE) {
                    if (frameLayout.visibility == View.VISIBLE) {
                        nestedScrollView.fullScroll(View.FOCUS_UP)
                        frameLayout.displayedChild = 0
                    } else {
                        loadData(teamId, accountId)
                    }
                }
            }
            // The item-click helper is registered as an item touch listener, so it sees raw
            // touches on rvLastMatches, not adapter callbacks.
            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // get(position) on the adapter's list throws if position is past the end of
                    // the data. That happens if the list changes between the touch and this call.
                    val scoreCardBottomSheet = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesAdapter?.data?.get(
                            position
                        ))
                    scoreCardBottomSheet.show(childFragmentManager,
                        scoreCardBottomSheet.tag)
                }

                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    // view!! throws if a child click arrives without a view. tvEconomy shows a
                    // tooltip with a fixed text and a duration of 2000. tvStrikeRate is matched
                    // but does nothing, and any other id falls through silently.
                    when (view!!.id) {
                        R.id.tvEconomy -> showToolTip(view,
                            "Test Match",
                            2000)
                        R.id.tvStrikeRate -> Unit
                    }
                }
            })
            tvCurrentFormViewAll.setOnClickListener {
                // activity?. makes this a no-op while the fragment is detached. The current days
                // filter is passed along so the opened screen starts from the same window.
                activity?.startGroupInProfileActivity(accountId,
                    currentFormDaysFilter)
            }
            // Reacts according to which frameLayout child is showing. On child 0 the predict
            // button shrinks while it is visible and extends otherwise. On child 1 the share icon
            // is hidden once, unless it is already GONE. No other child index is handled.
            nestedScrollView.onScrollStateChanged { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollY: Int ->
                when (frameLayout.displayedChild) {
                    0 -> {
                        val isTargetViewVisible = isTargetViewVisible(
                            fabPredictBallByBall)
                        if (isTargetViewVisible) {
                            fabPredictBallByBall.shrink()
                        } else {
                            fabPredictBallByBall.extend()
                        }
                    }
                    1 -> if (ivShareProfile.visibility != View.GONE) {
                        ivShareProfile.hide()
                    }
                }
            }
            // Runs on every scroll pixel, so the work here stays to a few rect checks. The
            // sections are tested in fixed priority: innings, then position, then types of
            // wickets. The first one with any visible part wins, even if a later section fills
            // more of the screen. When none is visible, the selected tab keeps its previous value.
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()
                // getLocalVisibleRect overwrites scrollBounds with the checked view's own visible
                // rect. After the first check, the rect no longer holds the scroll view's bounds.
                // Only the returned boolean is used, so the chained checks still work.
                nestedScrollView.getHitRect(scrollBounds)
                if (llBowlingInnings.getLocalVisibleRect(scrollBounds)) {
                    setBowlingInningSelectedTab("BowlingInnings")
                } else if (llBowlingPosition.getLocalVisibleRect(scrollBounds)) {
                    setBowlingInningSelectedTab("BowlingPosition")
                } else if (llTypesOfWickets.getLocalVisibleRect(scrollBounds)) {
                    setBowlingInningSelectedTab("TypeOfWickets")
                }
            }
            // Share buttons follow one pattern: show a balloon anchored to the section title with
            // no text, then run the block. The block captures the section's content layout as an
            // image with the share label.
            ivShareCurrentForm.setOnClickListener {
                ivShareCurrentForm.withBalloon(lifecycleScope,
                    tvAverageTitle,
                    null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        lnrAverage,
                        false
                    )
                }
            }
            // Info buttons pass the section's info string as the balloon text and an empty action
            // block.
            ivInfoCurrentForm.setOnClickListener {
                ivInfoCurrentForm.withBalloon(lifecycleScope,
                    tvAverageTitle,
                    getString(R.string.current_form_info)) {}
            }
            ivVideoCurrentForm.setOnClickListener {
                ivVideoCurrentForm.withBalloon(lifecycleScope,
                    tvAverageTitle,
                    null) {
                    // This video button opens the player directly for every user. The other video
                    // buttons below first route free users to the pro feature screen.
                    startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                        YOUTUBE_API_KEY,
                        "lzpoeZpJCJw",
                        null,
                        false,
                        null))
                }
            }
            ivVideoBowlingPosition.setOnClickListener {
                ivVideoBowlingPosition.withBalloon(lifecycleScope,
                    tvTitleBowlingPosition,
                    null) {
                    // Free users get the contextual pro screen, keyed to insights and bowling,
                    // instead of the video. activity?. skips the pro screen while detached, but
                    // the else branch calls startActivity on the fragment, which needs it to be
                    // attached.
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            // Same free-user gate as the bowling-position video, anchored to the position-wise
            // wickets title.
            ivVideoPositionWiseWickets.setOnClickListener {
                ivVideoPositionWiseWickets.withBalloon(lifecycleScope, tvTitlePositionWiseWicket, null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivVideoWicketsInInnings.setOnClickListener {
                ivVideoWicketsInInnings.withBalloon(lifecycleScope,
                    tvTitleWicketsInInnings,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivVideoTypeOfRuns.setOnClickListener {
                ivVideoTypeOfRuns.withBalloon(lifecycleScope,
                    tvTitleTypeOfRuns,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivVideoExtras.setOnClickListener {
                ivVideoExtras.withBalloon(lifecycleScope,
                    tvTitleExtras,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivVideoStatsYearByYear.setOnClickListener {
                ivVideoStatsYearByYear.withBalloon(lifecycleScope,
                    tvTitleStatsYearByYear,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivVideoStat.setOnClickListener {
                ivVideoStat.withBalloon(lifecycleScope,
                    tvTitleStats,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivShareBowlingPosition.setOnClickListener {
                ivShareBowlingPosition.withBalloon(lifecycleScope,
                    tvTitleBowlingPosition,
                    null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llBowlingPositionContent,
                        false
                    )
                }
            }
            ivInfoBowlingPosition.setOnClickListener {
                ivInfoBowlingPosition.withBalloon(lifecycleScope,
                    tvTitleBowlingPosition,
                    getString(R.string.bowling_position_info)) {}
            }
            ivShareTypesOfWickets.setOnClickListener {
                ivShareTypesOfWickets.withBalloon(lifecycleScope,
                    tvTitleTypesOfWickets,
                    null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llTypesOfWicketsContent,
                        false
                    )
                }
            }
            ivInfoTypesOfWickets.setOnClickListener {
                ivInfoTypesOfWickets.withBalloon(lifecycleScope,
                    tvTitleTypesOfWickets,
                    getString(R.string.types_of_wickets_info)) {}
            }
            ivVideoTypesOfWickets.setOnClickListener {
                ivVideoTypesOfWickets.withBalloon(lifecycleScope,
                    tvTitleTypesOfWickets,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivShareTypeOfRuns.setOnClickListener {
                ivShareTypeOfRuns.withBalloon(lifecycleScope,
                    tvTitleTypeOfRuns,
                    null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llTypeOfRunsContent,
                        false
                    )
                }
            }
            ivInfoTypeOfRuns.setOnClickListener {
                // Unlike the info buttons that pass a string resource, this one passes null text
                // with an empty block.
                ivInfoTypeOfRuns.withBalloon(lifecycleScope, tvTitleTypeOfRuns, null) {}
            }
            ivShareExtras.setOnClickListener {
                ivShareExtras.withBalloon(lifecycleScope, tvTitleExtras, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llExtrasContent,
                        false
                    )
                }
            }
            ivInfoExtras.setOnClickListener {
                ivInfoExtras.withBalloon(lifecycleScope, tvTitleExtras, getString(R.string.extras_info)) {}
            }
            ivShareWicketsInInnings.setOnClickListener {
                ivShareWicketsInInnings.withBalloon(lifecycleScope, tvTitleWicketsInInnings, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llWicketsInInningsContent,
                        false
                    )
                }
            }
            ivInfoWicketsInInnings.setOnClickListener {
                // Passes null text and an empty block, as the types-of-runs info button does.
                ivInfoWicketsInInnings.withBalloon(lifecycleScope, tvTitleWicketsInInnings, null) {}
            }
            ivSharePositionWiseWickets.setOnClickListener {
                ivSharePositionWiseWickets.withBalloon(lifecycleScope, tvTitlePositionWiseWicket, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llPositionWiseWicketsContent,
                        false
                    )
                }
            }
            ivInfoPositionWiseWickets.setOnClickListener {
                // Passes null text and an empty block, as the types-of-runs info button does.
                ivInfoPositionWiseWickets.withBalloon(lifecycleScope, tvTitlePositionWiseWicket, null) {}
            }
            ivShareStat.setOnClickListener {
                ivShareStat.withBalloon(lifecycleScope, tvTitleStats, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llStatsContent,
                        false
                    )
                }
            }
            // Each radio id selects one bowling-position chart mode: line, wickets or runs. A
            // checked id matching none of them leaves the chart as it was.
            radioGroupBowlingPosition.setOnCheckedChangeListener { group, checkedId ->
                if (rdLine.getId() == checkedId) {
                    setBowlingPositionLineProfile()
                } else if (rdWicket.getId() == checkedId) {
                    setBowlingPositionWicketsProfile()
                } else if (rdRun.getId() == checkedId) {
                    setBowlingPositionRunProfile()
                }
            }
            ivShareWagonWheel.setOnClickListener {
                ivShareWagonWheel.withBalloon(lifecycleScope, tvTitleWagonWheel, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llWagonWheelContent,
                        false
                    )
                }
            }
            ivInfoWagonWheel.setOnClickListener {
                ivInfoWagonWheel.withBalloon(lifecycleScope, tvTitleWagonWheel, getString(R.string.info_wagon_wheel)) {}
            }
            ivVideoWagonWheel.setOnClickListener {
                ivVideoWagonWheel.withBalloon(lifecycleScope, tvTitleWagonWheel, null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivShareStatsYearByYear.setOnClickListener {
                ivShareStatsYearByYear.withBalloon(lifecycleScope,
                    tvTitleStatsYearByYear,
                    null) {
                    // The only share call that passes true as the last argument. Every other
                    // section passes false.
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llStatsYearByYearContent,
                        true
                    )
                }
            }
            ivInfoStatsYearByYear.setOnClickListener {
                ivInfoStatsYearByYear.withBalloon(lifecycleScope,
                    tvTitleStatsYearByYear,
                    getString(R.string.stats_year_by_year_info_bowling)) {}
            }
            // All fourteen lock overlays send unlock taps to this fragment's onClick. Adding a
            // locked section means adding its unlock button here and handling it there.
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypeOfRunsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewBowlingPositionLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewTypesOfWicketsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPositionWiseWicketLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewWicketsInInningsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewStatsLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewPitchTypeAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            viewBowlingSideAnalysisLock.lnrUnlockPro.setOnClickListener(this@BowlingInsightsFragment)
            // Performance by match inning, pitch type and bowling side follow the same info, video
            // and share pattern, anchored to their own titles.
            ivInfoPerformanceByMatchInning.setOnClickListener {
                ivInfoPerformanceByMatchInning.withBalloon(lifecycleScope,
                    tvTitlePerformanceByMatchInning,
                    getString(R.string.challenges_performance_by_match_inning_info)) {}
            }
            ivVideoPerformanceByMatchInning.setOnClickListener {
                ivVideoPerformanceByMatchInning.withBalloon(lifecycleScope,
                    tvTitlePerformanceByMatchInning,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivSharePerformanceByMatchInning.setOnClickListener {
                ivSharePerformanceByMatchInning.withBalloon(lifecycleScope,
                    tvTitlePerformanceByMatchInning,
                    null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llPerformanceByMatchInningContent,
                        false
                    )
                }
            }
            ivInfoPitchTypeAnalysis.setOnClickListener {
                ivInfoPitchTypeAnalysis.withBalloon(lifecycleScope,
                    tvPitchTypeAnalysis,
                    getString(R.string.challenges_pitch_type_analysis_info)) {}
            }
            ivVideoPitchTypeAnalysis.setOnClickListener {
                ivVideoPitchTypeAnalysis.withBalloon(lifecycleScope,
                    tvPitchTypeAnalysis,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivSharePitchTypeAnalysis.setOnClickListener {
                ivSharePitchTypeAnalysis.withBalloon(lifecycleScope, tvPitchTypeAnalysis, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llPitchTypeAnalysisContent,
                        false
                    )
                }
            }
            ivInfoBowlingSideAnalysis.setOnClickListener {
                ivInfoBowlingSideAnalysis.withBalloon(lifecycleScope,
                    tvBowlingSideAnalysis,
                    getString(R.string.challenges_bowling_side_analysis_info)) {}
            }
            ivVideoBowlingSideAnalysis.setOnClickListener {
                ivVideoBowlingSideAnalysis.withBalloon(lifecycleScope,
                    tvBowlingSideAnalysis,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivShareBowlingSideAnalysis.setOnClickListener {
                ivShareBowlingSideAnalysis.withBalloon(lifecycleScope, tvBowlingSideAnalysis, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llBowlingSideAnalysisContent,
                        false
                    )
                }
            }
            // Android delivers an initial onItemSelected for a spinner's current selection after
            // layout. Each filter below therefore also runs once without user input after these
            // listeners are set.
            spinnerBowlingPositionInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // The innings spinner calls filterBowlingPosition. The match type and overs
                    // spinners for the same section call onBowlingPositionFilterApplied instead.
                    filterBowlingPosition()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerBowlingPositionMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // Match type and overs share one handler, so changing either one reapplies the
                    // whole bowling-position filter set.
                    onBowlingPositionFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerBowlingPositionOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onBowlingPositionFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerTypesOfWicketsBattingHand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    filterTypeOfWickets()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerPerformanceByMatchInningBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // Ball type, match type and overs for this section all go through one handler.
                    // Only the latest combination matters.
                    onPerformanceByInningFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerPerformanceByMatchInningMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onPerformanceByInningFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerPerformanceByMatchInningOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onPerformanceByInningFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerPitchTypeAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // Pitch type analysis has only ball type and overs spinners, and both reapply
                    // the same filter.
                    onPitchTypeAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerPitchTypeAnalysisOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onPitchTypeAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerBowlingSideAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // Bowling side analysis has only ball type and overs spinners, and both
                    // reapply the same filter.
                    onBowlingSideAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerBowlingSideAnalysisOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onBowlingSideAnalysisFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }

            spinnerPositionWiseWicketsInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    filterPositionWiseWickets()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWicketsInInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    filterWicketsInInnings()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerTypeOfRunsInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    filterTypeOfRunsInnings()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWagonBattingHand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // The selected index is converted to a string before getBattingHand maps it.
                    // The field must be updated before setWagonWheelData runs, because the redraw
                    // reads it. The redraw is called with -1.
                    selectedFilterWagonWheelBattingHand =
                        getBattingHand(spinnerWagonBattingHand.selectedItemPosition.toString())
                    setWagonWheelData(-1)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWagonBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {

                    // Ball type, match type and overs for the wagon wheel all funnel into one
                    // filter handler. The batting-hand spinner redraws directly instead.
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWagonMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerWagonOvers.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerExtrasBattingHand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // The extras batting-hand spinner filters locally through filterExtras.
                    filterExtras()
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            spinnerStatsYearByYearGraph.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long,
                ) {
                    // Skips everything while the year-by-year list is null or empty, so no chart
                    // is drawn without data. The detail text is shown first. The table is
                    // refreshed only while it is visible. Then exactly one of the bar or line
                    // graph is redrawn, chosen by whether the bar graph is visible. All three
                    // redraws pass stateChange = false.
                    if (!bowlingProfileStatsYearByYearArrayList.isNullOrEmpty()) {
                        tvDetailStatsYearByYear.visible()
                        if (lnrTypeStatsYearByYear.isVisible) {
                            setDataOnStatsYearVisualization(position, false, stateChange = false)
                        }
                        if (barGraph.isVisible) {
                            setupBarGraphVisualization(position, stateChange = false)
                        } else {
                            setupLineGraphVisualization(position, stateChange = false)
                        }
                    }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }
            ivSwitchViewStatsYearByYear.setOnClickListener {
                // Toggles between the table and the graphs. If the table is showing, the bar graph
                // is drawn for the current spinner position and the flag becomes false. Otherwise
                // the detail text and both graphs are hidden and the flag becomes true.
                // showStatsYearGraphVisibility receives the flag exactly as set here.
                val isGraphVisible: Boolean = if (lnrTypeStatsYearByYear.isVisible) {
                    tvDetailStatsYearByYear.visible()
                    setupBarGraphVisualization(spinnerStatsYearByYearGraph.selectedItemPosition)
                    false
                } else {
                    tvDetailStatsYearByYear.gone()
                    barGraph.gone()
                    lineGraph.gone()
                    true
                }
                showStatsYearGraphVisibility(isGraphVisible)
            }
            ivInfoShotAnalysis.setOnClickListener {
                ivInfoShotAnalysis.withBalloon(lifecycleScope,
                    tvTitleShotAnalysis,
                    getString(R.string.challenges_shot_analysis_info)) {}
            }
            ivVideoShotAnalysis.setOnClickListener {
                ivVideoShotAnalysis.withBalloon(lifecycleScope,
                    tvTitleShotAnalysis,
                    null) {
                    if (freeUser) {
                        activity?.openContextualProFeatureScreen(
                            getString(R.string.link_non_sfa),
                            KEY_INSIGHTS,
                            KEY_BOWLING)
                    } else {
                        startActivity(YoutubeVideoPlayerWithPipActivity.startActivity(activity,
                            YOUTUBE_API_KEY,
                            "lzpoeZpJCJw",
                            null,
                            false,
                            null))
                    }
                }
            }
            ivShareShotAnalysis.setOnClickListener {
                ivShareShotAnalysis.withBalloon(lifecycleScope, tvTitleShotAnalysis, null) {
                    share(
                        activity,
                        getString(R.string.label_share_image),
                        this@BowlingInsightsFragment,
                        llPitchMapContent,
                        false
                    )
                }
            }
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, checkedId ->
                isShotAnalysisFacedOfNonStriker = if (rdShotFacedColor.id == checkedId) {
                    false
                } else {
                    true
                }
                setShotAnalysisData()
            }
            tvShowMore.setOnClickListener {
                // Opens the detailed shot analysis only when the bowling shot list has entries.
                // With no data the tap does nothing.
                if (!bowlingProfileShotAnalysisArrayList.isNullOrEmpty()) {
                    startActivity(Intent(activity, MoreInsightsShotAnalysisActivity::class.java).apply {
                        // accountId is passed as the player or team id, with the team flag false,
                        // so the screen treats it as a player.
                        putExtra(KEY_PLAYER_TEAM_ID, accountId)
                        putExtra(KEY_IS_TEAM, false)
                        // Right arm is always sent as true from this screen, whatever the selected
                        // view.
                        putExtra(KEY_IS_RIGHT_ARM, true)
                        putExtra(KEY_POST_AS_TEAM, false)
                        putExtra(KEY_IS_BOWLING_INSIGHT, true)
                        // The striker flag is the inverse of the radio-driven non-striker flag.
                        // For example, with rdShotFacedColor checked, the non-striker flag is
                        // false and this sends true.
                        putExtra(KEY_IS_FACED_BY_STRIKER, !isShotAnalysisFacedOfNonStriker)
                    })
                }
            }
        }
    }

}
