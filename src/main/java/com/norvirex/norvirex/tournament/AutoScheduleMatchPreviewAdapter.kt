package com.norvirex.norvirex.tournament

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AutoScheduleMatchPreview

/**
 * Rows of a generated schedule before it is sent: start time, the two teams, the group, and the
 * ground with its city; each row offers edit and delete.
 */
class AutoScheduleMatchPreviewAdapter(
    layoutResId: Int,
    data: MutableList<AutoScheduleMatchPreview>,
    val context: Context
) : BaseQuickAdapter<AutoScheduleMatchPreview, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AutoScheduleMatchPreview) {
        helper.setText(
            R.id.tvDateTime,
            Utils.changeDateformate(item.matchStartTime, "yyyy-MM-dd'T'HH:mm:ss", "EE dd, MMM (hh:mm a)")
        )
        helper.setText(R.id.tvTeamNames, item.teamAName + " vs " + item.teamBName)
        helper.setText(R.id.tvGroupName, item.groupName ?: "")
        helper.setGone(R.id.tvGroupName, !item.groupName.isNullOrEmpty())
        helper.setText(R.id.tvGround, item.groundName + ", " + item.cityName)
        helper.addOnClickListener(R.id.ivEdit, R.id.ivDelete)
    }
}
