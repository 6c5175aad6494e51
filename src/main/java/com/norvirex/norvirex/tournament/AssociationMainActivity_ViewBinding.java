/*
 * Looks up each view that AssociationMainActivity uses by its id under a root view and stores it
 * in the activity's matching field. unbind later clears those fields. The seven views are the
 * toolbar, two navigation views, the drawer, the view pager, the bottom navigation bar and the
 * toolbar title. TextView and CustomViewPager here are the app's own view classes.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that AssociationMainActivity declares with Butter Knife.
 */
public class AssociationMainActivity_ViewBinding implements Unbinder {
  public AssociationMainActivity target;

  @UiThread
  public AssociationMainActivity_ViewBinding(AssociationMainActivity target) {
    // With no root given, the search starts at the activity window's decor view, so the lookups
    // only work after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationMainActivity_ViewBinding(final AssociationMainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.navigationView2 = Utils.findRequiredViewAsType(source, R.id.nav_view2, "field 'navigationView2'", NavigationView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.tvToolBarName = Utils.findRequiredViewAsType(source, R.id.tvToolBarName, "field 'tvToolBarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationMainActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.navigationView = null;
    target.navigationView2 = null;
    target.drawer = null;
    target.viewPager = null;
    target.bottomNavigationView = null;
    target.tvToolBarName = null;
  }
}
