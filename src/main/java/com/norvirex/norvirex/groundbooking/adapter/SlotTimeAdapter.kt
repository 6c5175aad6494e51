/*
 * Binds time slots into tappable cells, coloring each by its isSlotBook code and cancel flag.
 * Three caller-set flags change the rendering: selection mode, a narrower transparent theme with
 * white text, and a user-booking icon. Clicks on lnrMain are registered only for non-cancelled
 * slots. The caller passes the clicked position to onItemClick, which flips the selection and
 * rebinds that cell. The tick and the selection both follow one rule: code 0 or 3 and not
 * cancelled.
 */
package com.norvirex.norvirex.groundbooking.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.SlotData

class SlotTimeAdapterKt(layoutResId: Int, data: List<SlotData>) : BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {

    var isSelectionMode: Boolean = false
    var isTransparentTheme: Boolean = false
    var isShowBookingIndication: Boolean = false

    override fun convert(holder: BaseViewHolder, slotData: SlotData) {
        holder.setText(R.id.tvSlotTime, slotData.slotStartTime)

        val mainView = holder.getView<LinearLayout>(R.id.lnrMain)
        val tvSlotTime = holder.getView<TextView>(R.id.tvSlotTime)
        val tvSlotAmount = holder.getView<TextView>(R.id.tvSlotAmount)

        // Slots booked by a user rather than the ground owner get a booking icon
        if (slotData.isBookedByGroundOwner() == 0 && slotData.isSlotBook() != 0 && isShowBookingIndication) {
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_user_booking_12, mContext), null, null, null)
        }else {
            tvSlotTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        // Width is fixed in dp and converted to pixels; at density 2.0, 90 dp gives 180 px and 70
        // dp gives 140 px.
        var noramlWidth = 90
        if (isTransparentTheme) {
            noramlWidth = 70
        }

        mainView.layoutParams.width = com.norvirex.android.util.Utils.convertDp2Pixels(mContext, noramlWidth)

        // Cleared first so a recycled cell drops old text when slotText is null.
        holder.setText(R.id.tvSlotAmount, "")
        if (slotData.slotText != null) {
            holder.setText(R.id.tvSlotAmount, slotData.slotText)
        }
        // Uses the same condition as onItemClick, so the tick appears only on cells a tap can
        // toggle. isSelected must not be null here.
        holder.setGone(R.id.imgTick, (isSelectionMode && (slotData.isSlotBook() == 0 || slotData.isSlotBook() == 3) && (slotData.isCancel() == 0)))
        holder.setImageResource(R.id.imgTick, if (slotData.isSelected()!!) R.drawable.ic_selected_slot else R.drawable.ic_un_selected_slot)

        // Reset before the branches because only some of them dim the cell; otherwise recycled
        // views would stay at 0.3.
        holder.setAlpha(R.id.lnrMain, 1.0f)
        // Code 0 gets a green border, codes 1 and 2 get filled green with white text and are
        // dimmed in selection mode, and code 3 gets light orange.
        if (slotData.isSlotBook() == 0) {
            if (isTransparentTheme) {
                holder.setBackgroundRes(R.id.rtlSlot, R.drawable.round_border_green_trans_bg)
            } else {
                holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_green_border_no_padding)
            }
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.grayscale80))
        }else if (slotData.isSlotBook() == 1 || slotData.isSlotBook() == 2) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_green)
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.white))
            if (isSelectionMode) {
                holder.setAlpha(R.id.lnrMain, 0.3f)
            }
        }else if (slotData.isSlotBook() == 3) {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.border_background_light_orange)
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.grayscale80))
        }

        // Runs after the status coloring so a cancelled slot's gray fill replaces it. Cancelled
        // slots get no click listener.
        if (slotData.isCancel() == 0) {
            holder.addOnClickListener(R.id.lnrMain)
        } else {
            holder.setBackgroundRes(R.id.rtlSlot, R.drawable.background_gray_fill)
            if (isSelectionMode) {
                holder.setAlpha(R.id.lnrMain, 0.3f)
            }
        }

        // Applied last so the white text overrides the per-status colors.
        if (isTransparentTheme) {
            holder.setTextColor(R.id.tvSlotAmount, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvSlotTime, ContextCompat.getColor(mContext, R.color.white))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder
    }

    /**
     * Toggles only non-cancelled slots with code 0 or 3 and rebinds just that position. The
     * position must be within data.
     */
    fun onItemClick(position: Int) {
        if (data[position].isSlotBook() == 0 || data[position].isSlotBook() == 3) {
            if (data[position].isCancel() == 0) {
                data[position].setSelected(!(data[position].isSelected())!!)
                notifyItemChanged(position)
            }
        }
    }
}
