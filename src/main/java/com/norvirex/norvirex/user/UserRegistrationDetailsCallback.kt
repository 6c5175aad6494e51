/*
 * Handles the reply to a request for a player's registration details. It hides the progress
 * dialog, then shows either the error message in a bottom bar or the parsed player's name, role
 * and photo in the views of the ViewQRActivityKt it was given.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class UserRegistrationDetailsCallback(
    private val dialog: Dialog,
    private val activity: ViewQRActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(errResponse: ErrorResponse?, apiResponse: BaseResponse?) {
        // An error returns early, before any parsing, so the activity's views keep whatever they
        // showed before.
        if (errResponse != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $errResponse")
            activity.showBottomErrorBar(errResponse.message)
            return
        }

        Utils.hideProgress(dialog)
        // This is let, not ?.let, so the block also runs when apiResponse is null; every access
        // inside is null-safe, so in that case data ends up null and the views get null text.
        apiResponse.let {
            Logger.d("getUserRegistrationDetails ${it?.jsonObject}")
            val data: CricketStarPlayerInfoData? = Gson().fromJson(
                it?.jsonObject.toString(),
                CricketStarPlayerInfoData::class.java
            )

            activity.binding.tvScanTagTitle.text = data?.name?.trim()
            activity.binding.tvScanTagMobile.text = data?.playingRole

            // A null or empty photo value shows the bundled placeholder instead of loading a URL.
            if (Utils.isEmptyString(data?.photo)) {
                activity.binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity,
                    data?.photo,
                    activity.binding.imgPlayer,
                    false, false, -1,
                    false, null,
                    "m",
                    "rr_cric_star/"
                )
            }
        }
    }
}
