package com.norvirex.norvirex.marketplace.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SearchOptionModel

/**
 * The "go to" options of global search (the server's quick options): an icon and a title each.
 */
class GoToOptionsAdapterKt(layoutResId: Int, data: ArrayList<SearchOptionModel>) :
    BaseQuickAdapter<SearchOptionModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SearchOptionModel) {
        holder.setText(R.id.tvTitle, item.title)
        Utils.setImageFromUrl(mContext, item.icon, holder.getView<ImageView>(R.id.ivIcon), false, true, -1, false, null, "", "")
    }
}
