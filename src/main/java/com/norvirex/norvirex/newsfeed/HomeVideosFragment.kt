/*
 * Holds two pages in a ViewPager with tabs, the live stream list and the highlights list, and
 * loads each page's data only once per view, the first time it is shown. setData or
 * setCurrentPosition builds the pager lazily; loadPage then calls the page fragment's setData once
 * it is attached and records the position in loaded. Tab selection goes through the same path.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentHomeVideoesBinding

/**
 * The WATCH tab of the home screen (also the highlights of ExploreHomeActivityKt): live streams
 * (LiveStreamVideoListingFragmentKt) and highlights (WatchHighlightFragment) in two tabs. Each page
 * loads its list the first time it is shown.
 */
class HomeVideosFragment : Fragment(), TabLayout.OnTabSelectedListener {

    private var binding: FragmentHomeVideoesBinding? = null
    private var commonPagerAdapter: CommonPagerAdapter? = null
    /**
     * Positions already loaded; cleared with the view so a recreated view loads its pages again.
     */
    private val loaded = HashSet<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeVideoesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.layoutNoInternet?.root?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter makes the next setData after a new view build fresh pages.
        commonPagerAdapter = null
        loaded.clear()
        binding = null
    }

    /** Builds the two pages on the first call and loads the page shown. */
    fun setData() {
        // Needs the view: with binding still null the adapter is kept but never attached, and
        // later calls skip this setup.
        if (commonPagerAdapter == null) {
            commonPagerAdapter = CommonPagerAdapter(childFragmentManager, 2)
            commonPagerAdapter?.addFragment(LiveStreamVideoListingFragmentKt(), getString(R.string.live))
            commonPagerAdapter?.addFragment(WatchHighlightFragment(), getString(R.string.highlights))
            // A limit of 2 keeps both page fragments alive, so a page marked loaded keeps its data
            // when the user switches tabs.
            binding?.viewPager?.offscreenPageLimit = 2
            binding?.viewPager?.adapter = commonPagerAdapter
            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
            binding?.tabLayout?.addOnTabSelectedListener(this)
            // Posted because the page fragments are attached only after the pager lays out;
            // loadPage skips a page not yet added without marking it, so it can be tried again.
            binding?.viewPager?.post { loadPage(binding?.viewPager?.currentItem ?: 0) }
        } else {
            loadPage(binding?.viewPager?.currentItem ?: 0)
        }
    }

    /** Shows a page (0 live, 1 highlights) and loads it. */
    fun setCurrentPosition(position: Int) {
        if (commonPagerAdapter == null) {
            setData()
        }
        binding?.viewPager?.currentItem = position
        binding?.viewPager?.post { loadPage(position) }
    }

    private fun loadPage(position: Int) {
        if (!isAdded || loaded.contains(position)) return
        when (val fragment = commonPagerAdapter?.getFragment(position)) {
            is LiveStreamVideoListingFragmentKt -> if (fragment.isAdded) {
                fragment.setData(); loaded.add(position)
            }
            is WatchHighlightFragment -> if (fragment.isAdded) {
                fragment.setData(); loaded.add(position)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        loadPage(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
