package com.norvirex.norvirex.insights.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProLandingV3Plan

/**
 * The plans of the paywall sheet: title, duration, price (the store price when there is one, else
 * currency and price; an offer price beside the struck-through original) and the plan's tag. The
 * selected plan is ticked and outlined.
 */
class PayWallGoProPlanAdapterKt(layoutResId: Int, data: List<ProLandingV3Plan>, val isDarkTheme: Boolean) :
    BaseQuickAdapter<ProLandingV3Plan, BaseViewHolder>(layoutResId, data) {

    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, plan: ProLandingV3Plan) {
        val price = if (Utils.isEmptyString(plan.formattedPrice)) "${plan.currency}${plan.price}" else plan.formattedPrice
        holder.setText(R.id.tvPlanName, plan.title)
        holder.setText(R.id.tvDuration, plan.duration)
        holder.setText(R.id.tvPrice, if (plan.discountedPrice.isNullOrEmpty()) price else plan.discountedPrice)
        holder.setText(R.id.tvOriginalPrice, price)
        holder.setGone(R.id.tvOriginalPrice, !plan.discountedPrice.isNullOrEmpty())
        holder.getView<TextView>(R.id.tvOriginalPrice).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        holder.setText(R.id.tvTagText, plan.tagText)
        holder.setGone(R.id.tvTagText, !plan.tagText.isNullOrEmpty())
        val selected = selectedPos == holder.adapterPosition
        holder.setBackgroundRes(R.id.lnrCard, if (selected) R.drawable.round_border_green_trans_bg else R.drawable.round_border_gray_trans_bg)
        holder.setImageResource(R.id.imgTick, if (selected) R.drawable.ic_round_tick_accent else R.drawable.ic_round_tick_cfcfcf)
    }

    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }
}
