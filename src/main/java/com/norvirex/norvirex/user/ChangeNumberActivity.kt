/*
 * Collects a new mobile number, checks its length against the bounds of the user's country, and
 * asks the server to send a code to it. onCreate reads the signed-in user's country once, and the
 * Done button's check must pass before sendOtp runs. sendOtp encrypts every key and value of the
 * request body. On success it hands the number, country code and id to VerificationActivity with
 * the change-number flag, then closes this screen.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.login.VerificationActivity

/**
 * Change the signed-in user's mobile number: the new number gets a code, and the verification
 * screen's change-number flow checks it and stores the number.
 */
class ChangeNumberActivity : BaseActivity() {
    private lateinit var etPhoneNumber: EditText
    /**
     * Country id 1 and the 10..10 length bounds are the defaults. They are kept when the user has
     * no positive country id or the database has no such country.
     */
    private var countryId = 1
    private var countryCode: String? = null
    private var minLength = 10
    private var maxLength = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_number)
        title = getString(R.string.change_mobile)
        val user = NorviRex.getApp().currentUser
        // A country id of zero or below counts as unset and becomes 1, so the lookup below always
        // gets a positive id.
        countryId = if (user.countryId > 0) user.countryId else 1
        countryCode = user.countryCode
        // When the country is found, its bounds replace the defaults. When it is not, a number
        // must be exactly 10 characters long.
        NorviRex.getApp().database.getCountryFromId(countryId)?.let {
            minLength = it.mobileMinLength
            maxLength = it.mobileMaxLength
        }
        findViewById<TextView>(R.id.tvCountryCode).text = countryCode
        etPhoneNumber = findViewById(R.id.etPhoneNumber)
        findViewById<android.view.View>(R.id.btnDone).setOnClickListener {
            val mobile = etPhoneNumber.text.toString().trim()
            val layout = findViewById<TextInputLayout>(R.id.ilPhoneNumber)
            if (mobile.isEmpty()) {
                layout.error = getString(R.string.error_please_enter_phone_number)
            } else if (mobile.length < minLength || mobile.length > maxLength) {
                layout.error = getString(R.string.error_please_enter_valid__phone_number)
            } else {
                // The error is cleared only on a valid entry, so an error from an earlier attempt
                // stays until then.
                layout.isErrorEnabled = false
                sendOtp(mobile)
            }
        }
    }

    private fun sendOtp(mobile: String) {
        val body = JsonObject()
        // Keys as well as values are encrypted, each on its own, and the country id is sent in its
        // string form.
        body.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
        body.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
        body.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(mobile))
        val progress = Utils.showProgress(this, true)
        ApiCallManager.enqueue("add_number_send_otp", NorviRex.apiClient.addNumberSendOTP(Utils.udid(this),
            NorviRex.getApp().accessToken, body), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden first in the callback, on error as well as on
                // success.
                Utils.hideProgress(progress)
                if (err != null) {
                    showBottomErrorBar(this@ChangeNumberActivity, err.message)
                    return
                }
                val intent = Intent(this@ChangeNumberActivity, VerificationActivity::class.java)
                intent.putExtra("extra_is_change_number_flow", true)
                // The number passed on is the trimmed one that passed the length check.
                intent.putExtra("phone_no", mobile)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("extra_country_id", countryId)
                startActivity(intent)
                // finish removes this screen, so leaving verification goes back past it rather
                // than to a stale entry form.
                finish()
            }
        })
    }
}
