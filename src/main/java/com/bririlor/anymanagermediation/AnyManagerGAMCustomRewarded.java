/*
 * Loads a rewarded ad through the Ad Manager API for the Google Mobile Ads mediation framework and
 * relays its events back. loadAd reads a JSON server parameter to get the ad unit ID and a debug
 * flag, then requests the ad. When the ad arrives, loadAd hands this object to the load callback
 * and keeps the event callback that call returns. Full-screen events and the earned reward are
 * forwarded to that callback. showAd presents the stored ad, so loadAd must have succeeded first.
 */
package com.bririlor.anymanagermediation;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.json.JSONObject;

public class AnyManagerGAMCustomRewarded implements MediationRewardedAd {
	/**
	 * Supplies the server parameters and the context that loadAd reads.
	 */
	public final MediationRewardedAdConfiguration mediationRewardedAdConfiguration;
	/**
	 * Told of the load outcome: onFailure for a missing ID or a failed request, onSuccess once the
	 * ad arrives.
	 */
	public final MediationAdLoadCallback mediationAdLoadCallback;
	/**
	 * Returned by onSuccess and null until an ad has loaded; every forwarded show, click,
	 * impression and reward event goes here.
	 */
	public MediationRewardedAdCallback rewardedAdCallback;
	/**
	 * Holds the loaded ad between onAdLoaded and showAd. It is reset to null on load failure,
	 * dismissal or show failure, so calling showAd again afterwards reports no fill.
	 */
	public RewardedAd mAdManagerRewardedAd;
	public final String TAG = "AnyManagerGAMCustomRewarded";

	/**
	 * Treats null, an empty string and the literal text null in any letter case as missing; for
	 * example "NULL" gives true and "abc" gives false.
	 */
	public static boolean isEmptyAdId(String adId){
		return adId == null || adId.equalsIgnoreCase("null") || adId.length() == 0;
	}

	// Enabled when the server parameters carry "DBG": "1".
	public boolean debug = false;

	public AnyManagerGAMCustomRewarded(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
					  @NonNull MediationAdLoadCallback mediationAdLoadCallback){
		this.mediationRewardedAdConfiguration = mediationRewardedAdConfiguration;
		this.mediationAdLoadCallback = mediationAdLoadCallback;
	}

