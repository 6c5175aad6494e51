/*
 * Holds typed references to the views of one inflated profile layout and builds them in a single
 * pass. inflate turns the activity_market_place_profile layout resource into a view tree,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child view by id,
 * wraps the included no-internet section in its own binding, and passes everything to the
 * constructor, which stores it in public final fields. If any lookup returns null, bind stops at
 * once and throws with the resource name of that id, so no binding is returned after a failed
 * lookup.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMarketPlaceProfileBinding {
  /**
   * The top view of the inflated tree. bind casts the View it was given and stores it here, so
   * this field and the argument to bind are the same object. It is not looked up by id, which is
   * why bind has no missing-id check for it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Fields from here down are each set once, in the constructor, from a lookup in bind by the id
   * of the same name; layoutNoInternet holds a binding built from its view. Because they are final
   * and public, callers read them directly and cannot replace the views.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAdBanner;

  @NonNull
  public final Button btnBecomeSeller;

  /**
   * Declared as the app's TextView, not Button, even though btnAdBanner and btnBecomeSeller above
   * are Button. The same holds for btnHistory. Code reading this field gets the TextView API, and
   * the layout must hold a view assignable to that type or the lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnStartSelling;

  @NonNull
  public final CardView cardBecomeSeller;

  @NonNull
  public final CardView cardMyInsights;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final ImageView check;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgBlurBackground;

  /**
   * imgEditBg and imgPlayer use the app's own CircleImageView. If the layout gives either id a
   * view that cannot be assigned to that class, the cast in bind fails.
   */
  @NonNull
  public final CircleImageView imgEditBg;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layPaymentCardPrice;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Holds the binding of the included no-internet section, not a raw View. bind finds that
   * section's root by R.id.layoutNoInternet and hands it to RawNoInternetConnectionBinding.bind,
   * so the section's inner views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrNoAdBanner;

  @NonNull
  public final LinearLayout lnrNoPost;

  @NonNull
  public final LinearLayout lnrNoSavedPost;

  @NonNull
  public final LinearLayout lnrPaymentDateDetails;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final RelativeLayout rltMyAdBanner;

  @NonNull
  public final RelativeLayout rltMyPost;

  @NonNull
  public final RelativeLayout rltMySavedPost;

  /**
   * Typed LinearLayout although the neighbouring rlt fields are RelativeLayout. This type, the
   * local in bind and the layout must agree. Otherwise the lookup for R.id.rltPayment fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout rltPayment;

  /**
   * The three RecyclerView fields are only located here; this class sets no adapter or layout
   * manager on any of them, so code that uses them must configure each one before it can show
   * items.
   */
  @NonNull
  public final RecyclerView rvMyAdBannerPost;

  @NonNull
  public final RecyclerView rvMyPost;

  @NonNull
  public final RecyclerView rvMySavedPost;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The import
   * decides which class the lookup in bind casts to, so the layout must use a view assignable to
   * the appcompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvCompletedProfile;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvLableWebsite;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMyAdBannerAdd;

  @NonNull
  public final TextView tvMyAdBannerTitle;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyPostSeeAll;

  @NonNull
  public final TextView tvMyPostTitle;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvMySavedPostTitle;

  @NonNull
  public final TextView tvNoAdBannerMsg;

  @NonNull
  public final TextView tvNoPostMsg;

  @NonNull
  public final TextView tvNoSavedPostMsg;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPaymentCardDescription;

  @NonNull
  public final TextView tvPaymentCardPrice1;

  @NonNull
  public final TextView tvPaymentCardPrice2;

  @NonNull
  public final TextView tvPaymentCardTitle;

  @NonNull
  public final TextView tvPaymentCardUnit1;

  @NonNull
  public final TextView tvPaymentCardUnit2;

  @NonNull
  public final TextView tvPaymentNote;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvSavedPostSeeAll;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWeeklyReport;

  public ActivityMarketPlaceProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAdBanner,
      @NonNull Button btnBecomeSeller, @NonNull TextView btnCancelSubscription,
      @NonNull TextView btnHistory, @NonNull Button btnMyInsights, @NonNull Button btnRenew,
      @NonNull Button btnStartSelling, @NonNull CardView cardBecomeSeller,
      @NonNull CardView cardMyInsights, @NonNull CardView cardRenew, @NonNull ImageView check,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull ImageView imgBlurBackground, @NonNull CircleImageView imgEditBg,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag, @NonNull LinearLayout layBilling,
      @NonNull LinearLayout layPaymentCardPrice, @NonNull LinearLayout layProgress,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrActivated,
      @NonNull LinearLayout lnrExpired, @NonNull LinearLayout lnrNoAdBanner,
      @NonNull LinearLayout lnrNoPost, @NonNull LinearLayout lnrNoSavedPost,
      @NonNull LinearLayout lnrPaymentDateDetails, @NonNull LinearLayout lnrProButtons,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrUserInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarProfile,
      @NonNull RelativeLayout rlUserImage, @NonNull RelativeLayout rltMyAdBanner,
      @NonNull RelativeLayout rltMyPost, @NonNull RelativeLayout rltMySavedPost,
      @NonNull LinearLayout rltPayment, @NonNull RecyclerView rvMyAdBannerPost,
      @NonNull RecyclerView rvMyPost, @NonNull RecyclerView rvMySavedPost,
      @NonNull Toolbar toolbar, @NonNull TextView tvActivatedDate,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBillingDate,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvCompletedProfile,
      @NonNull TextView tvEditProfile, @NonNull TextView tvEmail, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvLableWebsite, @NonNull TextView tvLocation,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvMyAdBannerAdd,
      @NonNull TextView tvMyAdBannerTitle, @NonNull TextView tvMyCricketProfile,
      @NonNull TextView tvMyPostSeeAll, @NonNull TextView tvMyPostTitle,
      @NonNull TextView tvMyProfile, @NonNull TextView tvMySavedPostTitle,
      @NonNull TextView tvNoAdBannerMsg, @NonNull TextView tvNoPostMsg,
      @NonNull TextView tvNoSavedPostMsg, @NonNull TextView tvOr,
      @NonNull TextView tvPaymentCardDescription, @NonNull TextView tvPaymentCardPrice1,
      @NonNull TextView tvPaymentCardPrice2, @NonNull TextView tvPaymentCardTitle,
      @NonNull TextView tvPaymentCardUnit1, @NonNull TextView tvPaymentCardUnit2,
      @NonNull TextView tvPaymentNote, @NonNull TextView tvPercentage,
      @NonNull TextView tvPlanActivatedOn, @NonNull TextView tvPlanExpiredOn,
      @NonNull TextView tvPlayerName, @NonNull TextView tvSavedPostSeeAll,
      @NonNull TextView tvSinceDate, @NonNull TextView tvWebsite, @NonNull TextView tvWeeklyReport) {
    // These assignments have no order dependency: each one copies a single reference, and no
    // method is called on any view here.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAdBanner = btnAdBanner;
    this.btnBecomeSeller = btnBecomeSeller;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnHistory = btnHistory;
    this.btnMyInsights = btnMyInsights;
    this.btnRenew = btnRenew;
    this.btnStartSelling = btnStartSelling;
    this.cardBecomeSeller = cardBecomeSeller;
    this.cardMyInsights = cardMyInsights;
    this.cardRenew = cardRenew;
    this.check = check;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgEditBg = imgEditBg;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layBilling = layBilling;
    this.layPaymentCardPrice = layPaymentCardPrice;
    this.layProgress = layProgress;
    // Stores the wrapper binding rather than the included view, so the section's own views are
    // reached through layoutNoInternet's fields.
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrActivated = lnrActivated;
    this.lnrExpired = lnrExpired;
    this.lnrNoAdBanner = lnrNoAdBanner;
    this.lnrNoPost = lnrNoPost;
    this.lnrNoSavedPost = lnrNoSavedPost;
    this.lnrPaymentDateDetails = lnrPaymentDateDetails;
    this.lnrProButtons = lnrProButtons;
    this.lnrProLine = lnrProLine;
    this.lnrUserInfo = lnrUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.progressBarProfile = progressBarProfile;
    this.rlUserImage = rlUserImage;
    this.rltMyAdBanner = rltMyAdBanner;
    this.rltMyPost = rltMyPost;
    this.rltMySavedPost = rltMySavedPost;
    this.rltPayment = rltPayment;
    this.rvMyAdBannerPost = rvMyAdBannerPost;
    this.rvMyPost = rvMyPost;
    this.rvMySavedPost = rvMySavedPost;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBillingDate = tvBillingDate;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvCompletedProfile = tvCompletedProfile;
    this.tvEditProfile = tvEditProfile;
    this.tvEmail = tvEmail;
    this.tvExpiryDate = tvExpiryDate;
    this.tvLableWebsite = tvLableWebsite;
    this.tvLocation = tvLocation;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMyAdBannerAdd = tvMyAdBannerAdd;
    this.tvMyAdBannerTitle = tvMyAdBannerTitle;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyPostSeeAll = tvMyPostSeeAll;
    this.tvMyPostTitle = tvMyPostTitle;
    this.tvMyProfile = tvMyProfile;
    this.tvMySavedPostTitle = tvMySavedPostTitle;
    this.tvNoAdBannerMsg = tvNoAdBannerMsg;
    this.tvNoPostMsg = tvNoPostMsg;
    this.tvNoSavedPostMsg = tvNoSavedPostMsg;
    this.tvOr = tvOr;
    this.tvPaymentCardDescription = tvPaymentCardDescription;
    this.tvPaymentCardPrice1 = tvPaymentCardPrice1;
    this.tvPaymentCardPrice2 = tvPaymentCardPrice2;
    this.tvPaymentCardTitle = tvPaymentCardTitle;
    this.tvPaymentCardUnit1 = tvPaymentCardUnit1;
    this.tvPaymentCardUnit2 = tvPaymentCardUnit2;
    this.tvPaymentNote = tvPaymentNote;
    this.tvPercentage = tvPercentage;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerName = tvPlayerName;
    this.tvSavedPostSeeAll = tvSavedPostSeeAll;
    this.tvSinceDate = tvSinceDate;
    this.tvWebsite = tvWebsite;
    this.tvWeeklyReport = tvWeeklyReport;
  }

  /**
   * Returns the same CoordinatorLayout that bind received and cast. Its parent and layout params
   * are whatever inflate or the caller set up.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument inflate with no parent and no attach. The returned root
   * therefore has no parent, its layout_ attributes get no parent to build params from, and the
   * caller must attach the root itself.
   */
  @NonNull
  public static ActivityMarketPlaceProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent when asked, then binds it. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityMarketPlaceProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, while a
    // non-null parent still supplies layout params. bind needs that root, and the attach is then
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_market_place_profile, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it is already in parent's tree even if bind then
      // throws for a missing id.
      parent.addView(root);
    }
    // Any exception from bind propagates from here; this method catches nothing.
    return bind(root);
  }

  /**
   * Finds each required child of rootView by id and builds the binding. rootView must be the root
   * of this layout and a CoordinatorLayout. ViewBindings.findChildViewById searches the
   * descendants of rootView, not rootView itself, and returns null when none has the id.
   */
  @NonNull
  public static ActivityMarketPlaceProfileBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // A labeled block replaces a throw for each view. A failed lookup breaks out with id still
    // holding the id it tried, and the single throw after the block turns that id into a name.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // id is set before the lookup, not after, so at a break it names the view that was not
      // found. Example: if R.id.btnAdBanner is absent, appBarLayout is found, id becomes
      // R.id.btnAdBanner, its lookup returns null, and the message names btnAdBanner.
      id = R.id.appBarLayout;
      // The lookup is generic and casts its result to the local's declared type. A view of the
      // wrong type under this id therefore throws ClassCastException here instead of reaching the
      // missing-view path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Leaving the block skips every later lookup. Views after this one are never searched, so
        // only the first missing id in this order is reported, even when several are absent.
        break missingId;
      }

      id = R.id.btnAdBanner;
      Button btnAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnAdBanner == null) {
        break missingId;
      }

      id = R.id.btnBecomeSeller;
      Button btnBecomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeSeller == null) {
        break missingId;
      }

      id = R.id.btnCancelSubscription;
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnMyInsights;
      Button btnMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInsights == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.cardBecomeSeller;
      CardView cardBecomeSeller = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomeSeller == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      ImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      id = R.id.imgEditBg;
      CircleImageView imgEditBg = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBg == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layPaymentCardPrice;
      LinearLayout layPaymentCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layPaymentCardPrice == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      // Found as a plain View because the field holds a binding, not a widget. The null check
      // still applies, so a missing include reports R.id.layoutNoInternet like any other view.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included section's own views are resolved by RawNoInternetConnectionBinding.bind
      // against this view. Nothing here catches what that call throws, so such a failure leaves
      // this bind unchanged and id plays no part in its message.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // id is reassigned right after the nested bind, so a later failure is reported with its own
      // id, not R.id.layoutNoInternet.
      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrActivated;
      LinearLayout lnrActivated = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivated == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrNoAdBanner;
      LinearLayout lnrNoAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoAdBanner == null) {
        break missingId;
      }

      id = R.id.lnrNoPost;
      LinearLayout lnrNoPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoPost == null) {
        break missingId;
      }

      id = R.id.lnrNoSavedPost;
      LinearLayout lnrNoSavedPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoSavedPost == null) {
        break missingId;
      }

      id = R.id.lnrPaymentDateDetails;
      LinearLayout lnrPaymentDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaymentDateDetails == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltMyAdBanner;
      RelativeLayout rltMyAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rltMyAdBanner == null) {
        break missingId;
      }

      id = R.id.rltMyPost;
      RelativeLayout rltMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMyPost == null) {
        break missingId;
      }

      id = R.id.rltMySavedPost;
      RelativeLayout rltMySavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMySavedPost == null) {
        break missingId;
      }

      id = R.id.rltPayment;
      LinearLayout rltPayment = ViewBindings.findChildViewById(rootView, id);
      if (rltPayment == null) {
        break missingId;
      }

      id = R.id.rvMyAdBannerPost;
      RecyclerView rvMyAdBannerPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAdBannerPost == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      id = R.id.rvMySavedPost;
      RecyclerView rvMySavedPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMySavedPost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActivatedDate;
      TextView tvActivatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedDate == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvCompletedProfile;
      TextView tvCompletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedProfile == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvLableWebsite;
      TextView tvLableWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvLableWebsite == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMyAdBannerAdd;
      TextView tvMyAdBannerAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdBannerAdd == null) {
        break missingId;
      }

      id = R.id.tvMyAdBannerTitle;
      TextView tvMyAdBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAdBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyPostSeeAll;
      TextView tvMyPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvMyPostTitle;
      TextView tvMyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostTitle == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvMySavedPostTitle;
      TextView tvMySavedPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMySavedPostTitle == null) {
        break missingId;
      }

      id = R.id.tvNoAdBannerMsg;
      TextView tvNoAdBannerMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdBannerMsg == null) {
        break missingId;
      }

      id = R.id.tvNoPostMsg;
      TextView tvNoPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPostMsg == null) {
        break missingId;
      }

      id = R.id.tvNoSavedPostMsg;
      TextView tvNoSavedPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSavedPostMsg == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardDescription;
      TextView tvPaymentCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardDescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardPrice1;
      TextView tvPaymentCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardPrice2;
      TextView tvPaymentCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardTitle;
      TextView tvPaymentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardUnit1;
      TextView tvPaymentCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentCardUnit2;
      TextView tvPaymentCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvPaymentNote;
      TextView tvPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPlanActivatedOn;
      TextView tvPlanActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanActivatedOn == null) {
        break missingId;
      }

      id = R.id.tvPlanExpiredOn;
      TextView tvPlanExpiredOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpiredOn == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvSavedPostSeeAll;
      TextView tvSavedPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // This is the last lookup. The order of these checks only decides which id is reported when
      // several are missing; it does not change the result when all exist.
      id = R.id.tvWeeklyReport;
      TextView tvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyReport == null) {
        break missingId;
      }

      // Reached only when every lookup above has found its view. The cast of rootView to
      // CoordinatorLayout throws ClassCastException if the bound tree's root is another type.
      // Because that cast comes after all lookups, a missing child is reported first.
      return new ActivityMarketPlaceProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          btnAdBanner, btnBecomeSeller, btnCancelSubscription, btnHistory, btnMyInsights, btnRenew,
          btnStartSelling, cardBecomeSeller, cardMyInsights, cardRenew, check, collapsingToolbar,
          container, imgBlurBackground, imgEditBg, imgPlayer, imgPremiumIcon, ivCamera, ivProTag,
          layBilling, layPaymentCardPrice, layProgress, binding_layoutNoInternet, layoutcollapse,
          lnrActivated, lnrExpired, lnrNoAdBanner, lnrNoPost, lnrNoSavedPost, lnrPaymentDateDetails,
          lnrProButtons, lnrProLine, lnrUserInfo, nestedScrollView, progressBarProfile, rlUserImage,
          rltMyAdBanner, rltMyPost, rltMySavedPost, rltPayment, rvMyAdBannerPost, rvMyPost,
          rvMySavedPost, toolbar, tvActivatedDate, tvAssociationTag, tvBillingDate,
          tvCircleOverlayButton, tvCompletedProfile, tvEditProfile, tvEmail, tvExpiryDate,
          tvLableWebsite, tvLocation, tvMobileNumber, tvMyAdBannerAdd, tvMyAdBannerTitle,
          tvMyCricketProfile, tvMyPostSeeAll, tvMyPostTitle, tvMyProfile, tvMySavedPostTitle,
          tvNoAdBannerMsg, tvNoPostMsg, tvNoSavedPostMsg, tvOr, tvPaymentCardDescription,
          tvPaymentCardPrice1, tvPaymentCardPrice2, tvPaymentCardTitle, tvPaymentCardUnit1,
          tvPaymentCardUnit2, tvPaymentNote, tvPercentage, tvPlanActivatedOn, tvPlanExpiredOn,
          tvPlayerName, tvSavedPostSeeAll, tvSinceDate, tvWebsite, tvWeeklyReport);
    }
    // Reached only through a break. getResourceName returns the full name of id in the
    // package:type/entry form, so the message identifies the view without needing the numeric
    // value. If these resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException whose message carries that name.
    // Nothing is returned on this path, so a caller either gets a binding with every lookup
    // satisfied or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
