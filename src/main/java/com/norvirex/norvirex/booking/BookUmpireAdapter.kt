package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.BookGroundModel

/**
 * Match officials of a city, ranked: umpires ("1"), scorers ("2") or commentators ("3"). Each row
 * shows the rank and points, the matches officiated (labelled by name, e.g. "Umpired"), the
 * certified badge and the message button; banner-ad rows are mixed in.
 */
class BookUmpireAdapter(context: Context, layoutResId: Int, data: List<BookGroundModel>, val type: String) :
    BaseMultiItemQuickAdapter<BookGroundModel, BaseViewHolder>(data) {
    /** The word after the match count, e.g. "Umpired". */
    var name: String = ""
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }

    init {
        addItemType(0, layoutResId)
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, item: BookGroundModel) {
        if (item.itemType == 2) {
            adsManager?.showBannerAds(holder.itemView, NorviRex.database.getAdPlacementConfig("community_listing"), null)
            return
        }
        holder.bindServiceRow(mContext, item.name, item.cities ?: item.cityName, item.profilePhoto, "user_profile/", item.rating, item.totalRating, false)
        holder.setText(R.id.tvRank, item.rank)
        holder.setText(R.id.tvTotalPointsValue, item.totalPoint)
        holder.addOnClickListener(R.id.tvTotalPointsValue)
        holder.setText(R.id.txt_match_count, "${item.matchCount} $name")
        holder.setGone(R.id.ivBadge, item.certifiedUmpire == 1)
        holder.addOnClickListener(R.id.ivBadge)
        holder.setGone(R.id.ivDm, item.isDmShow == 1)
        holder.addOnClickListener(R.id.ivDm)
    }
}
