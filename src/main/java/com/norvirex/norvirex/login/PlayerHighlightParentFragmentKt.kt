/*
 * Hosts two highlight lists in a tab-and-pager layout and handles the host activity's toolbar
 * actions. The view is inflated in onCreateView and styled in onViewCreated, but the pager is only
 * built once setData is called. initPageControls creates the adapter, tabs and listeners on the
 * first call, and later calls only load the current page. initFragment requests each page's data
 * at most once until setData clears the cached page references, and the tab listeners drive both
 * that loading and the custom tab styling. The binding is dropped in onDestroyView, so view access
 * goes through null checks.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.scorecard.HighlightFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class PlayerHighlightParentFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    var binding: FragmentPlayerStatsBinding? = null
    var adapter: CommonPagerAdapter? = null
    private val RC_FILTER: Int = 501
    /**
     * Cached page references: a non-null value means that page's data was already requested.
     * setData clears both to force a reload.
     */
    private var myHighlightsFragment: HighlightFragment? = null
    private var myPurchasedHighlight: HighlightFragment? = null

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs on each menu preparation and hides filter while showing chat. Both items must exist
        // in the inflated menu, or the !! throws.
        menu.findItem(R.id.action_filter)!!.isVisible = false
        menu.findItem(R.id.action_chat_msg)!!.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Search only acts when the host is NewsFeedActivity; otherwise the click does
                // nothing here.
                if (activity is NewsFeedActivity) {
                    val mActivity = activity as NewsFeedActivity
                    mActivity.openGlobalSearch(requireActivity(), "global", "MY_HIGLIGHT")
                }
            }

            R.id.action_chat_msg -> {
                openChatConversations()
            }
        }
        // The superclass result is returned even for handled items, so this method does not itself
        // report the click as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a NewsFeedActivity host gets this fragment's menu. In any other host, the menu
        // callbacks above are not invoked.
        if (activity is NewsFeedActivity)
            setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }


    private fun initData() {
        binding?.cardTop?.visibility = View.GONE
        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))

    }

    /**
     * Clearing both cached pages makes the next initFragment call request that page's data again,
     * even if it was loaded before.
     */
    fun setData() {
        myHighlightsFragment = null
        myPurchasedHighlight = null
        initPageControls()
    }

    private fun initPageControls() {
        if (binding != null) {
            with(binding!!) {
                // Setup happens only while the adapter is null. Once it exists, a call just
                // (re)loads whichever page the pager currently shows.
                if (adapter == null) {
                    adapter = CommonPagerAdapter(
                        childFragmentManager, tabLayout.tabCount
                    )
                    tabLayout.tabMode = TabLayout.MODE_FIXED
                    adapter?.addFragment(HighlightFragment(), getString(R.string.my_highlights))
                    adapter?.addFragment(HighlightFragment(),  getString(R.string.my_downloads))

                    leaderPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                    leaderPager.adapter = adapter
                    // The offscreen limit follows the adapter's page count, falling back to 4 only
                    // if the adapter is null, so the pages stay attached while switching tabs.
                    leaderPager.offscreenPageLimit = adapter?.count ?: 4

                    tabLayout.setupWithViewPager(leaderPager)
                    tabLayout.addOnTabSelectedListener(this@PlayerHighlightParentFragmentKt)

                    lnrMainData.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))

                    // Custom tab views are applied after setupWithViewPager because that call
                    // rebuilds the tabs from the pager's adapter.
                    for (index in 0 until tabLayout.tabCount) {
                        val tabAt = tabLayout.getTabAt(index)
                        tabAt?.customView = adapter?.getTabView(index, requireActivity())
                    }

                    // Page 0 is loaded half a second later on the main thread, not synchronously
                    // during setup.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        initFragment(0)
                    }, 500)

                } else {
                    initFragment(leaderPager.currentItem)
                }
            }
        }
    }

    /**
     * Loads a page's data only the first time its index is seen. Index 0 calls
     * setMyCricketHighlightsData, 1 calls setPurchasedHighlightData, and any other index only
     * reaches the ad step. For example, selecting tab 1 twice requests purchased data once, unless
     * setData ran in between. The ad call runs on every invocation when the host is
     * PlayerProfileActivity.
     */
    private fun initFragment(index: Int) {
        when (index) {
            0 -> {
                if (myHighlightsFragment == null) {
                    myHighlightsFragment = adapter?.getFragment(index) as HighlightFragment?
                    myHighlightsFragment?.setMyCricketHighlightsData()
                }
            }
            1 -> {
                if (myPurchasedHighlight == null) {
                    myPurchasedHighlight = adapter?.getFragment(index) as HighlightFragment?
                    myPurchasedHighlight?.setPurchasedHighlightData()
                }
            }
        }

        if (activity is PlayerProfileActivity) {
            (activity as PlayerProfileActivity).initAd(true)
        }
    }

    /**
     * Syncs the pager to the tapped tab, loads that page and draws the tab green with white text.
     * onTabUnselected restores gray.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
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

    private fun openChatConversations() {
        // Guests get a warning bar and return before reaching the chat screen.
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(activity, getString(R.string.please_login_msg))
            return
        }
        // Analytics logging is wrapped so that an exception there still lets the chat screen open.
        try {
            FirebaseHelper.getInstance(activity).logEvent("chat_button_click", "userid", NorviRex.getApp().currentUser.userId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(activity, ChatUserModulesActivity::class.java)
        intent.putExtra("isFromSource", "home_screen")
        startActivity(intent)
    }
    
    /**
     * Only the binding is released. The adapter and cached page fields survive until the fragment
     * itself is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
