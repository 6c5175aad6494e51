/*
 * Shows the user's notifications in two tabs, general and matches, that share one pager of
 * notification fragments. Each fragment is loaded lazily by initFragment, either from the tab
 * listener or from a delayed start that honours an optional "position" intent extra. The same
 * screen offers a nudge card for turning notifications on, a confirmation flow that deletes every
 * notification on the server and reloads the current tab, a guided tip over the settings menu
 * item, and a bottom banner ad. On Android 13 and later it also asks for the notification
 * permission, and a grant hides the nudge card.
 */
package com.norvirex.norvirex.notification

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isWhiteLabel
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class NotificationActivity : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener {
    private val REQ_NOTI_SETTING = 2
    /**
     * Set only once the matching fragment is attached and initialised; a null value means
     * initFragment still has to load that tab.
     */
    var generalFragment: NotificationFragmentKt? = null
    var matchesFragment: NotificationFragmentKt? = null
    private val NOTIFICATION_REQUEST_CODE = 101

    private lateinit var binding : ActivityTeamSelectionBinding
    private var adapter: CommonPagerAdapter? = null
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    var itemSetting: View? = null
    private var adsManager: AdsManager? = null
    /**
     * Tab to open at start, read from the intent; it stays 0 when the extra is absent.
     */
    private var position = 0

    companion object {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.layoutNoInternet.root.visibility = View.GONE
        title = getString(R.string.title_notification_activity)

        // Without a network the tabs are built only through the retry callback of the no-internet
        // view, so the adapter and fragments don't exist until that callback runs.
        if (!Utils.isNetworkAvailable(this)) {
            binding.progressBar.visibility = View.GONE
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab) {
                initPageControls()
            }
        } else {
            initPageControls()
        }

        // Runs on both paths, because the nudge buttons belong to the layout and don't need the
        // tabs.
        bindWidgetEventHandler()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initAd()
    }

    private fun bindWidgetEventHandler() {
        // Saving the dismissal time here starts the 15-day quiet window that initPageControls
        // checks before showing the nudge again.
        binding.btnNotNow.setOnClickListener {
            binding.cardNotificationNudge.visibility = View.GONE
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putLong("key_last_notification_nudge_time", System.currentTimeMillis())
            // A logging failure is only printed, so the card is hidden and the time saved either
            // way.
            try {
                FirebaseHelper.getInstance(this).logEvent("not_now_notification")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnTurnOnNotification.setOnClickListener {
            Utils.startNotiSettingsScreen(this)
            try {
                FirebaseHelper.getInstance(this).logEvent("turn_on_notification")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_squd_refresh, menu)
        menu.findItem(R.id.action_settings).isVisible = "0".equals("0", true)
        menu.findItem(R.id.action_refresh).isVisible = false
        // Clear all is offered only in white-label builds; the refresh item is always hidden.
        menu.findItem(R.id.action_clear_all).isVisible = isWhiteLabel()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear_all -> {
                showClearAllConfirmation()
            }
            R.id.action_settings -> {
                startActivity(Intent(this, NotificationCategoriesActivityKt::class.java))
                Utils.activityChangeAnimationSlide(this, true)
            }
            android.R.id.home -> Utils.finishActivityBottom(this)
        }

        // Every branch falls through to the superclass, so the return value comes from there
        // rather than from this method.
        return super.onOptionsItemSelected(item)
    }

    private fun initPageControls() {
        val manager = supportFragmentManager
        // The tab count is read before setupWithViewPager fills the tabs from the adapter.
        adapter = CommonPagerAdapter(manager, binding.tabLayout.tabCount)
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        val fragmentGeneral = NotificationFragmentKt()
        adapter?.addFragment(fragmentGeneral, getString(R.string.general))
        adapter?.addFragment(NotificationFragmentKt(), getString(R.string.tab_title_matches))

        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // The limit equals the page count (2), so both fragments stay alive and their cached
        // references in generalFragment and matchesFragment remain valid.
        binding.pager.offscreenPageLimit = adapter?.count ?: 0
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)

        if (intent.hasExtra("position")) {
            val b = intent.extras
            position = b?.getInt("position") ?: 0
        }

        // The delay gives the pager time to attach its fragments; initFragment skips fragments
        // that aren't added yet. Out-of-range positions fall back to 0, so an extra of 5 with 2
        // pages opens the general tab.
        Handler().postDelayed({
            initFragment(if (position < adapter?.count ?: 0) position else 0)
            binding.pager.setCurrentItem(if (position < adapter?.count ?: 0) position else 0)
        }, 500)

        // Notification nudge — show if notifications are disabled and reminder window has passed
        val nudgePrefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
        val lastNudgeTime = nudgePrefs.getLong("key_last_notification_nudge_time", 0)
        // The window is 15 days, or 1,296,000,000 ms. With no saved time the stored value defaults
        // to 0, so the card shows whenever notifications are disabled.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
            && System.currentTimeMillis() > lastNudgeTime + 15L * 24 * 60 * 60 * 1000) {
            binding.cardNotificationNudge.visibility = View.VISIBLE
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Syncs the pager with the tab, loads that tab's fragment on first visit and rebuilds the
        // menu.
        binding.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Each tab is initialised at most once while its cached field is non-null. A fragment that is
     * not yet added leaves the field null, so a later call tries again. Positions other than 0 and
     * 1 are ignored.
     */
    private fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (generalFragment == null) {
                    val fragment = adapter?.getFragment(position) as NotificationFragmentKt?
                    if (fragment != null && fragment.isAdded) {
                        generalFragment = fragment
                        // The general tab asks for "ALL" in the NorviRex app and "GENERAL" in
                        // any other build.
                        fragment.initControls(if(isNorviRex()) "ALL" else "GENERAL")
                    }
                }
            }
            1 -> {
                if (matchesFragment == null) {
                    val fragment = adapter?.getFragment(position) as NotificationFragmentKt?
                    if (fragment != null && fragment.isAdded) {
                        matchesFragment = fragment
                        // The matches tab asks for "MATCH" in every build.
                        fragment.initControls("MATCH")
                    }
                }
            }
        }
    }

    fun showClearAllConfirmation() {
        Utils.showAlertNew(this, getString(R.string.clear_all), getString(R.string.clear_all_notification_message),
                "", true, 1, getString(R.string.yes_clear), getString(R.string.btn_cancel), View.OnClickListener { view ->
            when (view.id) {
                // Only the confirm button starts the deletion; cancel just closes the dialog.
                R.id.btnAction -> deletePost()
            }
        }, false)
    }

    fun deletePost() {
        // The request is tied to this device's id and the app's access token, and a progress
        // dialog blocks the screen until the callback hides it on either path.
        val call = NorviRex.apiClient.removeAllAppNotification(Utils.udid(this), NorviRex.getApp().accessToken)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeAllAppNotification", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On error the cached fragments are kept, so the tabs go on showing their current
                // lists.
                if (errorResponse != null) {
                    Logger.d("removeAllAppNotification err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("removeAllAppNotification ${response!!.data}")
                response.jsonObject
                // Clearing both caches makes initFragment reload the visible tab now; the other
                // tab reloads when it is next selected.
                generalFragment = null
                matchesFragment = null
                initFragment(binding.pager.currentItem)
                Utils.hideProgress(dialog)
            }
        })
    }

    fun displaySettingHelp() {
        try {
            // The 200 ms delay gives the toolbar time to create the settings item's view; the try
            // block covers only the posting, not the delayed lookup.
            Handler().postDelayed({
                itemSetting = binding.toolbar.findViewById(R.id.action_settings)
                showSettingMenuHelp(itemSetting)
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showSettingMenuHelp(view: View?) {
        if (view != null) {
            // Any tip already on screen is closed first so two showcases never stack.
            hideShowCase()
            val showCaseListener = ShowcaseListener { viewId, _ ->
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this)
                    hideShowCase()
                    showSettingMenuHelp(view)
                } else {
                    // Tapping the highlighted settings item closes the tip.
                    if (itemSetting != null && viewId == itemSetting!!.id) {
                        hideShowCase()
                    }
                }
            }
            showcaseViewBuilder = ShowcaseViewBuilder(this, view)
            showcaseViewBuilder?.setShowcaseShape(0)?.setTitle(Utils.getLocaleString(this, R.string.notification_settings_help_title))?.setDescription(Utils.getLocaleString(this, R.string.notification_settings_help))
                    ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
                    ?.setHideOnTargetClick(view.id, showCaseListener)?.addClickListenerOnView(R.id.tvShowCaseLanguage, showCaseListener)
            showcaseViewBuilder?.show()
        }
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    fun initAd() {
        if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            // One AdsManager is created and kept across later calls.
            if (adsManager == null)
                adsManager = AdsManager(this)
            // The banner appears only if a placement named "notification_bottom_sticky" is stored;
            // otherwise the ad view is left untouched.
            val bannerAds = NorviRex.getApp().database.getAdPlacementConfig("notification_bottom_sticky")
            if (bannerAds != null)
                adsManager?.showBannerAds(binding.adView.root, bannerAds, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The nudge is hidden only if notifications are now enabled; if they are still off after
        // the settings screen, the card stays.
        if (requestCode == REQ_NOTI_SETTING && NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.cardNotificationNudge.visibility = View.GONE
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // API level 33 is Android 13, the first release where POST_NOTIFICATIONS must be requested
        // at runtime.
        if (Build.VERSION.SDK_INT >= 33) {
            // Ask for the notification permission when it isn't granted yet
            if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == NOTIFICATION_REQUEST_CODE) {
            // Check if notification permission is granted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.cardNotificationNudge.visibility = View.GONE
            }
        }
    }
}
