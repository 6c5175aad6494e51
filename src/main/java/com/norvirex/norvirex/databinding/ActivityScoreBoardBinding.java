/*
 * Turns the activity_score_board layout into one object holding its root RelativeLayout plus
 * fifteen required child views, among them the toolbar, tab layout, view pager, progress bar, and
 * the team name, score, run-rate and summary texts. Control flows from inflate to bind to the
 * private constructor: the inflate overloads build the view tree, and bind looks up each child by
 * ID in a fixed order. Only when all fifteen are found does bind construct the binding. Because
 * the constructor is private, bind is the only way to get an instance, so every field is non-null
 * once a caller holds one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_score_board. */
public final class ActivityScoreBoardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layBanner;

  @NonNull
  public final RelativeLayout layEmojiAnimation;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMatchSummary;

  @NonNull
  public final TextView tvRunRate;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the field values can only come from bind's lookups; the argument order mirrors the
   * field order, and a swap between two same-typed TextView arguments would compile but mislabel
   * them.
   */
  private ActivityScoreBoardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layBanner, @NonNull RelativeLayout layEmojiAnimation, @NonNull LinearLayout layHeader, @NonNull LinearLayout layMain, @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvMatchSummary, @NonNull TextView tvRunRate, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBScore, @NonNull TextView txtError, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layBanner = layBanner;
    this.layEmojiAnimation = layEmojiAnimation;
    this.layHeader = layHeader;
    this.layMain = layMain;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvMatchSummary = tvMatchSummary;
    this.tvRunRate = tvRunRate;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBScore = tvTeamBScore;
    this.txtError = txtError;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved against any container, and the
    // caller decides where to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent for layout params only; the single add
    // below is the one attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_score_board, parent, false);
    if (attachToParent) {
      // The add happens before bind runs, so if bind then throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreBoardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives a break and names the
    // lookup that failed.
    int id;
    // Checks run in declaration order and stop at the first miss; with both toolbar and txtError
    // absent, the message names toolbar, and txtError is never searched.
    missingId: {
      id = R.id.layBanner;
      // The lookup searches the descendants of rootView, not rootView itself; the generic return
      // is cast at this assignment, so a view of another class under this ID throws
      // ClassCastException here rather than being skipped.
      FrameLayout layBanner = ViewBindings.findChildViewById(rootView, id);
      if (layBanner == null) {
        break missingId;
      }

      id = R.id.layEmojiAnimation;
      RelativeLayout layEmojiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layEmojiAnimation == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMatchSummary;
      TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummary == null) {
        break missingId;
      }

      id = R.id.tvRunRate;
      TextView tvRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRate == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAScore;
      TextView tvTeamAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAScore == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast requires the layout root to be a RelativeLayout; any other root view throws
      // ClassCastException at this point.
      return new ActivityScoreBoardBinding((RelativeLayout) rootView, layBanner, layEmojiAnimation, layHeader, layMain, progressBar, tabLayout, toolbar, tvMatchSummary, tvRunRate, tvTeamAName, tvTeamAScore, tvTeamBName, tvTeamBScore, txtError, viewPager);
    }
    // Only reachable through a break, so id names the missing view, and the resource name in the
    // message reads as a package:type/name string rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
