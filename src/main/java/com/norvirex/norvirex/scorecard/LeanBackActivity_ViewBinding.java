/*
 * Connects LeanBackActivity's view fields to the views of its layout, and clears them again. The
 * constructor looks up each view by id under a root view and stores it in the activity field of
 * the matching type. unbind sets every one of those fields back to null. The binding holds the
 * activity in target until unbind, and a second unbind throws because target is null by then.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binds the views and click handlers that LeanBackActivity declares with Butter Knife.
 */
public class LeanBackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  public LeanBackActivity target;

  @UiThread
  public LeanBackActivity_ViewBinding(LeanBackActivity target) {
    // When only the activity is given, the window's decor view is searched, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeanBackActivity_ViewBinding(final LeanBackActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes Butter Knife's Utils
    // throw, naming the quoted field. The layout therefore has to contain all of these ids with
    // these types.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtTeamA = Utils.findRequiredViewAsType(source, R.id.txt_teamA, "field 'txtTeamA'", TextView.class);
    target.txtTeamB = Utils.findRequiredViewAsType(source, R.id.txt_teamB, "field 'txtTeamB'", TextView.class);
    target.txtTeamAScore = Utils.findRequiredViewAsType(source, R.id.txt_teamA_score, "field 'txtTeamAScore'", TextView.class);
    target.txtTeamBScore = Utils.findRequiredViewAsType(source, R.id.txt_teamB_score, "field 'txtTeamBScore'", TextView.class);
    target.txtGround = Utils.findRequiredViewAsType(source, R.id.txt_ground, "field 'txtGround'", TextView.class);
    target.txtRecentOver = Utils.findRequiredViewAsType(source, R.id.txt_recent_over, "field 'txtRecentOver'", TextView.class);
    target.txt_over = Utils.findRequiredViewAsType(source, R.id.txt_over, "field 'txt_over'", TextView.class);
    target.lnrBat = Utils.findRequiredViewAsType(source, R.id.lnr_bat, "field 'lnrBat'", LinearLayout.class);
    target.lnrBowl = Utils.findRequiredViewAsType(source, R.id.lnr_bowl, "field 'lnrBowl'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_over, "field 'recyclerView'", RecyclerView.class);
    target.lnrLeanBackMode = Utils.findRequiredViewAsType(source, R.id.lnrLeanBackMode, "field 'lnrLeanBackMode'", LinearLayout.class);
    target.layAnimation = Utils.findRequiredViewAsType(source, R.id.layAnimation, "field 'layAnimation'", FrameLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gifImageView, "field 'gifImageView'", GifView.class);
    target.animateImageView = Utils.findRequiredViewAsType(source, R.id.animateImageView, "field 'animateImageView'", ImageView.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.relError = Utils.findRequiredViewAsType(source, R.id.rel_error, "field 'relError'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.switchTheme = Utils.findRequiredViewAsType(source, R.id.switch_theme, "field 'switchTheme'", SwitchCompat.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.txtNeedRun = Utils.findRequiredViewAsType(source, R.id.txt_need_run, "field 'txtNeedRun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeanBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must cover the same fields the constructor sets; a field bound above but
    // not cleared here would keep its view after unbind.
    target.txt_title = null;
    target.mSwipeRefreshLayout = null;
    target.txtTeamA = null;
    target.txtTeamB = null;
    target.txtTeamAScore = null;
    target.txtTeamBScore = null;
    target.txtGround = null;
    target.txtRecentOver = null;
    target.txt_over = null;
    target.lnrBat = null;
    target.lnrBowl = null;
    target.recyclerView = null;
    target.lnrLeanBackMode = null;
    target.layAnimation = null;
    target.gifImageView = null;
    target.animateImageView = null;
    target.txt_error = null;
    target.relError = null;
    target.progressBar = null;
    target.switchTheme = null;
    target.viewKonfetti = null;
    target.txtNeedRun = null;
  }
}
