package com.norvirex.norvirex.addstory

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.imagehelper.LocalMedia
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * The strip of pictures chosen for a photo status: a thumbnail each, the one shown in the pager
 * marked as selected.
 */
class AddPhotoStatusMediaAdapter(layoutResId: Int, data: List<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        Utils.setImageFromUrl(mContext, item.compressPath, holder.getView<ImageView>(R.id.ivImage), true, false, -1, false, null, "", "")
        holder.setGone(R.id.viewSelected, holder.adapterPosition == selectedPosition)
    }
}
