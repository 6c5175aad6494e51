package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerBadgeData

/** Milestones players reached (or are close to): the badge, its name and the player. */
class CareerMilestoneAdapter(layoutResId: Int, data: List<PlayerBadgeData>?) :
    BaseQuickAdapter<PlayerBadgeData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: PlayerBadgeData) {
        helper.setText(R.id.tvBadgeName, item.badgeName)
        helper.setText(R.id.tvPlayerName, item.playerName)
        helper.setText(R.id.tvBadgeValue, item.badgeValue)
        val icon = if (item.isUnlocked == 1) item.unlockedIcon else item.lockedIcon
        if (Utils.isEmptyString(icon)) {
            helper.setImageResource(R.id.ivBadge, R.drawable.badge_blank_stat)
        } else {
            Utils.setImageFromUrl(mContext, icon, helper.getView(R.id.ivBadge), true, true, -1, false, null, "m", "gamification_icon/")
        }
        // The button's word comes with the badge (share one's own, congratulate another player).
        helper.setText(R.id.tvActionButton, item.primaryButtonText)
        helper.setGone(R.id.tvActionButton, !Utils.isEmptyString(item.primaryButtonText))
        helper.addOnClickListener(R.id.ivShare)
        helper.addOnClickListener(R.id.tvActionButton)
    }
}
