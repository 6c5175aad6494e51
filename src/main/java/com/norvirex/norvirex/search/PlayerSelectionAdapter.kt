package com.norvirex.norvirex.search

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.Player

/**
 * A list of players to pick one from (verifying a team by a player's code, a dropped catch, the
 * members of a team in an invitation).
 *
 * [isSelectable]: a tap can mark a player ([setSelection]); the marked row shows R.id.imgSelected.
 * [isShowNumber]: R.id.tvPlayerNumber shows the player's mobile number, masked but for its last
 * three digits. A row layout may leave out any of the views; the adapter skips those.
 */
class PlayerSelectionAdapter(
    private val context: Context?,
    layoutResId: Int,
    data: List<Player>?,
    private val isSelectable: Boolean
) : BaseQuickAdapter<Player, BaseViewHolder>(layoutResId, data?.toMutableList() ?: ArrayList()) {

    /** The layout position of the marked player, -1 when none is. */
    var selectedPosition = -1
        private set

    var isShowNumber = false

    /** The marked player, null when none is (a field: Java callers read it directly). */
    @JvmField
    var selectedPlayer: Player? = null

    fun setSelection(position: Int) {
        if (!isSelectable) return
        selectedPosition = position
        selectedPlayer = if (position in 0 until data.size) data[position] else null
        notifyDataSetChanged()
    }

    fun deSelectAll() {
        selectedPosition = -1
        selectedPlayer = null
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: Player) {
        helper.getView<TextView?>(R.id.tvPlayerName)?.text = item.name
        helper.getView<TextView?>(R.id.tvPlayerNumber)?.let {
            it.visibility = if (isShowNumber && !item.mobile.isNullOrEmpty()) View.VISIBLE else View.GONE
            it.text = maskNumber(item.mobile)
        }
        helper.getView<ImageView?>(R.id.imgPlayer)?.let {
            if (item.photo.isNullOrEmpty() || context == null) {
                it.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(context, item.photo, it, true, true, -1, false, null, "s", "user_profile/")
            }
        }
        helper.getView<View?>(R.id.imgSelected)?.visibility =
            if (isSelectable && helper.layoutPosition == selectedPosition) View.VISIBLE else View.GONE
    }

    companion object {
        /** "9876543210" -> "*******210"; numbers of three digits or fewer are shown whole. */
        fun maskNumber(number: String?): String {
            if (number == null) return ""
            if (number.length <= 3) return number
            return "*".repeat(number.length - 3) + number.takeLast(3)
        }
    }
}
