/*
 * Shows a player's mini profile as a two-sided card: the front has identity, follow, chat, share
 * and a stats grid, and the back has performance sections, with a flip animation between them.
 * Binding happens in onViewCreated. The profile request fills the front in
 * handleMiniProfileApiResponse, which then hands off to the paywall flow for career stats. The
 * back's performance data is fetched after the first flip to the back that happens once the help
 * demo is over. Responses are cached in miniProfileJsonObject, performanceJsonObject and
 * careerStateList, and each cache is reused only while it matches the current player. Every
 * network call is enqueued under a tag, and onStop cancels the calls by those tags.
 */
package com.norvirex.norvirex.player

import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.PlayerInsightsSources
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.addLogoAndTagline
import com.norvirex.android.util.applyBlur
import com.norvirex.android.util.createGradientDrawable
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isUnFold
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.setLockView
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.util.setProStatus
import com.norvirex.android.util.showSimpleTooltip
import com.norvirex.android.util.startPlayerInsightsActivity
import com.norvirex.android.util.toBitmap
import com.norvirex.android.view.BlurDrawable
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.PlayerMiniProfileBackViewBinding
import com.norvirex.norvirex.databinding.PlayerMiniProfileFragmentV1Binding
import com.norvirex.norvirex.databinding.PlayerMiniProfileFrontViewBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.AppThemeModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.FollowListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Lives inside a host that implements InnerFragmentCallback. The fragment asks the host to dismiss
 * itself before it opens another screen.
 */
class PlayerMiniProfileFragment : Fragment() {

    companion object {
        /**
         * Sets the arguments as plain fields rather than a Bundle, so they are not restored if the
         * system recreates the fragment. A null playerId is later sent to the API as 0.
         */
        fun newInstance(
            playerId: Int?, callback: InnerFragmentCallback?, followListener: FollowListener?
        ): PlayerMiniProfileFragment {
            val fragment = PlayerMiniProfileFragment()
            fragment.playerId = playerId
            fragment.innerFragmentCallback = callback
            fragment.onFollowListener = followListener
            return fragment
        }
    }

    /**
     * Receives the new follow state after a successful follow or unfollow, so the caller can
     * update its own list.
     */
    var onFollowListener: FollowListener? = null
    /**
     * Defaults to -1. A value of 0 makes initData skip all setup, and the follow click ignores it.
     */
    var playerId: Int? = -1
    /**
     * One adapter instance serves both the last-match list and the career list.
     * getPlayerMiniProfileCareerStat and handleCareerStatResponse swap its data with setNewData.
     */
    var adapter: StatesAdapter? = null
    /**
     * Filled from the profile response's "statistics" array. It is cleared on each handling, so a
     * repeat call does not duplicate rows.
     */
    val lastMatchStateList: ArrayList<StatesModel> = ArrayList()
    /**
     * Acts as the cache for career stats. While it is non-empty, getPlayerMiniProfileCareerStat
     * reuses it instead of calling the API.
     */
    val careerStateList: ArrayList<StatesModel> = ArrayList()
    /**
     * The cached profile response. It is read by the award, compare and cache-hit checks, and it
     * is null until the profile request succeeds.
     */
    var miniProfileJsonObject: JSONObject? = null
    /**
     * The cached performance response. Its "player_id" is written in after download, so the cache
     * check in getPlayerPerformanceData can match it against playerId.
     */
    var performanceJsonObject: JSONObject? = null
    var innerFragmentCallback: InnerFragmentCallback? = null
    /**
     * Holds 1 when the viewer follows this player and 0 otherwise. It decides both the icon and
     * whether a click follows or unfollows.
     */
    var isFollow: Int = 0
    var shareMessage: String? = null
    var batterStyleInfo: String? = null
    /**
     * Parsed from "pro_theme_config". It must be set before changeFollowStatus and StatesAdapter
     * run, because both read it to pick classic or themed colours.
     */
    var appThemeModel: AppThemeModel? = null
    var bindingMain: PlayerMiniProfileFragmentV1Binding? = null
    var graphConfig: GraphConfig? = null

