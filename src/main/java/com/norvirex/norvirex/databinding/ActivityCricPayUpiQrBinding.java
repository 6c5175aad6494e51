/*
 * Binds the activity_cric_pay_upi_qr layout, whose root is a PullDownLayout, to typed fields:
 * download and share buttons, close and QR images, a scan area and three text views. inflate
 * inflates the layout and hands its root to bind. bind fetches eight children by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. The root is
 * stored twice, as rootView and as haulerView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_cric_pay_upi_qr. */
public final class ActivityCricPayUpiQrBinding implements ViewBinding {
  @NonNull
  public final PullDownLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShareQr;

  /**
   * haulerView is never looked up by id. bind passes rootView for this parameter as well, so
   * haulerView and rootView are the same PullDownLayout object.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final ImageView ivFullScreenClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout lnrScanView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUPI;

  /**
   * The constructor is public, so this binding can be built from existing views without bind. That
   * path skips every null check and stores whatever is passed for haulerView.
   */
  public ActivityCricPayUpiQrBinding(@NonNull PullDownLayout rootView, @NonNull Button btnDownload, @NonNull Button btnShareQr, @NonNull PullDownLayout haulerView, @NonNull ImageView ivFullScreenClose, @NonNull ImageView ivQrCode, @NonNull LinearLayout lnrScanView, @NonNull TextView tvCopy, @NonNull TextView tvName, @NonNull TextView tvUPI) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShareQr = btnShareQr;
    this.haulerView = haulerView;
    this.ivFullScreenClose = ivFullScreenClose;
    this.ivQrCode = ivQrCode;
    this.lnrScanView = lnrScanView;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvUPI = tvUPI;
  }

  @Override
  @NonNull
  public PullDownLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricPayUpiQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricPayUpiQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the result is the PullDownLayout root itself. It
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cric_pay_upi_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricPayUpiQrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a null result breaks out with id pointing at the
    // missing view. For example, if tvCopy is absent, the five earlier views were found and the
    // message names tvCopy.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      ImageView ivFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.lnrScanView;
      LinearLayout lnrScanView = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanView == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUPI;
      TextView tvUPI = ViewBindings.findChildViewById(rootView, id);
      if (tvUPI == null) {
        break missingId;
      }

      // The root is cast to PullDownLayout once for rootView and again for haulerView. Both casts
      // see the same object, so a root of another type fails before construction.
      return new ActivityCricPayUpiQrBinding((PullDownLayout) rootView, btnDownload, btnShareQr, (PullDownLayout) rootView, ivFullScreenClose, ivQrCode, lnrScanView, tvCopy, tvName, tvUPI);
    }
    // The resource name of the missing id is looked up for the message, and a NullPointerException
    // is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
