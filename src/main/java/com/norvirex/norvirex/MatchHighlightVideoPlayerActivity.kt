/*
 * Shows a player's match highlight videos in a tabbed view pager. The batting page is always
 * added; a bowling page is added only when the intent carries a positive match id. onCreate reads
 * the title, match id and player id from the extras, then setUpViewPager builds the adapter and,
 * after a 500 ms delay, opens the requested start page. initFragment gives each page's fragment
 * its ids the first time that page is chosen and keeps a reference to it. The back button uses
 * those references to leave full-screen video before it closes the screen.
 */
package com.norvirex.norvirex

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import com.norvirex.norvirex.databinding.ActivityMatchHighlightVideoPlayerBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class MatchHighlightVideoPlayerActivity : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {
    /**
     * Set only by initFragment once the adapter's page-0 fragment is attached. It stays null until
     * then, and onBackPressed checks for that.
     */
    private var battinFragment: PlayerMatchHighlightVideoFragment? = null
    private var bowlingFragment: PlayerMatchHighlightVideoFragment? = null
    private var matchId = 0
    private var playerId = 0
    private var position = 0
    private var title = ""
    private var adapter: CommonPagerAdapter? = null
    private lateinit var binding: ActivityMatchHighlightVideoPlayerBinding


    /**
     * Looks up the adapter's fragment for the page and gives it its ids only once. If the fragment
     * is not added yet, nothing is cached, so a later call tries again. Position 0 gets batting
     * data and 1 gets bowling data; any other value does nothing.
     */
    private fun initFragment(position: Int) {

        when (position) {
            0 -> if (battinFragment == null) {
                val fragment = adapter!!.getFragment(position) as PlayerMatchHighlightVideoFragment?
                if (fragment != null && fragment.isAdded) {
                    battinFragment = fragment
                    battinFragment?.setBattingData(matchId, playerId)
                }
            }

            1 -> {
                if (bowlingFragment == null) {
                    val fragment =
                        adapter!!.getFragment(position) as PlayerMatchHighlightVideoFragment?
                    if (fragment != null && fragment.isAdded) {
                        bowlingFragment = fragment
                        bowlingFragment?.setBowlingData(matchId, playerId)
                    }
                }
            }
        }

    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressed() {
        // A back press on the visible page first leaves full-screen video and forces portrait, and
        // that uses up the press. The screen closes only when no cached fragment on the current
        // page is in full screen.
        if (binding.pager.currentItem == 0 && battinFragment!= null && battinFragment!!.mVideoView!!.isFullScreen) {
            battinFragment!!.mVideoView!!.stopFullScreen()
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if(binding.pager.currentItem == 1 && bowlingFragment != null && bowlingFragment!!.mVideoView!!.isFullScreen){
            bowlingFragment!!.mVideoView!!.stopFullScreen()
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        else {
            super.onBackPressed()
        }
    }

    /**
     * Called when the activity is first created.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchHighlightVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        title = intent.extras?.getString("activity_title").orEmpty()

        setTitle(title)
        supportActionBar!!.elevation = 0f

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        Logger.d(" chHighlightFreeVideoCount ${NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount}")
        // Missing extras give 0. A match id of 0 later hides the tab row and leaves only the
        // batting page.
        matchId = intent?.extras?.getInt("match_id") ?: 0
        playerId = intent?.extras?.getInt("playerId") ?: 0

        setUpViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up closes the screen, and the item is still passed to the superclass.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Choosing a tab also gives that page's fragment its data the first time it is visited.
        binding.pager.currentItem = tab!!.position
        this@MatchHighlightVideoPlayerActivity.initFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    fun setUpViewPager() {
        adapter =
            CommonPagerAdapter(
                supportFragmentManager,
                binding.tabLayout.tabCount
            )
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter?.addFragment(
            PlayerMatchHighlightVideoFragment(), getString(R.string.batting)
        )
        // For example, match_id 0 gives a single page, so the adapter count is 1.
        if(matchId > 0) {
            adapter?.addFragment(
                PlayerMatchHighlightVideoFragment(), getString(R.string.bowling)
            )
        } else {
            binding.tabLayout.visibility = View.GONE
        }
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Sets the offscreen limit to the page count, so the pager keeps every page's fragment
        // instead of dropping the ones that are off screen.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this@MatchHighlightVideoPlayerActivity)
        binding.tabLayout.setupWithViewPager(binding.pager)

        if (intent.hasExtra("position")) {
            position = intent.extras?.getInt("position") ?: 0
        }
        // initFragment only binds a fragment that is already added, so calling it straight after
        // the adapter is set could find none. The 500 ms delay runs it later instead.
        Handler().postDelayed(
            {
                invalidateOptionsMenu()
                // A start position outside the page count falls back to 0. For example, position 1
                // with a count of 1 opens the batting page.
                val i =
                    if (position < adapter?.count ?: 0) position else 0
                this@MatchHighlightVideoPlayerActivity.initFragment(i)
                binding.pager.currentItem = if (position < adapter?.count ?: 0) position else 0
            }, 500
        )
    }
}
