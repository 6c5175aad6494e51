/*
 * Binds SquadBannerPlayerModel rows into one of two layouts inside each item, a circular one or a
 * square one, chosen by isCircular for the whole adapter. Each branch styles the name from
 * playerTextConfig, with fallbacks when it or its fields are null. It then shows either a bundled
 * blurred image or the profile photo loaded through Utils.setImageFromUrl. Finally it picks a role
 * icon: the captain icon when isCaptain is 1, otherwise an icon chosen from the first
 * comma-separated token of playingRole. convert reads isCircular and playerTextConfig for every
 * row, so changing them affects only rows bound afterwards unless the list is refreshed.
 */
package com.norvirex.norvirex.matches

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getFontResIdByName
import com.norvirex.android.view.CircleImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TextFontConfig
import com.norvirex.norvirex.model.scorecard.SquadBannerPlayerModel

class SquadBannerPlayerAdapter(layoutResId: Int, data: List<SquadBannerPlayerModel>) : BaseQuickAdapter<SquadBannerPlayerModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Optional styling for the name text; null, or any null field within it, falls back to the
     * defaults written in convert.
     */
    var playerTextConfig: TextFontConfig? = null
    var isCircular: Boolean = true

    /**
     * Looks up the font resource by its name through getFontResIdByName, and sets the size through
     * the textSize property, which takes scaled pixels.
     */
    private fun setTypeFace(view: AppCompatTextView, fontFamily: String, textColor: String, size: Float) {
        view.typeface = ResourcesCompat.getFont(view.context, fontFamily.getFontResIdByName(view.context))
        view.textSize = size
        try {
            view.setTextColor(Color.parseColor(textColor))
        } catch (e: IllegalArgumentException) {
            // Invalid color string: keep the current text color
        }
    }

    override fun convert(holder: BaseViewHolder, player: SquadBannerPlayerModel) {

        if (isCircular) {
            // The two setGone calls flip the pair in opposite ways, so each row uses only one of
            // the two containers, matching the views bound below.
            holder.setGone(R.id.consLayCircular, true)
            holder.setGone(R.id.consLaySquare, false)

            // The size is fontSize divided by 3 in integer arithmetic before toFloat, so the
            // fallback 14 gives 4.0 and 50 gives 16.0, and the remainder is lost.
            setTypeFace(holder.getView(R.id.tvDesignName) as AppCompatTextView, playerTextConfig?.fontFamily
                ?: "secondary_medium_500", playerTextConfig?.textColor ?: "#DC0610", ((playerTextConfig?.fontSize
                ?: 14) / 3).toFloat())

            holder.setText(R.id.tvDesignName, player.playerName)
            val ivImageView = holder.getView<CircleImageView>(R.id.imgCircleIcon)

            // When isImageDefault is true, no URL load is made and the profile photo is ignored.
            if (player.isImageDefault) {
                holder.setImageResource(ivImageView.id, R.drawable.ic_blur_default_image)
            } else {
                Utils.setImageFromUrl(
                    holder.itemView.context,
                    player.profilePhoto
                    , ivImageView, false,
                    true,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }

            // isCaptain is nullable and only the value 1 counts; the captain icon takes priority
            // over any playing role.
            if (player.isCaptain != null && player.isCaptain == 1) {
                holder.setImageResource(R.id.ivPlayerType, R.drawable.captain)
                holder.setGone(R.id.layGalleryIcon, true)
            } else {
                // Only the first token is used, so "WK,BAT" shows the wicket-keeper icon. A null
                // playingRole skips the split and falls to else, as does any unlisted token.
                when (player.playingRole?.split(",")?.get(0)) {
                    "ALL" -> {
                        holder.setImageResource(R.id.ivPlayerType, R.drawable.ic_all_rounder_white_and_red)
                        holder.setGone(R.id.layGalleryIcon, true)
                    }

                    "WK" -> {
                        holder.setImageResource(R.id.ivPlayerType, R.drawable.ic_wicket_keeper_white_and_red)
                        holder.setGone(R.id.layGalleryIcon, true)
                    }

                    "BOWL" -> {
                        holder.setImageResource(R.id.ivPlayerType, R.drawable.ic_bowler_white_and_red)
                        holder.setGone(R.id.layGalleryIcon, true)
                    }
                    "BAT" -> {
                        holder.setImageResource(R.id.ivPlayerType, R.drawable.ic_batter_white_and_red)
                        holder.setGone(R.id.layGalleryIcon, true)
                    }

                    else ->
                        holder.setGone(R.id.layGalleryIcon, false)
                }
            }


        } else {
            holder.setGone(R.id.consLayCircular, false)
            holder.setGone(R.id.consLaySquare, true)

            setTypeFace(holder.getView(R.id.tvPlayerName) as AppCompatTextView, playerTextConfig?.fontFamily
                ?: "secondary_medium_500", playerTextConfig?.textColor ?: "#DC0610", ((playerTextConfig?.fontSize
                ?: 14) / 3).toFloat())

            holder.setText(R.id.tvPlayerName, player.playerName)
            val ivImageView = holder.getView<AppCompatImageView>(R.id.imgSquareIcon)

            if (player.isImageDefault) {
                holder.setImageResource(ivImageView.id, R.drawable.ic_blur_default_image)
            } else {
                Utils.setImageFromUrl(
                    holder.itemView.context,
                    player.profilePhoto, ivImageView,
                    true,
                    false,
                    -1,
                    false,
                    null,
                    "s",
                    "user_profile/"
                )
            }

            // In the square layout, the role icon's own visibility is toggled, not layGalleryIcon
            // as in the circular branch.
            if (player.isCaptain != null && player.isCaptain == 1) {
                holder.setImageResource(R.id.ivPlayerTypeSquare, R.drawable.captain)
                holder.setGone(R.id.ivPlayerTypeSquare, true)
            } else {
                // The true flag is set before the role check so every listed role leaves it in
                // place, and only the else case overrides it with false.
                holder.setGone(R.id.ivPlayerTypeSquare, true)
                when (player.playingRole?.split(",")?.get(0)) {
                    "ALL" -> {
                        holder.setImageResource(R.id.ivPlayerTypeSquare, R.drawable.ic_all_rounder_white_and_red)
                    }

                    "WK" -> {
                        holder.setImageResource(R.id.ivPlayerTypeSquare, R.drawable.ic_wicket_keeper_white_and_red)
                    }

                    "BOWL" -> {
                        holder.setImageResource(R.id.ivPlayerTypeSquare, R.drawable.ic_bowler_white_and_red)
                    }
                    "BAT" -> {
                        holder.setImageResource(R.id.ivPlayerTypeSquare, R.drawable.ic_batter_white_and_red)
                    }

                    else ->
                        holder.setGone(R.id.ivPlayerTypeSquare, false)
                }
            }

        }

    }
}
