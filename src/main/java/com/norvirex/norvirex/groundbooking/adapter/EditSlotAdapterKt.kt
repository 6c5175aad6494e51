/*
 * Binds one editable row per slot of a day and writes price edits straight back into the slot
 * list. convert styles each row from isSlotBook and isCancel: it picks border and text colours,
 * enables or locks the time and price inputs through setEditEnable, and toggles the cancel
 * overlay, the cancel links and the due amount. onCreateDefViewHolder attaches one price watcher
 * to each created holder. That watcher updates slotPrice of the item at the holder's current
 * position and, while the price field has focus, asks the hosting EditSlotDetailsActivityKt to
 * show its update buttons. The watcher also fires on the setText calls made in convert, so binding
 * itself rewrites slotPrice. Clicks on the time, edit and cancel views are only registered here
 * and reach whatever listener is set on the adapter.
 */
package com.norvirex.norvirex.groundbooking.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.groundbooking.EditSlotDetailsActivityKt
import com.norvirex.norvirex.model.SlotData

/**
 * isShowCancel gates the cancel overlay for cancelled slots; it is a var, so a change takes effect
 * on the next bind.
 */
class EditSlotAdapterKt(
    layoutResId: Int,
    data: MutableList<SlotData>,
    var isShowCancel: Boolean,
) : BaseQuickAdapter<SlotData, BaseViewHolder>(layoutResId, data) {

    /** Whether the day's slots can still be changed; the edit screen copies it onto each slot. */
    var isEditable: Boolean = true

    /** The edit screen's form: one day's slots, cancel overlay shown. */
    constructor(data: List<SlotData>?) : this(R.layout.raw_edit_slot, data?.toMutableList() ?: mutableListOf(), true)

    override fun convert(holder: BaseViewHolder, slotData: SlotData) {
        holder.setText(R.id.tvSlotText, slotData.slotText)
        holder.setText(R.id.tvStartTime, slotData.slotStartTime)
        holder.setText(R.id.tvEndTime, slotData.slotEndTime)
        // Only the contact name inside the "Booked by" text is italicised; a null name is turned
        // into the text "null" by toString.
        holder.setText(
            R.id.tvBookedBy,
            Utils.getSpanTextSingleItalic(
                mContext,
                "Booked by " + slotData.bookingContactName.toString(),
                slotData.bookingContactName
            )
        )
        if (slotData.slotPrice != null)
            holder.setText(R.id.edtPrice, slotData.slotPrice)
        else {
            holder.setText(R.id.edtPrice, "")
            // The price watcher has just written "" back; the slot keeps having no price.
            slotData.slotPrice = null
        }
        // These five views report clicks through the adapter's child click listener; nothing in
        // this adapter handles them.
        holder.addOnClickListener(R.id.tvEditBooking)
        holder.addOnClickListener(R.id.tvStartTime)
        holder.addOnClickListener(R.id.tvEndTime)
        holder.addOnClickListener(R.id.tvCancelSlot)
        holder.addOnClickListener(R.id.tvCancelBooking)
        // setGone shows the view when the flag is true: the overlay appears only when cancelling
        // is on and this slot has isCancel 1, and the cancel-booking link only when isSlotBook is
        // not 0.
        holder.setGone(R.id.lnrCancelOverlay, (isShowCancel && slotData.isCancel == 1))
        holder.setGone(
            R.id.tvCancelBooking, slotData.isSlotBook != 0
        )
        // Hidden by default, so a recycled row never keeps an old due amount; only the isSlotBook
        // 3 branch can show it again.
        holder.setGone(R.id.tvDueAmount, false)
        // Each state sets the same three backgrounds and text colours: 0 uses the grey border with
        // grey text, 1 and 2 a green border with white text, and 3 a light orange border with grey
        // text.
        when (slotData.isSlotBook) {
            0 -> {
                holder.setBackgroundRes(
                    R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2
                )
                holder.setBackgroundRes(
                    R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2
                )
                   holder.setBackgroundRes(
                    R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2
                )
                holder.setTextColor(
                    R.id.tvStartTime,
                    ContextCompat.getColor(mContext, R.color.grayscale80)
                )
                holder.setTextColor(
                    R.id.tvEndTime,
                    ContextCompat.getColor(mContext, R.color.grayscale80)
                )
                holder.setTextColor(
                    R.id.edtPrice,
                    ContextCompat.getColor(mContext, R.color.grayscale80)
                )
                // An unbooked slot stays editable and offers the cancel-slot link only while it is
                // not cancelled.
                setEditEnable(holder, slotData.isCancel == 0)
                holder.setGone(
                    R.id.tvCancelSlot,
                    (slotData.isCancel == 0)
                )
            }

            1 -> {
                holder.setBackgroundRes(
                    R.id.tvStartTime, R.drawable.border_background_green
                )
                holder.setBackgroundRes(
                    R.id.tvEndTime, R.drawable.border_background_green
                )
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_green)
                holder.setTextColor(
                    R.id.tvStartTime,
                    ContextCompat.getColor(mContext, R.color.white)
                )
                holder.setTextColor(
                    R.id.tvEndTime,
                    ContextCompat.getColor(mContext, R.color.white)
                )
                holder.setTextColor(
                    R.id.edtPrice, ContextCompat.getColor(
                        mContext, R.color.white
                    )
                )
                // This state locks the times and price and hides the cancel-slot link, as states 2
                // and 3 do.
                setEditEnable(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)
            }

            2 -> {
                holder.setBackgroundRes(
                    R.id.tvStartTime, R.drawable.border_background_green
                )
                holder.setBackgroundRes(
                    R.id.tvEndTime, R.drawable.border_background_green
                )
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_green)
                holder.setTextColor(
                    R.id.tvStartTime,
                    ContextCompat.getColor(mContext, R.color.white)
                )
                holder.setTextColor(
                    R.id.tvEndTime,
                    ContextCompat.getColor(mContext, R.color.white)
                )
                holder.setTextColor(
                    R.id.edtPrice, ContextCompat.getColor(
                        mContext, R.color.white
                    )
                )
                setEditEnable(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)
            }

            3 -> {
                holder.setBackgroundRes(
                    R.id.tvStartTime, R.drawable.border_background_light_orange
                )
                holder.setBackgroundRes(
                    R.id.tvEndTime, R.drawable.border_background_light_orange
                )
                holder.setBackgroundRes(R.id.edtPrice, R.drawable.border_background_light_orange)
                holder.setTextColor(
                    R.id.tvStartTime,
                    ContextCompat.getColor(mContext, R.color.grayscale80)
                )
                holder.setTextColor(
                    R.id.tvEndTime,
                    ContextCompat.getColor(mContext, R.color.grayscale80)
                )
                holder.setTextColor(
                    R.id.edtPrice,
                    ContextCompat.getColor(mContext, R.color.grayscale80)
                )
                setEditEnable(holder, false)
                holder.setGone(R.id.tvCancelSlot, false)
                // Example: dueAmount "150" shows "Due Amt: 150", while "0", "" or null hide the
                // line; the text is set in every case.
                holder.setGone(
                    R.id.tvDueAmount,
                    (slotData.dueAmount?.isNotEmpty() == true && slotData.dueAmount!!.toFloat() > 0)
                )
                holder.setText(
                    R.id.tvDueAmount, "Due Amt: " + slotData.dueAmount.toString()
                )
            }
        }
        // Runs after the when, so a cancelled slot falls back to the grey border whatever its
        // booking state, but keeps that state's text colour and enabled flags.
        if (slotData.isCancel == 1) {
            holder.setBackgroundRes(
                R.id.tvStartTime, R.drawable.round_corner_72797f_border_trans_bg_r_2
            )
            holder.setBackgroundRes(
                R.id.tvEndTime, R.drawable.round_corner_72797f_border_trans_bg_r_2
            )
            holder.setBackgroundRes(
                R.id.edtPrice, R.drawable.round_corner_72797f_border_trans_bg_r_2
            )
        }
    }

    /**
     * Enables or locks both time views and the price field together, so they never differ within
     * one row.
     */
    fun setEditEnable(holder: BaseViewHolder, enable: Boolean) {
        holder.setEnabled(R.id.tvStartTime, enable)
        holder.setEnabled(R.id.tvEndTime, enable)
        holder.setEnabled(R.id.edtPrice, enable)
    }

    /**
     * The watcher is added once, when the holder is created, rather than in convert, so a recycled
     * holder never stacks several watchers on the same field.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val view = holder.getView<EditText>(R.id.edtPrice)
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Focus tells typing apart from the setText calls in convert; the cast needs the
                // adapter's context to be EditSlotDetailsActivityKt.
                if (view.hasFocus()) {
                    (mContext as EditSlotDetailsActivityKt).showUpdateButtons(true)
                }
                // The item is looked up by the holder's current position on every change, so the
                // edit goes to whichever slot the recycled row shows now.
                val slotData = data[holder.adapterPosition]
                slotData.slotPrice = view.text.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return holder
    }
}
