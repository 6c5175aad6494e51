/*
 * Binds the views of the activity_score_ticker_landing_v1 layout to typed final fields, so callers
 * reach each widget without repeated id lookups. Control flows from either inflate overload, which
 * inflates the layout and optionally attaches it to a parent, into bind, which looks up every
 * required id under the root and hands the results to the constructor. bind either returns a fully
 * populated instance or throws, so no instance built through it holds a null field. Fields are
 * assigned once in the constructor and never change, and getRoot exposes the CoordinatorLayout
 * that contains every other bound view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * ActivityScoreTickerLandingV1Binding Binding
 * Used to bind activity_score_ticker_landing_v1.xml
 */
public final class ActivityScoreTickerLandingV1Binding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as CoordinatorLayout because bind casts the view it
     * receives to that class; every other field is a descendant of this view.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Button here is the project's own com.norvirex.android.view.Button, not
     * android.widget.Button, so code that calls this field's methods gets that class's API, and
     * the layout must declare that class for the assignment in bind to succeed.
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
     * Typed as the project's CheckBox class rather than the framework one, for the same reason as
     * the Button fields.
     */
    @NonNull
    public final CheckBox cbTerms;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final AppCompatImageView imgPlanDivider;

    @NonNull
    public final LinearLayout layCurrentPlan;

    @NonNull
    public final LinearLayout layLanding;

    @NonNull
    public final LinearLayout lnrCouponCode;

    @NonNull
    public final LinearLayout lnrCurrentPlanSection;

    /**
     * Unlike the other lnr-prefixed fields this one is a RelativeLayout, so code that treats it as
     * a LinearLayout, for example by setting LinearLayout parameters on its children, will not
     * match its real type.
     */
    @NonNull
    public final RelativeLayout lnrGetSection;

    @NonNull
    public final LinearLayout lnrIntegration;

    @NonNull
    public final LinearLayout lnrPlanDescription;

    @NonNull
    public final LinearLayout lnrPlanSection;

    @NonNull
    public final LinearLayout lnrRenewSection;

    @NonNull
    public final LinearLayout lnrStickyHeader;

    @NonNull
    public final LinearLayout mainLnrLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * One of three RecyclerView fields (with rvIntegrationVideo and rvTicker); because they share
     * a type, the compiler cannot catch a swap between them in the constructor call or in adapter
     * wiring.
     */
    @NonNull
    public final RecyclerView recyclerViewPlan;

    @NonNull
    public final RelativeLayout rlTickerVideo;

    @NonNull
    public final RecyclerView rvIntegrationVideo;

    @NonNull
    public final RecyclerView rvTicker;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Every TextView field uses the project's com.norvirex.android.view.TextView, so the layout
     * must declare that class for each of these ids.
     */
    @NonNull
    public final TextView tvCouponText;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDescHowIntegrateSection;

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
    public final TextView tvItemCount;

    @NonNull
    public final TextView tvItemCountIntegration;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvNoteCurrentPlan;

    @NonNull
    public final TextView tvNoteOne;

    @NonNull
    public final TextView tvNoteThree;

    @NonNull
    public final TextView tvNoteTwo;

    @NonNull
    public final TextView tvOfferNote;

    @NonNull
    public final TextView tvOr;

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
    public final TextView tvTitleGetSection;

    @NonNull
    public final TextView tvTitleHowIntegrateSection;

    @NonNull
    public final TextView tvTitlePlan;

    @NonNull
    public final TextView tvWhatsAppNow;

    /**
     * WrapContentViewPager comes from the project's view package; nothing here configures it, so
     * adapters and paging setup are left to whatever code holds this binding.
     */
    @NonNull
    public final WrapContentViewPager viewPager;

    /**
     * Two YouTubePlayerView fields exist (this one and youTubePlayerViewIntegration); they are
     * separate views, each needing its own player setup and lifecycle handling by the caller.
     */
    @NonNull
    public final YouTubePlayerView youTubePlayerView;

    @NonNull
    public final YouTubePlayerView youTubePlayerViewIntegration;

    /**
     * Public constructor that only stores references; it performs no checks, and the NonNull
     * annotations are not enforced at runtime, so a direct caller passing null gets a null field.
     * Arguments are positional and many share a type, so reordering parameters without updating
     * the call in bind still compiles but binds views to the wrong fields.
     */
    public ActivityScoreTickerLandingV1Binding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull Button btnCouponCode,
            @NonNull Button btnDone,
            @NonNull Button btnInquireNow,
            @NonNull Button btnLiveStreamNow,
            @NonNull Button btnPurchaseLiveStream,
            @NonNull Button btnRenewPlan,
            @NonNull Button btnUpgradePlan,
            @NonNull Button btnViewPlans,
            @NonNull CardView cardBulkPlanDetails,
            @NonNull CardView cardUnlimitedPlanDetails,
            @NonNull CheckBox cbTerms,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull AppCompatImageView imgPlanDivider,
            @NonNull LinearLayout layCurrentPlan,
            @NonNull LinearLayout layLanding,
            @NonNull LinearLayout lnrCouponCode,
            @NonNull LinearLayout lnrCurrentPlanSection,
            @NonNull RelativeLayout lnrGetSection,
            @NonNull LinearLayout lnrIntegration,
            @NonNull LinearLayout lnrPlanDescription,
            @NonNull LinearLayout lnrPlanSection,
            @NonNull LinearLayout lnrRenewSection,
            @NonNull LinearLayout lnrStickyHeader,
            @NonNull LinearLayout mainLnrLayout,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyclerViewPlan,
            @NonNull RelativeLayout rlTickerVideo,
            @NonNull RecyclerView rvIntegrationVideo,
            @NonNull RecyclerView rvTicker,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvCouponText,
            @NonNull TextView tvDesc,
            @NonNull TextView tvDescHowIntegrateSection,
            @NonNull TextView tvDescPlan,
            @NonNull TextView tvDescriptionRenew,
            @NonNull TextView tvEndDate,
            @NonNull TextView tvHeaderTitleCurrentPlan,
            @NonNull TextView tvHeaderTitleRenew,
            @NonNull TextView tvItemCount,
            @NonNull TextView tvItemCountIntegration,
            @NonNull TextView tvMainTitle,
            @NonNull TextView tvNoteCurrentPlan,
            @NonNull TextView tvNoteOne,
            @NonNull TextView tvNoteThree,
            @NonNull TextView tvNoteTwo,
            @NonNull TextView tvOfferNote,
            @NonNull TextView tvOr,
            @NonNull TextView tvPriceNote,
            @NonNull TextView tvRemainingMatches,
            @NonNull TextView tvStartDate,
            @NonNull TextView tvTermOfService,
            @NonNull TextView tvTitleCurrentPlan,
            @NonNull TextView tvTitleGetSection,
            @NonNull TextView tvTitleHowIntegrateSection,
            @NonNull TextView tvTitlePlan,
            @NonNull TextView tvWhatsAppNow,
            @NonNull WrapContentViewPager viewPager,
            @NonNull YouTubePlayerView youTubePlayerView,
            @NonNull YouTubePlayerView youTubePlayerViewIntegration) {
        // Each assignment copies one argument into the field of the same name; keeping the order
        // aligned with the parameter list makes a missed or duplicated field easy to spot.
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
        this.collapsingToolbar = collapsingToolbar;
        this.imgPlanDivider = imgPlanDivider;
        this.layCurrentPlan = layCurrentPlan;
        this.layLanding = layLanding;
        this.lnrCouponCode = lnrCouponCode;
        this.lnrCurrentPlanSection = lnrCurrentPlanSection;
        this.lnrGetSection = lnrGetSection;
        this.lnrIntegration = lnrIntegration;
        this.lnrPlanDescription = lnrPlanDescription;
        this.lnrPlanSection = lnrPlanSection;
        this.lnrRenewSection = lnrRenewSection;
        this.lnrStickyHeader = lnrStickyHeader;
        this.mainLnrLayout = mainLnrLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerViewPlan = recyclerViewPlan;
        this.rlTickerVideo = rlTickerVideo;
        this.rvIntegrationVideo = rvIntegrationVideo;
        this.rvTicker = rvTicker;
        this.toolbar = toolbar;
        this.tvCouponText = tvCouponText;
        this.tvDesc = tvDesc;
        this.tvDescHowIntegrateSection = tvDescHowIntegrateSection;
        this.tvDescPlan = tvDescPlan;
        this.tvDescriptionRenew = tvDescriptionRenew;
        this.tvEndDate = tvEndDate;
        this.tvHeaderTitleCurrentPlan = tvHeaderTitleCurrentPlan;
        this.tvHeaderTitleRenew = tvHeaderTitleRenew;
        this.tvItemCount = tvItemCount;
        this.tvItemCountIntegration = tvItemCountIntegration;
        this.tvMainTitle = tvMainTitle;
        this.tvNoteCurrentPlan = tvNoteCurrentPlan;
        this.tvNoteOne = tvNoteOne;
        this.tvNoteThree = tvNoteThree;
        this.tvNoteTwo = tvNoteTwo;
        this.tvOfferNote = tvOfferNote;
        this.tvOr = tvOr;
        this.tvPriceNote = tvPriceNote;
        this.tvRemainingMatches = tvRemainingMatches;
        this.tvStartDate = tvStartDate;
        this.tvTermOfService = tvTermOfService;
        this.tvTitleCurrentPlan = tvTitleCurrentPlan;
        this.tvTitleGetSection = tvTitleGetSection;
        this.tvTitleHowIntegrateSection = tvTitleHowIntegrateSection;
        this.tvTitlePlan = tvTitlePlan;
        this.tvWhatsAppNow = tvWhatsAppNow;
        this.viewPager = viewPager;
        this.youTubePlayerView = youTubePlayerView;
        this.youTubePlayerViewIntegration = youTubePlayerViewIntegration;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers
     * can use coordinator-specific API without a cast; this is the view to pass to setContentView.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for building a standalone hierarchy: no parent, so the inflater gives
     * the root no parent-derived layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityScoreTickerLandingV1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which keeps the three-argument overload's attach
        // branch from running and so never touches the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one call. When attachToParent is true, parent must be
     * non-null because it receives addView; when false, parent may still be given so the inflater
     * can build the root's layout params from it.
     */
    @NonNull
    public static ActivityScoreTickerLandingV1Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root;
        // with true, LayoutInflater would return the parent instead, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_score_ticker_landing_v1, parent, false);
        // Attaching by hand after inflation gives the same result as letting the inflater attach,
        // while still leaving root pointing at the inflated view.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after any attach, so a missing view throws only once the hierarchy is
        // already in the parent; the caller still receives no binding in that case.
        return bind(root);
    }

    /**
     * Finds every required view under rootView in a fixed order and builds the binding, or throws
     * naming the first id not found. rootView must be the root of this layout: it is cast to
     * CoordinatorLayout at the end, and the lookups search beneath it. It can bind a hierarchy
     * inflated elsewhere, such as one set through setContentView.
     */
    @NonNull
    public static ActivityScoreTickerLandingV1Binding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The labeled block lets each failed lookup jump straight to the error code after it,
        // skipping the constructor call; a successful pass returns from inside the block, so the
        // code after it runs only on failure.
        missingId:
        {
            // id is written before each lookup so that, when a break occurs, it still holds the id
            // that failed; setting it after the lookup would report the previous view instead.
            id = R.id.animationView;
            // findChildViewById is generic, so the cast to LottieAnimationView happens at this
            // assignment: a view with this id but a different class throws ClassCastException here
            // rather than the missing-view exception below.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists under the root, for example when a
            // layout variant leaves it out; every view in this method is required, so none is
            // allowed to be null.
            if (animationView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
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

            // Same pattern as above, with the cast to the project's CheckBox class; an
            // android.widget.CheckBox in the layout would fail the cast rather than count as
            // missing.
            id = R.id.cbTerms;
            CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
            if (cbTerms == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.imgPlanDivider;
            AppCompatImageView imgPlanDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgPlanDivider == null) {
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

            // The lookup result is assigned to a RelativeLayout, so the layout element with this
            // id must be a RelativeLayout or one of its subclasses.
            id = R.id.lnrGetSection;
            RelativeLayout lnrGetSection = ViewBindings.findChildViewById(rootView, id);
            if (lnrGetSection == null) {
                break missingId;
            }

            id = R.id.lnrIntegration;
            LinearLayout lnrIntegration = ViewBindings.findChildViewById(rootView, id);
            if (lnrIntegration == null) {
                break missingId;
            }

            id = R.id.lnrPlanDescription;
            LinearLayout lnrPlanDescription = ViewBindings.findChildViewById(rootView, id);
            if (lnrPlanDescription == null) {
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

            id = R.id.mainLnrLayout;
            LinearLayout mainLnrLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLnrLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recyclerViewPlan;
            RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPlan == null) {
                break missingId;
            }

            id = R.id.rlTickerVideo;
            RelativeLayout rlTickerVideo = ViewBindings.findChildViewById(rootView, id);
            if (rlTickerVideo == null) {
                break missingId;
            }

            id = R.id.rvIntegrationVideo;
            RecyclerView rvIntegrationVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvIntegrationVideo == null) {
                break missingId;
            }

            id = R.id.rvTicker;
            RecyclerView rvTicker = ViewBindings.findChildViewById(rootView, id);
            if (rvTicker == null) {
                break missingId;
            }

            // Assigned to androidx.appcompat.widget.Toolbar, so a layout declaring
            // android.widget.Toolbar under this id would throw ClassCastException at this line.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCouponText;
            TextView tvCouponText = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponText == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvDescHowIntegrateSection;
            TextView tvDescHowIntegrateSection = ViewBindings.findChildViewById(rootView, id);
            if (tvDescHowIntegrateSection == null) {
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

            id = R.id.tvItemCount;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            id = R.id.tvItemCountIntegration;
            TextView tvItemCountIntegration = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCountIntegration == null) {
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

            id = R.id.tvNoteOne;
            TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteOne == null) {
                break missingId;
            }

            id = R.id.tvNoteThree;
            TextView tvNoteThree = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteThree == null) {
                break missingId;
            }

            id = R.id.tvNoteTwo;
            TextView tvNoteTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteTwo == null) {
                break missingId;
            }

            id = R.id.tvOfferNote;
            TextView tvOfferNote = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferNote == null) {
                break missingId;
            }

            id = R.id.tvOr;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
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

            id = R.id.tvTitleGetSection;
            TextView tvTitleGetSection = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleGetSection == null) {
                break missingId;
            }

            id = R.id.tvTitleHowIntegrateSection;
            TextView tvTitleHowIntegrateSection = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHowIntegrateSection == null) {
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

            // The assignment requires the project's WrapContentViewPager; a plain ViewPager with
            // this id would fail the cast here.
            id = R.id.viewPager;
            WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The two player views are looked up by distinct ids, so removing either from the
            // layout stops binding with that id's name in the message, even if the other is
            // present.
            id = R.id.youTubePlayerView;
            YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youTubePlayerView == null) {
                break missingId;
            }

            id = R.id.youTubePlayerViewIntegration;
            YouTubePlayerView youTubePlayerViewIntegration = ViewBindings.findChildViewById(rootView, id);
            if (youTubePlayerViewIntegration == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast of rootView runs last, so
            // a root that is not a CoordinatorLayout throws ClassCastException only after all
            // child lookups succeed. Arguments follow the constructor's parameter order exactly.
            return new ActivityScoreTickerLandingV1Binding((CoordinatorLayout) rootView, animationView,
                    appBarLayout, btnCouponCode, btnDone, btnInquireNow, btnLiveStreamNow,
                    btnPurchaseLiveStream, btnRenewPlan, btnUpgradePlan, btnViewPlans, cardBulkPlanDetails,
                    cardUnlimitedPlanDetails, cbTerms, collapsingToolbar, imgPlanDivider, layCurrentPlan,
                    layLanding, lnrCouponCode, lnrCurrentPlanSection, lnrGetSection, lnrIntegration,
                    lnrPlanDescription, lnrPlanSection, lnrRenewSection, lnrStickyHeader, mainLnrLayout,
                    nestedScrollView, recyclerViewPlan, rlTickerVideo, rvIntegrationVideo, rvTicker, toolbar,
                    tvCouponText, tvDesc, tvDescHowIntegrateSection, tvDescPlan, tvDescriptionRenew,
                    tvEndDate, tvHeaderTitleCurrentPlan, tvHeaderTitleRenew, tvItemCount, tvItemCountIntegration,
                    tvMainTitle, tvNoteCurrentPlan, tvNoteOne, tvNoteThree, tvNoteTwo, tvOfferNote, tvOr,
                    tvPriceNote, tvRemainingMatches, tvStartDate, tvTermOfService, tvTitleCurrentPlan,
                    tvTitleGetSection, tvTitleHowIntegrateSection, tvTitlePlan, tvWhatsAppNow, viewPager,
                    youTubePlayerView, youTubePlayerViewIntegration);
        }
        // Only a failed lookup leads here. getResourceName turns the numeric id into its
        // package:type/entry form, so a missing btnDone gives a name ending in id/btnDone, which
        // is easier to trace than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so the caller of bind
        // or inflate gets the exception and no binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
