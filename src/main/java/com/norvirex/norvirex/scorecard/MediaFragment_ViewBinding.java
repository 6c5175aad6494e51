/*
 * Assigns MediaFragment's view fields from the root view passed in, and nulls them in unbind.
 * There is only the two-argument constructor, so the fragment has to supply its own inflated view
 * as source. A required id that is absent, or a view of the wrong class, throws during binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that MediaFragment declares with Butter Knife.
 */
public class MediaFragment_ViewBinding implements Unbinder {
  public MediaFragment target;

  public MediaFragment_ViewBinding(final MediaFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    // viewEmpty and layoutNoMedia are taken as plain Views with no cast, so any view class is
    // accepted. layoutNoMedia is looked up by layout_no_media.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.layoutNoMedia = Utils.findRequiredView(source, R.id.layout_no_media, "field 'layoutNoMedia'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The id here is swipeLayout, unlike the field name mSwipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.btnTakePhoto = Utils.findRequiredViewAsType(source, R.id.btnTakePhoto, "field 'btnTakePhoto'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.btnAction = null;
    target.viewEmpty = null;
    target.layoutNoMedia = null;
    target.progressBar = null;
    target.mSwipeRefreshLayout = null;
    target.btnTakePhoto = null;
  }
}
