/*
 * A bottom sheet that previews an image file and offers two ways to share it. The file path comes
 * from newInstance and is kept across recreation through the saved state under "extra_file_path".
 * The title, text, content type, content name, share type and share flag are read from the
 * arguments in onCreateView. The WhatsApp card dismisses the sheet, logs an event, picks an
 * installed WhatsApp package and shares. The More card dismisses the sheet, opens a general file
 * share and then logs.
 */
package com.norvirex.norvirex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.ktor.util.logging.constants.AssortedStrings;

import java.io.File;

public class ScreenCaptureShareFragment extends BottomSheetDialogFragment {

    public String path;
    public String shareText;
    public String title;
    public boolean isShare;
    public String shareType;
    public String contetnType;
    public String contetnName;

    @BindView(R.id.layMain)
    LinearLayout layMain;

    @BindView(R.id.ivImage)
    ImageView ivImage;

    /**
     * The path is kept in a field and carried through the saved instance state, so a recreated
     * fragment keeps its preview.
     */
    public static ScreenCaptureShareFragment newInstance(String filePath) {
        // The path is set on a field rather than in the arguments, which is why
        // onSaveInstanceState has to carry it.
        ScreenCaptureShareFragment f = new ScreenCaptureShareFragment();
        f.path = filePath;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path is null only when the system has recreated the fragment without newInstance;
        // the saved bundle then supplies it.
        if (path == null && savedInstanceState != null) {
            path = savedInstanceState.getString("extra_file_path");
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_file_path", path);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the bottom sheet dialog hosts the returned view.
        View view = inflater.inflate(R.layout.fragment_share_screen_capture_dialog, container, false);
        ButterKnife.bind(this, view);

        // With no arguments, these fields keep their defaults (null and false) and are passed on
        // as such to the share calls.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("dialog_title");
            shareText = bundle.getString("extra_share_text");
            contetnType = bundle.getString("extra_share_content_type");
            shareType = bundle.getString("extra_share_type");
            contetnName = bundle.getString("extra_share_content_name");
            isShare = bundle.getBoolean("extra_is_share");

        }

        // With no path the image view is left empty; otherwise the file is loaded into the
        // preview.
        if (path != null) {
            Utils.setImageFromUrl(getActivity(), path, ivImage, true, false, -1, true, new File(path), AssortedStrings.noImageWidth, "");
        }
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @OnClick(R.id.cardWhatsApp)
    public void onWhatsAppClick() {
        dismiss();
        try {
            // Wrapped in its own try so that a logging failure does not stop the share that
            // follows.
            FirebaseHelper.getInstance(getActivity()).logEvent("screenshot_whatsapp_share", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String whatsAppPackage = "com.whatsapp";
        // Falls back to "com.whatsapp.w4b" whenever "com.whatsapp" is not installed; the fallback
        // itself is not checked.
        if (!Utils.appInstalledOrNot("com.whatsapp", getActivity())) {
            whatsAppPackage = "com.whatsapp.w4b";
        }

        Utils.startShareOnsocialMedia(getActivity(), path, shareType, title, shareText, isShare, contetnType, contetnName, whatsAppPackage);
    }

    @OnClick(R.id.cardMore)
    public void onMoreClick() {
        try {
            // A single try covers all three steps, so if the share throws, the event is not
            // logged.
            dismiss();
            Utils.shareWithFile(getActivity(), shareType, path, title, shareText, isShare, contetnType, contetnName);
            FirebaseHelper.getInstance(getActivity()).logEvent("screenshot_more_options", "item_name", contetnType, "value", contetnType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
