package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Two lists of one inning's scorecard share this adapter. With isBowling the rows are bowlers
 * (overs, maidens, runs, wickets, economy; the name and the highlight icon report child clicks);
 * otherwise they are the fall of wickets (the batter out, the score at the fall and the over).
 */
public class BowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Context context;
    public boolean isBowling;

    public BowlingAdapter(int layoutResId, List<InningBowlingDetail> data, Context context, boolean isBowling) {
        super(layoutResId, data);
        this.context = context;
        this.isBowling = isBowling;
    }

    @Override
    protected void convert(BaseViewHolder helper, InningBowlingDetail item) {
        helper.setText(R.id.txtName, item.getPlayerName());
        if (!isBowling) {
            helper.setText(R.id.txtScore, item.getTotalRun() + "-" + item.getTotalWkt());
            String over = Utils.isEmptyString(item.getTotalOver()) ? item.getTotalBalls() : item.getTotalOver();
            helper.setText(R.id.txtOver, over);
            return;
        }
        helper.setGone(R.id.ivFollowing, item.getIsUserFollowPlayer());
        helper.setGone(R.id.ivVideoPlay, item.getIsAiHighlights() == 1);
        helper.addOnClickListener(R.id.txtName, R.id.ivVideoPlay);
        // A 100-ball match counts balls where others count overs.
        String overs = Utils.isEmptyString(item.getTotalOver()) ? item.getTotalBalls() : item.getTotalOver();
        helper.setText(R.id.txover, overs);
        helper.setText(R.id.txtmadain, String.valueOf(item.getMaiden()));
        helper.setText(R.id.txt_run, String.valueOf(item.getTotalRun()));
        helper.setText(R.id.txt_wkt, String.valueOf(item.getTotalWkt()));
        helper.setText(R.id.txt_eco, new DecimalFormat("0.00").format(item.getEconomy()));
    }
}
