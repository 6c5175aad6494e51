package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scoring.ScoringOption

/**
 * The options of the scoring screen's bottom menu sheet; disabled ones are shown faded.
 */
class ScoringQuickOptionsMenuAdapterKt(layoutResId: Int, data: List<ScoringOption>?) :
    BaseQuickAdapter<ScoringOption, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ScoringOption) {
        helper.setText(R.id.tvTitle, item.title)
        helper.setAlpha(R.id.tvTitle, if (item.isEnable != false) 1f else 0.4f)
    }
}
