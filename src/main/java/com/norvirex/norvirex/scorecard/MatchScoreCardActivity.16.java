package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.onMatchEventListener;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;
    public static Player batsmanA, batsmanB, bowler;
    public static int prevBowlerId;

    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;

    public void handleHowOutResult(Intent data) {
        // Empty when there is no data or no extras, so the audit log is written even for a
        // cancelled selection.
        String outTypeString = data != null && data.getExtras() != null ? data.getExtras().toString() : "";
        insertMatchMethAuditLog(MatchScoreCardActivity.this, outTypeString);

        if (data != null) {
            String outType = data.getExtras().getString("out_type", "");

            Bundle bundle = data.getExtras();
            Intent wagonIntent = new Intent(MatchScoreCardActivity.this, WagonWheelActivityKt.class);

                /*
                    Adding extra properties in wagon result activity
                 */

            bundle.putString("extra_wagon_run", String.valueOf(bundle.getInt("run", 0)));
            bundle.putBoolean("extra_is_out", true);
            bundle.putString("out_type", outType);
            // Falls back to batsmanB whenever batsmanA is not flagged as striker.
            bundle.putParcelable("striker", batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB);
            bundle.putInt("match_id", match.pkMatchId);
            if (data.hasExtra("run")) {
                // Set only when the result carries a run value.
                bundle.putBoolean("wagon_is_boundary", data.getBooleanExtra("extra_is_boundary", false));
            }
            wagonIntent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
            wagonIntent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
            wagonIntent.putExtra("bowler_id", 0);
            wagonIntent.putExtra("bowler_id_previous", prevBowlerId);
            wagonIntent.putExtra("select_bowler", "Drop catch player select");
            wagonIntent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
            wagonIntent.putExtra("bat_match_detail", battingTeamMatchDetail);
            wagonIntent.putExtra("match", match);
            wagonIntent.putExtra("current_inning", match.currentInning);
            // -1 marks that no bowler is selected.
            wagonIntent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);
            // The result bundle is merged last, so any key it carries overrides the same key put
            // on wagonIntent above.
            wagonIntent.putExtras(bundle);
            // When the wheel is disabled globally, every dismissal is scored without asking for a
            // shot direction.
            if (isDisableWagonWheelForAll()) {
                calculateWagonResult(wagonIntent);
            } else if (PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("waagon_eneble_boundaries-" + match.pkMatchId, true)) {
                String extraType = data.getExtras().getString("extra_type", "");
                int run = data.getExtras().getInt("run", 0);
                //log the selected dismissal
                insertMatchAuditLog("select_out_of_" + outType + "_" + extraType + "_" + run);
                // Retirements and obstruction with zero runs involve no shot to place, so the
                // result is computed without the wheel.
                if ((outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field")) && (run == 0))
                    calculateWagonResult(wagonIntent);
                else if (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))
                    startWagonWheelSelection(wagonIntent);
                else if (extraType.equalsIgnoreCase("bye") || extraType.equalsIgnoreCase("leg_bye") || extraType.equalsIgnoreCase("wide_ball")
                        || extraType.equalsIgnoreCase("wide_ball_l") || extraType.equalsIgnoreCase("dot_ball"))
                    calculateWagonResult(wagonIntent);
                else if ((extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l")) && (run == 0))
                    calculateWagonResult(wagonIntent);
                else if (isRecordWagonData(outType)) {
                    if (outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub"))
                        startWagonWheelSelection(wagonIntent);
                    else if (data.hasExtra("run")) {
                        boolean isByeRun = data.getBooleanExtra("extra_is_bye_run", false);
                        boolean isLegByeRun = data.getBooleanExtra("extra_is_leg_bye_run", false);
                        // Bye runs, and leg byes on a retirement off a no-ball, are not the
                        // batter's shots, so they skip the wheel. Any other dismissal carrying
                        // runs opens it.
                        if (isByeRun || (isLegByeRun && (outType.equalsIgnoreCase("retired_hurt")
                                || outType.equalsIgnoreCase("retired_out")) && extraType.equalsIgnoreCase("no_ball")))
                            calculateWagonResult(wagonIntent);
                        else
                            startWagonWheelSelection(wagonIntent);
                    } else {
                        startWagonWheelSelection(wagonIntent);
                    }
                } else {
                    calculateWagonResult(wagonIntent);
                }
            } else {
                //log the selected dismissal
                insertMatchAuditLog("select_out_of_" + outType + "_");
                // With the wheel off for this match, the audit entry omits extra type and runs,
                // and the result is computed directly.
                calculateWagonResult(wagonIntent);
            }
        }
    }


}
