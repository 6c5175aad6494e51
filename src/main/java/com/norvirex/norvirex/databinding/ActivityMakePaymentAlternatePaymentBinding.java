/*
 * Holds typed references to every view of the alternate payment screen's layout, so callers read
 * fields instead of calling findViewById. Creation runs one way: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout unattached, adds it to the
 * parent only on request, and hands the root to bind. bind looks up each child id under that root,
 * wraps four included sub-layouts in their own binding objects, and builds the instance only when
 * every lookup succeeds; otherwise it throws, naming the first absent id. The instance keeps no
 * state beyond these final references, and getRoot exposes the root.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tenbis.library.views.CompactCreditCardInput;

/**
 * Every field is final and set once by the constructor, and bind throws before construction
 * whenever a lookup returns null, so an instance from bind never holds a null view. Nothing here
 * sets listeners, adapters, text or visibility, so a caller configures the views after it obtains
 * the binding.
 */
public final class ActivityMakePaymentAlternatePaymentBinding implements ViewBinding {
  /**
   * The layout's root, typed RelativeLayout because bind casts the passed view to that type after
   * all lookups succeed; a root of any other class gets through every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMakeCreditDebitCardPayment;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final CheckBox cbIsCardSubscription;

  @NonNull
  public final CheckBox cbIsUPISubscription;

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
  public final AppCompatImageView imgFeatureMedia;

  @NonNull
  public final AppCompatImageView imgTodayProImage;

  @NonNull
  public final SquaredImageView ivCredUPIIcon;

  @NonNull
  public final AppCompatImageView ivPlanIcon;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layPaymentOptions;

  /**
   * A nested binding, not a View: bind finds the included view by this id and passes it to
   * RawClaimTshirtMessageBinding.bind, so the included layout's inner views are reached through
   * that object's own fields.
   */
  @NonNull
  public final RawClaimTshirtMessageBinding layoutClaimTShirt;

  /**
   * Built the same way as layoutClaimTShirt, from the view found by this id; if the nested bind
   * throws, the outer bind throws too and no binding of this class is created.
   */
  @NonNull
  public final RawPaymentDownloadChAppBinding layoutDownloadChApp;

  @NonNull
  public final RawPaymentStatusBinding layoutPaymentStatus;

  /**
   * The last of the four nested bindings; the constructor receives all four as binding objects, in
   * this field order, between layPaymentOptions and lnrAppliedPromoCode.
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
  public final LinearLayout lnrGooglePlay;

  @NonNull
  public final LinearLayout lnrMobile;

  @NonNull
  public final LinearLayout lnrNetBanking;

  @NonNull
  public final LinearLayout lnrPayment;

  @NonNull
  public final LinearLayout lnrPlanDetails;

  @NonNull
  public final LinearLayout lnrPlanName;

  @NonNull
  public final LinearLayout lnrPlanPrice;

  @NonNull
  public final LinearLayout lnrProPlanDetails;

  @NonNull
  public final LinearLayout lnrUPIOptions;

  @NonNull
  public final LinearLayout lnrWallets;

  @NonNull
  public final LottieAnimationView lottieWarning;

  /**
   * Obtained only as a reference; bind applies no WebView settings, so what this view loads and
   * how depends entirely on the caller's configuration.
   */
  @NonNull
  public final WebView paymentWebView;

  /**
   * Nothing here attaches an adapter to this or the other three RecyclerViews, so each shows no
   * items until the caller sets one.
   */
  @NonNull
  public final RecyclerView recyclerViewActiveOffers;

  @NonNull
  public final RecyclerView recyclerViewPlanFeatures;

  @NonNull
  public final RecyclerView recyclerViewUPIOptions;

  @NonNull
  public final RecyclerView recyclerViewWallets;

  @NonNull
  public final RelativeLayout rtlCardSubscription;

  @NonNull
  public final RelativeLayout rtlCredUPI;

  @NonNull
  public final RelativeLayout rtlFomo;

  @NonNull
  public final RelativeLayout rtlUPISubscription;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActiveOffer;

  @NonNull
  public final TextView tvAppliedPromoCode;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChangePlan;

  @NonNull
  public final TextView tvCredUPI;

  @NonNull
  public final TextView tvCredUPIMessage;

  @NonNull
  public final TextView tvCreditDebitCards;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvFomoDescription;

  @NonNull
  public final TextView tvFomoTitle;

  @NonNull
  public final TextView tvGooglePlay;

  @NonNull
  public final TextView tvNetBanking;

