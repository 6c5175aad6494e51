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
 * Grounds of a city: name, city, distance, rating; "Book" on grounds that take bookings and the
 * story ring of grounds with a story. Banner-ad rows are mixed in; the owner's own list (isMyGround)
 * shows edit and delete instead.
 */
class BookGroundAdapter(context: Context, layoutResId: Int, data: List<BookGroundModel>) :
    BaseMultiItemQuickAdapter<BookGroundModel, BaseViewHolder>(data) {
    var isMyGround = false
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }

    init {
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, item: BookGroundModel) {
        if (item.itemType == 2) {
            adsManager?.showBannerAds(holder.itemView, NorviRex.database.getAdPlacementConfig("community_listing"), null)
            return
        }
        holder.bindServiceRow(mContext, item.name, item.cityName, item.media, "ground_media/", item.rating, item.totalRating, isMyGround)
        holder.setGone(R.id.tvDistance, !item.distance.isNullOrBlank() && item.distance != "0")
        holder.setText(R.id.tvDistance, "${item.distance}Km")
        holder.setGone(R.id.btnBook, !isMyGround && item.isAvailableForBooking == 1)
        holder.addOnClickListener(R.id.btnBook)
        holder.setGone(R.id.rtlStory, !item.storyId.isNullOrEmpty())
        holder.addOnClickListener(R.id.rtlStory)
        holder.setGone(R.id.cardPartner, !isMyGround && item.isPartner)
    }
}
