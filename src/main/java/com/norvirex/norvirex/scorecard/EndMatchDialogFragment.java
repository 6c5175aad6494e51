package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;

/**
 * Shows both sides' final scores and the result, and ends the match through
 * {@link OverCompleteFragment.StartNextOverListener#onMatchComplete}. When the caller passes no
 * result ("wonBy"), the result of a one-innings match is worked out here from the two scores: the
 * side that batted last wins by its wickets in hand when it passed the target, the other side wins
 * by the run difference, and equal scores are a tie, which first offers a super over unless the
 * scorer already declined one ("No").
 */
public class EndMatchDialogFragment extends DialogFragment {

    Button btnEndMatch;
    Button btnLastOver;
    ImageView img_won;
    TextView tvResult;
    TextView tvBatTeamName, tvBatTeamRun, tvBatTeamWickets, tvBatTeamOvers;
    TextView tvBatTeamName3, tvBatTeamRun3, tvBatTeamWickets3, tvBatTeamOvers3;
    TextView tvBatTeamName4, tvBatTeamRun4, tvBatTeamWickets4, tvBatTeamOvers4;
    TextView tvBowlTeamName, tvBowlTeamRun, tvBowlTeamWickets, tvBowlTeamOvers;
    LinearLayout layInn3, layInn4, layMain;
    RelativeLayout layResultSelect;
    RadioGroup radioGroup;
    RadioButton radio1, radio2;
    Button btnPositive, btnNegative;
    TextView tvOverTitle;

    public Match match;
    public MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public String result, wonBy, teamName;
    public long winTeamId;
    public boolean isNoSuperOver;
    public OverCompleteFragment.StartNextOverListener listener;

    public EndMatchDialogFragment() {
    }

    public static EndMatchDialogFragment newInstance() {
        return new EndMatchDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OverCompleteFragment.StartNextOverListener) {
            listener = (OverCompleteFragment.StartNextOverListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        match = args.getParcelable("match");
        battingTeamMatchDetail = args.getParcelable("bat_match_detail");
        bowlingTeamMatchDetail = args.getParcelable("bowl_match_detail");
        result = args.getString("extra_end_reason");
        wonBy = args.getString("wonBy");
        teamName = args.getString("team_name", "");
        winTeamId = args.getLong("win_team_match_detail_id", 0);
        isNoSuperOver = args.getBoolean("No", false);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_dialog_end_match_result, null);
        ButterKnife.bind(this, view);

        if (Utils.isEmptyString(wonBy) && battingTeamMatchDetail != null && bowlingTeamMatchDetail != null) {
            workOutResult();
        }
        bindScores();

        layInn3.setVisibility(View.GONE);
        layInn4.setVisibility(View.GONE);
        layResultSelect.setVisibility(View.GONE);
        tvOverTitle.setText(R.string.title_match_result);
        if ("Tie".equalsIgnoreCase(result)) {
            tvResult.setText(R.string.match_tied);
        } else if (!Utils.isEmptyString(teamName)) {
            tvResult.setText(getString(R.string.team_won_by, teamName, wonBy));
        } else {
            tvResult.setText(Utils.isEmptyString(wonBy) ? result : wonBy);
        }

        btnEndMatch.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onMatchComplete(Utils.isEmptyString(result) ? "Resulted" : result, wonBy, winTeamId);
            }
        });
        btnLastOver.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onContinueOver(getString(R.string.end_match));
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Equal scores offer a super over first; the scorer's answer comes back to this dialog
        // with "No" set when there is none.
        if ("Tie".equalsIgnoreCase(result) && !isNoSuperOver && match != null && match.isSuperOver == 0 && listener != null) {
            dismissAllowingStateLoss();
            listener.onSuperOver();
        }
    }

    /**
     * The side batting now batted last: passing the other side's total wins by the wickets in
     * hand, falling short loses by the run difference.
     */
    private void workOutResult() {
        int batRuns = battingTeamMatchDetail.getTotalRun();
        int bowlRuns = bowlingTeamMatchDetail.getTotalRun();
        if (batRuns == bowlRuns) {
            result = "Tie";
            wonBy = getString(R.string.match_tied);
            winTeamId = 0;
            teamName = "";
            return;
        }
        result = "Resulted";
        MatchScore winner;
        if (batRuns > bowlRuns) {
            winner = battingTeamMatchDetail;
            int squadSize = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(),
                    battingTeamMatchDetail.getFkTeamId());
            int wicketsInHand = Math.max(squadSize - 1 - battingTeamMatchDetail.getTotalWicket(), 0);
            wonBy = wicketsInHand + (wicketsInHand == 1 ? " wicket" : " wickets");
        } else {
            winner = bowlingTeamMatchDetail;
            int diff = bowlRuns - batRuns;
            wonBy = diff + (diff == 1 ? " run" : " runs");
        }
        // A super over reports the winning team itself; a match reports the winner's score row.
        winTeamId = match != null && match.isSuperOver == 1 ? winner.getFkTeamId() : winner.getPkMatchDetId();
        teamName = Utils.getTeamName(match, winner);
    }

    private void bindScores() {
        if (battingTeamMatchDetail != null) {
            tvBatTeamName.setText(Utils.getTeamName(match, battingTeamMatchDetail));
            tvBatTeamRun.setText(String.valueOf(battingTeamMatchDetail.getTotalRun()));
            tvBatTeamWickets.setText(String.valueOf(battingTeamMatchDetail.getTotalWicket()));
            tvBatTeamOvers.setText(battingTeamMatchDetail.getOversPlayed());
        }
        if (bowlingTeamMatchDetail != null) {
            tvBowlTeamName.setText(Utils.getTeamName(match, bowlingTeamMatchDetail));
            tvBowlTeamRun.setText(String.valueOf(bowlingTeamMatchDetail.getTotalRun()));
            tvBowlTeamWickets.setText(String.valueOf(bowlingTeamMatchDetail.getTotalWicket()));
            tvBowlTeamOvers.setText(bowlingTeamMatchDetail.getOversPlayed());
        }
    }
}
