package com.norvirex.norvirex.login

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StatesModel

/**
 * Title/value statistic rows (a player's match stats, wagon-wheel figures, the changes of an edited
 * scorecard), in the row layout the caller names (tvTitle, tvValue). With isSetMargin the rows get a
 * small gap between them.
 */
class StatesAdapter(val context: Context?, layoutResId: Int, data: List<StatesModel>?) :
    BaseQuickAdapter<StatesModel, BaseViewHolder>(layoutResId, data) {

    var isSetMargin = false

    override fun convert(helper: BaseViewHolder, item: StatesModel) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvValue, item.value)
        if (isSetMargin) {
            val params = helper.itemView.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                val margin = (4 * mContext.resources.displayMetrics.density).toInt()
                params.setMargins(margin, margin, margin, margin)
                helper.itemView.layoutParams = params
            }
        }
    }
}
