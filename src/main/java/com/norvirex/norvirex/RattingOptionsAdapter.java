/*
 * Binds each Integer score to a numbered cell and highlights one cell at a time: the one whose
 * layout position equals selectedPosition. The highlighted cell gets the accent background and
 * white text; every other cell gets a white background and accent-coloured text. A value of -1
 * highlights nothing.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;

import java.util.List;

public class RattingOptionsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * -1 matches no layout position, so no cell starts highlighted.
     */
    public int selectedPosition = -1;
    public Context context;

    public RattingOptionsAdapter(Context context, int layout, List<Integer> data) {
        super(layout, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, final Integer item) {
        holder.setText(R.id.tvRateNumber, String.valueOf(item));

        if (selectedPosition == holder.getLayoutPosition()) {
            setSelection(holder);
        } else {
            setUnSelection(holder);
        }

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the cell that was highlighted before is redrawn as unselected as
        // well as the new one being highlighted.
        notifyDataSetChanged();
    }


    public final void setSelection(BaseViewHolder holder) {
        holder.setImageResource(R.id.ivBackground, R.color.colorAccent);
        holder.setTextColor(R.id.tvRateNumber, Color.parseColor("#FFFFFF"));
    }

    public final void setUnSelection(BaseViewHolder holder) {
        holder.setImageResource(R.id.ivBackground, R.color.white);

        // Reads the theme's colorAccent attribute through the base adapter's mContext, not through
        // this class's context field.
        holder.setTextColor(R.id.tvRateNumber, CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
    }


}
