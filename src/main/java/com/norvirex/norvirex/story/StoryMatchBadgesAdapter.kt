/*
 * Binds each Gamification item to one raw_story_match_badges row. It sets the name and player
 * name, then loads the player photo and badge icon by URL. Both images use the same options and
 * differ only in the path passed as the last argument.
 */
package com.norvirex.norvirex.story

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification

class StoryMatchBadgesAdapterKt(private val context: Context, private val notifications: MutableList<Gamification>) :
    BaseQuickAdapter<Gamification, BaseViewHolder>(R.layout.raw_story_match_badges, notifications) {
    override fun convert(holder: BaseViewHolder, item: Gamification) {
        holder.setText(R.id.tvName, item.name)

        holder.setText(R.id.tvPlayerName, item.playerName)
        Utils.setImageFromUrl(mContext, item.playerPhoto, holder.getView<ImageView>(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/")
        Utils.setImageFromUrl(mContext, item.icon, holder.getView<ImageView>(R.id.ivUnlockedBadge), true, true, -1, false, null, "m", "gamification_icon/")
    }
}
