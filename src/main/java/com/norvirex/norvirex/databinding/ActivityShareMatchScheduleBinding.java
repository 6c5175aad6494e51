/*
 * Gives typed access to the eight required child views of the activity_share_match_schedule
 * layout, plus its LinearLayout root. The inflate overloads create the tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding through the
 * constructor. It throws if any of the views is absent, so a returned binding never holds a
 * missing view.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityShareMatchScheduleBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final FrameLayout frmShareView;

  @NonNull
  public final AppCompatImageView imgBallType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShareDateTime;

  @NonNull
  public final TextView tvShareGroundCity;

  @NonNull
  public final TextView tvShareTournamentName;

  public ActivityShareMatchScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShare, @NonNull FrameLayout frmShareView,
      @NonNull AppCompatImageView imgBallType, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvShareDateTime,
      @NonNull TextView tvShareGroundCity, @NonNull TextView tvShareTournamentName) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.frmShareView = frmShareView;
    this.imgBallType = imgBallType;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvShareDateTime = tvShareDateTime;
    this.tvShareGroundCity = tvShareGroundCity;
    this.tvShareTournamentName = tvShareTournamentName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMatchScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root, and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMatchScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout's root, not the parent;
    // attaching happens below only if asked, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_match_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMatchScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is written before each lookup so that a break leaves it naming the first missing
    // view. For example, if imgBallType is missing, btnShare and frmShareView were found and id
    // holds R.id.imgBallType.
    missingId: {
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.frmShareView;
      FrameLayout frmShareView = ViewBindings.findChildViewById(rootView, id);
      if (frmShareView == null) {
        break missingId;
      }

      id = R.id.imgBallType;
      AppCompatImageView imgBallType = ViewBindings.findChildViewById(rootView, id);
      if (imgBallType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvShareDateTime;
      TextView tvShareDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDateTime == null) {
        break missingId;
      }

      id = R.id.tvShareGroundCity;
      TextView tvShareGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroundCity == null) {
        break missingId;
      }

      id = R.id.tvShareTournamentName;
      TextView tvShareTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTournamentName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the layout's top-level view must be a
      // LinearLayout or this cast throws a ClassCastException.
      return new ActivityShareMatchScheduleBinding((LinearLayout) rootView, btnShare, frmShareView,
          imgBallType, nestedScrollView, recyclerView, tvShareDateTime, tvShareGroundCity,
          tvShareTournamentName);
    }
    // The id's resource name, in package:type/entry form, is put into the message so the failing
    // view can be identified without mapping the integer id by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
