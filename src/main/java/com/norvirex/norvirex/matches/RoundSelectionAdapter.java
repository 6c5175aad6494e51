package com.norvirex.norvirex.matches;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Round;

import java.util.List;

/**
 * The rounds of a tournament, as cells of which one is selected for the new match; a round with
 * id -1 stands for "add a round".
 */
public class RoundSelectionAdapter extends BaseQuickAdapter<Round, BaseViewHolder> {

    public int selectedPosition = -1;

    public RoundSelectionAdapter(List<Round> data) {
        super(R.layout.raw_round_selection, data);
    }

    public void setRoundSelect(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The selected round, or null when none is selected.
     */
    public Round getRound() {
        return selectedPosition >= 0 && selectedPosition < getData().size() ? getData().get(selectedPosition) : null;
    }

    @Override
    protected void convert(BaseViewHolder helper, Round round) {
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        helper.setText(R.id.tvRoundName, round.getRoundId() == -1 ? mContext.getString(R.string.add_round) : round.getRoundName());
        helper.setBackgroundColor(R.id.rltRoundBg, ContextCompat.getColor(mContext, selected ? R.color.colorAccent : R.color.grayscale10));
        helper.setTextColor(R.id.tvRoundName, ContextCompat.getColor(mContext, selected ? R.color.white : R.color.black));
    }
}
