/*
 * Collects typed references to every view in the post-details screen so other code can reach them
 * without repeated ID lookups. `inflate` builds the view tree from
 * `R.layout.activity_post_details`, can attach it to a parent, and then hands the root to `bind`.
 * `bind` looks up each required ID under that root in a fixed order. It wraps the three included
 * layouts in their own binding objects and passes everything to the constructor. The first ID with
 * no matching view stops the lookup and throws a `NullPointerException` that names that resource.
 * Every field is final and set once, so one instance always describes exactly one view tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.LollipopFixedWebView;
import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A new view tree needs a new instance from `inflate` or `bind`, because no field can be
 * reassigned after construction.
 */
public final class ActivityPostDetailsBinding {
  /**
   * The tree's root, stored after a cast in `bind`, so a layout whose top element is not a
   * `RelativeLayout` fails there with a `ClassCastException`.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final CardView cardBookMark;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatImageView imgBookMark;

  @NonNull
  public final CircleImageView imgPostByIcon;

  @NonNull
  public final ImageView imgSellerProfileDivider;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final CoordinatorLayout layCoordinate;

  /**
   * Holds a nested binding object built by `RawNoInternetConnectionBinding.bind` from the included
   * view, not the view itself.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrSellerName;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rltMain;

  @NonNull
  public final SquaredFrameLayout rltTop;

  @NonNull
  public final RelativeLayout rtlRelatedAds;

  @NonNull
  public final RelativeLayout rtlSellerProfile;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvRelatedAds;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The declared type is `LollipopFixedWebView`, so code using this field works with that web view
   * class rather than the text view type the other `tv` fields use.
   */
  @NonNull
  public final LollipopFixedWebView tvDescription;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostByName;

  @NonNull
  public final TextView tvPostDate;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRelatedAdsTitle;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final TextView tvViewProfile;

  /**
   * Holds a nested binding object made from the included view found under `R.id.viewCity`.
   */
  @NonNull
  public final RawCityBinding viewCity;

