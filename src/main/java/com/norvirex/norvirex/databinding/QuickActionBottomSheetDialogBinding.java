/*
 * Binds the quick-action bottom sheet layout: one LinearLayout of options and sixteen text views
 * under a LinearLayout root. bind resolves all seventeen children in a fixed order and throws a
 * NullPointerException naming the first one missing, so an instance from bind or inflate has every
 * field set. The public constructor and public rootView also let callers build or read the binding
 * without going through bind.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class QuickActionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layBluetoothOptions;

  @NonNull
  public final TextView tvBattersName;

  @NonNull
  public final TextView tvBattingScore;

  @NonNull
  public final TextView tvBowlerScore;

  @NonNull
  public final TextView tvChangeKeeper;

  @NonNull
  public final TextView tvChangeScorer;

  @NonNull
  public final TextView tvChangeSquad;

  @NonNull
  public final TextView tvDropCatch;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvInningsScore;

  @NonNull
  public final TextView tvLastBattingScore;

  @NonNull
  public final TextView tvMatchSettings;

  @NonNull
  public final TextView tvRunSavedMissed;

  @NonNull
  public final TextView tvScorecard;

  @NonNull
  public final TextView tvTargetScore;

  @NonNull
  public final TextView tvTeamNames;

  @NonNull
  public final TextView tvTournamentName;

  public QuickActionBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layBluetoothOptions, @NonNull TextView tvBattersName, @NonNull TextView tvBattingScore, @NonNull TextView tvBowlerScore, @NonNull TextView tvChangeKeeper, @NonNull TextView tvChangeScorer, @NonNull TextView tvChangeSquad, @NonNull TextView tvDropCatch, @NonNull TextView tvEvent, @NonNull TextView tvInningsScore, @NonNull TextView tvLastBattingScore, @NonNull TextView tvMatchSettings, @NonNull TextView tvRunSavedMissed, @NonNull TextView tvScorecard, @NonNull TextView tvTargetScore, @NonNull TextView tvTeamNames, @NonNull TextView tvTournamentName) {
    this.rootView = rootView;
    this.layBluetoothOptions = layBluetoothOptions;
    this.tvBattersName = tvBattersName;
    this.tvBattingScore = tvBattingScore;
    this.tvBowlerScore = tvBowlerScore;
    this.tvChangeKeeper = tvChangeKeeper;
    this.tvChangeScorer = tvChangeScorer;
    this.tvChangeSquad = tvChangeSquad;
    this.tvDropCatch = tvDropCatch;
    this.tvEvent = tvEvent;
    this.tvInningsScore = tvInningsScore;
    this.tvLastBattingScore = tvLastBattingScore;
    this.tvMatchSettings = tvMatchSettings;
    this.tvRunSavedMissed = tvRunSavedMissed;
    this.tvScorecard = tvScorecard;
    this.tvTargetScore = tvTargetScore;
    this.tvTeamNames = tvTeamNames;
    this.tvTournamentName = tvTournamentName;
  }

  /**
   * Returns the same object as the public rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickActionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller then adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickActionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, rather than attachToParent, keeps root pointing at the inflated layout's
    // LinearLayout instead of parent, which is what bind must receive. parent is still used to
    // create layout parameters.
    View root = inflater.inflate(R.layout.quick_action_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickActionBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is rewritten before every lookup so the code after the block can report the exact view
      // that failed. For example, a layout that has the eight views before tvEvent but lacks
      // tvEvent leaves id equal to R.id.tvEvent.
      id = R.id.layBluetoothOptions;
      // layBluetoothOptions is the only lookup typed as LinearLayout; the rest expect the
      // project's TextView. A view of another type under one of these ids fails the cast on
      // assignment.
      LinearLayout layBluetoothOptions = ViewBindings.findChildViewById(rootView, id);
      if (layBluetoothOptions == null) {
        break missingId;
      }

      id = R.id.tvBattersName;
      TextView tvBattersName = ViewBindings.findChildViewById(rootView, id);
      if (tvBattersName == null) {
        break missingId;
      }

      id = R.id.tvBattingScore;
      TextView tvBattingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingScore == null) {
        break missingId;
      }

      id = R.id.tvBowlerScore;
      TextView tvBowlerScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerScore == null) {
        break missingId;
      }

      id = R.id.tvChangeKeeper;
      TextView tvChangeKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeeper == null) {
        break missingId;
      }

      id = R.id.tvChangeScorer;
      TextView tvChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeScorer == null) {
        break missingId;
      }

      id = R.id.tvChangeSquad;
      TextView tvChangeSquad = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSquad == null) {
        break missingId;
      }

      id = R.id.tvDropCatch;
      TextView tvDropCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvDropCatch == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvInningsScore;
      TextView tvInningsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsScore == null) {
        break missingId;
      }

      id = R.id.tvLastBattingScore;
      TextView tvLastBattingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBattingScore == null) {
        break missingId;
      }

      id = R.id.tvMatchSettings;
      TextView tvMatchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSettings == null) {
        break missingId;
      }

      id = R.id.tvRunSavedMissed;
      TextView tvRunSavedMissed = ViewBindings.findChildViewById(rootView, id);
      if (tvRunSavedMissed == null) {
        break missingId;
      }

      id = R.id.tvScorecard;
      TextView tvScorecard = ViewBindings.findChildViewById(rootView, id);
      if (tvScorecard == null) {
        break missingId;
      }

      id = R.id.tvTargetScore;
      TextView tvTargetScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetScore == null) {
        break missingId;
      }

      id = R.id.tvTeamNames;
      TextView tvTeamNames = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNames == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }
      // Only reached after all seventeen checks pass; the root itself must be a LinearLayout.
      return new QuickActionBottomSheetDialogBinding((LinearLayout) rootView, layBluetoothOptions, tvBattersName, tvBattingScore, tvBowlerScore, tvChangeKeeper, tvChangeScorer, tvChangeSquad, tvDropCatch, tvEvent, tvInningsScore, tvLastBattingScore, tvMatchSettings, tvRunSavedMissed, tvScorecard, tvTargetScore, tvTeamNames, tvTournamentName);
    }
    // Reached only through a break, with id holding the missing view's id. The name comes from the
    // root's resources, and the NullPointerException ends bind without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
