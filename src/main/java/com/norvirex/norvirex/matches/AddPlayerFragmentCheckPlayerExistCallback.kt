/*
 * Handles the reply to a check for an existing player. An error reply is treated as no match, and
 * the code falls through to the fragment's create-scorer or create-player call with the name,
 * country code, mobile and email this callback was built with. A reply with JSON is parsed into a
 * Player and shown in a confirm dialog whose text depends on fragment.isAddScorer. Only the
 * dialog's action button commits the player: in player mode it first writes the player and a team
 * mapping to the local database, then in both modes it swaps the entry row for the player in the
 * fragment's list.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.TeamPlayerMapping
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal class AddPlayerFragmentCheckPlayerExistCallback internal constructor(private val dialog: Dialog, private val fragment: AddPlayerFragment, private val countryCode: String, private val mobile: String, private val name: String, private val email: String) : CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Dismissed first so the progress dialog closes on every path, including the fallback
        // create call.
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("err $err")
            if (fragment.isAddScorer) {
                fragment.createScorerApiCall(name, countryCode, mobile, email)
            } else {
                fragment.createPlayerApiCall(name, countryCode, mobile, email)
            }
            return
        }
        var r: JSONObject? = null
        if (response != null) {
            r = response.jsonObject
        }
        Logger.d("JSON $r")
        if (r != null) {
            try {
                val player = Player(r, true)
                val msg: String
                val title: String
                if (fragment.isAddScorer) {
                    // Argument order must match the placeholders of each string resource: the
                    // scorer text takes mobile, name, name, and the player text takes name then
                    // mobile.
                    msg = fragment.getString(R.string.already_exists_scorer_msg, player.mobile,
                            player.name, player.name)
                    title = fragment.getString(R.string.already_exists_scorer_title)
                } else {
                    msg = fragment.getString(R.string.already_exists_player_msg, player.name, player.mobile)
                    title = fragment.getString(R.string.already_exists_player_title)
                }
                Utils.showAlertNew(fragment.activity, title, msg, "", true, 3,
                        fragment.getString(R.string.yes_i_am_sure), fragment.getString(R.string.btn_cancel), View.OnClickListener { v ->
                    if (v.id == R.id.btnAction) {
                        // Scorers get no local rows; only players are stored in UserMaster and
                        // linked to a team.
                        if (!fragment.isAddScorer) {
                            NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, player.contentValue)
                            var selfPlayer = 0
                            // Marks the mapping as the signed-in user's own entry, e.g. user id 42
                            // and pkPlayerId 42 give selfPlayer 1, any other id leaves 0.
                            if (NorviRex.getApp().currentUser.userId == player.pkPlayerId) {
                                selfPlayer = 1
                            }
                            var teamId = 0
                            // With no team on the fragment the mapping is stored under team id 0.
                            if (fragment.team != null) {
                                teamId = fragment.team!!.pk_teamID
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE,
                                    TeamPlayerMapping(teamId, player.pkPlayerId, selfPlayer, player.playerSkill).getContentValue())
                        }
                        // Runs only on the action button, so cancelling leaves the entry row and
                        // list as they were.
                        fragment.removeAddPlayerView(fragment.selectedPosition)
                        fragment.addPlayerToList(player)
                    }
                }, false)
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                // Any failure while parsing or building the dialog is only printed, so no dialog
                // appears and nothing is stored.
                e.printStackTrace()
            }
        }
    }
}
