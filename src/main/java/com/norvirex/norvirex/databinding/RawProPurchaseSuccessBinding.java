/*
 * Holds typed references to a RelativeLayout screen with title and message text, a Lottie
 * animation, a background image, a LinearLayout and two buttons, all looked up below the root.
 * inflate builds raw_pro_purchase_success and passes the root to bind. bind resolves the seven
 * views in a fixed order and returns an instance only when each one is found; otherwise it throws,
 * naming the first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawProPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Button here is com.norvirex.android.view.Button, not android.widget.Button. The assignment in
   * bind casts to this class, so a layout view of an incompatible type throws ClassCastException.
   */
  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final Button btnSecondaryAction;

  @NonNull
  public final ImageView imgPaymentBg;

  @NonNull
  public final LinearLayout lnrProPurchaseBg;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and unchecked, so only bind guarantees that the fields are non-null.
   */
  public RawProPurchaseSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPrimaryAction,
      @NonNull Button btnSecondaryAction,
      @NonNull ImageView imgPaymentBg,
      @NonNull LinearLayout lnrProPurchaseBg,
      @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.imgPaymentBg = imgPaymentBg;
    this.lnrProPurchaseBg = lnrProPurchaseBg;
    this.lottieView = lottieView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawProPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawProPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always receives the inflated root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.raw_pro_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawProPurchaseSuccessBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first absent view. If btnSecondaryAction and
      // tvTitle were both absent, the block would break at btnSecondaryAction and never check
      // tvTitle.
      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.imgPaymentBg;
      ImageView imgPaymentBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentBg == null) {
        break missingId;
      }

      id = R.id.lnrProPurchaseBg;
      LinearLayout lnrProPurchaseBg = ViewBindings.findChildViewById(rootView, id);
      if (lnrProPurchaseBg == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's root is of
      // another type.
      return new RawProPurchaseSuccessBinding((RelativeLayout) rootView, btnPrimaryAction, btnSecondaryAction, imgPaymentBg, lnrProPurchaseBg, lottieView, tvMessage, tvTitle);
    }
    // Converts the failing ID to its resource name, which is appended to the fixed prefix in the
    // thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
