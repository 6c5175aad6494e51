package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.MatchAttendanceInfoModel

/** The answers (or teams) of the attendance sheet, one radio row each; one row is picked at a time. */
class MatchAttendanceOptionsAdapter(layoutResId: Int, data: List<MatchAttendanceInfoModel.MatchAvailabilityOption>?) :
    BaseQuickAdapter<MatchAttendanceInfoModel.MatchAvailabilityOption, BaseViewHolder>(layoutResId, data) {

    var selectedPos = -1
        private set

    /** The picked row, or null while none is. */
    val selectedItem: MatchAttendanceInfoModel.MatchAvailabilityOption?
        get() = if (selectedPos in data.indices) data[selectedPos] else null

    fun setSelectedPos(position: Int) {
        selectedPos = position
    }

    override fun convert(helper: BaseViewHolder, item: MatchAttendanceInfoModel.MatchAvailabilityOption) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setChecked(R.id.rbSelect, helper.layoutPosition - headerLayoutCount == selectedPos)
    }
}
