package com.norvirex.norvirex.scorecard;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallTypeText;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener
        , PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static int totalRun;
    public static MatchScore battingTeamMatchDetail;
    public static MatchScore bowlingTeamMatchDetail;
    public static Team battingTeam;
    public static Team bowlingTeam;
    public static Match match;
    public static BallByBallSuperOver currentBallSuperOver = null;
    /**
     * These static fields are shared by every instance and hold the live scoring state.
     */
    public static int over = 1, ball = 1;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public long winTeamMatchDetailId;
    public boolean isEndMatchEvent;

    // End match dialog
    public final void gaveUpDialog() {

        insertMatchMethAuditLog(this);
        isEndMatchEvent = false;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);

        View dialogView = getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        // The dialog is not cancelable, so it closes only through its two buttons.
        alertDialog.setCancelable(false);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
        TextView tvSubTitle = (TextView) dialogView.findViewById(R.id.tvDesc);
        TextView tvDrawnTitle = (TextView) dialogView.findViewById(R.id.tvDrawnTitle);
        EditText edtReason = (EditText) dialogView.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = (CheckBox) dialogView.findViewById(R.id.cbMatchDrawn);

        CheckBox cbIsAllOut = (CheckBox) dialogView.findViewById(R.id.cbIsAllOut);
        RadioGroup rgMatchDrawn = (RadioGroup) dialogView.findViewById(R.id.rgMatchDrawn);
        RadioButton rbMatchDrawn = (RadioButton) dialogView.findViewById(R.id.rbMatchDrawn);
        RadioButton rbTeamAWin = (RadioButton) dialogView.findViewById(R.id.rbTeamAWin);
        RadioButton rbTeamBWin = (RadioButton) dialogView.findViewById(R.id.rbTeamBWin);

        edtReason.setVisibility(View.VISIBLE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.VISIBLE);
        cbMatchDrawn.setText(getString(match.inning == 1 ? R.string.mnu_abandon : R.string.opt_match_drawn));
        tvTitle.setText(getString(R.string.title_match_result));

        tvSubTitle.setText(getString(R.string.title_select_won_team));
        tvSubTitle.setVisibility(View.VISIBLE);
        tvDrawnTitle.setVisibility(View.VISIBLE);

        View viewTeamA = dialogView.findViewById(R.id.viewBatsman1);
        View viewTeamB = dialogView.findViewById(R.id.viewBatsman2);


        if (match.inning == 2) {
            cbMatchDrawn.setVisibility(View.GONE);
            rgMatchDrawn.setVisibility(View.VISIBLE);
            rbTeamAWin.setText(getString(R.string.team_win_inning_lead, battingTeam.getName()));
            rbTeamBWin.setText(getString(R.string.team_win_inning_lead, bowlingTeam.getName()));

            rgMatchDrawn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any change in the lead or drawn radios drops the team-card winner, so the
                    // positive button takes the "Drawn" path with the radio label as the reason.
                    winTeamMatchDetailId = 0;
                    if (group.getCheckedRadioButtonId() == rbTeamAWin.getId()) {
                        edtReason.setText(rbTeamAWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else if (group.getCheckedRadioButtonId() == rbTeamBWin.getId()) {
                        edtReason.setText(rbTeamBWin.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    } else {
                        edtReason.setText(rbMatchDrawn.getText().toString());
                        edtReason.setSelection(edtReason.getText().length());
                    }

                    Logger.d("WIN ID " + winTeamMatchDetailId);

                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                }
            });
        } else {
            cbMatchDrawn.setVisibility(View.VISIBLE);
            cbIsAllOut.setVisibility(View.VISIBLE);
            cbIsAllOut.setChecked(true);
            rgMatchDrawn.setVisibility(View.GONE);
        }
        // This is a one-element array so the anonymous listeners can overwrite the margin text.
        final String[] wonBy = {""};

        winTeamMatchDetailId = 0;
        viewTeamA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wickets in hand = playing squad size - 1 - wickets fallen. For example, a squad
                // of 11 with 4 down gives "6 wickets". Only values above 1 get the plural, so 1
                // reads "1 wicket" and 0 reads "0 wicket".
                int runLeft = NorviRex.getApp().database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId()) - 1 - battingTeamMatchDetail.getTotalWicket();
                wonBy[0] = runLeft > 1 ? runLeft + " wickets" : runLeft + " wicket";

                if (match.inning == 1) {
                    // Unchecking a checked drawn box fires its listener, which empties edtReason.
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    // When a radio was checked, clearCheck fires the group listener, which zeroes
                    // winTeamMatchDetailId and refills edtReason with the drawn label. That is why
                    // the reason is cleared after this call and the winner id is assigned last.
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }

                selectTeamView(viewTeamA);
                deselectTeamView(viewTeamB);
                winTeamMatchDetailId = battingTeamMatchDetail.getPkMatchDetId();
            }
        });

        viewTeamB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int runLeft = bowlingTeamMatchDetail.getRevisedTarget();

                if (match.inning == 1) {
                    // A positive revised target replaces the bowling side's total. For example, no
                    // revision, bowling total 180 and batting total 150 gives "30 runs". A
                    // negative margin is clamped to 0.
                    runLeft = (runLeft > 0 ? runLeft : bowlingTeamMatchDetail.getTotalRun()) - battingTeamMatchDetail.getTotalRun();
                    runLeft = runLeft < 0 ? 0 : runLeft;
                } else {
                    // In the second inning, each side's match total is read from the database
                    // rather than from the in-memory MatchScore objects.
                    runLeft = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId) - NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                    runLeft = runLeft < 0 ? 0 : runLeft;
                }
                wonBy[0] = runLeft > 1 ? runLeft + " runs" : runLeft + " run";
                if (match.inning == 1) {
                    cbMatchDrawn.setChecked(false);
                } else {
                    rbMatchDrawn.setChecked(false);
                    rbTeamAWin.setChecked(false);
                    rbTeamBWin.setChecked(false);
                    // Same order as for team A: the group listener triggered by clearCheck runs
                    // first, then the reason is cleared and the winner id is set.
                    rgMatchDrawn.clearCheck();
                    edtReason.setText("");
                }

                selectTeamView(viewTeamB);
                deselectTeamView(viewTeamA);
                winTeamMatchDetailId = bowlingTeamMatchDetail.getPkMatchDetId();
            }
        });

        cbMatchDrawn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The drawn box and a team winner exclude each other. Checking the box also
                    // clears all-out, and checking all-out clears the box.
                    winTeamMatchDetailId = 0;
                    deselectTeamView(viewTeamA);
                    deselectTeamView(viewTeamB);
                    cbIsAllOut.setChecked(false);
                } else {
                    edtReason.setText("");
                }

            }
        });

        cbIsAllOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbMatchDrawn.setChecked(false);
                }
            }
        });

        ImageView imgViewTeamA = (ImageView) viewTeamA.findViewById(R.id.imgPlayer);
        ImageView imgViewTeamB = (ImageView) viewTeamB.findViewById(R.id.imgPlayer);
        TextView tvViewTeamA = (TextView) viewTeamA.findViewById(R.id.tvPlayerName);
        TextView tvViewTeamB = (TextView) viewTeamB.findViewById(R.id.tvPlayerName);

        tvViewTeamA.setText(battingTeam != null ? battingTeam.getName() : "");
        tvViewTeamB.setText(bowlingTeam != null ? bowlingTeam.getName() : "");


        Utils.setImageFromUrl(MatchScoreCardActivity.this, battingTeam != null ? battingTeam.getTeamLogoUrl() : "", imgViewTeamA, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(MatchScoreCardActivity.this, bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "", imgViewTeamB, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = (Button) dialogView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btnPositive = (Button) dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The all-out flag is written before the winner check, so it is saved even when
                // the press ends in a toast and the dialog stays open.
                if (match.inning == 1 && cbIsAllOut.isChecked()) {
                    battingTeamMatchDetail.setIsAllOut(1);
                    NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                }
                Logger.d("WIN ID >> " + winTeamMatchDetailId);

                if (winTeamMatchDetailId != 0) {
                    //Team win game
                    alertDialog.dismiss();
                    // The result text is the margin plus the typed reason in brackets when one is
                    // given, e.g. "30 runs (rain)".
                    checkMatchIsEndOrNot(wonBy[0] + (!Utils.isEmptyString(edtReason.getText().toString()) ? " (" + edtReason.getText().toString() + ")" : ""), "Resulted", winTeamMatchDetailId);

                } else {
                    if (match.inning == 1) {
                        if (cbMatchDrawn.isChecked()) {
                            // In the first inning, ending without a winner requires the abandon
                            // box. An empty reason falls back to "Abandoned".
                            String strReason = (!Utils.isEmptyString(edtReason.getText().toString()) ? edtReason.getText().toString() : "Abandoned");
                            alertDialog.dismiss();
                            checkMatchIsEndOrNot(strReason, "Abandoned", 0);
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), Toast.LENGTH_LONG, false);
                        }
                    } else {
                        // In the second inning, any of the three radios ends the match as "Drawn"
                        // with winner id 0. The reason text, normally the radio label, must not be
                        // empty.
                        if (rbMatchDrawn.isChecked() || rbTeamAWin.isChecked() || rbTeamBWin.isChecked()) {
                            if (!Utils.isEmptyString(edtReason.getText().toString())) {
                                alertDialog.dismiss();
                                String strWonBy = edtReason.getText().toString();
                                checkMatchIsEndOrNot(strWonBy, "Drawn", 0);
                            } else {
                                Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), Toast.LENGTH_LONG, false);
                            }
                        } else {
                            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.select_win_team), Toast.LENGTH_LONG, false);
                        }
                    }
                }
            }
        });

        alertDialog.show();
    }

    public final String getBallText(BallTypeText ballTypeText) {
        insertMatchMethAuditLog(this, ballTypeText.toString());
        if (ballTypeText.getType().equalsIgnoreCase("extra")) {
            // Extra text is "a,b" and is shown as "b+a". The text must contain a comma, or
            // indexing [1] throws.
            return ballTypeText.getText().split(",")[1] + "+" + ballTypeText.getText().split(",")[0];
        } else if (ballTypeText.getType().equalsIgnoreCase("wicket")) {
            return "W";
        } else
            return ballTypeText.getText();
    }

    public String getCurrentBall() {
        insertMatchMethAuditLog(this);
        // over is 1-based and ball is the position within it. For example, over=3, ball=2 gives
        // "2.2". ball=0 means the over is complete and gives "2".
        String currentBall = ((over - 1) + (ball != 0 ? ("." + ball) : ""));
        Logger.d("Current BALL " + currentBall);
        return currentBall;
    }

    /**
     * Returns 0 unless the match is a 100-balls match.
     */
    public int getCurrentBallOf100Balls() {

        insertMatchMethAuditLog(this);
        int currentBall = 0;

        if (Utils.is100BallsMatch(match)) {
            if (match.isSuperOver == 1) {

                // With no super-over ball yet, the next ball is 1.
                if (currentBallSuperOver == null) {
                    currentBall = 1;
                } else {
                    // If the last super-over ball did not count, the next ball keeps its number.
                    // Otherwise it is the next one.
                    if (currentBallSuperOver.isCountBall() != 1) {
                        currentBall = currentBallSuperOver.getBalls();
                    } else {
                        currentBall = (currentBallSuperOver.getBalls() + 1);
                    }
                }
            } else {
                // Outside a super over, the next ball is balls played + 1.
                currentBall = (battingTeamMatchDetail.getBallsPlayed() + 1);
            }
        }
        Logger.d("Current BALL of 100 balls" + currentBall);
        return currentBall;
    }

    public final int getCurrentOver() {
        insertMatchMethAuditLog(this);
        // ball=0 means the over just finished, so the completed over is reported. For example,
        // over=5, ball=0 gives 4.
        int currentOver = (ball == 0 ? over - 1 : over);
        Logger.d("Current OVER  " + currentOver);
        return currentOver;
    }
}
