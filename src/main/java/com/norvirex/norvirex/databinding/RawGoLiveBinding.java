/*
 * Binds the raw_go_live layout, exposing only its root LinearLayout. There are no child ids to
 * resolve, so bind just casts the root, and inflate just inflates and optionally attaches first.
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

/** Typed references to the views of raw_go_live. */
public final class RawGoLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private RawGoLiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the value passed to bind is the layout root. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_go_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never throws a missing-view error; a root that is not a LinearLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static RawGoLiveBinding bind(@NonNull View rootView) {
    return new RawGoLiveBinding((LinearLayout) rootView);
  }
}
