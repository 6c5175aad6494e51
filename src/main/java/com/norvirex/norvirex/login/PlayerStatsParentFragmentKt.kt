/*
 * Shows three stat pages (batting, bowling and fielding) in a tabbed pager and hands each page the
 * player, filters and filter count once per setData. setData resets the record of loaded tabs. The
 * first call builds the pager and loads the visible page after a delay; later calls reload the
 * visible page at once. Any other tab loads when it is selected. A selected tab is styled green
 * and the others grey. Everything needs the view: setData before onCreateView stores its values
 * but builds nothing.
 */
package com.norvirex.norvirex.login

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.view.HidingScrollListenerNestedScrollView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * A player's stats, one tab a stat type (batting, bowling, fielding), each a
 * PlayerStatsChildFragmentKt. Hosted by the player profile and by My Cricket's Stats tab; setData
 * gives the player and the profile's filters, and each tab loads them the first time it shows.
 */
class PlayerStatsParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    var binding: FragmentPlayerStatsBinding? = null
    var adapter: CommonPagerAdapter? = null
    private var playerId = 0
    private var queryMap: Map<String, String?> = LinkedHashMap()
    private var filterCount = 0
    /** Tabs already given the current player and filters; setData clears it. */
    private val loadedTabs = HashSet<Int>()

    /** My Cricket's scroll listener (hides its bars), handed to the child pages' scroll views. */
    val hidingScrollListener: HidingScrollListenerNestedScrollView?
        get() = (parentFragment as? MyCricketFragmentHome)?.hidingScrollListenerNestedScrollView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cardTop?.visibility = View.GONE
        binding?.cardAnalyse?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
    }

    /**
     * JvmOverloads lets callers pass only the player, with no filters and a filter count of 0.
     */
    @JvmOverloads
    fun setData(playerId: Int, queryMap: Map<String, String?> = LinkedHashMap(), filterCount: Int = 0) {
        this.playerId = playerId
        this.queryMap = queryMap
        this.filterCount = filterCount
        // Clearing first makes every tab load again with the new player or filters, each on its
        // next visit.
        loadedTabs.clear()
        initPageControls()
    }

    private fun initPageControls() {
        val bindingLet = binding ?: return
        with(bindingLet) {
            // The pager is built once per view; onDestroyView sets adapter back to null, so the
            // next view builds it again.
            if (adapter == null) {
                adapter = CommonPagerAdapter(childFragmentManager, tabLayout.tabCount)
                tabLayout.tabMode = TabLayout.MODE_FIXED
                adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("batting"), getString(R.string.batting))
                adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("bowling"), getString(R.string.bowling))
                adapter?.addFragment(PlayerStatsChildFragmentKt.newInstance("fielding"), getString(R.string.fielding))

                leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                leaderPager.adapter = adapter
                // Keeps all three pages alive, so a page that has loaded keeps its data while the
                // user moves between tabs.
                leaderPager.offscreenPageLimit = adapter?.count ?: 3
                tabLayout.setupWithViewPager(leaderPager)
                tabLayout.addOnTabSelectedListener(this@PlayerStatsParentFragmentKt)
                lnrMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                // Custom tab views are set after setupWithViewPager, which replaces the tabs with
                // new ones made from the pager's titles.
                for (index in 0 until tabLayout.tabCount) {
                    tabLayout.getTabAt(index)?.customView = adapter?.getTabView(index, requireActivity())
                }
                // Deferred so the pager has created page 0 before it is asked to load.
                Handler(Looper.getMainLooper()).postDelayed({ initFragment(leaderPager.currentItem) }, 500)
            } else {
                initFragment(leaderPager.currentItem)
            }
        }
    }

    /** Gives the page the player and filters the first time it is reached after setData. */
    private fun initFragment(index: Int) {
        // Example: after setData, tapping Bowling loads index 1; a later tap on it finds 1 in
        // loadedTabs and skips the load, until the next setData clears the set.
        if (binding == null || loadedTabs.contains(index)) return
        val child = adapter?.getFragment(index) as? PlayerStatsChildFragmentKt ?: return
        // A page that is not attached yet is left unmarked, so a later tab selection or setData
        // tries it again.
        if (!child.isAdded) return
        loadedTabs.add(index)
        child.setData(playerId, queryMap, filterCount)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moves the pager to the tapped tab, and the load below goes to the same index.
        binding?.leaderPager?.currentItem = tab.position
        initFragment(tab.position)
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_green_fill)
            it.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            it.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        // A new view starts with no page marked as loaded.
        loadedTabs.clear()
    }
}
