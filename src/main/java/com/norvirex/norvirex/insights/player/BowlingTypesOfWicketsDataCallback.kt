/*
 * Handles the types-of-wickets API response for a BowlingInsightsFragment, storing the parsed
 * BowlingInsightsModel on the fragment and updating its card. An error hides the whole card. On
 * success, the title and help icons are always set, but the chart only fills when the "all" graph
 * data has entries. With no entries, it clears the chart and legend and hides the share and note
 * views. With entries, it shows the batting-hand filter, share button and statements, animates the
 * chart for pro users, and applies the lock overlay after a 600 ms delay.
 */
package com.norvirex.norvirex.insights.player

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.setSpinnerAdapter
import com.norvirex.norvirex.model.BowlingInsightsModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class BowlingTypesOfWicketsDataCallback(private val fragment: BowlingInsightsFragment) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (!fragment.isAdded) return
        if (error != null) {
            Logger.d("getBowlingTypesOfWicketsData err $error", *emptyArray<Any>())
            fragment.binding?.cardTypesOfWickets?.isVisible = false
        } else {
            fragment.gson = Gson()
            val jsonObject = response?.jsonObject
            Logger.d("getBowlingTypesOfWicketsData $jsonObject", *emptyArray<Any>())
            // A null response yields the text "null", which parses to a null model; the empty-data
            // branch below then handles it.
            fragment.typesOfWicketData = fragment.gson.fromJson(jsonObject.toString(), BowlingInsightsModel::class.java)
            fragment.binding?.let { binding ->
                binding.tvTypesOfWickets.text = fragment.typesOfWicketData?.graphConfig?.name
                binding.ivVideoTypesOfWickets.isVisible = !fragment.typesOfWicketData?.graphConfig?.helpVideo.isNullOrBlank()
                binding.ivInfoTypesOfWickets.isVisible = !fragment.typesOfWicketData?.graphConfig?.helpText.isNullOrBlank()
                // This is true when the model, its graph data or the "all" list is null, or when
                // the list is empty.
                if (fragment.typesOfWicketData?.typesOfWicketGraphData?.all.isNullOrEmpty()) {
                    binding.chartTypesOfWickets.clear()
                    binding.chartTypesOfWicketsLegend.removeAllViews()
                    binding.chartTypesOfWicketsLegend.isVisible = false
                    // isInvisible keeps the button's space in the layout, unlike the isVisible =
                    // false calls around it.
                    binding.ivShareTypesOfWickets.isInvisible = true
                    binding.lnrTypesOfWicketsNote.isVisible = false
                } else {
                    binding.lnrTypesOfWickets.isVisible = true
                    binding.spinnerTypesOfWicketsBattingHand.setSpinnerAdapter(fragment.batterTypeFilterList, 0)
                    binding.ivShareTypesOfWickets.isVisible = true
                    // Unlike the position card, this passes 0 as the last argument, whatever the
                    // statement count.
                    fragment.setStatements(fragment.typesOfWicketData?.statements, binding.rvTypesOfWicketsStatement, binding.rawTypesOfWicketsDivider, 0)
                    if (fragment.isUserPro) {
                        // Runs a 2000 ms animation on both axes, and only for pro users; others
                        // see the chart drawn without it.
                        binding.chartTypesOfWickets.animateXY(2000, 2000)
                    }
                    // Apply the lock overlay once the card has been laid out
                    binding.layTypesOfWicketsData.postDelayed({
                        // Checked again because the fragment may be detached before the 600 ms
                        // post runs.
                        if (fragment.isAdded) {
                            fragment.setLockView(binding.layTypesOfWicketsData, binding.viewTypesOfWicketsLock, fragment.typesOfWicketData?.graphConfig)
                        }
                    }, 600)
                }
            }
        }
    }
}
