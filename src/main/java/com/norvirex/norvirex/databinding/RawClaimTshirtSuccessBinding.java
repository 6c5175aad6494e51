/*
 * Gives typed access to the views of raw_claim_tshirt_success under a ScrollView root: an
 * animation view, title and message text, and a share card. It also covers a preview container
 * with front and back images plus name, number and message text, and three buttons. Either inflate
 * overload ends in bind, which fetches the thirteen children in field order and fails on the first
 * one absent. The public constructor lets code assemble a binding from views it already holds,
 * bypassing those checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawClaimTshirtSuccessBinding implements ViewBinding {
  /**
   * The root is a ScrollView, and getRoot returns that type, so callers need no cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * A Lottie animation view. The binding only keeps the reference and does not start or configure
   * any animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final CardView cardShare;

  /**
   * A LinearLayout separate from the root, which bind finds by id rather than by position.
   */
  @NonNull
  public final LinearLayout lnrShareTShirtPreview;

  @NonNull
  public final ImageView ivSharePreviewFrontImage;

  @NonNull
  public final ImageView ivSharePreviewBackImage;

  @NonNull
  public final TextView tvShareNameInsideImage;

  @NonNull
  public final TextView tvShareNumberInsideImage;

  @NonNull
  public final TextView tvShareMessage;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final Button btnSecondaryAction;

  /**
   * Argument order must match the field list. Several arguments are TextView, ImageView or Button,
   * so a swapped pair still compiles and lands in the wrong fields.
   */
  public RawClaimTshirtSuccessBinding(@NonNull ScrollView rootView,
      @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvMessage,
      @NonNull CardView cardShare,
      @NonNull LinearLayout lnrShareTShirtPreview,
      @NonNull ImageView ivSharePreviewFrontImage,
      @NonNull ImageView ivSharePreviewBackImage,
      @NonNull TextView tvShareNameInsideImage,
      @NonNull TextView tvShareNumberInsideImage,
      @NonNull TextView tvShareMessage,
      @NonNull Button btnShare,
      @NonNull Button btnPrimaryAction,
      @NonNull Button btnSecondaryAction) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.cardShare = cardShare;
    this.lnrShareTShirtPreview = lnrShareTShirtPreview;
    this.ivSharePreviewFrontImage = ivSharePreviewFrontImage;
    this.ivSharePreviewBackImage = ivSharePreviewBackImage;
    this.tvShareNameInsideImage = tvShareNameInsideImage;
    this.tvShareNumberInsideImage = tvShareNumberInsideImage;
    this.tvShareMessage = tvShareMessage;
    this.btnShare = btnShare;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawClaimTshirtSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawClaimTshirtSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. If attachToParent is true and parent is null, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.raw_claim_tshirt_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawClaimTshirtSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups follow in field order, and the first null jumps to the throw with id naming
    // that view. For example, a missing cardShare is reported even if btnShare is also absent.
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.cardShare;
      // A view with this id that is not a CardView fails the generic assignment with
      // ClassCastException rather than reaching the missing-view message.
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.lnrShareTShirtPreview;
      LinearLayout lnrShareTShirtPreview = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareTShirtPreview == null) {
        break missingId;
      }

      id = R.id.ivSharePreviewFrontImage;
      ImageView ivSharePreviewFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePreviewFrontImage == null) {
        break missingId;
      }

      id = R.id.ivSharePreviewBackImage;
      ImageView ivSharePreviewBackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePreviewBackImage == null) {
        break missingId;
      }

      // The two text views inside the preview are fetched after both preview images. A missing
      // image is therefore reported before a missing name or number label.
      id = R.id.tvShareNameInsideImage;
      TextView tvShareNameInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNameInsideImage == null) {
        break missingId;
      }

      id = R.id.tvShareNumberInsideImage;
      TextView tvShareNumberInsideImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNumberInsideImage == null) {
        break missingId;
      }

      id = R.id.tvShareMessage;
      TextView tvShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessage == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnPrimaryAction;
      Button btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ScrollView or this
      // cast throws ClassCastException.
      return new RawClaimTshirtSuccessBinding((ScrollView) rootView, lottieView, tvTitle, tvMessage, cardShare, lnrShareTShirtPreview, ivSharePreviewFrontImage, ivSharePreviewBackImage, tvShareNameInsideImage, tvShareNumberInsideImage, tvShareMessage, btnShare, btnPrimaryAction, btnSecondaryAction);
    }
    // getResourceName yields package:id/entry for the failed id. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
