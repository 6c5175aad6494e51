/*
 * Collects a name, a mobile number and a message and sends them, with the contact type from the
 * intent, through ApiCallManager. onCreate fills the fields from the current user and the intent
 * extras; submit checks the message and shows a progress dialog until the reply. The reply then
 * either shows the error or shows a toast and closes the screen.
 */
package com.norvirex.norvirex

import android.os.Bundle
import android.view.MenuItem
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.api.request.ContactUsRequest

/**
 * The contact form: name and mobile (filled in from the signed-in user), and a message (filled in
 * from "extra_message" when given), sent to the backend with the subject in "extra_contact_type"
 * (GROUND, UMPIRE, VERIFY_EMAIL ...). A sent message closes the screen.
 */
class ContactUsActivity : BaseActivity() {

    private lateinit var edtName: EditText
    private lateinit var edtMobile: EditText
    private lateinit var edtMessage: EditText
    private var contactType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.contact_us_title)
        edtName = findViewById(R.id.edtName)
        edtMobile = findViewById(R.id.edtMobile)
        edtMessage = findViewById(R.id.edtMessage)
        contactType = intent.getStringExtra("extra_contact_type")
        val app = NorviRex.getApp()
        // A guest starts with empty name and mobile fields.
        if (!app.isGuestUser) {
            edtName.setText(app.currentUser?.name)
            edtMobile.setText(app.currentUser?.mobile)
        }
        edtMessage.setText(intent.getStringExtra("extra_message"))
        findViewById<Button>(R.id.btnSubmit).setOnClickListener { submit() }
    }

    private fun submit() {
        val message = edtMessage.text?.toString()?.trim()
        // A blank or whitespace-only message stops here with an error on the field and no request;
        // name and mobile may be empty and are sent trimmed.
        if (message.isNullOrEmpty()) {
            edtMessage.error = getString(R.string.contact_us_enter_message)
            return
        }
        // contactType is null when the screen was started without "extra_contact_type", and is
        // sent that way.
        val request = ContactUsRequest(edtName.text?.toString()?.trim(), edtMobile.text?.toString()?.trim(), message, contactType)
        val dialog = Utils.showProgressDialog(this, true)
        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.udid(this), request), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Dismissed before the result is checked, so the dialog closes on both outcomes;
                // on an error the screen stays open with the text kept for another try.
                Utils.dismissProgressDialog(dialog)
                if (errorResponse != null) {
                    Utils.showToast(this@ContactUsActivity, errorResponse.message, 1, false)
                    return
                }
                Utils.showToast(this@ContactUsActivity, getString(R.string.contact_us_sent), 2, true)
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow turned on in onCreate closes the screen here.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
