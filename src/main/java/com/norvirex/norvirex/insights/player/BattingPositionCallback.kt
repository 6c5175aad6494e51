/*
 * Handles the batting-position API reply for BattingInsightsFragment. An error goes to
 * fragment.clearBattingPositionChart(). A success parses the JSON into
 * fragment.battingPositionData, makes the section visible and sets its title, help icons, innings
 * spinner (at index 0) and statements. After 800 ms it passes the layout, the lock view and the
 * graph config to setLockView. Unlike the playing-style callback, this schedules the lock step
 * without checking isUserPro and has no separate branch for empty graph data.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BattingPositionCallback(val fragment: BattingInsightsFragment) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
            // The reply can arrive after the fragment has detached, so skip all view work in that
            // case.
            if (!fragment.isAdded) {
                return
            }
            if (errorResponse != null) {
                Logger.d("getBattingPositionData err $errorResponse")
                fragment.clearBattingPositionChart()
            } else {
                // A fresh Gson is stored on the fragment's shared field before parsing.
                fragment.gson = Gson()
                val jsonObject = baseResponse?.jsonObject
                Logger.d("getBattingPositionData $jsonObject")
                // A null jsonObject becomes the string "null", which Gson parses to null, leaving
                // battingPositionData null.
                fragment.battingPositionData =
                    fragment.gson.fromJson(jsonObject.toString(), BattingInsightsModel::class.java)

                fragment.binding?.apply {
                    lnrBattingPosition.visibility = View.VISIBLE

                    tvBattingPosition.text=fragment.battingPositionData?.graphConfig?.name


                    ivVideoBattingPosition.visibility =
                        if (fragment.battingPositionData?.graphConfig?.helpVideo.isNullOrBlank()) View.GONE else View.VISIBLE
                    ivInfoBattingPosition.visibility =
                        if (fragment.battingPositionData?.graphConfig?.helpText.isNullOrBlank()) View.GONE else View.VISIBLE

                    setSpinnerAdapter(
                        spinnerBattingPositionInnings,
                        fragment.totalInningsFilterList,
                        0
                    )

                    // The count falls back to 0 when statements is null.
                    fragment.setStatements(
                        fragment.battingPositionData?.statements,
                        rvBattingPositionStatement,
                        rawBattingPositionDivider,
                        fragment.battingPositionData?.statements?.size ?: 0
                    )
                    // The delayed task runs 800 ms later, so it checks attachment again before
                    // using the fragment.
                    layBattingPositionData.postDelayed(Runnable {
                        if (!fragment.isAdded)
                            return@Runnable
                        val layBattingPositionData = layBattingPositionData
                        val viewBattingPositionLock = viewBattingPositionLock
                        fragment.setLockView(layBattingPositionData, viewBattingPositionLock,fragment.battingPositionData?.graphConfig)
                    }, 800L)
                }

            }
    }


}
