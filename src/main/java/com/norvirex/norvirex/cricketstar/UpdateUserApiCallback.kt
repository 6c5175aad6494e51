/*
 * Handles the reply to saving the player's details. An error shows the server message in a bottom
 * bar. On success, the returned object is parsed into CricketStarPlayerInfoData and stored on the
 * activity. The activity then either uploads the profile picture or, when no picture path is set,
 * opens the video choice screen directly for a result.
 */
package com.norvirex.norvirex.cricketstar

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class UpdateUserApiCallback(private val dialog: Dialog, private val activity: CricketStarPlayerInfoActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            val message:String = err.message
            showBottomErrorBar(activity, message)
        } else {
            val jsonObject = response?.jsonObject
            Logger.d("JSON $jsonObject")
            try {
                val gson = Gson()
                // This assignment must come before the branch below, because both the picture
                // upload call and the intent extras read the new player data from the activity.
                activity.cricketStarPlayerInfoData = gson.fromJson(jsonObject.toString(),CricketStarPlayerInfoData::class.java)
                // A non-empty profileImagePath sends control to uploadPlayerProfilePic instead of
                // opening the next screen here.
                if (!TextUtils.isEmpty(activity.profileImagePath)) {
                    activity.uploadPlayerProfilePic()
                } else {
                    val intent = Intent(activity, CricketStarChooseVideoActivityKt::class.java)
                    intent.putExtra("cricket_star_data", activity.cricketStarLandingPageData)
                    intent.putExtra("cricket_star_user_data", activity.cricketStarPlayerInfoData)
                    // The REQUEST_FORM code is the same one the profile picture upload path uses.
                    activity.startActivityForResult(intent,activity.REQUEST_FORM)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }


        }
    }

}
