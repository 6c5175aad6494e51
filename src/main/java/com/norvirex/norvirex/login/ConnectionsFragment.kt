/*
 * Shows a following page and a followers page in a pager that is created on the first setData
 * call, and passes the player id to each page only when it is in view. loadedTabs keeps a page
 * from loading twice for the same setData. A new setData clears it and reloads the page in view,
 * while the other page reloads when its tab is next selected. Tearing down the view drops the
 * pager, so the next view builds it again.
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
 * The player profile's Connections tab: the players this player follows and the followers, each
 * a FollowsListFragment. setData (again after a follow) reloads the page that shows.
 */
class ConnectionsFragment : Fragment(), TabLayout.OnTabSelectedListener {
    var binding: FragmentPlayerStatsBinding? = null
    private var adapter: CommonPagerAdapter? = null
    private var playerId = 0
    private val loadedTabs = HashSet<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        binding?.cardTop?.visibility = View.GONE
        binding?.cardAnalyse?.visibility = View.GONE
        return binding?.root
    }

    fun setData(playerId: Int) {
        this.playerId = playerId
        loadedTabs.clear()
        val bindingLet = binding ?: return
        if (adapter == null) {
            adapter = CommonPagerAdapter(childFragmentManager, bindingLet.tabLayout.tabCount)
            // Page 0 lists whom the player follows and page 1 the followers, matching the tab
            // order.
            adapter?.addFragment(page(true), getString(R.string.following))
            adapter?.addFragment(page(false), getString(R.string.followers))
            bindingLet.leaderPager.adapter = adapter
            bindingLet.leaderPager.offscreenPageLimit = 2
            bindingLet.tabLayout.setupWithViewPager(bindingLet.leaderPager)
            bindingLet.tabLayout.addOnTabSelectedListener(this)
            // Delayed so the pager has added both pages; until then loadPage returns without
            // marking the page, and a later tab selection or setData retries.
            Handler(Looper.getMainLooper()).postDelayed({ loadPage(bindingLet.leaderPager.currentItem) }, 500)
        } else {
            loadPage(bindingLet.leaderPager.currentItem)
        }
    }

    private fun page(following: Boolean) = FollowsListFragment().apply {
        arguments = Bundle().apply { putBoolean("extra_following", following) }
    }

    private fun loadPage(index: Int) {
        // Also covers the delayed call when the view was destroyed during the wait.
        if (binding == null || loadedTabs.contains(index)) return
        val page = adapter?.getFragment(index) as? FollowsListFragment ?: return
        if (!page.isAdded) return
        loadedTabs.add(index)
        page.setData(playerId)
    }

    /**
     * A reselected tab goes through the same check, so a page already loaded for this setData is
     * not loaded again.
     */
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
