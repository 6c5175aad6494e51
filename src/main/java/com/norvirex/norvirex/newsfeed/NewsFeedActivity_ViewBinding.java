/*
 * Butter Knife binding for NewsFeedActivity: the constructor finds each required view under
 * source, stores it in the activity's fields, and wires btn_Login through a debouncing click
 * listener; unbind() clears those fields and that listener. It keeps the activity and the login
 * view so unbind can reach them, and it can be unbound only once, since a second call throws.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NewsFeedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public NewsFeedActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after those
   * fields are cleared.
   */
  public View btnLoginView;

  public NewsFeedActivity_ViewBinding(final NewsFeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    // The view is fetched once as a plain View, cast for the field, and the same instance gets the
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_Login, "field 'btnLogin' and method 'btn_Login'");
    target.btnLogin = Utils.castView(view, R.id.btn_Login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps call btn_Login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btn_Login(clickedView);
      }
    });
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", ImageView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.lnrAdHolder = Utils.findRequiredViewAsType(source, R.id.lnrAdHolder, "field 'lnrAdHolder'", LinearLayout.class);
    target.lnrAdView = Utils.findRequiredViewAsType(source, R.id.lnrAdView, "field 'lnrAdView'", LinearLayout.class);
    target.tvRemoveAds = Utils.findRequiredViewAsType(source, R.id.tvRemoveAds, "field 'tvRemoveAds'", TextView.class);
    // Fetched without a type check, so any view class with this id is accepted.
    target.adView = Utils.findRequiredView(source, R.id.adView, "field 'adView'");
    target.rtlBottomSheet = Utils.findRequiredViewAsType(source, R.id.rtlBottomSheet, "field 'rtlBottomSheet'", RelativeLayout.class);
    target.rtlBottomSheetData = Utils.findRequiredViewAsType(source, R.id.rtlBottomSheetData, "field 'rtlBottomSheetData'", RelativeLayout.class);
    target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewMenu, "field 'recyclerViewMenu'", RecyclerView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    target.recyclerViewSideMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideMenu, "field 'recyclerViewSideMenu'", RecyclerView.class);
    target.nestedScrollViewSideMenu = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSideMenu, "field 'nestedScrollViewSideMenu'", NestedScrollView.class);
    target.imgDividerOne = Utils.findRequiredViewAsType(source, R.id.imgDividerOne, "field 'imgDividerOne'", AppCompatImageView.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmerView, "field 'shimmerView'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    NewsFeedActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity.
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.layMain = null;
    target.progressBar = null;
    target.lnrBtm = null;
    target.btnLogin = null;
    target.ivAppLogo = null;
    target.bottomNavigationView = null;
    target.lnrAdHolder = null;
    target.lnrAdView = null;
    target.tvRemoveAds = null;
    target.adView = null;
    target.rtlBottomSheet = null;
    target.rtlBottomSheetData = null;
    target.recyclerViewMenu = null;
    target.fragmentContainer = null;
    target.recyclerViewSideMenu = null;
    target.nestedScrollViewSideMenu = null;
    target.imgDividerOne = null;
    target.tvPro = null;
    target.shimmerView = null;

    // The click listener captures target, so leaving it set would keep the activity reachable from
    // the view.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
