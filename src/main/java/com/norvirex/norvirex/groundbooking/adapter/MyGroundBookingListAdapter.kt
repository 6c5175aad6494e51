/*
 * Binds one booking record into a list row for the user's ground bookings. The row shows the
 * ground name and an HTML slot line made of weekday, date, time and a ball-type icon. It also
 * shows the paid amount, a pending or refund amount, a colored status tag with a full or half
 * label, and an optional note and reason. Rows are recycled, so each bind resets the icons, titles
 * and visibility that another item may have changed.
 */
package com.norvirex.norvirex.groundbooking.adapter

import android.text.Html
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MyGroundBookingModel

class MyGroundBookingListAdapterKt(layoutResId: Int, data: ArrayList<MyGroundBookingModel>) : BaseQuickAdapter<MyGroundBookingModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Read on every bind, so rows already on screen change only when they are rebound.
     */
    var isDisplayBookingStatus: Boolean = false
    /**
     * Gray pipe padded with non-breaking spaces; it renders only because the slot line goes
     * through Html.fromHtml.
     */
    private val strDivider =
            "<font color='#989898'>&#160|&#160</font>"

    override fun convert(holder: BaseViewHolder, item: MyGroundBookingModel?) {
        holder.setText(R.id.tvGroundName, item?.groundName)
        // The timestamp is parsed once and then formatted twice: as the full weekday name and as
        // dd-MM-yyyy.
        val startDate = Utils.getDateFromString(item?.slotDate, "yyyy-MM-dd'T'HH:mm:ss")
        var slotDate = DateFormat.format("EEEE", startDate).toString() + " " + strDivider + " " + DateFormat.format("dd-MM-yyyy", startDate) + " " + strDivider + " " + item?.slotTime

        val view = holder.getView<TextView>(R.id.tvSlotDetails)
        // Known ball types get a trailing divider before the end icon. Any other value clears the
        // drawables so a recycled row drops the previous item's icon.
        if (item?.ballType == "TENNIS") {
            slotDate += " $strDivider"
            view!!.setDrawableAtEnd(R.drawable.tennis_ball_stats)
        } else if (item?.ballType == "LEATHER") {
            slotDate += " $strDivider"
            view!!.setDrawableAtEnd(R.drawable.leather_ball_stats)
        } else if (item?.ballType == "OTHER") {
            slotDate += " $strDivider"
            view!!.setDrawableAtEnd(R.drawable.other_ball_stats)
        } else {
            view!!.setCompoundDrawables(null, null, null, null)
        }
        holder.setText(R.id.tvSlotDetails, Html.fromHtml(slotDate))
        // Missing or unparsable amounts count as zero: "150" shows the due row, while "0", "" or
        // null hide it.
        val due = item?.amountPending?.toDoubleOrNull() ?: 0.0
        holder.setGone(R.id.lnrDueAmount, due > 0.0)
        holder.setText(R.id.tvPaidAmount, mContext.getString(R.string.rupees) + item?.amountPaid)
        holder.setText(R.id.tvDueAmount, mContext.getString(R.string.rupees) + item?.amountPending)
        // Reset on every bind because the cancelled or rejected branch swaps in the refund title.
        holder.setText(R.id.tvDueAmountTitle, mContext.getString(R.string.pending_amount))
        when (item?.bookingStatus) {
            "APPROVED" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_full_booked_tag)
            }
            "PENDING" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_half_booked_tag)
            }
            "CANCELLED", "REJECTED" -> {
                holder.setBackgroundRes(R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag)
                // The due row is reused for refunds, with its visibility, title and amount
                // overwritten. A refund of "200" shows even when nothing was pending, and a zero
                // refund hides the row.
                val refund = item.refundAmount?.toDoubleOrNull() ?: 0.0
                holder.setGone(R.id.lnrDueAmount, refund > 0.0)
                holder.setText(R.id.tvDueAmountTitle, mContext.getString(R.string.refund_amount))
                holder.setText(R.id.tvDueAmount, mContext.getString(R.string.rupees) + item.refundAmount)
            }
        }
        // Prefix the raw status, e.g. "APPROVED - ", before the full or half label. Anything other
        // than isFullSlotBook == 1, including a null item, shows the half label.
        val status = ((if (isDisplayBookingStatus) item?.bookingStatus + " - " else "")) + if (item != null && item.isFullSlotBook == 1) {
            mContext.getString(R.string.full_booked)
        } else {
            mContext.getString(R.string.half_booked)
        }

        holder.setText(R.id.tvSlotStatus, status)
        holder.setGone(R.id.tvNote, !(item?.note.isNullOrEmpty()))
        holder.setText(R.id.tvNote, item?.note)
        // The reason and its divider show when either note exists. The rejection note wins over
        // the cancellation reason.
        holder.setGone(R.id.tvRejectReason, !(item?.rejectionNote.isNullOrEmpty() && item?.cancelReason.isNullOrEmpty()))
        holder.setGone(R.id.imgDivider, !(item?.rejectionNote.isNullOrEmpty() && item?.cancelReason.isNullOrEmpty()))
        if (!item?.rejectionNote.isNullOrEmpty()) {
            holder.setText(R.id.tvRejectReason, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.reject_reason_colon) + " " + item?.rejectionNote, mContext.getString(R.string.reject_reason_colon), ContextCompat.getColor(mContext, R.color.colorAccent), 1.0f))
        } else {
            holder.setText(R.id.tvRejectReason, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.cancel_reason_colon) + " " + item?.cancelReason, mContext.getString(R.string.cancel_reason_colon), ContextCompat.getColor(mContext, R.color.colorAccent), 1.0f))
        }

    }
}
