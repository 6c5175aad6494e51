/*
 * Wraps the activity_connect_capture_camera layout, whose root is a ScrollView, as a binding with
 * four required children. Two are text views, one is the QR image view, and the fourth is the view
 * with id youTubePlayerView, which the code types as a plain TextView. Views reach the private
 * constructor only through bind, called either directly or from inflate. A NullPointerException
 * names the first id that is not found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_connect_capture_camera. */
public final class ActivityConnectCaptureCameraBinding implements ViewBinding {
  /**
   * The root is a ScrollView in this layout, so getRoot returns that type and bind casts the given
   * root to it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView tvSelectedDeviceId;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvInstructions;

  /**
   * This view is stored as android.widget.TextView. If the view under this id is of another type,
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView youTubePlayerView;

  private ActivityConnectCaptureCameraBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvSelectedDeviceId,
      @NonNull ImageView ivQrCode,
      @NonNull TextView tvInstructions,
      @NonNull TextView youTubePlayerView) {
    this.rootView = rootView;
    this.tvSelectedDeviceId = tvSelectedDeviceId;
    this.ivQrCode = ivQrCode;
    this.tvInstructions = tvInstructions;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectCaptureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectCaptureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. A true attachToParent
    // then adds that root by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_connect_capture_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectCaptureCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a null result breaks out of this block, id still
    // holds the missing view's id. For example, with tvInstructions absent, id is
    // R.id.tvInstructions.
    missingId: {
      id = R.id.tvSelectedDeviceId;
      TextView tvSelectedDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceId == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      TextView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      return new ActivityConnectCaptureCameraBinding((ScrollView) rootView, tvSelectedDeviceId, ivQrCode, tvInstructions, youTubePlayerView);
    }
    // This runs only after a break. The id's resource name makes the exception message point at
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
