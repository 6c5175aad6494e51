package com.norvirex.norvirex.ads

import com.norvirex.android.util.AppConstants
import com.norvirex.norvirex.NorviRex

/**
 * The screens that show an interstitial ad: the placement config name it is kept under in the local
 * database and the most such ads the screen may show a day (the app's daily interstitial cap).
 */
enum class AdPlacementType(val adPlacementName: String, val maxAdsPerDay: () -> Int) {
    LEADERBOARD(AppConstants.BannerAdsPlacementConfigNames.LEADERBOARD_INTERSTITIAL, { dailyCap() }),
    PLAYER_PROFILE(AppConstants.BannerAdsPlacementConfigNames.PLAYER_PROFILE_INTERSTITIAL, { dailyCap() }),
    TEAM_PROFILE(AppConstants.BannerAdsPlacementConfigNames.TEAM_PROFILE_INTERSTITIAL, { dailyCap() }),
    TOURNAMENT_PROFILE(AppConstants.BannerAdsPlacementConfigNames.TOURNAMENT_PROFILE_INTERSTITIAL, { dailyCap() });
}

private fun dailyCap(): Int = NorviRex.getApp().appAdsSetting?.admobInterstitialAdsPerDay ?: 0
