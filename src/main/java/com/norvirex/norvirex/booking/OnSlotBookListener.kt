package com.norvirex.norvirex.booking

import android.view.View
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData

/**
 * Taps on a ground's slot rows. The slot lists call onSingleSlotBook and the help hooks; a story
 * card uses the venue, call and book hooks. Each host overrides the ones its rows raise.
 */
interface OnSlotBookListener {
    fun onSingleSlotBook(slotPerDayData: SlotPerDayData, slotData: SlotData) {}

    fun showBookOnBoarding(view: View?) {}

    fun showStoryBoarding(view: View?) {}

    fun onCallReceiverClick(receiverNumber: String) {}

    fun onGroundVenueClick(latitude: String, longitude: String) {}

    fun onAddVenueClick(groundTitle: String, latitude: String, longitude: String) {}

    fun onBookClick(date: String, view: View?) {}

    fun onInvoiceClick(invoiceId: Int) {}
}
