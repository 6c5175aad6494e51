/*
 * Each row's values come straight from an InningBattingDetail. The adapter-wide isEmptyState
 * decides between a blank yet-to-bat row and the full figures, and matchType decides what the
 * minutes column shows. Child clicks on the name and the video icon are registered on every row
 * for the host's child-click listener.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The batting rows of one inning's scorecard: name (a star for a batter not out), how out, runs,
 * balls, minutes (outs in pair cricket), fours, sixes and strike rate. A yet-to-bat list shows the
 * names only. The name and the highlight icon report child clicks.
 */
public class BattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public Context context;
    public int battingType;
    public boolean isEmptyState;
    public String matchType;

    public BattingAdapter(int layoutResId, List<InningBattingDetail> data, Context context, int battingType, boolean isEmptyState, String matchType) {
        super(layoutResId, data);
        this.context = context;
        this.battingType = battingType;
        this.isEmptyState = isEmptyState;
        this.matchType = matchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InningBattingDetail item) {
        // Yet-to-bat rows never get the not-out star, whatever isOut holds.
        boolean notOut = !isEmptyState && item.getIsOut() == 0;
        helper.setText(R.id.txtName, item.getPlayerName() + (notOut ? "*" : ""));
        helper.setGone(R.id.ivFollowing, item.getIsUserFollowPlayer());
        // The highlight icon shows only for rows with full figures whose isAiHighlights equals 1.
        helper.setGone(R.id.ivVideoPlay, !isEmptyState && item.getIsAiHighlights() == 1);
        helper.addOnClickListener(R.id.txtName, R.id.ivVideoPlay);
        if (isEmptyState) {
            // Yet-to-bat rows hide the dismissal and blank every figure column.
            helper.setGone(R.id.txt_out_type, false);
            helper.setText(R.id.txtRun, "");
            helper.setText(R.id.txtBall, "");
            helper.setText(R.id.txtMinutes, "");
            helper.setText(R.id.txt_four, "");
            helper.setText(R.id.txt_six, "");
            helper.setText(R.id.txt_sr, "");
            return;
        }
        helper.setGone(R.id.txt_out_type, !Utils.isEmptyString(item.getOutType()));
        helper.setText(R.id.txt_out_type, item.getOutType());
        helper.setText(R.id.txtRun, String.valueOf(item.getTotalRun()));
        helper.setText(R.id.txtBall, String.valueOf(item.getTotalBall()));
        // In pair cricket this column shows how many times the batter was out instead of the
        // minutes batted.
        helper.setText(R.id.txtMinutes, String.valueOf(Utils.isPairCricket(matchType) ? item.getHowManyTimeOut() : item.getMinutes()));
        helper.setText(R.id.txt_four, String.valueOf(item.getFourRun()));
        helper.setText(R.id.txt_six, String.valueOf(item.getSixRun()));
        // The strike rate always has two decimals: 133.3333 shows as 133.33 and 0 as 0.00.
        helper.setText(R.id.txt_sr, new DecimalFormat("0.00").format(item.getStrick()));
    }
}
