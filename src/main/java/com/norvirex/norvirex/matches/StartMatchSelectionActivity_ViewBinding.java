/*
 * Connects StartMatchSelectionActivity's fields to the views found under one root view, then
 * clears them again. The constructor looks up each id, checks its type and assigns it to the
 * matching field on the activity; no click listeners are attached here. unbind drops the target
 * and sets each of those fields back to null. It runs once, after binding, and a second call
 * fails.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that StartMatchSelectionActivity declares with Butter Knife.
 */
public class StartMatchSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the binding constructor and cleared by unbind; a null here means the bindings are
   * already cleared.
   */
  public StartMatchSelectionActivity target;

  @UiThread
  public StartMatchSelectionActivity_ViewBinding(StartMatchSelectionActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartMatchSelectionActivity_ViewBinding(final StartMatchSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view is not of the stated class.
    target.ivIndividual = Utils.findRequiredViewAsType(source, R.id.ivIndividual, "field 'ivIndividual'", CircleImageView.class);
    target.ivTournament = Utils.findRequiredViewAsType(source, R.id.ivTournament, "field 'ivTournament'", CircleImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    // The field names differ from some ids: recyclerViewTournament is bound to recycle_tournament,
    // and relTour below is bound to rel_tour.
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    // The round list is bound in the same way, to the recycle_round id.
    target.recyclerViewRound = Utils.findRequiredViewAsType(source, R.id.recycle_round, "field 'recyclerViewRound'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.relRound = Utils.findRequiredViewAsType(source, R.id.rel_round, "field 'relRound'", RelativeLayout.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.txt_round_error = Utils.findRequiredViewAsType(source, R.id.txt_round_error, "field 'txt_round_error'", TextView.class);
    target.txt_condition = Utils.findRequiredViewAsType(source, R.id.txt_condition, "field 'txt_condition'", TextView.class);
    target.lnrTypeOfMatch = Utils.findRequiredViewAsType(source, R.id.lnrTypeOfMatch, "field 'lnrTypeOfMatch'", LinearLayout.class);
    // tvNote is the last field bound; unbind clears the same fields in the same order.
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMatchSelectionActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of running the
    // clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the activity no longer holds these views after unbind.
    target.ivIndividual = null;
    target.ivTournament = null;
    target.nestedScrollView = null;
    target.btn_next = null;
    target.recyclerViewTournament = null;
    target.recyclerViewRound = null;
    target.txtTitle = null;
    target.cardIndividual = null;
    target.cardTournament = null;
    target.relTour = null;
    target.relRound = null;
    target.txt_tournament_error = null;
    target.txt_round_error = null;
    target.txt_condition = null;
    target.lnrTypeOfMatch = null;
    target.tvNote = null;
  }
}
