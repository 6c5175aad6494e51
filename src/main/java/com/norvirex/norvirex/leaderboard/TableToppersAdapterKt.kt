/*
 * Binds each table topper row by its item type. Banner-ad rows go to the shared AdsManager,
 * challenge rows to bindChallengesCard, and team rows to bindRankRow, with the ranked value chosen
 * by the filter given at construction.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.TableTopper

/**
 * The table toppers list: team rows (ranked by the chosen type: wins, matches or win
 * percentage), banner ads and the challenges card, by TableTopper's item types.
 */
class TableToppersAdapterKt(activity: Activity, layoutResId: Int, data: MutableList<TableTopper?>,
                            private val typeFilter: FilterModel) :
    BaseMultiItemQuickAdapter<TableTopper?, BaseViewHolder>(data) {
    /**
     * Both are created once per adapter and reused for every ad row. The placement config is read
     * only at construction.
     */
    private val adsManager = AdsManager(activity)
    private val adPlacementConfig = NorviRex.database.getAdPlacementConfig("table_topper_leaderboard_listing")

    init {
        addItemType(TableTopper.DEFAULT, layoutResId)
        addItemType(TableTopper.BANNER_AD, R.layout.raw_card_ad_holder)
        addItemType(TableTopper.CHALLANGES, R.layout.raw_challenges_list_item)
    }

    override fun convert(holder: BaseViewHolder, item: TableTopper?) {
        // A null item matches no branch, and its row is left unbound.
        when (item?.itemType) {
            TableTopper.BANNER_AD -> adsManager.showBannerAds(holder.itemView, adPlacementConfig, null)
            TableTopper.CHALLANGES -> bindChallengesCard(holder, item.challengesData)
            TableTopper.DEFAULT -> {
                // The id is compared in lower case. For example, "Matches" shows matches, "won" or
                // "wins" shows won, and anything else, null included, shows winPercentage.
                val value = when (typeFilter.id?.lowercase()) {
                    "matches" -> item.matches?.toString()
                    "won", "wins" -> item.won?.toString()
                    else -> item.winPercentage
                }
                // Missing counts show as 0 in the detail text.
                val detail = mContext.getString(R.string.table_topper_detail, item.matches ?: 0, item.won ?: 0,
                    item.lost ?: 0, item.tie ?: 0, item.drawn ?: 0, item.nr ?: 0)
                bindRankRow(holder, item.rank?.toString(), item.name, item.sinceDate, value, detail, item.teamLogo,
                    R.drawable.ic_placeholder_player, "team_logo/")
                // Team rows always hide the view-match link.
                holder.setGone(R.id.tvViewMatch, false)
            }
        }
    }
}
