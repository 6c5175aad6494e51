/*
 * Binds a list of players: name, city, an HTML stats line, a pro tag, a profile photo and a follow
 * button whose look depends on whether the player is already followed. Taps on the follow button
 * and on the photo are registered as child clicks, so the adapter's child-click listener handles
 * them; the adapter itself does not change follow state.
 */
package com.norvirex.norvirex.findfriend

import android.text.Html
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.Button
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FindFriendData

import java.util.ArrayList

class FindFriendPlayerAdapter(i: Int, private val itemPlayer: ArrayList<FindFriendData.Player>) :
    BaseQuickAdapter<FindFriendData.Player, BaseViewHolder>(i, itemPlayer) {
    var dataSelected = ArrayList<FindFriendData.Player>()

    override fun convert(holder: BaseViewHolder, player: FindFriendData.Player) {
        holder.setText(R.id.tvPlayerName, player.name)
        holder.setText(R.id.tvCity, player.cityName)
        holder.setText(R.id.tvStats, Html.fromHtml(getPlayerStats(player)))
        holder.addOnClickListener(R.id.btnFollow)
        holder.addOnClickListener(R.id.imgPlayerLogo)
        // setGone's flag means visible, so the playing-role text is always hidden and the pro tag
        // shows only when isPlayerPro is 1.
        holder.setGone(R.id.tvPlayingRole, false)
        holder.setGone(R.id.ivProTag, player.isPlayerPro == 1)

        val btnFollow = holder.getView<Button>(R.id.btnFollow)

        // Within each branch later calls on the same view override earlier ones, so a followed
        // player ends with the transparent green background, accent text and tick icon. Both
        // branches set background, text, colour and icon, so a recycled row never keeps the other
        // state's look.
        if (player.isFollow == 1) {
            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner)
            holder.setText(R.id.btnFollow, mContext.getString(R.string.following))
            holder.setTextColor(R.id.btnFollow, mContext.resources.getColor(R.color.grayscale40))

            holder.setBackgroundRes(R.id.btnFollow, R.drawable.round_corner_green_bg_trans_r_4)
            holder.setText(R.id.btnFollow, mContext.getString(R.string.following))
            holder.setTextColor(R.id.btnFollow, mContext.resolveColorAttr(R.attr.colorAccent))
            btnFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_tick_green_16,
                0,
                0,
                0
            )
        } else {
            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner)
            holder.setTextColor(R.id.btnFollow, mContext.resources.getColor(R.color.white))
            holder.setText(R.id.btnFollow, mContext.getString(R.string.follow))

            holder.setTextColor(R.id.btnFollow, ContextCompat.getColor(mContext, R.color.white))
            holder.setText(R.id.btnFollow, mContext.getString(R.string.follow))
            btnFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_follow_transparent_20,
                0,
                0,
                0
            )
        }

        val imgPlayerLogo = holder.getView<ImageView>(R.id.imgPlayerLogo)
        // A null photo shows the bundled placeholder; any non-null value, even an empty one, is
        // passed to the URL loader.
        if (player.profilePhoto != null) {
            Utils.setImageFromUrl(
                mContext,
                player.profilePhoto,
                imgPlayerLogo,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )

        } else {
            holder.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player)
        }
    }


    /**
     * Builds font-tagged HTML for Html.fromHtml: gray labels M, R and W before matches, runs and
     * wickets, separated by a light pipe padded with non-breaking spaces. For example, 12 matches,
     * 340 runs and 5 wickets render as "M: 12 | R: 340 | W: 5", and a null field is concatenated
     * as the text "null".
     */
    fun getPlayerStats(player: FindFriendData.Player): String {
        var stats = ""
        stats =
            stats + "<font color='#989898'> M: </font><font color='#333333'>" + player.matches + "</font>"
        stats =
            stats + "<font color='#cfcfcf'>&#160&#160 | &#160&#160</font>"
        stats =
            stats + "<font color='#989898'> R: </font><font color='#333333'>" + player.runs + "</font>"
        stats =
            stats + "<font color='#cfcfcf'>&#160&#160 | &#160&#160</font>"
        stats =
            stats + "<font color='#989898'> W: </font><font color='#333333'>" + player.wickets + "</font>"

        return stats
    }

}
