/*
 * Wraps the raw_payment_download_ch_app layout, a LinearLayout root with no child views exposed,
 * so bind has no id lookups and only checks and casts the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirex.norvirex.R;

public final class RawPaymentDownloadChAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Public and unchecked, so a caller can build this wrapper from any LinearLayout without going
   * through bind.
   */
  public RawPaymentDownloadChAppBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentDownloadChAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPaymentDownloadChAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent.
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.raw_payment_download_ch_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPaymentDownloadChAppBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RawPaymentDownloadChAppBinding((LinearLayout) rootView);
  }
}
