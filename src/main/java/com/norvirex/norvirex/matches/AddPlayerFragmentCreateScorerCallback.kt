/*
 * Handles the reply to creating a scorer, following the create-player flow but with no local
 * database writes. An error shows its message in a bottom bar. A parsed Player either goes on to
 * the profile-pic upload when fragment.imagePath is set, or replaces the entry row in the list
 * with an add-all click queued.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class AddPlayerFragmentCreateScorerCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerFragment
) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            fragment.activity.showBottomErrorBar(err.message)
        } else {
            var r: JSONObject? = null
            if (response != null) {
                r = response.jsonObject
            }
            Logger.d("JSON $r")
            if (r != null) {
                try {
                    val player = Player(r, true)

                    // The upload callback does the row removal and list add, so returning here
                    // keeps them from running twice.
                    if (!Utils.isEmptyString(fragment.imagePath)) {
                        fragment.uploadPlayerProfilePic(player)
                        return
                    }

                    //hide the view from layout
                    //and bind new items to adapter items
                    fragment.removeAddPlayerView(fragment.selectedPosition)

                    // Runs after this handler returns, so addPlayerToList has already added the
                    // scorer when the click fires.
                    fragment.binding?.btnAddAll?.post {

                        fragment.binding?.btnAddAll?.callOnClick()
                    }

                    fragment.addPlayerToList(player)


                } catch (e: JSONException) {
                    // On a parse failure the entry row stays and no scorer is listed.
                    e.printStackTrace()
                }

            }
        }
    }
}
