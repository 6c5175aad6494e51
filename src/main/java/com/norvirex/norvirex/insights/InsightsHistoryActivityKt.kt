/*
 * Shows the user's previously viewed insights as tabbed pages of players, teams, matches and
 * tournaments in a ViewPager. onCreate either builds the pages at once or, with no network, shows
 * a no-connection view whose retry callback builds them. initPageControls chooses the page set
 * from the trial extra and the user's pro flag, links the pager to the tab layout, and loads the
 * first page after a delay. Each later tab selection calls initFragment. initFragment loads a
 * page's data only the first time and remembers that fragment in a field, so later selections skip
 * the load.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.model.ProPopUps
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class InsightsHistoryActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityTeamSelectionBinding
    /**
     * A non-null value in these fragment fields means that page's data was already requested, so
     * initFragment will not load it again.
     */
    var teamViewed: PlayerViewedFragmentKt? = null
    var playerViewed: PlayerViewedFragmentKt? = null
    var tournamentViewed: TournamentInsightsViewedFragmentKt? = null
    var matchesViewed: MatchesInsightsViewedFragment? = null
    /**
     * Set in initPageControls. It makes initFragment call setTrialData instead of the normal
     * loaders, and it decides whether the congrats popup can appear.
     */
    var isTrial = false
    lateinit var adapter: CommonPagerAdapter
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.profile_explored_past)
        supportActionBar!!.elevation = 0f

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        if (!Utils.isNetworkAvailable(this)) {
            // Collapses the app bar while the no-connection view is shown. The retry callback
            // expands it again and then builds the pages.
            binding.appBarLayout.setExpanded(false)
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) {
                binding.appBarLayout.setExpanded(true)
                initPageControls()
            }

        } else {
            binding.layoutNoInternet.root.visibility = View.GONE
            initPageControls()
        }


    }

    fun initPageControls() {
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // Reads the tab count before any fragment is added and passes it to the adapter unchanged.
        val tabCount: Int = binding.tabLayout.getTabCount()

        adapter = CommonPagerAdapter(supportFragmentManager, tabCount)
        val user = NorviRex.getApp().currentUser
        // Trial mode needs the extra to be both present and true. If the extra is missing or
        // false, the normal branch runs.
        if (intent.hasExtra("extra_is_trial") && intent.getBooleanExtra("extra_is_trial", false)) {
            title = getString(R.string.explore_cric_insights)
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            isTrial = true
            binding.tabLayout.visibility = View.VISIBLE
            adapter.addFragment(PlayerViewedFragmentKt(), getString(R.string.fr_association_players))
            adapter.addFragment(PlayerViewedFragmentKt(), getString(R.string.title_teams))
            adapter.addFragment(MatchesInsightsViewedFragment(), getString(R.string.tab_title_matches))
            adapter.addFragment(TournamentInsightsViewedFragmentKt(), getString(R.string.tournament))
        } else {
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
            isTrial = false

            // Only users whose isPro equals 1 get the players and teams pages and a visible tab
            // bar. Other users see only matches and tournaments, so matches is at index 0 instead
            // of 2.
            if (user != null && user.isPro == 1) {
                binding.tabLayout.visibility = View.VISIBLE
                adapter.addFragment(PlayerViewedFragmentKt(), getString(R.string.fr_association_players))
                adapter.addFragment(PlayerViewedFragmentKt(), getString(R.string.title_teams))
            } else
                binding.tabLayout.visibility = View.GONE

            adapter.addFragment(MatchesInsightsViewedFragment(), getString(R.string.tab_title_matches))
            adapter.addFragment(TournamentInsightsViewedFragmentKt(), getString(R.string.tournament))
        }
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // Sets the offscreen limit to the page count so that no page is dropped while another one
        // is shown.
        binding.pager.offscreenPageLimit = adapter.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)

        // After 500 ms, loads page 0. In trial mode it then shows the popup if popup data was
        // passed. Otherwise, for a pro user arriving with fromMatch true, it jumps to index 2,
        // which is the matches page in the four-page layout.
        Handler().postDelayed({
            initFragment(0)
            if (isTrial) {
                if (intent.hasExtra("extra_popup_data"))
                    showCongratsPopup()
            } else if (binding.tabLayout.visibility == View.VISIBLE && intent.hasExtra(
                    "fromMatch"
                ) && intent.getBooleanExtra(
                    "fromMatch", false
                )
            ) {
                binding.pager.currentItem = 2
            }
        }, 500)

    }


    fun showCongratsPopup() {
        // The result is nullable, so each popup text is read with a safe call and may be passed on
        // as null.
        val proPopUps: ProPopUps? = intent.getParcelableExtra("extra_popup_data")
        val okClick = View.OnClickListener { view ->
            when (view.id) {
                R.id.btnConfirm -> {

                }
            }
        }

        Utils.showConfirmAlertCustom(
            this,
            proPopUps?.title,
            proPopUps?.description,
            proPopUps?.positiveButton,
            proPopUps?.negativeButton,
            false, okClick,
            true
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up navigation closes the activity, and the item is still passed to the superclass
            // afterwards.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Moves the pager to the tapped tab, then loads that page if it has not been loaded yet.
        binding.pager.currentItem = tab.position

        val tabIndex = tab.position
        initFragment(tabIndex)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

    /**
     * Chooses the branch by the fragment's type, not by the index, because the same index holds
     * different pages in the pro and non-pro layouts. For PlayerViewedFragmentKt the index
     * separates players (0) from teams (1), and "PLAYER" is lowercased to "player". For example, a
     * non-pro user's index 0 is MatchesInsightsViewedFragment, so getMyMatches runs with null
     * arguments.
     */
    fun initFragment(index: Int) {
        val fragment: Fragment? = adapter.getFragment(index)
        if (fragment is PlayerViewedFragmentKt) {
            when (index) {
                0 -> {
                    if (playerViewed == null) {
                        playerViewed = adapter.getFragment(index) as PlayerViewedFragmentKt?
                        if (playerViewed != null) {
                            if (isTrial)
                                playerViewed!!.setTrialData("PLAYER".lowercase(), true)
                            else
                                playerViewed!!.setFilterType("PLAYER".lowercase(), true)
                        }
                    }
                }

                1 -> {
                    if (teamViewed == null) {
                        teamViewed = adapter.getFragment(index) as PlayerViewedFragmentKt?
                        if (teamViewed != null) {
                            if (isTrial)
                                teamViewed!!.setTrialData("TEAM".lowercase(), false)
                            else
                                teamViewed!!.setFilterType("TEAM".lowercase(), false)
                        }
                    }
                }
            }
        } else if (fragment is MatchesInsightsViewedFragment) {
            if (matchesViewed == null) {
                matchesViewed = adapter.getFragment(index) as MatchesInsightsViewedFragment?
                if (matchesViewed != null) {
                    if (isTrial) {
                        matchesViewed!!.setTrialData(null, null, false)
                    } else
                        matchesViewed!!.getMyMatches(null, null, false)
                }
            }
        } else if (fragment is TournamentInsightsViewedFragmentKt) {
            if (tournamentViewed == null) {
                tournamentViewed = adapter.getFragment(index) as TournamentInsightsViewedFragmentKt?
                if (tournamentViewed != null) {
                    if (isTrial)
                        tournamentViewed!!.setTrialData(null, null, false)
                    else
                        tournamentViewed!!.getTournamentInsightsHistory(null, null, false)
                }
            }
        }

    }

    /**
     * Every title assignment goes through this method, including the ones in onCreate and
     * initPageControls. With an action bar, the text is wrapped in a SpannableString with a span
     * covering its full length, set as the bar title and passed to Utils.findTextViewTitle.
     * Without an action bar, the superclass sets the title.
     */
    override fun setTitle(title: CharSequence) {
        if (supportActionBar != null) {
            var title = SpannableString(title)
            title.setSpan(
                ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular), 0, title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            supportActionBar!!.title = title
            Utils.findTextViewTitle(title.toString(), supportActionBar, this)
        } else
            super.setTitle(title)
    }
}
