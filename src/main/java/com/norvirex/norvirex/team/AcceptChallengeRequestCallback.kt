/*
 * Handles the server reply to accepting the challenge at one list position: it first hides the
 * progress dialog, then shows an error, removes the row if the server marks it expired, or shows
 * the accepted dialog and sets the row to CALL. The fragment supplies the adapter, the dialogs and
 * the empty-state check.
 */
package com.norvirex.norvirex.team

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ChallengesKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AcceptChallengeRequestCallback(private val dialog: Dialog, private val fragment: ChallengesListFragmentKt, private val position: Int) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (err != null) {
            Logger.d("acceptChallenge err $err")
            fragment.activity?.showBottomErrorBar(err.message!!)
            return
        }
        val element = baseResponse!!.data as JsonObject
        Logger.d("acceptChallenge $element")
        val json: JSONObject
        try {
            json = JSONObject(element.toString())
            // An is_expired of 1 drops the row and lets checkIsListBlank show the empty view if no
            // rows remain.
            if (json.optInt("is_expired") == 1) {
                fragment.activity?.showBottomWarningBar(json.optString("message"))
                fragment.challengesAdapterKt!!.data.removeAt(position)
                fragment.challengesAdapterKt!!.notifyDataSetChanged()
                fragment.checkIsListBlank()
            } else {
                fragment.challengeAcceptedDialog(json)
                (fragment.challengesAdapterKt!!.data[position] as ChallengesKt).status = "CALL"
                fragment.challengesAdapterKt!!.notifyItemChanged(position)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
