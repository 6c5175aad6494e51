package com.norvirex.norvirex.scorecard;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.EndOverSummary;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.scoring.ScoringOption;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * These statics are shared by every instance and outlive it. The ball counter starts at 1.
     */
    public static int ball = 1;
    public static Player batsmanA;
    public static Player batsmanB;
    public static MatchScore battingTeamMatchDetail;
    public static Player bowler;
    public static MatchScore bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static int isLiveMatchScoreEdit;
    public static Match match;
    public static boolean overCompleteCheck = false;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public static BallByBallSuperOver currentBallSuperOver = null;

    @BindView(R.id.tvTarget)
    TextView tvTarget;

    public boolean isOverComplete;
    public boolean isSelectNoForSuperOver;
    public boolean isForceEndOver;


    /**
     * Options are matched by their position in the enum, so reordering or inserting a constant in
     * Utils.ScoringSideMenuOptions changes which rule applies. valueOf throws
     * IllegalArgumentException when the value is not a constant name. Positions without a case,
     * such as 12, 16 and 17, keep whatever enable state they already had.
     */
    public final void enableOrDisableOptions(ScoringOption scoringOption) {
        // options are matched by their position in Utils.ScoringSideMenuOptions
        switch (Utils.ScoringSideMenuOptions.valueOf(scoringOption.getValue()).ordinal()) {
            case 0:
            case 1:
                scoringOption.setEnable(false);
                break;
            case 2:
                scoringOption.setEnable(isLiveMatchScoreEdit == 1 && !Utils.is100BallsMatch(match) && match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 3:
            case 18:
                scoringOption.setEnable(match.inning == 1 && !Utils.is100BallsMatch(match) && match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 4:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 5:
                scoringOption.setEnable(match.inning == 1 && match.isSuperOver == 0 && !Utils.isPairCricket(match) && !Utils.is100BallsMatch(match));
                break;
            case 6:
            case 9:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 7:
                scoringOption.setEnable(match.isSuperOver == 0 && !Utils.isBoxCricket(match));
                break;
            case 8:
                // Disabled when inning is 1 and currentInning is 2, or when inning is 2 and
                // currentInning is 4. Otherwise it is enabled only outside a super over.
                scoringOption.setEnable((match.inning != 1 || match.currentInning != 2) && (match.inning != 2 || match.currentInning != 4) && match.isSuperOver == 0);
                break;
            case 10:
                scoringOption.setEnable(match.inning == 1 && Utils.is100BallsMatch(match) && match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 11:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 13:
                scoringOption.setEnable(match.isSuperOver == 0 && !Utils.isPairCricket(match));
                break;
            case 14:
                scoringOption.setEnable(!Utils.isPairCricket(match));
                break;
            case 15:
                // The impact player flag is stored per match under a key ending in pkMatchId. It
                // defaults to false, so the option stays off unless that match set it.
                scoringOption.setEnable(match.inning == 1 && PreferenceUtil.getInstance(MatchScoreCardActivity.this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + match.pkMatchId, false) && match.isSuperOver == 0);
                break;
            case 20:
                scoringOption.setEnable(match.isSuperOver == 0);
                break;
            case 29:
                scoringOption.setEnable(Utils.isBoxCricket(match) && match.isSuperOver == 0 && !Utils.is100BallsMatch(match));
                break;
            default:
                break;
        }
    }

    public final void endInningDialog() {
        insertMatchMethAuditLog(this);

        // DialogFragment.show() will safely take care of FragmentTransaction that should be committed as a result of show().
        OverCompleteFragment alertDialog = OverCompleteFragment.newInstance();
        // Not cancelable, so the scorer must act in the dialog before scoring continues.
        alertDialog.setCancelable(false);
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle argument = new Bundle();
        argument.putParcelable("bat_match_detail", battingTeamMatchDetail);
        argument.putParcelable("select_bowler", bowler);
        argument.putParcelable("striker", batsmanA);
        argument.putParcelable("non_striker", batsmanB);
        argument.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
        argument.putParcelable("extra_ball_statistics", currentBall);
        // Super over ball data is added only in a super over. The fragment gets no such key
        // otherwise.
        if (match.isSuperOver == 1)
            argument.putParcelable("extra_ball_statistics_super_over", currentBallSuperOver);
        argument.putParcelable("match", match);
        argument.putBoolean("is_over_complete", false);

        alertDialog.setArguments(argument);
        alertDialog.show(getSupportFragmentManager(), "Dialog Fragment");
    }

    public final void endInningMenu() {
        insertMatchMethAuditLog(this);
        // Inning 1 asks for confirmation through a dialog. Any other inning declares straight away
        // without asking.
        if (match.inning == 1) {
            insertMatchAuditLog("menu_end_inning_one_day");
            FragmentManager fm = getSupportFragmentManager();
            EndInningDialogFragment alertDialog = EndInningDialogFragment.newInstance(getString(R.string.end_innings));
            Bundle argument = new Bundle();
            argument.putParcelable("bat_match_detail", battingTeamMatchDetail);
            argument.putParcelable("match", match);
            alertDialog.setArguments(argument);
            alertDialog.setCancelable(false);
            alertDialog.show(fm, "fragment_alert");
        } else {
            insertMatchAuditLog("menu_end_inning_test");
            declareInning();
        }
    }

    public final void endMatchMenu() {
        insertMatchMethAuditLog(this);
        // An analytics failure is only logged, so ending the match still goes ahead.
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_end_match");
        } catch (Exception e) {
            e.printStackTrace();
        }
        insertMatchAuditLog("menu_end_match");
        gaveUpDialog();
    }

    public final void endMatchDialog() {
        insertMatchMethAuditLog(this);
        checkMatchIsEndOrNot("", "", 0);
    }

    public final void forceEndOverMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_force_end_over");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //show confirmation
        View.OnClickListener mClickAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the action button forces the end of the over. Clicks from any other view
                // leave the over as it is.
                if (v.getId() == R.id.btnAction) {
                    forceEndOver();
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.title_fore_end_over), getString(R.string.alert_msg_confirmed_force_end_over), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), mClickAction, false);
    }

    public final void forceEndOver() {
        insertMatchMethAuditLog(this);

        //code for update over in database
        setUpdatedValue();

        scoringRuleData.battingTeamMatchDetail.updateOversForceEnd();

        // When there is no database, only the in-memory figures change and nothing is persisted.
        if (NorviRex.getApp().database != null)
            NorviRex.getApp().database.updateMatchInfo(scoringRuleData.battingTeamMatchDetail.getPkMatchDetId(), scoringRuleData.battingTeamMatchDetail.getContentValueOverUpdate());
        if (scoringRuleData.bowler.getBowlingInfo().getOvers().contains(".")) {
            // The split takes a regex, so the dot is escaped; an unescaped "." would match every
            // character. For example, "3.5" gives ballDone 5. A non-numeric part after the dot
            // throws NumberFormatException.
            int ballDone = Integer.parseInt(scoringRuleData.bowler.getBowlingInfo().getOvers().split("\\.")[1]);
            // The bowler's overs are advanced only at five balls done; "3.2" leaves them as they
            // are.
            if (ballDone == 5) {
                scoringRuleData.bowler.getBowlingInfo().updateOvers();
                if (NorviRex.getApp().database != null)
                    NorviRex.getApp().database.updateBowlInfo(scoringRuleData.bowler.getBowlingInfo().getPkPlayerBowlId(), scoringRuleData.bowler.getBowlingInfo().getContentValueOverUpdate());
            }
        }
        // An over summary is written only when the forced end leaves the overs played as a whole
        // number, with no ".".
        if (!scoringRuleData.battingTeamMatchDetail.getOversPlayed().contains(".")) {
            Logger.d("OVER SUMMARY ENTRY " + scoringRuleData.battingTeamMatchDetail.getOversPlayed());
            if (NorviRex.getApp().database != null) {
                EndOverSummary endOverSummary = NorviRex.getApp().database.getOverSummary(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), scoringRuleData.currentBall.getCurrentOver(), scoringRuleData.battingTeamMatchDetail.getInning());
                Player previousBowler = NorviRex.getApp().database.getPreviousBowler(scoringRuleData.battingTeamMatchDetail, scoringRuleData.bowlingTeamMatchDetail);
                NorviRex.getApp().database.insertOverSummary(scoringRuleData, endOverSummary, previousBowler);
            }
        }

        //getUpdatedValue() to get updated value
        getUpdatedValue();
        // The ball counter restarts at 1 for the next over, whether or not the inning has ended.
        ball = 1;
        isForceEndOver = true;

        boolean isInningCompleted = isInningComplete();
        if (isInningCompleted) {
            isSelectNoForSuperOver = false;
            checkForInningComplete();
        } else {

            // The static flag and the instance flag are both set, since each is read on its own.
            overCompleteCheck = true;
            isOverComplete = true;

            FragmentManager fm = getSupportFragmentManager();
            OverCompleteFragment alertDialog = OverCompleteFragment.newInstance();
            alertDialog.setCancelable(false);
            alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle argument = new Bundle();
            argument.putParcelable("bat_match_detail", battingTeamMatchDetail);
            argument.putParcelable("bowl_match_detail", bowlingTeamMatchDetail);
            argument.putParcelable("select_bowler", bowler);
            argument.putParcelable("striker", batsmanA);
            argument.putParcelable("non_striker", batsmanB);
            argument.putParcelable("extra_ball_statistics", currentBall);
            argument.putParcelable("match", match);
            // tvTarget must already be bound, or getText fails here.
            argument.putString("extra_match_summary", tvTarget.getText().toString());
            // true marks a completed over. endInningDialog passes false to the same fragment.
            argument.putBoolean("is_over_complete", true);

            alertDialog.setArguments(argument);
            alertDialog.show(fm, "Dialog Fragment");
        }
    }

}
