package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SearchFeature

/**
 * The app features whose texts match what is typed in global search, one chip each.
 */
class SearchFeatureAdapterKt(layoutResId: Int, data: ArrayList<SearchFeature>) :
    BaseQuickAdapter<SearchFeature, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: SearchFeature) {
        holder.setText(R.id.tvContentTitle, item.name)
    }
}
