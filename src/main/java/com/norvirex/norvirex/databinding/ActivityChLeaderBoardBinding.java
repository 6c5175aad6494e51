/*
 * Binds the activity_ch_leader_board layout: a CoordinatorLayout root, an app bar with collapsing
 * toolbar and banner, a tab layout with pager, progress indicators, a notification nudge card and
 * three included sub-layouts. inflate creates the view tree and passes its root to bind, which
 * looks up each id in turn and stops at the first one missing. Each of the three included layouts
 * is found as a plain view and handed to its own binding class's bind. This class then exposes
 * those layouts as nested bindings rather than raw views. An instance is built only after every
 * lookup, including the nested bind calls, has returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The public constructor stores its arguments unchecked; inflate and bind are the paths that
 * ensure every field refers to a view found in a single tree.
 */
public final class ActivityChLeaderBoardBinding implements ViewBinding {
  /**
   * bind casts the root view it receives to CoordinatorLayout, so a layout with a different root
   * type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnTurnOnNotification;

  @NonNull
  public final CardView cardNotificationNudge;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Nested binding for the included no-internet layout; the views inside that include are reached
   * through this object's own fields.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final RelativeLayout rtlProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * TextView here is the app's class from com.norvirex.android.view, imported in place of the
   * platform widget, so all four text fields use that type.
   */
  @NonNull
  public final TextView tvContactStatusDetail;

  @NonNull
  public final TextView tvContactStatusTitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * Like layoutNoInternet, viewAd and viewEmpty are nested bindings built from the view found
   * under their include id, not the raw views.
   */
  @NonNull
  public final RawStickyAdViewBinding viewAd;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityChLeaderBoardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateTeam, @NonNull Button btnNotNow,
      @NonNull Button btnTurnOnNotification, @NonNull CardView cardNotificationNudge,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppCompatImageView ivBanner,
      @NonNull LinearLayout layProgress, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pager,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact,
      @NonNull RelativeLayout rtlProgress, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvContactStatusDetail, @NonNull TextView tvContactStatusTitle,
      @NonNull TextView tvPercentage, @NonNull TextView tvToolBarTitle,
      @NonNull RawStickyAdViewBinding viewAd, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCreateTeam = btnCreateTeam;
    this.btnNotNow = btnNotNow;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.cardNotificationNudge = cardNotificationNudge;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBanner = ivBanner;
    this.layProgress = layProgress;
    this.layoutNoInternet = layoutNoInternet;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBarContact = progressBarContact;
    this.rtlProgress = rtlProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContactStatusDetail = tvContactStatusDetail;
    this.tvContactStatusTitle = tvContactStatusTitle;
    this.tvPercentage = tvPercentage;
    this.tvToolBarTitle = tvToolBarTitle;
    this.viewAd = viewAd;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so inflate returns the new root, not parent; passing
    // parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_ch_leader_board, parent, false);
    if (attachToParent) {
      // Precondition: a null parent combined with attachToParent true throws NullPointerException
      // at this call.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported once the root may already be
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChLeaderBoardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the absent view; lookups
      // follow field order and stop at the first null.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateTeam;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      Button btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.cardNotificationNudge;
      CardView cardNotificationNudge = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationNudge == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Fetched as a plain View, since only the include's root is needed here;
      // RawNoInternetConnectionBinding.bind then wraps it below.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // No break follows this call, so any failure inside the nested bind propagates straight from
      // it instead of through the missingId path.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
        break missingId;
      }

      id = R.id.rtlProgress;
      RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rtlProgress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactStatusDetail;
      TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvContactStatusTitle;
      TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Built before viewEmpty is looked up, so this nested binding is created even when a later
      // id turns out to be missing and bind then throws.
      RawStickyAdViewBinding binding_viewAd = RawStickyAdViewBinding.bind(viewAd);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The last lookup; after this step all three nested bindings exist and every direct view has
      // been found.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Reached only when all 22 lookups succeeded, so every field, including the three nested
      // bindings, can be marked NonNull.
      return new ActivityChLeaderBoardBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCreateTeam, btnNotNow, btnTurnOnNotification, cardNotificationNudge,
          collapsingToolbar, ivBanner, layProgress, binding_layoutNoInternet, mainLayoutForTab,
          pager, progressBar, progressBarContact, rtlProgress, tabLayout, toolbar,
          tvContactStatusDetail, tvContactStatusTitle, tvPercentage, tvToolBarTitle, binding_viewAd,
          binding_viewEmpty);
    }
    // Only reached through a break; getResourceName yields the id's package:type/entry name, so a
    // missing pager produces a name ending in id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name reports the absent view at bind time rather than leaving
    // a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
