package com.norvirex.norvirex.scorecard

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.BowlingCompareTypesOfRuns
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.norvirex.norvirex.model.PlayingStyleInningInsightsGraphData
import com.norvirex.norvirex.model.WagonWheelArea
import com.google.gson.Gson

/**
 * The fragment itself is the click listener, insights-filter receiver and tooltip callback, so it
 * can be passed directly wherever one of these is expected.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    private val FILTER_WAGON_WHEEL = "filterWagonWheel"
    private val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    private var playerHeadToHeadList = ArrayList<Any>()
    /**
     * Match and player fields hold 0 or an empty string until they are assigned.
     */
    private var matchId: Int = 0
    private var playerId: Int = 0
    private var playerName: String = ""
    private var inning: Int = 0
    private var run: Int = 0
    private var ball: Int = 0
    private var wickets: Int = 0
    private var overs: String = ""
    private var maiden: Int = 0
    private var isBatsman: Boolean = true
    private var wagonWheelArea: WagonWheelArea? = null
    private var wagonWheelData: List<Any> = ArrayList()
    private var matchPlayerBadgesAdapter: MatchPlayerBadgesAdapter? = null
    private var infoView: SquaredImageView? = null
    private var shareText: String? = null
    private var tfRegular: Typeface? = null
    /**
     * Binding and share view are lateinit: touching them before they are set throws rather than
     * yielding null.
     */
    private lateinit var binding: FragmentPlayerMatchDetailBinding
    private lateinit var shareView: View
    var typesOfRunsGraphData: BowlingCompareTypesOfRuns? = null
    /**
     * Nullable although it starts at 0, so every reader must handle null as well as the default 0.
     */
    private var selectedFilterTypesOfRuns: Int? = 0
    var isFeatureAllowed = true
    var matchHighlight = ArrayList<Any>()
    private var gson: Gson? = null
    var badgeUnlockedPlayers = ArrayList<Any>()
    private var listOfFilter: ArrayList<Any> = ArrayList()
    private var typeOfRunsFilterTypes: ArrayList<Any>? = null
    /**
     * These three lateinit models have no default, so reading any of them before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var performanceAgainstBatsman: BallWiseBoundaryModel
    private lateinit var battingPerformanceAgainstModelSpinVsPace: BattingPerformanceAgainstModel
    private lateinit var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel
    private var playingPositionGraphData: PlayingPositionGraphData? = null
    private var manHattanData: PlayingPositionGraphData? = null
    private var playingStyleGraphData: PlayingStyleInningInsightsGraphData? = null
    private var playerWagonWheelData: PlayerWagonWheelData? = null
    private var isWagonWheelShare = false
    private var selectedFilterWagonInning: Int = 0
    private var matchHighlightAdapterKt: MatchHighlightAdapterKt? = null
    private var selectedFilterWagonWheel: Int = 0
    var isBattingTab = true
    private var shareContentType: String? = null
    private var handler: Handler? = null
    private var startTime: Long = 0
}
