/*
 * Gives typed field access to the views of the score ticker landing layout, so callers use fields
 * instead of looking up IDs. A caller gets an instance from inflate, which inflates the layout
 * resource and passes its root to bind, or calls bind directly on a root it already has. bind
 * looks up each required ID among the root's descendants in a fixed order and stops at the first
 * one it cannot find, throwing with that ID's resource name. Only when every lookup succeeds does
 * it call the constructor, which just stores the views. The included empty-state layout is wrapped
 * in its own RawEmptyViewActionBinding, so its children are reached through viewEmpty.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances are created only after every lookup in bind has succeeded, so each public field refers
 * to a view in the same inflated tree. The fields are final and set once, so each instance belongs
 * to one inflation; a new inflation needs a new binding.
 */
public final class ActivityScoreTickerLandingBinding {
  /**
   * Holds the root passed to bind after a cast to CoordinatorLayout. A layout whose top view is
   * another class fails that cast with ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Uses the project's own Button class, not the platform widget. An XML element of a different
   * class under this ID makes bind fail at the assignment cast.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnViewPlans;

  @NonNull
  public final Button btnViewPlans2;

  @NonNull
  public final CardView cardBulkPlanDetails;

  @NonNull
  public final CardView cardUnlimitedPlanDetails;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CircleIndicator indicatorAdditionalHelp;

  @NonNull
  public final CircleIndicator indicatorMedia;

  @NonNull
  public final CircleIndicator indicatorTellMeMore;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layAdditionalHelp;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layTellMeMore;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WrapContentViewPager pagerAdditionalHelp;

  @NonNull
  public final WrapContentViewPager pagerMedia;

  @NonNull
  public final WrapContentViewPager pagerTellMeMore;

  @NonNull
  public final RecyclerView recyclerViewCards;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every TextView field here is the project's com.norvirex.android.view.TextView. A plain
   * android.widget.TextView in the layout under one of these IDs would not satisfy the cast in
   * bind.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescAdditionalHelp;

  @NonNull
  public final TextView tvDescPlan;

  @NonNull
  public final TextView tvDescTellMeMore;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeaderTitleCurrentPlan;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNoteCurrentPlan;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRemainingMatches;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTermOfService;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitleAdditionalHelp;

  @NonNull
  public final TextView tvTitleCurrentPlan;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvTitleTellMeMore;

  @NonNull
  public final TextView tvWhatsAppNow;

  /**
   * Holds a binding, not a view. Its root is the included view found under R.id.viewEmpty, and its
   * children are reached through that binding's own fields.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityScoreTickerLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull Button btnViewPlans,
      @NonNull Button btnViewPlans2, @NonNull CardView cardBulkPlanDetails,
      @NonNull CardView cardUnlimitedPlanDetails, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CircleIndicator indicatorAdditionalHelp,
      @NonNull CircleIndicator indicatorMedia, @NonNull CircleIndicator indicatorTellMeMore,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layAdditionalHelp,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layMain, @NonNull LinearLayout layTellMeMore,
      @NonNull LinearLayout lnrCurrentPlanSection, @NonNull LinearLayout lnrPlanSection,
      @NonNull LinearLayout lnrStickyHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull WrapContentViewPager pagerAdditionalHelp, @NonNull WrapContentViewPager pagerMedia,
      @NonNull WrapContentViewPager pagerTellMeMore, @NonNull RecyclerView recyclerViewCards,
      @NonNull RecyclerView rvPlans, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvDescAdditionalHelp, @NonNull TextView tvDescPlan,
      @NonNull TextView tvDescTellMeMore, @NonNull TextView tvEndDate,
      @NonNull TextView tvHeaderTitleCurrentPlan, @NonNull TextView tvMainTitle,
      @NonNull TextView tvNoteCurrentPlan, @NonNull TextView tvOr,
      @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate,
      @NonNull TextView tvTermOfService, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitleAdditionalHelp, @NonNull TextView tvTitleCurrentPlan,
      @NonNull TextView tvTitlePlan, @NonNull TextView tvTitleTellMeMore,
      @NonNull TextView tvWhatsAppNow, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnViewPlans = btnViewPlans;
    this.btnViewPlans2 = btnViewPlans2;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorAdditionalHelp = indicatorAdditionalHelp;
    this.indicatorMedia = indicatorMedia;
    this.indicatorTellMeMore = indicatorTellMeMore;
    this.ivBack = ivBack;
    this.layAdditionalHelp = layAdditionalHelp;
    this.layBottom = layBottom;
    this.layMain = layMain;
    this.layTellMeMore = layTellMeMore;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerAdditionalHelp = pagerAdditionalHelp;
    this.pagerMedia = pagerMedia;
    this.pagerTellMeMore = pagerTellMeMore;
    this.recyclerViewCards = recyclerViewCards;
    this.rvPlans = rvPlans;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvDescAdditionalHelp = tvDescAdditionalHelp;
    this.tvDescPlan = tvDescPlan;
    this.tvDescTellMeMore = tvDescTellMeMore;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOr = tvOr;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitle2 = tvTitle2;
    this.tvTitleAdditionalHelp = tvTitleAdditionalHelp;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitlePlan = tvTitlePlan;
    this.tvTitleTellMeMore = tvTitleTellMeMore;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same object bind received, typed as CoordinatorLayout. A caller attaches this view
   * or sets it as content.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. Layout params on the XML root are not
   * resolved against a parent, and the returned root is detached.
   */
  @NonNull
  public static ActivityScoreTickerLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreTickerLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given. The parent only supplies
    // layout params here, and the explicit addView below does the single attach, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_score_ticker_landing, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly. The view is attached before bind runs, so a bind failure can leave it in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreTickerLandingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. A break leaves the block with id still set to the ID
    // that failed, and the error message after the block reports that ID.
    int id;
    // The labeled block works as a forward jump. Any break skips the constructor call and falls
    // through to the throw, and the return at the end of the block is the only normal exit.
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If rootView is not a ViewGroup it yields null, so the first lookup fails here. The
      // generic result is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The lookups follow the field order, which is alphabetical by ID name. When several views
      // are absent, only the first in this order is reported. For example, if both tvOr and
      // tvTitle2 are missing, the message names tvOr.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      Button btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = R.id.btnViewPlans2;
      Button btnViewPlans2 = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans2 == null) {
        break missingId;
      }

      id = R.id.cardBulkPlanDetails;
      CardView cardBulkPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBulkPlanDetails == null) {
        break missingId;
      }

      id = R.id.cardUnlimitedPlanDetails;
      CardView cardUnlimitedPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardUnlimitedPlanDetails == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicatorAdditionalHelp;
      CircleIndicator indicatorAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.indicatorMedia;
      CircleIndicator indicatorMedia = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMedia == null) {
        break missingId;
      }

      id = R.id.indicatorTellMeMore;
      CircleIndicator indicatorTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTellMeMore == null) {
        break missingId;
      }

      id = R.id.ivBack;
      // Requires androidx AppCompatImageView or a subclass of it under this ID. A plain
      // android.widget.ImageView fails the cast.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layAdditionalHelp;
      LinearLayout layAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (layAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layTellMeMore;
      LinearLayout layTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (layTellMeMore == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrStickyHeader;
      LinearLayout lnrStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrStickyHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerAdditionalHelp;
      // All three pagers must be the project's WrapContentViewPager class. They are checked in
      // order AdditionalHelp, Media, TellMeMore, so a missing media pager is reported only if the
      // additional-help pager was found.
      WrapContentViewPager pagerAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (pagerAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.pagerMedia;
      WrapContentViewPager pagerMedia = ViewBindings.findChildViewById(rootView, id);
      if (pagerMedia == null) {
        break missingId;
      }

      id = R.id.pagerTellMeMore;
      WrapContentViewPager pagerTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (pagerTellMeMore == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this ID is
      // a different class and fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescAdditionalHelp;
      TextView tvDescAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.tvDescPlan;
      TextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = R.id.tvDescTellMeMore;
      TextView tvDescTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTellMeMore == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitleCurrentPlan;
      TextView tvHeaderTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteCurrentPlan;
      TextView tvNoteCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvOr;
      // Example of the failure path: if the layout has no tvOr, every lookup through
      // tvNoteCurrentPlan succeeds, id becomes R.id.tvOr, this returns null, and the break skips
      // to the throw. The message then ends in the resource name, such as
      // com.norvirex.norvirex:id/tvOr.
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvRemainingMatches;
      TextView tvRemainingMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMatches == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTermOfService;
      TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitleAdditionalHelp;
      TextView tvTitleAdditionalHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAdditionalHelp == null) {
        break missingId;
      }

      id = R.id.tvTitleCurrentPlan;
      TextView tvTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvTitlePlan;
      TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = R.id.tvTitleTellMeMore;
      TextView tvTitleTellMeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTellMeMore == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNow;
      TextView tvWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNow == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because only the included layout's own binding knows its root
      // type. The null check here covers only the include's root; its inner views are resolved by
      // the call below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs after all other lookups, so a missing viewEmpty is reported before any check on the
      // included layout's children. Whatever this call does on a failure of its own propagates out
      // of bind unchanged.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Reached only when none of the lookups broke out. The cast of rootView happens here, after
      // every child has been found, so a wrong root class surfaces only for an otherwise complete
      // layout.
      return new ActivityScoreTickerLandingBinding((CoordinatorLayout) rootView, animationView,
          appBarLayout, btnCancel, btnDone, btnViewPlans, btnViewPlans2, cardBulkPlanDetails,
          cardUnlimitedPlanDetails, collapsingToolbar, indicatorAdditionalHelp, indicatorMedia,
          indicatorTellMeMore, ivBack, layAdditionalHelp, layBottom, layMain, layTellMeMore,
          lnrCurrentPlanSection, lnrPlanSection, lnrStickyHeader, nestedScrollView,
          pagerAdditionalHelp, pagerMedia, pagerTellMeMore, recyclerViewCards, rvPlans, toolbar,
          tvDesc, tvDescAdditionalHelp, tvDescPlan, tvDescTellMeMore, tvEndDate,
          tvHeaderTitleCurrentPlan, tvMainTitle, tvNoteCurrentPlan, tvOr, tvRemainingMatches,
          tvStartDate, tvTermOfService, tvTitle2, tvTitleAdditionalHelp, tvTitleCurrentPlan,
          tvTitlePlan, tvTitleTellMeMore, tvWhatsAppNow, binding_viewEmpty);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the message identifies
    // the view by name rather than by an integer. The name comes from the root's resources, the
    // same ones the layout was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so a caller that wants to handle a
    // layout without one of these views must catch that type. The message is the fixed prefix
    // joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
