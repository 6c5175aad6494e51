/*
 * Binds activity_capture_share_qr, exposing a LinearLayout root, a CardView, a platform TextView,
 * an ImageView and a Button from com.norvirex.android.view. bind looks up the four children in the
 * order they are declared and either builds the instance or throws with the first missing id.
 * inflate is a thin wrapper that produces a root for bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_capture_share_qr. */
public final class ActivityCaptureShareQrBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardQr;

  @NonNull
  public final TextView tvSelectedDeviceId;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final Button btnAction;

  private ActivityCaptureShareQrBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardQr,
      @NonNull TextView tvSelectedDeviceId,
      @NonNull ImageView ivQrCode,
      @NonNull Button btnAction) {
    this.rootView = rootView;
    this.cardQr = cardQr;
    this.tvSelectedDeviceId = tvSelectedDeviceId;
    this.ivQrCode = ivQrCode;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureShareQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is not
    // attached; use the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureShareQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_share_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureShareQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardQr;
      // Every lookup goes through findChildViewById, which returns null when no view under
      // rootView has the id. The break that follows routes that case to the exception below.
      CardView cardQr = ViewBindings.findChildViewById(rootView, id);
      if (cardQr == null) {
        break missingId;
      }

      id = R.id.tvSelectedDeviceId;
      TextView tvSelectedDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceId == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new ActivityCaptureShareQrBinding((LinearLayout) rootView, cardQr, tvSelectedDeviceId, ivQrCode, btnAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name. For example, it names
    // ivQrCode when that view is absent but cardQr and tvSelectedDeviceId were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
