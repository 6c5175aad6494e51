/*
 * Holds typed references to the views of a scrollable player profile layout: a QR card with three
 * ImageViews, containers and text for batting style, bowling style and playing role, date-of-birth
 * and location text, and a RecyclerView inside a RelativeLayout container. inflate builds
 * raw_player_profile_info and passes the root to bind. bind resolves sixteen children by ID in a
 * fixed order and either returns a complete instance or throws, naming the first missing ID. The
 * root itself must be a NestedScrollView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_player_profile_info. */
public final class RawPlayerProfileInfoBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns a scrolling container. mainLinear is a
   * separate descendant found by its own ID.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardQrCode;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShare;

  /**
   * Each of the three row containers is held alongside its text view, so callers can change the
   * whole row, such as its visibility, and not only the text.
   */
  @NonNull
  public final LinearLayout layoutBattingStyle;

  @NonNull
  public final LinearLayout layoutBowlingStyle;

  @NonNull
  public final LinearLayout layoutPlayingRole;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final RelativeLayout rltInningsOf;

  /**
   * Only a reference: the binding attaches no adapter, so the list shows nothing until a caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView rvInningsOf;

  @NonNull
  public final TextView tvBattingStyle;

  @NonNull
  public final TextView tvBowlingStyle;

  /**
   * tvDOB and tvTitleDOB are separate views with separate IDs, and bind requires both.
   */
  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPlayingRole;

  @NonNull
  public final TextView tvTitleDOB;

  /**
   * Takes all seventeen views in field order and copies them without checks, relying on bind to
   * have rejected any missing one.
   */
  public RawPlayerProfileInfoBinding(@NonNull NestedScrollView rootView, @NonNull CardView cardQrCode, @NonNull ImageView ivFullScreen, @NonNull ImageView ivQrCode, @NonNull ImageView ivShare, @NonNull LinearLayout layoutBattingStyle, @NonNull LinearLayout layoutBowlingStyle, @NonNull LinearLayout layoutPlayingRole, @NonNull LinearLayout mainLinear, @NonNull RelativeLayout rltInningsOf, @NonNull RecyclerView rvInningsOf, @NonNull TextView tvBattingStyle, @NonNull TextView tvBowlingStyle, @NonNull TextView tvDOB, @NonNull TextView tvLocation, @NonNull TextView tvPlayingRole, @NonNull TextView tvTitleDOB) {
    this.rootView = rootView;
    this.cardQrCode = cardQrCode;
    this.ivFullScreen = ivFullScreen;
    this.ivQrCode = ivQrCode;
    this.ivShare = ivShare;
    this.layoutBattingStyle = layoutBattingStyle;
    this.layoutBowlingStyle = layoutBowlingStyle;
    this.layoutPlayingRole = layoutPlayingRole;
    this.mainLinear = mainLinear;
    this.rltInningsOf = rltInningsOf;
    this.rvInningsOf = rvInningsOf;
    this.tvBattingStyle = tvBattingStyle;
    this.tvBowlingStyle = tvBowlingStyle;
    this.tvDOB = tvDOB;
    this.tvLocation = tvLocation;
    this.tvPlayingRole = tvPlayingRole;
    this.tvTitleDOB = tvTitleDOB;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.raw_player_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPlayerProfileInfoBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, which is what the error path reports after a
    // break.
    int id;
    missingId: {
      // Lookups stop at the first null. With cardQrCode present but ivQrCode missing, id is
      // R.id.ivQrCode when the break fires, so the message names ivQrCode even if later views are
      // also missing.
      id = R.id.cardQrCode;
      CardView cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutBattingStyle;
      LinearLayout layoutBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattingStyle == null) {
        break missingId;
      }

      id = R.id.layoutBowlingStyle;
      LinearLayout layoutBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBowlingStyle == null) {
        break missingId;
      }

      id = R.id.layoutPlayingRole;
      LinearLayout layoutPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingRole == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.rltInningsOf;
      RelativeLayout rltInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (rltInningsOf == null) {
        break missingId;
      }

      // Looked up from the root independently of rltInningsOf, so bind succeeds whether or not the
      // list sits inside that RelativeLayout, as long as both are somewhere below the root.
      id = R.id.rvInningsOf;
      RecyclerView rvInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (rvInningsOf == null) {
        break missingId;
      }

      id = R.id.tvBattingStyle;
      TextView tvBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStyle == null) {
        break missingId;
      }

      id = R.id.tvBowlingStyle;
      TextView tvBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingStyle == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPlayingRole;
      TextView tvPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingRole == null) {
        break missingId;
      }

      id = R.id.tvTitleDOB;
      TextView tvTitleDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDOB == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException if the layout's root is of
      // another type.
      return new RawPlayerProfileInfoBinding((NestedScrollView) rootView, cardQrCode, ivFullScreen, ivQrCode, ivShare, layoutBattingStyle, layoutBowlingStyle, layoutPlayingRole, mainLinear, rltInningsOf, rvInningsOf, tvBattingStyle, tvBowlingStyle, tvDOB, tvLocation, tvPlayingRole, tvTitleDOB);
    }
    // Reached only through a break. It converts the recorded ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
