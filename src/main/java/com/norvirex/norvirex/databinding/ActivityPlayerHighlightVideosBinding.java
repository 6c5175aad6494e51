/*
 * Resolves the views of activity_player_highlight_videos into one object. Two parts of the layout,
 * viewThumb and viewCommentary, are wrapped in their own bindings. Both inflate methods create the
 * tree and hand it to bind, which checks 11 ids under the root in a fixed order and throws on the
 * first one missing. For the two included parts, the found view is passed to
 * RawHighlightThumbBinding.bind or RawHighlightCommentaryBinding.bind. Their fields therefore give
 * typed access to the sub-layout's own views instead of a plain View. The player is a VideoView
 * from the xyz.doikki.videoplayer library.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;
import xyz.doikki.videoplayer.player.VideoView;

/** Typed references to the views of activity_player_highlight_videos: the player, its buttons, the ball commentary and the list of the player's highlight balls. */
public final class ActivityPlayerHighlightVideosBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout rather than looked up.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VideoView mVideoView;

  /**
   * A nested binding, not a view; it is built from the view that bind found under R.id.viewThumb.
   */
  @NonNull
  public final RawHighlightThumbBinding viewThumb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMuteUnMute;

  @NonNull
  public final ImageView ivDownloadVideo;

  @NonNull
  public final ImageView ivScoreCard;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Also a nested binding, built from the view found under R.id.viewCommentary.
   */
  @NonNull
  public final RawHighlightCommentaryBinding viewCommentary;

  @NonNull
  public final RecyclerView recyclerviewBallVideos;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityPlayerHighlightVideosBinding(@NonNull LinearLayout rootView, @NonNull VideoView mVideoView, @NonNull RawHighlightThumbBinding viewThumb, @NonNull ImageView ivBack, @NonNull ImageView ivMuteUnMute, @NonNull ImageView ivDownloadVideo, @NonNull ImageView ivScoreCard, @NonNull ImageView ivShare, @NonNull ImageView ivFullScreen, @NonNull LinearLayout layBottom, @NonNull RawHighlightCommentaryBinding viewCommentary, @NonNull RecyclerView recyclerviewBallVideos) {
    this.rootView = rootView;
    this.mVideoView = mVideoView;
    this.viewThumb = viewThumb;
    this.ivBack = ivBack;
    this.ivMuteUnMute = ivMuteUnMute;
    this.ivDownloadVideo = ivDownloadVideo;
    this.ivScoreCard = ivScoreCard;
    this.ivShare = ivShare;
    this.ivFullScreen = ivFullScreen;
    this.layBottom = layBottom;
    this.viewCommentary = viewCommentary;
    this.recyclerviewBallVideos = recyclerviewBallVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerHighlightVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerHighlightVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root. Otherwise the inflater
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_player_highlight_videos, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerHighlightVideosBinding bind(@NonNull View rootView) {
    // Updated before each lookup. After a break it holds the id that was not found, and the code
    // below reads it there.
    int id;
    // A failed check leaves this block by break, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so only its presence is checked here.
      // Its contents are handled by the nested bind call that follows.
      id = R.id.viewThumb;
      View viewThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewThumb == null) {
        break missingId;
      }
      // Runs right after the presence check and before ivBack is looked up. The nested binding is
      // therefore built before the rest of this layout has been checked.
      RawHighlightThumbBinding binding_viewThumb = RawHighlightThumbBinding.bind(viewThumb);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMuteUnMute;
      ImageView ivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteUnMute == null) {
        break missingId;
      }

      id = R.id.ivDownloadVideo;
      ImageView ivDownloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadVideo == null) {
        break missingId;
      }

      id = R.id.ivScoreCard;
      ImageView ivScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreCard == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // Same pattern as viewThumb: check presence as a View, then wrap it in the nested binding.
      id = R.id.viewCommentary;
      View viewCommentary = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentary == null) {
        break missingId;
      }
      RawHighlightCommentaryBinding binding_viewCommentary = RawHighlightCommentaryBinding.bind(viewCommentary);

      id = R.id.recyclerviewBallVideos;
      RecyclerView recyclerviewBallVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBallVideos == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeeded. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPlayerHighlightVideosBinding((LinearLayout) rootView, mVideoView, binding_viewThumb, ivBack, ivMuteUnMute, ivDownloadVideo, ivScoreCard, ivShare, ivFullScreen, layBottom, binding_viewCommentary, recyclerviewBallVideos);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
