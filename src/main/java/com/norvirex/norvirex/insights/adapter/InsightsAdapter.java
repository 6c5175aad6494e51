/*
 * Binds TitleValueModel rows as title/value tiles with a bold value font loaded once in the
 * constructor. It can also alternate a divider by row position when hasDivider is set. Styling is
 * reapplied on every bind, so recycled rows keep a consistent look.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class InsightsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public Typeface typeface;
    public List<TitleValueModel> items;
    /**
     * When true, even layout positions show the divider and odd ones hide it. When false, the
     * divider's visibility is never changed here.
     */
    public boolean hasDivider = false;
    public InsightsAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TitleValueModel> data) {
        super(layoutResId, data);
        this.items = data;
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }


    @Override
    public int getItemCount() {
        // Counts only the list given to the constructor, which must not be null.
        return items.size();
    }



    @Override
    public void convert(BaseViewHolder holder, TitleValueModel titleValueModel) {
        // A null item skips the text, so the row keeps whatever text its view already had, but the
        // styling below still runs.
        if (titleValueModel != null) {
            holder.setText(R.id.tvTitle, titleValueModel.getTitle());
            // Concatenating with an empty string turns the value into text whatever its type.
            holder.setText(R.id.tvValue, "" + titleValueModel.getValue());
        }

        ((TextView) holder.getView(R.id.tvTitle)).setAllCaps(false);
        ((TextView) holder.getView(R.id.tvValue)).setTextSize(30);
        holder.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.win_team));
        holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));

        holder.setTypeface(R.id.tvValue, typeface);
        if (hasDivider) {
            // For example, positions 0, 2 and 4 show the divider while 1, 3 and 5 hide it. Layout
            // position counts any header rows too.
            if (holder.getLayoutPosition() % 2 == 0) {
                holder.setGone(R.id.imgDivider, true);
            } else {
                holder.setGone(R.id.imgDivider, false);
            }
        }
    }
}
