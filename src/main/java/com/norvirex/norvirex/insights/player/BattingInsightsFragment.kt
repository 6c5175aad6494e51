package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.adapter.TopFivePartnershipAdapter
import com.norvirex.norvirex.model.BaseFilterDataModel
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.BattingPerformanceAgainstModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.norvirex.norvirex.model.TopFivePartnershipData
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson

/**
 * The fragment itself handles click and tooltip callbacks.
 */
class BattingInsightsFragment : Fragment(),
    View.OnClickListener, Tooltip.Callback {

    /**
     * Every lateinit field throws UninitializedPropertyAccessException if read before it is
     * assigned, so it must be set before any view or callback reads it.
     */
    private lateinit var binding: FragmentBattingInsightsBinding

    private lateinit var playingStyleData: BattingInsightsModel

    private lateinit var typesOfRunsData: BattingInsightsModel

    private lateinit var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel

    private lateinit var topFivePartnershipData: TopFivePartnershipData

    private var performanceByMatchInndingData = arrayListOf<Any>()

    private var performanceByMatchInndingDataHeaders = arrayListOf<Any>()

    /**
     * Declared val, so this list object is never replaced and only its contents change; the other
     * chart lists are var and can be swapped for new lists.
     */
    private val statYearByYearChartDataList = arrayListOf<Any>()

    private var pitchTypeAnalysisData = arrayListOf<Any>()

    private var pitchTypeAnalysisDataHeaders = arrayListOf<Any>()

    private var bowlingSideAnalysisData = arrayListOf<Any>()

    private var bowlingSideAnalysisDataHeaders = arrayListOf<Any>()

    var tfRegular: Typeface? = null

    var topFivePartnershipAdapter: TopFivePartnershipAdapter? = null

    private lateinit var lastMatchesAdapter: LastMatchesAdapter

    private lateinit var yearByYearStatsModel: YearByYearStatsModel
    private lateinit var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt

    private lateinit var performanceAgainstBowlingTypeAdapterKt:PerformanceAgainstBowlingTypeAdapterKt

    private lateinit var wagonWheelData: BattingInsightsModel
    private lateinit var battingPositionData: BattingInsightsModel


    /**
     * Unlike the other insight models this one is nullable, so readers must handle null until data
     * is assigned.
     */
    private var currentFormData: BattingInsightsModel? = null
    private lateinit var shotAnalysisData: BattingInsightsModel

    private var isShareOrSave: Boolean? = false

    private lateinit var bowlingSideAnalysisGraphConfig: GraphConfig
    private lateinit var pitchTypeAnalysisGraphConfig: GraphConfig
    private lateinit var performanceByMatchInningsGraphConfig: GraphConfig

    private  var battingPerformanceAgainstModelSpinVsPace : BattingPerformanceAgainstModel? = null

    private var startTime = 0L
    var gson = Gson()
    private var handler: Handler? = null

    private var playerId: Int? = null
    private var queryMap: Map<String, Any>? = null

    var infoView: SquaredImageView? = null
    private lateinit var shareText: String
    private lateinit var shareContentType: String
    private lateinit var shareView: View

//- Adapter, data and ui related variables
    private lateinit var outTypeData: BattingInsightsModel
    private lateinit var overAllStatsData: BattingInsightsModel

    //Box Field wagon wheel - controls related variables
    private var selectedFilterWagonWheelBowlingStyle: Int? = 0
    /**
     * Non-null with a default of 0, while the other filter selections are nullable and can hold
     * null.
     */
    private var selectedFilterWagonInning :Int = 0

    //Out Type - auto complete control related variables
    private var selectedFilterOutTypeInnings: Int? = 0

    private var selectedFilterOutTypeBowlingStyle: Int? = 0

    /**
     * Read-only List, so changing the filters means assigning a new list.
     */
    private var totalInningsFilterList =listOf<BaseFilterDataModel>()

    //api response time params
    private var lastWagonWheelApiCallTime = 0L
    /**
     * All API call times start at 0L until a call time is stored.
     */
    private var lastBattingPostionApiCallTime = 0L
    private var lastPerfomanceByInningApiCallTime = 0L
    private var lastPitchTypeAnalysisApiCallTime = 0L
    private var lastBowlingSideAnalysisApiCallTime = 0L
    private var isUserPro = false

    companion object
}
