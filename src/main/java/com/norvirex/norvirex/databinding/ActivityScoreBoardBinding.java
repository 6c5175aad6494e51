package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Holds the views of activity_score_board. Five fields wrap included layouts in their own binding
 * classes rather than raw views. Every field is non-null once bind() returns.
 */
public final class ActivityScoreBoardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView animateImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomBannerAd;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final RawAddBannerV1Binding includeAddBanner;

  @NonNull
  public final RawHeaderScoreBoardBinding includeDugOutScore;

  @NonNull
  public final FrameLayout layAnimation;

  @NonNull
  public final RawGoLiveBinding layGoLive;

  @NonNull
  public final RelativeLayout layHeaderView;

  @NonNull
  public final RawMatchHighlightPlayerBinding layHighlights;

  @NonNull
  public final LinearLayout layInReview;

  @NonNull
  public final RawLiveStreamPlayerBinding layLiveStreamView;

  @NonNull
  public final ViewPager pagerTeam;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is a CoordinatorLayout found by its ID below the root. It is a separate view from
   * rootView, which is the RelativeLayout returned by getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final TabLayout tabLayoutScoreBoard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLearnMore;

  @NonNull
  public final RawAdHolderBinding viewAd;

  @NonNull
  public final KonfettiView viewKonfetti;

  public ActivityScoreBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView animateImageView, @NonNull AppBarLayout appBarLayout,
      @NonNull RelativeLayout bottomBannerAd, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout fullScreenViewContainer,
      @NonNull RawAddBannerV1Binding includeAddBanner,
      @NonNull RawHeaderScoreBoardBinding includeDugOutScore, @NonNull FrameLayout layAnimation,
      @NonNull RawGoLiveBinding layGoLive, @NonNull RelativeLayout layHeaderView,
      @NonNull RawMatchHighlightPlayerBinding layHighlights, @NonNull LinearLayout layInReview,
      @NonNull RawLiveStreamPlayerBinding layLiveStreamView, @NonNull ViewPager pagerTeam,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout,
      @NonNull RelativeLayout rtlMainContainer, @NonNull TabLayout tabLayoutScoreBoard,
      @NonNull Toolbar toolbar, @NonNull TextView tvLearnMore, @NonNull RawAdHolderBinding viewAd,
      @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.animateImageView = animateImageView;
    this.appBarLayout = appBarLayout;
    this.bottomBannerAd = bottomBannerAd;
    this.collapsingToolbar = collapsingToolbar;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.includeAddBanner = includeAddBanner;
    this.includeDugOutScore = includeDugOutScore;
    this.layAnimation = layAnimation;
    this.layGoLive = layGoLive;
    this.layHeaderView = layHeaderView;
    this.layHighlights = layHighlights;
    this.layInReview = layInReview;
    this.layLiveStreamView = layLiveStreamView;
    this.pagerTeam = pagerTeam;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.rtlMainContainer = rtlMainContainer;
    this.tabLayoutScoreBoard = tabLayoutScoreBoard;
    this.toolbar = toolbar;
    this.tvLearnMore = tvLearnMore;
    this.viewAd = viewAd;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at addView. With false,
   * the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, even when a parent
    // is given. The parent is used only for layout params. Attaching is done by hand below so that
    // bind() receives that root.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. An included layout is bound as soon as its view is found, so a
   * view missing inside an include is reported by that include's binding before later top-level
   * views are checked.
   */
  @NonNull
  public static ActivityScoreBoardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.animateImageView;
      AppCompatImageView animateImageView = ViewBindings.findChildViewById(rootView, id);
      if (animateImageView == null) {
        break missingId;
      }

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

      id = R.id.includeAddBanner;
      View includeAddBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeAddBanner == null) {
        break missingId;
      }
      RawAddBannerV1Binding binding_includeAddBanner = RawAddBannerV1Binding.bind(includeAddBanner);

      // The resource ID uses underscores (include_dug_out_score), unlike the camelCase field name.
      // Renaming either one does not rename the other.
      id = R.id.include_dug_out_score;
      View includeDugOutScore = ViewBindings.findChildViewById(rootView, id);
      if (includeDugOutScore == null) {
        break missingId;
      }
      // This can throw this include's own missing-view exception, naming a view inside the
      // included layout rather than this layout's ID.
      RawHeaderScoreBoardBinding binding_includeDugOutScore = RawHeaderScoreBoardBinding.bind(includeDugOutScore);

      id = R.id.layAnimation;
      FrameLayout layAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layAnimation == null) {
        break missingId;
      }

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

      id = R.id.layHighlights;
      View layHighlights = ViewBindings.findChildViewById(rootView, id);
      if (layHighlights == null) {
        break missingId;
      }
      RawMatchHighlightPlayerBinding binding_layHighlights = RawMatchHighlightPlayerBinding.bind(layHighlights);

      id = R.id.layInReview;
      LinearLayout layInReview = ViewBindings.findChildViewById(rootView, id);
      if (layInReview == null) {
        break missingId;
      }

      id = R.id.layLiveStreamView;
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      RawLiveStreamPlayerBinding binding_layLiveStreamView = RawLiveStreamPlayerBinding.bind(layLiveStreamView);

      id = R.id.pagerTeam;
      ViewPager pagerTeam = ViewBindings.findChildViewById(rootView, id);
      if (pagerTeam == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rtlMainContainer;
      RelativeLayout rtlMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContainer == null) {
        break missingId;
      }

      id = R.id.tabLayoutScoreBoard;
      TabLayout tabLayoutScoreBoard = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutScoreBoard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_score_board is not a RelativeLayout. The
      // argument order must match the constructor's parameter order.
      return new ActivityScoreBoardBinding((RelativeLayout) rootView, animateImageView, appBarLayout,
          bottomBannerAd, collapsingToolbar, fullScreenViewContainer, binding_includeAddBanner,
          binding_includeDugOutScore, layAnimation, binding_layGoLive, layHeaderView,
          binding_layHighlights, layInReview, binding_layLiveStreamView, pagerTeam, progressBar,
          rootLayout, rtlMainContainer, tabLayoutScoreBoard, toolbar, tvLearnMore, binding_viewAd,
          viewKonfetti);
    }
    // Reached only through a break, when id still holds the ID that failed. getResourceName turns
    // it into a readable name. A missing view is reported as NullPointerException rather than as a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
