/*
 * Keeps the six child views of raw_card_title_only under a LinearLayout root: four
 * SquaredImageView icons and two TextView labels. Both inflate overloads end in bind. Because the
 * constructor is private, bind is the only way to get an instance, and every instance holds all
 * six views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds raw_card_title_only, the insights card header: title, subtitle and the filter, video, info
 * and share icons.
 */
public final class RawCardTitleOnlyBinding implements ViewBinding {
  /**
   * Unlike the child views, this field is private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquaredImageView ivFilter;

  @NonNull
  public final SquaredImageView ivInfo;

  @NonNull
  public final SquaredImageView ivShare;

  @NonNull
  public final SquaredImageView ivVideo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private RawCardTitleOnlyBinding(@NonNull LinearLayout rootView, @NonNull SquaredImageView ivFilter,
      @NonNull SquaredImageView ivInfo, @NonNull SquaredImageView ivShare,
      @NonNull SquaredImageView ivVideo, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivInfo = ivInfo;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCardTitleOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCardTitleOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.raw_card_title_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCardTitleOnlyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivFilter, ivInfo, ivShare, ivVideo, then subtitle, then title, and the first one
    // missing ends the chain. For example, a missing ivShare is reported even if tvTitle is also
    // absent.
    missingId: {
      id = R.id.ivFilter;
      SquaredImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }
      id = R.id.ivInfo;
      SquaredImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }
      id = R.id.ivShare;
      SquaredImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.ivVideo;
      SquaredImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }
      id = R.id.tvSubTitle;
      // A view with this id that is not this TextView type fails the generic assignment with
      // ClassCastException, not the missing-view message.
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RawCardTitleOnlyBinding((LinearLayout) rootView, ivFilter, ivInfo, ivShare, ivVideo,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
