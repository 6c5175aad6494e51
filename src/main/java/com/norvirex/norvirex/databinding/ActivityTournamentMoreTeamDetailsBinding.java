/*
 * Binds activity_tournament_more_team_details, a LinearLayout root, to typed fields. These cover
 * its continue and skip buttons, three checkboxes, four ChipCloud groups, a RichEditor, four
 * EditTexts, three inner LinearLayouts, a Lottie animation view and a note TextView. bind is the
 * only factory: both inflate overloads inflate the layout and pass its root there. It resolves
 * nineteen ids in a fixed order, building the binding when all are found and otherwise throwing
 * with the first missing id's resource name. The fields are public and final, so callers reach
 * views directly and the references cannot be reassigned after binding.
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
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_tournament_more_team_details. */
public final class ActivityTournamentMoreTeamDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox cbInformOldPlayer;

  @NonNull
  public final CheckBox cbMoreOfficials;

  @NonNull
  public final CheckBox cbMoreTeams;

  @NonNull
  public final ChipCloud chipCloudMatchTiming;

  @NonNull
  public final ChipCloud chipCloudMatchesOn;

  @NonNull
  public final ChipCloud chipCloudTournamentFormat;

  @NonNull
  public final ChipCloud chipCloudWinningPrice;

  /**
   * Typed as RichEditor, not the EditText class used by the other edt fields, so the view with
   * this id must be a RichEditor or bind throws ClassCastException.
   */
  @NonNull
  public final RichEditor edtAboutTournament;

  @NonNull
  public final EditText edtEntryFee;

  @NonNull
  public final EditText edtRequiredTeams;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etTeamCount;

  @NonNull
  public final LinearLayout layComplete;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout lnrMoreInformation;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the view found under lottieView must be
   * of that class.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvMoreTeamsNote;

  /**
   * Private and called once at the end of bind, with arguments in the same order as the lookups;
   * all nineteen views plus the root are non-null by then.
   */
  private ActivityTournamentMoreTeamDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull Button btnSkip, @NonNull CheckBox cbInformOldPlayer, @NonNull CheckBox cbMoreOfficials, @NonNull CheckBox cbMoreTeams, @NonNull ChipCloud chipCloudMatchTiming, @NonNull ChipCloud chipCloudMatchesOn, @NonNull ChipCloud chipCloudTournamentFormat, @NonNull ChipCloud chipCloudWinningPrice, @NonNull RichEditor edtAboutTournament, @NonNull EditText edtEntryFee, @NonNull EditText edtRequiredTeams, @NonNull EditText etArea, @NonNull EditText etTeamCount, @NonNull LinearLayout layComplete, @NonNull LinearLayout layDetail, @NonNull LinearLayout lnrMoreInformation, @NonNull LottieAnimationView lottieView, @NonNull TextView tvMoreTeamsNote) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.cbInformOldPlayer = cbInformOldPlayer;
    this.cbMoreOfficials = cbMoreOfficials;
    this.cbMoreTeams = cbMoreTeams;
    this.chipCloudMatchTiming = chipCloudMatchTiming;
    this.chipCloudMatchesOn = chipCloudMatchesOn;
    this.chipCloudTournamentFormat = chipCloudTournamentFormat;
    this.chipCloudWinningPrice = chipCloudWinningPrice;
    this.edtAboutTournament = edtAboutTournament;
    this.edtEntryFee = edtEntryFee;
    this.edtRequiredTeams = edtRequiredTeams;
    this.etArea = etArea;
    this.etTeamCount = etTeamCount;
    this.layComplete = layComplete;
    this.layDetail = layDetail;
    this.lnrMoreInformation = lnrMoreInformation;
    this.lottieView = lottieView;
    this.tvMoreTeamsNote = tvMoreTeamsNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, typed so no cast is needed.
    return rootView;
  }

  @NonNull
  public static ActivityTournamentMoreTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentMoreTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever attachToParent says, because the inflater would
    // otherwise return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_tournament_more_team_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching; the view is added only after inflation, with the
      // layout params the inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentMoreTeamDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read the id of the lookup that
    // broke out.
    int id;
    // Ordered checks: if both etArea and lottieView are absent, the block exits at etArea and the
    // message names it, since later lookups never run.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cbInformOldPlayer;
      // findChildViewById is generic, so this assignment casts to CheckBox; a same-id view of
      // another class raises ClassCastException instead of the missing-view error.
      CheckBox cbInformOldPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cbInformOldPlayer == null) {
        break missingId;
      }

      id = R.id.cbMoreOfficials;
      CheckBox cbMoreOfficials = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreOfficials == null) {
        break missingId;
      }

      id = R.id.cbMoreTeams;
      CheckBox cbMoreTeams = ViewBindings.findChildViewById(rootView, id);
      if (cbMoreTeams == null) {
        break missingId;
      }

      id = R.id.chipCloudMatchTiming;
      ChipCloud chipCloudMatchTiming = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatchTiming == null) {
        break missingId;
      }

      id = R.id.chipCloudMatchesOn;
      ChipCloud chipCloudMatchesOn = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudMatchesOn == null) {
        break missingId;
      }

      id = R.id.chipCloudTournamentFormat;
      ChipCloud chipCloudTournamentFormat = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudTournamentFormat == null) {
        break missingId;
      }

      id = R.id.chipCloudWinningPrice;
      ChipCloud chipCloudWinningPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipCloudWinningPrice == null) {
        break missingId;
      }

      id = R.id.edtAboutTournament;
      RichEditor edtAboutTournament = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutTournament == null) {
        break missingId;
      }

      id = R.id.edtEntryFee;
      EditText edtEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (edtEntryFee == null) {
        break missingId;
      }

      id = R.id.edtRequiredTeams;
      EditText edtRequiredTeams = ViewBindings.findChildViewById(rootView, id);
      if (edtRequiredTeams == null) {
        break missingId;
      }

      id = R.id.etArea;
      EditText etArea = ViewBindings.findChildViewById(rootView, id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.etTeamCount;
      EditText etTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (etTeamCount == null) {
        break missingId;
      }

      id = R.id.layComplete;
      LinearLayout layComplete = ViewBindings.findChildViewById(rootView, id);
      if (layComplete == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.lnrMoreInformation;
      LinearLayout lnrMoreInformation = ViewBindings.findChildViewById(rootView, id);
      if (lnrMoreInformation == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvMoreTeamsNote;
      TextView tvMoreTeamsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTeamsNote == null) {
        break missingId;
      }
      // Reached only when none of the nineteen lookups broke out; the cast requires the view
      // passed to bind to be a LinearLayout.
      return new ActivityTournamentMoreTeamDetailsBinding((LinearLayout) rootView, btnContinue, btnSkip, cbInformOldPlayer, cbMoreOfficials, cbMoreTeams, chipCloudMatchTiming, chipCloudMatchesOn, chipCloudTournamentFormat, chipCloudWinningPrice, edtAboutTournament, edtEntryFee, edtRequiredTeams, etArea, etTeamCount, layComplete, layDetail, lnrMoreInformation, lottieView, tvMoreTeamsNote);
    }
    // getResourceName gives package:type/entry, for example ending in id/tvMoreTeamsNote when only
    // the last view is absent; an id not in these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as NullPointerException carrying that name, so no half-built
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
