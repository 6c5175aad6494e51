package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static match, team and match-score fields hold the current innings state shared by the whole
 * class. Both result dialogs show battingTeam as the first choice and bowlingTeam as the second.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Team battingTeam,bowlingTeam;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public boolean isOverComplete;
    public MatchScore batTeamScore, bowlTeamScore;
    public Team batTeam, bowlTeam;
    public boolean isSelectNoForSuperOver;
    public long winTeamMatchDetailId;
    public int isMatchEnd;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Asks which team won the super five. This flow always stores the chosen team's match detail
     * id, whatever match.isSuperOver says.
     */
    public final void confirmSuperFive() {
        insertMatchMethAuditLog(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View convertView = (View) getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(convertView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        TextView tvDesc = convertView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_five));
        tvDesc.setText(getString(R.string.which_team_won_by_super_five));
        tvDesc.setVisibility(View.VISIBLE);
        View viewTeamA = convertView.findViewById(R.id.viewBatsman1);
        View viewTeamB = convertView.findViewById(R.id.viewBatsman2);
        // A one-element array lets the anonymous click listeners write the result label, since
        // captured locals must be effectively final.
        final String[] wonBy = {""};
        // Zero means no team has been picked yet. The positive button checks for it, so the reset
        // keeps a choice from an earlier dialog from carrying over.
        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });
        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_five);
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });
        ImageView ivTeamA = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView ivTeamB = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvTeamA = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvTeamB = viewTeamB.findViewById(R.id.tvPlayerName);

        tvTeamA.setText(battingTeam.getName());
        tvTeamB.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), ivTeamA, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), ivTeamB, false, false, -1, false, null, "s", "team_logo/");

        Button btnNegative = convertView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Declining the result only closes the dialog, unless the inning is complete. In
                // that case the flag is set before checkForInningComplete runs again, so that
                // check can see the super option was refused.
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = (Button) convertView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                // With no team picked the dialog stays open and only a toast is shown. It cannot
                // be cancelled, so the only other way out is the negative button.
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0], "Resulted", winTeamMatchDetailId);

                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_five), 1, false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Same dialog as confirmSuperFive, but the stored id depends on match.isSuperOver.
     */
    public final void confirmSuperOver() {
        insertMatchMethAuditLog(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(MatchScoreCardActivity.this, R.style.CustomAlertDialogStyle);
        View convertView = (View) getLayoutInflater().inflate(R.layout.raw_dialog_confirm_super_over, null);
        builder.setView(convertView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        TextView tvDesc = convertView.findViewById(R.id.tvDesc);
        tvTitle.setText(getString(R.string.super_over));
        tvDesc.setText(getString(R.string.which_team_won_by_super_over));
        tvDesc.setVisibility(View.VISIBLE);
        View viewTeamA = convertView.findViewById(R.id.viewBatsman1);
        View viewTeamB = convertView.findViewById(R.id.viewBatsman2);
        final String[] wonBy = {""};
        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_over);
                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                // When match.isSuperOver is 1 the winner is stored as the team id from
                // getFkTeamId, not the match detail id, so winTeamMatchDetailId holds a different
                // kind of id in each branch. Whatever reads it in checkMatchIsEndOrNot has to
                // expect the same kind.
                if (match.isSuperOver == 1) {
                    winTeamMatchDetailId = battingTeamMatchDetail.getFkTeamId();
                } else {
                    winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
                }
            }
        });
        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wonBy[0] = getString(R.string.super_over);
                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                if (match.isSuperOver == 1) {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getFkTeamId();
                } else {
                    winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
                }
            }
        });
        ImageView ivTeamA = viewTeamA.findViewById(R.id.imgPlayer);
        ImageView ivTeamB = viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvTeamA = viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvTeamB = viewTeamB.findViewById(R.id.tvPlayerName);

        tvTeamA.setText(battingTeam.getName());
        tvTeamB.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), ivTeamA, false, false, -1, false, null, "s", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), ivTeamB, false, false, -1, false, null, "s", "team_logo/");

        Button btnNegative = convertView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            }
        });

        Button btnPositive = (Button) convertView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("WIN ID >> " + winTeamMatchDetailId);
                if (winTeamMatchDetailId != 0) {
                    dialog.dismiss();
                    checkMatchIsEndOrNot(wonBy[0], "Resulted", winTeamMatchDetailId);

                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team_for_super_over), 1, false);
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks whether to score the super over (or super five for 100-ball matches) ball by ball, or
     * just record the winner.
     */
    public final void confirmSuperOverScoring() {
        insertMatchMethAuditLog(this);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = view.getId();
                if (i != R.id.btnAction) {
                    if (i != R.id.btnCancel) {
                        return;
                    } else if (Utils.is100BallsMatch(match)) {
                        confirmSuperFive();
                    } else {
                        confirmSuperOver();
                    }
                } else if (currentBallSuperOver == null) {
                    startNextInningForSuperOver(1, 1);
                } else {
                    startNextInningForSuperOver(currentBallSuperOver.getInning() + 1, currentBallSuperOver.getSuperOverNumber() + 1);
                }
            }
        };
        if (Utils.is100BallsMatch(match)) {
            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_five_title), getString(R.string.score_super_five_msg), getString(R.string.score_super_five_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);
        } else {
            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_over_title), getString(R.string.score_super_over_msg), getString(R.string.score_super_over_msg_info), true, 3, getString(R.string.btn_yes_score), getString(R.string.btn_no), onClickListener, false);
        }
    }

    /**
     * Adds a fresh score row for the next inning, numbered match.currentInning + 1, with every
     * counter at zero. leadBy and trailBy are stored as given, and isFollowOn is stored as 1 or 0.
     */
    public final void createNewInning(int leadBy, int trailBy, boolean isFollowOn) {
        insertMatchMethAuditLog(this, leadBy, trailBy, isFollowOn);
        insertMatchMethAuditLog(this);
        MatchScore battingMatchDetailsObj = new MatchScore();
        battingMatchDetailsObj.setFkMatchId(match.pkMatchId);
        battingMatchDetailsObj.setFkTeamId(batTeamScore.getFkTeamId());
        battingMatchDetailsObj.setInning(match.currentInning + 1);
        // Overs played is stored as a string, so it starts as "0" and not as a number.
        battingMatchDetailsObj.setOversPlayed("0");
        battingMatchDetailsObj.setTotalRun(0);
        battingMatchDetailsObj.setTotalExtra(0);
        battingMatchDetailsObj.setTotalWicket(0);
        battingMatchDetailsObj.setPenaltyRun(0);
        battingMatchDetailsObj.setTrailBy(trailBy);
        battingMatchDetailsObj.setLeadBy(leadBy);
        battingMatchDetailsObj.setIsDeclare(0);
        battingMatchDetailsObj.setIsForfeited(0);
        battingMatchDetailsObj.setIsFollowOn(isFollowOn ? 1 : 0);
        NorviRex.getApp();
        MatchScore matchScore = NorviRex.database.insertMatchScore(battingMatchDetailsObj);
        // The static current-innings fields are switched to the new row before startNextInning
        // runs, so it works on the new inning. The bowling side reuses its existing bowlTeamScore
        // row instead of getting a new one.
        bowlingTeamMatchDetail = bowlTeamScore;
        battingTeamMatchDetail = matchScore;
        battingTeam = batTeam;
        bowlingTeam = bowlTeam;
        startNextInning();
    }

    /**
     * Builds one JSON snapshot of the local match data, including the end and over-finish flags,
     * and writes it to a file.
     */
    public final void createSyncRequest() {
        insertMatchMethAuditLog(this);
        JSONObject matchObject = new JSONObject();
        try {
            // The JSON keys are the contract table names, so renaming a table in
            // NorviRexContract changes the sync payload.
            matchObject.put("match_id", match.pkMatchId);
            matchObject.put("teamId_A", match.fkATeamID);
            matchObject.put("teamId_B", match.fkBTeamID);
            matchObject.put("is_match_end", isMatchEnd);
            matchObject.put("current_inning", match.currentInning);
            matchObject.put("is_over_finish", isOverComplete);

            NorviRex.getApp();
            // This local array shadows the static match field, so the match itself is reached
            // through this.match from here on.
            JSONArray match = NorviRex.database.getSyncDataOfMatch(this.match.pkMatchId);
            // The match and match-detail rows are fetched for the whole match. Every table after
            // them is fetched only for match.currentInning.
            matchObject.put(NorviRexContract.MatchMaster.TABLE, match);
            NorviRex.getApp();
            JSONArray matchScore = NorviRex.database.getSyncDataOfMatchDetail(this.match.pkMatchId);
            matchObject.put(NorviRexContract.MatchScore.TABLE, matchScore);

            NorviRex.getApp();
            JSONArray matchPlayerBat = NorviRex.database.getSyncDataOfMatchPlayerBat(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchPlayerBat.TABLE, matchPlayerBat);

            NorviRex.getApp();
            JSONArray matchPlayerBowl = NorviRex.database.getSyncDataOfMatchPlayerBowl(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchPlayerBowl.TABLE, matchPlayerBowl);

            NorviRex.getApp();
            JSONArray ballByBall = NorviRex.database.getSyncDataOfBallStatistics(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.BallByBallStatistic.TABLE, ballByBall);

            NorviRex.getApp();
            JSONArray battingDuration = NorviRex.database.getSyncDataOfBattingDuration(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.BattingDurations.TABLE, battingDuration);

            NorviRex.getApp();
            JSONArray fallOfWicket = NorviRex.database.getSyncDataOfFallOfWicket(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.FallOfWicket.TABLE, fallOfWicket);

            NorviRex.getApp();
            JSONArray partnership = NorviRex.database.getSyncDataOfPartnership(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.Partnership.TABLE, partnership);

            NorviRex.getApp();
            JSONArray matchNotes = NorviRex.database.getSyncDataOfMatchNotes(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchNote.TABLE, matchNotes);

            NorviRex.getApp();
            JSONArray matchOverSummary = NorviRex.database.getSyncDataOfOverSummary(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchOverSummary.TABLE, matchOverSummary);

            NorviRex.getApp();
            JSONArray matchPlayingSquad = NorviRex.database.getSyncDataOfPlayingSquad(this.match.pkMatchId, this.match.currentInning);
            matchObject.put(NorviRexContract.MatchPlayingSquad.TABLE, matchPlayingSquad);

            Logger.d(matchObject.toString());

            writeToFile(matchObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the declare dialog without a title. It is shown under the tag "fragment_alert".
     */
    public final void declareInning() {
        insertMatchMethAuditLog(this);
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment declareInningFragment = DeclareInningFragment.newInstance(MatchScoreCardActivity.this);
        declareInningFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        declareInningFragment.show(fm, "fragment_alert");
    }

}
