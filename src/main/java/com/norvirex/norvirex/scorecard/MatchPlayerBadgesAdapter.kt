/*
 * Binds gamification badges to a list, showing each item's name and loading its icon from the
 * gamification_icon/ path, or a blank badge drawable when the icon string is empty.
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem

class MatchPlayerBadgesAdapter(layoutResId: Int, data: List<PastMatchSummaryCardItem>?) :
    BaseQuickAdapter<PastMatchSummaryCardItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, player: PastMatchSummaryCardItem) {
        holder.setText(R.id.tvBadgeName, player.name)

        if (Utils.isEmptyString(player.icon))
            holder.setImageResource(R.id.ivBadge, R.drawable.badge_blank_stat)
        else
            Utils.setImageFromUrl(
                mContext,
                player.icon, holder.getView(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/"
            )
    }
}
