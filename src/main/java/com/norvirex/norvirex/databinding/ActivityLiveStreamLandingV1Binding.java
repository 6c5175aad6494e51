/*
 * Binds the views of the activity_live_stream_landing_v1 layout into one object with a final,
 * typed field for each required id. The inflate methods turn the layout resource into a view tree
 * and pass its root to bind. bind searches that tree for every id in a fixed order and builds the
 * object only when all of them are found. If any id is absent, bind throws a NullPointerException
 * naming the first one missing, so a caller never gets a partly filled binding. The object holds
 * nothing beyond these references, and getRoot hands back the CoordinatorLayout that bind
 * received.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Every field is final and set once in the constructor, so an instance always reflects the single
 * tree it was bound to; binding a fresh inflation needs a new instance from inflate or bind.
 */
public final class ActivityLiveStreamLandingV1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object passed to bind, cast to
   * CoordinatorLayout, so a layout whose root is another class fails that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each field's declared class is also the type bind casts the found view to, so the layout
   * element carrying this id must be a LottieAnimationView or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button here is the app's com.norvirex.android.view.Button, imported in place of the platform
   * widget, so every btn id in the layout must use that class for bind's assignment to succeed.
   */
  @NonNull
  public final Button btnCouponCode;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnInquireNow;

  @NonNull
  public final Button btnLiveStreamNow;

  @NonNull
  public final Button btnPurchaseLiveStream;

  @NonNull
  public final Button btnRenewPlan;

  @NonNull
  public final Button btnUpgradePlan;

  @NonNull
  public final Button btnViewPlans;

  @NonNull
  public final CardView cardBulkPlanDetails;

  @NonNull
  public final CardView cardUnlimitedPlanDetails;

  /**
   * Likewise the app's own CheckBox class, not android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ImageView imgPlanSectionDivider;

  @NonNull
  public final ImageView imgTitle;

  /**
   * CircleIndicator comes from the app's util package; bind only checks that a view of this class
   * exists under the id and does not connect it to any pager.
   */
  @NonNull
  public final CircleIndicator indicatorHelpVideos;

  @NonNull
  public final LinearLayout layCurrentPlan;

  @NonNull
  public final LinearLayout layLanding;

  @NonNull
  public final LinearLayout lnrCouponCode;

  @NonNull
  public final LinearLayout lnrCurrentPlanSection;

  /**
   * Declared as plain View, unlike the LinearLayout fields around it, so bind accepts any view
   * class under this id and callers get only View methods without a cast.
   */
  @NonNull
  public final View lnrCurrentPlanSectionDivider;

  @NonNull
  public final LinearLayout lnrPlanSection;

  @NonNull
  public final LinearLayout lnrRenewSection;

  @NonNull
  public final LinearLayout lnrStickyHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * One of two WrapContentViewPager fields, the other being viewPager; they are separate ids found
   * by separate lookups, so neither can satisfy the other's check.
   */
  @NonNull
  public final WrapContentViewPager pagerHelpVideos;

  @NonNull
  public final RecyclerView recyclerViewFaq;

  @NonNull
  public final RecyclerView recyclerViewNeed;

  @NonNull
  public final RecyclerView recyclerViewPlan;

  /**
   * The androidx.appcompat Toolbar, which is not a subclass of android.widget.Toolbar, so the
   * layout must declare the appcompat class for this id.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * All tv fields use the app's com.norvirex.android.view.TextView rather than
   * android.widget.TextView, so the layout must declare that class for each of them.
   */
  @NonNull
  public final TextView tvCouponText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescExample;

  @NonNull
  public final TextView tvDescNeed;

  @NonNull
  public final TextView tvDescPlan;

  @NonNull
  public final TextView tvDescriptionRenew;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHeaderTitleCurrentPlan;

  @NonNull
  public final TextView tvHeaderTitleRenew;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvNoteCurrentPlan;

  @NonNull
  public final TextView tvOfferNote;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final TextView tvRemainingMatches;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTermOfService;

  @NonNull
  public final TextView tvTitleCurrentPlan;

  @NonNull
  public final TextView tvTitleExample;

  @NonNull
  public final TextView tvTitleFaq;

  @NonNull
  public final TextView tvTitleNeed;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvWhatsAppNow;

  @NonNull
  public final WrapContentViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, directly or through inflate,
   * which passes only views it has already found non-null; the arguments are stored as given, with
   * no checks or copies of their own.
   */
  private ActivityLiveStreamLandingV1Binding(@NonNull CoordinatorLayout rootView, @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBarLayout, @NonNull Button btnCouponCode, @NonNull Button btnDone, @NonNull Button btnInquireNow, @NonNull Button btnLiveStreamNow, @NonNull Button btnPurchaseLiveStream, @NonNull Button btnRenewPlan, @NonNull Button btnUpgradePlan, @NonNull Button btnViewPlans, @NonNull CardView cardBulkPlanDetails, @NonNull CardView cardUnlimitedPlanDetails, @NonNull CheckBox cbTerms, @NonNull ImageView imgMedia, @NonNull ImageView imgPlanSectionDivider, @NonNull ImageView imgTitle, @NonNull CircleIndicator indicatorHelpVideos, @NonNull LinearLayout layCurrentPlan, @NonNull LinearLayout layLanding, @NonNull LinearLayout lnrCouponCode, @NonNull LinearLayout lnrCurrentPlanSection, @NonNull View lnrCurrentPlanSectionDivider, @NonNull LinearLayout lnrPlanSection, @NonNull LinearLayout lnrRenewSection, @NonNull LinearLayout lnrStickyHeader, @NonNull NestedScrollView nestedScrollView, @NonNull WrapContentViewPager pagerHelpVideos, @NonNull RecyclerView recyclerViewFaq, @NonNull RecyclerView recyclerViewNeed, @NonNull RecyclerView recyclerViewPlan, @NonNull Toolbar toolbar, @NonNull TextView tvCouponText, @NonNull TextView tvDesc, @NonNull TextView tvDescExample, @NonNull TextView tvDescNeed, @NonNull TextView tvDescPlan, @NonNull TextView tvDescriptionRenew, @NonNull TextView tvEndDate, @NonNull TextView tvHeaderTitleCurrentPlan, @NonNull TextView tvHeaderTitleRenew, @NonNull TextView tvMainTitle, @NonNull TextView tvNoteCurrentPlan, @NonNull TextView tvOfferNote, @NonNull TextView tvPriceNote, @NonNull TextView tvRemainingMatches, @NonNull TextView tvStartDate, @NonNull TextView tvTermOfService, @NonNull TextView tvTitleCurrentPlan, @NonNull TextView tvTitleExample, @NonNull TextView tvTitleFaq, @NonNull TextView tvTitleNeed, @NonNull TextView tvTitlePlan, @NonNull TextView tvWhatsAppNow, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.btnCouponCode = btnCouponCode;
    this.btnDone = btnDone;
    this.btnInquireNow = btnInquireNow;
    this.btnLiveStreamNow = btnLiveStreamNow;
    this.btnPurchaseLiveStream = btnPurchaseLiveStream;
    this.btnRenewPlan = btnRenewPlan;
    this.btnUpgradePlan = btnUpgradePlan;
    this.btnViewPlans = btnViewPlans;
    this.cardBulkPlanDetails = cardBulkPlanDetails;
    this.cardUnlimitedPlanDetails = cardUnlimitedPlanDetails;
    this.cbTerms = cbTerms;
    this.imgMedia = imgMedia;
    this.imgPlanSectionDivider = imgPlanSectionDivider;
    this.imgTitle = imgTitle;
    this.indicatorHelpVideos = indicatorHelpVideos;
    this.layCurrentPlan = layCurrentPlan;
    this.layLanding = layLanding;
    this.lnrCouponCode = lnrCouponCode;
    this.lnrCurrentPlanSection = lnrCurrentPlanSection;
    this.lnrCurrentPlanSectionDivider = lnrCurrentPlanSectionDivider;
    this.lnrPlanSection = lnrPlanSection;
    this.lnrRenewSection = lnrRenewSection;
    this.lnrStickyHeader = lnrStickyHeader;
    this.nestedScrollView = nestedScrollView;
    this.pagerHelpVideos = pagerHelpVideos;
    this.recyclerViewFaq = recyclerViewFaq;
    this.recyclerViewNeed = recyclerViewNeed;
    this.recyclerViewPlan = recyclerViewPlan;
    this.toolbar = toolbar;
    this.tvCouponText = tvCouponText;
    this.tvDesc = tvDesc;
    this.tvDescExample = tvDescExample;
    this.tvDescNeed = tvDescNeed;
    this.tvDescPlan = tvDescPlan;
    this.tvDescriptionRenew = tvDescriptionRenew;
    this.tvEndDate = tvEndDate;
    this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
    this.tvHeaderTitleRenew = tvHeaderTitleRenew;
    this.tvMainTitle = tvMainTitle;
    this.tvNoteCurrentPlan = tvNoteCurrentPlan;
    this.tvOfferNote = tvOfferNote;
    this.tvPriceNote = tvPriceNote;
    this.tvRemainingMatches = tvRemainingMatches;
    this.tvStartDate = tvStartDate;
    this.tvTermOfService = tvTermOfService;
    this.tvTitleCurrentPlan = tvTitleCurrentPlan;
    this.tvTitleExample = tvTitleExample;
    this.tvTitleFaq = tvTitleFaq;
    this.tvTitleNeed = tvTitleNeed;
    this.tvTitlePlan = tvTitlePlan;
    this.tvWhatsAppNow = tvWhatsAppNow;
    this.viewPager = viewPager;
  }

  /**
   * Meets the ViewBinding contract while returning the narrower CoordinatorLayout type, a
   * covariant override, so callers need no cast to use coordinator-specific methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for use when there is no container: it is exactly inflate(inflater, null, false),
   * so nothing is attached and the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityLiveStreamLandingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code below calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityLiveStreamLandingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not
    // parent; a given parent still lets the inflater build matching layout params for that root.
    View root = inflater.inflate(R.layout.activity_live_stream_landing_v1, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root, which bind's
    // CoordinatorLayout cast relies on; inflating with attachToRoot true would return parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing, the exception comes after the tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView with ViewBindings.findChildViewById, in the same
   * order as the fields. The first null result jumps out of the labelled block to the error path,
   * and only a complete set reaches the constructor. Nothing is cached between calls, so each bind
   * repeats the whole search.
   */
  @NonNull
  public static ActivityLiveStreamLandingV1Binding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned just before every lookup, so after a break it
    // still holds the id whose lookup failed.
    int id;
    // A labelled block used as a forward jump: break missingId skips all remaining lookups and the
    // return, landing on the exception code after the block.
    missingId: {
      id = R.id.animationView;
      // The generic return type is inferred from the variable, so if a view with this id exists
      // but has another class, the assignment throws ClassCastException instead of reaching the
      // null check.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      // Example: if this lookup returns null, id is still R.id.animationView, so the message names
      // animationView even when later ids such as appBarLayout are missing as well.
      if (animationView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // Each step follows the same pattern: set id, search, and break on null. A lookup added out
      // of this pattern without updating id first would report the wrong name.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCouponCode;
      Button btnCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponCode == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnInquireNow;
      Button btnInquireNow = ViewBindings.findChildViewById(rootView, id);
      if (btnInquireNow == null) {
        break missingId;
      }

      id = R.id.btnLiveStreamNow;
      Button btnLiveStreamNow = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveStreamNow == null) {
        break missingId;
      }

      id = R.id.btnPurchaseLiveStream;
      Button btnPurchaseLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseLiveStream == null) {
        break missingId;
      }

      id = R.id.btnRenewPlan;
      Button btnRenewPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewPlan == null) {
        break missingId;
      }

      id = R.id.btnUpgradePlan;
      Button btnUpgradePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePlan == null) {
        break missingId;
      }

      id = R.id.btnViewPlans;
      Button btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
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

      id = R.id.cbTerms;
      // Cast to the app's CheckBox class by the assignment, under the same type rule as the Button
      // lookups above.
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.imgPlanSectionDivider;
      ImageView imgPlanSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanSectionDivider == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.indicatorHelpVideos;
      // Only presence and class are checked; the indicator is left exactly as inflated.
      CircleIndicator indicatorHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHelpVideos == null) {
        break missingId;
      }

      id = R.id.layCurrentPlan;
      LinearLayout layCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentPlan == null) {
        break missingId;
      }

      id = R.id.layLanding;
      LinearLayout layLanding = ViewBindings.findChildViewById(rootView, id);
      if (layLanding == null) {
        break missingId;
      }

      id = R.id.lnrCouponCode;
      LinearLayout lnrCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (lnrCouponCode == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSection;
      LinearLayout lnrCurrentPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrCurrentPlanSectionDivider;
      // Looked up as plain View, so this null check passes whatever class the layout uses for this
      // id.
      View lnrCurrentPlanSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentPlanSectionDivider == null) {
        break missingId;
      }

      id = R.id.lnrPlanSection;
      LinearLayout lnrPlanSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlanSection == null) {
        break missingId;
      }

      id = R.id.lnrRenewSection;
      LinearLayout lnrRenewSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrRenewSection == null) {
        break missingId;
      }

      id = R.id.lnrStickyHeader;
      LinearLayout lnrStickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrStickyHeader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Found like any other child; its scrolling content is not inspected here, so views inside
      // it are still found by their own lookups through rootView.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pagerHelpVideos;
      WrapContentViewPager pagerHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (pagerHelpVideos == null) {
        break missingId;
      }

      id = R.id.recyclerViewFaq;
      // The three RecyclerView lookups only confirm presence; no adapter or layout manager is set
      // here, so lists show nothing until a caller sets them up.
      RecyclerView recyclerViewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaq == null) {
        break missingId;
      }

      id = R.id.recyclerViewNeed;
      RecyclerView recyclerViewNeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNeed == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fails with ClassCastException rather than null if the layout uses android.widget.Toolbar
      // under this id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCouponText;
      // The TextView lookups from here on all infer the app's TextView class, so a plain platform
      // TextView under any of these ids fails the assignment cast.
      TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescExample;
      TextView tvDescExample = ViewBindings.findChildViewById(rootView, id);
      if (tvDescExample == null) {
        break missingId;
      }

      id = R.id.tvDescNeed;
      TextView tvDescNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNeed == null) {
        break missingId;
      }

      id = R.id.tvDescPlan;
      TextView tvDescPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPlan == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRenew;
      TextView tvDescriptionRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRenew == null) {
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

      id = R.id.tvHeaderTitleRenew;
      TextView tvHeaderTitleRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitleRenew == null) {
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

      id = R.id.tvOfferNote;
      TextView tvOfferNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferNote == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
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

      id = R.id.tvTitleCurrentPlan;
      TextView tvTitleCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tvTitleExample;
      TextView tvTitleExample = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExample == null) {
        break missingId;
      }

      id = R.id.tvTitleFaq;
      TextView tvTitleFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFaq == null) {
        break missingId;
      }

      id = R.id.tvTitleNeed;
      TextView tvTitleNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNeed == null) {
        break missingId;
      }

      id = R.id.tvTitlePlan;
      TextView tvTitlePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlan == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNow;
      TextView tvWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup; getting past this check means every required id was found.
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after every lookup, so a wrong root class
      // shows up as ClassCastException and not as the missing-id message. The arguments must
      // follow the constructor's parameter order exactly, since many of them share a type and a
      // swap would still compile.
      return new ActivityLiveStreamLandingV1Binding((CoordinatorLayout) rootView, animationView, appBarLayout, btnCouponCode, btnDone, btnInquireNow, btnLiveStreamNow, btnPurchaseLiveStream, btnRenewPlan, btnUpgradePlan, btnViewPlans, cardBulkPlanDetails, cardUnlimitedPlanDetails, cbTerms, imgMedia, imgPlanSectionDivider, imgTitle, indicatorHelpVideos, layCurrentPlan, layLanding, lnrCouponCode, lnrCurrentPlanSection, lnrCurrentPlanSectionDivider, lnrPlanSection, lnrRenewSection, lnrStickyHeader, nestedScrollView, pagerHelpVideos, recyclerViewFaq, recyclerViewNeed, recyclerViewPlan, toolbar, tvCouponText, tvDesc, tvDescExample, tvDescNeed, tvDescPlan, tvDescriptionRenew, tvEndDate, tvHeaderTitleCurrentPlan, tvHeaderTitleRenew, tvMainTitle, tvNoteCurrentPlan, tvOfferNote, tvPriceNote, tvRemainingMatches, tvStartDate, tvTermOfService, tvTitleCurrentPlan, tvTitleExample, tvTitleFaq, tvTitleNeed, tvTitlePlan, tvWhatsAppNow, viewPager);
    }
    // Reached only by a break; getResourceName turns the failing numeric id into its full resource
    // name, a package:type/name string, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the thrown error names
    // the missing view rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
