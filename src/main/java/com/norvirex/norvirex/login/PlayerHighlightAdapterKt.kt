package com.norvirex.norvirex.login

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerHighlight

/**
 * A player's highlight clips: the thumbnail with a play badge, or a lock while the user may not
 * open them, and what the player did against whom.
 */
class PlayerHighlightAdapterKt(
    private val context: Context,
    layoutResId: Int,
    data: MutableList<PlayerHighlight>?,
    var isLock: Boolean
) : BaseQuickAdapter<PlayerHighlight, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: PlayerHighlight) {
        holder.setText(R.id.tvTitle, "${item.summary} - ${item.opponentTeam} ${item.matchDate}")
        holder.setImageResource(R.id.ivPlay, if (isLock) R.drawable.ic_lock_white else R.drawable.ic_play_white)
        Utils.setImageFromUrl(context, item.thumbnailUrl, holder.getView<ImageView>(R.id.ivThumbnail), true, true, -1, false, null, "", "")
    }
}
