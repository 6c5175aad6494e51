package com.norvirex.norvirex.scorecard

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StatesModel

/**
 * The legend under a wagon wheel: one entry per run type ("All", then the statistics), its title
 * and, when it has one, its value. With isSelectable the tapped entry (selectedPosition) is
 * highlighted; the first entry is picked at the start.
 */
class RunTypeAdapter(
    private val context: Context?,
    layoutResId: Int,
    data: List<StatesModel?>?,
    private val isSelectable: Boolean
) : BaseQuickAdapter<StatesModel?, BaseViewHolder>(layoutResId, data?.toMutableList() ?: ArrayList()) {

    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: StatesModel?) {
        val text = if (item?.value.isNullOrEmpty()) item?.title.orEmpty() else "${item?.title} ${item?.value}"
        helper.setText(R.id.tvLegend, text)
        if (isSelectable && context != null) {
            helper.setTextColor(
                R.id.tvLegend,
                ContextCompat.getColor(context, if (helper.adapterPosition == selectedPosition) R.color.orange else R.color.white)
            )
        }
    }
}
