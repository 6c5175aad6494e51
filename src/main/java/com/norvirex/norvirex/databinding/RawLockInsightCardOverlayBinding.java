/*
 * Binds raw_lock_insight_card_overlay, a RelativeLayout root with a watch-ad button, an unlock
 * container, an action button, a message and a title. Its lookups follow the same pattern as
 * RawLockCardSmallOverlayBinding but also require btnWatchAd and tvLockTitle. bind checks five ids
 * in a fixed order and throws a NullPointerException naming the first absent one. inflate always
 * routes through bind.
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

public final class RawLockInsightCardOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Checked first in bind, so a layout lacking both btnWatchAd and any later view reports
   * btnWatchAd.
   */
  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  /**
   * Typed as the app's Button class despite its tv prefix, as in the small overlay binding; the
   * view under this id must be a Button.
   */
  @NonNull
  public final Button tvLockAction;

  @NonNull
  public final TextView tvLockMessage;

  @NonNull
  public final TextView tvLockTitle;

  public RawLockInsightCardOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWatchAd,
      @NonNull LinearLayout lnrUnlockPro,
      @NonNull Button tvLockAction,
      @NonNull TextView tvLockMessage,
      @NonNull TextView tvLockTitle) {
    this.rootView = rootView;
    this.btnWatchAd = btnWatchAd;
    this.lnrUnlockPro = lnrUnlockPro;
    this.tvLockAction = tvLockAction;
    this.tvLockMessage = tvLockMessage;
    this.tvLockTitle = tvLockTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLockInsightCardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLockInsightCardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false only borrows its layout parameters; attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_lock_insight_card_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLockInsightCardOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWatchAd;
      Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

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

      id = R.id.tvLockTitle;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all five lookups succeed, so a wrong root type
      // is reported only for a layout that has every required child.
      return new RawLockInsightCardOverlayBinding((RelativeLayout) rootView, btnWatchAd, lnrUnlockPro, tvLockAction, tvLockMessage, tvLockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
