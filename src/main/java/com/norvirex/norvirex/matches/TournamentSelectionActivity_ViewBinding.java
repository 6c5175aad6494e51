/*
 * Finds the activity's views by id, stores them in its fields, and clears them again on unbind. A
 * lookup starts at the activity's decor view unless another root is given. Each find throws if the
 * id is missing or the view has another type, so a layout that drops one of these ids fails at
 * bind time. unbind may run only once, and it drops its target reference before it nulls the
 * fields.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TournamentSelectionActivity declares with Butter Knife.
 */
public class TournamentSelectionActivity_ViewBinding implements Unbinder {
  public TournamentSelectionActivity target;

  @UiThread
  public TournamentSelectionActivity_ViewBinding(TournamentSelectionActivity target) {
    // The decor view is the window's top view, so every id in the activity's content can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TournamentSelectionActivity_ViewBinding(final TournamentSelectionActivity target, View source) {
    this.target = target;

    target.relTour = Utils.findRequiredViewAsType(source, R.id.rel_tour, "field 'relTour'", RelativeLayout.class);
    target.txt_tournament_error = Utils.findRequiredViewAsType(source, R.id.txt_tournament_error, "field 'txt_tournament_error'", TextView.class);
    target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycle_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.cardIndividual = Utils.findRequiredViewAsType(source, R.id.cardIndividual, "field 'cardIndividual'", CardView.class);
    target.cardTournament = Utils.findRequiredViewAsType(source, R.id.cardTournament, "field 'cardTournament'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentSelectionActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to the released views.
    target.relTour = null;
    target.txt_tournament_error = null;
    target.recyclerViewTournament = null;
    target.btn_next = null;
    target.btnCancel = null;
    target.cardIndividual = null;
    target.cardTournament = null;
  }
}
