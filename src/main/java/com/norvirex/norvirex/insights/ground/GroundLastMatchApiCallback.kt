/*
 * Handles the ground overall-stats result. On success the JSON goes to the fragment's team
 * current-form handler. On error, what it does depends on the match-overs spinner in the
 * ground-insights section: a later selection hides only the data layout, while the first item
 * swaps the graph for the empty view and shows error text there.
 */
package com.norvirex.norvirex.insights.ground

import androidx.fragment.app.FragmentActivity
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class GroundLastMatchApiCallback(
    private val fragment: GroundInsightsFragment,
    private val activity: FragmentActivity
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
        if (!fragment.isAdded) return
        if (errorResponse == null) {
            val json = response?.jsonObject
            Logger.d("getGroundOverAllStats $json")
            GroundInsightsFragment.handleTeamCurrentFormResponse(fragment, activity, json, null)
        } else {
            Logger.d("getGroundOverAllStats err $errorResponse")
            // A missing binding or spinner counts as -1, so it falls through to the empty-view
            // branch. For example, position 2 hides only layData, while position 0 or a null
            // binding shows emptyView.
            if ((fragment.binding?.includeGroundInsights?.spinnerMatchOvers?.selectedItemPosition ?: -1) > 0 || (fragment.binding?.includeGroundInsights?.spinnerMatchOvers?.selectedItemPosition ?: -1) > 0) {
                fragment.binding?.includeGroundInsights?.layData?.gone()
            } else {
                // The graph is hidden before the empty view is shown, so the two never appear
                // together.
                fragment.binding?.includeGroundInsights?.layGraphData?.gone()
                fragment.binding?.includeGroundInsights?.emptyView?.root?.visible()
                fragment.binding?.includeGroundInsights?.emptyView?.tvDescription?.text =
                    errorResponse.title
                fragment.binding?.includeGroundInsights?.emptyView?.tvDescription?.text =
                    errorResponse.message
            }
        }
    }
}
