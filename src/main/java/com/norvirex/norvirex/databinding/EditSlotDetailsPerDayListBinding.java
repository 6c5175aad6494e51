/*
 * Binds edit_slot_details_per_day_list, a screen with a toolbar, a swipe-to-refresh list, a
 * legends list, a bottom bar of reset, done and cancel controls, an embedded empty-state view and
 * two container layouts. Views are resolved in bind, which walks the ids in a fixed order and
 * stops at the first absent one. The empty-state view is not stored as a plain view: its found
 * root is wrapped in its own RawEmptyViewActionBinding, so callers reach its children through
 * viewEmpty. Every field is final and set only in the constructor.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of edit_slot_details_per_day_list that its screen looks up.
 */
public final class EditSlotDetailsPerDayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvSlotDate;

  @NonNull
  public final RecyclerView rvLegends;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvCancelAllSlot;

  /**
   * This field holds a nested binding rather than a view; it is built from the view found under
   * R.id.viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final LinearLayout lnrAllCancelOverlay;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private EditSlotDetailsPerDayListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView rvList, @NonNull LinearLayout layoutBottom, @NonNull TextView tvSlotDate, @NonNull RecyclerView rvLegends, @NonNull TextView tvReset, @NonNull Button btnDone, @NonNull Button btnCancel, @NonNull TextView tvCancelAllSlot, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout lnrData, @NonNull LinearLayout lnrAllCancelOverlay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeLayout = swipeLayout;
    this.rvList = rvList;
    this.layoutBottom = layoutBottom;
    this.tvSlotDate = tvSlotDate;
    this.rvLegends = rvLegends;
    this.tvReset = tvReset;
    this.btnDone = btnDone;
    this.btnCancel = btnCancel;
    this.tvCancelAllSlot = tvCancelAllSlot;
    this.viewEmpty = viewEmpty;
    this.lnrData = lnrData;
    this.lnrAllCancelOverlay = lnrAllCancelOverlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSlotDetailsPerDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSlotDetailsPerDayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout's own root, with parent used only for
    // layout params; attachment happens explicitly below.
    View root = inflater.inflate(R.layout.edit_slot_details_per_day_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSlotDetailsPerDayListBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception after a break can name the missing view.
    int id;
    missingId: {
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

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tvSlotDate;
      TextView tvSlotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDate == null) {
        break missingId;
      }

      id = R.id.rvLegends;
      RecyclerView rvLegends = ViewBindings.findChildViewById(rootView, id);
      if (rvLegends == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelAllSlot;
      TextView tvCancelAllSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAllSlot == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The view is looked up as a plain View because only its id is known here; its typed
      // children are resolved by the nested bind call next.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This runs before lnrData and lnrAllCancelOverlay are checked, so any exception thrown by
      // the nested bind surfaces first, with its own message, even if those later views are also
      // missing.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      // If every earlier lookup succeeds but this one fails, the message ends in
      // id/lnrAllCancelOverlay.
      id = R.id.lnrAllCancelOverlay;
      LinearLayout lnrAllCancelOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrAllCancelOverlay == null) {
        break missingId;
      }

      // The nested binding, not the raw view, fills the viewEmpty slot; the root must be a
      // LinearLayout for the cast to succeed.
      return new EditSlotDetailsPerDayListBinding((LinearLayout) rootView, toolbar, swipeLayout, rvList, layoutBottom, tvSlotDate, rvLegends, tvReset, btnDone, btnCancel, tvCancelAllSlot, binding_viewEmpty, lnrData, lnrAllCancelOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
