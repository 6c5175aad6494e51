/*
 * Holds final, typed references to the sixteen required child views of the leaderboard story card,
 * including a nested footer binding. inflate creates the layout and delegates to bind, which
 * checks each ID in field order. The first ID that finds nothing makes bind throw a
 * NullPointerException naming that resource. Only after every lookup succeeds does bind cast the
 * root and build the instance, which is immutable from then on.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_table_topper_ch_leaderboard_card. */
public final class FragmentStoryTableTopperChLeaderboardCardBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout. It is a separate reference from layRoot,
   * which bind finds by ID among the root's descendants.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBall;

  /**
   * Declared as CircleImageView despite its iv prefix. Because the lookup is generic, a view of
   * another class under this ID throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView ivLogo;

  /**
   * A LinearLayout in this layout. In the match, news, poll and quiz card bindings, layMain is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RelativeLayout layRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankType;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvRightValue;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the footer, created by RawStoryFooterBinding.bind from the footer's root
   * view.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryTableTopperChLeaderboardCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge, @NonNull ImageView ivBall, @NonNull CircleImageView ivLogo, @NonNull LinearLayout layMain, @NonNull RelativeLayout layRoot, @NonNull TextView tvDesc, @NonNull TextView tvLeftText, @NonNull TextView tvLeftValue, @NonNull TextView tvName, @NonNull TextView tvRank, @NonNull TextView tvRankType, @NonNull TextView tvRightText, @NonNull TextView tvRightValue, @NonNull TextView tvSinceDate, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.ivLogo = ivLogo;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.tvDesc = tvDesc;
    this.tvLeftText = tvLeftText;
    this.tvLeftValue = tvLeftValue;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankType = tvRankType;
    this.tvRightText = tvRightText;
    this.tvRightValue = tvRightValue;
    this.tvSinceDate = tvSinceDate;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the card root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_story_table_topper_ch_leaderboard_card, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryTableTopperChLeaderboardCardBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups share one exit: a null result breaks out and leaves id holding the ID
    // that was not found.
    missingId: {
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layRoot;
      // Searched by ID among the root's descendants, so it is found only if the root contains a
      // child with this ID.
      RelativeLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvLeftValue;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankType;
      TextView tvRankType = ViewBindings.findChildViewById(rootView, id);
      if (tvRankType == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvRightValue;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // Looked up as a plain View, then bound separately on the next line.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The root cast is the last check, so a wrongly typed root is only noticed when every child
      // is present.
      return new FragmentStoryTableTopperChLeaderboardCardBinding((RelativeLayout) rootView, ivBadge, ivBall, ivLogo, layMain, layRoot, tvDesc, tvLeftText, tvLeftValue, tvName, tvRank, tvRankType, tvRightText, tvRightValue, tvSinceDate, tvTitle, binding_viewFooter);
    }
    // Example: with tvRankType missing, the ten lookups before it pass. The search stops there,
    // and the message names tvRankType, not any later view such as tvSinceDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
