/*
 * Builds typed references to the views of raw_verify_team_player so that callers do not repeat
 * findViewById lookups. Both inflate methods create the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by id, stops at the first one it cannot
 * find, and throws with that id's resource name. Otherwise it hands every view to the private
 * constructor, and the resulting binding stays tied to that single view tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_verify_team_player. */
public final class RawVerifyTeamPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores the same object in
   * layRoot as well.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbTick;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final CircleImageView ivPlayer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final LinearLayout layRow;

  @NonNull
  public final LinearLayout layText;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerNumber;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private RawVerifyTeamPlayerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull CheckBox cbTick, @NonNull ImageView imgPlayer, @NonNull ImageView imgSelected, @NonNull ImageView ivDivider, @NonNull CircleImageView ivPlayer, @NonNull LinearLayout layRoot, @NonNull LinearLayout layRow, @NonNull LinearLayout layText, @NonNull TextView tvMobile, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerNumber) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cbTick = cbTick;
    this.imgPlayer = imgPlayer;
    this.imgSelected = imgSelected;
    this.ivDivider = ivDivider;
    this.ivPlayer = ivPlayer;
    this.layRoot = layRoot;
    this.layRow = layRow;
    this.layText = layText;
    this.tvMobile = tvMobile;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerNumber = tvPlayerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawVerifyTeamPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawVerifyTeamPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params that suit it, while false keeps the
    // root detached. The root is added by hand below, so the layout's own root is the one that
    // gets bound. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.raw_verify_team_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawVerifyTeamPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id holding the first missing view's
    // id. For example, if cbTick and tvMobile were both absent, the message would name cbTick
    // because it is checked earlier.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cbTick;
      CheckBox cbTick = ViewBindings.findChildViewById(rootView, id);
      if (cbTick == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      CircleImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // is taken directly. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.layRow;
      LinearLayout layRow = ViewBindings.findChildViewById(rootView, id);
      if (layRow == null) {
        break missingId;
      }

      id = R.id.layText;
      LinearLayout layText = ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerNumber;
      TextView tvPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNumber == null) {
        break missingId;
      }
      return new RawVerifyTeamPlayerBinding((LinearLayout) rootView, cardView, cbTick, imgPlayer, imgSelected, ivDivider, ivPlayer, layRoot, layRow, layText, tvMobile, tvPlayerName, tvPlayerNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
