/*
 * Turns the reply of a contact-log API call into a dial or contact action for one of two screens.
 * How the object was built chooses the screen. The secondary constructor stores a
 * CoachDetailActivity; without it, onApiResponse goes to onOrganiserResponse, which needs the
 * lateinit activity set beforehand. Both paths hide the progress dialog, log any error without
 * stopping, and then log an analytics event.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog
import android.content.Intent
import android.net.Uri

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/**
 * Handles the reply to the contact-log call. The dialer or contact screen opens whether or not the
 * log call succeeded.
 * A coach or academy's detail screen hands in its dialog and itself; an organiser's screen sets
 * [mobile], [dialog] and [activity].
 */
class ServicesContactLogCallback() : CallbackAdapter() {

    var mobile: String? =null
    var dialog: Dialog? = null
    /**
     * Must be assigned before the reply arrives when the no-argument constructor is used, because
     * onOrganiserResponse reads it.
     */
    lateinit var activity: TournamentOrganizersDetailsActivityKt
    private var detailActivity: CoachDetailActivity? = null

    constructor(dialog: Dialog, detailActivity: CoachDetailActivity) : this() {
        this.dialog = dialog
        this.detailActivity = detailActivity
    }

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // A missing detail screen means the organiser path, so the elvis returns that path's
        // result.
        val detailActivity = this.detailActivity ?: return onOrganiserResponse(error)
        Utils.hideProgress(dialog)
        if (error != null) {
            Logger.d("servicesContactLog err $error")
        }

        // Dials primaryNo if it is set, otherwise secondaryNo, otherwise opens ContactUsActivity
        // with contact type "COACH". ACTION_DIAL only fills in the dialer and places no call.
        if (!Utils.isEmptyString(detailActivity.primaryNo)) {
            try {
                val uri = "tel:" + detailActivity.primaryNo
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                detailActivity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                val errorMessage = detailActivity.getString(R.string.error_device_not_supported)
                showBottomErrorBar(detailActivity, errorMessage)
            }
        } else if (!Utils.isEmptyString(detailActivity.secondaryNo)) {
            try {
                val uri = "tel:" + detailActivity.secondaryNo!!
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                detailActivity.startActivity(intent)
            } catch (e: Exception) {
                val errorMessage = detailActivity.getString(R.string.error_device_not_supported)
                showBottomErrorBar(detailActivity, errorMessage)
            }
        } else {
            val contactActivity = Intent(detailActivity, ContactUsActivity::class.java)
            contactActivity.putExtra("extra_contact_type", "COACH")
            detailActivity.startActivity(contactActivity)
        }

        // The event records the center title and the partner flag as text, so a null isPartner is
        // logged as "null".
        try {
            FirebaseHelper.getInstance(detailActivity)
                .logEvent(
                    "ecosystem_call_button_clicks",
                    "ecosystem_category",
                    "ACADEMY",
                    "ecosystem_name",
                    detailActivity.title,
                    "is_partner",
                    detailActivity.isPartner.toString()
                )
        }catch (e:Exception){e.printStackTrace()}
    }

    /**
     * Passes mobile to the organiser screen's callIntent and logs the name shown in its
     * tvPlayerName view.
     */
    private fun onOrganiserResponse(errorResponse: ErrorResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null){
            Logger.d("servicesContactLog err $errorResponse")
        }

        activity.callIntent(mobile)

        try {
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
