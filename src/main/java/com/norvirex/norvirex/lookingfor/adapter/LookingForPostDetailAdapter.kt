package com.norvirex.norvirex.lookingfor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.lookingfor.model.PostData

/**
 * The detail lines of a looking-for post; a value that names a player, team, ground, tournament,
 * organiser or place can be tapped.
 */
class LookingForPostDetailAdapter(data: List<PostData>) :
    BaseQuickAdapter<PostData, BaseViewHolder>(R.layout.raw_looking_post_detail, data) {
    override fun convert(holder: BaseViewHolder, item: PostData) {
        holder.setText(R.id.tvTitle, item.label)
        holder.setText(R.id.tvDetail, item.displayText)
        if (item.itemType != PostData.TEXT) {
            holder.addOnClickListener(R.id.tvDetail)
        }
    }
}
