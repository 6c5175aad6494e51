/*
 * Holds typed references to the views of the activity_market_multiple_post layout, whose root must
 * be a RelativeLayout. inflate creates the tree from that layout and passes its root to bind. bind
 * looks up each child id in a fixed order, wraps the included no-internet layout in its own
 * binding, and calls the constructor only when all lookups succeed. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMarketMultiplePostBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Binding for the included no-internet layout, built by passing the found view to
     * RawNoInternetConnectionBinding.bind.
     */
    @NonNull
    public final RawNoInternetConnectionBinding layoutNoInternet;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final RelativeLayout rtlOnBoarding;

    @NonNull
    public final TextView tvShowCaseDescription;

    @NonNull
    public final TextView tvShowCaseTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the references without checks. bind is what ensures each was found before calling
     * this.
     */
    public ActivityMarketMultiplePostBinding(@NonNull RelativeLayout rootView,
        @NonNull LottieAnimationView animationView,
        @NonNull RawNoInternetConnectionBinding layoutNoInternet,
        @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rtlOnBoarding,
        @NonNull TextView tvShowCaseDescription, @NonNull TextView tvShowCaseTitle,
        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.layoutNoInternet = layoutNoInternet;
        this.mainLayout = mainLayout;
        this.rtlOnBoarding = rtlOnBoarding;
        this.tvShowCaseDescription = tvShowCaseDescription;
        this.tvShowCaseTitle = tvShowCaseTitle;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarketMultiplePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build the root's layout params; attaching, if
     * requested, is done afterwards with addView. A null parent with attachToParent true makes
     * parent.addView throw NullPointerException.
     */
    @NonNull
    public static ActivityMarketMultiplePostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_market_multiple_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarketMultiplePostBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup leaves the labeled block with id still set to the id just tried,
        // skipping the return. For example, if mainLayout is missing, animationView has already
        // been found and layoutNoInternet wrapped, id holds R.id.mainLayout, and the later views
        // are not searched.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.layoutNoInternet;
            View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInternet == null) {
                break missingId;
            }
            RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

            id = R.id.mainLayout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rtlOnBoarding;
            RelativeLayout rtlOnBoarding = ViewBindings.findChildViewById(rootView, id);
            if (rtlOnBoarding == null) {
                break missingId;
            }

            id = R.id.tvShowCaseDescription;
            TextView tvShowCaseDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvShowCaseDescription == null) {
                break missingId;
            }

            id = R.id.tvShowCaseTitle;
            TextView tvShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShowCaseTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here. A root of another type therefore
            // throws ClassCastException only after every child view has been found.
            return new ActivityMarketMultiplePostBinding((RelativeLayout) rootView, animationView,
                binding_layoutNoInternet, mainLayout, rtlOnBoarding, tvShowCaseDescription,
                tvShowCaseTitle, viewPager);
        }
        // Reached only through a break. getResourceName turns the last tried id into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
