/*
 * Runs the two-step mobile linking screen: the first step takes a phone number, and the second
 * takes the OTP the server sends to it. onCreate reads the email, country and email OTP from the
 * intent and sets the length limits from the country. btnDone validates the number and calls
 * verifyNumberAndSendOtp, which switches to the code step. A 5-character code, the Done key or the
 * button calls verifyOtp. A successful login ends in resumeApp, either directly for new users or
 * through startSyncServiceJob. An app-level countdown, started with setTimer and stopped with
 * cancelTimer, reports back through a local broadcast that is received only while the screen is
 * resumed.
 */
package com.norvirex.norvirex.login

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityMobileVerificationBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.ads.mediation.constants.CommonStrings
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the signup state in mutable fields (phoneNo, newUser, countryCode, emailOtp) that every
 * request builder reads, so values set in one step flow into later requests.
 */
class MobileVerificationActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityMobileVerificationBinding

    /**
     * Starts from the "new_user" extra but is overwritten by the server's is_new flag after send,
     * verify or skip; resumeApp uses the final value to choose the next screen.
     */
    var newUser = false
    var emailAddress: String? = null
    /**
     * The code from the earlier email step; verifyNumberAndSendOtp and skipApiCall send it as
     * "otp", while verifyOtp and reSendMobileOtp send the code typed into etCode instead.
     */
    var emailOtp: String? = null
    /**
     * Stays 0 when the extra is missing; it is both the database lookup key and a request field.
     */
    var countryId: Int = 0
    var countryCode: String? = null
    /**
     * Set only when btnDone passes validateMobile; before that it is null and is encrypted as such
     * in any request.
     */
    var phoneNo: String? = null
    /**
     * Passed to resumeApp from verifyOtp, skipApiCall and startSyncServiceJob; each request shows
     * and hides its own local dialog instead.
     */
    var progressDialog: ProgressDialog? = null
    var selectedCountry: Country? = null
    /**
     * Both default to 10, so without a matching country only a 10-character number passes; a
     * country with min 8 and max 12 accepts 8 through 12 characters.
     */
    var maxLength = 10;
    var minLength = 10;

    // Scrolls the form up or down depending on whether the soft keyboard takes up screen space
    val keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

        // getIdentifier returns 0 when the system has no such dimension, so that bar's height then
        // counts as 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0

        val valueId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusHeight = if (valueId > 0) {
            resources.getDimensionPixelSize(valueId)
        } else 0

        val visibleDisplayFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)

        val rootView = binding.scrollView
        // Space not covered by the bars or the visible frame is taken by the keyboard. Example:
        // root 2400, status 80, nav 120, visible 2200 gives 0, so scroll to top; with the keyboard
        // up the visible frame is 1400, giving 800, so scroll to the bottom where the inputs and
        // buttons are.
        val heightDiff = rootView.rootView.height - (statusHeight + navHeight + visibleDisplayFrame.height())

        if (heightDiff <= 0) {
            binding.scrollView.fullScroll(View.FOCUS_UP)

        } else {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below touches views or the layout listener runs.
        binding = ActivityMobileVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        binding.layoutNoInternet.root.visibility = View.GONE
        countryCode = intent.getStringExtra("country_code")
        newUser = intent.getBooleanExtra("new_user", false)
        emailAddress = intent.getStringExtra("extra_email_address")
        countryId = intent.getIntExtra("extra_country_id", 0)
        // With no extras at all this yields null; with extras lacking the key it yields "".
        emailOtp = intent.extras?.getString("extra_otp", "")

        // A null result keeps the default 10/10 length limits.
        selectedCountry = NorviRex.getApp().database.getCountryFromId(countryId)

        if (selectedCountry != null) {
            maxLength = selectedCountry!!.mobileMaxLength
            minLength = selectedCountry!!.mobileMinLength
        }

        // The code is set before bindWidgetEventHandler attaches the TextWatcher, so a prefilled
        // 5-digit code does not trigger verifyOtp here.
        if (intent.hasExtra("otp_from_api_response")) {
            val otpFromMessage = intent.getStringExtra("otp_from_api_response")
            binding.etCode.setText(otpFromMessage)
        }


        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutVerification, this)
        }
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)

        binding.rawSignUp.ivBack.visibility=View.VISIBLE
        binding.tvCountryCode.setText(countryCode)

        // Delayed one second so the scroll happens after the first layout pass has sized the form.
        Handler().postDelayed({
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }, 1000)


        try {
            FirebaseHelper.getInstance(this).logEvent("mobile_verification_screen")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        bindWidgetEventHandler()
        // Resend starts disabled with the timer visible; setTimer starts the countdown whose ticks
        // arrive in mMessageReceiver.
        enableResend(false)
        NorviRex.getApp().setTimer(countryCode)
    }

    private fun bindWidgetEventHandler() {
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Verification fires only when the length is exactly 5, so a 4th or 6th character does
            // nothing. Any setText of a 5-digit code, as done from server messages in the send and
            // resend callbacks, also lands here and starts verification automatically.
            override fun afterTextChanged(editable: Editable) {
                val code = binding.etCode.text
                if (code?.length == 5) {
                    verifyOtp()
                }
            }

        })

        // Returning true consumes the Done action; other actions return false so default handling
        // still runs.
        binding.etCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyOtp()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.rawSignUp.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnVerifyOtp.setOnClickListener {
            verifyOtp()
        }

        binding.btnResend.setOnClickListener {
            // No captcha token is available here, so null is encrypted as the token.
            reSendMobileOtp(null)
        }
        binding.btnDone.setOnClickListener {
            if (validateMobile()) {
                // phoneNo is captured only after validation, so every later request carries the
                // number that was checked.
                phoneNo = binding.etPhoneNumber.text.toString()
                verifyNumberAndSendOtp(null)
            }
        }

        binding.btnSkip.setOnClickListener {
            // The skip request is started before the analytics event, so a logging failure cannot
            // block it.
            skipApiCall()
            try {
                FirebaseHelper.getInstance(this).logEvent("skip_link_mobile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives countdown broadcasts. isFinishActivity means the countdown ended: the app timer is
     * cancelled and resend is enabled. Otherwise the remaining milliseconds are shown as mm:ss;
     * for example, 65000 gives 1 minute and 65 − 60 = 5 seconds, so "(01:05)". A missing timestamp
     * defaults to 0 and shows "(00:00)".
     */
    val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isFinishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val timestamp = intent.getLongExtra("extra_time_stamp", 0)

            if (isFinishActivity) {
                NorviRex.getApp().cancelTimer()
                enableResend(true)
            } else {
                val txt = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timestamp),
                        TimeUnit.MILLISECONDS.toSeconds(timestamp) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timestamp)))
                binding.tvTimer.text = "($txt)"
            }
        }
    }

    public override fun onStop() {
        // skipApiCall enqueues under the same "verify_otp" tag, so an in-flight skip request is
        // cancelled here too.
        ApiCallManager.cancelCall("resend_otp")
        ApiCallManager.cancelCall("verify_otp")
        super.onStop()
    }

    override fun onClick(v: View) {
        val id = v.id
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so ticks broadcast while paused are not shown;
        // the next tick after resuming updates the text.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, IntentFilter("intent_filter_timer_data"))
    }


    override fun onBackPressed() {
        // From the code step, Back returns to number entry instead of leaving the screen.
        if (binding.layoutVerification.visibility == View.VISIBLE) {
            setFirstStep()
        } else
            super.onBackPressed()
    }


    /**
     * Hides the keyboard first, then checks only that the trimmed code is non-empty, with
     * characters at or below space counted as whitespace. Length is not checked here; the server
     * decides whether the code is right.
     */
    fun validateEnterCode() : Boolean{
        var isValid = false

        Utils.hideKeyboard(this, currentFocus)
        val msg = binding.etCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(msg)) {
            binding.ilCode.error = getString(R.string.error_valid_code)
            binding.etCode.requestFocus()
            return isValid
        } else {
            binding.ilCode.isErrorEnabled = false
            isValid = true
        }

        return isValid
    }


    /**
     * Cancels the countdown so no more broadcasts arrive. New users go to ProfileActivity with
     * phone, email and country code; the clear-task and new-task flags drop this screen from the
     * back stack. Existing users continue through gotoMainActivity.
     */
    fun resumeApp(progressDialog: ProgressDialog?) {
        Utils.hideProgress(progressDialog)

        NorviRex.getApp().cancelTimer()

        if (newUser) {
            val signUpIntent = Intent(this, ProfileActivity::class.java)
            signUpIntent.putExtra("phone_no", phoneNo)
            signUpIntent.putExtra("extra_email_address", emailAddress)
            signUpIntent.putExtra("country_code", countryCode)
            signUpIntent.putExtra(CommonStrings.extraNewUser, newUser)
            signUpIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(signUpIntent)
            return
        }
        gotoMainActivity()
    }


    fun gotoMainActivity() {
        try {
            FirebaseHelper.getInstance(this).logEvent("link_mobile")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var intent: Intent? = null

        if ("0".equals("1", true)) {
            intent = Intent(this, AssociationMainActivity::class.java)
        } else {
            // The destination after login comes from Utils.getIntentAfterLogin; the clear-task
            // flags below make it the root of a fresh task.
            intent = com.norvirex.android.util.Utils.getIntentAfterLogin(this)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Checks run in order and stop at the first failure: empty number, length outside
     * minLength..maxLength, then empty country code. With the default limits, "98765" has length 5
     * < 10 and fails the second check. The first two errors show on the input layout; the
     * country-code error shows as a bottom bar.
     */
    fun validateMobile(): Boolean {
        var isValid = false
        if (TextUtils.isEmpty(binding.etPhoneNumber.text.toString().trim { it <= ' ' })) {
            this.findViewById<TextInputLayout>(R.id.ilPhoneNumber).error = getString(R.string.error_please_enter_phone_number)
            binding.etPhoneNumber.requestFocus()
            return isValid
        } else if ((binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length > maxLength || binding.etPhoneNumber.text.toString().trim { it <= ' ' }.length < minLength)) {
            this.findViewById<TextInputLayout>(R.id.ilPhoneNumber).error = getString(R.string.error_please_enter_valid__phone_number)
            binding.etPhoneNumber.requestFocus()
            return isValid
        } else if (binding.tvCountryCode.text.toString().trim { it <= ' ' }.isEmpty()) {
            showBottomErrorBar(this, getString(R.string.error_country_code))
            return isValid
        } else {
            isValid = true
        }
        return isValid
    }

    /**
     * Each key and value is encrypted with AESUtils. If encryption throws, the exception is
     * printed and the request is still sent with only the properties added before the failure.
     */
    fun reSendMobileOtp(captchaToken: String?) {
        val progressDialog = Utils.showProgress(this, getString(R.string.please_wait), false)
        val jsonObject = JsonObject()

        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(binding.etCode.text.toString()))
            jsonObject.addProperty(AESUtils.encrypt("captcha_token"), AESUtils.encrypt(captchaToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val call = NorviRex.apiClient.reSendMobileOtpWithoutUser(Utils.udid(this), jsonObject)
        ApiCallManager.enqueue("resend_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                val tvError = findViewById<View>(R.id.tvError) as TextView
                // Hidden at the start of every response so an earlier error message does not
                // linger after a later result.
                tvError.visibility = View.GONE
                if (error != null) {
                    // Only this code shows the server's message inline. Every error path ends with
                    // resend enabled, so the user can try again.
                    if (error.code == 17004) {
                        binding.btnResend.isEnabled = false
                        tvError.visibility = View.VISIBLE
                        tvError.text = error.message
                        enableResend(true)
                        return
                    }
                    enableResend(true)
                    return
                }
                // On success, resend goes back to disabled and the countdown restarts.
                enableResend(false)
                NorviRex.getApp().setTimer(countryCode)
                Logger.d("verify otp response: %s", response)

                val data = response!!.data as JsonObject
                // Takes the first run of five digits from the server message; for example, "code
                // 48213 sent" yields "48213". Setting it triggers automatic verification through
                // the TextWatcher.
                val code = Utils.findTextWithRegex(data.get("message").asString, "\\d{5}")
                if (code != null) binding.etCode.setText(code)
            }
        })
    }

    /**
     * Sends the email OTP, not a typed code, along with the validated number. On error the bar
     * shows the server message and the screen stays on the number step.
     */
    fun verifyNumberAndSendOtp(captchaToken: String?) {
        val progressDialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()

        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(emailOtp))
            jsonObject.addProperty(AESUtils.encrypt("captcha_token"), AESUtils.encrypt(captchaToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request " + jsonObject.toString())
        val call = NorviRex.apiClient.sendMobileOtpWithoutUser(Utils.udid(this), jsonObject)
        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    Logger.d("sign in response: %s", error.code)
                    showBottomErrorBar(this@MobileVerificationActivity, error.message)
                    return
                }
                Logger.d("sign in response: %s", response)

                val data = response!!.data as JsonObject
                try {
                    // The Gson tree is reparsed as an org.json object to read is_new; optBoolean
                    // yields false when it is absent. If parsing throws, nothing else in this
                    // block runs, including the step switch.
                    val `object` = JSONObject(data.toString())

                    newUser = `object`.optBoolean("is_new")
                    // Shows the target number with a space, e.g. "+91" and "9876543210" become
                    // "+91 9876543210".
                    binding.tvPhoneNumber.text = String.format(Locale.getDefault(), "%s %s", countryCode, phoneNo)

                    val code = Utils.findTextWithRegex(data.get("message").asString, "\\d{5}")
                    if (code != null) binding.etCode.setText(code)

                    val handler = Handler()
                    // Enables resend after 65 seconds independently of the broadcast countdown,
                    // which setTimer started in onCreate.
                    handler.postDelayed({
                        enableResend(true)
                    }, 65000)
                    setSecondStep()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * layoutVerification's visibility is what onBackPressed checks to decide which step is
     * showing.
     */
    fun setFirstStep() {
        binding.layoutSignUp.visibility = View.VISIBLE
        binding.layoutVerification.visibility = View.GONE
    }

    fun setSecondStep() {
        binding.layoutSignUp.visibility = View.GONE
        binding.layoutVerification.visibility = View.VISIBLE
    }

    /**
     * true hides the loading image and timer and shows an enabled, accent-coloured resend button.
     * false shows the image and timer and greys out and disables the button, without changing the
     * button's visibility.
     */
    fun enableResend(flag: Boolean) {
        if (flag) {
            binding.gifImageView.clearAnimation()
            binding.gifImageView.visibility = View.GONE
            binding.btnResend.visibility = View.VISIBLE
            binding.btnResend.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            binding.btnResend.isEnabled = true
            binding.tvTimer.visibility = View.GONE
        } else {
            binding.gifImageView.visibility = View.VISIBLE
            binding.btnResend.setTextColor(ContextCompat.getColor(this, R.color.grayscale20))
            binding.btnResend.isEnabled = false
            binding.tvTimer.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the request from the typed code, the number and the stored pseudo id. On success,
     * access_token is added to the data before User.fromJson so the stored user row includes it.
     * The server's is_new then decides between the profile path and the sync job.
     */
    fun verifyOtp() {
        if (!validateEnterCode())
            return

        val progressDialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(binding.etCode.text.toString()))
            jsonObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val call = NorviRex.apiClient.verifyMobileOtpWithoutUser(Utils.udid(this), jsonObject)
        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    showBottomErrorBar(this@MobileVerificationActivity, error.message)
                    return
                }
                Logger.d("verify otp response: %s", response)
                val data = response!!.data as JsonObject
                data.addProperty("access_token", response.accessToken)

                NorviRex.getApp().loginUser(response.data as JsonObject)
                val user = User.fromJson(data)
                // Overrides any is_new value taken earlier from the send response.
                newUser = response.jsonObject.optBoolean("is_new")

                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
                Utils.logUserData(this@MobileVerificationActivity)
                if (newUser) {
                    // my_player_ids holds a comma-separated id list. Starting empty, id 42 gives
                    // "42", and a later 57 gives "42,57". The id is added only when it is not
                    // already one of the listed ids.
                    var playerId = PreferenceUtil.getInstance(this@MobileVerificationActivity, AppConstants.APP_PREF).getString("my_player_ids")
                    if (!playerId.split(",").contains(user.userId.toString())) {
                        if (playerId.equals("", ignoreCase = true))
                            playerId = "" + user.userId
                        else
                            playerId += "," + user.userId

                        PreferenceUtil.getInstance(this@MobileVerificationActivity, AppConstants.APP_PREF).putString("my_player_ids", playerId)

                    }
                    // New users skip the metadata sync job and go straight to the profile screen
                    // through resumeApp.
                    resumeApp(this@MobileVerificationActivity.progressDialog)
                    return
                }
                // Existing users reach resumeApp through the sync job, which leads to
                // gotoMainActivity.
                startSyncServiceJob()
            }
        })
    }

    /**
     * Enqueues the metadata sync job and continues into the app.
     */
    fun startSyncServiceJob() {
        val metaDataJobService = Intent(this, MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(this, metaDataJobService)

        resumeApp(progressDialog)
    }

    /**
     * Signs in with the email and email OTP, without a mobile field. It reuses the "verify_otp"
     * tag and the same post-login handling as verifyOtp, except that the user row is inserted
     * before is_new is read.
     */
    fun skipApiCall() {
        val progressDialog = Utils.showProgress(this, true)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress))
            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(countryId.toString()))
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode))
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(emailOtp))
            jsonObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.d("request " + jsonObject.toString())
        val call = NorviRex.apiClient.signInUserWithEmail(Utils.udid(this), jsonObject)
        // Because of this shared tag, onStop cancels this request together with OTP verification.
        ApiCallManager.enqueue("verify_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (error != null) {
                    showBottomErrorBar(this@MobileVerificationActivity, error.message)
                    return
                }
                Logger.d("verify otp response: %s", response)
                val data = response!!.data as JsonObject
                data.addProperty("access_token", response.accessToken)


                NorviRex.getApp().loginUser(response.data as JsonObject)
                val user = User.fromJson(data)

                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, user.contentValue)
                newUser = response.jsonObject.optBoolean("is_new")
                Utils.logUserData(this@MobileVerificationActivity)
                if (newUser) {

                    // Same id-list update as in verifyOtp: with "42,57" stored and user 57, split
                    // gives ["42","57"], the id is found, and nothing is written.
                    var playerId = PreferenceUtil.getInstance(this@MobileVerificationActivity, AppConstants.APP_PREF).getString("my_player_ids")
                    if (!playerId.split(",").contains(user.userId.toString())) {
                        if (playerId.equals("", ignoreCase = true))
                            playerId = "" + user.userId
                        else
                            playerId += "," + user.userId

                        PreferenceUtil.getInstance(this@MobileVerificationActivity, AppConstants.APP_PREF).putString("my_player_ids", playerId)

                    }

                    // Ends on ProfileActivity because newUser is true at this point.
                    resumeApp(this@MobileVerificationActivity.progressDialog)
                    return
                }

                // Only users the server marks as not new enqueue the metadata job here.
                startSyncServiceJob()
            }
        })
    }

    companion object {}
}
