/*
 * Binds the team selection screen, whose LinearLayout root contains an app bar, a collapsing
 * toolbar, tabs, a ViewPager, two ProgressBars, three Buttons, a CardView, five TextViews and
 * three included layouts. inflate expands activity_team_selection and calls bind, which resolves
 * twenty-one IDs in sequence and passes the results to the constructor. The included layouts
 * adView, layoutNoInternet and viewEmpty are found as plain views and wrapped in their own binding
 * classes before construction. The first missing ID ends binding with a NullPointerException
 * carrying that ID's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_team_selection. */
public final class ActivityTeamSelectionBinding implements ViewBinding {
  /**
   * Private; getRoot() returns it. The cast in bind ensures it is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for an included layout. It is the first lookup in bind, so a missing adView
   * fails before any other view is searched.
   */
  @NonNull
  public final RawStickyAdViewBinding adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnTurnOnNotification;

  @NonNull
  public final CardView cardNotificationNudge;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * Binding of an included layout, created by RawNoInternetConnectionBinding.bind from the root
   * view found under this ID.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarContact;

  @NonNull
  public final RelativeLayout rtlProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactStatusDetail;

  @NonNull
  public final TextView tvContactStatusTitle;

  @NonNull
  public final TextView tvNudge;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvToolBarTitle;

  /**
   * Binding of an included layout, built from the last root view bind looks up. If any earlier
   * lookup fails, this ID is never searched at all.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Public, so it can be called without bind. It performs no checks of its own, so a direct caller
   * must supply all twenty-two non-null arguments in this exact order.
   */
  public ActivityTeamSelectionBinding(@NonNull LinearLayout rootView, @NonNull RawStickyAdViewBinding adView, @NonNull AppBarLayout appBarLayout, @NonNull Button btnCreateTeam, @NonNull Button btnNotNow, @NonNull Button btnTurnOnNotification, @NonNull CardView cardNotificationNudge, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout layProgress, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ViewPager pager, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarContact, @NonNull RelativeLayout rtlProgress, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvContactStatusDetail, @NonNull TextView tvContactStatusTitle, @NonNull TextView tvNudge, @NonNull TextView tvPercentage, @NonNull TextView tvToolBarTitle, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.btnCreateTeam = btnCreateTeam;
    this.btnNotNow = btnNotNow;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.cardNotificationNudge = cardNotificationNudge;
    this.collapsingToolbar = collapsingToolbar;
    this.layProgress = layProgress;
    this.layoutNoInternet = layoutNoInternet;
    this.pager = pager;
    this.progressBar = progressBar;
    this.progressBarContact = progressBarContact;
    this.rtlProgress = rtlProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContactStatusDetail = tvContactStatusDetail;
    this.tvContactStatusTitle = tvContactStatusTitle;
    this.tvNudge = tvNudge;
    this.tvPercentage = tvPercentage;
    this.tvToolBarTitle = tvToolBarTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored; every other field here lies beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone form: a null parent with no attach, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so that bind always receives the
    // layout's own root rather than the parent. Because attaching then relies on addView, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_team_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSelectionBinding bind(@NonNull View rootView) {
    // Survives the labeled block so the failure path can name the lookup that returned null.
    int id;
    // Twenty-one lookups run in this order. A null from any of them jumps straight past the return
    // to the exception.
    missingId: {
      id = R.id.adView;
      // Fetched as View because only the nested binding made from it is stored.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so RawStickyAdViewBinding.bind never receives null.
      RawStickyAdViewBinding binding_adView = RawStickyAdViewBinding.bind(adView);

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnCreateTeam;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      Button btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.cardNotificationNudge;
      CardView cardNotificationNudge = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationNudge == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Same pattern as adView: the included root passed its null check, and then its binding is
      // created from it.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContact;
      ProgressBar progressBarContact = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContact == null) {
        break missingId;
      }

      id = R.id.rtlProgress;
      RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rtlProgress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContactStatusDetail;
      TextView tvContactStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusDetail == null) {
        break missingId;
      }

      id = R.id.tvContactStatusTitle;
      TextView tvContactStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvNudge;
      TextView tvNudge = ViewBindings.findChildViewById(rootView, id);
      if (tvNudge == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Last lookup. Reaching it means the twenty views before it were all found.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Third nested binding, built only after its root passed the null check.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // Reached only when every lookup succeeded. The root must be a LinearLayout for the cast,
      // and the three nested bindings, not their raw roots, are passed.
      return new ActivityTeamSelectionBinding((LinearLayout) rootView, binding_adView, appBarLayout, btnCreateTeam, btnNotNow, btnTurnOnNotification, cardNotificationNudge, collapsingToolbar, layProgress, binding_layoutNoInternet, pager, progressBar, progressBarContact, rtlProgress, tabLayout, toolbar, tvContactStatusDetail, tvContactStatusTitle, tvNudge, tvPercentage, tvToolBarTitle, binding_viewEmpty);
    }
    // For example, if tvNudge is missing, id still holds R.id.tvNudge, so the message names that
    // entry, and tvPercentage and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
