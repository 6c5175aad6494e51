/*
 * Holds typed views of dialog_road_block_ad under a RelativeLayout root: an inner content
 * container, banner and close images, a close-timer text and a progress bar. Both inflate
 * overloads end in bind, which looks each child up by id and returns the binding only if all five
 * are found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of dialog_road_block_ad. */
public final class DialogRoadBlockAdBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns; it is the view bind received, not a child found
   * by id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final ImageView imgAdBanner;

  @NonNull
  public final ImageView imgCloseAd;

  @NonNull
  public final TextView tvAdCloseTimer;

  @NonNull
  public final ProgressBar progressBar;

  private DialogRoadBlockAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rtlMainContent, @NonNull ImageView imgAdBanner, @NonNull ImageView imgCloseAd, @NonNull TextView tvAdCloseTimer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rtlMainContent = rtlMainContent;
    this.imgAdBanner = imgAdBanner;
    this.imgCloseAd = imgCloseAd;
    this.tvAdCloseTimer = tvAdCloseTimer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoadBlockAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoadBlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; parent, when given,
    // only supplies layout params, and the explicit addView below handles attaching.
    View root = inflater.inflate(R.layout.dialog_road_block_ad, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoadBlockAdBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so the error path after a break can name exactly which view
    // was missing; for example, it names id/tvAdCloseTimer when the first three lookups succeed
    // and the fourth fails.
    int id;
    missingId: {
      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.imgAdBanner;
      ImageView imgAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgAdBanner == null) {
        break missingId;
      }

      id = R.id.imgCloseAd;
      ImageView imgCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseAd == null) {
        break missingId;
      }

      id = R.id.tvAdCloseTimer;
      TextView tvAdCloseTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCloseTimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is some other view type.
      return new DialogRoadBlockAdBinding((RelativeLayout) rootView, rtlMainContent, imgAdBanner, imgCloseAd, tvAdCloseTimer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
