/*
 * Looks up nine views of NewsFeedDetailActivity under a root view, assigns them to the activity's
 * fields, and clears the same fields in unbind. When no root is given, the window's decor view is
 * used. Any id missing from the root, or a view of the wrong class, makes the lookup throw.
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
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that NewsFeedDetailActivity declares with Butter Knife.
 */
public class NewsFeedDetailActivity_ViewBinding implements Unbinder {
  public NewsFeedDetailActivity target;

  @UiThread
  public NewsFeedDetailActivity_ViewBinding(NewsFeedDetailActivity target) {
    // The activity's content view must already be set, because every lookup searches this decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsFeedDetailActivity_ViewBinding(final NewsFeedDetailActivity target, View source) {
    this.target = target;

    // recycleFeed is found under the id recycleNotification. The string is only the description
    // used in the failure message.
    target.recycleFeed = Utils.findRequiredViewAsType(source, R.id.recycleNotification, "field 'recycleFeed'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // viewAd and viewEmpty are taken as plain Views, so their layout class is not checked.
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFeedDetailActivity target = this.target;
    // A second unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code must not use these views.
    target.recycleFeed = null;
    target.progressBar = null;
    target.layoutNoInternet = null;
    target.swipeLayout = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.viewAd = null;
  }
}
