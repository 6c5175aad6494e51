package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.StartInningsActivity;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.WagonWheelBottomSheetFragmentKt;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;
    public static Partnership partnership;
    public static Team battingTeam, bowlingTeam;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static MatchOfficials newScorerOfficial;
    public static Player newScorer;
    public static int superOverNumber = 1;
    public static int superOverInnings = 1;
    public static int syncBall = 0;
    public static int autoBallVideoTime = 0;
    public static int isFiveSevenBall = 0;
    public static int isLiveMatchScoreEdit = 0;
    public static int isLiveStreaming = 0;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static Player batsmanA, batsmanB, bowler;
    @BindView(R.id.tvStrikerName)
    TextView tvStrikerName;
    @BindView(R.id.tvNonStrikerName)
    TextView tvNonStrikerName;
    @BindView(R.id.btnHighlightStriker)
    CircleImageView btnHighlightStriker;
    @BindView(R.id.btnHighlightNonStriker)
    CircleImageView btnHighlightNonStriker;
    @BindView(R.id.tvTarget)
    TextView tvTarget;

    public int isMatchEnd = 0;
    public int overFinish = 0;
    public int isEditScore = 0;
    public Team batTeam;
    public Team bowlTeam;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    public Dialog dailog;
    public boolean isChangeScorer = false;
    public int batSelected;
    public boolean batsman1Striker;
    public MatchScore bowlTeamScore;
    public MatchScore batTeamScore;
    public int reCode;
    public String undoBall;
    public int isUpdateSquad = 0;
    public String editChangeData;
    public boolean bound = false;
    public final ServiceConnection serviceConnection;


    /**
     * Ends the current inning, syncs the data and opens the screen to start the next inning.
     */
    public final void startNextInning() {
        insertMatchMethAuditLog(this);
        if (dailog != null)
            Utils.hideProgress(dailog);
        hidePopup();
        // Per-inning score and team references are cleared so the next inning cannot reuse the
        // finished inning's objects.
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        // Advance the inning before persisting and syncing, so the stored row and the sync bundle
        // both carry the new inning number.
        match.currentInning++;
        updateToEndPartnership(scoringRuleData.partnership);
        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueInning());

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

        // When match.inning is 1, this screen stays open and waits for StartInningsActivity to
        // return under request code 22, which is kept in reCode. Otherwise this screen finishes
        // and is replaced.
        if (match.inning == 1) {
            intent.putExtra("extra_change_inning_from_scoring", true);
            startActivityForResult(intent, 22);
            reCode = 22;
        } else {
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts the next super over inning; teams swap batting and bowling on every even super over inning.
     */
    public final void startNextInningForSuperOver(int superOverInning, int superOverNumber) {
        insertMatchMethAuditLog(this, superOverInning, superOverNumber);
        if (dailog != null)
            Utils.hideProgress(dailog);
        hidePopup();
        // These parameters shadow the static fields, so the assignments need the explicit
        // qualifier. Without it, superOverNumber would only be assigned to itself.
        this.superOverInnings = superOverInning;
        this.superOverNumber = superOverNumber;
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;

        Team tmp;
        MatchScore tmpScore;
        // Sides swap on even super over innings only. For example, inning 2 swaps the teams and
        // inning 3 keeps them as they are. The swap happens before the extras are filled, so
        // team_A is always the side batting next.
        if (superOverInning % 2 == 0) {
            tmpScore = battingTeamMatchDetail;
            battingTeamMatchDetail = bowlingTeamMatchDetail;
            bowlingTeamMatchDetail = tmpScore;
            tmp = battingTeam;
            battingTeam = bowlingTeam;
            bowlingTeam = tmp;
        }
        // Persist the super over flag before syncing, so the background sync reads the updated
        // match row.
        match.isSuperOver = 1;
        updateToEndPartnership(scoringRuleData.partnership);

        NorviRex.getApp().database.updateMatch(match.pkMatchId, match.getContentValueSuperOver());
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
        intent.putExtra("extra_super_over_innings", superOverInning);
        intent.putExtra("extra_super_over_number", superOverNumber);

        // Unlike startNextInning, this always finishes and never waits for a result.
        startActivity(intent);
        finish();

    }





    /**
     * start wagon wheel to select the shot
     *
     * @param scoringRuleData
     */
    public final void startWagonWheelSelection(Intent scoringRuleData) {
        insertMatchMethAuditLog(this);
        WagonWheelBottomSheetFragmentKt.Companion.newInstance(scoringRuleData).show(getSupportFragmentManager(), "");
    }

    /**
     * Does nothing unless both batters are set. Each call resets batSelected, so confirming needs
     * a fresh choice in this dialog.
     */
    public final void strikeDialog() {
        if (null != batsmanA && null != batsmanB) {
            insertMatchMethAuditLog(this);
            batSelected = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
            LayoutInflater inflater = this.getLayoutInflater();
            final View viewInflated = inflater.inflate(R.layout.raw_dialog_strike_change, null);
            builder.setView(viewInflated);

            final AlertDialog dialog = builder.create();
            // The dialog cannot be dismissed by back or an outside tap; only the positive button
            // closes it once a batter is chosen.
            dialog.setCancelable(false);

            TextView tvTitle = (TextView) viewInflated.findViewById(R.id.tvTitle);
            tvTitle.setText(getString(R.string.title_select_striker));

            final View viewBatsman1 = (View) viewInflated.findViewById(R.id.viewBatsman1);
            final View viewBatsman2 = (View) viewInflated.findViewById(R.id.viewBatsman2);

            viewBatsman1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 1;
                    batsman1Striker = true;
                    selectTeamView(viewBatsman1);
                    deselectTeamView(viewBatsman2);
                }
            });

            viewBatsman2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    batSelected = 2;
                    batsman1Striker = false;
                    selectTeamView(viewBatsman2);
                    deselectTeamView(viewBatsman1);
                }
            });

            ImageView imgBatsman1 = (ImageView) viewBatsman1.findViewById(R.id.imgPlayer);
            ImageView imgBatsman2 = (ImageView) viewBatsman2.findViewById(R.id.imgPlayer);
            TextView tvBatsman1Name = (TextView) viewBatsman1.findViewById(R.id.tvPlayerName);
            TextView tvBatsman2Name = (TextView) viewBatsman2.findViewById(R.id.tvPlayerName);

            tvBatsman1Name.setText(batsmanA.getName());

            Utils.setImageFromUrl(this, batsmanA.getPhoto(), imgBatsman1, false, false, -1, false, null, "m", "user_profile/");
            Utils.setImageFromUrl(this, batsmanB.getPhoto(), imgBatsman2, false, false, -1, false, null, "m", "user_profile/");
            tvBatsman2Name.setText(batsmanB.getName());


            // After a catch on the last ball, preselect the current striker
            if (NorviRex.getApp().getDatabase().isCaughtOutLastBall(scoringRuleData.battingTeamMatchDetail)) {
                // callOnClick runs the listeners above, so batSelected and batsman1Striker are set
                // just as if the user had tapped the batter.
                if (batsmanA.getBattingInfo().isStriker())
                    viewBatsman1.callOnClick();
                else
                    viewBatsman2.callOnClick();
            }

            Button btnNegative = (Button) viewInflated.findViewById(R.id.btnNegative);
            btnNegative.setVisibility(View.GONE);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    if (bowler == null) {


                        selectBowler();
                    }


                }
            });

            Button btnPositive = (Button) viewInflated.findViewById(R.id.btnPositive);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // batSelected stays 0 until one of the two batter views is clicked, either by
                    // the user or by the preselect above.
                    if (batSelected == 0) {
                        Utils.showToast(MatchScoreCardActivity.this, getString(R.string.error_msg_please_select_any_player), 1, true);
                    } else {
                        dialog.dismiss();
                        if (batsman1Striker) {
                            batsmanA.getBattingInfo().setStriker();
                            batsmanB.getBattingInfo().setNonStriker();
                        } else {
                            batsmanB.getBattingInfo().setStriker();
                            batsmanA.getBattingInfo().setNonStriker();
                        }

                        //Update UI to reflect the strike change
                        manuallyStrikeChangeEffect();

                        // Bowler selection follows the strike choice only while no bowler is set.
                        if (bowler == null) {


                            selectBowler();
                        }

                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Indicate which player is strike and non strike.
     */
    public final void strikerIndication() {
        insertMatchMethAuditLog(this);
        // Null checks use the copies in scoringRuleData, while the non-striker colour checks use
        // the static batsmanA and batsmanB fields.
        if (scoringRuleData.batsmanA != null && scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
            btnHighlightStriker.setImageResource(R.color.colorAccent30);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent30));
            if (batsmanB != null)
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (scoringRuleData.batsmanB != null && scoringRuleData.batsmanB.getBattingInfo().isStriker()) {
            btnHighlightNonStriker.setImageResource(R.color.colorAccent30);
            btnHighlightStriker.setImageResource(R.color.white_20_opacity);
            tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent30));
            if (batsmanA != null)
                tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
        }

        // Only one layout is hidden per call. If both batters are null, only layPlayerA is hidden.
        // A hidden layout is shown again only once both batters are non-null.
        if (scoringRuleData.batsmanA == null) {
            layPlayerA.setVisibility(View.INVISIBLE);
        } else if (scoringRuleData.batsmanB == null) {
            layPlayerB.setVisibility(View.INVISIBLE);
        } else {
            layPlayerA.setVisibility(View.VISIBLE);
            layPlayerB.setVisibility(View.VISIBLE);

        }

        // With the last batter rule, the real batter keeps the strike and the placeholder (id 1) is hidden
        if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null && (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1)) {
            if (batsmanB.getPkPlayerId() == 1) {
                batsmanA.getBattingInfo().setStriker();
                batsmanB.getBattingInfo().setNonStriker();
            } else {
                batsmanB.getBattingInfo().setStriker();
                batsmanA.getBattingInfo().setNonStriker();
            }

            // The highlight always goes to the striker slot here, whichever batter was made
            // striker above.
            btnHighlightStriker.setImageResource(R.color.colorAccent30);
            btnHighlightNonStriker.setImageResource(R.color.white_20_opacity);
            tvStrikerName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent30));
            if (batsmanB != null)
                tvNonStrikerName.setTextColor(ContextCompat.getColor(this, R.color.white));
            layPlayerB.setVisibility(View.INVISIBLE);

            // Persist the forced strike so the stored ball data matches the screen.
            updateDatabseStrikeChangeEffect();
        }

    }


    /**
     * Start background service to sync local data to the server
     */
    public final void syncDataStart(boolean leaveScoring, int isMatchEnd, boolean isInningEnd) {
        insertMatchMethAuditLog(this, leaveScoring, isMatchEnd, isInningEnd);
        // Any non-empty undoBall marks this sync as an undo.
        int isUndo = 1;
        if (Utils.isEmptyString(undoBall)) {
            isUndo = 0;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("is_undo", isUndo);
        // Everything the service needs is copied into the bundle now, so later changes to these
        // fields do not affect this queued job.
        bundle.putInt("extra_is_squade_update", isUpdateSquad);
        bundle.putInt("match_id", match.pkMatchId);
        bundle.putInt("teamId_A", battingTeamMatchDetail.getFkTeamId());
        bundle.putInt("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
        bundle.putInt("is_match_end", isMatchEnd);
        bundle.putInt("current_inning", match.currentInning);
        bundle.putBoolean("leave_scoring", leaveScoring);
        bundle.putBoolean("is_inning_end", isInningEnd);
        bundle.putInt("is_over_complete", overFinish);
        bundle.putInt("is_edit_score", isEditScore);
        bundle.putString("filter_data_list", editChangeData);
        // The summary text is taken from the target view as currently displayed.
        bundle.putString("extra_match_summary", tvTarget.getText().toString());
        bundle.putString("access_token", NorviRex.getApp().getAccessToken());
        bundle.putBoolean("extra_is_change_scorer", isChangeScorer);

        Intent sendIntent = new Intent(this, SyncJobIntentService.class);
        sendIntent.putExtra("bundle", bundle);
        SyncJobIntentService.enqueueWork(this, sendIntent);

        // The over-complete flag is sent once, then cleared so the next sync does not report the
        // same over again.
        if (overFinish == 1)
            overFinish = 0;

        // The scoreboard is updated only while the Bluetooth link is up; otherwise the score is
        // only queued for sync.
        if (BluetoothService.isConnected) {
            updateScoreToBoard();
        }
    }

    public final void transferScoringRights() {

        // There is nothing to transfer without a match and at least one target. The change-scorer
        // flag is cleared so a later sync does not report a scorer change.
        if (match == null || (newScorer == null && newScorerOfficial == null)) {
            isChangeScorer = false;
            return;
        }
        insertMatchMethAuditLog(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("match_id", match.pkMatchId);
        // If both a player and an official are set, both ids are sent in the same request.
        if (newScorer != null)
            jsonObject.addProperty("to_player_id", newScorer.getPkPlayerId());

        if (newScorerOfficial != null)
            jsonObject.addProperty("to_match_official_id", newScorerOfficial.getMatchOfficialId());
        Logger.d("request " + jsonObject.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        Call<BaseResponse<JsonObject>> call = NorviRex.apiClient.generateScoringToken(Utils.udid(this), NorviRex.getApp().getAccessToken(), jsonObject);
        ApiCallManager.enqueue("generateScoringToken", call, new CallbackAdapter<JsonObject>() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse<JsonObject> response) {
                // On error the activity stays open and the change-scorer flag is cleared.
                if (error != null) {
                    Utils.hideProgress(dialog);
                    isChangeScorer = false;
                    Logger.d("generateScoringToken err " + error);
                    Utils.showToast(MatchScoreCardActivity.this, error.getMessage(), 1, false);
                } else {
                    Utils.hideProgress(dialog);
                    JsonObject jsonObject = response.getData();
                    Logger.d("generateScoringToken jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        Utils.showToast(MatchScoreCardActivity.this, jsonObject1.optString("message"), 2, false);
                        // RESULT_OK tells the caller that scoring rights moved. finish() does not
                        // stop this method, so the audit log below still runs.
                        setResult(RESULT_OK);
                        finish();
                        insertMatchAuditLog("leave_scoring_sync_success_change_scorer");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    public final void unbindBluetoothService() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag guards repeated calls.
        if (bound) {
            insertMatchMethAuditLog(this, bound);
            unbindService(serviceConnection);
            // Cleared after unbinding so a second call is a no-op.
            bound = false;
        }
    }


}
