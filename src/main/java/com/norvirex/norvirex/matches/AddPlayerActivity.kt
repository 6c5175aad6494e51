package com.norvirex.norvirex.matches

import android.os.Bundle
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R

/**
 * Adds a player by phone number or email (AddPlayerFragment): to a team's squad during a match,
 * or as a scorer of a tournament. The fragment hands the added player back to the caller.
 */
class AddPlayerActivity : MultiLingualBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_player)
        title = getString(if (intent.getBooleanExtra("isAddScorer", false)) R.string.add_scorer else R.string.add_player)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.layContainer, AddPlayerFragment(), AddPlayerFragment::class.java.simpleName).commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
