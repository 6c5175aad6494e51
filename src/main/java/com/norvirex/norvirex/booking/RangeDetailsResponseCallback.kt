package com.norvirex.norvirex.booking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.groundbooking.adapter.DayWiseSlotsAdapterKt
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

/**
 * The days of one slot range with their slots: fills the day list of the range screen, or shows
 * the server's message when the range has none.
 */
class RangeDetailsResponseCallback(
    private val dialog: Dialog?,
    private val activity: RangeWiseSlotDetailsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        activity.binding.swipeLayout.isRefreshing = false
        if (errorResponse != null) {
            Logger.d("getRangeDetailsById $errorResponse")
            activity.slotPerDayData.clear()
            activity.dayWiseSlotsAdapterKt?.setNewData(activity.slotPerDayData)
            activity.emptyViewVisibility(true, errorResponse.message)
            return
        }
        Logger.d("getRangeDetailsById $baseResponse")
        val type = object : TypeToken<List<SlotPerDayData>>() {}.type
        val days: List<SlotPerDayData> = if (baseResponse?.jsonArray != null) {
            Gson().fromJson(baseResponse.jsonArray.toString(), type)
        } else {
            emptyList()
        }
        activity.slotPerDayData.clear()
        activity.slotPerDayData.addAll(days)
        if (activity.dayWiseSlotsAdapterKt == null) {
            activity.dayWiseSlotsAdapterKt =
                DayWiseSlotsAdapterKt(R.layout.raw_booking_amount_per_day, activity.slotPerDayData, activity.onSlotBookListener)
            activity.binding.rvList.adapter = activity.dayWiseSlotsAdapterKt
        } else {
            activity.dayWiseSlotsAdapterKt?.setNewData(activity.slotPerDayData)
        }
        activity.emptyViewVisibility(days.isEmpty(), activity.getString(R.string.no_slots_available))
        activity.scrollToCurrentDate()
    }
}
