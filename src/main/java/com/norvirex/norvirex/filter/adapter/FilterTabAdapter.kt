/*
 * Lists filter tabs, showing each tab's name, a badge with the count of its selected options, and
 * a highlighted style for the one selected tab. A tap moves the highlight, redraws the old and new
 * rows, and hands the tab and its new position to onTabSelected.
 */
package com.norvirex.norvirex.filter.adapter

import androidx.core.content.res.ResourcesCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.FilterModelV1

class FilterTabAdapter(
    i: Int,
    private val tabList: List<FilterModelV1>,
    private val onTabSelected: (FilterModelV1, Int) -> Unit,
)  : BaseQuickAdapter<FilterModelV1, BaseViewHolder>(i, tabList) {

    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, filterTab: FilterModelV1) {
        val selectedOptions = filterTab.selectedOptions ?: arrayListOf()

        helper.setText(R.id.tvTitle, filterTab.tabName)
        helper.setText(R.id.tvCount, selectedOptions.size.toString())
        // setGone's flag means visible, so the badge is hidden when nothing is selected; a null
        // selection list counts as zero.
        helper.setGone(R.id.tvCount, selectedOptions.isNotEmpty())

        if (selectedPosition == helper.layoutPosition) {
            helper.setBackgroundRes(R.id.lnrMain, R.drawable.rectangle_with_yellow_underline)
            helper.setTypeface(
                R.id.tvTitle,
                ResourcesCompat.getFont(mContext, R.font.secondary_medium_500)
            )
        } else {
            helper.setBackgroundRes(R.id.lnrMain, R.drawable.background_gray_fill)
            helper.setTypeface(
                R.id.tvTitle,
                ResourcesCompat.getFont(mContext, R.font.secondary_regular_400)
            )
        }
        helper.itemView.setOnClickListener {
            // Only the old and new rows are rebound; the listener reads layoutPosition at tap time
            // rather than at bind time, so the stored position tracks where the row is now.
            val previousSelectedPosition = selectedPosition
            selectedPosition = helper.layoutPosition
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
            onTabSelected(filterTab, selectedPosition)
        }
    }

    fun getFirstTab(): FilterModelV1? {
        return if (tabList.isNotEmpty()) tabList[0] else null
    }

}
