/*
 * Handles the API response for the batting-position-wise wickets insight by parsing the JSON into
 * a BowlingInsightsModel kept on the owning fragment, then configuring that fragment's card views
 * from it. An error hides the types-of-wickets card and nothing is parsed. On success the title
 * and help icons are set, and the chart area is then either shown, with axis labels, innings
 * spinner, statements and a delayed lock overlay, or cleared when the "all" series is empty. The
 * fragment's gson and battingPositionWiseWickets fields are overwritten on every response, so the
 * fragment always holds the latest parsed result.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONObject

class BattingPositionWiseWicketsCallback(private val fragment: BowlingInsightsFragment) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, jsonResponse: BaseResponse?) {
        // The response can arrive after the fragment is detached, when touching its views is no
        // longer valid, so the callback drops it.
        if (!fragment.isAdded) return

        errorResponse?.let {
            Logger.d("getBattingPositionWiseWicketsData err $it")
            // The card is hidden rather than left showing stale or empty content.
            fragment.binding?.cardTypesOfWickets?.visibility = View.GONE
            return
        }

        fragment.gson = Gson()
        val jsonObject: JSONObject? = jsonResponse?.jsonObject
        Logger.d("getBattingPositionWiseWicketsData $jsonObject")
        // If jsonResponse or its jsonObject is null, toString() gives the text "null" and Gson
        // returns null, so every later null-safe access falls through to the else branch.
        fragment.battingPositionWiseWickets = fragment.gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)

        fragment.binding?.apply {
            tvPositionWiseWickets.text = fragment.battingPositionWiseWickets?.graphConfig?.name
            ivVideoPositionWiseWickets.visibility =
                if (!fragment.battingPositionWiseWickets?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE
            ivInfoPositionWiseWickets.visibility =
                if (!fragment.battingPositionWiseWickets?.graphConfig?.helpText.isNullOrBlank()) View.VISIBLE else View.GONE

            // A null model, a missing graph data object or an empty "all" list all take the else
            // branch.
            if (!fragment.battingPositionWiseWickets?.positionWiseWicketGraphData?.all.isNullOrEmpty()) {
                lnrPositionWiseWickets.visibility = View.VISIBLE
                tvPositionWiseWicketsXAxis.visibility = View.VISIBLE
                tvPositionWiseWicketsYAxis.visibility = View.VISIBLE
                tvPositionWiseWicketsXAxis.text = fragment.battingPositionWiseWickets?.graphConfig?.xAxisText
                tvPositionWiseWicketsYAxis.text = fragment.battingPositionWiseWickets?.graphConfig?.yAxisText
                // The innings spinner is reset to its first item (index 0) on each response.
                spinnerPositionWiseWicketsInnings.setSpinnerAdapter(fragment.totalInningsFilterList, 0)
                ivSharePositionWiseWickets.visibility = View.VISIBLE
                fragment.setStatements(
                    fragment.battingPositionWiseWickets?.statements, rvPositionWiseWicketsStatement,
                    rawPositionWiseWicketsDivider, fragment.battingPositionWiseWickets?.statements?.size ?: 0
                )
                if (fragment.isUserPro) {
                    chartPositionWiseWickets.animateXY(2000, 2000)
                }

                // Apply the lock overlay after a short delay
                layPositionWiseWicketData.postDelayed({
                    // The delayed runnable can fire after the fragment is removed, so isAdded is
                    // checked again before applying the lock.
                    if (fragment.isAdded) {
                        fragment.setLockView(
                            layPositionWiseWicketData,
                            viewPositionWiseWicketLock,
                            fragment.battingPositionWiseWickets?.graphConfig
                        )
                    }
                }, 600)
            } else {
                chartPositionWiseWickets.clear()
                // INVISIBLE rather than GONE keeps the share icon's space in the header layout.
                ivSharePositionWiseWickets.visibility = View.INVISIBLE
                lnrPositionWiseWicketsNote.visibility = View.GONE
                tvPositionWiseWicketsXAxis.visibility = View.GONE
                tvPositionWiseWicketsYAxis.visibility = View.GONE
            }
        }
    }
}
