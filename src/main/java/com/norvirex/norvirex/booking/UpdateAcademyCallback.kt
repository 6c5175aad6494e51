/*
 * Turns the outcome of an academy update request into feedback and navigation. The progress dialog
 * is hidden first. An error shows a bottom bar and stops. On success, the response's message is
 * shown as a toast, and the isNext flag fixed at construction decides between opening the coaches
 * screen and finishing the activity.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref
import org.json.JSONException

/**
 * Handles the update academy response: opens the coaches screen when moving on, otherwise closes the screen.
 */
class UpdateAcademyCallback(
    private val progressDialog: Dialog?,
    private val activity: RegisterAcademyActivityKt,
    private val isNext: Boolean
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // Runs before the error check so the dialog closes on both outcomes.
        Utils.hideProgress(progressDialog)
        if (errorResponse != null) {
            showBottomErrorBar(activity, errorResponse.message)
            return
        }

        // With no error, baseResponse must be non-null; a null here throws NullPointerException.
        val jsonResponse = baseResponse!!.jsonObject
        Logger.d("Response$jsonResponse")
        Utils.showToast(activity, jsonResponse.optString(MessageStrings.messageKey), 2, false)
        try {
            if (isNext) {
                val intent = Intent(activity, CoachesActivityKt::class.java)
                intent.putExtra("extra_academy_id", activity.academyId)
                intent.putExtra("extra_place_id", activity.placeId)
                intent.putExtra("city_id", activity.cityId)
                intent.putExtra("extra_is_published", activity.isPublished)
                intent.putExtra("extra_is_active", activity.isActive)
                // The result comes back to the activity tagged with its RQ_ADD_COACH code.
                activity.startActivityForResult(intent, activity.RQ_ADD_COACH)
            } else {
                activity.finish()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
