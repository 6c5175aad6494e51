/*
 * Receives the team toss-insights API result for TeamInsightsFragment: on success the response
 * JSON is logged and passed to the fragment's handleTossInsightsResponse, and on error the whole
 * toss-insights card is hidden.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TossInsightsApiCallback(
    private val fragment: TeamInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // Skips all work once the fragment is detached, so no view or activity is touched after
        // the fragment is removed.
        if (!fragment.isAdded) {
            return
        } else if (error == null) {
            val jsonObject = response?.jsonObject
            Logger.d("getTeamTossInsights $jsonObject")
            TeamInsightsFragment.handleTossInsightsResponse(fragment, activity, jsonObject, null)
        } else {
            Logger.d("getTeamTossInsights err $error")
            fragment.binding?.includeTossInsights?.cardTossInsights?.gone()
        }
    }
}
