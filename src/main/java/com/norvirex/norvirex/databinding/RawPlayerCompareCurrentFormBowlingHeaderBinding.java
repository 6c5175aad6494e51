/*
 * Wraps a layout whose root LinearLayout is the only view referenced, so this binding holds just
 * that root. The inflate overloads inflate the layout and pass the view to bind, which throws on
 * null before casting.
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

public final class RawPlayerCompareCurrentFormBowlingHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RawPlayerCompareCurrentFormBowlingHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareCurrentFormBowlingHeaderBinding bind(@NonNull View rootView) {
    // No child ids are searched, so this null check and the cast below are the whole validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RawPlayerCompareCurrentFormBowlingHeaderBinding((LinearLayout) rootView);
  }

  @NonNull
  public static RawPlayerCompareCurrentFormBowlingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerCompareCurrentFormBowlingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters during inflation; attaching happens
    // separately below, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.raw_player_compare_current_form_bowling_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
