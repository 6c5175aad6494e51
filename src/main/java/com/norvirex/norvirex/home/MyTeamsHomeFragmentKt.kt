/*
 * Builds a tabbed pager of team lists and wires its tabs, options menu and team-creation flow. The
 * first call to setData builds the pager through initPageControls, and later calls re-run
 * initFragment after a 500 ms delay. initFragment takes the current page's fragment from the
 * adapter, caches it in one of three fields and asks it to load its data. Both tab taps and page
 * swipes lead back to initFragment, while the tab callbacks restyle the custom tab views. Adding a
 * team goes through tournament selection when the network is up, then team selection, with results
 * routed through onActivityResult.
 */
package com.norvirex.norvirex.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.MyCricketFragmentHome
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.matches.MyMatchTeamSelectionActivity
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.StartMatchSelectionActivityV1
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Hosts up to three MyTeamsFragment pages (my teams, opponents and, when isNorviRex() holds,
 * following). Each page's fragment is cached the first time its tab is shown.
 */
class MyTeamsHomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener,
    InsightsFilter {

    /**
     * Set only between onCreateView and onDestroyView; every use goes through a safe call, so
     * calls made while no view exists do nothing.
     */
    private var binding: FragmentPlayerStatsBinding? = null
    /**
     * Stays null until initPageControls runs; setData uses that null to decide whether the pager
     * still has to be built.
     */
    private var adapter: CommonPagerAdapter? = null
    /**
     * Null means this page has not been loaded yet, so initFragment fetches it once and loads its
     * data; pauseVideo reaches only pages cached here.
     */
    private var myTeams: MyTeamsFragment? = null
    private var opponentTeams: MyTeamsFragment? = null
    private var followingTeams: MyTeamsFragment? = null
    /**
     * The two request codes tell the flows apart in onActivityResult, so they must differ.
     */
    private val RQ_CREATE_TEAM = 1
    /**
     * Holds the tournament id last returned by tournament selection, or 0 when the result carried
     * none.
     */
    private var tournamentId = 0
    private val RQ_SELECT_TOURNAMENT = 3
    private var isQuiz = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu is enabled only inside NewsFeedActivity; under any other host the menu
        // callbacks below are never called.
        if (activity is NewsFeedActivity) {
            setHasOptionsMenu(true)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cardTop?.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs each time the menu is prepared, so the filter item stays hidden and chat stays
        // shown whatever the inflated menu declares.
        menu.findItem(R.id.action_filter).isVisible = false
        menu.findItem(R.id.action_chat_msg).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                // Search does nothing unless the host is NewsFeedActivity.
                if (activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).openGlobalSearch(requireActivity(), "teams", "MY_TEAMS")
                }
            }
            R.id.action_chat_msg -> {
                openChatConversations()
            }
        }
        // Returns the superclass result, so this method itself never reports an item as consumed.
        return super.onOptionsItemSelected(item)
    }

    private fun openChatConversations() {
        // Guests get a warning bar and reach neither the analytics event nor the chat screen.
        if (NorviRex.getApp().isGuestUser()) {
            showBottomWarningBar(activity, getString(R.string.please_login_msg))

            return
        }

        // Any exception from logging, including one from the current-user lookup, is printed and
        // swallowed, so the chat screen still opens.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "chat_button_click",
                "userid",
                NorviRex.getApp().currentUser.userId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(activity, ChatUserModulesActivity::class.java)
        intent.putExtra("isFromSource", "home_screen")
        startActivity(intent)
    }


    override fun onApplyFilter(filterType: Int?, filterValue: String?) {
        // filterType must be non-null, since the !! throws otherwise.
        Utils.setMultiLang(activity, filterType!!)
        showInfo()

    }

    private fun showInfo() {
        // Shows an alert built from fixed arguments, with no input from the applied filter.
        Utils.showAlertNew(
            activity,
            "2132022593",
            "2132019664",
            "",
            true,
            4,
            getString(R.string.btn_ok),
            "",
            null,
            true
        )
    }

    private fun startAddTeamsActivity(id: Int) {
        // The activity null check runs first, so requireActivity cannot throw here; nothing
        // launches while the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            val intent = Intent(activity, MyMatchTeamSelectionActivity::class.java)
            // The extra is sent only for positive ids, so the offline path's -1 and a missing
            // tournament id of 0 both launch without one.
            if (id > 0) {
                intent.putExtra("tournament_id", id)
            }
            startActivityForResult(intent, RQ_CREATE_TEAM)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    fun addTeamClicked() {
        if (NorviRex.getApp().isGuestUser()) {
            val activity = activity

            if (activity != null) {
                showBottomWarningBar(activity, getString(R.string.please_login_msg))

            }
            return
        }
        // Online, the user first picks a tournament, and onActivityResult then opens team
        // selection with that id; offline, team selection opens directly with no tournament.
        if (Utils.isNetworkAvailable(activity)) {
            val intent = Intent(activity, StartMatchSelectionActivityV1::class.java)
            intent.putExtra("extra_is_for_create_team", true)

            startActivityForResult(intent, RQ_SELECT_TOURNAMENT)
            Utils.activityChangeAnimationSlide(activity, true)
        } else {
            startAddTeamsActivity(-1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    fun setData() {
        if (adapter == null) {
            initPageControls()
        } else {
            // The no-argument Handler binds to the calling thread's looper, so setData must be
            // called from a looper thread such as the main thread.
            Handler().postDelayed(
                { initFragment() },
                500
            )
        }
    }

    private fun initPageControls() {
        binding?.let { mBinding ->

            mBinding.tabLayout.visibility = View.VISIBLE
            mBinding.cardTop.visibility = View.GONE
            context?.let {
                mBinding.tabLayout.setBackgroundColor(
                    resolveColorAttr(
                        it,
                        R.attr.bgColor
                    )
                )
            }
            mBinding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            mBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
            adapter = CommonPagerAdapter(childFragmentManager, mBinding.tabLayout.tabCount)
            // The order of addFragment fixes the page indices 0, 1 and 2 that the branches in
            // initFragment rely on.
            adapter?.addFragment(MyTeamsFragment(), getString(R.string.fr_my_teams))
            adapter?.addFragment(MyTeamsFragment(), getString(R.string.title_opponent))
            if (isNorviRex()) {
                adapter?.addFragment(MyTeamsFragment(), getString(R.string.following))
            }

            // The limit equals the page count (2 or 3), so pages stay alive once created and the
            // cached fragment references keep pointing at live pages.
            mBinding.leaderPager.offscreenPageLimit = adapter?.count ?: 0
            mBinding.leaderPager.adapter = adapter
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must
            // be set after it.
            mBinding.tabLayout.setupWithViewPager(mBinding.leaderPager)
            val count: Int = adapter!!.count
            for (i in 0 until count) {
                val tabAt = mBinding.tabLayout.getTabAt(i)
                if (tabAt != null) {
                    val customTabView =
                        adapter?.getTabView(mBinding.leaderPager.currentItem, i, requireActivity())
                    tabAt.customView = customTabView
                }
            }
            // The listeners are added only after this delay, so tab selection during setup never
            // reaches onTabSelected; the first page is loaded here instead.
            Handler().postDelayed(
                {
                    initFragment()
                    mBinding.leaderPager.addOnPageChangeListener(
                        TabLayout.TabLayoutOnPageChangeListener(
                            mBinding.tabLayout
                        )
                    )
                    mBinding.tabLayout.addOnTabSelectedListener(
                        this@MyTeamsHomeFragmentKt
                    )
                },
                100
            )
        }
    }

    fun initFragment() {
        // Falls back to page 0 when no view exists.
        val position = binding?.leaderPager?.currentItem ?: 0

        // Pauses every cached page before the newly shown one loads.
        pauseVideo()
        when (position) {
            0 -> {
                // Only the first visit loads data, so swiping 0 to 1 and back to 0 loads page 0
                // once; onActivityResult clears myTeams to force a reload.
                if (myTeams == null) {
                    myTeams = adapter?.getFragment(position) as MyTeamsFragment?
                    myTeams?.setTeamsData(false)
                }
            }
            1 -> {
                if (opponentTeams == null) {
                    opponentTeams = adapter?.getFragment(position) as MyTeamsFragment?
                    opponentTeams?.setTeamsData(true)
                }
            }
            2 -> {
                // Unlike the other two pages, the following page reloads its data on every visit.
                if (followingTeams == null) {
                    followingTeams = adapter?.getFragment(position) as MyTeamsFragment?
                    followingTeams?.setFollowingTeamsData()
                } else {
                    followingTeams?.setFollowingTeamsData()
                }
            }
        }
        // The ad is initialised on each call when hosted by NewsFeedActivity.
        if (activity is NewsFeedActivity) {
            (activity as NewsFeedActivity).initAd("my_cricket_bottom_sticky")
        }
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.let {
            // The pager is moved first because initFragment reads the page from
            // leaderPager.currentItem.
            it.leaderPager?.currentItem = tab.position
        }
        initFragment()
        val customView = tab.customView
        if (customView != null) {
            // Selected tabs get a green fill with white text; onTabUnselected restores the gray
            // fill.
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            customView.findViewById<TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab!!.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            customView.findViewById<TextView>(R.id.tvTabText)
                .setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    fun getHidingScrollListener(): HidingScrollListener? {

        // Returns the parent's listener only when nested in MyCricketFragmentHome; callers must
        // handle null otherwise.
        return if (parentFragment != null && parentFragment is MyCricketFragmentHome) {
            (parentFragment as MyCricketFragmentHome).hidingScrollListener
        } else {
            null
        }
    }

    fun hideTopBar() {
        if (parentFragment is MyCricketFragmentHome) {
            val fragmentHome = parentFragment as MyCricketFragmentHome
            fragmentHome.hideHeader()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_CREATE_TEAM) {
                // Clearing myTeams reloads at once only if page 0 is showing; otherwise the reload
                // waits until page 0 is next visited.
                if (data?.hasExtra("is_app_update_available")!! && data.getBooleanExtra(
                        "is_app_update_available",
                        false
                    )
                ) {
                    myTeams = null
                    initFragment()
                }
            } else if (requestCode == RQ_SELECT_TOURNAMENT) {
                tournamentId = data!!.getIntExtra("tournament_id", 0)


                // The chosen tournament id is also stored on the host activity's intent.
                activity?.intent?.putExtra("tournament_id", tournamentId)

                startAddTeamsActivity(tournamentId)
            }
        }
    }


    fun pauseVideo() {
        if (myTeams != null) {
            if (myTeams != null) {
                myTeams?.pauseVideo()
            }
        }
        if (opponentTeams != null) {
            if (opponentTeams != null) {
                opponentTeams?.pauseVideo()
            }
        }

        if (followingTeams != null) {
            if (followingTeams != null) {
                followingTeams?.pauseVideo()
            }
        }

    }

    fun setCurrentPosition(position: Int) {
        // Does nothing when no view exists.
        if (binding?.leaderPager != null) {
            binding?.leaderPager?.currentItem = position
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and cached page fields are kept, so a later setData takes the delayed reload
        // path rather than rebuilding the pager.
        binding = null
    }

    override fun onStop() {
        // Cancels the request tagged "get-tournaments-by-scorer" whenever the fragment stops.
        ApiCallManager.cancelCall("get-tournaments-by-scorer")
        super.onStop()
    }
}
