/*
 * Binds the fragment_mobile_streaming_destination layout, whose root is a LinearLayout, to typed
 * final references. inflate builds the tree and passes it to bind, which looks up each required
 * child by id and stops at the first one missing with a NullPointerException naming it. The
 * children form three parallel sets, marked by the suffixes ChYt, Fb and OwnYt; each set has a
 * card, an image, a text and a login text. The root doubles as consLayStreamingDestination.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.card.MaterialCardView;

/**
 * All fourteen references are public and final, and each is set once by the constructor.
 */
public final class FragmentMobileStreamingDestinationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewChYoutube;

  @NonNull
  public final MaterialCardView cardViewFb;

  @NonNull
  public final MaterialCardView cardViewOwnYt;

  /**
   * The root LinearLayout itself, the same object as rootView, obtained by a cast rather than an
   * id lookup.
   */
  @NonNull
  public final LinearLayout consLayStreamingDestination;

  @NonNull
  public final AppCompatImageView ivChYt;

  @NonNull
  public final AppCompatImageView ivFb;

  @NonNull
  public final AppCompatImageView ivOwnYt;

  @NonNull
  public final TextView tvChYt;

  @NonNull
  public final TextView tvChYtLogin;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvFbLogin;

  @NonNull
  public final TextView tvOwnYt;

  @NonNull
  public final TextView tvOwnYtLogin;

  /**
   * Copies the arguments into fields with no checks; bind calls it only after every child has been
   * found.
   */
  public FragmentMobileStreamingDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewChYoutube, @NonNull MaterialCardView cardViewFb,
      @NonNull MaterialCardView cardViewOwnYt, @NonNull LinearLayout consLayStreamingDestination,
      @NonNull AppCompatImageView ivChYt, @NonNull AppCompatImageView ivFb,
      @NonNull AppCompatImageView ivOwnYt, @NonNull TextView tvChYt, @NonNull TextView tvChYtLogin,
      @NonNull TextView tvFb, @NonNull TextView tvFbLogin, @NonNull TextView tvOwnYt,
      @NonNull TextView tvOwnYtLogin) {
    this.rootView = rootView;
    this.cardViewChYoutube = cardViewChYoutube;
    this.cardViewFb = cardViewFb;
    this.cardViewOwnYt = cardViewOwnYt;
    this.consLayStreamingDestination = consLayStreamingDestination;
    this.ivChYt = ivChYt;
    this.ivFb = ivFb;
    this.ivOwnYt = ivOwnYt;
    this.tvChYt = tvChYt;
    this.tvChYtLogin = tvChYtLogin;
    this.tvFb = tvFb;
    this.tvFbLogin = tvFbLogin;
    this.tvOwnYt = tvOwnYt;
    this.tvOwnYtLogin = tvOwnYtLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileStreamingDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, even when a parent is given
    // for layout params. attachToParent then decides separately whether the root is added.
    View root = inflater.inflate(R.layout.fragment_mobile_streaming_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileStreamingDestinationBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, reported by the exception below.
    int id;
    // Each step records its id before searching, so the exception below names the first missing
    // child in lookup order. If cardViewFb and tvOwnYtLogin are both absent, cardViewFb is
    // reported.
    missingId: {
      id = R.id.cardViewChYoutube;
      // Searches the root's subtrees but not the root. A match of the wrong type throws a
      // ClassCastException rather than returning null.
      MaterialCardView cardViewChYoutube = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChYoutube == null) {
        break missingId;
      }

      id = R.id.cardViewFb;
      MaterialCardView cardViewFb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFb == null) {
        break missingId;
      }

      id = R.id.cardViewOwnYt;
      MaterialCardView cardViewOwnYt = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOwnYt == null) {
        break missingId;
      }

      // No lookup, since the root plays this role and findChildViewById skips the root. A root
      // that is not a LinearLayout fails here, after the three card lookups.
      LinearLayout consLayStreamingDestination = (LinearLayout) rootView;

      id = R.id.ivChYt;
      AppCompatImageView ivChYt = ViewBindings.findChildViewById(rootView, id);
      if (ivChYt == null) {
        break missingId;
      }

      id = R.id.ivFb;
      AppCompatImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.ivOwnYt;
      AppCompatImageView ivOwnYt = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnYt == null) {
        break missingId;
      }

      id = R.id.tvChYt;
      TextView tvChYt = ViewBindings.findChildViewById(rootView, id);
      if (tvChYt == null) {
        break missingId;
      }

      id = R.id.tvChYtLogin;
      TextView tvChYtLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvChYtLogin == null) {
        break missingId;
      }

      id = R.id.tvFb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tvFbLogin;
      TextView tvFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFbLogin == null) {
        break missingId;
      }

      id = R.id.tvOwnYt;
      TextView tvOwnYt = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnYt == null) {
        break missingId;
      }

      id = R.id.tvOwnYtLogin;
      TextView tvOwnYtLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnYtLogin == null) {
        break missingId;
      }

      // Reached only once all twelve lookups are non-null. rootView is cast again, giving the same
      // object as consLayStreamingDestination.
      return new FragmentMobileStreamingDestinationBinding((LinearLayout) rootView,
          cardViewChYoutube, cardViewFb, cardViewOwnYt, consLayStreamingDestination, ivChYt, ivFb,
          ivOwnYt, tvChYt, tvChYtLogin, tvFb, tvFbLogin, tvOwnYt, tvOwnYtLogin);
    }
    // Resolves the id of the missing child to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
