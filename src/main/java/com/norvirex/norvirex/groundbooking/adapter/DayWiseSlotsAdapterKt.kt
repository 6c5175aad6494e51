/*
 * Lists days, one SlotPerDayData per row, and gives each row a nested grid of SlotTimeAdapterKt
 * cells for that day's slots. Three public flags set by the caller change what each row shows, so
 * set them before binding. isTransparentTheme must also be set before view holders are created,
 * because the grid cell size is chosen then. Taps on slot cells reach a touch listener installed
 * once per holder. That listener either toggles selection or calls onSlotBookListener to book one
 * slot. The first row may also ask the listener to show a one-time onboarding hint anchored to its
 * first slot.
 */
package com.norvirex.norvirex.groundbooking.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

class DayWiseSlotsAdapterKt(layoutResId: Int, data: MutableList<SlotPerDayData>, val onSlotBookListener: OnSlotBookListener) : BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(layoutResId, data) {

    /**
     * Picks 70 or 90 for the grid cell size when a holder is created, and turns the date, day and
     * no-slot texts white on bind.
     */
    var isTransparentTheme = false
    /**
     * Hides the edit and share icons, is copied into each nested adapter, and makes slot taps
     * toggle selection instead of booking.
     */
    var isSelectionMode = false
    /**
     * Hides the edit, share, book-all and overlay views, registers no row click ids, and turns off
     * booking indication in the nested grid.
     */
    var isForStory = false

    /**
     * True only if the day has at least one slot and none is booked or cancelled. For example,
     * slots with isSlotBook 0, 0, 2 return false at the third slot. A null or empty list returns
     * false, and a null isSlotBook() throws.
     */
    fun checkCanBookAllDay(
        data: SlotPerDayData
    ): Boolean {
        if (data.slotData == null || data.slotData!!.isEmpty()) {
            return false
        }
        for (i in data.slotData!!.indices) {
            if (data.slotData!![i].isSlotBook()!! > 0) {
                return false
            } else if (data.slotData!![i].isCancel() == 1) {
                return false
            }
        }
        return true
    }

