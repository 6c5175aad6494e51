/*
 * Delivers the recent player-of-the-match API result to TeamInsightsFragment. On success the JSON
 * body, which may be null, goes to handlePlayerOfTheMatchResponse. An error hides that section's
 * card.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class PlayerOfTheMatchCallback() : CallbackAdapter() {
    /**
     * Assign both properties before the call completes, because onApiResponse reads fragment first
     * and an unassigned lateinit throws.
     */
    lateinit var fragment: TeamInsightsFragment
    lateinit var activity: FragmentActivity

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        if (!fragment.isAdded) return

        if (err == null) {
            val resp = result?.jsonObject
            Logger.d("getTeamRecentPlayerOfMatch $resp")
            fragment.handlePlayerOfTheMatchResponse(activity, resp, null)
        } else {
            Logger.d("getTeamRecentPlayerOfMatch err $err")
            fragment.binding?.includePlayerOfTheMatch?.cardRecyclerView?.gone()
        }
    }
}
