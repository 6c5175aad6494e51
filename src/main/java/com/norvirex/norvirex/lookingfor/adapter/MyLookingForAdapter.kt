package com.norvirex.norvirex.lookingfor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.LookingFor

/**
 * The user's own looking-for posts, active or closed, each with edit, close and delete.
 */
class MyLookingForAdapter(layoutResId: Int, data: List<LookingFor>) :
    BaseQuickAdapter<LookingFor, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: LookingFor) {
        bindLookingPost(mContext, holder, item)
        holder.setGone(R.id.lnrMyPostActions, !item.isClose) // every post here is the user's own
    }
}
