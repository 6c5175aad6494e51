/*
 * Finds each view of the activity's layout by id and assigns it to the matching field of the
 * target activity. findRequiredViewAsType fails at bind time, with the quoted field name in its
 * message, when an id is missing or the view has another type. unbind drops the target reference
 * and throws if called twice.
 */
package com.norvirex.norvirex.association;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds AssociationDetailActivity's view fields from activity_tournament_profile and clears them
 * in unbind. Every lookup is required.
 */
public class AssociationDetailActivity_ViewBinding implements Unbinder {
  private AssociationDetailActivity target;

  @UiThread
  public AssociationDetailActivity_ViewBinding(AssociationDetailActivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociationDetailActivity_ViewBinding(AssociationDetailActivity target, View source) {
    this.target = target;

    // The quoted text only labels the error message; the view is found by the R.id value alone.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    // Ids and field names differ here: tvPlayerName fills tvTitle, and tvDate fills tvDetail.
    // Match them by id when editing the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvTitle'", VerticalMarqueeTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDetail'", TextView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up without a type, so vHide is a plain View and any widget with that id will do.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.lnrIcons = Utils.findRequiredViewAsType(source, R.id.lnrIcons, "field 'lnrIcons'", LinearLayout.class);
    // Button, TextView and CircleImageView are the com.norvirex.android.view classes, so the
    // layout must use those classes or the type check fails.
    target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnPrimaryAction, "field 'btnPrimaryAction'", Button.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociationDetailActivity target = this.target;
    // The first unbind sets target to null, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // lateinit fields take no null; the activity is finished when this runs.
  }
}
