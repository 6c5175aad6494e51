package com.norvirex.norvirex.scorecard;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * Match state lives in static fields, so every instance of this activity and any class reading
 * them sees the same objects, and the values outlive a single instance. scoringRuleData mirrors
 * them and is refreshed by setUpdatedValue.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener,
        BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    public static Match match;
    @BindView(R.id.layPlayerA)
    public RelativeLayout layPlayerA;
    @BindView(R.id.layPlayerB)
    public RelativeLayout layPlayerB;
    @BindView(R.id.layBowler)
    public RelativeLayout layBowler;
    @BindView(R.id.rgBowlingSide)
    RadioGroup rgBowlingSide;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Player batsmanA, batsmanB, bowler;
    public static Partnership partnership;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static BallStatistics currentBall;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public String tournamentName;
    public int reCode;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public ShowcaseListener showcaseListener;
    public List currentOverBalls;
    public String resumeBall;

    /**
     * Restores scoring state from the local database when a match is resumed. It expects match to
     * be set, the intent to carry extras, and battingTeamMatchDetail to be set when it is not a
     * super over. resumeBall falls back to "" when the extra is absent.
     */
    public final void setResumeScore() {
        insertMatchMethAuditLog(this);

        resumeBall = getIntent().getExtras().getString("resume_ball", "");

        if (MatchScoreCardActivity.match.isSuperOver == 1) {

            currentBallSuperOver = NorviRex.getApp().database.getCurrentBallOfSuperOver(MatchScoreCardActivity.match.pkMatchId);
            scoringRuleData.currentBallSuperOver = currentBallSuperOver;
            if (currentBallSuperOver != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBallSuperOver.getBall());
                if (currentBallSuperOver.getBall().contains(".")) {
                    // The dot is escaped because split takes a regex, and a bare "." would match
                    // every character. For example, "3.4" gives ["3", "4"]. Since 4 <= 5, the
                    // current over's balls are loaded. A part that is not numeric makes parseInt
                    // throw.
                    String[] balls = currentBallSuperOver.getBall().split("\\.");
                    if (balls.length > 1 && Integer.parseInt(balls[1]) <= 5) {
                        setBallList();
                    }
                }

                // This is a second chance to load the list. It applies when nothing was loaded
                // above, the ball string has no fraction part, and the ball is not counted
                // (isCountBall 0).
                if (currentOverBalls != null && currentOverBalls.size() == 0 && (!currentBallSuperOver.getBall().contains(".") && currentBallSuperOver.isCountBall() == 0)) {
                    setBallList();
                }

            }
            Logger.d("reCode " + reCode);
            // When reCode is 22, no player popup opens. Otherwise at most one popup opens per
            // call, asking for batters before the bowler.
            if (reCode != 22) {
                if (isSelectBatsman()) {
                    selectBatsman(null);
                } else if (bowler == null) {
                    selectBowler();
                }
            }
            // Only the super over path calls setInitialValues. The normal path does not reload a
            // partnership either.
            setInitialValues();

        } else {
            // The current ball is looked up by match, batting team, overs played and current
            // inning. All four must match what was saved.
            currentBall = NorviRex.getApp().database.getCurrentOver(MatchScoreCardActivity.match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getOversPlayed(), MatchScoreCardActivity.match.currentInning);
            scoringRuleData.currentBall = currentBall;

            partnership = NorviRex.getApp().database.getLastPartnership(MatchScoreCardActivity.match.pkMatchId, battingTeamMatchDetail.getFkTeamId());
            scoringRuleData.partnership = partnership;

            if (currentBall != null) {
                setBallAndOver();
                Logger.d("RESUME " + currentBall.getBall());

                // In 100-ball matches, counts are checked modulo 5 instead of parsing an over
                // string. For example, getBalls() 7 and ballsPlayed 12 both leave 2, so the list
                // is loaded. A count of 10 loads only when the ball is not counted.
                if (Utils.is100BallsMatch(match)) {
                    if ((currentBall.getBalls() % 5 != 0) && currentBall.getBalls() % 5 != 0 && battingTeamMatchDetail.getBallsPlayed() % 5 != 0) {
                        setBallList();

                    }
                    if (currentBall.getBalls() % 5 == 0 && currentBall.getIsCountBall() == 0) {
                        setBallList();
                    }
                } else {
                    if (currentBall.getBall().contains(".") || currentBall.getBall().equalsIgnoreCase(battingTeamMatchDetail.getOversPlayed())) {
                        String[] balls = currentBall.getBall().split("\\.");
                        String[] oversPlayedArrays = (battingTeamMatchDetail.getOversPlayed()).split("\\.");
                        // A fraction from 0 to 5 is a ball inside a six-ball over. For example,
                        // ball "4.3" with oversPlayed "4.3" loads, because 3 > 0. With oversPlayed
                        // "5.0" it loads only for a non-counting ball. With oversPlayed "5" (no
                        // dot) it always loads.
                        if (balls.length > 1 && Integer.parseInt(balls[1]) <= 5) {
                            if (oversPlayedArrays.length > 1) {
                                if (Integer.parseInt(oversPlayedArrays[1]) > 0) {
                                    setBallList();
                                } else if (Integer.parseInt(oversPlayedArrays[1]) == 0 && currentBall.getIsCountBall() == 0) {
                                    setBallList();
                                }
                            } else {
                                setBallList();
                            }
                        }
                    }
                    //check balls available
                    if (currentOverBalls != null && currentOverBalls.size() == 0 && (!currentBall.getBall().contains(".") && currentBall.getIsCountBall() == 0)) {
                        setBallList();
                    } else if (currentOverBalls != null && currentOverBalls.size() == 0 && (currentBall.getBall().equalsIgnoreCase("0.1") && currentBall.getIsCountBall() == 0)) {
                        setBallList();
                    }
                }


            }
            Logger.d("reCode " + reCode);

            // open player selection popup
            if (reCode != 22) {
                // Pair cricket asks for the bowler before the batters, the reverse of the normal
                // order. Only the first missing role is prompted in this call.
                if (Utils.isPairCricket(match)) {
                    if (bowler == null) {
                        selectBowler();
                    } else if (isSelectBatsman()) {
                        selectBatsman(null);
                    }
                } else {
                    if (isSelectBatsman()) {
                        selectBatsman(null);
                    } else if (bowler == null) {
                        selectBowler();
                    }
                }
                // This runs only when reCode is not 22, after any selection popup has been
                // requested.
                setMatchResumeInning(false);
            }
        }
    }

    /**
     * Copies the static state into scoringRuleData. Call it after any of these fields is
     * reassigned, or the rules keep working on the old objects.
     */
    public final void setUpdatedValue() {
        insertMatchMethAuditLog(this);
        scoringRuleData.bowler = bowler;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.currentBall = currentBall;
        scoringRuleData.currentBallSuperOver = currentBallSuperOver;
        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;
        scoringRuleData.partnership = partnership;
    }

    public final void shareAppMenu() {
        insertMatchMethAuditLog(this);
        // An analytics failure is caught so the share sheet still opens.
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_share_app");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
        Bundle args = new Bundle();
        args.putString("extra_share_type", "text/plain");
        args.putString("dialog_title", "Share via");
        args.putString("extra_share_text", getString(R.string.share_app_text));
        args.putBoolean("extra_is_share", true);
        args.putString("extra_share_content_type", "App share");
        args.putString("extra_share_content_name", getString(R.string.app_name));
        shareBottomSheetFragment.setArguments(args);

        shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
    }

    public final void shareLiveScore(final String shareText) {
        insertMatchMethAuditLog(this, shareText);

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only btnAction opens the share sheet. No other button does anything here.
                switch (v.getId()) {
                    case R.id.btnAction:
                        ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null);
                        Bundle args = new Bundle();
                        args.putString("extra_share_type", "text/plain");
                        args.putString("dialog_title", "Share via");
                        args.putString("extra_share_text", shareText);
                        args.putBoolean("extra_is_share", true);
                        args.putString("extra_share_content_type", "Score share");
                        args.putString("extra_share_content_name", getString(R.string.tab_title_scorecard));
                        shareBottomSheetFragment.setArguments(args);
                        shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                        break;
                }
            }
        };

        // shareText is shown as the dialog message and passed unchanged to the share sheet.
        Utils.showAlertNew(this, getString(R.string.alert_title_share_score), shareText, "", Boolean.TRUE, 4, getString(R.string.share), "", onClickListener, false);
    }

    public void shareScore() {
        insertMatchMethAuditLog(this);
        // The mini scorecard is fetched only when a network is available. Offline, only a toast is
        // shown.
        if (Utils.isNetworkAvailable(this))
            getMiniScorecardApi();
        else
            Utils.showToast(this, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, true);
    }

    public final void shareSyncFileMenu() {
        insertMatchMethAuditLog(this);
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_share_sync_file");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sync folder is named NorviRexSyncFile and sits under the app's own Downloads
        // directory. Only the folder's existence is checked before syncRequest.zip is handed to
        // the share intent.
        File SYNCFileInDocument = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "NorviRexSyncFile");
        Logger.d("exist  " + SYNCFileInDocument.exists());
        Logger.d("path " + SYNCFileInDocument.getAbsolutePath());
        Logger.d("NAME " + SYNCFileInDocument.getName());
        Logger.d("lenth " + SYNCFileInDocument.length());
        if (SYNCFileInDocument.exists()) {
            File syncFile = new File(SYNCFileInDocument.getPath() + File.separator + "syncRequest.zip");

            Logger.d("sync zip file exist " + syncFile.exists());
            Logger.d("sync zip file size  " + syncFile.length());

            Utils.shareWithFile(MatchScoreCardActivity.this, "application/zip", syncFile, getString(R.string.share_image));
        }
    }

    public final void showBatteryDialog() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current user is read on each click and must be non-null, since its name and
                // number go into the event.
                User user = NorviRex.getApp().getCurrentUser();
                switch (v.getId()) {
                    case R.id.btnAction:
                        openChangeScorerDialog(getString(R.string.change_scorer), getString(R.string.low_battery));

                        // Both buttons log the same event and fields and differ only in "source".
                        // match_type is individual_match when tournamentName is empty.
                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.overs,
                                "match_score", "" + battingTeamMatchDetail.getTotalRun(),
                                "match_id", "" + match.pkMatchId,
                                "source", "btn_change_mobile");
                        break;
                    case R.id.btnCancel:
                        FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("low_battery_scoring_screen",
                                "scorer_name", user.getName(),
                                "scorer_number", user.getCountryCode() + user.getMobile(),
                                "match_type", Utils.isEmptyString(tournamentName) ? getString(R.string.individual_match) : getString(R.string.tournament_name),
                                "match_over", match.overs,
                                "match_score", battingTeamMatchDetail.getTotalRun() + "",
                                "match_id", match.pkMatchId + "",
                                "source", "btn_cancel");
                        break;
                }
            }
        };

        Utils.showAlertNew(this, getString(R.string.batter_low_title), getString(R.string.batter_low_message), "", Boolean.TRUE, 4, getString(R.string.change_mobile), getString(R.string.not_now), onClickListener, false);
    }

    public final void showHelpIntro() {
        try {
            FirebaseHelper.getInstance(MatchScoreCardActivity.this).logEvent("scoring_menu_help");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the KEY_SCORE_HELP flag before displayScoreHelp runs, so help can be replayed
        // from the menu.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean(AppConstants.KEY_SCORE_HELP, false);
        displayScoreHelp();
    }

    /**
     * resId is the view whose step just ended. The chain runs layScoring, layPlayerA, layPlayerB,
     * layBowler, btn_setting, rgBowlingSide and stops at rgBowlingSide. Any other id only hides
     * the current overlay.
     */
    public final void showNextShowCase(int resId) {
        hideShowCase();
        switch (resId) {
            case R.id.layScoring:
                showScoringHelp(layPlayerA, 1, -3, R.string.strike_help_title, R.string.strike_help, true, true);
                break;
            case R.id.layPlayerA:
                showScoringHelp(layPlayerB, 1, 0, R.string.edit_batter_title, R.string.edit_batter_help, true, true);
                break;
            case R.id.layPlayerB:
                showScoringHelp(layBowler, 1, 0, R.string.edit_bowler_title, R.string.edit_bowler_help, true, true);
                break;
            case R.id.layBowler:
                showScoringHelp(btnSetting, 1, 0, R.string.settings_title, R.string.scoring_settings_help, true, true);
                break;
            case R.id.btn_setting:
                // The bowling side selection is displayed before rgBowlingSide is highlighted.
                // This last step ignores clicks on the view and outside it.
                displayBowlingSideSelection();
                showScoringHelp(rgBowlingSide, 1, 0, R.string.bowling_side_help_title, R.string.scoring_bowling_side_help, false, false);
                break;
            case R.id.rgBowlingSide:
                hideShowCase();
                break;
        }
    }


    /**
     * A null target returns with nothing shown. The previous overlay is hidden first, so at most
     * one is on screen. margin is in dp and converted to pixels. Errors are swallowed, which can
     * leave no overlay at all.
     */
    public final void showScoringHelp(View showCaseView, int type, int margin, int title, int description, boolean isClickOnView, boolean isClickOutside) {
        if (showCaseView == null)
            return;

        try {

            if (showcaseViewBuilder != null)
                showcaseViewBuilder.hide();

            showcaseViewBuilder = new ShowcaseViewBuilder(this, showCaseView);

            showcaseViewBuilder.setShowcaseShape(type)
                    .setTitle(Utils.getLocaleString(this, title))
                    .setDescription(Utils.getLocaleString(this, description))
                    .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                    .setShowcaseMargin(Utils.convertDp2Pixels(this, margin))
                    .addClickListenerOnView(showCaseView.getId(), showcaseListener);
            showcaseViewBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the three streaming alerts below share one form: a graphic, a title, a message and
     * an OK button whose listener adds no action of its own.
     */
    public final void showStreaminPhoneBatterLow() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_stream_battery_low_graphic, getString(R.string.batter_low), getString(R.string.alert_msg_streaming_phone_battery_low), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingBadHealth() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_bad), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingInactive() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_inactive), getString(R.string.btn_ok), "", onClickListener, false);
    }

    public final void showStreamingStops() {
        insertMatchMethAuditLog(this);
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.live_streaming_stopped_graphic, getString(R.string.streaming_stops), getString(R.string.alert_msg_streaming_stops), getString(R.string.btn_ok), "", onClickListener, false);
    }

}
