/*
 * Shows the review screen for one ground slot booking and lets the booking user or the ground
 * owner act on it: contact the owner, edit, approve, reject or cancel. onCreate copies the slot,
 * date, raw request JSON and booking id from the Intent extras into fields, wires every click
 * handler, then asks the server for static booking data through ApiCallManager. The approve,
 * reject and cancel buttons first set the shared flag isTeamAOrTeamB, and the later request code
 * reads that flag to pick bookingDetailsTeamA or bookingDetailsTeamB. Each network call shows a
 * progress dialog and hides it in its callback, and a success usually sets RESULT_OK and finishes.
 * The edit and update buttons open UpdateSlotDetailsActivityKt with REQUEST_PAYMENT, and an OK
 * result from there closes this screen with OK too.
 */
package com.norvirex.norvirex.groundbooking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.toCamelCase
import com.norvirex.android.view.Button
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityReviewBookGroundDetailsBinding
import com.norvirex.norvirex.model.BookingDetails
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class ReviewBookGroundDetailsActivity : BaseActivity() {

    /**
     * Day-level slot data from "extra_all_slot_data". It supplies the ground name, the ground id
     * for analytics and the owner's country code and mobile used to contact the owner.
     */
    var slotPerDayData: SlotPerDayData? = null
    /**
     * The single slot under review. Its start time, price and isSlotBook() value drive setData,
     * updateSlotPrice and the analytics events.
     */
    var slotData: SlotData? = null
    /**
     * Date text that setData parses with the pattern yyyy-MM-dd. It is passed on unchanged to the
     * bottom sheet and to the update screen.
     */
    var selectedDate: String? = null
    /**
     * Raw JSON text of the booking request. It is parsed again each time it is needed, for
     * ball_type, contact_name and mobile. In setData, text that is not valid JSON throws
     * JSONException.
     */
    var requestData: String? = null
    /**
     * Request code used by all three startActivityForResult calls that open
     * UpdateSlotDetailsActivityKt, and matched again in onActivityResult.
     */
    val REQUEST_PAYMENT = 3
    /**
     * While this list is empty, tapping edit contact calls getMyTeams instead of opening the slot
     * bottom sheet.
     */
    val myTeams = ArrayList<Team>()
    /**
     * Booking of the first team, null until set. Approve, reject, cancel and the profile taps read
     * it when isTeamAOrTeamB is true.
     */
    var bookingDetailsTeamA: BookingDetails? = null
    /**
     * Booking of the second team. When it is null, a successful approve or reject closes the
     * screen at once. Otherwise only the acted-on team's action row is hidden.
     */
    var bookingDetailsTeamB: BookingDetails? = null
    /**
     * Stays 0 when the extra is absent, and getBookingDetails does nothing unless this is above 0.
     */
    var userBookingId: Int? = 0
    /**
     * The reject buttons do nothing while this list is empty, because the reason sheet is only
     * built when it has entries.
     */
    val rejectReasons = ArrayList<FilterModel>()
    /**
     * The cancel buttons check only this list before opening the sheet, even when
     * ownerCancelReasons is the list shown.
     */
    val userCancelReasons = ArrayList<FilterModel>()
    val ownerCancelReasons = ArrayList<FilterModel>()
    /**
     * Starts from the "is_deep_link" extra and becomes true after a successful approve or reject.
     * onBackPressed returns RESULT_OK to the caller only while it is true.
     */
    var isUpdateRequest: Boolean = false
    /**
     * true selects team A and false selects team B. A button sets it, and onCancelReasonSelect or
     * approveRejectAppGroundRequestData reads it later, so a later tap on the other team's button
     * changes which booking a pending action targets.
     */
    var isTeamAOrTeamB: Boolean = true
    lateinit var binding: ActivityReviewBookGroundDetailsBinding
    var jsonObject: JSONObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the binding inflates, so the inflated views pick up its
        // attributes.
        setCustomTheme()
        binding = ActivityReviewBookGroundDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0F
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(getString(R.string.review_booking_details))
        // Each extra is read only if present, so a missing key leaves the field at its default
        // (null, 0 or false) instead of overwriting it.
        if (intent.hasExtra("extra_request_data")) {
            requestData = intent.extras?.getString("extra_request_data")
        }
        if (intent.hasExtra("extra_init_date")) {
            selectedDate = intent.extras?.getString("extra_init_date")
        }
        if (intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData =
                intent.extras?.getParcelable("extra_all_slot_data")
        }
        if (intent.hasExtra("extra_slot_data")) {
            slotData = intent.extras?.getParcelable("extra_slot_data")
        }
        if (intent.hasExtra("extra_slot_booking_id")) {
            userBookingId = intent.extras?.getInt("extra_slot_booking_id")
        }
        if (intent.hasExtra("is_deep_link")) {
            // Comparing with true turns the nullable result into false when extras is null.
            isUpdateRequest = intent.extras?.getBoolean("is_deep_link", false) == true
        }
        // Handlers are bound before the static data request starts. The request is asynchronous,
        // so taps that arrive before it finishes still see empty reason lists.
        bindWidgetEventHandler()
        getBookingAppStaticData()
    }

    private fun bindWidgetEventHandler() {
        binding.tvEditContactDetails.setOnClickListener {
            if (myTeams.isNullOrEmpty()) {
                getMyTeams(slotPerDayData, slotData)
            } else {
                // The sheet is made non-cancelable, so it cannot be dismissed by tapping outside
                // or pressing back.
                val bundleOfSlots = BookGroundSlotDetailsBottomSheetKt.newInstance(slotPerDayData, slotData, selectedDate, myTeams, requestData)
                bundleOfSlots.isCancelable = false
                bundleOfSlots.show(supportFragmentManager, bundleOfSlots.tag)
            }
        }

        // Without WhatsApp, the owner's number is dialed instead. With country code 44 and mobile
        // 7000000000, WhatsApp gets "447000000000" and the dialer gets "tel:+447000000000".
        binding.lnrContactGroundOwner.setOnClickListener {
            if (Utils.isWhatsappInstall(this)) {
                var requestJson =
                    if (requestData != null) {
                        JSONObject(requestData!!)
                    } else {
                        null
                    }
                Utils.startShareWhatsAppStatus(
                    this,
                    getString(
                        R.string.contact_ground_owner_msg, binding.tvSlotDetails.text,
                        slotPerDayData?.name, requestJson?.optString("ball_type")
                    ),
                    "${slotPerDayData?.groundOwnerCountryCode}${slotPerDayData?.groundOwnerMobile}"
                )
            } else {

                // The outer try catches a failed startActivity, for example when no dialer is
                // installed, and shows the device-not-supported bar.
                try {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(
                            """tel:+${slotPerDayData?.groundOwnerCountryCode}${slotPerDayData?.groundOwnerMobile}"""
                        )
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    // Analytics is wrapped separately, so a logging failure after a successful
                    // dial does not show the device-not-supported error.
                    try {
                        FirebaseHelper.getInstance(this)
                            .logEvent("book_my_ground_contact_us")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showBottomErrorBar(this, getString(R.string.error_device_not_supported))
                }
            }
            // This event is logged after either contact branch, including when dialing failed.
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "contact_ground_owner", "ground_id",
                    slotPerDayData?.groundId.toString(), "slot_time", slotData?.slotStartTime
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // In the code shown here, this tap only logs an analytics event keyed on team A's ground
        // id and slot time.
        binding.btnPayDueAmount.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "slot_pay_token_amount", "ground_id", bookingDetailsTeamA?.groundId.toString(),
                    "slot_time", bookingDetailsTeamA?.slotStartTime
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The approve request is sent before analytics is logged. Approval needs no reason, so an
        // empty reject note is passed.
        binding.btnApproveTeamA.setOnClickListener {
            isTeamAOrTeamB = true
            approveRejectAppGroundRequestData("APPROVE", "")
            try {
                FirebaseHelper.getInstance(this).logEvent(
                    "book_slot_accept_request", "ground_id",
                    bookingDetailsTeamA?.groundId.toString(),
                    "slot_time", bookingDetailsTeamA?.slotStartTime,
                    "booking_user_id", bookingDetailsTeamA?.userBookingId.toString(),
                    "is_full_booked", (bookingDetailsTeamA?.isFullSlotBook() == 1).toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The chosen reason is not handled here. The sheet only receives the title, content type
        // and reject list. Analytics is logged only when the sheet is actually shown.
        binding.btnRejectTeamA.setOnClickListener {
            isTeamAOrTeamB = true
            if (rejectReasons.isNotEmpty()) {
                val bundleOfReason = DeleteReasonBottomSheetFragmentKt.newInstance()
                bundleOfReason.title = getString(R.string.reason_for_rejection)
                bundleOfReason.contentType = "BOOK_A_GROUND"
                bundleOfReason.listData = rejectReasons
                bundleOfReason.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                bundleOfReason.isCancelable = true
                bundleOfReason.show(supportFragmentManager, "fragment_alert")
                try {
                    FirebaseHelper.getInstance(this).logEvent(
                        "book_slot_reject_request", "ground_id",
                        bookingDetailsTeamA?.groundId.toString(),
                        "slot_time", bookingDetailsTeamA?.slotStartTime,
                        "booking_user_id", bookingDetailsTeamA?.userBookingId.toString(),
                        "is_full_booked", (bookingDetailsTeamA?.isFullSlotBook() == 1).toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Same request as team A's approve, but with the flag set to team B and without an
        // analytics event.
        binding.btnApproveTeamB.setOnClickListener {
            isTeamAOrTeamB = false
            approveRejectAppGroundRequestData("APPROVE", "")
        }

        binding.btnRejectTeamB.setOnClickListener {
            isTeamAOrTeamB = false
            if (rejectReasons.isNotEmpty()) {
                val bundleOfReason = DeleteReasonBottomSheetFragmentKt.newInstance()
                bundleOfReason.title = getString(R.string.reason_for_rejection)
                bundleOfReason.contentType = "BOOK_A_GROUND"
                bundleOfReason.listData = rejectReasons
                bundleOfReason.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                bundleOfReason.isCancelable = true
                bundleOfReason.show(supportFragmentManager, "fragment_alert")
            }
        }

        binding.btnShowMoreGrounds.setOnClickListener {
            startActivity(Intent(this, BookAGroundListActivityKt::class.java))
            Utils.activityChangeAnimationSlide(this, true)
        }

        // Team A's booking user is preferred, with slotData's user as the fallback. For example,
        // if bookingDetailsTeamA is null and slotData.userId is 12, profile 12 opens. A null or
        // non-positive id on both sides does nothing.
        binding.rtlBookedBy.setOnClickListener {
            if ((bookingDetailsTeamA?.userId ?: 0) > 0) {
                bookingDetailsTeamA?.userId?.let { it1 ->
                    Utils.openMiniProfileForScanCode(
                        this,
                        it1,
                        false
                    )
                }
            } else {
                if ((slotData?.userId ?: 0) > 0) {
                    slotData?.userId?.let { it1 -> Utils.openMiniProfileForScanCode(this, it1, false) }
                }
            }
        }

        // Same fallback order as the booked-by row, using team ids: team A's booking first, then
        // slotData.bookingTeamId.
        binding.rtlTeamA.setOnClickListener {
            if ((bookingDetailsTeamA?.teamId ?: 0) > 0) {
                TeamDetailProfileActivity.start(this, bookingDetailsTeamA?.teamId)
            } else {
                if ((slotData?.bookingTeamId ?: 0) > 0) {
                    TeamDetailProfileActivity.start(this, slotData?.bookingTeamId)
                }
            }
        }

        // Team B has no slotData fallback, so nothing opens until bookingDetailsTeamB has a
        // positive user id.
        binding.rtlBookedByTeamB.setOnClickListener {
            if ((bookingDetailsTeamB?.userId ?: 0) > 0) {
                bookingDetailsTeamB?.userId?.let { it1 ->
                    Utils.openMiniProfileForScanCode(
                        this,
                        it1,
                        false
                    )
                }
            }
        }

        binding.rtlTeamB.setOnClickListener {
            if ((bookingDetailsTeamB?.teamId ?: 0) > 0) {
                TeamDetailProfileActivity.start(this, bookingDetailsTeamB?.teamId)
            }
        }

        // Opens the update screen with only the slot, day data and date. No booking details are
        // sent.
        binding.btnUpdateSlot.setOnClickListener {
            val intent = Intent(this, UpdateSlotDetailsActivityKt::class.java)
            intent.putExtra("extra_all_slot_data", slotPerDayData)
            intent.putExtra("extra_slot_data", slotData)
            intent.putExtra("extra_init_date", selectedDate)
            startActivityForResult(intent, REQUEST_PAYMENT)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // Team B's booking is added only when it exists. Team A's booking is always put, even when
        // it is null.
        binding.btnEditTeamA.setOnClickListener {
            val intent = Intent(this, UpdateSlotDetailsActivityKt::class.java)
            intent.putExtra("extra_all_slot_data", slotPerDayData)
            intent.putExtra("extra_slot_data", slotData)
            intent.putExtra(
                "extra_booking_team_a_data",
                bookingDetailsTeamA
            )
            if (bookingDetailsTeamB != null) {
                intent.putExtra(
                    "extra_booking_team_b_data",
                    bookingDetailsTeamB
                )
            }
            intent.putExtra("extra_init_date", selectedDate)
            startActivityForResult(intent, REQUEST_PAYMENT)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // Both bookings are put as they are, including team A's even when editing team B.
        binding.btnEditTeamB.setOnClickListener {
            val intent = Intent(this, UpdateSlotDetailsActivityKt::class.java)
            intent.putExtra("extra_all_slot_data", slotPerDayData)
            intent.putExtra("extra_slot_data", slotData)
            intent.putExtra(
                "extra_booking_team_a_data",
                bookingDetailsTeamA
            )
            intent.putExtra(
                "extra_booking_team_b_data",
                bookingDetailsTeamB
            )
            intent.putExtra("extra_init_date", selectedDate)
            startActivityForResult(intent, REQUEST_PAYMENT)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }

        // The role decides both the text and the list. GROUND_OWNER gets the owner message and
        // reasons. Any other role, or null, gets the user message with team A's refund amount.
        binding.btnCancelSlotTeamA.setOnClickListener {
            isTeamAOrTeamB = true
            if (userCancelReasons.isNotEmpty()) {
                val bundleOfReason = DeleteReasonBottomSheetFragmentKt.newInstance()
                bundleOfReason.title = getString(R.string.cancel_booking)
                if (bookingDetailsTeamA?.iAmRole.equals(AppConstants.GROUND_OWNER)) {
                    bundleOfReason.description = getString(R.string.cancel_ground_booking_owner_msg)
                    bundleOfReason.listData = ownerCancelReasons
                } else {
                    bundleOfReason.description = getString(R.string.cancel_ground_booking_user_msg, bookingDetailsTeamA?.refundAmount)
                    bundleOfReason.listData = userCancelReasons
                }
                bundleOfReason.contentType = "CANCEL_GROUND_BOOKING"
                bundleOfReason.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                bundleOfReason.isCancelable = true
                bundleOfReason.show(supportFragmentManager, "fragment_alert")
            }
        }

        // Builds the same cancel sheet as team A's button. The user-side message shows
        // bookingDetailsTeamB's refund amount.
        binding.btnCancelSlotTeamB.setOnClickListener {
            isTeamAOrTeamB = false
            if (userCancelReasons.isNotEmpty()) {
                val bundleOfReason = DeleteReasonBottomSheetFragmentKt.newInstance()
                bundleOfReason.title = getString(R.string.cancel_booking)
                bundleOfReason.contentType = "CANCEL_GROUND_BOOKING"
                if (bookingDetailsTeamA?.iAmRole.equals(AppConstants.GROUND_OWNER)) {
                    bundleOfReason.description = getString(R.string.cancel_ground_booking_owner_msg)
                    bundleOfReason.listData = ownerCancelReasons
                } else {
                    bundleOfReason.description = getString(R.string.cancel_ground_booking_user_msg, bookingDetailsTeamB?.refundAmount)
                    bundleOfReason.listData = userCancelReasons
                }
                bundleOfReason.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                bundleOfReason.isCancelable = true
                bundleOfReason.show(supportFragmentManager, "fragment_alert")
            }
        }
    }

    /**
     * Opens a progress dialog and enqueues the my-team request. The dialog, both slot objects and
     * this activity are handed to MyTeamsCallback, which is responsible for the response and for
     * hiding the dialog.
     */
    fun getMyTeams(data: SlotPerDayData?, slotData: SlotData?) {
        val progressDialog = Utils.showProgress(this, true)
        val client = NorviRex.apiClient
        val call = client.getMyTeam(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            "",
            null,
            null,
            100
        )
        ApiCallManager.enqueue(
            "my_team",
            call,
            MyTeamsCallback(progressDialog, data, slotData, this@ReviewBookGroundDetailsActivity)
        )
    }

    /**
     * The call is built before the progress dialog is shown. The dialog is passed to
     * BookingAppStaticCallback, which must hide it.
     */
    fun getBookingAppStaticData() {
        val call = NorviRex.apiClient.getBookingAppStaticData(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getBookingAppStaticData",
            call,
            BookingAppStaticCallback(progressDialog, this@ReviewBookGroundDetailsActivity)
        )
    }

    /**
     * Fills the header, contact line and status card from the fields. It throws JSONException when
     * requestData holds invalid JSON, and callers must handle that.
     */
    @Throws(JSONException::class)
    fun setData() {
        var requestJson =
            if (requestData != null) {
                JSONObject(requestData!!)
            } else {
                null
            }
        with(binding) {
            tvGroundName.text = slotPerDayData?.name
            var dateTeamA = Utils.getDateFromString(selectedDate, "yyyy-MM-dd")
            // Builds a line of the form "weekday | dd-MM-yyyy | start time", where each separator
            // is wrapped in a grey font tag with non-breaking spaces, and Html.fromHtml renders
            // it.
            var slotTimeDataTeamA = "${DateFormat.format("EEEE", dateTeamA)} <font color='#989898'>&#160|&#160</font> ${DateFormat.format("dd-MM-yyyy", dateTeamA)} <font color='#989898'>&#160|&#160</font> ${slotData?.slotStartTime}"
            tvSlotDetails.text = Html.fromHtml(slotTimeDataTeamA)

            // TENNIS, LEATHER and OTHER each add a trailing separator and their ball icon. Any
            // other value, including a null requestJson, where the nullable equals gives false,
            // falls to the last branch with name and mobile only.
            if (requestJson?.optString("ball_type").equals("TENNIS")) {
                binding.tvContactDetails.text = (Html.fromHtml("${requestJson?.optString("contact_name")} <font color='#989898'>&#160|&#160</font> ${requestJson?.optString("mobile")} <font color='#989898'>&#160|&#160</font>"))
                tvContactDetails.setDrawableAtEnd(R.drawable.tennis_ball_stats)
            } else if (requestJson?.optString("ball_type").equals("LEATHER")) {
                binding.tvContactDetails.text = Html.fromHtml("${requestJson?.optString("contact_name")} <font color='#989898'>&#160|&#160</font> ${requestJson?.optString("mobile")} <font color='#989898'>&#160|&#160</font>")
                tvContactDetails.setDrawableAtEnd(R.drawable.leather_ball_stats)
            } else if (requestJson?.optString("ball_type").equals("OTHER")) {
                binding.tvContactDetails.text = Html.fromHtml("${requestJson?.optString("contact_name")} <font color='#989898'>&#160|&#160</font> ${requestJson?.optString("mobile")} <font color='#989898'>&#160|&#160</font>")
                tvContactDetails.setDrawableAtEnd(R.drawable.other_ball_stats)
            } else {
                binding.tvContactDetails.text = Html.fromHtml("${requestJson?.optString("contact_name")} <font color='#989898'>&#160|&#160</font> ${requestJson?.optString("mobile")}")
            }

            // The price and status text are set before the status card is made visible.
            updateSlotPrice()
            cardSlotStatus.visibility = View.VISIBLE
            // Only the value 3 is handled. For any other value, the team A booked-by rows keep
            // whatever visibility the layout gives them.
            when (slotData?.isSlotBook()) {
                3 -> {
                    lnrBookedByDetailsTeamA.visibility = View.VISIBLE
                    binding.imgTeamACardSeparator.visibility = View.VISIBLE
                    binding.lnrPayBookingAmount.visibility = View.VISIBLE
                    tvBookedByNameTeamA.text = (slotData?.bookingContactName)
                    tvTeamNameTeamA.text = (slotData?.bookingTeamName)
                    // Each row is hidden when its text is empty. The no-details message appears
                    // only when both the team name and the contact name are empty.
                    tvPlayingTeamTeamA.visibility = if (slotData?.bookingTeamName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    rtlTeamA.visibility = if (slotData?.bookingTeamName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    rtlBookedBy.visibility = if (slotData?.bookingContactName.isNullOrEmpty()) View.GONE else View.VISIBLE
                    tvNoDetailsMessageTeamA.visibility = if (slotData?.bookingTeamName.isNullOrEmpty() && slotData?.bookingContactName.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Always labels the fee as both teams' fee and the status as full, in the accent color. The
     * price is the rupee string followed by slotData.slotPrice.
     */
    @SuppressLint("SetTextI18n")
    fun updateSlotPrice() {
        binding.tvTitleTeamFee.text = getString(R.string.both_team_fee)
        binding.tvFees.text = (getString(R.string.rupees) + slotData?.slotPrice)
        binding.tvContactGroundOwner.text = getString(R.string.contact)
        binding.cardSlotStatus.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.tvSlotStatus.text =
            getString(R.string.full).toCamelCase()
    }

    /**
     * The home arrow goes through onBackPressed, so it gets the same splash and result handling,
     * and super is still called afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When Utils.isLastActivity is true, SplashActivity is started before this screen finishes
     * with the slide animation.
     */
    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        if (isUpdateRequest) {
            setResult(Activity.RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Receives the chosen cancel reason and sends it for the team picked by the flag that the
     * cancel button set.
     */
    fun onCancelReasonSelect(cancelReason: String?) {
        if (isTeamAOrTeamB) {
            cancelBooking(binding.btnCancelSlotTeamA, bookingDetailsTeamA, cancelReason)
        } else {
            cancelBooking(binding.btnCancelSlotTeamB, bookingDetailsTeamB, cancelReason)
        }
    }

    /**
     * The parameter named bookingDetailsTeamA receives either team's booking. The role USER
     * selects the user cancel endpoint. Any other role, or null, selects the owner endpoint.
     */
    fun cancelBooking(btnCancel: Button, bookingDetailsTeamA: BookingDetails?, cancelReason: String?) {

        // Request Body
        val jsonObject = JsonObject()
        jsonObject.addProperty("booking_user_id", bookingDetailsTeamA?.userBookingId)
        jsonObject.addProperty("cancel_reason", cancelReason)

        Logger.d("deleteTeamFromTournament request $jsonObject")

        var call = if (bookingDetailsTeamA?.iAmRole.equals(AppConstants.USER)) {
            NorviRex.apiClient.cancelBookingForUser(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        } else {
            NorviRex.apiClient.cancelBookingByOwner(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            )
        }

        // The progress dialog is shown only after the call is built. Both the error path and the
        // success path hide it.
        val progressDialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "deleteTeamFromTournament",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error, the message is shown and the screen stays open with the cancel
                    // button still visible.
                    if (errorResponse != null) {
                        Logger.d("err $errorResponse")
                        showBottomErrorBar(this@ReviewBookGroundDetailsActivity, errorResponse.message)
                        Utils.hideProgress(progressDialog)
                        return
                    }
                    Utils.hideProgress(progressDialog)
                    // On success, the tapped cancel button is hidden and the screen closes with
                    // RESULT_OK.
                    btnCancel.visibility = View.GONE
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        )
    }

    /**
     * Skips the request when userBookingId is null or not above 0. Otherwise lnrMainContent is
     * hidden before loading, and this method does not show it again.
     */
    fun getBookingDetails() {
        if ((userBookingId ?: 0) > 0) {
            binding.lnrMainContent.visibility = View.GONE
            val client = NorviRex.apiClient
            val call = client.getBookingAppDetailsDataByBookingId(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                userBookingId ?: 0
            )
            val progressDialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue(
                "getBookingAppDetailsDataByBookingId",
                call,
                BookingDetailsCallback(progressDialog, this@ReviewBookGroundDetailsActivity)
            )
        }
    }

    /**
     * The flag picks one booking, and both ids come from it. The action is sent as the status, and
     * rejectReason as the reject note. The approve buttons pass "APPROVE" and an empty note.
     */
    fun approveRejectAppGroundRequestData(action: String?, rejectReason: String?) {
        val progressDialog = Utils.showProgress(this, true)

        // Request Body
        val jsonObject = JsonObject()
        val bookingDetails = if (isTeamAOrTeamB) bookingDetailsTeamA else bookingDetailsTeamB
        jsonObject.addProperty("slot_book_user_id", bookingDetails?.userBookingId)

        val bookingPaymentDetails =
            if (isTeamAOrTeamB) bookingDetailsTeamA else bookingDetailsTeamB
        jsonObject.addProperty("slot_book_payment_id", bookingPaymentDetails?.userBookingPaymentId)
        jsonObject.addProperty("status", action)
        jsonObject.addProperty("reject_note", rejectReason)

        Logger.d("approveRejectAppGroundRequestData request $jsonObject")

        val call = NorviRex.apiClient.approveRejectAppGroundRequestData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )
        ApiCallManager.enqueue(
            "approveRejectAppGroundRequestData",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // On error, the action row stays visible and isUpdateRequest is unchanged, so
                    // the user can retry.
                    if (errorResponse != null) {
                        Logger.d("approveRejectAppGroundRequestData err $errorResponse")
                        showBottomErrorBar(this@ReviewBookGroundDetailsActivity, errorResponse.message)
                        Utils.hideProgress(progressDialog)
                        return
                    }
                    // The toast shows the server's "message" field from the parsed response.
                    val jsonObject = baseResponse?.jsonObject
                    Logger.d("approveRejectAppGroundRequestData Response $jsonObject")
                    try {
                        Utils.showToast(
                            this@ReviewBookGroundDetailsActivity,
                            jsonObject?.optString("message"),
                            2,
                            true
                        )
                        // Only the acted-on team's action row is hidden, so the other team's
                        // request can still be handled on the same screen.
                        if (isTeamAOrTeamB) {
                            binding.lnrGroundOwnerRequestActionTeamA.visibility = View.GONE
                        } else {
                            binding.lnrGroundOwnerRequestActionTeamB.visibility = View.GONE
                        }
                        // Marking the update makes a later back press return RESULT_OK.
                        isUpdateRequest = true
                        // With no second team, nothing is left to act on here, so the result is
                        // set and the screen closes at once.
                        if (bookingDetailsTeamB == null) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs after the try block, so the dialog is hidden on success even when the
                    // screen is finishing.
                    Utils.hideProgress(progressDialog)
                }
            }
        )
    }

    /**
     * An OK result from the update screen is passed on to this screen's caller, and this screen
     * closes. Any other result or request code leaves the screen open with its current data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PAYMENT) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
