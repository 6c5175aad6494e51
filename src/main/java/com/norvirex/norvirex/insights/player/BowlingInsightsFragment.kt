package com.norvirex.norvirex.insights.player

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.AnalysisFilterPlayer
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.databinding.FragmentBowlingInsightsBinding
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson

class BowlingInsightsFragment : Fragment(), InsightsFilter, AnalysisFilterPlayer, Tooltip.Callback,
    View.OnClickListener {

    companion object

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so each must be set before first use.
     */
    lateinit var binding: FragmentBowlingInsightsBinding

    lateinit var overAllStatsData: BowlingInsightsModel
    lateinit var extrasData: BowlingInsightsModel
    lateinit var wicketsInInningsData: BowlingInsightsModel
    lateinit var typesOfWicketData: BowlingInsightsModel
    lateinit var currentFormData: BowlingInsightsModel
    lateinit var battingPositionWiseWickets: BowlingInsightsModel
    lateinit var bowlingPositionData: BowlingInsightsModel
    lateinit var shotAnalysisData: BowlingInsightsModel
    lateinit var typesOfRunsData: BowlingInsightsModel
    lateinit var wagonWheelData: BowlingInsightsModel
    lateinit var yearByYearStatsModel: YearByYearStatsModel
    lateinit var lastMatchesAdapter: LastMatchesAdapter
    lateinit var battingYearByYearStatsAdapterKt: BattingYearByYearStatsAdapterKt
    lateinit var bowlingSideAnalysisGraphConfig: GraphConfig
    lateinit var performanceByMatchInningsGraphConfig: GraphConfig
    lateinit var pitchTypeAnalysisGraphConfig: GraphConfig
    var totalInningsFilterList: MutableList<Any> = ArrayList()
    var batterTypeFilterList: MutableList<Any> = ArrayList()
    var performanceByMatchInndingData = ArrayList<Any>()
    var performanceByMatchInndingDataHeaders = ArrayList<Any>()
    var pitchTypeAnalysisData = ArrayList<Any>()
    var pitchTypeAnalysisDataHeaders = ArrayList<Any>()
    var bowlingSideAnalysisData = ArrayList<Any>()
    var bowlingSideAnalysisDataHeaders = ArrayList<Any>()
    /**
     * The list reference cannot be replaced; refresh it by clearing and refilling so every holder
     * of the reference sees the new data.
     */
    val statYearByYearChartDataList = ArrayList<Any>()
    /**
     * LinkedHashMap keeps entries in insertion order, so query parameters are iterated in the
     * order they were put.
     */
    var queryMap: MutableMap<String, Any> = LinkedHashMap()

    var playerId: Int? = 0
    lateinit var gson: Gson
    var startTime: Long = 0L
    var lasBowlingSideAnalysisApiCallTime: Long = 0L
    var lasPitchTypeAnalysisApiCallTime: Long = 0L
    var lastBowlingPostionApiCallTime: Long = 0L
    var lastWagonWheelApiCallTime: Long = 0L
    /**
     * Filters start at inning 0 and batting hand "All" until the user changes them.
     */
    var selectedFilterWagonInning: Int = 0
    var selectedFilterWagonWheelBattingHand: String = "All"
    var shareContentType: String? = null
    var shareText: String? = null
    var shareView: View? = null
    /**
     * Nullable, so null is a third state distinct from false.
     */
    var isShareOrSave: Boolean? = false
    var isUserPro: Boolean = true
    lateinit var tfRegular: Typeface
    lateinit var handler: Handler
    lateinit var infoView: SquaredImageView

    // Click listener body that reloads the bowling current form
    private fun onCurrentFormClick(view: View?) {
        // The clicked view is never read; every click routed here triggers the same reload.
        getBowlingCurrentForm()
    }

}
