/*
 * Hosts AssociationFragment in this screen's container under the leagues title, with an Up arrow
 * that closes the activity. About half a second after the fragment is added, it asks the fragment
 * to show cricket leagues, but only if the fragment is attached by then.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding

class LeagueActivityKt : BaseActivity() {
    lateinit var binding: ActivityMomentsOfMatchBinding
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // The close is only scheduled, so the item still falls through to the superclass,
            // whose result is returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.cricket_leagues)
        val associationFragment = AssociationFragment()
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The transaction is committed asynchronously, so the fragment is not attached yet at this
        // point.
        fragmentTransaction.add(binding.layContainer.id, associationFragment).commit()
        // The isAdded check means a fragment not attached within 500 ms never gets
        // setCricketLeagues, with no second attempt.
        Handler().postDelayed({
            if (associationFragment.isAdded) {
                associationFragment.setCricketLeagues()
            }
        }, 500)
    }
}
