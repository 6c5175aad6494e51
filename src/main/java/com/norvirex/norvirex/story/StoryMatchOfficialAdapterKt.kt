/*
 * Binds each official row: name and service type as text, and in the photo slot either the player
 * placeholder, when Utils.isEmptyString reports the photo URL empty, or the image loaded from that
 * URL into ivImage.
 */
package com.norvirex.norvirex.story

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchOfficials

/**
 * The officials of a match on its story page: photo, name and role of each.
 */
class StoryMatchOfficialAdapterKt(private val context: Context, officials: MutableList<MatchOfficials?>) :
    BaseQuickAdapter<MatchOfficials?, BaseViewHolder>(R.layout.raw_story_match_official, officials) {
    /**
     * The item may be null; its fields then reach setText and the photo check as null.
     */
    override fun convert(holder: BaseViewHolder, item: MatchOfficials?) {
        holder.setText(R.id.tvName, item?.name)
        holder.setText(R.id.tvType, item?.matchServiceType)
        if (Utils.isEmptyString(item?.profilePhoto)) {
            holder.setImageResource(R.id.ivImage, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(context, item?.profilePhoto, holder.getView<ImageView>(R.id.ivImage), true, true, -1, false, null, "s", "user_profile/")
        }
    }
}
