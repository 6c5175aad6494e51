package com.norvirex.norvirex.login

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * Players to follow (suggested cricketers, or the user's contacts on NorviRex): photo, name, city and
 * role, with a follow button that reads "Following" once isFollow is 1. The follow button and the
 * photo are child clicks.
 */
class PopularPlayerAdapter(layoutResId: Int, data: List<Player>, val activity: Activity) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, player: Player) {
        holder.setText(R.id.tvPlayerName, player.name)
        holder.setText(R.id.tvCity, player.cityName)
        holder.setGone(R.id.tvPlayingRole, !Utils.isEmptyString(player.playerSkill))
        holder.setText(R.id.tvPlayingRole, player.playerSkill)
        Utils.setImageFromUrl(mContext, player.photo, holder.getView<ImageView>(R.id.imgPlayerLogo), true, true,
            R.drawable.ic_placeholder_player, false, null, "s", "user_profile/")
        holder.setText(R.id.btnFollow, mContext.getString(if (player.isFollow == 1) R.string.following else R.string.follow))
        holder.addOnClickListener(R.id.btnFollow)
        holder.addOnClickListener(R.id.imgPlayerLogo)
    }
}
