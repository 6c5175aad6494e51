/*
 * Rows of type 0 and 1 share the caller's layout and type 2 is a banner-ad row. AdsManager, which
 * fills the ad rows, exists only for an Activity context. Organiser rows pass no owner controls to
 * bindServiceRow.
 */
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
 * Tournament organisers of a city: name, city, tournaments organised and rating, with banner-ad
 * rows mixed in.
 */
class TournamentOrganizerAdapter(context: Context, layoutResId: Int, data: List<BookGroundModel>) :
    BaseMultiItemQuickAdapter<BookGroundModel, BaseViewHolder>(data) {
    /** The word after the tournament count. */
    var name: String = ""
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }

    init {
        // Types 0 and 1 render identically; only the ad type gets its own layout.
        addItemType(0, layoutResId)
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, item: BookGroundModel) {
        if (item.itemType == 2) {
            adsManager?.showBannerAds(holder.itemView, NorviRex.database.getAdPlacementConfig("community_listing"), null)
            return
        }
        holder.bindServiceRow(mContext, item.name, item.cityName, item.profilePhoto, "user_profile/", item.rating, item.totalRating, false)
        // Trimming drops the trailing space when name is empty, so a count of 12 shows "12" rather
        // than "12 ".
        holder.setText(R.id.txt_match_count, "${item.matchCount} $name".trim())
        // The partner card is visible when isPartner is true.
        holder.setGone(R.id.cardPartner, item.isPartner)
    }
}
