/*
 * Connects StartInningsActivity's fields to the views found under one root view, and attaches
 * debounced click listeners to the forfeit and start-innings buttons that call the activity's
 * methods of the same names. The constructor does all the binding. unbind undoes it once: it drops
 * the target, nulls every field it set and removes both listeners. Binding and unbinding must
 * happen in that order, one time each.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that StartInningsActivity declares with Butter Knife.
 */
public class StartInningsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  public StartInningsActivity target;

  /**
   * The forfeit button is kept here only so that unbind can remove its click listener.
   */
  public View btnForfeitClick;

  public View btnStartInningsClick;

  @UiThread
  public StartInningsActivity_ViewBinding(StartInningsActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartInningsActivity_ViewBinding(final StartInningsActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, naming the field in the message, when no view
    // with that id exists under source.
    target.viewScorer = Utils.findRequiredView(source, R.id.viewScorer, "field 'viewScorer'");
    target.tvScorerTitle = Utils.findRequiredViewAsType(source, R.id.tvScorerTitle, "field 'tvScorerTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnForfeit, "field 'btnForfeit' and method 'btnForfeit'");
    // castView throws when the view found is not the app's own Button class.
    target.btnForfeit = Utils.castView(view, R.id.btnForfeit, "field 'btnForfeit'", Button.class);
    btnForfeitClick = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable post has run
    // on the main thread, so a quick double tap calls btnForfeit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnForfeit(p0);
      }
    });
    target.layScorer = Utils.findRequiredViewAsType(source, R.id.layScorer, "field 'layScorer'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.fabCamera = Utils.findRequiredViewAsType(source, R.id.fabCamera, "field 'fabCamera'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.btnStartInnings, "field 'btnStartInnings' and method 'btnStartInnings'");
    target.btnStartInnings = Utils.castView(view, R.id.btnStartInnings, "field 'btnStartInnings'", Button.class);
    btnStartInningsClick = view;
    // Debounced in the same way, so a double tap starts the innings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnStartInnings(p0);
      }
    });
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    target.viewFielder1 = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1'");
    target.tvBatingTeam = Utils.findRequiredViewAsType(source, R.id.tvBattingTeam, "field 'tvBatingTeam'", TextView.class);
    target.tvBowlingTeam = Utils.findRequiredViewAsType(source, R.id.tvBowlingTeam, "field 'tvBowlingTeam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartInningsActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of touching
    // already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewScorer = null;
    target.tvScorerTitle = null;
    target.btnForfeit = null;
    target.layScorer = null;
    target.tvInfo = null;
    target.fabCamera = null;
    target.btnStartInnings = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.tvBatingTeam = null;
    target.tvBowlingTeam = null;

    // Removing the listeners means the buttons no longer hold the anonymous listeners, which
    // reference the activity.
    btnForfeitClick.setOnClickListener(null);
    btnForfeitClick = null;

    btnStartInningsClick.setOnClickListener(null);
    btnStartInningsClick = null;
  }
}
