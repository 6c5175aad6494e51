/*
 * Shows one poll question fetched by the id in the launching intent, lets the user vote once, and
 * then switches to a results view that can be shared as an image. onCreate binds the views and
 * calls initControls, either directly or from the no-internet retry. initControls calls
 * getPollData, whose response picks between result mode and setQuestionsData. btnVote copies the
 * adapter's selected position into the answers' answered flags and calls submitQuizData, whose
 * response rebuilds pollModel and switches to result mode. btnShare sets linkText and then renders
 * layShare into a composed bitmap through shareView, shareBitmap and shareText.
 */
package com.norvirex.norvirex.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.QuizAnswer;
import com.norvirex.norvirex.model.QuizModel;
import com.norvirex.norvirex.model.QuizQuestion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollActivity extends BaseActivity {
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.radioQuestion)
    RadioGroup radioQuestion;

    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.tvLeftTIme)
    TextView tvLeftTIme;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnVote)
    Button btnVote;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.recycleAnswers)
    RecyclerView recycleAnswers;
    @BindView(R.id.recycleAnswersResult)
    RecyclerView recycleAnswersResult;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.layResult)
    LinearLayout layResult;
    @BindView(R.id.layAnswer)
    LinearLayout layAnswer;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tvVotes)
    TextView tvVotes;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    /**
     * Built by btnShare from feedId just before sharing, and appended to the share text in
     * shareBitmap, so it is null until the share button is first pressed.
     */
    public String linkText;
    /**
     * Replaced by each successful load or submit response; its first question is the only one this
     * screen reads or sends.
     */
    public QuizModel pollModel;
    public PollAnswersAdapter pollAnswersAdapter;
    /**
     * Set only from a submit response, so it stays false when the poll was already answered on
     * load; onBackPressed reports this value as the "attempted" result extra.
     */
    public boolean isSubmitted=false;
    /**
     * True when the latest response's is-applied value is 1; it selects result mode and decides
     * whether a result is set when leaving.
     */
    public boolean isPollAttampted = false;
    /**
     * Starts from the intent extra, defaulting to an empty string, and is overwritten by the
     * newsfeed_id of each successful response.
     */
    public String feedId;

    public PollAnswersResultAdapter pollAnswersResultAdapter;

    public int pollId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setCustomTheme runs before setContentView so the theme applies when the layout is
        // inflated.
        super.onCreate(savedInstanceState);

        setCustomTheme();

        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_poll);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated content.
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // getExtras() is dereferenced directly, so the activity must be started with extras
        // carrying the poll id.
        pollId = getIntent().getExtras().getInt("extra_poll_id");
        feedId = getIntent().getExtras().getString("extra_news_feed_id","");
        if (!Utils.isNetworkAvailable(this)) {
            progressBar.setVisibility(View.GONE);
            // Offline, the spinner is hidden and the retry callback later runs the same
            // initControls path as the online branch.
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layMain, view -> initControls());
        } else {
            initControls();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_poll_activity));


        // The status bar is recoloured only when an app config is present; otherwise the theme's
        // colours remain.
        if (NorviRex.getApp().getYourAppConfig() != null) {
            setStatusBarColor(this, NorviRex.getApp().getYourAppConfig().getColorPrimary(), NorviRex.getApp().getYourAppConfig().getColorPrimaryDark());
        }
    }

    private void initControls() {
        // Both lists get vertical layout managers before any adapter is set by the poll response.
        recycleAnswersResult.setLayoutManager(new LinearLayoutManager(this));
        recycleAnswers.setLayoutManager(new LinearLayoutManager(this));

        getPollData();
    }

    /**
     * show=false only hides the empty view; show=true fills it with the poll placeholder image and
     * msg, and hides the detail line.
     */
    private void emptyViewVisibility(boolean show, String msg) {
        if (!show) {
            viewEmpty.setVisibility(View.GONE);
        } else { // Show empty view message
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.blankstate_quiz_poll);
            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Spaces are replaced with hyphens so an id containing spaces still gives a single path
        // segment.
        linkText = ("https://feed.example/cricketfeed/" + feedId).replace(" ", "-");
        shareView(layShare);
    }

    @OnClick(R.id.btnVote)
    public void btnVote(View view) {

        // A selectedPos of -1 means no answer was picked, so only an error bar is shown. If the
        // adapter is null, which is the case in result mode or before the questions load, neither
        // branch runs and the tap does nothing.
        if (null!= pollAnswersAdapter && pollAnswersAdapter.selectedPos == -1) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_answer_poll));
        } else if (pollModel != null && pollAnswersAdapter != null) {
            //update selected answers in pollModel
            QuizQuestion quizQuestion = pollModel.getListQuestions().get(0);
            // Exactly one answer gets isAnswered 1. For example, with three answers and
            // selectedPos 1 the flags become 0, 1, 0, and submitQuizData later reads them to find
            // the chosen answer id.
            for (int k = 0; k < quizQuestion.getListAnswers().size(); k++)
                quizQuestion.getListAnswers().get(k).setIsAnswered(k == pollAnswersAdapter.selectedPos ? 1 : 0);
            submitQuizData();
        }

    }

    /**
     * Get poll data
     */
    public final void getPollData() {
        progressBar.setVisibility(View.VISIBLE);

        // The spinner stays visible until the callback runs, whether the call succeeds or fails.
        ApiCallManager.enqueue("get-quiz_data", NorviRex.apiClient.getQuizData(Utils.udid(this), NorviRex.getApp().getAccessToken(), pollId), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                // On an error the whole poll layout is hidden and the server's message is shown in
                // the empty view.
                if (err != null) {

                    Logger.d("err " + err);
                    layMain.setVisibility(View.GONE);
                    emptyViewVisibility(true, err.getMessage());

                    return;
                }
                layMain.setVisibility(View.VISIBLE);
                emptyViewVisibility(false, "");

                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.d("jsonObject " + jsonObject.toString());
                    pollModel = new QuizModel(jsonObject, true, PollActivity.this);
                    // An is-applied value of 1 means the user already voted, so the results are
                    // shown and no voting controls are built.
                    isPollAttampted = (pollModel.getIsApplied() == 1) ? true : false;
                    // optInt returns 0 when total_votes is missing, so the label then reads zero
                    // votes rather than failing.
                    tvVotes.setText(getString(R.string.votes, String.valueOf(jsonObject.optInt("total_votes"))));
                    String remainingTime = jsonObject.optString("remaining_time");
                    feedId = jsonObject.optString("newsfeed_id");
                    // A blank remaining_time leaves tvLeftTIme with whatever text it already had.
                    if(!Utils.isEmptyString(remainingTime.trim()))
                        tvLeftTIme.setText(getString(R.string.time_left,remainingTime));

                    // Result mode hides the answer section and the vote button and shows the
                    // results list and the share button.
                    if (isPollAttampted) {
                        layResult.setVisibility(View.VISIBLE);
                        tvInfo.setVisibility(View.VISIBLE);
                        layAnswer.setVisibility(View.GONE);
                        btnVote.setVisibility(View.GONE);
                        btnShare.setVisibility(View.VISIBLE);
                        if (pollModel == null || pollModel.getListQuestions() == null)
                            return;


                        QuizQuestion quizQuestion = pollModel.getListQuestions().get(0);
                        tvQuestion.setText(quizQuestion.getQuestion());


                        pollAnswersResultAdapter = new PollAnswersResultAdapter(PollActivity.this, pollModel.getListQuestions().get(0).getListAnswers());
                        recycleAnswersResult.setAdapter(pollAnswersResultAdapter);


                    } else {
                        if (pollModel == null || pollModel.getListQuestions() == null)
                            return;

                        setQuestionsData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    layMain.setVisibility(View.GONE);
                    emptyViewVisibility(true, getString(R.string.something_wrong));
                }

            }
        });
    }

    /***
     * Set questions and option data
     */
    public final void setQuestionsData() {

        // An empty question list is shown as an error, and the screen closes because there is
        // nothing to vote on.
        if (pollModel.getListQuestions().size() == 0) {
            Utils.showToast(this, getString(R.string.something_wrong), 1, false);
            finish();
            return;
        }
        QuizQuestion quizQuestion = pollModel.getListQuestions().get(0);
        btnShare.setVisibility(View.GONE);
        tvQuestion.setText(quizQuestion.getQuestion());

        if (quizQuestion.getPhoto() == null) {
            ivQuestion.setImageResource(R.drawable.ic_placeholder_player);
        } else {

            Utils.setImageFromUrl(PollActivity.this, quizQuestion.getPhoto(), ivQuestion, false, false, -1, false, null,"","question/");

            // The image height is 38% of the screen width; on a 1080 px wide screen that is 1080 *
            // 38 / 100 = 410 px. The placeholder branch keeps the layout's own height.
            int photoHeight = (getResources().getDisplayMetrics().widthPixels * 38) / 100;
            ivQuestion.getLayoutParams().height = photoHeight;
        }


        if (quizQuestion.getListAnswers().size() > 0) {

            // The touch listener forwards taps to pollAnswersAdapter, which is assigned just
            // below. It fires only on later touches, so the field is set by then. The adapter's
            // selectedPos is what btnVote reads.
            recycleAnswers.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    pollAnswersAdapter.onQuestionSelect(position);
                }
            });
            pollAnswersAdapter = new PollAnswersAdapter(PollActivity.this, pollModel.getListQuestions().get(0).getListAnswers());
            pollAnswersAdapter.isReadMode = false;
            recycleAnswers.setAdapter(pollAnswersAdapter);

            Typeface typeface = ResourcesCompat.getFont(PollActivity.this, R.font.secondary_regular_400);
            // Each answer also gets a RadioButton with id k + 1, so the ids run from 1 to the
            // answer count. btnVote does not read this group; it relies on the adapter's
            // selection.
            for (int k = 0; k < quizQuestion.getListAnswers().size(); k++) {
                QuizAnswer answer = quizQuestion.getListAnswers().get(k);
                try {
                    RadioButton radioButton = new RadioButton(PollActivity.this);
                    radioButton.setId(k + 1);
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    radioButton.setTypeface(typeface);
                    radioButton.setTextColor(ContextCompat.getColor(PollActivity.this, R.color.grayscale80));
                    radioButton.setText(answer.getAnswer());
                    radioQuestion.addView(radioButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }


    @Override
    public void onBackPressed() {
        // A result is set only when the poll counts as attempted. Its extra carries isSubmitted,
        // so it is true only if the vote was made on this screen.
        if(isPollAttampted) {
            Intent intent = new Intent();

            intent.putExtra("attempted", isSubmitted);
            setResult(Activity.RESULT_OK, intent);
        }
        Utils.finishActivitySlide(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // This repeats the back-press result logic, so the toolbar's up arrow and the
                // system back key report the same thing.
                if(isPollAttampted) {
                    Intent intent = new Intent();
                    intent.putExtra("attempted", isSubmitted);
                    setResult(Activity.RESULT_OK, intent);
                }
                Utils.finishActivitySlide(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Submit quiz data
     */
    public final void submitQuizData() {
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArrayQuestions = new JSONArray();
        try {
            // Only the first question is sent. Each answer entry repeats the question's id, text
            // and photo together with its own answer fields.
            QuizQuestion quizQuestion = pollModel.getListQuestions().get(0);

            // Holds the answer id of the answer flagged 1 by btnVote, and stays 0 if none is
            // flagged. Because btnVote flags exactly one answer, the loop sets it at most once.
            int isAnswered = 0;

            JSONObject jsonObjectQuestion = new JSONObject();
            jsonObjectQuestion.put("question_id", quizQuestion.getQuestionId());
            jsonObjectQuestion.put("question", quizQuestion.getQuestion());
            jsonObjectQuestion.put("photo", quizQuestion.getPhoto());

            JSONArray jsonArrayAnswers = new JSONArray();
            for (int k = 0; k < quizQuestion.getListAnswers().size(); k++) {
                QuizAnswer quizAnswer = quizQuestion.getListAnswers().get(k);
                JSONObject jsonObjectAnswer = new JSONObject();
                jsonObjectAnswer.put("question_id", quizQuestion.getQuestionId());
                jsonObjectAnswer.put("question", quizQuestion.getQuestion());
                jsonObjectAnswer.put("photo", quizQuestion.getPhoto());
                jsonObjectAnswer.put("answer", quizAnswer.getAnswer());

                //only 1 answer is selected
                jsonObjectAnswer.put("answer_id", quizAnswer.getAnswerId());
                jsonObjectAnswer.put("isCorrect", quizAnswer.getIsCorrect());
                jsonObjectAnswer.put("isAnswered", quizAnswer.getIsAnswered());

                if (quizAnswer.getIsAnswered() == 1)
                    isAnswered = quizAnswer.getAnswerId();


                jsonArrayAnswers.put(jsonObjectAnswer);
            }
            jsonObjectQuestion.put("answers", jsonArrayAnswers);

            jsonArrayQuestions.put(jsonObjectQuestion);

            jsonObject.put("user_survey_id", pollModel.getUserEngagementId());
            jsonObject.put("type", "POLL");
            // The chosen answer id is also sent at the top level next to the full answers array,
            // which is wrapped in a one-question array.
            jsonObject.put("answer_id", isAnswered);
            jsonObject.put("question_id", quizQuestion.getQuestionId());
            jsonObject.put("answers", jsonArrayQuestions);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.json(jsonObject.toString());
        Gson gson = new GsonBuilder().create();
        // The org.json object is converted to a Gson JsonObject by serialising and re-parsing it,
        // because the submit call receives a Gson JsonObject.
        JsonObject myCustomJson = gson.fromJson(jsonObject.toString(), JsonObject.class);
        ApiCallManager.enqueue("submit-quiz_data", NorviRex.apiClient.submitQuizData(Utils.udid(this), NorviRex.getApp().getAccessToken(), myCustomJson), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse err, BaseResponse response) {
                progressBar.setVisibility(View.GONE);
                // On a submit error only the spinner is hidden, so the voting controls stay
                // visible and the user can try again.
                if (err != null) {

                    Logger.d("err " + err);

                    return;
                }


                try {
                    JSONObject jsonObject = response.getJsonObject();
                    Logger.d("jsonObject " + jsonObject.toString());

                    // The response carries the updated poll, so pollModel is rebuilt from it. The
                    // results list below shows the server's counts, not the local selection.
                    pollModel = new QuizModel(jsonObject, true, PollActivity.this);
                    //if 0 mean user have not attempted yet or 1 means already attempted
                    isPollAttampted = (pollModel.getIsApplied() == 1) ? true : false;
                    // isSubmitted mirrors the server's is-applied value rather than being set to
                    // true outright, so it is false if the server does not confirm the vote.
                    isSubmitted = (pollModel.getIsApplied() == 1) ? true : false;

                    tvVotes.setText(getString(R.string.votes, String.valueOf(jsonObject.optInt("total_votes"))));
                    String remainingTime = jsonObject.optString("remaining_time");

                    if(!Utils.isEmptyString(remainingTime.trim()))
                        tvLeftTIme.setText(getString(R.string.time_left,remainingTime));
                    feedId = jsonObject.optString("newsfeed_id");

                    // This switches to the same result layout that getPollData uses for a poll
                    // that was already answered.
                    layAnswer.setVisibility(View.GONE);
                    btnVote.setVisibility(View.GONE);
                    layResult.setVisibility(View.VISIBLE);
                    tvInfo.setVisibility(View.VISIBLE);

                    btnShare.setVisibility(View.VISIBLE);

                    pollAnswersResultAdapter = new PollAnswersResultAdapter(PollActivity.this, pollModel.getListQuestions().get(0).getListAnswers());
                    recycleAnswersResult.setAdapter(pollAnswersResultAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Renders v into a bitmap and stacks it with a logo, a title strip and a link strip. Layers
     * are drawn top to bottom as logo, title strip, view and link strip. It returns null if
     * anything throws; for example, a view that is not laid out has width 0, and createBitmap
     * rejects that.
     */
    public final Bitmap shareText(View v) {
        try {
            int width = v.getWidth();
            int height = v.getHeight();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v.draw(canvas);

            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // The title strip is 65 dp high, and its text is centred horizontally with the
            // baseline at 45 dp.
            Bitmap s = Bitmap.createBitmap(canvas.getWidth(), Utils.convertDp2Pixels(PollActivity.this, 65), Bitmap.Config.ARGB_8888);
            Canvas textCanvas = new Canvas(s);
            Typeface typeface = ResourcesCompat.getFont(PollActivity.this, R.font.secondary_semibold_600);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(PollActivity.this, R.color.grayscale90));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(typeface);
            paint.setTextSize(Utils.convertDp2Pixels(PollActivity.this, 36));
            textCanvas.drawColor(ContextCompat.getColor(PollActivity.this, R.color.grayscale10));
            textCanvas.drawText(getString(R.string.cric_poll), textCanvas.getWidth() / 2, Utils.convertDp2Pixels(PollActivity.this, 45), paint);

            // The link strip is 30 dp high, and its text is centred with the baseline at 15 dp, so
            // the 14 sp text sits near the top.
            Bitmap s2 = Bitmap.createBitmap(bitmap.getWidth(), Utils.convertDp2Pixels(PollActivity.this, 30), Bitmap.Config.ARGB_8888);
            Canvas textCanvas2 = new Canvas(s2);
            Typeface typeface2 = ResourcesCompat.getFont(PollActivity.this, R.font.secondary_regular_400);
            Paint paint2 = new Paint();
            paint2.setColor(ContextCompat.getColor(PollActivity.this, R.color.grayscale40));
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setTypeface(typeface2);
            paint2.setTextSize(Utils.convertDp2Pixels(PollActivity.this, 14));
            textCanvas2.drawColor(ContextCompat.getColor(PollActivity.this, R.color.grayscale10));
            textCanvas2.drawText(getString(R.string.website_link), textCanvas2.getWidth() / 2, Utils.convertDp2Pixels(PollActivity.this, 15), paint2);

            // The canvas height is the sum of the four parts plus the 20 px offset: view, title
            // strip, logo and link strip.
            Bitmap mergedImages = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + s.getHeight() + icon.getHeight() + s2.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas comboImage = new Canvas(mergedImages);
            comboImage.drawColor(ContextCompat.getColor(PollActivity.this, R.color.white));
            // The logo is centred at y = 10. With a 100 px logo, a 130 px title strip, an 800 px
            // view and a 60 px link strip, the layers start at 10, 120, 250 and 1050, and the last
            // one ends at 1110. That equals the height the canvas was created with.
            comboImage.drawBitmap(icon, bitmap.getWidth() / 2 - icon.getWidth() / 2, 10f, null);
            comboImage.drawBitmap(s, 0, icon.getHeight() + 20, null);
            comboImage.drawBitmap(bitmap, 0, icon.getHeight() + s.getHeight() + 20, null);
            comboImage.drawBitmap(s2, 0, icon.getHeight() + s.getHeight() + bitmap.getHeight() + 20, null);

            return mergedImages;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;


    }

    private void shareBitmap(View view) {
        try {

            // shareText may return null on failure, and that null is passed straight to the
            // fragment.
            ShareBottomSheetFragment shareFragment = ShareBottomSheetFragment.newInstance(shareText(view));
            Bundle args = new Bundle();
            args.putString("extra_share_type", "image/*");
            args.putString("dialog_title", "Share via");
            // The share text combines the formatted question with linkText, so btnShare must set
            // linkText before this runs.
            args.putString("extra_share_text", getString(R.string.poll_share_msg, tvQuestion.getText().toString()) + "\n" + linkText);
            args.putBoolean("extra_is_share", true);
            args.putString("extra_share_content_type", "Poll share");
            args.putString("extra_share_content_name", tvQuestion.getText().toString());
            shareFragment.setArguments(args);
            // Any exception while building or showing the sheet is only logged, so a share attempt
            // can fail silently.
            shareFragment.show(this.getSupportFragmentManager(), shareFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by btnShare with layShare, so the shared image shows that layout in its current
     * state.
     */
    public final void shareView(View view) {
        shareBitmap(view);
    }

}
