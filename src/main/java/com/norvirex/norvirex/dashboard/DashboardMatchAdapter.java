/*
 * Binds each followed-match entry from the news feed onto a fixed-width horizontal card, with a
 * different layout for live, upcoming and past matches chosen by the item's type. The constructor
 * computes the card width and an HTML separator once, and convert reads both on every bind.
 * convert first fills the fields shared by all types: the followee name, the round title, a
 * summary string and an info line. It then switches on the type to set the status badge, team
 * names, scores, overs and highlight colours. Because rows are recycled, each branch resets
 * colours, fonts and texts it might otherwise inherit from a previous item.
 */
package com.norvirex.norvirex.dashboard;

import android.content.Context;
import android.text.Html;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.NewsFeed;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Adapter over NewsFeed.Match items that inflates raw_feed_match_card for every row. The Context
 * field it reads in convert is the mContext provided by BaseQuickAdapter.
 */
public class DashboardMatchAdapter extends BaseQuickAdapter<NewsFeed.Match, BaseViewHolder> {

    /**
     * Card width in pixels, fixed at construction from the display width, so a rotation or resize
     * after construction is not picked up.
     */
    public int cardWidth;
    /**
     * HTML fragment that convert inserts between parts of the info line. It only renders as a grey
     * bar because every string containing it goes through Html.fromHtml before display.
     */
    public String separatorHtml = "";

    public DashboardMatchAdapter(Context context, List<NewsFeed.Match> matches) {
        super(R.layout.raw_feed_match_card, matches);

        // Multiplication happens before the integer division, so the result is truncated only
        // once. For example, a 1080 px wide display gives 87 * 1080 = 93960, and 93960 / 100 = 939
        // px.
        int widthPer87 = 87 * context.getResources().getDisplayMetrics().widthPixels / 100;
        // Non-breaking spaces (&#160) keep the padding around the bar, which ordinary spaces would
        // lose once the text goes through Html.fromHtml.
        separatorHtml = "<font color='#444444'>&#160&#160 | &#160&#160</font>";

        cardWidth = widthPer87;
    }

