/*
 * Receives the team current-form API result for TeamInsightsFragment. On success it hands the JSON
 * body to handleTeamCurrentFormResponse. On error it only hides the current-form card.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class CurrentFormCallback(
    private val fragment: TeamInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        // A result can arrive after the fragment is detached, so nothing is touched unless the
        // fragment is still added.
        if (!fragment.isAdded) return

        if (err == null) {
            val resp = result?.jsonObject
            Logger.d("getTeamCurrentForm $resp")
            fragment.handleTeamCurrentFormResponse(activity, resp, null)
        } else {
            Logger.d("getTeamCurrentForm err $err")
            fragment.binding?.includeCurrentForm?.cardRecyclerView?.gone()
        }
    }
}
