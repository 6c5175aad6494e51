/*
 * Shows recent search entries, each with its name and a label chosen from the entry's type code.
 */
package com.norvirex.norvirex.marketplace.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.RecentSearchItemKt

/**
 * Recently viewed profiles in global search: the name and what it is (the search type's name).
 */
class RecentSearchAdapterKtV2(layoutResId: Int, data: ArrayList<RecentSearchItemKt>) :
    BaseQuickAdapter<RecentSearchItemKt, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RecentSearchItemKt) {
        holder.setText(R.id.tvTitle, item.name)
        holder.setText(R.id.tvType, typeName(item.type))
    }

    /**
     * Maps the server's string type codes to labels. "14" and "15" share one label, and any other
     * value, null included, falls to the live streamer label.
     */
    private fun typeName(type: String?): String = mContext.getString(
        when (type) {
            "1" -> R.string.team
            "2" -> R.string.player
            "3" -> R.string.menu_tournament
            "4" -> R.string.match
            "6" -> R.string.umpire
            "7" -> R.string.academies
            "8" -> R.string.grounds
            "9" -> R.string.shops_tab
            "10" -> R.string.organizers
            "11" -> R.string.scorer
            "12" -> R.string.commentator
            "14", "15" -> R.string.association
            else -> R.string.live_streamer
        }
    )
}