    /**
     * Called by BaseQuickAdapter for each bound row, possibly on a view holder that last showed
     * another match type. That is why every branch sets text and colour on views it does not
     * otherwise use.
     */
    @Override
    public void convert(BaseViewHolder helper, NewsFeed.Match item) {

        CardView cvStatus = helper.getView(R.id.cvMatchStatus);
        CardView cardView = helper.getView(R.id.card_view);
        // Every card gets the same width by mutating its layout params during the bind, before the
        // row is laid out.
        cardView.getLayoutParams().width = cardWidth;
        // The flag is true exactly when a followee name is present, and the text is set either
        // way. tvRoundName below follows the same pattern.
        helper.setGone(R.id.tvFolloweeName, !Utils.isEmptyString(item.getFolloweeName()));
        helper.setText(R.id.tvFolloweeName, item.getFolloweeName());

        // Defaults used when the item gives nothing. roundTitle stays empty, which hides the round
        // view further down.
        String roundTitle = "";
        String matchStatus = "";
        String info = "";

        if (!Utils.isEmptyString(item.getTournamentRoundName()))
            roundTitle = item.getTournamentRoundName();
        // An empty summary is replaced by a fixed placeholder. Otherwise the match event, if any,
        // is appended in brackets, e.g. summary "Team X won by 5 runs" with event "Rain" gives
        // "Team X won by 5 runs (Rain)".
        if (Utils.isEmptyString(item.getMatchSummary())) {
            matchStatus = "Match summary will be here";
        } else {
            matchStatus = item.getMatchSummary() + (Utils.isEmptyString(item.getMatchEvent()) ? "" : " (" + item.getMatchEvent() + ")");
        }

        // Base info line: ground and city joined by a comma, then the separator, then the start
        // time converted from the yyyy-MM-dd'T'HH:mm:ss pattern to dd-MMM-yy. The branches below
        // may append overs to it.
        info = item.getGroundName() + ", " + item.getCityName() + separatorHtml
                + Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy");

        // The round name is passed through Html.fromHtml, so any markup in it is rendered rather
        // than shown literally. The else branch blanks the text so a recycled row does not keep an
        // old round name.
        if (!Utils.isEmptyString(roundTitle)) {
            helper.setGone(com.norvirex.norvirex.alpha.R.id.tvRoundName, true);
            helper.setText(com.norvirex.norvirex.alpha.R.id.tvRoundName, Html.fromHtml(roundTitle));
        } else {
            helper.setGone(com.norvirex.norvirex.alpha.R.id.tvRoundName, false);
            helper.setText(com.norvirex.norvirex.alpha.R.id.tvRoundName, "");
        }

        // Only types 1, 2 and 3 have a case. Any other value leaves the status, team and score
        // views as the recycled row left them.
        switch (item.getType()) {
            case 1: //Live Match

                // Colours and regular font are restored first, because the past-match branch may
                // have left a green colour or a semibold font on this recycled row.
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));
                // Matches with no tournament name show a fixed "Individual Match" title.
                if (!Utils.isEmptyString(item.getTournamentName()))
                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                else {
                    helper.setText(R.id.tvTournamentTitle, "Individual Match");

                }
                // The emptiness check comes first, so equalsIgnoreCase is only reached for a
                // non-empty event type. STUMPS or HOLD, in any case, is shown verbatim on a grey
                // badge. Anything else gets the localized live label on a red badge.
                if (!Utils.isEmptyString(item.getMatchEventType()) && (item.getMatchEventType().equalsIgnoreCase("STUMPS") || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvMatchStatus, item.getMatchEventType());
                    cvStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_72797f));
                } else {
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_live));
                    cvStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_text));

                }

                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAName, item.getTeamA());
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBName, item.getTeamB());

                helper.setText(R.id.tvSummary, matchStatus);

                // A match inning value of 1 uses the per-innings layout, reading the first entry
                // of each team's innings list. Any other value uses the team summaries and
                // searches the innings lists for the current inning.
                if (item.getMatchInning() == 1) {
                    // Suffix rule: a positive overs count appends it, e.g. 20 gives "… | 20 Ov.".
                    // With zero overs, a 100-ball match appends the hundred-ball label instead.
                    // Otherwise nothing is appended.
                    if (item.getOvers() > 0)
                        info = info + separatorHtml + item.getOvers() + " Ov.";
                    else if (Utils.is100BallsMatch(item.getMatchType()))
                        info = info + separatorHtml + mContext.getString(R.string.hundred_ball_match);

                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(info));

                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, item.getTeamASummary());

                    // When the summary is "Yet To Bat" (case-insensitive), the overs text is
                    // cleared. Otherwise it comes from the first innings entry: its ball summary
                    // for 100-ball matches, its over summary for the rest, and blank when there
                    // are no innings.
                    if (item.getTeamASummary().equalsIgnoreCase("Yet To Bat")) {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                    } else {
                        if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                            helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                        } else {
                            helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                        }
                    }
                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                        // The score turns green when the first innings entry is the inning being
                        // played now. With an empty or null innings list, the colour set at the
                        // start of this case stays.
                        if (item.getTeamAInnings().get(0).getInning() == item.getCurrentInning())
                            helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.green_background_color));
                        else
                            helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                    }

                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, item.getTeamBSummary());

                    // Same rule as team A: no overs for a side yet to bat, and otherwise the ball
                    // or over summary of its first innings.
                    if (item.getTeamBSummary().equalsIgnoreCase("Yet To Bat")) {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");

                    } else {
                        if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                            helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                        } else {
                            helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");
                        }
                    }

                    // Team B's score is highlighted by the same comparison of its first innings
                    // number with the current inning.
                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                        if (item.getTeamBInnings().get(0).getInning() == item.getCurrentInning())
                            helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.green_background_color));
                        else
                            helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                    }
                } else {
                    // Multi-innings layout: both scores start as the team summaries with blank
                    // overs, and the loops below only change the team holding the current inning.
                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(info));
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, item.getTeamASummary());
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, item.getTeamBSummary());
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");

                    // Highlight the score of the innings currently in progress
                    if (item.getTeamAInnings() != null) {
                        // Each innings entry that is not the current inning resets the colour and
                        // blanks the overs. The first match sets that innings' over summary and
                        // stops the loop. makeSpannableText reads back the score text set a few
                        // lines above, so that setText must stay before this loop.
                        for (int i = 0; i < item.getTeamAInnings().size(); i++) {
                            if (item.getTeamAInnings().get(i).getInning() == item.getCurrentInning()) {
                                Logger.d("TEAM A");
                                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, item.getTeamAInnings().get(i).getOverSummary());
                                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, Utils.makeSpannableText(((TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAScore)).getText().toString()));
                                break;
                            }
                            helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                        }
                    }
                    // Team B is scanned the same way. If neither list holds the current inning,
                    // both overs stay blank and the scores stay plain summaries.
                    if (item.getTeamBInnings() != null) {
                        for (int i = 0; i < item.getTeamBInnings().size(); i++) {
                            if (item.getTeamBInnings().get(i).getInning() == item.getCurrentInning()) {
                                Logger.d("TEAM B");
                                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, item.getTeamBInnings().get(i).getOverSummary());
                                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, Utils.makeSpannableText(((TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBScore)).getText().toString()));
                                break;
                            }
                            helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");
                        }
                    }
                }

                break;

            // Upcoming branch. It starts with the same colour and font reset as the live branch,
            // so a recycled past or live row loses its highlighting.
            case 2: //Upcoming Match

                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));
                if (!Utils.isEmptyString(item.getTournamentName()))
                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                else {
                    helper.setText(R.id.tvTournamentTitle, "Individual Match");

                }
                // STUMPS or HOLD still takes priority over the upcoming label. Otherwise the badge
                // shows the localized upcoming text on an orange background.
                if (!Utils.isEmptyString(item.getMatchEventType()) && (item.getMatchEventType().equalsIgnoreCase("STUMPS") || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvMatchStatus, item.getMatchEventType());
                    cvStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.color_72797f));
                } else {
                    helper.setText(com.norvirex.norvirex.alpha.R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_upcoming));
                    cvStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.orange_light));

                }

                Logger.d("MATCH TIME " + item.getMatchStartTime());

                // Without a match event, the summary is the upcoming-time message built from the
                // start time in the "E, dd MMM, hh:mm a" pattern. The same formatted time is
                // passed again on its own as the second argument of getSpanTextSingle. With an
                // event, the event text replaces the whole message.
                if (Utils.isEmptyString(item.getMatchEvent()))
                    helper.setText(R.id.tvSummary, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.upcoming_match_time_msg, Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")), Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")));
                else
                    helper.setText(R.id.tvSummary, item.getMatchEvent());

                // Unlike the live and past branches, the overs value is appended without checking
                // that it is positive, and there is no hundred-ball alternative.
                if (item.getMatchInning() == 1) {
                    info = info + separatorHtml + item.getOvers() + " Ov.";
                }

                helper.setText(R.id.tvMatchInfo, Html.fromHtml(info));
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAName, item.getTeamA());
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBName, item.getTeamB());
                // No score exists before play starts, so all score and overs views are blanked and
                // given the default colour. This stops a recycled row from showing another match's
                // numbers or green highlight.
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, "");
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, "");
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                break;

            // Past branch: the badge always uses the past label and background. There is no STUMPS
            // or HOLD check here.
            case 3: //Past Match

                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));
                cvStatus.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.match_team_b_bg_color));

                // The tournament title follows the same fallback to "Individual Match" as the
                // other branches.
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvMatchStatus, Utils.getLocaleString(mContext, R.string.match_past));
                if (!Utils.isEmptyString(item.getTournamentName()))
                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                else {
                    helper.setText(R.id.tvTournamentTitle, "Individual Match");
                }
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAName, item.getTeamA());
                helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBName, item.getTeamB());
                // The summary shows matchStatus, built before the switch, so a finished match
                // without a summary shows the placeholder text.
                helper.setText(R.id.tvSummary, matchStatus);

                // The single-innings info line uses the same suffix rule as the live branch: a
                // positive overs count, else the hundred-ball label, else no suffix.
                if (item.getMatchInning() == 1) {

                    if (item.getOvers() > 0) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(info + separatorHtml + item.getOvers() + " Ov."));
                    } else if (Utils.is100BallsMatch(item.getMatchType())) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(info + separatorHtml + mContext.getString(R.string.hundred_ball_match)));
                    } else {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(info));
                    }

                    if (item.getOvers() > 0) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(info + separatorHtml + item.getOvers() + " Ov."));
                    } else if (Utils.is100BallsMatch(item.getMatchType())) {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(info + separatorHtml + mContext.getString(R.string.hundred_ball_match)));
                    } else {
                        helper.setText(R.id.tvMatchInfo, Html.fromHtml(info));
                    }

                    // For a finished single-innings match, the score comes from the first innings
                    // entry's score summary, not from the team summary. Both views are blanked
                    // when that team has no innings.
                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, item.getTeamAInnings().get(0).getScoreSummary());
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                    } else {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, "");
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                    }
                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, item.getTeamBInnings().get(0).getScoreSummary());
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                    } else {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, "");
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");

                    }
                } else {
                    // Multi-innings past matches show each team summary only if that team has at
                    // least one innings entry. Overs are always blank here.
                    helper.setText(R.id.tvMatchInfo, Html.fromHtml(info));
                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, item.getTeamASummary());
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");
                    } else {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAScore, "");
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamAOvers, "");

                    }
                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, item.getTeamBSummary());
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");
                    } else {
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBScore, "");
                        helper.setText(com.norvirex.norvirex.alpha.R.id.tvTeamBOvers, "");
                    }
                }

                // Team names are compared with the winning team case-insensitively. The winner is
                // drawn green and semibold, and the other team uses the chColor2a373f attribute in
                // the regular font. When neither name matches, both teams get that attribute
                // colour and the regular font. These settings override the fonts and colours set
                // at the start of this case.
                if (item.getWinningTeam().equalsIgnoreCase(item.getTeamA())) {
                    helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.green_background_color));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_semibold));
                    helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                } else if (item.getWinningTeam().equalsIgnoreCase(item.getTeamB())) {
                    helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.green_background_color));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_semibold));
                    helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));

                } else {
                    helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamAName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    helper.setTextColor(com.norvirex.norvirex.alpha.R.id.tvTeamBName, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor2a373f));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamBName), mContext.getString(R.string.font_sourcesans_pro_regular));
                    Utils.setTypeFace(mContext, (TextView) helper.getView(com.norvirex.norvirex.alpha.R.id.tvTeamAName), mContext.getString(R.string.font_sourcesans_pro_regular));
                }

                // The past branch ends here. The live and upcoming branches never set a semibold
                // font, so the reset at the start of each case is what clears a previous winner's
                // styling.
                break;
        }
    }
}
