package com.norvirex.norvirex.matches

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PowerPlayOver

/**
 * One power play's row of overs: an over in this power play is highlighted, an over taken by
 * another power play is faded.
 */
class PowerPlayOversAdapter(val context: Context, layoutResId: Int, data: List<PowerPlayOver>) :
    BaseQuickAdapter<PowerPlayOver, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PowerPlayOver) {
        helper.setText(R.id.tvOver, item.over.toString())
        val selected = item.isPowerPlay == 1
        helper.setBackgroundColor(R.id.tvOver, ContextCompat.getColor(context, if (selected) R.color.colorAccent else R.color.grayscale10))
        helper.setTextColor(R.id.tvOver, ContextCompat.getColor(context, if (selected) R.color.white else R.color.black))
        helper.setAlpha(R.id.tvOver, if (item.isDisable == 1) 0.3f else 1f)
    }
}
