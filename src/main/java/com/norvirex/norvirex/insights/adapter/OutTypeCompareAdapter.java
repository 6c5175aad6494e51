/*
 * Draws one row per dismissal or fielding type comparing two players, with each side's count shown
 * as text and as a horizontal progress bar. Both bars use the maximum field as their scale and
 * take their colours from graphConfig. Both fields must be set before rows bind.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.progressbar.TextRoundCornerProgressBar;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.OutTypeGraph;

import java.util.List;

public class OutTypeCompareAdapter extends BaseQuickAdapter<OutTypeGraph, BaseViewHolder> {

    /**
     * True labels rows by fielding type, false by dismissal type.
     */
    public boolean useFieldingType = false;
    public GraphConfig graphConfig;
    /**
     * A common scale for both bars. With the default of 100, a count of 25 fills a quarter of the
     * bar; setting it to the largest count makes that count fill its bar.
     */
    public float maximum = 100;


    public OutTypeCompareAdapter(@LayoutRes int layoutResId, @Nullable List<OutTypeGraph> data, boolean useFieldingType) {
        super(layoutResId, data);
        this.useFieldingType = useFieldingType;
    }


    @Override
    public void convert(BaseViewHolder holder, OutTypeGraph outTypeGraph) {

        holder.setText(R.id.tvPlayerAOutCount, String.valueOf(outTypeGraph.getTotalCountPlayerA()));
        holder.setText(R.id.tvPlayerBOutCount, String.valueOf(outTypeGraph.getTotalCountPlayerB()));
        if (useFieldingType) {
            holder.setText(R.id.tvOutType, outTypeGraph.getFieldingType());
        } else {
            holder.setText(R.id.tvOutType, outTypeGraph.getDismissType());
        }




        TextRoundCornerProgressBar progressBarPlayerA = holder.getView(R.id.progressPlayerA);

        // Player A uses the first colour and player B the second, so the colour list needs at
        // least two entries. Color.parseColor throws on a string it cannot parse.
        progressBarPlayerA.setProgressColor(Color.parseColor(graphConfig.getColor().get(0)));
        progressBarPlayerA.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.pie_text));
        progressBarPlayerA.setMax(maximum);
        progressBarPlayerA.setProgress(outTypeGraph.getTotalCountPlayerA());

        TextRoundCornerProgressBar progressBarPlayerB = holder.getView(R.id.progressPlayerB);
        progressBarPlayerB.setProgressColor(Color.parseColor(graphConfig.getColor().get(1)));
        progressBarPlayerB.setProgressBackgroundColor(ContextCompat.getColor(mContext, R.color.pie_text));
        progressBarPlayerB.setMax(maximum);
        progressBarPlayerB.setProgress(outTypeGraph.getTotalCountPlayerB());

        // Each bar animates from 0 to the progress just set, which is why the max and progress are
        // applied first.
        progressBarPlayerA.animateView(0, progressBarPlayerA.getProgress());
        progressBarPlayerB.animateView(0, progressBarPlayerB.getProgress());
    }
}
