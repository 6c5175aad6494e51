/*
 * Binds raw_payment_status, a LinearLayout that shows a title, a message, a Lottie animation and a
 * done Button. inflate creates the layout and hands its root to bind. bind finds the four children
 * by id in the order btnDone, lottieView, tvMessage, tvTitle and stops at the first one missing.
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

public final class RawPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public and unchecked: unlike bind, it takes whatever views it is given, so non-null fields are
   * guaranteed only on the bind path.
   */
  public RawPaymentStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone,
      @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.lottieView = lottieView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; the manual addView below then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.raw_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the view that was
    // absent. If lottieView is missing, the message names lottieView even though btnDone was
    // found.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // The root itself is cast, which throws ClassCastException if it is not a LinearLayout.
      return new RawPaymentStatusBinding((LinearLayout) rootView, btnDone, lottieView, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
