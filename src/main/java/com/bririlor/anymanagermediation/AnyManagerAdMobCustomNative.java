/*
 * Loads a native ad from the Google Mobile Ads SDK for a mediation request and hands it back to
 * the mediation layer. loadAd reads a JSON string from the server parameter "parameter", takes the
 * ad unit from "adID" and the logging switch from "DBG", then builds an AdLoader. A loaded ad
 * without video is wrapped in AnyManagerUnifiedNativeAdMapper and passed to onSuccess. The
 * callback that onSuccess returns is kept in mediationNativeAdCallback, and the AdListener uses it
 * to forward clicks, impressions, opens and closes. Construct the object, then call loadAd; the
 * listeners share the fields set during loading.
 */
package com.bririlor.anymanagermediation;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;

import org.json.JSONObject;

public class AnyManagerAdMobCustomNative {

    @NonNull
    public final String TAG = AnyManagerAdMobCustomNative.class.getSimpleName();

    @NonNull
    public final MediationNativeAdConfiguration mediationNativeAdConfiguration;

    @NonNull
    public final MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Set only when an ad without video content is accepted; it is the same ad that the mapper
     * wraps.
     */
    @Nullable
    public NativeAd mNativeAd;

    /**
     * Guards only the Log.i calls and the catch-block Log.e calls; the missing-adId and
     * malformed-JSON errors are logged regardless. It changes only when the parameter JSON has a
     * DBG key.
     */
    public boolean debug = false;

    /**
     * Stays null until onSuccess returns it; each event handler below calls it inside a try, so a
     * failure there is only logged.
     */
    public MediationNativeAdCallback mediationNativeAdCallback;
    public AnyManagerUnifiedNativeAdMapper mapper;

    public AnyManagerAdMobCustomNative(@NonNull MediationNativeAdConfiguration adConfiguration,
                                @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> loadCallback
    ) {
        mediationNativeAdConfiguration = adConfiguration;
        mediationAdLoadCallback = loadCallback;
    }

    /**
     * An empty or unparsable parameter leaves adId empty. That path reports
     * ERROR_CODE_INVALID_REQUEST through onFailure and returns before any ad request is made.
     */
    public void loadAd() {
        Bundle serverParameters = mediationNativeAdConfiguration.getServerParameters();
        String customEventString = serverParameters.getString("parameter", "");
        String adId = "";
        if (!AnyManagerAdMobCustomEvent.isEmptyString(customEventString)) {
            try {
                JSONObject jsonObject = new JSONObject(customEventString);
                adId = jsonObject.optString("adID", "");

                // DBG "1" turns logging on, any other value such as "0" or "true" turns it off,
                // and a missing DBG key keeps the current value. Example: {"adID":"u1","DBG":"1"}
                // yields adId u1 with debug true.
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

        AdLoader adLoader = new AdLoader.Builder(mediationNativeAdConfiguration.getContext(), adId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        try {
                            if (debug) Log.i(TAG, "AdMob NativeAd was loaded.");
                            // Native ads with video content are rejected
                            if (nativeAd.getMediaContent() == null || !nativeAd.getMediaContent().hasVideoContent()) {
                                mNativeAd = nativeAd;
                                mapper = new AnyManagerUnifiedNativeAdMapper(mNativeAd);
                                // onSuccess returns the callback for this ad; storing it is what
                                // lets the AdListener methods forward later events.
                                mediationNativeAdCallback = (MediationNativeAdCallback) mediationAdLoadCallback.onSuccess(mapper);
                                return;
                            }
                            AdError adError = new AdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Can not play Video Native Ads", "");
                            mediationAdLoadCallback.onFailure(adError);
                            if (debug) Log.e(TAG, "AdMob NativeAd failed to load with error: " + adError);
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdLoaded AdMob listener failed", e);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        if (debug) Log.i(TAG, "onAdClicked");
                        try {
                            mediationNativeAdCallback.reportAdClicked();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdClicked GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (debug) Log.i(TAG, "onAdClosed");
                        try {
                            mediationNativeAdCallback.onAdClosed();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdClosed GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        if (debug) Log.e(TAG, "AdMob NativeAd failed to load with error: " + adError);
                        try {
                            mediationAdLoadCallback.onFailure(adError);
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdFailedToLoad GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (debug) Log.i(TAG, "onAdImpression");
                        try {
                            mediationNativeAdCallback.reportAdImpression();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdImpression GAM listener failed", e);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (debug) Log.i(TAG, "onAdOpened");
                        try {
                            mediationNativeAdCallback.onAdOpened();
                        } catch (Throwable e) {
                            if (debug) Log.e(TAG, "onAdOpened GAM listener failed", e);
                        }
                    }
                })
                .withNativeAdOptions(mediationNativeAdConfiguration.getNativeAdOptions())
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }
}
