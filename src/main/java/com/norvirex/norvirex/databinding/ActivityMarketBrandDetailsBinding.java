/*
 * Holds typed references to the views of the activity_market_brand_details layout, so callers can
 * reach them without their own findViewById calls. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and wraps
 * the two included sub-layouts in their own binding objects. It passes everything to the
 * constructor only when every lookup succeeds; otherwise the first missing id aborts with a
 * NullPointerException naming it. The root is cast to CoordinatorLayout, so the layout's top
 * element must be one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMarketBrandDetailsBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final CircleImageView imgLogo;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final AppCompatImageView ivDefault;

    /**
     * Binding for the included no-internet layout. bind builds it by passing the found view to
     * RawNoInternetConnectionBinding.bind, so callers get that layout's own typed fields rather
     * than a raw View.
     */
    @NonNull
    public final RawNoInternetConnectionBinding layoutNoInternet;

    @NonNull
    public final LinearLayout lnrCollapse;

    /**
     * Same object as rootView. bind takes it from the root with a cast, not a lookup, so the
     * layout's root is exposed under this name as well.
     */
    @NonNull
    public final CoordinatorLayout lnrMain;

    @NonNull
    public final ViewPager pagerImages;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBrandName;

    @NonNull
    public final TextView tvChangeLocation;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLocationAndViewer;

    @NonNull
    public final TextView tvPostLocation;

    /**
     * Binding for the included empty-state layout, built the same way through
     * RawMarketEmptyViewActionBinding.bind.
     */
    @NonNull
    public final RawMarketEmptyViewActionBinding viewEmpty;

    @NonNull
    public final LinearLayout viewLocation;

    /**
     * Stores the given references as they are, with no checks. bind is the path that confirms each
     * view was found before calling this.
     */
    public ActivityMarketBrandDetailsBinding(@NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
        @NonNull RelativeLayout container, @NonNull CircleImageView imgLogo,
        @NonNull ScrollingPagerIndicator indicator, @NonNull AppCompatImageView ivDefault,
        @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrCollapse,
        @NonNull CoordinatorLayout lnrMain, @NonNull ViewPager pagerImages,
        @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
        @NonNull Toolbar toolbar, @NonNull TextView tvBrandName, @NonNull TextView tvChangeLocation,
        @NonNull TextView tvDescription, @NonNull TextView tvLocationAndViewer,
        @NonNull TextView tvPostLocation, @NonNull RawMarketEmptyViewActionBinding viewEmpty,
        @NonNull LinearLayout viewLocation) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.container = container;
        this.imgLogo = imgLogo;
        this.indicator = indicator;
        this.ivDefault = ivDefault;
        this.layoutNoInternet = layoutNoInternet;
        this.lnrCollapse = lnrCollapse;
        this.lnrMain = lnrMain;
        this.pagerImages = pagerImages;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvBrandName = tvBrandName;
        this.tvChangeLocation = tvChangeLocation;
        this.tvDescription = tvDescription;
        this.tvLocationAndViewer = tvLocationAndViewer;
        this.tvPostLocation = tvPostLocation;
        this.viewEmpty = viewEmpty;
        this.viewLocation = viewLocation;
    }

    /**
     * Returns the top view of the inflated layout, the one that holds every other bound view.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityMarketBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater so it can build the root's layout params for that parent
     * type, but the inflater is always told not to attach. Attaching, when requested, happens
     * afterwards through addView. If attachToParent is true while parent is null, parent.addView
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityMarketBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_market_brand_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketBrandDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // On a failed lookup, the labeled block is left with id still holding the id just tried,
        // which skips the return and reaches the throw below. Only the first missing view in this
        // order is reported. For example, if appBarLayout is found but collapsingToolbar is not,
        // the block exits at the second check with id equal to R.id.collapsingToolbar, and the
        // views after it are never searched.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.indicator;
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivDefault;
            AppCompatImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivDefault == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            // The included layout is first found as a plain View, so its absence is reported under
            // layoutNoInternet. Only after that is it wrapped by its own binding's bind.
            RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

            id = R.id.lnrCollapse;
            LinearLayout lnrCollapse = ViewBindings.findChildViewById(rootView, id);
            if (lnrCollapse == null) {
                break missingId;
            }

            // There is no lookup here because lnrMain is the root itself. A root that is not a
            // CoordinatorLayout throws ClassCastException at this cast instead of the missing-view
            // exception, and only once every lookup above has succeeded.
            CoordinatorLayout lnrMain = (CoordinatorLayout) rootView;

            id = R.id.pagerImages;
            ViewPager pagerImages = ViewBindings.findChildViewById(rootView, id);
            if (pagerImages == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvChangeLocation;
            TextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLocation == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvLocationAndViewer;
            TextView tvLocationAndViewer = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationAndViewer == null) {
                break missingId;
            }

            id = R.id.tvPostLocation;
            TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvPostLocation == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }
            // Same two-step handling as layoutNoInternet: the view is located by id first, then
            // wrapped by RawMarketEmptyViewActionBinding.bind.
            RawMarketEmptyViewActionBinding binding_viewEmpty = RawMarketEmptyViewActionBinding.bind(viewEmpty);

            id = R.id.viewLocation;
            LinearLayout viewLocation = ViewBindings.findChildViewById(rootView, id);
            if (viewLocation == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. rootView is cast again for
            // the rootView parameter and is the same object passed as lnrMain.
            return new ActivityMarketBrandDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
                collapsingToolbar, container, imgLogo, indicator, ivDefault,
                binding_layoutNoInternet, lnrCollapse, lnrMain, pagerImages, progressBar,
                recyclerView, toolbar, tvBrandName, tvChangeLocation, tvDescription,
                tvLocationAndViewer, tvPostLocation, binding_viewEmpty, viewLocation);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name (package, type and entry), so the message names the missing view instead
        // of printing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
