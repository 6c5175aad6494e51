package com.norvirex.norvirex.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * The limited offers, one picture each: the server lists them as picture addresses, or as objects
 * holding one under "media", "image" or "url".
 */
class LimitedOffersListAdapterKt(layoutResId: Int, data: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val url = when (item) {
            is String -> item
            is Map<*, *> -> (item["media"] ?: item["image"] ?: item["url"])?.toString()
            else -> null
        }
        Utils.setImageFromUrl(mContext, url, holder.getView<ImageView>(R.id.ivOffer), false, true, -1, false, null, "", "")
    }
}
