/*
 * Shows a bottom sheet for changing one slot's booking and sends the result to the hosting
 * activity. The caller sets slotData and slotPerDayData before calling show. onCreateDialog
 * installs a show listener that fully expands the sheet, onCreateView inflates the binding, and
 * onViewCreated prepares the widgets and logs a visit. On Done, onDoneClick builds a JSON request
 * from both data objects and the full-slot checkbox, passes it to BookAGroundListActivityKt,
 * dismisses the sheet and logs the choice.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.UpdateSlotBottomSheetDialogBinding
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject

class UpdateSlotStatusBottomSheetKt : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; all reads use safe calls, so a late
     * click treats a missing binding as an unchecked checkbox.
     */
    private var binding: UpdateSlotBottomSheetDialogBinding? = null
    /**
     * Read only through safe calls, so an unset value does not throw here and reaches the request
     * and log as null.
     */
    var slotData: SlotData? = null
    var slotPerDayData: SlotPerDayData? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog, because the dialog is built with the theme
        // that this call sets.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            onDialogShow(it)
        }
        return dialog
    }

    private fun onDialogShow(it: DialogInterface) {
        val bottomSheetDialog = it as BottomSheetDialog
        val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Opens the sheet fully on show instead of at its collapsed height; if the Material
            // container view is not found, the sheet is left as it is.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UpdateSlotBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        // When isSlotBook() is 3, the full-slot option is hidden, but hiding does not change its
        // checked state, and onDoneClick still reads isChecked.
        if (slotData?.isSlotBook() == 3) {
            binding?.cbBookFullSlot?.visibility = View.GONE
        }

        // Analytics is wrapped so that a logging failure cannot stop the dialog from opening.
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "update_slot_dialog_visit",
                "ground_id",
                slotPerDayData?.groundId.toString(),
                "slot_time",
                slotData?.slotStartTime
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {
        // Set widget click listener
        binding?.btnCancel?.setOnClickListener {
            onCancelClick(it)
        }

        binding?.btnDone?.setOnClickListener {
            onDoneClick(it)
        }
    }

    private fun onDoneClick(view: View) {
        val requestJsonObject = JsonObject()
        requestJsonObject.addProperty("ground_id", slotPerDayData?.bookingAppGroundId)
        requestJsonObject.addProperty("slot_day_price_config_id", slotData?.slotDayPriceConfigId)
        requestJsonObject.addProperty("slot_config_id", slotPerDayData?.slotConfigId)
        requestJsonObject.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)

        // Checked sends slotPrice with is_full_slot_book 1; unchecked, or binding already gone,
        // sends slotHalfPrice with 0.
        if (binding?.cbBookFullSlot?.isChecked == true) {
            // "Book full slot"
            requestJsonObject.addProperty("slot_price", slotData?.slotPrice)
        } else {
            // "Book half slot"
            requestJsonObject.addProperty("slot_price", slotData?.slotHalfPrice)
        }
        val isFullSlotBook = if (binding?.cbBookFullSlot?.isChecked == true) 1 else 0

        requestJsonObject.addProperty("is_full_slot_book", isFullSlotBook)

        requestJsonObject.addProperty(
            "slot_book_user_id",
            slotData?.userBookingId
        )

        // The request is forwarded and the sheet dismissed only when hosted by
        // BookAGroundListActivityKt; under any other activity the sheet stays open. The log below
        // runs in both cases.
        if (activity is BookAGroundListActivityKt) {
            (activity as BookAGroundListActivityKt).updateBookingAppForGroundOwner(requestJsonObject)
            dismiss()
        }
        try {
            // is_full_booked is the checkbox state as text, "true" or "false", or "null" if the
            // binding has already been cleared.
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "update_slot_done_click", "ground_id",
                    slotPerDayData?.groundId.toString(),
                    "slot_time", slotData?.slotStartTime,
                    "is_full_booked", binding?.cbBookFullSlot?.isChecked.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Commits with state loss allowed, so showing after the host has saved its state does not
     * throw; the added fragment may then be missing after a restore.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
