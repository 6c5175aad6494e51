/*
 * Lets a scorer pick one player from a team's match squad for a scoring step, such as the next
 * bowler, a new batsman, a replacement, a keeper or a fielder. The mode comes from the
 * "select_bowler" intent extra; initPageControls loads the matching players from the app database
 * into playerDataSet, splits out unused impact substitutes, and builds the header-and-player list
 * in playerDataSetSection for PlayerSquadSectionAdapter. A row tap runs rule checks that may open
 * a style dialog or a confirmation, and btnDone or passTheResult returns the adapter's
 * selectedPlayer with setResult. Menu actions, the all-out button and the callbacks from dialog
 * fragments also end the screen, each with its own result extras.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scorecard.BattingStyleFragment;
import com.norvirex.norvirex.scorecard.BowlingStyleFragment;
import com.norvirex.norvirex.scorecard.DeclareInningFragment;
import com.norvirex.norvirex.scorecard.EndInningDialogFragment;
import com.norvirex.norvirex.scorecard.MatchEventBottomSheetFragment;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scoring.PlayerSquadSectionAdapter;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MultipartBody;

/**
 * Implements the upload, match-event and inning-end listener interfaces so the media upload and
 * the dialog fragments opened here can call back into this screen. Almost every exit path builds
 * an Intent of extras, calls setResult(RESULT_OK) and finishes, so the caller tells outcomes apart
 * by which extra keys are present.
 */
public class TeamPlayerActivity extends MultiLingualBaseActivity implements ProgressRequestBody.UploadCallbacks, onMatchEventListener, EndInningDialogFragment.onInningOrMatchEndListener {

