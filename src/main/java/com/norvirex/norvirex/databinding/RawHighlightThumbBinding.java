/*
 * Holds a FrameLayout root together with two ImageViews, a plain View and a TextView found beneath
 * it. bind is the single path that resolves them, whether the tree came from inflate or already
 * existed. It throws if any of the four is missing, so a built binding never holds a null
 * reference.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.norvirex.android.view.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/** Typed references to the views of raw_highlight_thumb that the code looks up. */
public final class RawHighlightThumbBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed only as View, so bind accepts any view class under this id. The ImageView and TextView
   * fields instead throw ClassCastException if the view found has another class.
   */
  @NonNull
  public final View ivShade;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor; bind is its only caller.
   */
  private RawHighlightThumbBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivThumbnail, @NonNull View ivShade, @NonNull ImageView ivPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.ivShade = ivShade;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawHighlightThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawHighlightThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; attaching happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.raw_highlight_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawHighlightThumbBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivThumbnail, ivShade, ivPlay, tvTitle. The first null breaks out with id still
    // set to that view's id, and the later lookups are skipped.
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivShade;
      View ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new RawHighlightThumbBinding((FrameLayout) rootView, ivThumbnail, ivShade, ivPlay, tvTitle);
    }
    // Only a break reaches here; the message carries the resource name of the missing id, for
    // example one ending in :id/ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
