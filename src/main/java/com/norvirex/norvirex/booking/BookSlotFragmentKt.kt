/*
 * Lets the user book one ground slot, or a whole day of slots, by entering contact details, then
 * hands the booking to a preview screen. initData reads the slot, day, ground and all-day flag
 * from the host activity's intent extras and sets the price, title and field limits. The Done
 * button runs validate and then bookSlot, which packs the fields and price into a JSON request for
 * BookGroundPreviewActivity. slotPrice is shared state: initData sets it, the full-slot checkbox
 * recalculates it, and bookSlot sends it. A RESULT_OK from the preview closes the host activity
 * with the same result.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentBookSlotBinding
import com.norvirex.norvirex.groundbooking.BookGroundPreviewActivity
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat

/**
 * Implements Tooltip.Callback only so that showToolTip can pass itself to the tooltip builder.
 */
class BookSlotFragmentKt: Fragment(), Tooltip.Callback {
    /**
     * Set to null in onDestroyView, which is why every view access below uses safe calls.
     */
    private var binding: FragmentBookSlotBinding? = null
    var slotData: SlotData? = null
    var bookingDetails: BookingDetails? = null
    var ground: BookGroundModel? = null
    private var perDayData: SlotPerDayData? = null
    private lateinit var dateFormatter: SimpleDateFormat
    private var tfRegular: Typeface? = null
    private var isAllDayBook = false
    private var userBookingId = 0
    /**
     * Both phone-length bounds default to 10 and are replaced in initData when the country lookup
     * returns a row.
     */
    var maxLength = 10
    var minLength = 10
    /**
     * Set in initData; when it is "+91", validate adds an extra pattern check on the number.
     */
    var countryCode = ""
    var paymentMode = arrayOf<String>()
    /**
     * When false, bookSlot tags the request "TEAMB" and initData hides the full-slot row.
     */
    var isTeamA = true
    /**
     * Kept as a string because it is sent unchanged as "slot_price".
     */
    var slotPrice: String? = "0"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBookSlotBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before the listeners are bound. In all-day mode it checks
        // cbBookFullSlot itself, and because no listener exists yet, updateSlotPrice does not
        // overwrite the summed day price.
        initData()
        bindWidgetEventHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cancels the three named API calls when the fragment stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getBookingDetails")
        ApiCallManager.cancelCall("bookSlot")
        ApiCallManager.cancelCall("cancelBooking")
        super.onStop()
    }

    private fun bindWidgetEventHandler() {
        binding?.btnDone?.setOnClickListener {
            if (validate(true)){
                bookSlot()
            }
        }
        binding?.btnCancel?.setOnClickListener {
            onBackPressed()
        }

        // Casts the host to BookSlotActivityMainKt, so this fragment works only inside that
        // activity. It passes the checked state to the host and recalculates slotPrice.
        binding?.cbBookFullSlot?.setOnCheckedChangeListener { buttonView, isChecked ->
            (activity as BookSlotActivityMainKt).disableTeam2(isChecked)
            updateSlotPrice(isChecked)
        }
        // A close duration of 0 is passed to the tooltip's touch-anywhere close policy.
        binding?.ivInfoBookFullSlot?.setOnClickListener {
            showToolTip(binding?.ivInfoBookFullSlot, getString(R.string.info_book_full_slot_msg), 0)
        }
    }

    /**
     * Makes no network call. It serializes the request and starts the preview with request code 9.
     * Missing ids fall back to -1 and missing booking ids to 0. The country falls back to "+91"
     * and id 1 when no user is signed in.
     */
    private fun bookSlot() {
        val currentUser = NorviRex.getApp().currentUser
        val request = JsonObject()
        request.addProperty("ground_id", ground?.bookingAppGroundId  ?: -1)
        request.addProperty("slot_config_id", perDayData?.slotConfigId  ?: -1)
        request.addProperty("slot_day_config_id", perDayData?.slotDayConfigId  ?: -1)
        // In all-day mode the price-config id is always -1, because the booking covers every slot
        // of the day.
        request.addProperty("slot_day_price_config_id", if (isAllDayBook) -1 else slotData?.slotDayPriceConfigId  ?: -1)
        request.addProperty("slot_price", slotPrice)
        request.addProperty("team_name", binding?.edtNameOfTeam?.text.toString())
        request.addProperty("contact_name", binding?.edtContactName?.text.toString())
        request.addProperty("country_code", currentUser?.countryCode  ?: "+91")
        request.addProperty("country_id", currentUser?.countryId ?: 1)
        request.addProperty("mobile", binding?.edtContactNumber?.text.toString())
        request.addProperty("slot_book_user_id", bookingDetails?.userBookingId ?: 0)
        request.addProperty("user_booking_payment_id", bookingDetails?.userBookingPaymentId ?: 0)
        // In all-day mode initData has already checked this box, so the request sends 1.
        request.addProperty("is_full_slot_book", if (binding?.cbBookFullSlot?.isChecked == true) 1 else 0)
        request.addProperty("note", binding?.edtNotes?.text.toString())
        request.addProperty("tag", if (isTeamA) "TEAMA" else "TEAMB")
        request.addProperty("deposit_amount", 0)
        request.addProperty("payment_mode", "Online")
        Logger.d("bookSlot request $request")
        val intent = Intent(activity, BookGroundPreviewActivity::class.java)
        intent.putExtra("extra_request_data", request.toString())
        intent.putExtra("extra_slot_name", binding?.tvBookingInfo?.text.toString())
        intent.putExtra("extra_ground_details", ground)
        startActivityForResult(intent, 9)
    }

    /**
     * Posting defers the scroll until the scroll view handles its next message, after the focus
     * change. It scrolls to the view's top offset within its parent.
     */
    private fun focusOnView(view: View?) {
        binding?.scrollView?.post {
            if (view != null) {
                binding?.scrollView?.scrollTo(0, view.top)
            }
        }
    }

    /**
     * Each extra is read only if present, so a missing extra keeps the field's default.
     */
    private fun initData() {
        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        dateFormatter = SimpleDateFormat("yyyy-MM-dd")

        val activity = activity
        val intent = activity?.intent
        if (intent != null && intent.hasExtra("extra_all_slot_data")) {
            val bundle = intent.extras
            perDayData = bundle?.get("extra_all_slot_data") as SlotPerDayData?
        }
        if (intent != null && intent.hasExtra("extra_slot_data")) {
            val bundle = intent.extras
            slotData = bundle?.get("extra_slot_data") as SlotData?
        }
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            val bundle = intent.extras
            ground = bundle?.get("extra_ground_details") as BookGroundModel?
        }
        if (intent != null && intent.hasExtra("extra_is_all_day_book")) {
            val bundle = intent.extras
            isAllDayBook = bundle?.get("extra_is_all_day_book") as Boolean
        }
        if (isAllDayBook) {
            if (activity != null) {
                activity.title = this.getString(R.string.book_entire_day) + " ("+ground?.name+")"
            }
            binding?.tvBookingInfo?.text = "${perDayData?.slotDate}, ${perDayData?.name}"
            // The all-day price is the sum of every slot's price, computed by allSlotPrice.
            slotPrice = allSlotPrice ?: "0"
            userBookingId = perDayData?.slotData?.firstOrNull()?.userBookingId ?: -1
            binding?.cbBookFullSlot?.isChecked = true
        } else {
            binding?.tvBookingInfo?.text = "${slotData?.slotStartTime}, ${perDayData?.slotDate}, ${perDayData?.name}"
            if (activity != null) {
                activity.title = this.getString(R.string.book_slot) + " ("+ground?.name+")"
            }
            // A single slot defaults to half its price using integer division. For example, "1500"
            // gives 750 and "1501" also gives 750.
            val price = slotData?.slotPrice?.toInt()?.div(2)
            slotPrice = price.toString()
            userBookingId = slotData?.userBookingId ?: -1
        }
        // Without a signed-in user, "+91" and country id 1 are assumed for both the code and the
        // length lookup.
        countryCode = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryCode else "+91"
        val data: Country? = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(
            if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1
        )
        if (data != null) {
            maxLength = data.mobileMaxLength
            minLength = data.mobileMinLength
        }
        // The length filter stops typing past maxLength, so validate mainly has to enforce
        // minLength.
        val filterArray = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding?.edtContactNumber?.filters = filterArray

        // The full-slot option appears only for a single-slot booking made as team A.
        binding?.lnrBookFullSlot?.isVisible = !isAllDayBook && isTeamA
        // With no signed-in user, these fields are left empty.
        binding?.edtContactName?.setText(NorviRex.getApp().currentUser?.name)
        binding?.edtContactNumber?.setText(NorviRex.getApp().currentUser?.mobile)
    }

    private fun showToolTip(view: View?, text: String, closeDuration: Long) {
        val toolTip = Tooltip.make(activity, Tooltip.Builder(101)
            .withStyleId(R.style.ToolTipLayout)
            .anchor(view, Tooltip.Gravity.BOTTOM)
            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, closeDuration)
            .fitToScreen(true)
            .text(text)
            .withOverlay(false)
            .withCallback(this)
            .withArrow(true)
            .typeface(tfRegular).build())
        toolTip.show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name present, name valid, number
     * present, number length, then the +91 pattern. When showError is true, the failing field is
     * focused and scrolled into view and an error bar is shown. The branches treat a false result
     * from Utils.isEmpty as a missing value.
     */
    private fun validate(showError: Boolean): Boolean {
        Utils.hideSoftKeyboard(activity)
        if (!Utils.isEmpty(binding?.edtContactName)) {
            if (showError) {
                binding?.edtContactName?.requestFocus()
                focusOnView(binding?.edtContactName)
                activity?.let { showBottomErrorBar(it, getString(R.string.error_please_enter_name)) }
            }
            return false
        } else if (!Utils.isNameValid(binding?.edtContactName?.text.toString().trim { it <= ' ' })) {
            if (showError) {
                binding?.edtContactName?.requestFocus()
                focusOnView(binding?.edtContactName)
                activity?.let { showBottomErrorBar(it, getString(R.string.error_please_valid_name)) }
            }
            return false
        } else if (!Utils.isEmpty(binding?.edtContactNumber)) {
            if (showError) {
                binding?.edtContactNumber?.requestFocus()
                focusOnView(binding?.edtContactNumber)
                activity?.let { showBottomErrorBar(it, getString(R.string.error_enter_number)) }
            }
            return false
        } else if (binding?.edtContactNumber?.text!!.toString().trim { it <= ' ' }.length > maxLength
            || binding?.edtContactNumber?.text!!.toString().trim { it <= ' ' }.length < minLength) {
            if (showError) {
                binding?.edtContactNumber?.requestFocus()
                focusOnView(binding?.edtContactNumber)
                activity?.let { showBottomErrorBar(it, getString(R.string.error_enter_number)) }
            }
            return false
        } else if (countryCode.equals("+91", ignoreCase = true)) {
            if (!binding?.edtContactNumber?.text!!.toString().trim { it <= ' ' }
                    .matches("^[3-9][0-9]{9}+".toRegex())) {
                if (showError) {
                    binding?.edtContactNumber?.requestFocus()
                    focusOnView(binding?.edtContactNumber)
                    activity?.let { showBottomErrorBar(it, getString(R.string.error_please_enter_valid__phone_number)) }
                }
                return false
            }
        }
        return true
    }

    /**
     * Adds up the integer prices of all the day's slots and skips blank ones. For example, "500",
     * "" and "700" give "1200"; a null or empty slot list gives "0".
     */
    val allSlotPrice: String?
        get() {
            var requestArray = 0
            if (!perDayData?.slotData.isNullOrEmpty()) {
                for (i in 0 until perDayData?.slotData?.size!!) {
                    if (!perDayData?.slotData?.get(i)?.slotPrice.isNullOrBlank()) {
                        requestArray += perDayData?.slotData?.get(i)?.slotPrice?.toInt()!!
                    }
                }
            }
            return requestArray.toString()
        }

    /**
     * The four tooltip callbacks do nothing.
     */
    override fun onTooltipShown(tooltipView: Tooltip.TooltipView) {}
    override fun onTooltipHidden(tooltipView: Tooltip.TooltipView) {}
    override fun onTooltipClose(tooltipView: Tooltip.TooltipView, fromUser: Boolean, containsTouch: Boolean) {}
    override fun onTooltipFailed(tooltipView: Tooltip.TooltipView) {}

    /**
     * Checks only the result code, not the request code, so any RESULT_OK closes the host activity
     * and passes RESULT_OK on to its caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Not an override; the Cancel button calls it to hide the keyboard and close the host
     * activity.
     */
    fun onBackPressed() {
        Utils.hideSoftKeyboard(activity)
        Utils.finishActivitySlide(activity)
    }

    /**
     * Reads only slotData: checked means the full slot price and unchecked means half. For
     * example, "1200" gives 1200 or 600.
     */
    fun updateSlotPrice(checked: Boolean) {
        val price = slotData?.slotPrice?.toInt()?.div(if (checked) 1 else 2)
        slotPrice = price.toString()
    }
}
