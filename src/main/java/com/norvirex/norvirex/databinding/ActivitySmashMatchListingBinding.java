/*
 * Wraps the activity_smash_match_listing layout in typed fields. inflate builds the view tree and
 * hands it to bind, which looks up each required child by ID. bind either returns a binding
 * holding all of them or throws, naming the first one that is absent. The root must be a
 * LinearLayout, and the included empty-state layout is exposed as its own nested binding rather
 * than a bare View. Fields are final and set once, so a binding reflects the tree as it was when
 * bound.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivitySmashMatchListingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnStartNewMatch;

  @NonNull
  public final SwipeRefreshLayout laySwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewMatches;

  /**
   * Nested binding built from the view found under R.id.viewEmpty, so callers reach that included
   * layout's children through this field.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivitySmashMatchListingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartNewMatch,
      @NonNull SwipeRefreshLayout laySwipeRefreshLayout,
      @NonNull RecyclerView recyclerViewMatches,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnStartNewMatch = btnStartNewMatch;
    this.laySwipeRefreshLayout = laySwipeRefreshLayout;
    this.recyclerViewMatches = recyclerViewMatches;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmashMatchListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, so parent only supplies layout params, then adds the root
   * by hand when asked. A true attachToParent therefore needs a non-null parent, because addView
   * is called on it directly.
   */
  @NonNull
  public static ActivitySmashMatchListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_smash_match_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmashMatchListingBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view
    // in this order. For example, if only laySwipeRefreshLayout is absent, id stays
    // R.id.laySwipeRefreshLayout and the message names it.
    missingId: {
      id = R.id.btnStartNewMatch;
      Button btnStartNewMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNewMatch == null) {
        break missingId;
      }

      id = R.id.laySwipeRefreshLayout;
      SwipeRefreshLayout laySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (laySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewMatches;
      RecyclerView recyclerViewMatches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMatches == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new ActivitySmashMatchListingBinding((LinearLayout) rootView, btnStartNewMatch, laySwipeRefreshLayout, recyclerViewMatches, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
