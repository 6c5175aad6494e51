/*
 * Binds the views of one inflated layout so callers can reach them as typed fields instead of
 * looking each one up by id. Callers use inflate to create the view tree, or bind when they
 * already have it, and inflate hands its new root straight to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, reporting that id in a
 * NullPointerException. When every lookup succeeds, the found views go to the constructor in the
 * same order as the fields, and the resulting object holds its root and all those child views. The
 * nested no-internet section is wrapped in its own binding object rather than kept as a raw View.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds one reference for each required view in the layout plus the root, all final and set once
 * in the constructor. An instance does not look anything up again, so if the view tree is later
 * changed, these fields still point at the views found when bind ran.
 */
public final class ActivityProLandingScreenBinding {
  /**
   * The layout's top-level view, stored as a CoordinatorLayout because bind casts the view it was
   * given to that type; getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnBottomUpgradePro;

  /**
   * Declared as TextView even though its name starts with btn, so a caller that needs Button
   * behaviour must not cast it; bind looks it up with this TextView type.
   */
  @NonNull
  public final TextView btnCancelSubscription;

  @NonNull
  public final Button btnClaimTShirt;

  @NonNull
  public final Button btnFeedBackCardSubmit;

  @NonNull
  public final Button btnHeaderUpgrade;

  /**
   * Another btn-prefixed field whose declared type is TextView, not Button; the lookup in bind
   * uses the same type, so the layout view with this id must be assignable to TextView.
   */
  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnLiveStreaming;

  @NonNull
  public final Button btnMyInsights;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnUpgrade;

  @NonNull
  public final CardView cardBecomePro;

  @NonNull
  public final CardView cardGroundInsights;

  @NonNull
  public final CardView cardMatchInsights;

  /**
   * A separate view from cardMyInsights below: the two names differ only by a trailing s and are
   * bound to two distinct ids, so changing one leaves the other untouched.
   */
  @NonNull
  public final CardView cardMyInsight;

  /**
   * Bound to its own id, distinct from cardMyInsight above; both lookups must succeed for bind to
   * return.
   */
  @NonNull
  public final CardView cardMyInsights;

  @NonNull
  public final CardView cardPartner;

  @NonNull
  public final CardView cardPlayerInsights;

  @NonNull
  public final CardView cardRenew;

  @NonNull
  public final CardView cardTeamInsights;

  @NonNull
  public final CardView cardTournamentInsights;

  @NonNull
  public final CardView cardUpgrade;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText edtFeedBack;

  @NonNull
  public final ImageView imgAdsFree;

  @NonNull
  public final ImageView imgBgGraphic;

  @NonNull
  public final ImageView imgClaimed;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgHighlights;

  @NonNull
  public final ImageView imgLiveStreaming;

  /**
   * Typed as the project's CircleImageView rather than a plain ImageView, so the view with this id
   * in the layout must be assignable to that class or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  /**
   * Held as an AppCompatImageView, a narrower type than the ImageView used for most other images
   * here, so AppCompat-specific methods are available on it without a cast.
   */
  @NonNull
  public final AppCompatImageView imgProTypeTag;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final AppCompatImageView ivPromotionalBanner;

  @NonNull
  public final LinearLayout layBilling;

  @NonNull
  public final LinearLayout layGoProCardPrice;

  /**
   * Not a View but a nested binding built from the view with id layoutNoInternet; its own fields
   * give access to the children of that section.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrActivated;

  @NonNull
  public final LinearLayout lnrBottomUpgradePro;

  @NonNull
  public final LinearLayout lnrCardAdsFree;

  @NonNull
  public final LinearLayout lnrCardClaimTShirt;

  @NonNull
  public final LinearLayout lnrCardHighlights;

  @NonNull
  public final LinearLayout lnrCardLimitedOffer;

  @NonNull
  public final LinearLayout lnrCardLiveStreaming;

  @NonNull
  public final LinearLayout lnrCardPartners;

  @NonNull
  public final LinearLayout lnrExpired;

  @NonNull
  public final LinearLayout lnrFirstRow;

  @NonNull
  public final LinearLayout lnrProButtons;

  @NonNull
  public final LinearLayout lnrProDateDetails;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the project's CircleIndicator; bind only finds and stores it, and nothing in this
   * class connects it to viewPagerTshirt or to any other view.
   */
  @NonNull
  public final CircleIndicator pagerTshirtIndicator;

  @NonNull
  public final RelativeLayout rlHeaderPart;

  @NonNull
  public final RelativeLayout rlUserImage;

  /**
   * Declared as LinearLayout although its name starts with rlt; the lookup in bind uses
   * LinearLayout too, so the two must change together.
   */
  @NonNull
  public final LinearLayout rltGoPro;

  @NonNull
  public final RelativeLayout rtlCricInsights;

  @NonNull
  public final RelativeLayout rtlFeedBackCard;

