/*
 * Binds the views of the fragment_match_bowling_insights layout to typed final fields, so callers
 * reach the score card, team labels, summary text and best-bowlers list without their own lookups.
 * Both inflate methods inflate the layout and pass its root to bind. bind resolves each required
 * child id in a fixed order and only builds a binding when all ten are found. Otherwise it throws
 * and names the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMatchBowlingInsightsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView cardBestBowlers;

  @NonNull
  public final CardView cardMatchScore;

  @NonNull
  public final RecyclerView recycleBestBowlers;

  @NonNull
  public final TextView tvBestBowlersTitle;

  @NonNull
  public final TextView tvMatchSummary;

  @NonNull
  public final TextView tvNoBowlers;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBScore;

  public FragmentMatchBowlingInsightsBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardBestBowlers,
      @NonNull CardView cardMatchScore,
      @NonNull RecyclerView recycleBestBowlers,
      @NonNull TextView tvBestBowlersTitle,
      @NonNull TextView tvMatchSummary,
      @NonNull TextView tvNoBowlers,
      @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamAScore,
      @NonNull TextView tvTeamBName,
      @NonNull TextView tvTeamBScore) {
    this.rootView = rootView;
    this.cardBestBowlers = cardBestBowlers;
    this.cardMatchScore = cardMatchScore;
    this.recycleBestBowlers = recycleBestBowlers;
    this.tvBestBowlersTitle = tvBestBowlersTitle;
    this.tvMatchSummary = tvMatchSummary;
    this.tvNoBowlers = tvNoBowlers;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBScore = tvTeamBScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout parameters that depend on a parent are not
    // resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBowlingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the view afterwards, so the returned binding
    // wraps the layout's own root and never the parent. Passing attachToParent as true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match_bowling_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBowlingInsightsBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so the failure path after the labelled block can report
    // exactly which lookup failed.
    int id;
    // Any break out of this block skips the constructor call and falls through to the exception
    // below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cardBestBowlers;
      // Lookups run in declaration order and stop at the first null. For example, if
      // cardBestBowlers and cardMatchScore resolve but recycleBestBowlers does not, id is left as
      // R.id.recycleBestBowlers and the remaining seven lookups never run.
      CardView cardBestBowlers = ViewBindings.findChildViewById(rootView, id);
      if (cardBestBowlers == null) {
        break missingId;
      }

      id = R.id.cardMatchScore;
      CardView cardMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchScore == null) {
        break missingId;
      }

      id = R.id.recycleBestBowlers;
      RecyclerView recycleBestBowlers = ViewBindings.findChildViewById(rootView, id);
      if (recycleBestBowlers == null) {
        break missingId;
      }

      id = R.id.tvBestBowlersTitle;
      TextView tvBestBowlersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBestBowlersTitle == null) {
        break missingId;
      }

      id = R.id.tvMatchSummary;
      TextView tvMatchSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSummary == null) {
        break missingId;
      }

      id = R.id.tvNoBowlers;
      TextView tvNoBowlers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBowlers == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView,
      // even when every child id was found.
      return new FragmentMatchBowlingInsightsBinding((NestedScrollView) rootView, cardBestBowlers, cardMatchScore, recycleBestBowlers, tvBestBowlersTitle, tvMatchSummary, tvNoBowlers, tvTeamAName, tvTeamAScore, tvTeamBName, tvTeamBScore);
    }
    // Turns the numeric id into its resource name, so the message identifies the missing view by
    // name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
