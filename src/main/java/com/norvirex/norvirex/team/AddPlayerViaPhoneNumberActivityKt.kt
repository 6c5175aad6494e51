/*
 * Hosts AddPlayerFragment in this screen's container and sets a title that depends on the current
 * user's country. onCreate inflates the binding and calls initData, which picks the title and then
 * places the fragment. Back navigation, from the toolbar or the system, ends in onBackPressed,
 * which hides the keyboard and finishes with a slide.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding
import com.norvirex.norvirex.matches.AddPlayerFragment

class AddPlayerViaPhoneNumberActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivityMomentsOfMatchBinding

    private fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (NorviRex.getApp().currentUser != null) {
            NorviRex.getApp().currentUser.countryCode
        }


        // With no signed-in user, country 1 is looked up instead.
        val countryId = if (NorviRex.getApp().currentUser == null) {
            1
        } else {
            NorviRex.getApp().currentUser.countryId
        }

        val country = NorviRex.getApp().database.getCountryFromId(countryId)
        // Only a found country whose isEmailLoginEnabled equals 0 gets the phone-only title; a
        // missing country or any other flag value gets the phone-or-email title.
        title = if (country != null && country.isEmailLoginEnabled == 0) {
            getString(R.string.add_player_via_phone_number)
        } else {
            getString(R.string.add_player_via_phone_number_email)
        }

        // Runs on every onCreate, so a recreated activity replaces any restored fragment with a
        // new instance.
        showFragment(AddPlayerFragment())

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)

        setContentView(
                binding.root
        )
        initData()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Toolbar Up goes through the overridden back path below, so it also hides the
                // keyboard.
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showFragment(fragment: Fragment?) {
        fragment?.let {
            // The fragment's simple class name becomes its tag; a null fragment commits nothing.
            supportFragmentManager.beginTransaction().replace(R.id.layContainer, it, it.javaClass.simpleName)
                .commit()
        }
    }

    override fun onBackPressed() {
        // super runs first, then the keyboard is hidden and the slide-out finish is applied.
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }
}
