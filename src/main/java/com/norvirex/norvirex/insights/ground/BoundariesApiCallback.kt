/*
 * Routes the boundaries request's result into GroundInsightsFragment, passing on the activity
 * given at construction; both branches run only while the fragment is still attached.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/**
 * Handles the ground boundaries request: the payload goes to the fragment's handleBoundariesResponse, and a failure
 * hides the card.
 */
class BoundariesApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        // A result that arrives after the fragment has left its activity is dropped, so neither
        // the fragment's handler nor its binding is touched.
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            // A null response gives a null object, which is still handed on to the fragment.
            val jsonObject = response?.jsonObject
            Logger.d("getGroundBoundaries $jsonObject")
            fragment.handleBoundariesResponse(activity, jsonObject, null)
        } else {
            Logger.d("getGroundBoundaries err $errorResponse")
            fragment.binding?.includeBoundaries?.cardRecyclerView?.gone()
        }
    }
}
