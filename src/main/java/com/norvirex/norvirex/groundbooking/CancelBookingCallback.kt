/*
 * Handles the reply to a booking cancellation. The progress dialog is closed first, and a server
 * error is shown in a bottom bar and ends handling. On success, the slot at the activity's
 * selectedPosition is marked unbooked, its row is redrawn and the activity's update flag is set.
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

class CancelBookingCallback(private val dialog: Dialog, private val activity: EditSlotDetailsActivityKt) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("err $errorResponse")
            activity.showBottomErrorBar(errorResponse.message)
            return
        }
        Logger.d("cancel_booking_data ${baseResponse?.jsonObject}")
        try {
            // If slotPerDayData or its slotData is null, this chain changes nothing.
            activity.slotPerDayData?.slotData?.get(activity.selectedPosition)?.slotBook = 0
            activity.editSlotAdapterKt?.notifyItemChanged(activity.selectedPosition)
            activity.update = true

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
