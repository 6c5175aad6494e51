/*
 * Handles the batting run-comparison API reply for MatchBattingInsightFragment. On error it hides
 * the run comparison card. Otherwise it parses the data object into a RunComparisionModel stored
 * on the fragment, and the model's graph config supplies the title and axis labels. The fragment
 * then draws the chart, and any statements are listed in a vertical RecyclerView. After 600 ms the
 * fragment applies its lock view using the same graph config.
 */
package com.norvirex.norvirex.insights

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.StatementAdaperKt
import com.norvirex.norvirex.model.RunComparisionModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class RunComparisionCallback(private val fragment: MatchBattingInsightFragment) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (!fragment.isAdded) return

        if (errorResponse != null) {
            Logger.d("err $errorResponse")
            // On failure the whole card is hidden and none of its views are updated.
            fragment.binding?.cardRunComparision?.visibility = View.GONE
            return
        }
        fragment.gson = Gson()
        val jsonObject = baseResponse?.data as JsonObject
        Logger.d("get_batting_runcomparision_insights $jsonObject")
        fragment.runComparisionModel = fragment.gson.fromJson(jsonObject.toString(), RunComparisionModel::class.java)
        fragment.binding?.apply {
            tvRunComparisionTitle.text = fragment.runComparisionModel.graphConfig.name
            tvRunComparisionXaxis.text = fragment.runComparisionModel.graphConfig.xAxisText
            tvRunComparisionYaxis .text = fragment.runComparisionModel.graphConfig.yAxisText
            fragment.setRunComparisonChartData()

            // The filter icon is hidden for inning 1 and shown for any other inning value.
            ivFilterRunComparision.visibility =
                if (fragment.runComparisionModel.matchInfo.inning == 1) View.GONE else View.VISIBLE

            // An empty statement list leaves the RecyclerView's visibility and adapter untouched.
            if (fragment.runComparisionModel.statement.size > 0) {
                recycleStatementRunComparision.visibility = View.VISIBLE
                // With nested scrolling off, the list scrolls with the surrounding page instead of
                // on its own.
                recycleStatementRunComparision.isNestedScrollingEnabled = false
                recycleStatementRunComparision.layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                val groundAdapter = StatementAdaperKt(R.layout.raw_insights_statements, fragment.runComparisionModel.statement)
                recycleStatementRunComparision.adapter = groundAdapter
            }

            ivVideoRunComparision.visibility = if (fragment.runComparisionModel.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
            // The delayed lock step is posted on the data layout, and isAdded is checked again
            // because the fragment may detach within the 600 ms.
            lnrRunComparisionData.postDelayed({
                if (fragment.isAdded) {
                    fragment.setLockView(viewRunComparisionLock, lnrRunComparisionData, fragment.runComparisionModel.graphConfig)
                }
            }, 600)
        }
    }
}
