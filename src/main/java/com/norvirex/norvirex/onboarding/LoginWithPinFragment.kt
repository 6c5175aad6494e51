/*
 * Runs the PIN step of a returning user's sign-in. It reads the LoginFlowData passed under
 * "extra_login_data", takes a four-digit PIN and sends it to the mobile or the email sign-in
 * endpoint, chosen by loginType; every request body is a JsonObject whose keys and values both go
 * through AESUtils.encrypt. On success the user JSON is handed to NorviRex.app, written to the
 * UserMaster table and flagged in preferences, a MetaDataIntentJobService job is enqueued and the
 * post-login activity replaces the task. The forgot-PIN path requests an OTP instead and passes
 * the same LoginFlowData, marked with isPinForgot, to LoginOTPVerificationFragment. Errors from
 * either call appear in the inline error view.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.databinding.FragmentLoginWithPinBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.norvirex.norvirex.constants.ApiKeys
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import coil.transition.constants.MatchLoginStrings
import retrofit2.Call

class LoginWithPinFragment : Fragment() {
    /**
     * Null until onCreateView inflates the layout, so every access goes through safe calls.
     */
    var binding: FragmentLoginWithPinBinding? = null
    /**
     * Filled in initData from the fragment arguments and later mutated and forwarded by
     * forgotPinOtpSend.
     */
    var loginFlowData: LoginFlowData? = null
    /**
     * Set by loginApiCall and dismissed from the API callback and again in startSyncServiceJob, so
     * it must be assigned before the request is enqueued.
     */
    var progressDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginWithPinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * initData must run before the handlers are bound, because the handlers read loginFlowData and
     * the PIN view width it configures.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Posting defers showing the keyboard until the PIN view is attached and laid out, so the
        // focus request has a window to act on.
        binding?.edtPinView?.post {
            Utils.showKeyboard(requireContext(), binding?.edtPinView)
            binding?.edtPinView?.requestFocus()
        }
        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Bypasses PIN validation entirely; only loginFlowData decides which OTP endpoint is used.
        binding?.btnForgotPin?.setOnClickListener { forgotPinOtpSend() }
        // Validation failure shows only the description line and shakes the PIN view; a valid PIN
        // goes straight to the network call.
        binding?.btnNext?.setOnClickListener {
            if (!validate()) {
                val msg = getString(R.string.error_set_pin_msg)
                showError(true, "", msg, binding?.edtPinView)
            } else
                loginApiCall(binding?.edtPinView?.text.toString())
        }

        // Auto-submits once the fourth digit is typed by simulating the Next click, so the same
        // validate and loginApiCall path runs. Clearing the field after a failed login drops the
        // length to 0 and does not trigger it.
        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                Logger.d("otp lenth " + s.length)
                if (s.length == 4) {
                    binding?.btnNext?.callOnClick()
                }
            }
        })
    }

    /**
     * Final step of a successful login, reached only through startSyncServiceJob.
     */
    private fun gotoMainActivity() {
        var intent: Intent? = null

        Utils.hideKeyboard(requireActivity(), binding?.edtPinView)

        if ("0".equals("1", ignoreCase = true))
            intent = Intent(requireActivity(), AssociationMainActivity::class.java)
        else
            intent = Utils.getIntentAfterLogin(requireActivity())

        // Clearing the task removes the onboarding screens, so Back from the main screen cannot
        // return to the PIN entry.
        intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    private fun initData() {
        // Reads the same key that forgotPinOtpSend writes when it forwards the data to the OTP
        // screen; a missing argument leaves loginFlowData null and the title falls back to an
        // empty name.
        loginFlowData = arguments?.getParcelable("extra_login_data")
        binding?.tvTitle?.text = getString(R.string.welcome_back_user, loginFlowData?.userName ?: "")
        binding?.edtPinView?.setPasswordHidden(true)
        try {
            // Each PIN cell is 21 percent of the screen width, using integer arithmetic. On a 1080
            // px screen, 21 * 1080 = 22680, and 22680 / 100 = 226 px, so the four cells take 904
            // px.
            val itemW: Int = (21 * requireActivity().resources.displayMetrics.widthPixels) / 100
            binding?.edtPinView?.setItemWidth(itemW)

        } catch (e: Exception) {
        }
    }

    /**
     * Flow: hide any old error, show a blocking progress dialog naming the phone or email, build
     * the encrypted body for the login type and enqueue it under the "sign_in" tag.
     */
    private fun loginApiCall(pin: String) {
        showError(false, "", "", null)

        // Defaults to the country code plus mobile number for the progress message; other login
        // types replace it with the email just below.
        var number: String? = getString(
            R.string.phone_number_with_country_code,
            loginFlowData?.country?.countryCode,
            loginFlowData?.mobile
        )

        if (loginFlowData?.loginType != Utils.LoginType.MOBILE) {
            number = loginFlowData?.email
        }
        progressDialog = Utils.showProgress(
            requireActivity(),
            getString(R.string.msg_verify_phone, number),
            false
        )
        val call: Call<JsonObject>
        // Both keys and values of the request body are sent AES-encrypted
        if (loginFlowData?.loginType == Utils.LoginType.MOBILE) {
            // The mobile body carries four encrypted fields: the stored pseudo id, country code,
            // mobile and PIN.
            val mloginRequestObject = JsonObject()
            try {
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("sudo_id"),
                    AESUtils.encrypt(
                        PreferenceUtil.getInstance(
                            requireActivity(),
                            AppConstants.APP_PREF
                        ).getString("key_pseudo_id")
                    )
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("mobile"),
                    AESUtils.encrypt(loginFlowData?.mobile)
                )
                mloginRequestObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiClient.signinWithPinV2(
                Utils.udid(requireActivity()), mloginRequestObject
            )
        } else {
            // The email body sends the same fields as the mobile body plus the email, and goes to
            // a different endpoint.
            val mloginRequestObject = JsonObject()
            try {
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("sudo_id"),
                    AESUtils.encrypt(
                        PreferenceUtil.getInstance(
                            requireActivity(),
                            AppConstants.APP_PREF
                        ).getString("key_pseudo_id")
                    )
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("mobile"),
                    AESUtils.encrypt(loginFlowData?.mobile)
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("email"),
                    AESUtils.encrypt(loginFlowData?.email)
                )
                mloginRequestObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            call = NorviRex.apiClient.signinWithPinEmailV2(
                Utils.udid(requireActivity()), mloginRequestObject
            )
        }
        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // Dismissed first so the dialog never outlives the request, whichever branch
                // follows.
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("signinWithPin: %s", errorResponse)
                    showError(true, "", errorResponse.message, binding?.edtPinView)
                    // The wrong PIN is wiped and focus is restored in a post, so the user can
                    // retype at once and the four-digit auto-submit fires again.
                    binding?.edtPinView?.setText("")
                    binding?.edtPinView?.post {
                        binding?.edtPinView?.requestFocus()
                        Utils.showKeyboard(requireActivity(), binding?.edtPinView)
                    }

                } else {
                    Utils.hideKeyboard(requireContext(), binding?.edtPinView)

                    try {
                        // Analytics failures are caught so they cannot block the login that
                        // already succeeded on the server.
                        FirebaseHelper.getInstance(requireActivity()).logEvent(
                            MatchLoginStrings.pinLoginEvent, "item_name",
                            "PIN",
                            ApiKeys.IS_EMAIL_KEY,
                            if (loginFlowData?.loginType == Utils.LoginType.MOBILE) "false" else "true",
                            "is_new",
                            "false"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    NorviRex.app.cancelTimer()
                    Logger.d("signinWithPin: %s", response)

                    // The cast does not copy, so the access_token added here is also present in
                    // the object passed to loginUser on the next line.
                    val mUserJsonData = response!!.data as JsonObject
                    mUserJsonData.addProperty("access_token", response.accessToken)
                    NorviRex.app.loginUser(response.data as JsonObject)
                    // The same token-enriched JSON is turned into a User and inserted into the
                    // local UserMaster table.
                    val userObject = User.fromJson(mUserJsonData)
                    Utils.logUserData(requireActivity())
                    NorviRex.database.insert(
                        NorviRexContract.UserMaster.TABLE,
                        userObject.contentValue
                    )
                    // Both flags are written before navigation. The first-time flag is true only
                    // when isNewUser equals 1.
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true)
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("key_is_first_time_user", loginFlowData?.isNewUser == 1)

                    startSyncServiceJob()
                }
            }
        })
    }

    /**
     * Shared by validation and both API callbacks. isShow false only hides the error container and
     * leaves the old texts in place.
     */
    fun showError(isShow: Boolean, title: String?, message: String?, view: View?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500L)
            binding?.viewError?.root?.visibility = View.VISIBLE
            // Title and description are hidden independently when null or empty, so a message-only
            // error shows only the description line.
            binding?.viewError?.tvTitle?.visibility =
                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility =
                if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = message
            // A null view, as passed by the forgot-PIN error path, shows the error without any
            // shake.
            view?.animationXAttention("ATTENTION_SHAKE", 500L)
        } else
            binding?.viewError?.root?.visibility = View.GONE

    }


    /**
     * Enqueues the metadata sync as background work, then leaves this screen without waiting for
     * the job.
     */
    fun startSyncServiceJob() {
        val component = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), component)
        Utils.hideProgress(progressDialog)
        gotoMainActivity()
    }

    private fun validate(): Boolean {
        // Accepts only text of exactly four characters. "12" fails, and so does an empty field;
        // "1234" passes.
        return !(Utils.isEmptyString(binding?.edtPinView?.text.toString()) || binding?.edtPinView?.text.toString().length != 4)
    }

    fun forgotPinOtpSend() {

        showError(false, "", "", null)
        // The mobile variant sends the encrypted country code and mobile, and the email variant
        // sends the encrypted country code and email.
        val call: Call<JsonObject> = if (loginFlowData?.loginType == Utils.LoginType.MOBILE) {
            val mloginRequestObject = JsonObject()
            try {
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("mobile"),
                    AESUtils.encrypt(loginFlowData?.mobile)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.resendOtpV2(
                Utils.udid(requireActivity()),
                mloginRequestObject
            )
        } else {
            val mloginRequestObject = JsonObject()
            try {
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("country_code"),
                    AESUtils.encrypt(loginFlowData?.country?.countryCode)
                )
                mloginRequestObject.addProperty(
                    AESUtils.encrypt("email"),
                    AESUtils.encrypt(loginFlowData?.email)
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
            NorviRex.apiClient.resendOtpViaEmailV2(
                Utils.udid(requireActivity()),
                mloginRequestObject
            )
        }

        // Unlike sign-in, this call shows no progress dialog, so the screen stays interactive
        // while the request runs.
        ApiCallManager.enqueue("resend_otp", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {

                if (errorResponse != null) {
                    Logger.d("ERROR $errorResponse")
                    showError(true, "", errorResponse.message, null)
                } else {
                    Logger.d("otp response: %s$response")
                    // The success payload must contain a string "message" field, otherwise this
                    // line throws before navigation.
                    val message =
                        (response!!.data as JsonObject)["message"].asString
                    try {
                        val frgVerify = LoginOTPVerificationFragment()
                        val bundle = Bundle()

                        // Marks the flow as PIN recovery so the verification screen receives it
                        // with the rest of the login data.
                        loginFlowData?.isPinForgot = 1

                        // The first run of five digits found in the server message is stored as
                        // otpValue; if none is found, otpValue keeps its previous value. For
                        // example, a message such as "Your code is 48213" yields "48213".
                        Utils.findTextWithRegex(
                            message,
                            "\\d{5}"
                        )?.let { loginFlowData?.otpValue = it }

                        bundle.putParcelable("extra_login_data", loginFlowData)
                        frgVerify.arguments = bundle
                        // The state-loss commit lets the replacement happen even if the callback
                        // arrives after the activity saved its state, and the "verification"
                        // back-stack entry lets Back return here.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.activity_start_in, R.anim.activity_start_out, R.anim.activity_end_in, R.anim.activity_end_out)
                            .replace(R.id.layContainer, frgVerify)
                            .addToBackStack("verification")
                            .commitAllowingStateLoss()
                    } catch (e: Exception) {
                    }

                }
            }
        })
    }
}
