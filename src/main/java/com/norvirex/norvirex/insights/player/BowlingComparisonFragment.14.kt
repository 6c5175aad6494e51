package com.norvirex.norvirex.insights.player

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation.findNavController
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.shareBitmap
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.WicketMatchInfoGraphGraphData
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.google.gson.Gson

class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentBowlingComparisionBinding? =
        null // This property is only valid between onCreateView and onDestroyView.
    var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null
    var wagonWheelDataPlayerA: List<*>? = null
    var wagonWheelDataPlayerB: List<*>? = null
    internal var statsData: Statistics? = null
    var selectedFilterWagonInning = 0
    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var selectedFilterBowlingPosition: Int? = null
    var selectedFilterTypesOfRuns: Int? = null
    var selectedFilterTypesOfWickets: Int? = null
    var selectedFilterExtras: Int? = null
    var battingHandFilterTypes: ArrayList<FilterModel>? = null
    var typesOfRunsBatsmanType: String? = null
    var extraBatsmanType: String? = null

    internal lateinit var shareView: View
    private var badgesData: BadgesData? = null
    var infoView: SquaredImageView? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null


    lateinit var FILTER_TYPES_OF_RUNS: String
    lateinit var FILTER_EXTRAS: String
    lateinit var FILTER_TYPE_OF_WICKETS: String
    lateinit var FILTER_BOWLING_POSITION: String
    lateinit var FILTER_WAGON_WHEEL: String


    /**
     * Only 0, 1, 2, 4, 6 and 7 have labels, with 7 used for outs. Any other value, such as 3 or 5,
     * gives an empty string.
     */
    fun getRunType(runs: Int): String {
        return when (runs) {
            0 -> "" + getString(R.string.zeores)
            1 -> "" + getString(R.string.singles)
            2 -> "" + getString(R.string._2s)
            4 -> "" + getString(R.string.fours_label)
            6 -> "" + getString(R.string.sixes)
            7 -> "" + getString(R.string.outs)
            else -> ""
        }
    }

    private fun bindWidgetEventHandler() {
        // The controller is looked up from the activity's fragment_holder_activity host, so that
        // host must exist when the view is created.
        val nav = findNavController(requireActivity(), R.id.fragment_holder_activity)

        binding?.btnSharePlayerCompare?.setOnClickListener {
            // The image is rendered 200 dp wide, and its height wraps the content.
            val bitmap = getBitmapFromView(
                shareView,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            shareBitmap(requireContext(), bitmap)
        }

        binding!!.includeBowlingCompareStats.tvReadMore.setOnClickListener {
            // playerName is filled from name before bundling, so the receiver can read either
            // field for player A.
            playerADetails?.playerName = playerADetails?.name
            val bundle = bundleOf(
                "selectedSeasonId" to 0,
                "selectedTeamId" to 0,
                "bundlePlayerCompareList" to playerADetails,
                "bundlePlayerCompareList2" to playerBDetails,

                )

            // The detail action is chosen by the current destination, which must be non-null here.
            // `or` evaluates both comparisons, unlike `||`.
            if ((nav.currentDestination?.id!! == R.id.player_insight_navigation_graph) or (nav.currentDestination?.id!! == R.id.nav_insights_compare_bowling)) {
                nav.navigate(R.id.action_nav_insights_compare_bowling_to_bowlingDetailComparisonFragment, bundle)
            } else if (nav.currentDestination?.id!! == R.id.nav_player_insight || nav.currentDestination?.id!! == R.id.tournamentInsightDetailFragment) {
                // When player A is the logged-in user, A fills the "my team", team id a and
                // profile keys. Otherwise the roles swap so those keys hold player B. Both team
                // ids must be non-null.
                if (playerADetails?.userId == LoginSession.getUserId()) {
                    bundle.putString(
                        getString(R.string.headtohead_user_profile),
                        Gson().toJson(playerADetails)
                    )
                    bundle.putString(
                        getString(R.string.headtohead_my_team_name),
                        playerADetails?.teamName
                    )
                    bundle.putString(
                        getString(R.string.headtohead_opponent_team_name),
                        playerBDetails?.teamName
                    )

                    bundle.putInt(
                        getString(R.string.headtohead_team_id_a),
                        playerADetails?.teamId!!.toInt()
                    )
                    bundle.putInt(
                        getString(R.string.headtohead_team_id_b),
                        playerBDetails?.teamId!!.toInt()
                    )
                } else {
                    bundle.putString(
                        getString(R.string.headtohead_opponent_team_name),
                        playerADetails?.teamName
                    )
                    bundle.putString(
                        getString(R.string.headtohead_my_team_name),
                        playerBDetails?.teamName
                    )
                    bundle.putInt(
                        getString(R.string.headtohead_team_id_b),
                        playerADetails?.teamId!!.toInt()
                    )
                    bundle.putInt(
                        getString(R.string.headtohead_team_id_a),
                        playerBDetails?.teamId!!.toInt()
                    )

                    bundle.putString(
                        getString(R.string.headtohead_user_profile),
                        Gson().toJson(playerBDetails)
                    )
                }
                nav.navigate(
                    R.id.action_nav_player_insight_navigation_graph_to_bowlingDetailComparisonFragment,
                    bundle
                )
            } else if (nav.currentDestination?.id!! == R.id.team_player_insights_navigation_graph_v1) {
                nav.navigate(
                    R.id.action_teamPlayerInsightsFragmentV1_to_bowlingDetailComparisonFragment,
                    bundle
                )
            } else {
                nav.navigate(
                    R.id.action_nav_insights_bowling_compare_to_bowlingDetailComparisonFragment,
                    bundle
                )
            }
        }

        binding!!.includeExtras.sharePlayerCompareExtras.setOnClickListener {
            val bitmap = getBitmapFromView(
                binding!!.includeExtras.includeBasedContentExtra.groupExtra,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            shareBitmap(requireContext(), bitmap)

        }

        binding!!.includeExtras.headerView.onFilterClickListener {
            nav.navigate(
                R.id.filterTypesOfRunsFragment,
                bundleOf(
                    BUNDLE_KEY_SELECTED_FILTER to selectedFilterExtras,
                    BUNDLE_KEY_FILTER_TYPES to battingHandFilterTypes,
                    BUNDLE_KEY_FILTER_FOR to FILTER_EXTRAS
                )
            )
        }

        // The tooltip points at the tapped info icon and covers the extras group. Passing this as
        // the callback lets the show and hide events change the icon colour.
        binding!!.includeExtras.headerView.onInfoClickListener(showAlways = false) {
            it.setImageResource(R.drawable.help_gray_18)
            val tooltip = Tooltip.Builder(it)
                .setText(
                    "", "Total extras given by main player(Blue) and opponent (Green) by over type"
                ).setTextColor(Color.WHITE)
                .setTextSize(12f)
                .setGravity(Gravity.LEFT)
                .setCornerRadius(8f)

                .setDismissOnClick(true)

                .setBackgroundColor(Color.BLACK)
                .setArrowWidth(16f)
                .setArrowHeight(10f)
                .setCallback(this)
                .setOverlay(true)
                .setPadding(10f)
                .show(binding!!.includeExtras.includeBasedContentExtra.groupExtra, Tooltip.TOP, true)


        }

        binding!!.includeWicketsInInnings.headerView.onInfoClickListener(showAlways = false) {
            it.setImageResource(R.drawable.help_gray_18)
            val tooltip = Tooltip.Builder(it)
                .setText(
                    "", "Total {0 - 4} wickets taken in each innings by main player(Blue) and opponent player (Green)"
                ).setTextColor(Color.WHITE)
                .setTextSize(12f)
                .setGravity(Gravity.LEFT)
                .setCornerRadius(8f)
                .setDismissOnClick(true)
                .setBackgroundColor(Color.BLACK)
                .setArrowWidth(16f)
                .setArrowHeight(10f)
                .setCallback(this)
                .setOverlay(true)
                .setPadding(10f)
                .show(binding!!.includeWicketsInInnings.includeBasedContent.groupExtra, Tooltip.TOP, true)


        }

        binding!!.includeWicketsInInnings.shareRawWicketsInMatches.setOnClickListener {
            val bitmap = getBitmapFromView(
                binding!!.includeWicketsInInnings.includeBasedContent.groupExtra,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            shareBitmap(requireContext(), bitmap)
        }

        binding!!.includeTypesOfRuns.headerView.onFilterClickListener {
            nav.navigate(
                R.id.filterTypesOfRunsFragment,
                bundleOf(
                    BUNDLE_KEY_SELECTED_FILTER to selectedFilterTypesOfRuns,
                    BUNDLE_KEY_FILTER_TYPES to battingHandFilterTypes,
                    BUNDLE_KEY_FILTER_FOR to FILTER_TYPES_OF_RUNS
                )
            )
        }

        binding!!.includeTypesOfRuns.headerView.onInfoClickListener(showAlways = false) {
            it.setImageResource(R.drawable.help_gray_18)
            val tooltip = Tooltip.Builder(it)
                .setText(
                    "", "Total runs scored in each innings like singles, two, boundaries in percentage taken by main player(Blue) and opponent player (Green)"
                ).setTextColor(Color.WHITE)
                .setTextSize(12f)
                .setGravity(Gravity.LEFT)
                .setCornerRadius(8f)
                .setDismissOnClick(true)
                .setBackgroundColor(Color.BLACK)
                .setArrowWidth(16f)
                .setArrowHeight(10f)
                .setCallback(this)
                .setOverlay(true)
                .setPadding(10f)
                .show(binding!!.includeTypesOfRuns.includeBasedContent.groupExtra, Tooltip.TOP, true)
        }

        binding!!.includeTypesOfRuns.shareRawTypesOfRuns.setOnClickListener {
            val bitmap = getBitmapFromView(
                binding!!.includeTypesOfRuns.includeBasedContent.groupExtra,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            shareBitmap(requireContext(), bitmap)
        }

        binding!!.includeWagonWheel.tvReadMore.setOnClickListener {
            val bundle = bundleOf(
                "player_compare_list" to playerADetails,
                "player_compare_list2" to playerBDetails
            )
            nav.navigate(
                R.id.action_nav_insights_bowling_compare_to_wagonWheelCompareFragment,
                bundle
            )
        }

        binding!!.includeWagonWheel.headerView.onFilterClickListener {
            // The wagon wheel filter sends no batting-hand types. Its choices come from the inning
            // filter screen, and selectedFilterWagonInning starts at 0.
            nav.navigate(
                R.id.filterPlayingInningInsightFragment,
                bundleOf(
                    BUNDLE_KEY_SELECTED_FILTER to selectedFilterWagonInning,
                    BUNDLE_KEY_FILTER_FOR to FILTER_WAGON_WHEEL
                )
            )
        }

        binding!!.includeWagonWheel.shareRawWagonWheel.setOnClickListener {
            val bitmap = getBitmapFromView(
                binding!!.includeWagonWheel.groupWagonWheel,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            shareBitmap(requireContext(), bitmap)
        }

        binding!!.includeBattingPosition.headerView.onFilterClickListener {
            // The batting position filter shares battingHandFilterTypes with the runs, extras and
            // wickets filters, but keeps its own selected index.
            nav.navigate(
                R.id.filterBowlingPositionFragment,
                bundleOf(
                    BUNDLE_KEY_SELECTED_FILTER to selectedFilterBowlingPosition,
                    BUNDLE_KEY_FILTER_TYPES to battingHandFilterTypes,
                    BUNDLE_KEY_FILTER_FOR to FILTER_BOWLING_POSITION
                )
            )
        }


        binding!!.includeOutType.headerView.onFilterClickListener {
            nav.navigate(
                R.id.filterTypesOfRunsFragment,
                bundleOf(
                    BUNDLE_KEY_SELECTED_FILTER to selectedFilterTypesOfWickets,
                    BUNDLE_KEY_FILTER_TYPES to battingHandFilterTypes,
                    BUNDLE_KEY_FILTER_FOR to FILTER_TYPE_OF_WICKETS
                )
            )
        }

        binding!!.includeOutType.headerView.onInfoClickListener(showAlways = false) {
            it.setImageResource(R.drawable.help_gray_18)
            val tooltip = Tooltip.Builder(it)
                .setText(
                    "", "Out percentage of main player(Blue) and opponent player (Green) by out types"
                ).setTextColor(Color.WHITE)
                .setTextSize(12f)
                .setGravity(Gravity.LEFT)
                .setCornerRadius(8f)
                .setDismissOnClick(true)
                .setBackgroundColor(Color.BLACK)
                .setArrowWidth(16f)
                .setArrowHeight(10f)
                .setCallback(this)
                .setOverlay(true)
                .setPadding(10f)
                .show(binding!!.includeOutType.includeBasedOutTypeContent.groupOutType, Tooltip.TOP, true)
        }

        binding!!.includeOutType.shareRawOutType.setOnClickListener {
            val bitmap = getBitmapFromView(
                binding!!.includeOutType.includeBasedOutTypeContent.groupOutType,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            shareBitmap(requireContext(), bitmap)
        }


        binding!!.includeBattingPosition.headerView.onInfoClickListener(showAlways = false) {
            it.setImageResource(R.drawable.help_gray_18)
            val tooltip = Tooltip.Builder(it)
                .setText(
                    "", "Total Matches, Runs and SR scored in different batting position by main player(Blue) and opponent player (Green)"
                ).setTextColor(Color.WHITE)
                .setTextSize(12f)
                .setGravity(Gravity.LEFT)
                .setCornerRadius(8f)
                .setDismissOnClick(true)
                .setBackgroundColor(Color.BLACK)
                .setArrowWidth(16f)
                .setArrowHeight(10f)
                .setCallback(this)
                .setOverlay(true)
                .setPadding(10f)
                .show(
                    binding!!.includeBattingPosition.includeMatchesRunsSr.groupBattingPositions,
                    Tooltip.TOP,
                    true
                )
        }

        binding!!.includeBattingPosition.shareRawBattingPosition.setOnClickListener {
            val bitmap = getBitmapFromView(
                binding!!.includeBattingPosition.includeMatchesRunsSr.groupBattingPositions,
                CommonUtils.dpToPx(200),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            shareBitmap(requireContext(), bitmap)
        }

        binding!!.includeWagonWheel.infoView.onInfoClickListener(showAlways = false) {
            it.setImageResource(R.drawable.help_gray_18)
            val tooltip = Tooltip.Builder(it)
                .setText(
                    "", "Run zonal analysis to get deep insight on ball placement by main player(Blue) and opponent player (Green)"
                ).setTextColor(Color.WHITE)
                .setTextSize(12f)
                .setGravity(Gravity.LEFT)
                .setCornerRadius(8f)

                .setDismissOnClick(true)

                .setBackgroundColor(Color.BLACK)
                .setArrowWidth(16f)
                .setArrowHeight(10f)
                .setCallback(this)
                .setOverlay(true)
                .setPadding(10f)
                .show(binding!!.includeWagonWheel.groupWagonWheel, Tooltip.TOP, true)
        }

        binding!!.playerOneAndPlayerTwoTag.setOnClickListener {
            val bundle = bundleOf(
                "player_compare_list" to playerADetails,
                "player_compare_list2" to playerBDetails
            )

            // A share image is built if any section has data, checked in this order. The wagon
            // wheel check needs both lists set whenever the first two checks fail.
            if (typesOfRunsGraphData != null && typesOfRunsGraphData?.firstPlayer?.total_runs != 0) {
                preparePlayerCompareImageData()

            } else if (wicketMatchInfoGraphGraphData != null && wicketMatchInfoGraphGraphData?.insights?.isNotEmpty()!!) {
                preparePlayerCompareImageData()

            } else if (wagonWheelDataPlayerA!!.isNotEmpty() && wagonWheelDataPlayerB!!.isNotEmpty()) {
                preparePlayerCompareImageData()

            } else if (playerADetails != null) {
                preparePlayerCompareImageData()

            } else {
                return@setOnClickListener
            }


        }
    }

    fun setBattingHandFilterTypes() {
        // Defaults go in only when the list is empty. Index 0 is "All Batter" with a null code and
        // is selected by default. It matches the index 0 used when onApplyFilter gets a null
        // selection.
        if (battingHandFilterTypes == null || battingHandFilterTypes?.isEmpty()!!) {
            battingHandFilterTypes?.add(FilterModel(null, "All Batter", true))
            battingHandFilterTypes?.add(FilterModel("LHB", "Left Handed Batter", false))
            battingHandFilterTypes?.add(FilterModel("RHB", "Right Handed Batter", false))
        }

    }

    private fun initControls() {


    }

    /**
     * The header to update is picked by comparing filterFor case-insensitively with the FILTER_*
     * keys.
     */
    override fun onApplyFilter(selectedFilter: Int?, filterFor: String?) {
        if (filterFor.equals(FILTER_TYPES_OF_RUNS, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeTypesOfRuns?.headerView?.filterView(), selectedFilter)
            selectedFilterTypesOfRuns = selectedFilter
            // A null selection means index 0. An index with no matching entry leaves the batter
            // type as it was and skips the refetch.
            battingHandFilterTypes?.getOrNull(selectedFilter ?: 0)?.let {
                typesOfRunsBatsmanType = it.name
                getPlayerCompareBowlingTypesOfRuns()
            }
        } else if (filterFor.equals(FILTER_EXTRAS, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeExtras?.headerView?.filterView(), selectedFilter)
            selectedFilterExtras = selectedFilter
            battingHandFilterTypes?.getOrNull(selectedFilter ?: 0)?.let {
                extraBatsmanType = it.name
                getPlayerCompareExtraGiven()
            }
        } else if (filterFor.equals(FILTER_TYPE_OF_WICKETS, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeOutType?.headerView?.filterView(), selectedFilter)
            selectedFilterTypesOfWickets = selectedFilter
            getPlayerCompareBowlingTypesOfWickets()
        } else if (filterFor.equals(FILTER_BOWLING_POSITION, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeBattingPosition?.headerView?.filterView(), selectedFilter)
            selectedFilterBowlingPosition = selectedFilter
            getPlayerCompareBowlingPosition()
        } else if (filterFor.equals(FILTER_WAGON_WHEEL, ignoreCase = true)) {
            checkIsFilterApplied(binding?.includeWagonWheel?.headerView?.filterView(), selectedFilter)
            // The wagon wheel filter must deliver a non-null index. Both wheels are redrawn from
            // the cached lists with no new request, and zone -1 is passed as the zone filter.
            selectedFilterWagonInning = selectedFilter!!
            if (!wagonWheelDataPlayerA.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerA!!, binding?.includeWagonWheel?.rawWagonWheelPlayerA)
            }
            if (!wagonWheelDataPlayerB.isNullOrEmpty()) {
                setWagonWheelData(-1, wagonWheelDataPlayerB!!, binding?.includeWagonWheel?.rawWagonWheelPlayerB)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBowlingComparisionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Views are released here. Handlers that use binding!! must not run after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setBadgesData(badgesData: BadgesData?) {
        this.badgesData = badgesData
    }

    /**
     * Returns true only if the view is shown and part of its on-screen rect overlaps the screen
     * bounds. A null view counts as not visible.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }

        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect also trims actualPosition to the overlap. Only the boolean is used here.
        return actualPosition.intersect(screen)
    }

    /**
     * The help icon turns yellow while a tooltip is up. The hide callback turns it back to gray.
     */
    override fun onTooltipShown(p0: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)

    }

    /**
     * The icon is reset once and the reference is cleared, so a later hide callback does not touch
     * a view that has gone.
     */
    override fun onTooltipHidden(p0: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView?.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    override fun onTooltipClose(p0: Tooltip.TooltipView?, p1: Boolean, p2: Boolean) {

    }

    override fun onTooltipFailed(p0: Tooltip.TooltipView?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        initControls()

        // Handlers are bound before the charts are set up. Both need binding, which is only
        // non-null between onCreateView and onDestroyView.
        bindWidgetEventHandler()

        binding?.apply {
            initBarChart(includeBattingPosition.chartTotalMatches)
            initBarChart(includeBattingPosition.chartTotalRuns)
            initBarChart(includeBattingPosition.chartStrikeRate)
            initBarChart(includeWicketsInInnings.chartBarChart)
            initBarChart(includeTypesOfRuns.chartBarChart)
            initBarChart(includeExtras.chartBarChart)

        }
    }

    private fun setWagonWheelData(
        position: Int,
        wagonWheelData: List<*>,
        binding: RawWagonWheelBinding?
    ) {
        // The zone filter and the data are set before showRotatedInsightWagonWheel renders.
        binding?.wagonWheelView?.setSelectedZoneNumberFilter(position)
        binding?.wagonWheelView?.setWagonWheelData(wagonWheelData)
        binding?.wagonWheelView?.showRotatedInsightWagonWheel()
    }

    /**
     * Every request this screen may start is cancelled by tag on stop, so no response arrives to
     * update a view that may be destroyed. A new request type needs its tag added here.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_player_compare_bowling_insights")
        ApiCallManager.cancelCall("getPlayerBowlingComparisonPerformanceAgainstBatsman")
        ApiCallManager.cancelCall("getPlayerCompareBowlingStats")
        ApiCallManager.cancelCall("getPlayerCompareBowlingTypesOfWickets")
        ApiCallManager.cancelCall("getPlayerCompareBowlingCurrentForm")
        ApiCallManager.cancelCall("getPlayerCompareBowlingPosition")
        ApiCallManager.cancelCall("getPlayerCompareBowlingWagonWheel")
        ApiCallManager.cancelCall("getPlayerCompareWicketsInInnings")
        ApiCallManager.cancelCall("getPlayerCompareBowlingTypesOfRuns")
        ApiCallManager.cancelCall("getPlayerCompareExtraGiven")
        ApiCallManager.cancelCall("getPlayerCompareBowlingBadges")

    }

    fun setBarChartData(
        chart: BarChart?,
        chartLabelImageView: SquaredImageView?,
        set1Values: ArrayList<BarEntry>,
        set2Values: ArrayList<BarEntry>,
        barChartColorCodes: List<String>?,
        startYear: Float,
        minVisibility: Float,
        maxVisibility: Float,

        ) {
        var set1: BarDataSet
        var set2: BarDataSet
        // Clearing first drops the previous data, so an empty result does not leave old bars on
        // screen.
        chart!!.clear()

        // Axis labels are centred so each label sits under its group of two bars.
        chart.xAxis.isCenterAxisLabels = true

        // If both sets are empty, the chart stays cleared with no data, and no colours, range or
        // animation are applied.
        if (set1Values.isEmpty() && set2Values.isEmpty()) {
            return

        } else {
            // Set 1 is labelled from playerADetails.name and set 2 from playerBDetails.playerName.
            // playerADetails must be non-null by the time any chart has data.
            set1 = BarDataSet(set1Values, playerADetails!!.name)
            set2 = BarDataSet(set2Values, playerBDetails?.playerName)
            set1.setDrawIcons(true)
            set2.setDrawIcons(true)
            set1.setDrawValues(false)
            set2.setDrawValues(false)
        }

        val data = BarData()
        data.barWidth = 0.4f

        if (!barChartColorCodes.isNullOrEmpty()) {
            // Index 0 colours player A and index 1 colours player B. A non-empty list must hold at
            // least two parseable colour strings.
            set1.color = Color.parseColor(barChartColorCodes[0])
            set2.color = Color.parseColor(barChartColorCodes[1])
        }
        data.addDataSet(set1)
        data.addDataSet(set2)

        chart.data = data
        // The 0.4 width is part of the group width sum above. Changing it without changing
        // groupSpace or barSpace moves groups off the whole-unit spacing.
        chart.barData.barWidth = 0.4f
        chart.xAxis.axisMinimum = startYear

        // Grouping and the axis maximum are only applied when both sets were added.
        if (data.dataSets.size > 1) {
            val groupSpace = 0.14f
            val barSpace = 0.03f

            // Each group is (barSpace + barWidth) * 2 + groupSpace = (0.03 + 0.4) * 2 + 0.14 = 1.0
            // wide, so the axis ends one unit per entry past startYear. For example, startYear 0
            // with 5 and 3 entries gives a maximum of 5.
            chart.xAxis.axisMaximum =
                startYear + chart.barData.getGroupWidth(groupSpace, barSpace) * (if (set1Values.size > set2Values.size) set1Values.size else set2Values.size)

            // groupBars moves both sets so they sit side by side from startYear. It must run after
            // the data and bar width are set, because it uses them to place each bar.
            chart.groupBars(startYear, groupSpace, barSpace)
        }
        // Zero or a negative value leaves the visible range unlimited on that side.
        if (maxVisibility > 0) {
            chart.setVisibleXRangeMaximum(maxVisibility)
        }
        if (minVisibility > 0) {
            chart.setVisibleXRangeMinimum(minVisibility)
        }
        chart.invalidate()
        // Only pro users get the 1.5 s animation. Other users see the chart drawn at once by
        // invalidate.
        if (isProUser()) {
            chart.animateXY(1500, 1500)

        }
        // The label image is shown only when either set has more than six entries, and hidden
        // otherwise.
        if (chartLabelImageView != null) {
            visibleGone(
                chartLabelImageView,
                set1Values.size > 6 || set2Values.size > 6
            )
        }

    }
}
