/*
 * Binds the views of the activity_pro_payment_screen layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required child by its resource id and wraps the layoutProPurchase child in its
 * own nested binding. It builds the instance only after every lookup has succeeded; otherwise it
 * throws, naming the first id it could not find. The object holds no state beyond these
 * references, and getRoot returns the RelativeLayout that was bound.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tenbis.library.views.CompactCreditCardInput;

/**
 * Instances never change after construction: each field is set once in the constructor. Each field
 * refers to a view in the tree under rootView, except layoutProPurchase, which holds a nested
 * binding.
 */
public final class ActivityProPaymentScreenBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type before building the instance;
   * getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Button, EditText and TextView fields use the classes from com.norvirex.android.view, not the
   * android.widget ones. The layout must declare views of those classes, or subclasses, at these
   * ids, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Button btnMakeCreditDebitCardPayment;

  /**
   * Typed as a LinearLayout although its name starts with btn, so bind requires the view at this
   * id to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnPayNow;

  /**
   * Comes from an external library view package; bind only locates this view and does not
   * configure it.
   */
  @NonNull
  public final CompactCreditCardInput compactCardInput;

  @NonNull
  public final EditText edtCardHolderName;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtPromoCode;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgFeatureMedia;

  @NonNull
  public final LinearLayout layPaymentOptions;

  /**
   * Holds the binding of the included layout, not a bare View. bind builds it from the child found
   * at R.id.layoutProPurchase, so the views inside that layout are reached through this object's
   * own fields.
   */
  @NonNull
  public final RawProPurchaseSuccessBinding layoutProPurchase;

  @NonNull
  public final LinearLayout lnrAppliedPromoCode;

  @NonNull
  public final LinearLayout lnrApplyPromoCode;

  @NonNull
  public final LinearLayout lnrCreditDebitCard;

  @NonNull
  public final LinearLayout lnrCreditDebitCardDetails;

  @NonNull
  public final LinearLayout lnrEmail;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrNetBanking;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrProReviews;

  @NonNull
  public final LinearLayout lnrProStories;

  @NonNull
  public final LinearLayout lnrUPIOptions;

  @NonNull
  public final LinearLayout lnrWallets;

  /**
   * Found like any other child; bind neither starts nor configures the animation.
   */
  @NonNull
  public final LottieAnimationView lottieWarning;

  @NonNull
  public final WebView paymentWebView;

  /**
   * bind attaches no adapter or layout manager to any of the RecyclerView fields, so callers must
   * set both before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerViewActiveOffers;

  @NonNull
  public final RecyclerView recyclerViewPlanFeatures;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final RecyclerView recyclerViewReviews;

  @NonNull
  public final RecyclerView recyclerViewUPIOptions;

  @NonNull
  public final RecyclerView recyclerViewVideos;

  @NonNull
  public final RecyclerView recyclerViewWallets;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * As with lottieWarning, bind only locates this view; starting the shimmer is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewFomo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveOffer;

  @NonNull
  public final TextView tvAppliedPromoCode;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCreditDebitCards;

  @NonNull
  public final TextView tvFomoDescription;

  @NonNull
  public final TextView tvFomoTitle;

  @NonNull
  public final TextView tvNetBanking;

  @NonNull
  public final TextView tvPayNowButtonNote;

  @NonNull
  public final TextView tvPayNowButtonText;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTermAndCondition;

  /** The payment method the pay button pays with. */
  @NonNull
  public final TextView tvTitlePaymentMethod;

  @NonNull
  public final TextView tvTitleProReviews;

  @NonNull
  public final TextView tvTitleProStories;

  @NonNull
  public final TextView tvTodayProText;

  @NonNull
  public final TextView tvUnlockedPrivileges;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvWallets;

  public ActivityProPaymentScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMakeCreditDebitCardPayment, @NonNull LinearLayout btnPayNow,
      @NonNull CompactCreditCardInput compactCardInput, @NonNull EditText edtCardHolderName,
      @NonNull EditText edtEmail, @NonNull EditText edtMobile, @NonNull EditText edtPromoCode,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgFeatureMedia,
      @NonNull LinearLayout layPaymentOptions,
      @NonNull RawProPurchaseSuccessBinding layoutProPurchase,
      @NonNull LinearLayout lnrAppliedPromoCode, @NonNull LinearLayout lnrApplyPromoCode,
      @NonNull LinearLayout lnrCreditDebitCard, @NonNull LinearLayout lnrCreditDebitCardDetails,
      @NonNull LinearLayout lnrEmail, @NonNull LinearLayout lnrMobile,
      @NonNull LinearLayout lnrNetBanking, @NonNull LinearLayout lnrPayment,
      @NonNull LinearLayout lnrProReviews, @NonNull LinearLayout lnrProStories,
      @NonNull LinearLayout lnrUPIOptions, @NonNull LinearLayout lnrWallets,
      @NonNull LottieAnimationView lottieWarning, @NonNull WebView paymentWebView,
      @NonNull RecyclerView recyclerViewActiveOffers,
      @NonNull RecyclerView recyclerViewPlanFeatures, @NonNull RecyclerView recyclerViewPlans,
      @NonNull RecyclerView recyclerViewReviews, @NonNull RecyclerView recyclerViewUPIOptions,
      @NonNull RecyclerView recyclerViewVideos, @NonNull RecyclerView recyclerViewWallets,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerViewFomo,
      @NonNull Toolbar toolbar, @NonNull TextView tvActiveOffer,
      @NonNull TextView tvAppliedPromoCode, @NonNull TextView tvApply,
      @NonNull TextView tvCreditDebitCards, @NonNull TextView tvFomoDescription,
      @NonNull TextView tvFomoTitle, @NonNull TextView tvNetBanking,
      @NonNull TextView tvPayNowButtonNote, @NonNull TextView tvPayNowButtonText,
      @NonNull TextView tvProductId, @NonNull TextView tvRemove,
      @NonNull TextView tvTermAndCondition, @NonNull TextView tvTitlePaymentMethod,
      @NonNull TextView tvTitleProReviews,
      @NonNull TextView tvTitleProStories, @NonNull TextView tvTodayProText,
      @NonNull TextView tvUnlockedPrivileges, @NonNull TextView tvUpi, @NonNull TextView tvWallets) {
    // Assignments follow parameter order, and bind passes its arguments in that same order. Adding
    // or removing a view therefore means changing the field, the parameter and bind's argument
    // list together.
    this.rootView = rootView;
    this.btnMakeCreditDebitCardPayment = btnMakeCreditDebitCardPayment;
    this.btnPayNow = btnPayNow;
    this.compactCardInput = compactCardInput;
    this.edtCardHolderName = edtCardHolderName;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtPromoCode = edtPromoCode;
    this.imgDivider = imgDivider;
    this.imgFeatureMedia = imgFeatureMedia;
    this.layPaymentOptions = layPaymentOptions;
    this.layoutProPurchase = layoutProPurchase;
    this.lnrAppliedPromoCode = lnrAppliedPromoCode;
    this.lnrApplyPromoCode = lnrApplyPromoCode;
    this.lnrCreditDebitCard = lnrCreditDebitCard;
    this.lnrCreditDebitCardDetails = lnrCreditDebitCardDetails;
    this.lnrEmail = lnrEmail;
    this.lnrMobile = lnrMobile;
    this.lnrNetBanking = lnrNetBanking;
    this.lnrPayment = lnrPayment;
    this.lnrProReviews = lnrProReviews;
    this.lnrProStories = lnrProStories;
    this.lnrUPIOptions = lnrUPIOptions;
    this.lnrWallets = lnrWallets;
    this.lottieWarning = lottieWarning;
    this.paymentWebView = paymentWebView;
    this.recyclerViewActiveOffers = recyclerViewActiveOffers;
    this.recyclerViewPlanFeatures = recyclerViewPlanFeatures;
    this.recyclerViewPlans = recyclerViewPlans;
    this.recyclerViewReviews = recyclerViewReviews;
    this.recyclerViewUPIOptions = recyclerViewUPIOptions;
    this.recyclerViewVideos = recyclerViewVideos;
    this.recyclerViewWallets = recyclerViewWallets;
    this.scrollView = scrollView;
    this.shimmerViewFomo = shimmerViewFomo;
    this.toolbar = toolbar;
    this.tvActiveOffer = tvActiveOffer;
    this.tvAppliedPromoCode = tvAppliedPromoCode;
    this.tvApply = tvApply;
    this.tvCreditDebitCards = tvCreditDebitCards;
    this.tvFomoDescription = tvFomoDescription;
    this.tvFomoTitle = tvFomoTitle;
    this.tvNetBanking = tvNetBanking;
    this.tvPayNowButtonNote = tvPayNowButtonNote;
    this.tvPayNowButtonText = tvPayNowButtonText;
    this.tvProductId = tvProductId;
    this.tvRemove = tvRemove;
    this.tvTermAndCondition = tvTermAndCondition;
    this.tvTitlePaymentMethod = tvTitlePaymentMethod;
    this.tvTitleProReviews = tvTitleProReviews;
    this.tvTitleProStories = tvTitleProStories;
    this.tvTodayProText = tvTodayProText;
    this.tvUnlockedPrivileges = tvUnlockedPrivileges;
    this.tvUpi = tvUpi;
    this.tvWallets = tvWallets;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout the constructor received; an activity can hand it to
    // setContentView.
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so the returned root is detached and the caller must
   * add it to a hierarchy.
   */
  @NonNull
  public static ActivityProPaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot create layout params for the root, so the root's
    // layout_ attributes in the XML take no effect until the caller adds the root with params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProPaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent still
    // lets the inflater build matching LayoutParams for the root. inflate then returns the
    // layout's own root instead of parent, and that root is what bind needs to cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_pro_payment_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before any view is bound. The view is added before bind
      // runs, so if bind then throws, the inflated tree stays inside parent.
      parent.addView(root);
    }
    // bind, not inflate, decides whether the layout is complete, so both inflate overloads share
    // its checks and its exception.
    return bind(root);
  }

  /**
   * Builds the binding for a root that is already inflated. rootView must be a RelativeLayout
   * whose descendants carry every id checked below; otherwise an exception is thrown and nothing
   * is returned.
   */
  @NonNull
  public static ActivityProPaymentScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path after it. Its only
    // normal exit is the return at its end, so reaching the code after the block always means some
    // view was missing.
    missingId: {
      // id is set before each lookup and left as is on failure, so after a break it still holds
      // the id that was not found. For example, if only edtEmail is absent, the first four lookups
      // succeed, the fifth breaks, and the message names R.id.edtEmail.
      id = R.id.btnMakeCreditDebitCardPayment;
      // findChildViewById searches only beneath rootView, trying its direct children in order and
      // returning the first match. An id carried by rootView itself is therefore not found, and
      // when ids repeat, the match in the earlier child wins. If rootView is not a ViewGroup,
      // every lookup returns null and the error names this first id.
      Button btnMakeCreditDebitCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCreditDebitCardPayment == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      LinearLayout btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.compactCardInput;
      CompactCreditCardInput compactCardInput = ViewBindings.findChildViewById(rootView, id);
      if (compactCardInput == null) {
        break missingId;
      }

      id = R.id.edtCardHolderName;
      EditText edtCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (edtCardHolderName == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      EditText edtPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgFeatureMedia;
      AppCompatImageView imgFeatureMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureMedia == null) {
        break missingId;
      }

      id = R.id.layPaymentOptions;
      LinearLayout layPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentOptions == null) {
        break missingId;
      }

      id = R.id.layoutProPurchase;
      // Looked up as a plain View because only its id matters here; typed access to its contents
      // comes from the nested binding built next.
      View layoutProPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutProPurchase == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of a missing view later in this list.
      RawProPurchaseSuccessBinding binding_layoutProPurchase = RawProPurchaseSuccessBinding.bind(layoutProPurchase);

      id = R.id.lnrAppliedPromoCode;
      LinearLayout lnrAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.lnrApplyPromoCode;
      LinearLayout lnrApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.lnrCreditDebitCard;
      LinearLayout lnrCreditDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCard == null) {
        break missingId;
      }

      id = R.id.lnrCreditDebitCardDetails;
      LinearLayout lnrCreditDebitCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrCreditDebitCardDetails == null) {
        break missingId;
      }

      id = R.id.lnrEmail;
      LinearLayout lnrEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmail == null) {
        break missingId;
      }

      id = R.id.lnrMobile;
      LinearLayout lnrMobile = ViewBindings.findChildViewById(rootView, id);
      if (lnrMobile == null) {
        break missingId;
      }

      id = R.id.lnrNetBanking;
      LinearLayout lnrNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (lnrNetBanking == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      id = R.id.lnrProReviews;
      LinearLayout lnrProReviews = ViewBindings.findChildViewById(rootView, id);
      if (lnrProReviews == null) {
        break missingId;
      }

      id = R.id.lnrProStories;
      LinearLayout lnrProStories = ViewBindings.findChildViewById(rootView, id);
      if (lnrProStories == null) {
        break missingId;
      }

      id = R.id.lnrUPIOptions;
      LinearLayout lnrUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (lnrUPIOptions == null) {
        break missingId;
      }

      id = R.id.lnrWallets;
      LinearLayout lnrWallets = ViewBindings.findChildViewById(rootView, id);
      if (lnrWallets == null) {
        break missingId;
      }

      id = R.id.lottieWarning;
      LottieAnimationView lottieWarning = ViewBindings.findChildViewById(rootView, id);
      if (lottieWarning == null) {
        break missingId;
      }

      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.recyclerViewActiveOffers;
      RecyclerView recyclerViewActiveOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActiveOffers == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanFeatures;
      RecyclerView recyclerViewPlanFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanFeatures == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.recyclerViewReviews;
      RecyclerView recyclerViewReviews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReviews == null) {
        break missingId;
      }

      id = R.id.recyclerViewUPIOptions;
      RecyclerView recyclerViewUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUPIOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewVideos;
      RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVideos == null) {
        break missingId;
      }

      id = R.id.recyclerViewWallets;
      RecyclerView recyclerViewWallets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWallets == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerViewFomo;
      ShimmerFrameLayout shimmerViewFomo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewFomo == null) {
        break missingId;
      }

      // This is the androidx.appcompat Toolbar, so a layout that uses the platform
      // android.widget.Toolbar at this id fails the assignment with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveOffer;
      TextView tvActiveOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveOffer == null) {
        break missingId;
      }

      id = R.id.tvAppliedPromoCode;
      TextView tvAppliedPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedPromoCode == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCreditDebitCards;
      TextView tvCreditDebitCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDebitCards == null) {
        break missingId;
      }

      id = R.id.tvFomoDescription;
      TextView tvFomoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFomoDescription == null) {
        break missingId;
      }

      id = R.id.tvFomoTitle;
      TextView tvFomoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFomoTitle == null) {
        break missingId;
      }

      id = R.id.tvNetBanking;
      TextView tvNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBanking == null) {
        break missingId;
      }

      id = R.id.tvPayNowButtonNote;
      TextView tvPayNowButtonNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNowButtonNote == null) {
        break missingId;
      }

      id = R.id.tvPayNowButtonText;
      TextView tvPayNowButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNowButtonText == null) {
        break missingId;
      }

      id = R.id.tvProductId;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTermAndCondition;
      TextView tvTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndCondition == null) {
        break missingId;
      }

      id = R.id.tvTitlePaymentMethod;
      TextView tvTitlePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvTitleProReviews;
      TextView tvTitleProReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProReviews == null) {
        break missingId;
      }

      id = R.id.tvTitleProStories;
      TextView tvTitleProStories = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleProStories == null) {
        break missingId;
      }

      id = R.id.tvTodayProText;
      TextView tvTodayProText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProText == null) {
        break missingId;
      }

      id = R.id.tvUnlockedPrivileges;
      TextView tvUnlockedPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockedPrivileges == null) {
        break missingId;
      }

      id = R.id.tvUpi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      // Last required lookup; control reaches the constructor call below only when this one
      // succeeds as well.
      id = R.id.tvWallets;
      TextView tvWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvWallets == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found, so a root of
      // another type throws a ClassCastException here instead of the missing-view error.
      return new ActivityProPaymentScreenBinding((RelativeLayout) rootView,
          btnMakeCreditDebitCardPayment, btnPayNow, compactCardInput, edtCardHolderName, edtEmail,
          edtMobile, edtPromoCode, imgDivider, imgFeatureMedia, layPaymentOptions,
          binding_layoutProPurchase, lnrAppliedPromoCode, lnrApplyPromoCode, lnrCreditDebitCard,
          lnrCreditDebitCardDetails, lnrEmail, lnrMobile, lnrNetBanking, lnrPayment,
          lnrProReviews, lnrProStories, lnrUPIOptions, lnrWallets, lottieWarning, paymentWebView,
          recyclerViewActiveOffers, recyclerViewPlanFeatures, recyclerViewPlans,
          recyclerViewReviews, recyclerViewUPIOptions, recyclerViewVideos, recyclerViewWallets,
          scrollView, shimmerViewFomo, toolbar, tvActiveOffer, tvAppliedPromoCode, tvApply,
          tvCreditDebitCards, tvFomoDescription, tvFomoTitle, tvNetBanking, tvPayNowButtonNote,
          tvPayNowButtonText, tvProductId, tvRemove, tvTermAndCondition, tvTitlePaymentMethod, tvTitleProReviews,
          tvTitleProStories, tvTodayProText, tvUnlockedPrivileges, tvUpi, tvWallets);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the readable id of the first missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the @NonNull contract on every field: bind never returns a binding
    // with a required view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
