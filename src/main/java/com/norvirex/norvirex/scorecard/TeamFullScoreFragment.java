/*
 * Shows the full scorecard of one innings: the header score, batting rows, players yet to bat,
 * extras, the total and run-rate line, bowling rows and fall of wickets. The data comes from the
 * fragment arguments, a MatchInning parcelable plus a raw JSON string, which setScoreCardData
 * parses and hands to the setBattingData, setRemaingBastman, setBowlingData and
 * setFallOfWicketData helpers. Tapping the arrow or the header row toggles the detail section with
 * a height animation, an arrow rotation and a header color swap. Player rows open either a mini
 * profile or a player match detail screen depending on the match state. The video icon asks the
 * server for highlight access and then shows a purchase dialog or the highlight player. The host
 * activity is cast to ScoreBoardActivity for the match type, the live flag and the followee list,
 * so any other host fails with a ClassCastException.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.emoji2.constants.SharedStrings;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.ActivityExtensionKt;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.HighlightVideoPlayerActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.RefreshScroreBoard;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.AiHighlightsPurchase;
import com.norvirex.norvirex.model.FolloweeListModel;
import com.norvirex.norvirex.model.InningBattingDetail;
import com.norvirex.norvirex.model.InningBowlingDetail;
import com.norvirex.norvirex.model.MatchInning;
import com.norvirex.norvirex.player.MiniProfileSources;
import com.norvirex.norvirex.player.PlayerMiniProfileDialogFragmentKt;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, for the expand arrow and the header row only; every
 * other view gets an inline listener.
 */
public class TeamFullScoreFragment extends Fragment implements View.OnClickListener {
    /**
     * The annotated views are filled by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.relScoreName)
    RelativeLayout relTop;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layData)
    RelativeLayout layData;
    @BindView(R.id.txtScore)
    TextView txtScore;
    @BindView(R.id.rltTotal)
    RelativeLayout rltTotal;
    @BindView(R.id.rltExtras)
    RelativeLayout rltExtras;
    @BindView(R.id.lnrWkt)
    LinearLayout lnrWkt;
    @BindView(R.id.txtExtras)
    TextView txtExtras;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.imgScoreLand)
    ImageView imgScoreLand;
    @BindView(R.id.layExpand)
    RelativeLayout layExpand;
    @BindView(R.id.recycleBatting)
    RecyclerView recyclerBatting;
    @BindView(R.id.recycleBowling)
    RecyclerView recyclerBowling;
    @BindView(R.id.recycleWkt)
    RecyclerView recyclerWkt;
    @BindView(R.id.cardBowl)
    LinearLayout cardBowl;
    @BindView(R.id.txtToBat)
    TextView txtToBat;
    @BindView(R.id.relToBat)
    LinearLayout lnrToBat;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtScoreName)
    TextView txtTeamName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInningName)
    TextView tvInningName;
    @BindView(R.id.txtRunRate)
    TextView txtRunRate;
    @BindView(R.id.txtPenaltyRun)
    TextView txtPenaltyRun;
    @BindView(R.id.txtTeamRr)
    TextView txt_team_rr;
    /**
     * Set in onAttach only when the host implements RefreshScroreBoard, and cleared again in
     * onDetach.
     */
    public RefreshScroreBoard refreshScroreBoard;
    public BattingAdapter battingAdapter;
    /**
     * Reuses the BowlingAdapter type with the wicket row layout to show fall-of-wicket entries.
     */
    public BowlingAdapter wicketAdapter;
    public BowlingAdapter bowlingAdapter;
    /**
     * These raw lists are replaced with fresh instances on each call to the matching set method,
     * so adapters built earlier keep the lists they were given.
     */
    public ArrayList arrayBatting;
    public ArrayList arrayBowling;
    public ArrayList arrayWicket;
    public int matchId;
    /**
     * Inning number taken from the MatchInning argument; the fall-of-wicket click handler reads
     * this field, while the batting and bowling handlers use their own parameter of the same name.
     */
    public int inning;
    /**
     * Count from the extra_match_innings argument; when it is 2 the inning label is shown and the
     * value is passed to the batting adapter as its batting type.
     */
    public int innings;
    /**
     * Parsed from a fragment tag of the form fragment_N and reported to the parent
     * TeamScoreCardFragment when this card expands.
     */
    public int fragmentPosition;
    public MatchInning matchInning;
    /**
     * Raw scorecard JSON whose keys batting, to_be_bat, extras, bowling and fall_of_wicket drive
     * the sections.
     */
    public String jsonData;
    public String team1;
    public String team2;
    /**
     * Becomes true when the inning has not started and only the yet-to-bat list is shown.
     */
    public boolean isBlank = false;
    public boolean isAttached;
    /**
     * A value of 1 switches the inning label to super-over text and, for innings 1 and 2, routes
     * player taps to the mini profile.
     */
    public int isSuperOver;
    public String cityName = "";
    public String groundName = "";
    /**
     * Inflated once in initialView and attached as the header of each new batting adapter except
     * in the empty state, so setBattingData must run after initialView.
     */
    public View headerBatting;
    @BindView(R.id.tvEconomyText)
    TextView tvEconomyText;
    @BindView(R.id.tvMaidenText)
    TextView tvMaidenText;
    @BindView(R.id.tvOversText)
    TextView tvOversText;


