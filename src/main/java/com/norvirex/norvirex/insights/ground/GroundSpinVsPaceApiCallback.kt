/*
 * Handles the ground spin-versus-pace result. Success hands the JSON object to the fragment's
 * spin-vs-pace handler, and failure hides that section's card list.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class GroundSpinVsPaceApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // Does nothing once the fragment is detached, so it never updates a fragment that has left
        // the screen.
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            val jsonObject = response?.jsonObject
            Logger.d("getGroundSpinVsPace $jsonObject")
            fragment.handleGroundSpinVsPaceResponse(fragment, activity, jsonObject, null)
        } else {
            Logger.d("getGroundSpinVsPace err $errorResponse")
            fragment.binding?.includeSpinVsPace?.cardRecyclerView?.gone()
        }
    }
}
