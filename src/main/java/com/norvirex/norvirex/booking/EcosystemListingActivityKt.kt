package com.norvirex.norvirex.booking

import android.os.Bundle
import android.view.MenuItem
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R

/**
 * One kind of service on its own screen ("ecosystemType": GROUND, ACADEMY, SHOP, UMPIRE, SCORER,
 * COMMENTATOR, ORGANISER, LIVE_STREAM_PROVIDER, ...): the ecosystem tab's page opened straight on
 * that type's list.
 */
class EcosystemListingActivityKt : BaseActivity() {
    private var bookingFragmentHome: BookingFragmentHome? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        setContentView(R.layout.activity_ecosystem_listing)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val ecosystemType = intent.getStringExtra("ecosystemType") ?: ""
        title = ecosystemType.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
        val fragment = BookingFragmentHome()
        bookingFragmentHome = fragment
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        fragment.loadEcosystemByType(ecosystemType)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
