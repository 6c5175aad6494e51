/*
 * Binds the services profile layout, whose root is a `CoordinatorLayout`. `inflate` builds the
 * tree from `R.layout.activity_services_profile` and calls `bind`, which finds toolbar, tab,
 * pager, button, text, image, rating and container views by id beneath that root. The included
 * no-internet layout gets its own binding, built by calling `RawNoInternetConnectionBinding.bind`
 * on its root. `bind` checks the views in the order written and throws a `NullPointerException`
 * naming the first id it cannot find, so a returned binding has every field set.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_services_profile that its screen looks up.
 */
public final class ActivityServicesProfileBinding implements ViewBinding {
  /**
   * Unlike most screens bound here, the root is a `CoordinatorLayout`, and `getRoot` returns that
   * type. The cast in `bind` fails with `ClassCastException` for any other root.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Binding of the included no-internet layout, created during `bind` as soon as that layout's
   * root is found.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final TextView tvPlayerName;

  /**
   * Typed as `AppCompatImageView` while `imgPlayer` is a plain `ImageView`. The assignment from
   * the generic lookup casts the found view, so a view of the wrong class under this id throws
   * `ClassCastException` in `bind`.
   */
  @NonNull
  public final AppCompatImageView ivAwardWreath;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final LinearLayout lnrPartner;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout layoutcollapse;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvRatingsCount;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout lnrBottomNudge;

  @NonNull
  public final LinearLayout container;

  /**
   * Private: the only way to get an instance is through `bind`, which supplies every view after
   * checking it is non-null.
   */
  private ActivityServicesProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull Button btnCall, @NonNull Button btnEdit, @NonNull CardView cardPartner, @NonNull TextView tvPlayerName, @NonNull AppCompatImageView ivAwardWreath, @NonNull TextView tvServiceType, @NonNull TextView tvCost, @NonNull ImageView imgPlayer, @NonNull LinearLayout lnrPartner, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout layoutcollapse, @NonNull TextView tvRatings, @NonNull TextView tvRatingsCount, @NonNull RatingBar ratingBar, @NonNull LinearLayout lnrBottomNudge, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.layoutNoInternet = layoutNoInternet;
    this.btnCall = btnCall;
    this.btnEdit = btnEdit;
    this.cardPartner = cardPartner;
    this.tvPlayerName = tvPlayerName;
    this.ivAwardWreath = ivAwardWreath;
    this.tvServiceType = tvServiceType;
    this.tvCost = tvCost;
    this.imgPlayer = imgPlayer;
    this.lnrPartner = lnrPartner;
    this.appBarLayout = appBarLayout;
    this.layoutcollapse = layoutcollapse;
    this.tvRatings = tvRatings;
    this.tvRatingsCount = tvRatingsCount;
    this.ratingBar = ratingBar;
    this.lnrBottomNudge = lnrBottomNudge;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is only used for layout params here; attaching happens in the `addView` below,
    // which needs a non-null `parent` whenever `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.activity_services_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, not the layout's nesting, decides which id is reported. Example: if both
    // `toolbar` and `appBarLayout` are absent, `toolbar` is checked first, so the message names
    // `toolbar` and nothing after it is searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The included layout's root is found under this id first. Only then is its inner binding
      // built, which can throw its own error before `btnCall` is looked up.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.ivAwardWreath;
      AppCompatImageView ivAwardWreath = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardWreath == null) {
        break missingId;
      }

      id = R.id.tvServiceType;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.lnrPartner;
      LinearLayout lnrPartner = ViewBindings.findChildViewById(rootView, id);
      if (lnrPartner == null) {
        break missingId;
      }

      // `findChildViewById` searches every level beneath the root, so views nested deep in the
      // layout are found from the root alone.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.layoutcollapse;
      LinearLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvRatingsCount;
      TextView tvRatingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingsCount == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.lnrBottomNudge;
      LinearLayout lnrBottomNudge = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomNudge == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every argument is non-null.
      return new ActivityServicesProfileBinding((CoordinatorLayout) rootView, toolbar, collapsingToolbar, tabLayout, viewPager, binding_layoutNoInternet, btnCall, btnEdit, cardPartner, tvPlayerName, ivAwardWreath, tvServiceType, tvCost, imgPlayer, lnrPartner, appBarLayout, layoutcollapse, tvRatings, tvRatingsCount, ratingBar, lnrBottomNudge, container);
    }
    // Reached only through a `break`; `id` is the first id whose lookup returned `null`, converted
    // here to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
