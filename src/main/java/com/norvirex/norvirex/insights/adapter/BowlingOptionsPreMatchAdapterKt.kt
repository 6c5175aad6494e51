package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * The bowling a batter faces best and worst before a match: each option's title and value, in
 * the colour its legend entry names.
 */
class BowlingOptionsPreMatchAdapterKt(layoutResId: Int, data: List<TitleValueModel>?) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data?.toMutableList() ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: TitleValueModel) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvValue, item.value?.toString())
        if (Utils.isValidHex(item.textColor)) {
            helper.setBackgroundColor(R.id.ivLegend, Color.parseColor(item.textColor))
        }
    }
}
