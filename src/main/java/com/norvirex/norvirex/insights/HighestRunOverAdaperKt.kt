/*
 * Binds one ball of an over per row, showing its run value, a label for the ball and a background
 * colour. The colour comes from colorForPlayer, which matches the ball's sbPlayerId against the
 * batsmans list given to the constructor.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.OverDataHighestRun
import com.norvirex.norvirex.model.PlayerDataItem

class HighestRunOverAdaperKt(
    internal var batsmans: List<PlayerDataItem>,
    internal var context: Context,
    layoutResId: Int,
    data: List<OverDataHighestRun>?
) :
    BaseQuickAdapter<OverDataHighestRun, BaseViewHolder>(layoutResId, data) {

    /**
     * data must be non-null. The label is "W" when isOut is 1, else the extra type code when there
     * is one, else the ball value. The row's background must be a GradientDrawable for the cast
     * that sets its colour.
     */
    override fun convert(holder: BaseViewHolder, data: OverDataHighestRun?) {
        holder.setText(R.id.tvRunOver, data!!.run.toString())
        if (data?.isOut != 1) {
            if (!Utils.isEmptyString(data?.extraTypeCode)) {
                holder.setText(R.id.tvExtraLabel, data?.extraTypeCode)
                // Example: a ball with an extra type code, run 0 and extraRun 1 shows 1 instead of
                // 0.
                if (data?.run !== null && data?.run == 0) {
                    holder.setText(R.id.tvRunOver, data?.extraRun.toString())
                }
            } else {
                holder.setText(R.id.tvExtraLabel, data?.ball)
            }
        } else {
            holder.setText(R.id.tvExtraLabel, "W")
        }

        (holder.getView<TextView>(R.id.tvRunOver).background as GradientDrawable).setColor(colorForPlayer(data?.sbPlayerId))
    }

    /**
     * A linear search where the first matching player wins; that player's colorName must be a
     * string Color.parseColor accepts. A null id or no match returns 0, which is fully
     * transparent.
     */
    fun colorForPlayer(playerId: Int?): Int {
        var colorId: Int = 0
        for (i in batsmans.indices) {
            if (playerId == batsmans[i].playerId) {
                colorId = Color.parseColor(batsmans[i].colorName)
                break
            }
        }
        return colorId
    }
}
