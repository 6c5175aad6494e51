package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.databinding.ActivityUserProfileBinding
import com.norvirex.norvirex.newsfeed.NewsFeedActivity

/**
 * The signed-in user's own profile ("myProfile"): name, number, email and place, with the account
 * actions: edit the profile, verify the email, change the language, show the app-login code,
 * purchase history, and delete the account.
 */
class UserProfileActivityKt : BaseActivity(), InsightsFilter {
    private val REQUEST_DELETE_ACCOUNT = 1
    var binding: ActivityUserProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserProfileBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.tvEditProfile.setOnClickListener {
            startActivity(Intent(this, EditUserProfileActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        val verifyEmail = View.OnClickListener {
            VerifyEmailDialogFragment.newInstance(1, "").show(supportFragmentManager, "fragment_alert")
        }
        binding.lnrVerifyEmail.setOnClickListener(verifyEmail)
        binding.tvVerifyEmail.setOnClickListener(verifyEmail)
        binding.tvChangeLanguage.setOnClickListener {
            Utils.openMultiLanguagePopup(this)
        }
        binding.tvAppCode.setOnClickListener {
            val sheet = AppCodeBottomSheetFragmentKt.newInstance(UserProfileActivityKt::class.java.simpleName)
            sheet.show(supportFragmentManager, sheet.tag)
        }
        binding.tvPurchaseHistory.setOnClickListener {
            startActivity(Intent(this, PurchaseHistoryActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }
        binding.tvDeleteAccount.setOnClickListener {
            startActivityForResult(Intent(this, DeleteUserLandingActivityKt::class.java), REQUEST_DELETE_ACCOUNT)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /** The delete screen ends with RESULT_OK once the account is gone: the user is signed out, as home's logout does. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DELETE_ACCOUNT && resultCode == RESULT_OK) {
            NewsFeedActivity.logout(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val user = NorviRex.getApp().currentUser ?: return
        binding?.apply {
            tvPlayerName.text = user.name
            tvMobileNumber.text = "${user.countryCode} ${user.mobile}"
            tvEmail.text = user.email
            // A user with no email is asked to add and verify one.
            lnrVerifyEmail.visibility = if (Utils.isEmptyString(user.email)) View.VISIBLE else View.GONE
            Utils.setImageFromUrl(this@UserProfileActivityKt, user.profilePhoto, imgPlayer, false, false, -1, false, null, "s", "user_profile/")
        }
    }

    /** The language picked in the language popup is kept, and the screen starts again in it. */
    override fun onApplyFilter(selectedPosition: Int?, filterType: String?) {
        Utils.setMultiLang(this, selectedPosition ?: 0)
        recreate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
