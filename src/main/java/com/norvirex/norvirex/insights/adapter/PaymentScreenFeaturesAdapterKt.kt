/*
 * Binds each feature's title and subtitle. Every title is dimmed to half opacity except the one at
 * currentIndex.
 */
package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.ProPaymentScreenData

/** The features of the selected Pro plan; the one whose media shows is highlighted. */
class PaymentScreenFeaturesAdapterKt(layoutResId: Int, data: List<ProPaymentScreenData.FeatureData>) :
    BaseQuickAdapter<ProPaymentScreenData.FeatureData, BaseViewHolder>(layoutResId, data) {

    private var currentIndex = 0

    /**
     * This only stores the index, so rows redraw with it only when the caller notifies the
     * adapter.
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    override fun convert(holder: BaseViewHolder, feature: ProPaymentScreenData.FeatureData) {
        holder.setText(R.id.tvTitle, feature.title)
        holder.setText(R.id.tvSubTitle, feature.subtitle)
        // This compares list positions, so the highlight follows the position in the list, not the
        // feature itself.
        holder.setAlpha(R.id.tvTitle, if (holder.adapterPosition == currentIndex) 1f else 0.5f)
    }
}
