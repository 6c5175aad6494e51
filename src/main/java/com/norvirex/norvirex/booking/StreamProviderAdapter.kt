/*
 * Binds two kinds of row, chosen by each item's itemType: a banner-ad row filled by AdsManager,
 * and a provider row bound through bindServiceRow plus the match-count and partner views.
 * isMyProvider is read every time a row is bound, so a change affects rows only as they are bound
 * again.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.StreamProviderModel

/**
 * Live-stream providers: company, city, matches streamed and rating, with banner-ad rows mixed in;
 * the owner's own list (isMyProvider) shows edit and delete. Each drawn row is reported to the
 * impression listener.
 */
class StreamProviderAdapter(
    context: Context, layoutResId: Int, data: List<StreamProviderModel>,
    private val impressionListener: ImpressionListener?
) : BaseMultiItemQuickAdapter<StreamProviderModel, BaseViewHolder>(data) {
    var isMyProvider = false
    /**
     * AdsManager exists only when the context is an Activity; with any other context the ad rows
     * stay unfilled.
     */
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }

    init {
        addItemType(StreamProviderModel.DEFAULT, layoutResId)
        addItemType(StreamProviderModel.BANNER_AD, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, item: StreamProviderModel) {
        if (item.itemType == StreamProviderModel.BANNER_AD) {
            adsManager?.showBannerAds(holder.itemView, NorviRex.database.getAdPlacementConfig("community_listing"), null)
            return
        }
        // The impression is reported only for provider rows. It is reported again every time a row
        // is rebound, for example after scrolling back to it.
        impressionListener?.onItemView(item)
        // A missing rating is shown as 0 and a missing rating count as 0.
        holder.bindServiceRow(mContext, item.companyName, item.cityName, item.logo, "live_stream_provider_logo/",
            (item.rating ?: 0.0).toFloat(), item.totalRating ?: 0, isMyProvider)
        // The count line is visible only when matchesCount is above 0. For example, 3 streamed out
        // of 5 matches passes "3" and "5" to the string.
        holder.setGone(R.id.txt_match_count, (item.matchesCount ?: 0) > 0)
        holder.setText(R.id.txt_match_count, mContext.getString(R.string.streamed_videos_count,
            (item.streamedMatchesCount ?: 0).toString(), (item.matchesCount ?: 0).toString()))
        // The partner badge appears only on other people's lists, and only when isPartner equals
        // 1.
        holder.setGone(R.id.cardPartner, !isMyProvider && item.isPartner == 1)
    }
}
