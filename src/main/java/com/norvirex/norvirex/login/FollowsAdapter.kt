package com.norvirex.norvirex.login

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * Followers, followings and the players who reacted to a post: photo, name and city, a follow
 * button ("Following" once isFollow is 1, hidden on the signed-in user's own row), a block or
 * unblock action when hasBlockOption is set, and the reaction badge when isShowReaction is set.
 * The follow and block buttons and the photo are child clicks.
 */
class FollowsAdapter(val activity: Activity?, layoutResId: Int, data: List<Player>) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    var hasBlockOption = false
    var isShowReaction = false

    override fun convert(holder: BaseViewHolder, player: Player) {
        holder.setText(R.id.tvPlayerName, player.name)
        holder.setText(R.id.tvCity, player.cityName)
        holder.setGone(R.id.tvCity, !Utils.isEmptyString(player.cityName))
        Utils.setImageFromUrl(mContext, player.photo, holder.getView<ImageView>(R.id.ivPlayer), true, true,
            R.drawable.ic_placeholder_player, false, null, "s", "user_profile/")

        val isMe = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId == player.pkPlayerId
        holder.setGone(R.id.btnFollow, !isMe)
        holder.setText(R.id.btnFollow, mContext.getString(if (player.isFollow == 1) R.string.following else R.string.follow))

        holder.setGone(R.id.tvBlock, hasBlockOption)
        holder.setText(R.id.tvBlock, mContext.getString(if (player.isBlock == 1) R.string.unblock else R.string.block))

        holder.setGone(R.id.imgReaction, isShowReaction && !Utils.isEmptyString(player.reactionType))

        holder.addOnClickListener(R.id.btnFollow)
        holder.addOnClickListener(R.id.tvBlock)
        holder.addOnClickListener(R.id.ivPlayer)
    }
}
