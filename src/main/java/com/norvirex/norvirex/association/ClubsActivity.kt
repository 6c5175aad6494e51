/*
 * Hosts AssociationFragment in this screen's container under the clubs title, with an Up arrow
 * that closes the activity. About half a second after the fragment is added, it asks the fragment
 * for association category 4, but only if the fragment is attached by then.
 */
package com.norvirex.norvirex.association

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding

class ClubsActivityKt : BaseActivity() {
    lateinit var binding: ActivityMomentsOfMatchBinding
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // finish() only schedules the close, so the item still goes on to the superclass and
            // its result is returned.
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
        title = getString(R.string.cricket_clubs)
        val associationFragment = AssociationFragment()
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // commit() is asynchronous, so the fragment is not yet added when this returns.
        fragmentTransaction.add(binding.layContainer.id, associationFragment).commit()
        // Runs on the main thread after 500 ms. If the fragment is still not added then, the call
        // is skipped and never retried.
        Handler().postDelayed({
            if (associationFragment.isAdded) {
                associationFragment.setAssociationCategory(4)
            }
        }, 500)
    }
}
