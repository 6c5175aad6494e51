/*
 * Handles the reply to a slot update sent from EditSlotDetailsActivityKt. The progress dialog
 * closes on every outcome, and an error goes to the bottom error bar. A success reloads range
 * details and sets the activity's isUpdate flag.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class UpdateSlotCallback(private val progressDialog: Dialog, private val activity: EditSlotDetailsActivityKt) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(progressDialog)

        if (error != null) {
            Logger.d("updateSlot err ${error.message}")
            activity.showBottomErrorBar(error.message)
            return
        }

        Logger.d("updateSlot Response ${response?.data}")
        // The reload is requested before isUpdate is set, and both happen only after an error-free
        // reply.
        activity.getRangeDetailsById()
        activity.isUpdate = true
    }
}
