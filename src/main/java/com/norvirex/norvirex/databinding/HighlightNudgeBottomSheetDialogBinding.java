/*
 * Gives typed access to the button, the circular player image and the thirteen text views of the
 * highlight_nudge_bottom_sheet_dialog layout. inflate produces the view tree and bind resolves
 * each of the fifteen children by id. bind checks them in declaration order and constructs the
 * binding only once every lookup has succeeded. A missing child ends bind with a
 * NullPointerException carrying that child's resource name. Callers then read or fill the fields
 * directly.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of highlight_nudge_bottom_sheet_dialog. */
public final class HighlightNudgeBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnWatchHighlight;

  @NonNull
  public final CircleImageView ivPlayer;

  @NonNull
  public final TextView tvAOvers;

  @NonNull
  public final TextView tvAScore;

  @NonNull
  public final TextView tvBOvers;

  @NonNull
  public final TextView tvBScore;

  @NonNull
  public final TextView tvBatingScore;

  @NonNull
  public final TextView tvBowlingScore;

  @NonNull
  public final TextView tvMatchResult;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvNudgeTitle;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvVs;

  /**
   * The constructor stores its arguments without checks, so a caller using it directly must pass
   * the views itself. bind only reaches it after confirming each view is non-null.
   */
  public HighlightNudgeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnWatchHighlight, @NonNull CircleImageView ivPlayer, @NonNull TextView tvAOvers, @NonNull TextView tvAScore, @NonNull TextView tvBOvers, @NonNull TextView tvBScore, @NonNull TextView tvBatingScore, @NonNull TextView tvBowlingScore, @NonNull TextView tvMatchResult, @NonNull TextView tvMatchStatus, @NonNull TextView tvNudgeTitle, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.btnWatchHighlight = btnWatchHighlight;
    this.ivPlayer = ivPlayer;
    this.tvAOvers = tvAOvers;
    this.tvAScore = tvAScore;
    this.tvBOvers = tvBOvers;
    this.tvBScore = tvBScore;
    this.tvBatingScore = tvBatingScore;
    this.tvBowlingScore = tvBowlingScore;
    this.tvMatchResult = tvMatchResult;
    this.tvMatchStatus = tvMatchStatus;
    this.tvNudgeTitle = tvNudgeTitle;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightNudgeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root gets no parent layout params and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightNudgeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView attaches the root exactly once.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.highlight_nudge_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightNudgeBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fifteen lookups sets id before searching, so a break leaves id on the id that
    // failed. For example, if tvMatchResult and tvVs were both absent, the lookups stop at
    // tvMatchResult, the ninth, and the later ones never run.
    missingId: {
      id = R.id.btnWatchHighlight;
      Button btnWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      // Every null check breaks out of the same labeled block. The fields after a failed lookup
      // are never looked up or assigned.
      if (btnWatchHighlight == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      CircleImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvAOvers;
      TextView tvAOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvAOvers == null) {
        break missingId;
      }

      id = R.id.tvAScore;
      TextView tvAScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAScore == null) {
        break missingId;
      }

      id = R.id.tvBOvers;
      TextView tvBOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvBOvers == null) {
        break missingId;
      }

      id = R.id.tvBScore;
      TextView tvBScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBScore == null) {
        break missingId;
      }

      id = R.id.tvBatingScore;
      TextView tvBatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBatingScore == null) {
        break missingId;
      }

      id = R.id.tvBowlingScore;
      TextView tvBowlingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingScore == null) {
        break missingId;
      }

      id = R.id.tvMatchResult;
      TextView tvMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchResult == null) {
        break missingId;
      }

      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvNudgeTitle;
      TextView tvNudgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNudgeTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvVs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      // This return runs only when all fifteen lookups found a view. The cast requires the
      // layout's root to be a LinearLayout.
      return new HighlightNudgeBottomSheetDialogBinding((LinearLayout) rootView, btnWatchHighlight, ivPlayer, tvAOvers, tvAScore, tvBOvers, tvBScore, tvBatingScore, tvBowlingScore, tvMatchResult, tvMatchStatus, tvNudgeTitle, tvTeamAName, tvTeamBName, tvVs);
    }
    // id holds the failed lookup's id, so getResourceName produces the name shown in the message
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
