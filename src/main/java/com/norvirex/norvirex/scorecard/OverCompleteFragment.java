/*
 * The dialog reads all its inputs from the arguments bundle in onCreateDialog. It then fills the
 * title, score, bowler figures and summary, and routes its two buttons to the host activity. The
 * host is captured in onAttach only if the activity implements StartNextOverListener; otherwise
 * both buttons just close the dialog. Each button dismisses the dialog first and calls the
 * listener after that.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;

/**
 * Shown when an over ends ("is_over_complete" true) or when the innings is complete (false).
 * After an over the scorer starts the next over, which picks the next bowler, or keeps the over
 * open to correct it. When the innings is complete the scorer starts the next innings or keeps the
 * innings open. The choice goes to the host through {@link StartNextOverListener}.
 */
public class OverCompleteFragment extends DialogFragment {

    /**
     * What the scoring screens do after the over-complete and innings-complete choices.
     */
    public interface StartNextOverListener {
        void onSelectBowler();

        void onContinueOver(String buttonString);

        void onAddNextBatter();

        void onInningComplete(boolean isFinishScreen);

        void onMatchComplete(String result, String winBy, long winTeamId);

        void onSettingOpen(String shortcut);

        void onSuperOver();
    }

    /**
     * Set only in onAttach, from the attached context. It stays null when the host does not
     * implement the interface.
     */
    public StartNextOverListener listener;
    /**
     * These fields are filled from the arguments in onCreateDialog, so anything assigned to them
     * before the dialog is shown gets overwritten. Values have to go in through the bundle.
     */
    public boolean isOverComplete;
    public Match match;
    public MatchScore battingTeamMatchDetail;
    public Player bowler, striker, nonStriker;
    public String matchSummary;

    public OverCompleteFragment() {
    }

    public static OverCompleteFragment newInstance() {
        return new OverCompleteFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StartNextOverListener) {
            listener = (StartNextOverListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no arguments an empty bundle is read. The dialog then opens in over-complete mode
        // with a null match, score and players, and an empty summary.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // An absent key counts as true; only an explicit false gives the innings-complete dialog.
        isOverComplete = args.getBoolean("is_over_complete", true);
        match = args.getParcelable("match");
        battingTeamMatchDetail = args.getParcelable("bat_match_detail");
        bowler = args.getParcelable("select_bowler");
        striker = args.getParcelable("striker");
        nonStriker = args.getParcelable("non_striker");
        matchSummary = args.getString("extra_match_summary", "");

        // Inflated with no parent because the AlertDialog below takes it as its content view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_dialog_over_complete, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvScore = view.findViewById(R.id.tvScore);
        TextView tvBowlerFigure = view.findViewById(R.id.tvBowlerFigure);
        TextView tvSummary = view.findViewById(R.id.tvSummary);
        Button btnNext = view.findViewById(R.id.btnNext);
        Button btnContinue = view.findViewById(R.id.btnContinue);

        tvTitle.setText(isOverComplete ? R.string.over_complete : R.string.inning_complete);
        // Without the batting team's score, this line keeps the text the layout gives it.
        // Utils.getTeamName builds the team name from the match together with the score.
        if (battingTeamMatchDetail != null) {
            tvScore.setText(getString(R.string.score_after_over, Utils.getTeamName(match, battingTeamMatchDetail),
                    String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()),
                    battingTeamMatchDetail.getOversPlayed()));
        }
        // Bowler figures appear only after an over and only when bowling info exists. In
        // innings-complete mode they are hidden even if a bowler was passed.
        if (isOverComplete && bowler != null && bowler.getBowlingInfo() != null) {
            tvBowlerFigure.setText(getString(R.string.bowler_figure, bowler.getName(), bowler.getBowlingInfo().getOvers(),
                    String.valueOf(bowler.getBowlingInfo().getMaidens()), String.valueOf(bowler.getBowlingInfo().getRun()),
                    String.valueOf(bowler.getBowlingInfo().getWickets())));
        } else {
            tvBowlerFigure.setVisibility(View.GONE);
        }
        // getString with a default never returns null here, so an absent or empty summary hides
        // the row.
        if (Utils.isEmptyString(matchSummary)) {
            tvSummary.setVisibility(View.GONE);
        } else {
            tvSummary.setText(matchSummary);
        }

        btnNext.setText(isOverComplete ? R.string.start_next_over : R.string.start_next_inning_title);
        // The end-over button on the scoring screen shows what keeping the over or innings open
        // still leaves to do.
        final String pendingAction = getString(isOverComplete ? R.string.start_next_over : R.string.end_innings);
        // Both buttons dismiss before calling back. dismissAllowingStateLoss does not throw when
        // the host's state has already been saved.
        btnNext.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener == null) {
                return;
            }
            if (isOverComplete) {
                listener.onSelectBowler();
            } else {
                // The innings path always passes false for isFinishScreen.
                listener.onInningComplete(false);
            }
        });
        // Keeping the over or innings open hands the host the label worked out above: the
        // start-next-over text after an over, the end-innings text after an innings.
        btnContinue.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onContinueOver(pendingAction);
            }
        });

        // Styled with CustomAlertDialogStyle. Title and buttons all live in the inflated view;
        // none are set on the builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        builder.setView(view);
        return builder.create();
    }
}
