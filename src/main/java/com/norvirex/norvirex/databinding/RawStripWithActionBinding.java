/*
 * Wraps raw_strip_with_action as a LinearLayout root plus two TextViews, tvAction and tvTopTitle.
 * bind is reached from either inflate overload or called with an existing root. It finds both
 * views by id and builds the private holder, or throws naming the first id not found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_strip_with_action. */
public final class RawStripWithActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private; bind is the only caller and passes views it has found.
   */
  private RawStripWithActionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawStripWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawStripWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, so the value passed to bind is this layout's root.
    View root = inflater.inflate(R.layout.raw_strip_with_action, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawStripWithActionBinding bind(@NonNull View rootView) {
    int id;
    // tvAction is looked up before tvTopTitle, so if both are absent the error names tvAction.
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is some other view type.
      return new RawStripWithActionBinding((LinearLayout) rootView, tvAction, tvTopTitle);
    }
    // Reached only after a break; id holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
