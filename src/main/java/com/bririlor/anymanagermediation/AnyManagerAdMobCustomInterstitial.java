/*
 * Loads one full-screen interstitial for the mediation layer and relays its lifecycle back to it.
 * loadAd reads the ad unit ID and debug flag from the JSON server parameter, then starts an
 * asynchronous InterstitialAd.load. On success, the loaded ad is kept in mInterstitialAd and this
 * object is handed to the load callback. A full-screen callback is then attached that forwards
 * dismiss, show, show-failure, impression and click events to the returned interstitialAdCallback.
 * showAd must come after a successful load, and it needs an Activity context to display the stored
 * ad.
 */
package com.bririlor.anymanagermediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import org.json.JSONObject;

public class AnyManagerAdMobCustomInterstitial implements MediationInterstitialAd {

    public final MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration;
    public final MediationAdLoadCallback
            mediationAdLoadCallback;
    /**
     * Assigned from the result of onSuccess inside the load callback; the full-screen forwarders
     * and the non-Activity branch of showAd report through it.
     */
    public MediationInterstitialAdCallback interstitialAdCallback;

    public final String TAG = "AnyManagerAdMobCustomInterstitial";
    /**
     * Set by loadAd from the DBG key; unlike in the banner, most forwarding failures below are
     * logged even when it is false.
     */
    public boolean debug = false;
    /**
     * Holds the ad from a successful load and is cleared on load failure; while it is null, showAd
     * does nothing but log in debug.
     */
    public InterstitialAd mInterstitialAd;

    public AnyManagerAdMobCustomInterstitial(
            MediationInterstitialAdConfiguration adConfiguration,
            MediationAdLoadCallback callback) {
        this.mediationInterstitialAdConfiguration = adConfiguration;
        this.mediationAdLoadCallback = callback;

    }

    /**
     * Load Interstitial Ad.
     */
    public void loadAd() {
        String adID = "";
        // Same JSON format as the banner: adID names the ad unit, a DBG value of "1" enables
        // debug, any other DBG value disables it, and an absent DBG key leaves debug unchanged.
        String serverParameter = mediationInterstitialAdConfiguration.getServerParameters().getString("parameter", "");
        if (!AnyManagerAdMobCustomEvent.isEmptyString(serverParameter)) {
            try {
                JSONObject serverParameters = new JSONObject(serverParameter);
                adID = serverParameters.optString("adID", "");

                if (serverParameters.has("DBG")) {
                    if (serverParameters.optString("DBG", "").equals("1")) {
                        debug = true;
                    } else {
                        debug = false;
                    }
                }
            } catch (Throwable e) {
                // A parsing failure leaves adID empty, which the next check turns into a load
                // failure.
                Log.e(TAG, "Could not parse malformed JSON: " + serverParameter, e);
            }
        }


        // A missing ID fails the request with code 1 before any load is started.
        if (AnyManagerAdMobCustomEvent.isEmptyString(adID)) {
            String errorMessage = "Missing adId.";
            Log.e(TAG, errorMessage);
            mediationAdLoadCallback.onFailure(new AdError(1, errorMessage, ""));
            return;
        }

        AdRequest request = new AdRequest.Builder().build();
        // The load is asynchronous: loadAd returns at once, and the outcome arrives in one of the
        // two methods of the callback below.
        InterstitialAd.load(mediationInterstitialAdConfiguration.getContext(),
                adID,
                request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        if (debug) {
                            Log.i(TAG, "onAdLoaded");
                        }
                        try {
                            // The ad is stored before onSuccess, so mInterstitialAd is set even if
                            // onSuccess throws and the catch below runs.
                            mInterstitialAd = interstitialAd;
                            interstitialAdCallback = (MediationInterstitialAdCallback)
                                    mediationAdLoadCallback.onSuccess(AnyManagerAdMobCustomInterstitial.this);
                        } catch (Throwable e) {
                            if (debug) {
                                Log.e(TAG, "onAdLoaded GAM listener failed", e);
                            }
                        }

                        // The full-screen callback is attached after onSuccess and outside the
                        // try, so it is set even when onSuccess threw; each forwarder catches its
                        // own exceptions.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                if (debug) {
                                    Log.i(TAG, "onAdDismissedFullScreenContent");
                                }
                                try {
                                    // A dismissal of the full-screen content is reported to the
                                    // mediation layer as a close.
                                    interstitialAdCallback.onAdClosed();
                                } catch (Throwable e) {
                                    Log.e(TAG, "onAdDismissedFullScreenContent GAM listener failed", e);
                                }

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                if (debug) {
                                    Log.i(TAG, "onAdFailedToShow with error: " + adError);
                                }
                                try {
                                    interstitialAdCallback.onAdFailedToShow(adError);
                                } catch (Throwable e) {
                                    Log.e(TAG, "onAdFailedToShowFullScreenContent GAM listener failed", e);
                                }

                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                if (debug) {
                                    Log.i(TAG, "onAdImpression");
                                }
                                try {
                                    interstitialAdCallback.reportAdImpression();
                                } catch (Throwable e) {
                                    Log.e(TAG, "onAdImpression GAM listener failed", e);
                                }

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                                if (debug) {
                                    Log.i(TAG, "onAdShowedFullScreenContent");
                                }
                                try {
                                    // Showing the full-screen content maps to onAdOpened on the
                                    // mediation callback.
                                    interstitialAdCallback.onAdOpened();
                                } catch (Throwable e) {
                                    Log.e(TAG, "onAdShowedFullScreenContent GAM listener failed", e);
                                }

                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                if (debug) {
                                    Log.i(TAG, "onAdClicked");
                                }
                                try {
                                    // Only this forwarder logs its failure in debug alone; the
                                    // other forwarders log failures unconditionally.
                                    interstitialAdCallback.reportAdClicked();
                                } catch (Throwable e) {
                                    if (debug) {
                                        Log.e(TAG, "onAdClicked GAM listener failed", e);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        if (debug) {
                            Log.e(TAG, "Ad failed to load with error: " + loadAdError);
                        }
                        try {
                            // Clearing the field makes showAd take its not-ready branch after a
                            // failed load.
                            mInterstitialAd = null;
                            // The SDK's LoadAdError is an AdError and is forwarded as it is.
                            mediationAdLoadCallback.onFailure(loadAdError);
                        } catch (Throwable e) {
                            if (debug) {
                                Log.e(TAG, "onAdFailedToLoad GAM listener failed", e);
                            }
                        }
                    }
                });

    }


    @Override
    public void showAd(Context context) {
        // InterstitialAd.show needs an Activity; any other context type is reported as a show
        // failure with code 1 instead.
        if (context instanceof Activity) {
            // Without a loaded ad, nothing is shown and, apart from a debug log, nothing is
            // reported to the mediation layer.
            if (mInterstitialAd != null) {
                try {
                    // Exceptions thrown by show are caught and logged only in debug; no show
                    // failure is reported for them.
                    mInterstitialAd.show((Activity) context);
                    if (debug) {
                        Log.i(TAG, "Ad will show now");
                    }
                } catch (Throwable e) {
                    if (debug) {
                        Log.e(TAG, "Could not show Interstitial Ad", e);
                    }
                }

            } else {
                if (debug) {
                    Log.d(TAG, "The interstitial ad wasn't ready yet.");
                }

            }
        } else {
            interstitialAdCallback.onAdFailedToShow
                    (new AdError(1, "No Activity Context", ""));
        }
    }

}
