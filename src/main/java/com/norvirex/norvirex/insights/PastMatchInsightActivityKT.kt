/*
 * Shows the insights for a past match as three tabs (batting, bowling and fielding), each backed
 * by a fragment in a pager. onCreate sets up the layout and toolbar, then initPageControls reads
 * the intent extras (match id, sample flag, source tag and the tab to open) and links the tab
 * strip and the pager so that each one drives the other. On every tab change, the timer of the
 * fragment being left is reset and the timer of the new one is started. The bowling and fielding
 * fragments load their data the first time their tab is chosen. onResume and onStop pair the
 * timers with the screen's visibility.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityNewsListingBinding
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class PastMatchInsightActivityKT : BaseActivity(), TabLayout.OnTabSelectedListener {
    var adapter: CommonPagerAdapter? = null
    lateinit var binding: ActivityNewsListingBinding
    /**
     * Cached once its tab is first selected, and a non-null value stops the data load from
     * repeating; fieldingFragment works the same way for tab 2.
     */
    var bowlingFragment: MatchBowlingInsightFragment? = null
    var fieldingFragment: MatchFieldingInsightFragment? = null
    var isSample = false
    var position = 0
    /**
     * Tab whose fragment timer is running. It starts at 0 to match the batting tab, which is shown
     * before any selection happens.
     */
    var previousPosition = 0
    /**
     * The setter copies every value into the activity title.
     */
    var titleText = ""
        set(value) {
            field = value
            title = value
        }
    var matchId: Int? = 0
    var tagForEvent: String? = ""
    /**
     * Overwritten in initPageControls: false for guest users and for users whose isPro is not 1.
     */
    var isUserPro = true



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setIsAllowToTakeScreenshot(this)
        binding = ActivityNewsListingBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        applyInsetsForContentWithToolbar()
        title = getString(R.string.title_match_insight,"(Past)")

        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        initPageControls()

    }

    private fun initPageControls() {
        matchId = intent.getIntExtra("match_id", 0)
        isUserPro = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1

        binding.layoutNoInternet.root.visibility = View.GONE

        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.batting)))
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.bowling)))
        binding.tabLayoutTournament.addTab(binding.tabLayoutTournament.newTab().setText(getString(R.string.fielding)))
        binding.tabLayoutTournament.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutTournament.tabMode = TabLayout.MODE_FIXED
        // Fragments are added in tab order, so an adapter index equals a tab position, which
        // getFragment lookups and the casts below rely on.
        adapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutTournament.tabCount)

        adapter?.fragments?.add(MatchBattingInsightFragment())
        adapter?.fragments?.add(MatchBowlingInsightFragment())
        adapter?.fragments?.add(MatchFieldingInsightFragment())

        // Pager swipes select the matching tab, and tab taps move the pager in onTabSelected, so
        // the two stay in sync both ways.
        binding.pagerNews.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutTournament))
        // Equal to the page count (3), so no page is ever beyond the offscreen limit.
        binding.pagerNews.offscreenPageLimit = adapter!!.count
        binding.pagerNews.adapter = adapter
        binding.tabLayoutTournament.addOnTabSelectedListener(this)



        // Sample mode turns on only when the extra is present and true. It then reserves 36dp of
        // bottom padding so the sample note does not cover the tabs.
        if (intent.hasExtra("isSample") && intent.extras!!.getBoolean("isSample",false)) {
            isSample = intent.extras!!.getBoolean("isSample", false)
            invalidateOptionsMenu()
            binding.lnrSampleNote.visibility = View.VISIBLE
            binding.mainLayoutForTab.setPadding(0, 0, 0, Utils.convertDp2Pixels(this, 36))
        } else {
            binding.lnrSampleNote.visibility = View.GONE
            binding.mainLayoutForTab.setPadding(0, 0, 0, 0)
        }

        binding.lnrSampleNote.setOnClickListener {
            finish()
        }

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = intent.extras!!.getString("pro_from_tag")
        }

        // For example, "Fielding" gives 2. Moving the pager off tab 0 selects the tab through the
        // page listener, which runs onTabSelected and starts the lazy load.
        binding.pagerNews.currentItem = checkIfSpecificPosition()
        try {
            // Wrapped in try so that a logging failure cannot stop the screen from opening.
            FirebaseHelper.getInstance(this).logEvent("pro_past_match_insights_activity", "matchId", matchId.toString(), "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Both the home button and back report RESULT_OK before the slide-out finish.
            setResult(RESULT_OK)
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.pagerNews.currentItem = tab!!.position
        // Must run before previousPosition is updated, or it would reset the timer of the tab
        // being entered instead of the one being left.
        resetTimerAndLogEvent()
        previousPosition = tab.position
        if (tab.position == 1 && bowlingFragment == null) {

            if (adapter!!.getFragment(tab.position) != null) {
                // The cast throws if index 1 holds any other fragment type.
                bowlingFragment = adapter!!.getFragment(tab.position) as MatchBowlingInsightFragment
                bowlingFragment?.getBestBowlingInInningData()
            }
        }else if (tab.position == 2 && fieldingFragment == null) {
            if (adapter!!.getFragment(tab.position) != null) {
                fieldingFragment = adapter!!.getFragment(tab.position) as MatchFieldingInsightFragment
                fieldingFragment?.getDroppedCatch()
            }
        }

        try {
            // The tab label is logged in upper case, so "Bowling" is sent as "BOWLING".
            FirebaseHelper.getInstance(this).logEvent("pro_past_match_insights_activity", "tabName", tab.text!!.toString().uppercase(), "matchId", matchId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reads the pager's current item, which was already moved to this tab at the start of the
        // method.
        startTimer()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onBackPressed() {
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Matches the extra without regard to case. A missing extra or an unknown name leaves position
     * unchanged, so 0 is returned unless it was set earlier. A null name matches nothing.
     */
    fun checkIfSpecificPosition(): Int {
        if (intent.hasExtra("extra_selected_tab_name")) {
            val tabName = intent.extras?.getString("extra_selected_tab_name","")

            if (tabName.equals("batting", ignoreCase = true)) {
                position = 0
            } else if (tabName.equals("bowling", ignoreCase = true)) {
                position = 1
            } else if (tabName.equals("fielding", ignoreCase = true)) {
                position = 2
            }
        }
        return position
    }


    fun resetTimerAndLogEvent() {
        try {
            if (previousPosition > -1) {
                // Any fragment that is not one of the three insight types is skipped, and so is a
                // null adapter.
                val fragment = if (adapter != null) adapter!!.getFragment(previousPosition) else null
                if (fragment is MatchBattingInsightFragment) {
                    fragment.resetTimer()
                } else if (fragment is MatchBowlingInsightFragment) {
                    fragment.resetTimer()
                }
                else if (fragment is MatchFieldingInsightFragment) {
                    fragment.resetTimer()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    private fun startTimer() {
        try {
            if (binding.pagerNews.currentItem > -1) {
                val fragment = if (adapter != null) adapter!!.getFragment(binding.pagerNews.currentItem) else null

                if (fragment is MatchBattingInsightFragment) {
                    fragment.startTimer()
                } else if (fragment is MatchBowlingInsightFragment) {
                    fragment.startTimer()
                }
                else if (fragment is MatchFieldingInsightFragment) {
                    fragment.startTimer()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun onResume() {
        super.onResume()
        // Timing resumes for the visible tab each time the activity returns to the foreground.
        startTimer()
    }

    override fun onStop() {
        super.onStop()
        // Stops the timer of the tab tracked by previousPosition whenever the screen is no longer
        // visible.
        resetTimerAndLogEvent()
    }

    fun onLockedPrivilegeClick() {
        // Forwards to the shared helper with the past-match-insights nudge source.
        onLockedPrivilegeClick(this,ProPrivilegesSources.PAST_MATCH_INSIGHTS_NUDGE.source)
    }

    /**
     * Passes the model to the bowling fragment at index 1. The call throws if the adapter is still
     * null or that index holds another type.
     */
    fun setMatchScoreData(model: MatchScoreModel?) {
        (adapter!!.getFragment(1) as MatchBowlingInsightFragment).setMatchScore(model)
    }
}
