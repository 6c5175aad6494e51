package com.norvirex.norvirex.matches

import android.app.Activity
import android.os.Bundle
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/**
 * Creates a team: hosts the team form (AddOrSearchTeamFragment in create mode). A team created
 * here is reported back to the caller with RESULT_OK.
 */
class MyMatchTeamSelectionActivity : BaseActivity(), AddOrSearchTeamFragment.OnAddTeamFromSearchListener {

    @JvmField
    var tournamentId = 0

    @JvmField
    var isTeamAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_match_team_selection)
        tournamentId = intent.getIntExtra("tournament_id", 0)
        // The team form shows its create mode for this screen.
        intent.putExtra("MainActivity", true)
        title = getString(R.string.create_your_team)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, AddOrSearchTeamFragment()).commit()
        }
    }

    override fun onAddTeamFromSearch(search: String?) {
        (supportFragmentManager.findFragmentById(R.id.container) as? AddOrSearchTeamFragment)?.etSearchName?.setText(search)
    }

    override fun finish() {
        if (isTeamAdded) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
