/*
 * Binds the team selection layout: a create button, a FrameLayout container, and an included
 * no-connection layout under a LinearLayout root. inflate always delegates to bind. bind checks
 * the three ids in field order and binds the include through its own class before the private
 * constructor runs. Any missing id ends in a NullPointerException that carries the resource name
 * of that id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityMyMatchTeamSelectionBinding implements ViewBinding {
  /**
   * Private, readable only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateTeam;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding, so views inside the include are reached through it and not through this
   * class.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  private ActivityMyMatchTeamSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateTeam,
      @NonNull FrameLayout container,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet) {
    this.rootView = rootView;
    this.btnCreateTeam = btnCreateTeam;
    this.container = container;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMatchTeamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMatchTeamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent is used only for
    // LayoutParams, unless attachToParent is true, which requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_my_match_team_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMatchTeamSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still
    // holding the failed lookup.
    missingId: {
      id = R.id.btnCreateTeam;
      Button btnCreateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateTeam == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the include lacks views it needs.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMyMatchTeamSelectionBinding((LinearLayout) rootView, btnCreateTeam, container, binding_layoutNoInternet);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
