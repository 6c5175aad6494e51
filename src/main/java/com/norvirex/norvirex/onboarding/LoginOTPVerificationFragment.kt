/*
 * Runs the code-entry step of sign-in. initData reads the LoginFlowData passed in, shows where the
 * code was sent and starts the app-wide resend timer. The pin view's text watcher clicks Next as
 * soon as five characters are in; Next validates the code and calls verifyOtp, which builds an
 * AES-encrypted request and picks the mobile or email endpoint. A successful reply goes to
 * handleLoginResponse, which updates loginFlowData and leaves the step. The timer's ticks arrive
 * over LocalBroadcastManager at timerReceiver, which is registered in onCreate and removed in
 * onDestroy and drives the resend button. isAutoReadSMS is shared between recivedSms and
 * verifyOtp.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginOtpVerificationBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.User
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * The OTP step. The five-digit code sent to the mobile number or email address of
 * "extra_login_data" is typed, or filled in from the SMS (LoginActivity.recivedSms); the fifth digit
 * submits it. A code of another length is refused here; the server refuses a wrong one. On success
 * the user is signed in and goes on: to set a new PIN when the PIN was forgotten, to complete the
 * profile when new, else to the screen sign-in leads to (Utils.getIntentAfterLogin).
 */
class LoginOTPVerificationFragment : Fragment() {

    companion object {
        /**
         * Used by both the text watcher's auto-submit and validate, so changing it moves both; the
         * "\\d{5}" pattern in resendOtp is written separately and would stay at five.
         */
        const val OTP_LENGTH = 5
    }

    /**
     * Null until onCreateView; every use goes through ?., so a call made without a view does
     * nothing instead of throwing.
     */
    var binding: FragmentLoginOtpVerificationBinding? = null
    /**
     * Read from the arguments in initData, updated from the verify reply, and handed to the next
     * step by openStep.
     */
    var loginFlowData: LoginFlowData? = null
    /**
     * Kept in a field so the verify callback can close the dialog that verifyOtp opened.
     */
    private var progressDialog: ProgressDialog? = null

    /** 1 when the code in the field came from the SMS, 0 when it was typed. */
    private var isAutoReadSMS = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginOtpVerificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because the listeners bound next read loginFlowData through
        // isMobileLogin.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Anything but EMAIL counts as a mobile login, including a null loginFlowData or loginType.
     */
    private fun isMobileLogin(): Boolean = loginFlowData?.loginType != Utils.LoginType.EMAIL

    private fun initData() {
        // Falls back to an empty LoginFlowData, so loginFlowData is never null after this line.
        loginFlowData = arguments?.getParcelable("extra_login_data") ?: LoginFlowData()
        binding?.tvTitle?.text = getString(R.string.title_otp_enter)
        binding?.tvSubTitle?.text = if (isMobileLogin())
            getString(R.string.otp_set_to_desc, getString(R.string.phone_number_with_country_code, loginFlowData?.country?.countryCode, loginFlowData?.mobile))
        else
            getString(R.string.otp_set_to_desc, loginFlowData?.email)
        try {
            // Each digit box is 17% of the screen width; for example, a 1080-pixel screen gives 17
            // * 1080 / 100 = 183 pixels with integer division. Any exception is swallowed and the
            // view keeps its default width.
            binding?.edtPinView?.setItemWidth((17 * requireActivity().resources.displayMetrics.widthPixels) / 100)
        } catch (e: Exception) {
        }
        // The resend button starts disabled; the timer started next re-enables it through
        // timerReceiver when its countdown ends.
        enableResend(false)
        NorviRex.getApp().setTimer(loginFlowData?.country?.countryCode ?: "")
        // A code already known, such as one LoginWithMobileOrEmailFragment found in the send-OTP
        // reply, is set after layout; reaching five characters makes the watcher submit it at
        // once.
        if (!Utils.isEmptyString(loginFlowData?.otpValue)) {
            binding?.edtPinView?.post { binding?.edtPinView?.setText(loginFlowData?.otpValue) }
        }
    }

