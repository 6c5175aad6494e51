/*
 * Binds the select players layout. `inflate` builds the tree from
 * `R.layout.activity_select_players` and `bind` resolves a done button, a progress bar, a list, a
 * description text and three included sub-layouts. Each included part is wrapped in its own
 * binding by calling that class's `bind` on the included root. `bind` checks each view in order
 * and throws a `NullPointerException` naming the first id it cannot find, so callers never receive
 * a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_select_players. */
public final class ActivitySelectPlayersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Binding for the included no-internet layout, created from that layout's root during `bind`.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDescription;

  /**
   * Uses `RawEmptyViewActionBinding`, not the `RawEmptyViewBinding` the search screen uses, so the
   * included empty layout here is bound through a different class.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  private ActivitySelectPlayersBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList, @NonNull TextView tvDescription, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layoutNoInternet = layoutNoInternet;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.tvDescription = tvDescription;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root is added to `parent` only through the `addView`
    // below; a `null` parent with `attachToParent` `true` throws there.
    View root = inflater.inflate(R.layout.activity_select_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlayersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves `id` on the first lookup that returned `null`. Example: `rvList`
    // exists but `tvDescription` does not, so the message names `tvDescription` and the two
    // included layouts after it are not bound.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Binds the included layout right after finding its root. An error from inside
      // `RawNoInternetConnectionBinding.bind` surfaces before `progressBar` is searched.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);
      // Casts the root to `LinearLayout`; a layout whose root has another type fails here with
      // `ClassCastException`.
      return new ActivitySelectPlayersBinding((LinearLayout) rootView, btnDone, binding_layoutNoInternet, progressBar, rvList, tvDescription, binding_viewEmpty, binding_viewSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
