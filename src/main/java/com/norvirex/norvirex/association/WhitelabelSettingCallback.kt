/*
 * Handles the response of a white-label settings request for an AssociationDetailActivity: it
 * hides the progress dialog, sets isAddTournamentOption when ADD_TOURNAMENT is 1, and then starts
 * the association detail request.
 */
package com.norvirex.norvirex.association

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONException

class WhitelabelSettingCallback : CallbackAdapter() {
    /**
     * Both fields are lateinit and must be assigned before the response arrives; even on an error,
     * the detail request still starts.
     */
    lateinit var dialog: Dialog
    lateinit var activity: AssociationDetailActivity

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("err $error")
            activity.getAssociationDetail()
            return
        }

        try {
            val jsonObject = baseResponse!!.jsonObject
            Logger.d("getWhitelabelAppSetting $jsonObject")

            val setting = jsonObject.optJSONObject("settings")
            if (setting != null) {
                activity.isAddTournamentOption = setting.optInt("ADD_TOURNAMENT") == 1
            }
            activity.getAssociationDetail()

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