    @BindView(R.id.rvSelectedPlayer)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.btnDone)
    Button btnDone;
    /**
     * Subtitle line reused by every mode: it shows a score summary, a "replace with" prompt or a
     * keeper prompt, and it is hidden in some modes.
     */
    @BindView(R.id.tvSelectBowlerForOver)
    TextView tvSelectBowlerForOver;
    /**
     * Search box, made visible only in the fielder modes through viewSearch; each text change
     * re-filters the list through updateAdapter.
     */
    @BindView(R.id.edtToolSearch)
    EditText edSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    /**
     * Shown only in PlayerSelectionOut mode when the squad is larger than 11 and 10 or more
     * wickets have fallen.
     */
    @BindView(R.id.btnAllOut)
    Button btnAllOut;
    @BindView(R.id.layTop)
    LinearLayout layTop;
    @BindView(R.id.viewSearch)
    CardView viewSearch;

    /**
     * Team whose squad is listed; it is 0 when the "teamId" extra is missing.
     */
    public int teamId;
    /**
     * Raw Player rows loaded for the current mode. The impact-player split below may cut it down
     * to players who are not available impact substitutes, and the sorts reorder it in place.
     */
    public ArrayList playerDataSet = new ArrayList<>();
    /**
     * Rows actually given to the adapter: header sections with -1 as their third argument, then
     * one PlayerSection per player. initPageControls clears it first, so a reload does not
     * duplicate rows.
     */
    public ArrayList playerDataSetSection = new ArrayList<>();

    /**
     * Holds selectedPlayer, which btnDone, passTheResult and setPlayer read or write; it is
     * rebuilt on every initPageControls call.
     */
    public PlayerSquadSectionAdapter playerAdapterSection;
    public ImageFileSelector mImageFileSelector;
    /**
     * Gates the options menu, the image picker callback and the saving and restoring of the image
     * selector's state, so all three stay in step with one another.
     */
    public boolean showMenu;
    /**
     * Copied onto the adapter, and in the row-click handler, together with a mode name containing
     * "Bowler", it routes a tap into the bowler checks instead of the batsman checks.
     */
    public boolean showOvers;
    public boolean batsmanSelection;
    public int matchId;
    public int currentInning;
    /**
     * Mode name read from the "select_bowler" extra and compared as exact strings throughout. The
     * extra is required, because calling equals on a missing, null value would throw.
     */
    public String displayOptions;
    public String title;
    /**
     * From "extra_show_menu", default true; when false the end-innings, event, end-match and DL
     * menu items stay hidden.
     */
    public boolean showOptions;
    /**
     * Player id passed in "bowler_id". It joins the exclusion id lists and the impact-player squad
     * query; in Change Keeper mode the same extra carries the current keeper instead.
     */
    public int bowlerId;
    /**
     * Bowlers of the current over, filled only in ReplaceBowler mode for non-super-over matches.
     * btnDone asks for confirmation when the chosen player is among them.
     */
    public ArrayList bowlerIds = new ArrayList<>();
    /**
     * Players already out in a super over. Tapping one of them in a batsman mode shows a warning
     * whose Yes button goes through btnDone.
     */
    public ArrayList outBatsmanIds = new ArrayList<>();
    /**
     * Players who have already bowled in a super over; tapping one of them in a bowler mode shows
     * a warning and stops the tap handling.
     */
    public ArrayList bowledBowlerIds = new ArrayList<>();
    /**
     * Score details from the "bat_match_detail" extra. Some branches read a local copy of the same
     * extra instead, and the fielder, all-out and impact-player code reads this field.
     */
    public MatchScore battingTeamMatchDetail;
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Current super-over ball from "extra_ball_statistics_super_over"; its striker and non-striker
     * ids are added to the batsman exclusion list.
     */
    public BallByBallSuperOver currentBallSuperOver;
    public boolean isShowSub = false;
    public Match match;
    /**
     * Kept so that a repeat call to initPageControls removes the previous touch listener instead
     * of stacking another one, which would handle every tap twice.
     */
    private OnItemClickListener itemClickListener;

    /**
     * The order matters: the extras, including match, must be read before initPageControls, which
     * reads match fields, and ButterKnife.bind must run first because initPageControls touches the
     * bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_team_player);
        // Keeps the display awake while the scorer is choosing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);

        // The home arrow is handled in onOptionsItemSelected, where ReplaceBowler mode sets
        // RESULT_CANCELED before finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        teamId = getIntent().getIntExtra("teamId", 0);
        battingTeamMatchDetail = getIntent().getParcelableExtra("bat_match_detail");
        match = getIntent().getParcelableExtra("match");
        showOptions = getIntent().getBooleanExtra("extra_show_menu", true);
        // Created before initPageControls because initPicker, called there when showMenu is set,
        // installs its callback on this selector.
        mImageFileSelector = new ImageFileSelector(this);
        // Passes false so the add-player screen does not open automatically on first load, even
        // when the squad is empty.
        initPageControls(false);

        // Clearing the text fires the watcher below, which restores the full list and hides this
        // cross; the keyboard is hidden as well.
        ivCross.setOnClickListener(v -> {

            edSearch.setText("");
            if (Utils.isEmptyString(edSearch.getText().toString())) {
                Utils.hideKeyboard(TeamPlayerActivity.this, edSearch);
            }

        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke rebuilds the adapter data, either the filtered copy or the full
                // section list.
                updateAdapter();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Dismisses the keyboard as soon as the query becomes empty, whether through
                // backspacing or through the cross button.
                if (Utils.isEmptyString(edSearch.getText().toString())) {
                    Utils.hideKeyboard(TeamPlayerActivity.this, edSearch);
                }
            }
        });
    }

    /**
     * With text present, shows the filtered flat list and the clear cross; with an empty query,
     * restores the full list including headers and hides the cross. It does nothing until
     * initPageControls has created the adapter.
     */
    private void updateAdapter() {
        if (playerAdapterSection != null) {
            if (edSearch.getText().toString().length() > 0) {
                playerAdapterSection.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerAdapterSection.setNewData(playerDataSetSection);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive substring match on player names: the query "an" keeps any name containing
     * "an" or "An". Header rows are dropped, so the results show as one flat list. When the source
     * list is empty, that same empty list is returned.
     */
    private ArrayList getFilteredData() {
        if (playerAdapterSection != null && playerDataSetSection.size() > 0) {
            final ArrayList filteredList = new ArrayList<>();

            for (int i = 0; i < playerDataSetSection.size(); i++) {

                // Headers get an empty string here only to keep the expression simple; the next
                // line excludes them explicitly, so an empty query never brings them back through
                // contains.
                final String text = ((PlayerSection) playerDataSetSection.get(i)).isHeader ? "" : ((PlayerSection) playerDataSetSection.get(i)).t.getName().toLowerCase();
                if (!((PlayerSection) playerDataSetSection.get(i)).isHeader && text.contains(edSearch.getText().toString().toLowerCase())) {
                    filteredList.add((PlayerSection) playerDataSetSection.get(i));
                }
            }

            return filteredList;
        }
        return playerDataSetSection;
    }

    /**
     * Builds the whole list for the current mode. It is called from onCreate and again after
     * MatchTeamActivity returns RESULT_OK, so squad edits made there show up. With callAddPlayer
     * set and no squad players, it opens the add-player screen straight away.
     */
    public final void initPageControls(boolean callAddPlayer) {
        playerDataSetSection.clear();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TeamPlayerActivity.this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Replaces the listener that ButterKnife attached through @OnClick; both end up in
        // btnAddPlayer(View), so each tap opens the screen only once.
        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnAddPlayer(v);
            }
        });

        displayOptions = getIntent().getStringExtra("select_bowler");
        // Choosing the bowler for the next over. The bowler of the finished over is placed in the
        // id list passed to the squad query.
        if (displayOptions.equals("BowlerSelectionOverComplete")) {
            showMenu = true;
            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            btnAddPlayer.setVisibility(View.VISIBLE);
            layTop.setVisibility(View.VISIBLE);
            showOvers = true;
            String nextOver = getIntent().getExtras().getString("next_over");
            matchId = getIntent().getExtras().getInt("match_id");
            currentInning = getIntent().getExtras().getInt("current_inning");
            bowlerId = getIntent().getExtras().getInt("bowler_id");

            MatchScore battingTeamMatchDetail = getIntent().getExtras().getParcelable("bat_match_detail");
            Double.parseDouble(battingTeamMatchDetail.getOversPlayed());

            // Joins the unique ids with commas. With only bowlerId in the set, the result is that
            // id alone, for example 7 gives "7".
            String array = "";
            Set<Integer> uniqueValues = new HashSet<>();
            uniqueValues.add(bowlerId);
            ArrayList ids = new ArrayList<>(uniqueValues);
            for (int j = 0; j < ids.size(); j++) {
                if (Utils.isEmptyString(array)) {
                    array = String.valueOf(ids.get(j));
                } else {
                    array = array + "," + ids.get(j);
                }
            }

            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquadForBowler(teamId, matchId, array);
            if (Utils.is100BallsMatch(match)) {
                title = getString(R.string.title_bowler_next_over);
            } else {
                // A whole-number next_over such as "4" counts the overs completed, so the title
                // shows over 5. A value with a decimal point, such as "4.3", is shown as it is and
                // the subtitle is hidden.
                if (nextOver != null && !nextOver.contains(".")) {
                    title = getString(R.string.tv_bowler_selection, String.valueOf(Integer.parseInt(nextOver) + 1));
                } else {
                    tvSelectBowlerForOver.setVisibility(View.GONE);
                    title = getString(R.string.tv_bowler_selection, String.valueOf(nextOver));
                }
            }
            // First innings shows "Team: runs/wickets at X Ov.", or "Balls" for 100-ball matches.
            // A later super over shows only the team name without parentheses, and other later
            // innings use the "Score :" form with the team name in parentheses.
            if (match.currentInning == 1) {
                if (Utils.is100BallsMatch(match)) {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").trim() + ": " + battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket() + " at " + battingTeamMatchDetail.getBallsPlayed() + " Balls");
                } else {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").trim() + ": " + battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket() + " at " + battingTeamMatchDetail.getOversPlayed() + " Ov.");
                }
            } else {
                if (match.isSuperOver == 1) {
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").replace("(", "").replace(")", ""));
                } else {
                    if (Utils.is100BallsMatch(match)) {
                        tvSelectBowlerForOver.setText("Score : " + battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket() + " at " + battingTeamMatchDetail.getBallsPlayed() + " Balls. (" + getIntent().getStringExtra("team_name") + ")");
                    } else {
                        tvSelectBowlerForOver.setText("Score : " + battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket() + " at " + battingTeamMatchDetail.getOversPlayed() + " Ov. (" + getIntent().getStringExtra("team_name") + ")");
                    }
                }
            }

            // Attaches each player's bowling figures for the current inning, so the adapter can
            // show their overs and sortPlayerBowl can order by the figures' modified date.
            for (int i = 0; i < playerDataSet.size(); i++) {
                ((Player) playerDataSet.get(i)).setBowlingInfo(NorviRex.getApp().getDatabase().getDataForPlayerBowlInfo(((Player) playerDataSet.get(i)).getPkPlayerId(), teamId, matchId, currentInning));
            }

            // Puts the bowlers whose figures changed most recently at the top.
            sortPlayerBowl();


        } else if (displayOptions.equals("PlayerSelectionOut") || displayOptions.equals("ReplaceBatsman")) {
            String array = "";
            showMenu = !displayOptions.equals("ReplaceBatsman");

            playerDataSet.clear();

            btnAddPlayer.setVisibility(View.VISIBLE);
            layTop.setVisibility(View.VISIBLE);

            matchId = getIntent().getExtras().getInt("match_id");
            currentInning = getIntent().getExtras().getInt("current_inning");
            // Outside a super over, PlayerSelectionOut excludes batsmen who already batted. The
            // exception is pair cricket with the per-match preference that lets a pair bat again
            // in the same inning, where the list stays empty and nobody is excluded.
            if (match.isSuperOver == 0) {
                if (showMenu) {
                    //filter out batsmen who have already batted
                    if (Utils.isPairCricket(match) && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("kay_same_pair_allow_in_same_inning-" + matchId, false)) {
                        array = "";
                    } else {
                        array = NorviRex.getApp().getDatabase().getBatsmanPlayedId(teamId, matchId, currentInning);
                    }
                } else {
                    array = NorviRex.getApp().getDatabase().getBatsmanPlayedIdWithNotOut(teamId, matchId, currentInning);
                }
            } else {

                // In a super over, the exclusions are that inning's out batsmen plus the current
                // striker and non-striker: out ids "3,9" with striker 5 and non-striker 6 give
                // "3,9,5,6".
                if (getIntent().hasExtra("extra_ball_statistics_super_over")) {
                    currentBallSuperOver = getIntent().getParcelableExtra("extra_ball_statistics_super_over");
                    if (currentBallSuperOver != null) {

                        String outBatsman = NorviRex.getApp().getDatabase().getOutBatsmanForThisInning(teamId, matchId, currentBallSuperOver.getInning());
                        if (Utils.isEmptyString(outBatsman)) {
                            array = String.valueOf(currentBallSuperOver.getFkSbPlayerId()) + "," + String.valueOf(currentBallSuperOver.getFkNsbPlayerId());
                        } else {
                            array = outBatsman + "," + String.valueOf(currentBallSuperOver.getFkSbPlayerId());
                            array = array + "," + String.valueOf(currentBallSuperOver.getFkNsbPlayerId());
                        }
                    }
                }
                // Loaded for the row-click warning when an out batsman is picked again in a super
                // over.
                outBatsmanIds = NorviRex.getApp().getDatabase().getOutBatsman(teamId, matchId);
            }

            // Adds the batsman given in "playerId" to the exclusions: an empty list becomes "12",
            // and "3,9" becomes "3,9,12".
            if (getIntent().hasExtra("playerId")) {
                int playerId = getIntent().getExtras().getInt("playerId");
                Logger.d("REH bat id " + playerId);
                if (Utils.isEmptyString(array)) {
                    array = String.valueOf(playerId);
                } else {
                    array = array + "," + playerId;
                }
            }

            Logger.d("ids " + array);

            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquad(teamId, matchId, array);

            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            batsmanSelection = true;
            showOvers = false;
            if (displayOptions.equals("PlayerSelectionOut")) {
                // With "extra_out_screen" present, sendBroadcastForSync returns extra_out_apply
                // and calls finish. finish does not stop this method, so the rest of the setup
                // still runs before the screen closes.
                if (getIntent().hasExtra("extra_out_screen")) {
                    sendBroadcastForSync();
                }
                if (getIntent().hasExtra("activity_title")) {
                    title = getIntent().getStringExtra("activity_title");
                } else {
                    title = getString(R.string.tv_player_selection);
                }

                if (match.currentInning == 1) {
                    // This summary takes its runs, wickets and overs from the TOTAlRUN, wicket and
                    // totalOver extras, not from battingTeamMatchDetail, and adds " Balls" for
                    // 100-ball matches.
                    tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").trim() + ": " + getIntent().getIntExtra("TOTAlRUN", 0) + "/" + getIntent().getIntExtra("wicket", 0) + " at " + getIntent().getStringExtra("totalOver") + (Utils.is100BallsMatch(match) ? " Balls" : ""));
                } else {
                    if (match.isSuperOver == 1) {
                        tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name").replace("(", "").replace(")", ""));
                    } else {
                        tvSelectBowlerForOver.setText("Score: " + getIntent().getIntExtra("TOTAlRUN", 0) + "/" + getIntent().getIntExtra("wicket", 0) + " at " + getIntent().getStringExtra("totalOver") + (Utils.is100BallsMatch(match) ? " Balls" : "") + " (" + getIntent().getStringExtra("team_name").replace("(", "").replace(")", "") + ")");
                    }
                }

                // With a squad larger than 11 and at least 10 wickets down, for example 12 players
                // and 10 wickets, an all-out button replaces add-player. The help showcase is
                // shown at once, and the call posted 100 ms later hides that one and builds a new
                // one on the same button.
                int totalPlayers = NorviRex.getApp().getDatabase().getPlayingSquadSizeForOut(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId(), battingTeamMatchDetail.getInning());
                if (totalPlayers > 11 && battingTeamMatchDetail.getTotalWicket() > 9) {
                    btnAllOut.setVisibility(View.VISIBLE);
                    btnAddPlayer.setVisibility(View.GONE);
                    layTop.setVisibility(View.GONE);
                    showHelpForAllOut();
                    showBottomNavHelp(btnAllOut);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBottomNavHelp(btnAllOut);
                        }
                    }, 100);
                }
            } else {
                // ReplaceBatsman names the batsman being replaced in the title; the subtitle is
                // hidden in the first inning and shows the team name in every later inning.
                title = getString(R.string.select_batsman_for_replace, getIntent().getStringExtra("extra_batsman_name"));
                if (match.currentInning == 1) {
                    tvSelectBowlerForOver.setVisibility(View.GONE);
                } else {
                    if (match.isSuperOver == 1) {
                        tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name"));
                    } else {
                        tvSelectBowlerForOver.setText(getIntent().getStringExtra("team_name"));
                    }
                }
            }

        } else if (displayOptions.equals("ReplaceBowler")) {
            showMenu = false;
            currentInning = getIntent().getExtras().getInt("current_inning");
            matchId = getIntent().getExtras().getInt("match_id");
            bowlerId = getIntent().getExtras().getInt("bowler_id");
            MatchScore battingTeamMatchDetail = getIntent().getExtras().getParcelable("bat_match_detail");
            //collect the bowlers of the current over
            if (match.isSuperOver == 0) {
                // The overs string is truncated to whole overs: "3.4" parses to 3.4 and is passed
                // as 3 to select the current over's bowlers.
                double totalOvers = Double.parseDouble(battingTeamMatchDetail.getOversPlayed());

                HashSet bowlerIdsOfOver = NorviRex.getApp().getDatabase().getLastOverBowlerIds(matchId, battingTeamMatchDetail.getInning(), (int) totalOvers);
                bowlerIds = new ArrayList<>(bowlerIdsOfOver);
            } else {
                bowledBowlerIds = NorviRex.getApp().getDatabase().getBowledBowler(teamId, matchId);
            }

            // The id list always ends up as just the current bowlerId, so only that player is
            // excluded.
            String array = "";
            if (Utils.isEmptyString(array)) {
                array = String.valueOf(bowlerId);
            }
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquad(teamId, matchId, array);
            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            showOvers = true;
            if (match.isSuperOver == 1) {
                tvSelectBowlerForOver.setText(getString(R.string.msg_replace_bowler_with) + " " + NorviRex.getApp().getDatabase().getPlayerName(bowlerId) + " with..");
            } else {
                tvSelectBowlerForOver.setText(getString(R.string.msg_replace_bowler_with) + " " + NorviRex.getApp().getDatabase().getPlayerName(bowlerId) + " with.. (" + battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket() + " at " + (Utils.is100BallsMatch(match) ? battingTeamMatchDetail.getBallsPlayed() : battingTeamMatchDetail.getOversPlayed()) + ")");
            }
            title = getIntent().getStringExtra("team_name");
            for (int i = 0; i < playerDataSet.size(); i++) {
                ((Player) playerDataSet.get(i)).setBowlingInfo(NorviRex.getApp().getDatabase().getDataForPlayerBowlInfo(((Player) playerDataSet.get(i)).getPkPlayerId(), teamId, matchId, currentInning));
            }

            sortPlayerBowl();

        } else if (displayOptions.equals("Change Keeper")) {
            showMenu = false;
            currentInning = getIntent().getExtras().getInt("current_inning");
            matchId = getIntent().getExtras().getInt("match_id");
            int keeperId = getIntent().getExtras().getInt("bowler_id");
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquadForKeeper(teamId, matchId, String.valueOf(keeperId));
            tvSelectBowlerForOver.setVisibility(View.VISIBLE);
            PlayingSquad keeper = NorviRex.getApp().getDatabase().getKeeper(teamId, matchId);
            tvSelectBowlerForOver.setText(getString(R.string.change_keeper_with, keeper != null ? keeper.getPlayerName() : ""));
            title = getIntent().getStringExtra("team_name");
        } else if (displayOptions.equals("Select Fielder")) {
            matchId = getIntent().getExtras().getInt("match_id");
            viewSearch.setVisibility(View.VISIBLE);
            showMenu = false;
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), "", false);
            String teamPlayerIds = "";
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (i == playerDataSet.size() - 1) {
                    teamPlayerIds = teamPlayerIds + ((Player) playerDataSet.get(i)).getPkPlayerId();
                } else {
                    teamPlayerIds = teamPlayerIds + ((Player) playerDataSet.get(i)).getPkPlayerId() + ",";
                }
            }

            ArrayList arrTeamPlayer = NorviRex.getApp().getDatabase().getPlayersFromTeamId(teamId, teamPlayerIds);

            for (int i = 0; i < arrTeamPlayer.size(); i++) {
                ((Player) arrTeamPlayer.get(i)).setSubstitute(true);
                playerDataSet.add((Player) arrTeamPlayer.get(i));
            }
            title = displayOptions;
            isShowSub = true;
        } else if (displayOptions.equals("Select Fielder Out")) {
            matchId = getIntent().getExtras().getInt("match_id");
            viewSearch.setVisibility(View.VISIBLE);
            showMenu = false;
            int playerId = getIntent().getExtras().getInt("bowler_id");
            boolean isOutStups = getIntent().getExtras().getBoolean("is_out_stups");
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), String.valueOf(playerId), isOutStups);
            String teamPlayerIds = "";
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (i == playerDataSet.size() - 1) {
                    teamPlayerIds = teamPlayerIds + ((Player) playerDataSet.get(i)).getPkPlayerId();
                } else {
                    teamPlayerIds = teamPlayerIds + ((Player) playerDataSet.get(i)).getPkPlayerId() + ",";
                }
            }

            ArrayList arrTeamPlayer = NorviRex.getApp().getDatabase().getPlayersFromTeamId(teamId, teamPlayerIds);

            for (int i = 0; i < arrTeamPlayer.size(); i++) {
                if (playerId != ((Player) arrTeamPlayer.get(i)).getPkPlayerId()) {
                    ((Player) arrTeamPlayer.get(i)).setSubstitute(true);
                    playerDataSet.add((Player) arrTeamPlayer.get(i));
                }
            }

            isShowSub = true;
            title = displayOptions;
        } else if (displayOptions.equals("Drop catch player select")) {
            matchId = getIntent().getExtras().getInt("match_id");
            viewSearch.setVisibility(View.VISIBLE);
            showMenu = false;
            playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquadWithSub(teamId, battingTeamMatchDetail.getFkMatchId(), "", false);
            String teamPlayerIds = "";
            for (int i = 0; i < playerDataSet.size(); i++) {
                if (i == playerDataSet.size() - 1) {
                    teamPlayerIds = teamPlayerIds + ((Player) playerDataSet.get(i)).getPkPlayerId();
                } else {
                    teamPlayerIds = teamPlayerIds + ((Player) playerDataSet.get(i)).getPkPlayerId() + ",";
                }
            }

            ArrayList arrTeamPlayer = NorviRex.getApp().getDatabase().getPlayersFromTeamId(teamId, teamPlayerIds);

            for (int i = 0; i < arrTeamPlayer.size(); i++) {
                ((Player) arrTeamPlayer.get(i)).setSubstitute(true);
                playerDataSet.add((Player) arrTeamPlayer.get(i));
            }
            title = getString(R.string.select_feieder_for_drop_catch);
            isShowSub = true;

        } else {
            matchId = getIntent().getExtras().getInt("match_id");
            if (match.isSuperOver == 1) {

                if (displayOptions.equalsIgnoreCase("Striker") || displayOptions.equalsIgnoreCase("Non-striker")) {
                    outBatsmanIds = NorviRex.getApp().getDatabase().getOutBatsman(teamId, matchId);
                } else {
                    bowledBowlerIds = NorviRex.getApp().getDatabase().getBowledBowler(teamId, matchId);
                }

            } else {
                btnAddPlayer.setVisibility(View.VISIBLE);
                layTop.setVisibility(View.VISIBLE);
            }
            // A "player_ids" extra, when present, is passed as the id list to the squad query;
            // without it, the whole team squad is loaded.
            if (getIntent().hasExtra("player_ids")) {
                playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquad(teamId, matchId, getIntent().getExtras().getString("player_ids"));
            } else {
                playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromTeamPlayingSquad(teamId, matchId, "", false);
            }
            tvSelectBowlerForOver.setVisibility(View.GONE);

            // Without a team name the title carries only the mode text; with one, it carries both.
            if (getIntent().getStringExtra("team_name") == null) {
                title = getString(R.string.title_teamplayeractivity_withoutteamname, getIntent().getStringExtra("select_bowler"));
            } else {
                title = getString(R.string.title_activity_name, getIntent().getStringExtra("select_bowler"), getIntent().getStringExtra("team_name"));
            }
        }
        setTitle(title);
        Logger.d("Impact player rule for match " + matchId + " is " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));
        //add impact players

        ArrayList<PlayerSection> playerDataSetImpactPlayer = new ArrayList<>();
        // This local list shadows the field of the same name. In the code below,
        // this.playerDataSet is the Player field and playerDataSet is the list of squad sections.
        ArrayList<PlayerSection> playerDataSet = new ArrayList<>();
        // With the per-match impact-player rule on, a substitute who has neither come in nor gone
        // out counts as available. Everyone else goes to the squad list, and the field keeps only
        // those players when any substitute is available.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
            ArrayList removeObjectArray = new ArrayList<Player>();
            for (int i = 0; i < this.playerDataSet.size(); i++) {
                if (((Player) this.playerDataSet.get(i)).getIsImpactSubstitute() == 1 && ((Player) this.playerDataSet.get(i)).getIsImpactPlayerIn() == 0 && ((Player) this.playerDataSet.get(i)).getIsImpactPlayerOut() == 0) {
                    playerDataSetImpactPlayer.add(new PlayerSection((Player) this.playerDataSet.get(i)));
                } else {
                    removeObjectArray.add((Player) this.playerDataSet.get(i));
                    playerDataSet.add(new PlayerSection((Player) this.playerDataSet.get(i)));
                }
            }

            boolean isIntroducedImpactPlayer = NorviRex.getApp().getDatabase().getIntroduceImpactPlayerIn(matchId, teamId) > 0;

            if (playerDataSetImpactPlayer.size() > 0) {
                this.playerDataSet.clear();
                this.playerDataSet.addAll(removeObjectArray);
            }
            Logger.d("playerDataSetImpactPlayer size " + playerDataSetImpactPlayer.size() + "  isIntroducedImpactPlayer " + isIntroducedImpactPlayer);
            // An available substitute, none introduced yet, in a non-fielder mode gives two headed
            // sections, squad then impact players. Fielder modes show the substitutes under the
            // squad header. Once an impact player has come in, available substitutes are not
            // shown.
            if (playerDataSetImpactPlayer.size() > 0 && !isIntroducedImpactPlayer && !isSelectFielder()) {
                playerDataSetSection.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
                playerDataSetSection.addAll(playerDataSet);
                if (!playerDataSetImpactPlayer.isEmpty()) {
                    playerDataSetSection.add(new PlayerSection(true, getString(R.string.impact_players), -1));
                    playerDataSetSection.addAll(playerDataSetImpactPlayer);
                }
            } else if (playerDataSetImpactPlayer.size() > 0 && isSelectFielder()) {
                playerDataSetSection.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
                playerDataSetSection.addAll(playerDataSet);
                playerDataSetSection.addAll(playerDataSetImpactPlayer);
            } else {
                playerDataSetSection.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
                playerDataSetSection.addAll(playerDataSet);
            }
        } else {

            ArrayList removeObjectArray = new ArrayList<Player>();
            for (int i = 0; i < this.playerDataSet.size(); i++) {
                if (((Player) this.playerDataSet.get(i)).getIsImpactSubstitute() != 1 || ((Player) this.playerDataSet.get(i)).getIsImpactPlayerIn() != 0 || ((Player) this.playerDataSet.get(i)).getIsImpactPlayerOut() != 0) {
                    removeObjectArray.add((Player) this.playerDataSet.get(i));
                    playerDataSet.add(new PlayerSection((Player) this.playerDataSet.get(i)));
                }
            }
            this.playerDataSet.clear();
            this.playerDataSet.addAll(removeObjectArray);
            playerDataSetSection.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
            playerDataSetSection.addAll(playerDataSet);
        }

        // Moves substitutes after squad players in the field list; Boolean.compare ranks false
        // first, and Collections.sort is stable, so squad order is kept. The adapter's rows were
        // already copied into the sections above.
        if (isSelectFielder()) {
            Logger.d("Set Data sort start");

            Collections.sort(this.playerDataSet, new Comparator<Player>() {
                @Override
                public int compare(Player one, Player other) {
                    return Boolean.compare(one.isSubstitute(), other.isSubstitute());
                }
            });
        }

        Logger.d("Set Data " + playerDataSet.size());

        // The adapter receives playerDataSetSection itself, the same list updateAdapter restores
        // when the search is cleared; the mode flags are copied onto it before binding.
        playerAdapterSection = new PlayerSquadSectionAdapter(R.layout.raw_team_player_list_activity, R.layout.raw_sponsor_pro_header, playerDataSetSection, TeamPlayerActivity.this);
        playerAdapterSection.showOvers = showOvers;
        playerAdapterSection.batsmanSelection = batsmanSelection;
        playerAdapterSection.is100BallsMatch = Utils.is100BallsMatch(match);
        mRecyclerView.setAdapter(playerAdapterSection);
        if (itemClickListener != null) {
            mRecyclerView.removeOnItemTouchListener(itemClickListener);
        }
        mRecyclerView.addOnItemTouchListener(itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int position) {

                PlayerSection section = playerAdapterSection.getData().get(position);

                if (!section.isHeader) {
                    Player player = section.t;
                    playerAdapterSection.onPlayerClick(view, player, position);
                    // An available impact substitute opens a sheet to pick who leaves. The sheet's
                    // squad query gets the ids from getBatsmanSBANdNSBPlayedId plus the bowler:
                    // "5,6" with bowler 9 gives "5,6,9"; with no batsmen it gets the bowler alone,
                    // except when choosing the next over's bowler.
                    if (player.getIsImpactSubstitute() == 1 && player.getIsImpactPlayerIn() == 0 && player.getIsImpactPlayerOut() == 0) {
                        String batsmandIds = NorviRex.getApp().getDatabase().getBatsmanSBANdNSBPlayedId(teamId, matchId, currentInning);
                        Logger.d("batsmandIds " + batsmandIds);
                        if (!Utils.isEmptyString(batsmandIds) && bowlerId > 0) {
                            batsmandIds = batsmandIds + "," + bowlerId;
                        } else if (bowlerId > 0 && !displayOptions.equals("BowlerSelectionOverComplete")) {
                            batsmandIds = String.valueOf(bowlerId);
                        }
                        Logger.d("batsmandIds " + batsmandIds);

                        ArrayList playerDataSet = NorviRex.getApp().getDatabase().getPlayersFromPlayingSquadExceptImpactSubstitute(teamId, matchId, batsmandIds);
                        AddImpactPlayerBottomSheetFragmentKt addImpactPlayerBottomSheetFragment = AddImpactPlayerBottomSheetFragmentKt.Companion.newInstance();
                        addImpactPlayerBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        addImpactPlayerBottomSheetFragment.setPlayerIn(player);
                        addImpactPlayerBottomSheetFragment.setPosition(position);
                        addImpactPlayerBottomSheetFragment.setTeamId(teamId);
                        addImpactPlayerBottomSheetFragment.setMatchId(matchId);
                        addImpactPlayerBottomSheetFragment.setSquadPlayers(playerDataSet);
                        addImpactPlayerBottomSheetFragment.setCancelable(true);
                        addImpactPlayerBottomSheetFragment.show(getSupportFragmentManager(), "fragment_aler");
                    } else {
                        Logger.d("BOWPLAYING ID  " + player.getFkBowlingTypeId());
                        Logger.d("BAtting Hand  " + player.getBattingHand());
                        Logger.d("displayOptions  " + displayOptions);
                        // Without a network connection, the tap ends after the adapter's handling
                        // and none of the checks below run.
                        if (!Utils.isNetworkAvailable(TeamPlayerActivity.this)) {
                            return;
                        }

                        // Batsman-type modes: overs are not shown and the mode name lacks
                        // "Bowler". In a super over, picking an already-out batsman shows a
                        // warning whose Yes submits through btnDone.
                        if (!showOvers && !displayOptions.contains("Bowler")) {
                            if (match.isSuperOver == 1 && (displayOptions.equals("PlayerSelectionOut") || displayOptions.equals("ReplaceBatsman") || displayOptions.equals("Striker") || displayOptions.equals("Non-striker"))) {
                                Logger.d("SUPER OVER CASE displayOptions " + displayOptions);

                                View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        switch (v.getId()) {

                                            case R.id.btnAction:
                                                btnDone.callOnClick();
                                                break;
                                        }
                                    }
                                };

                                if (outBatsmanIds.contains(player.getPkPlayerId())) {
                                    Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_batsman_select), (Utils.is100BallsMatch(match) ? getString(R.string.msg_select_batsman_super_five_out) : getString(R.string.msg_select_batsman_super_over_out)), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                }
                            } else {
                                Logger.d("Batting hand " + player.getBattingHand() + " displayOptions " + displayOptions);
                                // A player with no batting hand on record must set one in a
                                // non-cancelable BattingStyleFragment before continuing, except in
                                // keeper or fielder modes and in pair or box cricket.
                                if (Utils.isEmptyString(player.getBattingHand()) && !displayOptions.equals("Change Keeper") && !displayOptions.contains("Select Fielder") && !displayOptions.equals("Drop catch player select") && !displayOptions.equals("Select Fielder Out") && !Utils.isPairCricket(match) && !Utils.isBoxCricket(match)) {
                                    getSupportFragmentManager().beginTransaction().addToBackStack(null);
                                    BattingStyleFragment addBattingStyle = BattingStyleFragment.newInstance(player, position);
                                    addBattingStyle.setCancelable(false);
                                    addBattingStyle.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    addBattingStyle.show(getSupportFragmentManager(), getString(R.string.verify));
                                    return;
                                }
                            }
                        } else {
                            // Bowler modes. In a super over, choosing someone who has already
                            // bowled shows a warning and returns; Yes submits anyway through
                            // btnDone.
                            if (match.isSuperOver == 1) {

                                View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        switch (v.getId()) {

                                            case R.id.btnAction:
                                                btnDone.callOnClick();
                                                break;
                                        }
                                    }
                                };

                                if (bowledBowlerIds.contains(player.getPkPlayerId())) {
                                    Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_select), (Utils.is100BallsMatch(match) ? getString(R.string.msg_select_bowler_super_five_bowled) : getString(R.string.msg_select_bowler_super_over_bowled)), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                    return;
                                }
                            } else {
                                // Here && binds before ||, so the condition reads as (a known
                                // bowling type other than id 15) or one of the three fielder-type
                                // modes. Type id 15 takes the else branch, the same as a missing
                                // type.
                                if (player.getFkBowlingTypeId() >= 1 && player.getFkBowlingTypeId() != 15 || displayOptions.equals("Change Keeper") || displayOptions.equals("Drop catch player select") || displayOptions.equals("Select Fielder Out")) {

                                    // The per-bowler over limit is checked only when match.inning
                                    // is 1. With oversPerBowler 4, figures of "4.0" trigger the
                                    // warning, while "3.5" parses to 3.5 and passes.
                                    if ((match.inning == 1) && player.getBowlingInfo() != null && !Utils.isEmptyString(player.getBowlingInfo().getOvers()) && match.oversPerBowler > 0 && Double.parseDouble(player.getBowlingInfo().getOvers()) >= match.oversPerBowler && !Utils.is100BallsMatch(match)) {

                                        View.OnClickListener onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                switch (v.getId()) {

                                                    case R.id.btnAction:
                                                        btnDone.callOnClick();
                                                        break;
                                                }
                                            }
                                        };
                                        Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_over_limit), getString(R.string.msg_bowler_over_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                        return;

                                    } else if ((match.inning == 1) && player.getBowlingInfo() != null && player.getBowlingInfo().getBalls() > 0 && match.ballsPerBowler > 0 && player.getBowlingInfo().getBalls() >= match.ballsPerBowler && Utils.is100BallsMatch(match)) {
                                        View.OnClickListener onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                switch (v.getId()) {

                                                    case R.id.btnAction:
                                                        btnDone.callOnClick();
                                                        break;
                                                }
                                            }
                                        };
                                        Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_ball_limit), getString(R.string.msg_bowler_ball_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                        return;
                                    }
                                } else {

                                    // An unknown bowling type opens the non-cancelable
                                    // BowlingStyleFragment when there are no figures or the overs
                                    // parse below 3, such as "2.4", except in pair or box cricket.
                                    // From "3.0" upward, the same over and ball limit checks
                                    // follow.
                                    if ((player.getBowlingInfo() == null || (player.getBowlingInfo() != null && !Utils.isEmptyString(player.getBowlingInfo().getOvers()) && Double.parseDouble(player.getBowlingInfo().getOvers()) < 3)) && !Utils.isPairCricket(match) && !Utils.isBoxCricket(match)) {
                                        getSupportFragmentManager().beginTransaction().addToBackStack(null);
                                        BowlingStyleFragment addBowlingStyle = BowlingStyleFragment.newInstance(player, position);
                                        addBowlingStyle.setCancelable(false);
                                        addBowlingStyle.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                        addBowlingStyle.show(getSupportFragmentManager(), getString(R.string.verify));
                                        return;

                                    } else if ((match.inning == 1) && player.getBowlingInfo() != null && !Utils.isEmptyString(player.getBowlingInfo().getOvers()) && match.oversPerBowler > 0 && Double.parseDouble(player.getBowlingInfo().getOvers()) >= match.oversPerBowler && !Utils.is100BallsMatch(match)) {

                                        View.OnClickListener onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                switch (v.getId()) {

                                                    case R.id.btnAction:
                                                        btnDone.callOnClick();
                                                        break;
                                                }
                                            }
                                        };
                                        Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_over_limit), getString(R.string.msg_bowler_over_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                        return;

                                    } else if ((match.inning == 1) && player.getBowlingInfo() != null && player.getBowlingInfo().getBalls() > 0 && match.ballsPerBowler > 0 && player.getBowlingInfo().getBalls() >= match.ballsPerBowler && Utils.is100BallsMatch(match)) {
                                        View.OnClickListener onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                switch (v.getId()) {

                                                    case R.id.btnAction:
                                                        btnDone.callOnClick();
                                                        break;
                                                }
                                            }
                                        };
                                        Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.title_bowler_ball_limit), getString(R.string.msg_bowler_ball_limit), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                        return;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        });
        // The image picker callback is installed only when the camera menu item can be shown.
        if (showMenu) {
            initPicker();
        }

        //check empty squad list and show add player popup.
        if (callAddPlayer && playerDataSet.size() == 0) {
            btnAddPlayer.callOnClick();
        }
    }

    /**
     * Modes that choose a fielder or keeper, compared case-insensitively. They change the
     * impact-section layout and trigger the substitute sort.
     */
    public final boolean isSelectFielder() {
        return displayOptions.equalsIgnoreCase("Select Fielder") || displayOptions.equalsIgnoreCase("Select Fielder Out") || displayOptions.equalsIgnoreCase("Change Keeper") || displayOptions.equalsIgnoreCase("Drop catch player select");
    }

    /**
     * Stores the swap in the database, the incoming player marked in and the outgoing one marked
     * out, logs a match note at the last ball, and returns the incoming player with
     * extra_introduce_impact_player. It requires battingTeamMatchDetail, which supplies the inning
     * for the note.
     */
    public void addImpactPlayer(Player playerIn, Player playerOut) {
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerIn.getPkPlayerId(), 1, 0);
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerOut.getPkPlayerId(), 0, 1);
        playerIn.setIsImpactPlayerIn(1);
        BallStatistics lastBall = NorviRex.getApp().getDatabase().getLastBall(matchId);
        NorviRex.getApp().getDatabase().insertMatchNoteOfImpactPlayer(matchId, battingTeamMatchDetail.getInning(), teamId, Utils.getTeamName(match, teamId), playerIn.getName(), playerOut.getName(), lastBall);
        Intent intent = new Intent();
        intent.putExtra("Selected Player", playerIn);
        intent.putExtra("extra_introduce_impact_player", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * In ReplaceBowler mode, choosing someone who already bowled in this over needs confirmation
     * before passTheResult; every other choice is returned at once.
     */
    @OnClick(R.id.btnDone)
    public void btnDone(View v) {
        if (displayOptions.equals("ReplaceBowler") && playerAdapterSection.selectedPlayer != null && bowlerIds.contains(playerAdapterSection.selectedPlayer.getPkPlayerId())) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (v.getId()) {

                        case R.id.btnAction:
                            Utils.hideKeyboard(TeamPlayerActivity.this, edSearch);
                            passTheResult();
                            break;
                    }
                }
            };

            Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.mnu_replace_bowler), (getString(R.string.replace_bowler_msg, playerAdapterSection.selectedPlayer.getName())), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
        } else {
            Utils.hideKeyboard(this, edSearch);
            passTheResult();
        }
    }

    /**
     * After confirmation: in a final innings, where inning 1 pairs with currentInning 2 and inning
     * 2 pairs with 4, it returns extra_is_all_out. Other innings end as all out, for example
     * inning 2 with currentInning 3 returns is_inning_end with inning_end_all_out 1.
     */
    @OnClick(R.id.btnAllOut)
    public void btnAllOut(View v) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.btnAction:
                        if ((match.inning == 1 && match.currentInning == 2) || (match.inning == 2 && match.currentInning == 4)) {
                            Intent intent = new Intent();
                            intent.putExtra("extra_is_all_out", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (match.inning == 1) {
                            onInningEnd("", 1);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("is_inning_end", true);
                            intent.putExtra("end_or_declare_result", 0);
                            intent.putExtra("inning_end_all_out", 1);
                            intent.putExtra("extra_end_reason", "");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                }
            }
        };

        Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.opt_all_out), getString(R.string.alert_confirm_msg_team_all_out), "", true, 3, getString(R.string.btn_all_out), getString(R.string.btn_cancel), onClickListener, false);
    }

    /**
     * With nothing selected, an error bar appears and the screen stays open; otherwise the
     * selection is returned under "Selected Player".
     */
    public final void passTheResult() {
        if (playerAdapterSection.selectedPlayer == null) {
            CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this, getString(R.string.error_msg_please_select_any_player));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("Selected Player", playerAdapterSection.selectedPlayer);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Works out the opposing team: with teams A=10 and B=20, a listed teamId of 10 gives 20 and 20
     * gives 10. Request code 9 is what onActivityResult checks to reload the squad.
     */
    @OnClick(R.id.btnAddPlayer)
    public void btnAddPlayer(View v) {
        int pkTeamBId = match.fkATeamID;
        if (match.fkATeamID == teamId) {
            pkTeamBId = match.fkBTeamID;
        }
        Intent intentPlayer = new Intent(TeamPlayerActivity.this, MatchTeamActivity.class);
        intentPlayer.putExtra("extraTitle", title);
        intentPlayer.putExtra("matchId", match.pkMatchId);
        intentPlayer.putExtra("team1", Utils.getTeamName(match, teamId));
        intentPlayer.putExtra("team2", Utils.getTeamName(match, pkTeamBId));
        intentPlayer.putExtra("team_A", teamId);
        intentPlayer.putExtra("team_B", pkTeamBId);
        intentPlayer.putExtra("change_playing_squad", true);
        startActivityForResult(intentPlayer, 9);
    }


    /**
     * Request 9 with RESULT_OK rebuilds the list after squad edits. Any other request code goes to
     * the image selector, which handles the camera result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                initPageControls(false);
            }
        } else {
            if (mImageFileSelector != null)
                mImageFileSelector.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Asks for a 1000 by 1000 output image before launching the camera.
     */
    public final void cameraIntent() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(TeamPlayerActivity.this);
    }


    /**
     * Only over-complete bowler selection reacts to Back, by acting as Done, so a bowler must be
     * chosen before leaving. In other modes Back does nothing, and the toolbar home button is the
     * way out.
     */
    @Override
    public void onBackPressed() {
        if (displayOptions.equals("BowlerSelectionOverComplete")) {
            btnDone(btnDone);
        }
    }

    /**
     * Uses the same showMenu gate as initPicker; showMenu is already set here because onCreate
     * runs before the state is restored.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (showMenu) {
            mImageFileSelector.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (showMenu) {
            mImageFileSelector.onSaveInstanceState(outState);
        }
    }

    /**
     * A picked or captured image is uploaded as a multipart file tied to matchId under the
     * "upload_media" tag, which onStop uses to cancel it. The progress dialog closes on any
     * response; only errors are shown.
     */
    private void initPicker() {

        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this, "select image file error");
            }

            @Override
            public void onSuccess(final String file) {

                if (!Utils.isEmptyString(file)) {
                    Logger.e("mCurrentSelectFile ", "- " + file);
                    if ((!Utils.isEmptyString(file))) {


                        File originalFile = new File(file);
                        MultipartBody.Part filePart = ProgressRequestBody.createMultipartBodyPart(originalFile, TeamPlayerActivity.this);
                        final Dialog dialog = Utils.showProgress(TeamPlayerActivity.this, true);
                        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(TeamPlayerActivity.this),
                                NorviRex.getApp().getAccessToken(), null, null, matchId, null, null, null, null, null, null, null, null, null, filePart), new CallbackAdapter() {
                            @Override
                            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                                Utils.hideProgress(dialog);
                                if (errorResponse != null) {
                                    Logger.d("err " + errorResponse);
                                    CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this, errorResponse.getMessage());
                                    return;
                                }
                            }
                        });

                    }

                } else {
                    CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this, "select image file error");

                }

            }
        });

    }

    /**
     * Upload progress is not displayed.
     */
    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Cancels any upload still running when the screen leaves the foreground.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    /**
     * Returns true only when the camera permission is already granted. Otherwise it shows a
     * rationale dialog or requests the permission directly with code 7469 and returns false;
     * onRequestPermissionsResult then opens the camera if the user grants it.
     */
    public final boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                //Show an explanation to the user before requesting the permission again.
                AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomAlertDialogStyle);
                alert.setCancelable(true);
                alert.setTitle("Permission necessary");
                alert.setMessage("Camera storage permission is necessary");
                alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(TeamPlayerActivity.this, new String[]{Manifest.permission.CAMERA}, 7469);
                    }
                });
                alert.create().show();
            } else {
                //request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 7469);
            }
            return false;
        }
    }

    /**
     * Marks the player as selected and swaps the row at adapterPosition for a fresh section, so
     * the position must be the adapter index, the value the click handler passes to the style
     * fragments.
     */
    public void setPlayer(Player player, int adapterPosition) {
        if (playerAdapterSection != null) {
            playerAdapterSection.selectedPlayer = player;
            playerAdapterSection.setData(adapterPosition, new PlayerSection(player));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 7469: {
                // Only a single granted result opens the camera; any other code is forwarded to
                // the image selector's own permission handling.
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                } else {
                    CommonUtilsKt.showBottomErrorBar(TeamPlayerActivity.this, "You need to grant camera permission to use camera");
                }

                break;
            }
            default: {
                if (mImageFileSelector != null) {
                    mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The first item is an overflow with a submenu, shown only when showMenu is set outside a
     * super over. Innings declared is hidden in a final innings, DL is offered only when
     * match.inning is not 2 and the match is not 100-ball, and pair cricket hides DL and events.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_score_card, menu);
        MenuItem item = menu.getItem(0);
        if (showMenu && match.isSuperOver == 0) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        Menu menu_child = menu.getItem(0).getSubMenu();

        MenuItem menuItemCamera = menu_child.findItem(R.id.action_take_photo);
        MenuItem navEndInnings = menu_child.findItem(R.id.navEndInnings);
        MenuItem menuEvent = menu_child.findItem(R.id.navEvent);
        MenuItem menuEndMatch = menu_child.findItem(R.id.navEndMatch);
        MenuItem menuDLMethod = menu_child.findItem(R.id.navDLMethod);


        if (showMenu && match.isSuperOver == 0) {
            menuItemCamera.setVisible(true);
            if (showOptions) {
                menuEndMatch.setVisible(true);
                if ((match.inning == 1 && match.currentInning == 2) || (match.inning == 2 && match.currentInning == 4)) {
                    navEndInnings.setVisible(false);
                } else {
                    navEndInnings.setVisible(true);
                    navEndInnings.setTitle(getString(R.string.opt_innings_declared));
                }
                if (match.inning == 2) {
                    menuEvent.setVisible(true);
                    menuDLMethod.setVisible(false);
                } else {
                    menuEvent.setVisible(true);
                    menuDLMethod.setVisible(!Utils.is100BallsMatch(match));
                }

            } else {
                navEndInnings.setVisible(false);
                menuEvent.setVisible(false);
                menuEndMatch.setVisible(false);
                menuDLMethod.setVisible(false);
            }

            if (Utils.isPairCricket(match)) {
                menuDLMethod.setVisible(false);
                menuEvent.setVisible(false);
            }


        } else {
            menuItemCamera.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu_child);
    }

    /**
     * Each option ends the screen with its own result extras, or opens a dialog whose callback
     * later does so.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_take_photo:
                if (checkPermission()) {
                    cameraIntent();
                }

                break;

            case R.id.navScoreBoard:
                startActivity(ScoreBoardActivity.Companion.getStartIntent(TeamPlayerActivity.this, matchId, null));
                break;
            case R.id.navEndInnings:
                // With match.inning 1 the innings ends through EndInningDialogFragment, which
                // reports back through onInningEnd; otherwise the innings is declared through
                // DeclareInningFragment.
                if (match.inning == 1) {
                    FragmentManager fm = getSupportFragmentManager();
                    EndInningDialogFragment editNameDialogFragment = EndInningDialogFragment.newInstance("End Innings");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
                    bundle.putParcelable("match", match);
                    editNameDialogFragment.setArguments(bundle);
                    editNameDialogFragment.show(fm, "fragment_alert");
                } else {
                    declareInning();
                }

                break;
            case R.id.navEvent:

                FragmentManager fm = getSupportFragmentManager();
                MatchEventBottomSheetFragment matchEventBottomSheetFragment = MatchEventBottomSheetFragment.Companion.newInstance(match, false);
                matchEventBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("bat_match_detail", battingTeamMatchDetail);
                bundle.putParcelable("match", match);
                bundle.putBoolean("leave_scoring", false);
                matchEventBottomSheetFragment.setArguments(bundle);

                matchEventBottomSheetFragment.show(fm, "fragment_alert");
                break;
            case R.id.navEndMatch:
                endMatch();
                break;


            // Returns is_dl_applyed at once, with no confirmation.
            case R.id.navDLMethod:
                Intent intent1 = new Intent();
                intent1.putExtra("is_dl_applyed", true);
                setResult(RESULT_OK, intent1);
                finish();
                break;


            // ReplaceBowler explicitly reports RESULT_CANCELED. Other modes finish with whatever
            // result was last set, which is RESULT_CANCELED by default on Android.
            case android.R.id.home:
                if (displayOptions.equals("ReplaceBowler")) {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns is_match_end only after the user confirms in the alert.
     */
    public final void endMatch() {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.btnAction:
                        Intent intent = new Intent();
                        intent.putExtra("is_match_end", true);
                        setResult(RESULT_OK, intent);
                        finish();

                        break;
                }
            }
        };

        Utils.showAlertNew(TeamPlayerActivity.this, getString(R.string.mnu_title_end_match), getString(R.string.end_match_msg), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);

    }

    /**
     * Passes this activity to the fragment; onDeclareResult below is the handler that turns a
     * choice into a result.
     */
    private void declareInning() {
        FragmentManager fm = getSupportFragmentManager();
        DeclareInningFragment declareInningFragment = DeclareInningFragment.newInstance(this);
        declareInningFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        declareInningFragment.show(fm, "fragment_alert");
    }

    /**
     * Hands the event title and description back to the caller and closes the screen.
     */
    @Override
    public void onMatchEvent(String title, String message, boolean isBugReport) {
        Intent intent = new Intent();
        intent.putExtra("is_match_event", true);
        intent.putExtra("extra_match_event", title);
        intent.putExtra("extra_match_event_desc", message);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Descending by the bowling figures' modified time: 10:05 sorts before 10:02. Players with no
     * figures, no date or an unparsable date get 0 and sort last.
     */
    public final void sortPlayerBowl() {
        Collections.sort(playerDataSet, new Comparator<Player>() {
            @Override
            public int compare(Player data1, Player data2) {
                long time1 = 0, time2 = 0;
                Date date = null;
                if (data1 != null && data1.getBowlingInfo() != null && data1.getBowlingInfo().getModifiedDate() != null) {
                    date = Utils.getDateFromString(data1.getBowlingInfo().getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (date != null) {
                        time1 = date.getTime();
                    }
                }
                if (data2 != null && data2.getBowlingInfo() != null && data2.getBowlingInfo().getModifiedDate() != null) {
                    date = Utils.getDateFromString(data2.getBowlingInfo().getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss");
                    if (date != null) {
                        time2 = date.getTime();
                    }
                }

                return Long.compare(time2, time1);
            }
        });
    }

    /**
     * Called back from EndInningDialogFragment, and from btnAllOut with allOutType 1.
     */
    @Override
    public void onInningEnd(String reason, int allOutType) {
        Intent intent = new Intent();
        intent.putExtra("is_inning_end", true);
        intent.putExtra("inning_end_all_out", allOutType);
        intent.putExtra("extra_end_reason", reason);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * With no value chosen nothing happens and the screen stays open; otherwise the declare result
     * is returned with inning_end_all_out 0.
     */
    public void onDeclareResult(boolean isValueSelected, int result) {

        if (isValueSelected) {

            Intent intent = new Intent();
            intent.putExtra("is_inning_end", true);
            intent.putExtra("end_or_declare_result", result);
            intent.putExtra("inning_end_all_out", 0);
            intent.putExtra("extra_end_reason", "");
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sends the first Back press, with a repeat count of 0, to onBackPressed and consumes it,
        // so the default finish never runs. Build.VERSION.SDK is the older string form of the API
        // level.
        if (Integer.parseInt(Build.VERSION.SDK) > 5
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sends no broadcast: it returns extra_out_apply to the caller and finishes.
     */
    public final void sendBroadcastForSync() {
        Intent intent = new Intent();
        intent.putExtra("extra_out_apply", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Hides any showcase that is already open before building a new one. Tapping the language
     * option switches the guide language and shows it again; tapping the target view closes it.
     */
    public final void showBottomNavHelp(final View view) {


        if (view == null) {
            return;
        }

        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int type, View clickedView) {
                if (type == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(TeamPlayerActivity.this);
                    hideShowCase();
                    showBottomNavHelp(view);
                } else if (type == view.getId()) {
                    hideShowCase();

                }
            }
        };

        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, view);
        showcaseViewBuilder.setShowcaseShape(1).setTitle(Utils.getLocaleString(this, R.string.title_all_out))
                .setDescription(Utils.getLocaleString(this, R.string.alert_msg_team_all_out))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).setHideOnTargetClick(view.getId(), showcaseListener)
                .setShowcaseMargin(Utils.convertDp2Pixels(this, -4));
        showcaseViewBuilder.show();
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    public final void showHelpForAllOut() {
    }
}
