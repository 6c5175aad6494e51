/*
 * Handles the reply to the static-data request for the slot editing screen. It first closes the
 * progress dialog. A server error is shown in a bottom bar and ends handling. On success, each
 * entry of cancel_reason_owner_data becomes an unchecked FilterModel, built from its id and text,
 * and is added to the activity's ownerCancelReasons before the range details are requested.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger

class BookingAppStaticDataCallback(private val dialog: Dialog, private val activity: EditSlotDetailsActivityKt) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("getBookingAppStaticData err $errorResponse")
            activity.showBottomErrorBar(errorResponse.message)
            return
        }

        Logger.d("getBookingAppStaticData ${baseResponse?.jsonObject}")

        val jsonObject = baseResponse?.jsonObject
        val jsonArrayRejectReasonData = jsonObject?.optJSONArray("reject_reason_data")
        val jsonArrayOwnerCancelReasonData = jsonObject?.optJSONArray("cancel_reason_owner_data")

        // A missing or empty array adds nothing, and entries go after whatever ownerCancelReasons
        // already holds because nothing here clears it.
        if (jsonArrayOwnerCancelReasonData != null && jsonArrayOwnerCancelReasonData.length() > 0) {
            val length = jsonArrayOwnerCancelReasonData.length()
            for (i in 0 until length) {
                val filterModel = FilterModel().apply {
                    id = jsonArrayOwnerCancelReasonData.optJSONObject(i).optString("id")
                    name = jsonArrayOwnerCancelReasonData.optJSONObject(i).optString("text")
                    isCheck = false
                }
                activity.ownerCancelReasons.add(filterModel)
            }
        }

        // This is reached only on success, after the reasons are filled in.
        activity.getRangeDetailsById()
    }
}
