/*
 * Handles the bowling-position API response for a BowlingInsightsFragment by writing into the
 * fragment's shared state rather than returning anything. On error it clears the position chart.
 * On success it parses the JSON into a BowlingInsightsModel, stores it on the fragment, and fills
 * the card's title, help icons, innings spinner and statements. The lock overlay is applied last,
 * in a delayed post. Both the callback and that post first check that the fragment is still added.
 */
package com.norvirex.norvirex.insights.player

import androidx.core.view.isVisible

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BowlingPositionDataCallback(private val fragment: BowlingInsightsFragment) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (!fragment.isAdded) return
        if (error != null) {
            Logger.d("getBowlingPositionData err $error", *emptyArray<Any>())
            fragment.clearBowlingPositionChart()
        } else {
            fragment.gson = Gson()
            val jsonObject = response?.jsonObject
            Logger.d("getBattingPositionData $jsonObject", *emptyArray<Any>())
            // A null response makes the JSON text "null", which Gson turns into a null model, so
            // every later read here is null-safe.
            fragment.bowlingPositionData = fragment.gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)
            fragment.binding?.let { binding ->
                binding.layBowlingPositionData.isVisible = true
                binding.tvBowlingPosition.text = fragment.bowlingPositionData?.graphConfig?.name
                // A missing config or a blank helpVideo both count as blank, so the icon is
                // hidden.
                binding.ivVideoBowlingPosition.isVisible = !fragment.bowlingPositionData?.graphConfig?.helpVideo.isNullOrBlank()
                binding.ivInfoBowlingPosition.isVisible = !fragment.bowlingPositionData?.graphConfig?.helpText.isNullOrBlank()
                // Each new response resets the innings filter to its first entry.
                binding.spinnerBowlingPositionInnings.setSpinnerAdapter(fragment.totalInningsFilterList, 0)
                // The statement count becomes 0 when the model or its statements are null.
                fragment.setStatements(fragment.bowlingPositionData?.statements, binding.rvBowlingPositionStatement, binding.rawBowlingPositionDivider, fragment.bowlingPositionData?.statements?.size ?: 0)
                // Apply the lock overlay once the card has been laid out
                binding.layBowlingPositionData.postDelayed({
                    // Checked again because the fragment may be detached during the 800 ms delay.
                    if (fragment.isAdded) {
                        fragment.setLockView(binding.layBowlingPositionData, binding.viewBowlingPositionLock, fragment.bowlingPositionData?.graphConfig)
                    }
                }, 800)
            }
        }
    }
}
