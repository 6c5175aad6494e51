/*
 * Binds the matches-of-interest screen under a RelativeLayout root: two RecyclerViews, a
 * nearby-matches button, and three included layouts for an ad holder, an empty state and a search
 * bar. inflate feeds R.layout.activity_matches_of_your_interest into bind. bind finds six children
 * in order. Each included layout is found as a plain View and immediately wrapped by its own
 * binding's bind, so those fields hold nested bindings.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_matches_of_your_interest. */
public final class ActivityMatchesOfYourInterestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RawAdHolderBinding adView;

  @NonNull
  public final Button btnNearByMatches;

  @NonNull
  public final RawEmptyViewActionBinding emptyView;

  @NonNull
  public final RecyclerView rvMatches;

  @NonNull
  public final RecyclerView rvSearchType;

  @NonNull
  public final RawSearchViewBinding viewSearch;

  /**
   * Private; reached only from bind once all six children are found and the three nested bindings
   * are built.
   */
  private ActivityMatchesOfYourInterestBinding(@NonNull RelativeLayout rootView, @NonNull RawAdHolderBinding adView, @NonNull Button btnNearByMatches, @NonNull RawEmptyViewActionBinding emptyView, @NonNull RecyclerView rvMatches, @NonNull RecyclerView rvSearchType, @NonNull RawSearchViewBinding viewSearch) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnNearByMatches = btnNearByMatches;
    this.emptyView = emptyView;
    this.rvMatches = rvMatches;
    this.rvSearchType = rvSearchType;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchesOfYourInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchesOfYourInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned rather than parent. addView attaches
    // it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_matches_of_your_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchesOfYourInterestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Each included layout is wrapped right after it is found, so building nested bindings is
      // interleaved with the outer lookups in field order.
      RawAdHolderBinding binding_adView = RawAdHolderBinding.bind(adView);

      id = R.id.btnNearByMatches;
      Button btnNearByMatches = ViewBindings.findChildViewById(rootView, id);
      if (btnNearByMatches == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_emptyView = RawEmptyViewActionBinding.bind(emptyView);

      id = R.id.rvMatches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.rvSearchType;
      RecyclerView rvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchType == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // The last included layout is wrapped before the root cast. A root that is not a
      // RelativeLayout throws a ClassCastException only at the constructor call.
      RawSearchViewBinding binding_viewSearch = RawSearchViewBinding.bind(viewSearch);
      return new ActivityMatchesOfYourInterestBinding((RelativeLayout) rootView, binding_adView, btnNearByMatches, binding_emptyView, rvMatches, rvSearchType, binding_viewSearch);
    }
    // For a missing rvSearchType, id here is R.id.rvSearchType, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
