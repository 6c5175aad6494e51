package com.norvirex.norvirex.insights.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.ProPaymentScreenData

/**
 * The plans of the Pro payment screen. A row shows the plan's name and its price (the store or
 * offer price when there is one, else currency and price); the selected plan is ticked.
 */
class ProPaymentScreenPlanAdapterKt(layoutResId: Int, data: List<ProPaymentScreenData.Plan>?) :
    BaseQuickAdapter<ProPaymentScreenData.Plan, BaseViewHolder>(layoutResId, data) {

    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, plan: ProPaymentScreenData.Plan) {
        val price = if (Utils.isEmptyString(plan.productPrice)) "${plan.currency}${plan.price}" else plan.productPrice
        holder.setText(R.id.tvPlanName, plan.name)
        holder.setText(R.id.tvPrice, if (plan.discountedProductPrice.isNullOrEmpty()) price else plan.discountedProductPrice)
        holder.setText(R.id.tvOriginalPrice, price)
        holder.setGone(R.id.tvOriginalPrice, !plan.discountedProductPrice.isNullOrEmpty())
        holder.setImageResource(
            R.id.imgTick,
            if (selectedPos == holder.adapterPosition) R.drawable.ic_round_tick_accent else R.drawable.ic_round_tick_cfcfcf
        )
    }

    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }

    /** Rebinds the selected row, after its price changed. */
    fun notifySelectedItemChanged() {
        notifyItemChanged(selectedPos)
    }
}
