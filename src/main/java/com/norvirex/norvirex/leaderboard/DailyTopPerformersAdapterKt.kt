package com.norvirex.norvirex.leaderboard

import android.app.Activity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.MVPPLayerModel

/**
 * The top performers list: player rows (type 0 or 1, from the server), banner ads (type 2) and
 * the challenges card (type 3). A row shows its rank, the player and team, the total and, when
 * expanded, the batting, bowling and fielding figures with a link to the match. The award
 * performers of a badge (isAwardPerformer) show their rank only from the badge splash.
 */
class DailyTopPerformersAdapterKt(activity: Activity, layoutResId: Int, data: MutableList<MVPPLayerModel>,
                                  private val isAwardPerformer: Boolean, private val isFromBadgesSplash: Boolean) :
    BaseMultiItemQuickAdapter<MVPPLayerModel, BaseViewHolder>(data) {
    private val adsManager = AdsManager(activity)
    private val adPlacementConfig = NorviRex.database.getAdPlacementConfig("top_performer_leaderboard_listing")

    init {
        addItemType(0, layoutResId)
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_card_ad_holder)
        addItemType(3, R.layout.raw_challenges_list_item)
    }

    override fun convert(holder: BaseViewHolder, item: MVPPLayerModel) {
        when (item.itemType) {
            2 -> adsManager.showBannerAds(holder.itemView, adPlacementConfig, null)
            3 -> bindChallengesCard(holder, item.challengesData)
            else -> {
                val rank = if (isAwardPerformer && !isFromBadgesSplash) "" else item.ordinal ?: item.rank?.toString()
                val detail = listOf(item.batting, item.bowling, item.fielding)
                    .filter { !Utils.isEmptyString(it) }.joinToString("<br/>")
                bindRankRow(holder, rank, item.name, item.teamName, item.total, detail, item.profilePhoto,
                    R.drawable.ic_placeholder_player, "user_profile/")
                holder.setGone(R.id.tvViewMatch, item.matchId > 0)
                holder.addOnClickListener(R.id.tvViewMatch)
            }
        }
    }
}
