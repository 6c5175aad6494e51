/*
 * A two-type list: normal shop rows use the layout passed in, and BANNER_AD rows load a banner
 * through AdsManager. Every row's layout is chosen by the item's itemType. setMyShop switches the
 * rows to the owner's view, which hides the partner badge.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.CricketShopsModel

/**
 * Cricket shops: name, city, distance and rating, with banner-ad rows mixed in; the owner's own
 * list (setMyShop) shows edit and delete.
 */
class CricketShopAdapter(context: Context, layoutResId: Int, data: List<CricketShopsModel>) :
    BaseMultiItemQuickAdapter<CricketShopsModel, BaseViewHolder>(data) {
    private var isMyShop = false
    /**
     * This is null when the context is not an Activity, and then ad rows are left empty.
     */
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }

    init {
        addItemType(CricketShopsModel.DEFAULT, layoutResId)
        addItemType(CricketShopsModel.BANNER_AD, R.layout.raw_ad_holder)
    }

    fun setMyShop(isMyShop: Boolean) {
        this.isMyShop = isMyShop
    }

    override fun convert(holder: BaseViewHolder, item: CricketShopsModel) {
        if (item.itemType == CricketShopsModel.BANNER_AD) {
            // The ad placement is read from the local database under "community_listing" each time
            // an ad row is bound.
            adsManager?.showBannerAds(holder.itemView, NorviRex.database.getAdPlacementConfig("community_listing"), null)
            return
        }
        holder.bindServiceRow(mContext, item.shopName, item.cityName, item.media, "cricket_shop/",
            item.rating.toFloat(), item.totalRating, isMyShop)
        // The distance is shown only when present, so "3.2" displays as "3.2Km". A blank distance
        // still gets text set, but the view stays gone.
        holder.setGone(R.id.tvDistance, !item.distance.isNullOrBlank())
        holder.setText(R.id.tvDistance, "${item.distance}Km")
        // The partner badge appears only in the public list and only when isPartner is exactly 1.
        holder.setGone(R.id.cardPartner, !isMyShop && item.isPartner == 1)
    }
}
