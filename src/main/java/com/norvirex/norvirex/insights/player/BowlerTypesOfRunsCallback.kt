/*
 * Handles the reply for the bowler's types-of-runs chart. On an error it hides the section.
 * Otherwise it parses the JSON into a BowlingInsightsModel kept in fragment.typesOfRunsData and
 * fills the card header, axis labels, spinner and statements from it.
 * BowlerTypesOfRunsLockRunnable later reads that same field to apply the lock view.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.core.view.isVisible
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BowlerTypesOfRunsCallback(val fragment: BowlingInsightsFragment) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        // A reply can arrive after the fragment is detached, so it is dropped then and no view of
        // a gone fragment is touched.
        if (!fragment.isAdded) return
        if (error != null) {
            Logger.d("getBowlerTypesOfRunsGivenData err $error")
            // Only the outer container is hidden on error; the chart is not cleared here.
            fragment.binding?.lnrTypeOfRuns?.visibility = View.GONE
        } else {
            // Each successful reply replaces the fragment's shared Gson instance with a fresh one.
            fragment.gson = Gson()
            val jsonObject = baseResponse?.jsonObject
            Logger.d("getBowlerTypesOfRunsGivenData $jsonObject")
            // When jsonObject is null, toString() yields the literal text null, and that text is
            // what gets parsed.
            fragment.typesOfRunsData =
                fragment.gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)
            fragment.binding?.apply {
                tvTypeOfRuns.text = fragment.typesOfRunsData?.graphConfig?.name
                // Each icon shows only when its text has a non-whitespace character; a helpVideo
                // of only spaces keeps the video icon hidden.
                ivVideoTypeOfRuns.isVisible =
                    !fragment.typesOfRunsData?.graphConfig?.helpVideo.isNullOrBlank()
                ivInfoTypeOfRuns.isVisible =
                    !fragment.typesOfRunsData?.graphConfig?.helpText.isNullOrBlank()
                // With no "all" series the chart is cleared and the share icon and axis labels are
                // hidden, but lnrTypeOfRuns keeps its current visibility.
                if (fragment.typesOfRunsData?.typesOfRunsGraphData?.all == null) {
                    chartTypeOfRuns.clear()
                    ivShareTypeOfRuns.visibility = View.INVISIBLE
                    tvTypeOfRunsXAxis.isVisible = false
                    tvTypeOfRunsYAxis.isVisible = false
                } else {
                    // Made visible again because an earlier error reply may have set it to GONE.
                    lnrTypeOfRuns.visibility = View.VISIBLE
                    tvTypeOfRunsXAxis.isVisible = true
                    tvTypeOfRunsYAxis.isVisible = true
                    tvTypeOfRunsXAxis.text = fragment.typesOfRunsData?.graphConfig?.xAxisText
                    tvTypeOfRunsYAxis.text = fragment.typesOfRunsData?.graphConfig?.yAxisText

                    spinnerTypeOfRunsInnings.setSpinnerAdapter(
                        fragment.batterTypeFilterList,
                        0
                    )
                    ivShareTypeOfRuns.isVisible = true
                    // The statement count falls back to 0 when the statements list is null.
                    fragment.setStatements(
                        fragment.typesOfRunsData?.statements,
                        rvTypeOfRunsStatement,
                        rawTypeOfRunsDivider,
                        fragment.typesOfRunsData?.statements?.size ?: 0
                    )
                    // The chart animation runs only for pro users.
                    if (fragment.isUserPro) {
                        chartTypeOfRuns.animateXY(2000, 2000)
                    }
                    // Inside apply, this is the binding, so the runnable keeps this binding while
                    // it waits 600 ms.
                    layTypeOfRunsData.postDelayed(
                        BowlerTypesOfRunsLockRunnable(fragment, this),
                        600
                    )
                }
            }
        }
    }
}
