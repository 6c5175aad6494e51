/*
 * Loads insight help videos from the API, sorts them into five lists by category, and shows them
 * in a five-tab pager with one InsightsHelpVideosFragmentKt per tab. onCreate builds the toolbar,
 * tabs and pager through initControl before any request, so the fragments already exist when the
 * response arrives. getInsightsVideos parses the response into the five lists and pushes the first
 * list to tab 0. After that, onTabSelected pushes the matching list whenever a tab is chosen. Tab
 * positions 0 to 4 must stay in the same order as the fragments added in initControl and the cases
 * in setData.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreBoardBinding
import com.norvirex.norvirex.model.YoutubeVideoModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

class InsightsHelpVideosActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityScoreBoardBinding
    internal var dialog: Dialog? = null
    /**
     * Per-category results, filled only by getInsightsVideos, which appends to them. The index of
     * each list's tab is fixed by setData.
     */
    internal var playerInsightsVideos = ArrayList<YoutubeVideoModel?>()
    internal var preMatchInsightsVideos = ArrayList<YoutubeVideoModel?>()
    internal var postMatchInsightsVideos = ArrayList<YoutubeVideoModel?>()
    internal var tournamentInsightsVideos = ArrayList<YoutubeVideoModel?>()
    internal var groundInsightsVideos = ArrayList<YoutubeVideoModel?>()
    /**
     * Set once in initControl and null only before that, which is why setData checks it.
     */
    var adapter: CommonPagerAdapter?=null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScoreBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initControl()
        // With no network the retry view is shown and given getInsightsVideos as its callback, so
        // the request is made later instead of now.
        if (!Utils.isNetworkAvailable(this@InsightsHelpVideosActivityKt)) {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet, R.id.swipeLayout
            ) { getInsightsVideos() }
        } else {
            getInsightsVideos()
        }
    }

    fun initControl() {
        setSupportActionBar(binding.toolbar)
        // The non-null assertion relies on setSupportActionBar having just installed the toolbar
        // as the action bar.
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_cricinsights_help_videos)
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
        binding.tabLayout.tabGravity =
            TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        // Keeps the tab indicator in step with swipes on the pager. Tab clicks go the other way,
        // through onTabSelected.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.visibility = View.VISIBLE

        // view pager adapter
        adapter = CommonPagerAdapter(supportFragmentManager, 5)
        // Fragments are added in the order 0 player, 1 pre-match, 2 post-match, 3 tournament, 4
        // ground, and setData relies on this order to pick the list for each position.
        adapter?.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_player_insights))
        adapter?.addFragment(
            InsightsHelpVideosFragmentKt(),
            getString(R.string.tab_pre_match_insights)
        )
        adapter?.addFragment(
            InsightsHelpVideosFragmentKt(),
            getString(R.string.tab_past_match_insights)
        )
        adapter?.addFragment(
            InsightsHelpVideosFragmentKt(),
            getString(R.string.tab_tournament_insights)
        )
        adapter?.addFragment(InsightsHelpVideosFragmentKt(), getString(R.string.tab_ground_insights))

        // The tab layout is linked before the pager gets its adapter. It listens for the pager's
        // adapter change and builds its tabs when the adapter is assigned.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        // Keeps all pages loaded on either side of the current one, so swiping between the five
        // tabs does not tear down a fragment's view.
        binding.viewPager.offscreenPageLimit = adapter!!.count
    }

    fun getInsightsVideos() {
        // Sends the device id and the stored access token. The result is handled in the callback
        // below.
        ApiCallManager.enqueue(
            "get-notifications-settings",
            NorviRex.apiClient.getInsightsVideos(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress bar is hidden on both the error path and the success path.
                    binding.progressBar.visibility = View.GONE

                    // On error the message is shown in a bottom bar and parsing is skipped, so the
                    // five lists keep whatever they held.
                    if (error != null) {
                        showBottomErrorBar(
                            this@InsightsHelpVideosActivityKt, error.message
                        )
                        Logger.d("err $error")
                        Utils.hideProgress(dialog)
                        return
                    }

                    val respObj = baseResponse!!.jsonObject
                    Logger.d("getAllRounds $respObj")

                    try {
                        val gson = Gson()

                        // optJSONArray gives null for a missing key or a non-array value, so
                        // absent or empty categories leave their list untouched. For example, a
                        // response with three PLAYER_INSIGHTS objects and no GROUND_INSIGHTS key
                        // adds three models to playerInsightsVideos and none to
                        // groundInsightsVideos.
                        val playerInsightsResult = respObj.optJSONArray("PLAYER_INSIGHTS")
                        if (playerInsightsResult != null && playerInsightsResult.length() > 0) {
                            for (i in 0 until playerInsightsResult.length()) {
                                // Each element is turned back into a JSON string and mapped by
                                // Gson onto YoutubeVideoModel. getJSONObject throws JSONException
                                // if an element is not an object.
                                playerInsightsVideos.add(
                                    gson.fromJson(
                                        playerInsightsResult.getJSONObject(i).toString(),
                                        YoutubeVideoModel::class.java
                                    )
                                )
                            }
                        }
                        // The same parsing repeats for each of the other four keys, each feeding
                        // its own list.
                        val preMatchInsightsResult = respObj.optJSONArray("PRE_MATCH_INSIGHTS")
                        if (preMatchInsightsResult != null && preMatchInsightsResult.length() > 0) {
                            for (i in 0 until preMatchInsightsResult.length()) {
                                preMatchInsightsVideos.add(
                                    gson.fromJson(
                                        preMatchInsightsResult.getJSONObject(i).toString(),
                                        YoutubeVideoModel::class.java
                                    )
                                )
                            }
                        }
                        val postMatchInsightsResult =
                            respObj.optJSONArray("POST_MATCH_INSIGHTS")
                        if (postMatchInsightsResult != null && postMatchInsightsResult.length() > 0) {
                            for (i in 0 until postMatchInsightsResult.length()) {
                                postMatchInsightsVideos.add(
                                    gson.fromJson(
                                        postMatchInsightsResult.getJSONObject(i).toString(),
                                        YoutubeVideoModel::class.java
                                    )
                                )
                            }
                        }
                        val tournamentInsightsResult =
                            respObj.optJSONArray("TOURNAMENT_INSIGHTS")
                        if (tournamentInsightsResult != null && tournamentInsightsResult.length() > 0) {
                            for (i in 0 until tournamentInsightsResult.length()) {
                                tournamentInsightsVideos.add(
                                    gson.fromJson(
                                        tournamentInsightsResult.getJSONObject(i).toString(),
                                        YoutubeVideoModel::class.java
                                    )
                                )
                            }
                        }
                        val groundInsightsResult = respObj.optJSONArray("GROUND_INSIGHTS")
                        if (groundInsightsResult != null && groundInsightsResult.length() > 0) {
                            for (i in 0 until groundInsightsResult.length()) {
                                groundInsightsVideos.add(
                                    gson.fromJson(
                                        groundInsightsResult.getJSONObject(i).toString(),
                                        YoutubeVideoModel::class.java
                                    )
                                )
                            }
                        }
                        // Only tab 0 is filled here, since it is the tab shown first. The other
                        // tabs get their lists when they are selected, through onTabSelected.
                        setData(0)
                    } catch (e: JSONException) {
                        // A JSONException stops the rest of the parsing and skips setData(0).
                        // Lists parsed before the bad element keep their entries, and later ones
                        // stay as they were.
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes the activity through Utils, and the call still falls through
            // to super for its return value.
            android.R.id.home -> Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Moves the pager to the chosen tab, then hands that tab's fragment its list.
        binding.viewPager.currentItem = tab!!.position
        setData(tab.position)
    }

    /**
     * Looks up the fragment at position and passes it the list with the same index. A position
     * outside 0 to 4, or a null fragment, does nothing. For example, position 3 gives
     * tournamentInsightsVideos to the fourth fragment. The cast holds because every page added in
     * initControl is an InsightsHelpVideosFragmentKt.
     */
    private fun setData(position: Int) {

        if (adapter != null) {
            if (adapter!!.getFragment(position) != null) {
                val commentary = adapter!!.getFragment(position) as InsightsHelpVideosFragmentKt
                when (position) {
                    0 -> commentary.setData(playerInsightsVideos)
                    1 -> commentary.setData(preMatchInsightsVideos)
                    2 -> commentary.setData(postMatchInsightsVideos)
                    3 -> commentary.setData(tournamentInsightsVideos)
                    4 -> commentary.setData(groundInsightsVideos)
                }
            }
        }

    }

    /**
     * Nothing to do when a tab loses or regains selection, since only onTabSelected loads data.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
