package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PromoCodeModel

/** The offer codes that apply to the selected Pro plan: the code and what it gives. */
class ProActiveOffersAdapterKt(layoutResId: Int, data: List<PromoCodeModel>?) :
    BaseQuickAdapter<PromoCodeModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, offer: PromoCodeModel) {
        holder.setText(R.id.tvCouponCode, offer.couponCode)
        holder.setText(R.id.tvCouponDescription, offer.couponDescription)
    }
}
