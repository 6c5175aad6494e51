/*
 * Assigns MatchTeamPlayerActivity's view fields from the views under the activity's decor view,
 * and nulls them again in unbind. Every lookup is required, so an absent id or a view of another
 * class throws during binding. unbind works once; a second call throws IllegalStateException.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that MatchTeamPlayerActivity declares with Butter Knife.
 */
public class MatchTeamPlayerActivity_ViewBinding implements Unbinder {
  public MatchTeamPlayerActivity target;

  @UiThread
  public MatchTeamPlayerActivity_ViewBinding(MatchTeamPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchTeamPlayerActivity_ViewBinding(final MatchTeamPlayerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found by pagerTeam and, below, tabLayoutScoreBoard; the layout must use these ids, not the
    // field names.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerTeam, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutScoreBoard, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.btnDonePlayingSquad = Utils.findRequiredViewAsType(source, R.id.btnDonePlayingSquad, "field 'btnDonePlayingSquad'", Button.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnrBtm, "field 'lnrBtm'", LinearLayout.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", TextView.class);
    // adView is bound as a plain View with no class check, so any view type under this id is
    // accepted.
    target.adView = Utils.findRequiredView(source, R.id.adView, "field 'adView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTeamPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind sees null and throws instead of clearing the fields twice.
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.progressBar = null;
    target.tabLayoutScoreCard = null;
    target.btnDonePlayingSquad = null;
    target.lnrBtm = null;
    target.btnViewInsights = null;
    target.adView = null;
  }
}
