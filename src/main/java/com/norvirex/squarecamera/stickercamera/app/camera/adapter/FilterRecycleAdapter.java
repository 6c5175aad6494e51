/*
 * Binds each FilterEffect to a row that shows the effect's title and a preview of the shared
 * background bitmap drawn through that effect's filter in a GPUImageView. Since every row draws
 * the same bitmap, background has to be set before rows are bound. selectFilter is only stored and
 * read back through its getter and setter here.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.adapter;

import android.graphics.Bitmap;
import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.squarecamera.stickercamera.app.camera.effect.FilterEffect;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class FilterRecycleAdapter extends BaseQuickAdapter<FilterEffect,BaseViewHolder> {
    public int selectFilter;
    public Bitmap background;

    protected FilterRecycleAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, final FilterEffect item) {
        final GPUImageView filteredImg = helper.getView(R.id.small_filter);
        helper.setText(R.id.filter_name,item.getTitle());

        // The same background bitmap is handed to every row; only the filter applied to it
        // differs.
        filteredImg.setImage(background);
        // Applying the filter is posted to the current thread's looper, so it runs after this
        // binding call returns, not during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                System.gc();
                filteredImg.invalidate();
                filteredImg.setFilter(item.getFilter());
                filteredImg.invalidate();
                System.gc();
            }
        });
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }
}
