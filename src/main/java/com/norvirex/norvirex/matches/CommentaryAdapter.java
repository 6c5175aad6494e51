/*
 * Renders a list of CommentaryModel rows, each drawn with the layout registered for its view type
 * in the constructor. convert branches on that type. Ball rows use ballText and ballBackground for
 * the run chip, over summaries join the batter lines and the bowler lines with joinLines, and
 * new-batter rows fall back to a default insights label. The play and insights buttons are
 * registered as child clicks, so the screen's child-click listener handles them.
 */
package com.norvirex.norvirex.matches;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.CommentaryMatchOverSummaryModel;
import com.norvirex.norvirex.model.CommentaryModel;
import com.norvirex.norvirex.model.PlayerStatsData;

import java.util.List;

/**
 * The ball-by-ball commentary of an inning. A ball shows its over.ball, the runs or the wicket as a
 * chip and its text, with a play icon when it has a clip; an over's end shows the over's runs, the
 * score and the batters and bowlers; a new batter shows a stats card with an insights button; the
 * other rows (innings start, power play, bowling side, quick insights) are one line of text.
 */
public class CommentaryAdapter extends BaseMultiItemQuickAdapter<CommentaryModel, BaseViewHolder> {
    /**
     * In this adapter it is used only to load the default insights label.
     */
    public Context context;
    public String matchType;

