/*
 * Connects the activity's annotated fields to views in the given source view, resolving each id
 * and checking its type. The constructor fills every field, and unbind clears them all. Calling
 * unbind a second time throws, because target is null by then.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class PhotoProcessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public PhotoProcessActivity target;

  public PhotoProcessActivity_ViewBinding(PhotoProcessActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is not of the given class; the
    // string names the field in the error message.
    target.mGPUImageView = Utils.findRequiredViewAsType(source, R.id.gpuimage, "field 'mGPUImageView'", GPUImageView.class);
    target.drawArea = Utils.findRequiredViewAsType(source, R.id.drawing_view_container, "field 'drawArea'", ViewGroup.class);
    target.bottomToolBar = Utils.findRequiredViewAsType(source, R.id.list_tools, "field 'bottomToolBar'", RecyclerView.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoProcessActivity target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGPUImageView = null;
    target.drawArea = null;
    target.bottomToolBar = null;
    target.btnDone = null;
    target.ivBack = null;
    target.btnSkip = null;
  }
}
