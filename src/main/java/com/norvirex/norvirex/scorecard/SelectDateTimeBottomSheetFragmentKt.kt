/*
 * Lets the user pick a date and time, starting from the moment the sheet was created, and shows
 * the plan's popup title, description and note above them. Both pickers write into one Calendar,
 * and each pick redraws the date and time labels. Done passes that Calendar to whichever of the
 * two landing activities hosts the sheet and then closes it. The ScoreTicker landing activity also
 * starts its purchase straight away.
 */
package com.norvirex.norvirex.scorecard

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.SelectDateTimeBottomSheetDialogBinding
import com.norvirex.norvirex.model.LiveSteamPlan
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKtV1
import java.util.Calendar

/**
 * The start of a daily plan: the plan's popup texts, a date and a time (now by default, never in
 * the past). Done hands the time to the landing screen that opened the sheet, which then buys.
 */
class SelectDateTimeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Set only through newInstance. While it is null, the title and note are empty and the
     * description is built from an empty string.
     */
    var liveSteamPlan: LiveSteamPlan? = null
    /**
     * Starts at the current time. Done hands this same instance to the host, not a copy.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Cleared in onDestroyView, so every later access uses a safe call.
     */
    private var binding: SelectDateTimeBottomSheetDialogBinding? = null

    companion object {
        fun newInstance(liveSteamPlan: LiveSteamPlan?): SelectDateTimeBottomSheetFragmentKt {
            val fragment = SelectDateTimeBottomSheetFragmentKt()
            fragment.liveSteamPlan = liveSteamPlan
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectDateTimeBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvTitle.text = liveSteamPlan?.dateSelectionPopupTitle
            // The description is shown as HTML, so its markup is rendered.
            tvDescription.text = Html.fromHtml(liveSteamPlan?.dateSelectionPopupDesc ?: "")
            tvNote.text = liveSteamPlan?.dateSelectionPopupNote
            showDateTime()
            tvDate.setOnClickListener {
                // The picker opens on the calendar's date. Setting only year, month and day keeps
                // the chosen hour and minute, and both sides use the zero-based Calendar month.
                val picker = DatePickerDialog(requireContext(), { _, year, month, day ->
                    calendar.set(year, month, day)
                    showDateTime()
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                // Days before today cannot be chosen. The minimum is one second before now, so
                // today itself stays selectable. The time picker has no minimum.
                picker.datePicker.minDate = System.currentTimeMillis() - 1000
                picker.show()
            }
            tvTime.setOnClickListener {
                // The false argument selects a 12-hour clock, which matches the "hh:mm a" label.
                TimePickerDialog(requireContext(), { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    showDateTime()
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
            }
            btnDone.setOnClickListener {
                // Any other host receives nothing, but the sheet is still dismissed.
                when (val host = activity) {
                    is LiveStreamLandingActivityKtV1 -> host.setDailyPlanDateTime(calendar)
                    is ScoreTickerLandingActivityKtV1 -> {
                        host.dailyPlanDateTime = calendar
                        host.buyLiveStream(false)
                    }
                }
                dismiss()
            }
        }
    }

    private fun showDateTime() {
        // Shows a two-digit day, a short month name and the year, then a 12-hour time with AM or
        // PM.
        binding?.tvDate?.text = Utils.getFormatedDateFromDate(calendar.time, "dd MMM, yyyy", null)
        binding?.tvTime?.text = Utils.getFormatedDateFromDate(calendar.time, "hh:mm a", null)
    }
}
