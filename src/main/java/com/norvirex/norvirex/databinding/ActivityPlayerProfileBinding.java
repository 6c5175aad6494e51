/*
 * Binds the views of the activity_player_profile layout to typed final fields, so callers use them
 * without their own lookups. Control runs inflate, then bind, then the constructor: inflate builds
 * the view tree from R.layout.activity_player_profile, and bind finds every required child by id
 * in a fixed order. If any child is missing, bind throws a NullPointerException naming the first
 * missing id instead of returning a partial binding. The adView and layoutNoInternet entries are
 * wrapped in their own binding objects, and the root must be a CoordinatorLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPlayerProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the object getRoot returns; its type is CoordinatorLayout
   * because bind casts the root to that class.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Holds a nested binding built from the child with id adView, not the child view itself; the
   * views inside it are reached through that binding's fields.
   */
  @NonNull
  public final RawAdHolderBinding adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnChallengeTeam;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnInsights;

  @NonNull
  public final Button btnLeaveTeam;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final AppCompatImageView ivAwardWreath;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final LinearLayout layFollow;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Like adView, this is a nested binding built from the child with id layoutNoInternet rather
   * than a plain view.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrDownloadYourApp;

  @NonNull
  public final LinearLayout lnrIcons;

  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final ViewPager pagerPlayer;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlPlayerData;

  @NonNull
  public final TabLayout tabLayoutPlayer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBatterCategory;

  @NonNull
  public final TextView tvBowlerCategory;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDownloadMsg;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerRegistrationId;

  @NonNull
  public final TextView tvSkills;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final TextView txtError;

  /**
   * Stores the given references as they are, with no null or type checks; bind is where presence
   * is checked. A caller other than bind must pass arguments in this exact order, since many of
   * them share a type and a swap would still compile.
   */
  public ActivityPlayerProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RawAdHolderBinding adView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnChallengeTeam, @NonNull TextView btnFollow, @NonNull TextView btnInsights,
      @NonNull Button btnLeaveTeam, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout container, @NonNull CircleImageView imgPlayer,
      @NonNull AppCompatImageView ivAwardWreath, @NonNull AppCompatImageView ivFollow,
      @NonNull LinearLayout layFollow, @NonNull LinearLayout layInsights,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrDownloadYourApp,
      @NonNull LinearLayout lnrIcons, @NonNull LottieAnimationView lottieInsights,
      @NonNull ViewPager pagerPlayer, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlPlayerData, @NonNull TabLayout tabLayoutPlayer,
      @NonNull Toolbar toolbar, @NonNull TextView tvAssociationTag,
      @NonNull TextView tvBatterCategory, @NonNull TextView tvBowlerCategory,
      @NonNull TextView tvCityName, @NonNull TextView tvDownloadMsg,
      @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerRegistrationId,
      @NonNull TextView tvSkills, @NonNull TextView tvViewer, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.btnChallengeTeam = btnChallengeTeam;
    this.btnFollow = btnFollow;
    this.btnInsights = btnInsights;
    this.btnLeaveTeam = btnLeaveTeam;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgPlayer = imgPlayer;
    this.ivAwardWreath = ivAwardWreath;
    this.ivFollow = ivFollow;
    this.layFollow = layFollow;
    this.layInsights = layInsights;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrDownloadYourApp = lnrDownloadYourApp;
    this.lnrIcons = lnrIcons;
    this.lottieInsights = lottieInsights;
    this.pagerPlayer = pagerPlayer;
    this.rlLogo = rlLogo;
    this.rlPlayerData = rlPlayerData;
    this.tabLayoutPlayer = tabLayoutPlayer;
    this.toolbar = toolbar;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBatterCategory = tvBatterCategory;
    this.tvBowlerCategory = tvBowlerCategory;
    this.tvCityName = tvCityName;
    this.tvDownloadMsg = tvDownloadMsg;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerRegistrationId = tvPlayerRegistrationId;
    this.tvSkills = tvSkills;
    this.tvViewer = tvViewer;
    this.txtError = txtError;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers can
   * use the root without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the root even if attachToParent is
   * false; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the root, not the parent, comes back and can be
    // passed to bind; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_player_profile, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if bind throws here, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose children carry the ids below. The view itself must be a
   * CoordinatorLayout or the cast at the end fails.
   */
  @NonNull
  public static ActivityPlayerProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    // A break from this labeled block skips the constructor call and lands on the throw after the
    // block, so only a complete set of views yields a binding.
    missingId: {
      id = R.id.adView;
      // ViewBindings.findChildViewById searches the root's children and their descendants, and
      // yields null when nothing matches or the root is not a ViewGroup.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a failure inside the nested layout
      // surfaces from RawAdHolderBinding.bind before any later id here is checked.
      RawAdHolderBinding bindingAdView = RawAdHolderBinding.bind(adView);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnChallengeTeam;
      Button btnChallengeTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeTeam == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnInsights;
      TextView btnInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnInsights == null) {
        break missingId;
      }

      id = R.id.btnLeaveTeam;
      Button btnLeaveTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveTeam == null) {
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

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivAwardWreath;
      AppCompatImageView ivAwardWreath = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardWreath == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.layFollow;
      LinearLayout layFollow = ViewBindings.findChildViewById(rootView, id);
      if (layFollow == null) {
        break missingId;
      }

      id = R.id.layInsights;
      LinearLayout layInsights = ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // As with adView, the nested binding is built at once, so a problem inside that sub-layout
      // stops this bind at this point.
      RawNoInternetConnectionBinding bindingLayoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrDownloadYourApp;
      LinearLayout lnrDownloadYourApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrDownloadYourApp == null) {
        break missingId;
      }

      id = R.id.lnrIcons;
      LinearLayout lnrIcons = ViewBindings.findChildViewById(rootView, id);
      if (lnrIcons == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.pagerPlayer;
      ViewPager pagerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (pagerPlayer == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rlPlayerData;
      RelativeLayout rlPlayerData = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerData == null) {
        break missingId;
      }

      id = R.id.tabLayoutPlayer;
      TabLayout tabLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBatterCategory;
      TextView tvBatterCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterCategory == null) {
        break missingId;
      }

      id = R.id.tvBowlerCategory;
      TextView tvBowlerCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlerCategory == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tvDownloadMsg;
      TextView tvDownloadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadMsg == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerRegistrationId;
      TextView tvPlayerRegistrationId = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRegistrationId == null) {
        break missingId;
      }

      id = R.id.tvSkills;
      TextView tvSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSkills == null) {
        break missingId;
      }

      id = R.id.tvViewer;
      TextView tvViewer = ViewBindings.findChildViewById(rootView, id);
      if (tvViewer == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Order of arguments follows the constructor's parameter list. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after every child lookup has already
      // succeeded.
      return new ActivityPlayerProfileBinding((CoordinatorLayout) rootView, bindingAdView,
          appBarLayout, btnChallengeTeam, btnFollow, btnInsights, btnLeaveTeam, collapsingToolbar,
          container, imgPlayer, ivAwardWreath, ivFollow, layFollow, layInsights,
          bindingLayoutNoInternet, layoutcollapse, lnrDownloadYourApp, lnrIcons, lottieInsights,
          pagerPlayer, rlLogo, rlPlayerData, tabLayoutPlayer, toolbar, tvAssociationTag,
          tvBatterCategory, tvBowlerCategory, tvCityName, tvDownloadMsg, tvPlayerName,
          tvPlayerRegistrationId, tvSkills, tvViewer, txtError);
    }
    // id still holds the last id tried, the one that was missing. getResourceName turns it into a
    // name of the form package:id/entry, for example one ending in id/btnFollow when that button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException rather than an inflation error, so callers
    // catching inflation failures alone will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
