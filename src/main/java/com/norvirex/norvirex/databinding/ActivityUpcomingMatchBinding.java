/*
 * Binds the upcoming match layout into typed fields in the same way, but four of the fourteen
 * looked-up children are included layouts. Each of these is found as a plain View and handed to
 * its own binding class's bind, and the resulting child binding is what the field holds. The root
 * is used twice: as rootView and as layRoot, which is the same cast object rather than a looked-up
 * child. A missing child here is reported by name through the id variable. Anything thrown by a
 * nested bind propagates directly.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields mix plain views with child binding objects, so reaching a view inside an included layout
 * goes through that child binding's own fields.
 */
public final class ActivityUpcomingMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomBannerAd;

  @NonNull
  public final Button btnStartScoring;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  /**
   * A child binding built from the included view, not the view itself; its root is the view found
   * under includeAddBanner.
   */
  @NonNull
  public final RawAddBannerV1Binding includeAddBanner;

  @NonNull
  public final RawGoLiveBinding layGoLive;

  @NonNull
  public final RelativeLayout layHeaderView;

  @NonNull
  public final RawLiveStreamPlayerBinding layLiveStreamView;

  /**
   * The same object as rootView, taken from the cast root rather than a lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final ViewPager pagerMatchInfo;

  /**
   * A CoordinatorLayout found as a descendant of the LinearLayout root; it is not the root,
   * despite sharing the word with rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TabLayout tabLayoutMatch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RawAdHolderBinding viewAd;

  public ActivityUpcomingMatchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout bottomBannerAd,
      @NonNull Button btnStartScoring, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout fullScreenViewContainer,
      @NonNull RawAddBannerV1Binding includeAddBanner, @NonNull RawGoLiveBinding layGoLive,
      @NonNull RelativeLayout layHeaderView, @NonNull RawLiveStreamPlayerBinding layLiveStreamView,
      @NonNull LinearLayout layRoot, @NonNull ViewPager pagerMatchInfo,
      @NonNull CoordinatorLayout rootLayout, @NonNull TabLayout tabLayoutMatch,
      @NonNull Toolbar toolbar, @NonNull RawAdHolderBinding viewAd) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomBannerAd = bottomBannerAd;
    this.btnStartScoring = btnStartScoring;
    this.collapsingToolbar = collapsingToolbar;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.includeAddBanner = includeAddBanner;
    this.layGoLive = layGoLive;
    this.layHeaderView = layHeaderView;
    this.layLiveStreamView = layLiveStreamView;
    this.layRoot = layRoot;
    this.pagerMatchInfo = pagerMatchInfo;
    this.rootLayout = rootLayout;
    this.tabLayoutMatch = tabLayoutMatch;
    this.toolbar = toolbar;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, inflation never attaches, so the layout's own root is returned;
    // with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_upcoming_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same labelled-block pattern as the other bind. Only the plain lookups set id before failing,
   * so a failure inside a nested bind never reaches the message built here.
   */
  @NonNull
  public static ActivityUpcomingMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBannerAd;
      RelativeLayout bottomBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerAd == null) {
        break missingId;
      }

      id = R.id.btnStartScoring;
      Button btnStartScoring = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScoring == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fullScreenViewContainer;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      // Only the include's root is checked here; the views inside it are checked by the nested
      // bind on the next step.
      id = R.id.includeAddBanner;
      View includeAddBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeAddBanner == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the later lookups. If it throws, the ids
      // after it are never checked and the exception leaves this method unchanged.
      RawAddBannerV1Binding binding_includeAddBanner = RawAddBannerV1Binding.bind(includeAddBanner);

      id = R.id.layGoLive;
      View layGoLive = ViewBindings.findChildViewById(rootView, id);
      if (layGoLive == null) {
        break missingId;
      }
      RawGoLiveBinding binding_layGoLive = RawGoLiveBinding.bind(layGoLive);

      id = R.id.layHeaderView;
      RelativeLayout layHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderView == null) {
        break missingId;
      }

      id = R.id.layLiveStreamView;
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      RawLiveStreamPlayerBinding binding_layLiveStreamView = RawLiveStreamPlayerBinding.bind(layLiveStreamView);

      // No lookup and no id change: the root passed in is cast directly, so a non-LinearLayout
      // root throws ClassCastException here, before pagerMatchInfo is looked up.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.pagerMatchInfo;
      ViewPager pagerMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (pagerMatchInfo == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutMatch;
      TabLayout tabLayoutMatch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMatch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      // rootView is cast a second time for the first argument, so the rootView and layRoot fields
      // refer to one object.
      return new ActivityUpcomingMatchBinding((LinearLayout) rootView, appBarLayout,
          bottomBannerAd, btnStartScoring, collapsingToolbar, fullScreenViewContainer,
          binding_includeAddBanner, binding_layGoLive, layHeaderView, binding_layLiveStreamView,
          layRoot, pagerMatchInfo, rootLayout, tabLayoutMatch, toolbar, binding_viewAd);
    }
    // The name comes from the last id recorded before the break, which is always one of the plain
    // or include lookups in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
