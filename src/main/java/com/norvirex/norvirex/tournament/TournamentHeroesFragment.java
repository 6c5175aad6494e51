/*
 * Shows a tournament's hero players as swipeable cards in a ViewPager, lets a logged-in user like
 * a player, and shares a card as a composed image. getTournamentHeroes fetches the list and
 * replaces itemArrayList, then installs a new MyTournamentPagerAdapter. That adapter reads
 * itemArrayList by position to build each card and tags each card with its position. endorsePlayer
 * uses that tag to find the visible card and update its like button, and the share click hands the
 * card to shareBitmap, which layers title, logo and footer before opening a share sheet. The
 * loadmore and loadingData flags and the paging data in baseResponse are shared between the fetch
 * and onLoadMoreRequested. viewPager must hold a pager before a fetch succeeds or an endorse reply
 * arrives, because both use it.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CarouselEffectTransformer;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.EndorsePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.ScoreInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that fetches, pages through and displays tournament heroes, and also serves as the
 * load-more listener for a quick adapter.
 */
public class TournamentHeroesFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Card container last picked for sharing; the share click sets it just before calling
     * shareBitmap.
     */
    public View shareView;
    /**
     * Progress overlay; a fetch can show it, and every heroes or endorse response hides it.
     */
    @BindView(R.id.rel_progress)
    RelativeLayout rel_progress;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Tournament id sent with the heroes request, passed to the change screen, and placed in share
     * links.
     */
    public int tournamentId;
    /**
     * False while a fetch is running and true after it ends, whether it succeeded or failed. At
     * fetch start it also decides the overlay: the first fetch sees false and shows progress,
     * while a later paging fetch sees true and skips it.
     */
    public boolean loadmore;
    /**
     * Only when this is true can the empty state offer the button that opens the heroes change
     * screen.
     */
    public boolean isOgraniser;
    /**
     * Last successful response; onLoadMoreRequested reads its page info to decide whether a next
     * page exists.
     */
    public BaseResponse baseResponse;
    public ViewPager viewPager;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    /**
     * Text handed to the share sheet; the share click fills it from the tapped card.
     */
    public String shareText = "";
    public String matchBetween = "";
    /**
     * Link string; the share click builds it, and shareBitmap replaces it when the host is
     * TournamentMatchesActivity.
     */
    public String linkText = "";
    /**
     * Drawn centred in the title strip of the shared image.
     */
    public String titletext = "";
    public MyTournamentPagerAdapter pagerAdapter;
    /**
     * Backs the pager: getCount reads its size live, and each successful fetch clears it before
     * refilling.
     */
    public List<Player> itemArrayList = new ArrayList<>();
    public View rootView;
    /**
     * True from the start of a fetch until its response is handled; while true, load-more requests
     * are ignored.
     */
    public boolean loadingData = false;


    private void bindWidgetEventHandler() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    }

    /**
     * Hiding only sets the empty view to GONE. Showing sets a white background, the given message,
     * the blank-state image, and hides the detail line. It can also reveal the action button.
     */
    private void emptyViewVisibility(boolean isVisible, String errorMsg) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            viewEmpty.setBackgroundResource(R.color.white);
            tvTitle.setText(errorMsg);
            ivImage.setImageResource(R.drawable.heroes_blank_state);
            tvDetail.setVisibility(View.GONE);

            // All three conditions must hold. The instanceof check guards the cast, and the host's
            // adapter must report more than five pages, so a count of 6 shows the button and 5
            // does not.
            if (isOgraniser && getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).adapter.getCount() > 5) {
                btnAction.setVisibility(View.VISIBLE);

                btnAction.setText(Utils.getLocaleString(getActivity(), R.string.set_tournament_heroes));

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 5 is the one onActivityResult checks before refetching the
                        // heroes.
                        Intent tournamentHeroesIntent = new Intent(getActivity(), TournamentHeroesChangeActivityKt.class);
                        tournamentHeroesIntent.putExtra("tournament_id", tournamentId);
                        startActivityForResult(tournamentHeroesIntent, 5);
                    }
                });
            }
        }
    }

    /**
     * Binding must run before emptyViewVisibility, because that method uses the bound views. The
     * empty state starts hidden until a fetch result arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_heroes, container, false);
        ButterKnife.bind(this, rootView);

        emptyViewVisibility(false, "");

        bindWidgetEventHandler();


        return rootView;
    }

    /**
     * Builds the request from the player at position, sends it, and on success writes the new like
     * count and flag into that player. It then repaints the like controls of the card currently
     * shown. status is the value to send; the card's click passes 1 to like and 0 to unlike.
     */
    public final void endorsePlayer(final int pkPlayerId, int status, final int position, final View view) {
        int matchId = itemArrayList.get(position).getMatchId();
        int tournamentId = ((Player) itemArrayList.get(position)).getTournamentId();
        // Non-positive ids are sent as "0"; for example, a match id of -3 becomes "0" while 12
        // stays "12". The type is sent as its string form.
        EndorsePlayerRequest endorsePlayerRequest = new EndorsePlayerRequest(String.valueOf(matchId > 0 ? matchId : 0), String.valueOf(tournamentId > 0 ? tournamentId : 0), String.valueOf(((Player) itemArrayList.get(position)).getType()), pkPlayerId, status);
        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.endorsePlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), endorsePlayerRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Hidden before the error check, so the overlay clears on both outcomes.
                rel_progress.setVisibility(View.GONE);

                if (err != null) {
                    Logger.d("err " + err);
                    return;
                }

                // The data is reparsed as an org.json object so optInt can be used, which yields 0
                // for a missing key.
                JsonObject jsonObject = (JsonObject) response.getData();
                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject.toString());
                    try {
                        JSONObject data = new JSONObject(jsonObject.toString());

                        // A missing count reads as 0, which refreshLikeAdapter shows as a plain
                        // "LIKE".
                        itemArrayList.get(position).setEndorse(data.optInt("total_endorse_count"));
                        itemArrayList.get(position).setIsEndorsed(data.optInt("is_loggedin_endorse"));
                        // The lookup relies on instantiateItem tagging each card with its
                        // position. The offscreen limit equals the list size, so every card stays
                        // attached and can be found.
                        View v = viewPager.findViewWithTag(viewPager.getCurrentItem());
                        TextView tvEndorse = v.findViewById(R.id.btnEndorseRaw);
                        ImageView btnLike = v.findViewById(R.id.btnLikeRaw);
                        pagerAdapter.refreshLikeAdapter(tvEndorse, btnLike, itemArrayList.get(viewPager.getCurrentItem()).getEndorse(),
                                itemArrayList.get(viewPager.getCurrentItem()).getIsEndorsed());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * nextInt and datetime are paging cursors, null for the first page; isRefresh is only logged.
     * On success the list is replaced and a fresh adapter is installed. On error the server's
     * message is shown in the empty state.
     */
    public void getTournamentHeroes(Long nextInt, Long datetime, boolean isRefresh) {
        // Progress shows only when no earlier fetch has finished or one is still running; after
        // any completed fetch, loadmore is true and paging loads run without the overlay.
        if (!loadmore) {
            rel_progress.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        loadingData = true;
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_matches", NorviRex.apiClient.getTournamentHeroes(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, nextInt, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                // Returns before touching any view if the fragment has left its activity while the
                // request was pending.
                if (getActivity() == null || !isAdded()) {
                    return;
                }

                rel_progress.setVisibility(View.GONE);
                if (err != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d("getLiveMatches err " + err);


                    emptyViewVisibility(true, err.getMessage());
                    return;
                }
                baseResponse = response;
                List<Player> playerArrayList = new ArrayList<>();
                // The response data is expected to be a JSON array of player objects.
                JsonArray jsonArray = (JsonArray) response.getData();

                try {
                    emptyViewVisibility(false, "");
                    JSONArray responseArray = new JSONArray(jsonArray.toString());
                    Logger.d("getLiveMatches " + isRefresh + " >" + jsonArray);
                    // Cleared before parsing; if parsing throws part-way, the list stays empty and
                    // the size check below shows the empty state.
                    itemArrayList.clear();
                    for (int i = 0; i < responseArray.length(); i++) {
                        JSONObject jsonObject = responseArray.getJSONObject(i);
                        // Each player gets the object itself, its "name" value, and
                        // "is_match_heroes", which defaults to false.
                        Player player = new Player(jsonObject, jsonObject.optString("name"), jsonObject.optBoolean("is_match_heroes", false));
                        playerArrayList.add(player);
                    }
                    itemArrayList.addAll(playerArrayList);
                    Logger.d("activity not null");
                    // A new adapter on every success resets the pager to its first page.
                    pagerAdapter = new MyTournamentPagerAdapter(false);
                    viewPager.setAdapter(pagerAdapter);
                    // Every card is kept alive instead of the default small window; endorsePlayer
                    // depends on this.
                    viewPager.setOffscreenPageLimit(itemArrayList.size());
                    viewPager.setClipToPadding(false);
                // Padding is 35dp left and right and 25dp top and bottom in pixels; at density 3
                // that is 105px and 75px. With clipToPadding off, neighbouring cards stay visible
                // in the padding.
                viewPager.setPadding((int) (35 * Utils.getScreenDensity(getActivity())), (int) (25 * Utils.getScreenDensity(getActivity())), (int) (35 * Utils.getScreenDensity(getActivity())), (int) (25 * Utils.getScreenDensity(getActivity())));


                    if (getActivity() != null) {
                        viewPager.setPageTransformer(false, new CarouselEffectTransformer(getActivity(), true));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached after success and after a parse failure, so paging can be tried again
                // either way.
                loadmore = true;
                // An empty but valid reply shows a fixed "no heroes" message rather than a server
                // message.
                if (itemArrayList.size() == 0) {
                    emptyViewVisibility(true, getString(R.string.error_no_tournament_heroes_geneated));
                }
                loadingData = false;
            }
        });
    }

    /**
     * After the change screen (code 5) returns OK, the first page is fetched again with null
     * cursors.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            getTournamentHeroes(null, null, true);
        }
    }

    /**
     * A next page is fetched only when no request is running, the previous one has finished, and
     * the last response reports a next page. Otherwise a runnable is posted that, after 1.5
     * seconds, only logs.
     */
    @Override
    public void onLoadMoreRequested() {
        if (loadingData || !loadmore || (baseResponse == null) || (!baseResponse.hasPage()) || (!baseResponse.getPage().hasNextPage())) {
            /* Post Loading 1.5 seconds */
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        Logger.d("END LOAD MORE");
                    }
                }
            }, 1500L);
        } else {
            // Cursors come from the last successful response's page info.
            getTournamentHeroes(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        }
    }

    /**
     * For each batting row it joins runs, fours, sixes and strike rate. Each of the first three
     * values is followed by a coloured tag holding four non-breaking spaces, then passed to
     * Utils.getSpanTextSingle with "|" and a 50% white colour. Rows are joined with "\n".
     */
    public final void setBattingStates(Player item, TextView batValue) {
        StringBuilder sbBatInfo = new StringBuilder();
        batValue.setVisibility(View.VISIBLE);
        // Old text is cleared first, since the view may show earlier content.
        batValue.setText("");
        for (int i = 0; i < item.getHeroesBattingInfo().size(); i++) {
            if (i > 0) {
                sbBatInfo.append("\n");
            }
            sbBatInfo.append(
                    (Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBattingInfo().get(i)).getBatRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                            ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f)));
            sbBatInfo
                    .append(
                            (Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBattingInfo().get(i)).getBatFour() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                                    ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f)));
            sbBatInfo.append((Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBattingInfo().get(i)).getBatSix() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                    ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f)));
            sbBatInfo
                    .append(((ScoreInfo) item.getHeroesBattingInfo().get(i)).getStrikeRate());
        }

        // The text is parsed as HTML so the font tags and &#160 entities take effect.
        batValue.setText(Html.fromHtml(sbBatInfo.toString()));

    }

    /**
     * Same layout as batting, using overs, maidens, runs, wickets and economy per bowling row.
     */
    public final void setBowlingStates(Player item, TextView bowlValue) {
        StringBuilder sbBowlInfo = new StringBuilder();
        bowlValue.setVisibility(View.VISIBLE);
        bowlValue.setText("");
        for (int i = 0; i < item.getHeroesBowlingInfo().size(); i++) {
            if (i > 0) {
                sbBowlInfo.append("\n");
            }
            sbBowlInfo
                    .append(Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBowlingInfo().get(i)).getBowlOver() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f));
            sbBowlInfo
                    .append(
                            Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBowlingInfo().get(i)).getMaidenOvers() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                                    ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f));
            // Runs are added only when non-empty, so such a row has one column fewer.
            if (!Utils.isEmptyString(((ScoreInfo) item.getHeroesBowlingInfo().get(i)).getBowlRun())) {
                sbBowlInfo.append(Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBowlingInfo().get(i)).getBowlRun() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                        ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f));
            }
            sbBowlInfo
                    .append(Utils.getSpanTextSingle(getActivity(), ((ScoreInfo) item.getHeroesBowlingInfo().get(i)).getBowlWicket() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                            ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f));
            sbBowlInfo.append(((ScoreInfo) item.getHeroesBowlingInfo().get(i)).getBowlEco());
        }

        bowlValue.setText(Html.fromHtml(sbBowlInfo.toString()));
    }

    /**
     * Builds a single row of catches, run outs, stumpings, runs saved and brilliant catches. The
     * adapter passes it the bowling text view.
     */
    public final void setFieldingStates(Player item, TextView bowlValue) {
        StringBuilder sbBowlInfo = new StringBuilder();
        bowlValue.setVisibility(View.VISIBLE);
        bowlValue.setText("");
        sbBowlInfo.append(Utils.getSpanTextSingle(getActivity(), item.getScoreInfoField().getCathches() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|", ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f));
        sbBowlInfo.append(
                (Utils.getSpanTextSingle(getActivity(), item.getScoreInfoField().getRunOuts() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                        ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f)));
        sbBowlInfo.append(Utils.getSpanTextSingle(getActivity(), item.getScoreInfoField().getStumpings() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f));
        sbBowlInfo.append(
                (Utils.getSpanTextSingle(getActivity(), item.getScoreInfoField().getRunSaved() + "<font color='#BA4234'>&#160&#160&#160&#160</font>", "|",
                        ContextCompat.getColor(getActivity(), R.color.white_50_opacity), 1.0f)));
        sbBowlInfo.append(item.getScoreInfoField().getBrilliantCatches());

        bowlValue.setText(Html.fromHtml(sbBowlInfo.toString()));
    }

    /**
     * Pages cards straight from itemArrayList; each card is a freshly inflated view, and that view
     * is also the page key.
     */
    public class MyTournamentPagerAdapter extends PagerAdapter {

        public MyTournamentPagerAdapter(boolean isMatchHeroes) {
            this.isMatchHeroes = isMatchHeroes;
        }

        public boolean isMatchHeroes;

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the card view, which is the object instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return itemArrayList.size();
        }

        /**
         * Inflates one card for position and tags it with that position. It fills text, image,
         * stats and colours, wires the like, photo and share clicks, then adds the card to the
         * container.
         */
        @Override
        public View instantiateItem(ViewGroup container, final int position) {

            Player player;

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.raw_heroes_new_match, container, false);

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            // The tag equals the page index; endorsePlayer looks the card up by this tag.
            view.setTag(position);
            TextView tvPlayer = view.findViewById(R.id.tvPlayerName);
            TextView tvTeamName = view.findViewById(R.id.tvTeamName);
            TextView tvBatValue = view.findViewById(R.id.tvBatValue);
            TextView tvBowlValue = view.findViewById(R.id.tvBowlValue);

            ImageView ivDivider = view.findViewById(R.id.ivDivider);
            ImageView ivProTag = view.findViewById(R.id.ivProTag);
            ImageView ivPlayer = view.findViewById(R.id.ivPlayer);
            LinearLayout mainContainer = view.findViewById(R.id.rlMain);
            RelativeLayout rlShare = view.findViewById(R.id.layShare);
            LinearLayout layBottom = view.findViewById(R.id.llBottom);
            LinearLayout layMain = view.findViewById(R.id.llMainData);
            TextView tvTeamWicketRun = view.findViewById(R.id.tvTeamRunOrWicket);
            TextView tvRunOrWicketLabel = view.findViewById(R.id.tvRunWicketStatus);
            ImageView viewLine = view.findViewById(R.id.ivBottomVertical);
            ImageView ivHorizontalLine = view.findViewById(R.id.imgDividerOne);

            RelativeLayout layEndorse = view.findViewById(R.id.layEndorseRaw);
            TextView tvEndorse = view.findViewById(R.id.btnEndorseRaw);
            ImageView btnLike = view.findViewById(R.id.btnLikeRaw);
            // The like area starts hidden on every card; its label and icon are still refreshed
            // below.
            layEndorse.setVisibility(View.GONE);
            player = (Player) itemArrayList.get(position);
            tvTeamName.setText(player.getTeamName());
            // The pro badge is shown only for the value 1.
            ivProTag.setVisibility(player.getIsPlayerPro() == 1 ? View.VISIBLE : View.GONE);
            if (Utils.isEmptyString(player.getPhoto())) {
                ivPlayer.setImageResource(R.drawable.player_male_default);
            } else {
                Utils.setImageFromUrl(getContext(), player.getPhoto(), ivPlayer,
                        false, false, -1,
                        false, null, "sq",
                        "user_profile/");

            }
            tvPlayer.setText(player.getPlayerName());
            tvTitle.setText(player.getHeroesType());

            // A divider is hidden if either batting or bowling data is missing; both must be
            // present for it to stay.
            if (player.getHeroesBattingInfo() != null && player.getHeroesBattingInfo().size() > 0) {
                setBattingStates(player, tvBatValue);
            } else {
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            if (player.getHeroesBowlingInfo() != null && player.getHeroesBowlingInfo().size() > 0) {
                setBowlingStates(player, tvBowlValue);
            } else {
                tvBowlValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            // Checked last, so fielding stats take priority. They are written into the bowling
            // view, and the batting view and divider are hidden.
            if (player.getScoreInfoField() != null) {
                setFieldingStates(player, tvBowlValue);
                tvBatValue.setVisibility(View.GONE);
                ivDivider.setVisibility(View.GONE);
            }

            if (!Utils.isEmptyString(player.getTitleColor())) {
                mainContainer.setBackgroundColor(Color.parseColor(player.getTitleColor()));
                layMain.setBackgroundColor(Color.parseColor(player.getTitleColor()));
            }

            // Unlike the title colour, the stats colour is checked with isValidHex before parsing.
            if (Utils.isValidHex(player.getStatsBgColor())) {
                layBottom.setBackgroundColor(Color.parseColor(player.getStatsBgColor()));
            }

            // Types 4 and other unlisted values hide the run and wicket summary. Type 5 shows
            // first-innings runs labelled "R", and type 6 shows wickets labelled "W". Every type
            // except 4 also sets the vertical line colour.
            if (player.getType() == 4) {

                tvRunOrWicketLabel.setVisibility(View.GONE);
                tvTeamWicketRun.setVisibility(View.GONE);
                ivHorizontalLine.setVisibility(View.GONE);

            } else if (player.getType() == 5) {
                viewLine.setImageResource(R.color.white_50_opacity);
                tvTeamWicketRun.setText(player.getScoreInfoBat1st().getOnlyRuns());
                tvRunOrWicketLabel.setText("R");

            } else if (player.getType() == 6) {
                viewLine.setImageResource(R.color.white_50_opacity);
                // Forces the bowling view visible even if an earlier step hid it for lack of
                // bowling data.
                tvBowlValue.setVisibility(View.VISIBLE);
                tvTeamWicketRun.setText(player.getScoreInfoBowl1st().getOnlyWickets());
                tvRunOrWicketLabel.setText("W");

            } else {
                viewLine.setImageResource(R.color.white_50_opacity);
                tvRunOrWicketLabel.setVisibility(View.GONE);
                tvTeamWicketRun.setVisibility(View.GONE);
                ivHorizontalLine.setVisibility(View.GONE);
            }


            refreshLikeAdapter(tvEndorse, btnLike, player.getEndorse(), player.getIsEndorsed());

            layEndorse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NorviRex.getApp().isGuestUser()) {
                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    } else {
                        // Toggles the like: an endorsed flag of 1 sends 0, and anything else sends
                        // 1. The player is the one on the current page, not the captured position.
                        endorsePlayer(itemArrayList.get(viewPager.getCurrentItem()).getPkPlayerId(), itemArrayList.get(viewPager.getCurrentItem()).getIsEndorsed() == 1 ? 0 : 1, viewPager.getCurrentItem(), view);
                    }
                }
            });

            ivPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the photo URL of the player this card was built for.
                    Utils.showFullImage(getActivity(), player.getPhoto());
                }
            });
            rlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills the share fields from this card's player, then captures the card's
                    // main container as the image.
                    shareText = itemArrayList.get(position).getShareText();
                    matchBetween = "match between " + itemArrayList.get(position).getTeamName() + " and " + ((Player) itemArrayList.get(position)).getOppositeTeamName();
                    // Uses the host's title with spaces turned into hyphens; the cast requires the
                    // host to be TournamentMatchesActivity.
                    linkText = "https://scoresite.example/scorecard/" + tournamentId + "/individual/" + ((TournamentMatchesActivity) getActivity()).title;
                    linkText = linkText.replace(" ", "-");

                    shareView = mainContainer;
                    shareBitmap(shareView);
                }
            });

            container.addView(view);
            return view;

        }

        /**
         * A flag of 1 shows the filled icon. The label adds the count only when it is not zero: 3
         * gives "LIKE (3)" and 0 gives "LIKE".
         */
        public void refreshLikeAdapter(TextView btnEndorse, ImageView btnLike, int totalEndorse, int isLikeUser) {
            if (isLikeUser == 1) {
                btnLike.setImageResource(R.drawable.like_white);
            } else {
                btnLike.setImageResource(R.drawable.like);
            }

            btnEndorse.setText(totalEndorse != 0 ? "LIKE" + " " + "(" + totalEndorse + ")" : "LIKE");
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity check, since instantiateItem returns the card view as the page key.
            return view == object;
        }
    }

    /**
     * Draws the view into a bitmap of its current size and adds a title strip and margins. It then
     * passes the result through getLogoBitmap and opens a share sheet with the image and
     * shareText. Any exception, such as a view with zero width, is printed and no sheet is shown.
     */
    public void shareBitmap(View shareView) {

        if (shareView == null) {
            return;
        }

        Bitmap targetBm;
        try {
            targetBm = Bitmap.createBitmap(
                    shareView.getWidth(),
                    shareView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(targetBm);
            shareView.draw(canvas);
            Bitmap blackBg = Bitmap.createBitmap(targetBm.getWidth(), targetBm.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas blackCanvas = new Canvas(blackBg);
            blackCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
            //Draw the content Bitmap
            blackCanvas.drawBitmap(targetBm, 0f, 0, null);


            // The title strip is 30dp tall, and its text baseline is at 20dp.
            Bitmap title = Bitmap.createBitmap(targetBm.getWidth(), Utils.convertDp2Pixels(getActivity(), 30), Bitmap.Config.ARGB_8888);
            Canvas cs = new Canvas(title);
            Typeface myTypeface = ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.white));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(myTypeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 12));
            cs.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
            cs.drawText(titletext, cs.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 20), paint);


            // Adds 120px of width and the title height plus 90px of height. A 900x1200 card with a
            // 90px strip gives a 1020x1380 image.
            Bitmap resultBitmap = Bitmap.createBitmap(targetBm.getWidth() + 120, targetBm.getHeight() + title.getHeight() + 90, Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));

            // The card is drawn 60px from the left, leaving 60px on each side, and 20px below the
            // strip.
            resultCanvas.drawBitmap(targetBm, 60f, title.getHeight() + 20, null);
            // The strip is as wide as the card, so its x works out to 50: for 900px, 450 - 450 +
            // 50 = 50.
            resultCanvas.drawBitmap(title, (targetBm.getWidth() / 2) - (title.getWidth() / 2) + 50, 10, null);

            // Adds the logo above and the footer below; see getLogoBitmap.
            Bitmap output = getLogoBitmap(resultBitmap);

            // Tournament link for sharing
            if (getActivity() !=null && getActivity() instanceof TournamentMatchesActivity ){
                TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
                linkText = "https://scoresite.example/tournament/"+tournamentId+"/"+ activity.title;
                linkText = linkText.replace(" " , "-");
            }


            ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(output);
            Bundle bundle = new Bundle();
            bundle.putString("extra_share_type", "image/*");
            bundle.putString("dialog_title", "Share via");
            bundle.putString("extra_share_text", shareText);
            bundle.putBoolean("extra_is_share", true);
            bundle.putString("extra_share_content_type", "Player stats share");
            bundle.putString("extra_share_content_name", "Hero of tournament");
            shareBottomSheetFragment.setArguments(bundle);
            // Shown on the host activity's fragment manager, using the arguments bundle set above.
            shareBottomSheetFragment.show(getActivity().getSupportFragmentManager(), shareBottomSheetFragment.getTag());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Stacks a centred logo, the given image and an 80px footer on white. The footer carries the
     * website string, centred at baseline 50. The height is the image height plus the logo height
     * plus 80, so a 1380px image and a 100px logo give 1560px, with the image drawn at y=150.
     */
    public Bitmap getLogoBitmap(Bitmap mainBitmap) {
        try {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            Bitmap footerBitmap = Bitmap.createBitmap(mainBitmap.getWidth(), 80, Bitmap.Config.ARGB_8888);

            Canvas cs = new Canvas(footerBitmap);
            Typeface myTypeface = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale40));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(myTypeface);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 14));
            cs.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            cs.drawText(getString(R.string.website_link), cs.getWidth() / 2, 50f, paint);

            Bitmap resultBitmap = Bitmap.createBitmap(mainBitmap.getWidth(), mainBitmap.getHeight() + logo.getHeight() + footerBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(resultBitmap);
            resultCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            resultCanvas.drawBitmap(logo, (mainBitmap.getWidth() / 2) - logo.getWidth() / 2, 30, null);
            resultCanvas.drawBitmap(mainBitmap, 0, logo.getHeight() + 50, null);
            resultCanvas.drawBitmap(footerBitmap, 0, logo.getHeight() + mainBitmap.getHeight() + 10, null);
            mainBitmap = resultBitmap;
            return mainBitmap;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when any step throws.
        return null;
    }

}
