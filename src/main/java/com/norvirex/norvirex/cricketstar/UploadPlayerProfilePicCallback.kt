/*
 * Handles the reply to a profile picture upload. An error shows the server message in a bottom bar
 * and leaves the user on the form. Success only logs the reply, then opens the video choice screen
 * with the landing page data and player data the activity already holds.
 */
package com.norvirex.norvirex.cricketstar

import android.app.Dialog
import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class UploadPlayerProfilePicCallback(private val dialog: Dialog, private val activity: CricketStarPlayerInfoActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("err $err")
            val message:String = err.message
            showBottomErrorBar(activity, message)
        } else {
            Logger.d("uploadPlayerProfilePic ${response?.jsonObject}")
            try {
                val intent = Intent(activity, CricketStarChooseVideoActivityKt::class.java)
                intent.putExtra("cricket_star_data", activity.cricketStarLandingPageData)
                intent.putExtra("cricket_star_user_data", activity.cricketStarPlayerInfoData)
                // Started for a result under REQUEST_FORM, the same code the details-update path
                // uses, so both routes return to the activity under one request code.
                activity.startActivityForResult(intent,activity.REQUEST_FORM)
                Utils.activityChangeAnimationSlide(activity, true)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

}
