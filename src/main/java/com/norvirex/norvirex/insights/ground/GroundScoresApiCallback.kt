/*
 * Handles the ground scores result. Success passes the JSON object to the fragment's scores
 * handler, and failure hides the scores card list.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class GroundScoresApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // Returns early when the fragment is no longer added, so neither branch reaches its
        // binding.
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            val jsonObject = response?.jsonObject
            Logger.d("getGroundScore $jsonObject")
            fragment.handleGroundScoresResponse(fragment, activity, jsonObject, null)
        } else {
            Logger.d("getGroundScore err $errorResponse")
            fragment.binding?.includeScores?.cardRecyclerView?.gone()
        }
    }
}
