/*
 * Shows one player's profile screen: a collapsing header, a pager of per-topic tab fragments, a
 * toolbar menu with filter, QR, chat and share, plus follow, insights, banner and interstitial ads
 * and profile-photo upload. onCreate reads the intent and any deep link into playerId, isMyProfile
 * and position, sets up the views, then requests the profile. setUppagerPlayer builds the tabs,
 * and initFragment gives each fragment its data the first time its tab is shown, caching the
 * fragment in a field. The filter flow loads options into filterList, the bottom sheet writes
 * filterQueryMap, and nullAllFragments clears the cached fragments so the current tab is fed again
 * with the new map. Network calls run through ApiCallManager under string tags that onStop
 * cancels, and onResume restarts an interrupted filter load and uploads a newly stored photo.
 */
package com.norvirex.norvirex.login

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment

import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagline
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.checkIsYourApp
import com.norvirex.android.util.createGradientDrawable
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isWhiteLabel
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.showSimpleTooltip
import com.norvirex.android.util.toBitmap
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.leaderboard.GlobalLeaderBoardActivityKt
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.ads.AdPlacementType
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.club.ClubsFragment
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityPlayerProfileBinding
import com.norvirex.norvirex.filter.FilterBottomSheetKt
import com.norvirex.norvirex.filter.FilterSelectionListener
import com.norvirex.norvirex.filter.FilterSourcesType
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.FilterModelV1
import com.norvirex.norvirex.model.PlayerProfileInfoModel
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.onboarding.ProfileCameraActivity
import com.norvirex.norvirex.scorecard.HighlightFragment
import com.norvirex.norvirex.scorecard.MediaFragment
import com.norvirex.norvirex.team.MatchesFragment
import com.norvirex.norvirex.team.PlayerInfoFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.user.FindFriendsDialogKt
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.android.gms.internal.base.constants.MiscStrings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import java.io.File
import java.util.Locale

import org.json.JSONObject

/**
 * Acts as its own tab listener and click listener: setUppagerPlayer registers it on the tab layout
 * and setupClickListeners on the header views, so onTabSelected and onClick dispatch on tab
 * position and view id.
 */
class PlayerProfileActivity : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {
    lateinit var binding : ActivityPlayerProfileBinding
    private var adapter: CommonPagerAdapter? = null
    /**
     * Player being shown. It is 0 until extractIntentData sets it from the "playerId" extra or
     * from the logged-in user, and a guest opened without the extra keeps 0.
     */
    private var playerId: Int = 0
    /**
     * True for the logged-in user's own profile. It picks the filter source type and the QR or
     * chat menu item, decides whether the Profile tab is added, and turns the follow control into
     * a leaderboard link.
     */
    var isMyProfile: Boolean = false
        private set
    /**
     * Index of the tab to open first. The intent "position" extra sets it, a deep link can replace
     * it with 2 or 3, and setUppagerPlayer replaces it again when selectedTab names a tab it adds.
     */
    private var position = 0
    /**
     * Once a CAMERA grant sets this, it stays true for the life of the activity.
     */
    private var cameraGranted = false
    /**
     * Last photo path handled by onResume. It starts as "" and launch() sets it to null. Only
     * null, or a value that differs from the stored path, makes onResume upload.
     */
    private var userImagePath: String? = ""
    /**
     * Cached fragment references filled by initFragment. A non-null field means that fragment has
     * already received its data. nullAllFragments clears the filter-dependent ones so the next
     * initFragment call feeds them again.
     */
    private var playerStatsParentFragmentKt: PlayerStatsParentFragmentKt? = null
    private var matchesFragment: MatchesFragment? = null
    private var awardFragment: AwardFragment? = null
    private var teamFragment: TeamFragment? = null
    private var highlightFragment: HighlightFragment? = null
    private var mediaFragment: MediaFragment? = null
    private var connectionsFragment: ConnectionsFragment? = null
    private var playerInfoFragment: PlayerInfoFragment? = null
    private var badgesFragment: PlayerBadgesParentFragmentKt? = null
    /**
     * Profile returned by the profile API. Most handlers read it through ?. and do nothing or fall
     * back while it is still null. followUnfollowPlayer updates its isFollow in place.
     */
    internal var playerProfileInfoModel: PlayerProfileInfoModel? = null
    private var moreInfoOfBatterStyle: String? = null
    private var clubsFragment: ClubsFragment? = null
    /**
     * Tab to preselect. It defaults to MATCHES, but extractIntentData overwrites it with the
     * "extra_selected_tab_name" extra, which may be null.
     */
    private var selectedTab: Utils.SelectedTabs? = Utils.SelectedTabs.MATCHES
    /**
     * initAd checks this to rerun the loaded handler instead of requesting another banner.
     */
    private var isBannerAdLoaded: Boolean = false
    var playerProfileJson: JSONObject? = null
    private var source: String? = ""
    /**
     * Filter options from the filter API. It stays empty until the first load, and that emptiness
     * is what makes onFilterActivity fetch before opening the sheet. The badge count is the sum of
     * all selectedOptions sizes.
     */
    var filterList: MutableList<FilterModelV1> = mutableListOf()
    /** Shown while the filter options load; a load the screen stops during is asked again on resume. */
    private var filterProgress: Dialog? = null
    /**
     * onStop sets this when it hides a filter load that is still running. onResume clears it and
     * requests the options again.
     */
    private var reloadFilterOnResume = false
    /**
     * Query parameters chosen in the filter bottom sheet and passed to the tab fragments. Keys
     * read by name include teamId, tournamentId, ballType, matchInning, matchOver, matchYear,
     * tournamentCategory and matchCategoryIds.
     */
    var filterQueryMap: Map<String, String>? = mutableMapOf()
    /**
     * Count badge inside the filter action view. It is null until onCreateOptionsMenu finds it, so
     * updateFilterCount does nothing before the menu exists.
     */
    private var txtViewCount: TextView? = null
    private var adsManager: AdsManager? = null
    /**
     * Bold title built by setTitleSpan. setTitleCollapse shows it only when the header is
     * collapsed.
     */
    private var titleSpan: SpannableString? = null
    private var tournamentId: String? = null

    companion object {}

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Keeps pager and tabs in step, feeds the newly shown fragment, and logs the visit with the
     * upper-cased tab title and playerId.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.pagerPlayer.currentItem = tab.position
        Logger.d("Pos ---" + tab.position + " " + tab.text)
        val currentPos = tab.position
        initFragment(currentPos)

