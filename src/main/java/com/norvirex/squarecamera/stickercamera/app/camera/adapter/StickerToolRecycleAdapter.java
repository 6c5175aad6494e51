/*
 * Lists Addon stickers, loading each one's image by its id and marking the row that is selected.
 */
package com.norvirex.squarecamera.stickercamera.app.camera.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.GlideApp;
import com.norvirex.norvirex.R;
import com.norvirex.squarecamera.stickercamera.app.model.Addon;

import java.util.List;

public class StickerToolRecycleAdapter extends BaseQuickAdapter<Addon, BaseViewHolder> {

    public Context mContext;
    /**
     * -1 matches no layout position, so no row counts as selected until setSelection is called.
     */
    public int selectedPosition = -1;
    public List filterUris;

    public StickerToolRecycleAdapter(int layoutResId, Context context, List filterUris) {
        super(layoutResId, filterUris);
        this.filterUris = filterUris;
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Addon item) {
        // effect_background's visibility is switched by whether this row's layout position equals
        // selectedPosition.
        helper.setGone(R.id.effect_background, helper.getLayoutPosition() == selectedPosition);
        // The id is passed as an Integer, which Glide treats as an Android resource id.
        GlideApp.with(mContext).load(Integer.valueOf(item.getId())).into((ImageView) helper.getView(R.id.effect_image));
    }

    public void setSelection(int position) {
        this.selectedPosition = position;
        // Every row is rebound, so the previously selected row loses its mark as well.
        notifyDataSetChanged();
    }

}
