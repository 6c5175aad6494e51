/*
 * Shows purchasable plans with their prices and highlights the row whose adapter position equals
 * selectionIndex. setSingleCheckItem is the full selection path: it rewrites every plan's isCheck
 * flag, records selectedPlan and redraws the list, while setSelectionIndex only moves the
 * highlight. All price text goes through formatPrice, which drops the currency when the adapter
 * serves the live stream screen.
 */
package com.norvirex.norvirex.premium

import android.content.Context
import android.graphics.Paint
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView as NorviRexTextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.LiveSteamPlan

/**
 * This adapter class is used to display the list of plans.
 */
class LiveStreamPlanAdapterV1(
    private val context: Context,
    layoutResId: Int,
    private val mDataArray: List<LiveSteamPlan>,
    private var isFreePlan: Boolean,
    private var isFromLiveStream: Boolean,
) : BaseQuickAdapter<LiveSteamPlan, BaseViewHolder>(layoutResId, mDataArray) {
    private var selectionIndex = -1
    var selectedPlan: LiveSteamPlan? = null
        private set

    public override fun convert(holder: BaseViewHolder, item: LiveSteamPlan) {
        holder.setText(R.id.tvPlanName, item.planName)
        holder.setText(R.id.tvSaveText, item.saveText)

        val tvOriginalPrice = holder.getView<NorviRexTextView>(R.id.tvOriginalPrice)
        tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Fifty-off plans show the struck-through actual price beside planPrice, and offer plans
        // do the same with planOfferPrice. Any other plan hides the original price and shows
        // planPrice alone.
        if (item.isEligibleForFiftyOff == 1) {
            holder.setGone(R.id.tvOriginalPrice, true)

            holder.setText(
                R.id.tvOriginalPrice,
                formatPrice(item.currency ?: "", item.planActualPrice ?: "", isFromLiveStream)
            )

            holder.setText(
                R.id.tvPrice,
                formatPrice(item.currency ?: "", item.planPrice ?: "", isFromLiveStream)
            )

        } else if (!Utils.isEmptyString(item.planOfferPrice)) {
            holder.setGone(R.id.tvOriginalPrice, true)
            holder.setText(
                R.id.tvOriginalPrice,
                formatPrice(item.currency ?: "", item.planActualPrice ?: "", isFromLiveStream)
            )
            holder.setText(
                R.id.tvPrice,
                formatPrice(item.currency ?: "", item.planOfferPrice ?: "", isFromLiveStream)
            )

        } else {
            holder.setGone(R.id.tvOriginalPrice, false)
            holder.setText(
                R.id.tvPrice,
                formatPrice(item.currency ?: "", item.planPrice ?: "", isFromLiveStream)
            )
        }
        holder.setGone(R.id.tvSaveText, !item.saveText.isNullOrEmpty())
        val cardMain = holder.getView<CardView>(R.id.cardMain)

        // The highlight is tied to the row index rather than to the plan object. The default
        // selectionIndex of -1 matches no row, so nothing is highlighted until a selection is
        // made.
        if (selectionIndex == holder.adapterPosition) {
            holder.setBackgroundRes(R.id.layMain, R.drawable.go_pro_v3_pro_selected_plan_gradient)
            holder.setGone(R.id.imgSelectedPlan, true)
        } else {
            holder.setBackgroundRes(
                R.id.layMain,
                R.drawable.go_pro_v3_deselected_plan_gradient
            )
            holder.setGone(R.id.imgSelectedPlan, false)
        }

        if (item.isRecommended == 1) {
            holder.setVisible(R.id.cardPopular, true)
        } else {
            holder.setVisible(R.id.cardPopular, false)
        }

    }

    /**
     * With currency "$" and price "9.99" this returns "$9.99", or just "9.99" on the live stream
     * screen. Callers pass null fields as empty strings.
     */
    fun formatPrice(currency: String, price: String, isFromLiveStream: Boolean): String {
        return if (isFromLiveStream) {
            price
        } else {
            "${currency}${price}"
        }
    }

    /**
     * Only stores the index read at the next bind. It neither refreshes rows nor updates
     * selectedPlan or isCheck.
     */
    fun setSelectionIndex(selectionIndex: Int) {
        this.selectionIndex = selectionIndex
    }

    /**
     * The index must lie within data, because data[selectionIndex] is read directly. Passing 2 on
     * a three-plan list sets isCheck to 1 on the third plan and 0 on the others, then rebinds
     * every row.
     */
    fun setSingleCheckItem(selectionIndex: Int) {
        for (i in data.indices) {
            if (i == selectionIndex) {
                data[i].isCheck = 1
            } else {
                data[i].isCheck = 0
            }
        }
        this.selectionIndex = selectionIndex
        selectedPlan = data[selectionIndex]
        notifyDataSetChanged()
    }
}
