/*
 * Backs a checkbox list of TextIdModel rows. convert draws each row's checked state and text from
 * the item. setCheckItem flips one item's flag and redraws the list. getCheckedList then reads
 * those flags back into a comma-joined id string.
 */
package com.norvirex.norvirex.tournament

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TextIdModel
import com.orhanobut.logger.Logger

class CheckBoxOnlyAdapter(
    layoutResId: Int,
    list: ArrayList<TextIdModel>,
    var hasMultiSelection: Boolean
) : BaseQuickAdapter<TextIdModel, BaseViewHolder>(layoutResId, list) {

    /**
     * Set to the last position passed to setCheckItem; starts at 0 before any tap.
     */
    var selectionIndex: Int = 0

    /**
     * The flag is set both ways because recycled row views keep the checked state of the row they
     * last showed.
     */
    override fun convert(helper: BaseViewHolder, item: TextIdModel) {
        if (item.isCheck)
            helper.setChecked(R.id.checkbox, true)
        else
            helper.setChecked(R.id.checkbox, false)

        helper.setText(R.id.checkbox, item.text)
    }

    /**
     * Example: items with ids 3 and 7 checked build "3,7,", then the last character is dropped,
     * giving "3,7". If nothing is checked, the result is "".
     */
    fun getCheckedList(): String {
        val mStringBuilder = StringBuilder()
        for (i in 0 until data.size) {
            if (data[i].isCheck) {
                mStringBuilder.append("" + data[i].id).append(",")
            }

        }

        val checkedString = mStringBuilder.toString().trim()

        if (checkedString.trim().isEmpty()) {
            return ""
        } else {
            // Cuts only the trailing comma left by the loop. The empty case is returned earlier,
            // so the builder always has at least one character here.
            mStringBuilder.replace(
                mStringBuilder.length - 1,
                mStringBuilder.length,
                ""
            )
            Logger.d("checked list $mStringBuilder")

            return mStringBuilder.toString()
        }
    }

    /**
     * Toggles only this item and leaves the others as they are. A position outside data throws.
     */
    fun setCheckItem(position: Int) {
        data[position].isCheck = !data[position].isCheck
        selectionIndex = position
        // Rebinds every row so convert shows the new flag.
        notifyDataSetChanged()
    }
}
