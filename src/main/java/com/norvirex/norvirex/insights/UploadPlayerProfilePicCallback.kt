/*
 * Handles the profile-picture upload response: it hides the progress dialog first, shows a bottom
 * error bar on error, and on success sets the returned url as the current user's profile photo,
 * then saves the user through loginUser and an insert into the UserMaster table.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.ContentValues

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

class UploadPlayerProfilePicCallback(
    private val dialog: Dialog,
    private val activity: ProLandingScreenActivityKt
): CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
        } else {
            // The Gson JsonObject is converted to an org.json object below so optString can be
            // used; a missing "url" sets the photo to an empty string.
            val data = resp!!.data as JsonObject
            Logger.d("uploadPlayerProfilePic $data")

            try {
                val user = NorviRex.getApp().currentUser
                val objData = JSONObject(data.toString())
                user!!.profilePhoto = objData.optString("url")
                val user1 = NorviRex.getApp().currentUser
                user1!!.profilePhoto = objData.optString("url")
                // The session is refreshed through loginUser with the user's JSON before the row
                // is written to the database.
                NorviRex.getApp().loginUser(user.toJson())
                NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, arrayOf<ContentValues?>(user.contentValue))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