    override fun convert(holder: BaseViewHolder, slotPerDayConfigure: SlotPerDayData) {
        // Holders are kept out of the recycled pool, so each one is bound for its own row and
        // never reused for another.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvSlotDate, Utils.changeDateformate(slotPerDayConfigure.slotDate, "yyyy-MM-dd", "dd-MM-yyyy"))
        holder.setText(R.id.tvSlotDay, "(" + slotPerDayConfigure.dayName + ")")
        if (isForStory) {
            // Here setGone's flag means visible when true and gone when false, as the
            // rvBookingAmount and tvNoSlotsMessage pair below shows.
            holder.setGone(R.id.ivEditSlot, false)
            holder.setGone(R.id.ivShareSlot, false)
            holder.setGone(R.id.lnrAllDayBookedOverlay, false)
            holder.setGone(R.id.tvBookAllDay, false)
        } else {
            // These ids are registered so the outer adapter's child click listener, set elsewhere,
            // receives taps on them.
            holder.addOnClickListener(R.id.ivEditSlot)
            holder.addOnClickListener(R.id.ivShareSlot)
            holder.addOnClickListener(R.id.tvAllDayEditSlot)
            holder.addOnClickListener(R.id.tvBookAllDay)
            // Book-all is shown only when every slot is free and the day itself has isCancel 0.
            holder.setGone(
                R.id.tvBookAllDay,
                checkCanBookAllDay(slotPerDayConfigure) && (slotPerDayConfigure.isCancel == 0)
            )
            // The overlay shows only when isAvailBooking is exactly 0; null keeps it hidden.
            holder.setGone(
                R.id.lnrAllDayBookedOverlay,
                slotPerDayConfigure.isAvailBooking != null && slotPerDayConfigure.isAvailBooking == 0
            )
            // Edit and share appear only outside selection mode and when isAvailBooking is 1; any
            // other value, including null, hides them.
            holder.setGone(
                R.id.ivEditSlot,
                !isSelectionMode && slotPerDayConfigure.isAvailBooking == 1
            )
            holder.setGone(
                R.id.ivShareSlot,
                !isSelectionMode && slotPerDayConfigure.isAvailBooking == 1
            )
        }

        val rvBookingAmount = holder.getView<RecyclerView>(R.id.rvBookingAmount)
        if (rvBookingAmount != null && slotPerDayConfigure.slotData != null && !slotPerDayConfigure.slotData!!.isEmpty()) {
            holder.setGone(R.id.rvBookingAmount, true)
            holder.setGone(R.id.tvNoSlotsMessage, false)
            // A new nested adapter wraps the day's own slot list on every bind, so the current
            // flag values are copied into it each time.
            val slotTimeAdapter = SlotTimeAdapterKt(R.layout.raw_slot_time, slotPerDayConfigure.slotData!!)
            slotTimeAdapter.isSelectionMode = isSelectionMode
            slotTimeAdapter.isTransparentTheme = isTransparentTheme
            slotTimeAdapter.isShowBookingIndication = !isForStory
            rvBookingAmount.adapter = slotTimeAdapter

            // Only the row at position 0 can trigger the onboarding hint.
            if (holder.adapterPosition == 0 && slotPerDayConfigure.slotData != null && !slotPerDayConfigure.slotData!!.isEmpty()) {
                checkIsDisplayBookingAmountHelp(rvBookingAmount)
            }
        } else {
            holder.setGone(R.id.rvBookingAmount, false)
            holder.setGone(R.id.tvNoSlotsMessage, true)
            holder.setText(R.id.tvNoSlotsMessage, slotPerDayConfigure.slotText)
        }
        // Colors are only set when the theme is transparent; otherwise the colors from the layout
        // stay.
        if (isTransparentTheme) {
            holder.setTextColor(R.id.tvSlotDate, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvSlotDay, ContextCompat.getColor(mContext, R.color.white))
            holder.setTextColor(R.id.tvNoSlotsMessage, ContextCompat.getColor(mContext, R.color.white))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // The row layout must contain rvBookingAmount, or this throws when a holder is created.
        val rvBookingAmount = viewHolder.getView<RecyclerView>(R.id.rvBookingAmount)!!
        rvBookingAmount.layoutManager = AutoFitGridLayoutManager(
            mContext,
            Utils.convertDp2Pixels(mContext, if (isTransparentTheme) 70 else 90)
        )
        // Installed once per holder. It reads isSelectionMode and the holder's adapterPosition at
        // click time, so it follows later flag changes and binds.
        rvBookingAmount.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                childView: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, childView, position)
                // A null adapter or a null item at the tapped position ends the handling with no
                // action.
                val slotData = adapter?.data?.get(position) as SlotData?
                if (slotData == null) {
                    return
                }
                when (childView!!.id) {
                    R.id.lnrMain -> {
                        // In selection mode the tap only toggles the cell through the nested
                        // adapter and never books.
                        if (isSelectionMode) {
                            (adapter as SlotTimeAdapterKt).onItemClick(position)
                            return
                        }
                        // Passes the day for this outer row, looked up by the holder's current
                        // position, together with the tapped slot.
                        onSlotBookListener.onSingleSlotBook(
                            data[viewHolder.adapterPosition],
                            slotData
                        )
                    }
                    else -> {
                    }
                }
            }
        })
        return viewHolder
    }

    /**
     * Skips the hint once the preference is true; this method only reads the flag, and an absent
     * flag counts as false.
     */
    fun checkIsDisplayBookingAmountHelp(rvBookingAmount: RecyclerView?) {
        if (PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).getBoolean(
                "pref_key_booking_slot_help",
                false
            )
        ) {
            return
        }
        try {
            // Waits 100 ms so the nested grid can lay out its first cell. If that cell is still
            // not there, no hint is shown.
            Handler().postDelayed({
                if (rvBookingAmount?.layoutManager!!.findViewByPosition(0) != null) {
                    val itemView = rvBookingAmount?.layoutManager!!.findViewByPosition(0)
                    onSlotBookListener.showBookOnBoarding(itemView?.findViewById<View?>(R.id.tvSlotTime))
                }
            }, 100L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
