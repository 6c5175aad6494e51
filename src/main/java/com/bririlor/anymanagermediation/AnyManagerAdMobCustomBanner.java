/*
 * Loads one banner through an AdView on behalf of the mediation layer and relays the AdView's
 * listener events back to it. The creator constructs the object with the request configuration and
 * load callback, then calls loadAd. loadAd reads the ad unit ID from the JSON server parameter and
 * starts the AdView loading, with this object as its listener. When the AdView reports a load,
 * onAdLoaded passes this object to the load callback and keeps the event callback it returns,
 * which the other listener methods then use to report clicks, impressions, opens and closes. Debug
 * logging stays off unless the server JSON turns it on.
 */
package com.bririlor.anymanagermediation;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

import org.json.JSONObject;

public class AnyManagerAdMobCustomBanner extends AdListener implements MediationBannerAd {

    public final MediationBannerAdConfiguration mediationBannerAdConfiguration;
    public final MediationAdLoadCallback
            mediationAdLoadCallback;
    /**
     * Set only in onAdLoaded from the result of onSuccess; it stays null until then, so click,
     * impression, open and close events that arrive earlier are not forwarded.
     */
    public MediationBannerAdCallback
            bannerAdCallback;
    public final String TAG = "AnyManagerAdMobCustomBanner";
    /**
     * Changed only by loadAd from the DBG server key; it gates the info logs and the logging of
     * callback failures.
     */
    public boolean debug = false;

    /**
     * Created by loadAd and returned by getView; it stays null if loadAd fails before the AdView
     * is built.
     */
    public AdView mAdView;

    public AnyManagerAdMobCustomBanner(
            MediationBannerAdConfiguration adConfiguration,
            MediationAdLoadCallback callback) {
        this.mediationBannerAdConfiguration = adConfiguration;
        this.mediationAdLoadCallback = callback;
    }

    /**
     * Load Banner Ad.
     */
    public void loadAd() {
        String adID = "";
        // The server parameter holds a JSON string, for example {"adID":"x","DBG":"1"}, which
        // yields ad unit x with debug on.
        String serverParameter = mediationBannerAdConfiguration.getServerParameters().getString("parameter", "");
        if (!AnyManagerAdMobCustomEvent.isEmptyString(serverParameter)) {
            try {
                JSONObject serverParameters = new JSONObject(serverParameter);
                adID = serverParameters.optString("adID", "");

                // Debug changes only when the DBG key is present: "1" enables it and any other
                // value disables it.
                if (serverParameters.has("DBG")) {
                    if (serverParameters.optString("DBG", "").equals("1")) {
                        debug = true;
                    } else {
                        debug = false;
                    }
                }
            } catch (Throwable e) {
                // On malformed JSON, adID keeps its empty default, so the check below reports the
                // failure.
                Log.e(TAG, "Could not parse malformed JSON: " + serverParameter, e);
            }
        }

        // An absent or empty ID, or the literal text "null", fails the request with code 1, and no
        // AdView is created.
        if (AnyManagerAdMobCustomEvent.isEmptyString(adID)) {
            String errorMessage = "Missing adId.";
            Log.e(TAG, errorMessage);
            mediationAdLoadCallback.onFailure(new AdError(1, errorMessage, ""));
            return;
        }

        try {
            AdSize adSize = mediationBannerAdConfiguration.getAdSize();
            mAdView = new AdView(mediationBannerAdConfiguration.getContext());
            mAdView.setAdUnitId(adID);
            mAdView.setAdSize(adSize);
            // The listener is registered before loadAd so that the load result and later events
            // reach the methods below.
            mAdView.setAdListener(this);

            AdRequest request = new AdRequest.Builder().build();
            mAdView.loadAd(request);

        } catch (Throwable th) {
            // Any exception from creating, configuring or loading the AdView is reported to the
            // load callback as error code 1 with this fixed message, whatever its cause.
            String errorMessage = "AdSize Error";
            mediationAdLoadCallback.onFailure(new AdError(1, errorMessage, ""));
        }

    }

    @Override
    public View getView() {
        // Return the view object for the mediation ad.
        return mAdView;
    }

    // When ad is clicked
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (debug) {
            Log.i(TAG, "onAdClicked");
        }
        if (bannerAdCallback != null) {
            try {
                // Exceptions from the forwarded callback are caught here so they do not propagate
                // into the AdView's listener call; they are logged only in debug.
                bannerAdCallback.reportAdClicked();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, "onAdClicked GAM listener failed", e);
                }
            }
        }
    }


    // When ad is closed or dismiss
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (debug) {
            Log.i(TAG, "onAdClosed");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.onAdClosed();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, "onAdClose GAM callback failed", e);
                }
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        if (debug) {
            Log.i(TAG, "Ad Failed to Load with error: " + loadAdError);
        }
        try {
            // LoadAdError is an AdError, so the SDK's error reaches the mediation layer unchanged
            // rather than wrapped.
            mediationAdLoadCallback.onFailure(loadAdError);
        } catch (Throwable e) {
            if (debug) {
                Log.e(TAG, "onError GAM listener failed", e);
            }
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (debug) {
            Log.i(TAG, "onAdImpression");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.reportAdImpression();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, "reportAdImpression GAM callback failed", e);
                }
            }
        }
    }


    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (debug) {
            Log.i(TAG, "onAdLoaded");
        }
        try {
            // onSuccess hands this object to the mediation layer and returns the callback used for
            // all later event reports; if it throws, bannerAdCallback stays null and later events
            // go unreported.
            bannerAdCallback = (MediationBannerAdCallback)
                    mediationAdLoadCallback.onSuccess(this);
        } catch (Throwable e) {
            if (debug) {
                Log.i(TAG, "Banner Ad Loaded GAM callback failed");
            }
        }

    }


    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (debug) {
            Log.i(TAG, "onAdOpened");
        }
        if (bannerAdCallback != null) {
            try {
                bannerAdCallback.onAdOpened();
            } catch (Throwable e) {
                if (debug) {
                    Log.e(TAG, "onAdOpen GAM listener failed", e);
                }
            }
        }

    }


}
