/*
 * Binds each TitleValueModel to a row showing its title, its check state and an info icon whose
 * visibility follows Utils.isEmptyString(extraNote). setCheckItem flips one item's isCheck and
 * redraws every row, and getCheckedList later reads those flags to build an id string.
 */
package com.norvirex.norvirex.booking

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel
import com.orhanobut.logger.Logger

class CheckBoxAdapter(layoutResId: Int, data: ArrayList<TitleValueModel>, var hasMultiSelection: Boolean) :
        BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {

    var selectionIndex = 0
    var hasCheckBox = true

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.txt_filter_title, item.text)

        if (hasMultiSelection) {

            if (item.isCheck)
                holder.setChecked(R.id.txt_filter_check, true)
            else
                holder.setChecked(R.id.txt_filter_check, false)
        } else
            holder.setChecked(R.id.txt_filter_check, item.isCheck)

        if (hasCheckBox) {
            holder.setGone(R.id.txt_filter_check, true)
        } else {
            holder.setGone(R.id.txt_filter_check, false)
        }
        holder.setGone(R.id.ivInfo, !Utils.isEmptyString(item.extraNote))
        // Taps on the info icon go to the adapter's child-click listener, not the row click.
        holder.addOnClickListener(R.id.ivInfo)
    }

    /**
     * Example: if items with ids 3 and 7 are checked, the loop builds "3,7," and the trailing
     * comma is cut to give "3,7". If none are checked, it returns "".
     */
    fun getCheckedList(): String {

        val selectedIds = StringBuilder()

        for (i in 0 until data.size) {
            if (data[i].isCheck)
                selectedIds.append("" + data[i].id).append(",")
        }

        if ("".equals(selectedIds.toString().trim { it <= ' ' }, ignoreCase = true)) {
            return ""
        } else {
            selectedIds.replace(selectedIds.length - 1, selectedIds.length, "")
        }
        Logger.d("checked list $selectedIds")

        return selectedIds.toString()
    }

    /**
     * Toggles rather than sets the flag, so calling it twice on one index restores the state. An
     * index outside data throws.
     */
    fun setCheckItem(selectionIndex: Int) {
        data[selectionIndex].isCheck = !data[selectionIndex].isCheck
        this.selectionIndex = selectionIndex
        notifyDataSetChanged()
    }
}