    /**
     * isAttached is set before the host cast; if the host does not implement RefreshScroreBoard
     * the cast failure is only logged and the field stays null.
     */
    @Override
    public void onAttach(Context activity) {
        isAttached = true;
        super.onAttach(activity);
        try {
            refreshScroreBoard = (RefreshScroreBoard) activity;
        } catch (ClassCastException ex) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_full_scorecard, container, false);
        // Binding must come before initialView, which uses the bound views straight away.
        ButterKnife.bind(this, view);

        initialView();

        return view;
    }

    /**
     * Wires the lists and click listeners, reads the arguments and fills the card. An empty tag
     * leaves fragmentPosition at 0; a tag such as fragment_3 gives 3, and a tag whose remainder is
     * not a number throws NumberFormatException.
     */
    private void initialView() {
        String tag = getTag();
        if (!Utils.isEmptyString(tag)) {
            fragmentPosition = Integer.parseInt(tag.replace("fragment_", ""));

        }
        arrayBatting = new ArrayList();
        recyclerBatting.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerBowling.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerWkt.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Nested scrolling is turned off so the three lists scroll with their outer container
        // instead of on their own.
        recyclerBatting.setNestedScrollingEnabled(false);

        recyclerBowling.setNestedScrollingEnabled(false);

        recyclerWkt.setNestedScrollingEnabled(false);

        ivArrow.setOnClickListener(this);

        relTop.setOnClickListener(this);
        // Inflated without a parent so it can later be added to an adapter as a header.
        headerBatting = getActivity().getLayoutInflater().inflate(R.layout.raw_battin_score_card_header, null);

        // Opens the landscape bowling view with the last bowling JSON and team name; both stay
        // empty strings until setScoreCardData and setBowlingData have run.
        imgScoreLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), BowlingScoreDetailActivity.class);
                intent.putExtra("bowling_jason", jsonDataBowling);
                intent.putExtra("team_name", bowlingTeamName);
                startActivity(intent);
            }
        });

        // getArguments must be non-null here; when no match_inning parcelable is given, the card
        // is left as the layout defines it and no data is shown.
        matchId = getArguments().getInt("match_id");
        matchInning = getArguments().getParcelable("match_inning");
        jsonData = getArguments().getString("json_data");
        team1 = getArguments().getString("team_A");
        team2 = getArguments().getString("team_B");
        innings = getArguments().getInt("extra_match_innings");
        isSuperOver = getArguments().getInt("extra_is_super_over");
        if (matchInning != null) {
            inning = matchInning.getInning();
            setScoreCardData(matchInning, jsonData, team1, team2, innings);
        }

    }

    /**
     * Lets outside code open the detail section with the same animation as a tap.
     */
    public void setExpanded() {
        Logger.d("SET EXPAND");

        expand(layExpand);
    }

    /**
     * Rotates the arrow about its own center from f to t degrees; fillAfter keeps the final angle,
     * so expand turns it 0 to 180 and collapse turns it back from 180 to 0.
     */
    public final void rotateViewAnimation(int duration, int f, int t) {
        Animation rotate = new RotateAnimation(f, t,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        ivArrow.startAnimation(rotate);
    }

    /**
     * Starts by hiding the data and showing progress. If jsonData does not parse, jsonObject stays
     * null and the method ends with the progress bar still showing.
     */
    public final void setScoreCardData(MatchInning inning, String jsonData, String teamA, String teamB, int innings) {
        layData.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            // A null inning shows the empty view. Otherwise the played branch runs unless nothing
            // has been played: in a normal match an over count of 0 or 0.0 selects the yet-to-bat
            // branch, and in a 100-ball match a ball count of 0 does. For example, a 100-ball
            // match with overs 0 but 12 balls still takes the played branch.
            if (inning != null) {
                // Nothing has been played yet in this inning: overs for normal matches, balls for 100-ball matches
                if (!((inning.getOverPlayed().equalsIgnoreCase("0") || inning.getOverPlayed().equalsIgnoreCase("0.0"))
                        && !Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)
                        || inning.getBallsPlayed() == 0
                        && Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType))) {

                    txtScore.setText(inning.getScoreSummary());

                    // 100-ball matches show the ball summary under the score; other matches show
                    // the over summary.
                    if (getActivity() != null && Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                        txt_team_rr.setText(inning.getBallSummary());
                    } else {
                        txt_team_rr.setText(inning.getOverSummary());
                    }


                    // The inning label appears only when the argument says there are two innings;
                    // super overs use their own label text.
                    if (innings == 2) {
                        tvInningName.setVisibility(View.VISIBLE);
                        tvInningName.setText(isSuperOver == 1 ? Utils.getInningTextSuperOver(inning.getInning()) : Utils.getInningText(inning.getInning()));
                    } else {
                        tvInningName.setVisibility(View.GONE);
                    }

                    txtTeamName.setText(teamA);
                    // Penalty runs replace the label text and negative runs are appended to it, so
                    // both can appear on one line. With penalty 5 and negative runs -2 the line
                    // reads the penalty label with bold 5, then the negative label with bold -2.
                    // With neither, the label keeps its layout visibility.
                    if (inning.getPenaltyRun() > 0) {
                        txtPenaltyRun.setVisibility(View.VISIBLE);
                        String runs = "<b>" + inning.getPenaltyRun() + "</b> ";
                        txtPenaltyRun.setText(Html.fromHtml(getString(R.string.mnu_title_penalty_runs) + " " + runs));
                    }
                    if (inning.getNegativeRuns() != 0) {
                        txtPenaltyRun.setVisibility(View.VISIBLE);
                        String runss = "<b>" + inning.getNegativeRuns() + "</b> ";
                        txtPenaltyRun.append(Html.fromHtml(getString(R.string.negative_runs) + " " + runss));
                    }

                    // Stored for the landscape bowling button set up in initialView.
                    bowlingTeamName = teamB;

                    // Batting rows use isEmptyState false, so the header row is attached.
                    setBattingData(jsonObject.optJSONArray("batting"), innings, false, inning.getInning());
                    setRemaingBastman(jsonObject.optJSONArray("to_be_bat"));

                    // Extras show the bold total in a fixed color followed by the summary text,
                    // and only when an extras object is present.
                    if (jsonObject.optJSONObject("extras") != null) {
                        txtExtras.setVisibility(View.VISIBLE);
                        rltExtras.setVisibility(View.VISIBLE);
                        String extras = "<b> <font color='#303c44'> " + jsonObject.optJSONObject("extras").optString("total") + "</font></b> " + jsonObject.
                                optJSONObject("extras").optString("summary");
                        txtExtras.setText(Html.fromHtml(extras));
                    }

                    // Both branches build the same total line and differ only in the run-rate
                    // label: CRR when a run-rate summary exists and this is the current inning, RR
                    // otherwise. Pair cricket leaves out the run rate, and 100-ball matches show
                    // only the score and any all-out text.
                    if (!TextUtils.isEmpty(inning.getRunRateSummary()) && inning.getCurrentInning() == inning.getInning()) {
                        txtRunRate.setVisibility(View.VISIBLE);
                        rltTotal.setVisibility(View.VISIBLE);
                        String statsText = Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) ?
                                "<b><font color='#303c44'>" +
                                        inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                        (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary())
                                :
                                "<b><font color='#303c44'>" +
                                        inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                        (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary() +
                                        "<font color='#303c44'><b>&nbsp;&nbsp;&nbsp;&nbsp;CRR " +
                                        inning.getRunRateSummary() + "</b></font>");


                        txtRunRate.setText(Html.fromHtml(statsText));
                    } else {
                        rltTotal.setVisibility(View.VISIBLE);
                        txtRunRate.setVisibility(View.VISIBLE);
                        String statsText = Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType) ?
                                "<b><font color='#303c44'>" +
                                        inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                        (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary())

                                :
                                "<b><font color='#303c44'>" +
                                        inning.getScoreSummary() + (inning.getIsAllOut() == 1 ? getString(R.string.all_out) : "") +
                                        (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) ? "" : "</font></b>  " + inning.getOverSummary() +
                                        "<font color='#303c44'><b>&nbsp;&nbsp;&nbsp;&nbsp;RR " +
                                        inning.getRunRateSummary() + "</b></font>");


                        txtRunRate.setText(Html.fromHtml(statsText));
                    }
                    setBowlingData(jsonObject.optJSONArray("bowling"), inning.getInning());

                    // Fall of wickets is read from the data array inside the fall_of_wicket
                    // object; if either level is missing, the section is hidden.
                    JSONObject jsonObjectWkt = jsonObject.optJSONObject("fall_of_wicket");
                    if (jsonObjectWkt != null) {
                        JSONArray jsonArrayWkt = jsonObjectWkt.optJSONArray("data");
                        if (jsonArrayWkt != null) {
                            setFallOfWicketData(jsonArrayWkt);
                        } else {
                            lnrWkt.setVisibility(View.GONE);
                        }
                    } else {
                        lnrWkt.setVisibility(View.GONE);
                    }
                    // The data layout and header are shown only after every section has been
                    // filled.
                    layData.setVisibility(View.VISIBLE);
                    relTop.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    emptyViewVisibility(false, "");
                } else {
                    progressBar.setVisibility(View.GONE);
                    layData.setVisibility(View.VISIBLE);
                    txtTeamName.setText(teamA);
                    if (inning.getTotalRun() == 0) {
                        txtScore.setText(inning.getIsForfeited() == 1 ? "Forfeited" : "Yet To Bat");
                    } else {
                        txtScore.setText(inning.getScoreSummary());
                    }
                    txt_team_rr.setText("");
                    setBattingData(jsonObject.optJSONArray("to_be_bat"), innings, true, inning.getInning());
                    isBlank = true;
                    rltTotal.setVisibility(View.GONE);
                    cardBowl.setVisibility(View.GONE);
                    lnrWkt.setVisibility(View.GONE);
                }
            } else {
                // With no inning data, the card shows teamB as its name and the empty view titled
                // with teamA.
                progressBar.setVisibility(View.GONE);
                layData.setVisibility(View.GONE);
                txtTeamName.setText(teamB);
                emptyViewVisibility(true, teamA);
            }
        }

    }

    /**
     * Filled by setBowlingData and setScoreCardData and read when the landscape bowling button is
     * tapped.
     */
    public String jsonDataBowling = "";
    public String bowlingTeamName = "";


    /**
     * Hiding only removes the empty view; showing it also hides its image and detail text and sets
     * the title.
     */
    private void emptyViewVisibility(boolean visibility, String text) {
        if (!visibility) {
            viewEmpty.setVisibility(View.GONE);
            return;
        }
        viewEmpty.setVisibility(View.VISIBLE);
        ivImage.setVisibility(View.GONE);
        tvTitle.setText(text);
        tvDetail.setVisibility(View.GONE);
    }

    /**
     * Builds one bowling row per array element and marks a row followed when its player id matches
     * any id in the host's followee list, stopping at the first match. Elements that throw
     * JSONException are skipped. A null array changes nothing, including jsonDataBowling.
     */
    public final void setBowlingData(JSONArray jsonArray, int inning) {
        if (jsonArray != null) {
            jsonDataBowling = jsonArray.toString();
            arrayBowling = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    InningBowlingDetail inningBowlingDetail = new InningBowlingDetail(jsonObject);
                    if (getActivity() != null && !((ScoreBoardActivity) getActivity()).getFolloweeList().isEmpty()) {
                        for (FolloweeListModel playerListModel : ((ScoreBoardActivity) getActivity()).getFolloweeList()) {
                            if (inningBowlingDetail.getPlyearId() == playerListModel.getId()) {
                                inningBowlingDetail.setUserFollowPlayer(true);
                                break;
                            }
                        }
                    }
                    arrayBowling.add(inningBowlingDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // In 100-ball matches the overs column is headed B, the maiden column is relabelled,
            // and the economy column and landscape button are hidden.
            if (Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType)) {
                tvOversText.setText("B");
                tvMaidenText.setText(SharedStrings.maidenColumnText);
                tvEconomyText.setVisibility(View.GONE);
                imgScoreLand.setVisibility(View.GONE);
            }
            bowlingAdapter = new BowlingAdapter(R.layout.raw_bowling, arrayBowling, getActivity(), true);
            recyclerBowling.setAdapter(bowlingAdapter);

            recyclerBowling.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);

                    InningBowlingDetail inningBowlingDetail = bowlingAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.txtName:

                            // Live matches, super-over innings 1 and 2, and 100-ball, pair and box
                            // cricket open the mini profile with the ids of all bowlers in the
                            // list and the tapped one. Otherwise guests get a login toast, and
                            // other users open player match detail with a shared-element
                            // transition on the tapped name.
                            if ((((ScoreBoardActivity) getActivity()).isLiveMatch || (isSuperOver == 1 && inning <= 2) ||
                                    Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {

                                ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.SCORECARD_TAB.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(bowlingAdapter.getData(), (item) -> item.getPlyearId()), bowlingAdapter.getData().get(position).getPlyearId());

                            } else {
                                if (NorviRex.getApp().isGuestUser()) {
                                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                    return;
                                }
                                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                                intent.putExtra("playerId", inningBowlingDetail.getPlyearId());
                                intent.putExtra("match_id", matchId);
                                intent.putExtra("match_type", ((ScoreBoardActivity) getActivity()).matchType);
                                intent.putExtra("extra_inning_bowl", inning);
                                // For a bowler the bowling inning is this inning and the match
                                // inning is the other one; inning 1 maps to 2 and any other value
                                // maps to 1.
                                intent.putExtra("extra_match_innings", inning == 1 ? 2 : 1);
                                intent.putExtra("isBatsman", false);
                                ActivityOptionsCompat options = ActivityOptionsCompat.
                                        makeSceneTransitionAnimation(getActivity(), view, "name");
                                startActivity(intent, options.toBundle());
                            }

                            break;

                        case R.id.ivVideoPlay:
                            if (NorviRex.getApp().isGuestUser()) {
                                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }
                            // The row's own inning and highlight type and subtype are sent, not
                            // the fragment's fields.
                            checkPlayerHighlightsAccess(matchId, inningBowlingDetail.getPlyearId(), inningBowlingDetail.getInning(), inningBowlingDetail.getHighlightType(),inningBowlingDetail.getHighlightSubType());

                            break;
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InningBowlingDetail inningBowlingDetail = bowlingAdapter.getData().get(position);
                    if ((((ScoreBoardActivity) getActivity()).isLiveMatch || (isSuperOver == 1 && inning <= 2) ||
                            Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {

                        ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.SCORECARD_TAB.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(bowlingAdapter.getData(), (item) -> item.getPlyearId()), bowlingAdapter.getData().get(position).getPlyearId());

                        return;
                    }
                    if (NorviRex.getApp().isGuestUser()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                    intent.putExtra("playerId", inningBowlingDetail.getPlyearId());
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("match_type", ((ScoreBoardActivity) getActivity()).matchType);
                    intent.putExtra("extra_inning_bowl", inning);
                    intent.putExtra("extra_match_innings", inning == 1 ? 2 : 1);
                    intent.putExtra("isBatsman", false);
                    View v = recyclerBowling.getLayoutManager().findViewByPosition(position).findViewById(R.id.txtName);
                    if (v != null) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(getActivity(), v, "name");
                        startActivity(intent, options.toBundle());

                    } else {
                        startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Joins the yet-to-bat names with comma and space and no trailing separator; names A, B and C
     * give A, B, C. A null or empty array hides the row. An element that throws JSONException
     * hides the row, but later names are still appended.
     */
    public final void setRemaingBastman(JSONArray jsonArrays) {
        lnrToBat.setVisibility(View.VISIBLE);
        txtToBat.setText("");
        if (jsonArrays != null) {
            for (int i = 0; i < jsonArrays.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArrays.getJSONObject(i);
                    if (i == jsonArrays.length() - 1) {
                        txtToBat.setText(txtToBat.getText().toString() + jsonObject.optString("name"));
                    } else {
                        txtToBat.setText(txtToBat.getText().toString() + jsonObject.optString("name") + ", ");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    lnrToBat.setVisibility(View.GONE);
                }
            }
            if (jsonArrays.length() == 0) {
                lnrToBat.setVisibility(View.GONE);
            }
        } else {
            lnrToBat.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each fall-of-wicket record onto an InningBowlingDetail: dismissed player id and name,
     * team run, wicket number, over and balls. This lets the bowling adapter render the records
     * with the wicket layout. For a null array no new adapter is set, the list stays empty and the
     * section is hidden.
     */
    public final void setFallOfWicketData(JSONArray jsonArray) {
        arrayWicket = new ArrayList();
        Logger.d("fall of wickets " + jsonArray);
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    InningBowlingDetail inningBowlingDetail = new InningBowlingDetail();
                    inningBowlingDetail.setPlyearId(jsonObject.optInt("dismiss_player_id"));
                    inningBowlingDetail.setPlayerName(jsonObject.optString("dismiss_player_name"));
                    inningBowlingDetail.setTotalRun(jsonObject.optInt("run"));
                    inningBowlingDetail.setTotalWkt(jsonObject.optInt("wicket"));
                    inningBowlingDetail.setTotalOver(jsonObject.optString("over"));
                    inningBowlingDetail.setTotalBalls(jsonObject.optString("balls"));
                    arrayWicket.add(inningBowlingDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            wicketAdapter = new BowlingAdapter(R.layout.raw_wicket, arrayWicket, getActivity(), false);
            recyclerWkt.setAdapter(wicketAdapter);
        }

        recyclerWkt.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.d("pos " + position);
                InningBowlingDetail inningBowlingDetail = wicketAdapter.getData().get(position);
                // Uses the same mini-profile conditions as the bowling rows, but checks the
                // fragment's inning field, and opens the detail screen as a batsman.
                if ((((ScoreBoardActivity) getActivity()).isLiveMatch || (isSuperOver == 1 && inning <= 2) ||
                        Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                    ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.SCORECARD_TAB.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(wicketAdapter.getData(), (item) -> item.getPlyearId()), inningBowlingDetail.getPlyearId());

                    return;
                }
                if (NorviRex.getApp().isGuestUser()) {
                    Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                    return;
                }
                Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                intent.putExtra("playerId", inningBowlingDetail.getPlyearId());
                intent.putExtra("match_id", matchId);
                intent.putExtra("match_type", ((ScoreBoardActivity) getActivity()).matchType);
                // For a dismissed batsman the match inning is this inning and the bowling inning
                // is the other one, the reverse of the bowling rows.
                intent.putExtra("extra_match_innings", inning);
                intent.putExtra("extra_inning_bowl", inning == 1 ? 2 : 1);
                intent.putExtra("isBatsman", true);
                View v = recyclerWkt.getLayoutManager().findViewByPosition(position).findViewById(R.id.txtName);
                if (v != null) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(getActivity(), v, "name");
                    startActivity(intent, options.toBundle());

                } else {
                    startActivity(intent);
                }
            }
        });

        // The section is visible only when at least one wicket entry was parsed.
        if (arrayWicket.size() == 0) {
            lnrWkt.setVisibility(View.GONE);
        } else {
            lnrWkt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds batting rows from the array, flagging followed players as setBowlingData does, and
     * installs a new BattingAdapter. battingType is passed through to the adapter, and
     * isEmptyState marks the yet-to-bat list, which gets no header. A null array leaves the
     * current adapter in place.
     */
    public final void setBattingData(JSONArray jsonArray, int battingType, boolean isEmptyState, int inning) {
        if (jsonArray != null) {
            arrayBatting = new ArrayList();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    InningBattingDetail inningBattingDetail = new InningBattingDetail(jsonObject);

                    if (getActivity() != null) {
                        Logger.i("followee ---- " + ((ScoreBoardActivity) getActivity()).getFolloweeList().size());
                        if (!((ScoreBoardActivity) getActivity()).getFolloweeList().isEmpty()) {
                            for (FolloweeListModel playerListModel : ((ScoreBoardActivity) getActivity()).getFolloweeList()) {
                                if (inningBattingDetail.getPlayerId() == playerListModel.getId()) {
                                    inningBattingDetail.setUserFollowPlayer(true);
                                    break;
                                }
                            }
                        }
                    }
                    arrayBatting.add(inningBattingDetail);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The shared header view is detached from the previous adapter first, because a view
            // can have only one parent when it is added to the new adapter.
            if (battingAdapter != null) {
                battingAdapter.removeAllHeaderView();
            }
            battingAdapter = new BattingAdapter(R.layout.raw_score, arrayBatting, getActivity(), battingType, isEmptyState, ((ScoreBoardActivity) getActivity()).matchType);
            if (!isEmptyState) {
                battingAdapter.addHeaderView(headerBatting);
            }

            // The header's minutes column is always shown and is relabelled as outs for pair
            // cricket.
            TextView textView = headerBatting.findViewById(R.id.tvMinutes);
            LinearLayout linearLayout = headerBatting.findViewById(R.id.lnr_top);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                if (Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                    textView.setText(R.string.outs);
                }
            }


            if (linearLayout != null) {
                linearLayout.setWeightSum(1.12f);
            }

            recyclerBatting.setAdapter(battingAdapter);
            recyclerBatting.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    InningBattingDetail inningBattingDetail = battingAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.txtName:

                            // Besides the bowling conditions, any tap in the empty state opens the
                            // mini profile, since those players have no innings to detail.
                            if ((((ScoreBoardActivity) getActivity()).isLiveMatch || isEmptyState || (isSuperOver == 1 && inning <= 2) ||
                                    Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {

                                ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.SCORECARD_TAB.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(battingAdapter.getData(), (item) -> item.getPlayerId()), battingAdapter.getData().get(position).getPlayerId());

                                return;

                            }

                            if (NorviRex.getApp().isGuestUser()) {
                                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }
                            Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                            intent.putExtra("playerId", inningBattingDetail.getPlayerId());
                            intent.putExtra("match_id", matchId);
                            intent.putExtra("match_type", ((ScoreBoardActivity) getActivity()).matchType);
                            // For a batsman the match inning is this inning and the bowling inning
                            // is the other; inning 1 gives 2 and any other value gives 1.
                            intent.putExtra("extra_match_innings", inning);
                            intent.putExtra("extra_inning_bowl", inning == 1 ? 2 : 1);
                            intent.putExtra("isBatsman", true);
                            ActivityOptionsCompat options = ActivityOptionsCompat.
                                    makeSceneTransitionAnimation(getActivity(), view, "name");
                            startActivity(intent, options.toBundle());

                            break;
                        case R.id.ivVideoPlay:
                            if (NorviRex.getApp().isGuestUser()) {
                                Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                                return;
                            }

                            // Guests are stopped here with a toast; checkPlayerHighlightsAccess
                            // also returns early for guests.
                            checkPlayerHighlightsAccess(matchId, inningBattingDetail.getPlayerId(), inningBattingDetail.getInning(), inningBattingDetail.getHighlightType(),inningBattingDetail.getHighlightSubType());

                            break;
                    }

                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    InningBattingDetail inningBattingDetail = battingAdapter.getData().get(position);
                    if ((((ScoreBoardActivity) getActivity()).isLiveMatch || isEmptyState || (isSuperOver == 1 && inning <= 2) ||
                            Utils.is100BallsMatch(((ScoreBoardActivity) getActivity()).matchType) || Utils.isPairCricket(((ScoreBoardActivity) getActivity()).matchType)) || Utils.isBoxCricket(((ScoreBoardActivity) getActivity()).matchType)) {
                        ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.SCORECARD_TAB.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(battingAdapter.getData(), (item) -> item.getPlayerId()), battingAdapter.getData().get(position).getPlayerId());

                        return;
                    }

                    if (NorviRex.getApp().isGuestUser()) {
                        Utils.showToast(getActivity(), getString(R.string.please_login_msg), 3, false);
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlayerMatchDetailActivity.class);
                    intent.putExtra("playerId", inningBattingDetail.getPlayerId());
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("match_type", ((ScoreBoardActivity) getActivity()).matchType);
                    intent.putExtra("extra_match_innings", inning);
                    intent.putExtra("extra_inning_bowl", inning == 1 ? 2 : 1);
                    intent.putExtra("isBatsman", true);
                    View v = recyclerBatting.getLayoutManager().findViewByPosition(position).findViewById(R.id.txtName);
                    if (v != null) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(getActivity(), v, "name");
                        startActivity(intent, options.toBundle());

                    } else {
                        startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivArrow:
            case R.id.relScoreName:
                if (layExpand.getVisibility() == View.VISIBLE) {
                    collapse(layExpand);
                } else {
                    expand(layExpand);
                    if(getParentFragment() instanceof TeamScoreCardFragment) {
                        ((TeamScoreCardFragment)getParentFragment()).setPosition(fragmentPosition);
                    }
                }
                break;
        }
    }

    /**
     * Shrinks the view from its measured height to zero over 200 ms and sets it GONE on the last
     * frame. A 600 px section is 450 px at a quarter of the way through. It also rotates the arrow
     * back and applies the light header.
     */
    private void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);
        rotateViewAnimation(200, 180, 0);
        liteHeader(200);
    }

    /**
     * Measures the view at the parent's exact width with an unspecified height to get its natural
     * height. It then starts at 1 px and grows linearly over 200 ms. On the last frame the height
     * becomes WRAP_CONTENT so later content changes can resize it; a 400 px target is 200 px
     * halfway through.
     */
    private void expand(final View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(200);
        v.startAnimation(a);
        rotateViewAnimation(200, 0, 180);
        darkHeader(200);

    }

    /**
     * Collapsed look: gray text on a white header. The color changes are immediate and the
     * duration argument is not applied.
     */
    private void liteHeader(int duration) {
        txtTeamName.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));

        txt_team_rr.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale40));
        txtScore.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
        tvInningName.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
        relTop.setBackgroundResource(R.color.white);
    }

    /**
     * Expanded look: white text on a dark gray header, the counterpart of liteHeader.
     */
    private void darkHeader(int duration) {
        txtTeamName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        txt_team_rr.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        txtScore.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        tvInningName.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        relTop.setBackgroundResource(R.color.grayscale80);

    }

    @Override
    public void onDetach() {
        refreshScroreBoard = null;

        super.onDetach();
    }

    @Override
    public void onStop() {
        // Any pending call registered under the get_score_card tag is cancelled when the fragment
        // stops.
        ApiCallManager.cancelCall("get_score_card");
        super.onStop();

    }

    /**
     * Opens the detail section at once with the dark header, without animation and without
     * rotating the arrow.
     */
    public void setViewVisible() {
        layExpand.setVisibility(View.VISIBLE);
        darkHeader(1);
    }

    /**
     * Below code used for check player highlight access
     *
     * @param matchId
     * @param playerId
     * @param inning
     * @param highlightType
     */
    public final void checkPlayerHighlightsAccess(int matchId, int playerId, int inning, String highlightType, String highlightSubType) {
        // Guests return before any request is made.
        if (NorviRex.getApp().isGuestUser())
            return;
        // The call carries the device id and access token along with the match, player, inning and
        // highlight type values. The callback ignores results once the fragment is no longer
        // added.
        ApiCallManager.enqueue("checkPlayerHighlightsAccess",
                NorviRex.apiClient.checkPlayerHighlightsAccess(Utils.udid(requireActivity()), NorviRex.getApp().getAccessToken(),
                        matchId, highlightType, playerId, inning,highlightSubType), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (!isAdded())
                            return;

                        if (errorResponse != null) {
                            Logger.d("err checkPlayerHighlightsAccess " + errorResponse);
                            // Server errors are shown to the user in a bottom bar rather than only
                            // logged.
                            CommonUtilsKt.showBottomErrorBar(requireActivity(), errorResponse.getMessage());
                        } else {
                            try {
                                Logger.d("checkPlayerHighlightsAccess Response " + (baseResponse != null ? baseResponse.getJsonObject() : ""));
                                // A payment flag of 1 opens the purchase dialog in the child
                                // fragment manager; any other value starts the highlight player
                                // with the parsed purchase object.
                                AiHighlightsPurchase aiHighlightsPurchase = new Gson().fromJson(baseResponse.getJsonObject().toString(), AiHighlightsPurchase.class);
                                if (aiHighlightsPurchase.isPaymentRequired() == 1) {
                                    FragmentManager manager = getChildFragmentManager();
                                    AiHighlightsPurchaseDialogFragment newFragment = AiHighlightsPurchaseDialogFragment.Companion.newInstance(aiHighlightsPurchase, "match scorecard");
                                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    newFragment.setCancelable(true);
                                    newFragment.show(manager, "fragment_alert");
                                } else {
                                    Intent highlightIntent=new Intent(requireActivity(), HighlightVideoPlayerActivity.class);
                                    highlightIntent.putExtra("extra_player_highlight", aiHighlightsPurchase);
                                    highlightIntent.putExtra("extra_from_scource", "match scorecard");
                                    startActivity(highlightIntent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
