/*
 * Receives the save result for an academy: the progress dialog is hidden first, and any error is
 * shown in a bottom bar before returning. On success the returned coaching_center_id is stored on
 * the activity. The isNext flag then decides between opening CoachesActivityKt with the academy,
 * place and city ids plus the published and active flags, or just closing the form.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

import org.json.JSONException

/**
 * Handles the result of saving the academy; when continuing, opens the coaches screen.
 */
class CreateAcademyApiCallback(
    val progressDialog: Dialog?,
    val activity: RegisterAcademyActivityKt,
    val isNext: Boolean
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (error != null) {
            activity.showBottomErrorBar(error.message)
            return
        }
        val jsonObject = baseResponse!!.jsonObject
        Logger.d("Response$jsonObject")
        // optInt yields 0 when coaching_center_id is absent, so a missing id fails the academyId >
        // 0 check below and the form simply closes.
        activity.academyId = jsonObject.optInt("coaching_center_id")
        try {
            if (isNext && activity.academyId > 0) {
                val intent = Intent(activity, CoachesActivityKt::class.java)
                intent.putExtra("extra_academy_id", activity.academyId)
                intent.putExtra("extra_place_id", activity.placeId)
                intent.putExtra("city_id", activity.cityId)
                intent.putExtra("extra_is_published", activity.isPublished)
                intent.putExtra("extra_is_active", activity.isActive)
                activity.startActivityForResult(intent, activity.RQ_ADD_COACH)
                // The registration screen is finished right after launching the coaches screen, so
                // both branches end with the form closed.
                activity.finish()
                return
            }
            activity.finish()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
