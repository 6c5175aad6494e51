/*
 * Gives typed access to the two TextViews of raw_yearly_innings_header and its LinearLayout root.
 * bind finds them among the root's descendants and throws, naming the first missing id. inflate
 * creates the layout and binds it in one step.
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

/** Typed references to the views of raw_yearly_innings_header, a page or part of a page of a player's year in cricket. */
public final class RawYearlyInningsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvInningsOf;

  @NonNull
  public final TextView tvInningsTitle;

  /**
   * Private, so instances exist only after bind has found both TextViews.
   */
  private RawYearlyInningsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInningsOf, @NonNull TextView tvInningsTitle) {
    this.rootView = rootView;
    this.tvInningsOf = tvInningsOf;
    this.tvInningsTitle = tvInningsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawYearlyInningsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawYearlyInningsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the root is attached by hand below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.raw_yearly_innings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawYearlyInningsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a failed lookup leaves it naming the first missing
    // view. If tvInningsOf is absent, tvInningsTitle is never looked up.
    missingId: {
      id = R.id.tvInningsOf;
      TextView tvInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsOf == null) {
        break missingId;
      }

      id = R.id.tvInningsTitle;
      TextView tvInningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsTitle == null) {
        break missingId;
      }

      return new RawYearlyInningsHeaderBinding((LinearLayout) rootView, tvInningsOf, tvInningsTitle);
    }
    // Reached only through a break; the numeric id becomes its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
