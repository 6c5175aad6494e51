/*
 * Binds one mixed list of match-related rows for a RecyclerView: match cards, sponsor promotion
 * cards, banner ads, match videos, a carousel of super sponsors, and a blank card that invites the
 * user to follow more matches. The base multi-item adapter picks a layout from each item's view
 * type registered in the constructor, and convert then fills that layout. Match cards are split
 * again on the item's own type (sponsor, live, upcoming, past), which decides colours, fonts,
 * score text and the status chip. Taps are registered through addOnClickListener and handled by
 * whoever owns the adapter, while sponsor clicks and card impressions go to the
 * SponsorImpressionListener. Several public flags set by the owner (width override, insights
 * order, network tab) change how the cards bind, so set them before the list is bound or
 * refreshed.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.tournament.TournamentMatchListSponsorAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * Uses the BRVAH 2.x API, where setGone(id, true) makes a view VISIBLE and false makes it GONE,
 * and setVisible(id, false) makes it INVISIBLE, so the view keeps its space. Every branch below
 * depends on this meaning.
 */
public class MyMatchesAdapter extends BaseMultiItemQuickAdapter<MultipleMatchItem, BaseViewHolder> {
    public Context context;
    /**
     * Built once in the constructor from the adapter's context, then reused for every banner ad
     * row of view type 5.
     */
    public AdsManager adsManager;
    /**
     * The same list reference handed to the base adapter, kept here as a raw ArrayList.
     */
    public ArrayList itemArrayList;
    public boolean isTournament = false;
    /**
     * When true, match cards show the info icon and make it clickable, on every card bind.
     */
    public boolean isInsightsOrder = false;
    public boolean isNotificationEnable = false;
    /**
     * Only when this is true and width is positive does the main card get the computed width
     * instead of its layout width.
     */
    public boolean isApplyWidth = false;
    /**
     * Card width in pixels, computed in the constructor. It stays 0 if that computation throws,
     * which turns the width override off.
     */
    public int width = 0;
    /**
     * HTML fragment placed between the parts of the info line. It is a coloured pipe padded by two
     * non-breaking spaces on each side, and it is rendered through Html.fromHtml.
     */
    public String divider = "";
    /**
     * Replaced on every bind of a view type 7 row. The click listener made in
     * onCreateDefViewHolder reads this field at tap time, so a tapped position is looked up in the
     * list stored by the most recent super sponsor bind.
     */
    public ArrayList<SponsorModel> superSponsorList = new ArrayList<>();
    /**
     * When true, the cancel icon on cards for matches the user did not play is hidden.
     */
    public boolean isNetworkTabMatches = false;
    /**
     * May be null: sponsor card impressions check for that, but the super sponsor click handler
     * calls it directly.
     */
    public SponsorImpressionListener impressionListener;