    private fun bindWidgetEventHandler() {
        // Posted so that focus and the keyboard are requested only once the view is attached.
        binding?.edtPinView?.post {
            binding?.edtPinView?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.edtPinView)
        }
        binding?.ivBack?.setOnClickListener {
            // Leaving the step stops the countdown so that it stops broadcasting ticks for a
            // screen that is gone.
            NorviRex.getApp().cancelTimer()
            Utils.hideKeyboard(requireActivity(), binding?.edtPinView)
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding?.btnResend?.setOnClickListener { resendOtp() }
        binding?.btnNext?.setOnClickListener {
            if (!validate()) {
                // Nothing is sent; the error shows and the pin view is shaken.
                showError(true, "", getString(R.string.error_valid_code), binding?.edtPinView)
            } else {
                verifyOtp(binding?.edtPinView?.text.toString().trim())
            }
        }
        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Any edit that leaves exactly five characters submits, including the setText
                // calls in initData, recivedSms and resendOtp. Clearing the field after an error
                // leaves 0 characters and does not submit.
                if (s.length == OTP_LENGTH) {
                    binding?.btnNext?.callOnClick()
                }
            }
        })
    }

    /** Only a code of exactly five digits goes to the server. */
    fun validate(): Boolean {
        // With no binding the text is null and toString gives "null", which fails the length
        // check, so the result is false.
        val code = binding?.edtPinView?.text.toString().trim()
        // For example, "12a45" fails the digit check and "1234" fails the length check.
        return code.length == OTP_LENGTH && code.all { it.isDigit() }
    }

    /** A code read from the SMS; setting it submits it. */
    fun recivedSms(code: String) {
        // Set before setText: the text watcher submits synchronously once five characters are in,
        // and verifyOtp reads this flag while it builds the request.
        isAutoReadSMS = 1
        binding?.edtPinView?.setText(code)
    }

    private fun verifyOtp(otp: String) {
        // Clears any earlier error before the new attempt.
        showError(false, "", "", null)
        progressDialog = Utils.showProgress(requireActivity(), getString(R.string.verifying_otp), false)
        val country = loginFlowData?.country
        val request = JsonObject()
        // An exception during encryption is only printed, and the request is still sent with
        // whatever properties were added before it.
        try {
            request.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(country?.countryCode))
            request.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(country?.pk_CountryId.toString()))
            request.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(otp))
            request.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"))
            )
            if (isMobileLogin()) {
                request.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(loginFlowData?.mobile))
                // Sent only for mobile logins: "1" when the code came through recivedSms, "0" when
                // it was typed.
                request.addProperty(AESUtils.encrypt("is_auto_read_sms"), AESUtils.encrypt(isAutoReadSMS.toString()))
            } else {
                request.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(loginFlowData?.email))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val call = if (isMobileLogin()) {
            // The mobile endpoint also takes an encrypted device key; if encryption fails, null is
            // passed instead.
            var deviceKey: String? = null
            try {
                deviceKey = AESUtils.encrypt(Utils.udidWithoutYourAppName(requireActivity()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.verifyOtpV2(Utils.udid(requireActivity()), deviceKey, request)
        } else {
            NorviRex.apiClient.verifyEMailOtpWithoutUserV2(Utils.udid(requireActivity()), request)
        }

        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment has left; this check keeps the callback
                // away from views and from requireActivity, which throws once the fragment is
                // detached.
                if (!isAdded) return
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("verify otp response: %s", errorResponse)
                    // After a rejected code the auto-read flag resets and the field is emptied for
                    // a new code; an empty field does not trigger a submit.
                    isAutoReadSMS = 0
                    showError(true, "", errorResponse.message, binding?.edtPinView)
                    binding?.edtPinView?.setText("")
                    return
                }
                Logger.d("verify otp response: %s", response)
                handleLoginResponse(response!!)
            }
        })
    }

    /** Signs the user in with the returned user and token, then goes on. */
    private fun handleLoginResponse(response: BaseResponse) {
        // Stops the countdown first, since every branch below leaves this step.
        NorviRex.getApp().cancelTimer()
        Utils.hideKeyboard(requireActivity(), binding?.edtPinView)
        try {
            // The Gson data is re-parsed through its string form to use org.json's has and opt
            // methods; a JSONException is only printed, and the flags keep the values from the
            // earlier step.
            val data = JSONObject((response.data as JsonObject).toString())
            // is_new and is_pin overwrite the values from LoginWithMobileOrEmailFragment only when
            // present; a missing key keeps the earlier value.
            if (data.has("is_new")) {
                loginFlowData?.isNewUser = if (data.optBoolean("is_new")) 1 else 0
            }
            if (data.has("is_pin")) {
                loginFlowData?.isPin = if (data.optBoolean("is_pin")) 1 else 0
            }
            // These are always written: a missing user_id becomes 0 and a missing name becomes an
            // empty string.
            loginFlowData?.userId = data.optInt("user_id")
            loginFlowData?.userName = data.optString("name")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // A forgotten PIN: the user is not signed in here; the new PIN is set for the returned
        // user id (LoginSetPinFragment's guest branch), and going back leads to the PIN step.
        if (loginFlowData?.isPinForgot == 1) {
            openStep(LoginSetPinFragment())
            return
        }

        val userJson = response.data as JsonObject
        // The token is added to the same data object that loginUser, User.fromJson and the
        // database row then read, so all three carry it.
        userJson.addProperty("access_token", response.accessToken)
        NorviRex.getApp().loginUser(userJson)
        val user = User.fromJson(userJson)
        NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
        Utils.logUserData(requireActivity())

        // The flags are stored for later screens; the comparisons with 1 are null-safe, so a null
        // loginFlowData stores false.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("pref_is_set_pin", loginFlowData?.isPin == 1)
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("key_is_first_time_user", loginFlowData?.isNewUser == 1)
        try {
            // A failure to log the analytics event is printed and does not stop sign-in.
            FirebaseHelper.getInstance(requireActivity()).logEvent(
                "log_in", "item_name", "OTP",
                "IS_EMAIL", if (isMobileLogin()) "false" else "true",
                "is_new", (loginFlowData?.isNewUser == 1).toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Background work is queued only for a user who is now signed in, before the screen
        // changes.
        val serviceIntent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), serviceIntent)

        when {
            // A new user stays in this activity for the profile step. Otherwise the task is
            // cleared so that back cannot return to sign-in, and the PIN flag goes on to the next
            // screen.
            loginFlowData?.isNewUser == 1 -> openStep(LoginProfileFragment())
            else -> {
                val intent = Utils.getIntentAfterLogin(requireActivity())
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("is_set_pin", loginFlowData?.isPin == 1)
                startActivity(intent)
                requireActivity().finish()
            }
        }
    }

    /**
     * Hands loginFlowData on under the same "extra_login_data" key this step reads, and replaces
     * the container without addToBackStack. commitAllowingStateLoss allows the commit from a
     * network callback even after the activity's state is saved.
     */
    private fun openStep(fragment: Fragment) {
        val bundle = Bundle()
        bundle.putParcelable("extra_login_data", loginFlowData)
        fragment.arguments = bundle
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.activity_start_in,
                R.anim.activity_start_out,
                R.anim.activity_end_in,
                R.anim.activity_end_out
            ).replace(R.id.layContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Requests a fresh code. The request carries only the country code and the number or address,
     * and the progress dialog is local rather than stored in the field.
     */
    private fun resendOtp() {
        showError(false, "", "", null)
        val dialog = Utils.showProgress(requireActivity(), getString(R.string.please_wait), false)
        val request = JsonObject()
        try {
            request.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(loginFlowData?.country?.countryCode))
            if (isMobileLogin()) {
                request.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(loginFlowData?.mobile))
            } else {
                request.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(loginFlowData?.email))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val call = if (isMobileLogin())
            NorviRex.apiClient.resendOtpV2(Utils.udid(requireActivity()), request)
        else
            NorviRex.apiClient.resendOtpViaEmailV2(Utils.udid(requireActivity()), request)
        ApiCallManager.enqueue("resend_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // The isAdded guard works as in verifyOtp.
                if (!isAdded) return
                Utils.hideProgress(dialog)
                if (errorResponse != null) {
                    // On failure the button is re-enabled at once so the user can retry without
                    // waiting for a countdown.
                    showError(true, "", errorResponse.message, null)
                    enableResend(true)
                    return
                }
                // On success the button is disabled again and the countdown restarts for the
                // country.
                enableResend(false)
                NorviRex.getApp().setTimer(loginFlowData?.country?.countryCode ?: "")
                try {
                    // If the reply's message contains a run of five digits, that run is put in the
                    // field and the watcher submits it; for example, a message holding 48213
                    // verifies 48213. isAutoReadSMS is not set on this path.
                    val message = JSONObject((response!!.data as JsonObject).toString()).optString("message")
                    val code = Utils.findTextWithRegex(message, "\\d{5}")
                    if (code.isNotEmpty()) {
                        binding?.edtPinView?.setText(code)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The label is reset only when enabling, because while the button is disabled timerReceiver
     * writes the countdown into it.
     */
    private fun enableResend(enable: Boolean) {
        binding?.btnResend?.isEnabled = enable
        binding?.btnResend?.setTextColor(
            ContextCompat.getColor(requireActivity(), if (enable) R.color.colorAccent else R.color.grayscale40)
        )
        if (enable) {
            binding?.btnResend?.text = getString(R.string.btn_resend_otp)
        }
    }

    /** The OTP timer (NorviRex.setTimer) counts down on the resend button, then enables it. */
    private val timerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!isAdded) return
            // This extra marks the end of the countdown.
            if (intent.getBooleanExtra("isFinishActivity", false)) {
                enableResend(true)
            } else {
                // The extra is the remaining time in milliseconds, and 0 when missing. For
                // example, 95000 gives 1 minute and 95 % 60 = 35 seconds, shown as " (01:35)".
                val timeStamp = intent.getLongExtra("extra_time_stamp", 0)
                binding?.btnResend?.text = getString(R.string.btn_resend_otp) + String.format(
                    " (%02d:%02d)",
                    TimeUnit.MILLISECONDS.toMinutes(timeStamp),
                    TimeUnit.MILLISECONDS.toSeconds(timeStamp) % 60
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so ticks arrive for the whole life of
        // the fragment; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(timerReceiver, IntentFilter("intent_filter_timer_data"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(timerReceiver)
    }

    /**
     * The title and the message each hide their own text view when null or empty, and the calls in
     * this class pass an empty title. The view passed in, if any, is shaken to point at the input.
     * Hiding only sets the panel to GONE.
     */
    fun showError(isShow: Boolean, title: String?, message: String?, view: View?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500L)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = message
            view?.animationXAttention("ATTENTION_SHAKE", 500L)
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }
}
