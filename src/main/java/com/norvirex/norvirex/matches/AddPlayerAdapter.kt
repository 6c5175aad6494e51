package com.norvirex.norvirex.matches

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * The players AddPlayerFragment found by number or created: photo, name and city, with a Remove
 * action that the fragment handles as a child click on tvRemove.
 */
class AddPlayerAdapter(layoutResId: Int, players: MutableList<Player>) :
    BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, players) {

    override fun convert(holder: BaseViewHolder, player: Player) {
        holder.setText(R.id.tvPlayerName, player.name)
        holder.setText(R.id.tvCity, player.cityName)
        Utils.setImageFromUrl(mContext, player.photo, holder.getView<ImageView>(R.id.imgPlayerLogo), true, true,
            R.drawable.player_male_default, false, null, "s", "user_profile/")
        holder.addOnClickListener(R.id.tvRemove)
    }
}
