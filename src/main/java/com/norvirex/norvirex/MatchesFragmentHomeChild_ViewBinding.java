/*
 * Fills MatchesFragmentHomeChild's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id in source and writes it into the fragment; unbind sets
 * those fields back to null so the fragment keeps no views once its layout is gone. Only views are
 * bound here; nothing is registered for clicks.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

/**
 * Binds the views and click handlers that MatchesFragmentHomeChild declares with Butter Knife.
 */
public class MatchesFragmentHomeChild_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null it is set to then marks this binding as used.
   */
  public MatchesFragmentHomeChild target;

  public MatchesFragmentHomeChild_ViewBinding(final MatchesFragmentHomeChild target, View source) {
    this.target = target;

    // recyclerView is read from rvMatches and mSwipeRefreshLayout from swipeLayout; each lookup
    // throws if the id is absent from source or the view is not of the named class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Kept as a plain View without a type check, so any view class under viewEmpty is accepted.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewLocation = Utils.findRequiredViewAsType(source, R.id.viewLocation, "field 'viewLocation'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvChangeLocation = Utils.findRequiredViewAsType(source, R.id.tvChangeLocation, "field 'tvChangeLocation'", TextView.class);
    target.tvPostLocation = Utils.findRequiredViewAsType(source, R.id.tvPostLocation, "field 'tvPostLocation'", TextView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    // Button and TextView here are the app's own view classes, so the layout must put instances of
    // them at these ids for the type check to pass.
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesFragmentHomeChild target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the old views be collected while the fragment itself lives on.
    target.recyclerView = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.mSwipeRefreshLayout = null;
    target.viewLocation = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.tvChangeLocation = null;
    target.tvPostLocation = null;
    target.layRoot = null;
    target.btnAction = null;
    target.btnActionSecondary = null;
  }
}
