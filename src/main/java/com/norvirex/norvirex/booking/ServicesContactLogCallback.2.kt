package com.norvirex.norvirex.booking

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/**
 * Handles the contact-log response. The dialer or Contact Us opens whether or not the log call
 * failed, after the progress dialog is hidden.
 */
class ServicesContactLogCallback : CallbackAdapter() {

    var mobile: String? =null
    var dialog: Dialog? = null
    lateinit var activity: TournamentOrganizersDetailsActivityKt

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null){
            Logger.d("servicesContactLog err $errorResponse")
        }

        activity.callIntent(mobile)

        try {
            // Logs the tap with the name currently shown on the profile. An analytics failure is
            // caught so it cannot affect the call flow.
            FirebaseHelper.getInstance(activity).logEvent(
                "ecosystem_call_button_clicks",
                "ecosystem_category",
                "ORGANISER",
                "ecosystem_name",
                activity.binding.tvPlayerName.text.toString()
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
