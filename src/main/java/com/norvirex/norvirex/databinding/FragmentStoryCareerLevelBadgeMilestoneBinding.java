/*
 * Holds typed references to every view the career-level badge milestone story layout declares, so
 * callers skip repeated lookups and casts. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order
 * and wraps the footer include in its own binding. It then either builds the instance or throws,
 * naming the first absent id. All fields are final, so an instance never changes, and getRoot
 * returns the same root that bind received.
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
import nl.dionsegijn.konfetti.KonfettiView;

/** Typed references to the views of fragment_story_career_level_badge_milestone. */
public final class FragmentStoryCareerLevelBadgeMilestoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the exact object passed to bind, narrowed to RelativeLayout by
   * the cast there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final CircleImageView ivPlayerPhoto;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout layStrip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRunsWickets;

  @NonNull
  public final TextView tvRunsWicketsLabel;

  @NonNull
  public final TextView tvStats1;

  @NonNull
  public final TextView tvStats1label;

  @NonNull
  public final TextView tvStats2;

  @NonNull
  public final TextView tvStats2label;

  @NonNull
  public final TextView tvStats3;

  @NonNull
  public final TextView tvStats3label;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding for the footer include rather than a View; reach the footer's views through
   * this binding's own members.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Stores the given references as they are, with no checks. bind is the path that verifies each
   * view exists, so call this directly only with views already known to come from this layout.
   */
  public FragmentStoryCareerLevelBadgeMilestoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge, @NonNull ImageView ivBall, @NonNull CircleImageView ivPlayerPhoto, @NonNull LinearLayout layHeader, @NonNull RelativeLayout layMain, @NonNull LinearLayout layStrip, @NonNull TextView tvDesc, @NonNull TextView tvPlayerName, @NonNull TextView tvRunsWickets, @NonNull TextView tvRunsWicketsLabel, @NonNull TextView tvStats1, @NonNull TextView tvStats1label, @NonNull TextView tvStats2, @NonNull TextView tvStats2label, @NonNull TextView tvStats3, @NonNull TextView tvStats3label, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter, @NonNull KonfettiView viewKonfetti) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBall = ivBall;
    this.ivPlayerPhoto = ivPlayerPhoto;
    this.layHeader = layHeader;
    this.layMain = layMain;
    this.layStrip = layStrip;
    this.tvDesc = tvDesc;
    this.tvPlayerName = tvPlayerName;
    this.tvRunsWickets = tvRunsWickets;
    this.tvRunsWicketsLabel = tvRunsWicketsLabel;
    this.tvStats1 = tvStats1;
    this.tvStats1label = tvStats1label;
    this.tvStats2 = tvStats2;
    this.tvStats2label = tvStats2label;
    this.tvStats3 = tvStats3;
    this.tvStats3label = tvStats3label;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewKonfetti = viewKonfetti;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCareerLevelBadgeMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the caller supplies them
    // when it adds the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCareerLevelBadgeMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attaching is always
    // left to the addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_career_level_badge_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCareerLevelBadgeMilestoneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break out of the labelled block, id still holds the
    // view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if ivBadge
      // exists but ivBall does not, the break at the ivBall check leaves id equal to R.id.ivBall,
      // and tvDesc and later views are never searched.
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

      id = R.id.ivPlayerPhoto;
      CircleImageView ivPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layStrip;
      LinearLayout layStrip = ViewBindings.findChildViewById(rootView, id);
      if (layStrip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRunsWickets;
      TextView tvRunsWickets = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsWickets == null) {
        break missingId;
      }

      id = R.id.tvRunsWicketsLabel;
      TextView tvRunsWicketsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsWicketsLabel == null) {
        break missingId;
      }

      id = R.id.tvStats1;
      TextView tvStats1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStats1 == null) {
        break missingId;
      }

      id = R.id.tvStats1label;
      TextView tvStats1label = ViewBindings.findChildViewById(rootView, id);
      if (tvStats1label == null) {
        break missingId;
      }

      id = R.id.tvStats2;
      TextView tvStats2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStats2 == null) {
        break missingId;
      }

      id = R.id.tvStats2label;
      TextView tvStats2label = ViewBindings.findChildViewById(rootView, id);
      if (tvStats2label == null) {
        break missingId;
      }

      id = R.id.tvStats3;
      TextView tvStats3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStats3 == null) {
        break missingId;
      }

      id = R.id.tvStats3label;
      TextView tvStats3label = ViewBindings.findChildViewById(rootView, id);
      if (tvStats3label == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer is first found as a plain View and then wrapped in its own binding. This
      // happens before viewKonfetti is looked up, so anything the footer's bind raises surfaces
      // before a missing konfetti view is reported.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root element is a
      // RelativeLayout.
      return new FragmentStoryCareerLevelBadgeMilestoneBinding((RelativeLayout) rootView, ivBadge, ivBall, ivPlayerPhoto, layHeader, layMain, layStrip, tvDesc, tvPlayerName, tvRunsWickets, tvRunsWicketsLabel, tvStats1, tvStats1label, tvStats2, tvStats2label, tvStats3, tvStats3label, tvTitle, binding_viewFooter, viewKonfetti);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, such
    // as package:id/ivBall, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so a caller never gets a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
