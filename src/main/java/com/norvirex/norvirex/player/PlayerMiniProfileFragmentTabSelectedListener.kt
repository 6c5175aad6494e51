/*
 * Switches the card's stats when a tab is picked. Position 0 hides the lock overlay and redraws
 * the batting figures, and any other position requests career stats. Each pick logs the tab's
 * title, which may be null.
 */
package com.norvirex.norvirex.player

import com.google.android.material.tabs.TabLayout
import com.norvirex.norvirex.databinding.PlayerMiniProfileFrontViewBinding

/**
 * The card's stats tabs: the first shows the last matches' figures, the second the career ones.
 */
class PlayerMiniProfileFragmentTabSelectedListener(
    private val binding: PlayerMiniProfileFrontViewBinding,
    private val fragment: PlayerMiniProfileFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 0) {
            binding.viewStatsLock.root.visibility = android.view.View.GONE
            fragment.setBattingStates()
        } else {
            fragment.getPlayerMiniProfileCareerStat()
        }
        fragment.logFirebaseEvent(tab.text?.toString())
    }

    /**
     * Neither unselecting nor reselecting does anything, so tapping the current tab does not
     * reload it.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
