/*
 * Holds typed references to the input fields, split-type radio controls, player list, payer
 * spinner, progress bar and save button of the activity_add_team_expense layout. The inflate
 * methods inflate the layout and pass the root to bind, which looks up eleven ids beneath it in a
 * fixed order. bind either returns a binding with every field set or throws, naming the first id
 * it could not find. The fields are final and set only in the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_team_expense. */
public final class ActivityAddTeamExpenseBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtExpenseDate;

  @NonNull
  public final EditText edtExpenseTitle;

  @NonNull
  public final EditText edtTotalAmount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both radio buttons and rgSplitType are looked up separately beneath the root. bind does not
   * check that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbSplitEqually;

  @NonNull
  public final RadioButton rbSplitUnequally;

  @NonNull
  public final RadioGroup rgSplitType;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final Spinner spinnerPaidBy;

  public ActivityAddTeamExpenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText edtDescription, @NonNull EditText edtExpenseDate, @NonNull EditText edtExpenseTitle, @NonNull EditText edtTotalAmount, @NonNull ProgressBar progressBar, @NonNull RadioButton rbSplitEqually, @NonNull RadioButton rbSplitUnequally, @NonNull RadioGroup rgSplitType, @NonNull RecyclerView rvPlayers, @NonNull Spinner spinnerPaidBy) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtDescription = edtDescription;
    this.edtExpenseDate = edtExpenseDate;
    this.edtExpenseTitle = edtExpenseTitle;
    this.edtTotalAmount = edtTotalAmount;
    this.progressBar = progressBar;
    this.rbSplitEqually = rbSplitEqually;
    this.rbSplitUnequally = rbSplitUnequally;
    this.rgSplitType = rgSplitType;
    this.rvPlayers = rvPlayers;
    this.spinnerPaidBy = spinnerPaidBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, the top of the view tree the typed fields were found in.
    return rootView;
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. Passing the parent only lets it build layout
    // params, so root is always the inflated layout's root.
    View root = inflater.inflate(R.layout.activity_add_team_expense, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTeamExpenseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // A null lookup breaks to the throw after this block. With btnSave present but edtExpenseDate
    // absent, the message names edtExpenseDate, and any later missing view goes unreported.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtExpenseDate;
      EditText edtExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseDate == null) {
        break missingId;
      }

      id = R.id.edtExpenseTitle;
      EditText edtExpenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseTitle == null) {
        break missingId;
      }

      id = R.id.edtTotalAmount;
      EditText edtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalAmount == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbSplitEqually;
      RadioButton rbSplitEqually = ViewBindings.findChildViewById(rootView, id);
      if (rbSplitEqually == null) {
        break missingId;
      }

      id = R.id.rbSplitUnequally;
      RadioButton rbSplitUnequally = ViewBindings.findChildViewById(rootView, id);
      if (rbSplitUnequally == null) {
        break missingId;
      }

      id = R.id.rgSplitType;
      RadioGroup rgSplitType = ViewBindings.findChildViewById(rootView, id);
      if (rgSplitType == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.spinnerPaidBy;
      Spinner spinnerPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaidBy == null) {
        break missingId;
      }

      // Reached only when all eleven views were found.
      return new ActivityAddTeamExpenseBinding((LinearLayout) rootView, btnSave, edtDescription, edtExpenseDate, edtExpenseTitle, edtTotalAmount, progressBar, rbSplitEqually, rbSplitUnequally, rgSplitType, rvPlayers, spinnerPaidBy);
    }
    // Resolves the failed id to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
