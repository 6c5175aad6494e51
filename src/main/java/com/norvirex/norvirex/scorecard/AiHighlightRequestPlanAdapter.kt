/*
 * Binds payment-drawer plan options into list rows that show the plan name, a struck-through
 * actual price and the current price. The adapter also tracks one selected row. setSingleCheckItem
 * stores the chosen position and option, then redraws every row. convert then highlights only the
 * row whose adapter position equals selectionIndex.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.graphics.Paint
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.scorecard.AiHighlightRequestData

class AiHighlightRequestPlanAdapter(val context: Context, layoutResId: Int, val mDataArray: MutableList<AiHighlightRequestData.PaymentDrawer.Option>) : BaseQuickAdapter<AiHighlightRequestData.PaymentDrawer.Option, BaseViewHolder>(layoutResId, mDataArray) {
    /**
     * -1 matches no adapter position, so no row is highlighted until setSingleCheckItem is called.
     */
    var selectionIndex = -1
    var selectedPlan: AiHighlightRequestData.PaymentDrawer.Option? = null
        private set
    override fun convert(holder: BaseViewHolder, item: AiHighlightRequestData.PaymentDrawer.Option) {
        holder.setText(R.id.tvPlanName, item.planName)
        holder.setText(R.id.tvPlanPriceStrike, item.actualPrice)
        val tvPlanPriceStrike = holder.getView<com.norvirex.android.view.TextView>(R.id.tvPlanPriceStrike)
        // OR-ing adds the strike-through flag while keeping the view's existing paint flags.
        tvPlanPriceStrike.paintFlags = tvPlanPriceStrike.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.setText(R.id.tvPlanPrice, item.price)

        val layPlan = holder.getView<LinearLayout>(R.id.layPlan)
        // Both branches set the icon and the foreground because recycled holders keep the previous
        // row's state.
        if (selectionIndex == holder.adapterPosition) {
            holder.setGone(R.id.ivSelectedPlan, true)
            layPlan.foreground = ContextCompat.getDrawable(mContext,R.drawable.round_corner_orange_border)
        } else {
            holder.setGone(R.id.ivSelectedPlan, false)
            layPlan.foreground = null
        }
    }

    fun setSingleCheckItem(position: Int) {
        selectionIndex = position
        // The position must lie within data, or the lookup throws.
        selectedPlan = data[position]
        // A full refresh is needed so the previously selected row also loses its border.
        notifyDataSetChanged()
    }

}
