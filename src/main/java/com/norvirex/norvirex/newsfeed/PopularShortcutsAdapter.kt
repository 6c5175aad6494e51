/*
 * Binds a draggable list of popular shortcuts, numbering each row and styling it by position: the
 * top four rows get a white fill and green border, and every later row gets a gray fill and gray
 * border. Because the style follows the position rather than the item, a shortcut dragged into or
 * out of the first four slots changes its look when its row is rebound.
 */
package com.norvirex.norvirex.newsfeed

import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PopularShortcutModel

class PopularShortcutsAdapterKt(layout: Int, data: MutableList<PopularShortcutModel>) :
    BaseItemDraggableAdapter<PopularShortcutModel, BaseViewHolder>(layout, data) {

    var selectedRounds = ArrayList<Any>()
    var selectedPos = -1

    override fun convert(helper: BaseViewHolder, item: PopularShortcutModel?) {
        // Numbers are one-based, so the item at position 2 is shown as "3. " plus its name, and a
        // null item shows "null" after the number.
        helper.setText(R.id.tvName, "" + (helper.adapterPosition + 1) + ". " + item?.name)
        // The first four shortcuts are shown as selected
        if (helper.adapterPosition < 4) {
            selectTeamView(helper)
        } else {
            deselectTeamView(helper)
        }
    }

    /**
     * Both views are restyled on every bind, so a reused row never keeps the colors of its
     * previous position.
     */
    fun deselectTeamView(helper: BaseViewHolder) {
        val lnrMain = helper.getView<LinearLayout>(R.id.lnrMain)
        val lnrBorder = helper.getView<LinearLayout>(R.id.lnrBorder)
        lnrMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grayscale10))
        lnrBorder.setBackgroundResource(R.drawable.round_border_gray_trans_bg)
    }

    fun selectTeamView(helper: BaseViewHolder) {
        val lnrMain = helper.getView<LinearLayout>(R.id.lnrMain)
        val lnrBorder = helper.getView<LinearLayout>(R.id.lnrBorder)
        lnrMain.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        lnrBorder.setBackgroundResource(R.drawable.round_border_green_trans_bg)
    }

}
