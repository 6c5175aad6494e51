/*
 * Binds the dialog_filter_graph_data layout to typed fields: buttons, a close image, three
 * RecyclerViews, a spinner, a progress bar and several text views. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing root to bind. Both paths end in
 * bind, which resolves every child by id in a fixed order and either returns a fully populated
 * binding or throws. Every field is final and non-null once construction succeeds, so callers can
 * use them without null checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.spinner.MaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete layout.
 */
public final class DialogFilterGraphDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final SquaredImageView btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout moreFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBatsman;

  @NonNull
  public final RecyclerView rvBowler;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final MaterialSpinner spinnerInnings;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvListOne;

  @NonNull
  public final TextView tvListTwo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is public, so it can be called without the lookups in bind; the caller must
   * then make sure every argument is non-null and comes from the same layout.
   */
  public DialogFilterGraphDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel,
      @NonNull SquaredImageView btnClose,
      @NonNull Button btnDone,
      @NonNull LinearLayout moreFilter,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvBatsman,
      @NonNull RecyclerView rvBowler,
      @NonNull RecyclerView rvFilters,
      @NonNull MaterialSpinner spinnerInnings,
      @NonNull TextView tvDesc,
      @NonNull TextView tvInfoMsg,
      @NonNull TextView tvListOne,
      @NonNull TextView tvListTwo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.moreFilter = moreFilter;
    this.progressBar = progressBar;
    this.rvBatsman = rvBatsman;
    this.rvBowler = rvBowler;
    this.rvFilters = rvFilters;
    this.spinnerInnings = spinnerInnings;
    this.tvDesc = tvDesc;
    this.tvInfoMsg = tvInfoMsg;
    this.tvListOne = tvListOne;
    this.tvListTwo = tvListTwo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterGraphDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterGraphDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent only contributes layout
    // params, and the explicit addView below does the attaching, which keeps root pointing at the
    // inflated view rather than at parent.
    View root = inflater.inflate(R.layout.dialog_filter_graph_data, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterGraphDataBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out of the
    // labelled block, id still names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is
      // reported even if several views are absent.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      SquaredImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.moreFilter;
      LinearLayout moreFilter = ViewBindings.findChildViewById(rootView, id);
      if (moreFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBatsman;
      RecyclerView rvBatsman = ViewBindings.findChildViewById(rootView, id);
      if (rvBatsman == null) {
        break missingId;
      }

      id = R.id.rvBowler;
      RecyclerView rvBowler = ViewBindings.findChildViewById(rootView, id);
      if (rvBowler == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.spinnerInnings;
      MaterialSpinner spinnerInnings = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInnings == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvListOne;
      TextView tvListOne = ViewBindings.findChildViewById(rootView, id);
      if (tvListOne == null) {
        break missingId;
      }

      id = R.id.tvListTwo;
      TextView tvListTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvListTwo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself is cast, so a layout
      // whose top element is not a LinearLayout throws ClassCastException here.
      return new DialogFilterGraphDataBinding((LinearLayout) rootView, btnCancel, btnClose, btnDone, moreFilter, progressBar, rvBatsman, rvBowler, rvFilters, spinnerInnings, tvDesc, tvInfoMsg, tvListOne, tvListTwo, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // spinnerInnings yields a message ending in id/spinnerInnings rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
