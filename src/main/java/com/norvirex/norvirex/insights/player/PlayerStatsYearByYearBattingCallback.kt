/*
 * Handles the reply to a player's year-by-year batting stats request and fills the owning
 * BattingInsightsFragment's section with it. On success it parses the JSON into a
 * YearByYearStatsModel kept on the fragment. It then shows the card, list, chart, swipe animation
 * and statements only when graph data exists. The help-video icon and a delayed lock overlay are
 * set either way. On error the card is hidden, and nothing runs once the fragment is detached.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.BattingYearByYearStatsAdapterKt
import com.norvirex.norvirex.model.YearByYearStatsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class PlayerStatsYearByYearBattingCallback(private val fragment: BattingInsightsFragment) :
    CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, result: BaseResponse?) {
        // The reply can arrive after the fragment is detached, so its binding is left untouched
        // then.
        if (fragment.isAdded) {
            if (err == null) {
                fragment.gson = Gson()
                val jsonObject = result?.jsonObject
                Logger.d("getPlayerStatsYearByYearBatting $jsonObject")
                // A null result leaves jsonObject null, so the text "null" is parsed and the model
                // becomes null.
                fragment.yearByYearStatsModel = fragment.gson.fromJson(
                    jsonObject.toString(),
                    YearByYearStatsModel::class.java
                )
                fragment.binding?.apply {
                    tvStatsYearByYear.text = fragment.yearByYearStatsModel?.graphConfig?.name

                    // A null model, null list or empty list all go to the else branch and hide the
                    // card.
                    if (!fragment.yearByYearStatsModel?.graphData.isNullOrEmpty()) {
                        cardStatsYearByYear.visibility = View.VISIBLE
                        rvStatsYearByYear.visibility = View.VISIBLE
                        // Nested scrolling is off so the list moves with the outer scrolling page.
                        rvStatsYearByYear.isNestedScrollingEnabled = false
                        fragment.battingYearByYearStatsAdapterKt =
                            BattingYearByYearStatsAdapterKt(
                                R.layout.raw_batting_year_by_year_stats,
                                fragment.yearByYearStatsModel?.graphData,
                                BattingYearByYearStatsAdapterKt.BATTING_INSIGHTS
                            )
                        rvStatsYearByYear.adapter = fragment.battingYearByYearStatsAdapterKt

                        // The chart is fed the raw JSON object, not the parsed model.
                        jsonObject?.let {
                            fragment.setStatsYearByYearDataToChart(it)
                        }

                        // A failure to set the animation is swallowed, and playAnimation still
                        // runs on the view.
                        try {
                            animationViewStatsYearByYear.setLottiAnimation(R.raw.swipe_hand_right_to_left)
                        } catch (e: Exception) {
                        }
                        animationViewStatsYearByYear.playAnimation()

                        val statements = fragment.yearByYearStatsModel?.statements
                        fragment.setStatements(
                            statements,
                            rvStatsYearByYearStatement,
                            rawStatsYearByYearDivider,
                            fragment.yearByYearStatsModel?.statements?.size ?: 0
                        )

                    } else {
                        cardStatsYearByYear.visibility = View.GONE
                    }

                    ivVideoStatsYearByYear.visibility =
                        if (!fragment.yearByYearStatsModel?.graphConfig?.helpVideo.isNullOrBlank()) View.VISIBLE else View.GONE

                    // Apply the lock overlay once the data layout has been drawn
                    layStatsYearByYearData.postDelayed({
                        // Checked again because the fragment can detach during the 500 ms delay.
                        if (fragment.isAdded) {
                            fragment.setLockView(
                                layStatsYearByYearData,
                                viewStatsYearByYearLock,
                                fragment.yearByYearStatsModel?.graphConfig
                            )
                        }
                    }, 500)
                }
            } else {
                Logger.d("err $err")
                // Only the card is hidden here, so the help-video icon and lock overlay are left
                // unset.
                fragment.binding?.cardStatsYearByYear?.visibility = View.GONE
            }
        }
    }
}
