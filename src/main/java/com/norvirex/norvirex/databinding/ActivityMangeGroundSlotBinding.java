/*
 * Binds the activity_mange_ground_slot layout into typed fields, including a nested binding for
 * the included empty-state view. inflate builds the tree and passes its root to bind, which
 * searches for each id in field order, stops at the first one absent and throws a
 * NullPointerException naming it. For viewEmpty, bind finds the view and passes it to
 * RawEmptyViewActionBinding.bind, storing the binding object it returns rather than the raw view.
 * The private constructor runs only when every lookup succeeds, and getRoot returns the
 * LinearLayout root.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_mange_ground_slot that its screen looks up.
 */
public final class ActivityMangeGroundSlotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * tvStartDate and tvEndDate are typed as the app's EditText despite their prefix, so the layout
   * must declare that class for both ids or bind's assignment cast fails.
   */
  @NonNull
  public final EditText tvStartDate;

  @NonNull
  public final EditText tvEndDate;

  @NonNull
  public final RecyclerView rvSlotsTimeFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectSlots;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFullBook;

  /**
   * Holds a binding object, not a View, so callers reach the included views through its own
   * fields.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout lnrData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already checked each view argument and
   * built the viewEmpty binding before calling this.
   */
  private ActivityMangeGroundSlotBinding(@NonNull LinearLayout rootView, @NonNull EditText tvStartDate, @NonNull EditText tvEndDate, @NonNull RecyclerView rvSlotsTimeFilter, @NonNull RecyclerView recyclerView, @NonNull TextView tvSelectSlots, @NonNull LinearLayout lnrBottom, @NonNull Button btnCancel, @NonNull Button btnFullBook, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout lnrData, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.rvSlotsTimeFilter = rvSlotsTimeFilter;
    this.recyclerView = recyclerView;
    this.tvSelectSlots = tvSelectSlots;
    this.lnrBottom = lnrBottom;
    this.btnCancel = btnCancel;
    this.btnFullBook = btnFullBook;
    this.viewEmpty = viewEmpty;
    this.lnrData = lnrData;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangeGroundSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangeGroundSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own root and not parent, which
    // bind's LinearLayout cast depends on; a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_mange_ground_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangeGroundSlotBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tvStartDate;
      EditText tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      EditText tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.rvSlotsTimeFilter;
      RecyclerView rvSlotsTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSlotsTimeFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelectSlots;
      TextView tvSelectSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSlots == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFullBook;
      Button btnFullBook = ViewBindings.findChildViewById(rootView, id);
      if (btnFullBook == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as plain View first, so any view class passes this null check; the typed wrapping
      // happens in the next statement.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it executes even if a later id such as lnrData is
      // missing and bind then throws anyway.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.lnrData;
      LinearLayout lnrData = ViewBindings.findChildViewById(rootView, id);
      if (lnrData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after all lookups, so a wrong root class gives
      // ClassCastException, not the missing-id message; viewEmpty is passed in as the nested
      // binding built above.
      return new ActivityMangeGroundSlotBinding((LinearLayout) rootView, tvStartDate, tvEndDate, rvSlotsTimeFilter, recyclerView, tvSelectSlots, lnrBottom, btnCancel, btnFullBook, binding_viewEmpty, lnrData, toolbar, progressBar);
    }
    // Reached only by a break; getResourceName turns the failing numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
