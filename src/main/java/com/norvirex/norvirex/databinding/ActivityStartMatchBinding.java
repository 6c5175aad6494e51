/*
 * Binds the activity_start_match layout and exposes sixteen required children of a LinearLayout
 * root. They are two CardViews, two CircleImageViews, two RecyclerViews, two RelativeLayouts, five
 * TextViews, a NestedScrollView, a Button and an inner LinearLayout. inflate produces the tree and
 * hands it to bind, which looks up each ID in a fixed order and builds the binding only once all
 * of them are found. Several layout IDs are snake_case while the fields are camelCase, so the R.id
 * name used in bind, not the field name, is what must match the XML.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityStartMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardIndividual;

  @NonNull
  public final CardView cardTournament;

  @NonNull
  public final CircleImageView ivIndividual;

  @NonNull
  public final CircleImageView ivTournament;

  @NonNull
  public final LinearLayout lnrTypeOfMatch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recycleRound;

  @NonNull
  public final RecyclerView recycleTournament;

  @NonNull
  public final RelativeLayout relRound;

  @NonNull
  public final RelativeLayout relTour;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtRoundError;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTournamentError;

  /**
   * Arguments must follow the field order exactly. With many parameters of the same type, swapping
   * two TextViews or RecyclerViews still compiles but binds the wrong views.
   */
  public ActivityStartMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull CardView cardIndividual, @NonNull CardView cardTournament, @NonNull CircleImageView ivIndividual, @NonNull CircleImageView ivTournament, @NonNull LinearLayout lnrTypeOfMatch, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recycleRound, @NonNull RecyclerView recycleTournament, @NonNull RelativeLayout relRound, @NonNull RelativeLayout relTour, @NonNull TextView tvNote, @NonNull TextView txtCondition, @NonNull TextView txtRoundError, @NonNull TextView txtTitle, @NonNull TextView txtTournamentError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardIndividual = cardIndividual;
    this.cardTournament = cardTournament;
    this.ivIndividual = ivIndividual;
    this.ivTournament = ivTournament;
    this.lnrTypeOfMatch = lnrTypeOfMatch;
    this.nestedScrollView = nestedScrollView;
    this.recycleRound = recycleRound;
    this.recycleTournament = recycleTournament;
    this.relRound = relRound;
    this.relTour = relTour;
    this.tvNote = tvNote;
    this.txtCondition = txtCondition;
    this.txtRoundError = txtRoundError;
    this.txtTitle = txtTitle;
    this.txtTournamentError = txtTournamentError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so it stays detached unless attachToParent makes
    // the addView below run.
    View root = inflater.inflate(R.layout.activity_start_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartMatchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order from btn_next to txt_tournament_error. If several views are absent,
    // only the first in that order is reported, and once that one is present the next absent one
    // is reported on a later bind.
    missingId: {
      // The XML ID btn_next feeds the btnNext field, so renaming either side means keeping the
      // other in step; the same holds for the other snake_case IDs below.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardIndividual;
      CardView cardIndividual = ViewBindings.findChildViewById(rootView, id);
      if (cardIndividual == null) {
        break missingId;
      }

      id = R.id.cardTournament;
      CardView cardTournament = ViewBindings.findChildViewById(rootView, id);
      if (cardTournament == null) {
        break missingId;
      }

      id = R.id.ivIndividual;
      CircleImageView ivIndividual = ViewBindings.findChildViewById(rootView, id);
      if (ivIndividual == null) {
        break missingId;
      }

      id = R.id.ivTournament;
      CircleImageView ivTournament = ViewBindings.findChildViewById(rootView, id);
      if (ivTournament == null) {
        break missingId;
      }

      id = R.id.lnrTypeOfMatch;
      LinearLayout lnrTypeOfMatch = ViewBindings.findChildViewById(rootView, id);
      if (lnrTypeOfMatch == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // recycle_round and recycle_tournament are both required, so a layout that lacks either list
      // cannot be bound by this class.
      id = R.id.recycle_round;
      RecyclerView recycleRound = ViewBindings.findChildViewById(rootView, id);
      if (recycleRound == null) {
        break missingId;
      }

      id = R.id.recycle_tournament;
      RecyclerView recycleTournament = ViewBindings.findChildViewById(rootView, id);
      if (recycleTournament == null) {
        break missingId;
      }

      id = R.id.rel_round;
      RelativeLayout relRound = ViewBindings.findChildViewById(rootView, id);
      if (relRound == null) {
        break missingId;
      }

      id = R.id.rel_tour;
      RelativeLayout relTour = ViewBindings.findChildViewById(rootView, id);
      if (relTour == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_round_error;
      TextView txtRoundError = ViewBindings.findChildViewById(rootView, id);
      if (txtRoundError == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_tournament_error;
      TextView txtTournamentError = ViewBindings.findChildViewById(rootView, id);
      if (txtTournamentError == null) {
        break missingId;
      }
      // Reached only after all sixteen lookups return non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new ActivityStartMatchBinding((LinearLayout) rootView, btnNext, cardIndividual, cardTournament, ivIndividual, ivTournament, lnrTypeOfMatch, nestedScrollView, recycleRound, recycleTournament, relRound, relTour, tvNote, txtCondition, txtRoundError, txtTitle, txtTournamentError);
    }
    // id still holds the failing lookup's value, so a missing txt_round_error, for instance,
    // yields a message ending in id/txt_round_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
