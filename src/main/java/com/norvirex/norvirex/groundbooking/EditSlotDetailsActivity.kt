/*
 * Shows one day's ground-booking slots to an owner and lets them change slot times, cancel one
 * slot or all remaining slots, cancel a customer's booking, or open a booking for editing. The
 * SlotPerDayData passed in the intent supplies the starting date and config id.
 * getRangeDetailsById then fetches the day and replaces both slotPerDayData and the list adapter,
 * and the later actions read that shared object. Time edits change slotPerDayData in place and
 * reach the server only when Update posts the whole list. Successful saves, cancels and child
 * results set isUpdate so leaving returns RESULT_OK, and one-time tips for add-slot and
 * cancel-slot run in sequence.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.booking.LegendsAdapter
import com.norvirex.norvirex.databinding.EditSlotDetailsPerDayListBinding
import com.norvirex.norvirex.groundbooking.adapter.EditSlotAdapterKt
import com.norvirex.norvirex.model.SlotData
import com.norvirex.norvirex.model.SlotPerDayData
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import java.util.ArrayList

class EditSlotDetailsActivityKt : MultiLingualBaseActivity() , DateTimePicker.DateTimePickerListener {
    lateinit var binding: EditSlotDetailsPerDayListBinding
    /**
     * Only one showcase is held at a time; each show method hides the current one before building
     * its replacement.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Rebuilt from slotPerDayData's slot list on every successful fetch, so it is null until the
     * first fetch succeeds.
     */
    var editSlotAdapterKt: EditSlotAdapterKt? = null
    /**
     * Starts as the intent extra and is replaced by each server response; onTimePicked writes into
     * it, and validate, updateSlot, cancelBooking and the menu read from it.
     */
    var slotPerDayData: SlotPerDayData? = null
    /**
     * Set either to the toolbar's add-slot view for its tip or, after a fetch, to the cancel
     * button of the last row that qualifies; each fetch resets it to null first.
     */
    var addSlotView : View? = null
    /**
     * Row currently being edited or whose booking is being cancelled; onTimePicked and
     * cancelBooking index slotData with it.
     */
    var selectedPosition = 0
    /**
     * Tells onTimePicked whether the picked value replaces the start time or the end time.
     */
    var isStartTime = true
    /**
     * Filled by the static-data call and handed to the cancel-booking sheet, so it stays empty if
     * that call has not finished or did not succeed.
     */
    val ownerCancelReasons = arrayListOf<CancelMessage>()
    /**
     * Set after any successful change on the server; onBackPressed turns it into RESULT_OK for the
     * caller.
     */
    var isUpdate = false

    /**
     * Request code that onActivityResult matches before reloading after the update-booking screen
     * returns.
     */
    private val REQUEST_ADD_UPDATE_SLOT_DAY = 2

    /**
     * The binding must be inflated and set as content before initData and bindWidgetEventHandler
     * touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = EditSlotDetailsPerDayListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        bindWidgetEventHandler()
    }

    /**
     * The intent extra is read before either network call because getRangeDetailsById takes
     * slotConfigId from it and the date from tvSlotDate, which is filled here.
     */
    private fun initData() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.swipeLayout.isEnabled = false
        title = getString(R.string.edit_slots)

        binding.rvList.layoutManager = LinearLayoutManager(this)

        if (intent != null && intent.hasExtra("extra_all_slot_data")) {
            slotPerDayData = intent.extras?.get("extra_all_slot_data") as SlotPerDayData?
        }

        binding.layoutBottom.visibility = View.GONE
        // Shows the server's yyyy-MM-dd date as dd-MM-yyyy; getRangeDetailsById converts it back
        // to yyyy-MM-dd when it sends the request.
        binding.tvSlotDate.text = Utils.changeDateformate(slotPerDayData?.slotDate, "yyyy-MM-dd", "dd-MM-yyyy")

        binding.rvLegends.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLegends.isNestedScrollingEnabled = false
        // Horizontal legend strip explaining the slot state colours, padded 12dp on three sides
        // and none at the bottom.
        val legendsAdapter = LegendsAdapter(R.layout.raw_legends, CommonUtilsKt.getGroundBookingLegendList())
        binding.rvLegends.setPadding(Utils.convertDp2Pixels(this, 12), Utils.convertDp2Pixels(this, 12),
                Utils.convertDp2Pixels(this, 12), 0)
        binding.rvLegends.adapter = legendsAdapter

        getBookingAppStaticData()
        // The day's slots as they stand on the server, with their booked and cancelled states.
        getRangeDetailsById()

        // Reset stays hidden even though its click handler and colour changes are wired.
        binding.tvReset.visibility = View.GONE

        // TYPE_NULL keeps the soft keyboard from opening, so focus and taps on the date field open
        // the date picker instead.
        binding.tvSlotDate.inputType = InputType.TYPE_NULL

        // Starts the one-time tip chain: the add-slot tip first, then the cancel-slot tip.
        checkIsDisplayAddSlotHelp()
    }

    /**
     * Fetches the owner's cancellation reasons under a progress dialog that the callback receives.
     */
    private fun getBookingAppStaticData() {
        val call = NorviRex.apiClient.getBookingAppStaticData(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getBookingAppStaticData", call, GetBookingAppStaticData(dialog, this))
    }

    /**
     * Replaces ownerCancelReasons with the response's owner_cancel_reasons array; if the key is
     * missing the list ends up empty, and a failure leaves the previous list untouched.
     */
    inner class GetBookingAppStaticData(dialog: Dialog, context: Context) : CustomRetrofitCallback(dialog, context) {
        override fun onSuccess(jsonObject: JsonObject, message: String) {
            ownerCancelReasons.clear()
            if (jsonObject.has("owner_cancel_reasons")) {
                val cancelArray = jsonObject.getAsJsonArray("owner_cancel_reasons")
                // The TypeToken keeps the generic ArrayList<CancelMessage> type so Gson can build
                // typed elements instead of maps.
                ownerCancelReasons.addAll(Gson().fromJson(cancelArray.toString(), object : TypeToken<ArrayList<CancelMessage>>() {}.type))
            }
        }

        override fun onFailure(error: String) {
        }
    }

    private fun bindWidgetEventHandler() {
        binding.btnDone.setOnClickListener {
            // Update is posted only after validate passes, that is, when there is at least one
            // slot and every slot has a non-blank price.
            if (validate()){
                updateSlot()
            }
        }

        binding.btnCancel.setOnClickListener {
            showDiscardConfirmation()
        }

        // Row buttons are handled through child clicks; plain row taps do nothing.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                super.onItemChildClick(adapter, view, i)
                // A null row returns early. The !! relies on an adapter existing, which happens
                // only after a fetch has succeeded.
                val slotData: SlotData = editSlotAdapterKt!!.data[i] as SlotData?
                    ?: return
                when (view!!.id) {
                    // Remembers the row and which end is being edited, then opens the picker at
                    // the slot's current start time; onTimePicked writes the result back.
                    R.id.tvStartTime -> {
                        selectedPosition = i
                        isStartTime = true
                        openTimePicker(slotData.slotStartTime ?: "")
                    }

                    R.id.tvEndTime -> {
                        selectedPosition = i
                        isStartTime = false
                        openTimePicker(slotData.slotEndTime ?: "")
                    }

                    // Cancelling a single slot goes through a confirmation dialog first.
                    R.id.tvCancelSlot -> {
                        showCancelConfirmation(slotData, i)
                    }

                    // selectedPosition is stored because cancelBooking reads the row's
                    // userBookingId through it once a reason is chosen in the sheet.
                    R.id.tvCancelBooking -> {
                        selectedPosition = i

                        val bottomPositive = DeleteReasonBottomSheetFragmentKt.newInstance()
                        bottomPositive.title = getString(R.string.cancel_booking)
                        bottomPositive.description = getString(R.string.cancel_ground_booking_owner_msg)
                        bottomPositive.listData = ownerCancelReasons
                        bottomPositive.contentType = "CANCEL_GROUND_BOOKING"
                        bottomPositive.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        bottomPositive.isCancelable = true
                        val ft = supportFragmentManager
                        bottomPositive.show(ft, "fragment_alert")
                    }

                    // Opens the update screen with the whole day and this slot. A RESULT_OK under
                    // REQUEST_ADD_UPDATE_SLOT_DAY reloads the day in onActivityResult.
                    R.id.tvEditBooking -> {
                        val intent = Intent(this@EditSlotDetailsActivityKt, UpdateSlotDetailsActivityKt::class.java)
                        intent.putExtra("extra_all_slot_data", slotPerDayData)
                        intent.putExtra("extra_slot_data", slotData)
                        intent.putExtra("extra_is_all_day_book", false)
                        startActivityForResult(intent, REQUEST_ADD_UPDATE_SLOT_DAY)
                        Utils.activityChangeAnimationSlide(this@EditSlotDetailsActivityKt, true)
                    }
                }
            }
        })
        // Both focus and tap open the date picker, because the field never takes keyboard input.
        binding.tvSlotDate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                setStartDate(binding.tvSlotDate.text.toString())
            }
        }

        binding.tvSlotDate.setOnClickListener {
            setStartDate(binding.tvSlotDate.text.toString())
        }

        // Clearing the date makes getRangeDetailsById send "-1" as the date, and greys Reset out
        // again.
        binding.tvReset.setOnClickListener {
            binding.tvSlotDate.text = ""
            binding.tvReset.setTextColor(ContextCompat.getColor(this, R.color.grayscale40))
            getRangeDetailsById()
        }

        // Cancel-all uses its own confirmation, which sends scope "all".
        binding.tvCancelAllSlot.setOnClickListener {
            showAllCancelConfirmation()
        }
    }

    /**
     * Parses the shown dd-MM-yyyy text into a Calendar and uses it as the picker's starting date;
     * the chosen value comes back through onDatePicked.
     */
    private fun setStartDate(txtDate: String) {
        val calendar = Utils.getDateFromString(txtDate, "dd-MM-yyyy")

        DateTimePicker(this)
                .showDatePicker(this, "dd-MM-yyyy", 0, 0, calendar.time)
    }

    /**
     * Parses an hh:mm a time and passes it both as the initial and as the reference time for the
     * picker; the result arrives in onTimePicked.
     */
    fun openTimePicker(txtDate: String) {
        val startTimeDate = Utils.getDateFromString(txtDate, "hh:mm a")

        DateTimePicker(this)
                .showTimePicker(this, "hh:mm a", startTimeDate.time, false, startTimeDate.time)
    }


    override fun onDateTimePicked(dateTime: String?) {

    }

    /**
     * A newly picked date reloads that date's slots and colours Reset as active.
     */
    override fun onDatePicked(pickedDate: String?) {
        binding.tvSlotDate.text = pickedDate
        binding.tvReset.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        getRangeDetailsById()
    }

    /**
     * Shows Update and Discard at once; the change stays local until Update posts the full list.
     */
    override fun onTimePicked(pickedTime: String?) {
        showUpdateButtons(true)

        // Uppercasing brings the am/pm marker in line with the other times; for example, 07:30 pm
        // is stored as 07:30 PM.
        if (isStartTime) {
            slotPerDayData?.run {
                this.slotData?.get(selectedPosition)?.slotStartTime = pickedTime?.uppercase()
            }

            editSlotAdapterKt?.notifyItemChanged(selectedPosition)
        } else {
            slotPerDayData?.run {
                this.slotData?.get(selectedPosition)?.slotEndTime = pickedTime?.uppercase()
            }
            editSlotAdapterKt?.notifyItemChanged(selectedPosition)
        }
    }

    /**
     * An empty or null slot list fails with no message. Otherwise the first blank price shows one
     * error bar and ends the loop, so later slots are not checked.
     */
    private fun validate(): Boolean {
        Utils.hideSoftKeyboard(this)
        var isValid = true

        if (slotPerDayData?.slotData.isNullOrEmpty()){
            isValid = false
        }else{
            for (i in slotPerDayData?.slotData!!.indices){
                if (slotPerDayData?.slotData!![i].slotPrice.isNullOrBlank()){
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_price))
                    isValid = false
                    break
                }
            }
        }
        return isValid
    }

    /**
     * Builds {slot_day_config_id, slot_data:[{slot_day_price_config_id, slot_start_time,
     * slot_end_time, slot_price}]} from the in-memory list, so every slot is sent, edited or not.
     */
    fun updateSlot() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("slot_day_config_id", slotPerDayData?.slotDayConfigId)

        val array = JsonArray()
        // An empty list still sends an empty slot_data array, although validate stops Done from
        // reaching here in that case.
        if (slotPerDayData?.slotData.isNullOrEmpty()) {
        } else {
            for (i in slotPerDayData?.slotData!!.indices) {
                val j = JsonObject()
                j.addProperty(
                    "slot_day_price_config_id",
                    slotPerDayData?.slotData!![i].slotDayPriceConfigId
                )


                j.addProperty("slot_start_time", slotPerDayData?.slotData!![i].slotStartTime)
                j.addProperty("slot_end_time", slotPerDayData?.slotData!![i].slotEndTime)
                j.addProperty("slot_price", slotPerDayData?.slotData!![i].slotPrice)

                array.add(j)
            }
        }
        jsonObject.add("slot_data", array)

        Logger.d("updateSlot request $jsonObject")

        val call = NorviRex.apiClient.updateSlot(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonObject
        )

        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSlot", call, UpdateSlot(dialog, this))
    }

    /**
     * On success the buttons are hidden and isUpdate is set. The list is not reloaded.
     */
    inner class UpdateSlot(dialog: Dialog, context: Context) : CustomRetrofitCallback(dialog, context, false) {
        override fun onSuccess(jsonObject: JsonObject, message: String) {
            CommonUtilsKt.showTopSuccessBar(this@EditSlotDetailsActivityKt, message)
            isUpdate = true

            showUpdateButtons(false)
        }

        override fun onFailure(error: String) {
            CommonUtilsKt.showBottomErrorBar(this@EditSlotDetailsActivityKt, error)
        }
    }

    /**
     * Sends slotConfigId, or -1 when there is no data, and the shown date converted to yyyy-MM-dd,
     * or "-1" when the date field is empty, as after Reset.
     */
    fun getRangeDetailsById() {
        val dialog = Utils.showProgress(this, true)

        val getSlotDetailsById = NorviRex.apiClient.getSlotDetailsById(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            slotPerDayData?.slotConfigId ?: -1,
            if (binding.tvSlotDate.text.isNullOrEmpty()) "-1" else Utils.changeDateformate(
                binding.tvSlotDate.text.toString(),
                "dd-MM-yyyy",
                "yyyy-MM-dd"
            )
        )
        ApiCallManager.enqueue("getSlotDetailsById", getSlotDetailsById, GetRangeDetailsById(dialog, this))
    }

    inner class GetRangeDetailsById(dialog: Dialog, context: Context) : CustomRetrofitCallback(dialog, context, false) {
        override fun onSuccess(jsonObject: JsonObject, message: String) {
            // Replaces the whole object, so any time edits not yet saved are dropped whenever the
            // day is fetched again.
            slotPerDayData = Gson().fromJson(jsonObject.toString(), SlotPerDayData::class.java)
            editSlotAdapterKt = EditSlotAdapterKt(slotPerDayData?.slotData)
            binding.rvList.adapter = editSlotAdapterKt

            // An empty or missing list shows the empty state with the server's message as its
            // title.
            emptyViewVisibility(slotPerDayData?.slotData == null
                    || slotPerDayData?.slotData!!.isEmpty(), message)

            // Cancel-all is hidden when the adapter reports it is not editable or when there are
            // no slots.
            if (editSlotAdapterKt?.isEditable?.not() == true
                    || slotPerDayData?.slotData.isNullOrEmpty()) {
                binding.tvCancelAllSlot.visibility = View.GONE
            } else {
                binding.tvCancelAllSlot.visibility = View.VISIBLE
            }

            // position ends at the last index whose isDisplayCancel is true. With four slots
            // flagged false, true, true, false, position becomes 2; with none true it stays at 3
            // (size minus one) and isDisplayLastCancel stays false.
            var isDisplayLastCancel = false
            var position = slotPerDayData?.slotData?.size?.minus(1)
            addSlotView = null
            for (i in slotPerDayData?.slotData.orEmpty().indices){
                // Copies the adapter's editability onto every slot so each row carries it.
                slotPerDayData?.slotData!![i].isEditable = (editSlotAdapterKt?.isEditable ?: false) as Boolean
                // Uppercasing and stripping dots turns, for example, 9:00 p.m. into 9:00 PM, which
                // the hh:mm a pattern can parse.
                val pastSlotTime = slotPerDayData?.slotData!![i].slotStartTime?.uppercase()?.replace(".", "")
                val todaySlotTime = Utils.changeDateformate(slotPerDayData?.slotData!![i].currentDate,
                        "yyyy-MM-dd hh:mm a", "MMM dd yyyy hh:mm a")

                // The slot start time and the current date are put into the same pattern before
                // compareDates compares them.
                val isDisplayCancel = !Utils.compareDates(
                        pastSlotTime?.let { Utils.changeDateformate(it, "hh:mm a", "MMM dd yyyy hh:mm a") } ?: "",
                        todaySlotTime ?: "" ,"MMM dd yyyy hh:mm a")

                if (isDisplayCancel){
                    if (!isDisplayLastCancel){
                        isDisplayLastCancel = true
                        position = i
                    }else{
                        position = i
                    }
                }
            }
            // The label and enabled state are reset on every fetch because an earlier fetch may
            // have disabled the button.
            binding.tvCancelAllSlot.isEnabled = true
            binding.tvCancelAllSlot.text = getString(R.string.cancel_all_slots)
            // When a row qualifies, the label changes to "remaining slots". addSlotView becomes
            // that row's cancel button only if the row's view is currently attached and the button
            // is visible.
            if (isDisplayLastCancel){
                binding.tvCancelAllSlot.text = getString(R.string.cancel_all_remaining_slots)
                val layoutManager = binding.rvList.layoutManager!!
                if (position != null){
                    if (layoutManager.findViewByPosition(position) != null){
                        addSlotView = layoutManager.findViewByPosition(position)!!
                                .findViewById(R.id.tvCancelSlot)
                        if (addSlotView != null) {
                            if (addSlotView!!.visibility != View.VISIBLE) addSlotView = null
                        }
                    }
                }
            }else{
                // With no qualifying row, and checkIsAllSlotButtonCancel true for a non-null list,
                // cancel-all is disabled and relabelled.
                if (slotPerDayData?.slotData != null && checkIsAllSlotButtonCancel()){
                    binding.tvCancelAllSlot.isEnabled = false
                    binding.tvCancelAllSlot.text = getString(R.string.all_slots_are_cancelled)
                }
            }
        }

        override fun onFailure(error: String) {
            CommonUtilsKt.showBottomErrorBar(this@EditSlotDetailsActivityKt, error)
        }
    }


    /**
     * Both branches hide the bottom bar, so every reload also hides Update and Discard.
     */
    fun emptyViewVisibility(visible: Boolean, message: String?) {
        if (visible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.lnrData.visibility = View.GONE
            binding.tvCancelAllSlot.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE

            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.viewEmpty.tvTitle.text = message
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.lnrData.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        }
    }

    /**
     * Confirming leaves through onBackPressed, so RESULT_OK still goes back if an earlier save
     * succeeded; unsaved in-memory edits are not sent.
     */
    fun showDiscardConfirmation() {
        Utils.showConfirmAlertCustom(this@EditSlotDetailsActivityKt,
            getString(R.string.discard_changes_title),
            getString(R.string.discard_changes_message),
            getString(R.string.yes_i_am_sure),
            getString(R.string.dont_cancel),
            true,
            { v: View ->
                if (v.id == R.id.btnPositive) {
                    onBackPressed()
                }
            },
            true
        )
    }

    /**
     * The button labels are set on every call, whether the buttons are being shown or hidden.
     */
    fun showUpdateButtons(visible: Boolean) {
        binding.layoutBottom.isVisible = visible
        binding.btnDone.isVisible = visible
        binding.btnCancel.isVisible = visible

        binding.btnDone.text = getString(R.string.title_update)
        binding.btnCancel.text = getString(R.string.discard_changes)
    }

    /**
     * string collects the parts of the message to highlight. Null parts are left out of that list
     * but are still passed to the format string.
     */
    fun showCancelConfirmation(slotData: SlotData?,position: Int) {
        val string = ArrayList<String>()
        slotData?.slotText?.let { string.add(it) }
        slotData?.slotStartTime?.let { string.add(it) }
        slotData?.dayName?.let { string.add(it) }
        string.add(binding.tvSlotDate.text.toString())
        val spannedString = Utils.getSpanText(this@EditSlotDetailsActivityKt, getString(R.string.cancel_slot_message,
                slotData?.slotText,
                slotData?.slotStartTime,
                slotData?.dayName,
                binding.tvSlotDate.text), string)
        Utils.showConfirmAlertCustom(this@EditSlotDetailsActivityKt,
            getString(R.string.forfeit_title),
                spannedString,
            getString(R.string.yes_i_am_sure),
            getString(R.string.dont_cancel),
            true,
            { v: View ->
                if (v.id == R.id.btnPositive) {
                    // Missing ids are sent as -1, with scope "single".
                    cancelSlot(slotData?.slotDayPriceConfigId ?: -1 ,slotData?.slotDayConfigId ?: -1,"single")
                }
            },
            true
        )
    }

    /**
     * Highlights "all slots" and the date, and derives the weekday name with pattern EEEE from the
     * shown dd-MM-yyyy text.
     */
    fun showAllCancelConfirmation() {
        val string = ArrayList<String>()
        string.add("all slots")
        Utils.changeDateformate(binding.tvSlotDate.text.toString(), "dd-MM-yyyy", "EEEE")
        string.add(binding.tvSlotDate.text.toString())
        val dayName = Utils.changeDateformate(binding.tvSlotDate.text.toString(), "dd-MM-yyyy", "EEEE")
        val spannedString = Utils.getSpanText(this@EditSlotDetailsActivityKt, getString(R.string.cancel_all_slot_message, "all slots", dayName, binding.tvSlotDate.text.toString()), string)
        Utils.showConfirmAlertCustom(this@EditSlotDetailsActivityKt,
            getString(R.string.forfeit_title),
                spannedString.toString(),
            getString(R.string.yes_i_am_sure),
            getString(R.string.dont_cancel),
            true,
                { v: View ->
                    if (v.id == R.id.btnPositive) {
                        // Sends -1 for the price config and the first slot's day config id, with
                        // scope "all".
                        cancelSlot(-1 ,getSlotDayConfigureId(),"all")
                    }
                },
                true
        )
    }

    /**
     * The third argument sets the scope of the cancellation; the confirmations pass "single" or
     * "all".
     */
    fun cancelSlot(configuration: Int, dayConfigId: Int, string: String?) {
        val call = NorviRex.apiClient.cancelSlot(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                configuration,dayConfigId,string)
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("cancelSlot", call, CancelSlot(dialog, this))
    }
    /**
     * On success, shows the server message, reloads the day and marks isUpdate.
     */
    inner class CancelSlot(dialog: Dialog?, context: Context?) : CustomRetrofitCallback(dialog, context!!) {
        override fun onSuccess(jsonObject: JsonObject, message: String) {
            CommonUtilsKt.showTopSuccessBar(this@EditSlotDetailsActivityKt, message)
            getRangeDetailsById()
            isUpdate = true
        }

        override fun onFailure(error: String) {
            CommonUtilsKt.showBottomErrorBar(this@EditSlotDetailsActivityKt, error)
        }
    }

    /**
     * The add-slot item is shown only when isAvailBooking is 1 in whatever slotPerDayData holds at
     * the moment the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_slot, menu)
        menu.findItem(R.id.action_add_slot).isVisible = slotPerDayData != null && slotPerDayData?.isAvailBooking == 1
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_add_slot -> {
                val fm = supportFragmentManager
                // Before the dialog gets the shared object, its slotDate is overwritten with the
                // shown dd-MM-yyyy text and its slotDayConfigId with the first slot's id, so
                // slotDate then holds the display format.
                slotPerDayData?.slotDate = binding.tvSlotDate.text.toString()
                slotPerDayData?.slotDayConfigId = getSlotDayConfigureId()
                val editNameDialogFragment = AddSlotDialogFragment.newInstance(slotPerDayData)
                editNameDialogFragment.isCancelable = false
                editNameDialogFragment.show(fm, "fragment_alert")
            }
        }
        // The home and add-slot items are handled above, and the result still comes from the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs only while pref_kay_cancel_help is false; showCancelHelp sets it. Waits 100 ms, then
     * checks that row 0 exists and that its cancel button is visible.
     */
    fun checkIsDisplayCancelSlotHelp() {
        val mPreferenceUtils = PreferenceUtil.getInstance(this@EditSlotDetailsActivityKt, AppConstants.APP_PREF)
        val isDisplayHelp = mPreferenceUtils.getBoolean("pref_kay_cancel_help", false)

        if (isDisplayHelp) return

        try {
           Handler().postDelayed({
               // Highlight the cancel button of the first row only when it is shown
               if (binding.rvList.layoutManager!!.findViewByPosition(0) != null
                       && binding.rvList.layoutManager!!.findViewByPosition(0)?.findViewById<TextView>(R.id.tvCancelSlot) != null
                       && binding.rvList.layoutManager!!.findViewByPosition(0)?.findViewById<TextView>(R.id.tvCancelSlot)?.visibility == View.VISIBLE)
                   showCancelHelp(binding.rvList.layoutManager!!.findViewByPosition(0)?.findViewById<View>(R.id.tvCancelSlot))
           }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The preference is written before the tip is shown, so the tip does not come back however it
     * is closed. Picking a language rebuilds the same tip in the new language.
     */
    fun showCancelHelp(view: View?) {
        if (view == null) {
            return
        }

        val mPreferenceUtils = PreferenceUtil.getInstance(this@EditSlotDetailsActivityKt, AppConstants.APP_PREF)
        mPreferenceUtils.putBoolean("pref_kay_cancel_help", true)

        val helpClickListener = object : ShowcaseViewBuilder.OnViewClickListener {
            override fun onEventListener(viewId: Int, v: View?) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this@EditSlotDetailsActivityKt)
                    showcaseViewBuilder!!.hide()
                    showCancelHelp(view)
                } else if (viewId == view.id) hideShowCase()
                else if (viewId == R.id.btnNext) hideShowCase()
                else if (viewId == R.id.btnSkip) hideShowCase()
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this@EditSlotDetailsActivityKt, view)
        showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this@EditSlotDetailsActivityKt, R.string.cancel_slot))
                .setDescription(Utils.getLocaleString(this@EditSlotDetailsActivityKt, R.string.cancel_slot_help))
                .setLanguage(Utils.getLocaleString(this@EditSlotDetailsActivityKt, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, helpClickListener)
                .setHideOnTargetClick(view.id, helpClickListener)
                .hasNextButton(true).hasSkipButton(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(this@EditSlotDetailsActivityKt, 2))
        showcaseViewBuilder!!.show()
    }
    fun checkIsAllSlotCancel(): Boolean {
        var cancelData = slotPerDayData?.slotData
        // True when no slot has isCancel == 0, which includes an empty or null list.
        return cancelData.orEmpty().none { it.isCancel == 0 }
    }
    fun checkIsAllSlotButtonCancel(): Boolean {
        var cancelData = slotPerDayData?.slotData
        // True when no slot is cancelled (isCancel == 1) and none is booked (isSlotBook > 0). An
        // empty or null list also gives true. Throws when any isSlotBook is null.
        return cancelData.orEmpty().none { it.isCancel == 1 || it.isSlotBook!! > 0 }
    }
    /**
     * Runs only while pref_kay_add_help is false. After 500 ms it looks up the toolbar's add-slot
     * item view, which is null when the item is hidden, and then no tip appears.
     */
    fun checkIsDisplayAddSlotHelp() {
        val mPreferenceUtils = PreferenceUtil.getInstance(this@EditSlotDetailsActivityKt, AppConstants.APP_PREF)
        val isDisplayHelp = mPreferenceUtils.getBoolean("pref_kay_add_help", false)

        if (isDisplayHelp) return

        try {
            Handler().postDelayed({
                // Shares addSlotView with the fetch callback, so whichever of the two writes last
                // decides its value.
                addSlotView = binding.toolbar.findViewById(R.id.action_add_slot)
                if (addSlotView != null) showAddSlotHelp(addSlotView)
            }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The flag is stored before the tip is shown. Every dismissal path (target tap, Next, Skip)
     * moves on to the cancel-slot tip check, and a language change re-shows this tip.
     */
    fun showAddSlotHelp(view: View?) {
        if (view == null) {
            return
        }

        val mPreferenceUtils = PreferenceUtil.getInstance(this@EditSlotDetailsActivityKt, AppConstants.APP_PREF)
        mPreferenceUtils.putBoolean("pref_kay_add_help", true)

        val helpClickListener = object : ShowcaseViewBuilder.OnViewClickListener {
            override fun onEventListener(viewId: Int, v: View?) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(this@EditSlotDetailsActivityKt)
                    showcaseViewBuilder!!.hide()
                    showAddSlotHelp(view)
                } else if (viewId == view.id) { checkIsDisplayCancelSlotHelp()}
                else if (viewId == R.id.btnNext) { checkIsDisplayCancelSlotHelp()}
                else if (viewId == R.id.btnSkip) { checkIsDisplayCancelSlotHelp()}
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this@EditSlotDetailsActivityKt, view)
        showcaseViewBuilder!!.setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this@EditSlotDetailsActivityKt, R.string.add_slot))
            .setDescription(Utils.getLocaleString(this@EditSlotDetailsActivityKt, R.string.add_slot_help))
            .setLanguage(Utils.getLocaleString(this@EditSlotDetailsActivityKt, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, helpClickListener)
            .setHideOnTargetClick(view.id, helpClickListener)
            .hasNextButton(true).hasSkipButton(true)
            .setShowcaseMargin(Utils.convertDp2Pixels(this@EditSlotDetailsActivityKt, 1))
        showcaseViewBuilder!!.show()

    }

    /**
     * Returns the first slot's slotDayConfigId, or -1 when the list is null or empty or that id is
     * null.
     */
    fun getSlotDayConfigureId(): Int {
        return if(!slotPerDayData?.slotData.isNullOrEmpty()) slotPerDayData?.slotData?.get(0)?.slotDayConfigId?: -1
        else -1
    }
    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * The superclass is not called; the activity is finished through Utils with a slide animation,
     * after setting RESULT_OK only when something changed.
     */
    override fun onBackPressed() {
        if (isUpdate) {
            setResult(RESULT_OK)
        }
        Utils.finishActivitySlide(this)
    }

    /**
     * Only a RESULT_OK from the update-booking screen reloads the day and marks isUpdate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_UPDATE_SLOT_DAY) {
            getRangeDetailsById()
            isUpdate = true
        }
    }

    /**
     * Sends the booking_user_id of the row at selectedPosition, set when its Cancel Booking button
     * was tapped, together with the chosen reason as cancel_reason.
     */
    fun cancelBooking(remark: String?) {
        val progress = Utils.showProgress(this, true)

        val requestParam = JsonObject()
        requestParam.addProperty("booking_user_id", slotPerDayData?.slotData?.get(selectedPosition)?.userBookingId)
        requestParam.addProperty("cancel_reason", remark)
        Logger.d("deleteTeamFromTournament request $requestParam")

        ApiCallManager.enqueue("cancel_booking_data",
                NorviRex.apiClient.cancelBookingByOwner(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        requestParam),
                CancelBooking(progress, this))
    }

    /**
     * On success, shows the message, marks isUpdate and reloads the day so the row shows its new
     * state.
     */
    inner class CancelBooking(dialog: Dialog, context: Context) : CustomRetrofitCallback(dialog, context) {
        override fun onSuccess(jsonObject: JsonObject, message: String) {
            CommonUtilsKt.showTopSuccessBar(this@EditSlotDetailsActivityKt, message)
            isUpdate = true
            getRangeDetailsById()
        }

        override fun onFailure(error: String) {
            CommonUtilsKt.showBottomErrorBar(this@EditSlotDetailsActivityKt, error)
        }
    }

    /**
     * Only the calls tagged "cancelSlot" and "getSlotDetailsById" are cancelled when the screen
     * stops; the update, static-data and booking-cancel calls keep running.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("cancelSlot")
        ApiCallManager.cancelCall("getSlotDetailsById")
        super.onStop()
    }
}
