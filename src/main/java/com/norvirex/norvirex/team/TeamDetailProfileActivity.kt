/*
 * Shows one team's profile: a header with logo, name, city and captain, a follow or table-toppers
 * button, an insights entry, and a seven-tab pager whose pages get their data from the activity.
 * onCreate builds the pager and then requests the profile. TeamProfileApiCallback fills
 * teamProfileInfoModel and a Team, updates the header and calls initFragment(0). Each later tab
 * selection runs initFragment, which hands data to a tab's fragment only while its cached field is
 * null. The filter flow fetches filterList, opens a bottom sheet and stores the applied
 * filterQueryMap, then clears the cached fields so tabs receive the new filters. Share, contact,
 * QR and filter actions live in the toolbar menu, which is rebuilt whenever profile or filter
 * state changes.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.aminography.primedatepicker.utils.gone
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagline
import com.norvirex.android.util.addTextAtTop
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.checkIsYourApp
import com.norvirex.android.util.dpToPx
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.mergeWith
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.shouldShowInsights
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.showSimpleTooltip
import com.norvirex.android.util.toBitmap
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.ads.AdPlacementType
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityTeamDetailProfileBinding
import com.norvirex.norvirex.filter.FilterBottomSheetKt
import com.norvirex.norvirex.filter.FilterSelectionListener
import com.norvirex.norvirex.filter.FilterSourcesType
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.leaderboard.TableToppersActivityKt
import com.norvirex.norvirex.login.TeamStatsFragment
import com.norvirex.norvirex.model.FilterModelV1
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamProfileInfoModel
import com.norvirex.norvirex.scorecard.MediaFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import org.json.JSONException

/**
 * The activity is its own tab listener, and its own click listener for the follow and insights
 * widgets; the logo and name views get separate listeners.
 */
class TeamDetailProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener {


    companion object {
        /**
         * The id is stored as a String through a template, so 42 becomes "42" and a null Int
         * becomes the text "null". Readers parse it with toIntOrNull, so "null" ends up as -1 for
         * the leaderboard and 0 for the Team object.
         */
        fun createIntent(context: Context, integer: Int?): Intent =
            Intent(context, TeamDetailProfileActivity::class.java).apply { putExtra("teamId", "$integer") }

        @JvmStatic
        fun start(context: Context, integer: Int?) = context.startActivity(createIntent(context, integer))

        @JvmStatic
        fun getIntent(context: Context, integer: Int?) = createIntent(context, integer)

    }

    private lateinit var binding: ActivityTeamDetailProfileBinding
    /**
     * The default is replaced in onCreate by getStringExtra, which yields null when no "teamId"
     * extra exists. Every API call and fragment then receives that value as it stands.
     */
    var teamId: String? = "0"
        private set
    /**
     * Sent only to analytics as the "source" of the team_profile_visit event; it stays empty
     * unless the launching intent carries the extra.
     */
    private var source: String? = ""
    private var team: Team? = null
    private var associationId: String? = null
    private var commonPagerAdapter: CommonPagerAdapter? = null
    /**
     * Cached tab fragments. A null field means that tab has not yet been given data, and
     * initFragment fills it on first visit. nullAllFragments resets the filter-dependent ones so
     * the next visit pushes the new filter map.
     */
    private var teamLeaderBoardFragment: TeamLeaderBoardFragment? = null
    private var teamStatsFragment: TeamStatsFragment? = null
    private var mediaFragment: MediaFragment? = null
    private var matchesFragment: MatchesFragment? = null
    private var teamPlayerFragmentKt: TeamPlayerFragmentKt? = null
    private var teamAwardsFragmentKt: TeamAwardsFragmentKt? = null
    private var infoFragment: PlayerInfoFragment? = null
    /**
     * Holds the profile-load progress dialog while that request is in flight. The profile callback
     * sets it back to null, so a non-null value in onRestart means the load never finished.
     */
    private var profileDialog: Dialog? = null
    private var adsManager: AdsManager? = null
    private var isBannerAdLoaded = false
    var teamProfileInfoModel: TeamProfileInfoModel? = null
    /**
     * The team name with a bold span. It is shown as the collapsed toolbar title only once the
     * header has scrolled up.
     */
    private var titleSpan: SpannableString? = null
    /**
     * Filled from the filter API. While it is empty, opening the filter fetches it; once it is
     * filled, the sheet opens directly and the menu badge counts its selected options.
     */
    var filterList: List<FilterModelV1> = ArrayList()
    private var txtViewCount: TextView? = null
    /**
     * The query map last applied from the filter sheet. Filter-dependent fragments receive it, or
     * an empty map in its place when it is null.
     */
    var filterQueryMap: Map<String, String>? = LinkedHashMap()
    /**
     * Set only when the server returns no filters at all. onCreateOptionsMenu then keeps the
     * filter item hidden on every rebuild.
     */
    private var isFilterListEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflating, so the inflated views are created with it.
        setCustomThemeNoActionBar()
        binding = ActivityTeamDetailProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setIsAllowToTakeScreenshot(this)
        Utils.removeNotifications(this)
        handleCustomBackPress()

        // A single space keeps the expanded header without a title. The offset listener swaps in
        // titleSpan when the bar collapses and puts the space back on expand.
        binding.collapsingToolbar.title = " "
        // The pager and its fragments must exist before the profile call returns, because the
        // callback immediately calls initFragment(0), which looks the fragment up in the adapter.
        initViewPager()
        bindWidgetEventHandler()
        binding.layoutNoInternet.root.gone()

        teamId = intent.getStringExtra("teamId")
        associationId = intent.getStringExtra("association_id")
        // The extra key is read exactly as spelled here; callers must use the same spelling or
        // source stays empty.
        if (intent.hasExtra("extra_from_scource")) {
            source = intent.getStringExtra("extra_from_scource")
        }
        // The follow control is shown only when isNorviRex() is true. changeFollowStatus may still
        // hide it later for guest users.
        if (isNorviRex()) {
            binding.layFollow.visibility = View.VISIBLE
            binding.btnFollow.text = getString(R.string.follow)
        } else {
            binding.layFollow.gone()
        }



