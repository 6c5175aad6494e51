package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener,
        ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener,
        PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static Match match;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static int totalExtra = 0;
    public static int totalWicket = 0;
    public static int totalRun = 0;
    public static Player bowler;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Partnership partnership;
    public static UndoRuleData undoRuleData;
    public static ScoringMenu scoringMenuOptions;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static int over = 1, ball = 1;
    @BindView(R.id.recyclerViewSideMenu)
    RecyclerView recyclerViewSideMenu;
    /**
     * Set when the bowler is replaced mid-over. getUpdatedValueForUndoRuleData clears it after one
     * use, so a single change is recorded once.
     */
    public boolean isBowlerChanged;
    /**
     * Millisecond timestamp of when the lag started; 0 or less means none is pending.
     */
    public long syncLag;
    public String tournamentName;
    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;

    public final void getScoringMenuData() {
        insertMatchMethAuditLog(this);

        String key = Utils.udid(this);

        ApiCallManager.enqueue("get_scoring_menu", NorviRex.apiClient.getScoringSideMenuData(key, NorviRex.getApp().getAccessToken(), match.pkMatchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("get_scoring_menu err " + errorResponse);
                    // Fall back to the last cached side menu when the request fails
                    String responseOfScoringMenu = PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getString("pref_key_scoring_side_menu_data");
                    // With nothing cached, the side menu is left without an adapter.
                    if (!Utils.isEmptyString(responseOfScoringMenu)) {
                        scoringMenuOptions = new Gson().fromJson(responseOfScoringMenu, ScoringMenu.class);
                        scoringSideMenuAdapterKt = new ScoringSideMenuAdapterKt(R.layout.raw_scoring_side_menu_item, scoringMenuOptions.getSideMenu(), MatchScoreCardActivity.this);
                        recyclerViewSideMenu.setAdapter(scoringSideMenuAdapterKt);
                        // Runs after the adapter is set, since it configures the menu that was
                        // just attached.
                        configureMatchSideMenuBasedOnMatchType();
                    }
                    return;
                } else {
                    try {
                        JSONObject response = baseResponse.getJsonObject();
                        Logger.d("get_scoring_menu " + response);
                        // The raw response is cached under this key so the error path above can
                        // rebuild the menu without the network.
                        PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).putString("pref_key_scoring_side_menu_data", response.toString());
                        scoringMenuOptions = new Gson().fromJson(response.toString(), ScoringMenu.class);
                        scoringSideMenuAdapterKt = new ScoringSideMenuAdapterKt(R.layout.raw_scoring_side_menu_item, scoringMenuOptions.getSideMenu(), MatchScoreCardActivity.this);
                        recyclerViewSideMenu.setAdapter(scoringSideMenuAdapterKt);
                        configureMatchSideMenuBasedOnMatchType();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final int getSyncLagSeconds() {
        insertMatchMethAuditLog(this);
        int syncLagSec = 0;
        if (syncLag > 0) {
            Logger.d("syncLag " + syncLag);
            // A timestamp 4500 ms ago gives 4, since integer division drops the fraction.
            syncLagSec = (int) ((System.currentTimeMillis() - syncLag) / 1000);
            // Reset so each pending lag is reported only once; the next call returns 0.
            syncLag = 0;
        }
        Logger.d("syncLagSec " + syncLagSec);
        return syncLagSec;
    }

    public final String getTossDetail() {
        return Utils.getTeamNameTossWon(match) + " " + getString(R.string.toss_detail) + " " + Utils.getTossWonTeamDisision(match);
    }

    public final void getTournamentName() {
        insertMatchMethAuditLog(this);

        // Only matches linked to a tournament have a name to fetch.
        if (match.fkTournamentId > 0) {
            String key = Utils.udid(this);
            ApiCallManager.enqueue("get_tournament_name_videos", NorviRex.apiClient.getTournamentNameFromId(key, NorviRex.getApp().getAccessToken(), match.fkTournamentId), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                    if (errorResponse != null) {
                        Logger.d("get_tournament_name_videos err " + errorResponse);
                        return;
                    } else {
                        try {
                            JSONObject response = baseResponse.getJsonObject();
                            Logger.d("get_tournament_name_videos " + response);
                            tournamentName = response.optString("tournament_name");
                            // The board is refreshed only after the name arrives; a failed request
                            // leaves the previous name in place.
                            sendScoreToBluetoothBoard(R.id.tvTournamentName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    public final void getUndoValue() {
        insertMatchMethAuditLog(this);
        // Unlike getUpdatedValueForUndoRuleData, this leaves previousBowler untouched.
        undoRuleData.bowler = scoringRuleData.bowler;
        undoRuleData.playerA = scoringRuleData.batsmanA;
        undoRuleData.playerB = scoringRuleData.batsmanB;
        undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        undoRuleData.match = scoringRuleData.match;
    }

    public final void getUpdatedValue() {
        insertMatchMethAuditLog(this);
        // Totals are read before the static references are replaced, and setInitialValues runs
        // last so it sees the new state.
        totalWicket = scoringRuleData.battingTeamMatchDetail.getTotalWicket();
        totalRun = scoringRuleData.battingTeamMatchDetail.getTotalRun();
        totalExtra = scoringRuleData.battingTeamMatchDetail.getTotalExtra();

        batsmanA = scoringRuleData.batsmanA;
        batsmanB = scoringRuleData.batsmanB;
        bowler = scoringRuleData.bowler;
        battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
        bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
        match = scoringRuleData.match;
        partnership = scoringRuleData.partnership;

        // These are plain reference assignments, so undoRuleData points at the same objects as the
        // live static fields.
        undoRuleData.bowler = bowler;
        undoRuleData.playerA = batsmanA;
        undoRuleData.playerB = batsmanB;
        undoRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        undoRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        undoRuleData.match = match;

        setInitialValues();
    }

    public final void getUpdatedValueForUndoRuleData() {
        insertMatchMethAuditLog(this);

        // Ball 1 of any over after the first is the start of a new over, so the outgoing bowler is
        // kept as previousBowler before the snapshot moves on.
        if (ball == 1 && over > 1) {
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;

        } else if (over >= 1 && isBowlerChanged) {
            isBowlerChanged = false;
            undoRuleData.previousBowler = undoRuleData.bowler;
            undoRuleData.bowler = scoringRuleData.bowler;
            undoRuleData.playerA = scoringRuleData.batsmanA;
            undoRuleData.playerB = scoringRuleData.batsmanB;
            undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
            undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
            undoRuleData.match = scoringRuleData.match;

        } else {
            // Otherwise no bowler changed, so nothing must be restored on undo.
            undoRuleData.previousBowler = null;
        }
    }

    public final String getUserEvent(int id) {
        insertMatchMethAuditLog(this, id);
        String event = null;

        // Any id not listed here, such as 5, yields null.
        if (id == 0) {
            event = "btn_run_zero";
        } else if (id == 1) {
            event = "btn_run_one";
        } else if (id == 2) {
            event = "btn_run_two";
        } else if (id == 3) {
            event = "btn_run_three";
        } else if (id == 4) {
            event = "btn_run_four";
        } else if (id == 6) {
            event = "btn_run_six";
        }

        return event;
    }

    public final String getUserEventOfExtra(String runType, String wagonExtraRun, boolean isBye, boolean isLegBye, boolean isBoundary) {
        insertMatchMethAuditLog(this, runType, wagonExtraRun, isBye, isLegBye, isBoundary);
        String event = null;

        // runType must not be null. For wide and no-ball, wagonExtraRun must not be null either.
        if (runType.equalsIgnoreCase("run_type_FIVEORSEVEN")) {
            event = "btn_run_five_seven";
        } else if (runType.equalsIgnoreCase("run_type_WIDE ")) {
            // An empty string and "0" both count as a wide with no extra runs.
            if (wagonExtraRun.equalsIgnoreCase("") || wagonExtraRun.equalsIgnoreCase("0")) {
                event = "btn_wide_zero";
            } else {
                event = "btn_wide_run";
            }
        } else if (runType.equalsIgnoreCase("run_type_NB")) {
            // Bye is tested before leg bye, so if both flags are set the result is "btn_NB_bye".
            if (isBye) {
                event = "btn_NB_bye";
            } else if (isLegBye) {
                event = "btn_NB_legbye";
            } else if (wagonExtraRun.equalsIgnoreCase("") || wagonExtraRun.equalsIgnoreCase("0")) {
                event = "btn_NB_zero";
            } else {
                event = "btn_NB_run";
            }
        } else if (runType.equalsIgnoreCase("run_type_LBW")) {
            event = "btn_leg_bye";
        } else if (runType.equalsIgnoreCase("run_type_BYE")) {
            event = "btn_bye";
        }

        return event;
    }

    public final void handleDefaultWagonResult(Intent data) {
        Bundle bundle = data.getExtras();
        // A result without extras is ignored.
        if (bundle != null) {
            insertMatchMethAuditLog(this, bundle.toString());
            // The extra-runs flag is checked first, so a result that sets both flags is handled
            // only as runs. If neither flag is set, nothing happens.
            if (bundle.getBoolean("extra_is_extra_runs", false)) {
                handleDisplayRun(bundle.getString("run_type"), bundle.getString("extra_wagon_run"), bundle.getBoolean("extra_is_bye"), bundle.getBoolean("extra_is_leg_bye"), bundle.getBoolean("extra_is_boundary"), data);
            } else if (bundle.getBoolean("extra_is_out", false)) {
                handleOutResult(data);
            }
        }
    }

}
