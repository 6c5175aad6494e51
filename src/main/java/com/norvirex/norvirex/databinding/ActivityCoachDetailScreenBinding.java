/*
 * Binds the views of activity_coach_detail_screen to typed, final fields. inflate produces the
 * layout's root view and passes it to bind, which can also be called directly on an existing tree.
 * bind requires each id in a fixed order, wraps the view with id viewEmpty in a nested
 * RawEmptyViewActionBinding, and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of activity_coach_detail_screen that its screen looks up.
 */
public final class ActivityCoachDetailScreenBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to CoordinatorLayout; getRoot returns this same reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * One of two ViewPager fields, the other being pagerImages; they come from different ids and are
   * never interchanged by bind.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvTotalViews;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as AppCompatImageView, so the view under ivShare must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final ViewPager pagerImages;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  /**
   * A nested binding for the view with id viewEmpty, rather than the View itself.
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
   * Private; only bind calls it. Because many parameters share the TextView type and two share
   * ViewPager, swapping positional arguments would still type-check while binding views to the
   * wrong fields, so the order here, the field order and the final return must stay aligned.
   */
  private ActivityCoachDetailScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ProgressBar progressBar, @NonNull TextView tvContact, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView tvToolBarTitle, @NonNull TextView tvTotalViews, @NonNull Toolbar toolbar, @NonNull TextView tvLocation, @NonNull TextView tvShare, @NonNull AppCompatImageView ivShare, @NonNull CardView cardPartner, @NonNull LinearLayout lnrMain, @NonNull TextView tvCenterTitle, @NonNull TextView tvAddress, @NonNull TextView tvCost, @NonNull TextView tvKms, @NonNull ViewPager pagerImages, @NonNull ScrollingPagerIndicator indicator, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull TextView tvRatings, @NonNull LinearLayout lnrRating, @NonNull TextView tvTotalRatings) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.tvContact = tvContact;
    this.collapsingToolbar = collapsingToolbar;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvTotalViews = tvTotalViews;
    this.toolbar = toolbar;
    this.tvLocation = tvLocation;
    this.tvShare = tvShare;
    this.ivShare = ivShare;
    this.cardPartner = cardPartner;
    this.lnrMain = lnrMain;
    this.tvCenterTitle = tvCenterTitle;
    this.tvAddress = tvAddress;
    this.tvCost = tvCost;
    this.tvKms = tvKms;
    this.pagerImages = pagerImages;
    this.indicator = indicator;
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
  public static ActivityCoachDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_coach_detail_screen, parent, false);
    if (attachToParent) {
      // Runs only when asked, and only after inflation. With a null parent this throws
      // NullPointerException, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id set to the view just looked up, which the code after
    // the block uses for the message.
    missingId: {
      id = R.id.appBarLayout;
      // Searches below rootView only; a view found under this id but of another class fails the
      // cast to the local type before the null check.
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

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.lnrMain;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      // Found by its own id, separate from viewPager above; both must be present.
      ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Kept as a plain View because it is only handed to the nested binding's bind.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, before tvRatings and the later
      // views are looked up.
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

      // Reached only when all views were found. The cast to CoordinatorLayout is the only check on
      // rootView's own class and throws ClassCastException for any other root type.
      return new ActivityCoachDetailScreenBinding((CoordinatorLayout) rootView, appBarLayout, tabLayout, viewPager, progressBar, tvContact, collapsingToolbar, tvToolBarTitle, tvTotalViews, toolbar, tvLocation, tvShare, ivShare, cardPartner, lnrMain, tvCenterTitle, tvAddress, tvCost, tvKms, pagerImages, indicator, binding_viewEmpty, tvRatings, lnrRating, tvTotalRatings);
    }
    // Converts the last assigned id to its resource name; throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a successful return always carries every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