	public void loadAd(){
		// Stays empty unless the JSON carries an adID entry.
		String adId = "";
		// The server parameter is a JSON string, and a missing key yields the empty default, which
		// fails to parse and is logged below.
		String responseString = mediationRewardedAdConfiguration.getServerParameters().getString("parameter", "");

		if (responseString != null) {
			try {
				JSONObject response = new JSONObject(responseString);

				adId = response.optString("adID", adId);

				// The flag changes only when DBG is present: "1" turns debug on, any other value
				// such as "0" turns it off, and an absent key keeps the current value.
				if (response.has("DBG")) {
					if (response.optString("DBG", "").equals("1")) {
						debug = true;
					} else {
						debug = false;
					}
				}
			} catch (Throwable t) {
				// A parse error does not abort the load; adId keeps its empty start value and the
				// check below reports the failure.
				Log.e(TAG, "Could not parse malformed JSON: " + responseString, t);
			}
		}

		if(isEmptyAdId(adId)){
			Log.e(TAG, "Missing adId.");
			// Error code 1 with an empty domain reports the missing ID, and the return means no
			// request is made.
			mediationAdLoadCallback.onFailure(new AdError(1, "Missing adId.",""));
			return;
		}

		// A default request with no targeting or extra parameters.
		AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

		RewardedAd.load(mediationRewardedAdConfiguration.getContext(),
				adId,
				adRequest,
				new RewardedAdLoadCallback(){

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						if(debug)Log.e(TAG, "Ad failed to load with error: " + loadAdError);

						try{
							mAdManagerRewardedAd = null;
							mediationAdLoadCallback.onFailure(loadAdError);
						} catch (Throwable t){
							if(debug)Log.e(TAG,"onAdFailedToLoad AdMob listener failed",t);
						}
					}

					@Override
					public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
						if(debug)Log.i(TAG, "AdManager Ad was loaded.");

						try{
							// onSuccess returns the callback used for all later events; the ad is
							// stored only after that call returns.
							rewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(AnyManagerGAMCustomRewarded.this);
							mAdManagerRewardedAd = rewardedAd;
						} catch (Throwable t){
							if(debug)Log.e(TAG,"onAdLoaded AdMob listener failed",t);
						}

						// Set the ad event callback.
						mAdManagerRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

							@Override
							public void onAdClicked() {
								if(debug)Log.i(TAG, "Ad was clicked.");
								try{
									rewardedAdCallback.reportAdClicked();
								} catch (Throwable t){
									if(debug)Log.e(TAG,"onAdClicked AdMob listener failed",t);
								}
							}

							@Override
							public void onAdDismissedFullScreenContent() {
								if(debug)Log.i(TAG, "Ad dismissed fullscreen content.");

								try{
									// Clearing the ad means a dismissed ad cannot be shown a
									// second time.
									mAdManagerRewardedAd = null;
									rewardedAdCallback.onAdClosed();
								} catch (Throwable t){
									if(debug)Log.e(TAG,"onAdDismissedFullScreenContent AdMob listener failed",t);
								}
							}

							@Override
							public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
								if(debug)Log.e(TAG, "Ad failed to show fullscreen content with error: " + adError);
								try{
									mAdManagerRewardedAd = null;
									rewardedAdCallback.onAdFailedToShow(adError);
								} catch (Throwable t){
									if(debug)Log.e(TAG,"onAdFailedToShowFullScreenContent AdMob listener failed",t);
								}
							}

							@Override
							public void onAdImpression() {
								if(debug)Log.i(TAG, "Ad recorded an impression.");

								try{
									rewardedAdCallback.reportAdImpression();
								} catch (Throwable t){
									if(debug)Log.e(TAG,"onAdImpression AdMob listener failed",t);
								}
							}

							@Override
							public void onAdShowedFullScreenContent() {
								if(debug)Log.i(TAG, "Ad showed fullscreen content.");

								// Open and video start each get their own try, so one throwing
								// listener does not skip the other. The impression is reported in
								// onAdImpression.
								try{
									rewardedAdCallback.onAdOpened();
								} catch (Throwable t){
									if(debug)Log.e(TAG,"onAdOpened AdMob listener failed",t);
								}
								try{
									rewardedAdCallback.onVideoStart();
								} catch (Throwable t){
									if(debug)Log.e(TAG,"onVideoStart AdMob listener failed",t);
								}
							}
						});
					}
				});
	}

	@Override
	public void showAd(@NonNull Context context){
		// Showing needs an Activity, so any other context fails at once with error code 1.
		if(!(context instanceof Activity)){
			rewardedAdCallback.onAdFailedToShow(new AdError(1, "No Activity Context", ""));
			return;
		}

		if (mAdManagerRewardedAd != null) {
			try{
				// An exception thrown while showing is logged only in debug mode and is not passed
				// to the callback.
				mAdManagerRewardedAd.show((Activity)context,
						new OnUserEarnedRewardListener() {
							@Override
							public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
								Log.d(TAG, "The user earned the reward.");
								int rewardAmount = rewardItem.getAmount();
								String rewardType = rewardItem.getType();
								// The SDK's reward item is forwarded unchanged to the mediation
								// callback.
								rewardedAdCallback.onUserEarnedReward(rewardItem);
							}
						});
			}catch (Throwable t){
				if(debug)Log.e(TAG, "Could not show Rewarded Ad", t);
			}
		} else {
			if(debug)Log.d(TAG, "The rewarded ad wasn't ready yet.");
			// No stored ad, whether never loaded or already dismissed or failed, is reported as no
			// fill.
			rewardedAdCallback.onAdFailedToShow(new AdError(AdRequest.ERROR_CODE_NO_FILL, "No Ad was Available",""));
		}
	}
}
