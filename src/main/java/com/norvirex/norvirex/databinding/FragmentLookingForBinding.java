/*
 * Keeps typed references to the views of the fragment_looking_for layout: two RecyclerView lists,
 * a SwipeRefreshLayout, a ProgressBar, a TextSwitcher, several text and card views, and three
 * nested blocks each wrapped in its own binding (adView, layoutNoInternet and viewEmpty). inflate
 * builds the tree and passes its root to bind. bind resolves children in field order, wraps each
 * nested block as soon as its view is found, and throws naming the first id that is absent.
 * drawerLayout is never looked up; it is the root cast to RelativeLayout, so it and rootView are
 * the same object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and non-null by contract. The constructor checks nothing, so the non-null
 * guarantee comes only from bind.
 */
public final class FragmentLookingForBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A nested binding, not a plain view; bind builds it with RawAdHolderBinding.bind from the view
   * whose id is adView.
   */
  @NonNull
  public final RawAdHolderBinding adView;

  @NonNull
  public final TextView btnAddPost;

  @NonNull
  public final CardView cardPost;

  @NonNull
  public final CardView cardYou;

  /**
   * The same object as rootView. bind fills it from the root itself rather than a child lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final FrameLayout frmYou;

  @NonNull
  public final AppCompatImageView imgFilterDivider;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final RecyclerView rvLookingTypeFilter;

  @NonNull
  public final TextSwitcher textSwitchesStatement;

  @NonNull
  public final TextView tvMyPostCount;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPostLocation;

  @NonNull
  public final TextView tvWhatLookingFor;

  @NonNull
  public final TextView tvYou;

  @NonNull
  public final RawMarketEmptyViewActionBinding viewEmpty;

  /**
   * Arguments follow the order of the call at the end of bind, where rootView and drawerLayout
   * receive the same view.
   */
  public FragmentLookingForBinding(@NonNull RelativeLayout rootView,
      @NonNull RawAdHolderBinding adView, @NonNull TextView btnAddPost,
      @NonNull CardView cardPost, @NonNull CardView cardYou, @NonNull RelativeLayout drawerLayout,
      @NonNull FrameLayout frmYou, @NonNull AppCompatImageView imgFilterDivider,
      @NonNull LinearLayout layHeader, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDashboard, @NonNull RecyclerView rvLookingTypeFilter,
      @NonNull TextSwitcher textSwitchesStatement, @NonNull TextView tvMyPostCount,
      @NonNull TextView tvNote, @NonNull TextView tvPostLocation,
      @NonNull TextView tvWhatLookingFor, @NonNull TextView tvYou,
      @NonNull RawMarketEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddPost = btnAddPost;
    this.cardPost = cardPost;
    this.cardYou = cardYou;
    this.drawerLayout = drawerLayout;
    this.frmYou = frmYou;
    this.imgFilterDivider = imgFilterDivider;
    this.layHeader = layHeader;
    this.layoutNoInternet = layoutNoInternet;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.progressBar = progressBar;
    this.rvDashboard = rvDashboard;
    this.rvLookingTypeFilter = rvLookingTypeFilter;
    this.textSwitchesStatement = textSwitchesStatement;
    this.tvMyPostCount = tvMyPostCount;
    this.tvNote = tvNote;
    this.tvPostLocation = tvPostLocation;
    this.tvWhatLookingFor = tvWhatLookingFor;
    this.tvYou = tvYou;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookingForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root and use parent only for layout
    // parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_looking_for, parent, false);
    if (attachToParent) {
      // The tree joins the parent before bind runs, and a null parent cannot take this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nested blocks are wrapped as soon as their view is found, before later lookups run. For
   * example, if tvNote is missing, RawAdHolderBinding.bind and RawNoInternetConnectionBinding.bind
   * have already run, and their results are dropped when bind throws.
   */
  @NonNull
  public static FragmentLookingForBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adView;
      // Nested blocks are fetched as plain View because only the binding that wraps them is kept.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      RawAdHolderBinding binding_adView = RawAdHolderBinding.bind(adView);

      id = R.id.btnAddPost;
      // findChildViewById searches below rootView, not rootView itself. A match of a different
      // class than TextView throws ClassCastException instead of breaking out.
      TextView btnAddPost = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.cardPost;
      CardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.cardYou;
      CardView cardYou = ViewBindings.findChildViewById(rootView, id);
      if (cardYou == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException here, before frmYou is searched, instead of producing a missing-view
      // message.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.frmYou;
      FrameLayout frmYou = ViewBindings.findChildViewById(rootView, id);
      if (frmYou == null) {
        break missingId;
      }

      id = R.id.imgFilterDivider;
      AppCompatImageView imgFilterDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterDivider == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Wrapped right after its view is found; the lookups for mSwipeRefreshLayout and later views
      // still follow and can fail.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.rvLookingTypeFilter;
      RecyclerView rvLookingTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvLookingTypeFilter == null) {
        break missingId;
      }

      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      id = R.id.tvMyPostCount;
      TextView tvMyPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostCount == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPostLocation;
      TextView tvPostLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPostLocation == null) {
        break missingId;
      }

      id = R.id.tvWhatLookingFor;
      TextView tvWhatLookingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatLookingFor == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This is the last lookup, so the holder is built only once viewEmpty is found and wrapped.
      RawMarketEmptyViewActionBinding binding_viewEmpty = RawMarketEmptyViewActionBinding.bind(viewEmpty);

      // rootView is passed twice, once cast for the root and once as drawerLayout from the earlier
      // cast, so getRoot and drawerLayout return the same view.
      return new FragmentLookingForBinding((RelativeLayout) rootView, binding_adView, btnAddPost,
          cardPost, cardYou, drawerLayout, frmYou, imgFilterDivider, layHeader, binding_layoutNoInternet,
          mSwipeRefreshLayout, progressBar, rvDashboard, rvLookingTypeFilter, textSwitchesStatement,
          tvMyPostCount, tvNote, tvPostLocation, tvWhatLookingFor, tvYou, binding_viewEmpty);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName gives its
    // package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
