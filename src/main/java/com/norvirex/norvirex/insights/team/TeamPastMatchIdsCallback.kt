/*
 * Handles the past-match-ids lookup for TeamInsightsFragment. Success stores match_id in the
 * fragment's queryMap and error shows a bottom error bar. Both paths then queue
 * checkAllVisibleCardsManually.
 */
package com.norvirex.norvirex.insights.team

import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class TeamPastMatchIdsCallback(
    private val fragment: TeamInsightsFragment
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        if (!fragment.isAdded) return

        if (err != null) {
            Logger.d("getTeamPastMatchIds err $err")
            fragment.activity?.showBottomErrorBar(err.message)
            // post defers the card check to the UI message queue, so it runs after the current
            // work rather than inline.
            fragment.binding?.nestedScrollView?.post {
                fragment.checkAllVisibleCardsManually()
            }
            return
        }

        val resp = result?.jsonObject
        Logger.d("getTeamPastMatchIds $resp")

        // A null resp becomes the text "null" through the nullable toString, and queryMap is
        // written before the check is queued.
        fragment.queryMap["matchId"] = resp?.optString("match_id").toString()
        fragment.binding?.nestedScrollView?.post {
            fragment.checkAllVisibleCardsManually()
        }
    }
}
