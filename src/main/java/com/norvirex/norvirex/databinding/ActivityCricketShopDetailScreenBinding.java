/*
 * Gathers the views of the activity_cricket_shop_detail_screen layout into one object of final
 * fields. That layout has a CoordinatorLayout root with an app bar, tabs and two pagers, contact
 * cards, a web description, rating views and an included empty view. Callers use inflate, which
 * inflates the layout and calls bind, or they call bind on an existing root. bind performs
 * thirty-two id lookups in the order the constructor takes its arguments, wrapping the empty view
 * in its own binding along the way. It throws a NullPointerException naming the first id it cannot
 * find. The binding only holds references: it sets no text, listeners or visibility.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_cricket_shop_detail_screen that its screen looks up.
 */
public final class ActivityCricketShopDetailScreenBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, so bind casts the view it is given to that type, and getRoot
   * returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * viewPager and pagerImages are two separate ViewPager fields found under two different ids.
   * Code working with one pager must not assume it is the other.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * This is the androidx.appcompat Toolbar and is looked up separately from the
   * CollapsingToolbarLayout that surrounds it in the field list.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * tvLocation and txtLocation are distinct views under distinct ids, both required by bind.
   */
  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CardView cardPartnerShop;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAddress;

  /**
   * The description is held as a WebView, not a text view, so filling it goes through WebView
   * loading calls rather than setText.
   */
  @NonNull
  public final WebView webDesc;

  @NonNull
  public final TextView tvKms;

  /**
   * The primary, secondary and landline contacts each come as a CardView plus a TextView pair.
   * Every one of the six is required, even if a screen later hides some of them.
   */
  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final TextView tvContactPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final TextView tvContactSecondary;

  @NonNull
  public final CardView cardLandLine;

  @NonNull
  public final TextView tvContactLandLine;

  @NonNull
  public final ViewPager pagerImages;

  /**
   * ScrollingPagerIndicator comes from com.norvirex.android.viewindicator. This class only stores
   * it and does not attach it to either pager.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final AppCompatImageView ivDefault;

  /**
   * The included empty view is exposed through its own binding type rather than as a View, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final LinearLayout lnrRating;

  @NonNull
  public final TextView tvTotalRatings;

  /**
   * The constructor is private, so bind is the only route to an instance, and all thirty-three
   * arguments, including the root, are non-null when it runs.
   */
  private ActivityCricketShopDetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ProgressBar progressBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar, @NonNull TextView tvLocation, @NonNull TextView tvContact, @NonNull TextView tvShare, @NonNull AppCompatImageView ivShare, @NonNull CardView cardPartnerShop, @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalViews, @NonNull LinearLayout lnrMain, @NonNull TextView txtLocation, @NonNull TextView tvName, @NonNull TextView tvAddress, @NonNull WebView webDesc, @NonNull TextView tvKms, @NonNull CardView cardPrimary, @NonNull TextView tvContactPrimary, @NonNull CardView cardSecondary, @NonNull TextView tvContactSecondary, @NonNull CardView cardLandLine, @NonNull TextView tvContactLandLine, @NonNull ViewPager pagerImages, @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivDefault, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull TextView tvRatings, @NonNull LinearLayout lnrRating, @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvContact = tvContact;
    this.tvShare = tvShare;
    this.ivShare = ivShare;
    this.cardPartnerShop = cardPartnerShop;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalViews = tvTotalViews;
    this.lnrMain = lnrMain;
    this.txtLocation = txtLocation;
    this.tvName = tvName;
    this.tvAddress = tvAddress;
    this.webDesc = webDesc;
    this.tvKms = tvKms;
    this.cardPrimary = cardPrimary;
    this.tvContactPrimary = tvContactPrimary;
    this.cardSecondary = cardSecondary;
    this.tvContactSecondary = tvContactSecondary;
    this.cardLandLine = cardLandLine;
    this.tvContactLandLine = tvContactLandLine;
    this.pagerImages = pagerImages;
    this.indicator = indicator;
    this.ivDefault = ivDefault;
    this.viewEmpty = viewEmpty;
    this.tvRatings = tvRatings;
    this.lnrRating = lnrRating;
    this.tvTotalRatings = tvTotalRatings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricketShopDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, giving a detached root whose layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricketShopDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the CoordinatorLayout root rather
    // than the parent. A true attachToParent then calls addView on parent, which therefore must
    // not be null.
    View root = inflater.inflate(R.layout.activity_cricket_shop_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricketShopDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all thirty-two lookups. Any null result breaks to the error path
    // with id still set to that view's id. For example, if webDesc is missing, the seventeen views
    // before it were found, id is R.id.webDesc, and the exception names it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.cardPartnerShop;
      CardView cardPartnerShop = ViewBindings.findChildViewById(rootView, id);
      if (cardPartnerShop == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalViews;
      TextView tvTotalViews = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalViews == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.webDesc;
      WebView webDesc = ViewBindings.findChildViewById(rootView, id);
      if (webDesc == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.cardPrimary;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.tvContactPrimary;
      TextView tvContactPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrimary == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.tvContactSecondary;
      TextView tvContactSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSecondary == null) {
        break missingId;
      }

      id = R.id.cardLandLine;
      CardView cardLandLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLandLine == null) {
        break missingId;
      }

      id = R.id.tvContactLandLine;
      TextView tvContactLandLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLandLine == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // The empty view is fetched as a plain View because it is handed to
      // RawEmptyViewActionBinding.bind instead of being stored directly.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wrapping happens before the remaining three lookups, so a failure further on discards this
      // nested binding along with everything else.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.lnrRating;
      LinearLayout lnrRating = ViewBindings.findChildViewById(rootView, id);
      if (lnrRating == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every child has been found, so a missing
      // child is reported before a wrong root type would be.
      return new ActivityCricketShopDetailScreenBinding((CoordinatorLayout) rootView, appBarLayout, tabLayout, viewPager, progressBar, collapsingToolbar, toolbar, tvLocation, tvContact, tvShare, ivShare, cardPartnerShop, tvToolBarTitle, tvTotalViews, lnrMain, txtLocation, tvName, tvAddress, webDesc, tvKms, cardPrimary, tvContactPrimary, cardSecondary, tvContactSecondary, cardLandLine, tvContactLandLine, pagerImages, indicator, ivDefault, binding_viewEmpty, tvRatings, lnrRating, tvTotalRatings);
    }
    // This runs only after a break. It converts the numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
