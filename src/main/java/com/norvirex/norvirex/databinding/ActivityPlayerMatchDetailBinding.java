/*
 * Gives typed, final fields for the views of the activity_player_match_detail layout. The inflate
 * methods create the view tree and hand its root to bind, which checks each required child by id
 * before building the object. It also wraps the included no-internet view in that layout's own
 * binding. A missing child stops bind with a NullPointerException naming its id, so no partly
 * filled binding is ever returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPlayerMatchDetailBinding implements ViewBinding {
  /**
   * Outermost view; bind takes it by casting the root passed in, and getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView ivPlayerBlure;

  @NonNull
  public final AppCompatImageView ivPlayerProfile;

  /**
   * Nested binding for the included no-internet layout, built from the child found under
   * R.id.layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMainData;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeroType;

  @NonNull
  public final TextView tvMvpRank;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvStat1;

  @NonNull
  public final TextView tvStat2;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Assigns the given references without checks. Only bind guarantees that they exist and come
   * from one tree.
   */
  public ActivityPlayerMatchDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView ivPlayerBlure, @NonNull AppCompatImageView ivPlayerProfile,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrMainData,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvHeroType, @NonNull TextView tvMvpRank, @NonNull TextView tvPlayerName,
      @NonNull TextView tvStat1, @NonNull TextView tvStat2, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivPlayerBlure = ivPlayerBlure;
    this.ivPlayerProfile = ivPlayerProfile;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMainData = lnrMainData;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvHeroType = tvHeroType;
    this.tvMvpRank = tvMvpRank;
    this.tvPlayerName = tvPlayerName;
    this.tvStat1 = tvStat1;
    this.tvStat2 = tvStat2;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach true would return parent rather than
    // the new root. Passing parent still lets the inflater size the root's layout params for it.
    View root = inflater.inflate(R.layout.activity_player_match_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. The root is attached
    // before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerMatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the view is missing.
    int id;
    // Any break leaves this block with id naming the failed lookup, skipping the return. Lookups
    // run in a fixed order, so only the first missing view is reported.
    missingId: {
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

      id = R.id.ivPlayerBlure;
      AppCompatImageView ivPlayerBlure = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerBlure == null) {
        break missingId;
      }

      id = R.id.ivPlayerProfile;
      AppCompatImageView ivPlayerProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerProfile == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Kept as a plain View so that it can be passed to the nested bind below.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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

      id = R.id.tvHeroType;
      TextView tvHeroType = ViewBindings.findChildViewById(rootView, id);
      if (tvHeroType == null) {
        break missingId;
      }

      id = R.id.tvMvpRank;
      TextView tvMvpRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMvpRank == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvStat1;
      TextView tvStat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStat1 == null) {
        break missingId;
      }

      id = R.id.tvStat2;
      TextView tvStat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStat2 == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A missing view is therefore reported
      // before a wrong root type, which would fail with ClassCastException.
      return new ActivityPlayerMatchDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, ivPlayerBlure, ivPlayerProfile, binding_layoutNoInternet, lnrMainData,
          pager, tabLayout, toolbar, tvHeroType, tvMvpRank, tvPlayerName, tvStat1, tvStat2,
          tvTeamName);
    }
    // Converts the integer id into its resource name so the message is readable, for example the
    // name of R.id.tvTeamName when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
