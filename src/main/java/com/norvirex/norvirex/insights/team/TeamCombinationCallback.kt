/*
 * Feeds the team combination API result into TeamInsightsFragment. On success the JSON body goes
 * to handleTeamCombinationResponse with a null third argument. On error the combination card is
 * hidden.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TeamCombinationCallback(
    private val fragment: TeamInsightsFragment,
    val activity: FragmentActivity
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        // All work is skipped once the fragment is detached, since the request can outlive the
        // fragment.
        if (!fragment.isAdded) return

        if (err == null) {
            val resp = result?.jsonObject
            Logger.d("getTeamCombination $resp")
            fragment.handleTeamCombinationResponse(activity, resp, null)
        } else {
            Logger.d("getTeamCombination err $err")
            fragment.binding?.includeTeamCombination?.cardRecyclerView?.gone()
        }
    }
}
