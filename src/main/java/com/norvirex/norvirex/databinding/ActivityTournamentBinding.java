/*
 * Holds direct references to the views of the activity_tournament layout so callers can reach them
 * without repeated lookups. inflate builds the layout and passes its root to bind. bind finds each
 * required child by resource id and calls the constructor only when all of them are present; the
 * constructor just stores them in final fields. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding returned by bind has every field
 * set to a found view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanbeto.ads.banner.BannerView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTournamentBinding {
  /**
   * Top view of the layout. bind casts the view it receives to CoordinatorLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the binding for the included layout found under R.id.layoutNoInternet, not the raw view,
   * so its inner views are reached through this object.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrAdHolder;

  @NonNull
  public final LinearLayout lnrAdView;

  @NonNull
  public final LinearLayout lnrBtm;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ViewPager pagerTournament;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayoutTournament;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtTourTitle;

  /**
   * Only stores the references in the order given and checks nothing, so each argument must
   * already be the matching view; bind guarantees that before it calls this.
   */
  public ActivityTournamentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BannerView bannerView,
      @NonNull TextView btnContact, @NonNull TextView btnRegister, @NonNull CardView cardTop,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrAdHolder, @NonNull LinearLayout lnrAdView,
      @NonNull LinearLayout lnrBtm, @NonNull LinearLayout lnrSampleNote,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ViewPager pagerTournament,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayoutTournament,
      @NonNull Toolbar toolbar, @NonNull TextView tvBecomePro, @NonNull TextView tvRemoveAds,
      @NonNull TextView tvTopTitle, @NonNull TextView txtError, @NonNull TextView txtTourTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.btnContact = btnContact;
    this.btnRegister = btnRegister;
    this.cardTop = cardTop;
    this.collapsingToolbar = collapsingToolbar;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrAdHolder = lnrAdHolder;
    this.lnrAdView = lnrAdView;
    this.lnrBtm = lnrBtm;
    this.lnrSampleNote = lnrSampleNote;
    this.mainLayoutForTab = mainLayoutForTab;
    this.pagerTournament = pagerTournament;
    this.progressBar = progressBar;
    this.tabLayoutTournament = tabLayoutTournament;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.tvRemoveAds = tvRemoveAds;
    this.tvTopTitle = tvTopTitle;
    this.txtError = txtError;
    this.txtTourTitle = txtTourTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater returns the layout's own
   * root rather than parent while still using parent to build its layout params. The root is then
   * added by hand. With attachToParent true, parent must not be null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first absent one. For example, if
   * neither btnContact nor toolbar exists, only btnContact is reported, because its check comes
   * first.
   */
  @NonNull
  public static ActivityTournamentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children below rootView, not rootView itself, and yields
      // null when none of them has the id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout's root is turned into its own binding at once, before the remaining
      // lookups run.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrAdHolder;
      LinearLayout lnrAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdHolder == null) {
        break missingId;
      }

      id = R.id.lnrAdView;
      LinearLayout lnrAdView = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdView == null) {
        break missingId;
      }

      id = R.id.lnrBtm;
      LinearLayout lnrBtm = ViewBindings.findChildViewById(rootView, id);
      if (lnrBtm == null) {
        break missingId;
      }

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

      id = R.id.pagerTournament;
      ViewPager pagerTournament = ViewBindings.findChildViewById(rootView, id);
      if (pagerTournament == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The field txtTourTitle comes from the id txt_tour_title, so a failure here puts
      // txt_tour_title in the message, not the field name.
      id = R.id.txt_tour_title;
      TextView txtTourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTourTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the top view of the layout is a
      // CoordinatorLayout.
      return new ActivityTournamentBinding((CoordinatorLayout) rootView, appBarLayout, bannerView,
          btnContact, btnRegister, cardTop, collapsingToolbar, binding_layoutNoInternet, lnrAdHolder,
          lnrAdView, lnrBtm, lnrSampleNote, mainLayoutForTab, pagerTournament, progressBar,
          tabLayoutTournament, toolbar, tvBecomePro, tvRemoveAds, tvTopTitle, txtError,
          txtTourTitle);
    }
    // Turns the numeric id left in id into its full resource name, of the form package:id/name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, because the views after it were never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
