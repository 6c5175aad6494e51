/*
 * Binds activity_streaming_landing_v1, whose RelativeLayout root holds a SurfaceView and an
 * ImageView, both required. The constructor is private, so inflate and bind are the only entry
 * points. bind throws when either child is missing rather than returning a partial binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_streaming_landing_v1. */
public final class ActivityStreamingLandingV1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView imgBanner;

  private ActivityStreamingLandingV1Binding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceView,
      @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamingLandingV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamingLandingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_streaming_landing_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same lookup pattern as the other bindings, with only two steps. surfaceView is checked first,
   * so when both views are absent the message names surfaceView.
   */
  @NonNull
  public static ActivityStreamingLandingV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a layout rooted in any
      // other view type fails here.
      return new ActivityStreamingLandingV1Binding((RelativeLayout) rootView, surfaceView, imgBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
