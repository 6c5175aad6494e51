/*
 * Holds typed references to the five spinners, badge description, state and city containers, and
 * the apply and reset buttons of the activity_badge_leaderboard_filter layout. The inflate methods
 * inflate the layout and hand the root to bind. bind finds eleven views by id beneath the root in
 * a fixed order and returns a binding only when all are present; otherwise it throws, naming the
 * first id not found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/** Typed references to the views of activity_badge_leaderboard_filter that the code looks up. */
public final class ActivityBadgeLeaderboardFilterBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it receives to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner spinnerMatchFormat;

  @NonNull
  public final Spinner spinnerBadgeType;

  @NonNull
  public final Spinner spinnerBadge;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final Spinner spinnerCountry;

  /**
   * layState and spinnerState are separate lookups, and so are layCity and spinnerCity. Because
   * lookup is by id and not by visibility, these containers and spinners must exist in the layout
   * even when hidden, or bind throws.
   */
  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  /**
   * Private, so instances come only from bind, which passes views that were all found.
   */
  private ActivityBadgeLeaderboardFilterBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerMatchFormat, @NonNull Spinner spinnerBadgeType, @NonNull Spinner spinnerBadge, @NonNull TextView tvBadgeDesc, @NonNull Spinner spinnerCountry, @NonNull LinearLayout layState, @NonNull Spinner spinnerState, @NonNull LinearLayout layCity, @NonNull Spinner spinnerCity, @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter) {
    this.rootView = rootView;
    this.spinnerMatchFormat = spinnerMatchFormat;
    this.spinnerBadgeType = spinnerBadgeType;
    this.spinnerBadge = spinnerBadge;
    this.tvBadgeDesc = tvBadgeDesc;
    this.spinnerCountry = spinnerCountry;
    this.layState = layState;
    this.spinnerState = spinnerState;
    this.layCity = layCity;
    this.spinnerCity = spinnerCity;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind received, the tree in which every field was found.
    return rootView;
  }

  @NonNull
  public static ActivityBadgeLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBadgeLeaderboardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done below, which keeps the
    // returned view the layout's own root.
    View root = inflater.inflate(R.layout.activity_badge_leaderboard_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBadgeLeaderboardFilterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, it names the missing view.
    int id;
    // The first null lookup leaves this block for the throw. If spinnerCountry and btnResetFilter
    // are both missing, only spinnerCountry is reported.
    missingId: {
      id = R.id.spinnerMatchFormat;
      Spinner spinnerMatchFormat = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMatchFormat == null) {
        break missingId;
      }

      id = R.id.spinnerBadgeType;
      Spinner spinnerBadgeType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBadgeType == null) {
        break missingId;
      }

      id = R.id.spinnerBadge;
      Spinner spinnerBadge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      // Reached only when all eleven views were found.
      return new ActivityBadgeLeaderboardFilterBinding((LinearLayout) rootView, spinnerMatchFormat, spinnerBadgeType, spinnerBadge, tvBadgeDesc, spinnerCountry, layState, spinnerState, layCity, spinnerCity, btnApplyFilter, btnResetFilter);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
