package com.norvirex.norvirex.scorecard;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.SetGroundLatLongRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.ScoringSummaryData;
import com.norvirex.norvirex.onMatchEventListener;
import com.orhanobut.logger.Logger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener, View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener
, ChangeMaxOverFragment.OnMaxOverChangeListener, PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks
        , onMatchEventListener, PlayerSelectionListener, BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {
    public static MatchScore bowlingTeamMatchDetail;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static MatchScore battingTeamMatchDetail;
    public static BallByBallSuperOver currentBallSuperOver = null;
    public static BallStatistics currentBall;
    public static Player batsmanA, batsmanB, bowler;
    public static Match match;
    public static int over = 1;
    public static int superOverInnings = 1;
    public ArrayList helpVideos;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;
    @BindView(R.id.tvAtThisTime)
    TextView tvAtThisTime;
    @BindView(R.id.tvTarget)
    TextView tvTarget;
    @BindView(R.id.tvBowlerStat)
    TextView tvBowlerStat;
    public HelpVideoDataPagerAdapter helpVideoDataPagerAdapter;

    /**
     * set match summary like bowler figures, required run, run rate, projected score, lead/trail or toss detail
     */
    public final void setCurrentMatchSummary() {
        insertMatchMethAuditLog(this);

        if (bowler != null && bowler.getBowlingInfo() != null) {
            // The 100-ball format shows balls-runs-wickets with no maidens, for example "20-28-2".
            // Other formats show overs-maidens-runs-wickets, for example "4-0-32-2".
            if (Utils.is100BallsMatch(match))
                tvBowlerStat.setText(
                        bowler.getBowlingInfo().getBalls()
                                + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
            else
                tvBowlerStat.setText(
                        bowler.getBowlingInfo().getOvers()
                                + "-" + bowler.getBowlingInfo().getMaidens() + "-" + bowler.getBowlingInfo().getRun() + "-" + bowler.getBowlingInfo().getWickets());
        } else {
            // Clears stale figures when no bowler or bowling info is set yet.
            tvBowlerStat.setText("");
        }


        // Super over branch. The "at this time" comparison is always hidden here.
        if (match.isSuperOver == 1) {
            tvAtThisTime.setVisibility(View.GONE);
            if (currentBallSuperOver != null && (currentBallSuperOver == null || currentBallSuperOver.getInning() != 1)) {
                NorviRex.getApp();
                ScoringSummaryData scoringSummaryData = NorviRex.database.getSuperOverScoringSummary(currentBallSuperOver);

                // An even super over inning is the chasing side.
                if (currentBallSuperOver.getInning() % 2 == 0) {
                    // Balls left is 6 minus the balls already bowled, or 5 in the 100-ball format.
                    // For example, 2 balls bowled gives "in 4 balls".
                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " runs in " + (((Utils.is100BallsMatch(match)) ? 5 : 6) - scoringSummaryData.getBalls()) + " balls");

                } else {
                    tvTarget.setText((Utils.is100BallsMatch(match)) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
                }
            } else if (currentBallSuperOver == null && superOverInnings % 2 == 0) {
                // second super over inning (chasing side), no ball scored yet
                NorviRex.getApp();
                // Reads the previous super over inning. The target is one more than this value, so
                // 12 shows "Need 13 runs to win". A value of zero or less shows the tie message
                // instead.
                int runRequired = NorviRex.database.getRequiredRun(match.pkMatchId, superOverInnings - 1);
                if (runRequired > 0)
                    tvTarget.setText("Need " + (runRequired + 1) + " runs to win");
                else
                    tvTarget.setText((Utils.is100BallsMatch(match)) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
            } else
                tvTarget.setText((Utils.is100BallsMatch(match)) ? R.string.title_match_tie_super_five_to_follow : R.string.title_match_tie_super_over_to_follow);
        } else {
            // From the second innings on. Inning 1 means one innings per side; other matches use
            // the lead/trail branch below.
            if (match.currentInning > 1) {
                if (match.inning == 1) {
                    ScoringSummaryData scoringSummaryData = Utils.getScoringSummaryData(scoringRuleData);
                    // A positive required run means the target is not reached yet. Otherwise the
                    // chasing side has won and the text becomes a wickets margin.
                    if (scoringSummaryData.getRequiredRun() > 0) {
                        if (!Utils.isEmptyString(scoringSummaryData.getScotAt())) {
                            tvAtThisTime.setVisibility(View.VISIBLE);
                            // Over counts from 1, so over - 1 is the number of overs completed at
                            // which the opponent's score is compared.
                            tvAtThisTime.setText(getString(R.string.at_this_time, String.valueOf((over - 1)), Utils.getTeamName(match, bowlingTeamMatchDetail.getFkTeamId()), scoringSummaryData.getScotAt()));
                        }

                        if (Utils.is100BallsMatch(match))
                            tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBallsOf100Balls()) + " (RRR: " + Utils.getRunRateBallsString(scoringSummaryData.getBallsOf100Balls(), scoringSummaryData.getRequiredRun()) + ")");
                        else {
                            if (!Utils.isPairCricket(match)) {
                                tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBalls()) + " (RRR: " + Utils.getRunRateString(scoringSummaryData.getBalls(), scoringSummaryData.getRequiredRun()) + ")");
                            } else {
                                // Pair cricket shows the pair number of whichever batsman is
                                // present. If both are null, the target text keeps its previous
                                // value.
                                if (batsmanA != null)
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBalls()) + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                                else if (batsmanB != null)
                                    tvTarget.setText("Need " + scoringSummaryData.getRequiredRun() + " in " + (scoringSummaryData.getBalls()) + " (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");
                            }
                        }
                    } else {
                        if (!Utils.isPairCricket(match)) {
                            NorviRex.getApp();
                            int playingSquadSize = NorviRex.database.getPlayingSquadSize(battingTeamMatchDetail.getFkMatchId(), battingTeamMatchDetail.getFkTeamId());

                            // Wickets in hand are the playing squad minus one, minus wickets lost.
                            // A squad of 11 with 3 down gives "7 wickets". Values of 1 or less use
                            // the singular.
                            String winWicket = ((playingSquadSize - 1) - battingTeamMatchDetail.getTotalWicket()) > 1 ? ((playingSquadSize - 1) - battingTeamMatchDetail.getTotalWicket()) + " wickets" : ((playingSquadSize - 1) - battingTeamMatchDetail.getTotalWicket()) + " wicket";
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " won by " + winWicket);
                        } else {
                            // by run
                            if (batsmanA != null)
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.overs + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())) + ")");
                            else if (batsmanB != null)
                                tvTarget.setText("Need " + (bowlingTeamMatchDetail.getTotalRun() + 1) + " or more after " + match.overs + " Overs (" + getString(R.string.current_pair_number, String.valueOf(batsmanB.getBattingInfo().getPair())) + ")");

                        }

                    }
                } else {
                    if (match.currentInning == 4) {
                        // The fourth innings needs one more than the deficit. Trailing by 45 gives
                        // "require 46 runs to win".
                        int needRun = battingTeamMatchDetail.getTrailBy() + 1;
                        tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " require " + needRun + " runs to win");
                    } else {
                        if (battingTeamMatchDetail.getLeadBy() > 0) {
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                        } else if (battingTeamMatchDetail.getTrailBy() > 0) {
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " trail by " + battingTeamMatchDetail.getTrailBy());
                        } else if (battingTeamMatchDetail.getLeadBy() == 0 && battingTeamMatchDetail.getTrailBy() == 0) {
                            tvTarget.setText(Utils.getTeamName(match, battingTeamMatchDetail) + " lead by " + battingTeamMatchDetail.getLeadBy());
                        }
                    }
                }
            } else {
                // The run rate and projected score appear only once the first over is past. Before
                // that, the toss detail is shown.
                if (match.inning == 1 && currentBall != null && currentBall.getCurrentOver() > 1) {
                    float crr;
                    if (Utils.is100BallsMatch(match)) {
                        crr = Utils.getRunRate100Balls(battingTeamMatchDetail.getTotalRun(), battingTeamMatchDetail.getBallsPlayed());
                        DecimalFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                        String runRate = format.format(crr);
                        // Forces a dot decimal separator, because the formatted rate string is
                        // passed on to the projected score calculation.
                        runRate = runRate.replace(",", ".");
                        tvTarget.setText(getString(R.string.projecte_score_text_100_balls, runRate, Utils.getProjectedScore100Balls(match.balls, runRate)));
                    } else {
                        if (Utils.isPairCricket(match)) {
                            if (batsmanA != null)
                                tvTarget.setText(getString(R.string.current_pair_number, String.valueOf(batsmanA.getBattingInfo().getPair())));
                            else
                                tvTarget.setText("");
                        } else {
                            crr = Utils.getRunRate(battingTeamMatchDetail.getTotalRun(), Utils.getOverToBalls(battingTeamMatchDetail.getOversPlayed()));
                            DecimalFormat format = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                            String runRate = format.format(crr);
                            runRate = runRate.replace(",", ".");
                            // Revised overs take precedence over the match overs when they are
                            // set.
                            tvTarget.setText(getString(R.string.projecte_score_text, runRate, Utils.getProjectedScore(Utils.isEmptyString(battingTeamMatchDetail.getRevisedOvers()) ? match.overs : battingTeamMatchDetail.getRevisedOvers(), runRate)));
                        }
                    }
                } else
                    tvTarget.setText(getTossDetail());
            }
        }

    }

    /**
     * Save ground latitude and longitude in server.
     *
     * @param latitude  ground latitude
     * @param longitude ground longitude
     */
    public final void setGroundLatLong(final String latitude, final String longitude) {

        insertMatchMethAuditLog(this);

        // The ground id comes from the static match, which must be set before this call.
        SetGroundLatLongRequest request = new SetGroundLatLongRequest(latitude, longitude, String.valueOf(match.fkGroundId));

        NorviRex.apiClient.setGroundLatLong(Utils.udid(this), NorviRex.getApp().getAccessToken(), request).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Errors are only logged; the user sees nothing.
                if (errorResponse != null) {
                    Logger.d(" setGroundLatLong err " + errorResponse);
                    return;
                }

                try {
                    // A JSON parse failure is logged, and no toast is shown.
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("setGroundLatLong " + jsonObject);

                    Utils.showToast(MatchScoreCardActivity.this, jsonObject.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void setHelpVideoData() {
        insertMatchMethAuditLog(this);
        helpVideoDataPagerAdapter = new HelpVideoDataPagerAdapter(helpVideos);

        pagerVideos.setAdapter(helpVideoDataPagerAdapter);
        // Keeps every video page alive instead of recreating pages on swipe. ViewPager raises a
        // limit below 1, such as an empty list, to 1.
        pagerVideos.setOffscreenPageLimit(helpVideos.size());
        pagerVideos.setClipToPadding(false);
        // The indicator is bound after the adapter is set, so it reads the final page count.
        indicatorVideos.setViewPager(pagerVideos);
    }
}
