package com.norvirex.norvirex.search;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

/**
 * A row of run values ("0".."4", and "+" for any other value) of which one is selected at a time.
 * Nothing starts selected; selectedRun is the selected value, or "" while "+" or nothing is
 * selected.
 */
public class RunSelectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;
    public int selectedPos = -1;
    public String selectedRun = "";

    public RunSelectionAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Selects the value at position; -1 clears the selection.
     */
    public void setSelection(int position) {
        selectedPos = position;
        if (position >= 0 && position < getData().size() && !"+".equals(getData().get(position))) {
            selectedRun = getData().get(position);
        } else {
            selectedRun = "";
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        boolean selected = helper.getAdapterPosition() == selectedPos;
        helper.setText(R.id.tvRun, item);
        helper.setBackgroundColor(R.id.tvRun, ContextCompat.getColor(context, selected ? R.color.colorAccent : R.color.grayscale10));
        helper.setTextColor(R.id.tvRun, ContextCompat.getColor(context, selected ? R.color.white : R.color.black));
    }
}
