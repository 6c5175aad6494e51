/*
 * Adapter entry point that the mediation SDK calls to initialize and to load banner, interstitial,
 * native and rewarded ads. Each load method builds a new per-format loader object from the request
 * configuration and callback, then calls its loadAd, and keeps no reference to it in this adapter.
 * isEmptyString is the shared emptiness check that the loaders use for server parameters and ad
 * IDs. Initialization only reports success and does no setup of its own.
 */
package com.bririlor.anymanagermediation;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.List;

public class AnyManagerAdMobCustomEvent extends Adapter {

    private String TAG = "AnyManagerAdMobCustomEvent";

    /**
     * Null, the empty string and the text "null" in any letter case all count as empty, so "NULL"
     * is treated as missing; the null test comes first so the later calls never run on null.
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.equalsIgnoreCase("null") || str.length() == 0;
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(2, 2, 1);
    }

    @Override
    public VersionInfo getVersionInfo() {
        String versionStr = "2.2.1.0";
        String[] components = versionStr.split("\\.");
        // Fewer than four parts falls back to 0.0.0; with the constant above, four parts are
        // always present, so this branch is always taken.
        if (components.length >= 4) {
            int major = Integer.parseInt(components[0]);
            int minor = Integer.parseInt(components[1]);
            int patch = Integer.parseInt(components[2]) * 100 + Integer.parseInt(components[3]);
            return new VersionInfo(major, minor, patch);
        }
        return new VersionInfo(0, 0, 0);
    }

    @Override
    public void initialize(Context context,
                           InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration>
                                   mediationConfigurations) {

        // No setup work is done here: success is reported at once, and only an exception thrown by
        // that success callback leads to the failure report below.
        try {
            initializationCompleteCallback.onInitializationSucceeded();
            Log.d(TAG, "AdMob SDK Initialized");
        } catch (Throwable th) {
            Log.e(TAG, "isInitialized callback failed");
            initializationCompleteCallback.onInitializationFailed(
                    "AdMob SDK must be initialized before initializing Google Admob SDK");
        }

    }

    @Override
    public void loadBannerAd(MediationBannerAdConfiguration adConfiguration,
                             MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
                                     callback) {

        // The banner reports its own success or failure through the callback, so this method
        // returns without waiting for the load.
        AnyManagerAdMobCustomBanner banner =
                new AnyManagerAdMobCustomBanner(adConfiguration, callback);
        banner.loadAd();
    }

    @Override
    public void loadInterstitialAd(MediationInterstitialAdConfiguration adConfiguration,
                                   MediationAdLoadCallback<MediationInterstitialAd,
                                           MediationInterstitialAdCallback> callback) {

        AnyManagerAdMobCustomInterstitial interstitialAd =
                new
                        AnyManagerAdMobCustomInterstitial(adConfiguration, callback);

        interstitialAd.loadAd();
    }

    @Override
    public void loadNativeAd(MediationNativeAdConfiguration adConfiguration,
                             MediationAdLoadCallback<UnifiedNativeAdMapper,
                                     MediationNativeAdCallback> callback) {
        // As with the other formats, the loader is created and started here, and its outcome is
        // delivered through the callback rather than returned.
        AnyManagerAdMobCustomNative nativeAd =
                new
                        AnyManagerAdMobCustomNative(adConfiguration, callback);

        nativeAd.loadAd();
    }

    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration adConfiguration,
                               MediationAdLoadCallback<MediationRewardedAd,
                                       MediationRewardedAdCallback> callback) {
        AnyManagerAdMobCustomRewarded interstitialAd =
                new
                        AnyManagerAdMobCustomRewarded(adConfiguration, callback);

        interstitialAd.loadAd();
    }

}