    /**
     * The context must be an Activity, because AdsManager is built from a cast outside the try
     * block. Any other context fails the constructor with ClassCastException.
     */
    public MyMatchesAdapter(Context context, ArrayList itemArrayList, boolean isTournament, SponsorImpressionListener impressionListener) {
        super(itemArrayList);
        // Maps each item's view type to a layout: 0 match card, 5 ad holder, 6 match video, 7
        // super sponsor holder, 8 blank stat card. Types not listed here have no layout registered
        // in this class.
        addItemType(0, R.layout.raw_match_card);
        addItemType(5, R.layout.raw_card_ad_holder);
        addItemType(6, R.layout.raw_match_video);
        addItemType(7, R.layout.raw_card_super_sponsor_holder);
        addItemType(8, R.layout.raw_match_card_blank_stat);
        this.context = context;
        adsManager = new AdsManager((Activity) context);
        this.itemArrayList = itemArrayList;
        this.divider = "<font color='#989898'>&#160&#160|&#160&#160</font>";
        this.isTournament = isTournament;
        this.impressionListener = impressionListener;
        try {
            // Integer math truncates. On a 1080-pixel-wide screen the result is 1080 * 92 / 100 =
            // 993 pixels, and it is halved to 496 when CommonUtilsKt.isUnFold returns true.
            width = context.getResources().getDisplayMetrics().widthPixels * 92 / 100;
            if (CommonUtilsKt.isUnFold(context)) {
                width = width / 2;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills one recycled row. Holders are reused, so any view a branch leaves untouched keeps what
     * an earlier item set on it. Most branches therefore set both states of a view (shown and
     * hidden, highlighted and plain) rather than only one.
     */
    @Override
    public void convert(final BaseViewHolder helper, final MultipleMatchItem item) {
        switch (helper.getItemViewType()) {
            case 5: {
                // The ad view is filled from the item's own ads config, so each ad row can carry a
                // different configuration.
                adsManager.showBannerAds(helper.itemView, item.getAdsConfigModel(), null);
                break;
            }

            case 0: {
                LinearLayout lnrMainCard = helper.getView(R.id.lnrMainCard);
                // Only changes the width field of the existing LayoutParams object and does not
                // call setLayoutParams.
                if (isApplyWidth && width > 0) {
                    ViewGroup.LayoutParams params = lnrMainCard.getLayoutParams();
                    params.width = width;
                }
                // Item type 4 swaps the whole match layout for a single promotional image. Every
                // other item type goes on to the full match card.
                if (item.getType() == 4) {
                    // Sponsor promotion card
                    helper.setGone(R.id.layMatch, false);
                    helper.setGone(R.id.ivPramotion, true);
                    // Loads the sponsor's app card image from its URL into ivPramotion. The last
                    // argument passes the "newsfeed_content/" folder string to
                    // Utils.setImageFromUrl.
                    Utils.setImageFromUrl(context, item.getSponsor().getSponsorAppCardImage(), helper.getView(R.id.ivPramotion), true, false, -1, false, null, "", "newsfeed_content/");
                    // Runs on every bind, so a sponsor card that scrolls off screen and comes back
                    // reports onCardView again.
                    if (impressionListener != null)
                        impressionListener.onCardView(item.getSponsor());
                } else {
                    // Reverses the type 4 visibility, so a holder that last showed a sponsor image
                    // shows the match layout again.
                    helper.setGone(R.id.layMatch, true);
                    helper.setGone(R.id.ivPramotion, false);
                    CardView cvMatchStatus = helper.getView(R.id.cvMatchStatus);

                    // Empty unless the item has a round name. It is used only to build the
                    // tournament title of past, upcoming and live cards.
                    String roundName = "";
                    if (!Utils.isEmptyString(item.getTournamentRoundName())) {
                        roundName = item.getTournamentRoundName();
                    }

                    String matchSummary = "";


                    // Used for past and live cards only, since upcoming cards write their own
                    // summary. With summary "Team X won by 5 runs" and event "Final", the result
                    // is "Team X won by 5 runs (Final)". With no event, the summary is used alone.
                    if (Utils.isEmptyString(item.getMatchSummary())) {
                        matchSummary = ("Match summary will be here");
                    } else {
                        matchSummary = (item.getMatchSummary() + ((Utils.isEmptyString(item.getMatchEvent())) ? "" : (" (" + item.getMatchEvent() + ")")));
                    }

                    String matchInfo;
                    // Builds the info line from the match type. Every format starts with the start
                    // date converted from yyyy-MM-dd'T'HH:mm:ss to dd-MMM-yy. The category is
                    // added with its own divider only when present. Every format ends with "city,
                    // ground".
                    if (Utils.isPairCricket(item.getMatchType()) || Utils.isBoxCricket(item.getMatchType())) {
                        // Pair and box cricket add the overs and a "Pair" or "Box" label. For
                        // example, a pair match of 6 overs with no category reads "<date> | 6 Ov.
                        // | Pair | City, Ground", where each | is the divider.
                        matchInfo = Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy") +
                                divider + item.getOvers() + " Ov." +
                                divider + ((Utils.isEmptyString(item.getMatchCategoryName())) ? "" : (item.getMatchCategoryName() + "" + divider)) +
                                ((Utils.isPairCricket(item.getMatchType())) ? "Pair" : "Box") +
                                divider + item.getCityName() + ", " + item.getGroundName();

                    } else if (Utils.is100BallsMatch(item.getMatchType())) {
                        // 100-ball matches show the fixed label "The Hundred" and no overs count.
                        matchInfo = Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy") +
                                divider + ((Utils.isEmptyString(item.getMatchCategoryName())) ? "" : (item.getMatchCategoryName() + "" + divider)) +
                                "The Hundred" +
                                divider + item.getCityName() + ", " + item.getGroundName();

                    } else if (Utils.isTestMatch(item.getMatchType())) {
                        // Test matches show neither an overs count nor a format label.
                        matchInfo = Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy") +
                                divider + ((Utils.isEmptyString(item.getMatchCategoryName())) ? "" : (item.getMatchCategoryName() + "" + divider)) +
                                item.getCityName() + ", " + item.getGroundName();

                    } else {
                        // Every other match type shows the overs count but no format label.
                        matchInfo = Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy") +
                                divider + item.getOvers() + " Ov." +
                                divider + ((Utils.isEmptyString(item.getMatchCategoryName())) ? "" : (item.getMatchCategoryName() + "" + divider)) +
                                item.getCityName() + ", " + item.getGroundName();

                    }

                    // Both views start hidden. The round name view is never shown here, and only
                    // the past and live branches may show the dot again.
                    helper.setGone(R.id.tvRoundName, false);
                    helper.setGone(R.id.ivDot, false);

                    // In review takes precedence over resumable. Only the in-review chip is made
                    // clickable, and its background is set here instead of in the per-type branch.
                    if (item.getIsInReview() == 1) {
                        helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.in_review));
                        helper.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.grayscale80));
                        cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_FBC56D));
                        helper.addOnClickListener(R.id.cvMatchStatus);
                    } else if (item.getIsResumeble() == 1) {
                        helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.resume));
                        helper.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.white));
                        cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                    } else {
                        // For a card that is neither in review nor resumable, only the text colour
                        // is set here. The per-type branches below set the chip text and
                        // background.
                        helper.setTextColor(R.id.tvMatchStatus, ContextCompat.getColor(context, R.color.white));
                    }

                    // The followee strip shows only when the item has a followee name, but its
                    // colours and text are set below in either case.
                    helper.setGone(R.id.lnrFolloweeMatch, !Utils.isEmptyString(item.getFolloweeName()));

                    // When the user played in the match, the strip is black with white text and no
                    // cancel icon. Otherwise it is light grey, and the cancel icon is shown only
                    // outside the network tab.
                    if (item.getIsPlayedByUser() == 1) {
                        helper.setBackgroundColor(R.id.lnrFolloweeMatch, mContext.getColor(R.color.black));
                        helper.setText(R.id.tvFolloweeName, item.getFolloweeName());
                        helper.setTextColor(R.id.tvFolloweeName, mContext.getColor(R.color.white));
                        helper.setGone(R.id.ivCancel, false);
                    } else {
                        helper.setBackgroundColor(R.id.lnrFolloweeMatch, mContext.getColor(R.color.grayscale10));
                        helper.setText(R.id.tvFolloweeName, item.getFolloweeName());
                        helper.setTextColor(R.id.tvFolloweeName, mContext.getColor(R.color.grayscale90));
                        helper.setGone(R.id.ivCancel, !isNetworkTabMatches);
                        helper.addOnClickListener(R.id.ivCancel);
                    }

                    // Item types 1, 2 and 3 each style the team names, scores and overs
                    // differently. Any other type gets the shared parts above and below but keeps
                    // whatever team and score text the recycled holder last had.
                    switch (item.getType()) {
                        // Past match
                        case 3: {
                            // The blinking dot shows only when watch live is 1. The animation is
                            // attached only in that case.
                            helper.setGone(R.id.ivDot, item.getIsWatchLive() == 1);
                            if (item.getIsWatchLive() == 1) {
                                setAnimation(helper.getView(R.id.ivDot));
                            }

                            // Both team names and scores are reset to the neutral past-match look
                            // first. The winner check further down then overrides colours and
                            // fonts for one side or both.
                            helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));

                            helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.colorBlack));
                            helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.colorBlack));

                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamAName, R.id.tvTeamBName);

                            // The past-match label and dark chip apply only when the card is
                            // neither in review nor resumable, so those two states keep the chip
                            // set above.
                            if (item.getIsInReview() != 1 && item.getIsResumeble() == 0) {
                                cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayscale90));
                                helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.match_past));
                            }
                            // The title is "round, tournament" when both exist, with the round
                            // part styled through Utils.getSpanTextSingleBold in grayscale40. It
                            // is the tournament name alone without a round, and the literal
                            // "Individual Match" without a tournament.
                            if (!Utils.isEmptyString(item.getTournamentName())) {
                                if (!Utils.isEmptyString(roundName)) {
                                    helper.setText(R.id.tvTournamentTitle, Utils.getSpanTextSingleBold(context, roundName + ", " + item.getTournamentName(), roundName, ContextCompat.getColor(context, R.color.grayscale40), 1.0f));
                                } else {
                                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                                }

                            } else {
                                helper.setText(R.id.tvTournamentTitle, "Individual Match");
                            }


                            helper.setText(R.id.tvTeamAName, item.getTeamA());
                            helper.setText(R.id.tvTeamBName, item.getTeamB());
                            helper.setText(R.id.tvSummary, matchSummary);

                            // With a single innings per side, the first innings gives the score
                            // summary plus either the ball summary (100-ball matches) or the over
                            // summary. A side with no innings gets blank score and overs.
                            if (item.getMatchInning() == 1) {
                                helper.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                                if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                                    helper.setText(R.id.tvTeamAScore, item.getTeamAInnings().get(0).getScoreSummary());
                                    helper.setText(R.id.tvTeamAOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                                } else {
                                    helper.setText(R.id.tvTeamAScore, "");
                                    helper.setText(R.id.tvTeamAOvers, "");
                                }
                                if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                                    helper.setText(R.id.tvTeamBScore, item.getTeamBInnings().get(0).getScoreSummary());
                                    helper.setText(R.id.tvTeamBOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                                } else {
                                    helper.setText(R.id.tvTeamBScore, "");
                                    helper.setText(R.id.tvTeamBOvers, "");
                                }
                            } else {
                                // With more than one innings, each side shows its overall team
                                // summary and blank overs. The summary appears only when that side
                                // has at least one innings entry.
                                helper.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                                if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                                    helper.setText(R.id.tvTeamAScore, item.getTeamASummary());
                                    helper.setText(R.id.tvTeamAOvers, "");
                                } else {
                                    helper.setText(R.id.tvTeamAScore, "");
                                    helper.setText(R.id.tvTeamAOvers, "");
                                }
                                if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                                    helper.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                                    helper.setText(R.id.tvTeamBOvers, "");
                                } else {
                                    helper.setText(R.id.tvTeamBScore, "");
                                    helper.setText(R.id.tvTeamBOvers, "");
                                }
                            }

                            // The winner is found by comparing the winning team name with each
                            // team name, ignoring case. The winner gets dark text, semibold name
                            // and score and medium overs, and the loser is set to grey regular.
                            // getWinningTeam must not be null because equalsIgnoreCase is called
                            // on it directly.
                            if (item.getWinningTeam().equalsIgnoreCase(item.getTeamA())) {
                                helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale80));
                                helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale80));
                                helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale80));
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamAName, R.id.tvTeamAScore);
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500), R.id.tvTeamAOvers);

                                helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamBName, R.id.tvTeamBScore, R.id.tvTeamBOvers);
                            } else if (item.getWinningTeam().equalsIgnoreCase(item.getTeamB())) {
                                helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale80));
                                helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale80));
                                helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale80));
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamBName, R.id.tvTeamBScore);
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500), R.id.tvTeamBOvers);

                                helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamAName, R.id.tvTeamAScore, R.id.tvTeamAOvers);
                            } else {
                                // No name matched, for example a tie, an abandoned match or a
                                // differently spelled name. The match result is logged, and both
                                // sides are drawn grey and regular so neither looks like the
                                // winner.
                                Logger.e("POSITION " + item.getMatchResult());
                                helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamAName, R.id.tvTeamAScore, R.id.tvTeamAOvers,
                                        R.id.tvTeamBName, R.id.tvTeamBScore, R.id.tvTeamBOvers);
                            }


                            break;
                        }

                        // Upcoming match
                        case 2: {
                            // Upcoming cards give both team names the same dark semibold look,
                            // because no side is batting yet.
                            helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale80));
                            helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale80));
                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamBName, R.id.tvTeamAName);
                            if (!Utils.isEmptyString(item.getTournamentName())) {
                                if (!Utils.isEmptyString(roundName)) {
                                    helper.setText(R.id.tvTournamentTitle, Utils.getSpanTextSingleBold(context, roundName + ", " + item.getTournamentName(), roundName, ContextCompat.getColor(context, R.color.grayscale40), 1.0f));
                                } else {
                                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                                }
                            } else {
                                helper.setText(R.id.tvTournamentTitle, "Individual Match");
                            }

                            // Runs only when the card is neither in review nor resumable. STUMPS
                            // or HOLD (any case) is shown as the raw event type on a grey chip,
                            // and anything else shows the upcoming label on an orange chip.
                            if (item.getIsInReview() != 1 && item.getIsResumeble() == 0) {
                                if (!Utils.isEmptyString(item.getMatchEventType()) && (item.getMatchEventType().equalsIgnoreCase("STUMPS") || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                                    helper.setText(R.id.tvMatchStatus, item.getMatchEventType());
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayscale40));
                                } else {
                                    helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.match_upcoming));
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
                                }

                            }

                            // With no match event, the summary is the upcoming time message filled
                            // with the start time reformatted to "E, dd MMM, hh:mm a". Otherwise
                            // the event text itself is shown.
                            if (Utils.isEmptyString(item.getMatchEvent())) {
                                helper.setText(R.id.tvSummary, context.getString(R.string.upcoming_match_time_msg, Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "E, dd MMM, hh:mm a")));
                            } else {
                                helper.setText(R.id.tvSummary, item.getMatchEvent());
                            }

                            helper.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));

                            helper.setText(R.id.tvTeamAName, item.getTeamA());
                            helper.setText(R.id.tvTeamBName, item.getTeamB());
                            // All score and overs fields are cleared, so a recycled holder that
                            // last showed a played match shows no scores.
                            helper.setText(R.id.tvTeamAScore, "");
                            helper.setText(R.id.tvTeamAOvers, "");
                            helper.setText(R.id.tvTeamBScore, "");
                            helper.setText(R.id.tvTeamBOvers, "");

                            helper.setTextColor(R.id.tvTeamBScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));
                            helper.setTextColor(R.id.tvTeamAScore, CommonUtilsKt.resolveColorAttr(mContext, R.attr.chColor14212a));


                            break;
                        }
                        // Live match
                        case 1: {
                            // The live dot follows the same rule as past cards: it is shown and
                            // blinking only when watch live is 1.
                            helper.setGone(R.id.ivDot, item.getIsWatchLive() == 1);
                            if (item.getIsWatchLive() == 1)
                                setAnimation(helper.getView(R.id.ivDot));

                            // Both sides start grey and regular. The innings checks below then
                            // highlight the side whose innings matches the current inning.
                            helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                            helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                            helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale40));
                            helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale40));

                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamBName, R.id.tvTeamAName);
                            if (!Utils.isEmptyString(item.getTournamentName())) {
                                if (!Utils.isEmptyString(roundName)) {
                                    helper.setText(R.id.tvTournamentTitle, Utils.getSpanTextSingleBold(context, roundName + ", " + item.getTournamentName(), roundName, ContextCompat.getColor(context, R.color.grayscale40), 1.0f));
                                } else {
                                    helper.setText(R.id.tvTournamentTitle, item.getTournamentName());
                                }
                            } else {
                                helper.setText(R.id.tvTournamentTitle, "Individual Match");
                            }


                            // Uses the same STUMPS or HOLD rule as upcoming cards, but the default
                            // chip says live on the primary colour.
                            if (item.getIsInReview() != 1 && item.getIsResumeble() == 0) {
                                if (!Utils.isEmptyString(item.getMatchEventType()) && (item.getMatchEventType().equalsIgnoreCase("STUMPS") || item.getMatchEventType().equalsIgnoreCase("HOLD"))) {
                                    helper.setText(R.id.tvMatchStatus, item.getMatchEventType());
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grayscale40));
                                } else {
                                    helper.setText(R.id.tvMatchStatus, Utils.getLocaleString(context, R.string.match_live));
                                    cvMatchStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                                }
                            }
                            helper.setText(R.id.tvTeamAName, item.getTeamA());
                            helper.setText(R.id.tvTeamBName, item.getTeamB());
                            helper.setText(R.id.tvSummary, matchSummary);

                            // With a single innings per side, each side's score text and overs are
                            // filled first. Its colour is then chosen by whether that side's first
                            // innings is the current inning.
                            if (item.getMatchInning() == 1) {
                                helper.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));

                                helper.setText(R.id.tvTeamAScore, item.getTeamASummary());
                                // The summary must not be null, since equalsIgnoreCase runs before
                                // the empty check. A side that is "Yet To Bat" or has an empty
                                // summary gets blank score and overs. Otherwise the overs come
                                // from the first innings, or both fields are cleared when there is
                                // no innings entry.
                                if (!item.getTeamASummary().equalsIgnoreCase("Yet To Bat") && !Utils.isEmptyString(item.getTeamASummary()))
                                    if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                                        helper.setText(R.id.tvTeamAOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamAInnings().get(0).getBallSummary() : item.getTeamAInnings().get(0).getOverSummary());
                                    } else {
                                        helper.setText(R.id.tvTeamAOvers, "");
                                        helper.setText(R.id.tvTeamAScore, "");
                                    }
                                else {
                                    helper.setText(R.id.tvTeamAOvers, "");
                                    helper.setText(R.id.tvTeamAScore, "");
                                }
                                // Only the first innings entry is compared with the current
                                // inning. For example, if team A's first entry is inning 2 and the
                                // current inning is 2, team A is drawn dark and semibold. If the
                                // current inning is 1, team A stays grey.
                                if (item.getTeamAInnings() != null && item.getTeamAInnings().size() > 0) {
                                    if (item.getTeamAInnings().get(0).getInning() == item.getCurrentInning()) {
                                        helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale80));
                                        helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale80));
                                        helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale80));
                                        helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamAScore, R.id.tvTeamAName);
                                        helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500), R.id.tvTeamAOvers);
                                    } else {
                                        helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                        helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                        helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                        helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamAScore, R.id.tvTeamAName, R.id.tvTeamAOvers);
                                    }
                                }

                                // Team B follows the same rules as team A: "Yet To Bat" or an
                                // empty summary clears the fields, and the first innings gives the
                                // overs.
                                helper.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                                if (!item.getTeamBSummary().equalsIgnoreCase("Yet To Bat") && !Utils.isEmptyString(item.getTeamBSummary()))
                                    if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                                        helper.setText(R.id.tvTeamBOvers, Utils.is100BallsMatch(item.getMatchType()) ? item.getTeamBInnings().get(0).getBallSummary() : item.getTeamBInnings().get(0).getOverSummary());
                                    } else {
                                        helper.setText(R.id.tvTeamBOvers, "");
                                        helper.setText(R.id.tvTeamBScore, "");
                                    }
                                else {
                                    helper.setText(R.id.tvTeamBOvers, "");
                                    helper.setText(R.id.tvTeamBScore, "");
                                }

                                if (item.getTeamBInnings() != null && item.getTeamBInnings().size() > 0) {
                                    if (item.getTeamBInnings().get(0).getInning() == item.getCurrentInning()) {
                                        helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale80));
                                        helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale80));
                                        helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale80));
                                        helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamBScore, R.id.tvTeamBName);
                                        helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500), R.id.tvTeamBOvers);
                                    } else {
                                        helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                        helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                        helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                        helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamBScore, R.id.tvTeamBOvers, R.id.tvTeamBName);
                                    }
                                }
                            } else {
                                // With more than one innings, the score is the overall team
                                // summary. The overs come only from the innings matching the
                                // current inning, which the loops below look for.
                                helper.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                                helper.setText(R.id.tvTeamAScore, item.getTeamASummary());
                                helper.setText(R.id.tvTeamBScore, item.getTeamBSummary());
                                helper.setText(R.id.tvTeamAOvers, "");
                                // Overrides the summary set just above, so a side that has not
                                // batted shows nothing rather than the words "Yet To Bat".
                                if (item.getTeamASummary().equalsIgnoreCase("Yet To Bat") || Utils.isEmptyString(item.getTeamASummary())) {
                                    helper.setText(R.id.tvTeamAScore, "");
                                }

                                if (item.getTeamBSummary().equalsIgnoreCase("Yet To Bat") || Utils.isEmptyString(item.getTeamBSummary())) {
                                    helper.setText(R.id.tvTeamBScore, "");
                                }
                                // set innings information
                                if (item.getTeamAInnings() != null) {
                                    // Each innings that is not current greys the side and clears
                                    // its overs. The loop stops at the first current one, which
                                    // sets the overs, recolours the score and makes the side
                                    // semibold. For innings [1, 3] with current inning 3, the
                                    // first pass greys the side and the second highlights it. If
                                    // no innings matches, the side ends grey with blank overs.
                                    for (int teamAInd = 0; teamAInd < item.getTeamAInnings().size(); teamAInd++) {
                                        if (item.getTeamAInnings().get(teamAInd).getInning() == item.getCurrentInning()) {
                                            Logger.d("TEAM A");
                                            helper.setText(R.id.tvTeamAOvers, item.getTeamAInnings().get(teamAInd).getOverSummary());
                                            // Reads the score text already on the view, set from
                                            // the team summary a few lines up, and re-sets it as
                                            // spannable text in grayscale80. This only works
                                            // because the summary was written first.
                                            helper.setText(R.id.tvTeamAScore, CommonUtilsKt.makeSpannableText(mContext, ((TextView) helper.getView(R.id.tvTeamAScore)).getText().toString(), R.color.grayscale80));
                                            helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale80));
                                            helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale80));
                                            helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale80));
                                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamAScore, R.id.tvTeamAName);
                                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500), R.id.tvTeamAOvers);
                                            break;
                                        } else {
                                            helper.setTextColor(R.id.tvTeamAScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                            helper.setTextColor(R.id.tvTeamAOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                            helper.setTextColor(R.id.tvTeamAName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamAScore, R.id.tvTeamAName, R.id.tvTeamAOvers);
                                            // Clearing the overs inside the loop means a side with
                                            // no current innings never keeps overs from a recycled
                                            // holder.
                                            helper.setText(R.id.tvTeamAOvers, "");
                                        }
                                    }
                                }
                                // Team B follows the same loop as team A. The index variable keeps
                                // the name teamAInd but walks team B's innings.
                                if (item.getTeamBInnings() != null) {
                                    for (int teamAInd = 0; teamAInd < item.getTeamBInnings().size(); teamAInd++) {
                                        if (item.getTeamBInnings().get(teamAInd).getInning() == item.getCurrentInning()) {
                                            Logger.d("TEAM B");
                                            helper.setText(R.id.tvTeamBOvers, item.getTeamBInnings().get(teamAInd).getOverSummary());
                                            helper.setText(R.id.tvTeamBScore, CommonUtilsKt.makeSpannableText(mContext, ((TextView) helper.getView(R.id.tvTeamBScore)).getText().toString(), R.color.grayscale80));
                                            helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale80));
                                            helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale80));
                                            helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale80));
                                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_semibold_600), R.id.tvTeamBScore, R.id.tvTeamBName);
                                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_medium_500), R.id.tvTeamBOvers);
                                            break;
                                        } else {
                                            helper.setTextColor(R.id.tvTeamBScore, ContextCompat.getColor(mContext, R.color.grayscale40));
                                            helper.setTextColor(R.id.tvTeamBOvers, ContextCompat.getColor(mContext, R.color.grayscale40));
                                            helper.setTextColor(R.id.tvTeamBName, ContextCompat.getColor(mContext, R.color.grayscale40));
                                            helper.setTypeface(ResourcesCompat.getFont(mContext, R.font.secondary_regular_400), R.id.tvTeamBScore, R.id.tvTeamBOvers, R.id.tvTeamBName);
                                            helper.setText(R.id.tvTeamBOvers, "");
                                        }
                                    }
                                }
                            }


                            break;
                        }
                        default:
                            break;
                    }

                    // The info icon's visibility and click registration follow isInsightsOrder on
                    // every bind, so changing the flag takes effect at the next refresh.
                    if (isInsightsOrder) {
                        helper.setGone(R.id.ivInfo, true);
                        helper.addOnClickListener(R.id.ivInfo);
                    } else {
                        helper.setGone(R.id.ivInfo, false);
                    }

                    // The notification icon is hidden on every match card, whatever
                    // isNotificationEnable holds.
                    helper.setGone(R.id.imgNotification, false);

                    // When either side is the home team, setVisible keeps the other icon INVISIBLE
                    // so both names stay aligned. When neither is, both icons are removed with
                    // GONE.
                    if (item.getIsHomeTeamA() == 1 || item.getIsHomeTeamB() == 1) {
                        helper.setVisible(R.id.ivHomeTeamA, item.getIsHomeTeamA() == 1);
                        helper.setVisible(R.id.ivHomeTeamB, item.getIsHomeTeamB() == 1);
                    } else {
                        helper.setGone(R.id.ivHomeTeamA, false);
                        helper.setGone(R.id.ivHomeTeamB, false);
                    }

                    // The stream details row appears only when the adapter was built with a
                    // LiveStreamProviderDetailsActivityKt context. Its watch and add-link taps go
                    // to that screen's child click handler.
                    if (context instanceof LiveStreamProviderDetailsActivityKt) {
                        helper.addOnClickListener(R.id.tvWatchVideo);
                        helper.addOnClickListener(R.id.tvAddLink);
                        helper.setGone(R.id.layStreamVideoDetails, true);
                        final TextView tvWatchVideo = helper.getView(R.id.tvWatchVideo);
                        // With a live stream, the card shows the watch label and icon and hides
                        // the add-link button. Without one, it shows the unavailable label with no
                        // icon and offers add-link instead.
                        if (item.getIsWatchLive() == 1) {
                            helper.setText(R.id.tvWatchVideo, R.string.watch_video);
                            helper.setTextColor(R.id.tvWatchVideo, ContextCompat.getColor(context, R.color.colorAccent));
                            tvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_match_video, 0, 0, 0);
                            helper.setGone(R.id.tvAddLink, false);
                        } else {
                            helper.setText(R.id.tvWatchVideo, R.string.video_unavailable);
                            tvWatchVideo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            helper.setTextColor(R.id.tvWatchVideo, ContextCompat.getColor(context, R.color.colorAccent));
                            helper.setGone(R.id.tvAddLink, true);
                        }
                    } else {
                        helper.setGone(R.id.layStreamVideoDetails, false);
                    }
                    // The distance label shows only for a non-empty distance, but its text is set
                    // either way.
                    helper.setGone(R.id.tvDistance, !Utils.isEmptyString(item.getDistance()));
                    helper.setText(R.id.tvDistance, item.getDistance());

                    // Inside TournamentMatchesActivity all four tournament shortcuts are hidden.
                    // Elsewhere, tournament matches (id above 0) offer points table and
                    // leaderboard, and other matches offer squad instead.
                    if (context instanceof TournamentMatchesActivity) {
                        helper.setGone(R.id.tvPointsTable, false);
                        helper.setGone(R.id.tvLeaderBoard, false);
                        helper.setGone(R.id.tvSquad, false);
                        helper.setGone(R.id.tvInsights, false);
                    } else {
                        if (item.getTournamentId() > 0) {
                            helper.setGone(R.id.tvPointsTable, true);
                            helper.setGone(R.id.tvLeaderBoard, true);
                            helper.setGone(R.id.tvSquad, false);
                            helper.addOnClickListener(R.id.tvPointsTable);
                            helper.addOnClickListener(R.id.tvLeaderBoard);
                        } else {
                            helper.setGone(R.id.tvPointsTable, false);
                            helper.setGone(R.id.tvLeaderBoard, false);
                            helper.setGone(R.id.tvSquad, true);
                            helper.addOnClickListener(R.id.tvSquad);
                        }
                        // Insights visibility comes from CommonUtilsKt.shouldShowInsights. The
                        // click is registered even when the view is hidden.
                        helper.setGone(R.id.tvInsights, CommonUtilsKt.shouldShowInsights());
                        helper.addOnClickListener(R.id.tvInsights);
                    }
                }
                break;
            }
            case 6: {
                // The video thumbnail comes from the first stream entry's URL. The stream details
                // list must not be null, because isEmpty is called on it directly.
                String streamingUrl = "";
                if (!item.getStreamDetails().isEmpty()) {
                    streamingUrl = item.getStreamDetails().get(0).getStreamingUrl();
                }

                // A non-empty URL is put into the youtube_thumb_url string resource and loaded as
                // the thumbnail with the red play icon. Without a URL, a fixed stream thumbnail
                // and a white play icon are used.
                if (!Utils.isEmptyString(streamingUrl)) {
                    Utils.setImageFromUrl(context, context.getString(R.string.youtube_thumb_url, streamingUrl), helper.getView(R.id.imgMedia), true, true, -1, false, null, "", "");
                    helper.setImageResource(R.id.ivPlayIcon, R.drawable.ic_youtube_red);
                } else {
                    helper.setImageResource(R.id.ivPlayIcon, R.drawable.ic_play_white);
                    helper.setImageResource(R.id.imgMedia, R.drawable.fb_live_stream_thumb_01);
                }

                helper.setText(R.id.tvMatchName, item.getTeamA() + " vs " + item.getTeamB());

                // The video info line reads "tournament or Individual Match | bold category,
                // ground, city | date". The ground is cut to 11 characters and the city to 15,
                // with ".." added when cut.
                String matchInfo = (Utils.isEmptyString(item.getTournamentName()) ? "Individual Match" : item.getTournamentName()) +
                        divider +
                        ((Utils.isEmptyString(item.getMatchCategoryName())) ? "" : (mContext.getString(R.string.bold_html_text, item.getMatchCategoryName()) + "" + ", ")) +
                        getTrimGroundName(item.getGroundName()) +
                        ", " + getTrimCityName(item.getCityName()) +
                        divider + Utils.changeDateformate(item.getMatchStartTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy");
                helper.setText(R.id.tvMatchInfo, Html.fromHtml(matchInfo));
                break;
            }

            case 7: {

                RecyclerView rvSponsor = helper.getView(R.id.rvSuperSponsor);
                // The item's sponsor list must be an ArrayList, or this cast throws. Storing it in
                // the field is what lets the click listener map a tapped position back to a
                // sponsor.
                superSponsorList = (ArrayList<SponsorModel>) item.getSuperSponsorList();
                // A new nested adapter is built on every bind, over a view of at most the first
                // ten sponsors. For 14 sponsors it shows items 0 to 9, and for 3 sponsors all
                // three.
                TournamentMatchListSponsorAdapter matchListSponsorAdapter = new TournamentMatchListSponsorAdapter(R.layout.raw_super_sponsor_tournament, superSponsorList.subList(0, Math.min(10, superSponsorList.size())));
                rvSponsor.setAdapter(matchListSponsorAdapter);
                // The view-all link is shown once the list reaches ten sponsors, the same size as
                // the carousel cap.
                if (superSponsorList.size() >= 10) {
                    helper.setGone(R.id.tvViewAllSuperSponsor, true);
                    helper.addOnClickListener(R.id.tvViewAllSuperSponsor);
                }

                break;
            }

            case 8: {
                // More than one item means other rows exist beside this blank card, so it offers
                // to view all matches. When it is the only row, it invites the user to start
                // following.
                if (getData().size() > 1) {
                    helper.setText(R.id.tvBlankMsg, mContext.getString(R.string.check_more_matches));
                    helper.setText(R.id.btnFindFriend, mContext.getString(R.string.view_all_matches));
                } else {
                    helper.setText(R.id.tvBlankMsg, mContext.getString(R.string.desc_match_card_blank));
                    helper.setText(R.id.btnFindFriend, mContext.getString(R.string.start_following));
                }
                // The button click is registered in both cases, and only the texts differ.
                helper.addOnClickListener(R.id.btnFindFriend);

                break;
            }

            default:
                break;
        }
    }

    /**
     * Shortens a ground name for the video info line. A name of 16 characters such as "Riverside
     * Ground" becomes "Riverside G.." and a name of 11 or fewer is returned as is. The argument
     * must not be null.
     */
    public final String getTrimGroundName(String groundName) {

        if (groundName.length() > 11) {
            return groundName.substring(0, 11) + "..";
        } else {
            return groundName;
        }
    }

    /**
     * Shortens a city name the same way with a 15-character limit. "Northbridge Heights" (19
     * characters) becomes "Northbridge Hei..". The argument must not be null.
     */
    public final String getTrimCityName(String cityName) {

        if (cityName.length() > 15) {
            return cityName.substring(0, 15) + "..";
        } else {
            return cityName;
        }
    }

    /**
     * Inflation is left entirely to the base adapter.
     */
    @Override
    public View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }

    /**
     * Adds the sponsor click listener when the holder is created, not in convert. Each super
     * sponsor carousel therefore gets exactly one listener, however often it is rebound.
     */
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == 7) {
            RecyclerView rvSponsor = baseViewHolder.getView(R.id.rvSuperSponsor);
            // Tapping a super sponsor image reports that sponsor and its position to the
            // impression listener. The position indexes the superSponsorList field, which the
            // nested adapter shows only the first ten entries of.
            rvSponsor.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);

                    if (view.getId() == R.id.ivSuperSponsor) {
                        Logger.d("DATA---->" + superSponsorList.get(position).getSponsorId());
                        impressionListener.onSponsorImageClick(superSponsorList.get(position), position);
                    }
                }
            });
        }
        return baseViewHolder;
    }

    /**
     * Attaches the blink animation resource from this adapter's context to the given view. It is
     * used for the watch-live dot on past and live cards.
     */
    public final void setAnimation(View view) {
        view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.blink));
    }
}
