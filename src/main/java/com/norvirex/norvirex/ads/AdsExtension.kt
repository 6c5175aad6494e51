/*
 * Loads AdMob native ads and binds a loaded ad's assets into a NativeAdView. loadNativeAds builds
 * an AdLoader for a placement and hands each loaded NativeAd to the caller's listener.
 * populateNativeAdView looks up the asset views inside the ad layout and fills each one from the
 * ad, hiding any whose asset is absent. It hands the ad to the view only after every asset view is
 * set.
 */
package com.norvirex.norvirex.ads

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AdPlacementConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.orhanobut.logger.Logger

/**
 * Call on a NativeAdView whose layout holds all nine asset ids. The cast to MediaView on the next
 * line throws if ad_media is missing. The other lookups leave the property null, and later steps
 * skip it through safe calls.
 */
fun NativeAdView.populateNativeAdView(nativeAd: NativeAd) {
    mediaView = findViewById<View>(R.id.ad_media) as MediaView
    headlineView = findViewById(R.id.ad_headline)
    bodyView = findViewById(R.id.ad_body)
    callToActionView = findViewById(R.id.ad_call_to_action)
    iconView = findViewById(R.id.ad_app_icon)
    priceView = findViewById(R.id.ad_price)
    starRatingView = findViewById(R.id.ad_stars)
    storeView = findViewById(R.id.ad_store)
    advertiserView = findViewById(R.id.ad_advertiser)

    (headlineView as TextView?)?.text = nativeAd.headline
    Logger.i("here ---  native Ad headline ${nativeAd.headline}")

    // With no ad_media view the call has already thrown, so mediaView is set here. A null
    // mediaContent simply leaves the media view without content.
    mediaView?.mediaContent = nativeAd.mediaContent

    // Posting the visibility change defers it to a later message-loop pass, after the rest of this
    // synchronous binding has run.
    post {
        visible()
    }

    if (nativeAd.body == null) {
        bodyView?.gone()
    } else {
        bodyView?.visible()
        (bodyView as TextView?)?.text = nativeAd.body
    }
    Logger.i("here ---  native Ad bodyView ${nativeAd.body}")

    if (nativeAd.callToAction == null) {
        callToActionView?.gone()
    } else {
        callToActionView?.visible()
        (callToActionView as Button?)?.text = nativeAd.callToAction
    }
    Logger.i("here ---  native Ad callToAction ${nativeAd.callToAction}")

    // A non-null icon image with no drawable is hidden as well, so the ImageView never shows an
    // empty image.
    if (nativeAd.icon == null || nativeAd.icon?.drawable == null) {
        iconView?.gone()
    } else {
        (iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
        iconView?.visible()
    }
    Logger.i("here ---  native Ad icon ${nativeAd.icon} ${nativeAd.icon?.drawable}")

    if (nativeAd.price == null) {
        priceView?.gone()
    } else {
        priceView?.visible()
        (priceView as TextView?)?.text = nativeAd.price
    }
    Logger.i("here ---  native Ad priceView ${nativeAd.price}")

    if (nativeAd.store == null) {
        storeView?.gone()
    } else {
        storeView?.visible()
        (storeView as TextView?)?.text = if (nativeAd.price.isNullOrEmpty()) nativeAd.store else {
            " • ${nativeAd.store}"
        }
    }
    Logger.i("here ---  native Ad storeView ${nativeAd.store}")

    // A rating of exactly 0 is treated as missing and hidden. A rating of 4.5 sets the bar to 4.5.
    if (nativeAd.starRating == null || nativeAd.starRating?.toFloat() == 0.0f) {
        starRatingView?.gone()
    } else {
        (starRatingView as RatingBar?)?.rating = nativeAd.starRating?.toFloat() ?: 0.0f
        starRatingView?.visible()
    }
    Logger.i("here ---  native Ad starRating ${nativeAd.starRating}")

    if (nativeAd.advertiser == null) {
        advertiserView?.gone()
    } else {
        (advertiserView as TextView?)?.text = nativeAd.advertiser
        advertiserView?.visible()
    }
    Logger.i("here ---  native Ad advertiserView ${nativeAd.advertiser}")
    // This is called last, after every asset view has been assigned and filled.
    setNativeAd(nativeAd)

    // Video controller of the ad's media content, if any.
    val vc = nativeAd.mediaContent?.videoController

    // Register lifecycle callbacks only for ads that carry a video asset.
    if (nativeAd.mediaContent?.hasVideoContent() == true) {
        if (vc != null) {
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }
}

/**
 * Loading is asynchronous. Each loaded ad goes to onNativeAdLoadedListener, and a failure only
 * logs, so the listener is never called in that case.
 */
fun Context.loadNativeAds(config: AdPlacementConfig?, onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener) {
    // A null config or a null placementId both fall back to this fixed ad unit ID.
    val placementId = config?.placementId?: "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN"

    val adLoader: AdLoader = AdLoader.Builder(this, placementId)
        .forNativeAd(onNativeAdLoadedListener)
        .withAdListener(object : AdListener() {
            // A failed load is only logged. There is no retry, and no callback reaches the caller.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Logger.d("here ---  native Ad Loaded ${adError.message}")
            }
        })
        .withNativeAdOptions(
            NativeAdOptions.Builder()
                // Methods in the NativeAdOptions.Builder class can be
                // used here to specify individual options settings.
                .build()
        )
        .build()

    // The request is a default AdRequest with no extra targeting or parameters.
    adLoader.loadAd(AdRequest.Builder().build())

}
