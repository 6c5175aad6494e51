/*
 * Wraps raw_live_stream_player, binding only its FrameLayout root. The constructor is private and
 * bind does no id lookups, so the only failure bind can raise is a ClassCastException when the
 * root is not a FrameLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_live_stream_player. */
public final class RawLiveStreamPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private RawLiveStreamPlayerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawLiveStreamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLiveStreamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException; with
    // false, the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.raw_live_stream_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLiveStreamPlayerBinding bind(@NonNull View rootView) {
    return new RawLiveStreamPlayerBinding((FrameLayout) rootView);
  }
}
