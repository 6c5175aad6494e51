/*
 * Gives typed access to the views of activity_highlight_video_player: inflate builds the tree, and
 * bind looks up eight required descendants by id, wraps the included thumbnail view in its own
 * binding, and passes them with the FrameLayout root to the private constructor. A missing view
 * ends bind with an exception naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.norvirex.android.view.DonutProgress;
import xyz.doikki.videoplayer.player.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/** Typed references to the views of activity_highlight_video_player that the code looks up. */
public final class ActivityHighlightVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * VideoView is the class from xyz.doikki.videoplayer, not android.widget.VideoView, so the view
   * with this id must be of that class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView mVideoView;

  /**
   * Binding for an included layout; its inner views are reached through this field.
   */
  @NonNull
  public final RawHighlightThumbBinding viewThumb;

  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivScoreCard;

  @NonNull
  public final ImageView ivMuteUnMute;

  private ActivityHighlightVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView mVideoView, @NonNull RawHighlightThumbBinding viewThumb, @NonNull DonutProgress donutProgress, @NonNull ImageView ivBack, @NonNull ImageView ivFullScreen, @NonNull ImageView ivShare, @NonNull ImageView ivScoreCard, @NonNull ImageView ivMuteUnMute) {
    this.rootView = rootView;
    this.mVideoView = mVideoView;
    this.viewThumb = viewThumb;
    this.donutProgress = donutProgress;
    this.ivBack = ivBack;
    this.ivFullScreen = ivFullScreen;
    this.ivShare = ivShare;
    this.ivScoreCard = ivScoreCard;
    this.ivMuteUnMute = ivMuteUnMute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHighlightVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighlightVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's root, which bind casts; parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_highlight_video_player, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighlightVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; for
    // example, if ivShare is absent, the error names it and ivScoreCard and ivMuteUnMute are not
    // looked up.
    missingId: {
      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.viewThumb;
      View viewThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewThumb == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never gets null; any exception it
      // throws leaves this bind unfinished.
      RawHighlightThumbBinding binding_viewThumb = RawHighlightThumbBinding.bind(viewThumb);

      id = R.id.donutProgress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivScoreCard;
      ImageView ivScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCard == null) {
        break missingId;
      }

      id = R.id.ivMuteUnMute;
      ImageView ivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteUnMute == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException after all
      // lookups succeeded.
      return new ActivityHighlightVideoPlayerBinding((FrameLayout) rootView, mVideoView, binding_viewThumb, donutProgress, ivBack, ivFullScreen, ivShare, ivScoreCard, ivMuteUnMute);
    }
    // Turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
