/*
 * Binds the layout `R.layout.activity_select_impact_player_out`, which holds a done button and a
 * `RecyclerView` of players. `inflate` builds the tree and `bind` finds both views beneath the
 * root, throwing a `NullPointerException` that names the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivitySelectImpactPlayerOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvPlayers;

  /**
   * Public, so code can also build a binding from views it supplies itself, skipping the lookups
   * and `null` checks in `bind`.
   */
  public ActivitySelectImpactPlayerOutBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView rvPlayers) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvPlayers = rvPlayers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImpactPlayerOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImpactPlayerOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches with `addView` only on request; `parent` must be
    // non-null when `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.activity_select_impact_player_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImpactPlayerOutBinding bind(@NonNull View rootView) {
    int id;
    // `btnDone` is searched first, so if both views are absent the error names `btnDone`.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }
      return new ActivitySelectImpactPlayerOutBinding((LinearLayout) rootView, btnDone, rvPlayers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
