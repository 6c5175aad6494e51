package com.norvirex.norvirex.scorecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.android.exoplayer2.metadata.subtitle.fwZFSQGdk;
import com.google.android.material.navigation.NavigationView;
import com.orhanobut.logger.Logger;

/**
 * Scoring screen for a live match, acting as the listener for the over, innings, penalty, upload,
 * MQTT and side-menu dialogs it opens.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener,
        ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener,
        BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Live scoring state is static, so it is shared by every instance and outlives recreation
     * within the same process; over and ball start at 1.
     */
    public static int over = 1;
    public static int ball = 1;
    public static Player batsmanA, batsmanB, bowler;
    public static int totalRun, totalExtra, totalWicket;
    public static Team battingTeam, bowlingTeam;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall;
    public static int isLiveMatchScoreEdit;
    public static BallStatistics currentBall;
    public static int isLiveStreaming;
    /**
     * Created once when the class loads and shared by all instances.
     */
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int bowlingSide = 0;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static int syncBall;
    public static int prevBowlerId;
    public static Match match;
    public int playingTeamId;
    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;
    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;

    @BindView(R.id.drawer_layout_match_settings)
    DrawerLayout drawer;

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    public int reCode;

    public boolean callCreate;
    public boolean isOverComplete;
    public String resumeOver;
    public PhotoOrVideoUploadManager uploadManager;
    public long winTeamMatchDetailId;

    public boolean isSelectNoForSuperOver = false;

    public boolean isRetiredHurt;
    public boolean isAddAnotherBall;
    public MqttManager mqttManager;
    public boolean isForceEndOver;

    public MessageBroadcastReceiver mMessageReceiver;
    public boolean isActivityPaused;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("STATE RESTORE");
        Logger.d("Activity State --- onRestoreInstanceState ");
        if (uploadManager != null)
            uploadManager.onRestoreInstanceState(savedInstanceState);
        // callCreate is cleared in onSaveInstanceState, so scoring state is read back from the
        // bundle only after a save has happened in this instance's lifecycle; otherwise the static
        // fields are left as they are.
        if (!callCreate) {
            over = savedInstanceState.getInt("over");
            ball = savedInstanceState.getInt("ball");
            totalRun = savedInstanceState.getInt("run");
            totalExtra = savedInstanceState.getInt("extra");
            totalWicket = savedInstanceState.getInt("wicket");
            match = savedInstanceState.getParcelable("match");
            batsmanA = savedInstanceState.getParcelable("striker");
            batsmanB = savedInstanceState.getParcelable("non_striker");
            bowler = savedInstanceState.getParcelable("select_bowler");
            battingTeam = savedInstanceState.getParcelable("team_A");
            bowlingTeam = savedInstanceState.getParcelable("team_B");
            battingTeamMatchDetail = savedInstanceState.getParcelable("bat_match_detail");
            // Must follow the restore of battingTeamMatchDetail, since playingTeamId is taken from
            // it.
            playingTeamId = battingTeamMatchDetail.getFkTeamId();
            resumeOver = savedInstanceState.getString("resume_over");
            bowlingTeamMatchDetail = savedInstanceState.getParcelable("bowl_match_detail");
            // These keys are never written by onSaveInstanceState, so after a restore the defaults
            // apply: syncBall 1, autoBallVideoTime 10 * 1000 = 10000, isFiveSevenBall 0.
            syncBall = savedInstanceState.getInt("match_sync_ball", 1);
            autoBallVideoTime = savedInstanceState.getInt("extra_auto_ball_video_time", 10 * 1000);
            isFiveSevenBall = savedInstanceState.getInt("extra_five_seven_ball", 0);
            isLiveMatchScoreEdit = savedInstanceState.getInt("is_live_match_edit_score", 0);
            isLiveStreaming = savedInstanceState.getInt("extra_is_live_streaming", 0);
            currentBall = savedInstanceState.getParcelable("extra_ball_statistics");
            reCode = savedInstanceState.getInt("extra_request_code");
            bowlingSide = savedInstanceState.getInt("extra_bowling_side");
            // The extra is set on the intent before init() runs, so init() sees it on this restore
            // path.
            getIntent().putExtra("overData", true);
            init();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("Activity State onResume  ");
        // Retired-hurt mode is reset on every return to the screen.
        isRetiredHurt = false;
        isActivityPaused = false;
        try {
            // An existing MQTT connection only needs the match topics subscribed; otherwise the
            // client is initialised for this match.
            if (mqttManager.isMqttConnected()) {
                mqttManager.subscribeAllTopic(MqttManager.MqttType.SCORING_MATCH, match.pkMatchId);
            } else {
                mqttManager.initMqtt(MqttManager.MqttType.SCORING_MATCH, GlobalConstant.MQTT_URL, match.pkMatchId);
            }

            // One receiver instance is created and reused across resumes.
            if (mMessageReceiver == null) {
                mMessageReceiver = new MessageBroadcastReceiver();
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("Activity State RUNS ---  onSaveInstanceState " + totalRun);
        // Clearing callCreate lets onRestoreInstanceState reload the fields saved below; each key
        // here must match the key read there.
        callCreate = false;
        outState.putBoolean("stateSave", true);
        outState.putInt("over", over);
        outState.putInt("ball", ball);
        outState.putInt("run", totalRun);
        outState.putInt("extra", totalExtra);
        outState.putInt("wicket", totalWicket);
        outState.putString("resume_over", resumeOver);
        outState.putParcelable("match", match);
        outState.putParcelable("striker", batsmanA);
        outState.putParcelable("non_striker", batsmanB);
        outState.putParcelable("select_bowler", bowler);
        outState.putParcelable("team_A", battingTeam);
        outState.putParcelable("team_B", bowlingTeam);
        outState.putParcelable("bat_match_detail", battingTeamMatchDetail);
        outState.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        outState.putInt("is_live_match_edit_score", isLiveMatchScoreEdit);
        outState.putInt("extra_is_live_streaming", isLiveStreaming);
        outState.putParcelable("extra_ball_statistics", currentBall);
        outState.putInt("extra_request_code", reCode);
        outState.putInt("extra_bowling_side", bowlingSide);
        Logger.d("STATE SAVE");

        if (uploadManager != null)
            uploadManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSelectBowler() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        isOverComplete = false;

        // Bowling rows for the current bowler in this match, team and innings are deleted before a
        // new bowler is chosen.
        NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(),
                bowler.getBowlingInfo().getFkTeamId(), match.currentInning);

        if (isForceEndOver) {
            isForceEndOver = false;
        }

        if (isAddAnotherBall) {
            isAddAnotherBall = false;
            // setUpdatedValue() runs before scoringRuleData is read below, and getUpdatedValue()
            // runs after the summary insert.
            setUpdatedValue();
            MatchScore battingTeamDetail = scoringRuleData.battingTeamMatchDetail;
            // An over summary is stored only when oversPlayed is a whole number of overs, such as
            // "4" rather than "4.3".
            if (!battingTeamDetail.getOversPlayed().contains(".")) {
                Logger.d("OVER SUMMARY ENTRY " + battingTeamDetail.getOversPlayed());
                if (NorviRex.getApp().database != null) {
                    EndOverSummary overSummary = NorviRex.getApp().database.getOverSummary(battingTeamDetail.getFkMatchId(), battingTeamDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), battingTeamDetail.getInning());
                    Player previousBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                    NorviRex.getApp().database.insertOverSummary(scoringRuleData, overSummary, previousBowler);
                }
            }
            getUpdatedValue();

            // The extra ball closed the over, so the counters move to ball 1 of the next over
            // before the bowler picker opens.
            ball = 1;
            over++;
        }

        String teamName = "";
        // In the first innings the picker title is the batting team's name; later innings reuse
        // whatever tvTarget currently shows.
        if (match.currentInning == 1)
            teamName = Utils.getTeamName(match, battingTeamMatchDetail);
        else
            teamName = tvTarget.getText().toString();

        addAnotherBallVisibility(false);
        addForceOverEndVisibility(false);

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowler.getPkPlayerId());
        intent.putExtra("bowler_id_previous", prevBowlerId);
        intent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("current_inning", match.currentInning);
        startActivityForResult(intent, 12);
        // The request code is kept in reCode so it is saved and restored with the rest of the
        // scoring state.
        reCode = 12;
    }

    @Override
    public void onSettingOpen(String shortcut) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, shortcut);
        addAnotherBallVisibility(true);
        drawer.openDrawer(GravityCompat.END);
        btnEndOverInning.setVisibility(View.VISIBLE);
        btnEndOverInning1.setVisibility(View.VISIBLE);
        // The shortcut label becomes the end-over/innings button text; forced end-over is reset
        // each time the drawer opens.
        btnEndOverInning.setText(shortcut);
        isForceEndOver = false;
    }

    public final void onSideMenuItemClick(ScoringOption option) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, option.getTitle());

        // valueOf throws IllegalArgumentException if the option value is not an enum constant
        // name, and NullPointerException if it is null.
        switch (Utils.ScoringSideMenuOptions.valueOf(option.getValue())) {
            case MATCH_SETTINGS:
                openMatchSettings();
                break;
            case FULL_SCORECARD:
                openScoreBoardMenu();
                break;
            case FORCE_END_OVER:
                forceEndOverMenu();
                break;
            case ADD_ANOTHER_BALL:
                addAnotherBallMenu();
                break;
            case EDIT_SCORECARD:
                editScorecardMenu();
                break;
            case CHANGE_BOWLER:
                replaceBowler();
                break;
            case CHANGE_PLAYING_SQUAD:
                changePlayingSquadMenu();
                break;
            case RETIRED_HURT_BATTER:
                retiredHurtMenu();
                break;
            case SET_MATCH_BREAKS:
                matchBreakMenu();
                break;
            case SELECT_POWER_PLAY_OVERS:
                powerPlayMenu();
                break;
            case DROPPED_CATCH:
                dropCatchMenu();
                break;
            case RUNS_SAVED_MISSED:
                savedMissedRunMenu();
                break;
            // Changing overs and changing balls share one handler.
            case CHANGE_MATCH_OVERS:
            case CHANGE_MATCH_BALLS:
                changeMatchOverBAll();
                break;
            case INTRODUCE_IMPACT_PLAYER:
                introduceImpactPlayer();
                break;
            case REVISE_TARGET:
                revisedTargetDLSMenu();
                break;
            case END_INNINGS:
                endInningMenu();
                break;
            case PENALTY_RUNS:
                penaltyRunMenu();
                break;
            case BONUS_RUNS:
                bonusRunMenu();
                break;
            case NEGATIVE_RUNS:
                negativeRunMenu();
                break;
            case END_MATCH:
                endMatchMenu();
                break;
            case CHANGE_SCORER:
                changeScorerMenu();
                break;
            case SWAP_BATTERS:
                replaceBatter(null);
                break;
            case CHANGE_KEEPER:
                changeKeeperMenu();
                break;
            case ADD_MATCH_OFFICIAL_STREAMER:
                addOfficialsMenu();
                break;
            case ADD_SCORER_NOTES:
                addScorerNoteMenu();
                break;
            case SHARE_THE_APP:
                shareAppMenu();
                break;
            case SCORING_HELP:
                showHelpIntro();
                break;
            case NEED_HELP:
                whatsAppOrCall();
                break;
            case SHARE_SYNC_FILE:
                shareSyncFileMenu();
                break;
            // These entries push a single score view, picked by its id, to the Bluetooth board.
            case TOURNAMENT_NAME:
                sendScoreToBluetoothBoard(R.id.tvTournamentName);
                break;
            case TEAMS_NAME:
                sendScoreToBluetoothBoard(R.id.tvTeamNames);
                break;
            case BATTER_NAME:
                sendScoreToBluetoothBoard(R.id.tvBattersName);
                break;
            case BATTING_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBattingScore);
                break;
            case BOWLER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvBowlerScore);
                break;
            case TARGET_SCORE:
                sendScoreToBluetoothBoard(R.id.tvTargetScore);
                break;
            case LAST_BATTER_SCORE:
                sendScoreToBluetoothBoard(R.id.tvLastBattingScore);
                break;
            case INNINGS_SCORE:
                sendScoreToBluetoothBoard(R.id.tvInningsScore);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The tagged API calls are cancelled before super.onStop() so no response arrives for a
        // stopped screen.
        ApiCallManager.cancelCall("update_match_over");
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("set_start_inning");
        ApiCallManager.cancelCall("set_end_inning");
        ApiCallManager.cancelCall("set_pause_inning");
        ApiCallManager.cancelCall("generateScoringToken");
        ApiCallManager.cancelCall("get_scoring_help_videos");
        super.onStop();

    }

    public void onStrikeChangeClick(View view) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        switch (view.getId()) {
            case R.id.layPlayerA:
                // A batter's tile opens the strike dialog only when that batter is the
                // non-striker; 1 means batsman A, 2 means batsman B.
                if (batsmanA.getBattingInfo().isNonStriker()) {
                    insertMatchAuditLog(fwZFSQGdk.FTWnPyYqxCgMXHn);
                    changeStrikeDialog(1);
                }
                break;
            case R.id.layPlayerB:
                if (batsmanB.getBattingInfo().isNonStriker()) {
                    insertMatchAuditLog(fwZFSQGdk.FTWnPyYqxCgMXHn);
                    changeStrikeDialog(2);
                }
        }
    }

    @Override
    public void onSubSideMenuClick(ScoringOption scoringOption) {
        Logger.d("Side menu type " + scoringOption.getValue());
        insertMatchMethAuditLog(MatchScoreCardActivity.this, scoringOption.getTitle());
        // The drawer closes before the chosen option is handled.
        drawer.closeDrawer(navigationView);
        onSideMenuItemClick(scoringOption);
    }

    @Override
    public void onSuperOver() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Logger.d("Super over dialog open");
        View.OnClickListener yesNoCallBack = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        // A fresh super-over ball is cleared only when the match is not already in
                        // a super over; otherwise the current one is kept.
                        if (match.isSuperOver == 0)//Yes super over
                            currentBallSuperOver = null;
                        confirmSuperOverScoring();
                        break;
                    case R.id.btnCancel:
                        // Choosing No is recorded only if the innings is complete, and then the
                        // innings-complete check runs.
                        if (isInningComplete()) {
                            isSelectNoForSuperOver = true;
                            checkForInningComplete();
                        }
                        break;
                }
            }
        };
        // A 100-balls match uses super-five wording; both alerts use the same Yes/No callback.
        if (Utils.is100BallsMatch(match)) {
            Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_five), getString(R.string.is_there_super_five_to_decide_the_result_of_match), "", Boolean.TRUE,
                    3, getString(R.string.btn_yes), getString(R.string.btn_no), yesNoCallBack, false);
        } else {
            // Pair cricket never shows the super-over prompt and goes straight to the No path.
            if (Utils.isPairCricket(match)) {
                if (isInningComplete()) {
                    isSelectNoForSuperOver = true;
                    checkForInningComplete();
                }
            } else {
                Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.super_over), getString(R.string.is_there_super_over_to_decide_the_result_of_match), "", Boolean.TRUE,
                        3, getString(R.string.btn_yes), getString(R.string.btn_no), yesNoCallBack, false);
            }
        }

    }

    public final void openChangeScorerDialog(String menu, String msg) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, menu, msg);
        insertMatchAuditLog("menu_change_scorer");
        ChangeScorerDialogFragmentKt newFragment = ChangeScorerDialogFragmentKt.Companion.newInstance();

        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", menu);
        bundle.putParcelable("match", match);
        bundle.putString("extra_from_scource", msg);
        newFragment.setArguments(bundle);
        newFragment.setCancelable(true);
        newFragment.show(getSupportFragmentManager(), "fragment_alert");
    }

    public final void openEndMatchDialog(String wonBy, String reason) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, wonBy, reason);
        EndMatchDialogFragment newFragment = EndMatchDialogFragment.newInstance();
        newFragment.setCancelable(false);
        newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        if (reason != null)
            bundle.putString("extra_end_reason", reason);
        if (wonBy != null) {
            bundle.putString("wonBy", wonBy);
            String teamName = "";
            // A team name is added only when a winning match-detail id is set; any id other than
            // the batting side's is treated as the bowling side.
            if (winTeamMatchDetailId != 0) {
                if (winTeamMatchDetailId == battingTeamMatchDetail.getPkMatchDetId())
                    teamName = Utils.getTeamName(match, battingTeamMatchDetail);
                else
                    teamName = Utils.getTeamName(match, bowlingTeamMatchDetail);
                bundle.putString("team_name", teamName);
                bundle.putLong("win_team_match_detail_id", winTeamMatchDetailId);
            }
            // With no winning team, tvTarget shows only wonBy, for example a tie text; otherwise
            // it reads "<team> won by <wonBy>".
            if (teamName.equalsIgnoreCase(""))
                tvTarget.setText(wonBy);
            else
                tvTarget.setText(teamName + " won by " + wonBy);

        }
        newFragment.setArguments(bundle);
        newFragment.setCancelable(false);
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing())
            newFragment.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    /*************************************************************************************************************************
     Broadcast receiver for MQTT data
     *************************************************************************************************************************/
    public class MessageBroadcastReceiver extends BroadcastReceiver {

        /**
         * Private, so only the enclosing activity creates it, which onResume does.
         */
        private MessageBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

}
