package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.InsightsCardHeaderView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.databinding.RawWagonWheelBinding
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBattingPositionData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.BallWiseBoundaryMatchModel
import com.norvirex.norvirex.model.BattingComparePlayingStyleGraph
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.OutBetweenGraphData
import com.norvirex.norvirex.model.OutTypeGraphData
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.google.gson.Gson

/**
 * This class serves as the insights filter target and the tooltip callback for the batting
 * comparison screen. The members below hold its per-screen state.
 */
class BattingComparisonFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Nullable so code can tell whether a view is currently bound. Read it through a null check.
     */
    var binding: FragmentBattingComparisonBinding? = null

    /**
     * These three strings are keys naming which card a filter change belongs to, so each must stay
     * distinct from the other two.
     */
    val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    val FILTER_BATTING_POSITION = "filterBattingPosition"
    val FILTER_WAGON_WHEEL = "filterWagonWheel"

    /**
     * The lateinit members below throw UninitializedPropertyAccessException if read before they
     * are assigned, so set them before any use.
     */
    lateinit var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding
    lateinit var battingPositionLegendsBinding: RawPlayerCompareVerticalLegendsBinding
    lateinit var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding
    lateinit var outBetweenRunsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding
    lateinit var outBetweenBallsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding
    var outTypeCompareAdapter: OutTypeCompareAdapter? = null
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null

    /**
     * Filter selections start at index 0. The two nullable ones need a null check before use as an
     * index, while the wagon inning one does not.
     */
    var selectedFilterBattingPosition: Int? = 0
    var selectedFilterTypeOfRuns: Int? = 0
    var selectedFilterWagonInning = 0
    /**
     * The filter option lists start empty, so an index lookup before they are filled fails even
     * for index 0.
     */
    var typeOfRunsFilterTypes = ArrayList<Any>()
    var matchInningsFilterTypes = ArrayList<Any>()
    var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    var outTypeGraphData: OutTypeGraphData? = null
    var outBetweenRunsGraphData: OutBetweenGraphData? = null
    var outBetweenBallsGraphData: OutBetweenGraphData? = null
    var compareBattingPositionData: CompareBattingPositionData? = null
    var playingStyleGraphData: BattingComparePlayingStyleGraph? = null
    var currentForm: LastMatches? = null
    /**
     * Default label for the types-of-runs bowler filter, shown alongside the starting selection of
     * 0.
     */
    var typesOfRunsBowlingType: String? = "All Bowlers"
    var ballWiseBoundaryMatchData: BallWiseBoundaryMatchModel? = null
    var compareWagonWheelData: CompareWagonWheelData? = null

    /**
     * Nullable Boolean, so a test must compare with true rather than use the value directly.
     */
    var isShareOrSave: Boolean? = false
    lateinit var shareView: View
    /**
     * Starts at 0 rather than null, so a null check alone does not detect an unset id.
     */
    var playerId: Int? = 0
    var isWagonWheelShare = false
    lateinit var shareText: String
    lateinit var shareContentType: String
    lateinit var tfRegular: Typeface
    var awardsData: BadgesData? = null
    var badgesData: BadgesData? = null
    var playerADetails: PlayerInsights? = null
    var playerBDetails: PlayerDataItem? = null
    var statistics: Statistics? = null
    var secondPlayerName: String? = null
    lateinit var infoView: SquaredImageView
    lateinit var handler: Handler
    /**
     * Both wagon wheel lists are lateinit and may hold null elements, so each item needs a null
     * check.
     */
    lateinit var wagonWheelDataPlayerA: List<Any?>
    lateinit var wagonWheelDataPlayerB: List<Any?>
    /**
     * Unlike the lateinit legend bindings above, these two may stay null and must be checked
     * before use.
     */
    var awardsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    /**
     * Starts empty and mutable, so entries put in for one request remain until they are removed.
     */
    var queryMap: MutableMap<Any, Any> = mutableMapOf()

    /**
     * Null until assigned, so read it through a null check.
     */
    var gson: Gson? = null

    // Forwarders from view listeners and graph callbacks to their lambda bodies.
    fun forwardBindWidgetEventHandlerLambda54Lambda45(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        // Each forwarder passes its arguments on in the same order and returns the target's
        // result, adding no logic of its own. The fragment arrives as kt rather than being taken
        // from this, so the caller decides which instance is used.
        bindWidgetEventHandlerLambda54Lambda45(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda50(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda50(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda37(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda37(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda28(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda28(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda16(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda16(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda44(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda44(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda35(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda35(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda8(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda8(kt)
    }

    fun forwardSetWagonWheelPlayerDataLambda68(
        kt: BattingComparisonFragmentKt,
        list: List<Any?>?,
        binding: RawWagonWheelBinding
    ) {
        // The list may be null and is handed on unchecked, so any null handling rests with the
        // target.
        setWagonWheelPlayerDataLambda68(kt, list, binding)
    }

    fun forwardSetupVideoClickListenerLambda58(
        function: () -> Unit,
        kt: BattingComparisonFragmentKt,
        view: InsightsCardHeaderView,
        view1: View
    ) {
        // function is passed along uninvoked, so whether and when it runs is left to the target.
        setupVideoClickListenerLambda58(function, kt, view, view1)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda39(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda39(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda30(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda30(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda41(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda41(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda51(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda51(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda25(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda25(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda14(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda14(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda34(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda34(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda23(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda23(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda21(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda21(kt)
    }

    fun forwardInsightsCardLoadEventLambda78(kt: BattingComparisonFragmentKt, view: TextView) {
        insightsCardLoadEventLambda78(kt, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda22(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda22(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda5(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda5(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda47(
        kt: BattingComparisonFragmentKt,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda47(kt, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda10(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda10(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda36(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda36(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda40(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda40(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda43(kt: BattingComparisonFragmentKt, view: View) {
        bindWidgetEventHandlerLambda54Lambda43(kt, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda11(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda11(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda15(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda15(kt)
    }

    fun forwardSetWagonWheelPlayerDataLambda69(
        kt: BattingComparisonFragmentKt,
        list: List<Any?>?,
        binding: RawWagonWheelBinding,
        view: View
    ) {
        // As with the other wagon wheel forwarder, the nullable list is passed on without a check.
        setWagonWheelPlayerDataLambda69(kt, list, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda33(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda33(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda48(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda48(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda31(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda31(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda6(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda6(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda9(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda9(kt)
    }

    fun forwardSetupInfoClickListenerLambda55(
        function: () -> Unit,
        view: InsightsCardHeaderView,
        kt: BattingComparisonFragmentKt,
        view1: View
    ) {
        // Here the header view comes before kt, unlike the video and share forwarders. Keep this
        // order matching the target, since swapping the two View-typed arguments would still
        // compile.
        setupInfoClickListenerLambda55(function, view, kt, view1)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda42(kt: BattingComparisonFragmentKt, view: View) {
        bindWidgetEventHandlerLambda54Lambda42(kt, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda7(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda7(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda20(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda20(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda27(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda27(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda38(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda38(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda52(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda52(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda29(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda29(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda24(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda24(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda18(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda18(kt)
    }

    fun forwardSetLockViewLambda67(kt: BattingComparisonFragmentKt, view: View) {
        setLockViewLambda67(kt, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda32(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda32(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda13(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda13(kt)
    }

    fun forwardSetupShareClickListenerLambda56(
        function: () -> Unit,
        kt: BattingComparisonFragmentKt,
        view: View,
        view1: View
    ) {
        // view and view1 are both plain Views here, so their order must match the target exactly.
        setupShareClickListenerLambda56(function, kt, view, view1)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda49(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda49(kt, binding, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda4(
        binding: FragmentBattingComparisonBinding,
        kt: BattingComparisonFragmentKt
    ) {
        // binding comes before kt here, the reverse of the other forwarders that take a binding.
        bindWidgetEventHandlerLambda54Lambda4(binding, kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda3(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        z: Boolean
    ):Unit {
        // z and the Unit result are passed straight through with no change.
        return bindWidgetEventHandlerLambda54Lambda3(kt, binding, z)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda17(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda17(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda26(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda26(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda46(
        kt: BattingComparisonFragmentKt,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda46(kt, view)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda19(kt: BattingComparisonFragmentKt): GraphConfig {
        return bindWidgetEventHandlerLambda54Lambda19(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda12(kt: BattingComparisonFragmentKt): String {
        return bindWidgetEventHandlerLambda54Lambda12(kt)
    }

    fun forwardBindWidgetEventHandlerLambda54Lambda53(
        kt: BattingComparisonFragmentKt,
        binding: FragmentBattingComparisonBinding,
        view: View
    ) {
        bindWidgetEventHandlerLambda54Lambda53(kt, binding, view)
    }
}
