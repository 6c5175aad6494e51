/*
 * Binds TitleValueModel rows as title/value tiles with a large bold value on a dark card. The
 * typeface is loaded once in the constructor and reused for every row. convert reapplies every
 * style on each bind, so a recycled tile looks the same whichever row used it before.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class FaceOffAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    public Typeface typeface;
    public List<TitleValueModel> items;
    public FaceOffAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TitleValueModel> data) {
        super(layoutResId, data);
        this.items = data;
        // The font asset path comes from a string resource. Loading it here instead of in convert
        // avoids reading the asset once per row, and the context is needed only for this.
        typeface = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_roboto_slab_bold));
    }


    @Override
    public int getItemCount() {
        // Counts only the list given to the constructor, which must not be null.
        return items.size();
    }



    @Override
    public void convert(BaseViewHolder holder, TitleValueModel titleValueModel) {
        holder.setText(R.id.tvTitle, titleValueModel.getTitle());
        holder.setText(R.id.tvValue, titleValueModel.getValue());

        ((TextView) holder.getView(R.id.tvTitle)).setAllCaps(false);
        ((TextView) holder.getView(R.id.tvValue)).setTextSize(30);
        // Colours, size and typeface are set on every bind rather than left to the layout, so the
        // value always uses the bold font at size 30.
        holder.setTextColor(R.id.tvValue, ContextCompat.getColor(mContext, R.color.win_team));
        holder.setTextColor(R.id.tvTitle, ContextCompat.getColor(mContext, R.color.white));

        holder.setTypeface(R.id.tvValue, typeface);
        ((CardView) holder.getView(R.id.cvPlayerStates)).setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
        ((CardView) holder.getView(R.id.cvPlayerStates)).setUseCompatPadding(false);

    }
}
