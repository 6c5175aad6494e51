package com.norvirex.norvirex.insights.player

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Compares two players' bowling insights card by card. Each card gets info, video and share header
 * actions, and some also get a filter and chart listeners.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Nullable, so code outside bindWidgetEventHandler reaches the views only through safe calls.
     */
    var binding: FragmentBowlingComparisionBinding? = null

    var infoView: SquaredImageView? = null
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    /**
     * These legend bindings must be set before this method runs. Otherwise the safe calls further
     * down skip them and their player-name taps never get handlers.
     */
    var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null

    /**
     * Wires the click, scroll and chart listeners of the comparison cards, their header actions
     * and the legend labels.
     */
    private fun bindWidgetEventHandler() {
        // Inside this block `binding` is the non-null value captured when this method runs. Every
        // listener below closes over that instance, so assigning a new binding to the field later
        // does not redirect them; this must run again after a new binding is inflated.
        binding?.let { binding ->

            binding?.includeCurrentForm?.rvPlayerALastMatches?.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Of the child views, only the economy label reacts. Other child clicks fall
                    // through the when and do nothing.
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The position indexes player A's adapter data, so this listener must stay on
                    // the list that adapter backs. A null adapter or data list passes null to
                    // newInstance.
                    val scoreCardFragment =
                        InsightsViewScoreCardBottomSheetFragmentKt.newInstance(lastMatchesPlayerAAdapter?.data?.get(position))
                    // childFragmentManager ties the bottom sheet to this fragment, not to the host
                    // activity.
                    scoreCardFragment.show(childFragmentManager, scoreCardFragment.tag)
                }
            })

            binding?.includeCurrentForm?.rvPlayerBLastMatches?.addOnItemTouchListener(object :
                OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    when (view!!.id) {
                        R.id.tvEconomy -> {
                            showToolTip(view, "Test Match", 2000)
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Same as the player A list, but the position indexes player B's adapter data.
                    val scoreCardFragment =
                        InsightsViewScoreCardBottomSheetFragmentKt.newInstance(lastMatchesPlayerBAdapter?.data?.get(position))
                    scoreCardFragment.show(childFragmentManager, scoreCardFragment.tag)
                }
            })

            binding?.nestedScrollView?.onScrollStateChanged {

            }
            binding?.nestedScrollView?.viewTreeObserver?.addOnScrollChangedListener {

            }

            /* Bowling comparison */
            setupInfoClickListener(binding.includeBowlingComparison.headerView) {
                // Each card's info action opens the same sheet type with its own InsightsConstants
                // key. All of them share SeeMoreBottomSheetFragment.TAG.
                SeeMoreBottomSheetFragment.newInstance(
                    InsightsConstants.BOWLING_COMPARISON_KEY
                )
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeBowlingComparison.headerView) {
                "QXlDUDZzbm5CRTBLX1d6WFJGVHBNQT09"
            }

            // The config is built inside a lambda, so it reads playerAData, playerBData and
            // filterModel when the lambda is invoked, not when it is registered.
            setupShareClickListener(
                binding.includeBowlingComparison.headerView,
                binding.includeBowlingComparison.cardRecyclerView
            ) {
                // Cards without a filter pass an empty second argument. The filtered cards further
                // down pass filterModel instead.
                GraphConfig(
                    getString(R.string.title_bowling_comparison),
                    "",
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Bowling stats */
            setupInfoClickListener(binding.includeBowlingStats.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_STATS_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeBowlingStats.headerView) {
                "UDJYGC5NWDhETlEwYU9qTFJGVFhKdz09"
            }

            setupShareClickListener(
                binding.includeBowlingStats.headerView,
                binding.includeBowlingStats.cardRecyclerView
            ) {
                GraphConfig(
                    getString(R.string.title_bowling_stats),
                    "",
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Out Type */
            setupInfoClickListener(binding.includeOutType.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_OUT_TYPE_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeOutType.headerView) {
                "eE9rL3RBME1XVjM5WExSRlRYaWxpZz09"
            }

            setupShareClickListener(
                binding.includeOutType.headerView,
                binding.includeOutType.cardOutType
            ) {
                GraphConfig(
                    getString(R.string.title_out_type),
                    filterModel,
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Current Form */
            setupInfoClickListener(binding.includeCurrentForm.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_CURRENT_FORM_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeCurrentForm.headerView) {
                "MVRlaThUUjNiWEtlNVUxUkZUWlpFUT09"
            }

            setupShareClickListener(
                binding.includeCurrentForm.headerView,
                binding.includeCurrentForm.cardCurrentForm
            ) {
                GraphConfig(
                    getString(R.string.title_current_form),
                    "",
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Batting Position */
            setupInfoClickListener(binding.includeBattingPosition.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_POSITION_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeBattingPosition.headerView) {
                "dTE5dUxWbmVudW5FODJ6SkdUVGFpdz09"
            }

            setupShareClickListener(
                binding.includeBattingPosition.headerView,
                binding.includeBattingPosition.cardBattingPosition
            ) {
                GraphConfig(
                    getString(R.string.title_batting_position),
                    filterModel,
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Wagon Wheel */
            setupVideoClickListener(binding.includeWagonWheel.headerView) {
                "bnVpVnhuenJuUm42Y01qZUdUV2lXdz09"
            }

            setupShareClickListener(
                binding.includeWagonWheel.headerView,
                binding.includeWagonWheel.rawWagonWheelPlayerA.ivGround
            ) {
                GraphConfig(
                    getString(R.string.title_wagon_wheel),
                    filterModel,
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Wickets in Innings */
            setupInfoClickListener(binding.includeWicketsInInnings.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_WICKETS_IN_INNINGS_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeWicketsInInnings.headerView) {
                "WVExZkMxSzlVL1pwVzBIRFRGVG9EZz09"
            }

            setupShareClickListener(
                binding.includeWicketsInInnings.headerView,
                binding.includeWicketsInInnings.cardBarChart
            ) {
                GraphConfig(
                    getString(R.string.title_wickets_in_innings),
                    filterModel,
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Types of Runs */
            setupInfoClickListener(binding.includeTypesOfRuns.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_TYPES_OF_RUN_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeTypesOfRuns.headerView) {
                "QWJMbjQwYnhXcW9zaGlMY3RSc2tiZz09"
            }

            setupShareClickListener(
                binding.includeTypesOfRuns.headerView,
                binding.includeTypesOfRuns.cardBarChart
            ) {
                GraphConfig(
                    getString(R.string.title_types_of_run),
                    filterModel,
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Extras */
            setupInfoClickListener(binding.includeExtras.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_EXTRAS_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeExtras.headerView) {
                "TXhxai9QU0FMREdBaTNiVk5SUUVrdz09"
            }

            setupShareClickListener(
                binding.includeExtras.headerView,
                binding.includeExtras.cardBarChart
            ) {
                GraphConfig(
                    getString(R.string.title_extras),
                    filterModel,
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Badges */
            setupInfoClickListener(binding.includeBadges.headerView) {
                SeeMoreBottomSheetFragment.newInstance(InsightsConstants.BOWLING_BADGES_KEY)
                    .show(childFragmentManager, SeeMoreBottomSheetFragment.TAG)
            }

            setupVideoClickListener(binding.includeBadges.headerView) {
                ""
            }

            setupShareClickListener(
                binding.includeBadges.headerView,
                binding.includeBadges.cardRecyclerView
            ) {
                GraphConfig(
                    getString(R.string.title_badge),
                    "",
                    playerAData,
                    playerBData,
                    listOf()
                )
            }

            /* Filters */

            /* Filter for Batting Position */
            binding?.includeBattingPosition?.headerView?.filterView()?.setOnClickListener {
                // Popup options are built from player A's name. A missing player or name passes
                // null to the helper.
                val popUpOptionMapper: MutableMap<String, String> =
                    PlayerHelper.createFiltersKeyValuePairSelectedTeam(playerAData?.player?.name)
                DialogUtils.showPopupMenu(
                    it,
                    popUpOptionMapper,
                    PlayerConstants.SELECTED_MATCH_TYPE_FOR_BOWLING_POSITION
                ) {
                    // Assigned before the reload because the load call takes no arguments and can
                    // only see the new choice through this field.
                    matchTypeFilterBowlingPosition = it
                    loadBattingPositionHealthRecords()
                }
            }

            /* Filter for Out Type */
            binding?.includeOutType?.headerView?.filterView()?.setOnClickListener {
                val popUpOptionMapper: MutableMap<String, String> =
                    PlayerHelper.createFiltersKeyValuePairSelectedTeam(playerAData?.player?.name)
                DialogUtils.showPopupMenu(
                    it,
                    popUpOptionMapper,
                    PlayerConstants.SELECTED_MATCH_TYPE_FOR_OUT_TYPE
                ) {
                    matchTypeFilterOutType = it
                    loadOutTypeHealthRecords()
                }
            }

            /* Filter for Types Of Run */
            binding?.includeTypesOfRuns?.headerView?.filterView()?.setOnClickListener {
                val popUpOptionMapper: MutableMap<String, String> =
                    PlayerHelper.createFiltersKeyValuePairSelectedTeam(playerAData?.player?.name)
                DialogUtils.showPopupMenu(
                    it,
                    popUpOptionMapper,
                    PlayerConstants.SELECTED_MATCH_TYPE_FOR_TYPES_OF_RUN
                ) {
                    matchTypeFilterTypesOfRun = it
                    loadTypesOfRunHealthRecords()
                }
            }

            /* Filter for Extras */
            binding?.includeExtras?.headerView?.filterView()?.setOnClickListener {
                val popUpOptionMapper: MutableMap<String, String> =
                    PlayerHelper.createFiltersKeyValuePairSelectedTeam(playerAData?.player?.name)
                DialogUtils.showPopupMenu(
                    it,
                    popUpOptionMapper,
                    PlayerConstants.SELECTED_MATCH_TYPE_FOR_EXTRAS
                ) {
                    matchTypeFilterExtras = it
                    loadExtraRecords()
                }
            }

            /* Filter for Wagon Wheel */
            binding?.includeWagonWheel?.headerView?.filterView()?.setOnClickListener {
                DialogUtils.showBottomSheetDialogWicketList(
                    mContext,
                    it,
                    wagonWheelFilters,
                    object : MyDialog.MyDialogCloseListener() {
                        // Hands the dialog the current filterModel under KEY_VALUE each time it
                        // opens.
                        override fun iWantDefaultValues(): Bundle? {
                            val bundle =
                                Bundle()
                            bundle.putString(KEY_VALUE, filterModel)
                            return bundle
                        }

                        // Only a BaseModel selection is applied. Any other object leaves the
                        // filter, the subtitle and the chart as they were.
                        override fun iBtnLeft(o: Any, position: Int) {
                            if (o is BaseModel) {
                                matchTypeFilterWagonWheel = o

                                // filterModel is shared state. The share configs for out type,
                                // batting position, wagon wheel, wickets in innings, types of runs
                                // and extras all pass it as their second argument, so picking a
                                // wagon wheel filter changes what those cards hand over too.
                                filterModel = o.name
                                matchTypeFilterWagonWheel.name = filterModel
                                // Position 0 hides the subtitle. Any other position shows it with
                                // the selected name set just below.
                                if (position == 0)
                                    binding?.includeWagonWheel?.headerView?.rawCardTitleOnly?.tvSubTitle?.visibility =
                                        View.GONE
                                else
                                    binding?.includeWagonWheel?.headerView?.rawCardTitleOnly?.tvSubTitle?.visibility =
                                        View.VISIBLE
                                binding?.includeWagonWheel?.headerView?.setSubTitle(filterModel)
                                // Reload after the filter fields and subtitle are updated, so the
                                // new data and the header agree.
                                loadWagonWheelHealthRecords()
                            }
                        }
                    }
                )
            }

            // Every legend sends player-name taps to the same two handlers, whichever chart the
            // legend belongs to.
            wicketsInInningsLegendsBinding?.tvPlayerAName?.setOnClickListener {
                onPlayerAFilterClicked()
            }

            wicketsInInningsLegendsBinding?.tvPlayerBName?.setOnClickListener {
                onPlayerBFilterClicked()
            }

            typesOfRunsLegendsBinding?.tvPlayerAName?.setOnClickListener {
                onPlayerAFilterClicked()
            }

            typesOfRunsLegendsBinding?.tvPlayerBName?.setOnClickListener {
                onPlayerBFilterClicked()
            }

            extrasLegendsBinding?.tvPlayerAName?.setOnClickListener {
                onPlayerAFilterClicked()
            }

            extrasLegendsBinding?.tvPlayerBName?.setOnClickListener {
                onPlayerBFilterClicked()
            }
            bowlingPositionLegendsBinding?.tvPlayerAName?.setOnClickListener {
                onPlayerAFilterClicked()
            }

            bowlingPositionLegendsBinding?.tvPlayerBName?.setOnClickListener {
                onPlayerBFilterClicked()
            }

            /* Charts Value Listener */
            binding?.includeBattingPosition?.chartTotalRuns?.setOnChartValueSelectedListener(
                object : OnChartValueSelectedListener {
                    // e.data must be a BarEntry or the cast throws. barShadowEntry1 feeds player A
                    // and barShadowEntry2 feeds player B. toInt() truncates, so 42.7 runs shows as
                    // "42".
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        binding?.includeBattingPosition?.apply {
                            if (e != null) {
                                tvRunsPlayerA.text =
                                    InsightUtils.nanToZero((e.data as BarEntry).barShadowEntry1)
                                        .toInt().toString()

                                tvRunsPlayerB.text =
                                    InsightUtils.nanToZero((e.data as BarEntry).barShadowEntry2)
                                        .toInt().toString()

                            }
                        }
                    }

                    // Left empty, so the labels keep the last tapped values when the highlight is
                    // cleared.
                    override fun onNothingSelected() {
                    }
                })

            binding?.includeBattingPosition?.chartTotalMatches?.setOnChartValueSelectedListener(
                object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        binding?.includeBattingPosition?.apply {
                            if (e != null) {
                                tvMatchesPlayerA.text =
                                    InsightUtils.nanToZero((e.data as BarEntry).barShadowEntry1)
                                        .toInt().toString()

                                tvMatchesPlayerB.text =
                                    InsightUtils.nanToZero((e.data as BarEntry).barShadowEntry2)
                                        .toInt().toString()
                            }
                        }
                    }

                    override fun onNothingSelected() {
                    }
                })

            binding?.includeBattingPosition?.chartStrikeRate?.setOnChartValueSelectedListener(
                object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        binding?.includeBattingPosition?.apply {
                            if (e != null) {
                                // Strike rate keeps two decimals instead of truncating to an int
                                // like the runs and matches charts do.
                                tvStrikeRatePlayerA.text =
                                    InsightUtils.nanToZero((e.data as BarEntry).barShadowEntry1)
                                        .roundTo2Digit().toString()

                                tvStrikeRatePlayerB.text =
                                    InsightUtils.nanToZero((e.data as BarEntry).barShadowEntry2)
                                        .roundTo2Digit().toString()
                            }
                        }
                    }

                    override fun onNothingSelected() {
                    }
                })

            // The wagon wheel card has no setupInfoClickListener call. Its info button is wired
            // here to a plain dialog about choosing innings.
            binding?.includeWagonWheel?.headerView?.infoView()?.setOnClickListener {
                DialogUtils.showSimpleDialog(
                    mContext,
                    InsightsConstants.INNINGS_NUMBER_KEY,
                    getString(R.string.select_innings_to_view_wagon_wheel)
                )
            }
        }
    }
}
