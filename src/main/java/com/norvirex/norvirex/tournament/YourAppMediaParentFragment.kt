/*
 * Shows photo and video media for one tournament in a two-tab pager, with one child fragment per
 * tab. setData builds the adapter and tabs from the binding, so the view must exist first; with no
 * binding the adapter stays null and nothing is set up. Each child's content is fetched only once,
 * either on its first selection or on the delayed first load. onDestroyView drops the binding, the
 * adapter and the cached children, so the next setData on a new view rebuilds everything.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.google.android.material.tabs.TabLayout

class YourAppMediaParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    private val RC_FILTER = 501

    private var binding: ActivityMatchesBinding? = null

    /**
     * Never reassigned here, so the delayed first load always targets page 0, which is the photos
     * tab.
     */
    private var position: Int = 0

    private var tournamentId : Int = 0

    private var adapter: CommonPagerAdapter? = null

    /**
     * These references are non-null once that child's content has been requested, which stops
     * initFragment from fetching it again.
     */
    private var photosStatsChildFragment: YourAppMediaChildFragmentKt? = null
    private var videosStatsChildFragment: YourAppMediaChildFragmentKt? = null


    private fun bindWidgetEventHandler() {

    }


    private fun initData() {
        binding?.tabLayoutMatches?.visibility = View.VISIBLE
        binding?.layoutNoInternet?.root?.visibility = View.GONE
        binding?.collapsingToolbar?.visibility = View.GONE
        binding?.lnrTop?.visibility = View.GONE

    }

    fun setData(tournamentId: Int) {
        this.tournamentId = tournamentId;

        initPageControls()
    }


    private fun initFragment(position: Int) {
        // The media type is read from the child at that page, so the branch taken follows the
        // order the tabs were added in: page 0 is PHOTOS and page 1 is VIDEOS.
        val mediaType = (adapter?.getFragment(position) as YourAppMediaChildFragmentKt?)?.mediaType
        if (mediaType == "PHOTOS") {
            if (photosStatsChildFragment == null) {
                photosStatsChildFragment = adapter?.getFragment(position) as YourAppMediaChildFragmentKt?
                photosStatsChildFragment?.getYourWebPhotoStaticContent(null,null,true)
            }
        } else if (mediaType == "VIDEOS") {
            if (videosStatsChildFragment == null) {
                videosStatsChildFragment = adapter?.getFragment(position) as YourAppMediaChildFragmentKt?
                videosStatsChildFragment?.getYourWebVideoStaticContent(null,null,true)
            }
        }
    }

    private fun initPageControls() {

        if (adapter == null) {
            adapter = binding?.tabLayoutMatches?.let {
                CommonPagerAdapter(
                    childFragmentManager, it.tabCount
                )
            }

            binding?.tabLayoutMatches?.tabMode = TabLayout.MODE_FIXED

            adapter?.apply {
                addFragment(
                    YourAppMediaChildFragmentKt.newInstance("PHOTOS",tournamentId),
                    getString(R.string.tab_title_photos)
                )
            }
            adapter?.apply {
                addFragment(
                    YourAppMediaChildFragmentKt.newInstance("VIDEOS",tournamentId),
                    getString(R.string.videos)
                )

            }
            binding?.pagerMatches?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(binding!!.tabLayoutMatches)
            )
            binding?.pagerMatches?.adapter = adapter
            // With two pages the limit is 2, so both children stay alive while the user swipes
            // between tabs. If the adapter is null, 2 is also the fallback.
            binding?.pagerMatches?.offscreenPageLimit = adapter?.count ?: 2
            binding?.tabLayoutMatches?.setupWithViewPager(binding?.pagerMatches)

            binding?.tabLayoutMatches?.addOnTabSelectedListener(this)

            // Load the content of the initially shown tab once the pager is set up
            Handler(Looper.getMainLooper()).postDelayed({
                initFragment(position)
            }, 500)

        } else {
            // A repeat call only makes sure the current page has loaded. The children keep the
            // tournament id they were created with.
            binding?.pagerMatches?.let { initFragment(it.currentItem) }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }


    /**
     * Clearing these lets the next setData on a new view build a fresh adapter and fetch both tabs
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        photosStatsChildFragment = null
        videosStatsChildFragment = null
    }


    override fun onStop() {
        super.onStop()
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Moves the pager to the chosen tab, then loads that tab's content if this is its first
     * selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.pagerMatches?.currentItem = tab.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            tab.customView
        }

    }

    companion object
}
