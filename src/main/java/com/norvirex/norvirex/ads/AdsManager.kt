/*
 * Loads and shows Google Mobile Ads banners, interstitials and rewarded ads for one activity, and
 * gates interstitials behind stored counters and server-provided settings. Banners go from
 * showBannerAds to loadAdForView, which cycles through a list of ad unit IDs on failure and keeps
 * one AdView per unit in a map that the pause, resume and destroy methods walk. Interstitials
 * start at showInterstitialAd, which checks daily, session, interval and repeat-call limits and
 * may first request a consent sheet from the server, then calls showAdMobInterstitialAd to show a
 * preloaded ad or start loading one. A rewarded ad must be loaded with createAdmobRewardedAd
 * before showAdMobRewardedAd can show it, and the reward is passed on only when the ad is
 * dismissed.
 */
package com.norvirex.norvirex.ads

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.AppAdsSettings
import com.norvirex.norvirex.user.AdsConsentBottomSheetFragmentKt
import com.norvirex.norvirex.user.RemoveAdsBottomSheetFragmentKt
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AdsManager {
    val TAG = AdsManager::class.java.simpleName
    /**
     * Holds at most one loaded interstitial; it is set by the load callback and cleared once the
     * ad is dismissed or fails to show, so it is never shown twice.
     */
    private var adMobInterstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Set by the reward callback while the ad is on screen and read on dismissal, so the listener
     * hears of the reward only after the user closes the ad.
     */
    var isRewardGranted: Boolean = false
    var rewardedItem: RewardItem? = null
    /**
     * Elapsed-realtime timestamp of the last interstitial request that passed the 4.5 second
     * guard; zero lets the first call through.
     */
    private var lastClickTime: Long = 0
    var activity:Activity
    constructor(activity: Activity) {
        this.activity=activity
        Logger.d("onAd---- Initialized")
    }
    /**
     * One AdView per ad unit ID, so a later banner load for the same unit reuses its view; the
     * pause, resume and destroy methods iterate this map.
     */
    private val adViewMap: MutableMap<String, AdView> = mutableMapOf()
    /**
     * Built once and reused for every banner, interstitial and rewarded load.
     */
    private var adRequest:AdRequest = AdRequest.Builder().build()
    private var adManagerAdRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()


    /**
     * Creates and loads an AdMob interstitial ad.
     *
     * This method loads the interstitial ad asynchronously with the shared ad request
     * and handles the ad lifecycle with callbacks.
     *
     * @param placementId The unique ID for the interstitial ad unit.
     */
    fun createAdmobInterstitial(placementId: String) {
        InterstitialAd.load(
            activity,
            placementId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.d("onAd----Full Failed" + adError.message)
                    // Clearing the field makes the next showAdMobInterstitialAd call start a fresh
                    // load instead of showing.
                    adMobInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    adMobInterstitialAd = interstitialAd
                    Logger.d("onAd----Full onAdLoaded")
                }
            })
    }

    fun createAdmobRewardedAd(placementId: String, onAdListener: OnAdListener?) {
        RewardedAd.load(
            activity, placementId, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Logger.d("onAd----" + adError.message)
                    rewardedAd = null
                    // The listener hears of failure or success only when one was passed; the field
                    // update happens either way.
                    onAdListener?.onAdFail()
                }

                override fun onAdLoaded(rewardedAdd: RewardedAd) {
                    rewardedAd = rewardedAdd
                    Logger.d("onAd----Loaded")
                    onAdListener?.onAdLoaded()

                }
            })
    }

    /**
     * Destroys all AdView instances currently tracked in the [adViewMap]
     * and clears the map.
     */
    fun destroyAllAdViews() {
        Logger.d("onAd---- destroyAllAdViews called, total: ${adViewMap.size}")
        adViewMap.forEach { (placementId, adView) ->
            Logger.d("onAd---- Destroying AdView for $placementId")
            adView.destroy()
        }
        // Clearing the map means the next loadAdForView builds new AdViews instead of reusing
        // destroyed ones.
        adViewMap.clear()
        Logger.d("onAd---- All AdViews destroyed and map cleared")
    }

    /**
     * Determines the appropriate Google Ads [AdSize] to use based on configuration.
     *
     * The function selects between adaptive and standard banner sizes depending on:
     * - The provided [AdPlacementConfig.adSize] value.
     * - Explicit overrides (e.g., LARGE_BANNER, FULL_BANNER, etc.).
     *
     * @param config The ad placement configuration containing size preferences.
     * @return The computed [AdSize] object depending on the configured size, BANNER by default.
     */
    fun getAdSize(config: AdPlacementConfig?): AdSize {
        // A null config or a null adSize both fall back to "BANNER", and any string not listed
        // below also yields BANNER.
        val baseSize =config?.adSize ?: "BANNER"
            return when (baseSize) {
                "ADAPTIVE" -> getAdaptiveAdSize()
                "BANNER" -> AdSize.BANNER
                "LARGE_BANNER" -> AdSize.LARGE_BANNER
                "MEDIUM_RECTANGLE" -> AdSize.MEDIUM_RECTANGLE
                "FULL_BANNER" -> AdSize.FULL_BANNER
                "LEADERBOARD" -> AdSize.LEADERBOARD
                else -> AdSize.BANNER
            }


    }

    /**
     * Calculates and returns an adaptive [AdSize] based on the current
     * orientation and screen width of the device.
     *
     * Adaptive banners optimize ad size for various screen sizes and
     * device orientations.
     *
     * @return An [AdSize] instance tailored to the current screen width.
     */
    fun getAdaptiveAdSize(): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        // Converts pixels to density-independent pixels, which the adaptive size call expects;
        // e.g. 1080 px at density 2.75 gives 392.7, truncated to 392.
        val adWidth = (widthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Fetches the consent sheet content from the server and, on success, opens it; accepting there
     * shows the interstitial for placementId. The counter is how many times consent was requested
     * before this call.
     */
    fun getAdsConsentData( placementId:String,placementName: String, counter:Int) {
        val callEnqueue =
            NorviRex.apiClient.getFullScreenAdWarningDrawerData(
                Utils.udid(activity),
                NorviRex.getApp()
                    .getAccessToken(),
                Utils.getAppGuideLanguage(
                    activity
                ),placementName,counter)
        ApiCallManager.enqueue("getRemoveAdsData", callEnqueue, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                // On an API error nothing is shown and the caller gets no signal.
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    return
                }

                try {
                    val jsonObject = apiResponse?.jsonObject
                    Logger.d("getRemoveAdsData $jsonObject")
                    openAdsConsentBottomSheet(jsonObject,placementId,placementName)


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads a banner into lnrAdHolder, moving to the next unit ID after each failure and wrapping
     * around, until maxRetries attempts are used. With two unit IDs maxRetries defaults to 4, so
     * the attempts go to indices 0, 1, 0, 1 before both layouts are hidden and onAdFail fires.
     */
    fun loadAdForView(
        adSize: AdSize,
        lnrAdView: LinearLayout?,
        lnrAdHolder: LinearLayout?,
        adUnitIds: List<String>,
        index: Int,
        listener: OnAdListener?,
        retryCount: Int = 0,
        maxRetries: Int = adUnitIds.size * 2
    ) {
        // For an empty adUnitIds the default maxRetries is 0, so this returns on the first call
        // before the list is indexed.
        if (retryCount >= maxRetries) {
            Logger.d("onAd---- All ad units failed after $maxRetries attempts")
            lnrAdHolder?.gone()
            lnrAdView?.gone()
            listener?.onAdFail()
            return
        }

        val adUnitId = adUnitIds[index]
        Logger.d("onAd---- Loading AdMob Banner for $adUnitId (Attempt ${retryCount + 1} of $maxRetries)")

        // A reused AdView keeps its original size and unit ID; only the listener is replaced
        // below.
        val adView = adViewMap.getOrPut(adUnitId) {
            AdView(activity).apply {
                setAdSize(adSize)
                setAdUnitId(adUnitId)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                adViewMap[adUnitId] = this
                Logger.d("onAd---- Created new AdView for $adUnitId")
            }
        }

        // The listener is reassigned on every attempt so its callbacks capture the current index
        // and retry count.
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Logger.d("onAd---- Failed for $adUnitId: ${error.message}")
                // Modulo wraps back to the first unit ID, e.g. index 2 of a 3-item list becomes 0.
                val nextIndex = (index + 1) % adUnitIds.size
                loadAdForView(
                    adSize, lnrAdView, lnrAdHolder, adUnitIds, nextIndex,
                    listener, retryCount + 1, maxRetries
                )
            }

            override fun onAdLoaded() {
                // Emptying the holder first leaves it with only the banner that just loaded.
                lnrAdHolder?.removeAllViews()
                lnrAdHolder?.addView(adView)
                lnrAdHolder?.visible()
                lnrAdView?.visible()
                Logger.d("onAd---- Ad loaded successfully for $adUnitId")
                listener?.onAdLoaded()
            }
        }

        Logger.d("onAd---- Reloading AdView for $adUnitId")
        adView.loadAd(adRequest)
    }
    /** The remove-ads sheet with the cards the server gives; removeAdsTag names where it was opened. */
    fun getRemoveAdsData(removeAdsTag: String) {
        val callEnqueue = NorviRex.apiClient.getRemoveAdsData(
            Utils.udid(activity), NorviRex.getApp().getAccessToken(), Utils.getAppGuideLanguage(activity)
        )
        ApiCallManager.enqueue("getRemoveAdsData", callEnqueue, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, apiResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("getRemoveAdsData err $errorResponse")
                    return
                }
                // A safe cast is used because the sheet needs a support fragment manager; any
                // other activity type just returns.
                val host = activity as? AppCompatActivity ?: return
                if (host.isFinishing) return
                RemoveAdsBottomSheetFragmentKt.newInstance(apiResponse?.jsonArray, removeAdsTag)
                    .show(host.supportFragmentManager, "remove_ads")
            }
        })
    }

    fun openAdsConsentBottomSheet(
        adsConsentFields: JSONObject?,
        placementId: String,
        placementName: String
    ) {
        if (adsConsentFields == null) return

        try {
            // Here a plain cast is used instead, and a non-AppCompat activity lands in the
            // ClassCastException handler below.
            val activity = activity as AppCompatActivity
            val consentSheet = AdsConsentBottomSheetFragmentKt.newInstance(
                adsConsentFields,
                placementName,
                object : AdsConsentBottomSheetFragmentKt.OnConsentActionListener {
                    override fun onConsentAccepted() {
                        Logger.d("AdsConsent User accepted consent.")
                        showAdMobInterstitialAd(placementId, placementName)
                    }

                    override fun onConsentDeclined() {
                        Logger.d("AdsConsent User declined consent.")
                    }
                })

            val fm = activity.supportFragmentManager
            // Showing a dialog fragment after the state is saved makes the fragment manager throw,
            // so the sheet is skipped in that case and while the activity is going away.
            if (activity.isFinishing || activity.isDestroyed || fm.isStateSaved) return
            consentSheet.show(fm, consentSheet.tag)
        } catch (e: ClassCastException) {
            Logger.d(TAG + "Can't get the fragment manager with this")
        }
    }


    fun pauseAllAdViews() {
        Logger.d("onAd---- pauseAllAdViews called, total: ${adViewMap.size}")
        adViewMap.forEach { (adUnitId, adView) ->
            Logger.d("onAd---- Pausing AdView for $adUnitId")
            adView.pause()
        }
    }

    fun resumeAllAdViews() {
        Logger.d("onAd---- resumeAllAdViews called, total: ${adViewMap.size}")
        adViewMap.forEach { (adUnitId, adView) ->
            Logger.d("onAd---- Resuming AdView for $adUnitId")
            adView.resume()
        }
    }


    /**
     * Shows the cached interstitial if there is one; otherwise it only starts a load, so the ad
     * appears on a later call, not this one.
     */
    fun showAdMobInterstitialAd(placementId: String, placementName: String?) {
        Logger.d("onAd----Full showAdMobInterstitialAd" + (adMobInterstitialAd != null))
        if (adMobInterstitialAd != null) {
            adMobInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // After dismissal or a show failure the cache is emptied and a new load
                    // starts, keeping an ad ready for the next request.
                    adMobInterstitialAd = null
                    createAdmobInterstitial(placementId)
                    try {
                        //close ads
                        FirebaseHelper.getInstance(activity).logEvent("full_screen_ad_close")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.d("onAd----Full The ad was dismissed.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    adMobInterstitialAd = null
                    createAdmobInterstitial(placementId)
                    Logger.d("onAd----Full The ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Logger.d("onAd----Full The ad was shown.")

                    // Counts ads in this session; showInterstitialAd compares this value with
                    // interstitialAdsPerSession.
                    val adCount = PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).getInteger("pref_ad_count_for_current_session", 0)

                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger(
                        "pref_ad_count_for_current_session",
                        adCount + 1
                    )





                    // The daily key comes from a string resource filled with a scope and the
                    // current date, so each day reads a fresh key starting from 0. The GLOBAL
                    // count feeds the overall daily cap.
                    val adShownTodayTotal = PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).getInteger(
                        activity.getString(
                            R.string.interstitial_ads_shown_today,
                            "GLOBAL",
                            Utils.getCurrentDateByFormat("dd_MM_yyyy")
                        ), 0
                    )


                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger(
                        activity.getString(
                            R.string.interstitial_ads_shown_today,
                            "GLOBAL",
                            Utils.getCurrentDateByFormat("dd_MM_yyyy")
                        ),
                        adShownTodayTotal + 1
                    )


                    // The per-placement daily count under placementName;
                    // showInterstitialAd(AdPlacementType) reads the same key via
                    // placementType.name.
                    val adShownTodayWthAdName = PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).getInteger(
                        activity.getString(
                            R.string.interstitial_ads_shown_today,
                            placementName,
                            Utils.getCurrentDateByFormat("dd_MM_yyyy")
                        ), 0
                    )


                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger(
                        activity.getString(
                            R.string.interstitial_ads_shown_today,
                            placementName,
                            Utils.getCurrentDateByFormat("dd_MM_yyyy")
                        ),
                        adShownTodayWthAdName + 1
                    )

                    // Recorded at display time; showInterstitialAd measures
                    // interstitialAdsIntervalInSeconds from this value.
                    PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).putLong("pref_last_ad_show_time", System.currentTimeMillis())



                    try {
                        //open ads
                        FirebaseHelper.getInstance(activity).logEvent("full_screen_ad_shown")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Shows after a 200 ms delay on a Handler created on the calling thread, and re-checks
            // the field because the ad may have been cleared meanwhile.
            Handler().postDelayed({
                if (adMobInterstitialAd != null) {
                    Logger.d("onAd----Full show")
                    adMobInterstitialAd!!.show(activity)
                }
            }, 200)
        } else {
            Logger.d("onAd----Full createAdmob")
            createAdmobInterstitial(placementId)
        }
    }

    /**
     * Displays the loaded rewarded ad.
     *
     * This function listens to user interactions with the rewarded ad and notifies the
     * [onUserEarnedRewardListener] callback after the ad is dismissed when the user has
     * earned a reward while viewing it.
     *
     * It listens for:
     *  - When the ad is dismissed.
     *  - When the ad fails to show.
     *
     * @param onUserEarnedRewardListener The callback invoked when the user earns a reward after
     * viewing the ad.
     */
    fun showAdMobRewardedAd(onUserEarnedRewardListener: OnUserEarnedRewardListener) {

        // With no loaded ad this method only logs; loading happens solely through
        // createAdmobRewardedAd.
        if (rewardedAd != null) {
            Logger.d("onAd----show")

            rewardedAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The ad is one-shot, so the field is cleared; a new one needs another
                        // createAdmobRewardedAd call.
                        rewardedAd = null
                        Logger.d("onAd----The ad was dismissed.")
                        // The flag is reset only after a granted reward is delivered; on a show
                        // failure it is left as it was.
                        if (isRewardGranted) {
                            onUserEarnedRewardListener.onUserEarnedReward(rewardedItem!!)
                            isRewardGranted = false
                        }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        rewardedAd = null
                        Logger.d("onAd----The ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Logger.d("onAd----The ad was shown.")
                    }
                }


            if (rewardedAd != null) {
                Logger.d("onAd----show")
                // The reward callback only stores the item; the listener is invoked later from
                // onAdDismissedFullScreenContent.
                rewardedAd?.show(activity) { rewardItem -> // Handle the reward.
                    isRewardGranted = true
                    rewardedItem = rewardItem
                }
            } else {
                Logger.d("onAd----The rewarded ad wasn't ready yet.")
            }
        } else {
            Logger.d("onAd----start load")
        }
    }

    /**
     * Shows a banner inside viewById using the config's unit IDs and size, and wires the
     * remove-ads label to open the remove-ads sheet. A null config leaves the view untouched.
     */
    fun showBannerAds(
        viewById:View?,
        config: AdPlacementConfig?,
        listener: OnAdListener?,
    ) {

        // Only an activity locked to exactly SCREEN_ORIENTATION_LANDSCAPE is skipped; other
        // landscape modes still load banners.
        if(activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            return
        }
        //initialize banner ad
        if(config !=null){
            viewById?.visible()
            // The label under the banner offers the remove-ads sheet.
            viewById?.findViewById<View>(R.id.tvRemoveAds)?.let { label ->
                label.visible()
                // The tag passed to the sheet is "REMOVE_ADS_" plus the placement name, or just
                // the prefix when the name is null.
                label.setOnClickListener { getRemoveAdsData("REMOVE_ADS_" + (config.placementName ?: "")) }
            }

            Logger.d("onAd---- showBannerAds called for ${config.placementIds}")
            val lnrAdView = viewById?.findViewById<LinearLayout>(R.id.lnrAdView)
            val lnrAdHolder =viewById?.findViewById<LinearLayout>(R.id.lnrAdHolder)
            // A null placementIds list loads nothing, though the view and label have already been
            // made visible.
            config.placementIds?.let {
                loadAdForView(
                    getAdSize(config), lnrAdView, lnrAdHolder, it, 0,
                    listener = listener
                )
            }
        }

    }

    /**
     * Applies the daily caps for a placement type, then looks up its stored placement config and
     * hands its ID to showInterstitialAd(String, String).
     */
    fun showInterstitialAd(placementType: AdPlacementType) {
        if ("alpha".equals("alpha", ignoreCase = true)) {
            val adShownCount = PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getInteger(
                activity.getString(
                    R.string.interstitial_ads_shown_today, placementType.name,
                    Utils.getCurrentDateByFormat("dd_MM_yyyy")
                ), 0
            )
            val totalAdShownCount = PreferenceUtil.getInstance(
                activity,
                AppConstants.APP_PREF
            ).getInteger(
                activity.getString(
                    R.string.interstitial_ads_shown_today, "GLOBAL",
                    Utils.getCurrentDateByFormat("dd_MM_yyyy")
                ), 0
            )

            // All three must hold: settings exist, the GLOBAL count today is below
            // admobInterstitialAdsPerDay (null counts as 0, which blocks every ad), and this
            // type's count today is below its own maxAdsPerDay.
            if (NorviRex.getApp().appAdsSetting != null && totalAdShownCount < (NorviRex.getApp().appAdsSetting.admobInterstitialAdsPerDay ?: 0) && adShownCount < placementType.maxAdsPerDay.invoke()){
                    val adPlacementConfig = NorviRex.getApp().database.getAdPlacementConfig(
                        placementType.adPlacementName
                    )


                // With no stored config or no placementId, nothing is shown.
                adPlacementConfig?.let {
                    it.placementId?.let {
                        showInterstitialAd(
                            it,placementType.name
                        )
                    }
                }

            }
        }
    }

    /**
     * Applies the timing and session rules, may trigger the consent sheet, and shows the
     * interstitial only when the interval and session cap allow it.
     */
    fun showInterstitialAd(placementId: String,placementName: String) {


        //ignore repeated calls within 4.5 seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 4500) {
            return
        }
        // The timestamp updates before the other checks, so a call that later fails them still
        // starts a new 4.5 second window.
        lastClickTime = SystemClock.elapsedRealtime()

        val adPreference = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        val currentTimeInMills = System.currentTimeMillis()
        val adsSetting: AppAdsSettings? = NorviRex.getApp().appAdsSetting
        // With no ad settings loaded, nothing happens.
        if (adsSetting != null) {

            val appLaunchFirstTime =
                adPreference.getLong("kay_app_launch_time_to_show_ad", 0)
            val lastAdConsentShowTime = adPreference.getLong(
                "pref_last_ads_consent_shown_time",
                0
            )
            val lastAdShowTime = adPreference.getLong(
                "pref_last_ad_show_time",
                0
            )
            val adCountShownInThisSession = adPreference.getInteger(
                "pref_ad_count_for_current_session",
                0
            )
            val isConsentAlreadyShownOnce = adPreference.getInteger(
                "pref_is_ads_consent_shown",
                0
            )
            var counter = adPreference.getInteger(
                "pref_ads_consent_shown_count",
                0
            )

            // No interstitial until the per-session delay after the stored launch time has passed;
            // e.g. launch at T and a 30 s delay means calls before T + 30000 ms are ignored.
            if (adsSetting.isShowInterstitialAds == 1 && currentTimeInMills >= appLaunchFirstTime + (adsSetting.interstitialAdsPerSessionDelayInSeconds ?: 0) * 1000) {

                //Show consent every configured number of days (7 by default)
                val showAdConsentIntervalSeconds = (adsSetting.showAdConsentFrequencyDay ?: 7) * 86400
                // The seconds count is multiplied by a Long, so 7 days gives 604800 s and a
                // 604800000 ms wait.
                val showAdConsentWait = showAdConsentIntervalSeconds * 1000L
                // Consent is requested while the stored shown flag is 0, or once the wait has
                // passed since the last request.
                if (isConsentAlreadyShownOnce == 0 || currentTimeInMills >= lastAdConsentShowTime + showAdConsentWait) {
                    // The request is asynchronous, so the interval check below still runs and may
                    // show an ad in the same call.
                    getAdsConsentData(placementId,placementName,counter)
                    // The time and count are stored when the request is made, whether or not a
                    // sheet is actually shown.
                    adPreference.putLong(
                        "pref_last_ads_consent_shown_time",
                        currentTimeInMills
                    )
                    // The server gets the count from before this request, while the stored count
                    // is raised by one.
                    counter++
                    adPreference.putInteger("pref_ads_consent_shown_count", counter)
                }
                // A null interval counts as 0 seconds; e.g. 60 seconds gives 60000 ms.
                val showAdIntervalMillis: Int =
                    (adsSetting.interstitialAdsIntervalInSeconds ?: 0) * 1000

                // Both a strictly elapsed interval since the last shown ad and a session count
                // below interstitialAdsPerSession are required; a null session cap counts as 0 and
                // blocks every ad.
                if (currentTimeInMills > lastAdShowTime + showAdIntervalMillis
                    && adCountShownInThisSession < (adsSetting.interstitialAdsPerSession ?: 0)
                ) {
                    showAdMobInterstitialAd(placementId,placementName)
                }
            }
        }
    }

}
