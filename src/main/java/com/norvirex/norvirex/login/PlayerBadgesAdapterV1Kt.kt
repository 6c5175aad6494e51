/*
 * Binds one badge cell per PlayerBadgeData. Each cell picks its icon from the unlock state, and
 * the count views shown depend on the badge model's type. For the "ALL_MATCHES" type, a progress
 * indicator and a count appear only on the row whose position matches the total unlocked. For any
 * other type, each row shows its own "x" multiplier. When a paywall config is present, the count
 * and name texts get applyBlur.
 */
package com.norvirex.norvirex.login

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.applyBlur
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.PlayerBadgesModel

class PlayerBadgesAdapterV1Kt(layoutResId: Int, data: MutableList<PlayerBadgeData>, val playerBadgesModel: PlayerBadgesModel, var paywallConfig: PaywallConfig?) :
    BaseQuickAdapter<PlayerBadgeData, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, playerBadgeData: PlayerBadgeData) {

        // Load the correct image depending on isUnlocked
        val iconUrl = if (playerBadgeData.isUnlocked == 1) playerBadgeData.unlockedIcon else playerBadgeData.lockedIcon
        // Falls back to the local placeholder when the chosen URL is null or empty.
        if (!iconUrl.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext, iconUrl, holder.getView<ImageView>(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/"
            )
        } else {
            holder.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player)
        }

        if (playerBadgesModel.type == "ALL_MATCHES") {
            // Positions are 0-based, so totalUnlocked = 3 marks the row at adapter position 2.
            holder.setVisible(R.id.lottieProgressIndicator, playerBadgesModel.totalUnlocked != null && playerBadgesModel.totalUnlocked == holder.adapterPosition + 1)
            holder.setVisible(R.id.lnrCountX, false)
            // Show the unlocked count only on the row matching the total unlocked count
            holder.setVisible(R.id.tvUnlockedCount, playerBadgesModel.totalUnlocked != null && playerBadgesModel.totalUnlocked == holder.adapterPosition + 1)
            holder.setText(R.id.tvUnlockedCount, (playerBadgeData.totalValue ?: 0).toString())
            if (playerBadgeData.isUnlocked == 1) {

            }
        } else {
            holder.setVisible(R.id.tvUnlockedCount, false)
            holder.setVisible(R.id.lottieProgressIndicator, false)
            // The multiplier group is hidden when totalValue is null or not above zero, even
            // though its text is still set below.
            holder.setVisible(R.id.lnrCountX, (playerBadgeData.totalValue ?: 0) > 0)
            holder.setText(R.id.tvUnlockedCountX, "x${playerBadgeData.totalValue}")
        }


        holder.setText(R.id.tvName, playerBadgeData.badgeName)

        // Blurring depends only on paywallConfig being non-null; its contents are not read here.
        if (paywallConfig != null) {
            holder.getView<TextView>(R.id.tvUnlockedCount).applyBlur()
            holder.getView<TextView>(R.id.tvName).applyBlur()
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)

        return baseViewHolder
    }

}
