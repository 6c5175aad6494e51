/*
 * Builds a tab strip over a view pager of match-list child fragments, and gives each page its data
 * when that page becomes current. Either setData or a state restore calls initPageControls, which
 * fills the adapter and wires the tabs. After a 100 ms delay it runs initFragment for the current
 * page and attaches the listeners. Tab selection then goes back through initFragment, which caches
 * each page's fragment in a field so later visits skip reloading. Those cached fields are saved
 * into the instance state bundle and looked up again on restore, and the helpers at the end
 * forward hide, show and filter-count changes to a MyCricketFragmentHome parent.
 */
package com.norvirex.norvirex.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applyChipViewStyle
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.MatchesMyMatchesFragment
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTabViewPagerBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Hosts a tabbed pager of match lists. It has four pages (mine, played, network, all) when
 * isNorviRex() holds, and only the first page otherwise.
 */
class MatchesHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * onDestroyView sets this to null, so it is only usable between onCreateView and
     * onDestroyView, and every later use goes through safe calls.
     */
    var binding: FragmentTabViewPagerBinding? = null
    var commonPagerAdapter: CommonPagerAdapter? = null
    /**
     * These four fields hold the child fragments that initFragment fetched from the adapter. A
     * non-null field marks that page as already loaded, and the same fields are what
     * onSaveInstanceState writes out.
     */
    var myMatchesFragment: MatchesMyMatchesFragment? = null
    var followingMatchesFragment: MatchesMyMatchesFragment? = null
    var playedMatchesFragment: MatchesMyMatchesFragment? = null
    var allMatchesFragment: MatchesLiveFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabViewPagerBinding.inflate(inflater, container, false)
        // The tab background comes from the theme attribute bgColor and is left unset when the
        // fragment has no context.
        context?.let { context ->
            val bgColor = resolveColorAttr(context, R.attr.bgColor)
            binding?.tabLayout?.setBackgroundColor(bgColor)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewActionStrip?.root?.visibility = View.GONE
    }

    /**
     * A restore rebuilds the pager only when a bundle exists, and passes type 0 so page 0 loads
     * through setData(0, null).
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null)
            initPageControls(0, savedInstanceState)
    }

    /**
     * The first call builds the pager. Later calls only reload the current page after 100 ms; for
     * example, setData(1) while page 0 is showing leads to myMatchesFragment.setData(1, "3").
     */
    fun setData(type: Int) {
        if (commonPagerAdapter == null)
            initPageControls(type, null)
        else
            Handler().postDelayed({ initFragment(type) }, 100)
    }

    fun initPageControls(type: Int, savedInstanceState: Bundle?) {
        binding?.let {
            it.tabLayout.visibility = View.VISIBLE
            it.tabLayout.let {
                it.applyChipViewStyle()
            }

            // A new adapter is made on every call. The order of addFragment calls fixes the page
            // indexes that initFragment switches on: 0 mine, 1 played, 2 network, 3 all.
            commonPagerAdapter = CommonPagerAdapter(childFragmentManager, it.tabLayout.tabCount)
            // On restore, each page reuses the fragment the child manager kept under the key
            // onSaveInstanceState wrote, and falls back to a new instance when that key is absent.
            if (savedInstanceState != null) {
                val savedMyMatchesFragment =
                    childFragmentManager.getFragment(savedInstanceState, "MY_MATCHES") as MatchesMyMatchesFragment?
                val savedPlayedMatchesFragment =
                    childFragmentManager.getFragment(savedInstanceState, "MY_PLAYED_MATCHES") as MatchesMyMatchesFragment?
                val savedFollowingMatchesFragment =
                    childFragmentManager.getFragment(savedInstanceState, "MY_FOLLOWING_MATCHES") as MatchesMyMatchesFragment?
                val savedAllMatchesFragment =
                    childFragmentManager.getFragment(savedInstanceState, "ALL_MATCHES") as MatchesLiveFragment?

                commonPagerAdapter?.addFragment(
                    savedMyMatchesFragment ?: MatchesMyMatchesFragment(),
                    getString(R.string.fr_my_matches)
                );
                if (isNorviRex()) {
                    commonPagerAdapter?.addFragment(
                        savedPlayedMatchesFragment ?: MatchesMyMatchesFragment(),
                        getString(R.string.played)
                    );
                    commonPagerAdapter?.addFragment(
                        savedFollowingMatchesFragment ?: MatchesMyMatchesFragment(),
                        getString(R.string.tab_network)
                    );
                    commonPagerAdapter?.addFragment(
                        savedAllMatchesFragment ?: MatchesLiveFragment(),
                        getString(R.string.all_small)
                    );
                }
            } else {
                // Without a bundle, the fragments cached in the fields are reused when set, so a
                // rebuild keeps pages that were already loaded.
                commonPagerAdapter?.addFragment(
                    myMatchesFragment ?: MatchesMyMatchesFragment(),
                    getString(R.string.my_tab)
                );
                if (isNorviRex()) {
                    commonPagerAdapter?.addFragment(
                        playedMatchesFragment ?: MatchesMyMatchesFragment(),
                        getString(R.string.played)
                    );
                    commonPagerAdapter?.addFragment(
                        followingMatchesFragment ?: MatchesMyMatchesFragment(),
                        getString(R.string.tab_network)
                    );
                    commonPagerAdapter?.addFragment(
                        allMatchesFragment ?: MatchesLiveFragment(),
                        getString(R.string.all_small)
                    );
                }

            }
            // The limit equals the page count, so with four pages every page stays alive and the
            // cached fragment references remain valid.
            it.viewPager.offscreenPageLimit = commonPagerAdapter?.count ?: 0
            it.viewPager.adapter = commonPagerAdapter
            it.tabLayout.setupWithViewPager(it.viewPager)

            // The strip is hidden when there is only one page, as happens when isNorviRex() is
            // false.
            it.tabLayout.visibility = if ((commonPagerAdapter?.fragments?.size
                    ?: 0) > 1
            )
                View.VISIBLE else View.GONE

            // Each custom tab view gets the current item so the tab at that index can be drawn as
            // selected. The !! relies on the adapter assigned just above.
            for (i in 0 until commonPagerAdapter!!.count) {
                val tab = it.tabLayout.getTabAt(i)
                tab?.customView =
                    commonPagerAdapter?.getTabView(it.viewPager.currentItem, i, requireActivity())
            }

            // Load the current page and attach the tab listeners once the pager has settled
            Handler().postDelayed({
                initFragment(type)
                it.viewPager.addOnPageChangeListener(
                    TabLayout.TabLayoutOnPageChangeListener(
                        it.tabLayout
                    )
                )
                it.tabLayout.addOnTabSelectedListener(this)
            }, 100)
        }
    }

    fun initFragment(type: Int) {
        // The index falls back to 0 when there is no binding.
        val index = if (binding != null && binding?.viewPager != null) binding!!.viewPager.currentItem else 0
        // Video in page 0 is paused before any page is loaded.
        pauseVideo()
        when (index) {
            0 -> {
                // Page 0 reloads whenever type is 1, even if it is already cached; otherwise it
                // loads only once. Type 1 asks for setData(1, "3"), and any other type asks for
                // setData(0, null).
                if (myMatchesFragment == null || type == 1) {
                    myMatchesFragment = commonPagerAdapter?.getFragment(index) as MatchesMyMatchesFragment?
                    if (myMatchesFragment != null) {
                        if (type == 1)
                            myMatchesFragment?.setData(1, "3")
                        else
                            myMatchesFragment?.setData(0, null)
                    }
                }
            }

            1 -> {
                // Pages 1 to 3 load only the first time. If getFragment returns null, the field
                // stays null and the next visit tries again.
                if (playedMatchesFragment == null) {
                    playedMatchesFragment = commonPagerAdapter?.getFragment(index) as MatchesMyMatchesFragment?
                    playedMatchesFragment?.setPlayedMatches()
                }
            }

            2 -> {
                if (followingMatchesFragment == null) {
                    followingMatchesFragment = commonPagerAdapter?.getFragment(index) as MatchesMyMatchesFragment?
                    followingMatchesFragment?.setFollowingMatches()
                }
            }

            3 -> {
                if (allMatchesFragment == null) {
                    allMatchesFragment = commonPagerAdapter?.getFragment(index) as MatchesLiveFragment?
                    allMatchesFragment?.setLiveMatchData()
                }
            }
        }
        // Every call, including those that load nothing, asks a NewsFeedActivity host to set up
        // the ad for this key.
        if (activity is NewsFeedActivity) {
            (activity as NewsFeedActivity).initAd("my_cricket_bottom_sticky")
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.viewPager?.currentItem = tab.position
        // Type 0 is passed here, so selecting a tab never forces page 0 to reload.
        initFragment(0)
        // The selected tab gets a green fill with white text, and onTabUnselected restores the
        // gray fill with grayscale80 text.
        tab.customView?.let { customView ->
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            (customView.findViewById<View>(R.id.tvTabText) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab!!.customView?.let { customView ->
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            (customView.findViewById<View>(R.id.tvTabText) as TextView).setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale80
                )
            )
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment needs the fragment to belong to this manager, so only cached fragments that
        // are currently attached are saved.
        if (myMatchesFragment != null && childFragmentManager.fragments.contains(myMatchesFragment)) {
            childFragmentManager.putFragment(outState, "MY_MATCHES", myMatchesFragment!!)
        }
        if (playedMatchesFragment != null && childFragmentManager.fragments.contains(playedMatchesFragment)) {
            childFragmentManager.putFragment(outState, "MY_PLAYED_MATCHES", playedMatchesFragment!!)
        }
        if (followingMatchesFragment != null && childFragmentManager.fragments.contains(followingMatchesFragment)) {
            childFragmentManager.putFragment(
                outState,
                "MY_FOLLOWING_MATCHES",
                followingMatchesFragment!!
            )
        }

        if (allMatchesFragment != null && childFragmentManager.fragments.contains(allMatchesFragment)) {
            childFragmentManager.putFragment(outState, "ALL_MATCHES", allMatchesFragment!!)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    fun pauseVideo() {
        if (myMatchesFragment != null) {
            myMatchesFragment?.pauseVideo()
        }
    }

    fun hideViews() {
        if (parentFragment != null && parentFragment is MyCricketFragmentHome)
            (parentFragment as MyCricketFragmentHome).hideViews()
        // The tab strip collapses only while it is visible.
        if (binding != null && binding?.tabLayout != null && binding?.tabLayout?.visibility == View.VISIBLE)
            Utils.collapse(binding?.tabLayout)
    }

    fun showViews() {
        if (parentFragment != null && parentFragment is MyCricketFragmentHome)
            (parentFragment as MyCricketFragmentHome).showViews()
        // The tab strip expands only when it is hidden and there is more than one page, so a
        // single-page setup never shows it.
        if (binding != null && binding?.tabLayout != null && binding?.tabLayout?.visibility == View.GONE && (commonPagerAdapter?.fragments?.size
                ?: 0) > 1
        )
            Utils.expand(binding?.tabLayout)

    }

    /**
     * The filter count is stored on the parent when the parent is a MyCricketFragmentHome, and
     * dropped otherwise.
     */
    fun updateFilterCount(filterCount: Int) {
        if (parentFragment != null && parentFragment is MyCricketFragmentHome)
            (parentFragment as MyCricketFragmentHome).myMatchesFilterCount = filterCount
    }

    fun setCurrentPosition(position: Int) {
        binding?.let {
            if (it.viewPager != null) {
                it.viewPager.currentItem = position
            }
        }
    }

    /**
     * Filtering applies only on page 0, and the fragment is read from the adapter rather than from
     * the cached field.
     */
    fun onFilterClick() {
        if (binding?.viewPager != null && binding!!.viewPager.currentItem == 0)
            (commonPagerAdapter?.getFragment(0) as MatchesMyMatchesFragment?)?.onFilterActivity()
    }
}
