/*
 * Gives typed access to the views of activity_current_form_view_all through the same flow: inflate
 * builds the tree and passes its root to bind. bind throws with the resource name of the first
 * required view it cannot find. The view with id viewEmpty is an included layout, so bind wraps it
 * in its own RawEmptyViewActionBinding instead of storing the bare View.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCurrentFormViewAllBinding implements ViewBinding {
  /**
   * The top view of the layout must be a LinearLayout, because bind casts the root to it without
   * checking.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvCurrentForm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFilterCount;

  /**
   * Holds a nested binding built from the child with id viewEmpty, not the View itself.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityCurrentFormViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvCurrentForm,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvFilterCount,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvCurrentForm = rvCurrentForm;
    this.toolbar = toolbar;
    this.tvFilterCount = tvFilterCount;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentFormViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentFormViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout's own top view instead of the parent.
    View root = inflater.inflate(R.layout.activity_current_form_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentFormViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the message names the
      // earliest one in this sequence.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvCurrentForm;
      RecyclerView rvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because the nested binding in the next step handles its content.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the outer object exists, so anything it throws surfaces from
      // this bind call.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here, after every lookup has succeeded.
      return new ActivityCurrentFormViewAllBinding((LinearLayout) rootView, progressBar, rvCurrentForm, toolbar, tvFilterCount, binding_viewEmpty);
    }
    // id still holds the failed lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
