/*
 * Renders one card per player-of-the-match entry: photo or default image, name, the team pairing
 * with the player's own team highlighted, match date and ground, then batting and bowling
 * summaries. convert hides each stats block when its list is null or empty. Otherwise it hands the
 * list to showBattingStats or showBowlingStats, which rebuild the text with one entry per line.
 * The item count comes from the list given to the constructor, which is also the list passed to
 * the base adapter.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.model.PlayerOfTheMatch;

import java.util.List;

public class PlayerOfTheMatchAdapter extends BaseQuickAdapter<PlayerOfTheMatch, BaseViewHolder> {
    /**
     * This is the same list object handed to the superclass, so items added or removed through
     * either reference change getItemCount.
     */
    public List<PlayerOfTheMatch> playerMatches;


    public PlayerOfTheMatchAdapter(Context context, int layoutResId, List<PlayerOfTheMatch> playerMatches) {
        super(layoutResId, playerMatches);
        this.playerMatches = playerMatches;
    }

    /**
     * Overrides the base count with the plain size of playerMatches.
     */
    @Override
    public int getItemCount() {
        return playerMatches.size();
    }

    @Override
    public void convert(BaseViewHolder helper, PlayerOfTheMatch playerOfTheMatch) {
        ImageView imgPlayer = helper.getView(com.norvirex.norvirex.alpha.R.id.ivPlayer);

        if (playerOfTheMatch.getProfilePhoto() == null) {
            helper.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, playerOfTheMatch.getProfilePhoto(), imgPlayer, true, true, -1, false, null, "m", "user_profile/");
        }
        helper.setText(com.norvirex.norvirex.alpha.R.id.tvPlayerName, playerOfTheMatch.getPlayerName());

        com.norvirex.android.view.TextView tvTeam = helper.getView(R.id.tvTeam);
        // Builds "team VS opposite team" and passes the player's own team name as the part to tint
        // with the win_team color.
        tvTeam.setText(Utils.getSpanTextSingle(mContext, playerOfTheMatch.getTeamName() + " VS " + playerOfTheMatch.getOppositeTeamName(), playerOfTheMatch.getTeamName(), ContextCompat.getColor(mContext, R.color.win_team), 1f));
        com.norvirex.android.view.TextView tvDateGround = helper.getView(R.id.tvDateGround);
        // Reformats the timestamp from the yyyy-MM-dd'T'HH:mm:ss pattern to dd/MM/yyyy, appends
        // the ground after " | ", and tints the bar gray.
        tvDateGround.setText(Utils.getSpanTextSingle(mContext, Utils.changeDateformate(playerOfTheMatch.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") + " | " + playerOfTheMatch.getGroundName(), "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));

        // A null or empty batting list hides the batting heading, its text and the underline.
        if (playerOfTheMatch.getBatting() != null && playerOfTheMatch.getBatting().size() > 0)
            showBattingStats(helper, playerOfTheMatch.getBatting());
        else {
            helper.setGone(R.id.tvBatting, false);
            helper.setGone(R.id.tvBattingStates, false);
            helper.setGone(R.id.viewUnderLine, false);
        }

        // The bowling block is checked after batting and follows the same rule; showBowlingStats
        // does not change the underline.
        if (playerOfTheMatch.getBowling() != null && playerOfTheMatch.getBowling().size() > 0)
            showBowlingStats(helper, playerOfTheMatch.getBowling());
        else {
            helper.setGone(R.id.tvBowling, false);
            helper.setGone(R.id.tvBowlingStates, false);
            helper.setGone(R.id.viewUnderLine, false);
        }
    }

    /**
     * Shows the batting views and rebuilds their text. Each entry becomes one line in the form
     * runs(balls) | fours(4s) | sixes(6s) | SR, for example 45(30) | 5(4s) | 2(6s) | 150.0 SR,
     * with the separators tinted gray.
     */
    public final void showBattingStats(BaseViewHolder helper, List<PlayerOfTheMatch.Batting> batting) {
        helper.setGone(R.id.tvBatting, true);
        helper.setGone(R.id.tvBattingStates, true);
        helper.setGone(R.id.viewUnderLine, true);

        TextView tvBattingStates = (com.norvirex.android.view.TextView) helper.getView(R.id.tvBattingStates);
        // Clear text left over from a recycled row before appending
        tvBattingStates.setText("");
        for (int i = 0; i < batting.size(); i++) {
            // A newline goes only before entries after the first, so the text never ends with a
            // blank line.
            if (i > 0)
                tvBattingStates.append("\n");

            tvBattingStates.append(Utils.getSpanTextSingle(mContext, batting.get(i).getRuns() + "(" + batting.get(i).getBallFaced() + ") | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBattingStates.append(Utils.getSpanTextSingle(mContext, batting.get(i).getFours() + "(4s) | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBattingStates.append(Utils.getSpanTextSingle(mContext, batting.get(i).getSixes() + "(6s) | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBattingStates.append(batting.get(i).getSR() + " SR");
        }
    }

    /**
     * Same pattern as the batting block: each entry becomes one line such as 4 Ov | 0 M | 28 R |
     * 2W | 7.0 E. There is no space before W, and the economy comes last without a separator.
     */
    public final void showBowlingStats(BaseViewHolder helper, List<PlayerOfTheMatch.Bowling> bowling) {
        helper.setGone(R.id.tvBowling, true);
        helper.setGone(R.id.tvBowlingStates, true);

        TextView tvBowlingStates = (com.norvirex.android.view.TextView) helper.getView(R.id.tvBowlingStates);
        // Clear text left over from a recycled row before appending
        tvBowlingStates.setText("");
        for (int i = 0; i < bowling.size(); i++) {
            if (i > 0)
                tvBowlingStates.append("\n");

            tvBowlingStates.append(Utils.getSpanTextSingle(mContext, bowling.get(i).getOvers() + " Ov" + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBowlingStates.append(Utils.getSpanTextSingle(mContext, bowling.get(i).getMaidens() + " M" + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBowlingStates.append(Utils.getSpanTextSingle(mContext, bowling.get(i).getRuns() + " R" + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBowlingStates.append(Utils.getSpanTextSingle(mContext, bowling.get(i).getWickets() + "W" + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1f));
            tvBowlingStates.append(bowling.get(i).getEconomy() + " E");
        }
    }
}
