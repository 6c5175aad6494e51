/*
 * Wraps the moments-of-match layout, whose root is a FrameLayout. Both inflate overloads end in
 * bind, which performs no lookups, because the only exposed container is the root itself.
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

/** Typed references to the views of activity_moments_of_match. */
public final class ActivityMomentsOfMatchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layContainer;

  /**
   * Public, so an instance can also be built without bind. A caller doing that must pass non-null
   * views.
   */
  public ActivityMomentsOfMatchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layContainer) {
    this.rootView = rootView;
    this.layContainer = layContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsOfMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentsOfMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, comes back to bind.
    View root = inflater.inflate(R.layout.activity_moments_of_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsOfMatchBinding bind(@NonNull View rootView) {
      // No lookup is made, because findChildViewById skips the root. layContainer and rootView are
      // the same object, and the cast throws a ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout layContainer = (FrameLayout) rootView;

    return new ActivityMomentsOfMatchBinding((FrameLayout) rootView, layContainer);
  }
}
