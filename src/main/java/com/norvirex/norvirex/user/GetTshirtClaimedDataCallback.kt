/*
 * Callback for the claimed-T-shirt request. It always hides the progress dialog first. Then it
 * either logs the error and shows its message at the bottom of the activity, or passes the
 * answer's JSON object to showPreview.
 */
package com.norvirex.norvirex.user

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/** Shows the T-shirt the user has already claimed (ClaimTShirtActivityKt opened as a preview). */
class GetTshirtClaimedDataCallback(val dialog: Dialog?, val activity: ClaimTShirtActivityKt) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("getTshirtClaimedData err $errorResponse")
            showBottomErrorBar(activity, errorResponse.message)
            return
        }
        // A null response with no error reaches showPreview as null.
        activity.showPreview(baseResponse?.jsonObject)
    }
}
