/*
 * Binds the matches screen under a CoordinatorLayout root. The root holds an app bar with a
 * collapsing toolbar, filter buttons, a start-match floating button, a tab strip, a pager and an
 * included no-internet layout. inflate loads R.layout.activity_matches and calls bind, which finds
 * thirteen children in order and throws for the first missing one. The included layout is found as
 * a plain View and wrapped in its own RawNoInternetConnectionBinding, so this binding exposes that
 * nested binding rather than the included view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_matches. */
public final class ActivityMatchesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnApplyFilter;

  /**
   * The field is declared as the com.norvirex.android.view TextView despite its name, and the
   * lookup in bind uses this field's type.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabStartMatch;

  @NonNull
  public final RelativeLayout layReset;

  /**
   * Holds the nested binding built in bind, not the included View itself.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerMatches;

  @NonNull
  public final TabLayout tabLayoutMatches;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityMatchesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Button btnApplyFilter, @NonNull TextView btnRegister, @NonNull Button btnResetFilter, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton fabStartMatch, @NonNull RelativeLayout layReset, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrTop, @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pagerMatches, @NonNull TabLayout tabLayoutMatches, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApplyFilter = btnApplyFilter;
    this.btnRegister = btnRegister;
    this.btnResetFilter = btnResetFilter;
    this.collapsingToolbar = collapsingToolbar;
    this.fabStartMatch = fabStartMatch;
    this.layReset = layReset;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrTop = lnrTop;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerMatches = pagerMatches;
    this.tabLayoutMatches = tabLayoutMatches;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fabStartMatch;
      FloatingActionButton fabStartMatch = ViewBindings.findChildViewById(rootView, id);
      if (fabStartMatch == null) {
        break missingId;
      }

      id = R.id.layReset;
      RelativeLayout layReset = ViewBindings.findChildViewById(rootView, id);
      if (layReset == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Looked up as a plain View because it is wrapped in its own binding below; here only its
      // presence is checked.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. If
      // RawNoInternetConnectionBinding.bind throws, lnrTop and the later ids are never checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrTop;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pagerMatches;
      ViewPager pagerMatches = ViewBindings.findChildViewById(rootView, id);
      if (pagerMatches == null) {
        break missingId;
      }

      id = R.id.tabLayoutMatches;
      TabLayout tabLayoutMatches = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMatches == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout only after all lookups; a different root type throws
      // a ClassCastException here.
      return new ActivityMatchesBinding((CoordinatorLayout) rootView, appBarLayout, btnApplyFilter, btnRegister, btnResetFilter, collapsingToolbar, fabStartMatch, layReset, binding_layoutNoInternet, lnrTop, mainLayoutForTab, pagerMatches, tabLayoutMatches, toolbar);
    }
    // id still holds the id of the lookup that broke out, for example R.id.pagerMatches if the
    // pager is absent. getResourceName turns it into the package:id/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
