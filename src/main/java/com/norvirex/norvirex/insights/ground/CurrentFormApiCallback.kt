/*
 * Routes the result of the ground's last-matches request into GroundInsightsFragment, passing on
 * the activity given at construction; both branches run only while the fragment is still attached.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/**
 * Handles the ground last matches request: the payload goes to the fragment's handleTeamCurrentFormResponse, and a failure
 * hides the card.
 */
class CurrentFormApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // A result that arrives after the fragment has left its activity is dropped, so neither
        // the handler nor the binding of a detached fragment is touched.
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            // A null response gives a null object, which is still handed on.
            val jsonObject = response?.jsonObject
            Logger.d("getGroundLastMatchData $jsonObject")
            fragment.handleTeamCurrentFormResponse(activity, jsonObject, null)
        } else {
            Logger.d("getGroundLastMatchData err $errorResponse")
            fragment.binding?.includeCurrentForm?.cardRecyclerView?.gone()
        }
    }
}
