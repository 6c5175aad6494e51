/*
 * Collects the mobile number or email address for the login type held in LoginFlowData, then
 * either requests an OTP or goes to PIN login. initData picks which input shows and prefills it
 * from loginFlowData. validate writes the accepted value, the country code and the country id back
 * into loginFlowData, which is why both buttons call it before moving on. sendOtp's reply fills
 * the new-user, PIN, campaign and name fields and any five-digit code. The updated loginFlowData
 * then travels to the next step in its arguments, and each step is pushed onto the back stack so
 * that back returns here.
 */
package com.norvirex.norvirex.onboarding

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLoginWithMobileOrEmailNumberBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import org.json.JSONException
import org.json.JSONObject

/**
 * Second sign-in step: the user types a mobile number or an email address (the login type comes
 * from LoginLandingFragment in "extra_login_data"). "Let's play" asks the server to send the OTP
 * and opens LoginOTPVerificationFragment; where the country allows it, "login with PIN" opens
 * LoginWithPinFragment for the same number or address instead.
 */
class LoginWithMobileOrEmailFragment : Fragment() {

    var binding: FragmentLoginWithMobileOrEmailNumberBinding? = null
    /**
     * Read from the arguments in initData, filled in by validate and sendOtp, and passed to
     * whichever step opens next.
     */
    var loginFlowData: LoginFlowData? = null
    private var progressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginWithMobileOrEmailNumberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        val country = loginFlowData?.country
        if (isMobileLogin()) {
            binding?.tvTitle?.text = getString(R.string.enter_mobile_number_title)
            binding?.layMobile?.visibility = View.VISIBLE
            binding?.edtEmail?.visibility = View.GONE
            binding?.tvCountryCode?.text = country?.countryCode
            // The flag drawable is looked up by the country's short name in lower case plus an
            // underscore; for example, "IN" gives "in_".
            binding?.ivFlag?.setImageResource(
                resIdByName(requireActivity(), "${country?.countryShortName?.lowercase()}_", "drawable")
            )
            // Prefills any number already held in loginFlowData.
            binding?.edtMobileNumber?.setText(loginFlowData?.mobile ?: "")
        } else {
            binding?.tvTitle?.text = getString(R.string.enter_email_title)
            binding?.layMobile?.visibility = View.GONE
            binding?.edtEmail?.visibility = View.VISIBLE
            binding?.edtEmail?.setText(loginFlowData?.email ?: "")
        }
        // PIN login shows only when isPinLoginEnabled is exactly 1; a missing country hides it.
        binding?.btnPinLogin?.visibility = if (country?.isPinLoginEnabled == 1) View.VISIBLE else View.GONE
    }

    private fun bindWidgetEventHandler() {
        // The input for the login type is picked once, and the focus, back and submit handlers all
        // use it.
        val input = if (isMobileLogin()) binding?.edtMobileNumber else binding?.edtEmail
        input?.post {
            input.requestFocus()
            Utils.showKeyboard(requireActivity(), input)
        }

        binding?.ivBack?.setOnClickListener {
            Utils.hideKeyboard(requireActivity(), input)
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Both buttons validate first, because validate is what stores the typed value in
        // loginFlowData for the next step.
        binding?.btnLatsPlay?.setOnClickListener {
            if (validate()) {
                showError(false, "", "")
                Utils.hideKeyboard(requireActivity(), input)
                sendOtp()
            }
        }

        binding?.btnPinLogin?.setOnClickListener {
            if (validate()) {
                showError(false, "", "")
                Utils.hideKeyboard(requireActivity(), input)
                val fragment = LoginWithPinFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                fragment.arguments = bundle
                openStep(fragment, "pin")
            }
        }
    }

    /**
     * A mobile number must be digits only, within the country's length limits when it has them;
     * an email address must look like one. The text is kept in loginFlowData when it passes.
     */
    fun validate(): Boolean {
        if (isMobileLogin()) {
            val mobile = binding?.edtMobileNumber?.text.toString().trim()
            if (Utils.isEmptyString(mobile)) {
                showError(true, "", getString(R.string.error_please_enter_phone_number))
                return false
            }
            val country = loginFlowData?.country
            val min = country?.mobileMinLength ?: 0
            val max = country?.mobileMaxLength ?: 0
            // A limit of zero or less, or a missing country, leaves that side unbounded. For
            // example, min 10 and max 10 accept only ten digits, while min 0 and max 0 accept any
            // length.
            val lengthOk = (min <= 0 || mobile.length >= min) && (max <= 0 || mobile.length <= max)
            // A bad format and a bad length show the same message.
            if (!Utils.isValidMobileNumber(mobile) || !lengthOk) {
                showError(true, "", getString(R.string.error_please_enter_valid__phone_number))
                return false
            }
            loginFlowData?.mobile = mobile
        } else {
            val email = binding?.edtEmail?.text.toString().trim()
            if (!Utils.isEmailValid(email)) {
                showError(true, "", getString(R.string.error_please_enter_valid_email))
                return false
            }
            loginFlowData?.email = email
        }
        // Copied for email logins too, so the next step always has the country.
        loginFlowData?.countryCode = loginFlowData?.country?.countryCode
        loginFlowData?.countryId = loginFlowData?.country?.pk_CountryId
        return true
    }

    /** Asks the server to send the OTP to the number or the address (keys and values AES-encrypted). */
    private fun sendOtp() {
        val country = loginFlowData?.country
        // The number with its country code, or the address, appears in the progress message.
        val target = if (isMobileLogin())
            getString(R.string.phone_number_with_country_code, country?.countryCode, loginFlowData?.mobile)
        else loginFlowData?.email
        progressDialog = Utils.showProgress(requireActivity(), getString(R.string.msg_verify_phone, target), false)

        val request = JsonObject()
        // An exception during encryption is only printed, and the request is still sent with the
        // properties added before it.
        try {
            request.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getString("key_pseudo_id"))
            )
            request.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(country?.countryCode))
            request.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(country?.pk_CountryId.toString()))
            if (isMobileLogin()) {
                request.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(loginFlowData?.mobile))
            } else {
                request.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(loginFlowData?.email))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val call = if (isMobileLogin())
            NorviRex.apiClient.signinV2(Utils.udid(requireActivity()), request)
        else
            NorviRex.apiClient.sendEmailOtpWithoutUserV2(Utils.udid(requireActivity()), request)

        ApiCallManager.enqueue("sign_in", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // The reply can arrive after the fragment has left; this check keeps the callback
                // away from views and from requireActivity.
                if (!isAdded) return
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("sign in response: %s", errorResponse)
                    showError(true, "", errorResponse.message)
                    return
                }
                Logger.d("sign in response: %s", response)
                try {
                    val data = JSONObject((response?.data as JsonObject).toString())
                    // These flags are always overwritten: a missing key reads as false, which
                    // gives 0, and a missing campaign value reads as 0.
                    loginFlowData?.isNewUser = if (data.optBoolean("is_new")) 1 else 0
                    loginFlowData?.isPin = if (data.optBoolean("is_pin")) 1 else 0
                    loginFlowData?.isCampainStart = data.optInt("is_refer_and_earn_start")
                    if (!Utils.isEmptyString(data.optString("name"))) {
                        loginFlowData?.userName = data.optString("name")
                    }
                    // The code is in the message only where the server puts it there (as
                    // LoginWithPinFragment reads it too); otherwise the user types it.
                    Utils.findTextWithRegex(data.optString("message"), "\\d{5}")
                        .takeIf { it.isNotEmpty() }?.let { loginFlowData?.otpValue = it }
                    // pref_is_set_pin is stored here and again after verification in the OTP step.
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .putBoolean("pref_is_set_pin", loginFlowData?.isPin == 1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The OTP step opens even when parsing failed, carrying whatever loginFlowData
                // holds by then.
                val fragment = LoginOTPVerificationFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                fragment.arguments = bundle
                openStep(fragment, "verification")
            }
        })
    }

    /**
     * Pushes the step under a back-stack name ("verification" or "pin"); commitAllowingStateLoss
     * allows the commit from a network callback after the activity's state is saved.
     */
    private fun openStep(fragment: Fragment, name: String) {
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.activity_start_in,
                R.anim.activity_start_out,
                R.anim.activity_end_in,
                R.anim.activity_end_out
            ).replace(R.id.layContainer, fragment)
            .addToBackStack(name).commitAllowingStateLoss()
    }

    fun showError(isShow: Boolean, title: String?, message: String?) {
        if (isShow) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500L)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = message
            // For a mobile login the whole number row is shaken, so the country code and flag move
            // with it.
            val input = if (isMobileLogin()) binding?.layMobile else binding?.edtEmail
            input?.animationXAttention("ATTENTION_SHAKE", 500L)
        } else {
            binding?.viewError?.root?.visibility = View.GONE
        }
    }
}
