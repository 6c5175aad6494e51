/*
 * Wires the views of ViewAllPlayerActivity into its fields, then clears them again. A constructor
 * looks up each view by id under a source view and casts it to the field's type. unbind nulls
 * every field and may run only once.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that ViewAllPlayerActivity declares with Butter Knife.
 */
public class ViewAllPlayerActivity_ViewBinding implements Unbinder {
  public ViewAllPlayerActivity target;

  @UiThread
  public ViewAllPlayerActivity_ViewBinding(ViewAllPlayerActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllPlayerActivity_ViewBinding(final ViewAllPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing from the layout or
    // the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The players list field is bound to the view whose id is recycleNotification.
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recyclePlayers'", RecyclerView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPlayerActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks these bindings as released before the fields are nulled.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.swipeLayout = null;
    target.progressBar = null;
    target.recyclePlayers = null;
    target.layoutNoInternet = null;
    target.viewEmpty = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
