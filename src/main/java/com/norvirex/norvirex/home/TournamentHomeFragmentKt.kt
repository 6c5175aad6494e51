/*
 * Hosts a ViewPager of TournamentFragment pages under a TabLayout. When isNorviRex() is true there
 * are four tabs; otherwise there is one. The parent calls setData. The first call after each view
 * creation builds the adapter and tabs. About 100 ms later it loads the current page and attaches
 * the tab listeners. It also schedules a one-time showcase on the second tab. The page reference
 * fields double as "already loaded" flags for initFragment. onDestroyView clears them together
 * with the adapter, so the next view starts from scratch. showViews and hideViews forward to a
 * MyCricketFragmentHome parent and animate the tab strip.
 */
package com.norvirex.norvirex.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applyChipViewStyle
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTabViewPagerBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.TournamentFragment
import com.google.android.material.tabs.TabLayout

/**
 * Hosts the tournament list tabs. Pages are built on the first setData call after each view is
 * created, not when the view is created.
 */
class TournamentHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * after the view is gone do nothing.
     */
    @JvmField
    var binding: FragmentTabViewPagerBinding? = null
    /**
     * A null adapter is what tells setData to build the pages instead of only loading the current
     * one.
     */
    @JvmField
    var adapter: CommonPagerAdapter? = null
    @JvmField
    var isQuiz: Boolean = true
    /**
     * Each page reference stays null until initFragment first loads that page; a non-null value
     * means the page's data has already been requested.
     */
    @JvmField
    var participateTournamentFragment: TournamentFragment? = null
    @JvmField
    var allTournamentFragment: TournamentFragment? = null
    @JvmField
    var followingTournamentFragment: TournamentFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabViewPagerBinding.inflate(inflater, container, false)
        // The background is applied only while a context is attached.
        context?.let {
            val color = it.resolveColorAttr(R.attr.bgColor)
            binding?.tabLayout?.setBackgroundColor(color)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter and every page reference means the next setData after the view is
        // recreated rebuilds the tabs and reloads each page on its first visit.
        binding = null
        adapter = null
        myTournamentFragment = null
        participateTournamentFragment = null
        followingTournamentFragment = null
        allTournamentFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewActionStrip?.root?.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
    }

    @JvmField
    var myTournamentFragment: TournamentFragment? = null

    private fun initPageControls() {
        binding?.let {
            it.tabLayout.applyChipViewStyle()
            // The adapter is given the TabLayout's tab count as it stands before
            // setupWithViewPager replaces the tabs.
            adapter = CommonPagerAdapter(childFragmentManager, it.tabLayout.tabCount)
            val bundle = Bundle()
            // The "position" values 0 to 3 follow the tab order and match the branches in
            // initFragment. If isNorviRex() is false, only this page exists.
            bundle.putInt("position", 0)
            adapter?.addFragmentWithBundle(TournamentFragment(), bundle, getString(R.string.my_tab))

            if (isNorviRex()) {
                val participatedBundle = Bundle()
                participatedBundle.putInt("position", 1)
                adapter?.addFragmentWithBundle(TournamentFragment(), participatedBundle, getString(R.string.participate_tab))

                val followingTournamentBundle = Bundle()
                followingTournamentBundle.putInt("position", 2)
                adapter?.addFragmentWithBundle(TournamentFragment(), followingTournamentBundle, getString(R.string.tab_network))

                val allTournamentBundle = Bundle()
                allTournamentBundle.putInt("position", 3)
                adapter?.addFragmentWithBundle(TournamentFragment(), allTournamentBundle, getString(R.string.all_small))
            }


            // Setting the limit to the page count (1 or 4) keeps every page fragment alive while
            // it is off screen.
            it.viewPager.offscreenPageLimit = adapter?.count ?: 0
            it.viewPager.adapter = adapter
            it.tabLayout.setupWithViewPager(it.viewPager)

            // The strip shows only with more than one page, so the single-page layout has no tabs.
            it.tabLayout.visibility =
                if ((adapter?.fragments?.size ?: 0) > 1)
                    View.VISIBLE
                else
                    View.GONE


            // Each tab gets a custom view from the adapter, built from the current item and its
            // own index. onTabSelected and onTabUnselected later restyle these views.
            for (i in 0 until adapter!!.count) {
                it.tabLayout.getTabAt(i)?.customView = adapter?.getTabView(it.viewPager.currentItem, i, requireActivity())
            }

            // The first page load happens in this delayed block. The tab listener is attached only
            // after it, so tab selections before then do not reach onTabSelected.
            val interval: Long = 100
            /**
             * delay loading tabs.
             */
            Handler().postDelayed({
                initFragment()
                it.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.tabLayout))
                it.tabLayout.addOnTabSelectedListener(this)
                displayTournamentParticipateTabHelp()
            }, interval)
        }
    }

    fun displayTournamentParticipateTabHelp() {
        if (!isAdded) {
            return
        }
        // The flag is written right after the showcase is scheduled. The guide is tried only once,
        // even if it then never appears because the fragment detached or tab 1 does not exist.
        if (PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getBoolean("pref_key_tournament_participate_tab", false)) {
            return
        }
        try {
            Handler().postDelayed({
                if (isAdded)
                    // With a single page, getTabViewAt(1) returns null and
                    // showTournamentParticipateTabHelp returns at once.
                    showTournamentParticipateTabHelp(getTabViewAt(1))
            }, 600)

            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("pref_key_tournament_participate_tab", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the view at the given index inside the TabLayout's first child. For example,
     * position 1 with 4 tabs gives the second tab, while position 1 with 1 tab gives null. Any
     * exception, including a missing binding, also yields null.
     */
    fun getTabViewAt(position: Int): View? {
        return try {
            if (position >= 0 && position < binding?.tabLayout?.tabCount!!) {
                (binding?.tabLayout?.getChildAt(0) as ViewGroup?)?.getChildAt(position)
            } else
                null

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmField
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Hides any showcase already on screen, so only one builder is held at a time. Tapping the
     * language view switches the guide language and shows the same help again on the same target.
     * Tapping the target hides it.
     */
    fun showTournamentParticipateTabHelp(viewId: View?) {
        if (viewId == null)
            return
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder?.apply {
                hide()
            }
        }
        val listener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(requireActivity())
                showcaseViewBuilder!!.hide()
                showTournamentParticipateTabHelp(viewId)
            } else if (id == viewId.id) {
                hideShowCase()
            }
        }
        showcaseViewBuilder = ShowcaseViewBuilder(requireActivity(), viewId)
        showcaseViewBuilder!!.apply {
            setShowcaseShape(1)
            setTitle(Utils.getLocaleString(requireActivity(), R.string.tournament_participate_tab_help_title))
            setDescription(Utils.getLocaleString(requireActivity(), R.string.tournament_participate_tab_help))
            setLanguage(Utils.getLocaleString(requireActivity(), R.string.guide_language))
            // The 4 dp margin is converted to pixels for the current screen density.
            val margin = Utils.convertDp2Pixels(requireActivity(), 4)
            setShowcaseMargin(margin)
            setHideOnTargetClick(viewId.id, listener)
            addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
        }
        showcaseViewBuilder!!.show()
    }

    fun hideShowCase() {
        showcaseViewBuilder?.apply {
            hide()
        }
    }

    /**
     * Reads the current page and pauses the video on page 0. It then loads that page only if its
     * reference is still null. Pages 0 and 2 call refreshData, page 1 setParticipateTournamentData
     * and page 3 setAllTournamentData. Any other position loads nothing. If the adapter returns
     * null, the reference stays null and the load is retried on the next call. The sticky ad is
     * requested on every call when the host is a NewsFeedActivity.
     */
    fun initFragment() {
        var position = binding?.viewPager?.currentItem ?: 0
        pauseVideo()

        when (position) {
            0 -> if (myTournamentFragment == null) {
                myTournamentFragment = adapter?.getFragment(position) as TournamentFragment?
                myTournamentFragment?.refreshData()
            }

            1 -> if (participateTournamentFragment == null) {
                participateTournamentFragment = adapter?.getFragment(position) as TournamentFragment?
                participateTournamentFragment?.setParticipateTournamentData()
            }

            2 -> if (followingTournamentFragment == null) {
                followingTournamentFragment = adapter?.getFragment(position) as TournamentFragment?
                followingTournamentFragment?.refreshData()
            }

            3 -> if (allTournamentFragment == null) {
                allTournamentFragment = adapter?.getFragment(position) as TournamentFragment?
                allTournamentFragment?.setAllTournamentData()
            }
        }

        if (activity is NewsFeedActivity)
            (activity as NewsFeedActivity).initAd("my_cricket_bottom_sticky")
    }

    /**
     * Moves the pager to the tapped tab, loads that page if it is being shown for the first time,
     * and restyles its custom view as selected.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.viewPager?.currentItem = tab.position
        initFragment()
        tab.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_green_fill)
            it.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no action
    }

    /**
     * Restores the unselected style on the tab's custom view.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab!!.customView?.let {
            it.setBackgroundResource(R.drawable.round_corner_gray_fill)
            it.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        }
    }

    fun setData() {
        // The first call for each view builds the tabs. Later calls only load the current page if it has not
        // been loaded yet.
        if (adapter == null)
            initPageControls()
        else
            Handler().postDelayed({ initFragment() }, 500)
    }

    /**
     * Only the first page handles the filter; on any other page the call does nothing.
     */
    fun onFilterClick() {
        if (binding?.viewPager?.currentItem == 0) {
            (adapter?.getFragment(0) as TournamentFragment?)?.onFilterActivity()
        }
    }

    /**
     * Only the first page's video is paused; nothing happens if that page has not been loaded yet.
     */
    fun pauseVideo() {
        myTournamentFragment?.pauseVideo()
    }

    /**
     * The count is stored on the parent only when it is a MyCricketFragmentHome; otherwise it is
     * dropped.
     */
    fun updateFilterCount(myTournamentFilterCount: Int) {
        val fragment = this.parentFragment
        if (fragment != null && fragment is MyCricketFragmentHome) {
            fragment.myTournamentFilterCount = myTournamentFilterCount
        }
    }

    /**
     * The parent is shown first. The tab strip is expanded only if it is hidden and there is more
     * than one page, so a single-page layout stays without tabs.
     */
    fun showViews() {
        val fragment = this.parentFragment
        if (fragment != null && fragment is MyCricketFragmentHome) {
            fragment.showViews()
        }
        if (binding?.tabLayout?.visibility == View.GONE) {
            if ((adapter?.fragments?.size ?: 0) > 1)
                Utils.expand(binding?.tabLayout)
        }
    }

    /**
     * Collapses the tab strip whenever it is visible, whatever the page count.
     */
    fun hideViews() {
        val fragment = this.parentFragment
        if (fragment != null && fragment is MyCricketFragmentHome) {
            fragment.hideViews()
        }

        if (binding?.tabLayout?.visibility == View.VISIBLE) {
            Utils.collapse(binding?.tabLayout)
        }

    }

    /**
     * Once the page change listener from initPageControls is attached, changing the page also
     * selects the matching tab. That in turn runs onTabSelected and loads the page.
     */
    fun setCurrentPosition(position: Int) {
        binding?.viewPager?.currentItem = position
    }


}
