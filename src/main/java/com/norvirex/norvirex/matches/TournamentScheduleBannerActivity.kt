package com.norvirex.norvirex.matches

import android.os.Bundle
import android.view.MenuItem
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding

/**
 * The tournament's schedule as shareable banners: hosts the design picker
 * (TournamentScheduleTemplateDesignFragment) for the tournament handed in ("tournament_id").
 */
class TournamentScheduleBannerActivity : MultiLingualBaseActivity() {

    private lateinit var binding: ActivityMomentsOfMatchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.share_match_schedule)
        if (savedInstanceState == null) {
            val fragment = TournamentScheduleTemplateDesignFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().replace(binding.layContainer.id, fragment).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
