/*
 * Handles the server reply to a multi-slot booking sent from ManageSlotForGroundActivityKt. The
 * progress dialog is closed first, an error is shown in the activity's bottom error bar, and a
 * success resets the slot-selection views before range details are requested again.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

class BookMultiSlotCallback (private val progressDialog: Dialog, private val activity: ManageSlotForGroundActivityKt) : CallbackAdapter()  {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // The dialog is hidden before the error check, so it closes on both outcomes.
        Utils.hideProgress(progressDialog)

        if (error != null) {
            Logger.d("updateSlot err ${error.message}")
            activity.showBottomErrorBar(error.message)
            return
        }

        Logger.d("updateSlot Response ${response?.data}")

        // The isUpdate flag is set only on success; the early return skips every change below.
        activity.isUpdate = true
        activity.binding.tvSelectSlots.text = activity.getString(R.string.select_slots)
        activity.binding.lnrBottom.visibility = View.GONE
        // If the adapter is null, only the label and the bottom bar are reset.
        activity.dayWiseSlotsAdapterKt?.isSelectionMode = false
        activity.getRangeDetailsById(null, null, true)
    }
}
