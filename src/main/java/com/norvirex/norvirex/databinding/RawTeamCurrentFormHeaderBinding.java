/*
 * Binds raw_team_current_form_header, which must have a single TextView, tvCurrentForm, inside a
 * LinearLayout root. inflate builds the hierarchy and hands the root to bind. bind returns the
 * holder, or throws a NullPointerException with the resource name when tvCurrentForm is absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Views of raw_team_current_form_header: the column titles above a team's recent matches. */
public final class RawTeamCurrentFormHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentForm;

  /**
   * Stores both views as given; only bind checks that the TextView exists.
   */
  public RawTeamCurrentFormHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentForm) {
    this.rootView = rootView;
    this.tvCurrentForm = tvCurrentForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTeamCurrentFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTeamCurrentFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the root of this layout, not parent, reaches bind.
    View root = inflater.inflate(R.layout.raw_team_current_form_header, parent, false);
    // Throws a NullPointerException here if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTeamCurrentFormHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child; if it is missing, id is already set for the error.
      id = R.id.tvCurrentForm;
      TextView tvCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other type throws ClassCastException.
      return new RawTeamCurrentFormHeaderBinding((LinearLayout) rootView, tvCurrentForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
