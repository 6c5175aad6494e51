/*
 * Handles the reply to a slot cancellation. After closing the progress dialog, it shows any server
 * error in a bottom bar and stops. Otherwise it asks the activity to reload the range details and
 * sets its update flag.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class CancelSlotCallback(private val dialog: Dialog, private val activity: EditSlotDetailsActivityKt) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("cancelSlot err $errorResponse")
            activity.showBottomErrorBar(errorResponse.message)
            return
        }
        Logger.d("cancelSlot ${baseResponse?.data}")
        val jsonObject = baseResponse?.jsonObject
        // The slot list is reloaded from the server rather than edited locally.
        activity.getRangeDetailsById()

        Utils.hideProgress(dialog)
        activity.update = true
    }
}
