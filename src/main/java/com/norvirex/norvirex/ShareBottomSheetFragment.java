package com.norvirex.norvirex;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvirex.android.util.Utils;

/**
 * The share sheet for a picture made in the app (a card, a scorecard, a QR code) or for text alone
 * (a null picture): the picture, then WhatsApp or the other apps, with the text and the share type
 * given in the arguments as for {@link ScreenCaptureShareFragment}.
 */
public class ShareBottomSheetFragment extends ScreenCaptureShareFragment {

    public Bitmap bitmap;

    public static ShareBottomSheetFragment newInstance(Bitmap bitmap) {
        ShareBottomSheetFragment f = new ShareBottomSheetFragment();
        f.bitmap = bitmap;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (bitmap != null) {
            ivImage.setImageBitmap(bitmap);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onWhatsAppClick() {
        dismiss();
        logShare("share_whatsapp");
        String whatsAppPackage = Utils.appInstalledOrNot("com.whatsapp", getActivity()) ? "com.whatsapp" : "com.whatsapp.w4b";
        Utils.startShareOnsocialMedia(getActivity(), bitmap, shareType, title, shareText, isShare, contetnType, contetnName, whatsAppPackage);
    }

    @Override
    public void onMoreClick() {
        dismiss();
        logShare("share_more_options");
        Utils.startShare(getActivity(), bitmap, shareType, title, shareText, isShare, contetnType, contetnName);
    }

    private void logShare(String event) {
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent(event, "item_name", contetnType, "value", contetnName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
