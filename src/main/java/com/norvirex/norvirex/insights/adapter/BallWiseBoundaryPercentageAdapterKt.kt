/*
 * Shows TitleValueModel rows as a title and a value, and the type given at construction decides
 * how the value reads. The list passed in is copied into a new mutable list, or an empty one when
 * it is null.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

/**
 * Figures by ball of the over or by opponent (PERFORMANCE_AGAINST_BATSMAN, BALL_WISE_OUT): each
 * row's title and value.
 */
class BallWiseBoundaryPercentageAdapterKt(layoutResId: Int, data: List<TitleValueModel>?, private val type: Int) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data?.toMutableList() ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: TitleValueModel) {
        helper.setText(R.id.tvTitle, item.title)
        // With BALL_WISE_OUT a value of 12 reads "12%"; any other type shows the bare value.
        helper.setText(R.id.tvValue, if (type == BALL_WISE_OUT) "${item.value}%" else item.value?.toString())
    }

    companion object {
        const val PERFORMANCE_AGAINST_BATSMAN = 1
        const val BALL_WISE_OUT = 2
    }
}
