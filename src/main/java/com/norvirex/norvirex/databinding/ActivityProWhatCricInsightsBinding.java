/*
 * Binds the activity_pro_what_cric_insights layout to a primary action button and a list
 * RecyclerView. inflate creates the tree and passes its root to bind, which finds both views by
 * id. bind returns the binding, or throws a NullPointerException naming whichever id was missing
 * first.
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

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityProWhatCricInsightsBinding implements ViewBinding {
  /**
   * Private; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private ActivityProWhatCricInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrimaryAction,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProWhatCricInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProWhatCricInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and attaching happens in the addView below. That
    // call needs a non-null parent when attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pro_what_cric_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProWhatCricInsightsBinding bind(@NonNull View rootView) {
    int id;
    // btnPrimaryAction is searched first, so if both views are missing the message names it, not
    // rvList.
    missingId: {
      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityProWhatCricInsightsBinding((LinearLayout) rootView, btnPrimaryAction, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
