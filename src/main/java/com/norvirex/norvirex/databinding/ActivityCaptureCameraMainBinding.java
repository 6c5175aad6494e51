/*
 * Binds activity_capture_camera_main, exposing its LinearLayout root, a TextView, an
 * AppCompatSpinner and four Buttons as final fields. The TextView and Buttons are the platform
 * android.widget classes, so the layout must use those types or subclasses of them for the lookups
 * to cast. inflate builds the tree, and bind resolves the six children in order, throwing on the
 * first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_capture_camera_main. */
public final class ActivityCaptureCameraMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvMatchName;

  @NonNull
  public final AppCompatSpinner spinDevices;

  @NonNull
  public final Button btnStreamController;

  @NonNull
  public final Button btnConnectCamera;

  @NonNull
  public final Button btnShareQr;

  @NonNull
  public final Button btnOperators;

  /**
   * Private: the only caller is bind, after every argument has been found, so no field is ever
   * null on a returned instance.
   */
  private ActivityCaptureCameraMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMatchName,
      @NonNull AppCompatSpinner spinDevices,
      @NonNull Button btnStreamController,
      @NonNull Button btnConnectCamera,
      @NonNull Button btnShareQr,
      @NonNull Button btnOperators) {
    this.rootView = rootView;
    this.tvMatchName = tvMatchName;
    this.spinDevices = spinDevices;
    this.btnStreamController = btnStreamController;
    this.btnConnectCamera = btnConnectCamera;
    this.btnShareQr = btnShareQr;
    this.btnOperators = btnOperators;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCameraMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller holds the returned root and must
    // add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCameraMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root. Attaching afterwards keeps bind working on
    // that root rather than on parent, which a true attachToRoot would have returned.
    View root = inflater.inflate(R.layout.activity_capture_camera_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCameraMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMatchName;
      TextView tvMatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchName == null) {
        break missingId;
      }

      id = R.id.spinDevices;
      AppCompatSpinner spinDevices = ViewBindings.findChildViewById(rootView, id);
      if (spinDevices == null) {
        break missingId;
      }

      id = R.id.btnStreamController;
      Button btnStreamController = ViewBindings.findChildViewById(rootView, id);
      if (btnStreamController == null) {
        break missingId;
      }

      id = R.id.btnConnectCamera;
      Button btnConnectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectCamera == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.btnOperators;
      Button btnOperators = ViewBindings.findChildViewById(rootView, id);
      if (btnOperators == null) {
        break missingId;
      }

      return new ActivityCaptureCameraMainBinding((LinearLayout) rootView, tvMatchName, spinDevices, btnStreamController, btnConnectCamera, btnShareQr, btnOperators);
    }
    // If btnStreamController is absent, the block exits with id = R.id.btnStreamController. The
    // message names it even when btnConnectCamera, btnShareQr or btnOperators are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
