/*
 * Handles the career-stats answer for one card. It stops if the fragment is detached, hides the
 * front's progress bar, logs an error and stops, and otherwise hands the JSON array to
 * handleCareerStatResponse with null as its second argument.
 */
package com.norvirex.norvirex.player

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The player's career figures for the card's career tab (no paywall: the list shows unlocked).
 */
class PlayerMiniProfileFragmentCareerStatCallback(private val fragment: PlayerMiniProfileFragment) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // The answer can arrive after the page is gone; the bindings are then left untouched.
        if (!fragment.isAdded) {
            return
        }
        fragment.frontSideBinding?.progressBar?.visibility = android.view.View.GONE
        if (errorResponse != null) {
            Logger.d("getPlayerMiniProfileCareerStat err $errorResponse")
            return
        }
        try {
            fragment.handleCareerStatResponse(baseResponse?.jsonArray, null)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
