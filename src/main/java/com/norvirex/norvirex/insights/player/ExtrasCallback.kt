/*
 * Handles the reply for the bowling extras chart. An error hides the extras card. A success parses
 * into fragment.extrasData and fills the title, help icons, batting-hand spinner and statements
 * from it. The code then queues ExtrasLockRunnable, which reads extrasData after 600 ms to apply
 * the lock view.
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

class ExtrasCallback(val fragment: BowlingInsightsFragment) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        // The reply is ignored once the fragment is no longer added.
        if (!fragment.isAdded) return
        if (error != null) {
            Logger.d("getBowlingExtrasData err $error")
            // Unlike the types-of-runs reply, an error here hides the whole card, not just an
            // inner container.
            fragment.binding?.cardExtras?.visibility = View.GONE
        } else {
            // Each successful reply installs a fresh Gson on the fragment.
            fragment.gson = Gson()
            val jsonObject = baseResponse?.jsonObject
            Logger.d("getBowlingExtrasData $jsonObject")
            fragment.extrasData =
                fragment.gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)
            fragment.binding?.apply {
                tvExtras.text = fragment.extrasData?.graphConfig?.name
                ivVideoExtras.isVisible =
                    !fragment.extrasData?.graphConfig?.helpVideo.isNullOrBlank()
                ivInfoExtras.isVisible =
                    !fragment.extrasData?.graphConfig?.helpText.isNullOrBlank()

                // Without an "all" series the legend views are removed as well, so stale legend
                // entries from an earlier reply do not remain.
                if (fragment.extrasData?.extrasGraphData?.all == null) {
                    chartExtras.clear()
                    chartExtrasLegend.removeAllViews()
                    chartExtrasLegend.isVisible = false
                    ivShareExtras.visibility = View.INVISIBLE
                } else {
                    // Restored because the section may have been hidden earlier.
                    lnrExtras.visibility = View.VISIBLE

                    // This spinner fills from the same batterTypeFilterList that the types-of-runs
                    // spinner uses.
                    spinnerExtrasBattingHand.setSpinnerAdapter(
                        fragment.batterTypeFilterList,
                        0
                    )
                    ivShareExtras.isVisible = true
                    // The statement count is 0 when the statements list is null.
                    fragment.setStatements(
                        fragment.extrasData?.statements,
                        rvExtrasStatement,
                        rawExtrasDivider,
                        fragment.extrasData?.statements?.size ?: 0
                    )
                    if (fragment.isUserPro) {
                        chartExtras.animateXY(2000, 2000)
                    }
                    // Here this is the binding from apply. The fragment's isAdded state is checked
                    // again when the runnable fires.
                    layExtrasData.postDelayed(
                        ExtrasLockRunnable(
                            fragment,
                            this
                        ), 600
                    )
                }
            }
        }
    }
}
