/*
 * Hosts a two-page pager, with a news-feed page and a pro-club page, and, when shown inside
 * NewsFeedActivity, an options menu with notification, search and chat entries that carry badge
 * counts. The pager is built lazily by the first setData call; tab selection and reselection then
 * go through initFragment, which caches each child fragment and either loads its data or scrolls
 * it to the top. Badge counts are kept in fields, so counts that arrive before the menu exists are
 * shown again when onPrepareOptionsMenu runs. Guest users get a login warning bar instead of
 * opening notifications or chat. Binding is null outside the view lifecycle, so view access goes
 * through safe calls.
 */
package com.norvirex.norvirex.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.HidingScrollListener
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.databinding.FragmentHomeVideoesBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.newsfeed.NewsFeedFragment
import com.norvirex.norvirex.notification.NotificationActivity
import com.norvirex.norvirex.proclub.ProClubFragmentKt
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class HomeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Assigned by initFragment the first time its page is selected, not when the adapter is
     * filled, so it stays null until then and pauseVideo does nothing before that.
     */
    var newsFeedFragment: NewsFeedFragment? = null
        private set
    var proClubFragmentKt: ProClubFragmentKt? = null
        private set

    /**
     * Action views taken from the options menu; they are looked up again each time
     * onPrepareOptionsMenu runs.
     */
    private var notificaitons: View? = null
    private var chatMessages: View? = null
    private var txtViewCount: TextView? = null
    private var commonPagerAdapter: CommonPagerAdapter? = null
    /**
     * Last known badge counts, kept so they can be applied again to freshly prepared menu views.
     */
    private var notificationCount: Int = 0
    private var chatMessageCount: Int = 0
    private var tvChatCount: TextView? = null
    private var layBall: RelativeLayout? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentHomeVideoesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The options menu is enabled only for this host, so in other activities the badge views
        // stay null and the update methods only store the counts.
        if (activity is NewsFeedActivity)
            setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_news_feed, menu)

        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeVideoesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                onNotificationClick()
                return true
            }
            R.id.action_search -> {
                // Outside NewsFeedActivity the search item is still consumed but does nothing.
                if (activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).openGlobalSearch(
                        requireActivity(),
                        "global",
                        "NEWS_FEED"
                    )
                }
                return true
            }

            R.id.action_chat_msg -> {
                openChatConversations()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViewPager() {
        Logger.d("remote flag --- initViewPager")

        binding?.tabLayout?.tabGravity = TabLayout.GRAVITY_FILL
        binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        binding?.tabLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.transparent
            )
        )
        // The tab count passed here is read before the tabs are linked to the pager.
        commonPagerAdapter = CommonPagerAdapter(
            childFragmentManager,
            binding?.tabLayout?.tabCount ?: 0
        )

        commonPagerAdapter?.addFragment(
            NewsFeedFragment(),
            getString(R.string.for_you)
        )

        commonPagerAdapter?.addFragment(
            ProClubFragmentKt(),
            Utils.getProTagSpannedText(activity, getString(R.string.pro_club))
        )


        // The limit equals the page count, two here, so both child fragments stay alive while the
        // user swipes between them.
        binding?.viewPager?.setOffscreenPageLimit(commonPagerAdapter?.count ?: 0)
        binding?.viewPager?.adapter = commonPagerAdapter

        // Tabs are linked to the pager after a short delay
        Handler().postDelayed({
            // The Handler uses the calling thread's looper; if the view is destroyed within the
            // 700 ms, binding is null and every call below is skipped.
            binding?.tabLayout?.addOnTabSelectedListener(this)

            binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
            // Keeps the selected tab in step when the user swipes the pager.
            binding?.viewPager?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(
                    binding?.tabLayout
                )
            )

        }, 700)

    }


    /**
     * Stores the count even when no badge view exists yet and posts the view change to the UI
     * thread; for example 0 hides the badge and 3 shows "3".
     */
    fun updateChatCount(chatCount: Int) {
        chatMessageCount = chatCount
        if (tvChatCount != null) {
            activity?.runOnUiThread {
                if (chatCount == 0) {
                    tvChatCount?.gone()
                } else {
                    tvChatCount?.visible()
                    tvChatCount?.text = chatCount.toString()
                }
            }
        }

    }

    private fun onNotificationClick() {
        if (NorviRex.getApp().isGuestUser) {
            val message = getString(R.string.please_login_msg)
            showBottomWarningBar(activity, message)
            return
        }
        startActivity(Intent(activity, NotificationActivity::class.java))
        Utils.activityChangeAnimationBottom(activity, true)
        // Clears the badge once the notification screen has been opened.
        updateNotificationCount(0)

    }

    /**
     * Runs again after each invalidateOptionsMenu, such as the one at the end of initFragment,
     * finds the action views again and replays the stored counts. Click listeners go on the action
     * views themselves, pointing at the same handlers that onOptionsItemSelected uses.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        notificaitons = menu.findItem(R.id.action_notification).actionView
        chatMessages = menu.findItem(R.id.action_chat_msg).actionView
        txtViewCount = notificaitons?.findViewById(R.id.txtCount)
        tvChatCount = chatMessages?.findViewById(R.id.tvChatCount)
        layBall = notificaitons?.findViewById(R.id.layBall)
        setNotificationView()
        setChatMessageView()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {

        Logger.d("remote flag fragment---  onTabSelected")
        // Moves the pager to the tab's page before loading that page's fragment.
        binding?.viewPager?.currentItem = tab.position
        initFragment(tab.position, false)

    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    /**
     * Passing true lets initFragment scroll an already loaded page to the top instead of leaving
     * it as is.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        initFragment(tab.position, true)
    }

    /**
     * Connects hide and show scroll events to hideViews and showViews.
     */
    private val hidingScrollListener: HidingScrollListener = object : HidingScrollListener() {
        override fun onHide() {
            hideViews()
        }

        override fun onShow() {
            showViews()
        }
    }

    /**
     * Builds a 400 ms animation whose margin shrinks from the full value to zero on all four sides
     * as f goes from 0 to 1; if convertDp2Pixels returns 24, then at f = 0.25 the factor v is 0.75
     * and each margin is 18.
     */
    fun hideViews() {

        val margin = Utils.convertDp2Pixels(activity, 8)

        object : Animation() {
            override fun applyTransformation(f: Float, t: Transformation) {

                val v = 1.0 - f
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    (margin * v).toInt(),
                    (margin * v).toInt(),
                    (margin * v).toInt(),
                    (margin * v).toInt()
                )

            }
        }.duration = 400

    }

    /**
     * The reverse of hideViews: left, top and right margins grow from zero with f while the bottom
     * stays 0; with a margin of 24, f = 0.5 gives 12, 12, 12, 0.
     */
    fun showViews() {
        val margin = Utils.convertDp2Pixels(activity, 8)


        object : Animation() {
            override fun applyTransformation(f: Float, t: Transformation) {
                val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(
                    (margin * f).toInt(),
                    (margin * f).toInt(),
                    (margin * f).toInt(),
                    0
                )
            }
        }.duration = 400
    }

    fun updateNotificationCount(notificationCount: Int) {
        this.notificationCount = notificationCount
        // requireActivity throws when the fragment is not attached, so isAdded is checked before
        // it is called.
        if (txtViewCount != null && isAdded) {
            requireActivity().runOnUiThread(Runnable {
                try {
                    if (notificationCount == 0) {
                        txtViewCount?.gone()
                    } else {
                        txtViewCount?.visible()
                        txtViewCount?.text = notificationCount.toString()
                        // A non-zero count also plays the shake animation on layBall; any
                        // exception inside the UI block is printed and dropped.
                        var animation: android.view.animation.Animation =
                            AnimationUtils.loadAnimation(activity, R.anim.shake_view)
                        layBall?.startAnimation(animation)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })

        }

    }

    private fun openChatConversations() {

        if (NorviRex.getApp().isGuestUser) {
            val message = getString(R.string.please_login_msg)
            showBottomWarningBar(activity, message)
            return
        }

        // An exception thrown while logging the analytics event is caught, so the chat screen
        // still opens.
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "chat_button_click",
                    "userid",
                    "" + (NorviRex.getApp().currentUser.userId)
                )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The chat badge is cleared before the screen starts.
        updateChatCount(0)
        startActivity(Intent(activity, ChatUserModulesActivity::class.java))

    }

    private fun setChatMessageView() {
        updateChatCount(chatMessageCount)
        chatMessages?.setOnClickListener {
            openChatConversations()
        }

    }

    private fun setNotificationView() {
        updateNotificationCount(notificationCount)
        notificaitons?.setOnClickListener {
            onNotificationClick()
        }

    }

    /**
     * Has no effect until setData has built the adapter.
     */
    fun setCurrentPosition(position: Int) {
        if (commonPagerAdapter != null) {
            binding?.viewPager?.currentItem = position
        }
    }

    /**
     * The flag is only logged; only the first call builds the pager, and later calls do nothing.
     */
    fun setData(isComeFromOtherActivity: Boolean) {
        Logger.d("remote flag   setData  isSamePos $isComeFromOtherActivity")

        if (commonPagerAdapter == null) {
            initViewPager()
        }


    }

    fun getViewPager2(): ViewPager? {
        return binding?.viewPager
    }

    /**
     * Gets the child fragment at the position and acts only if it exists and is attached to an
     * activity. The first instance of each type is cached. A cached fragment that is added but has
     * no baseResponse yet loads its data; one that already has data scrolls to the top only when
     * the same tab was reselected.
     */
    fun initFragment(position: Int, isSamePos: Boolean) {

        Logger.d("remote flag --- initFragment position $position  isSamePos $isSamePos")

        val fragment: Fragment? = commonPagerAdapter?.getFragment(position)

        fragment.let {

            if (fragment != null && fragment.activity != null) {
                if (fragment is NewsFeedFragment) {
                    if (newsFeedFragment == null) {
                        newsFeedFragment = fragment
                    }
                    if ((newsFeedFragment?.isAdded == true && newsFeedFragment?.baseResponse == null) || newsFeedFragment == null
                    ) {
                        newsFeedFragment?.setData()
                        Logger.d("remote flag --- 1  setData")
                    } else if (newsFeedFragment?.isAdded == true && isSamePos) {
                        newsFeedFragment?.scrollToTop()
                        Logger.d("remote flag --- 2 scrollToTop")
                    }

                } else if (fragment is ProClubFragmentKt) {
                    if (proClubFragmentKt == null) {
                        proClubFragmentKt = fragment
                        // On first caching, the pro-club tab title is set again to the spanned
                        // pro-tag text.
                        binding?.tabLayout?.getTabAt(position)?.text =
                            Utils.getProTagSpannedText(activity, getString(R.string.pro_club))

                    }

                    if ((proClubFragmentKt?.isAdded == true && proClubFragmentKt?.baseResponse == null) || proClubFragmentKt == null
                    ) {
                        proClubFragmentKt?.setData()

                    } else if (proClubFragmentKt?.isAdded == true && isSamePos) {
                        proClubFragmentKt?.scrollToTop()
                    }
                }
            }
        }


        // Runs even when no fragment was found, which rebuilds the menu and makes
        // onPrepareOptionsMenu reapply the badge counts.
        activity?.invalidateOptionsMenu()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The no-internet layout starts hidden whenever the view is created.
        binding?.layoutNoInternet?.root?.gone()

        bindWidgetEventHandler()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun bindWidgetEventHandler() {
    }


    companion object {
        const val RC_FILTER = 501

    }

    /**
     * Pauses the news feed's video and records its time event; does nothing if the news-feed page
     * was never selected.
     */
    fun pauseVideo() {
        newsFeedFragment?.let { it.mVideoView?.pause(); it.addTimeEvent() }

    }


}
