package com.norvirex.norvirex.player

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The mini profile's answer: kept on the fragment (so a page shown again reuses it) and shown on
 * both sides of the card. An error or a detached fragment leaves the card as it is.
 */
class PlayerMiniProfileFragmentProfileCallback(private val fragment: PlayerMiniProfileFragment) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (!fragment.isAdded) {
            return
        }
        fragment.frontSideBinding?.progressBar?.visibility = android.view.View.GONE
        if (errorResponse != null) {
            Logger.d("getPlayerProfileMini err $errorResponse")
            return
        }
        try {
            fragment.miniProfileJsonObject = baseResponse?.jsonObject
            fragment.frontSideBinding?.layMainContent?.visibility = android.view.View.VISIBLE
            fragment.handleMiniProfileApiResponse()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
