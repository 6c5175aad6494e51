package com.norvirex.norvirex.ads

/**
 * What a screen hears from AdsManager about an ad it asked for: it loaded (the screen may make
 * room for it) or it failed (the screen keeps its layout).
 */
interface OnAdListener {
    fun onAdLoaded()
    fun onAdFail()
}
