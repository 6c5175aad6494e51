/*
 * Binds one row per ground and day in a booking list, showing ground details, story rings,
 * owner-only controls and a nested grid of time slots. The adapter base calls convert for each row
 * to fill views and register child clicks, whose handling belongs to whoever holds the adapter.
 * onCreateDefViewHolder runs once per row view and attaches a touch listener to the nested slot
 * grid. Tapping a slot there is forwarded to the OnSlotBookListener with both the parent row and
 * the slot. Onboarding hints are posted with a delay and gated by preference flags.
 */
package com.norvirex.norvirex.groundbooking.adapter

import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.view.AutoFitGridLayoutManager
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.booking.OnSlotBookListener
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

/**
 * The constructor's listener receives slot bookings and the calls that show booking and story
 * onboarding.
 */
class GroundWiseSlotsAdapterKt(
    layoutResId: Int, data: List<SlotPerDayData?>,
    val onSlotBookListener: OnSlotBookListener,
) :
    BaseQuickAdapter<SlotPerDayData, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, data: SlotPerDayData) {
        // Marking the holder non-recyclable keeps a bound row view, with its nested grid and
        // adapter, from being reused for another item.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tvGroundName, data.name)

        // Here setGone shows the view when the flag is true. A distance of "0" parses to 0.0 and
        // hides the label, while "2.5" shows "2.5Km".
        if (!Utils.isEmptyString(data.distance) && data.distance?.toDoubleOrNull() ?: 0 != 0.0) {
            holder.setGone(R.id.tvDistance, true)
            holder.setText(R.id.tvDistance, data.distance + "Km")
        } else {
            holder.setGone(R.id.tvDistance, false)
        }

        // Falls back to "NA" when the ratio is empty or parses to zero, so "80" becomes "80%" and
        // "0" becomes "NA".
        val confirmationRatio =
            if (!Utils.isEmptyString(data.confirmationRatio) && data.confirmationRatio?.toDoubleOrNull() ?: 0 != 0.0) data.confirmationRatio + "%" else "NA"
        holder.setText(R.id.tvConfirmationRatio, mContext.getString(R.string.confirmation_ration, confirmationRatio))

        holder.setText(R.id.tvRatings, "${data.rating}/5")
        holder.setGone(R.id.tvRatings, !data.rating.isNullOrEmpty() && (data.rating?.toDoubleOrNull() ?: 0.0) > 0)

        // These dividers read the visibility set above, so they must stay after the distance and
        // rating lines. A divider shows only when both of its neighbours are visible.
        holder.setGone(
            R.id.imgDividerConfirmationRation,
            holder.getView<TextView>(R.id.tvDistance).visibility == View.VISIBLE && holder.getView<TextView>(R.id.tvConfirmationRatio).visibility == View.VISIBLE
        )
        holder.setGone(
            R.id.imgDividerRatting,
            holder.getView<TextView>(R.id.tvConfirmationRatio).visibility == View.VISIBLE && holder.getView<TextView>(R.id.tvRatings).visibility == View.VISIBLE
        )


        holder.addOnClickListener(R.id.tvConfirmationRatio)
        holder.addOnClickListener(R.id.ivInfoGround)
        holder.addOnClickListener(R.id.ivQRGround)
        holder.addOnClickListener(R.id.tvGroundName)
        holder.addOnClickListener(R.id.tvDistance)
        holder.addOnClickListener(R.id.tvManageSlot)
        holder.addOnClickListener(R.id.tvAddStatus)
        // A flag of 1 enables the status button at full opacity in the accent colour; any other
        // value disables it and dims it to half opacity in grey.
        holder.setEnabled(R.id.tvAddStatus, data.isDisplayAddStatusButton == 1)
        holder.setAlpha(R.id.tvAddStatus, if (data.isDisplayAddStatusButton == 1) 1f else 0.5f)
        holder.setTextColor(
            R.id.tvAddStatus,
            if (data.isDisplayAddStatusButton == 1) mContext.resolveColorAttr(R.attr.colorAccent) else ContextCompat.getColor(
                mContext,
                R.color.grayscale20
            )
        )

        holder.addOnClickListener(R.id.ivShareSlot)

        val cardSlot = holder.getView<CardView>(R.id.cardMain)

        // Guests and users who did not create this ground get a white card without manage or share
        // controls. The creator gets an accent card, share and manage controls, and an add-story
        // button when no story exists.
        if (NorviRex.getApp().isGuestUser || data.createdBy != NorviRex.getApp().currentUser.userId) {
            cardSlot.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            holder.setGone(R.id.lnrManageSlotOrStatus, false)
            holder.setGone(R.id.ivShareSlot, false)
            holder.setGone(R.id.tvSlotsPriceMessage, !data.fullSlotBookingText.isNullOrEmpty())
            holder.setText(R.id.tvSlotsPriceMessage, data.fullSlotBookingText)
            // The story ring is grey once viewed (any non-zero flag) and accent while unviewed.
            holder.setImageResource(R.id.ivBorder, if (data.isViewedStory != 0) R.color.grayscale20 else R.color.colorAccent)
            holder.setGone(R.id.rtlStory, !data.storyId.isNullOrEmpty())
            holder.setGone(R.id.rtlAddStory, false)
        } else {
            cardSlot.setCardBackgroundColor(mContext.resolveColorAttr(R.attr.colorAccent))
            holder.setGone(R.id.lnrManageSlotOrStatus, true)
            holder.setGone(R.id.ivShareSlot, true)
            holder.setGone(R.id.rtlStory, !data.storyId.isNullOrEmpty())
            holder.setGone(R.id.rtlAddStory, data.storyId.isNullOrEmpty())
            holder.setGone(R.id.ivBorder, !data.storyId.isNullOrEmpty())
            holder.setImageResource(R.id.ivBorder, if (data.isViewedStory != 0) R.color.grayscale20 else R.color.colorAccent)
        }

        if (data.storyId.isNullOrEmpty().not()) {
            displayStoryHelp(holder.getView(R.id.rtlStory))
        }
        // The fully booked overlay appears only when isAvailBooking is 0.
        holder.setGone(R.id.lnrAllDayBookedOverlay, data.isAvailBooking == 0)

        val rvBookingAmount = holder.getView<RecyclerView>(R.id.rvBookingAmount)
        // The grid and its adapter are rebuilt on every bind, with cells sized from a 90 dp width.
        // An empty or missing slot list shows the no-slots message and its book-for-next-day
        // action instead.
        if (rvBookingAmount != null && data.slotData != null && data.slotData?.isNotEmpty() == true) {
            rvBookingAmount.layoutManager = AutoFitGridLayoutManager(mContext, Utils.convertDp2Pixels(mContext, 90))
            holder.setGone(R.id.rvBookingAmount, true)
            holder.setGone(R.id.lnrNoSlots, false)
            rvBookingAmount.adapter = SlotTimeAdapterKt(R.layout.raw_slot_time, data.slotData!!)
            // Only the first row triggers the booking hint.
            if (holder.adapterPosition == 0) {
                if (!data.slotData.isNullOrEmpty()) {
                    checkIsDisplayBookingAmountHelp(rvBookingAmount)
                }
            }
        } else {
            holder.setGone(R.id.rvBookingAmount, false)
            holder.addOnClickListener(R.id.tvBookForNextDay)
            holder.setGone(R.id.lnrNoSlots, true)
            holder.setText(R.id.tvNoSlotsMessage, data.slotText)
        }
        holder.addOnClickListener(R.id.rtlStory)
        holder.addOnClickListener(R.id.rtlAddStory)
    }

    private fun checkIsDisplayBookingAmountHelp(rvBookingAmount: RecyclerView?) {
        // Returns early once the booking hint flag is stored as true.
        if (PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).getBoolean("pref_key_booking_slot_help", false)) {
            return
        }
        try {
            // The 100 ms delay lets the nested grid lay out its first cell before the hint is
            // anchored to that cell's time label. If the cell does not exist yet, nothing is
            // shown.
            Handler().postDelayed({
                if (rvBookingAmount?.layoutManager!!.findViewByPosition(0) != null) {
                    onSlotBookListener.showBookOnBoarding(rvBookingAmount?.layoutManager!!.findViewByPosition(0)?.findViewById(R.id.tvSlotTime))
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is written right after posting, before the 600 ms callback runs, so later binds
     * skip the hint even if the view is gone by then.
     */
    fun displayStoryHelp(view: View?) {
        if (PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).getBoolean("pref_key_ground_story_help", false)) {
            return
        }
        try {
            Handler().postDelayed({
                if (view != null) {
                    onSlotBookListener.showStoryBoarding(view)
                }
            }, 600)
            PreferenceUtil.getInstance(mContext, AppConstants.APP_PREF).putBoolean("pref_key_ground_story_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener is attached once per row view rather than on each bind, so grids do not collect
     * duplicate listeners.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, layoutId: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, layoutId)
        val rvBookingAmount = viewHolder.getView<RecyclerView>(R.id.rvBookingAmount)
        rvBookingAmount.layoutManager = AutoFitGridLayoutManager(mContext, Utils.convertDp2Pixels(mContext, 90))
        rvBookingAmount.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Here adapter is the nested slot adapter, so position indexes that row's slot
                // list.
                val slotItem = adapter?.data?.get(position) as SlotData?
                if (slotItem != null) {
                    when (view!!.id) {
                        R.id.lnrMain -> {
                            // The parent row index is read at tap time, so the booking carries
                            // that row's current ground data.
                            onSlotBookListener.onSingleSlotBook(data[viewHolder.adapterPosition], slotItem)
                        }
                    }
                }
            }

            // Plain item taps are ignored; only child-view clicks on lnrMain book a slot.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
        })
        return viewHolder
    }
}
