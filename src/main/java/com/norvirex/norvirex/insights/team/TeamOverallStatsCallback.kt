/*
 * Handles the team overall-stats API result: with no error the JSON body goes to
 * handleTeamOverallStatsResponse, otherwise the stats card is hidden.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TeamOverallStatsCallback(
    private val fragment: TeamInsightsFragment,
    val activity: FragmentActivity
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        // The added check comes first because the error branch also reads the fragment's binding.
        if (!fragment.isAdded) return

        if (err == null) {
            val resp = result?.jsonObject
            Logger.d("getTeamOverallStats $resp")
            fragment.handleTeamOverallStatsResponse(activity, resp, null)
        } else {
            Logger.d("getTeamOverallStats err $err")
            fragment.binding?.includeStats?.cardRecyclerView?.gone()
        }
    }
}
