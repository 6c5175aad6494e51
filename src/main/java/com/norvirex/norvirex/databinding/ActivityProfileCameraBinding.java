/*
 * Turns the activity_profile_camera layout, rooted in a RelativeLayout, into eleven checked view
 * fields. These are four buttons, three ImageView-type views plus a GPUImageView, a
 * MyImageViewDrawableOverlay, and a sticker container with its RecyclerView. inflate builds the
 * tree and gives its root to bind, which resolves every view by id in declaration order. The
 * binding is constructed only when every view is found; otherwise the first missing id is named in
 * a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;
import com.norvirex.squarecamera.customview.MyImageViewDrawableOverlay;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/** Typed references to the views of activity_profile_camera. */
public final class ActivityProfileCameraBinding implements ViewBinding {
  /**
   * Public, and also returned by getRoot; bind sets it to the searched root cast to
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnFromGallery;

  @NonNull
  public final Button btnSkip;

  /**
   * The view under this id must be a MyImageViewDrawableOverlay or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyImageViewDrawableOverlay drawableOverlay;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ImageView ivProfileDefault;

  /**
   * Held as a GPUImageView rather than a plain ImageView, unlike ivOverlay and ivProfileDefault,
   * so the layout must declare this id with that class.
   */
  @NonNull
  public final GPUImageView ivProfilePic;

  @NonNull
  public final LinearLayout laySticker;

  @NonNull
  public final RecyclerView recyclerViewSticker;

  /**
   * Takes the root and then eleven views in field order, and bind calls it positionally. The four
   * Buttons share a type, as do the two ImageViews, so a swapped argument would still compile.
   */
  public ActivityProfileCameraBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCamera, @NonNull Button btnDone, @NonNull Button btnFromGallery, @NonNull Button btnSkip, @NonNull MyImageViewDrawableOverlay drawableOverlay, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivOverlay, @NonNull ImageView ivProfileDefault, @NonNull GPUImageView ivProfilePic, @NonNull LinearLayout laySticker, @NonNull RecyclerView recyclerViewSticker) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnDone = btnDone;
    this.btnFromGallery = btnFromGallery;
    this.btnSkip = btnSkip;
    this.drawableOverlay = drawableOverlay;
    this.ivBack = ivBack;
    this.ivOverlay = ivOverlay;
    this.ivProfileDefault = ivProfileDefault;
    this.ivProfilePic = ivProfilePic;
    this.laySticker = laySticker;
    this.recyclerViewSticker = recyclerViewSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does it instead. That call
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_profile_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, with the four buttons found but drawableOverlay absent, the message names
    // R.id.drawableOverlay.
    missingId: {
      id = R.id.btnCamera;
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnFromGallery;
      Button btnFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnFromGallery == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.drawableOverlay;
      MyImageViewDrawableOverlay drawableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (drawableOverlay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.ivProfileDefault;
      ImageView ivProfileDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDefault == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      GPUImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.laySticker;
      LinearLayout laySticker = ViewBindings.findChildViewById(rootView, id);
      if (laySticker == null) {
        break missingId;
      }

      id = R.id.recyclerViewSticker;
      RecyclerView recyclerViewSticker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSticker == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new ActivityProfileCameraBinding((RelativeLayout) rootView, btnCamera, btnDone, btnFromGallery, btnSkip, drawableOverlay, ivBack, ivOverlay, ivProfileDefault, ivProfilePic, laySticker, recyclerViewSticker);
    }
    // The id is resolved to its resource name only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
