package com.norvirex.norvirex.scorecard;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import com.norvirex.android.easylocation.LocationBaseV1Activity;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.PlayerSelectionListener;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateMatchOversRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoringRule;
import com.norvirex.norvirex.model.ScoringRuleData;
import com.norvirex.norvirex.model.UndoRuleData;
import com.norvirex.norvirex.model.scoring.ScoringMenu;
import com.norvirex.norvirex.onMatchEventListener;
import com.norvirex.norvirex.scoring.UndoManager;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The scoring state lives in static fields, so every instance of this activity reads and writes
 * the same match, batsmen, bowler and ball position.
 */
public class MatchScoreCardActivity extends LocationBaseV1Activity implements OverCompleteFragment.StartNextOverListener,
        View.OnClickListener, EndInningDialogFragment.onInningOrMatchEndListener, ChangeMaxOverFragment.OnMaxOverChangeListener,
        PenaltyRunFragment.OnPenaltyRunAddListener, ProgressRequestBody.UploadCallbacks, onMatchEventListener, PlayerSelectionListener,
        BluetoothStatusCallback, View.OnLongClickListener, OnSubSideMenuClick {

    /**
     * ball is the delivery count within the current over, and over is the over number. updateOver
     * resets ball to 0 when an over completes.
     */
    public static int ball = 1;
    public static int over = 1;
    public static Player batsmanA;
    public static Player batsmanB;
    public static Player bowler;
    public static MatchScore battingTeamMatchDetail, bowlingTeamMatchDetail;
    public static BallStatistics currentBall;
    public static ScoringRule scoringRules = new ScoringRule();
    public static Match match;
    public static ScoringRuleData scoringRuleData = new ScoringRuleData();
    public static ScoringMenu scoringMenuOptions;
    public static UndoRuleData undoRuleData;
    public static UndoManager undoManager = new UndoManager();
    public static BallByBallSuperOver currentBallSuperOver = null;

    @BindView(R.id.btnEndOverInning)
    Button btnEndOverInning;

    @BindView(R.id.btnEndOverInning1)
    Button btnEndOverInning1;

    public List currentOverBalls;
    @BindView(R.id.tvRunStatics)
    TextView tvRunStatics;
    @BindView(R.id.tvOverStatics)
    TextView tvOverStatics;
    public MatchScore bowlTeamScore;
    public boolean isAddAnotherBall;

    public final void undoCalculation() {
        insertMatchMethAuditLog(this);
        // Normal innings undo from currentBall, and super overs undo from currentBallSuperOver. If
        // the matching ball is null, only a toast is shown.
        if (currentBall != null && match.isSuperOver == 0) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);

            Logger.d("BEFORE UNDO BALL " + ball);
            Logger.d("BEFORE UNDO OVER " + over);

            scoringRuleData = undoManager.getDataFromUndoTransaction(currentBall.getBall(), scoringRuleData);
            // Only when the restored data names a previous bowler and its ball counts as a legal
            // delivery does undo also flip the strike and hand the ball back to the previous
            // bowler. undoRuleData records the batsmen after the flip, but the bowler before the
            // swap.
            if (scoringRuleData.prevBowler != null && scoringRuleData.currentBall != null && scoringRuleData.currentBall.getIsCountBall() == 1) {
                Logger.d("scoringRuleData.prevBowler " + scoringRuleData.prevBowler.getName());
                if (scoringRuleData.batsmanA.getBattingInfo().isStriker()) {
                    scoringRuleData.batsmanA.getBattingInfo().setNonStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setStriker();
                } else {
                    scoringRuleData.batsmanA.getBattingInfo().setStriker();
                    scoringRuleData.batsmanB.getBattingInfo().setNonStriker();
                }

                // The previous bowler is held locally because prevBowler is cleared below.
                // Clearing it means the restored state carries no previous bowler afterwards.
                Player pv = scoringRuleData.prevBowler;
                undoRuleData.previousBowler = scoringRuleData.prevBowler;
                undoRuleData.bowler = scoringRuleData.bowler;
                undoRuleData.playerA = scoringRuleData.batsmanA;
                undoRuleData.playerB = scoringRuleData.batsmanB;
                undoRuleData.battingTeamMatchDetail = scoringRuleData.battingTeamMatchDetail;
                undoRuleData.bowlingTeamMatchDetail = scoringRuleData.bowlingTeamMatchDetail;
                undoRuleData.match = scoringRuleData.match;
                scoringRuleData.bowler = pv;
                scoringRuleData.prevBowler = null;
            }
            // Only the normal-innings branch clears the ball statistics before reloading values.
            NorviRex.getApp().database.deleteBallStatics();
            getUpdatedValue();
            // currentBall now points at the ball restored from the transaction, so a further undo
            // steps back from there.
            currentBall = scoringRuleData.currentBall;
            setBallAndOverFromUndo();
            strikerIndication();
            tvRunStatics.setText(battingTeamMatchDetail.getTotalRun() + "/" + battingTeamMatchDetail.getTotalWicket());
            setOverStatistics();
            setCurrentMatchSummary();

            // Drops the last shown delivery of the current over. An empty list is left as it is.
            if (currentOverBalls.size() > 0) {
                currentOverBalls.remove(currentOverBalls.size() - 1);
            }

            // After this block scoringRules is always null. When more undo steps remain it is
            // cleared first and the ball list is rebuilt once. Otherwise the list is rebuilt only
            // if rules were pending, and they are then cleared. Either way setBallList runs at
            // most once.
            if (hasMoreUndoOperations()) {
                scoringRules = null;
                setBallList();
            }

            if (scoringRules != null) {
                setBallList();
                if (!hasMoreUndoOperations())
                    scoringRules = null;
            }

            refreshGridView();

            Logger.d("AFTER UNDO BALL " + ball);
            Logger.d("AFTER UNDO OVER " + over);
        } else if (currentBallSuperOver != null && match.isSuperOver == 1) {
            btnEndOverInning.setVisibility(View.GONE);
            btnEndOverInning1.setVisibility(View.GONE);

            Logger.d("BEFORE UNDO BALL " + ball);
            Logger.d("BEFORE UNDO OVER " + over);

            scoringRuleData = undoManager.getDataFromUndoTransactionSuperOver(currentBallSuperOver.getBall(), scoringRuleData);
            getUpdatedValue();
            currentBallSuperOver = scoringRuleData.currentBallSuperOver;
            setBallAndOverFromUndo();
            strikerIndication();

            // Super-over runs and wickets come from the database for the restored ball. They read
            // 0/0 once no super-over ball remains.
            if (currentBallSuperOver != null)
                tvRunStatics.setText(NorviRex.getApp().getDatabase().getSuperOverRuns(currentBallSuperOver) + "/" + NorviRex.getApp().getDatabase().getSuperOverWickets(currentBallSuperOver));
            else
                tvRunStatics.setText("0/0");

            setOverStatistics();
            setCurrentMatchSummary();

            if (currentOverBalls.size() > 0) {
                currentOverBalls.remove(currentOverBalls.size() - 1);
            }

            if (hasMoreUndoOperations()) {
                scoringRules = null;
                setBallList();
            }

            if (scoringRules != null) {
                setBallList();
                if (!hasMoreUndoOperations())
                    scoringRules = null;
            }

            refreshGridView();

            Logger.d("AFTER UNDO BALL " + ball);
            Logger.d("AFTER UNDO OVER " + over);
        } else {
            Utils.showToast(this, getString(R.string.undo_mesg), Toast.LENGTH_LONG, false);
        }
        // Power play is rechecked even when undo was refused.
        checkPowerPlay();
    }

    /**
     * Applies a DLS update to the current match.
     *
     * @param dlMethodsEnum 1 or 2 update the match and sync it, 3 ends the inning, 4 ends the match
     * @param winByRuns     winning margin in runs used for the match result, -1 for a tie
     */
    public void updateDLrevisedTarget(int dlMethodsEnum, Match matchObj, MatchScore battingMatchScoreObj, MatchScore bowlMatchScoreObj, long matchId, int winByRuns) {
        insertMatchMethAuditLog(this, dlMethodsEnum, matchId, winByRuns);
        match = matchObj;
        battingTeamMatchDetail = battingMatchScoreObj;
        // The bowling score goes into the instance field bowlTeamScore, not the static
        // bowlingTeamMatchDetail.
        bowlTeamScore = bowlMatchScoreObj;

        // Any other value changes only the fields assigned above. Case 4 ends the match without
        // calling setUpdatedValue or refreshView.
        switch (dlMethodsEnum) {
            case 1:
            case 2:
                setUpdatedValue();
                refreshView();
                syncDataStart(false, 0, false);
                break;
            case 3:
                setUpdatedValue();
                refreshView();
                onInningEnd("DLS", 0);
                break;
            case 4:
                if (winByRuns == -1) {
                    checkMatchIsEndOrNot("Tie " + getString(R.string.match_result_end_inning_by_run), "Tie", matchId);
                } else {
                    // Singular only for exactly 1: 1 gives "1 run ", 5 gives "5 runs ", and 0
                    // gives "0 run ".
                    String runs = winByRuns + (winByRuns > 1 ? " runs " : " run ");
                    // A positive revised target adds the revised overs and target to the result
                    // text. Otherwise the plain by-runs text is used.
                    if (battingTeamMatchDetail.getRevisedTarget() > 0) {
                        String msg = getString(R.string.match_result_end_inning, battingTeamMatchDetail.getRevisedOvers(), "" + battingTeamMatchDetail.getRevisedTarget());
                        checkMatchIsEndOrNot(runs + msg, "Resulted", matchId);
                    } else {
                        checkMatchIsEndOrNot(runs + getString(R.string.match_result_end_inning_by_run), "Resulted", matchId);
                    }
                }
                break;
        }
    }

    /**
     * Persists only the striker and non-striker flags of both batsmen. It does nothing without a
     * database, and skips a null batsman.
     */
    public final void updateDatabseStrikeChangeEffect() {
        insertMatchMethAuditLog(this);
        if (NorviRex.getApp().database != null) {
            if (batsmanA != null) {
                NorviRex.getApp().database.updateBatInfo(batsmanA.getBattingInfo().getPkPlayerBatId(), batsmanA.getBattingInfo().getContentValueStrikeUpdate());
            }
            if (batsmanB != null) {
                NorviRex.getApp().database.updateBatInfo(batsmanB.getBattingInfo().getPkPlayerBatId(), batsmanB.getBattingInfo().getContentValueStrikeUpdate());
            }
        }
    }

    public final void updateMaxOverApiCall() {
        insertMatchMethAuditLog(this);
        // The match id and balls are sent as strings, and the overs value as it is stored.
        UpdateMatchOversRequest updateMatchOversRequest = new UpdateMatchOversRequest(String.valueOf(match.pkMatchId), match.overs, String.valueOf(match.balls));
        Logger.d("request " + updateMatchOversRequest.toString());
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("update_match_over", NorviRex.apiClient.updateMatchOvers(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                updateMatchOversRequest), new CallbackAdapter() {

            @Override
            public void onApiResponse(final ErrorResponse err, final BaseResponse successResponse) {
                if (err != null) {
                    // The progress dialog is closed on both the error and the success path.
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    Utils.showToast(MatchScoreCardActivity.this, err.getMessage(), Toast.LENGTH_LONG, false);
                    return;
                }
                Utils.hideProgress(dialog);
                // The success data is expected to be a Gson JsonObject. It is re-parsed with
                // org.json only to read "message", which is empty when absent.
                JsonObject jsonObject = (JsonObject) successResponse.getData();
                Logger.d("jsonObject " + jsonObject.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    Utils.showToast(MatchScoreCardActivity.this, jsonObject1.optString("message"), 2, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public final void updateOver() {
        insertMatchMethAuditLog(this);
        // ball is incremented before the end-of-over check. In the six-ball format, the sixth
        // delivery resets ball to 0 and advances over. While isAddAnotherBall is set, ball is
        // never reset, so it can go past 6.
        ball++;

        if (Utils.is100BallsMatch(MatchScoreCardActivity.match)) {
            // 100-ball format: an over ends after 5 balls, or after 10 when the bowler continues
            if (ball == 5 || ball >= 10) {
                ball = 0;
                over++;
            }
        } else {
            if (!isAddAnotherBall) {
                if (ball >= 6) {
                    ball = 0;
                    over++;
                }
            }

            // The force-over-end control is hidden for balls 1 to 5. It is shown at 0, just after
            // an over closes, and above 5, when extra balls are being added. The 100-ball branch
            // leaves it unchanged.
            if (ball <= 5 && ball != 0)
                addForceOverEndVisibility(false);
            else
                addForceOverEndVisibility(true);
        }
    }

    public final void updateScoreToBoard() {
        insertMatchMethAuditLog(this);

        sendScoreToBluetoothBoard(R.id.tvBattingScore);
        sendScoreToBluetoothBoard(R.id.tvBattersName);
        sendScoreToBluetoothBoard(R.id.tvBowlerScore);
        sendScoreToBluetoothBoard(R.id.tvTargetScore);
        sendScoreToBluetoothBoard(-1);
        sendScoreToBluetoothBoard(-2);
        sendScoreToBluetoothBoard(R.id.tvTournamentName);
        sendScoreToBluetoothBoard(R.id.tvTeamNames);
        sendScoreToBluetoothBoard(R.id.tvLastBattingScore);
        sendScoreToBluetoothBoard(R.id.tvInningsScore);
    }

    public final void updateToEndPartnership(Partnership partnership) {
        // A null partnership is only logged. Otherwise its end time is stamped and the row with
        // that partnership id is updated.
        insertMatchMethAuditLog(this, partnership != null ? partnership.toString() : "");
        if (partnership != null) {
            partnership.setEndDateTime(Utils.getCurrentDateTime());
            NorviRex.getApp().database.update(NorviRexContract.Partnership.TABLE,
                    partnership.getContentValuesEnd(),
                    NorviRexContract.Partnership.C_PK_PARTNERSHIPID + "=='" + partnership.getPkPartnershipId() + "'", null);
        }
    }

    public final void whatsAppOrCall() {
        insertMatchMethAuditLog(this);
        // Support goes through WhatsApp when it is installed, else through the phone dialer.
        if (Utils.isWhatsappInstall(this)) {
            // The match is labelled as a tournament match when fkTournamentId is above 0.
            String type = getString(MatchScoreCardActivity.match.fkTournamentId > 0 ? R.string.tournament : R.string.individual);
            // Spaces in team names become hyphens, so "Red Lions" becomes "Red-Lions".
            String url = "https://cricket.example/scorecard/" + MatchScoreCardActivity.match.pkMatchId + "/" + type + "/" + MatchScoreCardActivity.match.teamAName.replace(" ", "-") + "-vs-" + MatchScoreCardActivity.match.teamBName.replace(" ", "-");
            String overs;
            if (Utils.is100BallsMatch(match)) {
                overs = match.balls + " (Balls)";
            } else {
                // inning equal to 2 is reported as a test match instead of an over count.
                overs = match.inning == 2 ? "Test Match" : match.overs;
            }

            String device = Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getAndroidVersion();
            // Guest users send an empty user field.
            String user = NorviRex.getApp().isGuestUser() ? "" : NorviRex.getApp().getCurrentUser().getName() + "(" + NorviRex.getApp().getCurrentUser().getMobile() + ")";

            String message = getString(R.string.testing_whatsapp_msg, "Live Match Support", String.valueOf(MatchScoreCardActivity.match.pkMatchId), type, overs, String.valueOf(MatchScoreCardActivity.match.currentInning), tvRunStatics.getText().toString() + tvOverStatics.getText().toString(), url, device, "12.9-(454)", user);
            Utils.startShareWhatsAppStatus(this, message, scoringMenuOptions.getWhatsappNumber());
        } else {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + scoringMenuOptions.getCallingNumber()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_device_not_supported));
            }
        }
    }

    public final void writeToFile(String data) {
        insertMatchMethAuditLog(this);
        // Each match gets its own folder under the app's external downloads directory, created
        // with any missing parents.
        File root = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + match.pkMatchId + File.separator);
        if (!root.exists()) {
            root.mkdirs();
        }

        File gpxfile = new File(root, "syncRequest.json");
        try {
            gpxfile.createNewFile();
            // FileOutputStream truncates the file, so each call replaces the previous request.
            // Write failures are only logged.
            FileOutputStream fos = new FileOutputStream(gpxfile);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.append(data);
            osw.close();
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e("ExceptionFile write failed: " + e.getMessage());
        }
    }

    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


    public class MessageBroadcastReceiver extends BroadcastReceiver {

        private MessageBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public class BatteryBroadcastReceiver extends BroadcastReceiver {

        private BatteryBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public class HelpVideoDataPagerAdapter extends PagerAdapter {
        /**
         * The count is fixed at construction. Later changes to the list do not change getCount.
         */
        public int size = 0;
        public List<InsightVideos> helpVideosArrayList = new ArrayList<>();

        public HelpVideoDataPagerAdapter(List<InsightVideos> videos) {
            size = videos.size();
            helpVideosArrayList = videos;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(MatchScoreCardActivity.this).inflate(R.layout.raw_help_video_tournament, container, false);
            final ImageView thumbnailImge = view.findViewById(R.id.ivVideos);
            thumbnailImge.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Videos without media show the default player image as the thumbnail.
            if (Utils.isEmptyString(helpVideosArrayList.get(position).getMedia()))
                Utils.setImageFromUrl(MatchScoreCardActivity.this, "", thumbnailImge, true, true, R.drawable.player_male_default, false, null, "", "");
            else {
                Logger.d("Images Path:" + helpVideosArrayList.get(position).getMedia());
                Utils.setImageFromUrl(MatchScoreCardActivity.this, helpVideosArrayList.get(position).getMedia(), thumbnailImge, true, true, -1, false, null, "", "");
            }

            view.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Logger.d("Video id " + helpVideosArrayList.get(position).getId());
                        Intent intent = new Intent(MatchScoreCardActivity.this, VideoYouTubePlayerActivity.class);
                        // A tap opens the player with the id of the video at this page position.
                        intent.putExtra("extra_video_id", helpVideosArrayList.get(position).getId());
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The inflated view itself is the page key, which isViewFromObject compares by
            // identity and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return size;
        }
    }
}
