/*
 * Fills MatchesMyMatchesFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id in source and writes it into the fragment; btnLogin also
 * gets a debounced click listener that calls the fragment's blackStatClicked. unbind nulls the
 * fields, then removes that listener from the saved view, so the fragment is neither reachable nor
 * called through the layout afterwards.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

/**
 * Binds the views and click handlers that MatchesMyMatchesFragment declares with Butter Knife.
 */
public class MatchesMyMatchesFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; the null afterwards marks the binding as used.
   */
  public MatchesMyMatchesFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View btnLoginClick;

  public MatchesMyMatchesFragment_ViewBinding(final MatchesMyMatchesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.layRoot, "field 'layRoot'", RelativeLayout.class);
    // vHide is read from layoutGuestUser as a plain View, so any view class there is accepted.
    target.vHide = Utils.findRequiredView(source, R.id.layoutGuestUser, "field 'vHide'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    View view;
    // The description names both the field and the method and appears in the exception when
    // btnLogin is missing.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'blackStatClicked'");
    // castView checks that the view found above is the app's Button before storing it.
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClick = view;
    // Butter Knife's debouncing listener ignores further taps until it re-enables itself on the
    // next main-thread pass, so a quick double tap calls blackStatClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter, not this.target, so the call still reaches the
        // fragment after unbind until the listener is removed.
        target.blackStatClicked();
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.tvLinkButton = Utils.findRequiredViewAsType(source, R.id.tvLinkButton, "field 'tvLinkButton'", TextView.class);
    target.btnActionSecondary = Utils.findRequiredViewAsType(source, R.id.btnActionSecondary, "field 'btnActionSecondary'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesMyMatchesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Throws on a second call; otherwise the listener removal below would fail on a null view.
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.layRoot = null;
    target.vHide = null;
    target.mSwipeRefreshLayout = null;
    target.viewEmpty = null;
    target.txt_error = null;
    target.layContainer = null;
    target.btnLogin = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnAction = null;
    target.tvLinkButton = null;
    target.btnActionSecondary = null;

    // Removing the listener drops the captured fragment, so taps no longer call blackStatClicked
    // after unbind.
    btnLoginClick.setOnClickListener(null);
    btnLoginClick = null;
  }
}
