/*
 * Lets the user pick up to a limited number of dates on a calendar and then either fetches a
 * shareable slot message from the server or opens a preview screen for publishing a story. Callers
 * set the slot data, story settings and content type through newInstance before showing the sheet,
 * because initData reads them once the view exists. The action button runs validate, then
 * getRequest builds the ground id and date list as JSON, which goes either to the API call in
 * bookingShareMessage or to the preview activity through bookingStoryResultLauncher. When a story
 * is published, the host activity is updated and the sheet dismisses itself.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.calendarview.PrimeCalendarView
import com.aminography.primedatepicker.common.OnDayPickedListener
import com.aminography.primedatepicker.common.PickType
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ShareSlotDatesBottomSheetBinding
import com.norvirex.norvirex.model.AddStorySettingForGround
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Calendar

/**
 * All input state lives in plain fields that are assigned before show; none of it is written to
 * fragment arguments or saved state.
 */
class ShareSlotDatesBottomSheetKt : BottomSheetDialogFragment() {
    /**
     * Only bookingAppGroundId is read from this, in getRequest; when it is null the request
     * carries a null id.
     */
    private var slotPerDayData: SlotPerDayData? = null
    /**
     * Chooses the description text, the button label, the per-selection limit and what the action
     * button does; defaults to SHARE_SLOT.
     */
    var containerContentType: ContentType = ContentType.SHARE_SLOT
    private var binding: ShareSlotDatesBottomSheetBinding? = null
    /**
     * Used both for the calendar view and for every calendar built in initData, so the min and max
     * dates match the displayed calendar system.
     */
    private var calendarType: CalendarType = CalendarType.CIVIL
    /**
     * Only initData writes this, so it stays null until the view is created; afterwards it is
     * never null.
     */
    var perStoryDateSelectionLimit: Int? = null
        private set
    private var addStorySettingForGround: AddStorySettingForGround? = null
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. It reacts only to RESULT_OK results whose data
     * holds the "extra_is_published" extra.
     */
    private val bookingStoryResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.run {
                    if (hasExtra("extra_is_published")) {
                        // The host is refreshed according to its type: the slot manager gets its
                        // active-story flag and menu updated, and the ground list reloads its
                        // data; any other host is left as is.
                        when (activity) {
                            is ManageSlotForGroundActivityKt -> {
                                (activity as ManageSlotForGroundActivityKt).isActiveStory = true
                                (activity as ManageSlotForGroundActivityKt).invalidateOptionsMenu()
                            }

                            is BookAGroundListActivityKt -> {
                                (activity as BookAGroundListActivityKt).getBookingAppGroundData(null,null, true)
                            }
                        }
                        // Dismisses only when the preview reports a publish, so backing out of the
                        // preview leaves the sheet open with the picked dates intact.
                        dismiss()
                    }
                }
            }
        }

    /**
     * SHARE_SLOT produces shareable text; PUBLISH_STORE sends the dates to the preview screen for
     * publishing a story.
     */
    enum class ContentType {
        SHARE_SLOT, PUBLISH_STORE
    }

    fun setSlotPerDayData(slotPerDayData: SlotPerDayData?) {
        this.slotPerDayData = slotPerDayData
    }

    fun setAddStorySettingForGround(addStorySettingForGround: AddStorySettingForGround?) {
        this.addStorySettingForGround = addStorySettingForGround
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ShareSlotDatesBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData has to run first because the day-picked listener and validate read
        // perStoryDateSelectionLimit, which initData sets.
        initData()
        bindWidgetEventHandler()
    }

    fun initData() {
        // The available story count is capped at 2 and defaults to 2: a count of 5 gives 2, a
        // count of 1 gives 1, and null settings give 2.
        perStoryDateSelectionLimit = (addStorySettingForGround?.availableStoryCount ?: 2).coerceAtMost(2)
        binding?.tvTitle?.text = getString(R.string.select_slot_dates)
        // The story message is formatted with the limit, so the user sees the same number that
        // validate enforces.
        binding?.tvDescription?.text = Html.fromHtml(
            if (containerContentType == ContentType.SHARE_SLOT) getString(R.string.select_slot_for_share_dates_msg) else getString(
                R.string.select_slot_for_story_dates_msg,
                perStoryDateSelectionLimit.toString()
            )
        )
        // The font path comes from a string resource and is loaded from the host activity's
        // assets.
        val typeface = Typeface.createFromAsset(
            activity?.assets,
            getString(R.string.font_sourcesans_pro_regular)
        )
        // to set what should be text of btnShare button
        if (containerContentType == ContentType.SHARE_SLOT) {
            binding?.btnShare?.text = getString(R.string.share)
        } else if (containerContentType == ContentType.PUBLISH_STORE) {
            binding?.btnShare?.text = getString(R.string.preview)
        }

        binding?.calendarView?.setCalendarType(calendarType)

        // A fresh calendar is the current moment, so days before today cannot be picked.
        val calendar = CalendarFactory.newInstance(calendarType)
        binding?.calendarView?.setMinDateCalendar(calendar)

        val calendar15MonthLater = CalendarFactory.newInstance(calendarType)
        // Moves the month forward by two, so the last pickable day is the same day of the month
        // two months ahead.
        calendar15MonthLater.set(Calendar.MONTH, calendar15MonthLater.get(Calendar.MONTH) + 2)
        binding?.calendarView?.setMaxDateCalendar(calendar15MonthLater)

        // MULTIPLE makes the view fill pickedMultipleDaysList, which validate and getRequest read.
        binding?.calendarView?.setPickType(PickType.MULTIPLE)
        binding?.calendarView?.setLocale(CalendarFactory.newInstance(calendarType).locale)
        binding?.calendarView?.setFlingOrientation(PrimeCalendarView.FlingOrientation.HORIZONTAL)
        binding?.calendarView?.setTypeface(typeface)
    }

    fun bindWidgetEventHandler() {

        // In story mode nothing is sent to the server here; the preview activity receives the
        // request JSON as a string extra and publishes on its own, and its result comes back
        // through bookingStoryResultLauncher.
        binding?.btnShare?.setOnClickListener {
            if (validate()) {
                if (containerContentType == ContentType.SHARE_SLOT) {
                    bookingShareMessage()
                } else if (containerContentType == ContentType.PUBLISH_STORE) {
                    val intent = Intent(activity, PreviewStoryBookGroundSlotActivityKt::class.java)
                    intent.putExtra(
                        "json_data",
                        getRequest().toString()
                    )
                    bookingStoryResultLauncher.launch(intent)
                }
            }
        }
        binding?.btnCancel?.setOnClickListener { dialog?.dismiss() }

        // The listener only warns. It does not remove the extra day, so going over the limit is
        // blocked later by validate when the button is pressed.
        binding?.calendarView?.setOnDayPickedListener(object : OnDayPickedListener {
            override fun onDayPicked(
                pickType: PickType,
                singleDay: PrimeCalendar?,
                startDay: PrimeCalendar?,
                endDay: PrimeCalendar?,
                multipleDays: List<PrimeCalendar>?
            ) {
                // In share mode more than 7 dates triggers the warning; for example, picking an
                // eighth day shows it.
                if (containerContentType == ContentType.SHARE_SLOT && (multipleDays?.size
                        ?: 0) > 7
                ) {
                    Utils.showToast(activity, getString(R.string.select_slot_error, "7"), 1, false)
                } else if (containerContentType == ContentType.PUBLISH_STORE && (multipleDays?.size
                        ?: 0) > (perStoryDateSelectionLimit ?: 2)
                ) {
                    Utils.showToast(
                        activity,
                        getString(
                            R.string.select_slot_error,
                            perStoryDateSelectionLimit.toString()
                        ),
                        1,
                        false
                    )
                }
            }
        })
    }

    /**
     * Returns false after showing a toast when no date is picked or when the count exceeds the
     * mode's limit. For example, with a story limit of 2, three picked days fail. Returns true
     * otherwise.
     */
    fun validate(): Boolean {
        //---check any date selected------------------------------------------
        if (binding?.calendarView?.pickedMultipleDaysList?.isNullOrEmpty() == true) {
            Utils.showToast(activity, getString(R.string.share_or_publish_err_msg), 1, false)
            return false
        }

        // to check maximum date selection limit for share
        if (containerContentType == ContentType.SHARE_SLOT) {
            if ((binding?.calendarView?.pickedMultipleDaysList?.size
                    ?: 0) > 7
            ) {
                Utils.showToast(activity, getString(R.string.select_slot_error, "7"), 1, false)
                return false
            }
        }

        // to check maximum date selection limit for story
        if (containerContentType == ContentType.PUBLISH_STORE) {
            // The fallback of 1 applies only while the limit is unset, which cannot happen after
            // initData.
            if ((binding?.calendarView?.pickedMultipleDaysList?.size
                    ?: 0) > (perStoryDateSelectionLimit ?: 1)
            ) {
                Utils.showToast(
                    activity,
                    getString(
                        R.string.select_slot_error,
                        perStoryDateSelectionLimit.toString()
                    ),
                    1,
                    false
                )
                return false
            }
        }

        return true
    }

    /**
     * Shows a progress dialog, picks the share or story endpoint by content type and sends the
     * same getRequest body to either; the callback always hides the progress dialog first.
     */
    fun bookingShareMessage() {
        val dialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "bookingShareMessage", if (containerContentType == ContentType.SHARE_SLOT) NorviRex.apiClient.bookingShareMessage(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                getRequest()
            ) else NorviRex.apiClient.bookingShareStory(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                getRequest()
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)

                    // On an error the sheet is dismissed before the error bar is shown on the host
                    // activity.
                    if (errorResponse != null) {
                        Logger.d("bookingShareMessage $errorResponse")
                        dismiss()
                        showBottomErrorBar(
                            activity,
                            errorResponse.message
                        )
                    } else {
                        Logger.d("bookingShareMessage  $baseResponse")
                        // When the success response has no JSON body, nothing else happens and the
                        // sheet stays open.
                        baseResponse?.jsonObject?.run {
                            if (containerContentType == ContentType.SHARE_SLOT) {
                                // The server's share_message is passed to the system share flow as
                                // plain text.
                                Utils.startShare(
                                    activity,
                                    null,
                                    "text/plain",
                                    "Share Via",
                                    optString("share_message"),
                                    true,
                                    "share_slot",
                                    ""
                                )
                            } else if (containerContentType == ContentType.PUBLISH_STORE) {
                                Utils.showToast(activity, optString("message"), 2, true)
                                when (activity) {
                                    is ManageSlotForGroundActivityKt -> {
                                        (activity as ManageSlotForGroundActivityKt).isActiveStory = true
                                        (activity as ManageSlotForGroundActivityKt).invalidateOptionsMenu()
                                    }

                                    is BookAGroundListActivityKt -> {
                                        (activity as BookAGroundListActivityKt).getBookingAppGroundData(null,null, true)
                                    }
                                }
                            }
                            // Reached for both content types once a JSON body exists, so the sheet
                            // closes after sharing or publishing.
                            dismiss()
                        }
                    }
                }
            })
    }

    /**
     * Builds the request from the ground id and the picked days, in the order the calendar lists
     * them. Each day's short date string is rewritten from the yyyy/MM/dd pattern to yyyy-MM-dd.
     * With no picked days, slot_dates is an empty array.
     */
    fun getRequest(): JsonObject {
        val jsonObjectRequest = JsonObject()
        jsonObjectRequest.addProperty("booking_app_ground_id", slotPerDayData?.bookingAppGroundId)
        val dateArray = JsonArray()
        if (binding?.calendarView?.pickedMultipleDaysList.isNullOrEmpty().not()) {
            for (i in 0 until (binding?.calendarView?.pickedMultipleDaysList?.size ?: 0)) {
                Logger.d("date ---- ${binding?.calendarView?.pickedMultipleDaysList!![i].shortDateString}")
                dateArray.add(
                    Utils.changeDateformate(
                        binding?.calendarView?.pickedMultipleDaysList!![i].shortDateString,
                        "yyyy/MM/dd",
                        "yyyy-MM-dd"
                    )
                )
            }
        }
        jsonObjectRequest.add("slot_dates", dateArray)
        Logger.d("updateSlot request $jsonObjectRequest")
        return jsonObjectRequest
    }

    /**
     * commitAllowingStateLoss lets the sheet be shown even after the host has saved its state,
     * instead of throwing; in that case the transaction may be lost.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Fills every field that initData and the request depend on; callers should create the
         * sheet through this rather than through the constructor alone.
         */
        fun newInstance(
            slotPerDayData: SlotPerDayData?,
            addStorySettingForGround: AddStorySettingForGround?,
            containerContentType: ContentType,
        ): ShareSlotDatesBottomSheetKt {
            val shareSlotDatesBottomSheet = ShareSlotDatesBottomSheetKt()
            shareSlotDatesBottomSheet.setSlotPerDayData(slotPerDayData)
            shareSlotDatesBottomSheet.setAddStorySettingForGround(addStorySettingForGround)
            shareSlotDatesBottomSheet.containerContentType = containerContentType
            return shareSlotDatesBottomSheet
        }
    }
}
