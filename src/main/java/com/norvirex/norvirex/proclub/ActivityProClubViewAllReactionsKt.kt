/*
 * Shows who reacted to a pro club post or comment, with an "all" tab followed by one tab per
 * reaction type. getStartIntent puts the post id and a post model or comment into extras, and
 * onCreate reads them through initControls. initControls builds the pager with setupViewPager only
 * when a post or comment arrived. Each page is a ReactionsFragmentKt, built with the source
 * constant and a type filter, and it gets the post id through setData: after a delay for page 0,
 * then on every tab selection. Selecting a tab also recolors its custom label.
 */
package com.norvirex.norvirex.proclub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.newsfeed.ReactionsFragmentKt
import com.norvirex.norvirex.proclub.model.ProClubComment
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class ActivityProClubViewAllReactionsKt : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    TabLayout.OnTabSelectedListener {
    /**
     * Null until setupViewPager runs; the tab listener is registered in that same method, so the
     * adapter!! calls in onTabSelected always find it set.
     */
    private var adapter: CommonPagerAdapter? = null

    private var postId: String? = null

    private lateinit var binding: ActivityNotificationBinding
    private var proClubPostModel: ProClubPostModel? = null
    private var proClubComment: ProClubComment? = null
    private var playerArrayList = ArrayList<Any?>()

    private fun initControls() {
        binding.progressBar.visibility = View.GONE

        binding.recycleNotification.layoutManager = GridLayoutManager(this, 3)
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)

        // Each extra is read only if present, because getStartIntent skips null arguments; a
        // missing extra leaves its field null.
        if (intent.hasExtra("pro_club_post_data")) {
            proClubPostModel = intent.extras?.get("pro_club_post_data") as ProClubPostModel?
        }

        if (intent.hasExtra("pro_club_post_comment_data")) {
            proClubComment = intent.extras?.get("pro_club_post_comment_data") as ProClubComment?
        }

        if (intent.hasExtra("pro_club_post_id")) {
            postId = intent.extras?.getString("pro_club_post_id")
        }

        // If both a post and a comment are passed, the post wins, because setupViewPager checks
        // the post first as well.
        if (proClubPostModel != null) {
            setupViewPager()
        } else if (proClubComment != null) {
            setupViewPager()
        }
    }

    /**
     * Set up tab layout [viewpager] and fragment instance in viewpager using custom adapter
     */
    private fun setupViewPager() {
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.visibility = View.VISIBLE
        // Pages are added in order: index 0 is always the "all" page and index k+1 holds
        // reactions[k].
        adapter = CommonPagerAdapter(supportFragmentManager, 7)

        if (proClubPostModel != null) {
            adapter!!.addFragment(
                ReactionsFragmentKt.newInstance(
                    AppConstants.PRO_CLUB_POST,
                    "all",
                    postId
                ), getString(R.string.title_all, proClubPostModel?.totalReaction.toString())
            )

            // With no reactions, only the "all" page exists.
            if (!proClubPostModel?.reactions.isNullOrEmpty()) {
                for (i in proClubPostModel?.reactions!!.indices) {
                    adapter?.addFragment(
                        ReactionsFragmentKt.newInstance(
                            AppConstants.PRO_CLUB_POST,
                            proClubPostModel?.reactions?.get(i)?.type,
                            postId
                        ), "${proClubPostModel?.reactions?.get(i)?.value}"
                    )
                }
            }
        } else if (proClubComment != null) {
            // Same layout as the post branch, but fragments get the comment constant, so they load
            // comment reactions for the same postId.
            adapter!!.addFragment(
                ReactionsFragmentKt.newInstance(
                    AppConstants.PRO_CLUB_POST_COMMENT,
                    "all",
                    postId
                ), getString(R.string.title_all, proClubComment?.totalReaction.toString())
            )

            if (!proClubComment?.reactions.isNullOrEmpty()) {
                for (i in proClubComment?.reactions!!.indices) {
                    adapter?.addFragment(
                        ReactionsFragmentKt.newInstance(
                            AppConstants.PRO_CLUB_POST_COMMENT,
                            proClubComment?.reactions?.get(i)?.type,
                            postId
                        ), "${proClubComment?.reactions?.get(i)?.value}"
                    )
                }
            }
        }

        binding.pager.visibility = View.VISIBLE
        // The swipe layout is hidden once the pager shows, so onRefresh is reachable only before
        // this point.
        binding.swipeLayout.visibility = View.GONE

        // setupWithViewPager comes before the adapter is set, so the custom views below are
        // applied only after the adapter has created the tabs.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.pager.adapter = adapter
        // Starts at 1 to skip the "all" tab, and reads reactions[i - 1]; for example, with
        // reactions like and love, tab 1 gets like and tab 2 gets love.
        for (i in 1..binding.tabLayout.tabCount) {
            if (proClubPostModel != null) {
                binding.tabLayout.getTabAt(i)?.customView = adapter?.getReactionTabView(
                    i, this,
                    getReactionSmallResource(
                        proClubPostModel?.reactions?.get(i - 1)?.type.toString()
                    )
                )
            } else if (proClubComment != null) {
                binding.tabLayout.getTabAt(i)?.customView = adapter?.getReactionTabView(
                    i, this,
                    getReactionSmallResource(
                        proClubComment?.reactions?.get(i - 1)?.type.toString()
                    )
                )
            }
        }
        // Keeps every page alive, so getFragment can return an attached fragment for any tab
        // position.
        binding.pager.offscreenPageLimit = adapter!!.count

        //set initial tab view
        Handler().postDelayed({
            postId?.let { (adapter!!.getFragment(0) as ReactionsFragmentKt?)!!.setData(it) }   // pass data to [ReactionsFragmentKt] fragment
        }, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts hidden; it is shown only on the offline path below.
        binding.layoutNoInternet.root.visibility = View.GONE
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            // When offline, initControls is deferred into the callback passed to
            // loadNoInternetConnectionView and is not called directly.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout) {
                initControls()
            }
        } else {
            initControls()
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        title = getString(R.string.title_reactions)
    }

    companion object {

        /**
         * Any argument may be null and is then left out of the intent; pass a post model or a
         * comment so that the screen builds its tabs.
         */
        fun getStartIntent(context: Context, postId: String?, proClubPostModel: ProClubPostModel?, proClubComment: ProClubComment?): Intent {
            val intent = Intent(context, ActivityProClubViewAllReactionsKt::class.java)
            if (postId != null) {
                intent.putExtra("pro_club_post_id", postId)
            }

            if (proClubPostModel != null) {
                intent.putExtra("pro_club_post_data", proClubPostModel)
            }

            if (proClubComment != null) {
                intent.putExtra("pro_club_post_comment_data", proClubComment)
            }
            return intent
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Finishes with the helper's bottom animation, then still hands the item to the
            // superclass.
            Utils.finishActivityBottom(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Only stops the spinner; nothing is reloaded.
        binding.swipeLayout.isRefreshing = false
    }

    override fun onStop() {
        super.onStop()
        // Cancels any request tagged with this name when the screen is no longer visible.
        ApiCallManager.cancelCall("get-news-feed-like-user")
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Moves the pager to the chosen tab and highlights its label; tabs without a custom view (the
     * "all" tab) skip the recolor.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pager.currentItem = tab.position
        val tabView = tab.customView
        if (tabView != null) {
            tabView.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale90
                )
            )
        }


        // The post id is sent again on every selection, so reselecting a page by clicking a
        // different tab and back calls setData again.
        val fragment = adapter!!.getFragment(tab.position)  // get current fragment
        if (fragment != null && fragment is ReactionsFragmentKt) {
            if (postId != null) {
                fragment.setData(postId!!)   // pass data to [ReactionsFragmentKt] fragment
            }
        }
    }

    /**
     * Resets the label to the lighter color; together with onTabSelected, only the current tab
     * shows the dark color.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView = tab.customView
        if (tabView != null) {
            tabView.findViewById<TextView>(R.id.tvTabText).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale40
                )
            )
        }
    }
}