  @NonNull
  public final TextView tvOffPercentage;

  @NonNull
  public final TextView tvPerPrice;

  @NonNull
  public final TextView tvPlanDetailsTitle;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPricePlanText;

  @NonNull
  public final TextView tvProFinalPrice;

  @NonNull
  public final TextView tvProPrice;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTodayProText;

  @NonNull
  public final TextView tvUpcomingPlanNote;

  @NonNull
  public final TextView tvUpi;

  @NonNull
  public final TextView tvWallets;

  public ActivityMakePaymentAlternatePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnMakeCreditDebitCardPayment,
      @NonNull Button btnPayNow, @NonNull CheckBox cbIsCardSubscription,
      @NonNull CheckBox cbIsUPISubscription, @NonNull CompactCreditCardInput compactCardInput,
      @NonNull EditText edtCardHolderName, @NonNull EditText edtEmail, @NonNull EditText edtMobile,
      @NonNull EditText edtPromoCode, @NonNull AppCompatImageView imgFeatureMedia,
      @NonNull AppCompatImageView imgTodayProImage, @NonNull SquaredImageView ivCredUPIIcon,
      @NonNull AppCompatImageView ivPlanIcon, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layPaymentOptions, @NonNull RawClaimTshirtMessageBinding layoutClaimTShirt,
      @NonNull RawPaymentDownloadChAppBinding layoutDownloadChApp,
      @NonNull RawPaymentStatusBinding layoutPaymentStatus,
      @NonNull RawProPurchaseSuccessBinding layoutProPurchase,
      @NonNull LinearLayout lnrAppliedPromoCode, @NonNull LinearLayout lnrApplyPromoCode,
      @NonNull LinearLayout lnrCreditDebitCard, @NonNull LinearLayout lnrCreditDebitCardDetails,
      @NonNull LinearLayout lnrEmail, @NonNull LinearLayout lnrGooglePlay,
      @NonNull LinearLayout lnrMobile, @NonNull LinearLayout lnrNetBanking,
      @NonNull LinearLayout lnrPayment, @NonNull LinearLayout lnrPlanDetails,
      @NonNull LinearLayout lnrPlanName, @NonNull LinearLayout lnrPlanPrice,
      @NonNull LinearLayout lnrProPlanDetails, @NonNull LinearLayout lnrUPIOptions,
      @NonNull LinearLayout lnrWallets, @NonNull LottieAnimationView lottieWarning,
      @NonNull WebView paymentWebView, @NonNull RecyclerView recyclerViewActiveOffers,
      @NonNull RecyclerView recyclerViewPlanFeatures,
      @NonNull RecyclerView recyclerViewUPIOptions, @NonNull RecyclerView recyclerViewWallets,
      @NonNull RelativeLayout rtlCardSubscription, @NonNull RelativeLayout rtlCredUPI,
      @NonNull RelativeLayout rtlFomo, @NonNull RelativeLayout rtlUPISubscription,
      @NonNull NestedScrollView scrollView, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvActiveOffer,
      @NonNull TextView tvAppliedPromoCode, @NonNull TextView tvApply,
      @NonNull TextView tvChangePlan, @NonNull TextView tvCredUPI,
      @NonNull TextView tvCredUPIMessage, @NonNull TextView tvCreditDebitCards,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvFomoDescription,
      @NonNull TextView tvFomoTitle, @NonNull TextView tvGooglePlay,
      @NonNull TextView tvNetBanking, @NonNull TextView tvOffPercentage,
      @NonNull TextView tvPerPrice, @NonNull TextView tvPlanDetailsTitle,
      @NonNull TextView tvPlanDuration, @NonNull TextView tvPlanName, @NonNull TextView tvPlanNote,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc, @NonNull TextView tvPricePlanText,
      @NonNull TextView tvProFinalPrice, @NonNull TextView tvProPrice,
      @NonNull TextView tvProductId, @NonNull TextView tvRemove,
      @NonNull TextView tvTodayProText, @NonNull TextView tvUpcomingPlanNote,
      @NonNull TextView tvUpi, @NonNull TextView tvWallets) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMakeCreditDebitCardPayment = btnMakeCreditDebitCardPayment;
    this.btnPayNow = btnPayNow;
    this.cbIsCardSubscription = cbIsCardSubscription;
    this.cbIsUPISubscription = cbIsUPISubscription;
    this.compactCardInput = compactCardInput;
    this.edtCardHolderName = edtCardHolderName;
    this.edtEmail = edtEmail;
    this.edtMobile = edtMobile;
    this.edtPromoCode = edtPromoCode;
    this.imgFeatureMedia = imgFeatureMedia;
    this.imgTodayProImage = imgTodayProImage;
    this.ivCredUPIIcon = ivCredUPIIcon;
    this.ivPlanIcon = ivPlanIcon;
    this.layBottom = layBottom;
    this.layPaymentOptions = layPaymentOptions;
    // The four included layouts arrive as already-built bindings, so the constructor does no
    // lookups of its own.
    this.layoutClaimTShirt = layoutClaimTShirt;
    this.layoutDownloadChApp = layoutDownloadChApp;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.layoutProPurchase = layoutProPurchase;
    this.lnrAppliedPromoCode = lnrAppliedPromoCode;
    this.lnrApplyPromoCode = lnrApplyPromoCode;
    this.lnrCreditDebitCard = lnrCreditDebitCard;
    this.lnrCreditDebitCardDetails = lnrCreditDebitCardDetails;
    this.lnrEmail = lnrEmail;
    this.lnrGooglePlay = lnrGooglePlay;
    this.lnrMobile = lnrMobile;
    this.lnrNetBanking = lnrNetBanking;
    this.lnrPayment = lnrPayment;
    this.lnrPlanDetails = lnrPlanDetails;
    this.lnrPlanName = lnrPlanName;
    this.lnrPlanPrice = lnrPlanPrice;
    this.lnrProPlanDetails = lnrProPlanDetails;
    this.lnrUPIOptions = lnrUPIOptions;
    this.lnrWallets = lnrWallets;
    this.lottieWarning = lottieWarning;
    this.paymentWebView = paymentWebView;
    this.recyclerViewActiveOffers = recyclerViewActiveOffers;
    this.recyclerViewPlanFeatures = recyclerViewPlanFeatures;
    this.recyclerViewUPIOptions = recyclerViewUPIOptions;
    this.recyclerViewWallets = recyclerViewWallets;
    this.rtlCardSubscription = rtlCardSubscription;
    this.rtlCredUPI = rtlCredUPI;
    this.rtlFomo = rtlFomo;
    this.rtlUPISubscription = rtlUPISubscription;
    this.scrollView = scrollView;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
    this.tvActiveOffer = tvActiveOffer;
    this.tvAppliedPromoCode = tvAppliedPromoCode;
    this.tvApply = tvApply;
    this.tvChangePlan = tvChangePlan;
    this.tvCredUPI = tvCredUPI;
    this.tvCredUPIMessage = tvCredUPIMessage;
    this.tvCreditDebitCards = tvCreditDebitCards;
    this.tvFinalPrice = tvFinalPrice;
    this.tvFomoDescription = tvFomoDescription;
    this.tvFomoTitle = tvFomoTitle;
    this.tvGooglePlay = tvGooglePlay;
    this.tvNetBanking = tvNetBanking;
    this.tvOffPercentage = tvOffPercentage;
    this.tvPerPrice = tvPerPrice;
    this.tvPlanDetailsTitle = tvPlanDetailsTitle;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanName = tvPlanName;
    this.tvPlanNote = tvPlanNote;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPricePlanText = tvPricePlanText;
    this.tvProFinalPrice = tvProFinalPrice;
    this.tvProPrice = tvProPrice;
    this.tvProductId = tvProductId;
    this.tvRemove = tvRemove;
    this.tvTodayProText = tvTodayProText;
    this.tvUpcomingPlanNote = tvUpcomingPlanNote;
    this.tvUpi = tvUpi;
    this.tvWallets = tvWallets;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * root without a cast; this is the view to pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: since LayoutInflater needs a parent to turn the root's layout_ attributes
   * into LayoutParams, those attributes are not applied here and the container the root is later
   * added to decides its size.
   */
  @NonNull
  public static ActivityMakePaymentAlternatePaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, so the root stays unattached and the caller must add it, for example
    // with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePaymentAlternatePaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root rather than
    // the parent; a non-null parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_make_payment_alternate_payment, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding over a view inflated elsewhere, such as a fragment's view. The root must be a
   * RelativeLayout and contain all seventy-seven ids looked up below; each call returns a new
   * object, so two calls over the same root give two bindings sharing the same views.
   */
  @NonNull
  public static ActivityMakePaymentAlternatePaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break leaves the labeled block and skips the return at its end; the block never finishes
    // normally, so the code after it runs only when a required view was not found.
    missingId: {
      // findChildViewById returns null when no view under the root has the id, and its result is
      // cast to the declared type by inference, so a view of an unexpected class throws
      // ClassCastException here instead of taking the break.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMakeCreditDebitCardPayment;
      Button btnMakeCreditDebitCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeCreditDebitCardPayment == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.cbIsCardSubscription;
      CheckBox cbIsCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsCardSubscription == null) {
        break missingId;
      }

      id = R.id.cbIsUPISubscription;
      CheckBox cbIsUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbIsUPISubscription == null) {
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

      id = R.id.imgFeatureMedia;
      AppCompatImageView imgFeatureMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureMedia == null) {
        break missingId;
      }

      id = R.id.imgTodayProImage;
      AppCompatImageView imgTodayProImage = ViewBindings.findChildViewById(rootView, id);
      if (imgTodayProImage == null) {
        break missingId;
      }

      // Declared as SquaredImageView, so a plain image view with this id would fail the cast
      // rather than the null check.
      id = R.id.ivCredUPIIcon;
      SquaredImageView ivCredUPIIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCredUPIIcon == null) {
        break missingId;
      }

      id = R.id.ivPlanIcon;
      AppCompatImageView ivPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanIcon == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layPaymentOptions;
      LinearLayout layPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentOptions == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, because only their own binding class knows the
      // inner views; this id belongs to the included layout's root.
      id = R.id.layoutClaimTShirt;
      View layoutClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (layoutClaimTShirt == null) {
        break missingId;
      }
      // If RawClaimTshirtMessageBinding.bind throws, the exception leaves this method at once,
      // before any later id here is checked and without reaching the missing-view message below.
      RawClaimTshirtMessageBinding binding_layoutClaimTShirt = RawClaimTshirtMessageBinding.bind(layoutClaimTShirt);

      id = R.id.layoutDownloadChApp;
      View layoutDownloadChApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadChApp == null) {
        break missingId;
      }
      // As with layoutClaimTShirt, the found View is handed to the nested bind and only the
      // resulting binding is kept for the constructor.
      RawPaymentDownloadChAppBinding binding_layoutDownloadChApp = RawPaymentDownloadChAppBinding.bind(layoutDownloadChApp);

      id = R.id.layoutPaymentStatus;
      View layoutPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }
      RawPaymentStatusBinding binding_layoutPaymentStatus = RawPaymentStatusBinding.bind(layoutPaymentStatus);

      id = R.id.layoutProPurchase;
      View layoutProPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutProPurchase == null) {
        break missingId;
      }
      // Fourth and last nested bind; past this point every lookup is a direct view of the root's
      // tree.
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

      id = R.id.lnrGooglePlay;
      LinearLayout lnrGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (lnrGooglePlay == null) {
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

      id = R.id.lnrPlanDetails;
      LinearLayout lnrPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanDetails == null) {
        break missingId;
      }

      id = R.id.lnrPlanName;
      LinearLayout lnrPlanName = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanName == null) {
        break missingId;
      }

      id = R.id.lnrPlanPrice;
      LinearLayout lnrPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanPrice == null) {
        break missingId;
      }

      id = R.id.lnrProPlanDetails;
      LinearLayout lnrProPlanDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrProPlanDetails == null) {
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

      id = R.id.recyclerViewUPIOptions;
      RecyclerView recyclerViewUPIOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUPIOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewWallets;
      RecyclerView recyclerViewWallets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWallets == null) {
        break missingId;
      }

      id = R.id.rtlCardSubscription;
      RelativeLayout rtlCardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlCardSubscription == null) {
        break missingId;
      }

      id = R.id.rtlCredUPI;
      RelativeLayout rtlCredUPI = ViewBindings.findChildViewById(rootView, id);
      if (rtlCredUPI == null) {
        break missingId;
      }

      id = R.id.rtlFomo;
      RelativeLayout rtlFomo = ViewBindings.findChildViewById(rootView, id);
      if (rtlFomo == null) {
        break missingId;
      }

      id = R.id.rtlUPISubscription;
      RelativeLayout rtlUPISubscription = ViewBindings.findChildViewById(rootView, id);
      if (rtlUPISubscription == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Found as ShimmerFrameLayout; bind neither starts nor stops its shimmer, which behaves as
      // its layout attributes set it until the caller changes it.
      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Declared as the androidx appcompat Toolbar, so a framework android.widget.Toolbar with
      // this id would fail the cast here.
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

      id = R.id.tvChangePlan;
      TextView tvChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePlan == null) {
        break missingId;
      }

      id = R.id.tvCredUPI;
      TextView tvCredUPI = ViewBindings.findChildViewById(rootView, id);
      if (tvCredUPI == null) {
        break missingId;
      }

      id = R.id.tvCredUPIMessage;
      TextView tvCredUPIMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCredUPIMessage == null) {
        break missingId;
      }

      id = R.id.tvCreditDebitCards;
      TextView tvCreditDebitCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDebitCards == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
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

      id = R.id.tvGooglePlay;
      TextView tvGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlay == null) {
        break missingId;
      }

      id = R.id.tvNetBanking;
      TextView tvNetBanking = ViewBindings.findChildViewById(rootView, id);
      if (tvNetBanking == null) {
        break missingId;
      }

      id = R.id.tvOffPercentage;
      TextView tvOffPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvOffPercentage == null) {
        break missingId;
      }

      id = R.id.tvPerPrice;
      TextView tvPerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPerPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanDetailsTitle;
      TextView tvPlanDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanDuration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanNote;
      TextView tvPlanNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNote == null) {
        break missingId;
      }

      // Lookup order decides the message: if both tvPrice and tvWallets are absent, the break
      // happens here with id equal to R.id.tvPrice, tvWallets is never searched, and the exception
      // names tvPrice.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvPricePlanText;
      TextView tvPricePlanText = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePlanText == null) {
        break missingId;
      }

      id = R.id.tvProFinalPrice;
      TextView tvProFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvProPrice;
      TextView tvProPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProPrice == null) {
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

      id = R.id.tvTodayProText;
      TextView tvTodayProText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProText == null) {
        break missingId;
      }

      id = R.id.tvUpcomingPlanNote;
      TextView tvUpcomingPlanNote = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingPlanNote == null) {
        break missingId;
      }

      id = R.id.tvUpi;
      TextView tvUpi = ViewBindings.findChildViewById(rootView, id);
      if (tvUpi == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seventy-seven views were found, and only then does
      // the return below run.
      id = R.id.tvWallets;
      TextView tvWallets = ViewBindings.findChildViewById(rootView, id);
      if (tvWallets == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after every lookup; arguments follow the
      // constructor's parameter order exactly, with the four nested bindings in place of their raw
      // views.
      return new ActivityMakePaymentAlternatePaymentBinding((RelativeLayout) rootView, btnCancel,
          btnMakeCreditDebitCardPayment, btnPayNow, cbIsCardSubscription, cbIsUPISubscription,
          compactCardInput, edtCardHolderName, edtEmail, edtMobile, edtPromoCode, imgFeatureMedia,
          imgTodayProImage, ivCredUPIIcon, ivPlanIcon, layBottom, layPaymentOptions,
          binding_layoutClaimTShirt, binding_layoutDownloadChApp, binding_layoutPaymentStatus,
          binding_layoutProPurchase, lnrAppliedPromoCode, lnrApplyPromoCode, lnrCreditDebitCard,
          lnrCreditDebitCardDetails, lnrEmail, lnrGooglePlay, lnrMobile, lnrNetBanking, lnrPayment,
          lnrPlanDetails, lnrPlanName, lnrPlanPrice, lnrProPlanDetails, lnrUPIOptions, lnrWallets,
          lottieWarning, paymentWebView, recyclerViewActiveOffers, recyclerViewPlanFeatures,
          recyclerViewUPIOptions, recyclerViewWallets, rtlCardSubscription, rtlCredUPI, rtlFomo,
          rtlUPISubscription, scrollView, shimmerView, toolbar, tvActiveOffer, tvAppliedPromoCode,
          tvApply, tvChangePlan, tvCredUPI, tvCredUPIMessage, tvCreditDebitCards, tvFinalPrice,
          tvFomoDescription, tvFomoTitle, tvGooglePlay, tvNetBanking, tvOffPercentage, tvPerPrice,
          tvPlanDetailsTitle, tvPlanDuration, tvPlanName, tvPlanNote, tvPrice, tvPriceDesc,
          tvPricePlanText, tvProFinalPrice, tvProPrice, tvProductId, tvRemove, tvTodayProText,
          tvUpcomingPlanNote, tvUpi, tvWallets);
    }
    // id still holds the id whose lookup returned null, so the message names the first missing
    // view in lookup order. getResourceName gives the package:type/entry form, for example
    // com.norvirex.norvirex:id/btnPayNow.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException with the resource name appended by concat, so
    // the layout and this class being out of step fails at the bind call rather than later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