    /**
     * Both side bindings point into bindingMain's front and back views. All three are cleared
     * together in onDestroyView.
     */
    var frontSideBinding: PlayerMiniProfileFrontViewBinding? = null
    var badgeBackSideBinding: PlayerMiniProfileBackViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        bindingMain = PlayerMiniProfileFragmentV1Binding.inflate(inflater, container, false)
        return bindingMain?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the bindings so the destroyed view hierarchy is not held.
        bindingMain = null
        frontSideBinding = null
        badgeBackSideBinding = null
        // Resets here, so a request marked pending for a destroyed view is never replayed against
        // a new one.
        profileRequestPending = false
    }

    /**
     * Set in onStop when the profile had not loaded yet, so onStart can re-issue the request that
     * onStop cancelled.
     */
    private var profileRequestPending = false

    override fun onStart() {
        super.onStart()
        // For example, a stop during loading sets the flag, then cancels "getPlayerProfileMini".
        // The next start clears the flag and requests again.
        if (profileRequestPending) {
            profileRequestPending = false
            getPlayerProfileApi()
        }
    }

    override fun onStop() {
        // Only a view that exists but has no profile yet needs a retry. A view with a loaded
        // profile keeps its data across the stop.
        if (miniProfileJsonObject == null && frontSideBinding != null) {
            profileRequestPending = true
        }
        // The tags match those passed to ApiCallManager.enqueue, so these lines cancel in-flight
        // requests for the profile, performance, career stats and follow.
        ApiCallManager.cancelCall("getPlayerProfileMini")
        ApiCallManager.cancelCall("getPlayerPerformanceForMiniProfile")
        ApiCallManager.cancelCall("getPlayerMiniProfileCareerStat")
        ApiCallManager.cancelCall("follow-player")
        super.onStop()
    }

    /**
     * Order matters: initData must assign frontSideBinding and badgeBackSideBinding before the two
     * binders dereference them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindFrontWidgetEventHandler()
        bindBackWidgetEventHandler()
    }

    private fun initData() {
        // With playerId 0, the method returns before the side bindings are assigned. The event
        // binders then attach only the root click listeners.
        if (playerId == 0) {
            return
        }
        // On unfolded screens, the width is set after the first layout, because post runs once
        // layMainContent has been attached.
        if (activity != null && isUnFold(requireActivity())) {
            bindingMain?.frontView?.layMainContent?.post { initDataLayoutWidth() }
        }
        // Get bindings from the main binding's front and back views
        frontSideBinding = bindingMain?.frontView
        badgeBackSideBinding = bindingMain?.backView

        frontSideBinding?.apply {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.career_stats)))
            // Guests and the viewer's own profile get no follow or chat buttons.
            if (NorviRex.getApp()
                    .isGuestUser || playerId == NorviRex.getApp().getCurrentUser().userId
            ) {
                ivFollow.gone()
                ivChat.gone()
            }
            // Posted so the request starts after the tab layout has been laid out.
            tabLayout.post { getPlayerProfileApi() }

            // The listener is given both this binding and the fragment, so it can act on the
            // laid-out views.
            root.viewTreeObserver.addOnGlobalLayoutListener(
                PlayerMiniProfileFragmentLayoutListener(this, this@PlayerMiniProfileFragment)
            )

            if (!"0".equals("0", true)) {
                if (NorviRex.getApp().yourAppConfig != null) {
                    val havingInsights = NorviRex.getApp().yourAppConfig.isHavingInsights
                    if (havingInsights == 1) {
                        if (!NorviRex.getApp().isGuestUser
                            && NorviRex.getApp().currentUser.isPro == 1
                        ) {
                            btnViewInsights.visible()
                        } else {
                            btnViewInsights.gone()
                        }
                    } else {
                        btnViewInsights.gone()
                    }
                } else {
                    btnViewInsights.gone()
                }
            } else {
                btnViewInsights.visible()
            }
        }

        // Loads the insights Lottie file into the back side's loading animation, which stays
        // visible while performance data downloads.
        bindingMain?.backView?.lottieInsights?.let {
            it.setLottiAnimation(R.raw.insights)
        }

        // On first use, the card flips to the back at 800 ms and returns at 1600 ms as a demo. The
        // flag is cleared only after the second flip. The first flip's hide animation ends near
        // 1100 ms while the flag is still true, so flipView does not fetch performance data during
        // the demo.
        if (PreferenceUtil.getInstance(
                requireActivity(), AppConstants.APP_PREF
            ).getBoolean("key_flip_mini_profile_help", true)
        ) {
            bindingMain?.frontView?.root?.postDelayed(
                { if (isAdded) showNext() }, 800
            )
            bindingMain?.frontView?.root?.postDelayed(
                {
                    if (isAdded) {
                        showNext()
                        PreferenceUtil.getInstance(
                            requireActivity(), AppConstants.APP_PREF
                        ).putBoolean("key_flip_mini_profile_help", false)
                    }
                }, 1600
            )
        }
        // Invisible rather than gone, so the back keeps its size until performance data arrives
        // and getPlayerPerformanceData shows it.
        badgeBackSideBinding?.layPerformanceData?.invisible()
        if (!isProUser()) {
            bindingMain?.frontView?.viewProPrivilege?.rawProPrivilege?.gone()
        }
    }

    /**
     * Both faces are set to the same width so the flip lines up. For example, 1080 px times 0.6
     * gives 648 px.
     */
    private fun initDataLayoutWidth() {
        val frontLayParam =
            bindingMain?.frontView?.layMainContent?.layoutParams as ViewGroup.LayoutParams?
        val layBackParam =
            bindingMain?.backView?.layMainContent?.layoutParams as ViewGroup.LayoutParams?
        frontLayParam?.width = (resources.displayMetrics.widthPixels * 0.6).toInt()
        layBackParam?.width = (resources.displayMetrics.widthPixels * 0.6).toInt()
        bindingMain?.frontView?.layMainContent?.layoutParams = frontLayParam
        bindingMain?.backView?.layMainContent?.layoutParams = layBackParam
    }

    private fun bindFrontWidgetEventHandler() {
        // Tapping any empty area of the front flips the card.
        bindingMain?.frontView?.root?.setOnClickListener { showNext() }

        frontSideBinding?.apply {
            // During a drag, parents are allowed to intercept again, so the enclosing scrolling
            // container can take horizontal swipes. Returning false leaves the tab layout to
            // handle the event as usual.
            tabLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    tabLayout.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }

            ivFollow.setOnClickListener {
                // Following goes straight to the request. Unfollowing first asks for confirmation,
                // and only that dialog's action button continues.
                if (playerId != 0 && !NorviRex.getApp().isGuestUser) {
                    if (isFollow == 1) {
                        showUnfollowConfirmation()
                    } else {
                        followOrUnfollowPlayer("Follow")
                    }
                }
            }

            ivShare.setOnClickListener {
                // The overlay buttons are hidden before capture so they do not appear in the
                // shared image. shareBitmap shows them again.
                setShareViewVisibility(false)
                shareBitmap(layMainContent)
                logFirebaseEvent("Share")
            }

            tvBatterStyle.setOnClickListener {
                // Reads the more-info URL from preferences and opens it in the in-app browser. The
                // analytics call is wrapped so a logging failure cannot break the click.
                val url = PreferenceUtil.getInstance(
                    activity, AppConstants.APP_PREF
                ).getString("pref_key_batter_style_more_info_url")
                Utils.openInAppBrowser(activity, url)
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "batter_tag_redirect", "source", "PLAYER_MINI_PROFILE"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            tvBowlerStyle.setOnClickListener {
                val url = PreferenceUtil.getInstance(
                    activity, AppConstants.APP_PREF
                ).getString("pref_key_batter_style_more_info_url")
                Utils.openInAppBrowser(activity, url)
                try {
                    FirebaseHelper.getInstance(activity).logEvent(
                        "bowler_tag_redirect", "source", "PLAYER_MINI_PROFILE"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            ivChat.setOnClickListener {
                // Guests get a login prompt instead of the chat screen.
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return@setOnClickListener
                }
                val intentChat = Intent(activity, ChatActivity::class.java)
                // The chat screen receives the player id and the mini-profile source. The dialog
                // is dismissed after the activity starts.
                intentChat.putExtra("playerId", playerId)
                intentChat.putExtra(
                    "isFromSource", DMOpenSources.MINI_PROFILE.source
                )
                startActivity(intentChat)
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("player_mini_profile_chat", "actionType", "Chat")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                innerFragmentCallback?.dismissDialog()
            }

            btnViewProfile.setOnClickListener {
                // Dismisses the host dialog before opening the full profile, which opens on the
                // stats tab.
                innerFragmentCallback?.dismissDialog()
                val intent = Intent(activity, PlayerProfileActivity::class.java)
                // "myProfile" is true only for a logged-in user viewing their own id. Guests
                // always get false.
                if (!NorviRex.getApp().isGuestUser) {
                    if (playerId == NorviRex.getApp().currentUser.userId) {
                        intent.putExtra("myProfile", true)
                    } else {
                        intent.putExtra("myProfile", false)
                    }
                } else {
                    intent.putExtra("myProfile", false)
                }
                intent.putExtra("playerId", playerId)
                intent.putExtra("extra_selected_tab_name", Utils.SelectedTabs.STATS)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
                // Logs the button's current label as the action. That label comes from
                // "primary_button_text" in the profile response.
                logFirebaseEvent(frontSideBinding?.btnViewProfile?.text.toString())
            }

            btnViewInsights.setOnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return@setOnClickListener
                }
                // The front insights button only logs and flips. Opening the insights screen is
                // handled by the back side's button.
                logFirebaseEvent(frontSideBinding?.tvViewInsights?.text.toString())
                showNext()
            }

            ivAwardLogo.setOnClickListener {
                // Opens the award page only when the player is an award winner and "awards_link"
                // is non-empty. Otherwise the tap does nothing.
                if (miniProfileJsonObject != null) {
                    if (miniProfileJsonObject?.optInt("is_award_winner") == 1) {
                        if (!miniProfileJsonObject?.optString("awards_link")
                                .isNullOrEmpty()
                        ) {
                            Utils.openInAppBrowserWithOutActionbar(
                                activity,
                                miniProfileJsonObject?.optString("awards_link")
                            )
                            try {
                                FirebaseHelper.getInstance(activity)
                                    .logEvent(
                                        "award_landing_page_visit",
                                        "source",
                                        "player_mini_profile"
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            }

            tvPlayerName.setOnClickListener {
                // The name acts as a shortcut to the award page when the award logo is showing,
                // which happens only for award winners. Otherwise it flips the card like other
                // taps.
                if (ivAwardLogo.visibility == View.VISIBLE) {
                    ivAwardLogo.callOnClick()
                } else {
                    showNext()
                }
            }
            tabLayout.addOnTabSelectedListener(PlayerMiniProfileFragmentTabSelectedListener(this, this@PlayerMiniProfileFragment))

            // Tapping any stat cell also flips the card.
            recycleStats.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    showNext()
                }
            })

            // The locked career-stats overlay sends the user to the pro unlock flow, tagged with
            // this placement's source.
            viewStatsLock.lnrUnlockPro.setOnClickListener {
                onLockedPrivilegeClick(
                    requireActivity(), ProPrivilegesSources.CAREER_STATS_MINI_PROFILE.source
                )
            }
        }
    }

    private fun changeFollowStatus() {
        if (NorviRex.getApp().isGuestUser || "0".equals("1", true)) {
            frontSideBinding?.ivFollow?.gone()
            frontSideBinding?.ivChat?.gone()
        }

        // The theme counts as classic only when the stored base theme is classic and the player's
        // pro theme is missing, has no type, or is also classic.
        val currentTheme = PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .getString("app_base_theme", "CLASSIC_NORVIREX")
        val themeModel = appThemeModel
        val isClassicTheme =
            currentTheme.equals("CLASSIC_NORVIREX", ignoreCase = true) &&
                    (themeModel?.themeType == null ||
                            themeModel.themeType.equals(
                                "CLASSIC_NORVIREX",
                                ignoreCase = true
                            ))

        // Picks one of four icons. For example, isFollow 1 under classic gives
        // ic_following_circle, and isFollow 0 under a pro theme gives
        // ic_follow_circle_transparent.
        val shareIcon: Int = if (isFollow == 1 && isClassicTheme) {
            R.drawable.ic_following_circle
        } else if (isFollow == 1) {
            R.drawable.ic_following_circle_transparent
        } else if (isClassicTheme) {
            R.drawable.ic_follow_circle
        } else {
            R.drawable.ic_follow_circle_transparent
        }
        frontSideBinding?.ivFollow?.setImageResource(shareIcon)
    }

    private fun followUnfollowPlayer() {
        val request = PlayerIdRequest(playerId.toString())
        try {
            // The "is_follow" value logged is the state being requested. A current isFollow of 1
            // logs "0".
            FirebaseHelper.getInstance(activity).logEvent(
                "global_follow_click",
                "destination",
                "player",
                "destinationId",
                playerId.toString(),
                "is_follow",
                if (isFollow == 1) "0" else "1",
                "source",
                "player mini profile"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Captured before the call, so the callback applies the state that was asked for, even if
        // isFollow changes while the request runs.
        val requestedFollow = if (isFollow == 0) 1 else 0
        // The current state picks the endpoint: 0 sends a follow request, and 1 sends an unfollow
        // request.
        val call = if (isFollow == 0) {
            NorviRex.apiClient.followPlayer(
                Utils.udid(activity), NorviRex.getApp().accessToken, request
            )
        } else {
            NorviRex.apiClient.unFollowPlayer(
                Utils.udid(activity), NorviRex.getApp().accessToken, request
            )
        }
        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the fragment is detached. In that case it is
                // ignored, because requireActivity and getString would fail.
                if (!isAdded) {
                    return
                }
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                } else {
                    // isFollow takes the requested state only on a successful body. An error
                    // leaves it and the icon as they were.
                    response?.jsonObject?.let {
                        // Set before the listener and changeFollowStatus so both see the new
                        // state.
                        isFollow = requestedFollow
                        if (isFollow == 1) {
                            Utils.showToast(
                                activity, getString(R.string.follow_player_msg), 2, true
                            )
                            // After a new follow, the app may suggest enabling notifications,
                            // which uses the player name from the front binding.
                            if (Utils.isNotificationNudge(activity)) {
                                showNotificationEnableNudge()
                            }
                        }
                        if (onFollowListener != null) {
                            // The listener gets the player id and the new state, 1 for followed or
                            // 0 for unfollowed.
                            onFollowListener?.onFollowClick(playerId!!, isFollow)
                        }
                        changeFollowStatus()
                    }
                }
            }
        })
    }

    private fun setShareViewVisibility(isVisible: Boolean) {
        // Follow and chat are toggled only for a logged-in user viewing someone else. This keeps
        // them hidden on the user's own profile, where initData removed them.
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        if (!NorviRex.getApp().isGuestUser) {
            if (playerId != NorviRex.getApp().currentUser.userId && "0".equals(
                    "0", true
                )
            ) {
                frontSideBinding?.ivFollow?.visibility = visibility
                frontSideBinding?.ivChat?.visibility = visibility
            }
        }
        frontSideBinding?.ivShare?.visibility = visibility
        frontSideBinding?.layBottom?.visibility = visibility
    }

    private fun shareBitmap(viewToCapture: View) {
        try {
            // Renders the content view to a bitmap and adds the logo and tagline. The result is
            // null when the fragment has no activity.
            val bitmap = activity?.let { viewToCapture.toBitmap()?.addLogoAndTagline(it) }
            val inAppType = InAppRedirectionType.SPECIFIC_PLAYER
            // Packs the image, the "share_message" from the profile response, the player's name
            // and id, and the redirection type into the share data.
            val shareData = ShareIntentData(
                bitmap,
                ShareSheetSource.PLAYER_MINI_PROFILE,
                "image/*",
                "",
                shareMessage,
                true,
                "Player Min Profile share",
                frontSideBinding?.tvPlayerName?.text.toString(),
                inAppType.type,
                playerId.toString(),
                ""
            )
            requireActivity().openShareSheet(shareData, inAppType.type)
            // Visibility is restored on both the success and failure paths, so a failed share
            // cannot leave the buttons hidden.
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    private fun getPlayerProfileApi() {
        // The cached response is reused only when its "player_id" matches the current player. This
        // skips the network and redraws the view straight from the cache.
        if (miniProfileJsonObject != null && miniProfileJsonObject?.optInt("player_id") == playerId) {
            frontSideBinding?.layMainContent?.visible()
            frontSideBinding?.progressBar?.gone()
            handleMiniProfileApiResponse()
            return
        }
        frontSideBinding?.progressBar?.visible()
        // Tagged "getPlayerProfileMini", so onStop can cancel it. The profile callback receives
        // this fragment to handle the result.
        ApiCallManager.enqueue(
            "getPlayerProfileMini", NorviRex.apiClient.getPlayerProfileMini(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: 0,
                NorviRex.getApp().yourAppConfig.childAssociationIds
            ), PlayerMiniProfileFragmentProfileCallback(this)
        )
    }

    /**
     * Fills both faces from miniProfileJsonObject, applies theme colours, builds the stats grid,
     * then hands career stats to the paywall flow. Only JSONException is caught, so any other
     * exception propagates to the caller.
     */
    fun handleMiniProfileApiResponse() {
        try {
            val playerProfileResponseObject = miniProfileJsonObject
            val frontView = frontSideBinding
            val backView = badgeBackSideBinding

            // Award winners get a gold name, white secondary text, the award logo and a dark
            // background.
            if (playerProfileResponseObject?.optInt("is_award_winner") == 1) {
                frontView?.tvPlayerName?.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.color_F1E379)
                )
                frontView?.tvCity?.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                frontView?.tvSkills?.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.white)
                )
                frontView?.ivAwardLogo?.visible()
                frontView?.layMainContent?.setBackgroundResource(R.color.grayscale90)
            }

            frontView?.tvPlayerName?.text = playerProfileResponseObject?.optString("name")
            backView?.tvPlayerName?.text = playerProfileResponseObject?.optString("name")

            shareMessage = playerProfileResponseObject?.optString("share_message")
            if ("0".equals("0", true)) {
                // Each style chip is shown only when its category is non-empty. The bowler chip
                // gets a leading dot only when a batter chip sits before it.
                if (!Utils.isEmptyString(playerProfileResponseObject?.optString("batter_category"))) {
                    frontView?.tvBatterStyle?.text = playerProfileResponseObject?.optString("batter_category")
                    frontView?.tvBatterStyle?.visibility = View.VISIBLE
                }

                if (!Utils.isEmptyString(playerProfileResponseObject?.optString("bowler_category"))) {
                    frontView?.tvBowlerStyle?.text = playerProfileResponseObject?.optString("bowler_category")
                    frontView?.tvBowlerStyle?.visibility = View.VISIBLE
                    if (!Utils.isEmptyString(playerProfileResponseObject?.optString("batter_category"))) {
                        frontView?.tvBowlerStyle?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.typing_indicator_dot, 0, 0, 0)
                    }
                }
            } else {
                frontView?.tvBatterStyle?.visibility = View.GONE
                frontView?.tvBowlerStyle?.visibility = View.GONE
            }

            batterStyleInfo = playerProfileResponseObject?.optString("batter_category_info")

            // A city of "Pune" is displayed as "(Pune)". An empty city clears the text.
            if (Utils.isEmptyString(playerProfileResponseObject?.optString("city_name"))) {
                frontView?.tvCity?.text = ""
            } else {
                frontView?.tvCity?.text = "(${playerProfileResponseObject?.optString("city_name")})"
            }

            // A missing "is_follow" key makes optInt return 0, so the player is treated as not
            // followed.
            isFollow = playerProfileResponseObject?.optInt("is_follow") ?: 0

            val clubName = playerProfileResponseObject?.optString("playing_role")
            val roleName = playerProfileResponseObject?.optString("batting_hand")
            val address = playerProfileResponseObject?.optString("bowling_style")
            // Blank parts are dropped before joining. For example, "Batter", "" and "Off spin"
            // give "Batter, Off spin", and three blanks give an empty string, which hides the
            // skills text on both faces.
            val skillSb = listOfNotNull(clubName?.takeIf { it.isNotEmpty() }, roleName?.takeIf { it.isNotEmpty() }, address?.takeIf { it.isNotEmpty() }).joinToString(", ")

            if (skillSb.isEmpty()) {
                frontView?.tvSkills?.gone()
                backView?.tvSkills?.gone()
            } else {
                frontView?.tvSkills?.text = skillSb.toString().trim()
                backView?.tvSkills?.text = skillSb.toString().trim()
            }

            if (playerProfileResponseObject?.optInt("is_player_pro") == 1) {
                frontView?.ivProTag?.visible()
            } else {
                frontView?.ivProTag?.gone()
            }

            val associationTag = playerProfileResponseObject?.optString("association_tag")
            // Hidden and cleared when the tag is missing, so an earlier player's tag cannot stay
            // visible.
            if (associationTag.isNullOrEmpty()) {
                frontView?.tvAssociationTag?.gone()
                frontView?.tvAssociationTag?.text = ""
            } else {
                frontView?.tvAssociationTag?.text = playerProfileResponseObject?.optString("association_tag")
            }

            // When viewing their own profile, the user's stored pro and device flags are refreshed
            // from the response and saved through loginUser, then the pro status is reapplied.
            if (!NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId == playerId) {
                val user: User = NorviRex.getApp().currentUser
                user.isPro = playerProfileResponseObject?.optInt("is_pro") ?: 0
                user.isValidDevice = playerProfileResponseObject?.optInt("is_valid_device") ?: 0
                NorviRex.getApp().loginUser(user.toJson())
                setProStatus(requireActivity(), null)
            }

            if (!playerProfileResponseObject?.optString("profile_photo").isNullOrEmpty()) {
                Utils.setImageFromUrl(requireActivity(), playerProfileResponseObject?.optString("profile_photo"), frontView?.ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/")
                Utils.setImageFromUrl(requireActivity(), playerProfileResponseObject?.optString("profile_photo"), backView?.ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/")
            } else {
                frontView?.ivPlayerPhoto?.setImageResource(R.drawable.ic_placeholder_player)
                backView?.ivPlayerPhoto?.setImageResource(R.drawable.ic_placeholder_player)
            }

            // The pro theme is parsed before changeFollowStatus, which reads appThemeModel to
            // choose the icon set.
            if (playerProfileResponseObject != null && playerProfileResponseObject.has("pro_theme_config")) {
                val theme: JSONObject? = playerProfileResponseObject.optJSONObject("pro_theme_config")
                appThemeModel =
                    Gson().fromJson(theme.toString(), AppThemeModel::class.java)
            }
            changeFollowStatus()

            // Under the classic base theme, the player's pro theme is applied only when it exists,
            // is not classic and isNorviRex() holds. An invalid hex falls back to the theme
            // attributes. Under any other base theme, the app's own primary and accent attributes
            // are always applied.
            if ("CLASSIC_NORVIREX".equals(
                    PreferenceUtil.getInstance(
                        requireActivity(), AppConstants.APP_PREF
                    ).getString("app_base_theme", "CLASSIC_NORVIREX"),
                    true
                )
            ) {
                if (appThemeModel != null && !(appThemeModel?.themeType?.equals(
                        "CLASSIC_NORVIREX", true
                    )
                        ?: false) && isNorviRex()
                ) {

                    val primaryColor = if (Utils.isValidHex(appThemeModel?.primaryColor)) {
                        Color.parseColor(appThemeModel?.primaryColor)
                    } else {
                        requireContext().resolveColorAttr(R.attr.colorPrimary)
                    }

                    val secondaryColor = if (Utils.isValidHex(appThemeModel?.secondaryColor)) {
                        Color.parseColor(appThemeModel?.secondaryColor)
                    } else {
                        requireContext().resolveColorAttr(R.attr.colorAccent)
                    }
                    applyProTheme(primaryColor, secondaryColor)
                }
            } else {
                applyProTheme(
                    requireContext().resolveColorAttr(R.attr.colorPrimary),
                    requireContext().resolveColorAttr(R.attr.colorAccent)
                )
            }

            val statistics = playerProfileResponseObject?.optJSONArray("statistics")
            lastMatchStateList.clear()

            // Malformed entries are skipped one at a time. The grid is built only when the array
            // has at least one entry, and it is hidden otherwise.
            if (statistics != null && statistics.length() > 0) {
                frontView?.recycleStats?.visibility = View.VISIBLE
                for (count in 0 until statistics.length()) {
                    try {
                        val statesModel = StatesModel(statistics.getJSONObject(count))
                        lastMatchStateList.add(statesModel)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                setBattingStates()
            } else {
                frontView?.recycleStats?.visibility = View.GONE
            }


            // Button labels come from the response. A missing key gives an empty string.
            frontView?.btnViewProfile?.text = playerProfileResponseObject?.optString("primary_button_text")
            frontView?.tvViewInsights?.text = playerProfileResponseObject?.optString("secondary_button_text")

            val paywallActivity = activity
            if (paywallActivity != null) {
                // Registers two callbacks for this placement. The first fetches career stats from
                // the API. The second reads a bundled JSON asset and passes its array with the
                // paywall config to handleCareerStatResponse. PaywallConfigManager decides which
                // of them runs.
                PaywallConfigManager.handlePaywallFlow(
                    paywallActivity,
                    PaywallPlacements.PLAYER_MINI_PROFILE,
                    null,
                    {
                        getPlayerMiniProfileCareerStat()
                    },
                    { paywallConfig ->
                        readJsonFromAssetsAsync(
                            paywallActivity,
                            "sample_response.json",
                            PaywallPlacements.PLAYER_MINI_PROFILE.type
                        ) {
                            handleCareerStatResponse(it as? JSONArray, paywallConfig)
                        }
                    }
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun bindBackWidgetEventHandler() {
        // Every part of the back face, including its lists and headers, flips back to the front
        // when tapped.
        bindingMain?.backView?.root?.setOnClickListener { showNext() }
        badgeBackSideBinding?.apply {
            recyclerCurrentForm.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    showNext()
                }
            })

            recyclerCareerInsights.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    showNext()
                }
            })

            recyclerGamePlan.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    showNext()
                }
            })

            // One shared listener covers the lock overlay, the pro badge, the headers and the
            // empty view, so each of them also flips the card.
            val clickListener = View.OnClickListener { showNext() }
            val views = listOf(
                viewPerformanceLock.lnrUnlockPro, viewProPrivilege.rawProPrivilege,
                frmMain, lnrCurrentFormHeader, lnrCareerInsightsHeader,
                lnrGamePlanHeader, layEmptyView
            )
            for (view in views) {
                view.setOnClickListener(clickListener)
            }

            // Only the lock overlay's action text opens the unlock flow. The rest of the overlay
            // flips the card.
            viewPerformanceLock.tvLockAction.setOnClickListener {
                onLockedPrivilegeClick(
                    requireActivity(), ProPrivilegesSources.MINI_PROFILE_FLIP_ANALYSIS.source
                )
            }

            // Guests get a toast. A pro user on an unregistered device gets the devices dialog,
            // and every other case opens the insights screen and dismisses the host. The analytics
            // event is logged in every branch, including for guests.
            btnViewInsights.setOnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                } else {
                    val playerProfile: User = NorviRex.getApp().currentUser
                    if (playerProfile.isPro == 1) {
                        if (playerProfile.isValidDevice == 1) {
                            val intentPlayerInsights = Intent(activity, PlayerInsightsActivity::class.java)
                            intentPlayerInsights.putExtra("playerId", playerId)
                            intentPlayerInsights.putExtra("pro_from_tag", "MiniProfile")
                            startActivity(intentPlayerInsights)
                            innerFragmentCallback?.dismissDialog()
                        } else {
                            // Device is not valid for this pro account: show the devices screen
                            val ft = childFragmentManager
                            // Shown through childFragmentManager, so the dialog is tied to this
                            // fragment's lifecycle.
                            val addDeviceDialog = DevicesFragment.newInstance()
                            addDeviceDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            addDeviceDialog.isCancelable = true
                            addDeviceDialog.show(ft, "fragment_alert")
                        }
                    } else {
                        val intentPlayerInsights = Intent(activity, PlayerInsightsActivity::class.java)
                        intentPlayerInsights.putExtra("playerId", playerId)
                        intentPlayerInsights.putExtra("pro_from_tag", "MiniProfile")
                        startActivity(intentPlayerInsights)
                        innerFragmentCallback?.dismissDialog()
                    }
                }
                logFirebaseEvent("Insights")
            }

            btnCompare.setOnClickListener {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)
                    return@setOnClickListener
                }

                // Builds a minimal player record from the cached profile. When the viewed player
                // is the current user, nothing is passed as the second player.
                val miniProfileObj = JSONObject()
                miniProfileObj.put("player_id", playerId)
                miniProfileObj.put("player_name", miniProfileJsonObject?.optString("name"))
                miniProfileObj.put("profile_photo", miniProfileJsonObject?.optString("profile_photo"))
                var playerItemData: PlayerDataItem? = null
                if (playerId != getCurrentUserId()) {
                    playerItemData = Gson().fromJson(miniProfileObj.toString(), PlayerDataItem::class.java)
                }
                // Insights open for the current user in "compare" mode, with the viewed player as
                // the comparison target.
                context?.startPlayerInsightsActivity(getCurrentUserId(), PlayerInsightsSources.PLAYER_MINI_PROFILE_COMPARE.source, "compare", null, playerItemData)
            }

            imgInfoCurrentForm.setOnClickListener { showTooltip(it, "current_form") }
            imgInfoCareerInsights.setOnClickListener { showTooltip(it, "career_insights") }
            imgInfoGamePlan.setOnClickListener { showTooltip(it, "game_plan") }
        }
    }

    fun showNext() {
        if (!"0".equals("0", true)) {
            if (NorviRex.getApp().yourAppConfig != null) {
                val hasInsights = NorviRex.getApp().yourAppConfig.isHavingInsights == 1
                if (!hasInsights || NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                    return
                }
            } else {
                return
            }
        }
        // If the front is showing, the card turns to the back. Otherwise it turns back to the
        // front. The flag passed to flipView means "the front is currently showing".
        if (null != bindingMain && null != bindingMain?.frontView?.root && bindingMain?.frontView?.root?.visibility == View.VISIBLE) {
            flipView(
                bindingMain?.frontView?.root, bindingMain?.backView?.root, true
            )
        } else {
            flipView(bindingMain?.frontView?.root, bindingMain?.backView?.root, false)
        }
        logFirebaseEvent("Flip")
    }

    /**
     * Runs two 300 ms rotations one after the other. With showFront true, the front turns from 0
     * to 90 degrees, is swapped for the back, and the back turns from -90 to 0 degrees. With
     * false, the back turns from 0 to -90 degrees and the front turns from 90 to 0 degrees.
     */
    fun flipView(
        front: View?, back: View?, showFront: Boolean
    ) {
        // A large camera distance keeps the Y-axis rotation from looking stretched. At density 3
        // the distance is 180000.
        val distance = 60000 * front?.resources!!.displayMetrics.density
        front!!.cameraDistance = distance
        back?.cameraDistance = distance
        val hideAnim = if (showFront) {
            ObjectAnimator.ofFloat(front, "rotationY", 0f, if (showFront) 90f else -90f)
        } else {
            ObjectAnimator.ofFloat(back, "rotationY", 0f, if (showFront) 90f else -90f)
        }
        hideAnim.duration = 300

        val showAnim = if (showFront) {
            ObjectAnimator.ofFloat(back, "rotationY", if (showFront) -90f else 90f, 0f)
        } else {
            ObjectAnimator.ofFloat(front, "rotationY", if (showFront) -90f else 90f, 0f)
        }
        showAnim.duration = 300

        // Faces are swapped at the 90-degree point, where the card is edge-on, and the second half
        // starts only then. This keeps both faces from being seen at once.
        hideAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // If the fragment detached during the first half, the swap and the second half are
                // skipped.
                if (!isAdded) {
                    return
                }
                if (showFront) {
                    front.visibility = View.GONE
                    back?.visibility = View.VISIBLE
                    // Performance data is loaded only after the one-time help demo has finished,
                    // so the demo flip does not trigger a request.
                    if (!PreferenceUtil.getInstance(
                            requireActivity(), AppConstants.APP_PREF
                        ).getBoolean("key_flip_mini_profile_help", true)
                    ) {
                        getPlayerPerformanceData()
                    }
                } else {
                    back?.visibility = View.GONE
                    front.visibility = View.VISIBLE
                }
                showAnim.start()
            }
        })

        hideAnim.start()
    }

    fun getPlayerPerformanceData() {
        // Reuses the cached performance data only when it belongs to the current player. It shows
        // the data and hides the loading animation without a request.
        if (performanceJsonObject != null && performanceJsonObject?.optInt("player_id") == this@PlayerMiniProfileFragment.playerId) {
            badgeBackSideBinding?.apply {
                layPerformanceData?.visible()
                lottieInsights?.gone()
            }
            handlePerformanceApiResponse()
            return
        }

        badgeBackSideBinding?.lottieInsights?.visible()
        ApiCallManager.enqueue(
            "getPlayerPerformanceForMiniProfile", NorviRex.apiClient.getPlayerPerformanceForMiniProfile(
                Utils.udid(activity), NorviRex.getApp().accessToken, playerId ?: 0
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // Both outcomes hide the loading animation. On an error, the data area is
                    // replaced by the empty view with the server's message.
                    if (isAdded) {
                        badgeBackSideBinding?.layPerformanceData?.visible()
                        badgeBackSideBinding?.lottieInsights?.gone()

                        if (errorResponse == null) {
                            performanceJsonObject = response?.jsonObject
                            // Tags the response with the player id, because this tag is what the
                            // cache check above compares against.
                            performanceJsonObject?.put("player_id", playerId)
                            Logger.d("getPlayerPerformanceForMiniProfile ----- ${performanceJsonObject.toString()}")
                            handlePerformanceApiResponse()
                        } else {
                            Logger.d("getPlayerPerformanceForMiniProfile err $errorResponse")
                            bindingMain?.backView?.layPerformanceData?.gone()
                            bindingMain?.backView?.layEmptyView?.visible()
                            bindingMain?.backView?.tvEmptyViewMessage?.text = errorResponse.message
                        }
                    }
                }
            }
        )
    }

    /**
     * Renders the three back-side sections from performanceJsonObject. Each section is hidden when
     * its object is missing or its array is empty. All of them depend on "graph_config" being
     * present, but the button text is set in every case.
     */
    fun handlePerformanceApiResponse() {
        val gson = Gson()
        val json = performanceJsonObject
        if (json != null && json.has("graph_config")) {
            val object_config: GraphConfig? =
                gson.fromJson(performanceJsonObject?.optJSONObject("graph_config").toString(), GraphConfig::class.java)

            json.optJSONObject("current_form")?.also { obj ->
                val hasStats = (obj.optJSONArray("stats")?.length() ?: 0) > 0
                badgeBackSideBinding?.tvCurrentFormTitle?.text = obj.optString("title")
                if (hasStats) {
                    badgeBackSideBinding?.lnrCurrentFormHeader?.visible()
                    badgeBackSideBinding?.recyclerCurrentForm?.visible()

                    // Current form and career insights hold title and value pairs, while the game
                    // plan holds plain strings. That is why the sections use different types and
                    // adapters.
                    val listType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    currentFormList = gson.fromJson(obj.optJSONArray("stats")?.toString(), listType)
                    badgeBackSideBinding?.recyclerCurrentForm?.adapter =
                        PerformanceTitleValueAdapter(R.layout.raw_profile_mini_current_form_item, currentFormList, object_config)
                } else {
                    badgeBackSideBinding?.lnrCurrentFormHeader?.gone()
                    badgeBackSideBinding?.recyclerCurrentForm?.gone()
                }
            } ?: run {
                badgeBackSideBinding?.lnrCurrentFormHeader?.gone()
                badgeBackSideBinding?.recyclerCurrentForm?.gone()
            }

            json.optJSONObject("career_insights")?.also { obj ->
                val hasStats = (obj.optJSONArray("statements")?.length() ?: 0) > 0
                badgeBackSideBinding?.tvCareerInsightsTitle?.text = obj.optString("title")
                if (hasStats) {
                    badgeBackSideBinding?.lnrCareerInsightsHeader?.visible()
                    badgeBackSideBinding?.recyclerCareerInsights?.visible()

                    val listType = object : TypeToken<ArrayList<TitleValueModel>>() {}.type
                    careerInsightsList = gson.fromJson(obj.optJSONArray("statements")?.toString(), listType)
                    badgeBackSideBinding?.recyclerCareerInsights?.adapter =
                        PerformanceTitleValueAdapter(R.layout.raw_profile_mini_career_insights_item, careerInsightsList, object_config)
                } else {
                    badgeBackSideBinding?.lnrCareerInsightsHeader?.gone()
                    badgeBackSideBinding?.recyclerCareerInsights?.gone()
                }
            } ?: run {
                badgeBackSideBinding?.lnrCareerInsightsHeader?.gone()
                badgeBackSideBinding?.recyclerCareerInsights?.gone()
            }

            json.optJSONObject("game_plan")?.also { obj ->
                val hasStats = (obj.optJSONArray("statements")?.length() ?: 0) > 0
                badgeBackSideBinding?.tvGamePlanTitle?.text = obj.optString("title")
                if (hasStats) {
                    badgeBackSideBinding?.lnrGamePlanHeader?.visible()
                    badgeBackSideBinding?.recyclerGamePlan?.visible()

                    val listType = object : TypeToken<ArrayList<String>>() {}.type
                    gamePlanPerformanceStatement = gson.fromJson(obj.optJSONArray("statements")?.toString(), listType)
                    badgeBackSideBinding?.recyclerGamePlan?.adapter =
                        PerformanceStatementAdapter(R.layout.raw_text_view_item, gamePlanPerformanceStatement, object_config)
                } else {
                    badgeBackSideBinding?.lnrGamePlanHeader?.gone()
                    badgeBackSideBinding?.recyclerGamePlan?.gone()
                }
            } ?: run {
                badgeBackSideBinding?.lnrGamePlanHeader?.gone()
                badgeBackSideBinding?.recyclerGamePlan?.gone()
            }

            // Posted so the lock overlay is applied on a later pass of the main thread, after the
            // sections just filled in have been laid out.
            badgeBackSideBinding?.layPerformanceData?.post {
                setLockView(badgeBackSideBinding?.layPerformanceData, badgeBackSideBinding?.viewPerformanceLock, object_config)
            }
        }

        // Reads the label even when "graph_config" is missing. With no cached data, the label
        // becomes null.
        badgeBackSideBinding?.tvViewInsights?.text = performanceJsonObject?.optString("button_text")
    }

    /**
     * Hold the parsed section rows. Each is replaced on every render, and the adapters are given
     * the new lists.
     */
    var currentFormList: ArrayList<TitleValueModel> = arrayListOf()
    var careerInsightsList: ArrayList<TitleValueModel> = arrayListOf()
    var gamePlanPerformanceStatement: ArrayList<String> = arrayListOf()

    /**
     * Rows render HTML-formatted title and value. When the graph config marks the data as locked,
     * both are blurred so values cannot be read behind the lock.
     */
    inner class PerformanceTitleValueAdapter(
        layoutResId: Int, val itemPlayer: List<TitleValueModel>, val graphConfig: GraphConfig?
    ) : BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, itemPlayer) {

        override fun convert(helper: BaseViewHolder, item: TitleValueModel) {

            helper.setText(R.id.tvTitle, Html.fromHtml(item.getText()))
            helper.setText(R.id.tvValue, Html.fromHtml(item.getValue()))
            val tvTitle = helper.getView<com.norvirex.android.view.TextView>(R.id.tvTitle)
            val tvTitleValue = helper.getView<com.norvirex.android.view.TextView>(R.id.tvValue)
            if (graphConfig != null && graphConfig.isLocked == 1) {
                tvTitle.applyBlur()
                tvTitleValue.applyBlur()
            }
        }
    }

    /**
     * Shows one HTML statement per row with white text and an 8 dp bottom margin. Locked data is
     * blurred with a mask filter.
     */
    inner class PerformanceStatementAdapter(
        layoutResId: Int, val itemPlayer: List<String>, val graphConfig: GraphConfig?
    ) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, itemPlayer) {

        override fun convert(helper: BaseViewHolder, item: String) {

            helper.setText(R.id.tvStatement, Html.fromHtml(item))
            helper.setTextColor(R.id.tvStatement, ContextCompat.getColor(mContext, R.color.white))
            val tvString = helper.getView<com.norvirex.android.view.TextView>(R.id.tvStatement)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, Utils.convertDp2Pixels(mContext, 8))
            tvString.layoutParams = params

            if (graphConfig != null && graphConfig.isLocked == 1) {
                // Software rendering is needed because BlurMaskFilter is not applied under
                // hardware acceleration.
                tvString.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // The blur radius scales with text size. For example, 42 px text gives a 14 px
                // radius.
                val radius = tvString.textSize / 3
                val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                tvString.paint.maskFilter = filter
            }
        }
    }

    fun showUnfollowConfirmation() {
        // The player's name is placed into the warning. Only the dialog's action button triggers
        // the unfollow, and cancel does nothing.
        Utils.showAlertNew(
            activity,
            getString(R.string.following),
            getString(R.string.alert_msg_unfollow, frontSideBinding?.tvPlayerName?.text.toString()),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            View.OnClickListener { v ->
                when (v.id) {
                    R.id.btnAction -> followOrUnfollowPlayer("UnFollow")
                }
            },
            false
        )
    }

    private fun showNotificationEnableNudge() {
        Utils.ShowPermissionAlertCustom(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, frontSideBinding!!.tvPlayerName.text.toString()),
            getString(R.string.sure),
            getString(R.string.not_now)
        ) { v ->
            when (v.id) {
                // "Not now" stores the current time, which marks when the nudge was last declined.
                // "Sure" opens the notification settings.
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong(
                        "key_last_notification_dialog_nudge_time", System.currentTimeMillis()
                    )
                }

                R.id.btnPositive -> Utils.startNotiSettingsScreen(activity)
            }
        }
    }

    /**
     * Builds a 3-column grid over lastMatchStateList. Career stats later reuse this adapter by
     * swapping its data.
     */
    fun setBattingStates() {
        frontSideBinding?.recycleStats?.layoutManager = GridLayoutManager(activity, 3)
        adapter = StatesAdapter(R.layout.raw_player_states, lastMatchStateList)
        frontSideBinding?.recycleStats?.adapter = adapter
    }

    /**
     * Sets the front's name, city and skills to white, switches share and chat to transparent
     * icons, and fades the stats area from dark gray at the top to the primary colour at the
     * bottom. The secondary colour is used for the buttons and tabs.
     */
    fun applyProTheme(primaryColor: Int, secondaryColor: Int) {
        frontSideBinding?.tvPlayerName?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        frontSideBinding?.tvCity?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        frontSideBinding?.tvSkills?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        frontSideBinding?.ivShare?.setImageResource(R.drawable.ic_share_circle_transparent)
        frontSideBinding?.ivChat?.setImageResource(R.drawable.ic_message_circle_transparent)

        val colors = intArrayOf(
            ContextCompat.getColor(requireActivity(), R.color.grayscale90), primaryColor
        )
        val background = createGradientDrawable(
            requireActivity(), colors, GradientDrawable.Orientation.TOP_BOTTOM, 0, 0
        )
        frontSideBinding?.layPlayerInfoStats?.background = background

        frontSideBinding?.btnViewProfile?.setTextColor(secondaryColor)
        frontSideBinding?.tvViewInsights?.setTextColor(secondaryColor)

        // Called again because the follow icon must match the transparent icons set just above.
        changeFollowStatus()

        frontSideBinding?.tabLayout?.setTabTextColors(
            ContextCompat.getColor(requireActivity(), R.color.grayscale40), secondaryColor
        )

        frontSideBinding?.tabLayout?.setSelectedTabIndicatorColor(secondaryColor)
    }

    inner class StatesAdapter(layoutResId: Int, val itemPlayer: List<StatesModel>) :
        BaseQuickAdapter<StatesModel, BaseViewHolder>(layoutResId, itemPlayer) {

        override fun convert(helper: BaseViewHolder, item: StatesModel) {
            helper.setText(R.id.tvTitle, item.title)
            helper.setText(R.id.tvValue, item.value)

            // Each text view is shown only when it has content. An empty title or value is set to
            // gone.
            helper.setGone(R.id.tvTitle, !item.title.isNullOrEmpty())
            helper.setGone(R.id.tvValue, !item.value.isNullOrEmpty())
            val cvPlayerStates = helper.getView<CardView>(R.id.cvPlayerStates)

            // Uses the same theme rule as handleMiniProfileApiResponse. The fallback for an
            // invalid hex here is the colour resource, not the theme attribute. Under classic with
            // no qualifying pro theme, cards keep their layout defaults.
            if ("CLASSIC_NORVIREX".equals(
                    PreferenceUtil.getInstance(
                        requireActivity(), AppConstants.APP_PREF
                    ).getString("app_base_theme", "CLASSIC_NORVIREX"),
                    true
                )
            ) {
                if (appThemeModel != null && !(appThemeModel?.themeType?.equals(
                        "CLASSIC_NORVIREX", true
                    )
                        ?: false) && isNorviRex()
                ) {

                    val primaryColor = if (Utils.isValidHex(appThemeModel?.primaryColor)) {
                        Color.parseColor(appThemeModel?.primaryColor)
                    } else {
                        ContextCompat.getColor(requireActivity(), R.color.colorPrimary)
                    }
                    helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white))
                    helper.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.white))
                    cvPlayerStates.setCardBackgroundColor(primaryColor)
                }
            } else {
                helper.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white))
                helper.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.white))
                cvPlayerStates.setCardBackgroundColor(
                    requireContext().resolveColorAttr(R.attr.colorPrimary)
                )
            }
        }
    }

    /**
     * The type names a section object in the performance response, such as "current_form". Nothing
     * is shown when performance data has not loaded or that section is missing.
     */
    fun showTooltip(iv: View, type: String) {
        val object_info = performanceJsonObject?.optJSONObject(type)
        if (object_info != null) {
            val info = object_info.optString("note")
            iv.showSimpleTooltip(info)
        }
    }

    fun getPlayerMiniProfileCareerStat() {
        // A cached career list is shown straight away with no request. The adapter is null when
        // the profile had no statistics, and then nothing changes.
        if (careerStateList.isNotEmpty()) {
            adapter?.setNewData(careerStateList)
            frontSideBinding?.progressBar?.gone()
            return
        }

        frontSideBinding?.progressBar?.visible()

        ApiCallManager.enqueue(
            "getPlayerMiniProfileCareerStat",
            NorviRex.apiClient.getPlayerMiniProfileCareerStat(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: 0,
                NorviRex.getApp().yourAppConfig.childAssociationIds
            ),
            PlayerMiniProfileFragmentCareerStatCallback(this)
        )
    }

    /**
     * Fills careerStateList from either the API or the asset callback, skipping malformed entries.
     * An empty or null array leaves the grid's current data in place, but the lock view is still
     * applied.
     */
    fun handleCareerStatResponse(statistics: JSONArray?, paywallConfig: PaywallConfig?) {
        careerStateList.clear()
        if (statistics != null && statistics.length() > 0) {
            for (count in 0 until statistics.length()) {
                try {
                    val statesModel = StatesModel(statistics.getJSONObject(count))
                    careerStateList.add(statesModel)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            adapter?.setNewData(careerStateList)
        }
        activity?.let {
            setLockView(it, frontSideBinding?.recycleStats, frontSideBinding?.viewStatsLock, paywallConfig, PaywallPlacements.PLAYER_MINI_PROFILE)
        }

        // When this placement's paywall is locked, the front's pro privilege animation is started.
        if (PaywallConfigManager.getPaywallConfigIfLocked(PaywallPlacements.PLAYER_MINI_PROFILE) != null) {
            setProPrivilegeAnimation(
                false,
                frontSideBinding?.viewProPrivilege?.rawProPrivilege,
                frontSideBinding?.viewProPrivilege?.lottieProPrivilege,
                frontSideBinding?.viewProPrivilege?.lottieShimmer,
                false
            )
        }
    }

    /**
     * All mini-profile analytics share one event, with the action and player id as parameters.
     * Logging failures are caught so they cannot affect the UI.
     */
    fun logFirebaseEvent(action: String?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "player_mini_profile_activity",
                "actionType",
                action,
                "player_id",
                playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The action string is used only for analytics. The direction comes from isFollow inside
     * followUnfollowPlayer.
     */
    fun followOrUnfollowPlayer(action: String?) {
        followUnfollowPlayer()
        logFirebaseEvent(action)
    }

    /**
     * Treats a null config as locked. For example, isLocked 1 shows the blurred overlay with its
     * message and button, each hidden when empty. isLocked 0 for a pro user hides the overlay and
     * starts the back's pro animation. isLocked 0 for a non-pro user changes nothing.
     */
    private fun setLockView(view: View?, binding: RawLockInsightCardOverlayBinding?, object_graph_config: GraphConfig?) {
        if (isAdded && (object_graph_config == null || object_graph_config.isLocked != 0)) {
            val drawable = BlurDrawable(view, 30, false)
            binding?.root?.background = drawable
            binding?.root?.let { Utils.animateVisible(it) }
            binding?.tvLockMessage?.visibility = if (object_graph_config?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.tvLockAction?.visibility = if (object_graph_config?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.tvLockMessage?.text = Html.fromHtml(object_graph_config?.lockText.orEmpty())
            binding?.tvLockAction?.text = Html.fromHtml(object_graph_config?.lockButtonText.orEmpty())
        } else {
            if (isProUser()) {
                binding?.root?.gone()
                val proPrivilegeBinding = badgeBackSideBinding?.viewProPrivilege
                setProPrivilegeAnimation(
                    true,
                    proPrivilegeBinding?.rawProPrivilege,
                    proPrivilegeBinding?.lottieProPrivilege,
                    proPrivilegeBinding?.lottieShimmer
                )
            }
        }
    }

    /**
     * Implemented by the host that shows this fragment. It is called before navigating away, so
     * the mini profile closes.
     */
    interface InnerFragmentCallback {
        fun dismissDialog()
    }
}
