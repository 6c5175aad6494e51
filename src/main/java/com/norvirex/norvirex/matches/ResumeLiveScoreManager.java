/*
 * Rebuilds a live cricket scoring session on this device and sends the user to whichever screen
 * the match needs next. A resume starts with a server check of the user's scorer or streamer
 * rights and then fetches the match's sync payload. That payload may be weighed against a sync
 * file saved on the phone, after which processSyncRequest wipes and rewrites the local tables for
 * that match and derives the batting side, bowling side, striker, non-striker, bowler and last
 * ball into static fields. The inning-change, batter-selection and resume methods read those
 * statics, so they only make sense after processSyncRequest has run for the same match. The class
 * also routes activity and permission results for player picks, photo capture and paid
 * live-streaming, and builds the intents that start streaming.
 */
package com.norvirex.norvirex.matches;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.capture.CaptureCameraMainActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivity;
import com.norvirex.norvirex.livestream.activity.StreamingLandingActivityV1;
import com.norvirex.norvirex.livestream.models.LiveStreamStartRequestData;
import com.norvirex.norvirex.model.BallByBallExtendedCommentary;
import com.norvirex.norvirex.model.BallByBallSuperOver;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.BattingDuration;
import com.norvirex.norvirex.model.FallOfWicket;
import com.norvirex.norvirex.model.Match;
import com.norvirex.norvirex.model.MatchDLS;
import com.norvirex.norvirex.model.MatchNote;
import com.norvirex.norvirex.model.MatchOverSummary;
import com.norvirex.norvirex.model.MatchScore;
import com.norvirex.norvirex.model.MobileStreamTheme;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Partnership;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerBattingInfo;
import com.norvirex.norvirex.model.PlayerBowlingInfo;
import com.norvirex.norvirex.model.PlayingSquad;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.scoring.PlayerMilestone;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.ScoreTickerThemeSelectionActivityKt;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.sync.SyncJobIntentService;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.constants.GeneralStrings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callback roles: photo source picks, upload progress, and the resume bottom
 * sheet's choices (resume, scorecard, streaming). Instance fields hold per-screen state, while the
 * static fields carry the rebuilt match across instances and screens.
 */
public class ResumeLiveScoreManager implements OnPhotoSelect, ProgressRequestBody.UploadCallbacks, OnResumeMatchListener {

    /**
     * Used to show dialogs, read resources and start activities; onGalleryClick and showAlertScore
     * cast it to AppCompatActivity, so those paths need that subclass.
     */
    public ComponentActivity context;
    public LayoutInflater inflater;
    /**
     * Every use in this class checks it for null first, so camera, gallery, permission and
     * save-state forwarding do nothing until something assigns it.
     */
    public ImageFileSelector mImageFileSelector;
    public File mCurrentSelectFile;
    /**
     * batTeam, bowlTeam, batTeamScore and bowlTeamScore hold the sides chosen to bat and bowl in
     * the inning about to be created; changeInningDialog or newInningSelection fills them,
     * createNewInning reads them, and startNextInning clears them.
     */
    public Team batTeam;
    public Team bowlTeam;
    public MatchScore batTeamScore;
    public MatchScore bowlTeamScore;
    /**
     * Set by checkUserTokenRequest, getSyncScoringRequestUpcoming and processSyncRequest (from the
     * payload's "match_id"); onScorecard reads it instead of the item's own id.
     */
    public static int matchID;
    /**
     * match through currentBall are static, so the state rebuilt by processSyncRequest is shared
     * by every instance; getSyncScoringRequest, getSyncScoringRequestUpcoming and resetAll clear
     * them before a new match is loaded, so data from the previous match cannot carry into it.
     */
    public static Match match;
    public static Team teamBating;
    public static Team teamBowling;
    public static MatchScore matchDetailBattingTeam;
    public static MatchScore matchDetailBowlingTeam;
    /**
     * Primary key of the last ball-by-ball row (or of the last super-over ball) as text, passed on
     * as "resume_ball"; it stays empty when the payload has no balls.
     */
    public static String resumBall = "";
    /**
     * Last ball of the payload; isAllOut reads its dismissal fields, so a batter dismissed on that
     * ball is excluded even before the batting rows reflect it.
     */
    public static BallStatistics currentBall;

    /**
     * Filled from batting rows with status "SB" and "NSB" and from bowling rows matched to the
     * last ball; a null value means that position still has to be chosen, which drives the routing
     * at the end of processSyncRequest.
     */
    public static Player strikerPlayer;
    public static Player nonStrikerPlayer;
    public static Player bowlerPlayer;

    /**
     * These match options come from the rights check in checkUserTokenRequest through optInt, so a
     * missing key reads as 0; they are forwarded unchanged as extras to the scorecard and
     * start-innings screens.
     */
    public static int syncBall;
    public static int autoBallVideoTime;
    public static int isFiveSevenBall;
    public static int isVideoAnalyst;
    public static int isLiveStream;
    public static int isLiveMatchEditScore;
    /**
     * Callers here pass 1 when resuming a match and 2 for an upcoming one; with 2,
     * processSyncRequest skips deriving the current score records and opens setup screens instead
     * of scoring.
     */
    public int itemType;
    /**
     * When true, processSyncRequest still rewrites the database but then only opens the scoreboard
     * instead of any scoring screen.
     */
    public boolean callIntent;
    public ResumeLiveScore resumeLiveScore;
    public MultipleMatchItem matchItem;
    /**
     * isOfficialStreaming and bitlyLink come from the rights check; the link is embedded in
     * streaming descriptions by getMatchDesc, and optString leaves it as empty text when the key
     * is missing.
     */
    public int isOfficialStreaming = 0;
    public String bitlyLink = "";
    /**
     * Only the four-argument constructor sets this; onStartStreaming calls launch on it, so that
     * path needs an instance built that way.
     */
    public ActivityResultLauncher intentStartStream;
    public int tournamentId;
    public int tournamentRoundId;
    /**
     * Bowler id of the last ball in the payload, sent as "bowler_id" by resumeScoring only.
     */
    public int lastBowler = 0;
    /**
     * When true, failures show an error bar instead of opening the read-only scoreboard, and a
     * user with rights skips the bottom sheet and fetches sync data at once.
     */
    public boolean isQRScan = false;
    /**
     * Taken from the last super-over ball, or set to 1 and 1 when a super-over match has no
     * super-over ball yet; resumeScoring sends them only when match.isSuperOver is 1.
     */
    public int superOverInnings;
    public int superOverNumber;
    /**
     * These four hold what the streaming purchase screen returned under request code 8 and are
     * copied into the streaming intents built by openStreaming and openChCamStreamingController.
     */
    public boolean isStreamingPaidByUser = false;
    public int transactionId = 0;
    public int liveStreamingPurchasedPlanInning = 0;
    public MobileStreamTheme streamTheme;
    /**
     * 1 marks the user as scorer or streamer; checkUserTokenRequest sends the user to the
     * scoreboard when neither is 1, and showAlertScore passes both to the bottom sheet.
     */
    public int isScorer = 0;
    public int isStreamer = 0;

    /**
     * Leaves intentStartStream null; every path except onStartStreaming works with an instance
     * built this way.
     */
    public ResumeLiveScoreManager(ComponentActivity context, LayoutInflater inflater, ResumeLiveScore resumeLiveScore) {
        this.context = context;
        this.inflater = inflater;
        this.resumeLiveScore = resumeLiveScore;
    }

    /**
     * Same as the other constructor, plus the launcher that onStartStreaming needs.
     */
    public ResumeLiveScoreManager(ComponentActivity context, ActivityResultLauncher intentStartStream, LayoutInflater inflater, ResumeLiveScore resumeLiveScore) {
        this.context = context;
        this.inflater = inflater;
        this.resumeLiveScore = resumeLiveScore;
        this.intentStartStream = intentStartStream;
    }

