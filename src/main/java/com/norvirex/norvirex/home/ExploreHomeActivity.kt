/*
 * Shows one of several screens in a single container, chosen by the ContentType extra under
 * "Content Type" in the launching intent. getTheme reads the same extra so the marketplace style
 * can be applied to the theme. initData picks and commits the matching fragment. For the
 * marketplace, looking and highlights types it then posts a delayed call that loads the fragment's
 * data once the fragment is attached. Both the hardware back button and the toolbar up arrow end
 * in onBackPressed, which reports RESULT_OK only when the deep-link flag was set.
 */
package com.norvirex.norvirex.home

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.fragment.app.Fragment

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMomentsOfMatchBinding
import com.norvirex.norvirex.lookingfor.LookingForFragmentKt
import com.norvirex.norvirex.marketplace.MarketPlaceFragmentKt
import com.norvirex.norvirex.newsfeed.HomeVideosFragment
import com.orhanobut.logger.Logger

class ExploreHomeActivityKt : MultiLingualBaseActivity() {

    /**
     * Inflated in onCreate before initData runs, which matters because showFragment needs
     * binding.layContainer.
     */
    lateinit var binding: ActivityMomentsOfMatchBinding
    /**
     * Copied from the boolean EXTRA_DEEPLINK_FEED_ID extra; when true, onBackPressed sets
     * RESULT_OK before finishing.
     */
    var isUpdateRequest = false
    /*0 - for looking
    *  1 - for matches*/
    var containerContentType: ContentType? = ExploreHomeActivityKt.ContentType.LOOKING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityMomentsOfMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this@ExploreHomeActivityKt.supportActionBar?.elevation = 0f
        this@ExploreHomeActivityKt.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initData()
    }

    /**
     * Only the MARKET type changes the theme: AppThemeMarketPlace is applied with force = true, so
     * its attributes override the base theme's. Every other type keeps the base theme unchanged.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("Content Type")) {

            var b = this.intent?.extras?.get("Content Type")?.let {
                it == ContentType.MARKET
            }
            if (b!!) {
                theme.applyStyle(R.style.AppThemeMarketPlace, true)
            }
        }

        return theme
    }

    fun initData() {

        if (intent != null && intent.hasExtra("EXTRA_DEEPLINK_FEED_ID")) {
            isUpdateRequest = intent.extras?.getBoolean("EXTRA_DEEPLINK_FEED_ID") ?: false
        }
        // This replaces the LOOKING default. If the extra is missing, the value becomes null,
        // which falls through to the empty else branch and leaves the container empty.
        containerContentType = intent?.extras?.get("Content Type") as ContentType?
        when (containerContentType) {
            // MATCHES and TOURNAMENT share one fragment and keep the activity's default title.
            ContentType.MATCHES,
            ContentType.TOURNAMENT -> {
                val exploreHomeFragment = ExploreHomeFragmentKt()
                showFragment(exploreHomeFragment)
            }

            ContentType.MARKET -> {
                title = getString(R.string.title_activity_select_team)
                val marketPlaceFragment = MarketPlaceFragmentKt()
                showFragment(marketPlaceFragment)
                // The commit is asynchronous, so data is loaded 500 ms later. The isAdded check
                // skips setData if the fragment is not attached by then.
                Handler().postDelayed({
                    if (marketPlaceFragment.isAdded) {
                        marketPlaceFragment.setData()
                    }
                }, 500)
            }

            ContentType.LOOKING -> {
                title = getString(R.string.looking)
                val lookingForFragment = LookingForFragmentKt()
                showFragment(lookingForFragment)
                Handler().postDelayed({
                    if (lookingForFragment.isAdded) {
                        // Guest users send a null city. Signed-in users send their city id as a
                        // string, for example 12 becomes "12".
                        val cityId =
                            if (NorviRex.getApp().isGuestUser) null else NorviRex.getApp().currentUser.cityId.toString()
                        lookingForFragment.initData(cityId)
                    }
                }, 500)
            }

            ContentType.HIGHLIGHTS -> {
                title = getString(R.string.highlights)
                val homeVideosFragment = HomeVideosFragment()
                showFragment(homeVideosFragment)
                Handler().postDelayed({
                    if (homeVideosFragment.isAdded) {
                        homeVideosFragment.setData()
                    }
                }, 500)
            }

            else -> {}
        }
    }

    /**
     * Replaces whatever the container holds and tags the fragment with its simple class name. A
     * null argument does nothing.
     */
    fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.layContainer.id, fragment, fragment.javaClass.simpleName)
                .commit()
        }
    }


    override fun onBackPressed() {
        Logger.d("")
        if (isUpdateRequest) {
            setResult(RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow uses the same path as back, so the result handling is shared. super is
        // still called and its value is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Passed in the intent under "Content Type". Both getTheme and initData compare the extra
     * against these values.
     */
    enum class ContentType {
        LOOKING, MATCHES, TOURNAMENT, MARKET, HIGHLIGHTS
    }
}
