/*
 * Shows one top performer's card in a dialog, with photo, rank, team, batting and bowling figures,
 * and either an award badge or a weekly or monthly label. The player is picked from a list passed
 * in the arguments, and the details are fetched from the server. onCreateView reads the arguments,
 * picks the entry at the given position and starts one of two requests: the award help-text
 * request when a story is supplied, otherwise the profile request, which itself chooses a weekly,
 * monthly or per-match endpoint. Both requests use the same ApiCallManager tag, so onStop cancels
 * whichever one is pending. The arrows move position through the list and re-run the profile
 * request. Sharing renders the content layout to a bitmap, frames it with the logo and a footer,
 * and passes it to a share sheet.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MiniTopPerformerProfileFragment extends DialogFragment {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivPlayerPhoto)
    ImageView ivPlayerPhoto;
    @BindView(R.id.layBatting)
    LinearLayout layBatting;
    @BindView(R.id.tvRun)
    TextView tvRun;
    @BindView(R.id.tvBall)
    TextView tvBall;
    @BindView(R.id.tvFour)
    TextView tvFour;
    @BindView(R.id.tvSix)
    TextView tvSix;
    @BindView(R.id.tvSR)
    TextView tvSR;
    @BindView(R.id.layBowling)
    LinearLayout layBowling;
    @BindView(R.id.tvOver)
    TextView tvOver;
    @BindView(R.id.tvMaiden)
    TextView tvMaiden;
    @BindView(R.id.tvRunGiven)
    TextView tvRunGiven;
    @BindView(R.id.tvWickets)
    TextView tvWickets;
    @BindView(R.id.tvEconomy)
    TextView tvEconomy;
    @BindView(R.id.btnViewMatch)
    Button btnViewMatch;
    @BindView(R.id.tvPlayerName)
    TextView tvPlayerName;
    @BindView(R.id.ivBadge)
    ImageView ivBadge;
    @BindView(R.id.ivPreviousArrow)
    ImageView ivPreviousArrow;
    @BindView(R.id.ivNextArrow)
    ImageView ivNextArrow;
    @BindView(R.id.layMVP)
    LinearLayout layMVP;
    @BindView(R.id.tvMVPScore)
    TextView tvMVPScore;
    @BindView(R.id.tvMVPScoreTittle)
    TextView tvMVPScoreTittle;
    @BindView(R.id.tvPlayerRole)
    TextView tvPlayerRole;
    @BindView(R.id.tvTeamName)
    TextView tvTeamName;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvOrdinal)
    TextView tvOrdinal;
    @BindView(R.id.layContent)
    LinearLayout layContent;
    @BindView(R.id.tvTimeFilter)
    TextView tvTimeFilter;
    /**
     * Entry of heroesList now on screen, replaced by the arrow handlers. Both response callbacks
     * read it when the response arrives, not when the request was made, so a late response fills
     * the card with whichever player is current by then.
     */
    public MVPPLayerModel player;
    public String photo;
    public DailyTopPerformersHelpModel dailyTopPerformersHelpModel;
    /**
     * Text sent with the shared image. It stays null until a response sets it.
     */
    public String linkText;
    /**
     * When isFinishOnClose is true, closing the dialog by the back button or by cancelling also
     * finishes the host activity. isAwardDTP comes from the arguments; when true it forces the
     * per-match endpoint and skips the "top performers" title.
     */
    public boolean isFinishOnClose = false, isAwardDTP;
    /**
     * Compared case-insensitively with the weekly and monthly string resources. An empty value, or
     * any other value, leads to the per-match endpoint.
     */
    public String timeFilterType = "";
    /**
     * Raw list whose elements are cast to MVPPLayerModel on every read.
     */
    public ArrayList heroesList = new ArrayList<>();
    public StoryHome storyHome = null;
    /**
     * Index into heroesList. It must be in range, because onCreateView calls get with it before
     * any check.
     */
    public int position;

    /**
     * Returns a fragment with no arguments. The caller must set a Bundle with the keys read in
     * onCreateView before showing it, since getArguments is dereferenced without a null check.
     */
    public static MiniTopPerformerProfileFragment newInstance() {
        MiniTopPerformerProfileFragment frag = new MiniTopPerformerProfileFragment();
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, so the no-title style and the DialogStyle theme apply
        // to it.
        setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Clears the window background, so only the inflated layout's own background is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.raw_dialog_mini_top_performer_profile, container);
        ButterKnife.bind(this, rootView);

        // The list, the position and the flags all come from the arguments; the player is simply
        // the entry at position.
        heroesList = getArguments().getParcelableArrayList("extra_new_player_data");
        position = getArguments().getInt("position");
        isAwardDTP = getArguments().getBoolean("extra_is_award_dtp");
        timeFilterType = getArguments().getString("extra_top_performer_type", "");
        player = (MVPPLayerModel) heroesList.get(position);
        dailyTopPerformersHelpModel = getArguments().getParcelable("extra_help_data");
        storyHome =
                getArguments().getParcelable("extra_story");
        // Needs heroesList and position assigned first, because it hides an arrow at either end of
        // the list.
        setBackPreviousArrow();
        if (player != null) {
            // With no story, the profile endpoint supplies the figures. With a story, the
            // help-text endpoint is used, and the figures come from the list entry itself.
            if (storyHome == null) {
                // api for get player
                getPlayerProfileApi();
            } else {
                getDailyTopPerformersHelpText();
            }
        } else {
            // A null entry at position leaves nothing to show, so the dialog closes at once.
            getDialog().dismiss();
        }
        return rootView;
    }

    /**
     * Sends the story's type code and the player's match id, shows the progress bar until the
     * callback runs, then fills the card from the player model rather than from the response.
     */
    private void getDailyTopPerformersHelpText() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_top_performer_profile_mini", NorviRex.apiClient.getDailyTopPerformersAwardHelpText(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), storyHome.getTypeCode(), player.getMatchId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // On error the progress bar is already hidden, a long toast shows the server
                // message, and the card keeps whatever it showed before.
                if (err != null) {
                    Logger.d("err $err");
                    Utils.showToast(getActivity(), err.getMessage(), Toast.LENGTH_LONG, false);
                    return;
                }
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.d("getDailyTopPerformersHelpText: " + jsonObject.toString());

                    Gson gson = new Gson();
                    // This local value shadows the field. The title and icon below are read from
                    // the field set from the arguments, while the share message is read from the
                    // parsed response.
                    DailyTopPerformersHelpModel dailyTopPerformersHelpModel = gson.fromJson(jsonObject.toString(), DailyTopPerformersHelpModel.class);
                    if (dailyTopPerformersHelpModel != null) {
                        tvTitle.setText(MiniTopPerformerProfileFragment.this.dailyTopPerformersHelpModel.getTitle());
                        ivBadge.setVisibility(View.VISIBLE);
                        Utils.setImageFromUrl(getActivity(), MiniTopPerformerProfileFragment.this.dailyTopPerformersHelpModel.getIcon(),
                                ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                        layMVP.setVisibility(View.GONE);
                        tvPlayerName.setText(player.getName());
                        // Rank goes through toString and then, like the ordinal, through
                        // Html.fromHtml, so any markup in these values is rendered instead of
                        // shown as raw text.
                        tvRank.setText(Html.fromHtml(player.getRank().toString()));
                        tvOrdinal.setText(Html.fromHtml(player.getOrdinal()));
                        linkText = dailyTopPerformersHelpModel.getShareMessage();
                        if (!Utils.isEmptyString(player.getTeamName())) {
                            tvTeamName.setText("(" + player.getTeamName() + ")");
                        }

                        // Type code 25 hides the batting block and fills the bowling figures; any
                        // other code hides the bowling block and fills the batting ones.
                        if (storyHome.getTypeCode() == 25) {
                            // bowler
                            layBatting.setVisibility(View.GONE);

                            tvOver.setText(player.getOvers());
                            tvMaiden.setText(String.valueOf(player.getMaiden()));
                            tvRunGiven.setText(player.getRuns());
                            tvWickets.setText(String.valueOf(player.getWickets()));
                            tvEconomy.setText(player.getEconomyRate());
                        } else {
                            //batsman
                            layBowling.setVisibility(View.GONE);

                            tvRun.setText(player.getRuns());
                            tvBall.setText(player.getBalls());
                            tvFour.setText(String.valueOf(player.getFours()));
                            tvSix.setText(String.valueOf(player.getSixes()));
                            tvSR.setText(player.getStrikeRate());
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException from reading the response is only printed, which leaves the
                    // card partly filled.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the shared image: the logo centred on top, the captured card below it, and a 100 px
     * footer strip with the website text, all on a white canvas as wide as the card.
     */
    private Bitmap getLogoBitmap(Bitmap bitmap) {
        try {
            Bitmap logoImg;
            logoImg = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // The footer is exactly as wide as the card and 100 px tall; its height counts in the
            // final height below.
            Bitmap cs = Bitmap.createBitmap(bitmap.getWidth(), 100, Bitmap.Config.ARGB_8888);

            Typeface tf = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400);

            Canvas tempCanvas = new Canvas(cs);
            Paint textPaint = new Paint();
            textPaint.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTypeface(tf);
            textPaint.setTextSize(40.0F);
            tempCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            // The text is centred by the CENTER alignment at half the width, and 45 is its
            // baseline, so 40 px text sits in the upper half of the 100 px strip.
            tempCanvas.drawText(getString(R.string.website_link), tempCanvas.getWidth() / 2, 45.0F, textPaint);

            // Height is logo + card + footer + 35. For logo 80, card 600 and footer 100 that is 815.
            // The logo is drawn at y = 10, the card at y = 100 and the footer at y = 715.
            Bitmap finalBitmap = Bitmap.createBitmap(bitmap.getWidth(), logoImg.getHeight() + bitmap.getHeight() + cs.getHeight() + 35, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));

            // The logo's x is half the card width minus half the logo width; for a 720 px card and
            // a 200 px logo that is 360 - 100 = 260.
            canvas.drawBitmap(logoImg, bitmap.getWidth() / 2 - logoImg.getWidth() / 2, 10, null);
            canvas.drawBitmap(bitmap, 0, logoImg.getHeight() + 20, null);
            canvas.drawBitmap(cs, 0, logoImg.getHeight() + bitmap.getHeight() + 35, null);

            return finalBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as a logo decode that yields null, ends here, and the caller
        // receives null.
        return null;
    }

    /**
     * Calling dismiss does not trigger onCancel, so the finish on close has to be repeated here.
     */
    @OnClick(R.id.btnBack)
    public void btnBack(View view) {
        getDialog().dismiss();
        if (isFinishOnClose) {
            getActivity().finish();
        }
    }

    /**
     * Picks the endpoint from isAwardDTP and timeFilterType and updates the time label and match
     * button before sending. The response then fills every figure from its batting and bowling
     * objects.
     */
    private void getPlayerProfileApi() {
        progressBar.setVisibility(View.VISIBLE);
        Call<JsonObject> playerProfileCall;

        // The weekly and monthly calls send the location, year, period number, ball type and over
        // slot held on the player, not a match id. That is also why the View Match button is
        // hidden on both paths.
        if (!isAwardDTP && !Utils.isEmptyString(timeFilterType) && timeFilterType.equalsIgnoreCase(getString(R.string.weekly))) {
            playerProfileCall = NorviRex.apiClient.getTopPerformerWeeklyMini(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), player.countryId, player.stateId, player.cityId, player.year,
                    player.weekMonth, player.ballType, player.overSlot, player.getPlayerId());
            tvTimeFilter.setText(getString(R.string.week_number, String.valueOf(player.weekMonth)));
            btnViewMatch.setVisibility(View.GONE);
        } else if (!isAwardDTP && !Utils.isEmptyString(timeFilterType) && timeFilterType.equalsIgnoreCase(getString(R.string.monthly))) {
            playerProfileCall = NorviRex.apiClient.getTopPerformerMonthlyMini(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), player.countryId, player.stateId, player.cityId, player.year,
                    player.weekMonth, player.ballType, player.overSlot, player.getPlayerId());
            // The month name helper receives weekMonth - 1, so a weekMonth of 3 is passed as 2.
            tvTimeFilter.setText(getString(R.string.month_name, Utils.getMonthNameFromNumer(player.weekMonth - 1)));
            btnViewMatch.setVisibility(View.GONE);
        } else {
            // The per-match path leaves tvTimeFilter and the View Match button as they were. After
            // moving by arrow from a weekly entry, the button stays hidden.
            playerProfileCall = NorviRex.apiClient.getTopPerformerMini(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), player.getPlayerId(), player.getMatchId());
        }

        ApiCallManager.enqueue("get_top_performer_profile_mini", playerProfileCall, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // The progress bar is hidden first, then the callback stops if the fragment is no
                // longer attached, because getString and getActivity below need a host.
                if (!MiniTopPerformerProfileFragment.this.isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.d("err " + err);
                    Utils.showToast(getActivity(), err.getMessage(), Toast.LENGTH_LONG, false);
                    return;
                }
                try {

                    // The title shows the filter word; the help model title below replaces it when
                    // that model is present.
                    if (!isAwardDTP && !Utils.isEmptyString(timeFilterType)) {
                        tvTitle.setText(getString(R.string.top_performers, timeFilterType));
                    }

                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.d("getPlayerProfileApi " + jsonObject);
                    tvPlayerName.setText(player.getName());
                    tvRank.setText(Html.fromHtml(player.getRank().toString()));
                    tvOrdinal.setText(Html.fromHtml(player.getOrdinal()));

                    // Name, rank, ordinal, score, role and team come from the list entry; only the
                    // figures and the share message come from the response.
                    tvMVPScore.setText(player.getTotal());
                    if (Utils.isEmptyString(player.getPlayerRole())) {
                        tvPlayerRole.setVisibility(View.GONE);
                    } else {
                        tvPlayerRole.setVisibility(View.VISIBLE);
                        tvPlayerRole.setText(player.getPlayerRole());
                    }

                    if (!Utils.isEmptyString(player.getTeamName())) {
                        tvTeamName.setText("(" + player.getTeamName() + ")");
                    }

                    linkText = jsonObject.optString("share_message");
                    // Each figure defaults to "0" when its key is absent. "striker_rate" is read
                    // exactly as the server spells it.
                    JSONObject batting = jsonObject.optJSONObject("batting");
                    JSONObject bowling = jsonObject.optJSONObject("bowling");
                    tvRun.setText(batting.optString("runs", "0"));
                    tvBall.setText(batting.optString("balls", "0"));
                    tvFour.setText(batting.optString("4s", "0"));
                    tvSix.setText(batting.optString("6s", "0"));
                    tvSR.setText(batting.optString("striker_rate", "0"));
                    tvOver.setText(bowling.optString("overs", "0"));
                    tvMaiden.setText(bowling.optString("maidens", "0"));
                    tvRunGiven.setText(bowling.optString("runs", "0"));
                    tvWickets.setText(bowling.optString("wickets", "0"));
                    tvEconomy.setText(bowling.optString("economy_rate", "0"));

                    // An empty photo URL falls back to the bundled placeholder, so a previous
                    // player's photo does not stay after navigating.
                    if (!Utils.isEmptyString(player.getProfilePhoto())) {
                        Utils.setImageFromUrl(getActivity(), player.getProfilePhoto(),
                                ivPlayerPhoto, false, false, -1, false, null, "m", "user_profile/");
                    } else {
                        ivPlayerPhoto.setImageResource(R.drawable.ic_placeholder_player);
                    }

                    // In award mode the badge replaces the score title, and only one of the
                    // batting or bowling blocks stays visible, chosen by the story type code.
                    if (dailyTopPerformersHelpModel != null) {
                        tvTitle.setText(dailyTopPerformersHelpModel.getTitle());
                        Utils.setImageFromUrl(getActivity(), dailyTopPerformersHelpModel.getIcon(),
                                ivBadge, false, false, -1, false, null, "m", "gamification_icon/");
                        ivBadge.setVisibility(View.VISIBLE);
                        tvMVPScoreTittle.setVisibility(View.GONE);

                        if (storyHome.getTypeCode() == 25) {
                            // bowler
                            layBatting.setVisibility(View.GONE);
                        } else {
                            //batsman
                            layBowling.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.btnShare)
    public void btnShare(View view) {
        // Shares whatever layContent shows at the moment of the tap, including partly loaded data.
        shareProfile();
    }

    @OnClick(R.id.btnViewMatch)
    public void btnViewMatch(View view) {
        getDialog().dismiss();
        // Opens the scoreboard for the current player's match after closing the dialog.
        startActivity(ScoreBoardActivity.Companion.getStartIntent(getActivity(), player.getMatchId(), null));
    }

    @OnClick(R.id.ivNextArrow)
    public void ivNextArrow(View view) {
        // Entries whose item type is not 1 are skipped by recursing onward. If no later entry
        // qualifies, position and player go back to the entry that was shown.
        if (position < heroesList.size() - 1) {
            // Kept so that an unsuccessful recursive skip can put the original entry back.
            int start = position;
            position++;
            player = ((MVPPLayerModel) heroesList.get(position));
            if (player.getItemType() == 1)
            {
                getPlayerProfileApi();
                setBackPreviousArrow();
            }
            else {
                ivNextArrow(view);
                if (player.getItemType() != 1) {
                    position = start;
                    player = ((MVPPLayerModel) heroesList.get(start));
                }
            }
        }
    }
    /**
     * Hides the previous arrow at index 0 and the next arrow at the last index; a one-entry list
     * hides both. INVISIBLE keeps their layout space, so the card does not shift.
     */
    public final void setBackPreviousArrow(){
        if (position == 0) {
            ivPreviousArrow.setVisibility(View.INVISIBLE);
        } else {
            ivPreviousArrow.setVisibility(View.VISIBLE);
        }
        if (position == heroesList.size() - 1) {
            ivNextArrow.setVisibility(View.INVISIBLE);
        } else {
            ivNextArrow.setVisibility(View.VISIBLE);
        }
    }
    @OnClick(R.id.ivPreviousArrow)
    public void ivPreviousArrow(View view) {
        // Steps back one entry and recurses past entries whose item type is not 1. Recursion ends
        // once position reaches 0.
        if (position > 0) {
            position--;
            player = ((MVPPLayerModel) heroesList.get(position));
            if (player.getItemType() == 1)
            {
                getPlayerProfileApi();
                setBackPreviousArrow();
            }
            else { ivPreviousArrow(view);}
        }
    }

    @Override
    public void onStop() {
        // Cancels by the tag both requests share, so a callback cannot touch views after the
        // dialog stops.
        ApiCallManager.cancelCall("get_top_performer_profile_mini");
        super.onStop();
    }

    @OnClick(R.id.ivPlayerPhoto)
    public void ivPlayerPhoto(View view) {
        // Nothing happens when photo is empty or null.
        if (!Utils.isEmptyString(photo)) {
            Utils.showFullImage(getActivity(), photo);
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the activity saved its
     * state does not throw. Any other exception is printed and the dialog is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (isFinishOnClose) {
            getActivity().finish();
        }
    }

    public final void shareProfile() {
        shareBitmap(layContent);
    }

    private void shareBitmap(View view) {
        try {
            // Captures layContent at its current laid-out size. Before layout its width is 0,
            // createBitmap throws, and the catch below swallows it.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);

            // The framed bitmap from getLogoBitmap is passed straight to the sheet, together with
            // the share text and the player name read from the screen.
            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getLogoBitmap(bitmap));
            Bundle b = new Bundle();
            b.putString("extra_share_type", "image/*");
            b.putString("dialog_title", "Share via");
            b.putString("extra_share_text", linkText);
            b.putBoolean("extra_is_share", true);
            b.putString("extra_share_content_type", "Player Min Profile share");
            b.putString("extra_share_content_name", tvPlayerName.getText().toString());
            shareBottomSheetFragment.setArguments(b);
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