        // Collapses the header for every tab except the first and the last. With nine tabs,
        // positions 1 to 7 collapse it, while 0 and 8 leave it as it is.
        if (tab.position > 0 && tab.position != binding.tabLayoutPlayer.tabCount - 1) {
            Logger.d("count  " + binding.tabLayoutPlayer.tabCount)
            scrollToolbarOnDelay()
        }
        // Analytics errors are caught and printed so a failed log never interrupts the tab switch.
        // The same pattern wraps every logEvent call in this class.
        try {
            FirebaseHelper.getInstance(this).logEvent("player_cricket_profile_visit","tabName",tab.text.toString().uppercase(Locale.getDefault()), "playerId", playerId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    /**
     * Looks up the fragment at pos and, by its type, hands it the player id and current filters
     * once. The cached field doubles as a done flag: while it is non-null, later visits skip
     * setData. The method also decides whether this tab may trigger an interstitial: Stats, Awards
     * and Teams never do, and every other tab does.
     */
    private fun initFragment(pos: Int) {
        val fragment = adapter?.getFragment(pos)
        var isShowAd = false

        // When getFragment returns null, neither data nor ads are set up for this tab.
        if (fragment != null) {
            when (fragment) {
                is MatchesFragment -> {
                    isShowAd = true
                    if (matchesFragment == null) {
                        matchesFragment = adapter?.getFragment(pos) as MatchesFragment?
                        matchesFragment?.setData(playerId, filterQueryMap ?: LinkedHashMap())
                    }
                }

                is PlayerStatsParentFragmentKt -> {
                    if (playerStatsParentFragmentKt == null) {
                        playerStatsParentFragmentKt =
                            adapter?.getFragment(pos) as PlayerStatsParentFragmentKt?
                        var filterCount = 0
                        filterList.forEach { filter ->
                            filterCount += filter.selectedOptions?.size ?: 0
                        }
                        playerStatsParentFragmentKt?.setData(playerId, filterQueryMap ?: LinkedHashMap(), filterCount)
                    }
                    // The Stats, Awards and Badges tabs try the share tooltip on every selection,
                    // not only the first one.
                    showShareTooltip()
                }

                is HighlightFragment -> {
                    isShowAd = true
                    if (highlightFragment == null) {
                        highlightFragment = adapter?.getFragment(pos) as HighlightFragment?
                        highlightFragment?.setPLayerHighlightsData(playerId)
                    }
                }

                is AwardFragment -> {
                    if (awardFragment == null) {
                        awardFragment = adapter?.getFragment(pos) as AwardFragment?
                        awardFragment?.setData(playerId, filterQueryMap ?: LinkedHashMap())
                    }
                    showShareTooltip()
                }
                is PlayerBadgesParentFragmentKt -> {
                    isShowAd = true
                    if (badgesFragment == null) {
                        badgesFragment = adapter?.getFragment(pos) as PlayerBadgesParentFragmentKt?
                        badgesFragment?.setData(playerId, filterQueryMap ?: LinkedHashMap())
                    }
                    showShareTooltip()
                }
                is TeamFragment -> {
                    if (teamFragment == null) {
                        teamFragment = adapter?.getFragment(pos) as TeamFragment?
                        teamFragment?.setData(playerId, filterQueryMap ?: LinkedHashMap())
                    }
                }

                is MediaFragment -> {
                    isShowAd = true
                    if (mediaFragment == null) {
                        // Photos take the filter values one by one. Any key absent from
                        // filterQueryMap arrives as null.
                        mediaFragment = adapter?.getFragment(pos) as MediaFragment?
                        mediaFragment?.setData(
                            playerId,
                            filterQueryMap?.get("teamId"),
                            filterQueryMap?.get("tournamentId"),
                            filterQueryMap?.get("ballType"),
                            filterQueryMap?.get("matchInning"),
                            filterQueryMap?.get("matchOver"),
                            filterQueryMap?.get("matchYear"), filterQueryMap?.get("tournamentCategory"),filterQueryMap?.get("matchCategoryIds")
                        )
                    }
                }

                is ConnectionsFragment -> {
                    isShowAd = true
                    if (connectionsFragment == null) {
                        connectionsFragment =
                            adapter!!.getFragment(pos) as ConnectionsFragment?
                        connectionsFragment?.setData(playerId)
                    }

                }

                is PlayerInfoFragment -> {
                    isShowAd = true
                    if (playerInfoFragment == null) {
                        playerInfoFragment =
                            adapter?.getFragment(pos) as PlayerInfoFragment?
                        playerInfoFragment?.setData(playerProfileInfoModel)
                    }
                }

                is ClubsFragment -> {
                    isShowAd = true
                    if (clubsFragment == null) {
                        clubsFragment = adapter?.getFragment(pos) as ClubsFragment?
                        clubsFragment?.setPlayerClubData(playerId)
                    }
                }

                else -> isShowAd = true
            }
            // This runs on each tab change with that tab's isShowAd flag, so banner setup repeats
            // every time and an interstitial is requested for each qualifying tab.
            initAd(isShowAd)
        }
    }

    /**
     * Shows the sticky banner and, when isShowAd is true, requests a PLAYER_PROFILE interstitial.
     * Nothing happens unless ads are allowed and the app's ad settings exist. One AdsManager is
     * created lazily and reused, and onPause, onResume and onDestroy pass through to it.
     */
    fun initAd(isShowAd: Boolean) {
        if (checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (adsManager == null) {
                adsManager = AdsManager(this)
            }
            val onAdListener = object : OnAdListener {
                override fun onAdFail() {
                }

                override fun onAdLoaded() {
                    // With clipping off and bottom padding equal to the banner height, pager
                    // content can scroll up from behind the banner instead of being cut off at it.
                    binding.pagerPlayer.clipToPadding = false
                    try {
                        // post delays the read until the banner has been laid out, so height is
                        // its measured size rather than 0.
                        binding.adView.root.post {
                            // Keep the pager content above the sticky banner
                            binding.pagerPlayer.setPadding(0, 0, 0, binding.adView.root.height)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Without a stored config for this placement key, the banner is skipped while the
            // interstitial below is still requested.
            val adPlacementConfig = NorviRex.getApp().database.getAdPlacementConfig("player_profile_bottom_sticky")
            if (isBannerAdLoaded) {
                onAdListener.onAdLoaded()
            } else if (adPlacementConfig != null) {
                adsManager?.showBannerAds(binding.adView.root, adPlacementConfig, onAdListener)
            }
            if (isShowAd) {
                adsManager?.showInterstitialAd(AdPlacementType.PLAYER_PROFILE)
            }
        }
    }


    /**
     * Requests the full profile with the device id, the access token, playerId, the
     * association-display flag as a string, the child association ids and a fixed 1. A blocking
     * progress dialog is shown first and handed, with this activity, to ProfileApiCallback, which
     * handles the response.
     */
    private fun getPlayerProfileApi() {
        val progressDialog = Utils.showProgress(this, true)

        val accessToken = NorviRex.getApp().getAccessToken()
        val playerProfile = NorviRex.apiClient.getPlayerProfile(
            Utils.udid(this),
            accessToken,
            playerId, NorviRex.getApp().getYourAppConfig().isDisplayAssociationRegistrationId.toString(),
            NorviRex.getApp().getYourAppConfig().childAssociationIds,
            1
        )
        val callback: CallbackAdapter =
            ProfileApiCallback(progressDialog, this)
        // ApiCallManager tracks the call under this tag, so a cancel with the same tag stops it.
        ApiCallManager.enqueue(MiscStrings.playerProfileCallTag, playerProfile, callback)
    }

    /**
     * Builds the tab pager. Tabs are added in a fixed order, and position is set to the tab named
     * by selectedTab right after that tab is added, as count − 1. With isNorviRex() true, a
     * non-club player and another user's profile, the order is Matches 0, Stats 1, Awards 2,
     * Badges 3, Teams 4, Highlights 5, Photos 6, Connections 7, Profile 8, so HIGHLIGHTS yields
     * position 5. It reads playerProfileInfoModel.isClub, so a still-null profile gives Teams.
     */
    fun setUppagerPlayer() {

        binding.tabLayoutPlayer.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutPlayer.tabMode = TabLayout.MODE_SCROLLABLE

        adapter =
            CommonPagerAdapter(supportFragmentManager, binding.tabLayoutPlayer.tabCount)

        val fragmentMatches = MatchesFragment()
        adapter?.addFragment(fragmentMatches, getString(R.string.tab_title_matches))
        val playerStatsParentFragmentKt = PlayerStatsParentFragmentKt()
        adapter?.addFragment(playerStatsParentFragmentKt, getString(R.string.tab_title_stats))
        if (selectedTab == Utils.SelectedTabs.STATS) {
            // Stats is the second page added, so count − 1 gives 1.
            position = (adapter?.count ?: 1) - 1
        }
        val awardFragment = AwardFragment()
        adapter!!.addFragment(awardFragment, getString(R.string.tab_title_awards))
        if (selectedTab == Utils.SelectedTabs.AWARDS) {
            position = (adapter?.count ?: 1) - 1
        }

        // Tab order depends on the build and the profile. Badges, highlights and connections exist
        // only in the NorviRex app, clubs replace teams when isClub is 1, and the profile tab is
        // added only for other players. Any index computed elsewhere must follow this order.
        if (isNorviRex()) {
            val badgesFragment = PlayerBadgesParentFragmentKt()
            adapter!!.addFragment(badgesFragment, getString(R.string.tab_title_badges))

            if (selectedTab == Utils.SelectedTabs.BADGES) {
                position = (adapter?.count ?: 1) - 1
            }
        }
        val isClub = playerProfileInfoModel?.isClub
        if (isClub == 1) {
            val clubsFragment = ClubsFragment()
            adapter?.addFragment(clubsFragment, getString(R.string.title_clubs))
        } else {
            val teamFragment = TeamFragment()
            adapter?.addFragment(teamFragment, getString(R.string.title_teams))
        }

        if (isNorviRex()) {
            val highlightFragment = HighlightFragment()
            adapter?.addFragment(highlightFragment, getString(R.string.highlights))
            if (selectedTab == Utils.SelectedTabs.HIGHLIGHTS) {
                position = adapter!!.count - 1
            }
        }
        adapter?.addFragment(MediaFragment(), getString(R.string.tab_title_photos))
        if (isNorviRex()) {
            adapter?.addFragment(ConnectionsFragment(), getString(R.string.tab_title_connections))
        }
        if (!isMyProfile) {
            adapter?.addFragment(PlayerInfoFragment(), getString(R.string.profile))
        }
        // Keeps every page alive offscreen, so no page is torn down when it leaves the screen.
        binding.pagerPlayer.offscreenPageLimit = adapter?.count!!
        binding.tabLayoutPlayer.setupWithViewPager(binding.pagerPlayer)
        binding.pagerPlayer.adapter = adapter

        val pagerAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.pagerPlayer.startAnimation(pagerAnim)

        binding.tabLayoutPlayer.addOnTabSelectedListener(this)
        // Swipes on the pager select the matching tab, which routes them through onTabSelected and
        // initFragment just like taps.
        binding.pagerPlayer.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayoutPlayer
            )
        )
        // initFragment is called directly so the first page gets its data even when no
        // tab-selected event fires, as happens for position 0, which is already selected.
        binding.pagerPlayer.currentItem = position
        initFragment(position)
    }

    /**
     * Posts an animated collapse of the app bar 100 ms later on the current thread's looper.
     */
    fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    /**
     * Toggles following for the loaded player. The direction comes from isFollow: 0 calls follow,
     * and any other value calls unfollow. The new state is written back only on a success with a
     * JSON body. An error only logs and leaves the button unchanged.
     */
    fun followUnfollowPlayer() {
        val playerProfileInfoModel = playerProfileInfoModel ?: return

        val request = PlayerIdRequest("${playerProfileInfoModel.playerId}")

        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "global_follow_click",
                    "destination",
                    "player",
                    "destinationId",
                    "${playerProfileInfoModel.playerId}",
                    if (this.playerProfileInfoModel?.isFollow == 0) "1" else "0",
                    "source",
                    "player profile"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Captured before the request so the callback applies the value that matched the call that
        // was sent, even if isFollow changes in the meantime.
        val requestedFollow = if (this.playerProfileInfoModel?.isFollow == 0) 1 else 0
        val response = if (this.playerProfileInfoModel?.isFollow == 0) {
            NorviRex.apiClient.followPlayer(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                request
            )
        } else {
            NorviRex.apiClient.unFollowPlayer(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                request
            )
        }

        ApiCallManager.enqueue("follow-player", response, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    return
                }

                baseResponse?.jsonObject?.let { jsonObject ->
                    Logger.d("jsonObject $jsonObject")

                    // On success the local follow state is set to the one requested rather than
                    // read from the response. The next tap then picks the opposite call.
                    this@PlayerProfileActivity.playerProfileInfoModel?.isFollow = requestedFollow

                    if (this@PlayerProfileActivity.playerProfileInfoModel?.isFollow == 1) {
                        showBottomSuccessBar(
                            this@PlayerProfileActivity,
                            "",
                            getString(R.string.follow_player_msg)
                        )
                        // Counts successful follows across sessions in preferences.
                        // checkIsShowInviteFriendNudge reads this count.
                        PreferenceUtil.getInstance(this@PlayerProfileActivity, AppConstants.APP_PREF)
                            .putInteger("key_find_friends_follow_count",
                                PreferenceUtil.getInstance(this@PlayerProfileActivity, AppConstants.APP_PREF)
                                    .getInteger("key_find_friends_follow_count") + 1)
                        checkIsShowInviteFriendNudge()
                    }

                    changeFollowStatus()

                    // Refreshes the connections tab. If its fragment was never opened, it is found
                    // by index: tabCount − 1 on the own profile and tabCount − 2 otherwise,
                    // because the Profile tab follows it only for other players. With the nine-tab
                    // order that gives 9 − 2 = 7, Connections, and on the own profile 8 − 1 = 7 as
                    // well.
                    if (connectionsFragment == null) {
                        connectionsFragment =
                            adapter!!.getFragment(binding.tabLayoutPlayer.tabCount - if (isMyProfile) 1 else 2) as ConnectionsFragment?
                        if (connectionsFragment != null) {
                            connectionsFragment?.setData(playerId)
                        }
                    } else {
                        connectionsFragment?.setData(playerId)
                    }
                }
            }
        })
    }


    /**
     * Paints the follow button from isFollow. A value of 1 shows the tick and the following label,
     * and anything else shows the follow icon and label. Guests get the whole control hidden, and
     * the own profile is left alone so its leaderboard label stays.
     */
    internal fun changeFollowStatus() {
        if (NorviRex.getApp().isGuestUser) {
            binding.layFollow.visibility = View.GONE
        }
        if (!isMyProfile) {
            if (playerProfileInfoModel?.isFollow?.equals(1) == true) {
                binding.ivFollow.setImageResource(R.drawable.ic_tick_white)
                binding.btnFollow.text = getString(R.string.following)
            } else {
                binding.ivFollow.setImageResource(R.drawable.ic_follow_transparent_20)
                binding.btnFollow.text = getString(R.string.follow)
            }
        }
    }

    /**
     * Loads the filter options. The dialog is kept in filterProgress so onStop can tell the load
     * is still running, and ProfileFilterCallback receives it together with this activity.
     */
    fun getPlayerProfileFilter() {
        filterProgress = Utils.showProgress(this, true)

        val response = NorviRex.apiClient.getPlayerProfileFilter(
            Utils.udid(this),
            NorviRex.getApp().getAccessToken(),
            playerId, NorviRex.getApp().getYourAppConfig().childAssociationIds
        )

        ApiCallManager.enqueue("getPlayerProfileFilter", response, ProfileFilterCallback(filterProgress, this))
    }

    /**
     * Opens the filter sheet on filterList. It does nothing while the activity is finishing or
     * destroyed.
     */
    internal fun openFilterBottomSheet() {
        if (!isFinishing && !isDestroyed) {
            val bottomSheet = FilterBottomSheetKt(
                title = getString(R.string.filter),
                filterSourcesType = if(isMyProfile) FilterSourcesType.MY_CRICKET_PROFILE else  FilterSourcesType.PLAYER_PROFILE,
                filterList = filterList,
                listener = object : FilterSelectionListener {
                    override fun onFiltersApplied(queryMap: MutableMap<String, String>) {
                        Logger.d("filter---- result ${queryMap.keys}")
                        Logger.d("filter---- result ${queryMap.entries}")
                        // Applying filters replaces the map, redraws the menu so
                        // onCreateOptionsMenu recounts the badge, and refetches the visible tab.
                        filterQueryMap = queryMap
                        invalidateOptionsMenu()
                        nullAllFragments()
                    }
                }
            )
            bottomSheet.show(supportFragmentManager, "FilterBottomSheet")
        }
    }
    
    /**
     * Forgets the fragments whose data depends on filterQueryMap so initFragment feeds them again,
     * then refeeds the current page at once. Other pages get the new filters the next time their
     * tab is selected.
     */
    private fun nullAllFragments() {
            matchesFragment = null
            playerStatsParentFragmentKt = null
            awardFragment = null
            teamFragment = null
            badgesFragment = null
            mediaFragment = null
            initFragment(binding.pagerPlayer.currentItem)
    }

    /**
     * Builds the toolbar menu. Filter and share are always shown, the QR item only on the own
     * profile, and chat only for other players when isNorviRex() is true. The filter action view
     * gets its own click listener because a custom action view does not pass its clicks to
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val menuFilter = menu.findItem(R.id.action_filter)
        val menuViewQR = menu.findItem(R.id.action_view_qr_code)
        val menuChat = menu.findItem(R.id.action_chat)
        val menuShare = menu.findItem(R.id.action_share)

        menuFilter.isVisible = true
        val view = menu.findItem(R.id.action_filter).actionView
        menuViewQR.isVisible = isMyProfile
        menuChat.isVisible = !isMyProfile && isNorviRex()

        txtViewCount = view?.findViewById<View>(R.id.txtCount) as TextView?

        var filterCount = 0
        filterList.forEach { filter ->
            filterCount += filter.selectedOptions?.size ?: 0
        }
        updateFilterCount(filterCount)

        view?.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this@PlayerProfileActivity)
                    .logEvent(
                        "player_profile_visit",
                        "action",
                        "filter",
                        "playerId",
                        playerId.toString()
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            onFilterActivity()
        }
        menuShare.isVisible = true
        return true
    }

    /**
     * Shows count on the filter badge, or hides the badge when count is 0. The work is posted with
     * runOnUiThread, so callers on other threads can use this method.
     */
    fun updateFilterCount(count: Int) {
        txtViewCount?.apply {
            runOnUiThread {
                visibility = if (count == 0) View.GONE else View.VISIBLE
                text = if (count > 0) count.toString() else ""
            }
        }
    }

    /**
     * Gate before filtering. When the premium flag isPlayerProfileFilter is 1 and the viewer is
     * not on the own profile, not pro and not in checkIsYourApp, the locked-privilege flow opens
     * instead. Otherwise an empty filterList triggers a load first, and a loaded list opens the
     * sheet directly.
     */
    fun onFilterActivity() {
        val isShow = NorviRex.getApp().getPremiumFeaturesSetting()?.isPlayerProfileFilter == 1
        var isProUser = isMyProfile || isProUser() || checkIsYourApp()
        if(isShow && !isProUser){
            onLockedPrivilegeClick(this, ProPrivilegesSources.OTHER_PLAYER_FILTER.source)
            return
        }
        if (filterList.isEmpty()) {
            getPlayerProfileFilter()
        } else {
            openFilterBottomSheet()
        }
    }

    /**
     * Home acts like back: if nothing lies below this activity it starts SplashActivity, then it
     * finishes with RESULT_OK and logs the exit. Share hides the header icons, shares the header
     * and logs the action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (Utils.isLastActivity(this)) {
                    val playerProfileActivity = Intent(this, SplashActivity::class.java)
                    startActivity(playerProfileActivity)
                }
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
                try {
                    FirebaseHelper.getInstance(this@PlayerProfileActivity)
                        .logEvent(
                            "player_profile_visit",
                            "action",
                            "exit",
                            "playerId",
                            playerId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.action_share -> {
                // Turns off the share tooltip for good once the user has shared from the menu.
                // showShareTooltip checks this key.
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("is_show_player_share_tooltip", false)
                shareViewVisibility(false)
                shareBitmap(binding.layoutcollapse)
                try {
                    FirebaseHelper.getInstance(this@PlayerProfileActivity)
                        .logEvent(
                            "player_profile_visit",
                            "action",
                            "share",
                            "playerId",
                            playerId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.action_view_qr_code -> {
                val intent = Intent(this, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "player")
                startActivity(intent)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
            }

            R.id.action_chat -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(this, getString(R.string.please_login_msg),3,false)
                } else {
                    val intent = Intent(this, ChatActivity::class.java)
                    intent.putExtra("playerId", playerId)
                    intent.putExtra(
                        "isFromSource",
                        DMOpenSources.PLAYER_PROFILE.source
                    )
                    startActivity(intent)
                    try {
                        FirebaseHelper.getInstance(this).logEvent(
                            "player_profile_chat",
                            "actionType",
                            "Chat"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The superclass result is returned for every item, whether it was handled here or not.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ad views are released before the activity is destroyed.
     */
    override fun onDestroy() {
        adsManager?.destroyAllAdViews()
        super.onDestroy()
    }

    /**
     * Same exit path as the home button: restart at SplashActivity when this is the last activity,
     * then finish with RESULT_OK and log the exit.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            val playerProfileActivity = Intent(this, SplashActivity::class.java)
            startActivity(playerProfileActivity)
        }
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)

        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "player_profile_visit",
                    "action",
                    "exit",
                    "playerId",
                    playerId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // On the own profile the follow control becomes a leaderboard link. For guests it does
            // nothing. Otherwise both isFollow states call followUnfollowPlayer, which picks the
            // direction itself.
            R.id.btnFollow, R.id.layFollow -> {
                if (isMyProfile) {
                    val intent = Intent(this, GlobalLeaderBoardActivityKt::class.java)
                    intent.putExtra("isFromSource", "MY_PROFILE_RANK")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)
                    try {
                        FirebaseHelper.getInstance(this).logEvent("ch_leaderboard_player_profile")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                if (NorviRex.getApp().isGuestUser) return
                if (playerProfileInfoModel?.isFollow?.equals(1) == true) {
                    followUnfollowPlayer()
                } else {
                    followUnfollowPlayer()
                }
            }

            // Insights routing: guests get a login warning, and non-pro users go straight to
            // PlayerInsightsActivity. Pro users whose isValidDevice is not 1 get the
            // DevicesFragment dialog. Pro users on a valid device get insights or a no-insights
            // warning, depending on the player's played-match count.
            R.id.btnInsights, R.id.layInsights, R.id.lottieInsights -> {
                if (NorviRex.getApp().isGuestUser) {
                    val msg = getString(R.string.please_login_msg)
                    showBottomWarningBar(this, msg)
                } else {
                    val user = NorviRex.getApp().getCurrentUser()
                    val isPro = user.isPro
                    if (isPro == 1) {
                        val validDevice = user.isValidDevice
                        if (validDevice == 1) {
                            if (playerProfileInfoModel?.playedMatchCount ?: 0 > 0) {
                                val intent = Intent(this, PlayerInsightsActivity::class.java)
                                intent.putExtra(
                                    "pro_from_tag",
                                    PlayerProfileActivity::class.java.simpleName
                                )
                                intent.putExtra("playerId", playerId)
                                startActivity(intent)
                            } else {
                                val msg = getString(R.string.no_player_insights)
                                showBottomWarningBar(this, msg)
                            }
                        } else {
                            val fm = supportFragmentManager
                            val editNameDialogFragment = DevicesFragment.newInstance()
                            editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            editNameDialogFragment.isCancelable = true
                            editNameDialogFragment.show(fm, "fragment_alert")
                        }
                    } else {
                        val intent = Intent(this, PlayerInsightsActivity::class.java)
                        intent.putExtra(
                            "pro_from_tag",
                            PlayerProfileActivity::class.java.simpleName
                        )
                        intent.putExtra("playerId", playerId)
                        startActivity(intent)
                    }
                }
            }

            // Shows the batter category text in a tooltip. If the close includes a touch inside
            // it, the stored batter-style info URL opens and the redirect is logged.
            R.id.tvBatterCategory -> {
                try {
                    FirebaseHelper.getInstance(this).logEvent("batter_tag_view","source","PLAYER_PROFILE")
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                Utils.showToolTip(
                    this@PlayerProfileActivity,
                    binding.tvBatterCategory,
                    playerProfileInfoModel?.batterCategoryInfo,
                    object : Tooltip.Callback {
                        override fun onTooltipClose(
                            tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean
                        ) {

                            Logger.d("onTooltipClose fromUser $fromUser   containsTouch  $containsTouch")
                            if (containsTouch) {
                                Utils.openInAppBrowser(
                                    this@PlayerProfileActivity,
                                    moreInfoOfBatterStyle
                                )
                                try {
                                    FirebaseHelper.getInstance(this@PlayerProfileActivity).logEvent("batter_tag_redirect", "source","PLAYER_PROFILE")
                                } catch (error: Exception) {
                                    error.printStackTrace()
                                }
                            }
                        }

                        override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
                            Logger.d("onTooltipFailed")
                        }

                        override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
                            Logger.d("onTooltipHidden")
                        }

                        override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
                            Logger.d("onTooltipShown")
                        }
                    })
            }

            // Bowler version of the tooltip above, with the bowler category text and its own
            // analytics events.
            R.id.tvBowlerCategory -> {
                try {
                    FirebaseHelper.getInstance(this).logEvent("bowler_tag_view","source","PLAYER_PROFILE")
                } catch (error: Exception) {
                    error.printStackTrace()
                }
                Utils.showToolTip(
                    this@PlayerProfileActivity, binding.tvBowlerCategory, playerProfileInfoModel?.bowlerCategoryInfo, object : Tooltip.Callback {
                        override fun onTooltipClose(
                            tooltipView: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean
                        ) {
                            Logger.d("onTooltipClose fromUser $fromUser   containsTouch  $containsTouch")
                            if (containsTouch) {
                                Utils.openInAppBrowser(
                                    this@PlayerProfileActivity, moreInfoOfBatterStyle
                                )
                                try {
                                    FirebaseHelper.getInstance(this@PlayerProfileActivity).logEvent("bowler_tag_redirect", "source","PLAYER_PROFILE")
                                } catch (error: Exception) {
                                    error.printStackTrace()
                                }
                            }
                        }

                        override fun onTooltipFailed(tooltipView: Tooltip.TooltipView?) {
                            Logger.d("onTooltipFailed")

                        }

                        override fun onTooltipHidden(tooltipView: Tooltip.TooltipView?) {
                            Logger.d("onTooltipHidden")
                        }

                        override fun onTooltipShown(tooltipView: Tooltip.TooltipView?) {
                            Logger.d("onTooltipShown")
                        }
                    })


            }

            R.id.tvShare -> {
                // On the own profile this opens the leaderboard instead of sharing
              if (isMyProfile && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser != null) {
                    val intent = Intent(this, GlobalLeaderBoardActivityKt::class.java)
                    intent.putExtra("isFromSource", "MY_PROFILE_RANK")
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(this, true)
                    try {
                        FirebaseHelper.getInstance(this).logEvent("ch_leaderboard_player_profile")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }

                shareViewVisibility(false)
                shareBitmap(binding.layoutcollapse)
                try {
                    FirebaseHelper.getInstance(this@PlayerProfileActivity)
                        .logEvent(
                            "player_profile_visit",
                            "action",
                            "share",
                            "playerId",
                            playerId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Renders the header view to a bitmap, adds the logo and tagline, and opens the share sheet
     * with the profile's shareMessage and name and a SPECIFIC_PLAYER redirection for playerId. The
     * caller hides the icons and viewer count first, and this method shows them again on both the
     * success path and the exception path.
     */
    private fun shareBitmap(layoutCollapse: View) {
        try {
            var bitmap  = layoutCollapse.toBitmap()?.addLogoAndTagline(this)
            val shareMessage = playerProfileInfoModel?.shareMessage
            val redirectionType = InAppRedirectionType.SPECIFIC_PLAYER
            openShareSheet(
                ShareIntentData(
                    bitmap,
                    ShareSheetSource.PLAYER_PROFILE,
                    "image/*",
                    getString(R.string.share_via),
                    shareMessage,
                    true,
                    "Player stats share",
                    playerProfileInfoModel?.name,
                    redirectionType.type,
                    playerId.toString(),
                    ""
                ),
                redirectionType.type
            )

            shareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            shareViewVisibility(true)
        }
    }

    /**
     * Toggles the icon row and the viewer count together. The share flows hide them before the
     * header capture.
     */
    private fun shareViewVisibility(isShow: Boolean) {
        binding.lnrIcons.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.tvViewer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Request code 1 is the camera request: every returned permission is checked, and the camera
     * flow launches if CAMERA was granted. Other codes go to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty()) {
                    // Permissions and results are matched by index, so each grant is read against
                    // its own permission name.
                    for (i in permissions.indices) {
                        if (permissions[i] == Manifest.permission.CAMERA && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Logger.e("msg", "CAMERA granted")
                            cameraGranted = true
                        }
                    }
                }
                if (cameraGranted) {
                    launch()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Clears the stored image path and nulls userImagePath before starting the camera screen. The
     * next onResume then treats whatever path is stored at that point as new and uploads it.
     */
    private fun launch() {
        PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
            ?.putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        userImagePath = null
        ProfileCameraActivity.startActivity(this@PlayerProfileActivity)
    }

    /**
     * Stops network work tied to this screen when it leaves view. An open filter dialog means that
     * load is still running, so it is flagged for onResume and hidden before its call is
     * cancelled. Returning to the screen then restarts the load.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("upload_media")
        ApiCallManager.cancelCall("get_player_profile")
        ApiCallManager.cancelCall("follow-player")
        if (filterProgress?.isShowing == true) {
            reloadFilterOnResume = true
            Utils.hideProgress(filterProgress)
        }
        ApiCallManager.cancelCall("getPlayerProfileFilter")
        ApiCallManager.cancelCall("add-player-profile-public-filter")
        super.onStop()
    }

    /**
     * Setup order matters. extractIntentData must run before handleDeepLinkIfPresent so a deep
     * link can override the intent's position, and before the UI steps that read isMyProfile.
     * checkAndStartSplashIfNeeded can end setup before binding is inflated. Without network, the
     * no-internet view is shown with the profile request as its retry action.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkAndStartSplashIfNeeded(true)) return

        setCustomThemeNoActionBar()
        FirebaseHelper.getInstance(this)

        binding = ActivityPlayerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        extractIntentData()
        handleDeepLinkIfPresent()
        Utils.removeNotifications(this)
        setupClickListeners()
        setupFollowButtonVisibility()
        setupPlayerInfoUI()
        checkAndShowInsights()

        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) { getPlayerProfileApi() }
        } else {
            getPlayerProfileApi()
        }
    }

    /**
     * The title stays a single space so the expanded header shows no toolbar title.
     * setTitleCollapse swaps in titleSpan once the header collapses.
     */
    fun setupToolbar() {
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.collapsingToolbar.title = " "
    }

    /**
     * Maps deep-link path segments to a starting tab: my-badges gives 3 and my-awards gives 2,
     * matching Badges and Awards in setUppagerPlayer's order when isNorviRex() is true. If both
     * appear, my-badges wins because when stops at the first match. selectedTab can still replace
     * position later.
     */
    fun handleDeepLinkIfPresent() {
        val uri = intent?.data ?: return
        Logger.d("URI $uri")
        val paths = uri.pathSegments
        Logger.d("URI size ${paths.size}   $paths")
        when {
            paths.contains("my-badges") -> position = 3
            paths.contains("my-awards") -> position = 2
        }
    }

    /**
     * Routes header views to onClick. The photo opens the awards page for award winners that have
     * a link, and the full-size photo otherwise. The name reacts only for award winners with a
     * link. Both do nothing until the profile is loaded.
     */
    fun setupClickListeners() {
        binding.layoutNoInternet.root.visibility = View.GONE
        binding.apply {
            layFollow.setOnClickListener(this@PlayerProfileActivity)
            btnFollow.setOnClickListener(this@PlayerProfileActivity)
            btnInsights.setOnClickListener(this@PlayerProfileActivity)
            layInsights.setOnClickListener(this@PlayerProfileActivity)
            lottieInsights.setOnClickListener(this@PlayerProfileActivity)
            layoutNoInternet.btnRetry.setOnClickListener(this@PlayerProfileActivity)
            tvBatterCategory.setOnClickListener(this@PlayerProfileActivity)
            tvBowlerCategory.setOnClickListener(this@PlayerProfileActivity)
            imgPlayer.setOnClickListener {
                playerProfileInfoModel?.let {
                    if (it.isAwardWinner == 1 && !it.awardsLink.isNullOrEmpty()) {
                        Utils.openInAppBrowserWithOutActionbar(this@PlayerProfileActivity, it.awardsLink)
                        try {
                            FirebaseHelper.getInstance(this@PlayerProfileActivity).logEvent("award_landing_page_visit", "source","player_profile")
                        } catch (error: Exception) {
                            error.printStackTrace()
                        }
                    } else {
                        Utils.showFullImage(this@PlayerProfileActivity, it.profilePhoto)
                    }
                }
            }

            tvPlayerName.setOnClickListener {
                playerProfileInfoModel?.let {
                    if (it.isAwardWinner == 1 && !playerProfileInfoModel?.awardsLink.isNullOrEmpty()) {
                        Utils.openInAppBrowserWithOutActionbar(this@PlayerProfileActivity, playerProfileInfoModel?.awardsLink)
                        try {
                            FirebaseHelper.getInstance(this@PlayerProfileActivity).logEvent(
                                "award_landing_page_visit",
                                "source", "player_profile"
                            )
                        } catch (error: Exception) {
                            error.printStackTrace()
                        }
                    }
                }
            }

        }

    }


    fun setupFollowButtonVisibility() {
        // The follow control exists only in the NorviRex app.
        binding.layFollow.visibility = if (isNorviRex()) View.VISIBLE else View.GONE
    }

    /**
     * For the logged-in user's own profile, fills in the name from the stored user and turns the
     * follow button into a rank link before the API answers.
     */
    fun setupPlayerInfoUI() {
        if (isMyProfile && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser != null) {
            binding.tvPlayerName.text = NorviRex.getApp().currentUser.name
            binding.btnFollow.text = getString(R.string.ch_rank)
            binding.ivFollow.setImageResource(R.drawable.ic_rank)
        }
    }

    /**
     * Sets insights visibility. In white-label builds only logged-in pro users with
     * isHavingInsights 1 see it, along with the animation, and in other builds it is always shown.
     * For a logged-in user's own profile on the first page, the follow control also gets the rank
     * label and icon.
     */
    fun checkAndShowInsights() {
        if (isWhiteLabel()) {
            val isPro = isProUser()
            val insights = NorviRex.getApp().getYourAppConfig()?.isHavingInsights == 1

            if (NorviRex.getApp().isGuestUser || !isPro || !insights) {
                binding.layInsights.visibility = View.GONE
            } else {
                binding.layInsights.visibility = View.VISIBLE
                binding.lottieInsights.setLottiAnimation(R.raw.insights)
            }
        } else {
            binding.layInsights.visibility = View.VISIBLE
            binding.lottieInsights.visibility = View.VISIBLE
            binding.lottieInsights.setLottiAnimation(R.raw.insights)

            if (isMyProfile && !NorviRex.getApp().isGuestUser) {
                NorviRex.getApp().currentUser?.let { currentUser ->
                    if (binding.pagerPlayer.currentItem == 0) {
                        if (isWhiteLabel()) {
                            binding.layFollow.visibility = View.GONE
                        } else {
                            binding.layFollow.visibility = View.VISIBLE
                        }
                        binding.btnFollow.text = getString(R.string.ch_rank)
                        binding.ivFollow.setImageResource(R.drawable.ic_rank)
                    }
                }
            }
        }
    }

    /**
     * Offers a tooltip on the share icon for other players' profiles. It shows only when the
     * action view exists and two preference flags are still true: one is cleared for good when the
     * user shares from the menu, and the other is cleared by the tooltip's second callback. While
     * shown, the icon is tinted with the accent color, and the first callback tints it back to
     * white and redraws the menu. Any exception is swallowed.
     */
    private fun showShareTooltip() {
        if(playerId == getCurrentUserId()) return
        val shareIcon = binding.toolbar.findViewById<View>(R.id.action_share)
        val isShowShareToolTip = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("is_show_player_share_tooltip",true)
        val isShowTooltipForSession = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("is_show_player_share_tooltip_for_session",true)
        if (shareIcon != null && isShowShareToolTip && isShowTooltipForSession) {
            try {
                val shareItem = binding.toolbar.menu.findItem(R.id.action_share)
                if (shareItem?.icon != null) {
                    val drawable = shareItem.icon?.let {
                        DrawableCompat.wrap(it)
                    }
                    if (drawable != null) {
                        DrawableCompat.setTint(
                            drawable,
                            ContextCompat.getColor(this, R.color.colorAccent)
                        )
                    }
                    shareItem.icon = drawable
                }
                val tooltipTitle = getString(R.string.screen_shot_info_msg)
                shareIcon.showSimpleTooltip(tooltipTitle,{
                    if (shareItem?.icon != null) {
                        val drawable = shareItem.icon?.let {
                            DrawableCompat.wrap(it)
                        }
                        if (drawable != null) {
                            DrawableCompat.setTint(
                                drawable,
                                ContextCompat.getColor(this, R.color.white)
                            )
                            shareItem.icon = drawable
                            invalidateOptionsMenu()
                        }
                    }
                }, {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("is_show_player_share_tooltip_for_session",false)
                })
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Adds an offset listener that shows titleSpan once the app bar has scrolled to within the tab
     * strip's height of full collapse, and a blank title otherwise. With a 600 px scroll range and
     * a 48 px tab strip, the title appears from offset −552 down to −600.
     */
    internal fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (verticalOffset <= -appBarLayout.totalScrollRange + binding.tabLayoutPlayer.height) {
                    binding.collapsingToolbar.title = titleSpan
                    val typefacePrimaryBold = ResourcesCompat.getFont(this@PlayerProfileActivity, R.font.primary_bold_700)
                    binding.collapsingToolbar.setCollapsedTitleTypeface(typefacePrimaryBold)
                    if (PreferenceUtil.getInstance(this@PlayerProfileActivity, AppConstants.APP_PREF).getString("app_base_theme")
                            .equals("CLASSIC_NORVIREX", true) && (playerProfileInfoModel?.proThemeConfig != null && playerProfileInfoModel?.proThemeConfig?.themeType.equals("CLASSIC_NORVIREX", true))
                    ) {
                    }
                } else {
                    binding.collapsingToolbar.title = " "
                }
            }
        })
    }

    /**
     * Wraps title in a span that applies the bold primary font over its full length.
     * setTitleCollapse shows the result.
     */
    internal fun setTitleSpan(title: String?) {
        titleSpan = SpannableString(title)
        val typefaceSpan = TypefaceSpan(ResourcesCompat.getFont(this, R.font.primary_bold_700))
        titleSpan!!.setSpan(typefaceSpan, 0, titleSpan!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Reads the intent. With a playerId extra it also takes myProfile, position and source from
     * the intent. Without one, a logged-in user sees their own profile, and a guest keeps playerId
     * 0. Screenshot handling is applied for any player other than the current user, and the
     * batter-style info URL is read from preferences for the category tooltips.
     */
    fun extractIntentData() {
        intent?.let {
            // as? yields null for a missing or wrong-typed extra, and that null replaces the
            // MATCHES default.
            selectedTab = it.getSerializableExtra("extra_selected_tab_name") as? Utils.SelectedTabs
            if (it.hasExtra("playerId")) {
                playerId = it.getIntExtra("playerId", 0)
                isMyProfile = it.getBooleanExtra("myProfile", false)
                position = it.getIntExtra("position", 0)
                source = it.getStringExtra("extra_from_scource")
            } else if (!NorviRex.getApp().isGuestUser) {
                playerId = NorviRex.getApp().currentUser.getUserId()
                isMyProfile = true
            }
        }
        if (playerId != getCurrentUserId()) {
            setIsAllowToTakeScreenshot()
        }

        moreInfoOfBatterStyle = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getString("pref_key_batter_style_more_info_url")
    }

    /**
     * Only logs. The new intent is neither stored nor read, so playerId and the tabs stay as first
     * set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("PlayerProfile", "on new intent : " + intent.extras)
    }

    override fun onPause() {
        super.onPause()
        adsManager?.pauseAllAdViews()
    }

    /**
     * Resumes ads, restarts a filter load that onStop interrupted, and checks whether a new
     * profile photo path is stored. A path counts as new when userImagePath is null, or when
     * Utils.isEmptyString rejects userImagePath and it differs from the path ignoring case. A new
     * path is uploaded and shown from the file at once. Every non-empty path is then remembered,
     * so after launch() a stored path uploads once and the next resume skips it.
     */
    override fun onResume() {
        super.onResume()
        adsManager?.resumeAllAdViews()
        if (reloadFilterOnResume) {
            reloadFilterOnResume = false
            getPlayerProfileFilter()
        }
        val preference = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF)
        val filePath = preference?.getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
        if (!"".equals(filePath, true)) {
            Logger.e("filePath", "= $filePath")
            if (!Utils.isEmptyString(filePath)) {
                var file = File(filePath)
                if (userImagePath == null) {
                    Logger.e("userImagePath null", "= $filePath")
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(this@PlayerProfileActivity, "", binding.imgPlayer, false, false, -1, true, file, "", "")
                } else if (!Utils.isEmptyString(userImagePath) && !userImagePath.equals(filePath, true)) {
                    userImagePath = filePath
                    uploadPlayerProfilePic()
                    Utils.setImageFromUrl(this@PlayerProfileActivity, "", binding.imgPlayer, false, false, -1, true, file, "", "")
                }
                userImagePath = filePath
            }
        }
    }

    /**
     * Uploads the file at userImagePath as a multipart body for playerId, sending the token only
     * for logged-in users and leaving all other media fields null. The progress dialog and this
     * activity go to UploadProfilePicCallback, and onStop cancels the "upload_media" tag.
     */
    private fun uploadPlayerProfilePic() {
        val fileBody = ProgressRequestBody.createMultipartBodyPart(File(userImagePath), null)
        val pd = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "upload_media", NorviRex.apiClient.uploadMedia(
                Utils.udid(this), if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().getAccessToken() else null,
                playerId, null, null, null, null, null, null, null, null, null, null, null, fileBody
            ), UploadProfilePicCallback(pd, this)
        )
    }

    /**
     * Merges comma-separated ids into the tournamentId entry without duplicates. Both sides are
     * split on commas, trimmed and stripped of blanks, and the insertion-ordered set keeps
     * existing ids first. Existing "12, 15" plus id "15,20" becomes "12,15,20". A null map, or a
     * null or blank id, leaves the map unchanged.
     */
    fun addOrUpdateTournamentId(queryMap: MutableMap<String, String?>?, id: String?) {
        if (queryMap == null || id == null || id.isBlank()) return
        val currentIdsStr = queryMap["tournamentId"]?.takeIf { it.isNotEmpty() }
        val currentIds = if (currentIdsStr.isNullOrEmpty()) {
            mutableSetOf()
        } else {
            currentIdsStr.split(",")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .toMutableSet()
        }
        currentIds += id.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        queryMap["tournamentId"] = currentIds.joinToString(",")
    }

    /**
     * Paints the header background as a top-to-bottom gradient from color to grayscale90.
     */
    fun applyProTheme(color: Int) {
        val drawable = createGradientDrawable(
            this@PlayerProfileActivity,
            intArrayOf(color, ContextCompat.getColor(this@PlayerProfileActivity, R.color.grayscale90)),
            GradientDrawable.Orientation.TOP_BOTTOM,
            0,
            0
        )
        binding.layoutcollapse.background = drawable
    }

    /**
     * Asks the user to enable notifications for the followed player. Not now stores the current
     * time under the last-nudge key, Sure opens the notification settings, and other ids are
     * ignored.
     */
    private fun showNotificationEnableNudge() {
        val listener = View.OnClickListener { view ->
            val intent = Intent()
            when (view.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                        .putLong(
                            "key_last_notification_dialog_nudge_time",
                            System.currentTimeMillis()
                        )
                }

                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(this)
                }

                else -> {}
            }

        }
        val title  = getString(R.string.get_notified)
        val msg = getString(R.string.notification_nudge_msg_follow_player, playerProfileInfoModel?.name)
        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge, title,
            msg, getString(R.string.sure), getString(R.string.not_now), listener
        )
    }

    /**
     * After a follow, shows either the find-friends dialog or the notification nudge, never both.
     * 86400000 ms is 24 hours. When the dialog is due, it is posted 700 ms later and the method
     * returns. Only when it is not due does Utils.isNotificationNudge decide on the notification
     * prompt.
     */
    fun checkIsShowInviteFriendNudge() {
        val lastTimeShown = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getLong("key_last_find_friend_nudge_time",0)
        val followCount = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("key_find_friends_follow_count")
        // At most once a day, after at least three follows
        if (System.currentTimeMillis() > lastTimeShown + 86400000 && followCount >= 3) {
            Handler().postDelayed({
                val dialog = FindFriendsDialogKt.newInstance("PLAYER_PROFILE")
                dialog.show(supportFragmentManager, dialog.tag)
            }, 700)
            return
        }

        if (Utils.isNotificationNudge(this)) {
            showNotificationEnableNudge()
        }
    }

    /**
     * Copies the player fields from model into the stored current user, then saves the user twice:
     * as the login JSON and as a row in the user master table. Ids that are null or not numbers
     * become 0.
     */
    fun updateLocalData(model: PlayerProfileInfoModel) {
        val currentUser = NorviRex.getApp().getCurrentUser()
        currentUser.setBattingHand(model.battingHand)
        currentUser.setBowlingType(model.bowlingStyle)
        currentUser.setPkBowlingTypeId(model.bowlingTypeId?.toIntOrNull() ?: 0)
        currentUser.setPkPlayingRoleId(model.playingRoleId?.toIntOrNull() ?: 0)
        currentUser.setPlayerRole(model.playingRole)
        currentUser.setProfilePhoto(model.profilePhoto)
        NorviRex.getApp().loginUser(currentUser.toJson())
        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, arrayOf(currentUser.getContentValue()))
    }
}
