/*
 * Binds a dialog layout whose root is a LinearLayout holding three buttons, a progress bar, a
 * RecyclerView and a text view. Views are looked up by id under the given root in a fixed order.
 * The first missing id ends the search with a NullPointerException carrying that id's resource
 * name, and only a complete set reaches the private constructor. inflate is a front end that
 * creates the tree from the layout resource before calling bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_dialog_devices. */
public final class RawDialogDevicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final Button btnViewProfile;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvInfo;

  /**
   * Stores references only; no view is changed here, so configuring the dialog is left to the
   * caller.
   */
  private RawDialogDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnFollow, @NonNull Button btnViewProfile, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDevices, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFollow = btnFollow;
    this.btnViewProfile = btnViewProfile;
    this.progressBar = progressBar;
    this.rvDevices = rvDevices;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params fit it, but never attached by the inflater;
    // attaching depends on the attachToParent check below.
    View root = inflater.inflate(R.layout.raw_dialog_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogDevicesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be reported.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      Button btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      // All six children were found; the cast assumes the layout's top-level view is a
      // LinearLayout.
      return new RawDialogDevicesBinding((LinearLayout) rootView, btnClose, btnFollow, btnViewProfile, progressBar, rvDevices, tvInfo);
    }
    // For example, if btnClose and tvInfo were both absent, the message would name btnClose, since
    // it is searched first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
