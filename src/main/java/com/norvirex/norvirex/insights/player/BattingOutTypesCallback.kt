/*
 * Handles the batting out-type response for a BattingInsightsFragment and writes straight into
 * that fragment's shared fields and views. On error the out-type card is hidden. Otherwise the
 * JSON body is parsed into the fragment's outTypeData, which then drives the title, help icons,
 * bowling-type spinner, chart, statements and lock overlay.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

// -------------------------------------------------------------------------------------------------
// Callback: Out Type Data
// -------------------------------------------------------------------------------------------------
internal class BattingOutTypesCallback(private val fragment: BattingInsightsFragment) : CallbackAdapter() {
    override fun onApiResponse(errorResp: ErrorResponse?, jsonResp: BaseResponse?) {
        // Responses can arrive after the fragment is detached, and getString or view work on a
        // detached fragment would throw, so such responses are dropped.
        if (!fragment.isAdded) return
        if (errorResp != null) {
            Logger.d("getBattingOutTypes err $errorResp")
            fragment.binding?.cardOutType?.visibility = View.GONE
        } else {
            // This replaces the fragment's shared gson instance before the body is parsed with it.
            fragment.gson = Gson()
            val resp = jsonResp?.jsonObject
            Logger.d("getBattingOutTypes $resp")
            fragment.outTypeData = fragment.gson.fromJson(
                resp.toString(),
                BattingInsightsModel::class.java
            )
            fragment.binding?.run {
                tvOutType.text = fragment.outTypeData?.graphConfig?.name
                // Each help icon shows only when its video or text is non-blank, so null, empty
                // and whitespace-only values all hide it.
                ivVideoOutType.visibility =
                    if (fragment.outTypeData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                ivInfoOutType.visibility =
                    if (fragment.outTypeData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE
                // Null and empty graph data both take the reset branch below.
                if (!fragment.outTypeData?.outTypeGraphData.isNullOrEmpty()) {
                    lnrOutType.visibility = View.VISIBLE
                    // Rows with a blank id are dropped, and distinctBy keeps the first row per id:
                    // ids "1", "1", "2", "" give two names.
                    val bowlingType = fragment.outTypeData?.outTypeGraphData?.filter { !it.bowlingTypeId.isNullOrBlank() }?.distinctBy { it.bowlingTypeId }?.map { "${it.bowlingTypeName}" }?.toMutableList()
                    // The "all" option sits at index 0, so every real bowling type is shifted one
                    // place down, and position 0 is preselected.
                    bowlingType?.add(
                        0,
                        fragment.getString(R.string.all_bowling_type)
                    )
                    setSpinnerAdapter(
                        spinnerOutTypeBowlingType,
                        bowlingType,
                        0
                    )
                    fragment.setOutTypeData()
                    ivShareOutType.visibility = View.VISIBLE
                    fragment.setStatements(
                        fragment.outTypeData?.statements,
                        rvOutTypeStatement,
                        rawOutTypeDivider,
                        fragment.outTypeData?.statements?.size ?: 0
                    )
                    // Only pro users get the chart animation.
                    if (fragment.isUserPro) {
                        chartOutType.animateXY(2000, 2000)
                    }
                    // The lock overlay is applied 800 ms later, so the fragment is checked again
                    // in case it was detached meanwhile.
                    layOutTypeData.postDelayed({
                        if (fragment.isAdded) {
                            fragment.setLockView(
                                layOutTypeData,
                                viewOutTypeLock,
                                fragment.outTypeData?.graphConfig
                            )
                        }
                    }, 800)
                } else {
                    // With no data, the chart, legend, share icon and note are cleared or hidden
                    // so that earlier results do not linger.
                    chartOutType.clear()
                    chartOutTypeLegend.removeAllViews()
                    chartOutTypeLegend.visibility = View.GONE
                    ivShareOutType.visibility = View.INVISIBLE
                    lnrOutTypeNote.visibility = View.GONE
                }
            }
        }
    }
}
