/*
 * Turns the server reply to a share-message request into a system share sheet. The progress dialog
 * is hidden first on every outcome, and an error goes to the activity's bottom error bar. On
 * success, the share_message field of the JSON body is shared as plain text.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class BookingShareMessageCallback(private val dialog: Dialog, private val activity: ManageSlotForGroundActivityKt) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (error != null) {
            Logger.d("bookingShareMessage $error")
            activity.showBottomErrorBar(error.message)
            return
        }

        Logger.d("bookingShareMessage  $response")
        // Nothing is shared when the response or its jsonObject is null.
        response?.jsonObject?.let {
            Utils.startShare(activity, null, "text/plain", "Share Via", "${it.optString("share_message")}", true, "", "")
        }
    }
}
