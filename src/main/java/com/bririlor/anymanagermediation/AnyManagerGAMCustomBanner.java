/*
 * Loads an Ad Manager banner for a mediation request and exposes its view to the mediation layer.
 * loadAd reads the ad unit and the logging switch from the JSON in the "parameter" server value.
 * It then builds an AdManagerAdView with the configuration's single ad size and registers this
 * object as the view's AdListener. The AdListener overrides drive the mediation callbacks:
 * onAdLoaded passes this object to onSuccess and keeps the returned callback. The click,
 * impression, open and close handlers forward to that callback only once it is set.
 */
package com.bririlor.anymanagermediation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import org.json.JSONObject;

public class AnyManagerGAMCustomBanner extends AdListener implements MediationBannerAd {

    @NonNull
    public final String TAG = AnyManagerGAMCustomBanner.class.getSimpleName();

    @NonNull
    public final MediationBannerAdConfiguration mediationBannerAdConfiguration;

    @NonNull
    public final MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Created in loadAd and returned by getView, so it is meaningful only after loadAd has passed
     * the adId check.
     */
    @NonNull
    public AdManagerAdView adView;

    /**
     * Null until the onSuccess call in onAdLoaded returns; the event handlers skip forwarding
     * while it is null.
     */
    public MediationBannerAdCallback bannerAdCallback;

    public boolean debug = false;

    public AnyManagerGAMCustomBanner(@NonNull MediationBannerAdConfiguration bannerAdConfiguration,
                              @NonNull MediationAdLoadCallback mediationAdLoadCallback) {
        this.mediationBannerAdConfiguration = bannerAdConfiguration;
        this.mediationAdLoadCallback = mediationAdLoadCallback;
    }

    /**
     * Treats null, an empty string and the text "null" in any letter case as missing. Example:
     * "NULL" and "" count as missing, while "abc" does not.
     */
    private static boolean isEmptyAdId(@Nullable String adId) {
        return adId == null || adId.equalsIgnoreCase("null") || adId.length() == 0;
    }

    @NonNull
    @Override
    public View getView() {
        return adView;
    }

    public void loadAd() {
        Bundle serverParameters = mediationBannerAdConfiguration.getServerParameters();
        String customEventString = serverParameters.getString("parameter", "");

        String adId = "";
        // getString with a default returns "" when the key is absent, so this branch still runs.
        // The JSONObject constructor rejects "", the catch logs it, adId stays empty, and the load
        // ends in the missing-adId failure.
        if (customEventString != null) {
            try {
                JSONObject jsonObject = new JSONObject(customEventString);
                adId = jsonObject.optString("adID", "");

                // DBG "1" enables debug logging, any other value disables it, and a missing key
                // keeps the default of false.
                if (jsonObject.has("DBG")) {
                    String isDebugText = jsonObject.optString("DBG", "");
                    if (isDebugText.equals("1")) {
                        debug = true;
                    } else {
                        debug = false;
                    }
                }
            } catch (Throwable t) {
                Log.e(TAG, "Could not parse malformed JSON: " + customEventString, t);
            }
        }

        //Check for ad unit id
        if (isEmptyAdId(adId)) {
            Log.e(TAG, "Missing adId.");
            mediationAdLoadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing adId.", ""));
            return;
        }

        try {
            // The view is asked for exactly one size, the one that the mediation configuration
            // requested.
            AdSize[] sizes = new AdSize[1];
            sizes[0] = mediationBannerAdConfiguration.getAdSize();
            adView = new AdManagerAdView(mediationBannerAdConfiguration.getContext());
            adView.setAdUnitId(adId);
            adView.setAdSizes(sizes);
            // Registering this object routes the view's load and lifecycle events to the overrides
            // below.
            adView.setAdListener(this);
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        } catch (Throwable t) {
            mediationAdLoadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "AdSize Error", ""));
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (debug) Log.i(TAG, "onAdClicked");
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.reportAdClicked();
            } catch (Throwable e) {
                if (debug) Log.e(TAG, "onAdClicked AdMob listener failed", e);
            }
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (debug) Log.i(TAG, "onAdClosed");
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.onAdClosed();
            } catch (Throwable e) {
                if (debug) Log.e(TAG, "onAdClose AdMob callback failed", e);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (debug) Log.i(TAG, "Ad Failed to Load with error: " + loadAdError);
        try {
            mediationAdLoadCallback.onFailure(loadAdError);
        } catch (Throwable e) {
            if (debug) Log.e(TAG, "onError AdMob listener failed", e);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (debug) Log.i(TAG, "onAdImpression");
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.reportAdImpression();
            } catch (Throwable e) {
                if (debug) Log.e(TAG, "reportAdImpression callback failed", e);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (debug) Log.i(TAG, "onAdLoaded");
        try {
            // The banner hands itself to onSuccess, so the mediation layer reads the view through
            // getView. The returned callback turns on forwarding in the other handlers.
            bannerAdCallback = (MediationBannerAdCallback) mediationAdLoadCallback.onSuccess(this);
        } catch (Throwable e) {
            if (debug) Log.i(TAG, "Banner Ad Loaded callback failed");
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (debug) Log.i(TAG, "onAdOpened");
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.onAdOpened();
            } catch (Throwable e) {
                if (debug) Log.e(TAG, "onAdOpen AdMob listener failed", e);
            }
        }
    }
}
