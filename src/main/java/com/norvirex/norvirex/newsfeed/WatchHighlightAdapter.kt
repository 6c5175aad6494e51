/*
 * Binds WatchHighlight items into list rows. Each row gets a combined title, a play or lock icon
 * that depends on one flag shared by the whole adapter, a thumbnail loaded from a URL, and a
 * ball-type icon drawn at the end of the title.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.WatchHighlight
import com.orhanobut.logger.Logger

/**
 * isLock applies to every row at bind time, so a change shows only on rows bound afterwards.
 */
class WatchHighlightAdapterKt(
    mContext: Context,
    layoutResId: Int,
    data: MutableList<WatchHighlight>?,
    var isLock: Boolean
) :
    BaseQuickAdapter<WatchHighlight, BaseViewHolder>(layoutResId, data) {
    private var context: Context = mContext
    override fun convert(holder: BaseViewHolder, data: WatchHighlight) {
        // For example, player X, summary "4 wickets" and city Y give "X - 4 wickets Y".
        holder.setText(
            R.id.tvTitle,
            data.playerName + " - " + data.summary + " " + data.cityName
        )
        holder.setImageResource(
            R.id.ivPlay,
            if (isLock) R.drawable.ic_lock_white else R.drawable.ic_play_white
        )
        Utils.setImageFromUrl(context, data.thumbnailUrl, holder.getView<ImageView>(R.id.ivThumbnail), true, true, -1, false, null, "", "")
        (holder.getView<TextView>(R.id.tvTitle)).setCompoundDrawablesWithIntrinsicBounds(0,0, getBallIcon(data),0)
    }

    /**
     * Matching ignores case, so "leather" and "Other" both match; any other value falls through to
     * the tennis ball icon.
     */
    fun getBallIcon(watchHighlight: WatchHighlight) : Int {
        Logger.d("BAlltype " + watchHighlight.ballType)
        return if (watchHighlight.ballType.equals("LEATHER", true)) {
            R.drawable.leather_ball_stats
        } else if (watchHighlight.ballType.equals("OTHER", true)) {
            R.drawable.other_ball_stats
        } else {
            R.drawable.tennis_ball_stats
        }
    }
}
