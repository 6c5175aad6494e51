/*
 * Records a run-out on the ball being scored and returns the details to the scoring screen that
 * opened it. The user picks which batter was dismissed, picks one or two fielders through
 * TeamPlayerActivity (request codes 3 and 4), picks any wide, no-ball, bye or leg-bye extra, and
 * picks the runs completed. When Out is pressed, byeLegByeValidate runs first and then
 * onOutButtonClick. onOutButtonClick either opens TeamPlayerActivity again to choose the next
 * batter (RC_OUT_CODE) or returns at once through passResultData. Both paths put the same
 * dismissal, fielder, extra and run extras on the result intent and finish.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.taltetia.constants.SharedStrings;

import java.util.ArrayList;

/*
 * This activity is use for Run out player from scoring board.
 * */
public class RunOutActivity extends ScreenCaptureActivity implements View.OnClickListener {

    /**
     * All the views in this block are injected by ButterKnife.bind in onCreate, so they are only
     * usable after that call.
     */
    @BindView(R.id.recyclerviewRuns)
    RecyclerView recyclerviewRuns;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.btnWideBall)
    Button btnWide;
    @BindView(R.id.btnNoBall)
    Button btnNoBall;
    @BindView(R.id.btnBye)
    Button btnBye;
    @BindView(R.id.btnLegBye)
    Button btnLegBye;
    @BindView(R.id.layBye)
    RadioGroup layBye;
    @BindView(R.id.cbDirectHit)
    CheckBox cbDirectHit;
    @BindView(R.id.cbBye)
    RadioButton cbBye;
    @BindView(R.id.cbLegBye)
    RadioButton cbLegBye;
    @BindView(R.id.cbFromBat)
    RadioButton cbFromBat;

    @BindView(R.id.viewBatsman1)
    View viewBatsman1;

    @BindView(R.id.viewBatsman2)
    View viewBatsman2;

    @BindView(R.id.viewFielder1)
    View viewFielder1;

    @BindView(R.id.viewFielder2)
    View viewFielder2;

    @BindView(R.id.btn_out)
    Button btnOut;

    @BindView(R.id.etRun)
    EditText edtRun;

    /**
     * Ball state of a super over, passed through to every TeamPlayerActivity launch and used by
     * isSupperOverCondition.
     */
    public BallByBallSuperOver currentBallSuperOver;
    public MatchScore battingTeamMatchDetail;
    /**
     * playerA is the striker and playerB the non-striker, both from the launching intent.
     * dismissedBatsman stays null until one of the two batter cards is tapped.
     */
    public Player playerA, playerB, dismissedBatsman;
    public ImageView imgPlayer1, imgPlayer2;
    public TextView tvPlayerName1, tvPlayerName2, tvPlayerRole1, tvPlayerRole2;
    public ImageView imgFielder1, imgFielder2;
    public TextView tvFielder1, tvFielder2, tvFielder1Role, tvFielder2Role;
    /**
     * These are static, so the values survive across instances of this screen. initPageControls
     * resets extraType to null each time it runs. overs holds the match's over count, which
     * isNot100BallMatchCondition compares with the overs played so far.
     */
    public static String overs, extraType = "";
    public String teamBatting;
    public int teamId;
    /**
     * Static like extraType. Both are zeroed in initPageControls and whenever an extra button is
     * tapped a second time to clear its selection.
     */
    public static int extraTypeRun, extraTypeId;
    /**
     * Request code for the next-batter pick. It is kept apart from codes 3 and 4, which
     * onActivityResult uses for the two fielder picks.
     */
    public final int RC_OUT_CODE = 99;//recall team player activity request code

    /**
     * fielder2 is cleared when direct hit is checked. onOutButtonClick moves fielder2 into
     * fielder1 when fielder1 was left empty.
     */
    public Player fielder1, fielder2;
    public Match match;
    public RunSelectionAdapter runSelectionAdapter;
    /**
     * Raw list of the run labels shown by RunSelectionAdapter. setRunSelectAdapter fills it with
     * six entries.
     */
    public ArrayList runsDataSet=new ArrayList();
    /**
     * Short code ("WD", "WD-L", "NB" or "NB-L") that is looked up in the database to get
     * extraTypeId. It is only set for wide balls and no-balls.
     */
    public String extraTypeCode;
    @SuppressWarnings("FieldCanBeLocal")
    public int gravity = Gravity.START;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_run_out);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("activity_title"));
        // Must be read before initPageControls, because the out-condition checks compare against
        // it later.
        overs = getIntent().getExtras().getString("match_overs");
        initPageControls();

    }

    /**
     * Wires every click target to onClick, finds the name, role and photo views inside each of the
     * four player cards, and loads the match state from the intent. It then resets the
     * per-dismissal selections, since extraType, extraTypeId and extraTypeRun are static and may
     * still hold values from an earlier use.
     */
    private void initPageControls() {
        viewBatsman1.setOnClickListener(this);
        viewBatsman2.setOnClickListener(this);
        viewFielder1.setOnClickListener(this);
        viewFielder2.setOnClickListener(this);
        btnOut.setOnClickListener(this);

        btnLegBye.setOnClickListener(this);
        btnBye.setOnClickListener(this);
        btnWide.setOnClickListener(this);
        btnNoBall.setOnClickListener(this);

        imgPlayer1 = viewBatsman1.findViewById(R.id.imgPlayer);
        imgPlayer2 = viewBatsman2.findViewById(R.id.imgPlayer);
        tvPlayerName1 = viewBatsman1.findViewById(R.id.tvPlayerName);
        tvPlayerName2 = viewBatsman2.findViewById(R.id.tvPlayerName);
        tvPlayerRole1 = viewBatsman1.findViewById(R.id.tvPlayerRole);
        tvPlayerRole2 = viewBatsman2.findViewById(R.id.tvPlayerRole);

        imgFielder1 = viewFielder1.findViewById(R.id.imgPlayer);
        imgFielder2 = viewFielder2.findViewById(R.id.imgPlayer);
        tvFielder1 = viewFielder1.findViewById(R.id.tvPlayerName);
        tvFielder2 = viewFielder2.findViewById(R.id.tvPlayerName);
        tvFielder1Role = viewFielder1.findViewById(R.id.tvPlayerRole);
        tvFielder2Role = viewFielder2.findViewById(R.id.tvPlayerRole);

        // playerA, playerB, battingTeamMatchDetail and match are dereferenced directly in the code
        // below and in later handlers, so the launching intent must supply all of them.
        playerA = getIntent().getParcelableExtra("striker");
        playerB = getIntent().getParcelableExtra("non_striker");
        teamId = getIntent().getExtras().getInt("teamId");
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
        teamBatting = getIntent().getStringExtra("team_name");

        Utils.setImageFromUrl(this, playerA.getPhoto(), imgPlayer1, true, false, -1, false, null, "m", "user_profile/");
        Utils.setImageFromUrl(this, playerB.getPhoto(), imgPlayer2, true, false, -1, false, null, "m", "user_profile/");
        tvPlayerName1.setText(playerA.getName());
        tvPlayerName2.setText(playerB.getName());

        // The role label comes from each player's own striker flag rather than from the extra key
        // it arrived under.
        tvPlayerRole1.setText(playerA.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole1.setVisibility(View.VISIBLE);
        tvPlayerRole2.setText(playerB.getBattingInfo().isStriker() ? getString(R.string.title_striker) : getString(R.string.title_non_striker));
        tvPlayerRole2.setVisibility(View.VISIBLE);

        // A fresh screen starts with no dismissed batter, no fielders and no extra.
        // onOutButtonClick then refuses to proceed until a batter and at least one fielder are
        // chosen.
        fielder1 = null;
        fielder2 = null;
        dismissedBatsman = null;
        extraType = null;
        extraTypeId = 0;
        extraTypeRun = 0;

        tvFielder1Role.setText(getString(R.string.fielder_1));
        tvFielder1Role.setVisibility(View.VISIBLE);
        tvFielder2Role.setText(getString(R.string.fielder_2));
        tvFielder2Role.setVisibility(View.VISIBLE);

        // The fielder name labels stay hidden until a fielder is picked; onActivityResult cases 3
        // and 4 show them.
        tvFielder1.setVisibility(View.GONE);
        tvFielder2.setVisibility(View.GONE);

        imgFielder1.setImageResource(R.drawable.ic_fielder_one);
        imgFielder2.setImageResource(R.drawable.ic_fielder_two);

        /* when the last batter rule is enabled, the last batter placeholder (player id 1) can not be selected */
        if (Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).
                getBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, false)) {
            // Both the striker and non-striker slots are checked for the placeholder id.
            if (playerA.getPkPlayerId() == 1) {
                // An invisible card cannot be tapped, so the placeholder can never become
                // dismissedBatsman.
                viewBatsman1.setVisibility(View.INVISIBLE);
            }
            if (playerB.getPkPlayerId() == 1) {
                viewBatsman2.setVisibility(View.INVISIBLE);
            }
        }

        // Builds the run chooser and sets edtRun's starting text, which is the run value read by
        // validation and result building.
        setRunSelectAdapter();

        // A direct hit has a single fielder. Checking it hides the second fielder card and
        // discards any second fielder already chosen. Unchecking only shows the card again, empty.
        cbDirectHit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    viewFielder2.setVisibility(View.GONE);
                    fielder2 = null;
                    imgFielder2.setImageResource(R.drawable.ic_fielder_two);
                    tvFielder2.setVisibility(View.GONE);
                } else {
                    viewFielder2.setVisibility(View.VISIBLE);
                }
            }
        });

        edtRun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bye, leg-bye and from-bat radio group only matters for a no-ball with runs.
                // An empty or zero run count hides it and clears any choice. For example, typing 0
                // after choosing a leg bye on a no-ball removes that choice.
                if (!Utils.isEmptyString(edtRun.getText().toString())) {
                    if (Integer.parseInt(edtRun.getText().toString()) == 0) {
                        layBye.setVisibility(View.INVISIBLE);
                        layBye.clearCheck();
                    } else {
                        // For a positive run with any extra other than a no-ball, the group's
                        // visibility is left unchanged here; btnCommonClick hides it whenever the
                        // extra changes.
                        if (extraType != null &&
                                (extraType.equalsIgnoreCase("no_ball")
                                        || extraType.equalsIgnoreCase("no_ball_l"))) {
                            layBye.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    layBye.setVisibility(View.INVISIBLE);
                    layBye.clearCheck();
                }
            }
        });
    }

    /**
     * The adapter's selected label is copied into edtRun, so edtRun is the single place runs are
     * read from, whether they were tapped or typed.
     */
    private void setRunSelectAdapter() {
        //set dyanamic list
        recyclerviewRuns.setVisibility(View.VISIBLE);
        // Labels 0 to 4 are preset runs. "+" at index 5 lets the user type any other number.
        runsDataSet.add("0");
        runsDataSet.add("1");
        runsDataSet.add("2");
        runsDataSet.add("3");
        runsDataSet.add("4");
        runsDataSet.add("+");

        runSelectionAdapter = new RunSelectionAdapter(this, R.layout.raw_select_run_scoring, runsDataSet);
        recyclerviewRuns.setAdapter(runSelectionAdapter);
        // Tapping "+" shows edtRun empty for typing. Any other tap hides edtRun and copies the
        // adapter's selected run into it. For example, tapping index 2 sets edtRun to the
        // adapter's current selection after setSelection(2).
        recyclerviewRuns.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                runSelectionAdapter.setSelection(position);
                // The list scrolls to index 4 when "+" (index 5) is chosen.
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

        // Until the user taps, edtRun holds whatever run RunSelectionAdapter selects by default.
        edtRun.setVisibility(View.GONE);
        edtRun.setText(runSelectionAdapter.selectedRun);
    }

    /**
     * Opens TeamPlayerActivity on the fielding side to choose fielder 1. It is reached through
     * onClick's switch. The result comes back in onActivityResult with request code 3.
     */
    @OnClick(R.id.viewFielder1)
    public void viewFielder1(View view) {
        int teamId = battingTeamMatchDetail.getFkTeamId();
        // The fielding team is whichever of the match's two teams is not batting. If the batting
        // team id equals fkATeamID, fkBTeamID is used, and the other way round.
        int opponentTeamId = (teamId == match.fkATeamID ? match.fkBTeamID : match.fkATeamID);
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", opponentTeamId);
        intent.putExtra("select_bowler", "Select Fielder");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());

        // In a 100-ball match, progress is sent as a ball count. Otherwise it is sent as an over
        // string from Utils.getOver with its flag false.
        if (Utils.is100BallsMatch(match)) {
            intent.putExtra("totalOver", String.valueOf(battingTeamMatchDetail.getBallsPlayed()));
        } else {
            intent.putExtra("totalOver", Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
        }

        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        startActivityForResult(intent, 3);
    }

    /**
     * Same launch as viewFielder1, but the result comes back with request code 4 and fills
     * fielder2.
     */
    @OnClick(R.id.viewFielder2)
    public void viewFielder2(View view) {
        int teamId = battingTeamMatchDetail.getFkTeamId();
        int opponentTeamId = (teamId == match.fkATeamID ? match.fkBTeamID : match.fkATeamID);
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", opponentTeamId);
        intent.putExtra("select_bowler", "Select Fielder");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", battingTeamMatchDetail.getInning());
        intent.putExtra("wicket", battingTeamMatchDetail.getTotalWicket());

        if (Utils.is100BallsMatch(match)) {
            intent.putExtra("totalOver", String.valueOf(battingTeamMatchDetail.getBallsPlayed()));
        } else {
            intent.putExtra("totalOver", Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
        }

        intent.putExtra("TOTAlRUN", battingTeamMatchDetail.getTotalRun());
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);
        startActivityForResult(intent, 4);
    }

    /**
     * Single click dispatcher for the batter cards, fielder cards, extra buttons and Out button
     * registered in initPageControls.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Picking a batter highlights its card and clears the other, so exactly one batter is
            // marked as dismissed at a time.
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
                viewFielder1(view);
                break;

            case R.id.viewFielder2:
                viewFielder2(view);
                break;

            // All four extra buttons share btnCommonClick, which tells them apart by view id.
            case R.id.btnWideBall:
            case R.id.btnNoBall:
            case R.id.btnBye:
            case R.id.btnLegBye:
                btnCommonClick(view);
                break;

            // Validation runs first, so an extra with an unusable run count never reaches the out
            // logic.
            case R.id.btn_out:
                if (byeLegByeValidate()) {
                    onOutButtonClick();
                }
                break;

        }

    }

    /**
     * Decides whether the batting side still needs a new batter after this run-out. If so, it
     * opens the batter picker; if not, it returns the result straight away. This path runs for
     * pair cricket, when the team is all out or the innings ends, and in one last-batter-rule
     * case.
     */
    public void onOutButtonClick() {
        // Both a dismissed batter and at least one fielder are required; otherwise an error bar is
        // shown and nothing else happens.
        if (dismissedBatsman != null &&
                (fielder1 != null || fielder2 != null)) {
            //open team selection window
            if (fielder1 == null) {
                // If only the second fielder was chosen, it is moved to fielder1. On every path
                // past this point fielder1 is non-null, so result building always attaches
                // fielder1.
                fielder1 = fielder2;
                fielder2 = null;
            }

            // Stays 3 in a super over, where the database squad-size query is skipped.
            // isSupperOverCondition then needs fewer than 1 wicket, i.e. 0, for a new batter to be
            // picked.
            int playingSquadSize = 3;
            ScoringSummaryData summaryData = null;
            if (match.isSuperOver == 1) {
                if (currentBallSuperOver != null) {
                    summaryData = NorviRex.getApp().database.getSuperOverScoringSummary(currentBallSuperOver);
                }
            } else {
                // For normal innings the squad size comes from the database for this match, team
                // and inning, and drives the wicket limits in the condition helpers.
                playingSquadSize = NorviRex.getApp().database.getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            }

            // Pair cricket never picks a next batter here. Otherwise a new batter is needed if any
            // of the three mode-specific checks says wickets remain and the innings continues.
            if (!Utils.isPairCricket(match) && (is100BallMatchCondition(playingSquadSize) || isNot100BallMatchCondition(playingSquadSize) || isSupperOverCondition(playingSquadSize, summaryData))) {
                // Under the last batter rule, when the team's wickets already equal squad size
                // minus one, the result is returned directly and no picker is opened.
                if (isLastBatterRuleApply()) {
                    if (battingTeamMatchDetail.getTotalWicket() == playingSquadSize - 1) {
                        Intent intent = new Intent();
                        passResultData(intent);
                    } else {
                        startActivityNext(playingSquadSize);
                    }
                } else {
                    startActivityNext(playingSquadSize);
                }
            } else {
                // Reached for pair cricket or when no mode check passes, e.g. the final wicket or
                // the final legal ball. The result goes back without choosing a batter.
                Intent intent = new Intent();
                passResultData(intent);
            }
        } else {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.batsman_fielder_out_check_msg));
        }
    }

    /*Start activity for next*/
    private void startActivityNext(int totalPlayingSquadSize) {
        // Opens TeamPlayerActivity on the batting team to choose the incoming batter. The score,
        // progress and wicket count sent include this delivery. The pick returns through
        // onActivityResult with RC_OUT_CODE.
        Intent intent = new Intent(this, TeamPlayerActivity.class);
        intent.putExtra("team_name", teamBatting);
        intent.putExtra("teamId", battingTeamMatchDetail.getFkTeamId());
        intent.putExtra("select_bowler", "PlayerSelectionOut");
        intent.putExtra("match_id", battingTeamMatchDetail.getFkMatchId());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        int inning = battingTeamMatchDetail.getInning();
        intent.putExtra(SharedStrings.extraCurrentInning, inning);

        // The total sent is the current total plus the extra's runs plus any completed runs. For
        // example, 50 with a 1-run wide and 2 typed runs sends 53. The bye and leg-bye flags are
        // only sent when a run value is present.
        if (edtRun.getText().toString().equalsIgnoreCase("")) {
            intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun());
        } else {
            intent.putExtra("TOTAlRUN", extraTypeRun + battingTeamMatchDetail.getTotalRun() + Integer.parseInt(edtRun.getText().toString()));

            intent.putExtra("extra_is_boundary", false);
            intent.putExtra("extra_is_bye_run", cbBye.isChecked());
            intent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
        }
        // Only the plain wide and no-ball types pass true to Utils.getOver. The legal-ball
        // variants, byes, leg byes and no extra pass false.
        if (extraType == "wide_ball" || extraType == "no_ball") {
            intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), true));
        } else {
            intent.putExtra("totalOver", Utils.is100BallsMatch(match) ? String.valueOf(battingTeamMatchDetail.getBallsPlayed()) : Utils.getOver(battingTeamMatchDetail.getOversPlayed(), false));
        }

        // The wicket count sent already includes this run-out. For example, 4 wickets down sends
        // 5.
        intent.putExtra("wicket", (battingTeamMatchDetail.getTotalWicket() + 1));
        intent.putExtra("extra_out_screen", 4);
        intent.putExtra("extra_ball_statistics_super_over", currentBallSuperOver);

        startActivityForResult(intent, RC_OUT_CODE);
    }

    /**
     * True only for a box-cricket match whose per-match preference enables the rule, and only
     * while neither current batter is the placeholder with player id 1.
     */
    private boolean isLastBatterRuleApply() {
        return Utils.isBoxCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).
                getBoolean("pref_key_enable_last_batter_batting_rule-" + match.pkMatchId, false)
                && playerA.getPkPlayerId() != 1
                && playerB.getPkPlayerId() != 1;
    }

    /**
     * In a super over, a new batter is picked in three cases: when there is no ball state; when
     * the summary shows wickets below squad size minus two and the current ball value parses below
     * 0.5; or when the delivery is a wide or no-ball.
     */
    private boolean isSupperOverCondition(int playingSquadSize, ScoringSummaryData summaryData) {
        return match.isSuperOver == 1 && (currentBallSuperOver == null || (summaryData != null && summaryData.getBattingTeamWickets() < playingSquadSize - 2 && Double.parseDouble(currentBallSuperOver.getBall()) < 0.5) || Utils.isWideOrNoBall(extraType));
    }

    /**
     * For over-based matches, a new batter is needed only while wickets are below squad size minus
     * two. The overs played must also differ from the match's over count, unless this delivery is
     * a wide or no-ball. For example, with a squad of 11, 8 wickets passes and 9 does not.
     */
    private boolean isNot100BallMatchCondition(int playingSquadSize) {
        return !Utils.is100BallsMatch(match) && match.isSuperOver == 0 && battingTeamMatchDetail.getTotalWicket() < playingSquadSize - 2 && (!battingTeamMatchDetail.getOversPlayed().equalsIgnoreCase(overs) || Utils.isWideOrNoBall(extraType));
    }

    /**
     * For 100-ball matches, balls played must be under match.balls minus one, unless the delivery
     * is a wide or no-ball. For example, with 100 balls, 98 played passes, but 99 played fails,
     * since this run-out would be the last ball.
     */
    private boolean is100BallMatchCondition(int playingSquadSize) {
        return Utils.is100BallsMatch(match) && match.isSuperOver == 0 && battingTeamMatchDetail.getTotalWicket() < playingSquadSize - 2 && (battingTeamMatchDetail.getBallsPlayed() < match.balls - 1 || Utils.isWideOrNoBall(extraType));
    }

    /**
     * Any result other than RESULT_OK, such as backing out of a picker, leaves the current
     * selections untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // The next-batter picker's returned intent is reused as this screen's result. The
                // dismissal details are added to it, and then the activity finishes.
                case RC_OUT_CODE: {
                    // The substitute flag ends up true if either fielder is a substitute. fielder1
                    // writes true or false first. fielder2 can only turn it to true, and only when
                    // fielder1 did not already.
                    boolean isSubstitute = false;
                    data.putExtra("dismissed_batsman", dismissedBatsman);
                    if (fielder1 != null) {
                        data.putExtra("fielder1", fielder1);
                        if (fielder1.isSubstitute()) {
                            data.putExtra("substitute", true);
                            isSubstitute = true;
                        } else
                            data.putExtra("substitute", false);
                    }
                    if (fielder2 != null) {
                        data.putExtra("fielder2", fielder2);
                        if (fielder2.isSubstitute() && !isSubstitute) {
                            data.putExtra("substitute", true);
                        }
                    }
                    // The extra's type, id and runs are sent only when an extra was chosen.
                    if (extraType != null) {
                        data.putExtra("extra_type", extraType);
                        data.putExtra("extra_type_ID", extraTypeId);
                        data.putExtra("extra_type_run", extraTypeRun);
                    }

                    // An empty run field is reported as 0 runs, with no bye flags.
                    if (edtRun.getText().toString().equalsIgnoreCase("")) {
                        data.putExtra("run", 0);
                    } else {
                        data.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
                        data.putExtra("extra_is_boundary", false);
                        data.putExtra("extra_is_bye_run", cbBye.isChecked());
                        data.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
                    }
                    // Every result from this screen carries run type "rn", on both the picker path
                    // and the direct path.
                    data.putExtra("run_type", "rn");
                    setResult(RESULT_OK, data);
                    finish();
                    break;
                }

                // Stores the picked fielder and shows their name and photo on the fielder 1 card.
                // onOutButtonClick reads it later.
                case 3://player selection- Fielder 1
                    fielder1 = data.getExtras().getParcelable("Selected Player");
                    tvFielder1.setText(fielder1.getName());
                    tvFielder1.setVisibility(View.VISIBLE);
                    Utils.setImageFromUrl(this, fielder1.getPhoto(), imgFielder1, true, false, -1, false,
                            null, "m", "user_profile/");
                    break;

                case 4://player selection- Fielder 2
                    fielder2 = data.getExtras().getParcelable("Selected Player");
                    tvFielder2.setText(fielder2.getName());
                    tvFielder2.setVisibility(View.VISIBLE);
                    Utils.setImageFromUrl(this, fielder2.getPhoto(), imgFielder2, true, false, -1, false,
                            null, "m", "user_profile/");
                    break;

            }
        }
    }

    /**
     * Builds the same result as the RC_OUT_CODE branch of onActivityResult, for the paths that
     * skip the next-batter picker, and finishes.
     */
    @SuppressWarnings( "rawtypes")
    private void passResultData(Intent resultIntent) {
        boolean isSubstitute = false;
        resultIntent.putExtra("dismissed_batsman", dismissedBatsman);
        if (fielder1 != null) {
            resultIntent.putExtra("fielder1", fielder1);
            if (fielder1.isSubstitute()) {
                resultIntent.putExtra("substitute", true);
                isSubstitute = true;
            } else
                resultIntent.putExtra("substitute", false);
        }
        if (fielder2 != null) {
            resultIntent.putExtra("fielder2", fielder2);
            if (fielder2.isSubstitute() && !isSubstitute) {
                resultIntent.putExtra("substitute", true);
            }
        }
        if (extraType != null) {
            resultIntent.putExtra("extra_type", extraType);
            resultIntent.putExtra("extra_type_ID", extraTypeId);
            resultIntent.putExtra("extra_type_run", extraTypeRun);
        }

        if (edtRun.getText().toString().equalsIgnoreCase("")) {
            resultIntent.putExtra("run", 0);
        } else {
            resultIntent.putExtra("run", Integer.parseInt(edtRun.getText().toString()));
            resultIntent.putExtra("extra_is_boundary", false);
            resultIntent.putExtra("extra_is_bye_run", cbBye.isChecked());
            resultIntent.putExtra("extra_is_leg_bye_run", cbLegBye.isChecked());
        }
        // With no picker used, the "Selected Player" extra is filled here. Pair cricket sends back
        // the dismissed batsman. Under the last batter rule, it sends the player
        // Utils.getLastBatterPlayer gives for this match, team and inning. Otherwise the extra is
        // left out.
        if (Utils.isPairCricket(match)) {
            resultIntent.putExtra("Selected Player", dismissedBatsman);
        } else if (isLastBatterRuleApply()) {
            Player lastBatterPlayer = Utils.getLastBatterPlayer(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
            resultIntent.putExtra("Selected Player", lastBatterPlayer);
        }

        resultIntent.putExtra("run_type", "rn");
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The cast means batter cards must be CardViews. Selection uses the accent background, a
     * visible tick and elevation 10.
     */
    private void selectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        view.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cardView.setCardElevation(10f);
    }

    /**
     * Reverses selectTeamView with a white background, the tick hidden and elevation 4.
     */
    private void deselectTeamView(View view) {
        CardView cardView = (CardView) view;
        cardView.setCardBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        view.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4f);
    }

    /**
     * Handles the four extra buttons as one exclusive choice. Every tap first unselects all
     * buttons and clears the bye radio group. Tapping the extra that is already active clears
     * extraType, extraTypeId and extraTypeRun and returns, which leaves no extra chosen.
     */
    private void btnCommonClick(View view) {
        btnWide.setSelected(false);
        btnNoBall.setSelected(false);
        btnBye.setSelected(false);
        btnLegBye.setSelected(false);
        layBye.setVisibility(View.INVISIBLE);
        layBye.clearCheck();
        cbBye.setChecked(false);
        cbLegBye.setChecked(false);
        cbFromBat.setChecked(false);

        switch (view.getId()) {

            // Both the plain and legal-ball wide types count as already active, so a second tap
            // clears either one.
            case R.id.btnWideBall:
                if (extraType != null && (extraType.equalsIgnoreCase("wide_ball") ||
                        extraType.equalsIgnoreCase("wide_ball_l"))) {
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnWide.setSelected(true);
                    // The legal-ball wide is chosen when the match's wide-legal preference is on,
                    // unless both Utils.isIgnoreSpecialRule and Utils.isIgnoreForWideLegal are
                    // true, in which case plain "WD" is used.
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                            getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false)) {
                        extraTypeCode = "WD-L";
                        extraType = "wide_ball_l";
                    } else {
                        if (!Utils.isIgnoreForWideLegal(match.pkMatchId) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                                getBoolean("pref_wide_ball_legal_ball-" + match.pkMatchId, false)) {
                            extraTypeCode = "WD-L";
                            extraType = "wide_ball_l";
                        } else {
                            extraTypeCode = "WD";
                            extraType = "wide_ball";
                        }
                    }
                    // The id is looked up by code, so "WD" and "WD-L" give different ids.
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    // The wide's run value comes from the per-match preference. The only exception
                    // is when both the special rule and the wide-run check say to ignore it; then
                    // a fixed 1 is used.
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                                getInteger("pref_wide_ball_runs-" + match.pkMatchId);
                    } else {
                        if (!Utils.isIgnoreForWideBallRun(match.pkMatchId)) {
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                                    getInteger("pref_wide_ball_runs-" + match.pkMatchId);
                        } else
                            extraTypeRun = 1;
                    }
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }

                break;
            case R.id.btnNoBall:
                if (extraType != null && (extraType.equalsIgnoreCase("no_ball") ||
                        extraType.equalsIgnoreCase("no_ball_l"))) {
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    // If runs were already entered before the no-ball was chosen, the bye radio
                    // group is shown now, because the text watcher only reacts to later edits.
                    if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) > 0) {
                        layBye.setVisibility(View.VISIBLE);
                    }
                    btnNoBall.setSelected(true);


                    // Same choice as for wides, using the no-ball preferences and
                    // Utils.isIgnoreForNoBallLegal and Utils.isIgnoreForNoBallRun.
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                            getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                        extraTypeCode = "NB-L";
                        extraType = "no_ball_l";
                    } else {
                        if (!Utils.isIgnoreForNoBallLegal(match.pkMatchId) && PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                                getBoolean("pref_no_ball_legal_ball-" + match.pkMatchId, false)) {
                            extraTypeCode = "NB-L";
                            extraType = "no_ball_l";
                        } else {
                            extraTypeCode = "NB";
                            extraType = "no_ball";
                        }
                    }
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId(extraTypeCode);
                    if (!Utils.isIgnoreSpecialRule(match, battingTeamMatchDetail)) {
                        extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                                getInteger("pref_no_ball_runs-" + match.pkMatchId);
                    } else {
                        if (!Utils.isIgnoreForNoBallRun(match.pkMatchId)) {
                            extraTypeRun = PreferenceUtil.getInstance(NorviRex.getApp().getApplicationContext(), AppConstants.APP_PREF).
                                    getInteger("pref_no_ball_runs-" + match.pkMatchId);
                        } else
                            extraTypeRun = 1;
                    }

                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }

                break;
            case R.id.btnBye:
                if (extraType != null && extraType.equalsIgnoreCase("bye")) {
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnBye.setSelected(true);
                    // Byes and leg byes carry no extra runs of their own. Their runs come from
                    // edtRun, which byeLegByeValidate requires to be at least 1.
                    extraType = "bye";
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId("B");
                    extraTypeRun = 0;
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                }
                break;
            case R.id.btnLegBye:
                if (extraType != null && extraType.equalsIgnoreCase("leg_bye")) {
                    btnLegBye.setBackgroundResource(R.drawable.score_out_selector);
                    extraTypeRun = 0;
                    extraTypeId = 0;
                    extraType = null;
                    return;
                } else {
                    btnLegBye.setSelected(true);
                    extraType = "leg_bye";
                    extraTypeId = NorviRex.getApp().database.getExtraTypeId("LB");
                    extraTypeRun = 0;
                    btnWide.setBackgroundResource(R.drawable.score_out_selector);
                    btnNoBall.setBackgroundResource(R.drawable.score_out_selector);
                    btnBye.setBackgroundResource(R.drawable.score_out_selector);
                }
                break;
        }
        // The scroll is posted so that it runs after this click's visibility changes, bringing the
        // lower controls into view. Deselecting taps return earlier and do not scroll.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /*Validate extra selection and run field*/
    private boolean byeLegByeValidate() {
        // Byes and leg byes need a run count of at least 1. An empty field or 0 shows the same
        // error and blocks Out.
        if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("bye")
                || extraType.equalsIgnoreCase("leg_bye"))) {
            if (!Utils.isEmptyString(edtRun.getText().toString()) && Integer.parseInt(edtRun.getText().toString()) < 1) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.bye_run_non_zero));
                return false;
            } else if (Utils.isEmptyString(edtRun.getText().toString())) {
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.bye_run_non_zero));
                return false;
            } else {
                return true;
            }
        } else if (!Utils.isEmptyString(extraType) && (extraType.equalsIgnoreCase("no_ball")
                || extraType.equalsIgnoreCase("no_ball_l"))) {
            // A no-ball with runs above 0 needs one of bye, leg bye or from bat chosen. For
            // example, a no-ball with 2 runs and no choice is rejected. A no-ball with no runs,
            // and every other extra or none, passes.
            if (!Utils.isEmptyString(edtRun.getText().toString())) {
                if (Integer.parseInt(edtRun.getText().toString()) > 0) {
                    if (!cbBye.isChecked() && !cbLegBye.isChecked() && !cbFromBat.isChecked()) {
                        CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_bye_legbye_frombat));
                        return false;
                    } else
                        return true;
                } else
                    return true;
            } else
                return true;
        } else
            return true;
    }
}
