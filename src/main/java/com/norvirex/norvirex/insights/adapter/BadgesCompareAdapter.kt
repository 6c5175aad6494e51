package com.norvirex.norvirex.insights.adapter

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Gamification
import com.norvirex.norvirex.model.GraphConfig

/**
 * The badges (or awards) of the two compared players: each row is a badge with its icon, name,
 * description and the player who won it. The graph config's colour marks the winner's name.
 * For fielding badges the description is left out.
 */
class BadgesCompareAdapter(
    layoutResId: Int,
    data: List<Gamification>?,
    private val activity: Activity,
    private val isFielding: Boolean
) : BaseQuickAdapter<Gamification, BaseViewHolder>(layoutResId, data) {

    var graphConfig: GraphConfig? = null

    override fun convert(holder: BaseViewHolder, item: Gamification) {
        holder.setText(R.id.tvBadgeName, item.name)
        holder.setText(R.id.tvPlayerName, item.playerName)
        holder.setText(R.id.tvBadgeDescription, item.description)
        holder.setGone(R.id.tvBadgeDescription, !isFielding && !item.description.isNullOrBlank())
        graphConfig?.color?.firstOrNull()?.let {
            try {
                holder.setTextColor(R.id.tvPlayerName, Color.parseColor(it))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        Utils.setImageFromUrl(
            activity, item.icon, holder.getView<ImageView>(R.id.ivBadge), false, false, -1, false, null, "", ""
        )
    }
}
