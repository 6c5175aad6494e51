/*
 * Records a dismissal by letting the scorer pick which batter is out and, for most dismissal
 * types, the fielder or wicket-keeper involved. onCreate reads the batters, match, batting-team
 * score and super-over ball from the launching Intent. It then shapes the screen by the dismissal
 * title and wires a wide/no-ball checkbox that fills the extra-ball fields. Tapping Out either
 * returns the result at once through passResultData or, while the innings can go on, first opens
 * TeamPlayerActivity to pick the incoming batter and adds the dismissal details to that result in
 * onActivityResult. Fielder choice also goes through TeamPlayerActivity, using request code 1.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants.ScoringStrings;

/**
 * <p>
 * This activity create for to select fielder who is catch the ball for out case
 */

public class CaughtOutActivity extends ScreenCaptureActivity implements View.OnClickListener {
    /**
     * Card for the player passed as "striker"; tapping it makes playerA the dismissed batter, and
     * initPageControls selects it by default.
     */
    @BindView(R.id.viewBatsman1)
    View viewBatsman1;
    /**
     * Card for the "non_striker" player. It is disabled and hidden when the extra-ball checkbox is
     * off, and for Stumped, Hit the Ball Twice and Hit Wicket.
     */
    @BindView(R.id.viewBatsman2)
    View viewBatsman2;
    @BindView(R.id.viewFielder1)
    View viewFielder1;
    @BindView(R.id.btn_out)
    Button btnOut;
    /**
     * Shown only when the launcher sets "extra_is_visible_check_box_for_ball". Its label decides
     * which extra the change listener records, so the text set in onCreate must match the "Wide
     * Ball" comparison there.
     */
    @BindView(R.id.checkboxForOut)
    CheckBox chkForOutBall;

    /**
     * Filled in initPageControls by looking up the same child ids inside each of the three cards.
     */
    public ImageView imgPlayer1, imgPlayer2, imgFielder;
    public TextView tvPlayerName1, tvPlayerName2, tvFielder1, tvPlayerName1Role, tvPlayerName2Role, tvFielder1Role;
    /**
     * Request code for the incoming-batter picker. It must stay different from 1, which
     * onActivityResult treats as the fielder picker.
     */
    public final int RC_OUT_CODE = 99;
    public boolean isVisibleCheckBox;
    /**
     * Static, so each onCreate overwrites it. Its text, compared case-insensitively, picks the
     * dismissal mode throughout the class.
     */
    public static String activity_title;
    /**
     * Static. fielder and dismissedBatsman are nulled in every onCreate, so a choice made in an
     * earlier instance does not carry over.
     */
    public static Player playerA, playerB, dismissedBatsman, fielder;
    /**
     * Compared as text with the batting score's overs played to tell whether the overs are used up
     * in a non-100-ball match.
     */
    public static String overs;
    public int teamId;
    public String teamBatting;
    public MatchScore battingTeamMatchDetail;
    /**
     * Static and reset in onCreate. A null extraType means no extra was checked, and the extra
     * fields are sent back only when it is non-null.
     */
    public static String extraType;
    public String extraTypeCode;
    public static int extraTypeId;
    public BallByBallSuperOver currentBallSuperOver;
    /**
     * Runs credited for the wide or no-ball. It is added to the run total passed to the picker in
     * the no-fielder branch and is reset to 0 when the box is unchecked.
     */
    public int extraTypeRun = 0;
    public Match match;
    @BindView(R.id.recycle_player)
    RecyclerView recyclePlayer;
    public int gravity = Gravity.START;
    @BindView(R.id.layoutFielder)
    RelativeLayout fielderLayout;
    @BindView(R.id.tvNoteForWK)
    TextView tvNoteForWK;
    @BindView(R.id.tvFielderTitle)
    TextView tvFielderTitle;
    /**
     * Its state is read only when the incoming-batter picker returns with a fielder set, and is
     * sent as 1 or 0.
     */
    @BindView(R.id.cbIsBrilliantCatch)
    CheckBox cbIsBrilliantCatch;
    /**
     * Read from the Intent only for Stumped and Caught Behind and stays 0 otherwise. It is
     * forwarded to the fielder picker.
     */
    public int bowlerId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        setCustomTheme();
        setContentView(R.layout.activity_caught_out);
        // Must run before initPageControls, since that method uses the @BindView fields this call
        // fills.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity_title = getIntent().getStringExtra("extra_activity_title");
        overs = getIntent().getExtras().getString("match_overs");
        isVisibleCheckBox = getIntent().getBooleanExtra("extra_is_visible_check_box_for_ball", false);
        playerA = getIntent().getParcelableExtra("striker");
        playerB = getIntent().getParcelableExtra("non_striker");
        teamId = getIntent().getExtras().getInt("teamId");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        teamBatting = getIntent().getStringExtra("team_name");
        // Clears the static selections before initPageControls clicks the first card, which sets
        // dismissedBatsman to playerA again.
        fielder = null;
        dismissedBatsman = null;
        initPageControls();

