package com.norvirex.norvirex.scorecard;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchAuditLog;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.onMatchEventListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks ,onMatchEventListener, PlayerSelectionListener,BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    /**
     * These fields are static, so they are shared process-wide and keep their values between
     * activity instances.
     */
    public static int ball = 1;
    public static int over = 1;
    public static boolean overCompleteCheck = false;
    public static Player batsmanA, batsmanB, bowler;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static Team battingTeam;
    public static Partnership partnership;
    /**
     * resumeBall and resumeOver must be non-null before hasMoreUndoOperations runs.
     */
    public String undoBall, resumeOver, resumeBall;
    public static BallStatistics currentBall;
    public static Match match;
    public static int prevBowlerId = 0;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();

    public int playingTeamId;
    public static int bowlingSide = 0;
    public static UndoRuleData undoRuleData;
    public static BallByBallSuperOver currentBallSuperOver = null;

    public ScoringSideMenuAdapterKt scoringSideMenuAdapterKt;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public MatchAuditLog matchAuditLog;

    public List currentOverBalls;
    public void hanndleBonusRunForPairCricket(int runs, int viewId, int bonusRuns) {
        insertMatchMethAuditLog(this, runs,viewId, bonusRuns);
        insertMatchAuditLog(getUserEvent(runs));
        Intent intent = new Intent();
        intent.putExtra("extra_view_id", viewId);
        intent.putExtra("match_id", match.pkMatchId);
        // batsmanA must be non-null. Its striker flag alone decides which batsman is sent.
        Player selectedPlayer = batsmanA.getBattingInfo().isStriker() ? batsmanA : batsmanB;
        intent.putExtra("striker", selectedPlayer);
        intent.putExtra("extra_wagon_run", String.valueOf(runs));
        // Any run count above 3 is flagged as a boundary, so 4 gives true and 3 gives false.
        intent.putExtra("wagon_is_boundary", runs > 3);
        intent.putExtra("team_name", Utils.getTeamName(match, bowlingTeamMatchDetail));
        intent.putExtra("teamId", bowlingTeamMatchDetail.getFkTeamId());
        // No bowler is preselected. Only the previous bowler's id is passed along.
        intent.putExtra("bowler_id", 0);
        intent.putExtra("bowler_id_previous", prevBowlerId);
        intent.putExtra("select_bowler", "Drop catch player select");
        intent.putExtra("next_over", battingTeamMatchDetail.getOversPlayed());
        intent.putExtra("bat_match_detail", battingTeamMatchDetail);
        intent.putExtra("match", match);
        intent.putExtra("current_inning", match.currentInning);
        intent.putExtra("extra_bonus_runs",bonusRuns);
        intent.putExtra("extra_bowling_type_id", bowler != null ? bowler.getFkBowlingTypeId() : -1);

        // Order matters. The global switch wins first. Next come the per-match preferences for dot
        // balls and small runs, keyed by match id so they never carry over to another match. Any
        // run above 3 then always opens the wheel.
        if (isDisableWagonWheelForAll())
            calculateWagonResult(intent);
        else if (runs == 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_dot_ball-" + match.pkMatchId, true))
            startWagonWheelSelection(intent);
        else if (runs != 0 && !PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("waagon_eneble_small_runs-" + match.pkMatchId, true))
            startWagonWheelSelection(intent);
        else if (runs > 3)
            startWagonWheelSelection(intent);
        else calculateWagonResult(intent);
    }
    /**
     * Tells whether undo may step further back. The super-over branch and the normal branch run
     * the same checks on different current-ball objects.
     */
    public final boolean hasMoreUndoOperations() {
        insertMatchMethAuditLog(this);
        String currentOverCompare = "";
        if (match.isSuperOver == 1) {
            if (currentBallSuperOver != null) {
                currentOverCompare = currentBallSuperOver.getBall();
                // resumeBall holds the id of the ball this session resumed at. Once undo gets back
                // to that ball, nothing earlier can be undone.
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(currentBallSuperOver.getPkMatchSuperOverBBID() + ""))
                    return false;

                // Whole-over values such as "3" become "3.0" so they compare equal with
                // resumeOver.
                if (!currentBallSuperOver.getBall().contains("."))
                    currentOverCompare = currentBallSuperOver.getBall() + ".0";
            }

            // If the same team is still batting and no ball has been bowled yet, there is nothing
            // to undo.
            if (battingTeam != null && battingTeam.getPk_teamID() == playingTeamId && currentBallSuperOver == null)
                return false;
            else if (battingTeam == null || battingTeam.getPk_teamID() != playingTeamId || !resumeOver.equalsIgnoreCase(currentOverCompare)) {
                return true;
            }
        } else {
            if (currentBall != null) {
                currentOverCompare = currentBall.getBall();
                if (resumeBall.length() > 0 && resumeBall.equalsIgnoreCase(currentBall.getPkMatchStatId() + ""))
                    return false;

                if (!currentBall.getBall().contains("."))
                    currentOverCompare = currentBall.getBall() + ".0";
            }

            if (battingTeam != null && battingTeam.getPk_teamID() == playingTeamId && currentBall == null)
                return false;
            else if (battingTeam == null || battingTeam.getPk_teamID() != playingTeamId || !resumeOver.equalsIgnoreCase(currentOverCompare)) {
                return true;
            }
        }

        return false;
    }


    public final void hidePopup() {
        insertMatchMethAuditLog(this);
        List list = getSupportFragmentManager().getFragments();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only dialog fragments are dismissed. Other fragments stay attached.
                if (list.get(i) instanceof DialogFragment) {
                    ((DialogFragment) list.get(i)).dismiss();
                }
            }
        }
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
    }

    @BindView(R.id.lvItems)
    RecyclerView lvItems;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    public ScoreCardGridButtonAdapter mAdapter;

    public final void initSideMenuBottomView() {
        insertMatchMethAuditLog(this);
        getScoringMenuData();
        lnrShowHelpVideos.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back stops at the first page. Next needs no check because ViewPager clamps the
                // index to its last page.
                if (pagerVideos.getCurrentItem() != 0) {
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
                }
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + getString(R.string.contact_phone_number)));
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtilsKt.showBottomErrorBar(MatchScoreCardActivity.this, getString(R.string.error_device_not_supported));
                }
            }
        });

        getScoringHelpVideos();
    }

    /**
     * Initial method to call for match events.
     */
    public final void initialiseInning() {
        insertMatchMethAuditLog(this);
        // These counters are static and outlive the activity, so every new inning resets them
        // here.
        ball = 1;
        over = 1;
        overCompleteCheck = false;
        // scoringRuleData shares these same object references, so changes made through either one
        // are seen by both.
        scoringRuleData.batsmanB = batsmanB;
        scoringRuleData.batsmanA = batsmanA;
        scoringRuleData.bowler = bowler;
        scoringRuleData.battingTeamMatchDetail = battingTeamMatchDetail;
        scoringRuleData.bowlingTeamMatchDetail = bowlingTeamMatchDetail;
        scoringRuleData.match = match;

        // The undo state is built from the same objects after they are assigned above.
        undoRuleData = new UndoRuleData(match, battingTeamMatchDetail, bowlingTeamMatchDetail, batsmanA, batsmanB, bowler);

        if (scoringSideMenuAdapterKt != null) {
            configureMatchSideMenuBasedOnMatchType();
        }

        undoBall = "";
        setInitialValues();
        currentOverBalls = new ArrayList();
        getMatchSettings();
        // Resuming a match rebuilds the score from stored balls. The extra is cleared so a later
        // call on the same intent starts a fresh inning instead.
        if (getIntent().getBooleanExtra("overData", false)) {
            setResumeScore();
            getIntent().putExtra("overData", false);
            // The previous inning's end time is set to this inning's start time.
            if (match.currentInning > 1) {
                NorviRex.getApp().database.getAndSetMatchScoreInningEndTime(match.currentInning - 1, match.pkMatchId, battingTeamMatchDetail.getInningStartTime());
            }
            syncDataStart(false, 0, false);
        } else {
            // Super overs skip partnership, start-time and start-note setup.
            if (match.isSuperOver==0) {
                if (batsmanA != null && batsmanB != null) {
                    insertPartnershipAndDuration();
                }



                // The start time is saved locally first, so only the server call is lost when
                // offline.
                battingTeamMatchDetail.setInningStartTime(Utils.getCurrentDateTime());
                NorviRex.getApp().database.updateMatchInfo(battingTeamMatchDetail.getPkMatchDetId(), battingTeamMatchDetail.getContentValues());
                if (Utils.isNetworkAvailable(this))
                    setMatchStartInning();
                else
                    Utils.showToast(MatchScoreCardActivity.this, getString(R.string.alert_no_internet_found), 1, false);

                // Only the first inning writes a start note. Later innings close the previous
                // inning instead.
                if (match.currentInning == 1) {
                    insertMatchStartEndNote(11);
                } else {
                    NorviRex.getApp().database.getAndSetMatchScoreInningEndTime(match.currentInning - 1, match.pkMatchId, battingTeamMatchDetail.getInningStartTime());
                }
            }

        }
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lvItems.setLayoutManager(llm);
        mAdapter = new ScoreCardGridButtonAdapter(this, R.layout.raw_scorecard_grid_buttons, currentOverBalls, false);
        lvItems.setAdapter(mAdapter);

        //scroll recyclerview to last item
        if (lvItems != null && currentOverBalls != null && currentOverBalls.size() > 1) {
            lvItems.scrollToPosition(currentOverBalls.size() - 1);
        }
        //if first inning then check inning start time before match start time
        if (match.currentInning == 1) {
            Date matchDate = Utils.getDateFromString(match.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss");
            Date inningStartDate = Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss");
            if (matchDate != null && inningStartDate != null) {
                //its inning start time before match start time then change match start time with the inning start time
                if (Utils.getDateFromString(match.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss").after(Utils.getDateFromString(battingTeamMatchDetail.getInningStartTime(), "yyyy-MM-dd'T'HH:mm:ss"))) {
                    //change match date time with inning 1 start time
                    match.matchDateTime = battingTeamMatchDetail.getInningStartTime();
                    NorviRex.getApp().database.update(NorviRexContract.MatchMaster.TABLE, match.getContentValueAll(), NorviRexContract.MatchMaster.C_PK_MACTHID + "=='" + match.pkMatchId + "'", null);
                }
            }
        }


        displayBowlingSideSelection();
        if(match.isSuperOver == 0) {
            getPowerPlayOvers();
        } else {
            // In a super over the undo limit is the current ball, or "0" when none has been
            // bowled.
            resumeOver = currentBallSuperOver == null ? "0" : currentBallSuperOver.getBall();
        }
    }

    /**
     * Any failure while logging is printed and dropped.
     */
    public void insertMatchAuditLog(String userEventString){
        try {
            matchAuditLog = new MatchAuditLog(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), match.currentInning, over, battingTeamMatchDetail.getOversPlayed(), String.valueOf(ball), userEventString);
            NorviRex.getApp().database.insert(NorviRexContract.MatchAuditLog.TABLE, new ContentValues[]{matchAuditLog.getContentValues()});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Logs the caller's method, class and arguments as "a, b". With no arguments, params stays
     * empty. Failures are swallowed so logging never stops scoring.
     */
    public void insertMatchMethAuditLog(Object classObject, Object...args){
        String className=classObject.getClass().getSimpleName();
        // Index 3 skips the VM and Thread.getStackTrace frames and this method's own frame on
        // Android, so it names the method that called this one. Calling this through another
        // helper would log the helper's name instead.
        String methodName=Thread.currentThread().getStackTrace()[3].getMethodName();
        StringBuilder params= new StringBuilder();
        for(Object param : args){
            params.append(param).append(", ");
        }
        if (params.length() > 0) {
            params.setLength(params.length() - 2); // Remove the trailing ", "
        }
        try {
            matchAuditLog = new MatchAuditLog(match.pkMatchId, battingTeamMatchDetail.getFkTeamId(), match.currentInning, over, battingTeamMatchDetail.getOversPlayed(), String.valueOf(ball), "", methodName,className, params.toString());
            NorviRex.getApp().database.insert(NorviRexContract.MatchAuditLog.TABLE, new ContentValues[]{matchAuditLog.getContentValues()});
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the revised target with the overs played when it was set.
     */
    public final void insertMatchNoteDLSFirst(int dls) {
        insertMatchMethAuditLog(this, dls);
        JSONObject json = new JSONObject();
        try {
            json.put("overs", battingTeamMatchDetail.getOversPlayed());
            json.put("revised_target", dls);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, json.toString(), 29);
    }

    public final void insertMatchStartEndNote(int type) {
        insertMatchMethAuditLog(this, type);
        JSONObject json = new JSONObject();
        try {
            json.put("time", Utils.getMyCurrentDateTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NorviRex.getApp().database.insertMatchNoteScorer(match, battingTeamMatchDetail, json.toString(), type);
    }



    /**
     * Does nothing for pair cricket. scoringRuleData's batsmen, bowler and team details must
     * already be set, as initialiseInning does before calling this.
     */
    public final void insertPartnershipAndDuration() {
        if (!Utils.isPairCricket(match)) {
            insertMatchMethAuditLog(this);
            //insert duration of batsmanA
            NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), match.currentInning);

            //insert duration of batsmanB
            NorviRex.getApp().database.insertBattingDuration(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), match.currentInning);

            //insert new partnership if required
            partnership = NorviRex.getApp().database.insertPartnership(scoringRuleData);
            // Keeps the static partnership and the rule data pointing at the same record.
            scoringRuleData.partnership = partnership;

            //insert batsmanA data in commentary
            NorviRex.getApp().database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanA.getPkPlayerId(), 0L, match.currentInning, BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.matchType);

            //insert batsmanB data in commentary
            NorviRex.getApp().database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.battingTeamMatchDetail.getFkTeamId(), scoringRuleData.batsmanB.getPkPlayerId(), 0L, match.currentInning, BallByBallExtendedCommentary.Type.NEXT_BATSMAN, 0, match.matchType);

            //insert new bowler data in commentary
            NorviRex.getApp().database.insertCommentaryData(scoringRuleData.battingTeamMatchDetail.getFkMatchId(), scoringRuleData.bowlingTeamMatchDetail.getFkTeamId(), scoringRuleData.bowler.getPkPlayerId(), 0L, match.currentInning, BallByBallExtendedCommentary.Type.NEXT_BOWLER, bowlingSide, match.matchType);
        }
    }
}
