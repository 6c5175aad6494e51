/*
 * Handles the ground types-of-wickets result. Success passes the JSON object to the fragment's
 * companion handler, and failure hides the section's pie chart card.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TypesOfWicketsApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // Returns early once the fragment is detached, so neither the handler nor the binding is
        // reached for a fragment that has gone.
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            val jsonObject = response?.jsonObject
            Logger.d("getGroundTypesOfWickets $jsonObject")
            GroundInsightsFragment.handleTypesOfWicketsDataResponse(fragment, activity, jsonObject, null)
        } else {
            Logger.d("getGroundTypesOfWickets err $errorResponse")
            fragment.binding?.includeTypesOfWicket?.cardPieChart?.gone()
        }
    }
}
