package com.norvirex.norvirex.scorecard;
import android.content.ContentValues;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.PowerPlayOver;
import com.norvirex.norvirex.model.scoring.PlayerMilestone;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity
        implements OverCompleteFragment.StartNextOverListener, View.OnClickListener,
        EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * Static, so this state is shared by every instance of the activity and outlives any single
     * instance.
     */
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;

    public static BallStatistics currentBall;

    @BindView(R.id.tvPowerPlay)
    TextView tvPowerPlay;

    /**
     * Rebuilt from the server for the current innings by getPowerPlayOvers.
     */
    public List powerPlayOvers;

    public ArrayList helpVideos;

    /**
     * Revises the target after an innings ends, then continues to the next innings or the
     * match-end check.
     */
    public final void getDLSRevisedTarget(final String message, final boolean isFinish) {
        insertMatchMethAuditLog(this, message, isFinish);

        MatchDLS matchDLS = NorviRex.getApp().getDatabase().getOverLost(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
        // With no over-lost record for this batting innings, no revised target is requested and
        // the flow goes straight to the innings/match decision.
        if (matchDLS == null) {
            // An empty start time for the bowling side means it has not batted yet, so the innings
            // just closed was the first one: finish with RESULT_OK or move to selecting the next
            // innings' players. Otherwise the chase is under way and the match-end check decides
            // what follows.
            if (NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                if (isFinish) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    nextInningPlayerSelection();
                }
            } else {
                checkMatchIsEndOrNot("", message, 0);
            }
            return;
        }

        JsonObject params = new JsonObject();
        params.addProperty("match_id", match.pkMatchId);
        params.addProperty("over_lost", "0");
        Logger.d("request " + params);
        ApiCallManager.enqueue("get_dls_score",
                NorviRex.apiClient.getRevisedTarget(Utils.udid(MatchScoreCardActivity.this),
                        NorviRex.getApp().getAccessToken(),
                        params), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                if (err != null) {
                    Logger.d("err " + err);
                } else {
                    JsonObject jsonObject = (JsonObject) br.getData();
                    if (jsonObject == null) {
                        return;
                    }
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject jo = new JSONObject(jsonObject.toString());
                        // optInt gives 0 when "target" is absent, and that 0 is then stored as the
                        // revised target.
                        int target = jo.optInt("target");
                        // Both sides get the same revised target so either match-detail row can be
                        // read for it.
                        bowlingTeamMatchDetail.setRevisedTarget(target);
                        battingTeamMatchDetail.setRevisedTarget(target);

                        NorviRex.getApp().database
                                .updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(),
                                        battingTeamMatchDetail.getContentValueForDL());
                        NorviRex.getApp().database
                                .updateMatchInfo(bowlingTeamMatchDetail.getPkMatchDetId(),
                                        bowlingTeamMatchDetail.getContentValueForDL());

                        // Snapshots runs, wickets and overs at the moment of revision, together
                        // with the over-lost value from the record found before the call.
                        MatchDLS matchDL = new MatchDLS(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning(), battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getTotalWicket(), battingTeamMatchDetail.getOversPlayed(), matchDLS.getOverLost());
                        NorviRex.getApp().database.insert(NorviRexContract.MatchDLS.TABLE, new ContentValues[]{matchDL.getContentValues()});

                        MatchScoreCardActivity.this.insertMatchNoteDLSFirst(target);

                        // Same decision as the no-record branch above, but reached only after the
                        // revised target is stored. If the call fails or returns no data, neither
                        // finish nor next-innings selection happens here.
                        if (NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
                            if (isFinish) {
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                nextInningPlayerSelection();
                            }
                        } else {
                            checkMatchIsEndOrNot("", message, 0);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns totalInner unchanged when there is no current ball.
     */
    public final int getLatestSquadSize(int totalInner) {
        insertMatchMethAuditLog(this, totalInner);
        // A current ball with dismissal type 13 leaves the squad one player short
        return currentBall != null && currentBall.getFkDismissTypeID() == 13 ? totalInner - 1 : totalInner;
    }

    /**
     * Copies the server's scoring settings for this match into preferences.
     */
    public final void getMatchSettings() {
        insertMatchMethAuditLog(this);
        ApiCallManager.enqueue("get_match_settings", NorviRex.apiClient.getMatchScoringSettings(Utils.udid(MatchScoreCardActivity.this),
                NorviRex.getApp().getAccessToken(),
                match.pkMatchId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse br) {
                        if (err != null) {
                            Logger.d("err " + err);
                            Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                            // On failure only no-ball and wide runs get a default of 1. The flag
                            // settings keep whatever was stored for this match before.
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.pkMatchId, 1);
                            PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.pkMatchId, 1);
                        } else {
                            if (br.getData() != null) {
                                try {
                                    JSONObject jo = br.getJsonObject();
                                    Logger.d("getMatchSettings " + jo.toString());
                                    // Every key ends with the match id, so settings are kept per
                                    // match. The key strings are lookup keys, so changing their
                                    // spelling would orphan values already stored. Missing fields
                                    // read as 0, which stores false or 0.
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_small_runs-" + match.pkMatchId, (jo.optInt("wagon_wheel_disable_small_runs") == 1));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, (jo.optInt("wagon_wheel_disable_dot_ball") == 1));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_disable_wagon_for_all-" + match.pkMatchId, jo.optInt("wagon_wheel_disable_all_runs") == 1);
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, jo.optInt("wides_legal_delivery") == 1);
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, jo.optInt("no_balls_legal_delivery") == 1);
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_no_ball_runs-" + match.pkMatchId, jo.optInt("no_balls_runs"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("pref_wide_ball_runs-" + match.pkMatchId, jo.optInt("wides_runs"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_ball_ingnor_these_overs-" + match.pkMatchId, jo.optString("wide_no_balls_ignore_for_these_overs"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("key_wide_no_balls_ignore_rules-" + match.pkMatchId, jo.optString("wide_no_balls_ignore_rules"));
                                    PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_desable_shot_selection-" + match.pkMatchId, jo.optInt("disable_shot_selection") == 1);
                                    // The impact player rule is forced off for the second innings,
                                    // pair cricket and 100-ball matches, whatever the server
                                    // sends.
                                    if (match.inning == 2 || Utils.isPairCricket(match) || Utils.is100BallsMatch(match)) {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false);
                                    } else {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, jo.optInt("enable_impact_player_rule") == 1);
                                    }

                                    // Written only for box cricket; for other formats any value
                                    // already stored under this key stays as it was.
                                    if (Utils.isBoxCricket(match)) {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, (jo.optInt("enable_last_batter_batting_rule") == 1));
                                    }
                                    // Pair-cricket run gain/loss, penalties and starting score are
                                    // stored only for pair cricket matches.
                                    if (Utils.isPairCricket(match)) {
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_gain-" + match.pkMatchId, jo.optInt("runs_gained_per_wicket_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_run_loose-" + match.pkMatchId, jo.optInt("runs_loos_per_wicket_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_penalise_per_wicket-" + match.pkMatchId, jo.optInt("penalised_wickets_per_player_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putInteger("kay_start_inning_run-" + match.pkMatchId, jo.optInt("innings_score_start_from_pair"));
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("kay_same_pair_allow_in_same_inning-" + match.pkMatchId, jo.optInt("same_pair_allow_in_same_innings_pair") == 1);
                                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_bonus_runs-" + match.pkMatchId, jo.optInt("enable_bonus_runs") == 1);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the stored milestone rows for this match with the server list.
     */
    public final void getPlayerMilestoneData() {
        ApiCallManager.enqueue("get_player_milestone_data",
                NorviRex.apiClient.getPlayerMilestoneData(Utils.udid(this),
                        NorviRex.getApp().getAccessToken(),
                        match.pkMatchId, match.matchTypeID), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse br) {
                        if (err != null) {
                            Logger.d("get_player_milestone_data err " + err);
                        } else {
                            try {
                                JSONArray jsonArray = br.getJsonArray();
                                Logger.d("get_player_milestone_data " + jsonArray);
                                if (jsonArray != null) {
                                    // Existing milestone rows for this match are deleted first, so
                                    // a repeat fetch replaces them instead of adding duplicates. A
                                    // null array leaves the stored rows untouched. An empty array
                                    // clears them.
                                    NorviRex.getApp().database.deleteMatchdata(NorviRexContract.PlayerMilestone.TABLE, match.pkMatchId);
                                    Gson gson = new Gson();
                                    ContentValues[] values = new ContentValues[jsonArray.length()];
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        PlayerMilestone playerMilestone = gson.fromJson(jsonArray.getJSONObject(i).toString(), PlayerMilestone.class);
                                        values[i] = playerMilestone.getContentValue();
                                    }
                                    NorviRex.getApp().database.insert(NorviRexContract.PlayerMilestone.TABLE, values);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Loads power play overs for the current innings and updates the label.
     */
    public final void getPowerPlayOvers(){
        insertMatchMethAuditLog(this);
        ApiCallManager.enqueue("get_power_play_data", NorviRex.apiClient.getPowerPlayDataNew(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), match.pkMatchId, match.currentInning), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                if (err != null) {
                    // On error the power play list is emptied and the label hidden and cleared, so
                    // power play overs from an earlier fetch are not shown.
                    powerPlayOvers.clear();
                    tvPowerPlay.setVisibility(View.GONE);
                    tvPowerPlay.setText("");
                    Logger.d("err " + err);
                } else {
                    JsonArray jsonArray = (JsonArray) br.getData();
                    Logger.d("JSON " + jsonArray);
                    powerPlayOvers.clear();
                    try {
                        // The Gson array is reparsed as org.json so each element can be handed
                        // back to Gson as a string for PowerPlayOver.
                        JSONArray ja = new JSONArray(jsonArray.toString());
                        if (ja.length() > 0) {
                            for (int i = 0; i < ja.length(); i++) {
                                PowerPlayOver powerPlayOver = new Gson().fromJson(ja.get(i).toString(), PowerPlayOver.class);
                                powerPlayOvers.add(powerPlayOver);
                            }
                        }
                        // Runs even when the server returns no overs, so the display is refreshed
                        // against an empty list.
                        checkPowerPlay();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads scoring help videos and updates their display.
     */
    public final void getScoringHelpVideos() {
        insertMatchMethAuditLog(this);
        ApiCallManager.enqueue("get_scoring_help_videos", NorviRex.apiClient.getScoringHelpVideos(Utils.udid(this),
                NorviRex.getApp().getAccessToken()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse br) {
                if (err != null) {
                    // Unlike power play, an error keeps the previously loaded help videos.
                    Logger.d("Scoring Help Videos err " + err);
                } else {
                    JsonArray jsonArray = (JsonArray) br.getData();
                    Logger.d("Scoring Help Videos " + jsonArray);
                    helpVideos.clear();
                    try {
                        JSONArray ja = new JSONArray(jsonArray.toString());
                        if (ja.length() > 0) {
                            for (int i = 0; i < ja.length(); i++) {
                                InsightVideos helpVideo = new Gson().fromJson(ja.get(i).toString(), InsightVideos.class);
                                helpVideos.add(helpVideo);
                            }
                        }
                        // Called after every successful response, including an empty one.
                        setHelpVideoData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
