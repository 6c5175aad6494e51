/*
 * Holds typed references to the views of the player stats fragment layout, including nested
 * bindings for an included banner layout and an included empty-state layout. inflate builds the
 * layout without attaching it, adds it to the parent if asked, then hands the root to bind. bind
 * resolves each id in turn and treats the root itself as rlMainLeaderboard. It either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPlayerStatsBinding implements ViewBinding {
  /**
   * Root of the bound tree, which must be a RelativeLayout. bind casts it twice, once for this
   * field and once for rlMainLeaderboard.
   */
  public final RelativeLayout rootView;

  public final TextView btnViewInsights;

  public final CardView cardAnalyse;

  public final CardView cardPromotionalBanner;

  public final CardView cardTop;

  public final AppCompatImageView imgMiddleAdBanner;

  public final AppCompatImageView ivCloseMiddleAdView;

  public final ImageView ivDivider;

  public final ImageView ivDivider2;

  public final FrameLayout layBanner;

  public final ViewPager leaderPager;

  public final LinearLayout lnrBtm;

  public final LinearLayout lnrMainData;

  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child id.
   */
  public final RelativeLayout rlMainLeaderboard;

  public final Spinner spinnerFilter;

  public final TabLayout tabLayout;

  public final TextView tvInsightsMessage;

  public final TextView tvMVP;

  public final TextView tvMiddleAdTimer;

  public final TextView txtError;

  public final TextView txtFielder1;

  public final TextView txtFielder2;

  public final TextView txtFielding;

  /**
   * Nested binding for the included banner layout; its inner views are reached through this
   * object.
   */
  public final RawAddBannerBinding viewBanner;

  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Assigns each argument unchanged and checks none for null; the non-null guarantee comes only
   * from bind.
   */
  public FragmentPlayerStatsBinding(RelativeLayout rootView, TextView btnViewInsights,
      CardView cardAnalyse, CardView cardPromotionalBanner, CardView cardTop,
      AppCompatImageView imgMiddleAdBanner, AppCompatImageView ivCloseMiddleAdView, ImageView ivDivider,
      ImageView ivDivider2, FrameLayout layBanner, ViewPager leaderPager, LinearLayout lnrBtm,
      LinearLayout lnrMainData, ProgressBar progressBar, RelativeLayout rlMainLeaderboard,
      Spinner spinnerFilter, TabLayout tabLayout, TextView tvInsightsMessage, TextView tvMVP,
      TextView tvMiddleAdTimer, TextView txtError, TextView txtFielder1, TextView txtFielder2,
      TextView txtFielding, RawAddBannerBinding viewBanner, RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.cardAnalyse = cardAnalyse;
    this.cardPromotionalBanner = cardPromotionalBanner;
    this.cardTop = cardTop;
    this.imgMiddleAdBanner = imgMiddleAdBanner;
    this.ivCloseMiddleAdView = ivCloseMiddleAdView;
    this.ivDivider = ivDivider;
    this.ivDivider2 = ivDivider2;
    this.layBanner = layBanner;
    this.leaderPager = leaderPager;
    this.lnrBtm = lnrBtm;
    this.lnrMainData = lnrMainData;
    this.progressBar = progressBar;
    this.rlMainLeaderboard = rlMainLeaderboard;
    this.spinnerFilter = spinnerFilter;
    this.tabLayout = tabLayout;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvMVP = tvMVP;
    this.tvMiddleAdTimer = tvMiddleAdTimer;
    this.txtError = txtError;
    this.txtFielder1 = txtFielder1;
    this.txtFielder2 = txtFielder2;
    this.txtFielding = txtFielding;
    this.viewBanner = viewBanner;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is also the value of rlMainLeaderboard.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false, so the returned view is the layout root, then adds it
   * by hand when attachToParent is true. In that case parent must be non-null, since addView is
   * called on it. A non-null parent with false still lets the inflater create layout params for
   * the root.
   */
  public static FragmentPlayerStatsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child in a fixed order and builds the binding only when all are present.
   * The first absent id ends the search and becomes a NullPointerException.
   */
  public static FragmentPlayerStatsBinding bind(View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Each null check breaks out of this block, skips construction and reaches the throw. For
    // example, if tabLayout is missing, the views after it are never searched and the message
    // names tabLayout.
    missingId: {
      id = R.id.btn_ViewInsights;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id.
      TextView btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardAnalyse;
      CardView cardAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (cardAnalyse == null) {
        break missingId;
      }

      id = R.id.cardPromotionalBanner;
      CardView cardPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.imgMiddleAdBanner;
      AppCompatImageView imgMiddleAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleAdBanner == null) {
        break missingId;
      }

      id = R.id.ivCloseMiddleAdView;
      AppCompatImageView ivCloseMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMiddleAdView == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivDivider2;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.layBanner;
      FrameLayout layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.leaderPager;
      ViewPager leaderPager = ViewBindings.findChildViewById(rootView, id);
      if (leaderPager == null) {
        break missingId;
      }

      id = R.id.lnr_btm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

      id = R.id.lnrMainData;
      LinearLayout lnrMainData = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup or null check here: the root is used directly, so this step never triggers the
      // missing-id path. A root that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout rlMainLeaderboard = (RelativeLayout) rootView;

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvMVP;
      TextView tvMVP = ViewBindings.findChildViewById(rootView, id);
      if (tvMVP == null) {
        break missingId;
      }

      id = R.id.tvMiddleAdTimer;
      TextView tvMiddleAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAdTimer == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_fielder1;
      TextView txtFielder1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder1 == null) {
        break missingId;
      }

      id = R.id.txt_fielder2;
      TextView txtFielder2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFielder2 == null) {
        break missingId;
      }

      id = R.id.txt_fielding;
      TextView txtFielding = ViewBindings.findChildViewById(rootView, id);
      if (txtFielding == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      // Found as a plain View because it is the root of an included layout; the nested binding
      // below resolves the views inside it.
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }
      // Hands the banner layout's inner lookups to RawAddBannerBinding.bind, which runs before
      // viewEmpty is looked up.
      RawAddBannerBinding binding_viewBanner = RawAddBannerBinding.bind(viewBanner);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Same pattern for the empty-state include: find its root, then let
      // RawEmptyViewActionBinding.bind resolve its children.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Reached only after every lookup succeeded. rootView is cast again here, so this argument
      // and rlMainLeaderboard refer to one object.
      return new FragmentPlayerStatsBinding((RelativeLayout) rootView, btnViewInsights, cardAnalyse,
          cardPromotionalBanner, cardTop, imgMiddleAdBanner, ivCloseMiddleAdView, ivDivider,
          ivDivider2, layBanner, leaderPager, lnrBtm, lnrMainData, progressBar, rlMainLeaderboard,
          spinnerFilter, tabLayout, tvInsightsMessage, tvMVP, tvMiddleAdTimer, txtError, txtFielder1,
          txtFielder2, txtFielding, binding_viewBanner, binding_viewEmpty);
    }
    // Turns the numeric id still held in id into its full resource name for the message, for
    // example package:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time so that a layout lacking a required view is reported at once instead of
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
