/*
 * Routes the team extras API result to TeamInsightsFragment: handleExtrasDataResponse renders it
 * on success, and the extras pie-chart card is hidden on error.
 */
package com.norvirex.norvirex.insights.team

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class ExtrasDataCallback : CallbackAdapter() {
    /**
     * Both lateinit fields must be assigned before a response arrives, because reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: TeamInsightsFragment
    lateinit var activity: FragmentActivity

    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        if (!fragment.isAdded) return

        if (err == null) {
            val resp = result?.jsonObject
            Logger.d("getTeamExtraGiven $resp")
            fragment.handleExtrasDataResponse(activity, resp, null)
        } else {
            Logger.d("getTeamExtraGiven err $err")
            fragment.binding?.includeExtras?.cardPieChart?.gone()
        }
    }
}
