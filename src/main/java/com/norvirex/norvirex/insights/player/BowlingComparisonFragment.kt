package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareStatsDataHeaderBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareVerticalLegendsBinding
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.model.BattingCompareTypesOfRunsV1
import com.norvirex.norvirex.insights.model.CompareBowlingPositionData
import com.norvirex.norvirex.insights.model.CompareExtrasData
import com.norvirex.norvirex.insights.model.TypesOfWicketsData
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.CompareWagonWheelData
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.WicketMatchInfoGraphGraphData
import com.google.gson.Gson

/**
 * Compares the bowling of two players. Player A is held as PlayerInsights and player B as
 * PlayerDataItem, so their fields are read differently.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    private lateinit var binding: FragmentBowlingComparisionBinding
    /**
     * Reading either player before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var playerADetails: PlayerInsights
    private lateinit var playerBDetails: PlayerDataItem
    /**
     * Nullable, so a check must compare with true rather than use the value directly as a
     * condition.
     */
    private var isShareOrSave: Boolean? = false
    private var playerId: Int? = 0
    private var secondPlayerName: String? = null
    private var selectedFilterBowlingPosition: Int? = 0
    private var battingHandFilterTypes = arrayListOf<Any>()
    private var matchInningsFilterTypes = arrayListOf<Any>()
    /**
     * Keys that name which section a filter applies to. Each key pairs with a selected-index field
     * that starts at 0.
     */
    private val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    private val FILTER_EXTRAS = "filterExtras"
    private val FILTER_TYPE_OF_WICKETS = "filterTypesOfWickets"
    private val FILTER_BOWLING_POSITION = "filterBowlingPosition"
    private val FILTER_WAGON_WHEEL = "filterWagonWheel"
    private var selectedFilterTypesOfRuns: Int? = 0
    private var selectedFilterTypesOfWickets: Int? = 0
    private var selectedFilterExtras: Int? = 0
    /**
     * Untyped keys and values; starts empty.
     */
    private var queryMap: MutableMap<Any, Any> = mutableMapOf()
    /**
     * The types-of-runs and extras sections each keep their own batter label, so changing one
     * leaves the other as it was.
     */
    private var typesOfRunsBatsmanType: String? = "All Batter"
    private var extraBatsmanType: String? = "All Batter"
    private var statsData: Statistics? = null
    private var comparisonData: Statistics? = null
    /**
     * Legend bindings stay null until they are set, so every use must handle null.
     */
    private var typesOfRunsLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var extrasLegendsBinding: RawPlayerCompareVerticalLegendsBinding? = null
    private var wicketsInInningsLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var bowlingPositionLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    private var outTypeGraphData: TypesOfWicketsData? = null
    private var compareBowlingPositionData: CompareBowlingPositionData? = null
    private var statsDataHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    private var wicketMatchInfoGraphGraphData: WicketMatchInfoGraphGraphData? = null
    private var wagonWheelDataPlayerA: List<Any>? = null
    private var wagonWheelDataPlayerB: List<Any>? = null
    private var compareWagonWheelData: CompareWagonWheelData? = null
    private var isWagonWheelShare: Boolean = false

    /**
     * Content type of the shared view
     */
    private var shareContentType: String? = null
    private var badgesData: BadgesData? = null

    /**
     * it's for get share view
     */
    private var shareView: View? = null

    /**
     * Text shared along with the share view
     */
    private var shareText: String? = null
    private var infoView: SquaredImageView? = null
    private var typesOfRunsGraphData: BattingCompareTypesOfRunsV1? = null
    private var extrasGraphData: CompareExtrasData? = null
    private var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    private var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    private var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    private var currentForm: LastMatches? = null
    private var tfRegular: Typeface? = null
    private var gson: Gson? = null
    /**
     * Kept apart from statsDataHeaderBinding even though both have the same binding type.
     */
    private var comparisionHeaderBinding: RawPlayerCompareStatsDataHeaderBinding? = null
    /**
     * Non-null, unlike the other selected-filter fields, so it needs no null handling.
     */
    private var selectedFilterWagonInning: Int = 0
    private var handler: Handler? = null

}
