/*
 * Links CameraActivity's view fields to views in the given root. The constructor looks up every
 * field by resource id and assigns it to the activity, and unbind() sets every field back to null.
 * Each lookup fails at bind time if the view is missing, and the typed lookups also fail if the
 * view is of another class. The quoted field name is used in that error message. unbind() may run
 * only once per binding object.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.SquaredFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // takePhotoPanel is looked up without a type, so any view class under that id is accepted.
    target.takePhotoPanel = Utils.findRequiredView(source, R.id.panel_take_photo, "field 'takePhotoPanel'");
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.takePicture = Utils.findRequiredViewAsType(source, R.id.takepicture, "field 'takePicture'", Button.class);
    target.flashBtn = Utils.findRequiredViewAsType(source, R.id.flashBtn, "field 'flashBtn'", ImageView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change, "field 'changeBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back, "field 'backBtn'", ImageView.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", TextView.class);
    // This id is read from the androidx.media2.widget R class rather than the app's own R, so the
    // layout must carry a view with that id.
    target.surfaceView = Utils.findRequiredViewAsType(source, androidx.media2.widget.R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.layFrame = Utils.findRequiredViewAsType(source, R.id.layFrame, "field 'layFrame'", SquaredFrameLayout.class);
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind() on the same binding throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the fields.
    this.target = null;

    // Clearing the fields lets the bound views be released while the activity object itself is
    // still alive.
    target.takePhotoPanel = null;
    target.cardTop = null;
    target.takePicture = null;
    target.flashBtn = null;
    target.changeBtn = null;
    target.backBtn = null;
    target.gallery = null;
    target.ivBack = null;
    target.btnSkip = null;
    target.surfaceView = null;
    target.layFrame = null;
  }
}
