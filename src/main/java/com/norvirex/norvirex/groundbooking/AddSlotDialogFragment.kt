/*
 * Shows a non-cancelable dialog that adds one booking slot to a given day: the user picks a start
 * and end time, enters a price, and the values are posted to the server. newInstance stores the
 * day's SlotPerDayData, which supplies the title date and the ground, config and date ids for the
 * request. Tapping either time field sets isStartDate to that field and opens a time picker.
 * onTimePicked then writes the chosen time back. The positive button runs validate, then
 * addNewSlot. On success, the host activity reloads its data and is flagged as updated before the
 * dialog closes.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showErrorToast
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.AddSlotDialogBinding
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class AddSlotDialogFragment : DialogFragment(), DateTimePicker.DateTimePickerListener {
    var binding: AddSlotDialogBinding? = null
    /**
     * Set only through newInstance; supplies the title date and every id sent by addNewSlot.
     */
    var slotPerDayData: SlotPerDayData? = null
    /**
     * Tells onTimePicked which field the open picker belongs to; each time-field click sets it
     * before the picker opens.
     */
    private var isStartDate = true

    companion object {
        fun newInstance(slotPerDayData: SlotPerDayData?): AddSlotDialogFragment {
            val frag = AddSlotDialogFragment()
            frag.slotPerDayData = slotPerDayData
            // With cancel disabled, back presses and outside touches do nothing, so only the
            // buttons or a successful save close the dialog.
            frag.isCancelable = false
            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window lets the layout's own background and shape show instead of the
        // default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AddSlotDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; later callbacks use binding?. and so do nothing
        // once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = "${getString(R.string.add_slot)}: ${slotPerDayData?.slotDate}"
        }
        bindWidgetEventHandler()
    }


    private fun bindWidgetEventHandler() {
        binding?.tvStartTime?.setOnClickListener {
            isStartDate = true
            openTimePicker(binding?.tvStartTime?.text.toString())
        }

        binding?.tvEndTime?.setOnClickListener {
            isStartDate = false
            openTimePicker(binding?.tvEndTime?.text.toString())
        }

        binding?.btnPositive?.setOnClickListener {
            if (validate(true)) {
                addNewSlot()
            }
        }

        binding?.btnNegative?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun openTimePicker(time: String?) {
        // The field's current text, such as "07:30 PM", is parsed with the same pattern the picker
        // returns, so reopening starts at the last chosen time.
        val selectedDate = Utils.getDateFromString(time, "hh:mm a")
        val datePicker = DateTimePicker(activity)
        datePicker.showTimePicker(this, "hh:mm a", selectedDate.time, false, selectedDate.time)
    }

    // Checks start time, end time and price; optionally focuses the field and shows an error toast
    private fun validate(showError: Boolean): Boolean {
        Utils.hideSoftKeyboard(activity)
        // Checks run in order (start time, end time, then price) and stop at the first failure, so
        // only one error toast appears.
        if (Utils.isEmptyString(binding?.tvStartTime?.text.toString())) {
            if (showError) {
                binding?.tvStartTime?.requestFocus()
                showErrorToast(
                    activity,
                    getString(R.string.error_slot_start_time)
                )
            }
            return false
        }

        if (Utils.isEmptyString(binding?.tvEndTime?.text.toString())) {
            if (showError) {
                binding?.tvEndTime?.requestFocus()
                showErrorToast(
                    activity,
                    getString(R.string.error_slot_end_time)
                )
            }
            return false
        }

        if (!Utils.isEmpty(binding?.edtPrice)) {
            if (showError) {
                binding?.edtPrice?.requestFocus()
                showErrorToast(
                    activity,
                    getString(R.string.error_price)
                )
            }
            return false
        }

        return true
    }

    fun addNewSlot() {
        val params = JsonObject()
        params.addProperty("ground_id", slotPerDayData?.bookingAppGroundId)
        params.addProperty("slot_config_id", slotPerDayData?.slotConfigId)
        params.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)
        // The day is stored as dd-MM-yyyy but sent as yyyy-MM-dd.
        params.addProperty(
            "slot_date", Utils.changeDateformate(
                slotPerDayData?.slotDate,
                "dd-MM-yyyy",
                "yyyy-MM-dd"
            )
        )
        // Times are sent exactly as shown in the fields, in "hh:mm a" form.
        params.addProperty("slot_start_time", binding?.tvStartTime?.text.toString())
        params.addProperty("slot_end_time", binding?.tvEndTime?.text.toString())
        params.addProperty("slot_price", binding?.edtPrice?.text.toString())
        Logger.d("addNewSlot request $params")
        // The progress dialog shown here is hidden in the response callback.
        val dialog: Dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.addNewSlot(
            Utils.udid(
                activity
            ), NorviRex.getApp().accessToken, params
        )
        ApiCallManager.enqueue("addNewSlot", call, object : CallbackAdapter() {
            override fun onApiResponse(data: ErrorResponse?, baseResponse: BaseResponse?) {
                // Skips all UI work when the fragment is no longer attached to its activity.
                if (!isAdded) return
                Utils.hideProgress(dialog)
                // A non-null ErrorResponse means failure; its message appears inline and the
                // dialog stays open so the user can retry.
                if (data != null) {
                    Logger.d("addNewSlot err " + data.message)
                    binding?.tvError?.text = data.message
                    binding?.tvError?.visibility = View.VISIBLE
                } else {
                    Logger.d("addNewSlot Response " + baseResponse!!.jsonObject)
                    binding?.tvError?.visibility = View.GONE
                    // Assumes the host is EditSlotDetailsActivityKt; it reloads its slot details
                    // and marks itself updated.
                    val activity = activity as EditSlotDetailsActivityKt?
                    activity?.getRangeDetailsById()
                    activity?.isUpdate = true
                    // The this@ qualifier is needed because a plain dialog here would mean the
                    // local progress dialog, not the fragment's dialog.
                    this@AddSlotDialogFragment.dialog?.dismiss()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending request under the "addNewSlot" tag so its callback cannot run after
        // the fragment is destroyed.
        ApiCallManager.cancelCall("addNewSlot")
    }

    override fun onStop() {
        super.onStop()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss avoids an exception when the dialog is shown after the activity
        // saved its state, at the cost of the transaction possibly being lost.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    override fun onTimePicked(selectedTime: String?) {
        // Picking start "10:00 AM" also fills end with "11:00 AM"; both branches leave isStartDate
        // false.
        if (isStartDate) {
            isStartDate = false
            binding?.tvStartTime?.text = selectedTime

            // Default the end time to one hour after the picked start time
            binding?.tvEndTime?.text =
                Utils.addMinutes(selectedTime, "hh:mm a", 60)
        } else {
            isStartDate = false
            binding?.tvEndTime?.text = selectedTime
        }
    }

    /**
     * Left empty because only the time picker is ever opened.
     */
    override fun onDatePicked(selectedDate: String?) {
    }

    override fun onDateTimePicked(selectedDateTime: String?) {
    }
}
