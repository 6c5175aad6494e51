/*
 * Gives typed access to the payment-failed bottom sheet's views: a retry button, a Lottie
 * animation and three text views under a LinearLayout root. Both inflate overloads end in bind,
 * which can also be given a root that is already inflated. bind resolves the five children in a
 * fixed order and throws on the first one that is missing.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PaymentFailedBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvTitle;

  public PaymentFailedBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry,
      @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvDescription,
      @NonNull TextView tvNeedHelp,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.lottieView = lottieView;
    this.tvDescription = tvDescription;
    this.tvNeedHelp = tvNeedHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFailedBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_failed_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFailedBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if btnRetry is found but lottieView is not, the message ends in id/lottieView and the later
    // lookups never run.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PaymentFailedBottomSheetBinding((LinearLayout) rootView, btnRetry, lottieView, tvDescription, tvNeedHelp, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
