/*
 * Exposes a public, non-final ScrollView field as the binding root; getRoot returns its current
 * value.
 */
package com.norvirex.norvirex.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityChoosePhotoBinding implements ViewBinding {
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
