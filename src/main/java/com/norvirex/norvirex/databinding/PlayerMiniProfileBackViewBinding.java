/*
 * Binds the mini profile back-view layout: a RelativeLayout root with twenty-nine required
 * descendant views plus two included layouts, each wrapped in its own binding class. The only
 * static factory is bind, so the caller inflates the tree first and passes in its root. bind
 * resolves the children by id in field order and converts the two includes through
 * RawLockInsightCardOverlayBinding.bind and RawProPrivilegeBinding.bind. It constructs the binding
 * only after every step succeeds; at the first null lookup it instead throws a
 * NullPointerException naming that id.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds references only; nothing in this class sets visibility, text, adapters or animation on
 * these views.
 */
public final class PlayerMiniProfileBackViewBinding implements ViewBinding {
  /**
   * The view given to bind, after a cast; the twenty-nine view fields below were all found beneath
   * it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCompare;

  @NonNull
  public final LinearLayout btnViewInsights;

  @NonNull
  public final FrameLayout frmMain;

  @NonNull
  public final AppCompatImageView imgInfoCareerInsights;

  @NonNull
  public final AppCompatImageView imgInfoCurrentForm;

  @NonNull
  public final AppCompatImageView imgInfoGamePlan;

  @NonNull
  public final CircleImageView ivPlayerPhoto;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layEmptyView;

  @NonNull
  public final RelativeLayout layMainContent;

  @NonNull
  public final LinearLayout layPerformanceData;

  @NonNull
  public final LinearLayout lnrCareerInsightsHeader;

  @NonNull
  public final LinearLayout lnrCurrentFormHeader;

  @NonNull
  public final LinearLayout lnrGamePlanHeader;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerCareerInsights;

  @NonNull
  public final RecyclerView recyclerCurrentForm;

  @NonNull
  public final RecyclerView recyclerGamePlan;

  @NonNull
  public final RelativeLayout rtlHeaderPart;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCareerInsightsTitle;

  @NonNull
  public final TextView tvCurrentFormTitle;

  @NonNull
  public final TextView tvEmptyViewMessage;

  @NonNull
  public final TextView tvGamePlanTitle;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvViewInsights;

  /**
   * The binding built for the include found under viewPerformanceLock, stored in place of the bare
   * View, so callers reach that include through this object.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewPerformanceLock;

  /**
   * Same arrangement as viewPerformanceLock, here for the include found under viewProPrivilege.
   */
  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Takes thirty-two references and stores them as given; it runs no lookups, so only bind
   * guarantees that they came from one tree.
   */
  public PlayerMiniProfileBackViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCompare, @NonNull LinearLayout btnViewInsights,
      @NonNull FrameLayout frmMain, @NonNull AppCompatImageView imgInfoCareerInsights,
      @NonNull AppCompatImageView imgInfoCurrentForm, @NonNull AppCompatImageView imgInfoGamePlan,
      @NonNull CircleImageView ivPlayerPhoto, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layEmptyView, @NonNull RelativeLayout layMainContent,
      @NonNull LinearLayout layPerformanceData, @NonNull LinearLayout lnrCareerInsightsHeader,
      @NonNull LinearLayout lnrCurrentFormHeader, @NonNull LinearLayout lnrGamePlanHeader,
      @NonNull LinearLayout lnrUserInfo, @NonNull LottieAnimationView lottieInsights,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerCareerInsights,
      @NonNull RecyclerView recyclerCurrentForm, @NonNull RecyclerView recyclerGamePlan,
      @NonNull RelativeLayout rtlHeaderPart, @NonNull ScrollView scrollView,
      @NonNull TextView tvCareerInsightsTitle, @NonNull TextView tvCurrentFormTitle,
      @NonNull TextView tvEmptyViewMessage, @NonNull TextView tvGamePlanTitle,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSkills, @NonNull TextView tvViewInsights,
      @NonNull RawLockInsightCardOverlayBinding viewPerformanceLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnCompare = btnCompare;
    this.btnViewInsights = btnViewInsights;
    this.frmMain = frmMain;
    this.imgInfoCareerInsights = imgInfoCareerInsights;
    this.imgInfoCurrentForm = imgInfoCurrentForm;
    this.imgInfoGamePlan = imgInfoGamePlan;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.layBottom = layBottom;
    this.layEmptyView = layEmptyView;
    this.layMainContent = layMainContent;
    this.layPerformanceData = layPerformanceData;
    this.lnrCareerInsightsHeader = lnrCareerInsightsHeader;
    this.lnrCurrentFormHeader = lnrCurrentFormHeader;
    this.lnrGamePlanHeader = lnrGamePlanHeader;
    this.lnrUserInfo = lnrUserInfo;
    this.lottieInsights = lottieInsights;
    this.lottieView = lottieView;
    this.recyclerCareerInsights = recyclerCareerInsights;
    this.recyclerCurrentForm = recyclerCurrentForm;
    this.recyclerGamePlan = recyclerGamePlan;
    this.rtlHeaderPart = rtlHeaderPart;
    this.scrollView = scrollView;
    this.tvCareerInsightsTitle = tvCareerInsightsTitle;
    this.tvCurrentFormTitle = tvCurrentFormTitle;
    this.tvEmptyViewMessage = tvEmptyViewMessage;
    this.tvGamePlanTitle = tvGamePlanTitle;
    this.tvPlayerName = tvPlayerName;
    this.tvSkills = tvSkills;
    this.tvViewInsights = tvViewInsights;
    this.viewPerformanceLock = viewPerformanceLock;
    this.viewProPrivilege = viewProPrivilege;
  }

  /**
   * Returns the same RelativeLayout the binding was built from, as ViewBinding requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must already hold the inflated layout. Each findChildViewById call searches its
   * descendants, skipping rootView itself, and the result is cast to the local's type. An id
   * placed on the wrong class of view therefore throws ClassCastException rather than breaking
   * out.
   */
  @NonNull
  public static PlayerMiniProfileBackViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Ids such as ivPlayerPhoto, lottieView and tvViewInsights share names, and so R.id values,
    // with ids in the other bindings. The lookups still find the right views because each one
    // searches only this rootView's subtree.
    missingId: {
      // Order matters only for the error. If btnCompare and scrollView are both absent, id still
      // equals R.id.btnCompare when the block is left, so that is the name reported.
      id = R.id.btnCompare;
      Button btnCompare = ViewBindings.findChildViewById(rootView, id);
      if (btnCompare == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      LinearLayout btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.frmMain;
      FrameLayout frmMain = ViewBindings.findChildViewById(rootView, id);
      if (frmMain == null) {
        break missingId;
      }

      id = R.id.imgInfoCareerInsights;
      AppCompatImageView imgInfoCareerInsights = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoCareerInsights == null) {
        break missingId;
      }

      id = R.id.imgInfoCurrentForm;
      AppCompatImageView imgInfoCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoCurrentForm == null) {
        break missingId;
      }

      id = R.id.imgInfoGamePlan;
      AppCompatImageView imgInfoGamePlan = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoGamePlan == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      CircleImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // layEmptyView and tvEmptyViewMessage are required like every other view, so bind fails on
      // any layout that leaves them out, even when data is present.
      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
        break missingId;
      }

      id = R.id.layMainContent;
      RelativeLayout layMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layMainContent == null) {
        break missingId;
      }

      id = R.id.layPerformanceData;
      LinearLayout layPerformanceData = ViewBindings.findChildViewById(rootView, id);
      if (layPerformanceData == null) {
        break missingId;
      }

      id = R.id.lnrCareerInsightsHeader;
      LinearLayout lnrCareerInsightsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrCareerInsightsHeader == null) {
        break missingId;
      }

      id = R.id.lnrCurrentFormHeader;
      LinearLayout lnrCurrentFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentFormHeader == null) {
        break missingId;
      }

      id = R.id.lnrGamePlanHeader;
      LinearLayout lnrGamePlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrGamePlanHeader == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The three RecyclerViews are only found here; bind attaches nothing to them.
      id = R.id.recyclerCareerInsights;
      RecyclerView recyclerCareerInsights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCareerInsights == null) {
        break missingId;
      }

      id = R.id.recyclerCurrentForm;
      RecyclerView recyclerCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCurrentForm == null) {
        break missingId;
      }

      id = R.id.recyclerGamePlan;
      RecyclerView recyclerGamePlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGamePlan == null) {
        break missingId;
      }

      id = R.id.rtlHeaderPart;
      RelativeLayout rtlHeaderPart = ViewBindings.findChildViewById(rootView, id);
      if (rtlHeaderPart == null) {
        break missingId;
      }

      // The search covers the whole subtree, so scrollView is matched by id however deeply it is
      // nested.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCareerInsightsTitle;
      TextView tvCareerInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormTitle;
      TextView tvCurrentFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyViewMessage;
      TextView tvEmptyViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewMessage == null) {
        break missingId;
      }

      id = R.id.tvGamePlanTitle;
      TextView tvGamePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGamePlanTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View, because the nested binding class takes it
      // as a View. The null check only confirms that it exists before that nested bind runs.
      id = R.id.viewPerformanceLock;
      View viewPerformanceLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPerformanceLock == null) {
        break missingId;
      }
      // Delegates the include to its own binding's bind. This happens before viewProPrivilege is
      // checked, so it runs even when that later lookup fails and the outer bind throws.
      RawLockInsightCardOverlayBinding viewPerformanceLockBinding = RawLockInsightCardOverlayBinding.bind(viewPerformanceLock);

      // Same include pattern as viewPerformanceLock: presence is checked here, and the View is
      // then handed to RawProPrivilegeBinding.bind below.
      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      // By this line every lookup has succeeded, so nothing after it can break out of the block.
      RawProPrivilegeBinding viewProPrivilegeBinding = RawProPrivilegeBinding.bind(viewProPrivilege);

      // Passes the two nested bindings rather than the raw include views. The cast requires the
      // layout root to be a RelativeLayout and throws ClassCastException otherwise.
      return new PlayerMiniProfileBackViewBinding((RelativeLayout) rootView, btnCompare,
          btnViewInsights, frmMain, imgInfoCareerInsights, imgInfoCurrentForm, imgInfoGamePlan,
          ivPlayerPhoto, layBottom, layEmptyView, layMainContent, layPerformanceData,
          lnrCareerInsightsHeader, lnrCurrentFormHeader, lnrGamePlanHeader, lnrUserInfo,
          lottieInsights, lottieView, recyclerCareerInsights, recyclerCurrentForm, recyclerGamePlan,
          rtlHeaderPart, scrollView, tvCareerInsightsTitle, tvCurrentFormTitle, tvEmptyViewMessage,
          tvGamePlanTitle, tvPlayerName, tvSkills, tvViewInsights, viewPerformanceLockBinding,
          viewProPrivilegeBinding);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that broke out, e.g. com.norvirex.norvirex:id/lottieView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
