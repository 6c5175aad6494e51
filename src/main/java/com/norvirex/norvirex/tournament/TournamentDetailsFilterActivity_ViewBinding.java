/*
 * Connects the fields of TournamentDetailsFilterActivity to views found by id, and later
 * disconnects them. A constructor looks up each view under a root and assigns it to the matching
 * field; unbind clears the target reference and then every field it set.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TournamentDetailsFilterActivity declares with Butter Knife.
 */
public class TournamentDetailsFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  public TournamentDetailsFilterActivity target;

  @UiThread
  public TournamentDetailsFilterActivity_ViewBinding(TournamentDetailsFilterActivity target) {
    // With no root given, the activity window's decor view is used, so the lookups search the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TournamentDetailsFilterActivity_ViewBinding(final TournamentDetailsFilterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type. The filter screen therefore cannot open with any of these views absent.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnResetFilter, "field 'btnReset'", Button.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApplyFilterPro, "field 'btnApply'", Button.class);
    target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
    target.layApplyFilterPro = Utils.findRequiredViewAsType(source, R.id.layApplyFilterPro, "field 'layApplyFilterPro'", RelativeLayout.class);
    target.layReset = Utils.findRequiredViewAsType(source, R.id.layReset, "field 'layReset'", RelativeLayout.class);
    target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutForTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'layoutForTab'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentDetailsFilterActivity target = this.target;
    // Calling unbind twice throws. Otherwise the target is cleared first and then each view field
    // is set to null, so the activity keeps no references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnReset = null;
    target.btnApply = null;
    target.tabLayoutMatches = null;
    target.viewPager = null;
    target.layApplyFilterPro = null;
    target.layReset = null;
    target.fabStartMatch = null;
    target.layoutNoInternet = null;
    target.layoutForTab = null;
  }
}
