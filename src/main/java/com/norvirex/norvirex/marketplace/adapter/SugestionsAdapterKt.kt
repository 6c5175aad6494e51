/*
 * Binds each Suggestions item to the chip layout it is given by writing the item's name into
 * tvContentTitle; the layout id and the list both come from the caller.
 */
package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Suggestions

/**
 * The shortcuts of global search, one chip each.
 */
class SugestionsAdapterKt(layoutResId: Int, data: ArrayList<Suggestions>) :
    BaseQuickAdapter<Suggestions, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Suggestions) {
        holder.setText(R.id.tvContentTitle, item.name)
    }
}
