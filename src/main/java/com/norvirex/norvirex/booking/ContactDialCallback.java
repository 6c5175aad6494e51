/*
 * Handles the response of a contact-related API call by hiding its progress dialog and then
 * dialling the ground's primary mobile number, falling back to the secondary number and finally to
 * the contact-us screen tagged "GROUND". An error response is only logged, so the dial step runs
 * whatever the outcome. If the dialer cannot be started, an unsupported-device error bar is shown
 * instead. The fragment supplies the context, the strings and the activity starts.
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
import com.norvirex.norvirex.model.BookGroundModel;
import com.orhanobut.logger.Logger;

class ContactDialCallback extends CallbackAdapter {
    BookGroundModel item;
    Dialog dialog;
    private BookGroundFragment fragment;

    @Override
    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
        Utils.hideProgress(dialog);
        if (errorResponse != null) {
            Logger.d("servicesContactLog err " + errorResponse);
        }

        if (!Utils.isEmptyString(item.getpMobile())) {
            try {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.getpMobile()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(fragment.getActivity(), fragment.getString(R.string.error_device_not_supported));
            }
        } else if (!Utils.isEmptyString(item.getsMobile())) {
            try {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + item.getsMobile()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(fragment.getActivity(), fragment.getString(R.string.error_device_not_supported));
            }
        } else {
            Intent contact = new Intent(fragment.getActivity(), ContactUsActivity.class);
            contact.putExtra("extra_contact_type", "GROUND");
            fragment.startActivity(contact);
        }

    }

    /**
     * item must be non-null, because onApiResponse reads its phone numbers without a check.
     */
    public ContactDialCallback(BookGroundFragment fragment, Dialog dialog, BookGroundModel surfaceModel) {
        this.fragment = fragment;
        this.dialog = dialog;
        item = surfaceModel;
    }
}
