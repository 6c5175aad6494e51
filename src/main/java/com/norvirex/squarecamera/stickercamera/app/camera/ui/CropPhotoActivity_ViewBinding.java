/*
 * Links CropPhotoActivity's view fields to views in the given root. The constructor looks up every
 * field by resource id and assigns it to the activity, and unbind() sets every field back to null.
 * A lookup fails at bind time if the view is missing or, for typed lookups, of another class.
 * unbind() works only once per binding object.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.imagezoom.ImageViewTouch;

public class CropPhotoActivity_ViewBinding implements Unbinder {
  public CropPhotoActivity target;

  public CropPhotoActivity_ViewBinding(CropPhotoActivity target, View source) {
    this.target = target;

    // cropImage must be an ImageViewTouch, and drawArea may be any ViewGroup.
    target.cropImage = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'cropImage'", ImageViewTouch.class);
    target.drawArea = Utils.findRequiredViewAsType(source, R.id.draw_area, "field 'drawArea'", ViewGroup.class);
    // wrapImage is looked up without a type, so any view under that id is accepted.
    target.wrapImage = Utils.findRequiredView(source, R.id.wrap_image, "field 'wrapImage'");
    target.btnRetake = Utils.findRequiredViewAsType(source, R.id.btnRetake, "field 'btnRetake'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.btnSkip = Utils.findRequiredViewAsType(source, R.id.btnSkip, "field 'btnSkip'", TextView.class);
    target.lnrPinchGuide = Utils.findRequiredViewAsType(source, R.id.lnrPinchGuide, "field 'lnrPinchGuide'", LinearLayout.class);
    target.lottieHand = Utils.findRequiredViewAsType(source, R.id.lottieHand, "field 'lottieHand'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    CropPhotoActivity target = this.target;
    // A second unbind() call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled in the same order it was bound, leaving the activity holding no views
    // from this layout.
    target.cropImage = null;
    target.drawArea = null;
    target.wrapImage = null;
    target.btnRetake = null;
    target.btnNext = null;
    target.ivBack = null;
    target.btnSkip = null;
    target.lnrPinchGuide = null;
    target.lottieHand = null;
  }
}
