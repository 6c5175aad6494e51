package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.matches.MatchTeamActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchOfficials;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.onMatchEventListener;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static Player batsmanA;
    public static Player batsmanB;
    public static Team battingTeam;
    public static MatchScore battingTeamMatchDetail;
    public static Player bowler;
    public static Team bowlingTeam;
    public static MatchScore bowlingTeamMatchDetail;
    public static Match match;
    public static Player newScorer;
    public static MatchOfficials newScorerOfficial;
    public static int totalRun;
    public static ScoringRule scoringRules = new ScoringRule();
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallByBallSuperOver currentBallSuperOver = null;
    public List currentOverBalls;
    public Dialog dialogSync;
    public int isMatchEnd;
    public boolean isChangeScorer;
    public int reCode;
    public int isUpdateSquad;

    public final void introduceImpactPlayer() {

        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        // A failure in analytics logging is caught so it cannot stop the menu action.
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_introduce-impact_player");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(this)) {
            // This is set before launching so the result handler knows the squad may have changed.
            isUpdateSquad = 1;
            insertMatchAuditLog("menu_introduce_impact_player");
            Intent intent = new Intent(this, MatchTeamActivity.class);
            intent.putExtra("matchId", match.pkMatchId);
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("team_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_B", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("extra_introduce_impact_player", true);
            intent.putExtra("change_playing_squad", true);
            // A missing bowler or batsman is sent as id 0.
            intent.putExtra("bowler_id", bowler != null ? bowler.getPkPlayerId() : 0);
            intent.putExtra("striker", batsmanA != null ? batsmanA.getPkPlayerId() : 0);
            intent.putExtra("non_striker", batsmanB != null ? batsmanB.getPkPlayerId() : 0);
            intent.putExtra("extra_match_innings", battingTeamMatchDetail.getInning());
            startActivityForResult(intent, 28);
            // reCode mirrors the request code passed to startActivityForResult just above. The two
            // must stay equal.
            reCode = 28;
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    public final boolean isDisableWagonWheelForAll() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        // Box and pair cricket always turn off the wagon wheel. Other formats use a per-match
        // preference that defaults to false.
        return Utils.isBoxCricket(match) || Utils.isPairCricket(match) || PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_disable_wagon_for_all-" + match.pkMatchId, false);
    }

    public final boolean isInningComplete() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null) {
                ScoringSummaryData inningDetailOfSuperOver = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                int target = inningDetailOfSuperOver.getTargetRun();
                // A super over ends after a full counted over, at two wickets, or in an even
                // (chasing) inning once runs pass the summary target.
                return ((Double.parseDouble(currentBallSuperOver.getBall()) >= 1 && currentBallSuperOver.isCountBall() == 1) || inningDetailOfSuperOver.getBattingTeamWickets() >= 2 || (currentBallSuperOver.getInning() % 2) == 0 && inningDetailOfSuperOver.getTotalRun() > target);
            }
            return false;
        } else if (Utils.isPairCricket(match)) {
            return checkOverConditionForInning();
        } else {
            int squadSize = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));

            int target = 0;
            if (match.isDL == 1 || match.isVJD == 1) {
                if (battingTeamMatchDetail.getRevisedTarget() == 0) {
                    target = bowlingTeamMatchDetail.getTotalRun();
                } else {
                    // A revised target is the run count needed to win, so one is taken off to
                    // match the strict "greater than" test in isTargetChased. A revised target of
                    // 150 gives 149, and 150 runs completes the chase.
                    target = battingTeamMatchDetail.getRevisedTarget() - 1;
                }

            } else {
                target = bowlingTeamMatchDetail.getTotalRun();
            }

            // Without overs done, an all-out or a fourth-innings lead, the innings ends only in a
            // first-innings match whose target is already passed.
            if (!(checkOverConditionForInning() || battingTeamMatchDetail.getTotalWicket() >= squadSize - 1 || (match.currentInning == 4 && battingTeamMatchDetail.getLeadBy() > 0))) {
                return match.inning == 1 && isTargetChased(target);
            }
            // Once one of those holds, the innings ends unless the last batter rule keeps it open.
            // With the rule, all-out needs squadSize wickets instead of squadSize - 1, so with 8
            // players the 7th wicket no longer ends it.
            return !isLastBatterRuleApply() || battingTeamMatchDetail.getTotalWicket() >= squadSize || checkOverConditionForInning()
                    || match.inning != 1 || isTargetChased(target);
        }
    }

    /**
     * @return true when the match is box cricket and the last batter batting rule is enabled for it
     */
    public final boolean isLastBatterRuleApply() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, 0) == 1;
    }

    public final boolean isLastInningLastRun(String runType) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, runType);
        // A no-ball returns false whenever the preference keyed by the bare match id is true,
        // before any target check runs.
        if (runType.equals("run_type_NB") && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean(match.pkMatchId + "", false)) {
            return false;
        }

        int target = 0;
        if (match.isDL == 1 || match.isVJD == 1) {
            if (battingTeamMatchDetail.getRevisedTarget() == 0) {
                target = bowlingTeamMatchDetail.getTotalRun();
            } else {
                target = battingTeamMatchDetail.getRevisedTarget() - 1;
            }
        } else {
            target = bowlingTeamMatchDetail.getTotalRun();
        }

        // True when the chasing side is exactly level, one run short of winning. With a target of
        // 149 and 149 runs this returns true.
        if (match.inning == 1 && match.currentInning == 2 && (battingTeamMatchDetail.getTotalRun() - target) == 0) {
            return true;
        } else if (match.inning == 2 && match.currentInning == 4 && battingTeamMatchDetail.getTrailBy() == 0) {
            return true;
        }
        return false;
    }

    public final boolean isMatchEnd() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        int targetRun = 0;
        boolean result = false;
        if (match.isSuperOver == 1) {
            // In a super over, any even inning is treated as the final one, so every check there
            // counts as match end.
            if (currentBallSuperOver != null && currentBallSuperOver.getInning() % 2 == 0) {
                return true;
            }
        } else {
            int squadSize = 0;
            if (match.inning == 1) {
                // In a first-innings match the end is reached once the bowling team has a batting
                // start time, meaning both sides have batted.
                if (!NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase(""))
                    result = true;
            }
            if (match.inning == 2) {
                squadSize = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
                // A retired hurt batter does not count as out, so one fewer wicket is needed to
                // end the innings.
                if (scoringRules.getOutType().equalsIgnoreCase("retired_hurt")) {
                    squadSize--;
                }
                if (match.currentInning == 3) {
                    // The third innings ends the match when the batting side is all out and the
                    // bowling team's total exceeds the run total read for the batting team.
                    if (battingTeamMatchDetail.getTotalWicket() >= squadSize - 1) {
                        targetRun = NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                        if (bowlingTeamMatchDetail.getTotalRun() > targetRun) {
                            result = true;
                        }
                    }
                } else if (match.currentInning == 4) {
                    targetRun = NorviRex.getApp().database.getTotalRun(battingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                    int previousInningRun = NorviRex.getApp().database.getTotalRun(bowlingTeamMatchDetail.getFkTeamId(), match.pkMatchId);
                    // In the fourth innings the match ends when the batting team's total passes
                    // the other team's total, or when the batting team is all out.
                    if (targetRun > previousInningRun) {
                        result = true;
                    } else if (battingTeamMatchDetail.getTotalWicket() >= squadSize - 1) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    public final boolean isMatchStartFirtsBall() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        if (Utils.is100BallsMatch(match)) {
            // In a 100-ball match, the first-ball check uses balls played instead of the overs
            // string.
            return battingTeamMatchDetail.getTotalRun() == 0 && battingTeamMatchDetail.getBallsPlayed() == 0 && currentOverBalls.size() == 0;
        } else if (Utils.isPairCricket(match)) {
            // Pair cricket ignores the run total and looks only at overs played and the current
            // over's balls.
            return (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && currentOverBalls.size() == 0;
        } else {
            // Overs played may be stored as "0" or "0.0", so both forms count as the start.
            return battingTeamMatchDetail.getTotalRun() == 0 && (battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") || battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) && currentOverBalls.size() == 0;
        }
    }

    public final boolean isRecordWagonData(String outType) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, outType);

        // Null gives false. Only the listed out types record wagon data.
        return outType != null && (outType.equalsIgnoreCase("retired_hurt") || outType.equalsIgnoreCase("caught_and_bowled")
                || outType.equalsIgnoreCase("caught_out") || outType.equalsIgnoreCase("caught_out_by_sub")
                || outType.equalsIgnoreCase("run_out") || outType.equalsIgnoreCase("run_out_by_sub") || outType.equalsIgnoreCase("retired_out") || outType.equalsIgnoreCase("obstructing_the_field"));
    }

    public final boolean isRightHandBowler() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        // The bowler must be set, because this dereferences it without a null check.
        return bowler.getFkBowlingTypeId() == 1 || bowler.getFkBowlingTypeId() == 4 || bowler.getFkBowlingTypeId() == 13 || bowler.getFkBowlingTypeId() == 14;
    }

    public final boolean isSelectBatsman() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        if (match.isSuperOver == 1) {
            boolean result = false;
            if (currentBallSuperOver != null) {
                ScoringSummaryData inningDetailOfSuperOver = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                int maxWicketSuperOver = 2;
                // A super over allows 2 wickets, so 3 batters. 0 wickets gives 3 left, 1 gives 2,
                // and 2 gives 1, which means no new batter is asked for.
                int suggestedPlayer = (maxWicketSuperOver + 1) - (inningDetailOfSuperOver.getBattingTeamWickets());
                // A new batter is asked for only before the over is complete and while a crease
                // slot is empty.
                if (suggestedPlayer >= 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 1) {
                    if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null)
                        result = true;
                }
            }
            return result;
        } else {
            int squadSize = getLatestSquadSize(NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
            // At least two batters must remain and the overs must not be used up before new
            // batters are requested. The overs check is an exact string match against match.overs.
            int suggestedPlayer = squadSize - battingTeamMatchDetail.getTotalWicket();
            if (suggestedPlayer >= 2 && !(battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(match.overs))) {
                if (scoringRuleData.batsmanA == null || scoringRuleData.batsmanB == null) {
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean isStrikeChangeOutType() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);

        if (scoringRules != null && (scoringRules.getOutType().equalsIgnoreCase("caught_out")
                || scoringRules.getOutType().equalsIgnoreCase("caught_out_by_sub")
                || scoringRules.getOutType().equalsIgnoreCase("run_out")
                || scoringRules.getOutType().equalsIgnoreCase("run_out_by_sub")
                || scoringRules.getOutType().equalsIgnoreCase("caught_and_bowled")
                || scoringRules.getOutType().equalsIgnoreCase("caught_behind")
                || scoringRules.getOutType().equalsIgnoreCase("caught_behind_by_sub")
                || scoringRules.getOutType().equalsIgnoreCase("obstructing_the_field"))) {
            // Under the last batter rule, the strike does not change when either batsman at the
            // crease has player id 1.
            if (isLastBatterRuleApply() && (batsmanA != null && batsmanB != null && (batsmanA.getPkPlayerId() == 1 || batsmanB.getPkPlayerId() == 1))) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    /**
     * @param totalRun target
     * @return true when the other team has batted and the batting team has passed the target
     */
    public final boolean isTargetChased(int totalRun) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, totalRun);
        boolean result = false;
        // The target counts only after the bowling team has a batting start time, and it must be
        // strictly exceeded. Level scores return false.
        if (!NorviRex.getApp().database.getBattingTeamStartTime(bowlingTeamMatchDetail).equalsIgnoreCase("")) {
            if (battingTeamMatchDetail.getTotalRun() > totalRun) {
                result = true;
            }
        }
        return result;
    }

    /**
     * This will execute when scorer press change scorer menu
     *
     * @param newScorer         new scorer which selected
     * @param newScorerOfficial new match scorer which selected
     */
    public void leaveScoringAfterChangeScorer(Player newScorer, MatchOfficials newScorerOfficial) {
        insertMatchMethAuditLog(MatchScoreCardActivity.this, newScorer != null ? newScorer.toString() : "", newScorerOfficial != null ? newScorerOfficial.toString() : "");

        // The new scorer is stored statically before the network check, so it is kept even when
        // going offline blocks the handover.
        MatchScoreCardActivity.newScorer = newScorer;
        MatchScoreCardActivity.newScorerOfficial = newScorerOfficial;

        // Drop the local bowler info once runs and overs have been recorded
        if (bowler != null && battingTeamMatchDetail.getTotalRun() != 0 && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0") && !battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase("0.0")) {
            NorviRex.getApp().database.deleteWrongBowlerInfo(bowler.getBowlingInfo().getFkMatchId(), bowler.getBowlingInfo().getFkTeamId(), match.currentInning);
        }

        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            // This is set before syncing so the sync result can tell that a scorer handover is in
            // progress.
            isChangeScorer = true;

            dialogSync = Utils.showProgress(MatchScoreCardActivity.this, true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("title", getString(R.string.change_scorer));

                if (newScorer != null)
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), newScorer.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));

                // When both a player and an official are given, this detail replaces the player's
                // detail.
                if (newScorerOfficial != null)
                    jsonObject.put("detail", getString(R.string.change_scorer_note_detail, NorviRex.getApp().getCurrentUser().getName(), newScorerOfficial.getName(), String.valueOf(battingTeamMatchDetail.getTotalRun()), String.valueOf(battingTeamMatchDetail.getTotalWicket()), battingTeamMatchDetail.getOversPlayed()));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The note is saved even when building the JSON failed. In that case it holds only the
            // keys put before the error.
            NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, jsonObject.toString(), 30);

            // The sync starts only after the scorer note is saved locally, so the note is part of
            // this sync.
            syncDataStart(true, isMatchEnd, false);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);
        }
    }

    /**
     * this method will execute the strike change action for manually
     */
    public final void manuallyStrikeChangeEffect() {
        // The database is updated first, so the refreshed values and the striker indicator read
        // the new strike.
        updateDatabseStrikeChangeEffect();
        setUpdatedValue();
        strikerIndication();
    }

    /**
     * This will execute when open match event menu
     */
    public final void matchBreakMenu() {

        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_interval");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Utils.isNetworkAvailable(MatchScoreCardActivity.this)) {
            insertMatchAuditLog("menu_match_event");
            openMatchEventDialog(false);
        } else {
            Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, true);
        }
    }

    /**
     * Open score card screen from scoring when select text of score button
     */
    public final void matchScoreCardScreen() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        Intent intent = new Intent(MatchScoreCardActivity.this, ScoreBoardActivity.class);
        intent.putExtra("isLiveMatch", false);
        intent.putExtra("extra_from_scoring", true);
        intent.putExtra("is_match_player", true);
        intent.putExtra("match", match);
        intent.putExtra("groundName", NorviRex.getApp().database.getGroundFromId(match.fkGroundId));
        intent.putExtra("match_id", match.pkMatchId);
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);

        // team1 and teamId_A always carry the team that batted first, whichever side is batting
        // now.
        if (match.fkBatFirstTeamID == battingTeamMatchDetail.getFkTeamId()) {
            intent.putExtra("team1", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team2", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
        } else {
            intent.putExtra("team2", Utils.getTeamName(match, battingTeamMatchDetail));
            intent.putExtra("team1", Utils.getTeamName(match, bowlingTeamMatchDetail));
            intent.putExtra("teamId_A", bowlingTeamMatchDetail.getFkTeamId());
            intent.putExtra("teamId_B", battingTeamMatchDetail.getFkTeamId());
            intent.putExtra("team_A_logo", bowlingTeam != null ? bowlingTeam.getTeamLogoUrl() : "");
            intent.putExtra("team_B_logo", battingTeam != null ? battingTeam.getTeamLogoUrl() : "");
        }
        startActivity(intent);
        Utils.activityChangeAnimationSlide(MatchScoreCardActivity.this, true);
    }

    /**
     * This will execute when open negative run menu
     */
    public final void negativeRunMenu() {
        insertMatchMethAuditLog(MatchScoreCardActivity.this);
        try {
            FirebaseHelper.getInstance(this).logEvent("scoring_menu_negative_run");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_penalty_run");
        // This launch has no network check, unlike the other menu actions here.
        Intent intent = new Intent(this, NegativeRunActivityKt.class);
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("bowl_match_detail", bowlingTeamMatchDetail);
        intent.putExtra("match", match);
        startActivityForResult(intent, 27);
        // This is kept equal to the request code 27 used above.
        reCode = 27;
    }

}