  /**
   * Holds a nested binding object made from the included view found under `R.id.viewEmpty`.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  public ActivityPostDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnMore, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull Button btnShare, @NonNull CardView cardBookMark,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatImageView imgBookMark, @NonNull CircleImageView imgPostByIcon,
      @NonNull ImageView imgSellerProfileDivider, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivDefault, @NonNull LinearLayout layBottom,
      @NonNull CoordinatorLayout layCoordinate, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrMain, @NonNull LinearLayout lnrSellerName,
      @NonNull ViewPager pagerImages, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rltMain, @NonNull SquaredFrameLayout rltTop,
      @NonNull RelativeLayout rtlRelatedAds, @NonNull RelativeLayout rtlSellerProfile,
      @NonNull RecyclerView rvCities, @NonNull RecyclerView rvRelatedAds, @NonNull Toolbar toolbar,
      @NonNull LollipopFixedWebView tvDescription, @NonNull TextView tvLocation,
      @NonNull TextView tvNote, @NonNull TextView tvPostByName, @NonNull TextView tvPostDate,
      @NonNull TextView tvPostTitle, @NonNull TextView tvPrice, @NonNull TextView tvRelatedAdsTitle,
      @NonNull TextView tvTotalViews, @NonNull TextView tvViewProfile, @NonNull RawCityBinding viewCity,
      @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnMore = btnMore;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnShare = btnShare;
    this.cardBookMark = cardBookMark;
    this.collapsingToolbar = collapsingToolbar;
    this.imgBookMark = imgBookMark;
    this.imgPostByIcon = imgPostByIcon;
    this.imgSellerProfileDivider = imgSellerProfileDivider;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.layBottom = layBottom;
    this.layCoordinate = layCoordinate;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrMain = lnrMain;
    this.lnrSellerName = lnrSellerName;
    this.pagerImages = pagerImages;
    this.progressBar = progressBar;
    this.rltMain = rltMain;
    this.rltTop = rltTop;
    this.rtlRelatedAds = rtlRelatedAds;
    this.rtlSellerProfile = rtlSellerProfile;
    this.rvCities = rvCities;
    this.rvRelatedAds = rvRelatedAds;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
    this.tvPostByName = tvPostByName;
    this.tvPostDate = tvPostDate;
    this.tvPostTitle = tvPostTitle;
    this.tvPrice = tvPrice;
    this.tvRelatedAdsTitle = tvRelatedAdsTitle;
    this.tvTotalViews = tvTotalViews;
    this.tvViewProfile = tvViewProfile;
    this.viewCity = viewCity;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same `RelativeLayout` that `bind` received, so the tree shown on screen and the
   * one these fields point into are the same.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root. Any
   * `layout_` attributes on the layout's top element are therefore not applied.
   */
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes `false` so that `LayoutInflater.inflate` returns the inflated root rather than the
    // parent; `bind` needs that root. The parent, when given, is still used to create matching
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_post_details, parent, false);
    // If `attachToParent` is `true`, `parent` must be non-null, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. A missing ID therefore throws while the root is
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailsBinding bind(@NonNull View rootView) {
    // Always holds the ID looked up most recently. After a `break`, the failure code below uses it
    // to report which view was missing.
    int id;
    // Any null lookup leaves this labeled block and skips the `return`. Control then falls through
    // to the throw after the block, so reaching the constructor call proves every lookup
    // succeeded.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.appBarLayout;
      // `findChildViewById` searches the root's children and their descendants. Its generic result
      // is cast to the variable's type on assignment, so a view of another class under this ID
      // throws a `ClassCastException` here instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardBookMark;
      CardView cardBookMark = ViewBindings.findChildViewById(rootView, id);
      if (cardBookMark == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imgBookMark;
      AppCompatImageView imgBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imgBookMark == null) {
        break missingId;
      }

      id = R.id.imgPostByIcon;
      CircleImageView imgPostByIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPostByIcon == null) {
        break missingId;
      }

      id = R.id.imgSellerProfileDivider;
      ImageView imgSellerProfileDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgSellerProfileDivider == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCoordinate;
      CoordinatorLayout layCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (layCoordinate == null) {
        break missingId;
      }

      // The included layout is first found as a plain `View`, because its root class is decided by
      // that layout rather than by this one.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included view is wrapped at once, so the nested binding exists before the outer object
      // is built. A null lookup above skips this wrap entirely.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // The resource ID `lnr_main` differs in spelling from the field `lnrMain`. Searching for a
      // field name will not always find its ID.
      id = R.id.lnr_main;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.lnrSellerName;
      LinearLayout lnrSellerName = ViewBindings.findChildViewById(rootView, id);
      if (lnrSellerName == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rltMain;
      RelativeLayout rltMain = ViewBindings.findChildViewById(rootView, id);
      if (rltMain == null) {
        break missingId;
      }

      id = R.id.rltTop;
      SquaredFrameLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.rtlRelatedAds;
      RelativeLayout rtlRelatedAds = ViewBindings.findChildViewById(rootView, id);
      if (rtlRelatedAds == null) {
        break missingId;
      }

      id = R.id.rtlSellerProfile;
      RelativeLayout rtlSellerProfile = ViewBindings.findChildViewById(rootView, id);
      if (rtlSellerProfile == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rvRelatedAds;
      RecyclerView rvRelatedAds = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedAds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // The `tvDescription` ID is bound to a web view class. A layout change that puts a text view
      // under this ID fails with a `ClassCastException`, not a missing-view error.
      LollipopFixedWebView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostByName;
      TextView tvPostByName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostByName == null) {
        break missingId;
      }

      id = R.id.tvPostDate;
      TextView tvPostDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDate == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRelatedAdsTitle;
      TextView tvRelatedAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedAdsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      id = R.id.viewCity;
      View viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }
      // Wraps the included city view the same way as the no-internet layout, before any later
      // lookup can fail.
      RawCityBinding binding_viewCity = RawCityBinding.bind(viewCity);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This is the last lookup. Only after it succeeds does the code build the object.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // The cast of `rootView` happens only after every lookup has passed. The arguments must
      // follow the constructor's parameter order exactly: many share the type `TextView`, so
      // swapping two still compiles but binds the wrong views.
      return new ActivityPostDetailsBinding((RelativeLayout) rootView, appBarLayout, btnMore,
          btnNegative, btnPositive, btnShare, cardBookMark, collapsingToolbar, imgBookMark,
          imgPostByIcon, imgSellerProfileDivider, indicator, ivDefault, layBottom, layCoordinate,
          binding_layoutNoInternet, lnrMain, lnrSellerName, pagerImages, progressBar, rltMain,
          rltTop, rtlRelatedAds, rtlSellerProfile, rvCities, rvRelatedAds, toolbar, tvDescription,
          tvLocation, tvNote, tvPostByName, tvPostDate, tvPostTitle, tvPrice, tvRelatedAdsTitle,
          tvTotalViews, tvViewProfile, binding_viewCity, binding_viewEmpty);
    }
    // Turns the numeric ID into its full resource name. For example, if `tvPrice` were missing,
    // `id` would still hold `R.id.tvPrice`, and the message would end with
    // `com.norvirex.norvirex:id/tvPrice`.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so `bind` and both `inflate` methods declare nothing. A caller
    // that wants to handle a broken layout must catch `NullPointerException` itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
