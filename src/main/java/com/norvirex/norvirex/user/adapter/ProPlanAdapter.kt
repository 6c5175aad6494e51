/*
 * Binds each ProPlanItem to a plan card in a single-choice list, with an upgrade mode that adds a
 * price and an upgrade badge. One selectedPos drives the highlight. onPlanSelect stores it and
 * redraws every row, and convert calls selected or deselected for each row before the current-plan
 * block may overwrite the badge. With this BaseViewHolder, setGone shows a view when its flag is
 * true and hides it (GONE) when false.
 */
package com.norvirex.norvirex.user.adapter

import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProPlanItem

class ProPlanAdapter(layoutResId: Int,
                     data: ArrayList<ProPlanItem>,
                     val isUpgrade: Boolean) :
    BaseQuickAdapter<ProPlanItem, BaseViewHolder>(
        layoutResId,
        data
    ) {

    /**
     * Adapter position of the highlighted plan; starts at 0, so the first row is highlighted
     * before any tap.
     */
    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, proPlanItem: ProPlanItem) {
        holder.setText(R.id.tvPlanName, proPlanItem.title)
        holder.setText(R.id.tvPrice, proPlanItem.price.toString())
        // The price is visible only in upgrade mode.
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

        // Runs after selected/deselected so that in upgrade mode the user's current plan
        // (isUserCurrentPlan == 1) shows the badge as a yellow "current" label, even on a row that
        // deselected has just hidden.
        if (isUpgrade && proPlanItem.isUserCurrentPlan != null) {
            if (proPlanItem.isUserCurrentPlan == 1) {
                holder.setGone(R.id.cardUpgrade, true)
                holder.getView<CardView>(R.id.cardUpgrade).setCardBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.yellow_text
                    )
                )

                holder.setText(R.id.tvUpgradePlan, mContext.getString(R.string.current))
                holder.setTextColor(
                    R.id.tvUpgradePlan,
                    ContextCompat.getColor(mContext, R.color.grayscale90)
                )
            }

        }
        // The tag badge needs both a non-empty tagText and the selected row; e.g. a tagged plan at
        // position 2 shows it only while selectedPos is 2.
        holder.setGone(
            R.id.cardPopular, !(!proPlanItem.tagText.isNullOrEmpty() &&
                    selectedPos == holder.adapterPosition)
        )
        holder.setText(R.id.tvPopularTag, proPlanItem.tagText)

    }

    /**
     * Every row is redrawn because convert reads selectedPos for the old row's highlight and tag
     * badge as well as the new one's.
     */
    fun onPlanSelect(position: Int) {
        selectedPos = position
        notifyDataSetChanged()
    }

    /**
     * Resets the badge to accent colour with white "upgrade" text, replacing any yellow "current"
     * styling a reused view still carries.
     */
    fun selected(holder: BaseViewHolder, isUpgrade: Boolean) {
        holder.setBackgroundRes(R.id.lnrCard, R.drawable.top_round_corner_2a373f)
        holder.setImageResource(R.id.imgTick, R.drawable.poll_radio_active)
        holder.setGone(R.id.cardUpgrade, isUpgrade)

        holder.getView<CardView>(R.id.cardUpgrade).setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
        holder.setText(R.id.tvUpgradePlan, mContext.getString(R.string.upgrade))
        holder.setTextColor(
            R.id.tvUpgradePlan,
            ContextCompat.getColor(mContext, R.color.white)
        )

    }

    /**
     * The current-plan block in convert may show the hidden badge again right after this.
     */
    fun deselected(holder: BaseViewHolder) {
        holder.setBackgroundColor(
            R.id.lnrCard,
            ContextCompat.getColor(mContext, R.color.grayscale90)
        )
        holder.setImageResource(R.id.imgTick, R.drawable.poll_radio_inactive)
        holder.setGone(R.id.cardUpgrade, false)
    }

}
