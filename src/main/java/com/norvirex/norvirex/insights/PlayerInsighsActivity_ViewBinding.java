/*
 * Binds the player insights screen's views into public fields of PlayerInsighsActivity and
 * releases them again. The constructor looks up each field's view below a root view by resource id
 * with Butter Knife's Utils.findRequiredViewAsType, which throws when a view is absent or has
 * another type. unbind() then nulls the same fields. The binding keeps the activity reference
 * between these two calls, so unbind is meant to run once, after construction.
 */
package com.norvirex.norvirex.insights;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class PlayerInsighsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  public PlayerInsighsActivity activity;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public PlayerInsighsActivity_ViewBinding(PlayerInsighsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each description string names the target field in the exception message if its view cannot be
   * found or cast. Ids come from three different R classes, and each one must resolve to a view
   * inside source.
   */
  @UiThread
  public PlayerInsighsActivity_ViewBinding(PlayerInsighsActivity activity, View source) {
    this.activity = activity;

    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    activity.coordinator = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'coordinator'", CoordinatorLayout.class);
    // The toolbar id is taken from the picture library's R class, but the view is still searched
    // for in this activity's layout.
    activity.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.collapsing_toolbar = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    activity.layoutNoInternet = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    activity.imgPlayer = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.imgPlayer, "field 'imgPlayer'", SquaredImageView.class);
    activity.txtDOB = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.txtDOB, "field 'txtDOB'", TextView.class);
    activity.txtBattingStyle = Utils.findRequiredViewAsType(source, R.id.txtBattingStyle, "field 'txtBattingStyle'", TextView.class);
    activity.txtBattingOrder = Utils.findRequiredViewAsType(source, R.id.txtBattingOrder, "field 'txtBattingOrder'", TextView.class);
    activity.txtPlayerStyleText = Utils.findRequiredViewAsType(source, R.id.txtPlayerStyleText, "field 'txtPlayerStyleText'", TextView.class);
    activity.txtBattingOrderText = Utils.findRequiredViewAsType(source, R.id.txtBattingOrderText, "field 'txtBattingOrderText'", TextView.class);
    activity.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    activity.btnRetry = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.btnRetry, "field 'btnRetry'", Button.class);
    activity.imgBg = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.imgBg, "field 'imgBg'", ImageView.class);
    activity.lnrSampleNote = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.lnrSampleNote, "field 'lnrSampleNote'", LinearLayout.class);
    // Unlike btnRetry, which is a platform Button, this field uses the app's own Button view
    // class, so the layout view must be that type.
    activity.btnBecomePro = Utils.findRequiredViewAsType(source, com.norvirex.norvirex.alpha.R.id.btnBecomePro, "field 'btnBecomePro'", com.norvirex.android.view.Button.class);
  }

  /**
   * Nulls every field the constructor set so the activity no longer holds these views; a second
   * call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayerInsighsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the guard above instead of
    // repeating the work.
    this.activity = null;

    activity.viewPager = null;
    activity.appBarLayout = null;
    activity.coordinator = null;
    activity.toolbar = null;
    activity.collapsing_toolbar = null;
    activity.layoutNoInternet = null;
    activity.imgPlayer = null;
    activity.txtDOB = null;
    activity.txtBattingStyle = null;
    activity.txtBattingOrder = null;
    activity.txtPlayerStyleText = null;
    activity.txtBattingOrderText = null;
    activity.tabLayoutScoreCard = null;
    activity.tvTitle = null;
    activity.btnRetry = null;
    activity.imgBg = null;
    activity.lnrSampleNote = null;
    activity.btnBecomePro = null;
  }
}
