/*
 * Builds a two-page pager of AwardListFragment pages on the first setData call and loads each page
 * lazily. loadedTabs records which pages already got the current player and filters. setData
 * clears it, the page in view loads at once (after a short delay the first time), and the other
 * page loads when its tab is selected. onDestroyView resets the pager and the set, so a new view
 * starts over.
 */
package com.norvirex.norvirex.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * The player profile's Awards tab: match awards and tournament awards, each an AwardListFragment.
 * setData gives the player and the profile's filters; each page loads them the first time it shows.
 */
class AwardFragment : Fragment(), TabLayout.OnTabSelectedListener {
    var binding: FragmentPlayerStatsBinding? = null
    private var adapter: CommonPagerAdapter? = null
    private var playerId = 0
    private var queryMap: Map<String, Any?> = LinkedHashMap()
    private val loadedTabs = HashSet<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        // The shared stats layout is reused, so its two cards are hidden and only the tabs and
        // pager remain.
        binding?.cardTop?.visibility = View.GONE
        binding?.cardAnalyse?.visibility = View.GONE
        return binding?.root
    }

    fun setData(playerId: Int, queryMap: Map<String, Any?>) {
        this.playerId = playerId
        this.queryMap = queryMap
        loadedTabs.clear()
        // Before the view exists the values are stored, but nothing loads.
        val bindingLet = binding ?: return
        if (adapter == null) {
            adapter = CommonPagerAdapter(childFragmentManager, bindingLet.tabLayout.tabCount)
            adapter?.addFragment(AwardListFragment().apply { arguments = Bundle().apply { putBoolean("matchAward", true) } },
                getString(R.string.match_awards))
            adapter?.addFragment(AwardListFragment().apply { arguments = Bundle().apply { putBoolean("matchAward", false) } },
                getString(R.string.tournament_awards))
            bindingLet.leaderPager.adapter = adapter
            // Keeps both pages alive, so they stay added while the other tab shows.
            bindingLet.leaderPager.offscreenPageLimit = 2
            bindingLet.tabLayout.setupWithViewPager(bindingLet.leaderPager)
            bindingLet.tabLayout.addOnTabSelectedListener(this)
            // The first load waits 500 ms so the pager has added its child pages; loadPage skips a
            // page that is not added yet without marking it.
            Handler(Looper.getMainLooper()).postDelayed({ loadPage(bindingLet.leaderPager.currentItem) }, 500)
        } else {
            loadPage(bindingLet.leaderPager.currentItem)
        }
    }

    private fun loadPage(index: Int) {
        if (binding == null || loadedTabs.contains(index)) return
        val page = adapter?.getFragment(index) as? AwardListFragment ?: return
        // Marking comes after this check, so a page not yet added can still load later. Selecting
        // tab 1 twice loads it once, while a new setData clears the mark and it loads again.
        if (!page.isAdded) return
        loadedTabs.add(index)
        page.setData(playerId, queryMap)
    }

    override fun onTabSelected(tab: TabLayout.Tab) = loadPage(tab.position)

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        loadedTabs.clear()
    }
}
