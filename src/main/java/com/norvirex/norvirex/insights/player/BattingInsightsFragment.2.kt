package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import java.util.ArrayList
import java.util.LinkedHashMap

// State fields of the batting insights screen and their starting values.
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {
    var playerId: Int? = 0
    /**
     * LinkedHashMap keeps entries in insertion order, so iterating the query map returns keys in
     * the order they were added.
     */
    var queryMap: MutableMap<Any, Any> = LinkedHashMap()
    var isShareOrSave: Boolean? = false
    var selectedFilterWagonWheelBowlingStyle: Int? = -1
    var selectedFilterOutTypeInnings: Int? = 0
    var selectedFilterOutTypeBowlingStyle: Int? = -1
    var totalInningsFilterList = mutableListOf<Any>()
    /**
     * The list reference never changes, so chart data updates must modify this same instance in
     * place.
     */
    val statYearByYearChartDataList = ArrayList<Any>()
    var isUserPro: Boolean = true

}
