/*
 * Binds the raw_divider_insights layout, whose root LinearLayout is the only view it exposes.
 * There are no child lookups, so binding cannot fail on a missing id, only on a root that is not a
 * LinearLayout.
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

public final class RawDividerInsightsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Public, so a caller holding the root LinearLayout can build the binding without going through
   * bind.
   */
  public RawDividerInsightsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDividerInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDividerInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. addView then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.raw_divider_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDividerInsightsBinding bind(@NonNull View rootView) {
    return new RawDividerInsightsBinding((LinearLayout) rootView);
  }
}
