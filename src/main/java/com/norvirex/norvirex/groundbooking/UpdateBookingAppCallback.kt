/*
 * Handles the reply to a booking update and, on success, reloads range details in
 * ManageSlotForGroundActivityKt. The activity and the dialog are mutable properties rather than
 * constructor arguments, so they must be assigned before the response arrives.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

class UpdateBookingAppCallback : CallbackAdapter() {
    var activity: ManageSlotForGroundActivityKt? = null
    var dialog: Dialog? = null
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.d("updateBookingAppForGroundOwner err $error")
            // The error bar is shown before the dialog is hidden.
            activity!!.showBottomErrorBar(error.message)
            Utils.hideProgress(dialog)
            return
        }
        Logger.d("updateBookingAppForGroundOwner Response ${response?.jsonObject}")
        // A JSONException from the reload is caught and printed, so execution still reaches the
        // hideProgress call below.
        try {
            activity!!.getRangeDetailsById(null, null, true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Utils.hideProgress(dialog)
    }
}
