/*
 * Shows a read-only summary of a ground booking request, then submits that request and sends the
 * user on to the booking view. onCreate reads three intent extras: the ground model, a JSON string
 * of request data and a slot name. setData renders them, and the Done button asks for confirmation
 * before bookSlot posts the same JSON string to the server. On success, the result dialog opens
 * ViewGroundBookingActivity, sets RESULT_OK and finishes. Cancel, back and Up only finish.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ViewGroundBookingActivity
import com.norvirex.norvirex.databinding.ActivityBookGroundPreviewBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONObject

class BookGroundPreviewActivity : BaseActivity() {

    private lateinit var binding: ActivityBookGroundPreviewBinding
    /**
     * Raw JSON text of the request. It is parsed twice: into org.json in setData for display, and
     * into a Gson JsonObject in bookSlot as the request body, so the screen shows exactly what is
     * sent.
     */
    private var requestData: String? = null
    /**
     * Readable from outside but set only here; it stays null when the intent lacks
     * extra_ground_details, and then the image and name are given null.
     */
    var ground: BookGroundModel? = null
        private set
    private var slotDetail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityBookGroundPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.btn_preview)
        if (intent != null && intent.hasExtra("extra_ground_details")) {
            ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        }
        requestData = intent.extras?.getString("extra_request_data")
        slotDetail = intent.extras?.getString("extra_slot_name")
        // Must run after requestData is read, since setData parses it at once and expects a JSON
        // object string.
        setData()

        binding.btnDone.setOnClickListener {
            // The listener gets the clicked view; only the btnAction button starts bookSlot, so
            // the other button dismisses without any request.
            Utils.showAlertNew(this, getString(R.string.title_confirtm_book_ground), "", getString(R.string.info_book_ground), false,
                3, getString(R.string.btn_yes), getString(R.string.btn_no), {
                    if (it.id == R.id.btnAction) {
                        bookSlot()
                    }
                }, false
            )
        }
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun setData() {
        val requestDataObject = JSONObject(requestData)
        Utils.setImageFromUrl(
            this,
            ground?.media,
            binding.ivImage,
            true,
            true,
            -1,
            false,
            null,
            "l",
            "ground_media/"
        )
        binding.tvGroundName.text = ground?.name
        // The formatted slot_data string is passed together with the slot value it contains, so
        // the helper can find that value inside the whole text.
        binding.tvSlotName.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.slot_data, slotDetail),
                slotDetail
            )
        binding.tvTeamName.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.team_data, requestDataObject.optString("team_name")),
                requestDataObject.optString("team_name")
            )
        binding.tvContactName.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.contact_name_data, requestDataObject.optString("contact_name")),
                requestDataObject.optString("contact_name")
            )
        binding.tvContactNumber.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.contact_number_data, requestDataObject.optString("mobile")),
                requestDataObject.optString("mobile")
            )
        // optInt yields 0 for a missing or non-numeric key, so the label shows only when the value
        // is exactly 1.
        binding.tvBookForBothTeam.visibility =
            if (requestDataObject.optInt("is_full_slot_book") == 1) View.VISIBLE
            else View.GONE
    }

    fun bookSlot() {
        val timeSlotObject = Gson().fromJson(requestData, JsonObject::class.java)
        Logger.d("bookSlot request $timeSlotObject")
        // The dialog is hidden first thing in the callback on both the error and success branches.
        val dialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "bookSlot",
            NorviRex.apiClient.bookSlot(
                Utils.udid(
                    this
                ), NorviRex.getApp().accessToken, timeSlotObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(eResp: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)

                    // On error the toast is shown and the screen stays open, so the user can
                    // confirm again.
                    if (eResp != null) {
                        Logger.d("bookSlot err ${eResp.message}")
                        Utils.showToast(this@BookGroundPreviewActivity, eResp.message, 1, false)
                    } else {
                        // optString gives an empty string for a missing key; if baseResponse is
                        // null, each of the three values is null.
                        val bookResponse = baseResponse?.jsonObject
                        Logger.d("bookSlot Response $bookResponse")
                        Utils.showAlertNew(
                            this@BookGroundPreviewActivity,
                            bookResponse?.optString("title"),
                            bookResponse?.optString("detail"),
                            bookResponse?.optString("info_text"),
                            false,
                            2,
                            getString(R.string.btn_ok),
                            "",
                            {
                                if (it.id == R.id.btnAction) {
                                    startActivity(
                                        Intent(
                                            this@BookGroundPreviewActivity,
                                            ViewGroundBookingActivity::class.java
                                        ).putExtra(
                                            "extra_ground_details",
                                            ground
                                        )
                                    )
                                    // The result is set before finish so the calling screen
                                    // receives RESULT_OK only after a successful booking is
                                    // acknowledged.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            },
                            false
                        )
                    }
                }
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // It finishes, then still falls through to the superclass, whose return value is
                // passed back.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
