/*
 * Fills one row of a daily top-performers list from an MVPPLayerModel, in a layout the caller
 * chooses: name, team, the day's figures, photo and pro badge. Follow-button taps reach the screen
 * as child clicks.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel

/**
 * The daily top performers (feed card 37, and the top-performers story): photo, name, team and the
 * player's figures of the day (batting, then bowling).
 */
class NewsFeedTopPerformersAdapter(layoutResId: Int, val context: Context?, data: List<MVPPLayerModel>?) :
    BaseQuickAdapter<MVPPLayerModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MVPPLayerModel) {
        helper.setText(R.id.tvPlayerName, item.name)
        helper.setText(R.id.tvTeamName, item.teamName)
        // Empty figures are dropped, so a player with only batting shows one line, and one with
        // both shows batting above bowling.
        val figures = listOf(item.batting, item.bowling).filter { !Utils.isEmptyString(it) }
        helper.setText(R.id.tvPerformance, figures.joinToString("\n"))
        Utils.setImageFromUrl(
            mContext, item.profilePhoto, helper.getView(R.id.ivPlayer), true, true,
            R.drawable.ic_placeholder_player, false, null, "s", "user_profile/"
        )
        // Here true shows the view and false hides it as GONE, so the badge shows only when
        // isPlayerPro is 1.
        helper.setGone(R.id.ivProTag, item.isPlayerPro == 1)
        helper.addOnClickListener(R.id.btnFollow)
    }
}
