/*
 * Handles the reply to the booking static-data request on the review screen. It hides the progress
 * dialog, then either shows the error in a bottom bar or stores the returned JSON on the activity.
 * From that JSON it fills the terms text and rebuilds three reason lists (reject, user cancel,
 * owner cancel) as unchecked FilterModel entries. It then hands control back to the activity. The
 * three lists are cleared before filling, so a repeated reply replaces their entries and does not
 * append to them.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.text.Html

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModel
import com.orhanobut.logger.Logger

class BookingAppStaticCallback(
    private val dialog: Dialog,
    private val activity: ReviewBookGroundDetailsActivity
) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, jsonResponse: BaseResponse?) {
        // The progress dialog is hidden before the branch, so it goes away on both the error path
        // and the success path.
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("getBookingAppStaticData err $error")
            showBottomErrorBar(activity, error.message)
            return
        } else {
            Logger.d("getBookingAppStaticData ${jsonResponse?.jsonObject}")
            // The JSON is kept on the activity so later steps can read the same object. If the
            // response is null, this becomes null and the lists below stay empty after clearing.
            activity.jsonObject = jsonResponse?.jsonObject
            activity.binding.tvTermsAndConditions.text =
                Html.fromHtml(activity.jsonObject?.optString("terms_condition_text"))
            val arrayReject = activity.jsonObject?.optJSONArray("reject_reason_data")
            val arrayUser = activity.jsonObject?.optJSONArray("cancel_reason_user_data")
            val arrayOwner = activity.jsonObject?.optJSONArray("cancel_reason_owner_data")
            activity.rejectReasons.clear()
            activity.userCancelReasons.clear()
            activity.ownerCancelReasons.clear()
            // The same var is reused, but each iteration assigns a fresh FilterModel, so every
            // list entry is a separate object.
            var modelFilter: FilterModel?
            if (arrayReject != null && arrayReject.length() > 0) {
                for (i in 0 until arrayReject.length()) {
                    modelFilter = FilterModel()
                    modelFilter.setId(arrayReject.optJSONObject(i).optString("id"))
                    modelFilter.setName(arrayReject.optJSONObject(i).optString("text"))
                    modelFilter.setCheck(false)
                    activity.rejectReasons.add(modelFilter)
                }
            }
            // User cancel reasons are mapped the same way into userCancelReasons.
            if (arrayUser != null && arrayUser.length() > 0) {
                for (i in 0 until arrayUser.length()) {
                    modelFilter = FilterModel()
                    modelFilter.setId(arrayUser.optJSONObject(i).optString("id"))
                    modelFilter.setName(arrayUser.optJSONObject(i).optString("text"))
                    modelFilter.setCheck(false)
                    activity.userCancelReasons.add(modelFilter)
                }
            }
            // Owner cancel reasons are mapped the same way into ownerCancelReasons.
            if (arrayOwner != null && arrayOwner.length() > 0) {
                for (i in 0 until arrayOwner.length()) {
                    modelFilter = FilterModel()
                    modelFilter.setId(arrayOwner.optJSONObject(i).optString("id"))
                    modelFilter.setName(arrayOwner.optJSONObject(i).optString("text"))
                    modelFilter.setCheck(false)
                    activity.ownerCancelReasons.add(modelFilter)
                }
            }
            // A null userBookingId counts as 0, so booking details are fetched only when the id is
            // above zero; for example, null becomes 0 and setData() runs. Both branches run only
            // after all three lists are filled.
            if ((activity.userBookingId ?: 0) > 0) {
                activity.getBookingDetails()
            } else {
                activity.setData()
            }
        }
    }
}
