/*
 * Shows a full-screen, keep-awake live mini scorecard for one match, with data from two sources.
 * One is a single API fetch, made on create and on swipe refresh. The other is MQTT messages
 * relayed through a local broadcast, registered in onResume and unregistered in onPause. Both
 * paths end in setMiniScoreCardData, which rebuilds the team header rows, current batsmen and
 * bowlers, and the recent-over strip. It then looks at the latest ball, and ball animations play
 * only for pushed MQTT updates, never for API fetches. The MQTT client subscribes two seconds
 * after resume and is disconnected on pause.
 */
package com.norvirex.norvirex.scorecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.GifView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.CommentaryMatchOverSummaryModel;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.MatchInning;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh listener so that a swipe on the layout re-runs the API fetch through
 * onRefresh.
 */
public class LeanBackActivity extends ScreenCaptureActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_title)
    TextView txt_title;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Read from the "match_id" extra, defaulting to 0, and used both in the API request and to
     * match incoming MQTT topics.
     */
    public int matchId;
    /**
     * teamAName and teamBName hold whichever side is batting and bowling, as written by
     * setTeamBattingData and setTeamBowlingData, not fixed teams; divider is HTML set in onCreate;
     * matchType is refreshed from every payload and picks balls or overs formatting.
     */
    public String teamAName, teamBName, divider, matchType;
    public MqttManager mqttManager;
    @BindView(R.id.txt_teamA)
    TextView txtTeamA;
    @BindView(R.id.txt_teamB)
    TextView txtTeamB;
    @BindView(R.id.txt_teamA_score)
    TextView txtTeamAScore;
    @BindView(R.id.txt_teamB_score)
    TextView txtTeamBScore;
    @BindView(R.id.txt_ground)
    TextView txtGround;
    @BindView(R.id.txt_recent_over)
    TextView txtRecentOver;
    @BindView(R.id.txt_over)
    TextView txt_over;
    @BindView(R.id.lnr_bat)
    LinearLayout lnrBat;
    @BindView(R.id.lnr_bowl)
    LinearLayout lnrBowl;
    @BindView(R.id.rv_recent_over)
    RecyclerView recyclerView;
    @BindView(R.id.lnrLeanBackMode)
    LinearLayout lnrLeanBackMode;
    @BindView(R.id.layAnimation)
    FrameLayout layAnimation;
    @BindView(R.id.gifImageView)
    GifView gifImageView;
    @BindView(R.id.animateImageView)
    ImageView animateImageView;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.rel_error)
    RelativeLayout relError;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.switch_theme)
    SwitchCompat switchTheme;
    @BindView(R.id.viewKonfetti)
    KonfettiView viewKonfetti;
    @BindView(R.id.txt_need_run)
    TextView txtNeedRun;

    /**
     * Cancelled in onDestroy.
     */
    public Timer timer = new Timer();
    public long DELAY = 15000;
    /**
     * Overs or balls played by the batting side, written in setTeamBattingData and read when the
     * recent-over label is built later in the same setMiniScoreCardData call.
     */
    public String teamAover;
    public int matchOver;
    /**
     * Written by both setTeamBattingData and setTeamBowlingData; since bowling data is written
     * after batting data, the bowling side's value is the one left.
     */
    public boolean showNeedRun;

    /**
     * Posting through a Handler defers reading the view size to a later pass of the main loop. One
     * burst of 500 particles then spreads from the centre in every direction and fades out within
     * 10 seconds.
     */
    private void animateConfittie() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // For example, a 1080 by 600 view gives a burst origin of (540, 300).
                int centerX = viewKonfetti.getWidth() / 2;
                int centerY = viewKonfetti.getHeight() / 2;
                viewKonfetti.build()
                        .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
                        .setDirection(0.0, 359.0)
                        .setSpeed(3f, 10f)
                        .setFadeOutEnabled(true)
                        .setTimeToLive(10000L)
                        .addShapes(Shape.RECT, Shape.CIRCLE)
                        .addSizes(new Size(12, 5f))
                        .setPosition(centerX, centerY)
                        .burst(500);
            }
        });
    }

    /**
     * Fetches the mini scorecard once, used on open and on swipe refresh. On error it shows the
     * message and stops the spinner. A null data payload stops the spinner and returns early.
     */
    private void getMiniScorecardApi() {
        // Tagged "get_mini_score" so onStop can cancel the pending call by that tag; the match id
        // is sent as a string.
        ApiCallManager.enqueue("get_mini_score", NorviRex.apiClient.getMiniScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(), "" + matchId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                // The spinner is hidden on both the error and success paths.
                progressBar.setVisibility(View.GONE);
                // On error the message goes into the error panel, the refresh indicator stops, and
                // nothing else on screen changes.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    txt_error.setVisibility(View.VISIBLE);
                    relError.setVisibility(View.VISIBLE);
                    txt_error.setText(errorResponse.getMessage());
                    return;
                }

                // A successful response hides any error panel left by an earlier failed fetch.
                relError.setVisibility(View.GONE);
                // The payload is a Gson object; it is turned into an org.json object by
                // serialising it to text and parsing that text again.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();

                if (jsonObject == null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }

                Logger.d("jsonObject " + jsonObject.toString());
                try {
                    // Passing false means a fetch on open or on swipe refresh never plays out,
                    // four or six animations.
                    setMiniScoreCardData(new JSONObject(jsonObject.toString()), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Receives MQTT messages relayed as local broadcasts with the "intent_filter_mqtt_data"
     * action; the topic and body travel as intent extras.
     */
    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String topic = intent.getStringExtra("extra_topic");
            String mqqtMsg = intent.getStringExtra("extra_mqtt_msg");

            // Only topics that start with the manager's mini scorecard prefix followed by this
            // match id are handled; all others are ignored.
            if (topic.startsWith(mqttManager.getTopicMiniScoreCard() + matchId)) {
                onMiniScoreCard(mqqtMsg);
            }
        }
    };
    /**
     * A TimerTask runs on the timer's own thread, so the fetch is moved onto the UI thread, where
     * its callback updates views.
     */
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getMiniScorecardApi();
                }
            });
        }
    };

    /**
     * The MQTT body wraps the scorecard under "data". Passing true lets the latest ball trigger an
     * animation, and malformed JSON is only logged.
     */
    private void onMiniScoreCard(String jsonObject) {
        try {
            Logger.d("LEAN BACK");
            setMiniScoreCardData(new JSONObject(jsonObject).getJSONObject("data"), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A drawable of 0 hides the frame-animation image so only confetti shows. Any other resource
     * must be an AnimationDrawable for the cast. The whole overlay is hidden again after 3500 ms.
     */
    private void showAnimationOfBall(int drawable) {
        if (drawable != 0) {
            animateImageView.setVisibility(View.VISIBLE);
            animateImageView.setBackgroundResource(drawable);
            AnimationDrawable frameAnimation = (AnimationDrawable) animateImageView.getBackground();
            frameAnimation.start();
        } else {
            animateImageView.setVisibility(View.GONE);
        }
        layAnimation.setVisibility(View.VISIBLE);
        animateConfittie();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layAnimation.setVisibility(View.GONE);
                viewKonfetti.clearAnimation();
            }
        }, 3500);

    }

    /**
     * Appends one row to the batting list. A status of "SB", in any case, gets the active batsman
     * icon and any other status the disabled one. Runs are followed by balls in grey brackets, so
     * runs "34" and balls "21" show as 34(21).
     */
    public final void batsmanData(JSONObject jsonObject) {
        View view = getLayoutInflater().inflate(R.layout.raw_player_batting, null);
        ImageView imageViewIndicator = (ImageView) view.findViewById(R.id.img_bat);
        imageViewIndicator.setVisibility(View.VISIBLE);
        imageViewIndicator.setPadding(5, 5, 5, 5);
        TextView textView = (TextView) view.findViewById(R.id.txt_name);
        if (!Utils.isEmptyString(jsonObject.optString("status")) && jsonObject.optString("status").equalsIgnoreCase("SB")) {
            textView.setText(jsonObject.optString("name"));
            imageViewIndicator.setImageResource(R.drawable.ic_squad_batsman);
        } else {
            textView.setText(jsonObject.optString("name") );
            imageViewIndicator.setImageResource(R.drawable.ic_squad_batsman_disabled);
        }


        String strBalls = "<font color='#838384'>(" + jsonObject.optString("balls") + ")</font>";
        TextView textViewRun = (TextView) view.findViewById(R.id.txt_run);
        textViewRun.setText(Html.fromHtml(jsonObject.optString("runs") + strBalls));
        lnrBat.addView(view);
    }

    /**
     * Reuses the batting row layout with a ball icon. Figures are joined with dashes:
     * balls-0s-runs-wickets in a 100-ball match, otherwise overs-maidens-runs-wickets, for example
     * "4-1-23-2".
     */
    public final void bowlingData(JSONObject jsonObject) {
        View view = getLayoutInflater().inflate(R.layout.raw_player_batting, null);
        ImageView imageViewIndicator = (ImageView) view.findViewById(R.id.img_bat);
        imageViewIndicator.setVisibility(View.VISIBLE);
        imageViewIndicator.setImageResource(R.drawable.ic_ball);
        TextView textView = (TextView) view.findViewById(R.id.txt_name);
        textView.setText(jsonObject.optString("name"));
        TextView textViewRun = (TextView) view.findViewById(R.id.txt_run);
        if (Utils.is100BallsMatch(matchType)) {
            textViewRun.setText(jsonObject.optString("balls") + "-" + jsonObject.optString("0s") + "-" + jsonObject.optString("runs") + "-" + jsonObject.optString("wickets"));
        } else {
            textViewRun.setText(jsonObject.optString("overs") + "-" + jsonObject.optString("maidens") + "-" + jsonObject.optString("runs") + "-" + jsonObject.optString("wickets"));
        }
        lnrBowl.addView(view);
    }

    /**
     * Returns RESULT_OK and sets the slide-down exit transition before finishing.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        overridePendingTransition(R.anim.hold,
                R.anim.slide_down);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.leanback_screen);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        txt_title.setText(getIntent().getStringExtra("extraTitle"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The id must be read before the first fetch at the end of onCreate, which sends it.
        matchId = getIntent().getIntExtra("match_id", 0);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        getSupportActionBar().hide();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        switchTheme.setVisibility(View.GONE);

        // A grey bar padded with non-breaking spaces, placed between city and ground in the venue
        // line; it is set here before any fetch result can arrive.
        divider = "<font color='#CCCCCC'>&#160&#160 | &#160&#160</font>";
        mqttManager = MqttManager.Companion.getInstance(getApplicationContext());
        // Tapping anywhere on the lean-back container leaves the screen the same way as the back
        // key.
        lnrLeanBackMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // First fetch on open; later updates come from MQTT pushes and swipe refresh.
        getMiniScorecardApi();

        switchTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setTheme(R.style.BlackTheme);
                } else {
                    setTheme(R.style.WhiteTheme);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregistering and disconnecting here means a paused screen gets no pushes; onResume
     * registers and connects again.
     */
    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        mqttManager.disconnectClient();
    }

    /**
     * A swipe refresh reuses the same one-off fetch, which stops the indicator when it completes.
     */
    @Override
    public void onRefresh() {
        getMiniScorecardApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before the delayed MQTT subscription so that messages arriving after
        // connection are not missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("intent_filter_mqtt_data"));
        // Subscribing waits 2000 ms after resume. The isFinishing and resumed-state checks stop a
        // closed or paused screen from reconnecting. An open connection only needs the match topics, otherwise the client is
        // started for this match.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                    return;

                if (mqttManager.isMqttConnected()) {
                    mqttManager.subscribeAllTopic(MqttManager.MqttType.LEANBACK_MATCH, matchId);
                } else {
                    mqttManager.initMqtt(MqttManager.MqttType.LEANBACK_MATCH, GlobalConstant.MQTT_URL, matchId);
                }

            }
        }, 2000);

    }

    @Override
    public void onStop() {
        // Cancelling by tag stops a late response from updating views after the screen is no
        // longer visible.
        ApiCallManager.cancelCall("get_mini_score");
        super.onStop();
    }

    /**
     * Flattens the list of overs so that each over adds an optional summary row followed by one
     * model per ball. Only the first ball-level entry is passed on to decide on an animation. A
     * null array returns at once. If an entry lacks "match_over_summary" or "match_over_balls",
     * the getter throws, and the catch ends the whole pass with no animation.
     */
    public final void setCommentaryDataWithSummary(JSONArray commentaries, boolean showAnimation) {
        CommentaryModel commentaryModel;
        ArrayList<CommentaryModel> listCommentaryModels = new ArrayList<>();

        if (commentaries == null) {
            return;
        }

        try {

            for (int i = 0; i < commentaries.length(); i++) {
                JSONObject jsonObject = commentaries.getJSONObject(i);
                // A summary row is added only when the over's summary object has at least one key.
                if (commentaries.getJSONObject(i).getJSONObject("match_over_summary") != null && commentaries.getJSONObject(i).getJSONObject("match_over_summary").length() > 0) {
                    //add over summary

                    CommentaryMatchOverSummaryModel matchOverSummaryModel = new CommentaryMatchOverSummaryModel(commentaries.getJSONObject(i).getJSONObject("match_over_summary"));
                    commentaryModel = new CommentaryModel();
                    commentaryModel.setCommentaryMatchOverSummaryModel(matchOverSummaryModel);
                    listCommentaryModels.add(commentaryModel);
                }
                JSONArray arrayMatchOverBalls = jsonObject.getJSONArray("match_over_balls");
                for (int j = 0; j < arrayMatchOverBalls.length(); j++) {
                    listCommentaryModels.add(new CommentaryModel(arrayMatchOverBalls.getJSONObject(j)));
                }
            }

            // For example, a list of [summary, ball, ball] uses index 1, a list of [ball, ...]
            // uses index 0, and a list holding only a summary row uses nothing.
            if (listCommentaryModels.size() > 0) {
                // item type 22 is an over summary row, so the last ball follows it
                if (listCommentaryModels.get(0).getItemType() != 22) {

                    setLastBallCommentary(listCommentaryModels.get(0), showAnimation);
                } else if (listCommentaryModels.size() > 1) {
                    setLastBallCommentary(listCommentaryModels.get(1), showAnimation);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only when showAnimation is true. A dismissal whose text contains "SR: 0.00" shows the
     * duck GIF, and any other dismissal shows the out animation. For a boundary, a run or extra
     * run of 4 shows a four, and every other boundary shows a six. Balls that are neither outs nor
     * boundaries show nothing.
     */
    public void setLastBallCommentary(CommentaryModel commentaryModel, boolean showAnimation) {
        if (showAnimation) {
            if (commentaryModel.getIsOut() == 1) {
                if (commentaryModel.getHowOut().contains("SR: 0.00")) {
                    showDuckAnimation(R.drawable.duck_out);
                } else {
                    showAnimationOfBall(R.drawable.animated_out);
                }
            } else if (commentaryModel.getIsBoundry() == 1) {
                if (commentaryModel.getRun() == 4 || commentaryModel.getExtraRun() == 4) {
                    showAnimationOfBall(R.drawable.animated_four);
                } else {
                    showAnimationOfBall(R.drawable.animated_six);
                }
            }
        }
    }

    /**
     * The order of steps matters: batting data sets teamAover before the recent-over label reads
     * it. The commentary step runs last, so any animation plays over an already updated card.
     */
    public final void setMiniScoreCardData(JSONObject miniCardRespose, boolean showAnimation) {

        try {
            // optInt and optString fall back to 0 and an empty string, so missing fields select no
            // innings and the overs format.
            int currentInnings = miniCardRespose.optInt("current_inning");
            String matchEvent = miniCardRespose.optString("match_event");
            matchType = miniCardRespose.optString("match_type");
            matchOver = miniCardRespose.optInt("overs");


            // Renders as "At: CityName | GroundName", with the grey divider between the two names.
            txtGround.setText(Html.fromHtml("At: " + miniCardRespose.optString("city_name") + divider + miniCardRespose.optString("ground_name")));

            JSONObject matchSummary = miniCardRespose.optJSONObject("match_summary");

            // When the summary is missing or empty, the line is hidden. Otherwise the trimmed
            // summary gets the event in brackets, so "Need 20 runs" with event "Rain" becomes
            // "Need 20 runs (Rain)".
            if (matchSummary == null || Utils.isEmptyString(matchSummary.optString("summary"))) {
                txtNeedRun.setVisibility(View.GONE);
            } else {
                String matchSummaryString = matchSummary.optString("summary").trim();
                matchSummaryString += (Utils.isEmptyString(matchEvent)) ? "" : " (" + matchEvent + ")";
                txtNeedRun.setText(matchSummaryString);
            }

            JSONObject teamAData = miniCardRespose.optJSONObject("team_a");
            JSONObject teamBData = miniCardRespose.optJSONObject("team_b");
            ArrayList<MatchInning> listTeamAInnings = new ArrayList<>();
            ArrayList<MatchInning> listTeamBInnings = new ArrayList<>();
            JSONArray teamAInnings = teamAData.optJSONArray("innings");
            JSONArray teamBInnings = teamBData.optJSONArray("innings");


            // Each innings is wrapped together with its team's name.
            if (teamAInnings != null && teamAInnings.length() > 0) {
                for (int i = 0; i < teamAInnings.length(); i++) {
                    JSONObject jsonTeamAInning = teamAInnings.getJSONObject(i);
                    listTeamAInnings.add(new MatchInning(jsonTeamAInning, teamAData.optString("name")));
                }
            }

            if (teamBInnings != null && teamBInnings.length() > 0) {
                for (int i = 0; i < teamBInnings.length(); i++) {
                    JSONObject jsonTeamAInning = teamBInnings.getJSONObject(i);
                    listTeamBInnings.add(new MatchInning(jsonTeamAInning, teamBData.optString("name")));
                }
            }


            // Both lists are cleared first so each update replaces the player rows instead of
            // adding to them.
            lnrBat.removeAllViews();
            lnrBowl.removeAllViews();

            // The team that has an innings numbered current_inning is written as the batting side
            // and the other team as the bowling side. Both loops run, so if both teams match, team
            // B's data is written last. For example, with current_inning 2 and only team B holding
            // an inning 2, team B fills the top row.
            for (int i = 0; i < listTeamAInnings.size(); i++) {
                if (listTeamAInnings.get(i).getInning() == currentInnings) {
                    setTeamBattingData(teamAData, listTeamAInnings.get(i));
                    setTeamBowlingData(teamBData);
                    break;
                }
            }
            for (int i = 0; i < listTeamBInnings.size(); i++) {
                if (listTeamBInnings.get(i).getInning() == currentInnings) {
                    setTeamBattingData(teamBData, listTeamBInnings.get(i));
                    setTeamBowlingData(teamAData);
                    break;
                }
            }


            // A batsman counts only if its serialised form is longer than two characters, which
            // skips an empty "{}". The striker is added before the non-striker.
            if (miniCardRespose.optJSONObject("batsmen") != null) {
                JSONObject batsmen = miniCardRespose.optJSONObject("batsmen");
                if (batsmen.optJSONObject("sb") != null && batsmen.optJSONObject("sb").toString().trim().length() > 2) {
                    batsmanData(batsmen.optJSONObject("sb"));
                }
                if (batsmen.optJSONObject("nsb") != null && batsmen.optJSONObject("nsb").toString().trim().length() > 2) {
                    batsmanData(batsmen.optJSONObject("nsb"));
                }
            }
            // Bowler entries have no emptiness check, so any object present gets a row.
            if (miniCardRespose.optJSONObject("bowlers") != null) {
                JSONObject bowlers = miniCardRespose.optJSONObject("bowlers");

                if (bowlers.optJSONObject("sb") != null) {
                    bowlingData(bowlers.optJSONObject("sb"));
                }
                if (bowlers.optJSONObject("nsb") != null) {
                    bowlingData(bowlers.optJSONObject("nsb"));
                }
            }

            // The recent-over string is split on "|" into overs, and the last over is split on
            // whitespace into ball tokens. For example, "1 4 W | 0 2 6" gives ["0", "2", "6"], and
            // the strip scrolls to position 2 so the newest ball is visible.
            if (!Utils.isEmptyString(miniCardRespose.optString("recent_over"))) {
                String overText = "";
                if (Utils.is100BallsMatch(matchType)) {
                    overText = "<font color='#FFFFFF'>Balls " + teamAover + "&#160&#160&#160</font>";
                } else {
                    overText = "<font color='#FFFFFF'>Over " + teamAover + "&#160&#160&#160</font>";
                }
                String recentOvers = miniCardRespose.optString("recent_over");
                List<String> allOvers = new ArrayList<>(Arrays.asList(recentOvers.split("\\|")));
                ArrayList<String> keyTeamItems = new ArrayList<>();
                if (allOvers.size() > 0) {
                    txtRecentOver.setText(Html.fromHtml(overText));
                    keyTeamItems = new ArrayList<>(Arrays.asList(allOvers.get(allOvers.size() - 1).trim().split("\\s+")));
                } else {
                    txtRecentOver.setText(Html.fromHtml(overText));
                    keyTeamItems = new ArrayList<>(Arrays.asList(allOvers.get(0).trim().split("\\s+")));
                }

                RecentOverAdapter recentOverAdapter = new RecentOverAdapter(this, R.layout.raw_recent_over, keyTeamItems);
                recyclerView.setAdapter(recentOverAdapter);
                recyclerView.scrollToPosition(keyTeamItems.size() - 1);
            }

            // A missing array reaches the commentary step as null, which returns without
            // animating.
            setCommentaryDataWithSummary(miniCardRespose.optJSONArray("commentary_with_over_summary"), showAnimation);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the top header row with the batting side. A score containing "&", such as "120 &
     * 45/2", is passed through makeSpannableText. An empty summary leaves the previous score text
     * in place.
     */
    public final void setTeamBattingData(JSONObject jsonObject, MatchInning inning) {
        teamAName = jsonObject.optString("name");
        txtTeamA.setText(teamAName);
        String strScore = jsonObject.optString("summary").trim();
        if (!Utils.isEmptyString(strScore)) {
            if (strScore.contains("&")) {
                txtTeamAScore.setText(CommonUtilsKt.makeSpannableText(this, strScore, -1));
            } else {
                txtTeamAScore.setText(strScore);
            }
        }

        // A 100-ball match shows balls played. Otherwise overs "12.3" with a run rate of "6.40"
        // show as "Overs  12.3     CRR  6.40", and empty overs leave the previous line in place.
        if (Utils.is100BallsMatch(matchType)) {
            teamAover = "" + inning.getBallsPlayed();
            txt_over.setText("Balls  " + inning.getBallsPlayed());
        } else {
            teamAover = inning.getOverPlayed();
            if (!Utils.isEmptyString(teamAover)) {
                txt_over.setText("Overs  " + teamAover + "     CRR  " + inning.getRunRateSummary());
                showNeedRun = true;

            } else {
                showNeedRun = false;
            }
        }

    }

    /**
     * Fills the second header row with the bowling side and shows "Yet to bat" when that side has
     * no score summary.
     */
    public final void setTeamBowlingData(JSONObject jsonObject) {
        teamBName = jsonObject.optString("name");
        txtTeamB.setText(teamBName);
        String strScore = jsonObject.optString("summary").trim();
        if (!Utils.isEmptyString(strScore)) {
            txtTeamBScore.setText(strScore);
            showNeedRun = true;
        } else {
            showNeedRun = false;
            txtTeamBScore.setText("Yet to bat");
        }
    }

    /**
     * Anchors the GIF at the bottom of the overlay, restarts the slide animation and plays the
     * GIF. When the slide ends, the overlay is hidden and the GIF paused, so the slide animation's
     * length sets how long the duck stays on screen.
     */
    public final void showDuckAnimation(int gif) {
        ((FrameLayout.LayoutParams) gifImageView.getLayoutParams()).gravity = Gravity.BOTTOM;
        layAnimation.setVisibility(View.VISIBLE);
        gifImageView.clearAnimation();
        Animation animBounce = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_left_to_right);
        gifImageView.startAnimation(animBounce);
        gifImageView.setGifResource(gif);

        gifImageView.play();

        animBounce.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layAnimation.setVisibility(View.GONE);
                gifImageView.pause();
                gifImageView.clearAnimation();
                viewKonfetti.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
