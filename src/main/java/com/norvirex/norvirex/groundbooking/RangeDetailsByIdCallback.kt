/*
 * Handles the range-details reply for the slot editing screen. On success, Gson parses the whole
 * JSON body into the activity's slotPerDayData. That data then drives the slot list, the empty
 * view, the cancel-all button, the all-cancelled overlay and the update buttons. The list adapter
 * is created on the first successful reply and only refreshed on later ones, so the RecyclerView
 * keeps the same adapter.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.groundbooking.adapter.EditSlotAdapterKt
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class RangeDetailsByIdCallback(private val dialog: Dialog, private val activity: EditSlotDetailsActivityKt) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("getSlotDetailsById $errorResponse")
            // On error, the empty view shows the server message and the current slots are cleared.
            activity.emptyViewVisibility(true, errorResponse.message)
            activity.slotPerDayData?.slotData?.clear()
            return
        }
        Logger.d("getSlotDetailsById  $baseResponse")

        val jsonObject = baseResponse?.jsonObject
        // A null body on success changes nothing, so the old slots, adapter and views stay as they
        // were.
        if (jsonObject != null) {
            val gson = Gson()
            activity.slotPerDayData = gson.fromJson(jsonObject.toString(), SlotPerDayData::class.java)
            // On the first load, the adapter shows cancel controls only when not every slot is
            // already cancelled. A null slotData gives it an empty list.
            if (activity.editSlotAdapterKt == null) {
                activity.editSlotAdapterKt = EditSlotAdapterKt(R.layout.raw_edit_slot, activity.slotPerDayData?.slotData ?: ArrayList(), !activity.checkIsAllSlotCancel())
                activity.binding.rvList.adapter = activity.editSlotAdapterKt
            } else {
                // On later loads, the cancel flag is refreshed and the current rows are cleared
                // before the new slot list is set.
                activity.editSlotAdapterKt?.setShowCancel(!activity.checkIsAllSlotCancel())
                activity.editSlotAdapterKt?.data?.clear()
                activity.editSlotAdapterKt?.setNewData(activity.slotPerDayData?.slotData)
            }
            activity.emptyViewVisibility(activity.slotPerDayData?.slotData.isNullOrEmpty(), "")
            // Both visibilities are recomputed from the freshly parsed data, so the button and the
            // overlay follow each reload.
            activity.binding.tvCancelAllSlot.visibility = if (activity.checkIsAllSlotButtonCancel()) View.VISIBLE else View.GONE
            activity.binding.lnrAllCancelOverlay.visibility = if (activity.checkIsAllSlotCancel()) View.VISIBLE else View.GONE

            activity.showUpdateButtons(false)
        }
    }
}
