/*
 * Shows a screen that settles an expense for the split users marked selected in the ExpenseModel
 * passed as the "expenseData" intent extra. onCreate inflates the binding, then initControl reads
 * that extra, writes the "Settle for" note, starts loading payment methods and presets the paid-on
 * date; bindWidgetEventHandler then wires the Next button, the date field and the payment chips. A
 * chip selection stores selectedPaymentMethodId by indexing paymentMethods, validateBanner checks
 * it, getRequest builds the JSON body and settleExpense posts it, finishing with RESULT_OK on
 * success. Network calls go through ApiCallManager under string tags, and onDestroy cancels the
 * tags this screen uses.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.DateTimePicker
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySettleExpenseBinding
import com.norvirex.norvirex.model.ExpenseModel
import com.norvirex.norvirex.model.SettlePaymentMethodModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import java.util.ArrayList
import java.util.Date
import org.json.JSONException

/**
 * Implements DateTimePickerListener so the date chosen in the picker opened by setDate comes back
 * through onDatePicked.
 */
class SettleExpenseActivityKt : BaseActivity(), DateTimePicker.DateTimePickerListener {

    lateinit var binding: ActivitySettleExpenseBinding
    /**
     * Stays null unless the intent carries "expenseData"; getRequest dereferences it and its
     * splitUsers with !!.
     */
    var expenseModel: ExpenseModel? = null
    /**
     * Null before any chip is chosen and "" after a deselect; validateBanner rejects both.
     */
    var selectedPaymentMethodId: String? = null
    /**
     * Replaced as a whole when methods load, and chip indices follow this list's order, so a chip
     * index reads the matching element here.
     */
    var paymentMethods = ArrayList<SettlePaymentMethodModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySettleExpenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        initControl()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {

        // The request is only built and sent once a payment method is selected.
        binding.btnNext.setOnClickListener {
            if (validateBanner())
                settleExpense(getRequest())
        }

        // Focus and click both open the picker: the focus listener handles the tap that first
        // focuses the field, and the click listener handles later taps while it keeps focus.
        binding.edtPaidOn.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b) {
                Utils.hideKeyboard(this, view)
                setDate(binding.edtPaidOn)
            }
        }

        binding.edtPaidOn.setOnClickListener {
            Utils.hideKeyboard(this, it)
            setDate(binding.edtPaidOn)
        }

        binding.chipPaymentMethod.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedPaymentMethodId = paymentMethods[index].paymentMethodId.toString()
            }

            override fun chipDeselected(index: Int) {
                selectedPaymentMethodId = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })
    }

    private fun getRequest(): JsonObject {
        val jsonRequest = JsonObject()
        // Sends 0 as the expense id when no model was passed.
        jsonRequest.addProperty("expense_id", if (expenseModel == null) 0 else expenseModel?.expenseId)
        jsonRequest.addProperty("is_settle_up", 1)
        jsonRequest.addProperty("note", binding.edtNote.text.toString())
        // Reformats the displayed date from "EEE, dd-MM-yyyy" to "yyyy-MM-dd" for the request.
        jsonRequest.addProperty(
            "paid_on_date", Utils.changeDateformate(
                binding.edtPaidOn.text.toString(), "EEE, dd-MM-yyyy",
                "yyyy-MM-dd"
            )
        )
        jsonRequest.addProperty("payment_method_type_id", selectedPaymentMethodId)

        // Joins the mapping ids of selected split users with commas and no spaces; for example,
        // selected ids 12 and 15 give "12,15", and no selection gives "".
        val sp = expenseModel!!.splitUsers!!
        var epId = ""
        for (post in sp) {
            if (post.isSelected) {
                epId = if (epId.isEmpty()) {
                    post.expensePlayerMappingId.toString()
                } else {
                    epId + "," + post.expensePlayerMappingId
                }
            }
        }

        jsonRequest.addProperty("expense_player_mapping_id", epId)
        // Analytics failures are caught here, so the request is still returned.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "settle_payment_final",
                "payment_method", selectedPaymentMethodId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jsonRequest
    }

    private fun initControl() {
        intent?.let {
            if (intent.hasExtra("expenseData")) {
                // The extra is cast to a nullable ExpenseModel; the lines below then require it
                // and its splitUsers to be non-null.
                expenseModel = intent.extras!!.get("expenseData") as ExpenseModel?
                title = "${getString(R.string.settle)} ${expenseModel?.expenseTitle}"
                // Joins the selected users' names with ", " (for example "A, B") and passes that
                // joined text as the part of the note to span.
                var epId = ""
                val sp = expenseModel!!.splitUsers!!
                for (post in sp) {
                    if (post.isSelected) {
                        epId = if (epId.isEmpty()) {
                            post.splitUserName.toString()
                        } else {
                            "$epId, ${post.splitUserName}"
                        }
                    }
                }

                binding.tvNote.text = Utils.getSpanTextSingle(
                    this,
                    "Settle for $epId", epId
                )
            }
        }
        // TYPE_NULL stops keyboard input, so the date can only be changed through the picker.
        binding.edtPaidOn.inputType = InputType.TYPE_NULL
        getSettlePaymentMethods()
        // Starts with today's date in "EEE, dd-MM-yyyy", the same format that setDate parses and
        // getRequest converts.
        binding.edtPaidOn.setText(Utils.getCurrentDateByFormat("EEE, dd-MM-yyyy"))
    }

    private fun validateBanner(): Boolean {
        return if (selectedPaymentMethodId.isNullOrEmpty()) {
            showBottomErrorBar(getString(R.string.please_select_paid_by))
            false
        } else {
            true
        }
    }

    fun getSettlePaymentMethods() {
        // The dialog is hidden at the start of the callback, on both error and success.
        val progressDialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getSettlePaymentMethods(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )
        ApiCallManager.enqueue("getSettlePaymentMethods", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // Errors are only logged, so the chip list stays empty and no method can be
                // selected.
                if (errorResponse != null) {
                    Logger.d("getSettlePaymentMethods err $errorResponse")
                    return
                }
                val data = response?.jsonArray
                Logger.d("getSettlePaymentMethods JSON $data")

                try {
                    // The list is cleared first; if the response array is null or empty, it stays
                    // empty and no chips are added.
                    paymentMethods.clear()
                    val gson = Gson()
                    val type = object : TypeToken<ArrayList<SettlePaymentMethodModel>>() {}.type
                    if (data != null && data.length() > 0) {
                        paymentMethods =
                            gson.fromJson<ArrayList<SettlePaymentMethodModel>>(data.toString(), type)

                        // Chips are built from this same list, so the index passed to chipSelected
                        // matches a position in paymentMethods.
                        binding.chipPaymentMethod.addSettlePaymentChips(paymentMethods)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Utils.finishActivitySlide(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            Utils.finishActivitySlide(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels calls under these two tags when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("get_team_player")
        ApiCallManager.cancelCall("getMarketPlaceBrandAdDetails")
    }

    override fun onDestroy() {
        // Cancels the two tags this screen enqueues under before the activity is torn down.
        ApiCallManager.cancelCall("getSettlePaymentMethods")
        ApiCallManager.cancelCall("settleExpense")
        super.onDestroy()
    }

    /**
     * The picker returns text in the "EEE, dd-MM-yyyy" format given in setDate, and getRequest
     * later converts it to "yyyy-MM-dd".
     */
    override fun onDatePicked(date: String?) {
        binding.edtPaidOn.setText(date)
    }

    override fun onDateTimePicked(dateTime: String?) {
    }

    override fun onTimePicked(time: String?) {
    }

    fun setDate(txtDate: EditText) {
        // The field text must parse in this format, because the result is dereferenced with !!
        // below; the initial text from initControl and the picker output both use it.
        val selectedDate = Utils.getDateFromString(txtDate.text.toString(), "EEE, dd-MM-yyyy")
        DateTimePicker(this).showDatePicker(
            this, "EEE, dd-MM-yyyy", 0,
            Date().time, selectedDate!!.time
        )
    }

    /**
     * Registered as a field during construction; on RESULT_OK it passes RESULT_OK on to this
     * screen's caller and closes the screen.
     */
    val addExpenseResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                Logger.d("addExpenseResult success")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    /**
     * Sends the settle request and closes the screen on success.
     *
     * @param settleRequest body of settle expense
     */
    fun settleExpense(settleRequest: JsonObject) {
        Logger.d("settleExpense request $settleRequest")
        val progressDialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.settleExpense(
            Utils.udid(this),
            NorviRex.getApp().accessToken, settleRequest
        )
        // Uses the tag "settleExpense", which onDestroy cancels.
        ApiCallManager.enqueue("settleExpense", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                // The server message appears in the bottom bar and the screen stays open, so the
                // user can press Next again.
                if (errorResponse != null) {
                    Logger.d("settleExpense err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    return
                }
                Logger.d("settleExpense response ${response?.jsonObject}")
                try {

                    // The caller receives RESULT_OK with no data once the settle call succeeds.
                    setResult(Activity.RESULT_OK)
                    finish()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }
}
