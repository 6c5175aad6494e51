/*
 * Connects AssociationFilterActivity's view fields to the views in its inflated layout, in the
 * form ButterKnife uses when bind is called on the activity. The constructor looks up each view by
 * id, checks its type and assigns it, with a description string for the error raised when a
 * required view is missing or of another type. unbind clears the same fields and may run only once
 * per binding.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import kotlinx.io.unsafe.constants.MixedStrings;

public class AssociationFilterActivity_ViewBinding implements Unbinder {
  public AssociationFilterActivity target;

  public AssociationFilterActivity_ViewBinding(AssociationFilterActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these ids fails here, before onCreate
    // reaches its first use of the views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerMatches, "field 'viewPager'", ViewPager.class);
    target.tabLayoutMatches = Utils.findRequiredViewAsType(source, R.id.tabLayoutMatches, "field 'tabLayoutMatches'", TabLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutForTab = Utils.findRequiredViewAsType(source, R.id.mainLayoutForTab, MixedStrings.layoutForTabFieldDescription, RelativeLayout.class);
    target.fabStartMatch = Utils.findRequiredViewAsType(source, R.id.fabStartMatch, "field 'fabStartMatch'", FloatingActionButton.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btnApplyFilter, "field 'btnApply'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btnResetFilter, "field 'btnReset'", Button.class);
    target.layReset = Utils.findRequiredViewAsType(source, R.id.layReset, "field 'layReset'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);
  }

  @Override
  public void unbind() {
    AssociationFilterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target reference is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, matching the set assigned
    // in the constructor.
    target.viewPager = null;
    target.tabLayoutMatches = null;
    target.layoutNoInternet = null;
    target.layoutForTab = null;
    target.fabStartMatch = null;
    target.btnApply = null;
    target.btnReset = null;
    target.layReset = null;
    target.toolbar = null;
  }
}
