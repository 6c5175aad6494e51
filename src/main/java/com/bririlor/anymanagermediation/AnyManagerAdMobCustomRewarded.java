/*
 * Loads and shows a rewarded ad from the Google Mobile Ads SDK for a mediation request, acting
 * itself as the MediationRewardedAd handed back to the mediation layer. loadAd parses the JSON in
 * the "parameter" server value for the ad unit ("adID") and the logging switch ("DBG"), then calls
 * RewardedAd.load. On load it passes itself to onSuccess and keeps both the returned callback and
 * the RewardedAd. It also attaches a FullScreenContentCallback that forwards clicks, impressions,
 * opens, closes and show failures. showAd depends on a successful load: it presents the stored ad
 * and forwards the earned reward.
 */
package com.bririlor.anymanagermediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.apache.commons.io.filefilter.constants.MixedLiterals;
import org.json.JSONObject;

public class AnyManagerAdMobCustomRewarded implements MediationRewardedAd {

    @NonNull
    public final String TAG = AnyManagerAdMobCustomRewarded.class.getSimpleName();

    @NonNull
    public final MediationRewardedAdConfiguration mediationRewardedAdConfiguration;

    @NonNull
    public final MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Holds the ad from a successful load until it is dismissed or fails to show; null means
     * showAd has nothing to present.
     */
    @Nullable
    public RewardedAd mRewardedAd;

    /**
     * Obtained from onSuccess when the ad loads; showAd and every full-screen event report through
     * it.
     */
    public MediationRewardedAdCallback rewardedAdCallback;

    /**
     * Only the DBG key of the parameter JSON changes it: "1" sets it and any other value clears
     * it.
     */
    public boolean debug = false;

    public AnyManagerAdMobCustomRewarded(@NonNull MediationRewardedAdConfiguration rewardedConfiguration,
                                  @NonNull MediationAdLoadCallback loadCallback
    ) {
        mediationRewardedAdConfiguration = rewardedConfiguration;
        mediationAdLoadCallback = loadCallback;
    }

    /**
     * A missing, empty or malformed parameter leaves adId empty, and the load ends with
     * ERROR_CODE_INVALID_REQUEST "Missing adId." without calling RewardedAd.load.
     */
    public void loadAd() {
        Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
        String customEventString = serverParameters.getString("parameter", "");
        String adId = "";
        if (!AnyManagerAdMobCustomEvent.isEmptyString(customEventString)) {
            try {
                JSONObject jsonObject = new JSONObject(customEventString);
                adId = jsonObject.optString("adID", "");

                // Example: {"adID":"u2"} with no DBG key leaves debug at false, while
                // {"adID":"u2","DBG":"0"} sets it to false explicitly.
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
        if (AnyManagerAdMobCustomEvent.isEmptyString(adId)) {
            Log.e(TAG, "Missing adId.");
            mediationAdLoadCallback.onFailure(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing adId.", ""));
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(mediationRewardedAdConfiguration.getContext(), adId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                if (debug)
                    Log.e(TAG, "Ad failed to load with error: " + adError);
                try {
                    // Clearing the stored ad here makes a later showAd report no fill instead of
                    // showing an old ad.
                    mRewardedAd = null;
                    mediationAdLoadCallback.onFailure(adError);
                } catch (Throwable e) {
                    if (debug) Log.e(TAG, "onAdFailedToLoad GAM listener failed", e);
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                if (debug) Log.i(TAG, "AdMob Ad was loaded.");
                try {
                    // onSuccess receives this object as the MediationRewardedAd, so the mediation
                    // layer later calls showAd on it. The callback it returns is stored before the
                    // full-screen callback is attached, so the forwarded events below can use it.
                    rewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(AnyManagerAdMobCustomRewarded.this);
                    mRewardedAd = rewardedAd;
                } catch (Throwable e) {
                    if (debug) Log.e(TAG, "onAdLoaded GAM listener failed", e);
                }

                // Attached at load time, so events from the first show onward reach the handlers
                // below.
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        if (debug) Log.i(TAG, "Ad was clicked.");
                        try {
                            rewardedAdCallback.reportAdClicked();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdClicked GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        if (debug) Log.i(TAG, "Ad dismissed fullscreen content.");
                        try {
                            // Dismissal clears the ad, so a second showAd call after closing
                            // reports ERROR_CODE_NO_FILL with "No Ad was Available".
                            mRewardedAd = null;
                            rewardedAdCallback.onAdClosed();
                        } catch (Throwable e) {
                            if (debug)
                                Log.e(TAG, "onAdDismissedFullScreenContent GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        if (debug)
                            Log.e(TAG, "Ad failed to show fullscreen content with error: " + adError);
                        try {
                            // A failed show also drops the ad, so showing again needs a new load.
                            mRewardedAd = null;
                            rewardedAdCallback.onAdFailedToShow(adError);
                        } catch (Throwable e) {
                            if (debug)
                                Log.e(TAG, "onAdFailedToShowFullScreenContent GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (debug) Log.i(TAG, "Ad recorded an impression.");
                        try {
                            rewardedAdCallback.reportAdImpression();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdImpression GAM listener failed", e);
                        }
                    }

                    // Opened and video start are each reported in their own try, so a failure in
                    // one does not skip the other. The impression is reported in onAdImpression.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        if (debug) Log.i(TAG, MixedLiterals.adShownFullscreenMessage);
                        try {
                            rewardedAdCallback.onAdOpened();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdOpened GAM listener failed", e);
                        }

                        try {
                            rewardedAdCallback.onVideoStart();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onVideoStart GAM listener failed", e);
                        }
                    }
                });
            }
        });
    }

    /**
     * There are three outcomes. A non-Activity context reports ERROR_CODE_INVALID_REQUEST "No
     * Activity Context". An Activity with no stored ad reports ERROR_CODE_NO_FILL. Otherwise the
     * ad is shown, and any exception from show is logged only in debug mode. Example: a call with
     * an Application context fails before the stored ad is checked.
     */
    @Override
    public void showAd(@NonNull Context context) {
        if (context instanceof Activity) {
            if (mRewardedAd != null) {
                try {
                    // The reward listener runs when the user earns the reward and passes the SDK's
                    // RewardItem unchanged to onUserEarnedReward.
                    mRewardedAd.show((Activity) context, item -> {
                        Log.d(TAG, "The user earned the reward.");
                        int rewardAmount = item.getAmount();
                        String rewardType = item.getType();
                        rewardedAdCallback.onUserEarnedReward(item);
                    });
                } catch (Throwable e) {
                    if (debug) Log.e(TAG, "Could not show Rewarded Ad", e);
                }
            } else {
                if (debug) Log.d(TAG, "The rewarded ad wasn't ready yet.");
                rewardedAdCallback.onAdFailedToShow(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No Ad was Available", ""));
            }
        } else {
            rewardedAdCallback.onAdFailedToShow(new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "No Activity Context", ""));
        }
    }
}
