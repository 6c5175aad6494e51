/*
 * Lets the user look up a registered player by phone number or email and add that player as an
 * operator of the capture device whose id comes in with the intent. onCreate reads the device id,
 * and bindingWidget sets up the input field for the current user's country and wires the keyboard
 * Done action to findPlayer. findPlayer shows the player it finds and attaches the cancel and add
 * buttons. The add button passes the player's id and name to manageCaptureOperators, which posts
 * them and closes the screen with RESULT_OK once the call succeeds. The player found is kept in
 * data, which the lookup callback writes and the add button reads.
 */
package com.norvirex.norvirex.capture

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.lifecycleScope

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddCaptureCameraOperatorBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

class AddCaptureCameraOperatorsActivity : BaseActivity() {

    lateinit var binding: ActivityAddCaptureCameraOperatorBinding
    var countryCode: String? = null
    /**
     * Stays -1 until bindingWidget replaces it with the current user's country id or the fallback.
     */
    var countryId = -1
    /**
     * Null when the intent has no "selected_device_id" extra, and it is sent to
     * manageCaptureOperator as it stands.
     */
    var selectedDeviceId: String? = null
    var country: Country? = null
    /**
     * Holds the player from the most recent successful lookup; a failed lookup leaves the previous
     * value in place.
     */
    var data: Player? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddCaptureCameraOperatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_add_operators)
        selectedDeviceId = intent.getStringExtra("selected_device_id")
        bindingWidget()
    }

    fun bindingWidget() {
        // With no current user, both values fall back together: code "+91" and id 13, which then
        // decides the country looked up below.
        countryCode = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryCode else "+91"
        countryId = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 13
        country = NorviRex.getApp().database.getCountryFromId(countryId)

        binding.tvCountryCodePicker.text = countryCode
        // Digits-only phone entry is used only when the country is found and its
        // isEmailLoginEnabled flag is 0; a null country or any other flag value gives a text field
        // for phone or email of up to 40 characters.
        if (country != null && country!!.isEmailLoginEnabled == 0) {
            binding.tvCountryCodePicker.visibility = View.VISIBLE
            binding.etPhoneNumber.filters = arrayOf<InputFilter>(LengthFilter(country!!.mobileMaxLength))

            binding.etPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.tvCountryCodePicker.visibility = View.GONE
            binding.etPhoneNumber.filters = arrayOf<InputFilter>(LengthFilter(40))
            binding.etPhoneNumber.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binding.etPhoneNumber.hint = getString(R.string.add_phone_numner_or_email)
        }

        // Done is always consumed by returning true, but a search runs only for non-empty text;
        // other actions return false so the default handling still runs.
        binding.etPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!Utils.isEmptyString(binding.etPhoneNumber.text.toString())) {
                    findPlayer(binding.etPhoneNumber.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun findPlayer(mobileOrEmail: String) {
        // The country code sent is null if the country lookup in bindingWidget returned nothing.
        val call = NorviRex.apiClient.getPlayerProfileByMobileOrEmail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            country?.countryCode,
            mobileOrEmail
        )
        ApiCallManager.enqueue("getPlayerProfileByMobile", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Every error is reported as an unregistered player, and the field is cleared so
                // the user can type again.
                if (error != null) {
                    Logger.d("getPlayerProfileByMobile err $error")
                    showBottomErrorBar(
                        this@AddCaptureCameraOperatorsActivity,
                        "Player is not register in norviRex App."
                    )
                    binding.etPhoneNumber.text?.clear()
                    return
                } else {
                    val json = response?.jsonObject
                    Logger.d("getPlayerProfileByMobile JSON $json")
                    if (json != null) {
                        try {
                            // If building the Player throws, the trace is printed and the player
                            // panel is left as it was.
                            data = Player(json, true)
                            binding.lnrPlayerInfo.visibility = View.GONE
                            binding.layExistingPlayer.visibility = View.VISIBLE
                            binding.tvPlayerName.text = data?.name
                            binding.tvCity.text = data?.cityName
                            Utils.setImageFromUrl(
                                this@AddCaptureCameraOperatorsActivity,
                                data?.photo,
                                binding.imgPlayerLogo,
                                true,
                                false,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }        })

        // These listeners are attached each time a search is made, replacing the previous ones, so
        // before the first search the buttons have no handlers from this class.
        binding.btnCancel.setOnClickListener {
            super.onBackPressed()
        }
        binding.btnAction.setOnClickListener {
            val jsonobject = JsonObject()
            // Reads data when the button is clicked, so it sends the last player found; with no
            // player found, both properties are null.
            jsonobject.addProperty("user_id", data?.pkPlayerId)
            jsonobject.addProperty("user_name", data?.name)
            jsonobject.addProperty("type", "add")
            manageCaptureOperators(jsonobject)
        }
    }

    fun manageCaptureOperators(jsonObject: JsonObject) {
        Logger.d("$jsonObject")
        // The progress indicator opened here is hidden first thing in the callback, on both the
        // error path and the success path.
        val pd = Utils.showProgress(this@AddCaptureCameraOperatorsActivity, true)
        val call = NorviRex.apiClient.manageCaptureOperator(
            Utils.udid(this@AddCaptureCameraOperatorsActivity),
            NorviRex.getApp().accessToken,
            selectedDeviceId,
            jsonObject
        )
        ApiCallManager.enqueue("manage_capture_device_operators", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(pd)
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(this@AddCaptureCameraOperatorsActivity, error.message)
                    return
                } else {

                    val gson = Gson()
                    Logger.d("device operators info  ${response?.data}")
                    // The success bar is shown only when the response carries a JSON object; the
                    // screen closes whether or not a message was shown.
                    response?.jsonObject?.optString("message")?.let {
                        showBottomSuccessBar(this@AddCaptureCameraOperatorsActivity, it)
                    }

                    // Close the screen shortly after showing the success message
                    lifecycleScope.launch {
                        // Runs in lifecycleScope, so if the activity is destroyed during the
                        // one-second wait, the coroutine is cancelled and no result is set.
                        delay(1000)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }        })


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The Up arrow finishes the screen without setting a result, and the item is still passed
        // to the superclass.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
