/*
 * Binds ProPlanItem rows for a plan picker. Each row gets a built price text, an optional
 * struck-through original price, the plan icon and a bordered highlight on one selected row.
 * onPlanSelect stores selectedPos and redraws every row. convert compares selectedPos with each
 * holder's position. isGBp, set by the caller before binding, picks between the plain price and
 * the discount display.
 */
package com.norvirex.norvirex.user.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem

class ProPlanBottomSheetAdapter(
    layoutResId: Int,
    data: ArrayList<ProPlanItem>,
    val isUpgrade: Boolean
) : BaseQuickAdapter<ProPlanItem, BaseViewHolder>(layoutResId, data) {

    var selectedPos = 0
    var isGBp: Boolean = false

    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanItem) {
        holder.setText(R.id.tvPlanName, proPlanItem.title)
        // Prefers formattedPrice. When Utils.isEmptyString reports it empty, currency and price
        // are joined; e.g. currency "$" and price 10 give "$10".
        holder.setText(
            R.id.tvPrice, if (Utils.isEmptyString(proPlanItem.formattedPrice))
                proPlanItem.currency + proPlanItem.price
            else
                proPlanItem.formattedPrice
        )
        // With isGBp set, the original-price line is hidden and the price text is the same as the
        // text just set above.
        if (isGBp) {
            holder.setGone(R.id.tvOriginalPrice, false)
            holder.setText(
                R.id.tvPrice,
                if (Utils.isEmptyString(proPlanItem.formattedPrice))
                    proPlanItem.currency + proPlanItem.price
                else
                    proPlanItem.formattedPrice
            )

        } else {
            // show discounted price with the original price struck through
            if (!proPlanItem.discountedPrice.isNullOrBlank() && proPlanItem.discountedPrice != "0") {
                // E.g. currency "$", discountedPrice "8" and actualPrice "10" show "$8" beside a
                // struck-out "$10". A blank or "0" discountedPrice keeps the price text set
                // earlier.
                holder.setText(R.id.tvPrice, proPlanItem.currency + proPlanItem.discountedPrice)
                holder.setText(R.id.tvOriginalPrice, proPlanItem.currency + proPlanItem.actualPrice)
                holder.setGone(R.id.tvOriginalPrice, true)
                holder.getView<TextView>(R.id.tvOriginalPrice).apply {
                    // ORs the strike-through bit into the existing paint flags instead of
                    // replacing them.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
        // Hidden outside upgrade mode, whatever price text was set above.
        holder.setGone(R.id.tvPrice, !isUpgrade)
        if (selectedPos == holder.adapterPosition) {
            selected(holder, isUpgrade)
        } else {
            deselected(holder)
        }

        if (!proPlanItem.icon.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                proPlanItem.icon,
                holder.getView<View>(R.id.ivPlanIcon) as ImageView,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )
        } else {
            holder.setGone(R.id.lnrPlanIcon, false)
        }

        holder.setGone(
            R.id.cardPopular, !(!proPlanItem.tagText.isNullOrEmpty() &&
                    selectedPos == holder.adapterPosition)
        )
        holder.setText(R.id.tvPopularTag, proPlanItem.tagText)
    }

    /**
     * Every row is notified because the previously selected row must also lose its green border
     * and tag badge.
     */
    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }

    /**
     * Each bound row goes through either this method or deselected, so every card ends with one of
     * the two border and tick states.
     */
    private fun selected(holder: BaseViewHolder, isUpgrade: Boolean) {
        holder.setBackgroundRes(R.id.lnrCard, R.drawable.round_border_green_trans_bg)
        holder.setImageResource(R.id.imgTick, R.drawable.poll_radio_active)
    }

    private fun deselected(holder: BaseViewHolder) {
        holder.setBackgroundRes(R.id.lnrCard, R.drawable.round_border_gray_trans_bg)
        holder.setImageResource(R.id.imgTick, R.drawable.poll_radio_inactive)
    }

}
