/*
 * Handles the playing-style API reply for BattingInsightsFragment. An error hides the whole
 * playing-style card. A success parses the JSON into a BattingInsightsModel, stores it in
 * fragment.playingStyleData and fills the card's title, help icons, axis labels, innings spinner
 * and statements. If the "all" graph series is missing or empty, the chart is cleared and its
 * related views are hidden. For users who are not pro, the companion helper applies the lock
 * overlay 500 ms later and reads the stored data again at that point.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BattingPlayingStyleCallback(val fragment: BattingInsightsFragment) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // The reply can arrive after the fragment has detached, so return before touching its
        // binding or fields.
        if (!fragment.isAdded) {
            return
        }
        if (errorResponse != null) {
            Logger.d("err $errorResponse")
            fragment.binding?.cardPlayingStyle?.visibility = View.GONE
        } else {
            // This replaces the fragment's shared gson field, which other code may also use,
            // before parsing.
            fragment.gson = Gson()
            val jsonObject = baseResponse?.jsonObject
            Logger.d("getBattingPlayingStyleData $jsonObject")
            // If jsonObject is null, toString() yields "null", Gson then returns null, and every
            // ?. chain below leaves the views empty.
            fragment.playingStyleData =
                fragment.gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)

            fragment.binding?.apply {
                tvPlayingStyle.text=fragment.playingStyleData?.graphConfig?.name
                ivVideoPlayingStyle.visibility =
                    if (fragment.playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                ivInfoPlayingStyle.visibility =
                    if (fragment.playingStyleData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE



                // This is true when the data, the graph data or the "all" list is null, or the
                // list is empty.
                if (fragment.playingStyleData?.playingStyleGraphData?.all.isNullOrEmpty()) {
                    chartPlayingStyle.clear()
                    tvPlayingStyleXAxis.visibility = View.GONE
                    tvPlayingStyleYAxis.visibility = View.GONE
                    // INVISIBLE keeps the share icon's space in the layout, while GONE removes the
                    // other views from it.
                    ivSharePlayingStyle.visibility = View.INVISIBLE
                    rvPlayingStyleStatement.visibility = View.GONE
                    rawPlayingStyleDivider.root.visibility = View.GONE
                } else {
                    // The innings spinner is reset to its first option each time new data arrives.
                    setSpinnerAdapter(
                        spinnerPlayingStyleInnings,
                        fragment.totalInningsFilterList,
                        0
                    )
                    lnrPlayingStyle.visibility = View.VISIBLE
                    tvPlayingStyleXAxis.visibility = View.VISIBLE
                    tvPlayingStyleYAxis.visibility = View.VISIBLE

                    tvPlayingStyleXAxis.text=fragment.playingStyleData?.graphConfig?.xAxisText
                    tvPlayingStyleYAxis.text=fragment.playingStyleData?.graphConfig?.yAxisText


                    ivVideoPlayingStyle.visibility =
                        if (fragment.playingStyleData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE


                    // The count falls back to 0 when statements is null.
                    fragment.setStatements(
                        fragment.playingStyleData?.statements,
                        rvPlayingStyleStatement,
                        rawPlayingStyleDivider,
                        fragment.playingStyleData?.statements?.size ?: 0
                    )
                }
                if (!fragment.isUserPro)
                    // The delayed task captures the binding (this inside apply) and runs 500 ms
                    // later, possibly after the fragment has detached.
                    layPlayingStyleData.postDelayed(Runnable {
                        showPlayingStyleLock(
                            fragment,
                            this
                        )
                    }, 500L)
            }

        }
    }

    companion object {
        /**
         * This runs from a delayed post, so the fragment is checked for attachment again before
         * the lock view is set.
         */
        private fun showPlayingStyleLock(
            fragment: BattingInsightsFragment,
            binding: FragmentBattingInsightsBinding
        ) {
            if (fragment.isAdded) {
                val layPlayingStyleData = binding.layPlayingStyleData
                val viewPlayingStyleLock = binding.viewPlayingStyleLock
                fragment.setLockView(
                    layPlayingStyleData,
                    viewPlayingStyleLock,
                    fragment.playingStyleData?.graphConfig
                )
            }
        }
    }
}
