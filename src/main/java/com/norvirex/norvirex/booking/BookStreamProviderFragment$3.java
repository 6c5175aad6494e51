/*
 * Handles the reply to a contact-log request: it hides the progress dialog and logs the result. It
 * then either opens the phone dialer for the stored mobile number or, when there is none, opens
 * ContactUsActivity tagged with a contact type taken from the fragment's type code.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.ContactUsActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

class BookStreamProviderFragment$3 extends CallbackAdapter {
    public BookStreamProviderFragment fragment;
    public Dialog dialog;
    public String mobile;

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        // Hiding the dialog first means it is dismissed on both the error and the success path.
        Utils.hideProgress(dialog);
        if (errorResponse != null) {
            Logger.d("servicesContactLog err " + errorResponse);
        }
        Logger.d("servicesContactLog " + (JsonObject) baseResponse.getData());
        // A non-empty mobile number takes priority, and both branches return, so the contact
        // screen below is reached only when the number is empty.
        if (!Utils.isEmptyString(mobile)) {
            try {
                // Opens the dialer with the number filled in rather than placing the call; for
                // example, mobile "12345" becomes the URI tel:12345.
                Intent callIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mobile));
                callIntent.addFlags(268435456);
                fragment.getActivity().startActivity(callIntent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(fragment.getActivity(), fragment.getString(R.string.error_device_not_supported));
                return;
            }
        }
        Intent registerIntent = new Intent(fragment.getActivity(), ContactUsActivity.class);
        // Maps "1" to UMPIRE, "2" to SCORER and "3" to COMMENTATOR (the fragment's default type is
        // "3"); any other code starts ContactUsActivity with no contact-type extra.
        if (fragment.type.equalsIgnoreCase("1")) {
            registerIntent.putExtra("extra_contact_type", "UMPIRE");
        } else if (fragment.type.equalsIgnoreCase("2")) {
            registerIntent.putExtra("extra_contact_type", "SCORER");
        } else if (fragment.type.equalsIgnoreCase("3")) {
            registerIntent.putExtra("extra_contact_type", "COMMENTATOR");
        }
        fragment.getActivity().startActivity(registerIntent);
    }
}
