/*
 * Turns the activity_range_wise_slot_details_list layout into typed fields. inflate builds the
 * tree and may add it to a parent, then bind looks up nine child views by id and wraps the
 * viewEmpty include in a RawEmptyViewActionBinding. It builds the instance only if all nine exist.
 * Fields are final and set once through the private constructor, which only bind calls, so each
 * binding keeps the same views for its life. The first missing id is reported in a
 * NullPointerException.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_range_wise_slot_details_list that its screen looks up.
 */
public final class ActivityRangeWiseSlotDetailsListBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the passed view to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSlotDate;

  @NonNull
  public final TextView tvReset;

  /**
   * Keeps the nested binding that RawEmptyViewActionBinding.bind makes from the view under
   * R.id.viewEmpty, instead of that raw view.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityRangeWiseSlotDetailsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLegends, @NonNull RecyclerView rvList, @NonNull TextView tvSlotDate, @NonNull TextView tvReset, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout lnrData, @NonNull LinearLayout layoutBottom, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.rvLegends = rvLegends;
    this.rvList = rvList;
    this.tvSlotDate = tvSlotDate;
    this.tvReset = tvReset;
    this.viewEmpty = viewEmpty;
    this.lnrData = lnrData;
    this.layoutBottom = layoutBottom;
    this.toolbar = toolbar;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given. The parent only informs layout params, and
    // attachment, if asked for, is done explicitly next.
    View root = inflater.inflate(R.layout.activity_range_wise_slot_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRangeWiseSlotDetailsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If both tvSlotDate and toolbar were
    // absent, the break at the third check leaves id equal to R.id.tvSlotDate, so only that one is
    // named.
    missingId: {
      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvSlotDate;
      TextView tvSlotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDate == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, which is what makes the @NonNull fields
      // hold.
      return new ActivityRangeWiseSlotDetailsListBinding((LinearLayout) rootView, rvLegends, rvList, tvSlotDate, tvReset, binding_viewEmpty, lnrData, layoutBottom, toolbar, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
