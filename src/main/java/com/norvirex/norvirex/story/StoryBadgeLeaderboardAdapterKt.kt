/*
 * Fills one leaderboard row for each BadgeLeaderboard item: the name, the city, the total value
 * shown in the rank slot, a pro tag when isPlayerPro is 1, and the profile photo or a placeholder.
 */
package com.norvirex.norvirex.story

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.BadgeLeaderboard

class StoryBadgeLeaderboardAdapterKt(
        layoutId: Int,
        topPerformersList: MutableList<BadgeLeaderboard>
) : BaseQuickAdapter<BadgeLeaderboard, BaseViewHolder>(
        layoutId,
        topPerformersList
) {
    override fun convert(holder: BaseViewHolder, item: BadgeLeaderboard) {
        holder.setText(R.id.tvPlayerName, item.name)

        holder.setText(R.id.tvTeamName, item.cityName)
        // In setGone the flag means visible, so the city line shows only when cityName is
        // non-empty and is hidden when it is null or empty.
        holder.setGone(R.id.tvTeamName, !item.cityName.isNullOrEmpty())
        holder.setText(
                R.id.tvRank, item.totalValue.toString()
        )
        // Puts the pro tag in the end compound drawable slot. Passing 0 otherwise clears it, which
        // matters when a pro player's row is reused for a player who is not pro.
        holder.getView<TextView>(R.id.tvPlayerName)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, if (item.isPlayerPro == 1) R.drawable.ic_pro_tag_white_border else 0, 0)

        val playerImage = holder.getView<SquaredImageView>(R.id.ivPlayer)

        // An empty photo value falls back to the bundled placeholder, so no image is loaded from
        // the network.
        if (Utils.isEmptyString(item.profilePhoto)) {
            playerImage.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                    mContext,
                    item.profilePhoto, playerImage,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
            )
        }
    }
}
