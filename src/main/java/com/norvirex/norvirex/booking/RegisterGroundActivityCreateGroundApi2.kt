/*
 * Handles the reply to the create-ground request. The progress dialog is hidden first, so it
 * closes on both outcomes. An error reply shows its message in a bottom error bar and stops there.
 * A successful reply stores the returned id on the activity, then opens ServicesImagesActivityKt
 * with that id plus the place and city ids the activity already holds, and closes the registration
 * screen.
 */
package com.norvirex.norvirex.booking

import android.app.ProgressDialog
import android.content.Intent
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger
import org.json.JSONException

/** Handles the create-ground response and opens the photo screen for the new ground. */
class RegisterGroundActivityCreateGroundApi2(
    val progressDialog: ProgressDialog?,
    val activity: RegisterGroundActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(progressDialog)
        if (errorResponse != null) {
            val message: String = errorResponse.message
            showBottomErrorBar(activity, message)
            Logger.d("erro Response$errorResponse", *arrayOfNulls<Any>(0))
            return
        }
        val jsonObject = baseResponse?.jsonObject
        Logger.d("Response$jsonObject", *arrayOfNulls<Any>(0))
        // This is null when the response carries no JSON object, and optInt gives 0 when the id
        // key is absent.
        activity.groundId = jsonObject?.optInt("id")
        try {
            val intent = Intent(activity, ServicesImagesActivityKt::class.java)
            intent.putExtra("extra_academy_id", activity.groundId)
            intent.putExtra("extra_place_id", activity.placeId)
            intent.putExtra("city_id", activity.cityId)
            intent.putExtra("extra_type_ID", 3)
            activity.startActivityForResult(intent, activity.RQ_ADD_PHOTOS)
            activity.finish()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
