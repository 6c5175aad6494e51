/*
 * Binds past_summary_screen, whose root is a RelativeLayout with twenty-one required children.
 * These are one Button, two CardViews, two LinearLayouts, three LottieAnimationViews, a
 * ProgressBar, a RecyclerView, a RelativeLayout, a TextSwitcher and nine TextViews. inflate builds
 * the tree and calls bind. bind resolves each child by ID in field order and either returns a
 * complete binding or throws a NullPointerException naming the first absent ID. The constructor is
 * private, so every instance has passed those checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of past_summary_screen. */
public final class PastSummaryScreenBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot; all three
   * must change together if the layout's root element changes.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnViewInsights;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardViewInsights;

  @NonNull
  public final LinearLayout layMatchDetails;

  @NonNull
  public final LinearLayout layScore;

  /**
   * Lottie's animation view type comes from the Lottie library; bind only locates it, and playing
   * or configuring the animation is left to callers.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieTap;

  @NonNull
  public final LottieAnimationView lottieUnlockTap;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind does not attach an adapter or layout manager, so callers must configure this list before
   * it shows content.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout found by its own ID among the root's descendants; it is separate from
   * rootView, even though both share a class.
   */
  @NonNull
  public final RelativeLayout relError;

  /**
   * A TextSwitcher only locates its child views here, so callers must supply the views it switches
   * between.
   */
  @NonNull
  public final TextSwitcher textSwitchesStatement;

  @NonNull
  public final TextView tvLeaderBoard;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvPointsTable;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView txtError;

  /**
   * Private, so instances exist only after bind has resolved all twenty-one children.
   */
  private PastSummaryScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button btnViewInsights, @NonNull CardView cardQuickInsights, @NonNull CardView cardViewInsights, @NonNull LinearLayout layMatchDetails, @NonNull LinearLayout layScore, @NonNull LottieAnimationView lottieInsights, @NonNull LottieAnimationView lottieTap, @NonNull LottieAnimationView lottieUnlockTap, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relError, @NonNull TextSwitcher textSwitchesStatement, @NonNull TextView tvLeaderBoard, @NonNull TextView tvMatchResult, @NonNull TextView tvPointsTable, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBScore, @NonNull TextView tvViews, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.btnViewInsights = btnViewInsights;
    this.cardQuickInsights = cardQuickInsights;
    this.cardViewInsights = cardViewInsights;
    this.layMatchDetails = layMatchDetails;
    this.layScore = layScore;
    this.lottieInsights = lottieInsights;
    this.lottieTap = lottieTap;
    this.lottieUnlockTap = lottieUnlockTap;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.relError = relError;
    this.textSwitchesStatement = textSwitchesStatement;
    this.tvLeaderBoard = tvLeaderBoard;
    this.tvMatchResult = tvMatchResult;
    this.tvPointsTable = tvPointsTable;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBScore = tvTeamBScore;
    this.tvViews = tvViews;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to RelativeLayout through a covariant
    // override.
    return rootView;
  }

  @NonNull
  public static PastSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching;
    // the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.past_summary_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastSummaryScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged by the break, which is how the
    // exception after this block knows which view was missing.
    missingId: {
      id = R.id.btnViewInsights;
      // findChildViewById is generic, so the declared type is applied at each assignment; a view
      // of the wrong class under one of these IDs gives a ClassCastException instead of a break.
      Button btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.cardQuickInsights;
      CardView cardQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = R.id.cardViewInsights;
      CardView cardViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInsights == null) {
        break missingId;
      }

      id = R.id.layMatchDetails;
      LinearLayout layMatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (layMatchDetails == null) {
        break missingId;
      }

      id = R.id.layScore;
      LinearLayout layScore = ViewBindings.findChildViewById(rootView, id);
      if (layScore == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      // All three Lottie views are required; if any is missing, the method throws rather than
      // returning a binding with a null animation field.
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      id = R.id.lottieUnlockTap;
      LottieAnimationView lottieUnlockTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockTap == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relError;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.textSwitchesStatement;
      // Each lookup is followed by its own null check, so a missing view is detected at the point
      // of the lookup and the following ones are never attempted.
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      id = R.id.tvLeaderBoard;
      TextView tvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tvMatchResult;
      TextView tvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.tvPointsTable;
      TextView tvPointsTable = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTable == null) {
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

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // txtError is the last lookup, so if it alone is missing, all twenty earlier views have
      // still been resolved before the throw.
      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }
      // The root passed in must be a RelativeLayout, or this cast throws ClassCastException.
      return new PastSummaryScreenBinding((RelativeLayout) rootView, btnViewInsights, cardQuickInsights, cardViewInsights, layMatchDetails, layScore, lottieInsights, lottieTap, lottieUnlockTap, progressBar, recyclerView, relError, textSwitchesStatement, tvLeaderBoard, tvMatchResult, tvPointsTable, tvTeamAName, tvTeamAScore, tvTeamBName, tvTeamBScore, tvViews, txtError);
    }
    // Example: if the lookups up to and including progressBar succeed but recyclerView fails, id
    // is R.id.recyclerView, and getResourceName turns it into a package:id/recyclerView style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
