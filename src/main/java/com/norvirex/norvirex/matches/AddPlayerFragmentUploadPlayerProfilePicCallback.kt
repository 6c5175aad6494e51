/*
 * Finishes adding a player or scorer after its profile picture upload. An error shows in a bottom
 * bar. Success sets the photo from the reply and swaps the entry row for the player held by this
 * callback.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class AddPlayerFragmentUploadPlayerProfilePicCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerFragment,
    private val player: Player
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            fragment.activity.showBottomErrorBar(err.message)
        } else {
            val r = response?.data as JsonObject
            Logger.d("JSON $r")
            try {
                // The Gson object is re-read as org.json so optString can be used; a missing url
                // gives an empty photo rather than an exception.
                val obj = JSONObject(r.toString())

                player.photo = obj.optString("url")
                // No database write happens here; the photo is set only on the in-memory Player
                // before it is listed.
                fragment.removeAddPlayerView(fragment.selectedPosition)
                // As without a photo, the add-all click is queued to run after this handler.
                fragment.binding?.btnAddAll?.post { fragment.binding?.btnAddAll?.callOnClick() }
                fragment.addPlayerToList(player)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }
}
