/*
 * Connects NewsListingActivity's fields to its views through Butter Knife; construction must
 * follow setContentView, and unbind nulls every field exactly once.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views and click handlers that NewsListingActivity declares with Butter Knife.
 */
public class NewsListingActivity_ViewBinding implements Unbinder {
  public NewsListingActivity target;

  @UiThread
  public NewsListingActivity_ViewBinding(NewsListingActivity target) {
    // Searches the window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsListingActivity_ViewBinding(final NewsListingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pagerNews = Utils.findRequiredViewAsType(source, R.id.pagerNews, "field 'pagerNews'", ViewPager.class);
    // vHide is the layoutNoInternet view, bound as a plain View.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", Button.class);
    // mainRel comes from mainLayoutForTab and tabLayoutNews comes from tabLayoutTournament; the
    // field names differ from the ids.
    target.mainRel = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, "field 'mainRel'", RelativeLayout.class);
    target.tabLayoutNews = Utils.findRequiredViewAsType(source, R.id.tabLayoutTournament, "field 'tabLayoutNews'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListingActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pagerNews = null;
    target.vHide = null;
    target.btnRetry = null;
    target.mainRel = null;
    target.tabLayoutNews = null;
  }
}