    /**
     * Asks which side bats in the next inning when the side just out is still behind;
     * newInningSelection calls it only at the end of the second inning with a positive trail. It
     * reuses the end-match layout and hides the reason field and the drawn checkbox. The two cards
     * show the current batting and bowling teams; choosing one fills the pending fields, and the
     * positive button turns the choice into createNewInning.
     */
    private void changeInningDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialogStyle);
        View dialogView = context.getLayoutInflater().inflate(R.layout.raw_dialog_end_match, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage1 = dialogView.findViewById(R.id.tvMessage1);
        TextView tvMessage2 = dialogView.findViewById(R.id.tvMessage2);
        EditText edtReason = dialogView.findViewById(R.id.edtReason);
        CheckBox cbMatchDrawn = dialogView.findViewById(R.id.cbMatchDrawn);
        edtReason.setVisibility(View.GONE);
        cbMatchDrawn.setChecked(false);
        cbMatchDrawn.setVisibility(View.GONE);
        tvTitle.setText(context.getString(R.string.start_next_inning_title));
        View viewTeam1 = dialogView.findViewById(R.id.viewBatsman1);
        View viewTeam2 = dialogView.findViewById(R.id.viewBatsman2);
        viewTeam1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;

                // The first card keeps the current batting side at the crease, so the new inning's
                // batting team is the one that just batted; tvMessage1 is shown only for this
                // choice.
                batTeamScore = matchDetailBattingTeam;
                batTeam = teamBating;

                bowlTeamScore = matchDetailBowlingTeam;
                bowlTeam = teamBowling;
                tvMessage1.setVisibility(View.VISIBLE);

                selectTeamView(viewTeam1);
                deselectTeamView(viewTeam2);
            }
        });

        viewTeam2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                batTeamScore = null;
                bowlTeamScore = null;
                batTeam = null;
                bowlTeam = null;
                tvMessage1.setVisibility(View.INVISIBLE);

                // The second card swaps the sides, so the team that just bowled now bats.
                batTeamScore = matchDetailBowlingTeam;
                batTeam = teamBowling;

                bowlTeamScore = matchDetailBattingTeam;
                bowlTeam = teamBating;

                selectTeamView(viewTeam2);
                deselectTeamView(viewTeam1);
            }
        });

        ImageView imgPlayer1 = viewTeam1.findViewById(R.id.imgPlayer);
        ImageView imgPlayer2 = viewTeam2.findViewById(R.id.imgPlayer);

        TextView tvPlayerName1 = viewTeam1.findViewById(R.id.tvPlayerName);
        TextView tvPlayerName2 = viewTeam2.findViewById(R.id.tvPlayerName);

        tvPlayerName1.setText(teamBating.getName());
        tvPlayerName2.setText(teamBowling.getName());

        Utils.setImageFromUrl(context, teamBating.getTeamLogoUrl(), imgPlayer1, false, false, -1, false, null, "m", "team_logo/");
        Utils.setImageFromUrl(context, teamBowling.getTeamLogoUrl(), imgPlayer2, false, false, -1, false, null, "m", "team_logo/");

        Button btnNegative = dialogView.findViewById(R.id.btnNegative);
        btnNegative.setVisibility(View.VISIBLE);

        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button btnPositive = dialogView.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the selection is checked, so pressing the button with
                // no card picked closes it and leaves only the error bar.
                dialog.dismiss();
                if (batTeamScore == null) {

                    CommonUtilsKt.showBottomErrorBar(context, context.getString(R.string.select_next_bat_team));
                } else {

                    // If the chosen team is the one whose inning just finished, that side bats
                    // again: the new row gets lead 0, keeps the side's trail and is flagged
                    // follow-on. Otherwise lead and trail swap to the other side's view. For
                    // example, a side trailing by 120 with lead 0 hands the new batting team
                    // leadBy 120 and trailBy 0, because createNewInning takes the lead first.
                    if (matchDetailBattingTeam.getFkTeamId() == batTeamScore.getFkTeamId()) {
                        createNewInning(0, matchDetailBattingTeam.getTrailBy(), true);
                    } else {
                        createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Marks a team card as chosen: accent background, tick and highlight visible, elevation 10.
     * The passed view must be a CardView, since it is cast.
     */
    private void selectTeamView(View view1) {
        CardView cvTeam1 = (CardView) view1;
        cvTeam1.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        view1.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        view1.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        cvTeam1.setCardElevation(10);
    }

    /**
     * Undoes selectTeamView's look: white background, tick and highlight gone, elevation back to
     * 4.
     */
    private void deselectTeamView(View view2) {
        CardView cvTeam2 = (CardView) view2;
        cvTeam2.setCardBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        view2.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        view2.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cvTeam2.setCardElevation(4);
    }

    /**
     * Creates the score row for inning match.currentInning + 1 with all totals at zero, stores it,
     * and makes it the batting record. The pending bowlTeamScore, batTeam and bowlTeam become the
     * bowling record and the two teams, so all four pending fields must be set beforehand.
     * startNextInning then raises match.currentInning by one, so the stored match and the new row
     * name the same inning number.
     */
    private void createNewInning(int leadBy, int trailBy, boolean isFollowOn) {
        MatchScore matchDetailBatmatchdataTeam = new MatchScore();

        matchDetailBatmatchdataTeam.setFkMatchId(match.pkMatchId);
        matchDetailBatmatchdataTeam.setFkTeamId(batTeamScore.getFkTeamId());
        matchDetailBatmatchdataTeam.setInning(match.currentInning + 1);
        matchDetailBatmatchdataTeam.setOversPlayed("0");
        matchDetailBatmatchdataTeam.setTotalRun(0);
        matchDetailBatmatchdataTeam.setTotalExtra(0);
        matchDetailBatmatchdataTeam.setTotalWicket(0);
        matchDetailBatmatchdataTeam.setPenaltyRun(0);
        matchDetailBatmatchdataTeam.setTrailBy(trailBy);
        matchDetailBatmatchdataTeam.setLeadBy(leadBy);
        matchDetailBatmatchdataTeam.setIsDeclare(0);
        matchDetailBatmatchdataTeam.setIsForfeited(0);
        matchDetailBatmatchdataTeam.setIsFollowOn(isFollowOn ? 1 : 0);

        NorviRex.getApp();
        // The row returned by the insert replaces the local object, and that returned object is
        // the one that becomes matchDetailBattingTeam.
        matchDetailBatmatchdataTeam = NorviRex.database.insertMatchScore(matchDetailBatmatchdataTeam);
        matchDetailBowlingTeam = bowlTeamScore;
        matchDetailBattingTeam = matchDetailBatmatchdataTeam;
        teamBating = batTeam;
        teamBowling = bowlTeam;
        startNextInning();

    }

    /**
     * Takes a picture straight away when camera access is already granted; otherwise it shows the
     * rationale dialog, whose accept button asks the system with request code 23.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    /**
     * Makes no server check: it passes the arguments straight to the listener's scoreboard screen.
     */
    public void checkUserCanStartMatchRequest(int position, int matchId, MultipleMatchItem item) {
        resumeLiveScore.callScoreBoardActivity(position, item, matchId);
    }

    /**
     * Asks the server whether this user may score or stream this match, stores the returned
     * options in the shared fields, and decides the next step. Any failure or lack of rights leads
     * to the read-only scoreboard, or to an error bar when isQRScan is set. With rights, a scan
     * goes straight to getSyncScoringRequest with item type 1. A normal tap opens the bottom sheet
     * through showAlertScore, whose choices come back through onResumeMatch, onScorecard and
     * onStartStreaming.
     */
    public void checkUserTokenRequest(int position, int matchId, MultipleMatchItem item) {
        matchID = matchId;
        final Dialog dialog = Utils.showProgress(context, true);


        // The match id is sent as text; a null item sends tournament id 0.
        CheckUserTokenRequest request = new CheckUserTokenRequest(""+ matchId, item != null ? item.getTournamentId() : 0);

        NorviRex.apiClient.checkUserScoringTokenOrStreamer(Utils.udid(context),
                NorviRex.getApp().getAccessToken(), request).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    // Cleared on failure, so the caller is not told that a scoring screen was
                    // entered.
                    AppConstants.isBackFromScoring = false;
                    if (isQRScan) {
                        CommonUtilsKt.showBottomErrorBarWithAction(context, err.getMessage(), context.getString(R.string.btn_ok));

                    } else {
                        resumeLiveScore.callScoreBoardActivity(position, item, matchId);
                    }
                } else {
                    try {
                        // A JSONException here is only logged; the fields below then keep the
                        // values from any earlier response, including the isScorer and isStreamer
                        // values used by the role check.
                        JSONObject currentMatchObject = new JSONObject(baseResponse.getData().toString());

                        syncBall = currentMatchObject.optInt("match_score_sync_ball");
                        isFiveSevenBall = currentMatchObject.optInt("is_five_seven_ball_over");
                        isLiveMatchEditScore = currentMatchObject.optInt("is_live_match_edit_score");

                        isVideoAnalyst = currentMatchObject.optInt("is_video_analyst");
                        isLiveStream = currentMatchObject.optInt("is_live_streaming_enable");
                        autoBallVideoTime = currentMatchObject.optInt("auto_ball_video_time");

                        isOfficialStreaming = currentMatchObject.optInt("is_official_streaming");
                        bitlyLink = currentMatchObject.optString("tiny_share_url");
                        isScorer = currentMatchObject.optInt("is_scorer");
                        isStreamer = currentMatchObject.optInt("is_streamer");

                        Logger.d("checkUserCanStartMatch " + currentMatchObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // For example, is_scorer 0 with is_streamer 1 passes this check, since either
                    // role is enough to continue.
                    if (isStreamer != 1 && isScorer != 1) {
                        if (isQRScan) {
                            CommonUtilsKt.showBottomErrorBarWithAction(context, context.getString(R.string.errpr_no_scoring_rights), context.getString(R.string.btn_ok));
                        } else
                            resumeLiveScore.callScoreBoardActivity(position, item, matchId);
                    } else {
                        if (isQRScan)
                            getSyncScoringRequest(position, matchId, 1, item);
                        else
                            showAlertScore(position, matchId, item);
                    }
                }
            }
        });
    }

    /**
     * Loads the full scoring payload for a match and picks the copy to restore: the server's, or
     * the one saved on this phone when it is further ahead and the user agrees. All shared match
     * fields are cleared first, so nothing from an earlier match survives if the request fails. On
     * error, item type 1 opens the scoreboard unless isQRScan is set. The chosen copy goes to
     * processSyncRequest, which writes it to the database and opens the next screen.
     */
    public void getSyncScoringRequest(final int position, final int matchId, final int itemType, MultipleMatchItem item) {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";
        currentBall = null;

        tournamentId = item != null ? item.getTournamentId() : 0;
        tournamentRoundId = item != null ? item.getTournamentRoundId() : 0;

        // The shared fields are already cleared at this point, even when there is no context to
        // run the request.
        if (context == null)
            return;
        final Dialog dialog = Utils.showProgress(context, true);
        NorviRex.apiClient.getSyncScoring(Utils.udid(context),
                NorviRex.getApp().getAccessToken(), matchId, itemType).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    AppConstants.isBackFromScoring = false;
                    Logger.d("err " + err);
                    if (itemType == 1) {
                        if (!isQRScan)
                            resumeLiveScore.callScoreBoardActivity(position, item, matchId);
                        else
                            CommonUtilsKt.showBottomErrorBarWithAction(context, err.getMessage(), context.getString(R.string.btn_ok));
                    } else
                        CommonUtilsKt.showBottomErrorBarWithAction(context, err.getMessage(), context.getString(R.string.btn_ok));

                } else {

                        // The body arrives as a Gson tree and is converted through its text form
                        // into org.json, which is what processSyncRequest and the model
                        // constructors read.
                        JsonObject postJson = (JsonObject) response.getData();
                        Logger.d("JSON RESUME MANGER " + postJson);

                    // Stored before processing because processSyncRequest reads itemType and
                    // matchItem from the instance rather than from parameters.
                    ResumeLiveScoreManager.this.itemType = itemType;
                    ResumeLiveScoreManager.this.matchItem = item;

                    JSONObject object = null;
                    try {
                        // Set before parsing, so it stays true even if parsing fails below.
                        AppConstants.isBackFromScoring = true;
                        object = new JSONObject(postJson.toString());
                        // Scoring saved on this phone is kept at
                        // Downloads/NorviRexSyncFile/<matchId>/syncRequest.json in app-specific
                        // storage. Without that folder, the server data is used as is.
                        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "NorviRexSyncFile" + File.separator + matchId + File.separator);
                        if (dir.exists()) {
                            File file = new File(dir.getAbsolutePath(), "syncRequest.json");
                            // readSyncFile returns null when the file is missing or cannot be
                            // read, and empty text for an empty file.
                            String data = readSyncFile(file);
                            if (!Utils.isEmptyString(data)) {
                                // nsObject holds the data saved on this phone, object the data from the server
                                JSONObject nsObject = new JSONObject(data);
                                // Only the first match row of each copy is compared.
                                Match phoneMatch = new Match(nsObject.optJSONArray(NorviRexContract.MatchMaster.TABLE).getJSONObject(0));
                                Match serverMatch = new Match(object.optJSONArray(NorviRexContract.MatchMaster.TABLE).getJSONObject(0));
                                MatchScore phoneMatchScore = null;
                                MatchScore serverMatchScore = null;
                            ArrayList<MatchScore> phoneScore = new ArrayList<>();
                            ArrayList<MatchScore> serverScore = new ArrayList<>();

                            // Collects every score row of the phone copy for the dialog and keeps
                            // as phoneMatchScore the row whose inning equals the phone match's
                            // current inning. With no such row it stays null, and with several the
                            // last one wins. The server loop below does the same for its copy.
                            for (int i = 0; i < nsObject.optJSONArray(NorviRexContract.MatchScore.TABLE).length(); i++) {
                                MatchScore matchScore = new MatchScore(nsObject.optJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(i));
                                phoneScore.add(matchScore);

                                if (matchScore.getInning() == phoneMatch.currentInning) {
                                    phoneMatchScore = matchScore;
                                }
                            }

                            for (int i = 0; i < object.optJSONArray(NorviRexContract.MatchScore.TABLE).length(); i++) {
                                MatchScore matchScore = new MatchScore(object.optJSONArray(NorviRexContract.MatchScore.TABLE).getJSONObject(i));
                                serverScore.add(matchScore);

                                if (matchScore.getInning() == serverMatch.currentInning) {
                                    serverMatchScore = matchScore;
                                }
                            }

                            // When both copies are at the same inning, the phone copy is offered
                            // only if it has strictly more overs, compared as decimals. For
                            // example, phone "12.3" against server "11.5" gives 12.3 > 11.5 and
                            // opens the dialog. Equal overs or a null phone row loads the server
                            // copy without asking.
                            if (phoneMatch.currentInning == serverMatch.currentInning) {
                                if (phoneMatchScore != null && !Utils.isEmptyString(phoneMatchScore.getOversPlayed()) && !Utils.isEmptyString(serverMatchScore.getOversPlayed())
                                        && Double.parseDouble(phoneMatchScore.getOversPlayed()) > Double.parseDouble(serverMatchScore.getOversPlayed())) {
                                    alertResumeScoring(phoneMatch, serverMatch, phoneMatchScore, serverMatchScore, phoneScore, serverScore, nsObject, object, dir);
                                } else
                                    processSyncRequest(object, true);
                            } else if (phoneMatch.currentInning > serverMatch.currentInning) {
                                alertResumeScoring(phoneMatch, serverMatch, phoneMatchScore, serverMatchScore, phoneScore, serverScore, nsObject, object, dir);
                            } else {
                                // The server is ahead, so its copy wins without a prompt; passing
                                // true also writes its user, team and mapping tables.
                                processSyncRequest(object, true);
                            }
                        } else {

                                processSyncRequest(object, true);
                        }
                    } else {

                            processSyncRequest(object, true);
                    }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A partly written or malformed phone file falls back to the server data too.
                        if (object != null)
                            processSyncRequest(object, true);
                    }
                }
            }
        });
    }

    /**
     * Loads the payload for a match that has not started scoring, using item type 2 and the given
     * tournament and round ids. It does not compare with a saved phone copy. Failures are only
     * logged and no error is shown. On success, processSyncRequest opens match setup or the
     * start-innings screen.
     */
    public void getSyncScoringRequestUpcoming(final int matchId, int tournamentId, int tournamentRoundId) {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = "";
        currentBall = null;

        this.tournamentId = tournamentId;
        this.tournamentRoundId = tournamentRoundId;
        ResumeLiveScoreManager.matchID = matchId;
        itemType = 2;
        if (context == null)
            return;
        final Dialog dialog = Utils.showProgress(context, true);
        NorviRex.apiClient.getSyncScoring(Utils.udid(context),
                NorviRex.getApp().getAccessToken(), matchId, itemType).enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    AppConstants.isBackFromScoring = false;
                    Logger.d("err " + err);
                } else {

                    JsonObject postJson = (JsonObject) response.getData();
                    Logger.d("JSON RESUME MANGER " + postJson);

                    try {
                        AppConstants.isBackFromScoring = true;
                        JSONObject object = new JSONObject(postJson.toString());
                        processSyncRequest(object, true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Routes activity results. Request codes 5 and 7 carry a picked batter and a picked bowler,
     * and are handled only when the match and both score records are loaded. Code 8 with matchItem
     * set carries the streaming purchase outcome. Any other successful result goes to the image
     * selector.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        PlayerBattingInfo playerBattingInfo = null;
        Player player = null;

        Logger.e("RESUME LIVE MATCH","onActivityResult");
        if (resultCode == Activity.RESULT_OK && (requestCode == 5 || requestCode == 7) && match != null && matchDetailBattingTeam != null && matchDetailBowlingTeam != null) {
            switch (requestCode) {
                case 5:
                    // A picked batter either reuses this inning's batting row or gets a new one,
                    // then fills the first empty end: striker if there is none, otherwise
                    // non-striker.
                    if (data.hasExtra("Selected Player")) {
                        player = data.getExtras().getParcelable("Selected Player");
                        if (player != null) {
                            NorviRex.getApp();
                            // When this player has no row in the current inning, a new row is
                            // created at the next batting position. For example, with three
                            // batters already recorded the count is 3 and the newcomer gets
                            // position 4.
                            playerBattingInfo = NorviRex.database.getPlayerBatInfo(match.pkMatchId, matchDetailBattingTeam.getFkTeamId(), player.getPkPlayerId(), match.currentInning);
                            if (playerBattingInfo == null) {
                                playerBattingInfo = new PlayerBattingInfo();
                                playerBattingInfo.setStatus("");
                                playerBattingInfo.setOutOther("");
                                playerBattingInfo.setFkTeamId(matchDetailBattingTeam.getFkTeamId());
                                playerBattingInfo.setFkMatchId(match.pkMatchId);
                                playerBattingInfo.setFkPlayerId(player.getPkPlayerId());
                                playerBattingInfo.setInning(matchDetailBattingTeam.getInning());
                                NorviRex.getApp();
                                playerBattingInfo.setPosition(NorviRex.database.getMatchPlayerBatRecordCount(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), matchDetailBattingTeam.getInning()) + 1);
                                NorviRex.getApp();
                                playerBattingInfo = NorviRex.database.insertPlayerBatInfo(playerBattingInfo);

                            } else {
                                // An existing row is put back in play by clearing its status and
                                // setting the dismissal type to 0, then updated by its primary
                                // key.
                                playerBattingInfo.setStatus("");
                                playerBattingInfo.setFkDismissTypeId(0);
                                NorviRex.getApp();
                                NorviRex.database.updateBatInfo(playerBattingInfo.getPkPlayerBatId(), playerBattingInfo.getContentValueOutUpdate());
                            }
                            player.setBattingInfo(playerBattingInfo);
                            // The first pick becomes striker and gets a batting-duration row and a
                            // partnership row, in which the other end may still be null.
                            if (strikerPlayer == null) {
                                strikerPlayer = player;
                                strikerPlayer.getBattingInfo().setStriker();
                                NorviRex.getApp();
                                NorviRex.database.updateBatInfo(strikerPlayer.getBattingInfo().getPkPlayerBatId(),
                                        strikerPlayer.getBattingInfo().getContentValueStrikeUpdate());

                                NorviRex.getApp();
                                NorviRex.database.insertBattingDuration(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), strikerPlayer.getPkPlayerId(), match.currentInning);
                                NorviRex.getApp();
                                NorviRex.database.insertPartnership(matchDetailBattingTeam, strikerPlayer, nonStrikerPlayer);

                            } else {
                                nonStrikerPlayer = player;
                                nonStrikerPlayer.getBattingInfo().setNonStriker();
                                NorviRex.getApp();
                                NorviRex.database.updateBatInfo(nonStrikerPlayer.getBattingInfo().getPkPlayerBatId(),
                                        nonStrikerPlayer.getBattingInfo().getContentValueStrikeUpdate());

                                NorviRex.getApp();
                                NorviRex.database.insertBattingDuration(matchDetailBattingTeam.getFkMatchId(), matchDetailBattingTeam.getFkTeamId(), nonStrikerPlayer.getPkPlayerId(), match.currentInning);
                                NorviRex.getApp();
                                NorviRex.database.insertPartnership(matchDetailBattingTeam, strikerPlayer, nonStrikerPlayer);

                            }
                            // After either pick a background sync is queued with leave_scoring
                            // false, and the scorecard opens with the current players, whether or
                            // not both ends are filled.
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", match.pkMatchId);
                            bundle.putInt("teamId_A", teamBating.getPk_teamID());
                            bundle.putInt("teamId_B", teamBowling.getPk_teamID());
                            bundle.putInt("is_match_end", 0);
                            bundle.putInt("current_inning", match.currentInning);
                            bundle.putBoolean("leave_scoring", false);
                            bundle.putString("access_token", NorviRex.getApp().getAccessToken());
                            Intent intent = new Intent(context, SyncJobIntentService.class);
                            intent.putExtra("bundle", bundle);
                            SyncJobIntentService.enqueueWork(context, intent);
                            Intent intent1 = new Intent(context, MatchScoreCardActivity.class);
                            intent1.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                            intent1.putExtra("match", match);
                            intent1.putExtra("striker", strikerPlayer);
                            intent1.putExtra("non_striker", nonStrikerPlayer);
                            intent1.putExtra("select_bowler", bowlerPlayer);
                            intent1.putExtra("team_A", teamBating);
                            intent1.putExtra("team_B", teamBowling);
                            intent1.putExtra("bat_match_detail", matchDetailBattingTeam);
                            intent1.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                            intent1.putExtra("resume_ball", resumBall);
                            intent1.putExtra("match_sync_ball", syncBall);
                            intent1.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                            intent1.putExtra("extra_five_seven_ball", isFiveSevenBall);
                            intent1.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                            intent1.putExtra("extra_is_video_analyst", isVideoAnalyst);
                            intent1.putExtra("extra_is_live_streaming", isLiveStream);
                            intent1.putExtra("overData", true);
                            context.startActivity(intent1);
                            Utils.activityChangeAnimationSlide(context, true);
                        }
                    }
                    break;
                case 7:
                    // A picked bowler without a bowling record gets one for the current batting
                    // inning with 0 overs and 0 runs; a bowler that already has one only gets its
                    // modified date refreshed.
                    player = data.getExtras().getParcelable("Selected Player");
                    bowlerPlayer = player;
                    if (bowlerPlayer != null) {
                        if (bowlerPlayer.getBowlingInfo() == null) {
                            PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo();

                            playerBowlingInfo.setFkTeamId(matchDetailBowlingTeam.getFkTeamId());
                            playerBowlingInfo.setFkMatchId(matchDetailBowlingTeam.getFkMatchId());
                            playerBowlingInfo.setFkPlayerId(bowlerPlayer.getPkPlayerId());
                            playerBowlingInfo.setOvers("0");
                            playerBowlingInfo.setRun(0);
                            playerBowlingInfo.setCreatedDate(Utils.getCurrentDateTime());
                            playerBowlingInfo.setModifiedDate(Utils.getCurrentDateTime());
                            playerBowlingInfo.setInning(matchDetailBattingTeam.getInning());

                            NorviRex.getApp();
                            playerBowlingInfo = NorviRex.database.insertPlayerBowlInfo(playerBowlingInfo);
                            bowlerPlayer.setBowlingInfo(playerBowlingInfo);
                        } else {
                            bowlerPlayer.getBowlingInfo().setModifiedDate(Utils.getCurrentDateTime());
                            NorviRex.getApp();
                            // Updates just the date columns of the bowling row, found by its
                            // primary key.
                            NorviRex.database.update(NorviRexContract.MatchPlayerBowl.TABLE, bowlerPlayer.getBowlingInfo().getContentValueDateUpdate(), NorviRexContract.MatchPlayerBowl.C_PK_PLAYERBOWLID + "=='" + bowlerPlayer.getBowlingInfo().getPkPlayerBowlId() + "'", null);
                        }
                        // With both batters in place, scoring resumes right away after a sync is
                        // queued; otherwise selectBatsman decides between a new inning and
                        // resuming.
                        if (strikerPlayer != null && nonStrikerPlayer != null) {
                            resumeLiveScore.onMatchResumed();
                            Bundle bundle = new Bundle();
                            bundle.putInt("match_id", match.pkMatchId);
                            bundle.putInt("teamId_A", teamBating.getPk_teamID());
                            bundle.putInt("teamId_B", teamBowling.getPk_teamID());
                            bundle.putInt("is_match_end", 0);
                            bundle.putInt("current_inning", match.currentInning);
                            bundle.putBoolean("leave_scoring", false);
                            bundle.putString("access_token", NorviRex.getApp().getAccessToken());
                            Intent intent = new Intent(context, SyncJobIntentService.class);
                            intent.putExtra("bundle", bundle);
                            SyncJobIntentService.enqueueWork(context, intent);
                            Intent intent1 = new Intent(context, MatchScoreCardActivity.class);
                            intent1.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
                            intent1.putExtra("match", match);
                            intent1.putExtra("striker", strikerPlayer);
                            intent1.putExtra("non_striker", nonStrikerPlayer);
                            intent1.putExtra("select_bowler", bowlerPlayer);
                            intent1.putExtra("team_A", teamBating);
                            intent1.putExtra("team_B", teamBowling);
                            intent1.putExtra("bat_match_detail", matchDetailBattingTeam);
                            intent1.putExtra("bowl_match_detail", matchDetailBowlingTeam);
                            intent1.putExtra("resume_ball", resumBall);
                            intent1.putExtra("match_sync_ball", syncBall);
                            intent1.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
                            intent1.putExtra("extra_five_seven_ball", isFiveSevenBall);
                            intent1.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
                            intent1.putExtra("extra_is_video_analyst", isVideoAnalyst);
                            intent1.putExtra("extra_is_live_streaming", isLiveStream);
                            intent1.putExtra("overData", true);
                            context.startActivity(intent1);
                            Utils.activityChangeAnimationSlide(context, true);
                        } else {
                            selectBatsman();
                        }
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8 && matchItem != null) {
                Logger.d("comeee ------");
                // The purchase screen returns one of two outcomes: open the score ticker theme
                // screen, or start streaming after storing the paid transaction, purchased inning
                // and theme for openStreaming.
                if(data!=null && data.hasExtra("extra_is_select_theme")){
                    Intent intent = new Intent(context, ScoreTickerThemeSelectionActivityKt.class);
                    intent.putExtra("match_id", matchItem.getMatchId());
                    intent.putExtra("afterPaymentScreen", 1);
                    context.startActivity(intent);
                    Utils.activityChangeAnimationSlide(context, true);
                }else if(data!=null && data.hasExtra("extra_is_start_streaming")){
                    isStreamingPaidByUser = true;
                    if (data.hasExtra("extra_transaction_id")) {
                        transactionId = data.getExtras().getInt("extra_transaction_id");
                    }
                    if (data.hasExtra("extra_streaming_purchased_plan_inning")) {
                        liveStreamingPurchasedPlanInning = data.getExtras().getInt("extra_streaming_purchased_plan_inning");
                    }
                    if (data.hasExtra("extra_mobile_stream_theme")) {
                        streamTheme = data.getExtras().getParcelable("extra_mobile_stream_theme");
                    }

                    // Streaming starts only when the flag itself is true, not merely present.
                    if (data.getExtras().getBoolean("extra_is_start_streaming")) {
                        openStreaming(data);
                    }
                }
            } else if (mImageFileSelector != null)
                mImageFileSelector.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sets up the next inning from the one just finished. match.inning 1 pairs with a last inning
     * of 2, and match.inning 2 with a last inning of 4, as processSyncRequest's routing shows.
     * With match.inning 1 the sides swap, or a super-over match begins its first super over.
     * Otherwise, inning 2 either asks about a follow-on or hands the bat over, and inning 3 hands
     * it over after removing forfeited batting records. Any other inning swaps sides and carries
     * the finished total as the new batting side's trail.
     */
    public final void newInningSelection() {
        if (match.inning == 1) {
            if (match.isSuperOver == 1) {
                startNextInningForSuperOver(1, 1);
                return;
            }

            // Swapping the stored score records and teams makes the side that bowled the batting
            // side; startNextInning then moves match.currentInning forward.
            MatchScore tempMatchDetailData;
            tempMatchDetailData = matchDetailBattingTeam;
            matchDetailBattingTeam = matchDetailBowlingTeam;
            matchDetailBowlingTeam = tempMatchDetailData;

            Team batTeam = teamBating;
            teamBating = teamBowling;
            teamBowling = batTeam;

            startNextInning();
        } else if (match.currentInning == 2) {
            // A positive trail after the second inning means the side just out may bat again, so
            // the user picks the batting side in changeInningDialog.
            if (matchDetailBattingTeam.getTrailBy() > 0) {
                changeInningDialog();
            } else {
                // The side is not behind, so no choice is offered: the other side bats next, with
                // lead and trail swapped to its view.
                this.batTeamScore = matchDetailBowlingTeam;
                this.batTeam = teamBowling;
                this.bowlTeamScore = matchDetailBattingTeam;
                this.bowlTeam = teamBating;
                createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
            }
        } else if (match.currentInning == 3) {

            // A forfeited third inning first has its batting records removed, passing the current
            // striker, non-striker and bowler, or 0 for a missing batter.
            if (matchDetailBattingTeam.getIsForfeited() == 1) {
                NorviRex.getApp();
                NorviRex.database.deletePlayerBatRecords(matchDetailBattingTeam, strikerPlayer != null ? strikerPlayer.getPkPlayerId() : 0, nonStrikerPlayer != null ? nonStrikerPlayer.getPkPlayerId() : 0, bowlerPlayer, matchDetailBowlingTeam);
            }
            this.batTeamScore = matchDetailBowlingTeam;
            this.batTeam = teamBowling;
            this.bowlTeamScore = matchDetailBattingTeam;
            this.bowlTeam = teamBating;
            createNewInning(matchDetailBattingTeam.getTrailBy(), matchDetailBattingTeam.getLeadBy(), false);
        } else {
            MatchScore tempMatchDetailData;
            tempMatchDetailData = matchDetailBattingTeam;
            matchDetailBattingTeam = matchDetailBowlingTeam;
            matchDetailBowlingTeam = tempMatchDetailData;

            Team batTeam = teamBating;
            teamBating = teamBowling;
            teamBowling = batTeam;

            // For example, when the first side ends on 250, the swapped-in batting record gets
            // trailBy 250, and that is saved before the new inning starts.
            matchDetailBattingTeam.setTrailBy(tempMatchDetailData.getTotalRun());
            NorviRex.getApp();
            NorviRex.database.updateMatchInfo(matchDetailBattingTeam.getPkMatchDetId(), matchDetailBattingTeam.getContentValueScoreUpdate());
            startNextInning();
        }
    }

    /**
     * Starts the next inning when there is no batting record or the side is all out; otherwise it
     * reopens scoring.
     */
    public final void selectBatsman() {
        if (matchDetailBattingTeam == null || isAllOut()) {
            newInningSelection();
        } else {
            resumeScoring();
        }
    }

    /**
     * Builds a comma-separated id list of players who have batted in this inning and adds the
     * player dismissed on the last ball when its dismissal type is 13. It then asks for squad
     * members outside that list. For example, "4,7" plus a dismissed player 9 becomes "4,7,9". No
     * remaining squad member means all out.
     */
    public final boolean isAllOut() {
        NorviRex.getApp();
        String excludePlayerId = NorviRex.database.getBatsmanPlayedId(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId, matchDetailBattingTeam.getInning());
        if (currentBall != null && currentBall.getFkDismissPlayerID() > 0 && currentBall.getFkDismissTypeID() == 13) {
            if (Utils.isEmptyString(excludePlayerId)) {
                excludePlayerId = String.valueOf(currentBall.getFkDismissPlayerID());
            } else {
                excludePlayerId += "," + currentBall.getFkDismissPlayerID();
            }
        }
        Logger.d("ALL out check ids " + excludePlayerId);
        NorviRex.getApp();
        List<Player> playerList = NorviRex.database.getPlayersFromPlayingSquad(matchDetailBattingTeam.getFkTeamId(), match.pkMatchId, excludePlayerId);

        return playerList.size() <= 0;
    }

    /**
     * Opens the scorecard with every derived field; the super-over numbers are added only for a
     * super-over match. When the context is the barcode scanner screen, that screen is finished.
     */
    public final void resumeScoring() {

        resumeLiveScore.onMatchResumed();
        Intent intent1 = new Intent(context, MatchScoreCardActivity.class);
        intent1.putExtra("team_name", Utils.getTeamName(match, matchDetailBattingTeam));
        intent1.putExtra("match", match);
        intent1.putExtra("striker", strikerPlayer);
        intent1.putExtra("non_striker", nonStrikerPlayer);
        intent1.putExtra("select_bowler", bowlerPlayer);
        intent1.putExtra("team_A", teamBating);
        intent1.putExtra("bowler_id", lastBowler);
        intent1.putExtra("team_B", teamBowling);
        intent1.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent1.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        intent1.putExtra("resume_ball", resumBall);
        intent1.putExtra("match_sync_ball", syncBall);
        intent1.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        intent1.putExtra("extra_five_seven_ball", isFiveSevenBall);
        intent1.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        intent1.putExtra("extra_is_video_analyst", isVideoAnalyst);
        intent1.putExtra("extra_is_live_streaming", isLiveStream);
        intent1.putExtra("overData", true);
        if (match.isSuperOver == 1) {
            intent1.putExtra("extra_super_over_innings", superOverInnings);
            intent1.putExtra("extra_super_over_number", superOverNumber);
        }
        context.startActivity(intent1);
        if (context instanceof BarcodeScannerActivityKt)
            ((BarcodeScannerActivityKt) context).finish();
    }

    /**
     * Clears the pending side choice and all three players, moves match.currentInning forward by
     * one and saves it. It then opens the start-innings screen with the swapped records and no
     * players set.
     */
    private void startNextInning() {
        resumeLiveScore.onMatchResumed();
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;
        nonStrikerPlayer = null;
        strikerPlayer = null;
        bowlerPlayer = null;

        match.currentInning += 1;
        NorviRex.getApp();
        NorviRex.database.updateMatch(match.pkMatchId, match.getContentValueInning());
        Intent intent3 = new Intent(context, StartInningsActivity.class);

        intent3.putExtra("match", match);
        intent3.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent3.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        intent3.putExtra("team_A", teamBating);
        intent3.putExtra("team_B", teamBowling);
        intent3.putExtra("FromStartMatch", true);
        intent3.putExtra("extra_change_inning", true);
        intent3.putExtra("extra_change_inning", true);
        context.startActivity(intent3);
    }

    /**
     * Opens the start-innings screen for the given super-over inning and number. Unlike
     * startNextInning, it leaves match.currentInning and the players unchanged, and it also
     * forwards the match options.
     */
    private void startNextInningForSuperOver(int superOverInning, int newSuperOverNumber) {
        resumeLiveScore.onMatchResumed();
        batTeamScore = null;
        bowlTeamScore = null;
        batTeam = null;
        bowlTeam = null;
        Logger.d("startNextInningForSuperOver");
        Intent intent3 = new Intent(context, StartInningsActivity.class);

        intent3.putExtra("match", match);
        intent3.putExtra("bat_match_detail", matchDetailBattingTeam);
        intent3.putExtra("bowl_match_detail", matchDetailBowlingTeam);
        intent3.putExtra("team_A", teamBating);
        intent3.putExtra("team_B", teamBowling);
        intent3.putExtra("FromStartMatch", true);
        intent3.putExtra("extra_change_inning", true);

        intent3.putExtra("match_sync_ball", syncBall);
        intent3.putExtra("extra_auto_ball_video_time", autoBallVideoTime);
        intent3.putExtra("extra_five_seven_ball", isFiveSevenBall);
        intent3.putExtra("is_live_match_edit_score", isLiveMatchEditScore);
        intent3.putExtra("extra_is_video_analyst", isVideoAnalyst);
        intent3.putExtra("extra_is_live_streaming", isLiveStream);
        intent3.putExtra("extra_super_over_innings", superOverInning);
        intent3.putExtra("extra_super_over_number", newSuperOverNumber);
        context.startActivity(intent3);
    }

    /**
     * Shows the app's permission dialog; only a tap on its action button makes the system request
     * with code 23, whose answer comes back through onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        View.OnClickListener ClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view.getId() == R.id.btnAction) {
                    context.requestPermissions(new String[]{Manifest.permission.CAMERA},
                            23);
                }
            }
        };
        Utils.showNewPermission(context, R.drawable.files_graphic, context.getString(R.string.permission_title),
                context.getString(R.string.file_permission_msg),
                context.getString(R.string.im_ok), context.getString(R.string.not_now), ClickListener, false);
    }

    /**
     * Uploads the file at strPath as a multipart part with the given item type and every other
     * field null. Progress goes to onProgressUpdate, which ignores it; a failure shows the server
     * message and a success is only logged.
     */
    public void uploadMedia(String strPath, final int itemType) {
        final Dialog dialog = Utils.showProgress(context, true);
        File videoFile = new File(strPath);
        MultipartBody.Part videoPart = null;

        videoPart = ProgressRequestBody.createMultipartBodyPart(videoFile, this);

        ApiCallManager.enqueue("upload_match_media", NorviRex.apiClient.uploadMedia(Utils.udid(context),
                NorviRex.getApp().getAccessToken(), null, null, itemType, null, null, null, null, null, null, null, null, null,
                videoPart), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(context, err.getMessage());
                } else {
                    Logger.d("response " + response);

                }
            }
        });
    }

    /**
     * Code 23 counts the camera as granted only when exactly one result comes back and it is
     * granted; any other code is passed to the image selector.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 23) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(context, "You need to grant camera permission to use camera");
            }
        } else {
            if (mImageFileSelector != null)
                mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    /**
     * Picks from the gallery with output capped at 1000 by 1000; the context must be an
     * AppCompatActivity.
     */
    @Override
    public void onGalleryClick() {
        if (mImageFileSelector == null)
            return;
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage((AppCompatActivity) context);
    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onVideoClick() {

    }


    /**
     * Same size cap as the gallery path; nothing happens without an image selector.
     */
    public void takePicture() {
        if (mImageFileSelector == null)
            return;
        // open camera
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(context);
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }

    /**
     * Lets the image selector save its pending state so it can finish its work after the activity
     * is recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mImageFileSelector != null) {
            mImageFileSelector.onSaveInstanceState(outState);
        }
    }

    /**
     * Clears the same shared match fields as a new fetch does, except that resumBall gets
     * GeneralStrings.noResumeBall instead of empty text.
     */
    public void resetAll() {
        teamBating = null;
        teamBowling = null;
        match = null;
        strikerPlayer = null;
        nonStrikerPlayer = null;
        bowlerPlayer = null;
        matchDetailBattingTeam = null;
        matchDetailBowlingTeam = null;
        resumBall = GeneralStrings.noResumeBall;
        currentBall = null;
    }

    /**
     * Bottom-sheet choice for viewing: it clears isBackFromScoring first, then uses the shared
     * matchID from the last rights check.
     */
    @Override
    public void onScorecard(int position, MultipleMatchItem item) {
        AppConstants.isBackFromScoring = false;
        resumeLiveScore.callScoreBoardActivity(position, item, matchID);
    }

    /**
     * Bottom-sheet choice for resuming; it always fetches with item type 1.
     */
    @Override
    public void onResumeMatch(int position, int matchId, MultipleMatchItem item) {
        getSyncScoringRequest(position, matchId, 1, item);
    }

    /**
     * Keeps the item so the code 8 result and openStreaming have the match details, then opens the
     * streaming options screen through the launcher.
     */
    @Override
    public void onStartStreaming(int matchId, MultipleMatchItem item) {
        this.matchItem = item;
        Intent intent = new Intent(context, LiveStreamingOptionSelectionActivityKt.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("overs", item.getOvers());
        intent.putExtra("current_inning", item.getCurrentInning());
        intent.putExtra("isFromSource", "RESUME_SCORING_POPUP");
        intentStartStream.launch(intent);
    }

    /**
     * Starts streaming by one of four routes. The camera controller is used when the result asked
     * for it. Otherwise, when the remote flag "is_enable_marge_live_stream_3" is on, the in-app
     * landing screen opens, in its newer form with a request object or its older form with flat
     * extras. Failing both, the separate streaming app opens when installed, or its store page
     * when not. Every route reads matchItem, so it must be set.
     */
    public void openStreaming(Intent data) {

        // The camera route needs both the key and a true value.
        if (data.hasExtra("extra_is_ch_cam_streaming") && data.getExtras().getBoolean("extra_is_ch_cam_streaming")) {
            openChCamStreamingController();
        } else {
            Logger.d("comeee ------");
            // The formatted start time is used only in the match name sent to the external app.
            String strDate = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
            FirebaseRemoteConfig remoteConfig = Utils.getRemoteConfigDate();
            boolean isEnableMargeLiveStream = remoteConfig.getBoolean("is_enable_marge_live_stream_3");
            boolean isEnableStreamingEasyFlow = remoteConfig.getBoolean("is_enable_streaming_flow_easy");
            if (isEnableMargeLiveStream) {
                try {
                    if (isEnableStreamingEasyFlow) {
                        // The newer screen gets a single parcelable carrying the title, both
                        // descriptions, the official flag, the transaction id and the current
                        // inning.
                        LiveStreamStartRequestData liveStreamRequestData = new LiveStreamStartRequestData();
                        liveStreamRequestData.setMatchId(matchItem.getMatchId());
                        liveStreamRequestData.setMatchTitle(context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchItem.getTournamentName(), matchItem.getGroundName() + " " + matchItem.getCityName()));
                        liveStreamRequestData.setMatchDesc(getMatchDesc(matchItem, true));
                        liveStreamRequestData.setMatchDescWithoutLink(getMatchDesc(matchItem, false));
                        liveStreamRequestData.setOfficial(isOfficialStreaming);
                        liveStreamRequestData.setPaymentTransactionId(transactionId);
                        liveStreamRequestData.setCurrentInning(matchItem.getCurrentInning());

                        Intent intent = new Intent(context, StreamingLandingActivityV1.class);
                        intent.putExtra("extra_streaming_request_data", liveStreamRequestData);
                        context.startActivity(intent);
                    } else {
                        User user = NorviRex.getApp().getCurrentUser();
                        Intent intent = new Intent(context, StreamingLandingActivity.class);
                        intent.putExtra("matchId", matchItem.getMatchId());
                        intent.putExtra("userId", user.getUserId());
                        intent.putExtra("userName", user.getName());
                        intent.putExtra("accessToken", user.getAccessToken());
                        intent.putExtra("matchName", context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), matchItem.getTournamentName(), matchItem.getGroundName() + " " + matchItem.getCityName()));
                        intent.putExtra("matchDesc", getMatchDesc(matchItem, true));
                        intent.putExtra("udid", Utils.udid(context));
                        intent.putExtra("extra_is_official", isOfficialStreaming);
                        intent.putExtra("extra_transaction_id", transactionId);
                        intent.putExtra("current_inning", matchItem.getCurrentInning());
                        intent.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
                        intent.putExtra("extra_mobile_stream_theme",streamTheme);
                        context.startActivity(intent);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // The extras here match the older in-app route, except that the match name uses
                // the start time and overs instead of the ground and city.
                if (Utils.appInstalledOrNot("com.norvirex.streaming", context)) {
                    try {
                        User user = NorviRex.getApp().getCurrentUser();
                        Intent i = new Intent();
                        i.setPackage("com.norvirex.streaming");
                        i.putExtra("matchId", matchItem.getMatchId());
                        i.putExtra("userId", user.getUserId());
                        i.putExtra("userName", user.getName());
                        i.putExtra("accessToken", user.getAccessToken());
                        i.putExtra("matchName", context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), strDate + " " + matchItem.getOvers(), matchItem.getTournamentName()));
                        i.putExtra("matchDesc", getMatchDesc(matchItem, true));
                        i.putExtra("udid", Utils.udid(context));
                        i.putExtra("extra_is_official", isOfficialStreaming);
                        i.putExtra("extra_transaction_id", transactionId);
                        i.putExtra("current_inning", matchItem.getCurrentInning());
                        i.putExtra("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
                        i.putExtra("extra_mobile_stream_theme",streamTheme);
                        Logger.d("EXTRS " + i.getExtras().keySet());
                        context.startActivity(i);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Without the app, the store page from a string resource opens instead.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_playstore_streaming_url))));
                }
            }
        }
    }

    /**
     * Builds the streaming description from string resources: an optional scorecard-link
     * paragraph, then the round, teams and tournament lines, a second paragraph only with the
     * link, and hashtags with spaces removed. For example, teams "Red Lions" and "Blue Hawks" at
     * "City Oval" give "RedLions", "BlueHawks" and "CityOval", and tournament "Summer Cup" appends
     * "#SummerCup". Empty round or tournament names drop their parts.
     */
    public final String getMatchDesc(MultipleMatchItem item, boolean isForScorecardLink) {
        StringBuilder description = new StringBuilder();
        if (isForScorecardLink)
            description.append((Utils.isEmptyString(bitlyLink) ? "" : context.getString(R.string.scorecard_link_video, bitlyLink)));

        description.append(Utils.isEmptyString(item.getTournamentRoundName()) ? "" : context.getString(R.string.round_name_video, item.getTournamentRoundName()))
                .append(context.getString(R.string.teams_video, item.getTeamA() + " vs " + item.getTeamB()))
                .append(Utils.isEmptyString(item.getTournamentName()) ? "" : context.getString(R.string.tournament_video, item.getTournamentName()));

        if (isForScorecardLink)
            description.append(context.getString(R.string.second_para_video));

        description.append(context.getString(R.string.hastag_text_video,
                item.getTeamA().replace(" ", ""),
                item.getTeamB().replace(" ", ""),
                item.getGroundName().replace(" ", ""))
        );

        description.append(Utils.isEmptyString(item.getTournamentName()) ? "" : "#" + item.getTournamentName().replace(" ", ""))
                .append(Utils.isEmptyString(item.getTournamentRoundName()) ? "" : " #" + item.getTournamentRoundName().replace(" ", ""));

        return description.toString();
    }

    /**
     * Opens the capture camera screen with the match id as its own extra and the streaming details
     * packed into one JSON string extra, using the same match-name format as the external app
     * route.
     */
    private void openChCamStreamingController() {
        try {
            String strDate = Utils.changeDateformate(matchItem.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa");
            User user = NorviRex.getApp().getCurrentUser();
            JSONObject jObjManageScore = new JSONObject();
            Intent intent = new Intent(context, CaptureCameraMainActivity.class);
            intent.putExtra("matchId", matchItem.getMatchId());

            jObjManageScore.put("matchId", matchItem.getMatchId());
            jObjManageScore.put("userId", user.getUserId());
            jObjManageScore.put("userName", user.getName());
            jObjManageScore.put("accessToken", user.getAccessToken());
            jObjManageScore.put("matchName", context.getString(R.string.match_streaming_title, matchItem.getTeamA() + " vs " + matchItem.getTeamB(), strDate + " " + matchItem.getOvers(), matchItem.getTournamentName()));
            jObjManageScore.put("matchDesc", getMatchDesc(matchItem, true));
            jObjManageScore.put("udid", Utils.udid(context));
            jObjManageScore.put("extra_is_official", isOfficialStreaming);
            jObjManageScore.put("extra_transaction_id", transactionId);
            jObjManageScore.put("current_inning", matchItem.getCurrentInning());
            jObjManageScore.put("extra_streaming_purchased_plan_inning", liveStreamingPurchasedPlanInning);
            intent.putExtra("extra_live_streaming_data",jObjManageScore.toString());
            Logger.d("EXTRS " + intent.getExtras().keySet());
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows both copies side by side so the user can choose which to restore. The "A" row is the
     * team that batted first and the "B" row the team that fielded first, each showing its innings
     * joined by "&". Resume loads the phone copy; cancel renames the saved file and loads the
     * server copy; close loads nothing. Both loads pass false, so user, team and mapping rows are
     * not written and the teams come from the database.
     */
    public final void alertResumeScoring(Match phoneMatch, Match serverMatch, MatchScore phoneMatchScore, MatchScore serverMatchScore, ArrayList<MatchScore> phoneScore, ArrayList<MatchScore> serverScore, JSONObject phoneData, JSONObject serverData, final File dir) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogStyle);
        View dialogView = inflater.inflate(R.layout.raw_dialog_resume_match_option, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        LinearLayout layTeamBServer = dialogView.findViewById(R.id.layTeamBServer);
        LinearLayout layTeamBPhone = dialogView.findViewById(R.id.layTeamBPhone);

        TextView tvTeamANameServer = dialogView.findViewById(R.id.tvTeamANameServer);
        TextView tvTeamBNameServer = dialogView.findViewById(R.id.tvTeamBNameServer);
        TextView tvTeamAScoreServer = dialogView.findViewById(R.id.tvTeamAScoreServer);
        TextView tvTeamBScoreServer = dialogView.findViewById(R.id.tvTeamBScoreServer);
        TextView tvTeamAOverServer = dialogView.findViewById(R.id.tvTeamAOverServer);
        TextView tvTeamBOverServer = dialogView.findViewById(R.id.tvTeamBOverServer);

        TextView tvTeamANamePhone = dialogView.findViewById(R.id.tvTeamANamePhone);
        TextView tvTeamBNamePhone = dialogView.findViewById(R.id.tvTeamBNamePhone);
        TextView tvTeamAScorePhone = dialogView.findViewById(R.id.tvTeamAScorePhone);
        TextView tvTeamBScorePhone = dialogView.findViewById(R.id.tvTeamBScorePhone);
        TextView tvTeamAOverPhone = dialogView.findViewById(R.id.tvTeamAOverPhone);
        TextView tvTeamBOverPhone = dialogView.findViewById(R.id.tvTeamBOverPhone);

        ImageButton btnClose = dialogView.findViewById(R.id.btnClose);
        // The team labels come from each copy's bat-first and field-first ids matched against team
        // A, so each copy is labelled by its own batting order.
        if (serverMatch.fkBatFirstTeamID == serverMatch.fkATeamID) {
            tvTeamANameServer.setText(serverMatch.teamAName);
        } else {
            tvTeamANameServer.setText(serverMatch.teamBName);
        }

        if (serverMatch.fkFieldFirstTeamID == serverMatch.fkATeamID) {
            tvTeamBNameServer.setText(serverMatch.teamAName);
        } else {
            tvTeamBNameServer.setText(serverMatch.teamBName);
        }

        if (phoneMatch.fkBatFirstTeamID == phoneMatch.fkATeamID) {
            tvTeamANamePhone.setText(phoneMatch.teamAName);
        } else {
            tvTeamANamePhone.setText(phoneMatch.teamBName);
        }

        if (phoneMatch.fkFieldFirstTeamID == phoneMatch.fkATeamID) {
            tvTeamBNamePhone.setText(phoneMatch.teamAName);
        } else {
            tvTeamBNamePhone.setText(phoneMatch.teamBName);
        }

        String strServerTeamAScore = "";
        String strServerTeamBScore = "";
        for (int i = 0; i < serverScore.size(); i++) {
            MatchScore matchDetailBatmatchdataTeam = serverScore.get(i);
            if (serverMatch.fkBatFirstTeamID == matchDetailBatmatchdataTeam.getFkTeamId()) {
                // For example, a side with 180/10 in its first inning and 95/3 in its second shows
                // "180/10&95/3". The overs label is overwritten on every matching row, so it shows
                // the last row's overs.
                strServerTeamAScore = Utils.isEmptyString(strServerTeamAScore) ? matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket() : strServerTeamAScore + "&" + matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket();
                tvTeamAOverServer.setText("(" + matchDetailBatmatchdataTeam.getOversPlayed() + ")");
            }
            if (serverMatch.fkFieldFirstTeamID == matchDetailBatmatchdataTeam.getFkTeamId()) {
                strServerTeamBScore = Utils.isEmptyString(strServerTeamBScore) ? matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket() : strServerTeamBScore + "&" + matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket();
                tvTeamBOverServer.setText("(" + matchDetailBatmatchdataTeam.getOversPlayed() + ")");
            }
        }

        String strPhoneTeamAScore = "";
        String strPhoneTeamBScore = "";
        for (int i = 0; i < phoneScore.size(); i++) {
            MatchScore matchDetailBatmatchdataTeam = phoneScore.get(i);
            if (phoneMatch.fkBatFirstTeamID == matchDetailBatmatchdataTeam.getFkTeamId()) {
                strPhoneTeamAScore = Utils.isEmptyString(strPhoneTeamAScore) ? matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket() : strPhoneTeamAScore + "&" + matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket();
                tvTeamAOverPhone.setText("(" + matchDetailBatmatchdataTeam.getOversPlayed() + ")");
            }
            if (phoneMatch.fkFieldFirstTeamID == matchDetailBatmatchdataTeam.getFkTeamId()) {
                strPhoneTeamBScore = Utils.isEmptyString(strPhoneTeamBScore) ? matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket() : strPhoneTeamBScore + "&" + matchDetailBatmatchdataTeam.getTotalRun() + "/" + matchDetailBatmatchdataTeam.getTotalWicket();
                tvTeamBOverPhone.setText("(" + matchDetailBatmatchdataTeam.getOversPlayed() + ")");
            }
        }
        tvTeamAScoreServer.setText(strServerTeamAScore);
        tvTeamBScoreServer.setText(strServerTeamBScore);

        tvTeamAScorePhone.setText(strPhoneTeamAScore);
        tvTeamBScorePhone.setText(strPhoneTeamBScore);

        Button btnResume = dialogView.findViewById(R.id.btnResume);
        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                processSyncRequest(phoneData, false);
            }
        });

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();

                try {
                    // After the rename the folder still exists but holds no syncRequest.json, so
                    // readSyncFile returns null for it on the next resume; the backup file stays
                    // on the device.
                    boolean isRemane = new File(dir.getAbsolutePath(), "syncRequest.json").renameTo(new File(dir.getAbsolutePath(), "syncRequestBackup.json"));

                    Logger.d("rename " + isRemane);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                processSyncRequest(serverData, false);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Reads the whole file as text with the platform default charset, joining lines without their
     * line breaks, which JSON parsing tolerates. Any failure returns null and an empty file
     * returns empty text; the stream is closed in every case.
     */
    public final String readSyncFile(File fileOfflineBall) {
        FileInputStream inputStream = null;

        String nsString = "";
        try {
            inputStream = new FileInputStream(fileOfflineBall);
            InputStreamReader isr = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            nsString = sb.toString();
        } catch (
                FileNotFoundException e) {
            e.printStackTrace();
            nsString = null;
        } catch (IOException e) {
            e.printStackTrace();
            nsString = null;
        } catch (Exception e) {
            e.printStackTrace();
            nsString = null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return nsString;
    }

    /**
     * Replaces every local record of the match with the payload, then derives the resume state and
     * opens the next screen. The match row is parsed before the score, ball and player rows
     * because their loops read match. Score rows give the batting and bowling records, the last
     * ball gives the open over's bowler and the resume point, and batting rows give the striker
     * and non-striker. isProcessSync true also writes user, team and team-player mapping rows;
     * false loads the teams from the database.
     */
    public final void processSyncRequest(JSONObject postJson, boolean isProcessSync) {
        try {
            // optInt gives 0 when the payload has no match id, and the deletes below then target
            // match 0.
            matchID = postJson.optInt("match_id");
            JSONArray arrayMatchMaster = postJson.optJSONArray(NorviRexContract.MatchMaster.TABLE);
            JSONArray arrayMatchPlayerBat = postJson.optJSONArray(NorviRexContract.MatchPlayerBat.TABLE);
            JSONArray arrayBattingDurations = postJson.optJSONArray(NorviRexContract.BattingDurations.TABLE);
            JSONArray arrayMatchPlayerBowl = postJson.optJSONArray(NorviRexContract.MatchPlayerBowl.TABLE);
            JSONArray arrayFallOfWickets = postJson.optJSONArray(NorviRexContract.FallOfWicket.TABLE);
            JSONArray arrayMatchScore = postJson.optJSONArray(NorviRexContract.MatchScore.TABLE);
            JSONArray arrayBallByBallStatistic = postJson.optJSONArray(NorviRexContract.BallByBallStatistic.TABLE);
            JSONArray arrayPartnerships = postJson.optJSONArray(NorviRexContract.Partnership.TABLE);
            JSONArray arrayPlayingSquad = postJson.optJSONArray(NorviRexContract.MatchPlayingSquad.TABLE);
            JSONArray arrayMatchDls = postJson.optJSONArray(NorviRexContract.MatchDLS.TABLE);
            JSONArray arrayBbbCommentary = postJson.optJSONArray(NorviRexContract.BallByBallExtendedCommentary.TABLE);
            JSONArray arraySuperOverBall = postJson.optJSONArray(NorviRexContract.BallByBallSuperOver.TABLE);
            JSONArray arrayMilestones = postJson.optJSONArray(NorviRexContract.PlayerMilestone.TABLE);

            JSONArray arrayTeamMaster = null;
            JSONArray arrayUserMaster = null;
            JSONArray arrayTeamPlayerMapping = null;
            // Only a call with true writes these tables; the phone copy, loaded with false, leaves
            // existing rows alone.
            if (isProcessSync) {
                arrayUserMaster = postJson.optJSONArray(NorviRexContract.UserMaster.TABLE);
                arrayTeamMaster = postJson.optJSONArray(NorviRexContract.TeamMaster.TABLE);
                arrayTeamPlayerMapping = postJson.optJSONArray(NorviRexContract.TeamPlayerMapping.TABLE);
            }

            JSONArray arrayMatchNote = postJson.optJSONArray(NorviRexContract.MatchNote.TABLE);

            JSONArray arrayMatchOverSummary = postJson.optJSONArray(NorviRexContract.MatchOverSummary.TABLE);

            //delete pre data
            NorviRex.getApp();
            // The tables below are emptied for the match before any insert, so a table missing
            // from the payload ends up with no rows for this match. Match notes are kept unless
            // new ones arrive. Match, user, team and mapping rows are never deleted here and go
            // straight to insert.
            NorviRex.database.deleteMatchdata(NorviRexContract.MatchScore.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.MatchPlayingSquad.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.MatchPlayerBat.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.BattingDurations.TABLE, matchID);

            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.MatchPlayerBowl.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.BallByBallStatistic.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.FallOfWicket.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.Partnership.TABLE, matchID);
            if (arrayMatchNote != null && arrayMatchNote.length() > 0) {
                NorviRex.getApp();
                NorviRex.database.deleteMatchdata(NorviRexContract.MatchNote.TABLE, matchID);
            }
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.MatchOverSummary.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.MatchDLS.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.BallByBallExtendedCommentary.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.BallByBallSuperOver.TABLE, matchID);
            NorviRex.getApp();
            NorviRex.database.deleteMatchdata(NorviRexContract.PlayerMilestone.TABLE, matchID);


            if (arrayUserMaster != null) {
                ContentValues contentValuesUserMaster[] = new ContentValues[arrayUserMaster.length()];
                for (int i = 0; i < arrayUserMaster.length(); i++) {
                    Player player = new Player(arrayUserMaster.getJSONObject(i));
                    contentValuesUserMaster[i] = player.getContentValue();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, contentValuesUserMaster);
            }

            if (arrayTeamPlayerMapping != null) {
                ContentValues contentValuesPlayerMapping[] = new ContentValues[arrayTeamPlayerMapping.length()];
                for (int i = 0; i < arrayTeamPlayerMapping.length(); i++) {
                    TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(arrayTeamPlayerMapping.getJSONObject(i));
                    contentValuesPlayerMapping[i] = teamPlayerMapping.getContentValueAll();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.TeamPlayerMapping.TABLE, contentValuesPlayerMapping);
            }

            if (arrayMatchMaster != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchMaster.length()];
                for (int i = 0; i < arrayMatchMaster.length(); i++) {
                    // With several match rows, the last one becomes the shared match used from
                    // here on.
                    match = new Match(arrayMatchMaster.getJSONObject(i));
                    contentValues[i] = match.getContentValueAll();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchMaster.TABLE, contentValues);
            }

            if (arrayBattingDurations != null) {
                ContentValues contentValues[] = new ContentValues[arrayBattingDurations.length()];
                for (int i = 0; i < arrayBattingDurations.length(); i++) {
                    BattingDuration battingDuration = new BattingDuration(arrayBattingDurations.getJSONObject(i));
                    contentValues[i] = battingDuration.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.BattingDurations.TABLE, contentValues);
            }

            if (arrayFallOfWickets != null) {
                ContentValues contentValues[] = new ContentValues[arrayFallOfWickets.length()];
                for (int i = 0; i < arrayFallOfWickets.length(); i++) {
                    FallOfWicket fallOfWicket = new FallOfWicket(arrayFallOfWickets.getJSONObject(i));
                    contentValues[i] = fallOfWicket.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.FallOfWicket.TABLE, contentValues);
            }
            if (arrayMatchNote != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchNote.length()];
                for (int i = 0; i < arrayMatchNote.length(); i++) {
                    MatchNote matchNote = new MatchNote(arrayMatchNote.getJSONObject(i));
                    contentValues[i] = matchNote.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchNote.TABLE, contentValues);
            }
            if (arrayMatchOverSummary != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchOverSummary.length()];
                for (int i = 0; i < arrayMatchOverSummary.length(); i++) {
                    MatchOverSummary matchOverSummary = new MatchOverSummary(arrayMatchOverSummary.getJSONObject(i));
                    contentValues[i] = matchOverSummary.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchOverSummary.TABLE, contentValues);
            }
            if (arrayMatchDls != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchDls.length()];
                for (int i = 0; i < arrayMatchDls.length(); i++) {
                    MatchDLS matchDLS = new MatchDLS(arrayMatchDls.getJSONObject(i));
                    contentValues[i] = matchDLS.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchDLS.TABLE, contentValues);
            }

            if (arrayBbbCommentary != null) {
                ContentValues contentValues[] = new ContentValues[arrayBbbCommentary.length()];
                for (int i = 0; i < arrayBbbCommentary.length(); i++) {
                    BallByBallExtendedCommentary commentary = new BallByBallExtendedCommentary(arrayBbbCommentary.getJSONObject(i));
                    contentValues[i] = commentary.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.BallByBallExtendedCommentary.TABLE, contentValues);
            }
            if (arraySuperOverBall != null) {
                ContentValues contentValues[] = new ContentValues[arraySuperOverBall.length()];
                for (int i = 0; i < arraySuperOverBall.length(); i++) {
                    BallByBallSuperOver superOverBall = new BallByBallSuperOver(arraySuperOverBall.getJSONObject(i));
                    contentValues[i] = superOverBall.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.BallByBallSuperOver.TABLE, contentValues);
            }

            if (arrayMilestones != null) {
                Gson gson = new Gson();
                ContentValues contentValues[] = new ContentValues[arrayMilestones.length()];
                for (int i = 0; i < arrayMilestones.length(); i++) {
                    PlayerMilestone playerMilestone = gson.fromJson(arrayMilestones.getJSONObject(i).toString(), PlayerMilestone.class);
                    contentValues[i] = playerMilestone.getContentValue();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.PlayerMilestone.TABLE, contentValues);
            }

            ArrayList<MatchScore> lstPreRecord = new ArrayList<>();

            // Score rows are matched only for a resume (itemType not 2) of a started match
            // (currentInning not 0). In the two-inning format the current-inning row bats and
            // every other row is taken as bowling, the last one winning.
            if (arrayMatchScore != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchScore.length()];
                for (int i = 0; i < arrayMatchScore.length(); i++) {
                    MatchScore matchScore = new MatchScore(arrayMatchScore.getJSONObject(i));

                    if (match.inning == 1) {
                        if (itemType != 2) {
                            if (match.currentInning != 0)
                                if (match.currentInning == matchScore.getInning())
                                    matchDetailBattingTeam = matchScore;
                                else
                                    matchDetailBowlingTeam = matchScore;

                        }
                    } else {
                        // In the four-inning format the current row becomes the batting record,
                        // and the loop below then takes as bowling the last other row from the
                        // opposing team. For example, at inning 3 with rows 1 (team X), 2 (team Y)
                        // and 3 (team X), row 3 bats and row 2 bowls.
                        if (itemType != 2)
                            if (match.currentInning != 0) {
                                lstPreRecord.add(matchScore);
                                if (match.currentInning == matchScore.getInning())
                                    matchDetailBattingTeam = matchScore;
                            }
                    }
                    contentValues[i] = matchScore.getContentValues();
                }

                if (lstPreRecord.size() > 0) {
                    for (int i = 0; i < lstPreRecord.size(); i++) {
                        if (matchDetailBattingTeam != null && matchDetailBattingTeam.getFkTeamId() != lstPreRecord.get(i).getFkTeamId())
                            matchDetailBowlingTeam = lstPreRecord.get(i);
                    }
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchScore.TABLE, contentValues);
            }


            // Both stay 0 unless the last ball shows an over still in progress; a non-zero
            // bowlerPlayerId then brings that bowler back below.
            int bowlerPlayerId = 0, ballTeamId = 0;
            if (arrayBallByBallStatistic != null) {
                ContentValues contentValues[] = new ContentValues[arrayBallByBallStatistic.length()];
                BallStatistics ballStatistics;
                for (int i = 0; i < arrayBallByBallStatistic.length(); i++) {
                    ballStatistics = new BallStatistics(arrayBallByBallStatistic.getJSONObject(i));
                    contentValues[i] = ballStatistics.getContentValuesAll();

                    if (i == (arrayBallByBallStatistic.length() - 1)) {

                        // The hundred-ball format counts in fives. For example, 23 balls gives 23
                        // % 5 = 3, an unfinished set, so the bowler carries on when the batting
                        // record's balls are not a multiple of 5 either, or when there is no
                        // record. A last ball at a multiple of 5 keeps the bowler only when it has
                        // isCountBall 0.
                        if (Utils.is100BallsMatch(match)) {
                            if (ballStatistics.getBalls() % 5 != 0) {
                                if (matchDetailBattingTeam != null) {
                                    if ((ballStatistics.getBalls() % 5 != 0) && (matchDetailBattingTeam.getBallsPlayed() % 5 != 0)) {
                                        bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                        ballTeamId = ballStatistics.getFkTeamId();
                                    }
                                } else {
                                    if (ballStatistics.getBalls() % 5 != 0) {
                                        bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                        ballTeamId = ballStatistics.getFkTeamId();
                                    }
                                }
                            }
                            if ((ballStatistics.getBalls() % 5) == 0 && ballStatistics.getIsCountBall() == 0) {
                                bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                ballTeamId = ballStatistics.getFkTeamId();
                            }
                        } else {
                            // Balls are written as "over.ball". A last ball like "12.3" keeps its
                            // bowler when the ball part is 5 or less and the batting record's
                            // overs show a part-over. If the record is at a whole over, the bowler
                            // is kept only when that ball had isCountBall 0. A record at "0.0"
                            // keeps the bowler whatever the ball value, and without a record a
                            // ball part of 5 or less is enough. For example, "7.6" against a
                            // record of "8.0" keeps no bowler.
                            if (ballStatistics.getBall().contains(".")) {
                                String overAry[] = ballStatistics.getBall().split("\\.");
                                if (matchDetailBattingTeam != null) {
                                    String overAryMatchDet[] = matchDetailBattingTeam.getOversPlayed().split("\\.");
                                    String overMatchDet;
                                    if (overAryMatchDet.length > 1) {
                                        overMatchDet = overAryMatchDet[1];
                                    } else
                                        overMatchDet = "0";
                                    if (overAry.length > 1 && Integer.parseInt(overAry[1]) <= 5 && Integer.parseInt(overMatchDet) > 0) {
                                        bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                        ballTeamId = ballStatistics.getFkTeamId();
                                    }
                                    if (overAry.length > 1 && Integer.parseInt(overAry[1]) <= 5 && Integer.parseInt(overMatchDet) == 0 && ballStatistics.getIsCountBall() == 0) {
                                        bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                        ballTeamId = ballStatistics.getFkTeamId();
                                    } else if (matchDetailBattingTeam.getOversPlayed().equalsIgnoreCase("0.0")) {
                                        bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                        ballTeamId = ballStatistics.getFkTeamId();
                                    }
                                } else {
                                    if (overAry.length > 1 && Integer.parseInt(overAry[1]) <= 5) {
                                        bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                        ballTeamId = ballStatistics.getFkTeamId();
                                    }
                                }
                            }
                            // A ball value without a dot keeps its bowler only when it had
                            // isCountBall 0.
                            if (!ballStatistics.getBall().contains(".") && ballStatistics.getIsCountBall() == 0) {
                                bowlerPlayerId = ballStatistics.getFkBowlerPlayerId();
                                ballTeamId = ballStatistics.getFkTeamId();
                            }
                        }
                    }
                    // The last ball sets the resume point, the last bowler id and currentBall,
                    // whatever the over state.
                    if (i == (arrayBallByBallStatistic.length() - 1)) {
                        resumBall = "" + ballStatistics.getPkMatchStatId();
                        lastBowler = ballStatistics.getFkBowlerPlayerId();
                        currentBall = ballStatistics;
                    }
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.BallByBallStatistic.TABLE, contentValues);
            }

            if (arrayMatchPlayerBowl != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchPlayerBowl.length()];
                for (int i = 0; i < arrayMatchPlayerBowl.length(); i++) {
                    PlayerBowlingInfo playerBowlingInfo = new PlayerBowlingInfo(arrayMatchPlayerBowl.getJSONObject(i));
                    // A bowling row for the carried-over bowler in the current inning restores
                    // that bowler with its figures; getPlayerFromID may return null, in which case
                    // no figures are attached.
                    if (bowlerPlayerId == playerBowlingInfo.getFkPlayerId() && match.currentInning == playerBowlingInfo.getInning()) {
                        NorviRex.getApp();
                        bowlerPlayer = NorviRex.database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                        if (bowlerPlayer != null) {
                            bowlerPlayer.setBowlingInfo(playerBowlingInfo);
                        }
                    }
                    // The final bowling row also wins when its team matches the last ball's team
                    // and its inning is current, replacing any bowler chosen above.
                    if (i == (arrayMatchPlayerBowl.length() - 1)) {
                        if (ballTeamId == playerBowlingInfo.getFkTeamId() && match.currentInning == playerBowlingInfo.getInning()) {
                            NorviRex.getApp();
                            bowlerPlayer = NorviRex.database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                            if (bowlerPlayer != null) {
                                bowlerPlayer.setBowlingInfo(playerBowlingInfo);
                            }
                        }
                    }
                    contentValues[i] = playerBowlingInfo.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchPlayerBowl.TABLE, contentValues);
            }

            if (arrayPartnerships != null) {
                ContentValues contentValues[] = new ContentValues[arrayPartnerships.length()];
                for (int i = 0; i < arrayPartnerships.length(); i++) {
                    contentValues[i] = (new Partnership(arrayPartnerships.getJSONObject(i))).getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.Partnership.TABLE, contentValues);
            }

            if (arrayPlayingSquad != null) {
                Logger.d("playing squad size " + arrayPlayingSquad.length());
                ContentValues contentValues[] = new ContentValues[arrayPlayingSquad.length()];
                for (int i = 0; i < arrayPlayingSquad.length(); i++) {
                    contentValues[i] = (new PlayingSquad(arrayPlayingSquad.getJSONObject(i))).getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchPlayingSquad.TABLE, contentValues);
            } else {
                Logger.d("playing squad null");
            }

            if (arrayMatchPlayerBat != null) {
                ContentValues contentValues[] = new ContentValues[arrayMatchPlayerBat.length()];
                for (int i = 0; i < arrayMatchPlayerBat.length(); i++) {
                    PlayerBattingInfo battingInfo = (new PlayerBattingInfo(arrayMatchPlayerBat.getJSONObject(i)));

                    // Only rows of the current batting team and inning are checked: status "SB"
                    // fills the striker and "NSB" the non-striker, each with its row attached.
                    if (matchDetailBattingTeam != null && matchDetailBattingTeam.getFkTeamId() == battingInfo.getFkTeamId() && matchDetailBattingTeam.getInning() == battingInfo.getInning()) {
                        if (battingInfo.getStatus().equalsIgnoreCase("SB")) {
                            NorviRex.getApp();
                            strikerPlayer = NorviRex.database.getPlayerFromID(battingInfo.getFkPlayerId());
                            if (strikerPlayer != null) {
                                strikerPlayer.setBattingInfo(battingInfo);
                            }
                        }
                        if (battingInfo.getStatus().equalsIgnoreCase("NSB")) {
                            NorviRex.getApp();
                            nonStrikerPlayer = NorviRex.database.getPlayerFromID(battingInfo.getFkPlayerId());
                            if (nonStrikerPlayer != null) {
                                nonStrikerPlayer.setBattingInfo(battingInfo);
                            }
                        }
                    }
                    contentValues[i] = battingInfo.getContentValues();
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.MatchPlayerBat.TABLE, contentValues);
            }

            // For a super-over match the state is rebuilt from the last super-over ball instead.
            // Its inning, number and id become the resume point. Both batters' figures are
            // recounted from their balls by getPlayerBatRecord, and a batter dismissed on that
            // ball is cleared so a new one is chosen.
            if (match.isSuperOver == 1) {
                NorviRex.getApp();
                BallByBallSuperOver superOverBall = NorviRex.database.getLastBallOfSuperOver(match.pkMatchId);
                if (superOverBall != null) {
                    superOverInnings = superOverBall.getInning();
                    superOverNumber = superOverBall.getSuperOverNumber();
                    resumBall = "" + superOverBall.getPkMatchSuperOverBBID();

                    NorviRex.getApp();
                    ArrayList<BallByBallSuperOver> lstSBBalls = NorviRex.database.getOverBall(superOverBall, superOverBall.getFkSbPlayerId());
                    NorviRex.getApp();
                    ArrayList<BallByBallSuperOver> lstNSBBalls = NorviRex.database.getOverBall(superOverBall, superOverBall.getFkNsbPlayerId());

                    PlayerBattingInfo battingInfo = getPlayerBatRecord(lstSBBalls, superOverBall.getFkSbPlayerId());
                    battingInfo.setStriker();
                    NorviRex.getApp();
                    strikerPlayer = NorviRex.database.getPlayerFromID(battingInfo.getFkPlayerId());
                    if (strikerPlayer != null) {
                        strikerPlayer.setBattingInfo(battingInfo);
                    }

                    if (superOverBall.getFkDismissPlayerID() == strikerPlayer.getPkPlayerId()) {
                        strikerPlayer = null;
                    }

                    battingInfo = getPlayerBatRecord(lstNSBBalls, superOverBall.getFkNsbPlayerId());
                    battingInfo.setNonStriker();
                    NorviRex.getApp();
                    nonStrikerPlayer = NorviRex.database.getPlayerFromID(battingInfo.getFkPlayerId());
                    if (nonStrikerPlayer != null) {
                        nonStrikerPlayer.setBattingInfo(battingInfo);
                    }

                    if (superOverBall.getFkDismissPlayerID() == nonStrikerPlayer.getPkPlayerId()) {
                        nonStrikerPlayer = null;
                    }

                    NorviRex.getApp();
                    // The bowler comes from the first bowling row of that inning and team whose
                    // player bowled the last super-over ball.
                    ArrayList<PlayerBowlingInfo> lstBowling = NorviRex.database.getMatchPlayerBowl(superOverBall.getFkMatchId(), superOverBall.getInning(), superOverBall.getFkTeamId());
                    for (int i = 0; i < lstBowling.size(); i++) {
                        PlayerBowlingInfo playerBowlingInfo = lstBowling.get(i);
                        if (superOverBall.getFkBowlerPlayerId() == playerBowlingInfo.getFkPlayerId()) {
                            NorviRex.getApp();
                            bowlerPlayer = NorviRex.database.getPlayerFromID(playerBowlingInfo.getFkPlayerId());
                            bowlerPlayer.setBowlingInfo(playerBowlingInfo);
                            break;
                        }
                    }

                    NorviRex.getApp();
                    // Score records are read by team: the last ball's team bats and the match's
                    // other team bowls.
                    matchDetailBattingTeam = NorviRex.database.getMatchScore(superOverBall.getFkMatchId(), superOverBall.getFkTeamId());

                    int bowlingTeamId = 0;
                    if (match.fkATeamID == superOverBall.getFkTeamId()) {
                        bowlingTeamId = match.fkBTeamID;
                    } else {
                        bowlingTeamId = match.fkATeamID;
                    }

                    NorviRex.getApp();
                    matchDetailBowlingTeam = NorviRex.database.getMatchScore(superOverBall.getFkMatchId(), bowlingTeamId);

                } else {

                    // With no super-over ball yet, the first super over starts with no players,
                    // and the team that fielded first bats first.
                    superOverInnings = 1;
                    superOverNumber = 1;
                    resumBall = "";
                    currentBall = null;

                    strikerPlayer = null;
                    nonStrikerPlayer = null;
                    bowlerPlayer = null;

                    NorviRex.getApp();
                    matchDetailBattingTeam = NorviRex.database.getMatchScore(match.pkMatchId, match.fkFieldFirstTeamID);
                    NorviRex.getApp();
                    matchDetailBowlingTeam = NorviRex.database.getMatchScore(match.pkMatchId, match.fkBatFirstTeamID);
                }
            }


            if (arrayTeamMaster != null) {
                ContentValues contentValues[] = new ContentValues[arrayTeamMaster.length()];
                for (int i = 0; i < arrayTeamMaster.length(); i++) {

                    Team team = new Team(arrayTeamMaster.getJSONObject(i), true);
                    contentValues[i] = team.getContentValue();
                    // With no batting record, the first team row becomes the batting team and each
                    // later row the bowling team, the last one winning; otherwise each row is
                    // matched to the records by team id.
                    if (matchDetailBattingTeam == null) {
                        if (i == 0) {
                            teamBating = team;
                        } else {
                            teamBowling = team;
                        }
                    } else {
                        if (matchDetailBattingTeam != null && matchDetailBattingTeam.getFkTeamId() == team.getPk_teamID()) {
                            teamBating = team;
                        }

                        if (matchDetailBowlingTeam != null && matchDetailBowlingTeam.getFkTeamId() == team.getPk_teamID()) {
                            teamBowling = team;
                        }
                    }
                }
                NorviRex.getApp();
                NorviRex.database.insert(NorviRexContract.TeamMaster.TABLE, contentValues);
            } else {
                // Without a team array, and only for a call with false, the teams come from the
                // database. A side with no record is taken as the match's other team; for example,
                // a bowling record for team A makes team B bat.
                if (!isProcessSync) {
                    if (matchDetailBattingTeam != null) {
                        NorviRex.getApp();
                        teamBating = NorviRex.database.getTeams(matchDetailBattingTeam.getFkTeamId());
                    }
                    if (matchDetailBowlingTeam != null) {
                        NorviRex.getApp();
                        teamBowling = NorviRex.database.getTeams(matchDetailBowlingTeam.getFkTeamId());
                    }

                    if (matchDetailBattingTeam == null && matchDetailBowlingTeam != null) {
                        int id = 0;
                        if (match.fkATeamID == matchDetailBowlingTeam.getFkTeamId()) {
                            id = match.fkBTeamID;
                        } else {
                            id = match.fkATeamID;
                        }
                        NorviRex.getApp();
                        teamBating = NorviRex.database.getTeams(id);
                    } else if (matchDetailBattingTeam != null && matchDetailBowlingTeam == null) {
                        int id = 0;
                        if (match.fkATeamID == matchDetailBattingTeam.getFkTeamId()) {
                            id = match.fkBTeamID;
                        } else {
                            id = match.fkATeamID;
                        }
                        NorviRex.getApp();
                        teamBowling = NorviRex.database.getTeams(id);
                    }
                }
            }


            // The next screen opens only when there is still a context; otherwise the database has
            // been rewritten with no screen change.
            if (context != null) {
                if (callIntent) {
                    resumeLiveScore.callScoreBoardActivity(0, matchItem, matchID);
                } else
                    if (itemType != 2) {
                        // The current inning counts as over when its record has an end time, or
                        // when the side is all out with a batter missing. The last inning of the
                        // format and any super-over match go back to scoring; any other inning
                        // goes to newInningSelection.
                        if ((matchDetailBattingTeam != null && !matchDetailBattingTeam.getInningEndTime().equalsIgnoreCase(""))
                                || (matchDetailBattingTeam != null && isAllOut() && (strikerPlayer == null || nonStrikerPlayer == null))) {
                            if (match.isSuperOver == 1) {
                                resumeScoring();
                            } else if (match.inning == 1 && matchDetailBattingTeam.getInning() == 2) {
                                resumeScoring();
                            } else if (match.inning == 2 && matchDetailBattingTeam.getInning() == 4) {
                                resumeScoring();
                            } else
                                newInningSelection();
                        } else if (nonStrikerPlayer == null && strikerPlayer == null) {
                            if (match.isSuperOver == 1) {
                                Logger.d("startNextInningForSuperOver - 1 ");
                                startNextInningForSuperOver(1, 1);
                                return;
                            }
                            resumeLiveScore.onMatchResumed();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("team_A", teamBating);
                            bundle.putParcelable("team_B", teamBowling);
                            bundle.putParcelable("match", match);
                            bundle.putParcelable("bat_match_detail", matchDetailBattingTeam);
                            bundle.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
                            bundle.putBoolean("FromStartMatch", true);
                            bundle.putBoolean("resume_score", true);

                            bundle.putInt("match_sync_ball", syncBall);
                            bundle.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                            bundle.putInt("extra_five_seven_ball", isFiveSevenBall);
                            bundle.putInt("is_live_match_edit_score", isLiveMatchEditScore);
                            bundle.putInt("extra_is_video_analyst", isVideoAnalyst);
                            bundle.putInt("extra_is_live_streaming", isLiveStream);
                            bundle.putBoolean("extra_change_inning", true);

                            Intent intent = new Intent(context, StartInningsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else if (bowlerPlayer == null) {
                            resumeScoring();
                        } else {
                            // With one end empty, selectBatsman checks for all out before
                            // reopening scoring.
                            if (strikerPlayer == null || nonStrikerPlayer == null) {
                                selectBatsman();
                            } else {
                                resumeScoring();
                            }
                        }
                    } else {
                        // For an upcoming match, an empty playing squad, no toss winner or no
                        // batting record opens match setup with the tournament ids, and finishes
                        // the upcoming info screen when it is the context. Otherwise the
                        // start-innings screen opens.
                        if ((arrayPlayingSquad != null && arrayPlayingSquad.length() == 0)
                                || match.fkTossWonTeamID == 0 || matchDetailBattingTeam == null) {

                            AppConstants.isBackFromScoring = true;
                            Intent intent = new Intent(context, StartMatchActivityV1.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("selected_team_a", teamBating);
                            bundle.putParcelable("selected_team_b", teamBowling);
                            bundle.putParcelable("match", match);
                            bundle.putBoolean("resume_score", true);

                            bundle.putInt("tournament_id", tournamentId);
                            bundle.putInt("tournament_round_id", tournamentRoundId);
                            intent.putExtras(bundle);
                            context.startActivity(intent);


                            if (context instanceof UpcomingMatchInfoActivityKtV1) {
                                ((Activity) context).finish();
                            }
                        } else {
                            resumeLiveScore.onMatchResumed();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("team_A", teamBating);
                            bundle.putParcelable("team_B", teamBowling);
                            bundle.putParcelable("match", match);
                            bundle.putParcelable("bat_match_detail", matchDetailBattingTeam);
                            bundle.putParcelable("bowl_match_detail", matchDetailBowlingTeam);
                            bundle.putBoolean("FromStartMatch", true);
                            bundle.putBoolean("resume_score", true);

                            bundle.putInt("match_sync_ball", syncBall);
                            bundle.putInt("extra_auto_ball_video_time", autoBallVideoTime);
                            bundle.putInt("extra_five_seven_ball", isFiveSevenBall);
                            bundle.putInt("is_live_match_edit_score", isLiveMatchEditScore);
                            bundle.putInt("extra_is_video_analyst", isVideoAnalyst);
                            bundle.putInt("extra_is_live_streaming", isLiveStream);
                            bundle.putBoolean("extra_change_inning", true);

                            Intent intent = new Intent(context, StartInningsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
            }

        } catch (
                JSONException e) {
            // A JSONException stops processing where it happens: the deletes and inserts already
            // done stay in the database, and no screen opens.
            e.printStackTrace();
        }
    }

    /**
     * Recounts one batter's runs and balls faced from that batter's super-over balls. A ball
     * counts as faced when isCountBall is 1 and its extra type is not 9, or when its extra type is
     * neither 1 nor 9; runs from every ball are added. The match and team ids come from the last
     * ball; an empty list gives 0 runs, 0 balls and only the player id.
     */
    public final PlayerBattingInfo getPlayerBatRecord(ArrayList<BallByBallSuperOver> lstBalls, int playerId) {
        PlayerBattingInfo playerBattingInfo = new PlayerBattingInfo();
        int ballCount = 0;
        int run = 0;
        BallByBallSuperOver superOverBall = null;
        for (int j = 0; j < lstBalls.size(); j++) {
            superOverBall = lstBalls.get(j);
            if ((superOverBall.isCountBall() == 1 && superOverBall.getFkExtraTypeId() != 9) || (superOverBall.getFkExtraTypeId() != 1 && superOverBall.getFkExtraTypeId() != 9))
                ballCount++;
            run += superOverBall.getRun();
        }
        playerBattingInfo.setRunScored(run);
        playerBattingInfo.setBallFaced(ballCount);
        playerBattingInfo.setFkPlayerId(playerId);
        if (superOverBall != null) {
            playerBattingInfo.setFkMatchId(superOverBall.getFkMatchId());
            playerBattingInfo.setFkTeamId(superOverBall.getFkTeamId());
        }
        return playerBattingInfo;
    }

    /**
     * Set before a fetch to make processSyncRequest stop at the scoreboard.
     */
    public void setCallIntent(boolean callIntent) {
        this.callIntent = callIntent;
    }

    /**
     * Opens the resume bottom sheet with the user's roles, unless the activity is gone or closing;
     * its choices come back through this object's OnResumeMatchListener methods.
     */
    public final void showAlertScore(final int position, final int matchId, MultipleMatchItem item) {
        if (context == null || context.isFinishing() || context.isDestroyed())
            return;

        ResumeScoringBottomSheetFragmentKt newFragment = new ResumeScoringBottomSheetFragmentKt();
        newFragment.setPosition(position);
        newFragment.setMatchId(matchId);
        newFragment.setMatchItem(item);
        newFragment.setScorer(isScorer);
        newFragment.setStreamer(isStreamer);
        newFragment.setResumeMatchListener(this);
        newFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");
    }
}
