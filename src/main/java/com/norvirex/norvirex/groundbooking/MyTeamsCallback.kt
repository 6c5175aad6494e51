/*
 * Handles the reply to a team-list request and then opens BookGroundSlotDetailsBottomSheetKt for
 * the given slot day and slot. On error it opens the sheet at once with the activity's current
 * teams. On success it first appends each Team parsed from the returned array to activity.myTeams.
 * Either way the sheet gets the activity's selected date, team list and request data, so those
 * must be set before this callback runs.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import org.json.JSONException

class MyTeamsCallback(
    private val dialog: Dialog,
    private val slotPerDayData: SlotPerDayData?,
    private val slotData: SlotData?,
    private val activity: ReviewBookGroundDetailsActivity
) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        // No teams are added on error, so the sheet shows whatever myTeams already holds.
        if (error != null) {
            val bookGroundSlotDetailsBottomSheetkt = BookGroundSlotDetailsBottomSheetKt.newInstance(
                slotPerDayData,
                slotData,
                activity.selectedDate,
                activity.myTeams,
                activity.requestData
            )
            bookGroundSlotDetailsBottomSheetkt.show(
                activity.supportFragmentManager,
                bookGroundSlotDetailsBottomSheetkt.tag
            )
            return
        }
        Logger.d("JSON " + response)
        try {
            // Teams are appended without clearing the list first, so a second reply adds to the
            // existing entries.
            if (response?.jsonArray != null && response.jsonArray?.length()!! > 0) {
                for (i in 0 until response.jsonArray.length()) {
                    try {
                        val team = Team(response.jsonArray.getJSONObject(i))
                        activity.myTeams.add(team)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            // A team entry that fails to parse is skipped, so the sheet still opens with the
            // teams that did parse.
            val bookGroundSlotDetailsBottomSheetkt = BookGroundSlotDetailsBottomSheetKt.newInstance(
                slotPerDayData,
                slotData,
                activity.selectedDate,
                activity.myTeams,
                activity.requestData
            )
            bookGroundSlotDetailsBottomSheetkt.show(
                activity.supportFragmentManager,
                bookGroundSlotDetailsBottomSheetkt.tag
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
