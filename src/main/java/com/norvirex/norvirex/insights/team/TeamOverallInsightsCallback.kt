/*
 * Handles the team overall-insights API result for TeamInsightsFragment. It passes a successful
 * JSON body to handleTeamOverallInsightsResponse and hides the overall-insights card when the call
 * fails.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TeamOverallInsightsCallback(
    private val fragment: TeamInsightsFragment,
    val activity: FragmentActivity
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        if (!fragment.isAdded) return

        // Success is decided by err alone, so a null result still reaches the handler as a null
        // body through the safe call.
        if (err == null) {
            val resp = result?.jsonObject
            Logger.d("getTeamOverAllInsights $resp")
            fragment.handleTeamOverallInsightsResponse(activity, resp, null)
        } else {
            Logger.d("getTeamOverAllInsights err $err")
            fragment.binding?.includeTeamOverAllInsights?.cardRecyclerView?.gone()
        }
    }
}