  /**
   * One of three RecyclerView fields; this class only locates them, and no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final RecyclerView rvLimitedOffers;

  @NonNull
  public final RecyclerView rvPartners;

  /**
   * The androidx.appcompat Toolbar, not the framework android.widget.Toolbar; the layout view with
   * this id must match that class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivatedDate;

  @NonNull
  public final TextView tvActiveDevices;

  @NonNull
  public final TextView tvAdsFreeCardDesc;

  @NonNull
  public final TextView tvAdsFreeCardFooter;

  @NonNull
  public final TextView tvAdsFreeCardTitle;

  /**
   * Declared as Button even though its name starts with tv, like the other tv...Upgrade fields
   * below; callers get Button methods directly.
   */
  @NonNull
  public final Button tvAdsFreeCardUpgrade;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvCardCricInsightsDesc;

  @NonNull
  public final TextView tvCardCricInsightsTitle;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvClaimTShirtCardDesc;

  @NonNull
  public final TextView tvClaimTShirtCardFooter;

  @NonNull
  public final TextView tvClaimTShirtCardTitle;

  @NonNull
  public final Button tvClaimTShirtCardUpgrade;

  @NonNull
  public final TextView tvDeviceNote;

  @NonNull
  public final TextView tvEditFeedBack;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvFeedBackCardTitle;

  /**
   * Paired with tvGoProCardPrice2 and the two unit fields below; each is a separate view with its
   * own id, and bind requires all four.
   */
  @NonNull
  public final TextView tvGoProCardPrice1;

  @NonNull
  public final TextView tvGoProCardPrice2;

  @NonNull
  public final TextView tvGoProCardTitle;

  @NonNull
  public final TextView tvGoProCardUnit1;

  @NonNull
  public final TextView tvGoProCardUnit2;

  @NonNull
  public final TextView tvGroundInsights;

  @NonNull
  public final TextView tvHeaderRenew;

  @NonNull
  public final TextView tvHelpVideo;

  @NonNull
  public final TextView tvHighlightsCardDesc;

  @NonNull
  public final TextView tvHighlightsCardFooter;

  @NonNull
  public final TextView tvHighlightsCardTitle;

  /**
   * Button-typed despite the tv prefix; the spelling of the name matches its id in bind, so
   * renaming the field alone would break that pairing.
   */
  @NonNull
  public final Button tvHighlightseCardUpgrade;

  @NonNull
  public final TextView tvLimitedOfferCardTitle;

  @NonNull
  public final Button tvLimitedOfferUpgrade;

  @NonNull
  public final TextView tvLimitedOffersCardFooter;

  @NonNull
  public final TextView tvLiveStreamingCardDesc;

  @NonNull
  public final TextView tvLiveStreamingCardFooter;

  @NonNull
  public final TextView tvLiveStreamingCardTitle;

  @NonNull
  public final Button tvLiveStreamingCardUpgrade;

  @NonNull
  public final TextView tvMatchInsight;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyInsights;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPartnerCardDesc;

  @NonNull
  public final TextView tvPartnerCardFooter;

  @NonNull
  public final TextView tvPartnerCardTitle;

  @NonNull
  public final Button tvPartnerCardUpgrade;

  @NonNull
  public final TextView tvPlanActivatedOn;

  @NonNull
  public final TextView tvPlanExpiredOn;

  @NonNull
  public final TextView tvPlayerInsights;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvProCardDescription;

  @NonNull
  public final TextView tvRenewText;

  @NonNull
  public final TextView tvTeamInsights;

  @NonNull
  public final TextView tvTournamentInsights;

  /**
   * Uses the original androidx.viewpager ViewPager rather than ViewPager2, so adapters and
   * listeners set on it must be of the ViewPager kind.
   */
  @NonNull
  public final ViewPager viewPagerTshirt;

