/*
 * Handles the result of the ground's past match ids request. On success it stores the ids string
 * on the fragment and sets the activity title to the ground name. On error it shows a bottom error
 * bar instead. Both paths then post checkAllVisibleCardsManually to the scroll view, so the card
 * check runs later on the UI thread whatever the outcome.
 */
package com.norvirex.norvirex.insights.ground

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class GroundPastMatchIdsCallback(
    private val fragment: GroundInsightsFragment
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        if (!fragment.isAdded) return
        if (errorResponse != null) {
            Logger.d("getGroundPastMatchIds err $errorResponse")
            fragment.activity?.showBottomErrorBar(errorResponse.message)
            fragment.binding?.nestedScrollView?.post {
                // Manually check each card
                fragment.checkAllVisibleCardsManually()
            }
        } else {
            val json = response?.jsonObject
            Logger.d("getGroundPastMatchIds $json")
            // With org.json's optString, a missing key gives an empty string. matchIds is null
            // only when no JSON object arrived.
            fragment.matchIds = json?.optString("match_ids")
            fragment.activity?.title = json?.optString("ground_name")

            fragment.binding?.nestedScrollView?.post {
                // Manually check each card
                fragment.checkAllVisibleCardsManually()
            }
        }
    }
}
