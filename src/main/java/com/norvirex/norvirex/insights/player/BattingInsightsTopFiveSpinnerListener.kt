/*
 * Reloads the top-five partnership list when the team spinner changes, but only while that section
 * is on screen.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import android.widget.AdapterView

import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding

class BattingInsightsTopFiveSpinnerListener(
    val binding: FragmentBattingInsightsBinding,
    val fragment: BattingInsightsFragment
) : AdapterView.OnItemSelectedListener {

    /**
     * Spinner positions sit one ahead of the activity's teams list, so position 3 picks teams[2];
     * the host activity must be a PlayerInsightsActivity or the cast throws.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // 0 is View.VISIBLE, so a change made while the section is hidden fetches nothing.
        if (binding.lnrTopFivePartnerShip.visibility == 0) {
            // Position 0 means no team filter
            val str = if (position == 0) null else (fragment.activity as PlayerInsightsActivity).teams[position - 1].id
            fragment.getPlayerTopFivePartnership(str)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