        // When offline, the no-internet view is shown with a listener that calls
        // getTeamProfileApi. When online, the profile is requested at once.
        if (!com.norvirex.android.util.Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container, View.OnClickListener {
                getTeamProfileApi()
            })
        else {
            getTeamProfileApi()
        }
        showInsightButton()

    }

    /**
     * Wires the follow and insights views to onClick below. The lottie view is forced visible
     * here, but showInsightButton later decides whether its container is shown.
     */
    private fun bindWidgetEventHandler() {
        binding.layFollow.setOnClickListener(this)
        binding.btnFollow.setOnClickListener(this)
        binding.btnInsights.setOnClickListener(this)
        binding.lottieInsights.setOnClickListener(this)
        binding.lottieInsights.visibility = View.VISIBLE
        binding.btnInsights.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.layInsights.setOnClickListener(this)
        binding.imgPlayer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The logo opens the awards page in the in-app browser and logs an event only when
                // isAwardWinner() is 1 and awardsLink is non-empty. In every other case, including
                // before the profile loads, it opens the full-size logo.
                if (teamProfileInfoModel?.isAwardWinner() != null && teamProfileInfoModel?.isAwardWinner() == 1 && !teamProfileInfoModel?.awardsLink.isNullOrEmpty()) {
                    Utils.openInAppBrowserWithOutActionbar(this@TeamDetailProfileActivity, teamProfileInfoModel?.awardsLink)
                    try {
                        FirebaseHelper.getInstance(this@TeamDetailProfileActivity).logEvent("award_landing_page_visit","source", "team_profile")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Utils.showFullImage(this@TeamDetailProfileActivity, teamProfileInfoModel?.logo)
                }
            }
        })
        binding.tvPlayerName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The name follows the same award rule as the logo, but does nothing when the rule
                // fails.
                if (teamProfileInfoModel?.isAwardWinner() != null && teamProfileInfoModel?.isAwardWinner() == 1 && !teamProfileInfoModel?.awardsLink.isNullOrEmpty()) {
                    Utils.openInAppBrowserWithOutActionbar(this@TeamDetailProfileActivity, teamProfileInfoModel?.awardsLink)
                    try {
                        FirebaseHelper.getInstance(this@TeamDetailProfileActivity).logEvent("award_landing_page_visit","source", "team_profile")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // totalScrollRange is positive, so scrollRange is its negative. With a range of
                // 400 px and a 48 px tab strip, the title appears once the offset reaches -352 or
                // lower, that is, when the tabs are about to pin. The font is resolved again on
                // every such offset change.
                val scrollRange = -appBarLayout.totalScrollRange
                if (i <= scrollRange + binding.tabLayoutPlayer.height) {
                    binding.collapsingToolbar.title = titleSpan
                    val font: Typeface? = ResourcesCompat.getFont(this@TeamDetailProfileActivity, R.font.primary_bold_700)
                    binding.collapsingToolbar.setCollapsedTitleTypeface(font)
                } else {
                    binding.collapsingToolbar.title = " "
                }
            }
        })

    }

    private fun getTeamProfileApi() {
        // The dialog is kept in profileDialog, and the request uses the "get_team_profile" tag.
        // onStop cancels that tag and onRestart uses the dialog to start the load again.
        val progressDialog = com.norvirex.android.util.Utils.showProgress(this, true)
        profileDialog = progressDialog
        ApiCallManager.enqueue(
            "get_team_profile", NorviRex.apiClient.getTeamProfileInfo(
                Utils.udid(this),
                NorviRex.getApp().accessToken, teamId
            ), TeamProfileApiCallback(progressDialog, this)
        )

    }

    /**
     * Looks up the fragment at a tab index and, on first visit since its cache was reset, hands it
     * the team id, filters and profile flags. Every tab except Leaderboard and Stats sets
     * isAdLoad, which asks initAd for an interstitial. Those two tabs instead try to show the
     * share tooltip, since sharing captures their content.
     */
    private fun initFragment(tabSelected: Int) {
        var isAdLoad = false
        when (commonPagerAdapter?.getFragment(tabSelected)) {
            is TeamPlayerFragmentKt -> {

                // The null check makes setDataTeam run once per cache lifetime. If the Members tab
                // is opened before the profile arrives, it receives null profile fields and is not
                // refreshed later.
                if (teamPlayerFragmentKt == null) {
                    teamPlayerFragmentKt = commonPagerAdapter?.getFragment(tabSelected) as TeamPlayerFragmentKt?
                    teamPlayerFragmentKt?.setDataTeam(
                        teamProfileInfoModel?.memberNudgeInfo,
                        teamId,
                        teamProfileInfoModel?.clubId,
                        teamProfileInfoModel?.isClubTeamAdmin(),
                        associationId,
                        filterQueryMap ?: LinkedHashMap()
                    )
                }
                isAdLoad = true
            }

            is TeamAwardsFragmentKt -> {
                if (teamAwardsFragmentKt == null) {
                    teamAwardsFragmentKt = commonPagerAdapter?.getFragment(tabSelected) as TeamAwardsFragmentKt?
                    teamAwardsFragmentKt?.setData(teamId)
                }
                isAdLoad = true
            }

            is TeamLeaderBoardFragment -> {
                if (teamLeaderBoardFragment == null) {
                    teamLeaderBoardFragment = commonPagerAdapter!!.getFragment(tabSelected) as TeamLeaderBoardFragment?
                    teamLeaderBoardFragment?.setData(teamId?.toIntOrNull() ?: -1,
                        filterQueryMap ?: LinkedHashMap(),
                        teamProfileInfoModel != null &&
                                teamProfileInfoModel?.isUserPartOfTeam() != null &&
                                teamProfileInfoModel?.isUserPartOfTeam() == 1)
                }
                showShareTooltip()
            }

            is MatchesFragment -> {
                if (matchesFragment == null) {
                    matchesFragment = commonPagerAdapter?.getFragment(tabSelected) as MatchesFragment?
                    matchesFragment?.setDataTeam(teamId, filterQueryMap ?: LinkedHashMap())
                }
                isAdLoad = true
            }
            is TeamStatsFragment -> {
                if (teamStatsFragment == null) {
                    teamStatsFragment = commonPagerAdapter?.getFragment(tabSelected) as TeamStatsFragment?
                    teamStatsFragment?.setDataTeam(
                        teamId,
                        filterQueryMap ?: LinkedHashMap(),
                        teamProfileInfoModel != null &&
                                teamProfileInfoModel?.isUserPartOfTeam() != null &&
                                teamProfileInfoModel?.isUserPartOfTeam() == 1
                    )

                }
                showShareTooltip()
            }
            is MediaFragment -> {
                if (mediaFragment == null) {
                    mediaFragment = commonPagerAdapter?.getFragment(tabSelected) as MediaFragment?
                    mediaFragment?.setDataTeam(
                        teamId,
                        filterQueryMap?.get("tournamentId"),
                        filterQueryMap?.get("ballType"),
                        filterQueryMap?.get("matchInning"),
                        filterQueryMap?.get("matchOver"),
                        filterQueryMap?.get("matchYear"),
                        filterQueryMap?.get("tournamentCategory")
                    )
                }
                isAdLoad = true
            }

            is PlayerInfoFragment -> {
                if (infoFragment == null) {
                    infoFragment = commonPagerAdapter?.getFragment(tabSelected) as PlayerInfoFragment?
                    infoFragment?.setTeamData(
                        teamProfileInfoModel,
                        team,
                        teamProfileInfoModel != null && teamProfileInfoModel?.canUserViewQrCode != null && teamProfileInfoModel?.canUserViewQrCode == 1
                    )
                }
                isAdLoad = true
            }

            else -> {
                isAdLoad = true
            }
        }

        // Indices 2 and up are Stats, Members, Awards, Photos and Profile. Selecting any of them
        // collapses the header after a short delay, while Matches and Leaderboard keep it as it
        // is.
        if (tabSelected > 1) {
            scrollToolbarOnDelay()
        }

        try {
            // The tab title is upper-cased with the default locale for the event value. The try
            // keeps any analytics failure from interrupting the tab change and the ad request that
            // follows.
            FirebaseHelper.getInstance(this@TeamDetailProfileActivity).logEvent(
                "team_profile_visit", "tabName",
                "${binding.tabLayoutPlayer.getTabAt(tabSelected)!!.text}".uppercase(Locale.getDefault()), "teamId", "$teamId", "source", source

            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initAd runs on every tab visit. The interstitial is requested only when the selected
        // branch set isAdLoad.
        initAd(isAdLoad)


    }

    fun scrollToolbarOnDelay() {
        // Handler() binds to the calling thread's looper, here the main thread. After 100 ms the
        // app bar collapses with animation.
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false , true)
        }, 100)
    }

    /**
     * The order of addFragment calls fixes the tab indices used elsewhere: 0 Matches, 1
     * Leaderboard, 2 Stats, 3 Members, 4 Awards, 5 Photos, 6 Profile. shareBitmap and the
     * share-message choice compare against these numbers, so reordering tabs needs matching
     * changes there.
     */
    fun initViewPager() {

        binding.tabLayoutPlayer.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayoutPlayer.tabMode = TabLayout.MODE_SCROLLABLE

        commonPagerAdapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutPlayer.tabCount)

        commonPagerAdapter?.addFragment(MatchesFragment(), getString(R.string.tab_title_matches))
        commonPagerAdapter?.addFragment(TeamLeaderBoardFragment(), getString(R.string.tab_title_Leaderboard))
        commonPagerAdapter?.addFragment(TeamStatsFragment(), getString(R.string.tab_title_stats))
        commonPagerAdapter?.addFragment(TeamPlayerFragmentKt(), getString(R.string.tab_title_member))
        commonPagerAdapter?.addFragment(TeamAwardsFragmentKt(), getString(R.string.tab_title_awards))
        commonPagerAdapter?.addFragment(MediaFragment(), getString(R.string.tab_title_photos))
        commonPagerAdapter?.addFragment(PlayerInfoFragment(), getString(R.string.profile))


        commonPagerAdapter?.let {
            // Setting the offscreen limit to the page count keeps every page alive while swiping.
            // The fragment instances fetched from the adapter stay the same objects that received
            // data.
            binding.pagerPlayer.offscreenPageLimit = it.count
        }
        binding.tabLayoutPlayer.setupWithViewPager(binding.pagerPlayer)
        binding.pagerPlayer.adapter = commonPagerAdapter

        // Keeps the tab indicator in step with swipes. The activity's own tab listener then drives
        // page switches and data loading.
        binding.pagerPlayer.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutPlayer))
        binding.tabLayoutPlayer.addOnTabSelectedListener(this)


    }

    override fun onTabReselected(p0: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Selecting a tab moves the pager, rebuilds the menu, and runs initFragment for that
        // position.
        binding.pagerPlayer.currentItem = tab!!.position
        invalidateOptionsMenu()
        initFragment(tab.position)

    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {

    }

    override fun onClick(v: View) {
        when (v.id) {

            // The follow button has two roles. When canUserViewQrCode is 1, checkUserCanViewQrCode
            // has relabelled it as table toppers, so it opens that screen, and guests are stopped
            // first. Otherwise it toggles following.
            R.id.btnFollow, R.id.layFollow -> {
                if (teamProfileInfoModel?.canUserViewQrCode != null && teamProfileInfoModel?.canUserViewQrCode == 1) {
                    if (NorviRex.getApp().isGuestUser) {
                        showBottomWarningBar(this@TeamDetailProfileActivity, getString(R.string.please_login_msg))
                        return
                    }

                    startActivity(
                        Intent(this, TableToppersActivityKt::class.java)
                    )
                    com.norvirex.android.util.Utils.activityChangeAnimationSlide(this@TeamDetailProfileActivity, true)
                } else {
                    followUnfollowTeam()
                }
            }

            // Guests get a login warning. A pro user whose isValidDevice is not 1 sees the devices
            // dialog instead of insights. Pro users on a valid device and all non-pro users open
            // TeamInsightsActivity with this teamId.
            R.id.btnInsights, R.id.layInsights, R.id.lottieInsights -> {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(this@TeamDetailProfileActivity, getString(R.string.please_login_msg))
                    return
                } else {
                    val user = NorviRex.getApp().currentUser
                    if (user.isPro == 1) {
                        if (user.isValidDevice == 1) {
                            //open insights screen
                            val intentTeamInsightsActivity = Intent(this, TeamInsightsActivity::class.java)
                            intentTeamInsightsActivity.putExtra("pro_from_tag", TeamDetailProfileActivity::class.java.simpleName)
                            intentTeamInsightsActivity.putExtra("teamId", teamId)
                            startActivity(intentTeamInsightsActivity)
                        } else {
                            //show device fragment
                            val fm: FragmentManager = supportFragmentManager
                            val devicesFragment = DevicesFragment.newInstance()
                            devicesFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            devicesFragment.isCancelable = true
                            devicesFragment.show(fm, "fragment_alert")
                        }
                    } else {
                        //open insights screen
                        val intentTeamInsightsActivity = Intent(this, TeamInsightsActivity::class.java)
                        intentTeamInsightsActivity.putExtra("pro_from_tag", TeamDetailProfileActivity::class.java.simpleName)
                        intentTeamInsightsActivity.putExtra("teamId", teamId)
                        startActivity(intentTeamInsightsActivity)
                    }
                    return
                }
            }
        }
    }

    /**
     * Handles the filter list response. It parses "filters" into filterList, then either hides the
     * filter item for good (empty list) or opens the sheet and shows the item. The progress dialog
     * is dismissed before the error and success checks, except when the activity is already
     * finishing.
     */
    private inner class TeamProfileFilterCallback(val dialog: Dialog?, val context: Context) : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

            if (isFinishing) return
            com.norvirex.android.util.Utils.hideProgressDialog(dialog)
            if (error != null) {
                if (error.message != null) {
                    com.norvirex.android.util.Utils.showErrorResponse(context, error.message)
                }
                return
            }
            Logger.d("response $response")
            if (response?.jsonObject == null) {
                return
            }
            if (response.isSuccess) {


                try {
                    val filters = response.jsonObject.getJSONArray("filters")
                    // The JSON array is parsed as a Kotlin array and copied into an ArrayList, so
                    // later checks see a plain list.
                    filterList = Gson().fromJson(filters.toString(), Array<FilterModelV1>::class.java).toCollection(ArrayList())
                    if (filterList.isEmpty()) {
                        binding.toolbar.menu?.findItem(R.id.action_filter)?.isVisible = false
                        isFilterListEmpty = true
                        invalidateOptionsMenu()
                    } else {
                        filterList.forEach {
                            // Tabs whose tabName matches either listed name, ignoring case, are
                            // switched to single selection before the sheet opens.
                            if (it.tabName.equals("Media", ignoreCase = true) ||it.tabName.equals("ट्रॉफी", ignoreCase = true)) {
                                it.isMultiSelect = 0
                            }
                        }
                        // Showing a dialog fragment after the state has been saved throws an
                        // IllegalStateException. In that case the sheet is skipped, but the filter
                        // item still becomes visible so the user can open it later.
                        if (!supportFragmentManager.isStateSaved) {
                            openFilterBottomSheet()
                        }
                        binding.toolbar.menu?.findItem(R.id.action_filter)?.isVisible = true
                        invalidateOptionsMenu()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                if (!TextUtils.isEmpty(response.message)) {
                    com.norvirex.android.util.Utils.showErrorResponse(context, response.message)
                }
            }
        }

    }

    /**
     * On an error it shows the message and swaps the content for the retry view; the retry button
     * checks the network before calling getTeamProfileApi again. On success it builds the model,
     * the Team, the header and the first tab. When "data" is missing it shows the server message
     * with the retry button hidden.
     */
    private inner class TeamProfileApiCallback(val dialog: Dialog?, val context: Context) : CallbackAdapter() {
        override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

            if (isFinishing) return
            com.norvirex.android.util.Utils.hideProgressDialog(dialog)
            // Clearing profileDialog marks the load as finished, so onRestart will not start it
            // again.
            profileDialog = null
            if (error != null) {
                if (error.message != null) {
                    com.norvirex.android.util.Utils.showErrorResponse(context, error.message)
                }
                binding.container.gone()
                binding.layoutNoInternet.root.visibility = View.VISIBLE
                binding.layoutNoInternet.btnRetry.setOnClickListener(View.OnClickListener {
                    if (!com.norvirex.android.util.Utils.isNetworkAvailable(this@TeamDetailProfileActivity)) {
                        binding.layoutNoInternet.root.visibility = View.VISIBLE
                        binding.container.gone()
                    } else {
                        binding.container.visibility = View.VISIBLE
                        binding.layoutNoInternet.root.gone()
                        getTeamProfileApi()
                    }
                })
                return
            }

            if (response?.jsonObject == null) {
                return
            }
            Logger.d("Response $response")
            binding.container.visibility = View.VISIBLE

            try {
                val resObj = response.jsonObject.optJSONObject("data")
                if (resObj != null) {
                    val builder = GsonBuilder()
                    val gson = builder.create()
                    teamProfileInfoModel = gson.fromJson(resObj.toString(), TeamProfileInfoModel::class.java)
                    // The Team is built from the profile for the Profile tab and the QR screen.
                    // For example, teamId "42" gives pk_teamID 42, while a non-numeric id gives 0.
                    // clubId is parsed from text, and a non-numeric value becomes null.
                    team = Team()
                    team?.let {
                        it.pk_teamID = teamId?.toIntOrNull() ?: 0
                        it.name = teamProfileInfoModel?.teamName
                        it.teamType = teamProfileInfoModel?.teamType
                        it.teamLogoUrl = teamProfileInfoModel?.logo
                        it.fk_captainID = teamProfileInfoModel?.captainId ?: 0
                        it.cityName = teamProfileInfoModel?.citySpecificName
                        it.clubId = teamProfileInfoModel?.clubId?.toIntOrNull()
                    }

                    // The template turns a null teamName into the literal text "null" in the
                    // collapsed title.
                    setTitleSpan("${teamProfileInfoModel?.teamName}")
                    binding.collapsingToolbar.title = " "

                    // changeFollowStatus runs before checkUserCanViewQrCode on purpose. The second
                    // one overwrites the button label with table toppers, and the reverse order
                    // would leave "Follow" showing for users who may view the QR code.
                    teamProfileInfoModel?.isFollow()?.let {
                        changeFollowStatus()
                    }
                    teamProfileInfoModel?.canUserViewQrCode?.let { // Leaderboard table restriction check
                        checkUserCanViewQrCode()
                    }
                    binding.tvPlayerName.text = teamProfileInfoModel?.teamName

                    // The subtitle uses citySpecificName when isNorviRex() is false and city
                    // otherwise. Any null part appears as "null" because plain string
                    // concatenation is used.
                    if (!isNorviRex()) {
                        binding.tvProCity.text = teamProfileInfoModel?.citySpecificName + " | " + getString(R.string.captain) + " : " + teamProfileInfoModel?.captainName
                    } else {
                        binding.tvProCity.text = teamProfileInfoModel?.city + " | " + getString(R.string.captain) + " : " + teamProfileInfoModel?.captainName
                    }

                    binding.tvProMobileNo.gone()

                    // The menu is rebuilt so the contact and QR items reflect canUserViewQrCode.
                    // initFragment(0) then loads the Matches tab, logs the visit and requests ads.
                    invalidateOptionsMenu()
                    initFragment(0)
                    // A Profile tab opened before the profile arrived gets it now.
                    infoFragment?.setTeamData(teamProfileInfoModel, team, teamProfileInfoModel?.canUserViewQrCode == 1)
                    // A logo URL is resized to 300 before loading. With no logo the URL is null,
                    // and the default profile drawable is passed as the fallback.
                    val imgUrl = teamProfileInfoModel?.logo?.let { com.norvirex.android.util.Utils.getProfileImageUrl(it, 300) }
                    com.norvirex.android.util.Utils.setImage(binding.imgPlayer, imgUrl, R.drawable.ic_default_profile_other)

                } else {
                    binding.container.gone()
                    binding.layoutNoInternet.root.visibility = View.VISIBLE
                    binding.layoutNoInternet.tvNoInternet.text = response.message
                    binding.layoutNoInternet.btnRetry.gone()
                }
            } catch (e: Exception) {
                // Any failure while binding the profile is only printed, so the header can be left
                // partly filled.
                e.printStackTrace()
            }
        }
    }

    /**
     * Applies one bold TypefaceSpan over the whole title. For "Eagles", that is a span from 0 to 6
     * with exclusive ends.
     */
    private fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        val boldSpan = TypefaceSpan(ResourcesCompat.getFont(this, R.font.primary_bold_700))
        titleSpan?.let {
            it.setSpan(boldSpan, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Does nothing unless ads are allowed and the app has ad settings. One AdsManager is created
     * lazily and reused across tab visits. A banner is requested only when an ad placement config
     * exists for "team_profile_bottom_sticky". An interstitial is requested only when the caller
     * passes true.
     */
    fun initAd(isShowInterstitialAd: Boolean) {
        if (!checkAllowToDisplayAds() || NorviRex.getApp().appAdsSetting == null) {
            return
        }
        if (adsManager == null) {
            adsManager = AdsManager(this@TeamDetailProfileActivity)
        }
        val onBannerAdListener: OnAdListener = object : OnAdListener {
            override fun onAdLoaded() {
                // With clipToPadding off, pages can scroll into the bottom padding instead of
                // being cut off above it.
                binding.pagerPlayer.clipToPadding = false
                try {
                    // Leave room below the pager for the sticky banner
                    binding.viewAd.root.post {
                        binding.pagerPlayer.setPadding(0, 0, 0, binding.viewAd.root.height)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAdFail() {
            }
        }
        val adPlacementConfig = NorviRex.getApp().database
            .getAdPlacementConfig("team_profile_bottom_sticky")
        if (isBannerAdLoaded) {
            onBannerAdListener.onAdLoaded()
        } else if (adPlacementConfig != null) {
            adsManager?.showBannerAds(
                binding.viewAd.root,
                adPlacementConfig, onBannerAdListener
            )
        }
        if (isShowInterstitialAd) {
            adsManager?.showInterstitialAd(AdPlacementType.TEAM_PROFILE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow uses the same back logic as the system back press.
            android.R.id.home -> handleOnBackPress()
            R.id.action_share -> {
                // Using share once turns off the share tooltip for good, because showShareTooltip
                // requires this flag to be true.
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("is_show_team_share_tooltip", false)
                // The icon row is hidden while the header is captured. shareBitmap shows it again
                // on both the success path and the failure path.
                shareViewVisibility(false)
                shareBitmap(binding.layoutcollapse)
            }

            R.id.action_filter -> {
                onFilterActivity()
            }
            R.id.action_contact -> {
                val chatIntent = Intent(this, ChatActivity::class.java)
                // The chat opens with the captain's id. Before the profile loads that id is null.
                chatIntent.putExtra("playerId", teamProfileInfoModel?.captainId)
                chatIntent.putExtra("isFromSource", DMOpenSources.TEAM_PROFILE.source)
                startActivity(chatIntent)
                try {
                    FirebaseHelper.getInstance(this@TeamDetailProfileActivity).logEvent("team_profile_chat", "actionType", "Chat")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.action_view_qr_code -> {
                val intent = Intent(this@TeamDetailProfileActivity, ViewQRActivityKt::class.java)
                intent.putExtra("barcodeScanType", "team")
                // Passes the Team built in the profile callback, which is null if the profile has
                // not loaded.
                intent.putExtra("Selected Team", team)
                startActivity(intent)
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_team_detail_profile, menu)
        val actionViewQRCode: MenuItem = menu.findItem(R.id.action_view_qr_code)
        val actionShare: MenuItem = menu.findItem(R.id.action_share)
        val actionContact: MenuItem = menu.findItem(R.id.action_contact)
        actionShare.isVisible = true
        // Contact is shown only when isNorviRex() is true and the user may not view the QR code,
        // which also covers the time before the profile loads. The QR item shows only after the
        // load, when canUserViewQrCode is 1, so the two items are never visible together.
        actionContact.isVisible =
            isNorviRex() && (teamProfileInfoModel == null || (teamProfileInfoModel?.canUserViewQrCode == null || teamProfileInfoModel?.canUserViewQrCode != 1))
        actionViewQRCode.isVisible = teamProfileInfoModel != null && (teamProfileInfoModel?.canUserViewQrCode != null && teamProfileInfoModel?.canUserViewQrCode == 1)

        // The filter item hides only after the server has returned an empty filter list. Before
        // any fetch it stays visible, so the first tap can load the filters.
        menu.findItem(R.id.action_filter).isVisible = !isFilterListEmpty
        val filterMenuItem = menu.findItem(R.id.action_filter).actionView

        // A custom action view takes clicks itself, so onOptionsItemSelected is not called for it.
        // The listener below routes those clicks to onFilterActivity.
        txtViewCount = filterMenuItem?.findViewById<TextView>(R.id.txtCount)

        // The badge shows the total of selected options across all filters. For example, two
        // filters with 2 and 1 selections show 3.
        updateFilterCount(filterList.sumOf {
            it.selectedOptions?.size ?: 0
        })
        filterMenuItem?.setOnClickListener {
            onFilterActivity()
        }
        return true
    }

    /**
     * Filters are locked behind the pro flow only when the premium setting isTeamProfileFilter is
     * 1 and the user has none of: QR permission, pro status, or checkIsYourApp(). For example,
     * with the setting at 1, a non-pro viewer of another team gets the locked prompt; with the
     * setting at 0, anyone can filter. Otherwise it fetches the filters on first use, or opens the
     * sheet once they are loaded.
     */
    fun onFilterActivity() {
        val premiumFeaturesSetting = NorviRex.getApp().premiumFeaturesSetting
        var isTeamProfileFilterPrivilege = false
        if (premiumFeaturesSetting != null && premiumFeaturesSetting.isTeamProfileFilter != null)
            isTeamProfileFilterPrivilege = premiumFeaturesSetting.isTeamProfileFilter == 1
        val userPartOfTeam = (teamProfileInfoModel?.canUserViewQrCode != null && teamProfileInfoModel?.canUserViewQrCode == 1) || isProUser() || checkIsYourApp()
        if (isTeamProfileFilterPrivilege && !userPartOfTeam) {
            onLockedPrivilegeClick(this,ProPrivilegesSources.OTHER_TEAM_FILTER.source)
            return
        }
        when{
            filterList.isEmpty() -> {
                getTeamProfileFilter()
            }
            else -> {
                openFilterBottomSheet()
            }
        }
    }

    fun getTeamProfileFilter() {
        val progressDialog = com.norvirex.android.util.Utils.showProgress(this, true)
        // The request goes out under the "getTeamProfileFilterV1" tag with a null fourth argument.
        // Its callback opens the sheet when filters come back.
        ApiCallManager.enqueue(
            "getTeamProfileFilterV1", NorviRex.apiClient.getTeamProfileFilterV1(
                Utils.udid(this),
                NorviRex.getApp().accessToken, teamId,null
            ), TeamProfileFilterCallback(progressDialog, this)
        )
    }

    fun openFilterBottomSheet() {
        // The sheet receives the current filterList. On apply, the query map is stored, the menu
        // is rebuilt to refresh the badge, and the tabs are reset so they reload with the new map.
        val filterBottomSheet = FilterBottomSheetKt(getString(R.string.filter), FilterSourcesType.TEAM_PROFILE,filterList, object : FilterSelectionListener {
            override fun onFiltersApplied(queryMap: Map<String, String>) {
                Logger.d("filter---- result " + queryMap.keys)
                Logger.d("filter---- result " + queryMap.entries)
                filterQueryMap = queryMap
                invalidateOptionsMenu()
                nullAllFragments()
            }
        })
        filterBottomSheet.show(supportFragmentManager, filterBottomSheet.tag)
    }

    /**
     * Only fragments that take filterQueryMap are reset; Awards and Profile keep their cached data
     * because their inputs do not change with filters. The current tab reloads at once, and the
     * other reset tabs reload when next selected.
     */
    private fun nullAllFragments() {
        matchesFragment = null

        teamPlayerFragmentKt = null

        // The leaderboard's inner list fragments are cleared as well, before the leaderboard
        // reference itself is dropped.
        teamLeaderBoardFragment?.frgBatsmanList = null
        teamLeaderBoardFragment?.frgBowlerList = null
        teamLeaderBoardFragment?.frgFilderList = null
        teamLeaderBoardFragment = null

        teamStatsFragment = null
        mediaFragment = null


        initFragment(binding.pagerPlayer.currentItem)




    }

    override fun onRestart() {
        super.onRestart()
        // A profile load cancelled in onStop starts again, in place of its progress dialog.
        profileDialog?.let {
            com.norvirex.android.util.Utils.hideProgressDialog(it)
            getTeamProfileApi()
        }
    }

    /**
     * Pending calls are cancelled by tag when the screen stops. Only requests enqueued under these
     * exact tags are affected; a cancelled profile load starts again in onRestart.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("team_filter_data")
        ApiCallManager.cancelCall("acceptChallenge")
        ApiCallManager.cancelCall("arrangeMatch")
        ApiCallManager.cancelCall("rejectChallenge")
        ApiCallManager.cancelCall("checkUserCanViewTeamQrCode")

        super.onStop()
    }

    fun shareViewVisibility(isShow: Boolean) {
        // Only the icon row is affected; it is hidden for capture and shown again afterwards.
        binding.lnrIcons.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Builds a share image and text for the current tab. On Leaderboard (1) or Stats (2), the
     * fragment's own bitmap gets the tab title added above it, is merged with the header bitmap
     * using a negative vertical offset, and then gets the logo and tagline. Every other tab shares
     * the header bitmap with logo and tagline. A fragment is used only while it is attached to an
     * activity.
     */
    private fun shareBitmap(view: View) {
        try {
            var dataBitmap: Bitmap? = null
            var sourceName = ""
            if (binding.pagerPlayer.currentItem == 2) {
                val fragmentStats = commonPagerAdapter?.getFragment(2) as? TeamStatsFragment
                if (fragmentStats != null && fragmentStats.activity != null) {
                    dataBitmap = fragmentStats.shareStats("Statistics of team ${teamProfileInfoModel?.teamName}")
                    sourceName = getString(R.string.tab_title_stats)
                }
            } else if (binding.pagerPlayer.currentItem == 1) {
                val fragmentLeaderBoard = commonPagerAdapter?.getFragment(1) as? TeamLeaderBoardFragment
                if (fragmentLeaderBoard != null && fragmentLeaderBoard.activity != null) {
                    dataBitmap = fragmentLeaderBoard.shareStats()
                    sourceName = getString(R.string.tab_title_Leaderboard)
                }
            }
            // If any step in the merge chain returns null, datBMP is null and the share sheet
            // receives no image.
            val datBMP = if (dataBitmap != null) {
                dataBitmap.addTextAtTop(this, sourceName, R.color.grayscale90, R.color.white, R.font.secondary_semibold_600, 36.dpToPx().toFloat(), 12.dpToPx())?.let {
                    view.toBitmap()?.mergeWith(
                        this, it,
                        yOffset = (-60).dpToPx()
                    )?.let { combinedBmp ->
                        combinedBmp.addLogoAndTagline(this)
                    }
                }
            } else {
                val viewBmp = view.toBitmap()
                viewBmp?.addLogoAndTagline(this)
            }
            // Share text follows the tab index: 3 Members, 2 Stats, 0 Matches, 1 Leaderboard.
            // Awards, Photos and Profile all use the profile message, and a missing message
            // becomes an empty string.
            val data =
                when {
                    binding.pagerPlayer.currentItem == 3 ->
                        teamProfileInfoModel?.shareMessageMembers.orEmpty()
                    binding.pagerPlayer.currentItem == 2 ->
                        teamProfileInfoModel?.shareMessageStats.orEmpty()
                    binding.pagerPlayer.currentItem == 0 ->
                        teamProfileInfoModel?.shareMessageMatches.orEmpty()
                    binding.pagerPlayer.currentItem == 1 ->
                        teamProfileInfoModel?.shareMessageLeaderboard.orEmpty()
                    else -> teamProfileInfoModel?.shareMessageProfile.orEmpty()
                }

            openShareSheet(
                ShareIntentData(
                    datBMP,
                    ShareSheetSource.TEAM_PROFILE,
                    "image/*",
                    getString(R.string.share_via),
                    data,
                    true,
                    "Team Profile Insights",
                    teamProfileInfoModel?.teamName,
                    InAppRedirectionType.SPECIFIC_TEAM.type,
                    "$teamId",
                    ""
                ),
                InAppRedirectionType.SPECIFIC_TEAM.type
            )
            shareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure the user sees a generic error toast, and the icon row is restored as
            // on success.
            Utils.showToast(this, getString(R.string.something_wrong), 1, false)
            shareViewVisibility(true)

        }

    }

    /**
     * When canUserViewQrCode is 1, the follow button becomes the table toppers entry. The menu is
     * rebuilt so the QR item appears and contact is hidden.
     */
    fun checkUserCanViewQrCode() {
        if (teamProfileInfoModel?.canUserViewQrCode != null && teamProfileInfoModel?.canUserViewQrCode == 1) {

            binding.btnFollow.text = getString(R.string.title_table_toppers)
            binding.ivFollow.setImageResource(R.drawable.ic_table_topper)
            invalidateOptionsMenu()
        }
    }

    /**
     * Guests have the whole follow layout hidden, but the label is still set. isFollow() of 1
     * shows the tick and "Following"; 0 or null shows the plus and "Follow".
     */
    fun changeFollowStatus() {
        if (NorviRex.getApp().isGuestUser) {
            binding.layFollow.gone()
        }
        if (teamProfileInfoModel?.isFollow() != null && teamProfileInfoModel?.isFollow() == 1) {
            binding.ivFollow.setImageResource(R.drawable.ic_tick_white)
            binding.btnFollow.text = getString(R.string.following)
        } else {
            binding.ivFollow.setImageResource(R.drawable.ic_plus_white)
            binding.btnFollow.text = getString(R.string.follow)

        }
    }

    /**
     * Logs and requests the opposite of the current follow state. With isFollow() at 0, the event
     * says "1" and the request sends 1. Any other value, including null, sends 0. Without a loaded
     * profile, team id -1 is sent.
     */
    fun followUnfollowTeam() {
        try {
            if (teamProfileInfoModel?.isFollow() != null && teamProfileInfoModel?.isFollow() == 0) {
                FirebaseHelper.getInstance(this).logEvent(
                    "global_follow_click", "destination",
                    "team", "destinationId", "${teamProfileInfoModel?.teamId}",
                    "is_follow", "1", "source", "team profile"
                )
            } else {
                FirebaseHelper.getInstance(this).logEvent(
                    "global_follow_click", "destination",
                    "team", "destinationId", "${teamProfileInfoModel?.teamId}",
                    "is_follow", "0", "source", "team profile"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ApiCallManager.enqueue(
            "follow-team", NorviRex.apiClient.followUnfollowTeam(
                Utils.udid(this),
                NorviRex.getApp().accessToken, teamProfileInfoModel?.teamId ?: -1,
                if (teamProfileInfoModel?.isFollow() != null && teamProfileInfoModel?.isFollow() == 0) {
                    1
                } else {
                    0
                }

            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    response?.jsonObject?.let {
                        Logger.d("jsonObject $it")

                        // After any response that carries a JSON object, the local state is
                        // flipped: 1 becomes 0, and anything else becomes 1. For example, 0
                        // becomes 1 and the button then shows "Following".
                        teamProfileInfoModel?.setFollow(if (teamProfileInfoModel?.isFollow() != null && teamProfileInfoModel?.isFollow() == 1) 0 else 1)

                        if (teamProfileInfoModel?.isFollow() != null && teamProfileInfoModel?.isFollow() == 1) {
                            showBottomSuccessBar(this@TeamDetailProfileActivity, getString(R.string.follow_team_msg))
                            // The notification nudge is offered only right after a follow, and
                            // only when Utils.isNotificationNudge allows it.
                            if (Utils.isNotificationNudge(this@TeamDetailProfileActivity)) {
                                showNotificationEnableNudge()
                            }
                        }

                        changeFollowStatus()
                    }


                }
            })
    }

    /**
     * Asks the user to enable notifications for the followed team. "Sure" opens the notification
     * settings screen. "Not now" records the current time under the nudge preference key.
     */
    private fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(
            this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_team, teamProfileInfoModel?.teamName),
            getString(R.string.sure),
            getString(R.string.not_now),
            object : View.OnClickListener {
                override fun onClick(p0: View) {
                    when (p0.id) {
                        R.id.btnPositive -> {
                            // Go to notification settings screen.
                            Utils.startNotiSettingsScreen(this@TeamDetailProfileActivity)
                        }

                        R.id.btnNegative -> {
                            PreferenceUtil.getInstance(
                                this@TeamDetailProfileActivity,
                                AppConstants.APP_PREF
                            ).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                        }
                    }

                }
            }
        )
    }

    /**
     * Shows the share tooltip only when the share view exists in the toolbar and both tooltip
     * flags are still true. The permanent flag is cleared by using share, and the session flag is
     * cleared by the tooltip's second callback. While the tooltip is up, the icon is tinted
     * accent. The first callback restores the white tint and rebuilds the menu. Any exception is
     * ignored, so the tooltip simply does not appear.
     */
    fun showShareTooltip() {
        val menuItem = binding.toolbar.findViewById<View?>(R.id.action_share)
        val isFirstTimeForShowToolTip = PreferenceUtil.getInstance(this@TeamDetailProfileActivity, AppConstants.APP_PREF).getBoolean("is_show_team_share_tooltip", true)
        val isFirstTimeForShowToolTipInSession = PreferenceUtil.getInstance(this@TeamDetailProfileActivity, AppConstants.APP_PREF).getBoolean("is_show_team_share_tooltip_for_session", true)
        if (menuItem != null && isFirstTimeForShowToolTip && isFirstTimeForShowToolTipInSession) {
            try {
                val item = binding.toolbar.menu.findItem(R.id.action_share)
                if (item != null && item.icon != null) {
                    val icon = DrawableCompat.wrap(item.icon!!)
                    DrawableCompat.setTint(icon, ContextCompat.getColor(this, R.color.colorAccent))
                    item.setIcon(icon)
                }
                menuItem.showSimpleTooltip(getString(R.string.screen_shot_info_msg), {
                    if (item != null && item.icon != null) {
                        val icon = DrawableCompat.wrap(item.icon!!)
                        DrawableCompat.setTint(icon, ContextCompat.getColor(this, R.color.white))
                        item.setIcon(icon)
                        invalidateOptionsMenu()
                    }
                }, {
                    PreferenceUtil.getInstance(this@TeamDetailProfileActivity, AppConstants.APP_PREF).putBoolean("is_show_team_share_tooltip_for_session", false)
                })
            } catch (e: Exception) {
            }


        }
    }

    fun handleCustomBackPress() {
        // An always-enabled callback sends the system back press through handleOnBackPress, the
        // same path the toolbar up arrow uses.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleOnBackPress()
            }
        })
    }

    fun handleOnBackPress() {
        // When this is the last activity in the task, SplashActivity is started before finishing,
        // so leaving does not close the app outright. RESULT_OK is set on every exit.
        if (com.norvirex.android.util.Utils.isLastActivity(this@TeamDetailProfileActivity)) {
            startActivity(Intent(this@TeamDetailProfileActivity, SplashActivity::class.java))
        }
        setResult(RESULT_OK)
        com.norvirex.android.util.Utils.finishActivitySlide(this)
    }

    fun updateFilterCount(count: Int) {
        // Does nothing until onCreateOptionsMenu has found the badge view. The update runs on the
        // UI thread; a count of 0 hides the badge and clears its text.
        txtViewCount?.let { tView ->
            runOnUiThread {
                tView.isVisible = count != 0
                tView.text = if (count > 0) "$count" else ""
            }
        }
    }

    fun showInsightButton() {
        // The insights container is shown only when shouldShowInsights() allows it, and its
        // animation is loaded only in that case.
        val showInsight: Boolean = shouldShowInsights()
        binding.layInsights.visibility = if (showInsight) View.VISIBLE else View.GONE
        if (showInsight) {
            binding.lottieInsights.setLottiAnimation(R.raw.insights)
        }
    }
}
