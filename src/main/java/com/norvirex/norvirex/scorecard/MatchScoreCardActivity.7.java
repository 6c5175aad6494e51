package com.norvirex.norvirex.scorecard;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener
        , View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener

        , ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks
        , onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * Static scoring state shared by the whole scoring flow. It outlives this instance, so the
     * values read here are whatever was last written anywhere in the flow.
     */
    public static BallStatistics currentBall;
    public static Player batsmanB;
    public static Player batsmanA;
    public static Player bowler;
    public static int over = 1;
    public static Team battingTeam, bowlingTeam;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Match match;
    public static boolean overCompleteCheck = false;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public MatchScore batTeamScore;
    public MatchScore bowlTeamScore;
    public Team batTeam, bowlTeam;
    public int isMatchEnd;

    public int reCode = 0;

    public boolean isEndMatchEvent;

    public boolean isAddAnotherBall;
    public boolean isContinueOver;

    /*
     * Shows a dialog to pick the batting team of the next inning
     * */

    public final void changeInningDialog() {
        insertMatchMethAuditLog(this);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
        View v = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        final TextView tvMessage1 = v.findViewById(R.id.tvMessage1);
        final TextView tvMessage2 = v.findViewById(R.id.tvMessage2);
        final EditText edtReason = (EditText) v.findViewById(R.id.edtReason);
        final CheckBox cbMatchDrawn = v.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.start_next_inning_title));
        View viewTeam1 = v.findViewById(R.id.viewBatsman1);
        View viewTeam2 = v.findViewById(R.id.viewBatsman2);
        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = battingTeamMatchDetail;
                batTeam = battingTeam;
                bowlTeamScore = bowlingTeamMatchDetail;
                bowlTeam = bowlingTeam;
                tvMessage1.setVisibility(View.VISIBLE);
                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                batTeamScore = bowlingTeamMatchDetail;
                batTeam = bowlingTeam;
                bowlTeamScore = battingTeamMatchDetail;;
                bowlTeam = battingTeam;
                tvMessage1.setVisibility(View.INVISIBLE);
                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgTeam1 = (ImageView) viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgTeam2 = (ImageView) viewTeam2.findViewById(R.id.imgPlayer);

        TextView tvTeam1Name = (TextView) viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvTeam2Name = (TextView) viewTeam2.findViewById(R.id.tvPlayerName);

        tvTeam1Name.setText(battingTeam.getName());
        tvTeam2Name.setText(bowlingTeam.getName());

        Utils.setImageFromUrl(this, battingTeam.getTeamLogoUrl(), imgTeam1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(this, bowlingTeam.getTeamLogoUrl(), imgTeam2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = (Button) v.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v.findViewById(R.id.btnPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the selection is checked, so with no team picked only
                // the toast remains and changeInningDialog must be called again.
                dialog.dismiss();


                if (batTeamScore != null) {
                    // Choosing the team that is already batting takes the first branch, with 0 and
                    // getTrailBy(). Choosing the other team passes getTrailBy() and getLeadBy()
                    // instead.
                    if (battingTeamMatchDetail.getFkTeamId() == batTeamScore.getFkTeamId()) {
                        createNewInning(0, battingTeamMatchDetail.getTrailBy(), true);
                    } else {
                        createNewInning(battingTeamMatchDetail.getTrailBy(), battingTeamMatchDetail.getLeadBy(), false);
                    }
                } else {
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_next_bat_team), 1, false);
                }
            }
        });
        dialog.show();
    }

    public final void changeKeeperMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_keeper");
        } catch (Exception e) {
            e.printStackTrace();
        }

        insertMatchAuditLog("menu_change_keeper");
        Intent i = new Intent(MatchScoreCardActivity.this, TeamPlayerActivity.class);
        i.putExtra("select_bowler", "Change Keeper");
        i.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        i.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        // Without a current bowler, 0 is sent as bowler_id.
        i.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
        i.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        i.putExtra("match_id", bowlingTeamMatchDetail.getFkMatchId());
        i.putExtra("bat_match_detail", battingTeamMatchDetail);
        i.putExtra("match", match);
        i.putExtra("current_inning", match.currentInning);
        // reCode mirrors the request code so the result can be told apart later. It is set right
        // after the launch.
        startActivityForResult(i, 8);
        reCode = 8;
    }

    /*
    * Opens the dialog to change the max overs of the match
    * */
    public final void changeMatchOverBAll() {
        insertMatchMethAuditLog(this);
        // Max overs can change only while getBattingTeamStartTime for bowlingTeamMatchDetail
        // returns an empty string, and never for DL or VJD matches. Each refusal shows its own
        // toast, with the wording picked for 100-ball or over-based matches.
        if (NorviRex.database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
            if (match.isDL != 1 && match.isVJD != 1) {
                insertMatchAuditLog("menu_change_max_over");
                FragmentManager fm = getSupportFragmentManager();
                ChangeMaxOverFragment overFragment = ChangeMaxOverFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putParcelable("match", match);
                bundle.putParcelable("extra_ball_statistics", currentBall);
                overFragment.setArguments(bundle);
                overFragment.setCancelable(false);
                overFragment.show(fm, "fragment_alert");
            } else {
                String msg = getString(R.string.max_over_change_dls_vjd_msg);
                Utils.showToast(this, msg, Toast.LENGTH_LONG, false);
            }
        } else {
            String msg = getString(Utils.is100BallsMatch(match) ? R.string.max_balls_change_validation_msg : R.string.max_over_change_validation_msg);
            Utils.showToast(this, msg, Toast.LENGTH_LONG, false);
        }
    }

    public final void changePlayingSquadMenu() {
        insertMatchMethAuditLog(this);
        // When the last-batter rule applies and either batsman has player id 1, squad changes are
        // refused before any logging.
        if (isLastBatterRuleApply() && batsmanA != null && batsmanB != null) {
            if (batsmanB.getPkPlayerId() == 1 || batsmanA.getPkPlayerId() == 1) {
                Utils.showToast(this, getString(R.string.alert_no_squad_change_last_batter), Toast.LENGTH_LONG, true);
                return;
            }
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_squad");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A squad change needs a network connection. Request code 24 is kept in reCode to match
        // the result.
        if (Utils.isNetworkAvailable(this)) {
            insertMatchAuditLog("menu_change_squad");
            Intent i = new Intent(this, MatchTeamActivity.class);
            i.putExtra("matchId", match.pkMatchId);
            i.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            i.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            i.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
            i.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
            i.putExtra("change_playing_squad", true);
            i.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
            startActivityForResult(i, 24);
            reCode = 24;
        } else {
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
        }
    }

    public final void changeScorerMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_change_scorer");
        } catch (Exception e) {
            e.printStackTrace();
        }
        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.side_menu));
    }

    public final void changeStrikeDialog(int switchTo) {
        // Both batsmen must be set before strike can be switched.
        if (batsmanA == null || batsmanB == null) {
            Utils.showToast(this, getString(R.string.err_msg_strike_change), Toast.LENGTH_LONG, true);
            return;
        }
        insertMatchMethAuditLog(this, switchTo);
        new StrikeChangeBottomSheetFragmentKt();
        DialogFragment fragmentStrikeChangeBottomSheet = StrikeChangeBottomSheetFragmentKt.Companion.newInstance(switchTo);
        fragmentStrikeChangeBottomSheet.setCancelable(true);
        fragmentStrikeChangeBottomSheet.show(getSupportFragmentManager(), "");
    }

    public final void checkForInningComplete() {
        insertMatchMethAuditLog(this);
        // The over-complete flag is reset whenever an inning-completion check runs.
        overCompleteCheck = false;
        // Maiden-over and batting-time bookkeeping is skipped in super overs. A maiden over is
        // recorded only when both a current ball and a bowler exist.
        if (match.isSuperOver == 0) {
            if (currentBall != null && bowler != null) {
                addMaidenOver();
            }
            setBattingTimeOfBatsman();
        }
        // Exactly one of the end-match or end-inning dialogs is shown.
        if (isMatchEnd()) {
            endMatchDialog();
        } else {
            endInningDialog();
        }
    }

    /**
     * Returns true only after showing the over-complete popup. A pending isContinueOver swallows
     * exactly one call: it is cleared and false is returned, so the next call is checked normally.
     */
    public final boolean checkForOverComplete(int ballRun) {
        insertMatchMethAuditLog(this, ballRun);
        if (isContinueOver) {
            isContinueOver = false;
            return false;
        }
        if (Utils.is100BallsMatch(match)) {
            // In a 100-ball match the popup is due when ballRun is 0, 5 or at least 10, over is
            // above 1, and no end-match event is pending. For example, ballRun 5 with over 3 shows
            // it, while ballRun 3 returns false. isAddAnotherBall overrides every one of these
            // conditions.
            if ((ballRun != 0 && ballRun != 5 && ballRun < 10) || over <= 1 || isEndMatchEvent) {
                if (!isAddAnotherBall) {
                    return false;
                }
            }
            overCompletePopup();
            return true;
        } else {
            // Same rule for a normal match, but the due counts are 0 or 6. For example, ballRun 6
            // with over 2 shows the popup, and ballRun 6 with over 1 does not unless
            // isAddAnotherBall is set.
            if ((ballRun != 0 && ballRun != 6) || over <= 1 || isEndMatchEvent) {
                if (!isAddAnotherBall) {
                    return false;
                }
            }
            overCompletePopup();
            return true;
        }
    }

    public void checkGroundLatLong() {
        insertMatchMethAuditLog(this);
        NorviRex.apiClient.checkGroundLatLong(Utils.udid(this)//deviceId
                , NorviRex.getApp().getAccessToken(), "" + match.fkGroundId).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // An error opens an alert, and only its btnAction button starts location updates.
                // A successful response is only logged, and a JSON parse failure is printed and
                // ignored.
                if (error != null) {
                    Logger.d(" checkGroundLatLong err " + error);
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btnAction) {
                                startLocationUpdates();
                            }
                        }
                    };
                    Utils.showAlertNew(MatchScoreCardActivity.this, getString(R.string.ground_lat_long_title), getString(R.string.ground_lat_long_msg), "", true, 3, getString(R.string.btn_yes_sure), getString(R.string.btn_cancel), listener, false);
                } else {
                    try {
                        JSONObject json = new JSONObject(baseResponse.getData().toString());
                        Logger.d("checkGroundLatLong " + json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
