/*
 * Binds the views of activity_club_profile to typed final fields. The inflate methods inflate the
 * layout and pass its root to bind. bind looks up each id in turn, and for the two included
 * layouts it wraps the found view in its own nested binding before moving on. The first id that
 * cannot be found stops the lookups, and that id is reported by name in a NullPointerException.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_club_profile. */
public final class ActivityClubProfileBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout; returned as is by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding built from the view with id adView. layoutNoInternet is built the same way;
   * every other field holds a view directly.
   */
  @NonNull
  public final RawStickyAdViewBinding adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imgBlurBackground;

  @NonNull
  public final ImageView ivClub;

  @NonNull
  public final LinearLayout layoutCollapse;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, where every argument has already been found and
   * checked non-null; each field is assigned once and never changes.
   */
  private ActivityClubProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull RawStickyAdViewBinding adView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imgBlurBackground, @NonNull ImageView ivClub, @NonNull LinearLayout layoutCollapse, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvCityName, @NonNull TextView tvClubName, @NonNull TextView tvViewer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBlurBackground = imgBlurBackground;
    this.ivClub = ivClub;
    this.layoutCollapse = layoutCollapse;
    this.layoutNoInternet = layoutNoInternet;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvClubName = tvClubName;
    this.tvViewer = tvViewer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root; parent only supplies
    // layout params. Adding to parent happens on the next lines, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_club_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      RawStickyAdViewBinding binding_adView = RawStickyAdViewBinding.bind(adView);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      ImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.ivClub;
      ImageView ivClub = ViewBindings.findChildViewById(rootView, id);
      if (ivClub == null) {
        break missingId;
      }

      id = R.id.layoutCollapse;
      LinearLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapse == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View only long enough to pass it to the nested bind on the next line.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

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

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      TextView tvViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // rootView is cast to CoordinatorLayout only after every lookup has succeeded, so a missing
      // view is reported ahead of a wrong root type.
      return new ActivityClubProfileBinding((CoordinatorLayout) rootView, binding_adView, appBarLayout, collapsingToolbar, imgBlurBackground, ivClub, layoutCollapse, binding_layoutNoInternet, tabLayout, toolbar, tvCityName, tvClubName, tvViewer, viewPager);
    }
    // id still holds the value assigned just before the failed lookup; for example, it is
    // R.id.tabLayout if everything up to layoutNoInternet was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
