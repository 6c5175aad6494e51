/*
 * Binds rows of a single-choice language list. Each row shows its name and is drawn selected or
 * unselected by comparing its position with one stored index. setPlayerSelect changes that index
 * and redraws every row, while setSelectionIndex only stores it.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class MultiLangAdapterKt(layoutResId: Int, data: MutableList<FilterModel>, mContext: Activity) :
    BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Position of the one row drawn as selected. An index outside the data leaves every row drawn
     * unselected.
     */
    private var selectionIndex = 0

    private fun deselectTeamView(item: View) {
        val layoutView = item.findViewById<View>(R.id.rlMainData) as RelativeLayout
        layoutView.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.grayscale10
            )
        )
        val imageView = item.findViewById<ImageView>(R.id.ivSelect)
        imageView.setImageResource(R.drawable.player_selectore)
    }

    private fun selectTeamView(item: View) {
        val layoutView = item.findViewById<View>(R.id.rlMainData) as RelativeLayout
        layoutView.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent_65
            )
        )
        val imageView = item.findViewById<ImageView>(R.id.ivSelect)
        imageView.setImageResource(R.drawable.player_selection_active)
    }

    override fun convert(helper: BaseViewHolder, item: FilterModel?) {
        helper.setText(R.id.tvLangName, item?.name)
        // Both branches set the background and the icon, so a recycled view never keeps its
        // previous row's look. With index 0, row 0 gets the accent background and active icon, and
        // every later row gets grayscale10.
        if (selectionIndex == helper.layoutPosition) {
            selectTeamView(helper.itemView)
        } else {
            deselectTeamView(helper.itemView)
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row is cleared and the new one highlighted
     * in one pass.
     */
    fun setPlayerSelect(i: Int) {
        selectionIndex = i
        notifyDataSetChanged()
    }

    /**
     * Does not notify, so the change shows only on later binds. Call it before the adapter is
     * attached.
     */
    fun setSelectionIndex(selectionIndex: Int) {
        this.selectionIndex = selectionIndex
    }
}
