/*
 * Binds the 14 required child views of the dialog_call layout, whose root is a RelativeLayout, to
 * final fields so dialog code can reach its cards, buttons and text views directly. inflate builds
 * the layout and passes its root to bind. bind finds each child by id and constructs the binding
 * only if all of them are present. Otherwise it throws with the first missing view's resource
 * name.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the imported TextView class, like the other btnCall fields, so the binding exposes
   * only TextView methods for it, while btnNegative and btnPositive use Button.
   */
  @NonNull
  public final TextView btnCallLandLine;

  @NonNull
  public final TextView btnCallPrimary;

  @NonNull
  public final TextView btnCallSecondary;

  /**
   * Uses the platform android.widget.ImageButton, unlike the other button fields, which use the
   * imported custom classes.
   */
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CardView cardLandLine;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final TextView tvContactLandLine;

  @NonNull
  public final TextView tvContactPrimary;

  @NonNull
  public final TextView tvContactSecondary;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the 14 children in the order bind passes them. Several parameters share a
   * type, so swapped same-type arguments compile but bind the wrong views. Nothing is checked for
   * null.
   */
  public DialogCallBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCallLandLine,
      @NonNull TextView btnCallPrimary, @NonNull TextView btnCallSecondary,
      @NonNull ImageButton btnClose, @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull CardView cardLandLine, @NonNull CardView cardPrimary, @NonNull CardView cardSecondary,
      @NonNull TextView tvContactLandLine, @NonNull TextView tvContactPrimary,
      @NonNull TextView tvContactSecondary, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCallLandLine = btnCallLandLine;
    this.btnCallPrimary = btnCallPrimary;
    this.btnCallSecondary = btnCallSecondary;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cardLandLine = cardLandLine;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.tvContactLandLine = tvContactLandLine;
    this.tvContactPrimary = tvContactPrimary;
    this.tvContactSecondary = tvContactSecondary;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false because LayoutInflater.inflate would otherwise return the
    // parent instead of the new root. The parent is still passed so that layout params are built
    // for it.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found with a class other than its local's type fails with ClassCastException at that
   * assignment, because the generic lookup result is cast to the local's type there.
   */
  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so it survives a break. For example, if btnCallLandLine
      // through cardSecondary are all found but tvContactLandLine is not, id is
      // R.id.tvContactLandLine when the block exits.
      id = R.id.btnCallLandLine;
      TextView btnCallLandLine = ViewBindings.findChildViewById(rootView, id);
      if (btnCallLandLine == null) {
        break missingId;
      }

      id = R.id.btnCallPrimary;
      TextView btnCallPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnCallPrimary == null) {
        break missingId;
      }

      id = R.id.btnCallSecondary;
      TextView btnCallSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSecondary == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cardLandLine;
      CardView cardLandLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLandLine == null) {
        break missingId;
      }

      id = R.id.cardPrimary;
      CardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      CardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.tvContactLandLine;
      TextView tvContactLandLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLandLine == null) {
        break missingId;
      }

      id = R.id.tvContactPrimary;
      TextView tvContactPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPrimary == null) {
        break missingId;
      }

      id = R.id.tvContactSecondary;
      TextView tvContactSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSecondary == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The root is cast to RelativeLayout here, so a
      // root of another class fails with ClassCastException.
      return new DialogCallBinding((RelativeLayout) rootView, btnCallLandLine, btnCallPrimary,
          btnCallSecondary, btnClose, btnNegative, btnPositive, cardLandLine, cardPrimary,
          cardSecondary, tvContactLandLine, tvContactPrimary, tvContactSecondary, tvMsg, tvTitle);
    }
    // Resolves the id to its full resource name so the exception names the view. Only the first
    // missing view in lookup order is reported, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
