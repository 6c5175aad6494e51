/*
 * Binds one TopBatsman per row into a card whose single text view holds either a batting summary
 * line or a bowling summary line, chosen by the constructor flag. Each statistic becomes a segment
 * "label: value | " built by Utils.getSpanTextSingle, which is handed the pipe as the part to
 * style in gray. Segments go in a fixed order: the first one set and the rest appended. The last
 * statistic is appended as plain text with no separator.
 */
package com.norvirex.norvirex.insights;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class BestBatsmanAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {
    public Context context;
    public List<TopBatsman> players;
    public boolean showBattingStats;

    public BestBatsmanAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TopBatsman> data, boolean showBattingStats) {
        super(layoutResId, data);
        this.players = data;
        this.context = context;
        this.showBattingStats = showBattingStats;
    }


    /**
     * Counts only the list given to the constructor, which must not be null.
     */
    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void convert(BaseViewHolder holder, TopBatsman topBatsman) {
        CardView cardView = holder.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        cardView.setRadius(0);
        holder.setGone(R.id.viewDivider, true);
        holder.setText(R.id.tvPlayerName, topBatsman.getPlayerName());
        TextView tv = holder.getView(R.id.tvPlayerName);
        // A pro player gets a badge drawable at the end of the name. Passing 0 otherwise removes
        // any badge left on a recycled view.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, (topBatsman.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0), 0);
        ImageView ivPlayer = holder.getView(R.id.ivPlayer);
        if (topBatsman.getProfilePhoto() == null) {
            holder.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, topBatsman.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        // All statistics share this one view. The first segment uses setText to replace the
        // previous row's text and every later one appends, so the order of the calls is the order
        // on screen.
        TextView tvScore = holder.getView(R.id.tvPlayerData);
        if (showBattingStats) {
            // An asterisk follows the runs when the out flag is 0. For example, 45 runs with isOut
            // 0 gives "R: 45* | ".
            tvScore.setText(Utils.getSpanTextSingle(mContext, "R: " + topBatsman.getTotalRuns() + (topBatsman.getIsOut() == 0 ? "*" : "") + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "B: " + topBatsman.getBalls() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "0s: " + topBatsman.get_0s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "4s: " + topBatsman.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "6s: " + topBatsman.get6s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            // The last figure has no trailing separator, so it needs no span. The full line reads
            // like "R: 45* | B: 30 | 0s: 8 | 4s: 5 | 6s: 2 | SR: 150.0".
            tvScore.append("SR: " + topBatsman.getSR());
        } else {
            // The bowling line runs overs, maidens, runs, wickets, then the 0s, 4s and 6s counts,
            // and ends with the economy rate.
            tvScore.setText(Utils.getSpanTextSingle(mContext, "Ov: " + topBatsman.getOvers() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "M: " + topBatsman.getMaidens() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "R: " + topBatsman.getTotalRuns() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "W: " + topBatsman.getWickets() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "0s: " + topBatsman.get_0s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "4s: " + topBatsman.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append(Utils.getSpanTextSingle(mContext, "6s: " + topBatsman.get6s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvScore.append("Eco: " + topBatsman.getEconomyRate());
        }

    }
}
