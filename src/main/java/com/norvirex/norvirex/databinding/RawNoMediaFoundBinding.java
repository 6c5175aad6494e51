/*
 * Wraps the raw_no_media_found layout, whose root is a LinearLayout and which exposes no child
 * views, so bind only checks the root for null and casts it.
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

/** Typed reference to the root of raw_no_media_found (the "no photos yet" note). */
public final class RawNoMediaFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private RawNoMediaFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawNoMediaFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawNoMediaFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the parent supply layout params while
    // still returning the inflated root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.raw_no_media_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawNoMediaFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the supplied view is not a LinearLayout.
    return new RawNoMediaFoundBinding((LinearLayout) rootView);
  }
}
