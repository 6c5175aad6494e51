/*
 * Holds typed references to the four named views of remove_ad_go_pro_bottom_sheet_dialog and its
 * LinearLayout root. inflate builds the tree and passes the root to bind. bind looks up each view
 * in order, throws with the name of the first missing id, and otherwise fills the final fields
 * through the private constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/** Typed references to the views of remove_ad_go_pro_bottom_sheet_dialog. */
public final class RemoveAdGoProBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the indicator view is bound. Nothing here connects it to recyclerView, so any link
   * between the two must be made by the caller.
   */
  @NonNull
  public final ScrollingPagerIndicator circleIndicator;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvNotNow;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private RemoveAdGoProBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ScrollingPagerIndicator circleIndicator, @NonNull TextView tvBecomePro, @NonNull TextView tvNotNow) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.circleIndicator = circleIndicator;
    this.tvBecomePro = tvBecomePro;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdGoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdGoProBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done separately. A null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.remove_ad_go_pro_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdGoProBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break reports the earliest missing view. For example, if
    // both recyclerView and tvNotNow are absent, the message names recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      ScrollingPagerIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never returns the root
      // itself; the cast fails if the root is not a LinearLayout.
      return new RemoveAdGoProBottomSheetDialogBinding((LinearLayout) rootView, recyclerView, circleIndicator, tvBecomePro, tvNotNow);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
