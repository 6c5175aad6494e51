package com.norvirex.norvirex.proclub.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.proclub.getReactionSmallResource
import com.norvirex.norvirex.proclub.model.TypeValueModel

/** The small icons of the kinds of reaction a post got, overlapping in a row under the post. */
class ReactionsAdapterKt(layoutResId: Int, data: ArrayList<TypeValueModel>) :
    BaseQuickAdapter<TypeValueModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TypeValueModel) {
        helper.setImageResource(R.id.imgReaction, getReactionSmallResource(item.type.toString()))
    }
}
