/*
 * Builds a tabbed screen of officials lists from the launching intent. onCreate fills a
 * CommonPagerAdapter with TournamentOfficialsFragmentKt pages made by officials(), and each page
 * carries its kind as the "official_type" argument. There is one page when the intent names a
 * kind, otherwise three pages in companion-constant order. Only in the three-tab case does
 * "position" choose the starting page.
 */
package com.norvirex.norvirex.tournament

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityTournamentOfficialsBinding

/**
 * The officials of a tournament, one tab per kind: umpires, commentators and live streamers
 * (TournamentOfficialsFragmentKt with its "official_type"). Opened for one kind
 * ("official_type", when a match picks its official) it shows only that kind; otherwise
 * "position" picks the first tab shown.
 */
class TournamentOfficialsActivityKt : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityTournamentOfficialsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTournamentOfficialsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.menu_tournament_official)

        val adapter = CommonPagerAdapter(supportFragmentManager, 0)
        if (intent.hasExtra("official_type")) {
            // hasExtra already holds here, so the default 1 (UMPIRE) is used only when the extra
            // is present but not an int.
            adapter.addFragment(officials(intent.getIntExtra("official_type", 1)), getString(R.string.menu_tournament_official))
        } else {
            adapter.addFragment(officials(UMPIRE), getString(R.string.umpires))
            adapter.addFragment(officials(COMMENTATOR), getString(R.string.commentators))
            adapter.addFragment(officials(LIVE_STREAMER), getString(R.string.live_streamers))
        }
        binding.viewPager.adapter = adapter
        // Keeps every page (one or three) alive, so switching tabs does not recreate the
        // fragments.
        binding.viewPager.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        if (!intent.hasExtra("official_type")) {
            // coerceIn clamps a bad position to the tabs present: with three tabs, 5 becomes 2 and
            // -1 becomes 0.
            binding.viewPager.currentItem = intent.getIntExtra("position", 0).coerceIn(0, adapter.count - 1)
        }
    }

    private fun officials(type: Int): Fragment {
        val fragment = TournamentOfficialsFragmentKt()
        fragment.arguments = Bundle().apply { putInt("official_type", type) }
        return fragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Values handed to each fragment as its "official_type" argument.
     */
    companion object {
        const val UMPIRE = 1
        const val COMMENTATOR = 3
        const val LIVE_STREAMER = 7
    }
}
