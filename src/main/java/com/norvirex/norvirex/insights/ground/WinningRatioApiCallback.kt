/*
 * Handles the ground winning-ratio result. Success passes the JSON object to the fragment's
 * handler, and failure hides the winning-ratio pie chart card.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class WinningRatioApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            val jsonObject = response?.jsonObject
            Logger.d("getGroundWinningRatio $jsonObject")
            // This data goes through handleExtrasDataResponse, not a handler of its own, so
            // changes to that method also affect this section.
            GroundInsightsFragment.handleExtrasDataResponse(fragment, activity, jsonObject, null)
        } else {
            Logger.d("getGroundWinningRatio err $errorResponse")
            fragment.binding?.includeWinningRatio?.cardPieChart?.gone()
        }
    }
}