  public ActivityProLandingScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBecomePro,
      @NonNull Button btnBottomUpgradePro, @NonNull TextView btnCancelSubscription,
      @NonNull Button btnClaimTShirt, @NonNull Button btnFeedBackCardSubmit,
      @NonNull Button btnHeaderUpgrade, @NonNull TextView btnHistory,
      @NonNull Button btnLiveStreaming, @NonNull Button btnMyInsights, @NonNull Button btnRenew,
      @NonNull Button btnUpgrade, @NonNull CardView cardBecomePro,
      @NonNull CardView cardGroundInsights, @NonNull CardView cardMatchInsights,
      @NonNull CardView cardMyInsight, @NonNull CardView cardMyInsights,
      @NonNull CardView cardPartner, @NonNull CardView cardPlayerInsights,
      @NonNull CardView cardRenew, @NonNull CardView cardTeamInsights,
      @NonNull CardView cardTournamentInsights, @NonNull CardView cardUpgrade,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText edtFeedBack,
      @NonNull ImageView imgAdsFree, @NonNull ImageView imgBgGraphic, @NonNull ImageView imgClaimed,
      @NonNull ImageView imgDivider, @NonNull ImageView imgHighlights,
      @NonNull ImageView imgLiveStreaming, @NonNull CircleImageView imgPlayer,
      @NonNull ImageView imgPremiumIcon, @NonNull AppCompatImageView imgProTypeTag,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag,
      @NonNull AppCompatImageView ivPromotionalBanner, @NonNull LinearLayout layBilling,
      @NonNull LinearLayout layGoProCardPrice, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrActivated, @NonNull LinearLayout lnrBottomUpgradePro,
      @NonNull LinearLayout lnrCardAdsFree, @NonNull LinearLayout lnrCardClaimTShirt,
      @NonNull LinearLayout lnrCardHighlights, @NonNull LinearLayout lnrCardLimitedOffer,
      @NonNull LinearLayout lnrCardLiveStreaming, @NonNull LinearLayout lnrCardPartners,
      @NonNull LinearLayout lnrExpired, @NonNull LinearLayout lnrFirstRow,
      @NonNull LinearLayout lnrProButtons, @NonNull LinearLayout lnrProDateDetails,
      @NonNull LinearLayout lnrProLine, @NonNull LinearLayout lnrUserInfo,
      @NonNull NestedScrollView nestedScrollView, @NonNull CircleIndicator pagerTshirtIndicator,
      @NonNull RelativeLayout rlHeaderPart, @NonNull RelativeLayout rlUserImage,
      @NonNull LinearLayout rltGoPro, @NonNull RelativeLayout rtlCricInsights,
      @NonNull RelativeLayout rtlFeedBackCard, @NonNull RecyclerView rvDevices,
      @NonNull RecyclerView rvLimitedOffers, @NonNull RecyclerView rvPartners,
      @NonNull Toolbar toolbar, @NonNull TextView tvActivatedDate,
      @NonNull TextView tvActiveDevices, @NonNull TextView tvAdsFreeCardDesc,
      @NonNull TextView tvAdsFreeCardFooter, @NonNull TextView tvAdsFreeCardTitle,
      @NonNull Button tvAdsFreeCardUpgrade, @NonNull TextView tvBillingDate,
      @NonNull TextView tvCardCricInsightsDesc, @NonNull TextView tvCardCricInsightsTitle,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvClaimTShirtCardDesc,
      @NonNull TextView tvClaimTShirtCardFooter, @NonNull TextView tvClaimTShirtCardTitle,
      @NonNull Button tvClaimTShirtCardUpgrade, @NonNull TextView tvDeviceNote,
      @NonNull TextView tvEditFeedBack, @NonNull TextView tvExpiryDate, @NonNull TextView tvFeedBack,
      @NonNull TextView tvFeedBackCardTitle, @NonNull TextView tvGoProCardPrice1,
      @NonNull TextView tvGoProCardPrice2, @NonNull TextView tvGoProCardTitle,
      @NonNull TextView tvGoProCardUnit1, @NonNull TextView tvGoProCardUnit2,
      @NonNull TextView tvGroundInsights, @NonNull TextView tvHeaderRenew,
      @NonNull TextView tvHelpVideo, @NonNull TextView tvHighlightsCardDesc,
      @NonNull TextView tvHighlightsCardFooter, @NonNull TextView tvHighlightsCardTitle,
      @NonNull Button tvHighlightseCardUpgrade, @NonNull TextView tvLimitedOfferCardTitle,
      @NonNull Button tvLimitedOfferUpgrade, @NonNull TextView tvLimitedOffersCardFooter,
      @NonNull TextView tvLiveStreamingCardDesc, @NonNull TextView tvLiveStreamingCardFooter,
      @NonNull TextView tvLiveStreamingCardTitle, @NonNull Button tvLiveStreamingCardUpgrade,
      @NonNull TextView tvMatchInsight, @NonNull TextView tvMyCricketProfile,
      @NonNull TextView tvMyInsights, @NonNull TextView tvOr, @NonNull TextView tvPartnerCardDesc,
      @NonNull TextView tvPartnerCardFooter, @NonNull TextView tvPartnerCardTitle,
      @NonNull Button tvPartnerCardUpgrade, @NonNull TextView tvPlanActivatedOn,
      @NonNull TextView tvPlanExpiredOn, @NonNull TextView tvPlayerInsights,
      @NonNull TextView tvPlayerName, @NonNull TextView tvProCardDescription,
      @NonNull TextView tvRenewText, @NonNull TextView tvTeamInsights,
      @NonNull TextView tvTournamentInsights, @NonNull ViewPager viewPagerTshirt) {
    // Each parameter is copied into the field of the same name, in the order the parameters are
    // declared; there is no other setup, so the object is ready to use once the constructor
    // returns.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.btnBottomUpgradePro = btnBottomUpgradePro;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnClaimTShirt = btnClaimTShirt;
    this.btnFeedBackCardSubmit = btnFeedBackCardSubmit;
    this.btnHeaderUpgrade = btnHeaderUpgrade;
    this.btnHistory = btnHistory;
    this.btnLiveStreaming = btnLiveStreaming;
    this.btnMyInsights = btnMyInsights;
    this.btnRenew = btnRenew;
    this.btnUpgrade = btnUpgrade;
    this.cardBecomePro = cardBecomePro;
    this.cardGroundInsights = cardGroundInsights;
    this.cardMatchInsights = cardMatchInsights;
    this.cardMyInsight = cardMyInsight;
    this.cardMyInsights = cardMyInsights;
    this.cardPartner = cardPartner;
    this.cardPlayerInsights = cardPlayerInsights;
    this.cardRenew = cardRenew;
    this.cardTeamInsights = cardTeamInsights;
    this.cardTournamentInsights = cardTournamentInsights;
    this.cardUpgrade = cardUpgrade;
    this.collapsingToolbar = collapsingToolbar;
    this.edtFeedBack = edtFeedBack;
    this.imgAdsFree = imgAdsFree;
    this.imgBgGraphic = imgBgGraphic;
    this.imgClaimed = imgClaimed;
    this.imgDivider = imgDivider;
    this.imgHighlights = imgHighlights;
    this.imgLiveStreaming = imgLiveStreaming;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgProTypeTag = imgProTypeTag;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.ivPromotionalBanner = ivPromotionalBanner;
    this.layBilling = layBilling;
    this.layGoProCardPrice = layGoProCardPrice;
    // Stores the nested binding that bind built from the included view, not the included view
    // itself.
    this.layoutNoInternet = layoutNoInternet;
    this.lnrActivated = lnrActivated;
    this.lnrBottomUpgradePro = lnrBottomUpgradePro;
    this.lnrCardAdsFree = lnrCardAdsFree;
    this.lnrCardClaimTShirt = lnrCardClaimTShirt;
    this.lnrCardHighlights = lnrCardHighlights;
    this.lnrCardLimitedOffer = lnrCardLimitedOffer;
    this.lnrCardLiveStreaming = lnrCardLiveStreaming;
    this.lnrCardPartners = lnrCardPartners;
    this.lnrExpired = lnrExpired;
    this.lnrFirstRow = lnrFirstRow;
    this.lnrProButtons = lnrProButtons;
    this.lnrProDateDetails = lnrProDateDetails;
    this.lnrProLine = lnrProLine;
    this.lnrUserInfo = lnrUserInfo;
    this.nestedScrollView = nestedScrollView;
    this.pagerTshirtIndicator = pagerTshirtIndicator;
    this.rlHeaderPart = rlHeaderPart;
    this.rlUserImage = rlUserImage;
    this.rltGoPro = rltGoPro;
    this.rtlCricInsights = rtlCricInsights;
    this.rtlFeedBackCard = rtlFeedBackCard;
    this.rvDevices = rvDevices;
    this.rvLimitedOffers = rvLimitedOffers;
    this.rvPartners = rvPartners;
    this.toolbar = toolbar;
    this.tvActivatedDate = tvActivatedDate;
    this.tvActiveDevices = tvActiveDevices;
    this.tvAdsFreeCardDesc = tvAdsFreeCardDesc;
    this.tvAdsFreeCardFooter = tvAdsFreeCardFooter;
    this.tvAdsFreeCardTitle = tvAdsFreeCardTitle;
    this.tvAdsFreeCardUpgrade = tvAdsFreeCardUpgrade;
    this.tvBillingDate = tvBillingDate;
    this.tvCardCricInsightsDesc = tvCardCricInsightsDesc;
    this.tvCardCricInsightsTitle = tvCardCricInsightsTitle;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvClaimTShirtCardDesc = tvClaimTShirtCardDesc;
    this.tvClaimTShirtCardFooter = tvClaimTShirtCardFooter;
    this.tvClaimTShirtCardTitle = tvClaimTShirtCardTitle;
    this.tvClaimTShirtCardUpgrade = tvClaimTShirtCardUpgrade;
    this.tvDeviceNote = tvDeviceNote;
    this.tvEditFeedBack = tvEditFeedBack;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFeedBack = tvFeedBack;
    this.tvFeedBackCardTitle = tvFeedBackCardTitle;
    this.tvGoProCardPrice1 = tvGoProCardPrice1;
    this.tvGoProCardPrice2 = tvGoProCardPrice2;
    this.tvGoProCardTitle = tvGoProCardTitle;
    this.tvGoProCardUnit1 = tvGoProCardUnit1;
    this.tvGoProCardUnit2 = tvGoProCardUnit2;
    this.tvGroundInsights = tvGroundInsights;
    this.tvHeaderRenew = tvHeaderRenew;
    this.tvHelpVideo = tvHelpVideo;
    this.tvHighlightsCardDesc = tvHighlightsCardDesc;
    this.tvHighlightsCardFooter = tvHighlightsCardFooter;
    this.tvHighlightsCardTitle = tvHighlightsCardTitle;
    this.tvHighlightseCardUpgrade = tvHighlightseCardUpgrade;
    this.tvLimitedOfferCardTitle = tvLimitedOfferCardTitle;
    this.tvLimitedOfferUpgrade = tvLimitedOfferUpgrade;
    this.tvLimitedOffersCardFooter = tvLimitedOffersCardFooter;
    this.tvLiveStreamingCardDesc = tvLiveStreamingCardDesc;
    this.tvLiveStreamingCardFooter = tvLiveStreamingCardFooter;
    this.tvLiveStreamingCardTitle = tvLiveStreamingCardTitle;
    this.tvLiveStreamingCardUpgrade = tvLiveStreamingCardUpgrade;
    this.tvMatchInsight = tvMatchInsight;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyInsights = tvMyInsights;
    this.tvOr = tvOr;
    this.tvPartnerCardDesc = tvPartnerCardDesc;
    this.tvPartnerCardFooter = tvPartnerCardFooter;
    this.tvPartnerCardTitle = tvPartnerCardTitle;
    this.tvPartnerCardUpgrade = tvPartnerCardUpgrade;
    this.tvPlanActivatedOn = tvPlanActivatedOn;
    this.tvPlanExpiredOn = tvPlanExpiredOn;
    this.tvPlayerInsights = tvPlayerInsights;
    this.tvPlayerName = tvPlayerName;
    this.tvProCardDescription = tvProCardDescription;
    this.tvRenewText = tvRenewText;
    this.tvTeamInsights = tvTeamInsights;
    this.tvTournamentInsights = tvTournamentInsights;
    // The last assignment; after this every final field has been set exactly once, as Java
    // requires before the constructor can complete.
    this.viewPagerTshirt = viewPagerTshirt;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to the constructor, which is the view to
   * attach to a window or parent when the layout is shown.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching. With a null parent,
   * LayoutInflater does not build layout params from the root's layout_ attributes in the XML, so
   * those take effect only once the root is added to some parent later.
   */
  @NonNull
  public static ActivityProLandingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. If attachToParent is true, parent must not be
   * null, because parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityProLandingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller wants attaching: with true,
    // LayoutInflater would return the parent instead of the new root, and bind would then search
    // and cast the wrong view. Passing the parent still lets the inflater build the root's layout
    // params for that parent type.
    View root = inflater.inflate(R.layout.activity_pro_landing_screen, parent, false);
    // Attaching is done here, after inflating, so that root keeps referring to the inflated view
    // and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the full lookup on the newly inflated root; any missing required view surfaces from
    // here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by id and builds the binding, or throws if one is
   * missing. rootView must be a CoordinatorLayout, because the final return casts it; other types
   * fail with a ClassCastException, but only after all lookups have succeeded. If rootView is not
   * a ViewGroup at all, the library lookup finds nothing, so the very first lookup fails and the
   * error names appBarLayout.
   */
  @NonNull
  public static ActivityProLandingScreenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code after the block can name it.
    int id;
    // A labeled block used as an early exit: each failed lookup breaks out of it, which skips the
    // remaining lookups and the return. For example, if btnHistory were absent, every lookup up to
    // btnHeaderUpgrade succeeds, id is then set to R.id.btnHistory, the lookup returns null, and
    // control jumps past the return to the throw below, so no view after btnHistory is ever
    // checked.
    missingId: {
      // The id must be assigned before each lookup and not after it, so that on failure id refers
      // to the lookup that failed and not the one before it.
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById searches each direct child of rootView and that child's
      // descendants in child order, returning the first match or null. The root view itself is not
      // compared against the id, and when two views share an id the one under the earlier child is
      // the one returned.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no view with this id below the root; breaking out is the
      // only way a lookup failure leaves the block.
      if (appBarLayout == null) {
        break missingId;
      }

      // The lookup is generic, so the declared variable type decides the cast: the view found for
      // this id must be assignable to the project's Button, or the assignment throws a
      // ClassCastException rather than breaking out with the missing-id error.
      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnBottomUpgradePro;
      Button btnBottomUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomUpgradePro == null) {
        break missingId;
      }

      // Looked up as TextView to match the field, even though the name starts with btn; if the
      // view with this id in the layout is not a TextView, this line fails with a
      // ClassCastException.
      id = R.id.btnCancelSubscription;
      TextView btnCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubscription == null) {
        break missingId;
      }

      id = R.id.btnClaimTShirt;
      Button btnClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimTShirt == null) {
        break missingId;
      }

      id = R.id.btnFeedBackCardSubmit;
      Button btnFeedBackCardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBackCardSubmit == null) {
        break missingId;
      }

      id = R.id.btnHeaderUpgrade;
      Button btnHeaderUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderUpgrade == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnLiveStreaming;
      Button btnLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreaming == null) {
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

      id = R.id.btnUpgrade;
      Button btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.cardBecomePro;
      CardView cardBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomePro == null) {
        break missingId;
      }

      id = R.id.cardGroundInsights;
      CardView cardGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardGroundInsights == null) {
        break missingId;
      }

      id = R.id.cardMatchInsights;
      CardView cardMatchInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchInsights == null) {
        break missingId;
      }

      // Looks up cardMyInsight; the next lookup is for the separate id cardMyInsights, and each
      // has its own null check, so the error message shows which of the two is absent.
      id = R.id.cardMyInsight;
      CardView cardMyInsight = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsight == null) {
        break missingId;
      }

      id = R.id.cardMyInsights;
      CardView cardMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInsights == null) {
        break missingId;
      }

      id = R.id.cardPartner;
      CardView cardPartner = ViewBindings.findChildViewById(rootView, id);
      if (cardPartner == null) {
        break missingId;
      }

      id = R.id.cardPlayerInsights;
      CardView cardPlayerInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerInsights == null) {
        break missingId;
      }

      id = R.id.cardRenew;
      CardView cardRenew = ViewBindings.findChildViewById(rootView, id);
      if (cardRenew == null) {
        break missingId;
      }

      id = R.id.cardTeamInsights;
      CardView cardTeamInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamInsights == null) {
        break missingId;
      }

      id = R.id.cardTournamentInsights;
      CardView cardTournamentInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardTournamentInsights == null) {
        break missingId;
      }

      id = R.id.cardUpgrade;
      CardView cardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (cardUpgrade == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.edtFeedBack;
      EditText edtFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedBack == null) {
        break missingId;
      }

      id = R.id.imgAdsFree;
      ImageView imgAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (imgAdsFree == null) {
        break missingId;
      }

      id = R.id.imgBgGraphic;
      ImageView imgBgGraphic = ViewBindings.findChildViewById(rootView, id);
      if (imgBgGraphic == null) {
        break missingId;
      }

      id = R.id.imgClaimed;
      ImageView imgClaimed = ViewBindings.findChildViewById(rootView, id);
      if (imgClaimed == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgHighlights;
      ImageView imgHighlights = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlights == null) {
        break missingId;
      }

      id = R.id.imgLiveStreaming;
      ImageView imgLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveStreaming == null) {
        break missingId;
      }

      // The found view must be assignable to CircleImageView; a plain ImageView with this id would
      // be found but fail the cast on this line.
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

      // Uses the AppCompatImageView type to match the field; the view found for this id must be
      // assignable to it.
      id = R.id.imgProTypeTag;
      AppCompatImageView imgProTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (imgProTypeTag == null) {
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

      id = R.id.ivPromotionalBanner;
      AppCompatImageView ivPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.layBilling;
      LinearLayout layBilling = ViewBindings.findChildViewById(rootView, id);
      if (layBilling == null) {
        break missingId;
      }

      id = R.id.layGoProCardPrice;
      LinearLayout layGoProCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layGoProCardPrice == null) {
        break missingId;
      }

      // Looked up as a plain View because what is stored is not this view but the binding built
      // from it on the next step.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wraps the included section in its own binding so its children are reached through that
      // object; this happens only after the null check above, so the nested bind is never handed a
      // null view.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // Lookups resume with the LinearLayout fields; the order continues to mirror the field and
      // parameter order, which keeps the constructor call below easy to check against them.
      id = R.id.lnrActivated;
      LinearLayout lnrActivated = ViewBindings.findChildViewById(rootView, id);
      if (lnrActivated == null) {
        break missingId;
      }

      id = R.id.lnrBottomUpgradePro;
      LinearLayout lnrBottomUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomUpgradePro == null) {
        break missingId;
      }

      id = R.id.lnrCardAdsFree;
      LinearLayout lnrCardAdsFree = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardAdsFree == null) {
        break missingId;
      }

      id = R.id.lnrCardClaimTShirt;
      LinearLayout lnrCardClaimTShirt = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardClaimTShirt == null) {
        break missingId;
      }

      id = R.id.lnrCardHighlights;
      LinearLayout lnrCardHighlights = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardHighlights == null) {
        break missingId;
      }

      id = R.id.lnrCardLimitedOffer;
      LinearLayout lnrCardLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardLimitedOffer == null) {
        break missingId;
      }

      id = R.id.lnrCardLiveStreaming;
      LinearLayout lnrCardLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardLiveStreaming == null) {
        break missingId;
      }

      id = R.id.lnrCardPartners;
      LinearLayout lnrCardPartners = ViewBindings.findChildViewById(rootView, id);
      if (lnrCardPartners == null) {
        break missingId;
      }

      id = R.id.lnrExpired;
      LinearLayout lnrExpired = ViewBindings.findChildViewById(rootView, id);
      if (lnrExpired == null) {
        break missingId;
      }

      id = R.id.lnrFirstRow;
      LinearLayout lnrFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (lnrFirstRow == null) {
        break missingId;
      }

      id = R.id.lnrProButtons;
      LinearLayout lnrProButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrProButtons == null) {
        break missingId;
      }

      id = R.id.lnrProDateDetails;
      LinearLayout lnrProDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrProDateDetails == null) {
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

      // Found like the other views; this class sets no scroll listeners or state on it, leaving
      // that to the code that uses the binding.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The view found for this id must be assignable to the project's CircleIndicator; it is only
      // stored, with no link made here to the pager.
      id = R.id.pagerTshirtIndicator;
      CircleIndicator pagerTshirtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerTshirtIndicator == null) {
        break missingId;
      }

      id = R.id.rlHeaderPart;
      RelativeLayout rlHeaderPart = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderPart == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      // The variable is a LinearLayout to match the field; a RelativeLayout with this id would
      // fail the cast here.
      id = R.id.rltGoPro;
      LinearLayout rltGoPro = ViewBindings.findChildViewById(rootView, id);
      if (rltGoPro == null) {
        break missingId;
      }

      id = R.id.rtlCricInsights;
      RelativeLayout rtlCricInsights = ViewBindings.findChildViewById(rootView, id);
      if (rtlCricInsights == null) {
        break missingId;
      }

      id = R.id.rtlFeedBackCard;
      RelativeLayout rtlFeedBackCard = ViewBindings.findChildViewById(rootView, id);
      if (rtlFeedBackCard == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.rvLimitedOffers;
      RecyclerView rvLimitedOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitedOffers == null) {
        break missingId;
      }

      id = R.id.rvPartners;
      RecyclerView rvPartners = ViewBindings.findChildViewById(rootView, id);
      if (rvPartners == null) {
        break missingId;
      }

      // The assignment requires an androidx.appcompat Toolbar; a framework android.widget.Toolbar
      // with this id would not be assignable and would throw here.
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

      id = R.id.tvActiveDevices;
      TextView tvActiveDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevices == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardDesc;
      TextView tvAdsFreeCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardDesc == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardFooter;
      TextView tvAdsFreeCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardFooter == null) {
        break missingId;
      }

      id = R.id.tvAdsFreeCardTitle;
      TextView tvAdsFreeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardTitle == null) {
        break missingId;
      }

      // Button-typed lookup for a tv-prefixed id; the view found must be assignable to the
      // project's Button.
      id = R.id.tvAdsFreeCardUpgrade;
      Button tvAdsFreeCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFreeCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvCardCricInsightsDesc;
      TextView tvCardCricInsightsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCricInsightsDesc == null) {
        break missingId;
      }

      id = R.id.tvCardCricInsightsTitle;
      TextView tvCardCricInsightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCricInsightsTitle == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardDesc;
      TextView tvClaimTShirtCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardDesc == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardFooter;
      TextView tvClaimTShirtCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardFooter == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardTitle;
      TextView tvClaimTShirtCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardTitle == null) {
        break missingId;
      }

      id = R.id.tvClaimTShirtCardUpgrade;
      Button tvClaimTShirtCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimTShirtCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvDeviceNote;
      TextView tvDeviceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNote == null) {
        break missingId;
      }

      id = R.id.tvEditFeedBack;
      TextView tvEditFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFeedBack == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvFeedBackCardTitle;
      TextView tvFeedBackCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackCardTitle == null) {
        break missingId;
      }

      // Each of the two price views and two unit views has its own lookup and null check, so a
      // layout that drops only the second pair still fails, naming tvGoProCardPrice2.
      id = R.id.tvGoProCardPrice1;
      TextView tvGoProCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice2;
      TextView tvGoProCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardTitle;
      TextView tvGoProCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit1;
      TextView tvGoProCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit2;
      TextView tvGoProCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvGroundInsights;
      TextView tvGroundInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsights == null) {
        break missingId;
      }

      id = R.id.tvHeaderRenew;
      TextView tvHeaderRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRenew == null) {
        break missingId;
      }

      id = R.id.tvHelpVideo;
      TextView tvHelpVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpVideo == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardDesc;
      TextView tvHighlightsCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardDesc == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardFooter;
      TextView tvHighlightsCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardFooter == null) {
        break missingId;
      }

      id = R.id.tvHighlightsCardTitle;
      TextView tvHighlightsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightsCardTitle == null) {
        break missingId;
      }

      // The id spelled tvHighlightseCardUpgrade must exist under exactly that name; this lookup
      // ties the field to it.
      id = R.id.tvHighlightseCardUpgrade;
      Button tvHighlightseCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightseCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLimitedOfferCardTitle;
      TextView tvLimitedOfferCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOfferCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLimitedOfferUpgrade;
      Button tvLimitedOfferUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOfferUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLimitedOffersCardFooter;
      TextView tvLimitedOffersCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedOffersCardFooter == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardDesc;
      TextView tvLiveStreamingCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardFooter;
      TextView tvLiveStreamingCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardFooter == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardTitle;
      TextView tvLiveStreamingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveStreamingCardUpgrade;
      Button tvLiveStreamingCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvMatchInsight;
      TextView tvMatchInsight = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInsight == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyInsights;
      TextView tvMyInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInsights == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardDesc;
      TextView tvPartnerCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardDesc == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardFooter;
      TextView tvPartnerCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardFooter == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardTitle;
      TextView tvPartnerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardTitle == null) {
        break missingId;
      }

      id = R.id.tvPartnerCardUpgrade;
      Button tvPartnerCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerCardUpgrade == null) {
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

      id = R.id.tvPlayerInsights;
      TextView tvPlayerInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerInsights == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvProCardDescription;
      TextView tvProCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardDescription == null) {
        break missingId;
      }

      id = R.id.tvRenewText;
      TextView tvRenewText = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewText == null) {
        break missingId;
      }

      id = R.id.tvTeamInsights;
      TextView tvTeamInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamInsights == null) {
        break missingId;
      }

      id = R.id.tvTournamentInsights;
      TextView tvTournamentInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentInsights == null) {
        break missingId;
      }

      // The last required lookup; once it passes, every view the constructor needs has been found
      // and none of them is null.
      id = R.id.viewPagerTshirt;
      ViewPager viewPagerTshirt = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTshirt == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block, so every argument is non-null here. The
      // cast of rootView to CoordinatorLayout is done only at this point, so a wrong root type is
      // reported only after all ids have been found. Arguments are positional and must stay in the
      // constructor's parameter order, with the nested binding passed in place of the raw included
      // view.
      return new ActivityProLandingScreenBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBecomePro, btnBottomUpgradePro, btnCancelSubscription, btnClaimTShirt,
          btnFeedBackCardSubmit, btnHeaderUpgrade, btnHistory, btnLiveStreaming, btnMyInsights,
          btnRenew, btnUpgrade, cardBecomePro, cardGroundInsights, cardMatchInsights, cardMyInsight,
          cardMyInsights, cardPartner, cardPlayerInsights, cardRenew, cardTeamInsights,
          cardTournamentInsights, cardUpgrade, collapsingToolbar, edtFeedBack, imgAdsFree,
          imgBgGraphic, imgClaimed, imgDivider, imgHighlights, imgLiveStreaming, imgPlayer,
          imgPremiumIcon, imgProTypeTag, ivCamera, ivProTag, ivPromotionalBanner, layBilling,
          layGoProCardPrice, binding_layoutNoInternet, lnrActivated, lnrBottomUpgradePro,
          lnrCardAdsFree, lnrCardClaimTShirt, lnrCardHighlights, lnrCardLimitedOffer,
          lnrCardLiveStreaming, lnrCardPartners, lnrExpired, lnrFirstRow, lnrProButtons,
          lnrProDateDetails, lnrProLine, lnrUserInfo, nestedScrollView, pagerTshirtIndicator,
          rlHeaderPart, rlUserImage, rltGoPro, rtlCricInsights, rtlFeedBackCard, rvDevices,
          rvLimitedOffers, rvPartners, toolbar, tvActivatedDate, tvActiveDevices,
          tvAdsFreeCardDesc, tvAdsFreeCardFooter, tvAdsFreeCardTitle, tvAdsFreeCardUpgrade,
          tvBillingDate, tvCardCricInsightsDesc, tvCardCricInsightsTitle, tvCircleOverlayButton,
          tvClaimTShirtCardDesc, tvClaimTShirtCardFooter, tvClaimTShirtCardTitle,
          tvClaimTShirtCardUpgrade, tvDeviceNote, tvEditFeedBack, tvExpiryDate, tvFeedBack,
          tvFeedBackCardTitle, tvGoProCardPrice1, tvGoProCardPrice2, tvGoProCardTitle,
          tvGoProCardUnit1, tvGoProCardUnit2, tvGroundInsights, tvHeaderRenew, tvHelpVideo,
          tvHighlightsCardDesc, tvHighlightsCardFooter, tvHighlightsCardTitle,
          tvHighlightseCardUpgrade, tvLimitedOfferCardTitle, tvLimitedOfferUpgrade,
          tvLimitedOffersCardFooter, tvLiveStreamingCardDesc, tvLiveStreamingCardFooter,
          tvLiveStreamingCardTitle, tvLiveStreamingCardUpgrade, tvMatchInsight, tvMyCricketProfile,
          tvMyInsights, tvOr, tvPartnerCardDesc, tvPartnerCardFooter, tvPartnerCardTitle,
          tvPartnerCardUpgrade, tvPlanActivatedOn, tvPlanExpiredOn, tvPlayerInsights, tvPlayerName,
          tvProCardDescription, tvRenewText, tvTeamInsights, tvTournamentInsights, viewPagerTshirt);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if tvOr were the first view not found, the message would end in
    // "com.norvirex.norvirex:id/tvOr". Only that first missing id is reported, because no
    // lookup after it runs.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break from the labeled block, because the block ends in a return. The
    // message is built with String.concat, so it is the fixed prefix followed directly by the
    // resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
