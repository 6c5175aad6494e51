/*
 * Wraps enter_tournament_team_count_bottom_sheet_dialog, exposing its done button and team-count
 * input as typed fields. inflate creates the views and bind checks the two ids in order. bind
 * returns a binding only when both exist and otherwise throws with the name of the first missing
 * one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/** Typed references to the views of enter_tournament_team_count_bottom_sheet_dialog. */
public final class EnterTournamentTeamCountBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtTeamCount;

  private EnterTournamentTeamCountBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull EditText edtTeamCount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.edtTeamCount = edtTeamCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterTournamentTeamCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterTournamentTeamCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent; any attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.enter_tournament_team_count_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterTournamentTeamCountBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id holds the id being fetched; if btnDone exists but edtTeamCount does not, the exception
    // message ends in id/edtTeamCount.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtTeamCount;
      EditText edtTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamCount == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, which throws ClassCastException if it is another type.
      return new EnterTournamentTeamCountBottomSheetDialogBinding((LinearLayout) rootView, btnDone, edtTeamCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
