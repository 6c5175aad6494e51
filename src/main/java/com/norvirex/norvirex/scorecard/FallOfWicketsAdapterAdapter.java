/*
 * Shows one row per InningBowlingDetail through BaseQuickAdapter, writing its total wickets and
 * total runs as text into the row layout passed to the constructor.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

public class FallOfWicketsAdapterAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Activity mActivity;
    public ArrayList arrayList;

    /**
     * The same list is given to the base adapter and also kept in arrayList, so changes made
     * through one reference are seen through the other.
     */
    public FallOfWicketsAdapterAdapter(int layoutResId, ArrayList data, Activity mActivity) {
        super(layoutResId,data);
        this.mActivity = mActivity;
        this.arrayList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {
        helper.setText(R.id.tvWicketNumber, String.valueOf(item.getTotalWkt()));
        helper.setText(R.id.tvRun, String.valueOf(item.getTotalRun()));

    }
}
