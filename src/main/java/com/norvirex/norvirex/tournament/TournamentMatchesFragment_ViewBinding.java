/*
 * Binds views from a TournamentMatchesFragment's inflated layout onto the fragment's fields and
 * wires click handlers, then removes both on unbind. The constructor looks up each required view
 * in the source view, casting it where the field is typed. It attaches debouncing click listeners
 * that call the fragment's addMatch, scheduleMatch and shareMatchSchedule methods. Each clickable
 * view is also kept in a field of this binding so unbind can detach its listener later. unbind may
 * run once; a second call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TournamentMatchesFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public TournamentMatchesFragment target;

  /**
   * Clickable views are held here so unbind can clear their listeners after the fragment's own
   * view fields have been nulled.
   */
  public View btnActionListenerView;

  public View btnActionSecondaryListenerView;

  public View viewActionStripListenerView;

  public View btnAddTeamListenerView;

  /**
   * Butter Knife's required-view lookups throw when an id is absent, so the layout must contain
   * every id used below.
   */
  public TournamentMatchesFragment_ViewBinding(TournamentMatchesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    View view;
    // One lookup serves both as the btnAction field, after castView checks the type, and as the
    // click source for addMatch.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'addMatch'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionListenerView = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // calls addMatch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionSecondary, "field 'btnActionSecondary' and method 'scheduleMatch'");
    target.btnActionSecondary = Utils.castView(view, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
    btnActionSecondaryListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleMatch();
      }
    });
    target.lnrBottomNudge = Utils.findRequiredViewAsType(source, R.id.lnrBottomNudge, "field 'lnrBottomNudge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewActionStrip, "field 'viewActionStrip' and method 'shareMatchSchedule'");
    // viewActionStrip is a plain View field, so no cast is needed here.
    target.viewActionStrip = view;
    viewActionStripListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMatchSchedule();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvAction'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    // btnAddMatch (2131427788, as the fragment's @OnClick names it) has no field on the fragment,
    // only a click handler that also calls addMatch. The listener field is the only reference to it.
    view = Utils.findRequiredView(source, 2131427788, "method 'addMatch'");
    btnAddTeamListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMatch();
      }
    });
  }

  @Override
  public void unbind() {
    TournamentMatchesFragment target = this.target;
    // A null target means unbind already ran, because the first call clears it just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the old view hierarchy
    // after its view is gone.
    target.recyclerView = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
    target.lnrBottomNudge = null;
    target.viewActionStrip = null;
    target.tvTopTitle = null;
    target.tvAction = null;
    target.layContainer = null;

    // The anonymous listeners capture the fragment, so each one is removed from its view to
    // release that reference.
    btnActionListenerView.setOnClickListener(null);
    btnActionListenerView = null;
    btnActionSecondaryListenerView.setOnClickListener(null);
    btnActionSecondaryListenerView = null;
    viewActionStripListenerView.setOnClickListener(null);
    viewActionStripListenerView = null;
    btnAddTeamListenerView.setOnClickListener(null);
    btnAddTeamListenerView = null;
  }
}
