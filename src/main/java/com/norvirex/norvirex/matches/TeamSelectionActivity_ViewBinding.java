/*
 * Looks up the activity's no-internet layout, toolbar, tab strip and pager in a root view and
 * stores them in the activity's fields. Building this object binds the views at once. unbind
 * clears them afterwards and may run only once.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TeamSelectionActivity declares with Butter Knife.
 */
public class TeamSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads it to detect a second call.
   */
  public TeamSelectionActivity target;

  @UiThread
  public TeamSelectionActivity_ViewBinding(TeamSelectionActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSelectionActivity_ViewBinding(final TeamSelectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so no field is left
    // null.
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSelectionActivity target = this.target;
    // A second unbind ends here with an exception, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoInternet = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
