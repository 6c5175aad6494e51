/*
 * Lists FilterModel rows for a BaseQuickAdapter, each showing its name with a tick icon and
 * background picked by isCheck. setSingleCheckItem rewrites isCheck so that at most one row is
 * checked, records the index, and redraws every row.
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModel

class TextWithTickSelectionAdapter(layoutResId: Int, data: ArrayList<FilterModel>) : BaseQuickAdapter<FilterModel, BaseViewHolder>(layoutResId, data) {

    var selectionIndex = 0

    override fun convert(helper: BaseViewHolder, item: FilterModel?) {
        helper.setText(R.id.tvName, item?.name)

        // A null item throws here, so every entry in data must be non-null.
        if (item!!.isCheck) {
            helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_accent)
            helper.setBackgroundRes(R.id.layMain, R.drawable.round_corner_green_bg_trans_r_4)
        } else {
            helper.setImageResource(R.id.ivTick, R.drawable.ic_round_tick_cfcfcf)
            helper.setBackgroundRes(R.id.layMain, R.drawable.round_border_eeeeee_trans_bg_r_4)
        }
    }

    fun setSingleCheckItem(selectionIndex: Int) {

        // For example, with three items, setSingleCheckItem(1) gives false, true, false; an index
        // outside 0 until size unchecks all rows but is still stored.
        for (i in 0 until data.size) {
            if (i == selectionIndex) {
                data[i]!!.isCheck = true
            } else {
                data[i]!!.isCheck = false
            }
        }
        this.selectionIndex = selectionIndex

        notifyDataSetChanged()
    }
}
