/*
 * Connects a BoundaryTrackerFragment to its views. The constructor looks up each view by id in
 * source and stores it in the matching target field, and unbind() clears all those fields and the
 * target reference. Every lookup is required, so a layout missing any id fails at construction,
 * with the quoted field name used in the error. unbind() may run only once per instance, and a
 * second call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public class BoundaryTrackerFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind() sets it to null.
     */
    public BoundaryTrackerFragment target;

    public BoundaryTrackerFragment_ViewBinding(BoundaryTrackerFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.rlMainLeaderboard = Utils.findRequiredViewAsType(source, R.id.rlMainLeaderboard, "field 'rlMainLeaderboard'", RelativeLayout.class);
        target.lnrMainData = Utils.findRequiredViewAsType(source, R.id.lnrMainData, "field 'lnrMainData'", LinearLayout.class);
        // The field name differs from the id: viewPager is found under leaderPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
        target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
        // viewEmpty and viewBanner are kept as plain View, so no type check is made for them.
        target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.spinnerFilter = Utils.findRequiredViewAsType(source, R.id.spinnerFilter, "field 'spinnerFilter'", Spinner.class);
        target.cardPromotionalBanner = Utils.findRequiredViewAsType(source, R.id.cardPromotionalBanner, "field 'cardPromotionalBanner'", CardView.class);
        target.imgMiddleAdBanner = Utils.findRequiredViewAsType(source, R.id.imgMiddleAdBanner, "field 'imgMiddleAdBanner'", AppCompatImageView.class);
        target.layBanner = Utils.findRequiredViewAsType(source, R.id.layBanner, "field 'layBanner'", FrameLayout.class);
        target.viewBanner = Utils.findRequiredView(source, R.id.viewBanner, "field 'viewBanner'");
    }


    @Override
    public void unbind() {
        BoundaryTrackerFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is cleared, so the fragment holds no view references
        // after unbind().
        target.tabLayout = null;
        target.rlMainLeaderboard = null;
        target.lnrMainData = null;
        target.viewPager = null;
        target.cardTop = null;
        target.viewEmpty = null;
        target.tvTitle = null;
        target.tvDetail = null;
        target.ivImage = null;
        target.progressBar = null;
        target.spinnerFilter = null;
        target.cardPromotionalBanner = null;
        target.imgMiddleAdBanner = null;
        target.layBanner = null;
        target.viewBanner = null;
    }
}
