/*
 * Binds TitleValueModel rows as a three-column comparison: a title with player A's value and
 * player B's value beside it.
 */
package com.norvirex.norvirex.insights.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class BowlingStatisticsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public BowlingStatisticsAdapter(@LayoutRes int layoutResId, @Nullable List<TitleValueModel> data) {
        super(layoutResId, data);
    }

    public void clear() {
        // The size is captured first because the list is empty after clearing. Notifying that
        // range lets the RecyclerView remove exactly those rows.
        final int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel titleValueModel) {
        holder.setText(R.id.tvTitle, titleValueModel.getTitle());
        holder.setText(R.id.tvPlayerA, titleValueModel.getPlayerAValue());
        holder.setText(R.id.tvPlayerB, titleValueModel.getPlayerBValue());
    }
}
