/*
 * Collects or edits the contact, payment and ball-type details of one or two teams for one ground
 * slot, then sends them in a single update request. onCreate wires the listeners first and then
 * runs initData, which reads the slot, day and existing bookings from intent extras and sets the
 * form's starting state. Many of initData's steps fire those listeners, so they run in a set
 * order. On submit, validate gates updateBookingAppForGroundOwner, which builds the JSON body from
 * the form. A successful response sets RESULT_OK and closes the screen.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setVisibleCheckedOnly
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityUpdateSlotDetailsBinding
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention

class UpdateSlotDetailsActivityKt : BaseActivity() {
    /**
     * Fallback length bounds for the contact numbers. initData replaces both when a country record
     * is found for the user's country.
     */
    private var minLength: Int = 10
    private var maxLength: Int = 10
    /**
     * Sent with both teams' numbers. Set to "+91" when there is no current user.
     */
    private var countryCode = ""
    private var slotData: SlotData? = null
    private var slotPerDayData: SlotPerDayData? = null
    private var selectedDate: String? = null
    private var bookingDetailsTeamA: BookingDetails? = null
    private var bookingDetailsTeamB: BookingDetails? = null
    /**
     * Starts from the intent extra, but initData overwrites it from an existing team A booking's
     * isBookedAllDay.
     */
    private var isAllDayBook: Boolean = false

    private lateinit var binding: ActivityUpdateSlotDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityUpdateSlotDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners must be in place before initData, because its isChecked writes and callOnClick
        // calls only take effect through these handlers.
        bindWidgetEventHandler()
        initData()
    }

    private fun bindWidgetEventHandler() {
        // Any status change reveals the form. With half slot, the team B tab is shown and selected
        // when isSlotBook() is 3; otherwise team B is hidden and team A is selected. With full
        // slot, team B is shown but the current tab selection stays as it is.
        binding.radioGroupSlotStatus.setOnCheckedChangeListener { group, _ ->
            binding.lnrBookingDetails.visibility = View.VISIBLE
            binding.lnrBottom.visibility = View.VISIBLE
            when (group.checkedRadioButtonId) {
                R.id.cbBookHalfSlot -> {
                    if (slotData != null && slotData?.isSlotBook() == 3) {
                        binding.cardTeamBTab.visibility = View.VISIBLE
                        binding.cardTeamBTab.callOnClick()
                    } else {
                        binding.cardTeamBTab.visibility = View.GONE
                        binding.cardTeamATab.callOnClick()
                    }
                }
                R.id.cbBookFullSlot -> {
                    binding.cardTeamBTab.visibility = View.VISIBLE
                }
            }
        }

        // The two tabs are mutually exclusive, so selecting one always deselects the other.
        binding.cardTeamATab.setOnClickListener {
            selectDeselectTeamA(true)
            selectDeselectTeamB(false)
        }

        binding.cardTeamBTab.setOnClickListener {
            selectDeselectTeamB(true)
            selectDeselectTeamA(false)
        }

        binding.btnDone.setOnClickListener {
            // The request is sent only after every validation step passes.
            if (validate())
                updateBookingAppForGroundOwner()
        }

        binding.btnGoBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initData() {
        val title = getString(R.string.update_slot)
        setTitle(title)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (intent.hasExtra("extra_init_date"))
            selectedDate = intent.extras?.getString("extra_init_date")
        if (intent.hasExtra("extra_all_slot_data"))
            slotPerDayData = intent.extras?.getParcelable("extra_all_slot_data")
        if (intent.hasExtra("extra_slot_data"))
            slotData = intent.extras?.getParcelable("extra_slot_data")
        if (intent.hasExtra("extra_booking_team_a_data"))
            bookingDetailsTeamA = intent.extras?.getParcelable("extra_booking_team_a_data")
        if (intent.hasExtra("extra_booking_team_b_data"))
            bookingDetailsTeamB = intent.extras?.getParcelable("extra_booking_team_b_data")
        if (intent != null && intent.hasExtra("extra_is_all_day_book"))
            // Defaults to false when the extra holds no boolean.
            isAllDayBook = intent.extras!!.getBoolean("extra_is_all_day_book", false)
        countryCode =
            if (NorviRex.getApp().currentUser == null) "+91" else NorviRex.getApp().currentUser.countryCode
        // Looks up the user's country, or id 1 when there is no user. If no record comes back, the
        // 10/10 defaults stay.
        val mCountry = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(
            if (NorviRex.getApp().currentUser == null) 1 else NorviRex.getApp().currentUser.countryId
        )
        mCountry?.also {
            maxLength = it.mobileMaxLength
            minLength = it.mobileMinLength
        }
        // One filter array is shared by both number fields, so both are capped at maxLength while
        // typing. minLength is enforced only in validate.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        binding.etContactNumberTeamA.filters = fArray
        binding.etContactNumberTeamB.filters = fArray
        binding.tvGroundName.text = slotPerDayData?.name

        val ofDate = selectedDate
        // selectedDate must be in yyyy-MM-dd form. The parsed date is used only to build the
        // title.
        val date = Utils.getDateFromString(ofDate, "yyyy-MM-dd")
        // A default-full-booking ground or an all-day booking skips the half/full choice and tabs,
        // and shows the details form straight away.
        if ((slotPerDayData?.isEnableForDefaultFullBooking == 1) || isAllDayBook) {
            binding.radioGroupSlotStatus.visibility = View.GONE
            binding.lnrTab.visibility = View.GONE
            binding.lnrBottom.visibility = View.VISIBLE
            binding.lnrBookingDetails.visibility = View.VISIBLE
        } else {
            binding.radioGroupSlotStatus.visibility = View.VISIBLE
            binding.lnrTab.visibility = View.VISIBLE
            binding.lnrBottom.visibility = View.GONE
            binding.lnrBookingDetails.visibility = View.GONE
        }
        if ((slotPerDayData?.isEnableForDefaultFullBooking == 1) || isAllDayBook) {
            // Checking full slot here fires the radio listener, which shows the team B tab.
            binding.cbBookFullSlot.isChecked = true
        }

        // When isSlotBook() is 3, checking half slot makes the listener show and select team B.
        // The full-slot option and team A tab are then hidden, so only team B can be edited.
        if (slotData?.isSlotBook() == 3) {
            binding.cbBookHalfSlot.isChecked = true
            binding.cbBookFullSlot.visibility = View.GONE
            binding.cardTeamATab.visibility = View.GONE
        }

        val ballTypeList = slotPerDayData?.ballTypeList
        // Only the ball types the ground offers are shown, and the slot's saved type is
        // pre-checked.
        binding.rbTennis.visibility = if (ballTypeList?.contains("TENNIS") == true) View.VISIBLE else View.GONE
        binding.rbLeather.visibility = if (ballTypeList?.contains("LEATHER") == true) View.VISIBLE else View.GONE
        binding.rbOther.visibility = if (ballTypeList?.contains("OTHER") == true) View.VISIBLE else View.GONE
        if (slotData?.ballType == "TENNIS")
            binding.rbTennis.isChecked = true
        else if (slotData?.ballType == "LEATHER")
            binding.rbLeather.isChecked = true
        else if (slotData?.ballType == "OTHER")
            binding.rbOther.isChecked = true

        if (!slotData?.ballType.isNullOrEmpty())
            // Applied only when the slot already has a ball type.
            binding.radioGroupBallType.setVisibleCheckedOnly()


        // Both spinners start at position 0. The request later sends an empty payment mode for
        // position 0, so that entry acts as "none chosen".
        val paymentModeList = listOf(*resources.getStringArray(R.array.array_payment_mode))
        setSpinnerAdapter(binding.spinnerPaymentModeTeamA, paymentModeList, 0)
        setSpinnerAdapter(binding.spinnerPaymentModeTeamB, paymentModeList, 0)

        // An existing team A booking fills team A's fields and forces the half-slot view with only
        // team A's tab. Checking half slot may make the listener select team B, so the lines after
        // it hide B and reselect A to override that.
        bookingDetailsTeamA?.also {
            binding.etContactNameTeamA.setText(it.contactName)
            binding.etContactNumberTeamA.setText(it.mobile)
            // A saved payment mode is selected only when it exactly matches an entry in the list.
            if (!it.paymentMode.isNullOrBlank() && paymentModeList.indexOf(it.paymentMode) > -1)
                binding.spinnerPaymentModeTeamA.setSelection(paymentModeList.indexOf(it.paymentMode))
            binding.etAmountReceivedTeamA.setText(it.depositAmount)

            binding.cbBookHalfSlot.isChecked = true
            binding.cbBookFullSlot.visibility = View.GONE

            binding.cardTeamBTab.visibility = View.GONE
            binding.cardTeamATab.visibility = View.VISIBLE
            binding.cardTeamATab.callOnClick()

            // Re-derives the all-day flag and the default-full check from the booking itself.
            // Either one hides the choice and tabs again and switches to full slot.
            isAllDayBook = it.isBookedAllDay == 1
            if ((it.isEnableForDefaultFullBooking == 1) || isAllDayBook) {
                binding.radioGroupSlotStatus.visibility = View.GONE
                binding.lnrTab.visibility = View.GONE
                binding.cbBookFullSlot.isChecked = true
            } else {
                binding.radioGroupSlotStatus.visibility = View.VISIBLE
                binding.lnrTab.visibility = View.VISIBLE
            }
            when {
                it.ballType == "TENNIS" -> binding.rbTennis.isChecked = true
                it.ballType == "LEATHER" -> binding.rbLeather.isChecked = true
                it.ballType == "OTHER" -> binding.rbOther.isChecked = true
            }
            if (!it.ballType.isNullOrEmpty())
                binding.radioGroupBallType.setVisibleCheckedOnly()

        }
        // Runs after team A's block, so an existing team B booking wins. It switches to full slot,
        // shows both tabs and selects team B.
        bookingDetailsTeamB?.also {
            binding.etContactNameTeamB.setText(it.contactName)
            binding.etContactNumberTeamB.setText(it.mobile)
            if (!it.paymentMode.isNullOrBlank() && paymentModeList.indexOf(it.paymentMode) > -1)
                binding.spinnerPaymentModeTeamB.setSelection(paymentModeList.indexOf(it.paymentMode))
            binding.etAmountReceivedTeamB.setText(it.depositAmount)

            binding.cbBookFullSlot.isChecked = true
            binding.cbBookFullSlot.visibility = View.VISIBLE

            binding.cardTeamATab.visibility = View.VISIBLE
            binding.cardTeamBTab.visibility = View.VISIBLE
            binding.cardTeamBTab.callOnClick()
        }

        // Builds an HTML title: weekday name, a grey separator, day-month-year, another separator,
        // then either the entire-day text or the slot's start time.
        val builderTitle = StringBuilder().apply {
            append(DateFormat.format("EEEE", date)).append(" ")
                .append("<font color='#989898'>&#160|&#160</font>").append(" ")
                .append(DateFormat.format("dd-MM-yyyy", date)).append(" ").append("<font color='#989898'>&#160|&#160</font>")
                .append(" ").append(
                    if (isAllDayBook)
                        getString(R.string.entire_day)
                    else
                        slotData?.slotStartTime
                )
        }
        binding.tvSlotDetails.text = Html.fromHtml(builderTitle.toString())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home-up behaves like back, including the splash fallback.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun setSpinnerAdapter(spinner: SmartMaterialSpinner<String>, list: List<String>, selectedPosition: Int) {
        spinner.item = list
        // A position of -1 leaves the spinner without a selection.
        if (selectedPosition != -1)
            spinner.setSelection(selectedPosition, true)

    }

    private fun validate(): Boolean {
        // Checks run in order and stop at the first failure, so only one error shows at a time.
        Utils.hideSoftKeyboard(this)
        // A number is optional, but if entered it must pass isValidMobileNumber and its trimmed
        // length must fall between minLength and maxLength. For example, with both bounds at 10, a
        // five-digit entry fails and team A's tab is opened to show it.
        if (!binding.etContactNumberTeamA.text.isNullOrEmpty() && (!Utils.isValidMobileNumber(
                binding.etContactNumberTeamA.text.toString()
            ) || binding.etContactNumberTeamA.text.toString().trim { it <= ' ' }.length > maxLength || binding.etContactNumberTeamA.text.toString()
                .trim { it <= ' ' }.length < minLength)
        ) {
            binding.etContactNumberTeamA.requestFocus()
            binding.cardTeamATab.callOnClick()
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }

        if (!binding.etContactNumberTeamB.text.isNullOrEmpty() && (!Utils.isValidMobileNumber(
                binding.etContactNumberTeamB.text.toString()
            ) || binding.etContactNumberTeamB.text.toString().trim { it <= ' ' }.length > maxLength || binding.etContactNumberTeamB.text.toString()
                .trim { it <= ' ' }.length < minLength)
        ) {
            binding.etContactNumberTeamB.requestFocus()
            binding.cardTeamBTab.callOnClick()
            showBottomErrorBar(this, getString(R.string.error_please_enter_valid__phone_number))
            return false
        }

        // A ball type is required. The section flashes from orange to white and shakes to draw
        // attention.
        if (!binding.rbTennis.isChecked && !binding.rbLeather.isChecked && !binding.rbOther.isChecked) {
            Utils.showToast(this, getString(R.string.select_ball_type_msg), 1, true)
            val color = ContextCompat.getColor(this, R.color.orange_dark)
            val colorTo = ContextCompat.getColor(this, R.color.white)
            Utils.animateColorView(binding.lnrBallType, color, colorTo)
            binding.lnrBallType.animationXAttention("ATTENTION_SHAKE", 500L, null)
            return false
        }


        return true
    }

    override fun onBackPressed() {
        // When no activity lies beneath this one, the splash screen is started before this screen
        // slides out.
        if (Utils.isLastActivity(this))
            startActivity(Intent(this, SplashActivity::class.java))
        Utils.finishActivitySlide(this)
    }

    /**
     * Falls back to OTHER when nothing is checked. validate blocks that case before any request is
     * built.
     */
    private fun getBallType(): String {
        return when {
            binding.rbTennis.isChecked -> "TENNIS"
            binding.rbLeather.isChecked -> "LEATHER"
            else -> "OTHER"
        }
    }

    /**
     * Selects or deselects the team A tab
     */
    fun selectDeselectTeamA(isSelect: Boolean) {
        if (isSelect) {
            binding.cardTeamATab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            binding.tvTeamATabTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.lnrTeamADetails.visibility = View.VISIBLE
        } else {
            binding.cardTeamATab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
            binding.tvTeamATabTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
            binding.lnrTeamADetails.visibility = View.GONE
        }
    }

    /**
     * Selects or deselects the team B tab
     */
    fun selectDeselectTeamB(isSelect: Boolean) {
        if (isSelect) {
            binding.cardTeamBTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            binding.tvTeamBTabTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.lnrTeamBDetails.visibility = View.VISIBLE
        } else {
            binding.cardTeamBTab.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
            binding.tvTeamBTabTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
            binding.lnrTeamBDetails.visibility = View.GONE
        }
    }

    /**
     * Shows a progress dialog, builds the body from the form and the intent data, and enqueues the
     * call. The dialog is hidden on both success and error.
     */
    fun updateBookingAppForGroundOwner() {
        val dialog = Utils.showProgress(this, true)
        val params = JsonObject()
        val teanA = JsonObject()
        val teamB = JsonObject()
        params.addProperty("ground_id", slotPerDayData?.bookingAppGroundId)
        // An all-day booking sends -1 instead of the slot's price config id.
        params.addProperty("slot_day_price_config_id", if (isAllDayBook) -1 else slotData?.slotDayPriceConfigId)
        params.addProperty("slot_config_id", slotPerDayData?.slotConfigId)
        params.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)
        // The price and the full flag both follow the full-slot radio button: the full price when
        // it is checked, otherwise the half price.
        params.addProperty("slot_price", if (binding.cbBookFullSlot.isChecked) slotData?.slotPrice else slotData?.slotHalfPrice)
        params.addProperty("is_full_slot_book", if (binding.cbBookFullSlot.isChecked) 1 else 0)
        params.addProperty("ball_type", getBallType())

        // -1 marks a team with no existing booking. An id above 0 marks an update of that booking.
        teanA.addProperty("slot_book_user_id", bookingDetailsTeamA?.userBookingId ?: -1)
        teanA.addProperty("contact_name", binding.etContactNameTeamA.text.toString())
        teanA.addProperty("country_code", countryCode)
        teanA.addProperty("mobile", binding.etContactNumberTeamA.text.toString())
        // Position 0 sends an empty string instead of the list's first entry.
        teanA.addProperty("payment_mode", if (binding.spinnerPaymentModeTeamA.selectedItemPosition > 0) binding.spinnerPaymentModeTeamA.selectedItem.toString() else "")
        teanA.addProperty("deposit_amount", binding.etAmountReceivedTeamA.text.toString())

        teamB.addProperty("slot_book_user_id", bookingDetailsTeamB?.userBookingId ?: -1)
        teamB.addProperty("contact_name", binding.etContactNameTeamB.text.toString())
        teamB.addProperty("country_code", countryCode)
        teamB.addProperty("mobile", binding.etContactNumberTeamB.text.toString())
        teamB.addProperty("payment_mode", if (binding.spinnerPaymentModeTeamB.selectedItemPosition > 0) binding.spinnerPaymentModeTeamB.selectedItem.toString() else "")
        teamB.addProperty("deposit_amount", binding.etAmountReceivedTeamB.text.toString())


        // Team A is sent for a half-slot booking when isSlotBook() is 0, for any full-slot
        // booking, or when team A already has a booking. For example, a half slot with
        // isSlotBook() 0 and no prior bookings sends only team_a_data.
        if ((slotData?.let { itData -> binding.cbBookHalfSlot.isChecked && itData.isSlotBook() == 0 } == true) || binding.cbBookFullSlot.isChecked || (bookingDetailsTeamA?.userBookingId ?: -1) > 0) {
            params.add("team_a_data", teanA)
        }

        // Team B data is sent only when the ground is not on default full booking and not booked for the whole day
        if (((slotData?.let { itData -> binding.cbBookHalfSlot.isChecked && itData.isSlotBook() == 3 }
                ?: false) && bookingDetailsTeamA == null)
            || binding.cbBookFullSlot.isChecked || (bookingDetailsTeamB?.userBookingId
                ?: -1) > 0
        ) {
            // The check compares against 0, so when slotPerDayData is null no team B data is ever
            // sent.
            if (slotPerDayData?.isEnableForDefaultFullBooking == 0 && !isAllDayBook
            ) params.add("team_b_data", teamB)
        }
        Logger.d("updateBookingAppForGroundOwner request $params")

        val call = NorviRex.apiClient.updateBookingAppForGroundOwner(Utils.udid(this), NorviRex.getApp().accessToken, params)
        ApiCallManager.enqueue("updateBookingAppForGroundOwner", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // On error the message is shown and the screen stays open, so the user can retry.
                errorResponse?.let {
                    Logger.d("updateBookingAppForGroundOwner err $it")
                    showBottomErrorBar(this@UpdateSlotDetailsActivityKt, it.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updateBookingAppForGroundOwner Response ${baseResponse?.jsonObject}")
                // RESULT_OK tells the calling screen that the update was applied.
                setResult(Activity.RESULT_OK)
                finish()
                Utils.hideProgress(dialog)

            }

        })
    }

}
