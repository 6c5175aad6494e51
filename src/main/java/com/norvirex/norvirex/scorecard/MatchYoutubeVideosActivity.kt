/*
 * Shows the streams passed in the launching intent as one or two tabs of video lists. onCreate
 * reads the stream list and the match, tournament and live extras, then splits the streams by
 * isOfficial into an official list and an unofficial list. Each non-empty list goes to its own
 * MatchYoutubeVideosFragment in a bundle under "extra_video_ids", and those pages feed the pager
 * and tab strip. A no-internet layout is loaded when the network check fails. Both back and the
 * toolbar home button close the screen through Utils.finishActivitySlide.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityNewsListingBinding
import com.norvirex.norvirex.model.StreamDetails
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class MatchYoutubeVideosActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var streamDetails: ArrayList<StreamDetails> = ArrayList()
    /**
     * Each stream from streamDetails lands in exactly one of these two lists, chosen in onCreate
     * by isOfficial.
     */
    private var officialStreamDetails: ArrayList<StreamDetails> = ArrayList()
    private var unofficialStreamDetails: ArrayList<StreamDetails> = ArrayList()
    var commonPagerAdapter: CommonPagerAdapter? = null
    private var matchId = 0
    private var tournamentId = 0
    private var isLive = false
    lateinit var binding: ActivityNewsListingBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityNewsListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.elevation = 0.0f
        title = getString(R.string.title_match_video_streams)
        binding.layoutNoInternet!!.root.visibility = View.GONE


        // When extras are absent the if yields null and the trailing !! throws a
        // NullPointerException. A missing key makes getParcelableArrayList return null, which also
        // throws, so the launching intent must carry this list.
        streamDetails = if (intent.extras != null) {
            intent.extras!!.getParcelableArrayList("extra_video_ids")
        } else {
            null
        }!!

        // getInt returns 0 for a missing key, so here only a missing extras bundle fails.
        matchId = if (intent.extras != null) {
            intent.extras!!.getInt("match_id")
        } else {
            null
        }!!

        tournamentId = if (intent.extras != null) {
            intent.extras!!.getInt("tournament_id")
        } else {
            null
        }!!

        // Extras are not null-checked here, but the steps above have already required them.
        isLive = intent.extras!!.getBoolean("extra_is_live")
        for (i in 0 until streamDetails.size) {
            // Only a value of exactly 1 counts as official; any other value, such as 0 or 2, goes
            // to the unofficial list.
            if (streamDetails[i].isOfficial == 1) {
                officialStreamDetails.add(streamDetails[i])
            } else {
                unofficialStreamDetails.add(streamDetails[i])
            }
        }
        // When both lists have streams there are two tabs, with official first. When one list is
        // empty, only the other gets a page. When there are no streams at all, the adapter stays
        // null and the pager gets no adapter.
        if (unofficialStreamDetails.size > 0 && officialStreamDetails.size > 0) {
            commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, 2)
            var bundle = Bundle()
            bundle.putParcelableArrayList("extra_video_ids", officialStreamDetails)
            commonPagerAdapter?.addFragmentWithBundle(MatchYoutubeVideosFragment(),
                bundle,
                getString(R.string.official))
            // Each page gets its own Bundle, holding its own list under the same key.
            bundle = Bundle()
            bundle.putParcelableArrayList("extra_video_ids", unofficialStreamDetails)
            commonPagerAdapter?.addFragmentWithBundle(MatchYoutubeVideosFragment(),
                bundle,
                getString(R.string.unofficial))
        } else if (officialStreamDetails.size > 0) {
            commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, 1)
            var bundle = Bundle()
            bundle.putParcelableArrayList("extra_video_ids", officialStreamDetails)
            commonPagerAdapter?.addFragmentWithBundle(MatchYoutubeVideosFragment(),
                bundle,
                getString(R.string.official))
        } else if (unofficialStreamDetails.size > 0) {
            commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, 1)
            var bundle = Bundle()
            bundle.putParcelableArrayList("extra_video_ids", unofficialStreamDetails)
            commonPagerAdapter?.addFragmentWithBundle(MatchYoutubeVideosFragment(),
                bundle,
                getString(R.string.unofficial))
        }
        // The strip is hidden only when there is exactly one page. With two pages, or with a null
        // adapter because there were no streams, it stays visible.
        binding.tabLayoutTournament.visibility =
            if (commonPagerAdapter != null && (commonPagerAdapter!!.count == 1)) View.GONE else View.VISIBLE
        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_FIXED
        binding.tabLayoutTournament.setupWithViewPager(binding.pagerNews)
        // This keeps every page alive off screen, for example 2 for two tabs. A null adapter gives
        // 0, which ViewPager raises to its minimum of 1.
        binding.pagerNews.offscreenPageLimit = commonPagerAdapter?.count ?: 0
        binding.pagerNews.adapter = commonPagerAdapter

        // The network check runs once, after the pages are already set up, whatever its result.
        if (!Utils.isNetworkAvailable(this@MatchYoutubeVideosActivity)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
        }
        // When the network is now available, Retry shows mainLayoutForTab again and hides the
        // no-internet layout; otherwise the tap does nothing. The pages are not rebuilt.
        binding.layoutNoInternet.btnRetry.setOnClickListener {
            if (Utils.isNetworkAvailable(this@MatchYoutubeVideosActivity)) {
                binding.mainLayoutForTab.visibility = View.VISIBLE
                binding.layoutNoInternet.root.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Back closes the screen through the slide helper instead of the default super call.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this@MatchYoutubeVideosActivity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home closes the screen. The call still falls through to super, and super's result is
            // returned.
            android.R.id.home -> Utils.finishActivitySlide(this@MatchYoutubeVideosActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        mSwipeRefreshLayout!!.isRefreshing = false
    }
}
