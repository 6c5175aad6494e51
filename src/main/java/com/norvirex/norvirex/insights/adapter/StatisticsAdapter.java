/*
 * Lists title and value rows for one player, with an optional second column for a compared player.
 * The rows and the first column come from playerA. The second column reads playerBValues at the
 * same adapter position and is hidden when that list is null or empty.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public List<TitleValueModel> playerAValues;
    public List<TitleValueModel> playerBValues;

    public boolean isComparison = false;

    public StatisticsAdapter(int layoutResId, List<TitleValueModel> playerA, List<TitleValueModel> playerBValues, boolean isPlayerComparison) {
        super(layoutResId, playerA);
        this.playerAValues = playerA;
        this.playerBValues = playerBValues;
        this.isComparison = isPlayerComparison;
    }

    @Override
    public int getItemCount() {
        return playerAValues.size();
    }

    @Override
    public void convert(BaseViewHolder helper, TitleValueModel titleValue) {
        helper.setText(R.id.tvTitle, titleValue.getTitle());

        helper.setText(com.norvirex.norvirex.R.id.tvPlayerA, titleValue.getValue());
        if (playerBValues != null && playerBValues.size() > 0) {
            // playerBValues must be at least as long as playerA, or this get throws
            // IndexOutOfBoundsException.
            helper.setText(com.norvirex.norvirex.R.id.tvPlayerB, playerBValues.get(helper.getAdapterPosition()).getValue());
            helper.setGone(com.norvirex.norvirex.R.id.tvPlayerB, true);
        } else {
            helper.setGone(com.norvirex.norvirex.R.id.tvPlayerB, false);
        }
    }

    /**
     * The size is read before clearing because notifyItemRangeRemoved needs the number of rows
     * removed.
     */
    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }
}
