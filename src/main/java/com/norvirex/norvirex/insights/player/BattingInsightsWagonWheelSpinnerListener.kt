/*
 * Applies the bowling-style spinner to the wagon wheel. It stores the chosen bowling type id on
 * the fragment and then calls setWagonWheelData. Nothing happens while the empty-state view is
 * showing.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsWagonWheelSpinnerListener(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // 8 is View.GONE, so the filter only runs when the empty-state view is hidden.
        if (binding.rawWagonWheel.layEmptyView.visibility == 8) {
            // Position 0 selects all bowling styles; the rest map to the distinct bowling types in the data
            val bowlingTypeIdInt: Int? = if (position == 0) {
                -1
            } else {
                // Positions after 0 index the distinct non-blank bowlingTypeId values in data
                // order; for example, ids 2, 2, 5 give the options 2 and 5, so position 2 selects
                // 5. Null wagon wheel data, or an id that is not numeric, yields null.
                fragment.wagonWheelData?.wagonWheelGraphData
                    ?.filter { !it.bowlingTypeId.isNullOrBlank() }
                    ?.distinctBy { it.bowlingTypeId }
                    ?.get(position - 1)
                    ?.bowlingTypeId
                    ?.toIntOrNull()
            }
            // The stored value is -1 for all styles, a type id, or null, and it is set before
            // setWagonWheelData(-1) is called.
            fragment.selectedFilterWagonWheelBowlingStyle = bowlingTypeIdInt
            fragment.setWagonWheelData(-1)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
