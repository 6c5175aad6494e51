package com.norvirex.norvirex.tournament

import android.app.Dialog
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.OfficialsData
import com.google.gson.Gson

/**
 * Fills the officials step of a tournament registration with the choices the server offers
 * (official types, days, matches per day, budgets, contact types).
 */
class GetOfficialsDataCallback(
    private val dialog: Dialog,
    private val activity: TournamentMoreOfficialsDetailsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            CommonUtilsKt.showBottomErrorBar(activity, errorResponse.message)
            return
        }
        activity.officialsData = Gson().fromJson(baseResponse?.jsonObject.toString(), OfficialsData::class.java)
        activity.setData()
    }
}
