/*
 * Connects NewsFragment's fields to the views under the fragment's root view through Butter Knife
 * and clears them again in unbind. Each required view must exist with its declared type, or
 * construction throws.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.TextView;

/**
 * Binds the views and click handlers that NewsFragment declares with Butter Knife.
 */
public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment target;

  /**
   * No decor-view constructor here: the caller passes the fragment's inflated root view, and every
   * id is looked up under it.
   */
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    // The field rvNews comes from the view with id recycleNews, and mSwipeRefreshLayout comes from
    // swipeLayout.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.recycleNews, "field 'rvNews'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Unbind may run only once; clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.mSwipeRefreshLayout = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
  }
}
