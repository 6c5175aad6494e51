package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.adapter.ir.ImageCategory;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import org.json.JSONObject;

/**
 * Scoring screen for a live match. Menu actions open player pickers with fixed request codes (2,
 * 8, 12) recorded in reCode, and scores can be pushed to a bound Bluetooth service.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * These static fields hold the scoring state for the current ball and are shared by every
     * instance of this activity.
     */
    public static Player batsmanA;
    public static Player batsmanB;
    public static Team battingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static Player bowler;
    public static Team bowlingTeam;
    public static MatchScore bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static Match match;
    public static int prevBowlerId;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public BluetoothService bluetoothService;
    @BindView(R.id.btnOut)
    public TextView btnOut;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    public boolean changeBowler;
    public boolean isRetiredHurt;
    public int reCode;
    public boolean bound;

    /*
     * method is used to replace current bowler
     */
    public final void replaceBowler() {
        insertMatchMethAuditLog(this);
        // Analytics failures are caught so the menu action still runs.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_replace_bowler");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replacing needs an existing bowler because the lines below read its bowling info; with
        // none, this falls back to the normal next-bowler picker.
        if (bowler == null) {
            selectBowler();
            return;
        }
        insertMatchAuditLog("menu_replace_bowler");
        // This removes the stored bowling row for the current bowler in this match, team and
        // inning before a replacement is picked, so it runs even if the picker is later dismissed.
        NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.currentInning);
        changeBowler = true;
        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "ReplaceBowler");
        intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", match.currentInning);
        // Request code 12 is shared with selectBowler; changeBowler is set only on this path, and
        // selectBowler does not set it, so the flag is what separates a replacement from a normal
        // next-over pick.
        startActivityForResult(intent, 12);
        reCode = 12;
    }

    /**
     * Mark player as retire hurt and mark as Got out
     */
    public final void retiredHurtMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_retired_hurt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_retired_hurt");
        // The flag must be set before callOnClick, which runs the Out button's listener at once,
        // so that handler sees the retired-hurt case.
        isRetiredHurt = true;
        btnOut.callOnClick();
    }

    /*
     * method is used to select revised target dls method
     */
    public final void revisedTargetDLSMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_DLS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_dls_method");
        FragmentManager fm = getSupportFragmentManager();
        DLMethodDialogFragment editNameDialogFragment = DLMethodDialogFragment.newInstance(getString(R.string.add_scorer_notes));
        Bundle bundle = new Bundle();
        bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
        bundle.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        bundle.putParcelable("match", match);
        // team_A carries the batting side and team_B the bowling side.
        bundle.putParcelable("team_A", battingTeam);
        bundle.putParcelable("team_B", bowlingTeam);
        editNameDialogFragment.setArguments(bundle);
        // The dialog cannot be dismissed by back or an outside tap, so it closes only through its
        // own controls.
        editNameDialogFragment.setCancelable(false);
        editNameDialogFragment.show(fm, "fragment_alert");
    }


    /**
     * Saved missed run menu
     */
    public final void savedMissedRunMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_save_miss_run");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Super overs check currentBallSuperOver, other innings check currentBall; both accept
        // only dismiss types 0, 2, 4, 6, 11, 16, 18 and 19. Any other type, or no current ball,
        // shows the warning toast instead.
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null &&
                    (currentBallSuperOver.getFkDismissTypeID() == 0 || currentBallSuperOver.getFkDismissTypeID() == 2 ||
                            currentBallSuperOver.getFkDismissTypeID() == 4 || currentBallSuperOver.getFkDismissTypeID() == 6 ||
                            currentBallSuperOver.getFkDismissTypeID() == 11 || currentBallSuperOver.getFkDismissTypeID() == 16 || currentBallSuperOver.getFkDismissTypeID() == 18 || currentBallSuperOver.getFkDismissTypeID() == 19)) {
                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        } else {
            if (currentBall != null && (currentBall.getFkDismissTypeID() == 0 || currentBall.getFkDismissTypeID() == 2 ||
                    currentBall.getFkDismissTypeID() == 4 || currentBall.getFkDismissTypeID() == 6 ||
                    currentBall.getFkDismissTypeID() == 11 || currentBall.getFkDismissTypeID() == 16 || currentBall.getFkDismissTypeID() == 18
                    || currentBall.getFkDismissTypeID() == 19)) {
                openPlayerSelectionDialog(getString(R.string.runs_saved_missed), "runs_saved_missed");
            } else {
                Utils.showToast(this, getString(R.string.warning_brilliant_catch), 3, true);
            }
        }
    }


    /*
     * method is used to select batsman to strike.
     * @param view clicked view
     */
    public final void selectBatsman(View view) {
        insertMatchMethAuditLog(this);
        String teamName;
        // In the first inning the title comes from the batting team's match detail; in later
        // innings it reuses whatever text tvTarget currently shows.
        if (match.currentInning == 1) {
            teamName = Utils.getTeamName(match, battingTeamMatchDetail);
        } else {
            teamName = tvTarget.getText().toString();
        }

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "PlayerSelectionOut");
        intent.putExtra(ImageCategory.MATCH_ID_EXTRA, match.pkMatchId);
        intent.putExtra("match", match);
        // Dismiss type 13 preselects the dismissed player; otherwise pair cricket preselects
        // batsmanA when one is set.
        if (currentBall != null && currentBall.getFkDismissTypeID() == 13) {
            Logger.d("select bat " + currentBall.getFkDismissTypeID() + "and player id " + currentBall.getFkDismissPlayerID());
            intent.putExtra("playerId", currentBall.getFkDismissPlayerID());
        } else if (Utils.isPairCricket(match) && batsmanA != null) {
            intent.putExtra("playerId", batsmanA.getPkPlayerId());
        }
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
        intent.putExtra("current_inning", match.currentInning);
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        // For 100-ball matches this extra holds balls played as a string, for example "57",
        // instead of the overs value.
        intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : battingTeamMatchDetail.getOversPlayed());
        if (match.isSuperOver == 1) {
            intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        }
        // In pair cricket the title asks for the striker when both batsmen are empty, or for the
        // non-striker when only batsmanB is empty; otherwise the picker keeps its default title.
        if (Utils.isPairCricket(match)) {
            if (batsmanA == null && batsmanB == null)
                // both null
                intent.putExtra("activity_title", getString(R.string.select_striker));
            else if (batsmanB == null)
                // Non striker case
                intent.putExtra("activity_title", getString(R.string.select_non_striker));
        }
        startActivityForResult(intent, 2);
        reCode = 2;
    }

    /**
     * method is used to select next bowler
     */
    public final void selectBowler() {
        insertMatchMethAuditLog(this);
        String teamName;
        int bowlerId = 0;
        if (bowler != null)
            bowlerId = bowler.getPkPlayerId();
        // The same rule as selectBatsman applies: the first inning uses the batting team's detail,
        // later innings use tvTarget's text.
        if (match.currentInning == 1) {
            teamName = Utils.getTeamName(match, battingTeamMatchDetail);
        } else {
            teamName = tvTarget.getText().toString();
        }

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamName);
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowlerId);
        // Both the current and the previous bowler ids are passed so the picker can take the last
        // two bowlers into account.
        intent.putExtra("bowler_id_previous", prevBowlerId);
        intent.putExtra("select_bowler", "BowlerSelectionOverComplete");
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("current_inning", match.currentInning);

        startActivityForResult(intent, 12);
        reCode = 12;
    }


    /**
     * method is select wicket keeper.
     */
    public void selectWicketKeeper() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("popup_bye_change_keeper");
        } catch (Exception e) {
            e.printStackTrace();
        }

        insertMatchAuditLog("popup_bye_change_keeper");

        Intent intent = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        intent.putExtra("select_bowler", "Change Keeper");
        intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", match.currentInning);
        // Request code 8 identifies the keeper change when the result comes back.
        startActivityForResult(intent, 8);
        reCode = 8;
    }


    /*
     * method is used to send data to bluetooth devices.
     * @param scoreString string
     */
    public final void sendDataToBluetoothDevice(String scoreString) {
        insertMatchMethAuditLog(this, scoreString);
        // Check that the service is bound before trying anything
        if (bound && bluetoothService != null) {
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            byte[] send = scoreString.getBytes();
            bluetoothService.sendData(send);
            Logger.d("scoreString Data sent: " + scoreString);
        } else {
            Logger.e("scoreString Bluetooth service not bound or null connection is " + BluetoothService.isConnected);
            if (BluetoothService.isConnected)
                bindBluetoothService();
        }
    }

    /**
     * send match live event to the live support of the scorer
     *
     * @param event event name
     * @param text  message text
     */
    public final void sendMatchEventToSlack(final String event, String text) {
        insertMatchMethAuditLog(this, event, text);
        JsonObject object = new JsonObject();
        // Matching ignores case and uses the localized string, so every other event value is
        // reported as FACING_A_PROBLEM.
        if (event.equalsIgnoreCase(getString(R.string.scoring_mistake))) {
            object.addProperty("event", "SCORING_MISTAKE");
        } else {
            object.addProperty("event", "FACING_A_PROBLEM");
        }
        object.addProperty("text", text);
        object.addProperty("match_id", match.pkMatchId);

        Logger.d("request " + object.toString());

        ApiCallManager.enqueue("set_start_inning", NorviRex.apiClient.liveSupportMatchScorer(Utils.udid(this), NorviRex.getApp().getAccessToken(), object), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Failures are only logged; the scorer gets no feedback and the request is not
                // retried.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    try {
                        JSONObject response = new JSONObject(baseResponse.getData().toString());
                        Logger.d("Live match support " + response);
                        // The analytics event is logged only after the response data parses, and
                        // its failure is caught separately so it cannot hide a parse error.
                        try {
                            FirebaseHelper.getInstance(MatchScoreCardActivity.this)
                                          .logEvent("leave_scoring_notification", "match_id",
                                                    String.valueOf(match.pkMatchId), "event_name", event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
