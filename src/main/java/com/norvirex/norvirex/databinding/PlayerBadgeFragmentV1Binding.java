/*
 * Wraps one inflated badge layout, a RelativeLayout root holding eleven required child views, and
 * exposes each child as a final non-null field. inflate builds the view tree and hands it to bind.
 * bind looks up every child by id in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws an error naming the first absent id. getRoot returns the same
 * root that bind received, so callers show that view and reach its children through the fields.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class PlayerBadgeFragmentV1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; every other field was found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPrimaryAction;

  @NonNull
  public final CardView cardBadgeDetails;

  @NonNull
  public final AppCompatImageView ivBackgroundBadge;

  @NonNull
  public final CircleImageView ivBadge;

  @NonNull
  public final CircleImageView ivPlayerPhoto;

  @NonNull
  public final RelativeLayout layBadge;

  @NonNull
  public final TextView tvBadgeDescription;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvPrimaryAction;

  @NonNull
  public final TextView tvSecondaryAction;

  /**
   * Stores the references as given, with no lookup or check; only bind guarantees that each one
   * came from the same root.
   */
  public PlayerBadgeFragmentV1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPrimaryAction, @NonNull CardView cardBadgeDetails,
      @NonNull AppCompatImageView ivBackgroundBadge, @NonNull CircleImageView ivBadge,
      @NonNull CircleImageView ivPlayerPhoto, @NonNull RelativeLayout layBadge,
      @NonNull TextView tvBadgeDescription, @NonNull TextView tvBadgeName,
      @NonNull TextView tvBadgeTitle, @NonNull TextView tvPrimaryAction,
      @NonNull TextView tvSecondaryAction) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.cardBadgeDetails = cardBadgeDetails;
    this.ivBackgroundBadge = ivBackgroundBadge;
    this.ivBadge = ivBadge;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.layBadge = layBadge;
    this.tvBadgeDescription = tvBadgeDescription;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvPrimaryAction = tvPrimaryAction;
    this.tvSecondaryAction = tvSecondaryAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent but with attach set to false, so the parent supplies layout params
   * for the root, then adds the root by hand only when asked. A null parent with attachToParent
   * true makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static PlayerBadgeFragmentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_badge_fragment_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call searches below rootView, skipping rootView itself, and its result
   * is cast to the local's declared type. A view with the right id but the wrong class therefore
   * throws ClassCastException instead of reaching the missing-view error.
   */
  @NonNull
  public static PlayerBadgeFragmentV1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The label and the later local variable share the name missingId, which Java allows because
    // labels live in their own namespace.
    missingId: {
      // Lookups run in field order, so when several views are absent the error names only the
      // earliest; btnPrimaryAction is reported before any of the rest.
      id = R.id.btnPrimaryAction;
      LinearLayout btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.cardBadgeDetails;
      CardView cardBadgeDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBadgeDetails == null) {
        break missingId;
      }

      id = R.id.ivBackgroundBadge;
      AppCompatImageView ivBackgroundBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBadge == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      CircleImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivPlayerPhoto;
      CircleImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.layBadge;
      RelativeLayout layBadge = ViewBindings.findChildViewById(rootView, id);
      if (layBadge == null) {
        break missingId;
      }

      id = R.id.tvBadgeDescription;
      TextView tvBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDescription == null) {
        break missingId;
      }

      id = R.id.tvBadgeName;
      TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeName == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrimaryAction;
      TextView tvPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryAction == null) {
        break missingId;
      }

      id = R.id.tvSecondaryAction;
      TextView tvSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new PlayerBadgeFragmentV1Binding((RelativeLayout) rootView, btnPrimaryAction,
          cardBadgeDetails, ivBackgroundBadge, ivBadge, ivPlayerPhoto, layBadge, tvBadgeDescription,
          tvBadgeName, tvBadgeTitle, tvPrimaryAction, tvSecondaryAction);
    }
    // Only reached through a break, with id holding the first missing view. getResourceName turns
    // the number into its package:type/name form, e.g. com.norvirex.norvirex:id/ivBadge, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
