/*
 * Handles the reply to creating a new player. An error shows its message in a bottom bar. A JSON
 * reply is parsed into a Player, stored in UserMaster and mapped to the fragment's team, with team
 * id 0 when there is none and selfPlayer 1 when the player is the signed-in user. If an image is
 * pending, the profile-pic upload takes over and its callback finishes the row swap; otherwise the
 * row is removed, the player is added to the list and an add-all click is queued.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class AddPlayerFragmentCreatePlayerCallback(
    private val dialog: Dialog,
    private val fragment: AddPlayerFragment
) : CallbackAdapter() {

    public override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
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


                    // Rows are written before any upload, so the player exists locally even if the
                    // photo upload later fails.
                    NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, player.contentValue)

                    var selfPlayer = 0
                    if (NorviRex.getApp().currentUser.userId == player.pkPlayerId) {
                        selfPlayer = 1
                    }

                    var teamId = 0
                    if (fragment.team != null) {
                        teamId = fragment.team!!.pk_teamID
                    }

                    NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, TeamPlayerMapping(teamId, player.pkPlayerId, selfPlayer, player.playerSkill).getContentValue())



                    // Returns early so removal and listing happen once, in the upload callback,
                    // not here.
                    if (!Utils.isEmptyString(fragment.imagePath)) {
                        fragment.uploadPlayerProfilePic(player)
                        return
                    }

                    //hide the view from layout
                    //and bind new items to adapter items
                    fragment.removeAddPlayerView(fragment.selectedPosition)

                    // Posted rather than called, so the click runs after addPlayerToList below has
                    // added the player.
                    fragment.binding?.btnAddAll?.post {

                        fragment.binding?.btnAddAll?.callOnClick()
                    }

                    fragment.addPlayerToList(player)

                } catch (e: JSONException) {
                    // A parse failure leaves the database and the list untouched.
                    e.printStackTrace()
                }

            }
        }
    }
}
