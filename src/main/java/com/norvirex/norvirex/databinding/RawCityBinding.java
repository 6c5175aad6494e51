package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Typed reference to the root of raw_city (the city row of a marketplace post's details). */
public final class RawCityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private RawCityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCityBinding bind(@NonNull View rootView) {
    return new RawCityBinding((LinearLayout) rootView);
  }
}
