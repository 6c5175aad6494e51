/*
 * Holds typed references for the news listing layout: a toolbar, a tab layout, a ViewPager, two
 * container layouts and an included no-connection view, all under a LinearLayout root. Callers use
 * inflate to create the views, or bind to wrap an existing root. bind resolves six ids in field
 * order, and converts the included view into its own binding before the remaining lookups. The
 * constructor runs only after every lookup has succeeded, so each field of a returned instance
 * refers to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_news_listing. */
public final class ActivityNewsListingBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot(). Both refer to the object passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the included view with id layoutNoInternet, through that binding class's own bind.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerNews;

  @NonNull
  public final TabLayout tabLayoutTournament;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind. The argument order matches the field order and the
   * lookup order.
   */
  private ActivityNewsListingBinding(@NonNull LinearLayout rootView, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull LinearLayout lnrSampleNote, @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pagerNews, @NonNull TabLayout tabLayoutTournament, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrSampleNote = lnrSampleNote;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerNews = pagerNews;
    this.tabLayoutTournament = tabLayoutTournament;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when attachToRoot is true, so false is passed and the view
    // is added by hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_news_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsListingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. Any break carries that id to the throw after the block.
    missingId: {
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested binding's bind may throw for views missing inside the include, before later ids
      // here are checked.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.pagerNews;
      // The types are inferred from the variables. A view of the wrong class with a matching id
      // causes a ClassCastException, not a missing-view error.
      ViewPager pagerNews = ViewBindings.findChildViewById(rootView, id);
      if (pagerNews == null) {
        break missingId;
      }

      id = R.id.tabLayoutTournament;
      TabLayout tabLayoutTournament = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTournament == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new ActivityNewsListingBinding((LinearLayout) rootView, binding_layoutNoInternet, lnrSampleNote, mainLayoutForTab, pagerNews, tabLayoutTournament, toolbar);
    }
    // getResourceName turns the failed id into its package:id/name form. If, for example, both
    // pagerNews and toolbar are missing, only pagerNews is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
