package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.Post

/**
 * Rows of a seller's or a buyer's posts: title, price, cities and, in the seller's own list, what
 * keeps a post from the feed (a draft, inactive until paid, no longer available). The menu button
 * (edit, copy, share, delete, unsave) shows where the list offers it.
 */
class PostAdapter(layoutResId: Int, data: MutableList<Post>, private val listType: String, private val isShowMenu: Boolean) :
    BaseQuickAdapter<Post, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Post) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvPrice, item.price ?: "")
        holder.setText(R.id.tvCity, item.cities?.joinToString(", ") { it.cityName } ?: "")
        val status = when {
            !listType.equals("SELLER", true) -> 0
            item.isDraft() == 1 -> R.string.market_post_draft
            item.isActive() == 0 -> R.string.market_post_inactive
            item.isAvailable() == 0 -> R.string.market_post_not_available
            else -> 0
        }
        holder.setGone(R.id.tvStatus, status != 0)
        if (status != 0) holder.setText(R.id.tvStatus, status)
        holder.setGone(R.id.imgMenu, isShowMenu)
        holder.addOnClickListener(R.id.imgMenu)
    }
}
