/*
 * Shows the result of a finished quiz that arrives in intent extras: a donut with correct/total
 * and a result tier's title and description chosen by score. Sharing captures the llShare layout
 * into a bitmap and frames it with a logo, text bands and a website line. The framed image and a
 * score message with a feed link then go to ShareBottomSheetFragment. Opening the answers starts
 * QuizActivity and sets isAnsViewed. On return, onResume uses that flag once to show a challenge
 * dialog whose share action runs the same share path. onCreate must bind the views before
 * initControls fills them.
 */
package com.norvirex.norvirex.quiz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.DonutProgress;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.model.QuizModel;
import com.orhanobut.logger.Logger;

public class QuizResultActivity extends BaseActivity {

    /**
     * Comes from the "extra_quiz_data" extra, which initControls reads directly, so the extra must
     * be present.
     */
    public QuizModel quizModel;
    /**
     * Defaults to an empty string, in which case the shared link ends at the base path.
     */
    public String feedId;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.tvResultTitle)
    TextView tvResultTitle;
    @BindView(R.id.tvResultDesc)
    TextView tvResultDesc;
    @BindView(R.id.tvViewAnswers)
    TextView tvViewAnswers;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.donut_progress)
    DonutProgress donutProgress;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.layShare)
    LinearLayout layShare;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.btnAllQuizzes)
    Button btnAllQuizzes;
    @BindView(R.id.btnShare)
    Button btnShare;
    @BindView(R.id.llShare)
    LinearLayout llShare;


    /**
     * Rebuilt before each share from the base URL plus feedId, with spaces turned into hyphens.
     * For example a feedId of "ind vs aus" becomes "ind-vs-aus".
     */
    public String linkText;
    /**
     * Set when the answers are opened and cleared by onResume, so the challenge dialog appears
     * once per visit.
     */
    public boolean isAnsViewed = false;
    public String quizShareLink = "";

    /**
     * Reads every extra from getExtras() without a fallback, so this activity must be started with
     * an extras bundle.
     */
    private void initControls() {
        quizModel = getIntent().getExtras().getParcelable("extra_quiz_data");
        quizShareLink = getIntent().getExtras().getString("share_link", "");
        feedId = getIntent().getExtras().getString("extra_news_feed_id", "");
        donutProgress.setMax(quizModel.getTotalQuestions());
        donutProgress.setProgress(quizModel.getTotalCorrectQuestions());
        donutProgress.setText(quizModel.getTotalCorrectQuestions() + "/" + quizModel.getTotalQuestions());

        // Number of questions covered by each result tier
        int per = quizModel.getListResultData().isEmpty() ? 0 : quizModel.getTotalQuestions() / quizModel.getListResultData().size();

        // Scores map to tiers in blocks of per. With 10 questions and 3 tiers, per = 3: scores 0–3
        // get tier 0, 4–6 get tier 1 and 7–10 get tier 2, so the remainder of the division goes to
        // the last tier. With 2 tiers, per = 5: scores 0–5 get tier 0 and 6–10 get tier 1.
        if (quizModel.getListResultData().size() == 1) {
            tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
            tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
            return;
        } else if (quizModel.getListResultData().size() == 2) {
            if (quizModel.getTotalCorrectQuestions() <= per) {
                // Lower tiers switch the title to grayscale20. The top tier and the single-tier
                // case keep the layout's own colour.
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale20));
                tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
                return;
            } else {
                tvResultTitle.setText(quizModel.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(1).getDescription());
                return;
            }
        } else if (quizModel.getListResultData().size() == 3) {
            if (quizModel.getTotalCorrectQuestions() <= per) {
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale20));
                tvResultTitle.setText(quizModel.getListResultData().get(0).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(0).getDescription());
                return;
            } else if (quizModel.getTotalCorrectQuestions() <= (per * 2)) {
                tvResultTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale20));
                tvResultTitle.setText(quizModel.getListResultData().get(1).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(1).getDescription());
                return;
            } else {
                tvResultTitle.setText(quizModel.getListResultData().get(2).getTitle());
                tvResultDesc.setText(quizModel.getListResultData().get(2).getDescription());
                return;
            }
        } else {
            // An empty tier list, or more than three tiers, leaves both texts blank.
            tvResultTitle.setText("");
            tvResultDesc.setText("");
        }
    }

    /**
     * Given to the challenge dialog in onResume. It acts only on a view with id btnAction and
     * shares the same way as btnShare, minus the analytics event.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnAction:
                    linkText = "https://sportsapp.example/cricketfeed/" + feedId;
                    linkText = linkText.replace(" ", "-");
                    shareView(llShare);
                    break;
            }
        }
    };

    /**
     * Renders the share image through shareText and hands it to the sheet. The arguments carry the
     * share type, dialog title, message text and analytics labels. Any exception here is caught
     * and printed, so no sheet is shown.
     */
    private void shareBitmap(View v1) {
        try {
            ShareBottomSheetFragment norviRexClickListener = ShareBottomSheetFragment.newInstance(shareText(v1));
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            // Fills quiz_share_msg with the correct count, total and quiz title, then adds
            // linkText on a new line. Both callers set linkText before calling shareView, so it is
            // current here.
            bundle.putString("extra_share_text", getString(R.string.quiz_share_msg, String.valueOf(quizModel.getTotalCorrectQuestions()), String.valueOf(quizModel.getTotalQuestions()), quizModel.getTitle()) + "\n" + linkText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Quiz Result Share");
            bundle.putString("extra_share_content_name", quizModel.getTitle());
            norviRexClickListener.setArguments(bundle);
            norviRexClickListener.show(getSupportFragmentManager(), norviRexClickListener.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one image, top to bottom: logo, 65dp title band, captured view, 60dp quiz title band,
     * two 20dp description bands and a 30dp link band. The quiz graphic is laid over the capture.
     * The view gets a grayscale80 background just for the capture, so its transparent areas match
     * the bands.
     */
    private Bitmap shareText(View v1) {
        try {
            // create bitmap screen capture
            v1.setBackgroundResource(R.color.grayscale80);
            // The view must already be laid out. A zero width or height makes createBitmap throw,
            // which the catch turns into a null return.
            Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            v1.draw(canvas);
            Bitmap cric_logo_front = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap quiz_graphic = BitmapFactory.decodeResource(getResources(), R.drawable.quiz_graphic);
            Paint paint = null;
            Typeface type = null;

            //Title
            Paint paintTitle = null;
            // Each band is as wide as the capture, so it lines up edge to edge when stacked.
            Bitmap bmpTitle = Bitmap.createBitmap(bitmap.getWidth(), Utils.convertDp2Pixels(this, 65), Bitmap.Config.ARGB_8888);
            Canvas canvasTitle = new Canvas(bmpTitle);

            type = ResourcesCompat.getFont(this, R.font.secondary_semibold_600);
            paintTitle = new Paint();
            paintTitle.setColor(ContextCompat.getColor(this, R.color.white));
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(type);
            paintTitle.setTextSize(Utils.convertDp2Pixels(this, 36));
            canvasTitle.drawColor(ContextCompat.getColor(this, R.color.grayscale80));
            // With CENTER alignment, x = width/2 centres the text; its baseline sits 45dp down in
            // the 65dp band.
            canvasTitle.drawText(getString(R.string.title_quiz_activity), canvasTitle.getWidth() / 2, Utils.convertDp2Pixels(this, 45), paintTitle);
            //Quiz Title
            Bitmap bmpQuizTitle = Bitmap.createBitmap(v1.getWidth(), Utils.convertDp2Pixels(this, 60), Bitmap.Config.ARGB_8888);
            Canvas canvasQuizTitle = new Canvas(bmpQuizTitle);

            type = ResourcesCompat.getFont(this, R.font.secondary_medium_500);
            paint = new Paint();
            paint.setColor(ContextCompat.getColor(this, R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(type);
            paint.setTextSize(Utils.convertDp2Pixels(this, 16));
            canvasQuizTitle.drawColor(ContextCompat.getColor(this, R.color.grayscale80));
            // drawText puts everything on one line, so a title wider than the band runs past its
            // edges.
            canvasQuizTitle.drawText(quizModel.getTitle(), canvasQuizTitle.getWidth() / 2, Utils.convertDp2Pixels(this, 52), paint);

            // Quiz desc
            Paint paint1 = null;
            Bitmap bmpQuizDesc = Bitmap.createBitmap(v1.getWidth(), Utils.convertDp2Pixels(this, 20), Bitmap.Config.ARGB_8888);
            // The canvas variable is reused, since the capture was already drawn into bitmap.
            canvas = new Canvas(bmpQuizDesc);

            type = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
            paint1 = new Paint();
            paint1.setColor(ContextCompat.getColor(this, R.color.white));
            paint1.setTextAlign(Paint.Align.CENTER);
            paint1.setTypeface(type);
            paint1.setTextSize(Utils.convertDp2Pixels(this, 14));
            canvas.drawColor(ContextCompat.getColor(this, R.color.grayscale80));
            canvas.drawText(getString(R.string.quiz_share_desc), canvas.getWidth() / 2, Utils.convertDp2Pixels(this, 10), paint1);

            // Quiz desc2
            Paint paint2 = null;
            Bitmap bmpQuizDesc2 = Bitmap.createBitmap(v1.getWidth(), Utils.convertDp2Pixels(this, 20), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bmpQuizDesc2);

            type = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
            paint2 = new Paint();
            paint2.setColor(ContextCompat.getColor(this, R.color.white));
            paint2.setTextAlign(Paint.Align.CENTER);
            paint2.setTypeface(type);
            paint2.setTextSize(Utils.convertDp2Pixels(this, 14));
            canvas.drawColor(ContextCompat.getColor(this, R.color.grayscale80));
            canvas.drawText(getString(R.string.quiz_share_desc_2), canvas.getWidth() / 2, Utils.convertDp2Pixels(this, 10), paint2);

            // Create link
            Paint paint_link = null;

            Bitmap bmpTxt_link = Bitmap.createBitmap(bitmap.getWidth(), Utils.convertDp2Pixels(this, 30), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bmpTxt_link);

            type = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
            paint_link = new Paint();
            paint_link.setColor(ContextCompat.getColor(this, R.color.grayscale40));
            paint_link.setTextAlign(Paint.Align.CENTER);
            paint_link.setTypeface(type);
            paint_link.setTextSize(Utils.convertDp2Pixels(this, 14));
            canvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10));
            // The link band uses a light grayscale10 background with grayscale40 text, unlike the
            // darker bands above it.
            canvas.drawText(getString(R.string.website_link), canvas.getWidth() / 2, Utils.convertDp2Pixels(this, 15), paint_link);


            // Finally, create a bitmap to display both images in one
            Bitmap joinedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                    (bitmap.getHeight() + bmpTitle.getHeight() + bmpQuizTitle.getHeight() + bmpQuizDesc.getHeight() + bmpQuizDesc2.getHeight() + cric_logo_front.getHeight() + bmpTxt_link.getHeight() + 20),
                    Bitmap.Config.ARGB_8888);
            // The height is the sum of every stacked piece plus 20px. The logo starts at y=10 and
            // every later offset adds 20, which leaves a 10px gap under the logo and ends the link
            // band exactly at the bottom edge. For example, with a 100px logo, a 195px title band
            // and a 600px capture, the capture starts at y=315.
            canvas = new Canvas(joinedBitmap);
            canvas.drawColor(ContextCompat.getColor(this, R.color.white));
            canvas.drawBitmap(cric_logo_front, (bitmap.getWidth() / 2) - (cric_logo_front.getWidth() / 2), 10, null);
            canvas.drawBitmap(bmpTitle, 0, cric_logo_front.getHeight() + 20, null);
            canvas.drawBitmap(bitmap, 0, cric_logo_front.getHeight() + bmpTitle.getHeight() + 20, null);
            canvas.drawBitmap(bmpQuizTitle, 0, cric_logo_front.getHeight() + bitmap.getHeight() + bmpTitle.getHeight() + 20, null);
            canvas.drawBitmap(bmpQuizDesc, 0, cric_logo_front.getHeight() + bitmap.getHeight() + bmpTitle.getHeight() + bmpQuizTitle.getHeight() + 20, null);
            canvas.drawBitmap(bmpQuizDesc2, 0, cric_logo_front.getHeight() + bitmap.getHeight() + bmpTitle.getHeight() + bmpQuizTitle.getHeight() + bmpQuizDesc.getHeight() + 20, null);
            canvas.drawBitmap(bmpTxt_link, 0, cric_logo_front.getHeight() + bmpTitle.getHeight() + bitmap.getHeight() + bmpQuizTitle.getHeight() + bmpQuizDesc.getHeight() + bmpQuizDesc2.getHeight() + 20, null);
            // Drawn last so it sits on top of the capture's upper-left area. The x offset of 80 is
            // raw pixels, not dp.
            canvas.drawBitmap(quiz_graphic, 80, cric_logo_front.getHeight() + bmpTitle.getHeight()+ 20, null);
            // Clears the capture background again. This runs only when no exception occurred.
            v1.setBackgroundResource(0);
            return joinedBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned after any exception during composition.
        return null;
    }

    private void shareView(View layout) {
        shareBitmap(layout);
    }

    @OnClick(R.id.tvViewAnswers)
    public void tvViewAnswers(View view) {
        isAnsViewed = true;
        Intent intent = new Intent(this, QuizActivity.class);
        intent.putExtra("extra_quiz_data", quizModel);
        Logger.d("Data:" + quizModel);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
            firebaseHelper.logEvent("quiz_view_answers");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initControls, which writes into the bound views.
        super.onCreate(savedInstanceState);
        setCustomTheme();
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_quiz_result);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        initControls();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_quiz_result_activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes with the bottom animation; the super call still runs for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.finishActivityBottom(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before showing the dialog, so it appears once per return from the
        // answers. The first onResume after onCreate sees false and shows nothing.
        if (isAnsViewed) {
            isAnsViewed = false;
            Utils.showAlertNew(this, getString(R.string.challange_friends), getString(R.string.challenge_friend_quiz_msg), "", Boolean.FALSE, 4, getString(R.string.share), getString(R.string.dialog_ask_later), listener, false);
        }
    }

    @OnClick(R.id.btnAllQuizzes)
    public void btnAllQuizzes(View view) {
        // extra_is_quiz=true asks the list screen for quizzes.
        Intent intent = new Intent(this, AllQuizPollActivityKt.class);
        intent.putExtra("extra_is_quiz", true);
        startActivity(intent);
        Utils.activityChangeAnimationSlide(this, true);
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Builds the link the same way as listener and shares it, then logs a share event whose
        // failure is only printed.
        linkText = "https://sportsapp.example/cricketfeed/" + feedId;
        linkText = linkText.replace(" ", "-");
        shareView(llShare);
        try {
            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(this);
            firebaseHelper.logEvent("quiz_share_button");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