    public CommentaryAdapter(List<CommentaryModel> data, Context context, String matchType) {
        super(data);
        this.context = context;
        this.matchType = matchType;
        // Quick insights, bowling side, power play and common text all share raw_commentary_text,
        // so each of their branches sets only tvText.
        addItemType(CommentaryModel.MATCH_COMMENTARY, R.layout.raw_commentary_ball);
        addItemType(CommentaryModel.MATCH_SUMMARY, R.layout.raw_commentary_over_summary);
        addItemType(CommentaryModel.NEW_PLAYER, R.layout.raw_commentary_new_player);
        addItemType(CommentaryModel.QUICK_INSIGHTS, R.layout.raw_commentary_text);
        addItemType(CommentaryModel.BOWLER_WITH_SIDE, R.layout.raw_commentary_text);
        addItemType(CommentaryModel.POWER_PLAY, R.layout.raw_commentary_text);
        addItemType(CommentaryModel.COMMON_TEXT, R.layout.raw_commentary_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentaryModel item) {
        switch (helper.getItemViewType()) {
            case CommentaryModel.MATCH_COMMENTARY:
                // An empty ball label falls back to the over number; for example, over 12 with no
                // ball label shows "12".
                helper.setText(R.id.tvBall, Utils.isEmptyString(item.getBall()) ? String.valueOf(item.getOver()) : item.getBall());
                helper.setText(R.id.tvRun, ballText(item));
                helper.setBackgroundRes(R.id.tvRun, ballBackground(item));
                // The commentary is HTML; a null text is replaced with an empty string before
                // fromHtml runs.
                helper.setText(R.id.tvCommentary, Html.fromHtml(item.getCommentry() == null ? "" : item.getCommentry()));
                // The play icon is visible only when the ball has a video URL and is gone
                // otherwise.
                helper.setGone(R.id.ivPlay, !Utils.isEmptyString(item.getVideoUrl()));
                // The listener is added even when the icon is gone, but a gone view receives no
                // taps.
                helper.addOnClickListener(R.id.ivPlay);
                break;
            case CommentaryModel.MATCH_SUMMARY: {
                CommentaryMatchOverSummaryModel over = item.getCommentaryMatchOverSummaryModel();
                if (over != null) {
                    // Example: over 5 with 8 runs and 1 wicket reads "Over 5" and "8 runs, 1 wkt".
                    helper.setText(R.id.tvOverNumber, "Over " + over.getOver());
                    helper.setText(R.id.tvOverRuns, over.getRun() + " runs, " + over.getWicket() + " wkt");
                    // The run rate is appended after two spaces only when present; a score S with
                    // a rate of 7.50 reads "S  RR 7.50".
                    helper.setText(R.id.tvTeamScore, over.getScore() + (Utils.isEmptyString(over.getRunRate()) ? "" : "  RR " + over.getRunRate()));
                    helper.setText(R.id.tvBatters, joinLines(over.getBatsmanAData(), over.getBatsmanBData()));
                    helper.setText(R.id.tvBowlers, joinLines(over.getBowlerAData(), over.getBowlerBData()));
                }
                break;
            }
            case CommentaryModel.NEW_PLAYER: {
                PlayerStatsData stats = item.getPlayerStatsData();
                helper.setText(R.id.tvTitle, stats == null ? "" : stats.getHeaderText());
                helper.setText(R.id.tvPlayerName, stats == null || stats.getPlayerInfo() == null ? "" : stats.getPlayerInfo().getPlayerName());
                helper.setText(R.id.tvStats, item.getCommentry());
                // The button shows the served label when there is one, and the view_insights
                // string otherwise.
                helper.setText(R.id.btnViewInsights, stats == null || Utils.isEmptyString(stats.getButtonText()) ? context.getString(R.string.view_insights) : stats.getButtonText());
                helper.addOnClickListener(R.id.btnViewInsights);
                break;
            }
            case CommentaryModel.QUICK_INSIGHTS:
                helper.setText(R.id.tvText, Html.fromHtml(item.getInsightStatement() == null ? "" : item.getInsightStatement()));
                break;
            case CommentaryModel.BOWLER_WITH_SIDE:
                helper.setText(R.id.tvText, Html.fromHtml(item.getBowlingSideStatement() == null ? "" : item.getBowlingSideStatement()));
                break;
            case CommentaryModel.POWER_PLAY:
                // Example: number 1, start 1 and end 6 give "Power play 1: overs 1 to 6".
                helper.setText(R.id.tvText, "Power play " + item.getPowerPlayNumber() + ": overs " + item.getPowerPlayStart() + " to " + item.getPowerPlayEnd());
                break;
            // COMMON_TEXT reaches this default branch, since it has no case of its own.
            default:
                helper.setText(R.id.tvText, Html.fromHtml(item.getCommonText() == null ? "" : item.getCommonText()));
                break;
        }
    }

    /** W for a wicket, the runs otherwise, with the extra's code (wd, nb, lb, b) after them. */
    public static String ballText(CommentaryModel item) {
        // A wicket shows W whatever runs were also scored on that ball.
        if (item.getIsOut() == 1) {
            return "W";
        }
        // Runs and extra runs are added together and the lower-cased extra code is appended; for
        // example, run 0, extra 1 and code "WD" give "1wd".
        int runs = item.getRun() + item.getExtraRun();
        String extra = item.getExtraTypeCode();
        return Utils.isEmptyString(extra) ? String.valueOf(runs) : runs + extra.toLowerCase();
    }

    private static int ballBackground(CommentaryModel item) {
        if (item.getIsOut() == 1) {
            return R.drawable.border_background_dugout_chat_wicket;
        } else if (item.getIsBoundry() == 1 && (item.getRun() == 6 || item.getExtraRun() == 6)) {
            return R.drawable.border_background_dugout_chat_six;
        } else if (item.getIsBoundry() == 1) {
            return R.drawable.border_background_dugout_chat_four;
        }
        // Balls that are neither a wicket nor a boundary, dot balls included, share the extra-run
        // look.
        return R.drawable.border_background_dugout_chat_extra_run;
    }

    private static String joinLines(String a, String b) {
        // The second line is added after a line break only when it is present. For example, "A"
        // with an empty b gives "A", and "A" with "B" gives A, a line break, then B.
        return (Utils.isEmptyString(a) ? "" : a) + (Utils.isEmptyString(b) ? "" : "\n" + b);
    }
}
