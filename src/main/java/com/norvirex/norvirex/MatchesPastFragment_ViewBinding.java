/*
 * Fills MatchesPastFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id in source, stores it in the fragment, and gives btnAction a
 * debounced click listener that calls filterClicked. unbind nulls the fields and then removes that
 * listener through the saved view.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

/**
 * Binds the views and click handlers that MatchesPastFragment declares with Butter Knife.
 */
public class MatchesPastFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null afterwards marks the binding as used.
   */
  public MatchesPastFragment target;

  /**
   * Kept so unbind can take the listener off the same view it was set on.
   */
  public View btnActionClick;

  public MatchesPastFragment_ViewBinding(final MatchesPastFragment target, View source) {
    this.target = target;

    // recyclerView is read from rvMatches, mSwipeRefreshLayout from swipeLayout and txt_error from
    // txtError; a missing id or wrong class throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    View view;
    // The description, naming the field and filterClicked, appears in the exception if btnAction
    // is missing.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'filterClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    btnActionClick = view;
    // The debouncing listener ignores repeat taps until its next main-thread pass, and calls the
    // captured target directly rather than through this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesPastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second call instead of clearing again.
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.txt_error = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnAction = null;

    // Without this the listener would still hold the fragment and call filterClicked after unbind.
    btnActionClick.setOnClickListener(null);
    btnActionClick = null;
  }
}
