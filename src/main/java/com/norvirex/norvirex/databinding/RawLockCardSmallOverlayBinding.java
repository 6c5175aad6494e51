/*
 * Binds raw_lock_card_small_overlay, a RelativeLayout root containing an unlock container, an
 * action button and a message text. bind looks up lnrUnlockPro, tvLockAction and tvLockMessage in
 * that order and stops at the first absent one, throwing a NullPointerException that names it. The
 * inflate overloads inflate unattached, attach on request and then call bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawLockCardSmallOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  /**
   * Despite its tv prefix this is the app's Button class; bind assigns the lookup to a Button, so
   * the view under this id must be one, or a ClassCastException results.
   */
  @NonNull
  public final Button tvLockAction;

  @NonNull
  public final TextView tvLockMessage;

  public RawLockCardSmallOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrUnlockPro,
      @NonNull Button tvLockAction,
      @NonNull TextView tvLockMessage) {
    this.rootView = rootView;
    this.lnrUnlockPro = lnrUnlockPro;
    this.tvLockAction = tvLockAction;
    this.tvLockMessage = tvLockMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLockCardSmallOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLockCardSmallOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // addView below attaches it, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_lock_card_small_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLockCardSmallOverlayBinding bind(@NonNull View rootView) {
    int id;
    // The order only affects the message: if several ids are absent, the earliest one checked is
    // reported, and the RelativeLayout cast waits until all three are found.
    missingId: {
      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.tvLockAction;
      Button tvLockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAction == null) {
        break missingId;
      }

      id = R.id.tvLockMessage;
      TextView tvLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMessage == null) {
        break missingId;
      }

      return new RawLockCardSmallOverlayBinding((RelativeLayout) rootView, lnrUnlockPro, tvLockAction, tvLockMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
