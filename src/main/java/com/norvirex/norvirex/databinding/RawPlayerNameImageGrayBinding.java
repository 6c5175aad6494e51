/*
 * Holds typed references to a card layout containing a player image, a selection background card,
 * a selection ImageView, and name and role text. inflate builds raw_player_name_image_gray and
 * then calls bind. bind looks up the five child views by ID and reuses the root card for both
 * rootView and cardView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerNameImageGrayBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView: bind passes the cast root for both, so a change made through one is
   * seen through the other.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvSelectedBackground;

  @NonNull
  public final SquaredImageView imgPlayer;

  /**
   * A plain ImageView, unlike imgPlayer. The assignment in bind casts the found view to this type,
   * so a layout view of an incompatible type throws ClassCastException.
   */
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerRole;

  /**
   * Copies the arguments into the fields without checks; bind is the path that guarantees none is
   * null.
   */
  public RawPlayerNameImageGrayBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CardView cvSelectedBackground, @NonNull SquaredImageView imgPlayer, @NonNull ImageView imgSelected, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerRole) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cvSelectedBackground = cvSelectedBackground;
    this.imgPlayer = imgPlayer;
    this.imgSelected = imgSelected;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerRole = tvPlayerRole;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerNameImageGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerNameImageGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only in the next step, and only
    // when asked.
    View root = inflater.inflate(R.layout.raw_player_name_image_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPlayerNameImageGrayBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block carries the failing ID in id to the error path.
    missingId: {
      id = R.id.cvSelectedBackground;
      CardView cvSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectedBackground == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      SquaredImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerRole;
      TextView tvPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRole == null) {
        break missingId;
      }
      // The root is cast to CardView once for each field, and no lookup is made for cardView
      // because the card is the root itself.
      return new RawPlayerNameImageGrayBinding((CardView) rootView, (CardView) rootView, cvSelectedBackground, imgPlayer, imgSelected, tvPlayerName, tvPlayerRole);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
