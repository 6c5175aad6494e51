/*
 * Records how one of the two current batters leaves or is dismissed, for a mode the caller passes
 * as the screen title: Retired hurt, Retired, Retired out, Absent hurt, Time out, Obstructing the
 * field or a plain out. onCreate reads the intent, initPageControls fills the two batter cards and
 * resets the static selection state, and setRunSelectAdapter builds the run chips. Card taps,
 * extras buttons and the run field write to shared static fields (dismissedBatsman, extraType,
 * extraTypeId, extraTypeRun), which the result builders read. The out button validates and then
 * either opens the next-batter picker, finishing in onActivityResult, or calls passResultData
 * directly. Both paths return RESULT_OK with the same result extras.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.matches.TeamPlayerActivity;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.search.RunSelectionAdapter;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants.ScoringStrings;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class HandledBallActivity extends ScreenCaptureActivity implements View.OnClickListener {

    /**
     * Request code for the next-batter picker; onActivityResult only builds a result when the
     * returning request carries this code and RESULT_OK.
     */
    public final int RC_OUT_CODE = 99;
    /**
     * Static, so it outlives a single launch; initPageControls sets it from the "striker" extra,
     * and tapping the first card makes it the dismissed batter.
     */
    public static Player playerA;
    public static Player playerB;
    public TextView tvPlayerName1;
    public TextView tvPlayerName2;
    public TextView tvPlayerRole1;
    public TextView tvPlayerRole2;
    /**
     * Static screen mode read from the intent; every branch on it uses equalsIgnoreCase, so
     * "retired hurt" and "Retired hurt" behave the same.
     */
    public static String activityTitle;
    /**
     * Overs limit as a string; isNot100BallMatchCondition compares it with the overs-played
     * string, so the two must be formatted the same way to match.
     */
    public static String overs;
    public ImageView imgPlayer1;
    public ImageView imgPlayer2;
    @BindView(R.id.btnWideBall)
    Button btnWide;
    @BindView(R.id.btnNoBall)
    Button btnNoBall;
    @BindView(R.id.btnBye)
    Button btnBye;
    @BindView(R.id.btnLegBye)
    Button btnLegBye;
    /**
     * Stays null until a card is tapped or auto-selected in initPageControls; the out button and
     * all three handlers refuse to continue while it is null.
     */
    public static Player dismissedBatsman;
    /**
     * Null means no extra is chosen, and "dot_ball" marks the forced no-extra modes. Otherwise it
     * holds wide_ball, wide_ball_l, no_ball, no_ball_l, bye or leg_bye. Pressing the active
     * extra's button again sets it back to null.
     */
    public static String extraType;
    public String teamBatting;
    /**
     * Lookup code for the extras table, set only by the wide and no-ball branches of
     * btnCommonClick before its id is fetched.
     */
    public String extraTypeCode;
    /**
     * Database id of the chosen extra, or 0 when there is none or the mode forces a dot ball.
     */
    public static int extraTypeId;
    /**
     * Runs charged for the extra itself: a per-match preference value or 1 for wides and no balls,
     * and 0 for byes and leg byes, whose runs come from the run field.
     */
    public static int extraTypeRun;
    @BindView(R.id.cbIsBoundary)
    CheckBox cbIsBoundary;
    @BindView(R.id.btn_out)
    Button btnOut;
    /**
     * The bye, leg-bye and from-bat options sit in layBye, which is shown only for a no ball with
     * runs; byeLegByeValidate then requires one of them to be chosen.
     */
    @BindView(R.id.cbBye)
    RadioButton cbBye;
    @BindView(R.id.cbLegBye)
    RadioButton cbLegBye;
    @BindView(R.id.cbFromBat)
    RadioButton cbFromBat;
    @BindView(R.id.etRun)
    EditText edtRun;
    /**
     * Shown only for Retired hurt and Retired out; while it is checked, the extras panel is hidden
     * and the ball is recorded as a dot.
     */
    @BindView(R.id.checkboxCountBall)
    CheckBox cbCountBall;
    @BindView(R.id.layBye)
    RadioGroup layBye;
    /**
     * Visible only in Retired mode, where rbYes becomes the extra_is_not_out flag of the result.
     */
    @BindView(R.id.layBatAgain)
    RelativeLayout layBatAgain;
    @BindView(R.id.rgBatAgain)
    RadioGroup rgBatAgain;
    @BindView(R.id.rbYes)
    android.widget.RadioButton rbYes;
    @BindView(R.id.rbNo)
    android.widget.RadioButton rbNo;

    @BindView(R.id.layBottom)
    LinearLayout layBottom;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    public MatchScore battingTeamMatchDetail;
    public Match match;
    @BindView(R.id.viewBatsman1)
    View viewBatsman1;

    @BindView(R.id.viewBatsman2)
    View viewBatsman2;


    @BindView(R.id.recyclerviewRuns)
    RecyclerView recyclerviewRuns;
    /**
     * Raw list of chip labels "0" to "4" and "+", filled by setRunSelectAdapter; every call
     * appends to it again.
     */
    public ArrayList runsDataSet = new ArrayList<>();
    public RunSelectionAdapter runSelectionAdapter;
    /**
     * Ball record for a super over; it may be null, which isSupperOverCondition treats as allowing
     * a new batter.
     */
    public BallByBallSuperOver currentBallSuperOver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_handled_ball);
        ButterKnife.bind(this);
        // The title must be present, because the equalsIgnoreCase calls below are made on it
        // without a null check.
        activityTitle = getIntent().getStringExtra("activity_title");
        // getExtras() is dereferenced directly, so the intent must carry extras.
        overs = getIntent().getExtras().getString("match_overs");
        setTitle(activityTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This label later chooses the handler in onClick: "Retired" goes to onDoneButtonClick,
        // "Retired hurt" to onNotOutButtonClick, and every other title, Retired out included,
        // shows OUT and goes to onOutButtonClick.
        if (activityTitle.equalsIgnoreCase("Retired hurt")) {
            btnOut.setText("Retired hurt");
        } else if (activityTitle.equalsIgnoreCase("Retired")) {
            btnOut.setText("Retired");
        } else {
            btnOut.setText("OUT");
        }
        // initPageControls sets extraType back to null, so the dot_ball assignments below must run
        // after it or they would be lost.
        initPageControls();

        // The adapter must exist before the count-ball listener below calls
        // runSelectionAdapter.setSelection.
        setRunSelectAdapter();

        // These modes take no runs or extras, so the bottom panel is hidden and the ball is
        // recorded as a dot.
        if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {
            layBottom.setVisibility(View.GONE);
            extraType = "dot_ball";
        }
        // retired hurt / retired out layout
        if (activityTitle.equalsIgnoreCase("Retired hurt") || activityTitle.equalsIgnoreCase("Retired out")) {
            // Count-ball starts checked, so by default the retirement is scored as a dot ball with
            // 0 runs and no extra.
            cbCountBall.setVisibility(View.VISIBLE);
            cbCountBall.setChecked(true);
            layBottom.setVisibility(View.GONE);

            extraTypeRun = 0;
            extraTypeId = 0;
            extraType = "dot_ball";
            // Setting "0" also passes through the text watcher registered below only if the
            // watcher already exists; here it is added afterwards, so this initial value triggers
            // no watcher logic.
            edtRun.setText("0");

            cbCountBall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonCompoundView, boolean isChecked) {
                    // Checking the box again wipes any extras the user picked: it clears the type,
                    // id and run, the bye group, all four extras buttons and the chip selection
                    // (-1 means none).
                    if (isChecked) {
                        layBottom.setVisibility(View.GONE);
                        extraTypeRun = 0;
                        extraTypeId = 0;
                        extraType = "dot_ball";
                        edtRun.setText("0");
                        layBye.clearCheck();
                        btnWide.setSelected(false);
                        btnNoBall.setSelected(false);
                        btnBye.setSelected(false);
                        btnLegBye.setSelected(false);
                        runSelectionAdapter.setSelection(-1);
                    } else {
                        // Unchecking the box clears the forced dot ball, so the user must choose
                        // an extra or nothing from the panel it reveals.
                        extraType = null;
                        layBottom.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Only these three modes get live updates of the boundary and bye controls from the run
        // field; in other modes those controls change only through btnCommonClick.
        if(activityTitle.equalsIgnoreCase("Retired hurt") || activityTitle.equalsIgnoreCase("Retired out") || activityTitle.equalsIgnoreCase("Obstructing the field")){
            edtRun.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Worked cases: "4" or "6" shows the boundary box; "2" hides and unchecks it;
                    // "0" or empty hides both the boundary box and the bye group and clears their
                    // choices.
                    if (!Utils.isEmptyString(edtRun.getText().toString())) {
                       int runValue = Integer.parseInt(edtRun.getText().toString());
                        if(runValue != 0) {
                            // A non-zero run on a no ball needs a bye, leg-bye or from-bat choice,
                            // so the group is revealed and the view scrolled to it.
                            if(extraType != null && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l"))){
                                layBye.setVisibility(View.VISIBLE);
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }

                            if (runValue == 4 || runValue == 6) {
                                cbIsBoundary.setVisibility(View.VISIBLE);
                            } else {
                                cbIsBoundary.setVisibility(View.GONE);
                                cbIsBoundary.setChecked(false);
                            }
                        } else{
                            cbIsBoundary.setVisibility(View.GONE);
                            cbIsBoundary.setChecked(false);
                            layBye.setVisibility(View.GONE);
                            layBye.clearCheck();
                        }
                    } else{
                        layBye.setVisibility(View.GONE);
                        layBye.clearCheck();
                        cbIsBoundary.setVisibility(View.GONE);
                        cbIsBoundary.setChecked(false);
                    }
                }
            });
        }
    }

    private void initPageControls() {
        // Every clickable control on the screen is routed to the single onClick switch.
        btnOut.setOnClickListener(this);
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        btnLegBye.setOnClickListener(this);
        btnBye.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);

        // Both cards use the same child ids, so each lookup is scoped to its own card view.
        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerRole1 = viewBatsman1.findViewById(R.id.tvPlayerRole);
        tvPlayerRole2 = viewBatsman2.findViewById(R.id.tvPlayerRole);

        // The striker and non-striker extras must be present, because their photo, name and
        // batting info are read immediately with no null check.
        playerA = getIntent().getParcelableExtra("striker");
        playerB = getIntent().getParcelableExtra("non_striker");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        teamBatting = getIntent().getStringExtra("team_name");
        Utils.setImageFromUrl(this, playerA.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(this, playerB.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
        tvPlayerName1.setText(playerA.getName());
        tvPlayerName2.setText(playerB.getName());
        // The role label comes from each player's striker flag, not from the card position, so the
        // first card is not necessarily the striker.
        tvPlayerRole1.setText(playerA.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole1.setVisibility(View.VISIBLE);
        tvPlayerRole2.setText(playerB.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole2.setVisibility(View.VISIBLE);

        //absent hurt / time out
        // show only the batters who have not faced a ball and not scored a run
        if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {
            // Start from both cards hidden and show only batters with 0 balls faced and 0 runs.
            // Example: A has faced 3 balls and B has faced none, so card 1 stays GONE, card 2 is
            // shown, and card 2 is auto-selected below.
            viewBatsman1.setVisibility(View.GONE);
            viewBatsman2.setVisibility(View.INVISIBLE);
            if (playerA.getBattingInfo().getBallFaced() == 0 && playerA.getBattingInfo().getRunScored() == 0) {
                viewBatsman1.setVisibility(View.VISIBLE);
            }

            if (playerB.getBattingInfo().getBallFaced() == 0 && playerB.getBattingInfo().getRunScored() == 0) {
                viewBatsman2.setVisibility(View.VISIBLE);
            }
        }

        // These fields are static and keep values from a previous launch, so they are cleared
        // before the mode-specific defaults are applied.
        dismissedBatsman = null;
        extraType = null;
        extraTypeId = 0;
        extraTypeRun = 0;

        // Retired mode asks whether the batter may bat again, hides the extras panel and records a
        // dot ball.
        if (activityTitle.equalsIgnoreCase("Retired")) {
            layBatAgain.setVisibility(View.VISIBLE);
            layBottom.setVisibility(View.GONE);
            extraType = "dot_ball";
        } else {
            layBatAgain.setVisibility(View.GONE);
        }

        // Auto-selects the only usable batter. If both absent-hurt checks fail, card 1 is GONE and
        // card 2 INVISIBLE, neither branch matches, and the out button reports that no batter is
        // chosen.
        if (viewBatsman1.getVisibility() == View.GONE && viewBatsman2.getVisibility() == View.VISIBLE) {
            viewBatsman2.callOnClick();

        } else if (viewBatsman2.getVisibility() == View.GONE) {
            viewBatsman1.callOnClick();
        }

        // With box cricket and the last-batter preference on for this match, a non-striker whose
        // player id is 1 is hidden; INVISIBLE keeps its space so the layout does not shift.
        if (Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, false) && playerB.getPkPlayerId()==1) {
            viewBatsman2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED tells the caller to record nothing for this ball.
        setResult(RESULT_CANCELED);
        finish();
        Utils.hideSoftKeyboard(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow is treated like back: the keyboard is hidden and nothing is
            // returned.
            case android.R.id.home:
                Utils.hideSoftKeyboard(this);
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewBatsman1:
                // A tap both records the dismissed batter and highlights that card, unhighlighting
                // the other, so only one batter is ever selected.
                dismissedBatsman = playerA;
                selectTeamView(viewBatsman1);
                deselectTeamView(viewBatsman2);

                break;
            case R.id.viewBatsman2:
                dismissedBatsman = playerB;
                selectTeamView(viewBatsman2);
                deselectTeamView(viewBatsman1);

                break;
            case R.id.btnWideBall:
            case R.id.btnNoBall:
            case R.id.btnBye:
            case R.id.btnLegBye:
                btnCommonClick(view);
                break;
            case R.id.btn_out:
                // Checks run in order: a batter must be chosen, then the bye and no-ball run rules
                // must pass, and only then is the handler chosen from the button label set in
                // onCreate.
                if (dismissedBatsman == null) {
                    CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.batsman_out_check_msg));
                } else if (byeLegByeValidate()) {
                    if(btnOut.getText().toString().equalsIgnoreCase("Retired")) {
                        onDoneButtonClick();
                    }else if(btnOut.getText().toString().equalsIgnoreCase("Retired hurt")) {
                        onNotOutButtonClick();
                    }else{
                        onOutButtonClick();
                    }
                }
                break;
        }
    }

    /**
     * on common button click. functionality is same so it put for each button
     */
    public void btnCommonClick(View btn) {
        int view = btn.getId();
        // All four buttons and the bye group are reset first, so after any press at most one
        // extras button is selected.
        btnWide.setSelected(false);
        btnNoBall.setSelected(false);
        btnBye.setSelected(false);
        btnLegBye.setSelected(false);
        layBye.setVisibility(View.GONE);

        switch (view) {
            case R.id.btnWideBall:
                // A second tap on the active wide toggles it off. The state is reset and the
                // method returns early, skipping the scroll at the end.
                if (extraType != null && (extraType.equalsIgnoreCase("wide_ball") || extraType.equalsIgnoreCase("wide_ball_l"))) {
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                }
                btnWide.setSelected(true);
                //----- check ignore legal ball\run count pkMatchId-------------------
                //CHeck ignore legal ball for any match
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false)) {
                    extraTypeCode = "WD-L";
                    extraType = "wide_ball_l";
                } else if (!Utils.isIgnoreForWideLegal(match.pkMatchId) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false)) {
                    extraTypeCode = "WD-L";
                    extraType = "wide_ball_l";
                } else {
                    extraTypeCode = "WD";
                    extraType = "wide_ball";
                }

                // The extra's id is looked up in the local database by the code chosen above.
                extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);

                // Runs come from the per-match preference unless both the special-rule and the
                // wide-run exclusions apply, in which case they are fixed at 1. Example: match 42
                // with "pref_wide_ball_runs-42" set to 2 gives extraTypeRun 2.
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                    extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.pkMatchId);
                } else if (!Utils.isIgnoreForWideBallRun(match.pkMatchId)) {
                    extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_wide_ball_runs-" + match.pkMatchId);
                } else {
                    extraTypeRun = 1;
                }


                btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                btnBye.setBackgroundResource(R.drawable.score_out_selector);
                btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                break;
            case R.id.btnNoBall:
                if(extraType != null && (extraType.equalsIgnoreCase("no_ball")|| extraType.equalsIgnoreCase("no_ball_l"))){
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                }
                // If runs are already entered, the bye, leg-bye or from-bat group is shown at
                // once; otherwise the text watcher (in the modes that have it) reveals it when
                // runs are typed later.
                if(!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString())>0){
                    layBye.setVisibility(View.VISIBLE);
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
                btnNoBall.setSelected(true);

                //----- check ignore legal ball\run count pkMatchId-------------------
                //CHeck ignore legal ball for any match
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                    extraTypeCode = "NB-L";
                    extraType = "no_ball_l";
                } else if (!Utils.isIgnoreForNoBallLegal(match.pkMatchId) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                    extraTypeCode = "NB-L";
                    extraType = "no_ball_l";
                } else {
                    extraTypeCode = "NB";
                    extraType = "no_ball";
                }

                extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode); //common for nb l and nb

                // No-ball penalty runs follow the same preference-or-1 rule as wides, read from
                // the no-ball key.
                if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                    extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.pkMatchId);
                } else if (!Utils.isIgnoreForNoBallRun(match.pkMatchId)) {
                    extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).getInteger("pref_no_ball_runs-" + match.pkMatchId);
                } else {
                    extraTypeRun = 1;
                }


                btnWide.setBackgroundResource(R.drawable.score_out_selector);
                btnBye.setBackgroundResource(R.drawable.score_out_selector);
                btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                break;
            case R.id.btnBye:
                if (extraType != null && extraType.equalsIgnoreCase("bye")) {
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                }
                // Bye carries no penalty runs; the runs are taken from the run field, which
                // byeLegByeValidate requires to be at least 1.
                btnBye.setSelected(true);
                extraType = "bye";
                extraTypeId = NorviRex.getApp().database.getExtraTypeId("B");
                extraTypeRun = 0;
                btnWide.setBackgroundResource(R.drawable.score_out_selector);
                btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                break;
            case R.id.btnLegBye:
                if (extraType != null && extraType.equalsIgnoreCase("leg_bye")) {
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                }
                // Leg bye mirrors bye: it has its own id from code "LB", 0 penalty runs, and runs
                // taken from the run field.
                btnLegBye.setSelected(true);
                extraTypeId = NorviRex.getApp().database.getExtraTypeId("LB");
                extraTypeRun = 0;
                extraType = "leg_bye";

                btnWide.setBackgroundResource(R.drawable.score_out_selector);
                btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                btnBye.setBackgroundResource(R.drawable.score_out_selector);
                break;

        }

        // The scroll is posted so it runs after the visibility changes above have been laid out;
        // an immediate scroll would use the old content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    public void onOutButtonClick() {
        if (dismissedBatsman != null) {
            // The default of 3 is kept only for a super over; otherwise the squad size is read
            // from the database for this match, team and innings.
            int playingSquadSize = 3;
            ScoringSummaryData scoringSummaryData = null;
            if (match.isSuperOver == 1) {
                if (currentBallSuperOver != null) {
                    scoringSummaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                }
            }else{
                playingSquadSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }

            // ask for the next batter only while wickets and balls remain in the innings
            if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playingSquadSize) || isNot100BallMatchCondition(playingSquadSize) || isSupperOverCondition(playingSquadSize, scoringSummaryData))) {
                // Under the box-cricket last-batter rule, once wickets reach squad size minus one,
                // the picker is skipped and passResultData supplies the last batter itself.
                if(isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == (playingSquadSize-1)){
                    passResultData(new Intent());
                    return;
                }
                Intent intent = new Intent(HandledBallActivity.this, TeamPlayerActivity.class);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("select_bowler", "PlayerSelectionOut");
                intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                // The wicket count sent is one higher because this dismissal counts; the
                // retired-hurt and retired handlers send the count unchanged.
                intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket() + 1);

                if (edtRun.getText().toString().equalsIgnoreCase("")) {
                    // The projected total adds the typed runs and the extra's penalty. Example:
                    // 120 total, "2" typed and a 1-run wide gives 123. With an empty field only
                    // the penalty is added, and the boundary and bye flags are omitted.
                    intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + extraTypeRun);
                } else {
                    intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()) + extraTypeRun);
                    intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                    intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                    intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                }

                // A plain wide or no ball passes true to Utils.getOver, and every other case
                // passes false. Matches played by balls send the raw balls-played count instead of
                // overs.
                if (extraType == "wide_ball" || extraType == "no_ball") {
                    intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true));
                } else {
                    intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
                }
                intent.putExtra("extra_out_screen", 3);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                // The picker's answer returns through onActivityResult, which adds this screen's
                // data and finishes.
                startActivityForResult(intent, RC_OUT_CODE);
            } else {
                // No further batter is needed, such as in pair cricket or when wickets or balls
                // have run out, so the result is returned directly.
                passResultData(new Intent());
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.batsman_out_check_msg));
        }
    }

    /**
     * True only for box cricket with the last-batter preference on, and when neither current
     * batter has player id 1.
     */
    private boolean isLastBatterRuleApply() {
        if (Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, false) && playerA.getPkPlayerId()!=1 && playerB.getPkPlayerId()!=1) {
            return true;
        }
        return false;
    }

    /**
     * Example: squad of 11, overs "20", 5 wickets and "19.5" played gives true, so a new batter is
     * asked for. At "20" it is false unless this ball is a wide or no ball. Nine or more wickets
     * (11 - 2) is always false.
     */
    private boolean isNot100BallMatchCondition(int playingSquadSize) {
        return (!Utils.is100BallsMatch(match) && match.isSuperOver == 0 && battingTeamMatchDetail.getTotalWicket() < playingSquadSize - 2 && (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(overs) || Utils.isWideOrNoBall(extraType)));
    }

    private boolean isSupperOverCondition(int playingSquadSize, ScoringSummaryData scoringSummaryData) {
        // True when there is no current ball record, or when the summary's wickets are below squad
        // size minus two and the parsed ball value is below 0.5, or when this ball is a wide or no
        // ball. With the default squad size of 3, only 0 wickets passes the wicket test.
        return match.isSuperOver == 1 && ((currentBallSuperOver == null || (scoringSummaryData != null && scoringSummaryData.getBattingTeamWickets() < playingSquadSize - 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 0.5) || Utils.isWideOrNoBall(extraType)));
    }

    private boolean is100BallMatchCondition(int playingSquadSize) {
        // Example: 100 balls in the match and 98 played gives true; 99 or more gives false unless
        // this ball is a wide or no ball, with the same wickets limit as above.
        return (Utils.is100BallsMatch(match) && match.isSuperOver == 0 && battingTeamMatchDetail.getTotalWicket() < playingSquadSize - 2 && (battingTeamMatchDetail.getBallsPlayed() < (match.balls - 1) || Utils.isWideOrNoBall(extraType)));
    }

    /**
     * Retired hurt path: it follows the same decision as onOutButtonClick but sends the wicket
     * count without adding one, because the batter is not out.
     */
    public void onNotOutButtonClick() {
        if (dismissedBatsman != null) {
            int playingSquadSize = 3;
            ScoringSummaryData scoringSummaryData = null;
            if (match.isSuperOver == 1) {
                if (currentBallSuperOver != null) {
                    scoringSummaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                }
            }else{
                playingSquadSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }


            if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playingSquadSize) || isNot100BallMatchCondition(playingSquadSize) || isSupperOverCondition(playingSquadSize, scoringSummaryData))) {
                if(isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == (playingSquadSize-1)){
                    passResultData(new Intent());
                    return;
                }
                Intent intent = new Intent(HandledBallActivity.this, TeamPlayerActivity.class);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("select_bowler", "PlayerSelectionOut");
                intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());
                if (extraType == "wide_ball" || extraType == "no_ball") {
                    intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true));

                } else {
                    intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
                }

                if (edtRun.getText().toString().equalsIgnoreCase("")) {
                    intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + extraTypeRun);
                } else {
                    intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()) + extraTypeRun);
                    intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                    intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                    intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                }
                intent.putExtra("extra_out_screen", 3);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
            } else {
                passResultData(new Intent());
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.batsman_out_check_msg));
        }
    }

    /**
     * Retired path: it also sends the unchanged wicket count; whether the batter counts as not out
     * is decided later from rbYes.
     */
    public void onDoneButtonClick() {
        if (dismissedBatsman != null) {
            int playingSquadSize = 3;
            ScoringSummaryData scoringSummaryData = null;
            if (match.isSuperOver == 1) {
                if (currentBallSuperOver != null) {
                    scoringSummaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                }

            } else {
                playingSquadSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }

            // ask for the next batter only while wickets and balls remain in the innings
            if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playingSquadSize) || isNot100BallMatchCondition(playingSquadSize) || isSupperOverCondition(playingSquadSize, scoringSummaryData))) {
                if(isLastBatterRuleApply() && battingTeamMatchDetail.getTotalWicket() == (playingSquadSize-1)){
                    passResultData(new Intent());
                    return;
                }
                Intent intent = new Intent(HandledBallActivity.this, TeamPlayerActivity.class);
                intent.putExtra("team_name", teamBatting);
                intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
                intent.putExtra("select_bowler", "PlayerSelectionOut");
                intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
                intent.putExtra("bat_match_detail", battingTeamMatchDetail);
                intent.putExtra("match", match);
                intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
                intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());

                if (edtRun.getText().toString().equalsIgnoreCase("")) {
                    intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + extraTypeRun);
                } else {
                    intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()) + extraTypeRun);
                    intent.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                    intent.putExtra("extra_is_bye_run", cbBye.isChecked());
                    intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                }
                if (extraType == "wide_ball" || extraType == "no_ball") {
                    intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true));
                } else {
                    intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
                }
                intent.putExtra("extra_out_screen", 3);
                intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
                startActivityForResult(intent, RC_OUT_CODE);
            } else {
                passResultData(new Intent());
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.batsman_out_check_msg));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open, so the user can choose again. The
        // returned intent must be non-null, because extras are added to it directly.
        if (resultCode == RESULT_OK && requestCode == RC_OUT_CODE) {
            data.putExtra("dismissed_batsman", dismissedBatsman);

            // Only a real extra is forwarded here; dot balls are added below only for the modes
            // that need them.
            if (extraType != null && !extraType.equalsIgnoreCase("dot_ball")) {
                data.putExtra("extra_type", extraType);
                data.putExtra("extra_type_ID", extraTypeId);
                data.putExtra("extra_type_run", extraTypeRun);
            }

            // An empty run field is sent as 0 runs, and the boundary and bye flags are then left
            // out.
            if (edtRun.getText().toString().equalsIgnoreCase("")) {
                data.putExtra("run", 0);
            } else {
                data.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
                data.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
                data.putExtra(ScoringStrings.extraIsByeRun, cbBye.isChecked());
                data.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
            }

            // not out for retired hurt
            if (activityTitle.equalsIgnoreCase("Retired hurt")) {
                // Retired hurt is always returned as not out with out text "REH", plus a zero-run
                // dot-ball extra when count-ball is still checked.
                data.putExtra("extra_is_not_out", true);
                data.putExtra("extra_out_text", "REH");

                //add dot ball value
                if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                    data.putExtra("extra_type", extraType);
                    data.putExtra("extra_type_ID", 0);
                    data.putExtra("extra_type_run", 0);
                }
            } else if (activityTitle.equalsIgnoreCase("Retired")) {
                Logger.d("rbYes.isChecked() " + rbYes.isChecked());
                // Retired returns the bat-again answer as the not-out flag with out text "OTH",
                // and always sends the current extra type with id and run 0.
                data.putExtra("extra_is_not_out", rbYes.isChecked());
                data.putExtra("extra_out_text", "OTH");
                data.putExtra("extra_type", extraType);
                data.putExtra("extra_type_ID", 0);
                data.putExtra("extra_type_run", 0);
            } else if (activityTitle.equalsIgnoreCase("Retired out")) {
                //add dot ball value
                if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                    data.putExtra("extra_type", extraType);
                    data.putExtra("extra_type_ID", 0);
                    data.putExtra("extra_type_run", 0);
                }
            } else if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {
                //add dot ball value
                if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                    data.putExtra("extra_type", extraType);
                    data.putExtra("extra_type_ID", 0);
                    data.putExtra("extra_type_run", 0);
                }
            }

            // Every result from this screen is tagged with run type "rn".
            data.putExtra("run_type", "rn");
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public final boolean byeLegByeValidate() {
        // Byes and leg byes need at least 1 run: both "0" and an empty field fail with the same
        // message. A no ball with runs needs one of bye, leg bye or from bat chosen. Any other
        // extra, or none, passes.
        if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("bye") || extraType.equalsIgnoreCase("leg_bye"))) {
            if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) < 1) {
                CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.bye_run_non_zero));
                return false;
            } else if(Utils.isEmptyString(edtRun.getText().toString())) {
                CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.bye_run_non_zero));
                return false;
            }
        } else if(!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("no_ball") || extraType.equalsIgnoreCase("no_ball_l")) ){
            if(!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) > 0 && !cbBye.isChecked() && !cbLegBye.isChecked() && !cbFromBat.isChecked()){
                CommonUtilsKt.showBottomErrorBar(HandledBallActivity.this, getString(R.string.error_bye_legbye_frombat));
                return false;
            }
        }
        return true;
    }


    private void selectTeamView(View v) {
        // Both batter views must be CardViews, because the cast fails otherwise; selection uses
        // accent colour, the tick and elevation 10.
        CardView cv = (CardView) v;
        cv.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cv.setCardElevation(10);
    }

    private void deselectTeamView(View v) {
        CardView cv = (CardView) v;
        cv.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        // Elevation 4 with a white background is the unselected look that selectTeamView
        // overrides.
        cv.setCardElevation(4);
    }

    public final void passResultData(Intent data) {
        // Builds the same extras as onActivityResult, but on a fresh intent when no picker was
        // shown.
        data.putExtra("dismissed_batsman", dismissedBatsman);

        if (extraType != null && !extraType.equalsIgnoreCase("dot_ball")) {
            data.putExtra("extra_type", extraType);
            data.putExtra("extra_type_ID", extraTypeId);
            data.putExtra("extra_type_run", extraTypeRun);
        }
        if (edtRun.getText().toString().equalsIgnoreCase("")) {
            data.putExtra("run", 0);
        } else {
            data.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
            data.putExtra("extra_is_boundary", cbIsBoundary.isChecked());
            data.putExtra("extra_is_bye_run", cbBye.isChecked());
            data.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
        }

        // not out for retired hurt
        if (activityTitle.equalsIgnoreCase("Retired hurt")) {
            data.putExtra("extra_is_not_out", true);
            data.putExtra("extra_out_text", "REH");

            //add dot ball value
            if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                data.putExtra("extra_type", extraType);
                data.putExtra("extra_type_ID", 0);
                data.putExtra("extra_type_run", 0);
            }
        } else if (activityTitle.equalsIgnoreCase("Retired")) {
            Logger.d("rbYes.isChecked() " + rbYes.isChecked());
            data.putExtra("extra_is_not_out", rbYes.isChecked());
            data.putExtra("extra_out_text", "OTH");
            data.putExtra("extra_type", extraType);
            data.putExtra("extra_type_ID", 0);
            data.putExtra("extra_type_run", 0);
        } else if (activityTitle.equalsIgnoreCase("Retired out")) {
            //add dot ball value
            if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                data.putExtra("extra_type", extraType);
                data.putExtra("extra_type_ID", 0);
                data.putExtra("extra_type_run", 0);
            }
        } else if (activityTitle.equalsIgnoreCase("Absent hurt") || activityTitle.equalsIgnoreCase("Time out")) {
            //add dot ball value
            if (extraType != null && extraType.equalsIgnoreCase("dot_ball")) {
                data.putExtra("extra_type", extraType);
                data.putExtra("extra_type_ID", 0);
                data.putExtra("extra_type_run", 0);
            }
        }

        // With no picker, the caller still needs a next batter: pair cricket returns the dismissed
        // batter itself, and the last-batter rule returns the batter that
        // Utils.getLastBatterPlayer finds for this match, team and innings.
        if (Utils.isPairCricket(match)) {
            data.putExtra("Selected Player", dismissedBatsman);
        }
        else if(isLastBatterRuleApply()) {
            data.putExtra("Selected Player", Utils.getLastBatterPlayer(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning()));
        }

        data.putExtra("run_type", "rn");
        // Sets RESULT_OK and closes the screen in one step, so nothing else on this screen runs
        // afterwards.
        setResult(RESULT_OK, data);
        finish();
    }

    public final void setRunSelectAdapter() {
        recyclerviewRuns.setVisibility(View.VISIBLE);
        runsDataSet.add("0");
        runsDataSet.add("1");
        runsDataSet.add("2");
        runsDataSet.add("3");
        runsDataSet.add("4");
        runsDataSet.add("+");
        // Chip positions 0 to 4 are fixed runs and position 5 is "+", which opens free entry.
        runSelectionAdapter = new RunSelectionAdapter(this, R.layout.raw_select_run_scoring, runsDataSet);
        recyclerviewRuns.setAdapter(runSelectionAdapter);
        recyclerviewRuns.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 5 shows the run field emptied for typing; any other chip hides it and
                // copies the adapter's selectedRun into it, which also runs the text watcher in
                // the modes that have one.
                runSelectionAdapter.setSelection(position);
                if (position == 5) {
                    recyclerviewRuns.scrollToPosition(4);
                    edtRun.setVisibility(View.VISIBLE);
                    edtRun.setText("");
                } else {
                    edtRun.setVisibility(View.GONE);
                    edtRun.setText(runSelectionAdapter.selectedRun);
                }
            }
        });
        // The field starts hidden and filled from the adapter's initial selectedRun, so a run
        // value exists before any chip is tapped.
        edtRun.setVisibility(View.GONE);
        edtRun.setText(runSelectionAdapter.selectedRun);
    }

}