        Utils.setImageFromUrl(CaughtOutActivity.this, playerA.getPhoto(), imgPlayer1, true, false,
                -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(CaughtOutActivity.this, playerB.getPhoto(), imgPlayer2, true, false,
                -1, false, null, "m", "user_profile/");
        tvPlayerName1.setText(playerA.getName());
        tvPlayerName1Role.setVisibility(View.VISIBLE);
        // The role label follows the striker flag in the player's batting info, not the Intent key
        // the player came under.
        tvPlayerName1Role.setText(playerA.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerName2.setText(playerB.getName());

        // Cleared on every launch because these fields are static; extraTypeRun is an instance
        // field and starts at 0.
        extraType = null;
        extraTypeId = 0;
        if (isVisibleCheckBox) {
            chkForOutBall.setVisibility(View.VISIBLE);
            extraType = null;
            // Hit the Ball Twice offers No Ball and every other title offers Wide Ball; the
            // listener below tells them apart by this label.
            if (activity_title.equalsIgnoreCase("Hit the Ball Twice")) {
                chkForOutBall.setText("No Ball");
            } else {
                chkForOutBall.setText("Wide Ball");
            }
        } else {
            chkForOutBall.setVisibility(View.GONE);
            viewBatsman2.setEnabled(false);
            viewBatsman2.setVisibility(View.INVISIBLE);
        }
        // Stumped preselects the fielding side's keeper. The fielding team is whichever of the
        // match's two teams is not batting: if the batting team id equals fkATeamID, the keeper
        // comes from fkBTeamID.
        if (activity_title.equalsIgnoreCase("Stumped")) {
            tvFielderTitle.setText(getString(R.string.wicket_keeper));
            bowlerId = getIntent().getExtras().getInt("bowler_id");
            viewBatsman2.setEnabled(false);
            viewBatsman2.setVisibility(View.INVISIBLE);
            tvFielder1Role.setText(getString(R.string.wicket_keeper));
            tvFielder1Role.setVisibility(View.VISIBLE);
            int teamIdForWK;
            if (battingTeamMatchDetail.getFkTeamId() == match.fkATeamID) {
                teamIdForWK = match.fkBTeamID;
            } else {
                teamIdForWK = match.fkATeamID;
            }
            PlayingSquad playingSquad = NorviRex.getApp().database.getKeeper(teamIdForWK, match.pkMatchId);
            // When no keeper is recorded, the placeholder icon is shown and fielder stays null, so
            // Out reports an error until one is picked.
            if (playingSquad != null) {
                tvNoteForWK.setVisibility(View.VISIBLE);
                fielder = NorviRex.getApp().database.getPlayerFromID(playingSquad.getFkPlayerId());
                tvFielder1.setText(fielder.getName());
                tvFielder1.setVisibility(View.VISIBLE);
                Utils.setImageFromUrl(CaughtOutActivity.this, fielder.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
            } else {
                tvFielder1.setVisibility(View.GONE);
                imgFielder.setImageResource(R.drawable.ic_wicket_keeper_logo);
            }
        } else if (activity_title.equalsIgnoreCase("Caught Behind")) {
            bowlerId = getIntent().getExtras().getInt("bowler_id");
            tvFielderTitle.setText(getString(R.string.wicket_keeper));
            int teamIdForWK;
            if (battingTeamMatchDetail.getFkTeamId() == match.fkATeamID) {
                teamIdForWK = match.fkBTeamID;
            } else {
                teamIdForWK = match.fkATeamID;
            }
            PlayingSquad playingSquad = NorviRex.getApp().database.getKeeper(teamIdForWK, match.pkMatchId);
            tvFielder1Role.setText(getString(R.string.wicket_keeper));
            tvFielder1Role.setVisibility(View.VISIBLE);
            cbIsBrilliantCatch.setVisibility(View.VISIBLE);
            if (playingSquad != null) {
                tvNoteForWK.setVisibility(View.VISIBLE);
                fielder = NorviRex.getApp().database.getPlayerFromID(playingSquad.getFkPlayerId());
                tvFielder1.setText(fielder.getName());
                tvFielder1.setVisibility(View.VISIBLE);
                Utils.setImageFromUrl(CaughtOutActivity.this, fielder.getPhoto(), imgFielder, true, false, -1, false, null, "m", "user_profile/");
            } else {
                tvFielder1.setVisibility(View.GONE);
                imgFielder.setImageResource(R.drawable.ic_wicket_keeper_logo);
            }
        } else {
            tvFielderTitle.setText(getString(R.string.select_fielder));
            tvFielder1Role.setText(getString(R.string.title_fielder));
            tvFielder1Role.setVisibility(View.VISIBLE);
            tvFielder1.setVisibility(View.GONE);
            imgFielder.setImageResource(R.drawable.ic_catch_ball);
            cbIsBrilliantCatch.setVisibility(View.VISIBLE);
        }

        // Runs after the title branch, so for these two titles it overrides what that branch set.
        // The fielder card and catch box are hidden because onOutButtonClick needs only a batter
        // for them.
        if (activity_title.equalsIgnoreCase("Hit the Ball Twice") || activity_title.equalsIgnoreCase("Hit Wicket")) {
            fielderLayout.setVisibility(View.GONE);
            viewBatsman2.setEnabled(false);
            viewBatsman2.setVisibility(View.INVISIBLE);
            cbIsBrilliantCatch.setVisibility(View.GONE);
        } else {
            fielderLayout.setVisibility(View.VISIBLE);
        }
        chkForOutBall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checks the label rather than the title, so the choice follows what onCreate
                    // wrote on the box.
                    if (chkForOutBall.getText().toString().equalsIgnoreCase("Wide Ball")) {

                        // Wide runs come from the per-match preference unless the special rule is
                        // ignored and the match is also flagged to ignore wide runs; only then is
                        // 1 used. Preference keys end with the match id.
                        if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getInteger("pref_wide_ball_runs-" + match.pkMatchId);
                        } else if (!Utils.isIgnoreForWideBallRun(match.pkMatchId))
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getInteger("pref_wide_ball_runs-" + match.pkMatchId);
                        else
                            extraTypeRun = 1;

                        // The legal-wide code "WD-L" is chosen when the per-match legal-ball
                        // preference is true and one of the two ignore checks passes; otherwise
                        // plain "WD" is used.
                        if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) &&
                                PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false)) {
                            extraTypeCode = "WD-L";
                            extraType = "wide_ball_l";
                        } else if (!Utils.isIgnoreForWideLegal(match.pkMatchId) &&
                                PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false)) {
                            extraTypeCode = "WD-L";
                            extraType = "wide_ball_l";
                        } else {
                            extraTypeCode = "WD";
                            extraType = "wide_ball";
                        }
                        // The numeric id sent back with the extra is looked up from the chosen
                        // code.
                        extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    } else {
                        // The no-ball path mirrors the wide path, using the no-ball preferences
                        // and ignore checks and the "NB-L" code or ScoringStrings.noBallCode.
                        if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getInteger("pref_no_ball_runs-" + match.pkMatchId);
                        } else if (!Utils.isIgnoreForNoBallRun(match.pkMatchId))
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getInteger("pref_no_ball_runs-" + match.pkMatchId);
                        else
                            extraTypeRun = 1;

                        if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)  &&
                                PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                            extraTypeCode = "NB-L";
                            extraType = "no_ball_l";
                        }else if (!Utils.isIgnoreForNoBallLegal(match.pkMatchId) &&
                                PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(),
                                            AppConstants.APP_PREF)
                                    .getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                            extraTypeCode = "NB-L";
                            extraType = "no_ball_l";
                        } else {
                            extraTypeCode = ScoringStrings.noBallCode;
                            extraType = "no_ball";
                        }
                        extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    }
                } else {
                    // Unchecking clears the type and runs. extraTypeId keeps its old value, but it
                    // is only sent alongside a non-null extraType.
                    extraType = null;
                    extraTypeRun = 0;
                }
            }
        });
        setTitle(activity_title);
    }

    /**
     * Each card includes the same child ids, so lookups are scoped to the card view to reach the
     * right widget.
     */
    private void initPageControls() {
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        // Replaces the click listener ButterKnife bound to this card; onClick forwards to
        // viewFielder1(View), so the picker still opens once per tap.
        viewFielder1.setOnClickListener(this);
        btnOut.setOnClickListener(this);

        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName1Role = viewBatsman1.findViewById(R.id.tvPlayerRole);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerName2Role = viewBatsman2.findViewById(R.id.tvPlayerRole);
        imgFielder = viewFielder1.findViewById(R.id.imgPlayer);
        tvFielder1 = viewFielder1.findViewById(R.id.tvPlayerName);
        tvFielder1Role = viewFielder1.findViewById(R.id.tvPlayerRole);
        // Runs the click path for the first card, so playerA starts as the dismissed batter and is
        // shown selected.
        viewBatsman1.callOnClick();
    }

    @Override
    public void onClick(View v) {
        // Batter cards act as a two-way choice: selecting one deselects the other and sets
        // dismissedBatsman.
        switch (v.getId()) {
            case R.id.viewBatsman1:
                dismissedBatsman = playerA;
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);
                break;
            case R.id.viewBatsman2:
                dismissedBatsman = playerB;
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);
                break;
            case R.id.viewFielder1:
                viewFielder1(v);
                break;

            case R.id.btn_out:
                onOutButtonClick();
                break;
        }
    }

    private void selectTeamView(View view) {
        // The cast requires the batter cards in the layout to be CardViews. A selected card gets
        // the accent colour, a tick overlay and elevation 10, against 4 when deselected.
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10);
    }

    private void deselectTeamView(View view) {
        CardView card = (CardView) view;
        card.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4);
    }

    public void onOutButtonClick() {
        // Every title except Hit the Ball Twice and Hit Wicket needs both a batter and a fielder;
        // those two titles need only the batter.
        if (!activity_title.equalsIgnoreCase("Hit the Ball Twice") && !activity_title.equalsIgnoreCase("Hit Wicket")) {
            if (dismissedBatsman != null && fielder != null) {

                // In a super over the squad size stays 3, so isSupperOverCondition allows another
                // batter only while wickets are below 1.
                int playerSizeForOut = 3;
                ScoringSummaryData superOverScoringSummary = null;
                //If Super Over then over - 0.1 balls =>  wicket - 2
                if (match.isSuperOver == 1) {
                    if (currentBallSuperOver != null) {
                        superOverScoringSummary = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                    }
                } else {
                    // Outside a super over, the squad size comes from the database for this match,
                    // batting team and inning.
                    playerSizeForOut = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(),
                            battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                }

                // Opens the incoming-batter picker only when the match is not pair cricket and one
                // of the three condition methods says the innings continues. Otherwise the
                // dismissal is returned directly.
                if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playerSizeForOut) || isNot100BallMatchCondition(playerSizeForOut)
                    || isSupperOverCondition(playerSizeForOut, superOverScoringSummary))) {

                    // With the last-batter rule, a wicket total of one less than the squad size
                    // skips the picker, and passResultData supplies the last batter as "Selected
                    // Player".
                    if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == playerSizeForOut - 1) {
                        passResultData();
                    } else {
                        Intent intent = new Intent(this, TeamPlayerActivity.class);
                        intent.putExtra("team_name", teamBatting);
                        intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                        intent.putExtra("select_bowler", "PlayerSelectionOut");
                        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                        intent.putExtra("match", match);
                        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                        // "wicket" is the count after this dismissal. For example, 4 wickets down
                        // sends 5.
                        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);
                        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
                        // A 100-ball match passes balls played as text; other matches pass the
                        // over text from Utils.getOver with a false flag.
                        intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) :
                                Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
                        intent.putExtra("extra_out_screen", 2);
                        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);

                        startActivityForResult(intent, RC_OUT_CODE);
                    }
                } else {

                    passResultData();

                }
            } else {
                // Shown when either the batter or the fielder is still unset.
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.batsman_fielder_out_check_msg));
            }
        } else {
            // Same decision as the fielder branch, except that the run total includes extraTypeRun
            // and the over text depends on the extra.
            if (dismissedBatsman != null) {
                int playerSizeForOut = 3;
                ScoringSummaryData superOverScoringSummary = null;
                //If Super Over then over - 0.1 balls =>  wicket - 2
                if (match.isSuperOver == 1) {
                    if (currentBallSuperOver != null)
                        superOverScoringSummary = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                }
                else {
                    playerSizeForOut = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(),
                            battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                }

                if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playerSizeForOut) || isNot100BallMatchCondition(playerSizeForOut)
                    || isSupperOverCondition(playerSizeForOut, superOverScoringSummary))) {

                    if (isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == playerSizeForOut - 1) {
                        passResultData();
                    } else{
                        Intent intent = new Intent(this, TeamPlayerActivity.class);
                        intent.putExtra("team_name", teamBatting);
                        intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                        intent.putExtra("select_bowler", "PlayerSelectionOut");
                        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                        intent.putExtra("match", match);
                        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);
                        // Adds the checked wide or no-ball runs. For example, 120 runs with a
                        // 1-run wide sends 121.
                        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + extraTypeRun);
                        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());

                        intent.putExtra("extra_out_screen", 2);
                        // Only the plain "wide_ball" and "no_ball" types pass true to
                        // Utils.getOver. The legal variants and no extra pass false.
                        if (extraType == "wide_ball" || extraType == "no_ball")
                            intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) :
                                    Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true));
                        else
                            intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) :
                                    Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));

                        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);

                        startActivityForResult(intent, RC_OUT_CODE);
                    }
                } else {
                    passResultData();
                }
            } else {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.batsman_out_check_msg));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing, so the scorer stays on this screen with the current
        // choices.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case RC_OUT_CODE:
                    // The dismissal details are added to the picker's own result Intent, so the
                    // caller gets the incoming batter and the dismissal together.
                    data.putExtra("dismissed_batsman", dismissedBatsman);
                    if (fielder != null) {
                        if (fielder.isSubstitute())
                            data.putExtra("substitute", true);
                        else
                            data.putExtra("substitute", false);

                        data.putExtra("fielder1", fielder);
                        // The brilliant-catch flag is sent only when a fielder is set.
                        data.putExtra("is_brilliant_catch", cbIsBrilliantCatch.isChecked() ? 1 : 0);
                    } else {
                        data.putExtra("substitute", false);
                    }

                    // The extra-ball fields are sent only if the box was checked.
                    if (extraType != null) {
                        data.putExtra("extra_type", extraType);
                        data.putExtra("extra_type_ID", extraTypeId);
                        data.putExtra("extra_type_run", extraTypeRun);
                    }

                    setResult(RESULT_OK, data);
                    finish();
                    break;
                // Fielder picker result, keyed by "Selected Player". The chosen player replaces
                // any preselected keeper.
                case 1:
                    // Set selected player record into view
                    fielder = data.getExtras().getParcelable("Selected Player");
                    tvFielder1.setText(fielder.getName());
                    tvFielder1.setVisibility(View.VISIBLE);
                    Utils.setImageFromUrl(CaughtOutActivity.this, fielder.getPhoto(), imgFielder, true,
                            false, -1, false, null, "m", "user_profile/");
                    // For keeper dismissals, the picked player is saved as the fielding team's
                    // keeper for this match, so later lookups find that player.
                    if (activity_title.equalsIgnoreCase("Stumped") || activity_title.equalsIgnoreCase("Caught Behind")) {
                        int teamIdForWK;
                        if (battingTeamMatchDetail.getFkTeamId() == match.fkATeamID) {
                            teamIdForWK = match.fkBTeamID;
                        } else {
                            teamIdForWK = match.fkATeamID;
                        }
                        NorviRex.getApp().database.updateChangeKeeperData(teamIdForWK, match.pkMatchId, fielder);
                    }
                    break;
            }
        }
    }

    /**
     * True in a super over when there is no current ball, or the ball is a wide or no-ball, or
     * wickets are below playerSizeForOut - 2 and the ball number is under 0.5. For example, with
     * size 3, 0 wickets and ball "0.3", the result is true; at ball "0.5" it is false unless the
     * ball is an extra. The ball text is parsed only when a summary exists.
     */
    public final boolean isSupperOverCondition(int playerSizeForOut, ScoringSummaryData superOverScoringSummary) {
        return match.isSuperOver == 1 &&
                (currentBallSuperOver == null ||
                (superOverScoringSummary != null && superOverScoringSummary.getBattingTeamWickets() < playerSizeForOut - 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 0.5) ||
                        Utils.isWideOrNoBall(extraType));

    }

    /**
     * For example, with a squad of 11 and 8 wickets, 8 < 9, so the innings continues while the
     * overs text differs from "match_overs". At 9 wickets it is false and the result goes straight
     * back.
     */
    public final boolean isNot100BallMatchCondition(int playerSizeForOut) {
        return !Utils.is100BallsMatch(match) && match.isSuperOver == 0 && battingTeamMatchDetail.getTotalWicket() < playerSizeForOut - 2
                && (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(overs) || Utils.isWideOrNoBall(extraType));
    }

    /**
     * With match.balls 100, 98 balls played continues; at 99 balls the result is returned directly
     * unless the ball is a wide or no-ball.
     */
    public final boolean is100BallMatchCondition(int playerSizeForOut) {
        return Utils.is100BallsMatch(match) && match.isSuperOver == 0 && battingTeamMatchDetail.getTotalWicket() < playerSizeForOut - 2
                && (battingTeamMatchDetail.getBallsPlayed() < match.balls - 1 || Utils.isWideOrNoBall(extraType));
    }

    /**
     * Builds the result without the incoming-batter picker. "fielder1" is put even when no fielder
     * is set.
     */
    public final void passResultData() {
        Intent data1 = new Intent();
        data1.putExtra("dismissed_batsman", dismissedBatsman);
        if (fielder != null) {
            if (fielder.isSubstitute())
                data1.putExtra("substitute", true);
            else
                data1.putExtra("substitute", false);
        } else {
            data1.putExtra("substitute", false);
        }

        data1.putExtra("fielder1", fielder);

        if (extraType != null) {
            data1.putExtra("extra_type", extraType);
            data1.putExtra("extra_type_ID", extraTypeId);
            data1.putExtra("extra_type_run", extraTypeRun);
        }

        // In pair cricket the dismissed batter is returned as the next player. Under the
        // last-batter rule, Utils supplies the last batter; otherwise no "Selected Player" is
        // sent.
        if (Utils.isPairCricket(match)) {
            data1.putExtra("Selected Player", dismissedBatsman);
        } else if (isLastBatterRuleApply()) {
            data1.putExtra("Selected Player", Utils.getLastBatterPlayer(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(),
                    battingTeamMatchDetail.getInning()));
        }

        setResult(RESULT_OK, data1);
        finish();
    }

    /**
     * Requires box cricket and the per-match preference on. Neither current batter
     * may have player id 1.
     */
    private boolean isLastBatterRuleApply() {
        // The preference is read on every call, with a default of false and a key ending in the
        // match id.
        return Utils.isBoxCricket(match)
                && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, false)
                && playerA.getPkPlayerId() != 1 && playerB.getPkPlayerId() != 1
                ;
    }

    @OnClick(R.id.viewFielder1)
    public void viewFielder1(View view) {
        // Players are offered from the fielding side, which is the match team that is not batting.
        int teamIdForWK;
        if (battingTeamMatchDetail.getFkTeamId() == match.fkATeamID) {
            teamIdForWK = match.fkBTeamID;
        } else {
            teamIdForWK = match.fkATeamID;
        }
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", teamIdForWK);
        intent.putExtra("select_bowler", "Select Fielder Out");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        // Flags keeper dismissals so the picker can treat the choice as a keeper.
        intent.putExtra("is_out_stups", activity_title.equalsIgnoreCase("Stumped") || activity_title.equalsIgnoreCase("Caught Behind"));
        intent.putExtra("bowler_id", bowlerId);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        // Unlike the incoming-batter picker, this sends the current wicket count without adding
        // one.
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
        intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) :
                Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        // The result arrives in onActivityResult under request code 1.
        startActivityForResult(intent, 1);
    }

}
