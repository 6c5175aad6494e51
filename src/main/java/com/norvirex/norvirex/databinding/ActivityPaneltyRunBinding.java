/*
 * Holds typed references to the views of the activity_panelty_run layout: two buttons, two text
 * inputs, three linear layouts, a radio group with two radio buttons, two lists and five text
 * views. A caller gets an instance by inflating the layout through one of the inflate methods, or
 * by passing an already inflated root to bind; both routes end in bind. bind looks up all 17 ids
 * under the root and throws as soon as one is absent, so a binding it returns never holds a null
 * field. The root itself is not looked up but cast, so it must be a LinearLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityPaneltyRunBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etRuns;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layRunChanges;

  @NonNull
  public final LinearLayout layoutPenaltyRun;

  @NonNull
  public final RadioButton rbTeamA;

  @NonNull
  public final RadioButton rbTeamB;

  @NonNull
  public final RecyclerView recyclerRuns;

  @NonNull
  public final RecyclerView recyclerViewReasons;

  @NonNull
  public final RadioGroup rgTeams;

  @NonNull
  public final TextView tvRunCalculation;

  @NonNull
  public final TextView tvRunChanges;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReason;

  @NonNull
  public final TextView tvTitleRuns;

  /**
   * Stores the views as given and checks nothing. Unlike bind, it does not verify that the
   * arguments are non-null or come from one inflated tree, so a caller building an instance
   * directly must pass matching views.
   */
  public ActivityPaneltyRunBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etOther, @NonNull EditText etRuns, @NonNull LinearLayout layDetail, @NonNull LinearLayout layRunChanges, @NonNull LinearLayout layoutPenaltyRun, @NonNull RadioButton rbTeamA, @NonNull RadioButton rbTeamB, @NonNull RecyclerView recyclerRuns, @NonNull RecyclerView recyclerViewReasons, @NonNull RadioGroup rgTeams, @NonNull TextView tvRunCalculation, @NonNull TextView tvRunChanges, @NonNull TextView tvTitle, @NonNull TextView tvTitleReason, @NonNull TextView tvTitleRuns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etOther = etOther;
    this.etRuns = etRuns;
    this.layDetail = layDetail;
    this.layRunChanges = layRunChanges;
    this.layoutPenaltyRun = layoutPenaltyRun;
    this.rbTeamA = rbTeamA;
    this.rbTeamB = rbTeamB;
    this.recyclerRuns = recyclerRuns;
    this.recyclerViewReasons = recyclerViewReasons;
    this.rgTeams = rgTeams;
    this.tvRunCalculation = tvRunCalculation;
    this.tvRunChanges = tvRunChanges;
    this.tvTitle = tvTitle;
    this.tvTitleReason = tvTitleReason;
    this.tvTitleRuns = tvTitleRuns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityPaneltyRunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root element's layout_ attributes are therefore not turned into
    // LayoutParams, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaneltyRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build the root's LayoutParams.
    // Attaching, when asked for, is done by the explicit addView below, so the View handed to bind
    // is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_panelty_run, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaneltyRunBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found; it is
    // read only on the error path below the block.
    int id;
    // The labeled block gives every failed check one shared error path: break jumps straight past
    // the return to the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both etOther and rbTeamB
      // are missing, only etOther is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.etRuns;
      EditText etRuns = ViewBindings.findChildViewById(rootView, id);
      if (etRuns == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layRunChanges;
      LinearLayout layRunChanges = ViewBindings.findChildViewById(rootView, id);
      if (layRunChanges == null) {
        break missingId;
      }

      id = R.id.layoutPenaltyRun;
      LinearLayout layoutPenaltyRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenaltyRun == null) {
        break missingId;
      }

      id = R.id.rbTeamA;
      RadioButton rbTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamA == null) {
        break missingId;
      }

      id = R.id.rbTeamB;
      RadioButton rbTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamB == null) {
        break missingId;
      }

      id = R.id.recyclerRuns;
      RecyclerView recyclerRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRuns == null) {
        break missingId;
      }

      id = R.id.recyclerViewReasons;
      RecyclerView recyclerViewReasons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReasons == null) {
        break missingId;
      }

      id = R.id.rgTeams;
      RadioGroup rgTeams = ViewBindings.findChildViewById(rootView, id);
      if (rgTeams == null) {
        break missingId;
      }

      id = R.id.tvRunCalculation;
      TextView tvRunCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvRunCalculation == null) {
        break missingId;
      }

      id = R.id.tvRunChanges;
      TextView tvRunChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvRunChanges == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReason;
      TextView tvTitleReason = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReason == null) {
        break missingId;
      }

      id = R.id.tvTitleRuns;
      TextView tvTitleRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRuns == null) {
        break missingId;
      }
      // Reached only when all 17 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPaneltyRunBinding((LinearLayout) rootView, btnCancel, btnOk, etOther, etRuns, layDetail, layRunChanges, layoutPenaltyRun, rbTeamA, rbTeamB, recyclerRuns, recyclerViewReasons, rgTeams, tvRunCalculation, tvRunChanges, tvTitle, tvTitleReason, tvTitleRuns);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry. If rbTeamB
    // was the first view not found, the message ends in a name of the form package:id/rbTeamB. The
    // failure is raised as a NullPointerException, not as an unchecked lookup error of its own
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
