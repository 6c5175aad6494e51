/*
 * Draws a row of filter chips, filling the chip at selectedItemPosition and outlining the rest,
 * and appends a count in parentheses to two of the titles. The selection and both counts are set
 * from outside; the adapter never changes them itself, so callers must refresh rows after changing
 * them.
 */
package com.norvirex.norvirex.findfriend

import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R

import java.util.ArrayList

class FindFriendFiltersAdapter(i: Int, data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(i, data) {
    /**
     * -1 matches no row, so no chip starts filled.
     */
    var selectedItemPosition = -1
    var followerCount : String? = ""
    var contactCount : String? = ""

    override fun convert(holder: BaseViewHolder, title: String?) {
        holder.setText(R.id.tvContentTitle, title + getContactCount(holder.layoutPosition))

        if (holder.layoutPosition == selectedItemPosition) {
            holder.getView<LinearLayout>(R.id.lnrRawMain).isSelected = true
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_fill_r_16)
            holder.setTextColor(R.id.tvContentTitle, ContextCompat.getColor(mContext, R.color.white))
        } else {
            holder.getView<LinearLayout>(R.id.lnrRawMain).isSelected = false
            holder.setBackgroundRes(R.id.lnrRawMain, R.drawable.round_corner_green_bg_trans_r_16)
            holder.setTextColor(R.id.tvContentTitle, mContext.resolveColorAttr(R.attr.colorAccent))
        }
    }

    /**
     * Only position 0 takes contactCount and only position 3 takes followerCount; any other
     * position, or a null or empty count, gives an empty suffix. For example, contactCount "12" at
     * position 0 turns title "X" into "X (12)".
     */
    fun getContactCount(position: Int) : String{
        var count = ""
        if(position == 0 && !contactCount.isNullOrEmpty())
            count = contactCount!!
        else if(position == 3 && !followerCount.isNullOrEmpty())
            count = followerCount!!

        if(count.isNotEmpty())
            return " (${count})"
        else
            return ""
    }

}
