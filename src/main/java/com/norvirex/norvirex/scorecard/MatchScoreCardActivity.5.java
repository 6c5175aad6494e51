package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback,
        View.OnLongClickListener, OnSubSideMenuClick {
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static Partnership partnership;
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static int isLiveStreaming = 0;
    public static int syncBall = 0;
    public static int autoBallVideoTime = 0;
    public static BallStatistics currentBall;
    public static int isFiveSevenBall = 0;
    public static int isLiveMatchScoreEdit = 0;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public Dialog dailog;
    public int isMatchEnd = 0;
    public int reCode = 0;
    /**
     * Set to 1 when an undo goes ahead after the impact-player warning.
     */
    public int isUpdateSquad = 0;
    public String resumeOver;
    /**
     * Label of the ball to undo. It is filled from the current ball only while empty.
     */
    public String undoBall;

    /**
     * Handles the undo button: asks for a missing batsman or bowler, returns to innings setup
     * when no players are set, otherwise confirms and undoes the last ball.
     *
     * @param view the clicked view
     */
    public void btnUndoClick(View view) {
        // The audit log is written before any check, so every tap is recorded, even one that only
        // leads to player selection.
        insertMatchMethAuditLog(this);
        // A pending batsman choice is resolved first and consumes the tap. The user must tap undo
        // again once players are set.
        if (isSelectBatsman()) {
            selectBatsman(null);
            return;
        } else if (null == bowler) {
            selectBowler();
            return;
        } else if (null == bowler && null == batsmanA && null == batsmanB) {
            if (dailog != null)
                Utils.hideProgress(dailog);


            updateToEndPartnership(scoringRuleData.partnership);

            syncDataStart(false, isMatchEnd, false);

            Intent intent = new Intent(this, StartInningsActivity.class);
            intent.putExtra("match", match);
            intent.putExtra("bat_match_detail", battingTeamMatchDetail);
            intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
            intent.putExtra("team_A", battingTeam);
            intent.putExtra("team_B", bowlingTeam);
            intent.putExtra("FromStartMatch", true);
            intent.putExtra("extra_change_inning", true);
            intent.putExtra("match_sync_ball", syncBall);
            intent.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
            intent.putExtra("extra_five_seven_ball", isFiveSevenBall);
            intent.putExtra("is_live_match_edit_score", isLiveMatchScoreEdit);
            intent.putExtra("extra_is_live_streaming", isLiveStreaming);
            if (match.inning == 1) {
                intent.putExtra("extra_change_inning_from_scoring", true);
                startActivityForResult(intent, 22);
                reCode = 22;
            } else {
                startActivity(intent);
                finish();
            }
            return;
        } else {

            Logger.e("resumeOver= " + resumeOver);
            // At the first ball of the match there is nothing to undo, so only a toast is shown.
            if (isMatchStartFirtsBall()) {
                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), 1, false);
            } else {
                if (hasMoreUndoOperations()) {
                    // Runs once the impact-player warning is acknowledged. It flags the squad for
                    // update before undoing, so the reverted impact change is picked up.
                    View.OnClickListener listenerImpact = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnAction:
                                    isUpdateSquad = 1;
                                    undoCalculation();
                                    break;
                            }
                        }
                    };
                    View.OnClickListener o = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.btnAction:
                                    // An empty undoBall falls back to the current ball. Super
                                    // overs keep their own current ball, so the source depends on
                                    // isSuperOver. A value set earlier is kept.
                                    if (Utils.isEmptyString(undoBall)) {
                                        if (match.isSuperOver == 1)
                                            undoBall = currentBallSuperOver.getBall();
                                        else
                                            undoBall = currentBall.getBall();
                                    }

                                    // The impact-player check runs only when this per-match
                                    // preference (key suffixed with the match id) is on. It
                                    // defaults to off.
                                    if (PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false)) {

                                        // An impact player change on the ball being undone needs its own confirmation
                                        ArrayList<MatchNote> matchNotes = NorviRex.getApp().getDatabase().getMatchNoteForImpactPlayer(match.pkMatchId, match.currentInning);
                                        if (matchNotes.size() > 0 && currentBall != null) {
                                            // The first impact-player note on the same ball
                                            // (compared case-insensitively) shows a warning and
                                            // returns. The undo then happens only when that
                                            // warning is acknowledged. If no note matches, the
                                            // undo runs after the loop.
                                            for (int i = 0; i < matchNotes.size(); i++) {

                                                if (currentBall.getBall().equalsIgnoreCase(matchNotes.get(i).getBall())) {
                                                    Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.impact_player), getString(R.string.impact_player_changes_remove_undo_message), "", true, 3, getString(R.string.btn_ok), "", listenerImpact, false);
                                                    return;
                                                }

                                            }
                                            undoCalculation();
                                        } else
                                            undoCalculation();
                                    } else {
                                        undoCalculation();
                                    }
                                    break;
                            }
                        }
                    };


                    // The undo runs only from the confirm button. Cancel leaves the score
                    // untouched.
                    Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.undo_title), getString(R.string.alert_msg_confirmed_undo), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), o, false);

                } else {
                    // No undo history is left, so the same message as at the first ball is shown.
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.undo_mesg), 1, false);
                }
            }
        }


    }

}
