/*
 * Handles the server reply to a bulk add of players to a team, using the rows the user typed into
 * the adapter of AddPlayerInTeamBulkActivityKt. The reply holds four player arrays. Added players
 * are appended to activity.addedPlayerList. Rows whose mobile matches an added or already-added
 * player are removed from the adapter. If any rows were not added or are inactive, the screen
 * stays open and those rows get field errors; otherwise the activity returns the added players as
 * its result, finishes and logs an analytics event.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the progress dialog to dismiss and the activity whose list, adapter and RecyclerView the
 * reply changes in place.
 */
class AddPlayersToTeamCallback(private val dialog: Dialog, private val activity: AddPlayerInTeamBulkActivityKt) :
    CallbackAdapter() {
    /**
     * The success path dereferences resp with !!, so a call with both error and resp null would
     * throw.
     */
    override fun onApiResponse(error: ErrorResponse?, resp: BaseResponse?) {
        // The dialog is hidden before branching, so it is dismissed on error, on success and on a
        // JSON parse failure alike.
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            activity.showBottomErrorBar(error.message)
        } else {
            // The Gson payload is reparsed through its string form into org.json, so the opt
            // getters below return an empty string or null for missing keys instead of throwing.
            val jsonObject = resp!!.data as JsonObject
            Logger.d("JSON $jsonObject")
            try {
                val json = JSONObject(jsonObject.toString())
                // This count is read here but used only in the analytics event, which runs only
                // when the activity finishes.
                val newlyAddedPlayerCount: String = json.optString("newly_created_player_count")

                val addedPlayer = json.optJSONArray("added_players")
                val notAddedPlayer = json.optJSONArray("not_added_players")
                val inActivePlayer = json.optJSONArray("in_active_players")
                val alreadyAddedPlayer = json.optJSONArray("already_added_players")

                // Added players are collected on both paths, so a reply that keeps the screen open
                // still grows addedPlayerList, and a later request appends to the same list.
                if (addedPlayer != null && addedPlayer.length() > 0) {
                    for (index in 0 until addedPlayer.length()) {
                        val obj: Player = Player(addedPlayer.optJSONObject(index)).decryptMobileAndEmail()
                        activity.addedPlayerList.add(obj)
                    }
                }

                // The screen stays open if there are not-added players while the adapter has data,
                // or if there are any inactive players; either case means rows must be shown with
                // errors.
                if ((activity.addNewPlayerAdapter?.data != null && (notAddedPlayer != null && notAddedPlayer.length() > 0))
                    || (inActivePlayer != null && inActivePlayer.length() > 0)) {
                    val size: Int = activity.addNewPlayerAdapter!!.data.size
                    // Walk backwards so removed rows don't shift the indices still to be checked
                    for (i in size - 1 downTo 0) {
                        // Blank rows, with neither a mobile nor a name, are never matched or
                        // removed; only rows the user filled in are compared with the reply.
                        if (!((activity.addNewPlayerAdapter?.data!![i] as Player).mobile.isNullOrEmpty())
                            || !((activity.addNewPlayerAdapter?.data!![i] as Player).name.isNullOrEmpty())) {
                            System.out.println("i value-----" + i + "   SIZE...  " + activity.addNewPlayerAdapter?.data!!.size)
                            // Rows are matched on mobile alone, and each removal is reported
                            // singly with notifyItemRemoved so the RecyclerView's positions stay
                            // in step with the data list.
                            if (addedPlayer != null && addedPlayer.length() > 0) {
                                for (j in 0 until addedPlayer.length()) {
                                    val obj = Player(addedPlayer.optJSONObject(j)).decryptMobileAndEmail()
                                    // The bound check is needed because a removal inside this loop
                                    // can leave i past the end, e.g. with 3 rows and i = 2,
                                    // removing row 2 leaves size 2, so the next match attempt
                                    // would index out of range.
                                    if (i < activity.addNewPlayerAdapter!!.data.size && ((activity.addNewPlayerAdapter!!.data[i] as Player).mobile == obj.mobile)) {
                                        activity.addNewPlayerAdapter!!.data.removeAt(i)
                                        activity.addNewPlayerAdapter!!.notifyItemRemoved(i)
                                    }
                                }
                                // The success bar and isUpdate are set whenever any player was
                                // added, even though this path keeps the screen open.
                                activity.showBottomSuccessBar(json.optString("message"))
                                activity.isUpdate = true
                            }

                            // Rows for players already on the team are removed the same way, also
                            // matched on mobile.
                            if (alreadyAddedPlayer != null && alreadyAddedPlayer.length() > 0) {
                                for (j in 0 until alreadyAddedPlayer.length()) {
                                    val obj = Player(alreadyAddedPlayer.optJSONObject(j)).decryptMobileAndEmail()
                                    if (i < activity.addNewPlayerAdapter!!.data.size && ((activity.addNewPlayerAdapter!!.data[i] as Player).mobile == obj.mobile)) {
                                        activity.addNewPlayerAdapter!!.data.removeAt(i)
                                        activity.addNewPlayerAdapter!!.notifyItemRemoved(i)
                                    }
                                }
                            }
                        }
                    }

                    // This second pass runs after all removals and rereads the size, so each i is
                    // a position in the final list that the error views are looked up against.
                    for (i in activity.addNewPlayerAdapter?.data?.size!!-1 downTo 0){
                        if ((!(activity.addNewPlayerAdapter?.data!![i] as Player).mobile.isNullOrEmpty())
                            || !(activity.addNewPlayerAdapter?.data!![i] as Player).name.isNullOrEmpty()) {
                            if (notAddedPlayer != null) for (j in 0 until notAddedPlayer.length()) {
                                val obj = Player(notAddedPlayer.optJSONObject(j)).decryptMobileAndEmail()
                                if (i < activity.addNewPlayerAdapter!!.data.size && ((activity.addNewPlayerAdapter!!.data[i] as Player).mobile == obj.mobile)) {
                                    // Row i is scrolled into view, and the view lookup is posted
                                    // so it runs after that scroll has had a chance to lay the row
                                    // out; if the lookup still returns null, the error is simply
                                    // not shown.
                                    with(
                                        activity.binding.recyclerView.layoutManager
                                    ) {
                                        this?.scrollToPosition(i)
                                    }
                                    activity.binding.recyclerView.post(Runnable {
                                        val phoneNumberTextInputLayout: TextInputLayout? =
                                            activity.addNewPlayerAdapter?.getViewByPosition(activity.binding.recyclerView, i, R.id.ilPhoneNumber) as TextInputLayout?
                                        phoneNumberTextInputLayout?.error = activity.getString(R.string.error_please_enter_valid__phone_number)
                                    })
                                }
                            }

                            // Inactive players are flagged on the name field with the unverified
                            // message, not on the phone field.
                            if (inActivePlayer != null) for (j in 0 until inActivePlayer.length()) {
                                val obj = Player(inActivePlayer.optJSONObject(j)).decryptMobileAndEmail()
                                if (i < activity.addNewPlayerAdapter!!.data.size && ((activity.addNewPlayerAdapter!!.data[i] as Player).mobile == obj.mobile)) {
                                    with(
                                        activity.binding.recyclerView.layoutManager
                                    ) {
                                        this?.scrollToPosition(i)
                                    }
                                    activity.binding.recyclerView.post(Runnable {
                                        val nameTextInputLayout: TextInputLayout? =
                                            activity.addNewPlayerAdapter?.getViewByPosition(activity.binding.recyclerView, i, R.id.ilName) as TextInputLayout?
                                        nameTextInputLayout?.error = activity.getString(R.string.unverified)
                                    })
                                }
                            }
                        }
                    }
                    // Returning here keeps the activity open and skips the analytics event below.
                    return
                } else {
                    // With nothing rejected, the added players, a from-contact flag and the server
                    // message go back to the caller as RESULT_OK.
                    val intent = Intent()
                    intent.putExtra("extra_added_players", activity.addedPlayerList)
                    intent.putExtra("is_from_contact", true)
                    intent.putExtra("extra_message", json.optString("message"))
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }

                // Analytics is wrapped separately so that any exception it throws is only printed
                // and cannot undo the result already set.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "players_added_to_team",
                            "source",
                            activity.getString(R.string.bulk),
                            "count",
                            activity.addedPlayerList.size.toString(),
                            "newPlayerCount",
                            newlyAddedPlayerCount,
                            "teamId",
                            activity.team?.pk_teamID.toString(),
                            "addedBy",
                            NorviRex.getApp().currentUser.userId.toString()

                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: JSONException) {
                // A malformed payload is only printed; nothing else changes, and the dialog is
                // already hidden.
                e.printStackTrace()
            }

        }
    }
}
