/*
 * Fills MatchesFragmentHome's toolbar, tab, pager and button fields from an inflated layout and
 * clears them again. The constructor looks up each view by id in source and writes it into the
 * fragment; unbind sets the same fields to null. Only views are bound; no click listener is set.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;

/**
 * Binds the views and click handlers that MatchesFragmentHome declares with Butter Knife.
 */
public class MatchesFragmentHome_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null afterwards marks the binding as used.
   */
  public MatchesFragmentHome target;

  public MatchesFragmentHome_ViewBinding(final MatchesFragmentHome target, View source) {
    this.target = target;

    // Field names follow the fragment, not the layout: collapsing_toolbar comes from
    // collapsingToolbar, lnr_top from lnrTop, layoutForTab from mainLayoutForTab and viewPager
    // from pagerMatches.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.lnr_top = Utils.findRequiredViewAsType(source, R.id.lnrTop, "field 'lnr_top'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    // btnRegister is typed as the app's TextView, so the view at that id must be an instance of
    // that class or the lookup throws.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", TextView.class);
    target.layoutForTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'layoutForTab'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesFragmentHome target = this.target;
    // Throws on a second call instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the old views be collected after the layout is destroyed.
    target.collapsing_toolbar = null;
    target.lnr_top = null;
    target.toolbar = null;
    target.tabLayoutMatches = null;
    target.layoutNoInternet = null;
    target.btnRegister = null;
    target.layoutForTab = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.fabStartMatch = null;
  }
}
