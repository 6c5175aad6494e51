/*
 * Holds final, typed references to the views of the match summary story card, plus a nested
 * binding for its footer, so callers need no findViewById calls of their own. The inflate
 * overloads create the layout and pass its root to bind, and bind can also be called alone on a
 * view inflated elsewhere. bind looks up each child in field order and builds the instance only
 * when every one is found. The first ID that finds nothing stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_match_summary_card. */
public final class FragmentStoryMatchSummaryCardBinding implements ViewBinding {
  /**
   * Root of the layout, and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so a root of any other type throws ClassCastException, but only after every
   * child lookup has passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civTeamALogo;

  @NonNull
  public final CircleImageView civTeamBLogo;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRoundName;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamAOvers;

  @NonNull
  public final TextView tvTeamAScore;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTeamBOvers;

  @NonNull
  public final TextView tvTeamBScore;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTournamentName;

  /**
   * A nested binding, not a view: bind finds the footer as a plain View and wraps it with
   * RawStoryFooterBinding.bind.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  /**
   * Stores the references exactly as given. When called through bind, every child argument is one
   * that was actually found.
   */
  public FragmentStoryMatchSummaryCardBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civTeamALogo, @NonNull CircleImageView civTeamBLogo, @NonNull RelativeLayout layMain, @NonNull TextView tvGroundName, @NonNull TextView tvResult, @NonNull TextView tvRoundName, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamAOvers, @NonNull TextView tvTeamAScore, @NonNull TextView tvTeamBName, @NonNull TextView tvTeamBOvers, @NonNull TextView tvTeamBScore, @NonNull TextView tvTeamName, @NonNull TextView tvTournamentName, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.civTeamALogo = civTeamALogo;
    this.civTeamBLogo = civTeamBLogo;
    this.layMain = layMain;
    this.tvGroundName = tvGroundName;
    this.tvResult = tvResult;
    this.tvRoundName = tvRoundName;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamAOvers = tvTeamAOvers;
    this.tvTeamAScore = tvTeamAScore;
    this.tvTeamBName = tvTeamBName;
    this.tvTeamBOvers = tvTeamBOvers;
    this.tvTeamBScore = tvTeamBScore;
    this.tvTeamName = tvTeamName;
    this.tvTournamentName = tvTournamentName;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentStoryMatchSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryMatchSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because passing true would make inflate return the
    // parent rather than the card root. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_story_match_summary_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchSummaryCardBinding bind(@NonNull View rootView) {
    // Records the ID being searched, so the code after the labeled block can name the view that
    // was missing.
    int id;
    // Each null lookup breaks out of this block, and only full success returns from inside it.
    // Reaching the lines below therefore always means some view was absent.
    missingId: {
      id = R.id.civTeamALogo;
      CircleImageView civTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamALogo == null) {
        break missingId;
      }

      id = R.id.civTeamBLogo;
      CircleImageView civTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (civTeamBLogo == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvRoundName;
      TextView tvRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundName == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamAOvers;
      TextView tvTeamAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAOvers == null) {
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

      id = R.id.tvTeamBOvers;
      TextView tvTeamBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBOvers == null) {
        break missingId;
      }

      id = R.id.tvTeamBScore;
      TextView tvTeamBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBScore == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The root cast happens here, after all fifteen lookups have succeeded.
      return new FragmentStoryMatchSummaryCardBinding((RelativeLayout) rootView, civTeamALogo, civTeamBLogo, layMain, tvGroundName, tvResult, tvRoundName, tvTeamAName, tvTeamAOvers, tvTeamAScore, tvTeamBName, tvTeamBOvers, tvTeamBScore, tvTeamName, tvTournamentName, binding_viewFooter);
    }
    // Example: if tvRoundName is absent, id still holds R.id.tvRoundName. The message then ends
    // with its resource name in package:id/tvRoundName form, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
