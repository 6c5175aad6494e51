/*
 * Connects the views of a TournamentMatchesActivity layout to the activity's fields and later
 * clears them. The constructor looks up each view by id under the given source view and assigns it
 * to a field, using findRequiredView for plain View fields and findRequiredViewAsType for typed
 * ones. unbind sets every field to null and drops the target, so a second call throws.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class TournamentMatchesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  public TournamentMatchesActivity target;

  /**
   * Each lookup fails with an exception naming the quoted field when its id is missing under
   * source, and a typed lookup also fails when the view is not an instance of the given class.
   */
  public TournamentMatchesActivity_ViewBinding(TournamentMatchesActivity target, View source) {
    this.target = target;

    // Here the id differs from the field name: the pagerPlayer view is bound to viewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pagerPlayer, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutcollapse = Utils.findRequiredViewAsType(source, R.id.layoutcollapse, "field 'layoutcollapse'", LinearLayout.class);
    // The drawer_layout id is bound to drawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The no-internet layout is bound as a plain View under the name vHide.
    target.vHide = Utils.findRequiredView(source, R.id.layoutNoInternet, "field 'vHide'");
    // The tab layout with id tabLayoutPlayer is bound to tabLayoutScoreCard.
    target.tabLayoutScoreCard = Utils.findRequiredViewAsType(source, R.id.tabLayoutPlayer, "field 'tabLayoutScoreCard'", TabLayout.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.imgPlayer, "field 'imgPlayer'", CircleImageView.class);
    // The name field requires a VerticalMarqueeTextView, so a plain TextView at this id fails the
    // typed lookup.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", VerticalMarqueeTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // btnFollow is bound as the app's TextView, so the view at this id must be that type.
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btnFollow, "field 'btnFollow'", TextView.class);
    target.layFollow = Utils.findRequiredViewAsType(source, R.id.layFollow, "field 'layFollow'", LinearLayout.class);
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.ivFollow, "field 'ivFollow'", ImageView.class);
    target.btnInsights = Utils.findRequiredViewAsType(source, R.id.btnInsights, "field 'btnInsights'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The collapsingToolbar id is bound to collapsing_toolbar.
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.lnrDownloadYourApp = Utils.findRequiredViewAsType(source, R.id.lnrDownloadYourApp, "field 'lnrDownloadYourApp'", LinearLayout.class);
    target.tvDownloadMsg = Utils.findRequiredViewAsType(source, R.id.tvDownloadMsg, "field 'tvDownloadMsg'", TextView.class);
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
    target.imgPremiumIcon = Utils.findRequiredViewAsType(source, R.id.imgPremiumIcon, "field 'imgPremiumIcon'", ImageView.class);
    // The nav_view id is bound to navigationView.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    target.layInsights = Utils.findRequiredViewAsType(source, R.id.layInsights, "field 'layInsights'", LinearLayout.class);
    // Both action buttons use the app's own Button class, so the layout must use that class at
    // these ids.
    target.btnPrimaryAction = Utils.findRequiredViewAsType(source, R.id.btnPrimaryAction, "field 'btnPrimaryAction'", Button.class);
    target.btnSecondaryAction = Utils.findRequiredViewAsType(source, R.id.btnSecondaryAction, "field 'btnSecondaryAction'", Button.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.ivHelp, "field 'ivHelp'", ImageView.class);
    // The wreath requires an AppCompatImageView, not a plain ImageView.
    target.ivAwardWreath = Utils.findRequiredViewAsType(source, R.id.ivAwardWreath, "field 'ivAwardWreath'", AppCompatImageView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    // The ad container is bound as a plain View, so any view type at this id works.
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
    target.layInReview = Utils.findRequiredViewAsType(source, R.id.layInReview, "field 'layInReview'", LinearLayout.class);
    target.tvLearnMore = Utils.findRequiredViewAsType(source, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the view fields are reset.
    TournamentMatchesActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated call hits the guard above.
    this.target = null;

    target.viewPager = null;
    target.appBarLayout = null;
    target.layoutcollapse = null;
    target.drawerLayout = null;
    target.vHide = null;
    target.tabLayoutScoreCard = null;
    target.imgPlayer = null;
    target.tvPlayerName = null;
    target.tvDate = null;
    target.btnFollow = null;
    target.layFollow = null;
    target.ivFollow = null;
    target.btnInsights = null;
    target.toolbar = null;
    target.collapsing_toolbar = null;
    target.lnrDownloadYourApp = null;
    target.tvDownloadMsg = null;
    target.indicatorVideos = null;
    target.pagerVideos = null;
    target.imgPremiumIcon = null;
    target.navigationView = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.lnrHelpVideos = null;
    target.layInsights = null;
    target.btnPrimaryAction = null;
    target.btnSecondaryAction = null;
    target.ivHelp = null;
    target.ivAwardWreath = null;
    target.tvCall = null;
    target.ivNext = null;
    target.ivBack = null;
    target.tv_help_line = null;
    target.lottieInsights = null;
    target.viewAd = null;
    target.layInReview = null;
    target.tvLearnMore = null;
  }
}
