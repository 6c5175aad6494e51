/*
 * Handles the result of the ground highlight request for a GroundInsightsFragment. On success the
 * response's JSON object goes to the fragment's companion handler. On error the highlights card
 * list is hidden.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class GroundHighlightApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // Does nothing once the fragment is detached, so no view of a fragment that has gone is
        // touched.
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            val jsonObject = response?.jsonObject
            Logger.d("getGroundHighlight $jsonObject")
            GroundInsightsFragment.handleGroundHighlightResponse(fragment, activity, jsonObject, null)
        } else {
            Logger.d("getGroundHighlight err $errorResponse")
            fragment.binding?.includeHighlights?.cardRecyclerView?.gone()
        }
    }
}
