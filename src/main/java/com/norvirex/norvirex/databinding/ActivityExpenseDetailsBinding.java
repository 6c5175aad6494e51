/*
 * Looks up and holds the views of the expense details layout as typed final fields, so callers
 * skip repeated findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds the thirteen child views by id in a fixed order and passes them, with
 * the root, to the constructor. If any lookup returns null, bind stops at that view and throws
 * with its resource name, so a returned binding has every field set.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_expense_details. */
public final class ActivityExpenseDetailsBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts its argument to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSendReminder;

  @NonNull
  public final Button btnSettle;

  @NonNull
  public final LinearLayout layOwnerActions;

  @NonNull
  public final LinearLayout layPayerActions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSplitUsers;

  @NonNull
  public final TextView tvAddedBy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpenseTitle;

  @NonNull
  public final TextView tvTotalExpense;

  /**
   * Stores the views as given without checking them; bind calls it only after every lookup
   * returned non-null.
   */
  public ActivityExpenseDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete, @NonNull Button btnEdit, @NonNull Button btnSendReminder, @NonNull Button btnSettle, @NonNull LinearLayout layOwnerActions, @NonNull LinearLayout layPayerActions, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSplitUsers, @NonNull TextView tvAddedBy, @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvExpenseTitle, @NonNull TextView tvTotalExpense) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSendReminder = btnSendReminder;
    this.btnSettle = btnSettle;
    this.layOwnerActions = layOwnerActions;
    this.layPayerActions = layPayerActions;
    this.progressBar = progressBar;
    this.rvSplitUsers = rvSplitUsers;
    this.tvAddedBy = tvAddedBy;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvTotalExpense = tvTotalExpense;
  }

  /**
   * Meets the ViewBinding contract with the root typed as LinearLayout; it is the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves
    // attaching to the addView below, which runs before bind.
    View root = inflater.inflate(R.layout.activity_expense_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the error path: each failed lookup breaks out of it, skipping the
    // return, and control falls through to the throw below.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id of the view that
      // was not found; for example, if tvDate is missing, the first nine lookups succeed and id
      // equals R.id.tvDate at the throw.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSendReminder;
      Button btnSendReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReminder == null) {
        break missingId;
      }

      id = R.id.btnSettle;
      Button btnSettle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      id = R.id.layOwnerActions;
      LinearLayout layOwnerActions = ViewBindings.findChildViewById(rootView, id);
      if (layOwnerActions == null) {
        break missingId;
      }

      id = R.id.layPayerActions;
      LinearLayout layPayerActions = ViewBindings.findChildViewById(rootView, id);
      if (layPayerActions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSplitUsers;
      RecyclerView rvSplitUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvSplitUsers == null) {
        break missingId;
      }

      id = R.id.tvAddedBy;
      TextView tvAddedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedBy == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvExpenseTitle;
      TextView tvExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalExpense;
      TextView tvTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalExpense == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityExpenseDetailsBinding((LinearLayout) rootView, btnDelete, btnEdit, btnSendReminder, btnSettle, layOwnerActions, layPayerActions, progressBar, rvSplitUsers, tvAddedBy, tvDate, tvDescription, tvExpenseTitle, tvTotalExpense);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example one ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
