/*
 * Binds the team detail profile screen, whose CoordinatorLayout root contains an app bar, a
 * collapsing toolbar, tabs, a ViewPager, buttons, images and a Lottie view. inflate expands
 * activity_team_detail_profile and calls bind, which finds twenty required children in order and
 * hands them to the constructor. Two of them, layoutNoInternet and viewAd, are included layouts.
 * bind finds their root views and wraps each in its own binding class, so those fields expose
 * nested bindings rather than views. A single missing ID stops binding with a NullPointerException
 * that names it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_team_detail_profile. */
public final class ActivityTeamDetailProfileBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot(). It is typed as CoordinatorLayout to match the
   * cast in bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnInsights;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout layFollow;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * A binding of an included layout, not a view. Its root was null-checked before
   * RawNoInternetConnectionBinding.bind was called on it.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrIcons;

  /**
   * bind only fetches this reference and configures nothing on it, the same as for every other
   * field here.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final ViewPager pagerPlayer;

  @NonNull
  public final TabLayout tabLayoutPlayer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvProCity;

  @NonNull
  public final TextView tvProMobileNo;

  /**
   * Also a nested binding, built from the viewAd root the same way as layoutNoInternet.
   */
  @NonNull
  public final RawStickyAdViewBinding viewAd;

  public ActivityTeamDetailProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Button btnFollow, @NonNull Button btnInsights, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container, @NonNull CircleImageView imgPlayer, @NonNull ImageView ivFollow, @NonNull LinearLayout layFollow, @NonNull LinearLayout layInsights, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout layoutcollapse, @NonNull LinearLayout lnrIcons, @NonNull LottieAnimationView lottieInsights, @NonNull ViewPager pagerPlayer, @NonNull TabLayout tabLayoutPlayer, @NonNull Toolbar toolbar, @NonNull TextView tvPlayerName, @NonNull TextView tvProCity, @NonNull TextView tvProMobileNo, @NonNull RawStickyAdViewBinding viewAd) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFollow = btnFollow;
    this.btnInsights = btnInsights;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgPlayer = imgPlayer;
    this.ivFollow = ivFollow;
    this.layFollow = layFollow;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrIcons = lnrIcons;
    this.lottieInsights = lottieInsights;
    this.pagerPlayer = pagerPlayer;
    this.tabLayoutPlayer = tabLayoutPlayer;
    this.toolbar = toolbar;
    this.tvPlayerName = tvPlayerName;
    this.tvProCity = tvProCity;
    this.tvProMobileNo = tvProMobileNo;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that every other reference in this binding was found beneath.
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built standalone and its root gets no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to type the root's layout params. Attaching is left to addView, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_team_detail_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailProfileBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report exactly which ID was not found.
    int id;
    // Any failed lookup breaks out of this block. Control then skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnInsights;
      Button btnInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnInsights == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layFollow;
      LinearLayout layFollow = ViewBindings.findChildViewById(rootView, id);
      if (layFollow == null) {
        break missingId;
      }

      id = R.id.layInsights;
      LinearLayout layInsights = ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because only its nested binding is kept. The null check above
      // the bind call ensures the nested bind never gets null.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      LinearLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrIcons;
      LinearLayout lnrIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnrIcons == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.pagerPlayer;
      ViewPager pagerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pagerPlayer == null) {
        break missingId;
      }

      id = R.id.tabLayoutPlayer;
      TabLayout tabLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvProCity;
      TextView tvProCity = ViewBindings.findChildViewById(rootView, id);
      if (tvProCity == null) {
        break missingId;
      }

      id = R.id.tvProMobileNo;
      TextView tvProMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProMobileNo == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Built only after viewAd passed its null check. This is the last step before construction,
      // so both nested bindings now exist.
      RawStickyAdViewBinding binding_viewAd = RawStickyAdViewBinding.bind(viewAd);

      // Reached only after all twenty lookups succeeded. The root must be a CoordinatorLayout for
      // the cast to succeed, and the nested bindings, not the raw included roots, are passed.
      return new ActivityTeamDetailProfileBinding((CoordinatorLayout) rootView, appBarLayout, btnFollow, btnInsights, collapsingToolbar, container, imgPlayer, ivFollow, layFollow, layInsights, binding_layoutNoInternet, layoutcollapse, lnrIcons, lottieInsights, pagerPlayer, tabLayoutPlayer, toolbar, tvPlayerName, tvProCity, tvProMobileNo, binding_viewAd);
    }
    // For example, if tabLayoutPlayer is absent, checking stops there with id still equal to
    // R.id.tabLayoutPlayer, and toolbar and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
