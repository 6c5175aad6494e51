package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.BookCoachModel

/**
 * Cricket academies: the academy and its contact person, with banner-ad rows mixed in; the owner's
 * own list (isMyAcademy) shows edit and delete.
 */
class BookCoachAdapter(context: Context, layoutResId: Int, data: List<BookCoachModel>) :
    BaseMultiItemQuickAdapter<BookCoachModel, BaseViewHolder>(data) {
    var isMyAcademy = false
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }

    init {
        addItemType(0, layoutResId)
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, item: BookCoachModel) {
        if (item.itemType == 2) {
            adsManager?.showBannerAds(holder.itemView, NorviRex.database.getAdPlacementConfig("community_listing"), null)
            return
        }
        holder.bindServiceRow(mContext, item.centerName, item.contactPersonName, null, "coaching_center/", 0f, 0, isMyAcademy)
    }
}
