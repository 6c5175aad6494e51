/*
 * Shows a dialog that asks the user to prove they know a match official before that official is
 * added. If the official has a primary number, the user types its last five digits; if not, the
 * user types the official's full email. onCreate finds the listener and reads the official from
 * the arguments, and onViewCreated fills in the text and picks which field to show. onClick sends
 * each button to validation, verification, an OTP resend or dismissal. A match calls onVerify on
 * the listener and closes the dialog, and a mismatch shows a toast.
 */
package com.norvirex.norvirex.search

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.SigninRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogFragmentAddPlayerVerifyBinding
import com.norvirex.norvirex.model.MatchOfficials
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class AddOfficialVerificationFragment : DialogFragment(), View.OnClickListener {
    var callback: OfficialVerificationListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the handlers that use !! on it must
     * run while the view exists.
     */
    var binding: RawDialogFragmentAddPlayerVerifyBinding? = null
    var mContext: Context? = null
    /**
     * Read from the "Selected Player" argument in onCreate. Many later calls use !! on it, so the
     * dialog needs that argument before its view is built.
     */
    var matchOfficials: MatchOfficials? = null
    var rootView: View? = null

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDontHaveOtpCenter,
            R.id.btnDontHaveOtpLeft -> {
                // Switches to PIN mode: shows the PIN view, hides the code field, both "don't have
                // OTP" buttons and the resend button, and changes the title and button text.
                binding?.rawPinView?.root?.visibility = View.VISIBLE
                binding?.ilCode!!.visibility = View.GONE
                binding?.btnDontHaveOtpCenter!!.visibility = View.GONE
                binding?.btnDontHaveOtpLeft!!.visibility = View.GONE
                binding?.btnResendCode!!.visibility = View.GONE
                binding?.btnVerify!!.text = getString(R.string.verify)
                binding?.tvTitle!!.text = getString(R.string.dont_have_otp)
                binding?.tvDesc!!.text = Html.fromHtml(getString(R.string.add_player_pin_verify_msg, matchOfficials!!.name))
            }

            R.id.btnResendCode -> {
                sendOtpApiCall()
            }

            R.id.btnVerify -> {
                // Uses the same empty-number test as onViewCreated, so the field that gets checked
                // is the one that was shown.
                if (!Utils.isEmptyString(matchOfficials!!.primaryNumber)) {
                    if (validateOTPCode()) {
                        val digit: String = binding?.etCode!!.text!!.toString()
                        verifyByLast5Digit(digit)
                    }
                } else {
                    if (validateEmailCode()) {
                        val email: String = binding?.etEmail?.text.toString()
                        verifyByFullEmail(email)
                    }
                }
            }

            R.id.ivClose -> dialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Looks for the listener in order: target fragment, then parent fragment, then host
            // activity. If the cast fails, it throws a new ClassCastException with its own
            // message.
            callback = if (targetFragment != null) {
                targetFragment as OfficialVerificationListener?
            } else if (parentFragment != null) {
                parentFragment as OfficialVerificationListener?
            } else {
                activity as OfficialVerificationListener
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }


        if (arguments != null) {
            matchOfficials = requireArguments().getParcelable("Selected Player")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogFragmentAddPlayerVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held after the view goes away.
        binding = null
    }

    /**
     * Picks the article from serviceType. For example, serviceType 1 with matchServiceType
     * "Umpire" gives " as an Umpire", and any other serviceType gives " as a ...". Here it is used
     * only in the debug log.
     */
    fun getServiceTypeName(): String {
        return if (matchOfficials?.serviceType == 1) {
            " as an ${matchOfficials?.matchServiceType}"
        } else {
            " as a ${matchOfficials?.matchServiceType}"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnDontHaveOtpCenter?.setOnClickListener(this)
        binding?.btnDontHaveOtpLeft?.setOnClickListener(this)
        binding?.btnResendCode?.setOnClickListener(this)
        binding?.btnVerify?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
        Logger.d("THis is message ${getServiceTypeName()}")
        binding?.tvTitle!!.text = getString(R.string.wants_to_add, matchOfficials?.name)

        binding?.tvDesc?.text = Html.fromHtml(getString(R.string.add_official_verify_msg, matchOfficials!!.name))

        binding?.tvPlayerName!!.text = matchOfficials!!.name
        // With a number, the description stays the number prompt. Without one, the code field is
        // swapped for the email field and the email prompt.
        if (!Utils.isEmptyString(matchOfficials!!.primaryNumber)) {
            binding?.tvDesc?.text = Html.fromHtml(getString(R.string.add_official_verify_msg, matchOfficials!!.name))
        } else {
            binding?.ilCode?.visibility = View.GONE
            binding?.ilEmail?.visibility = View.VISIBLE
            binding?.tvDesc?.text = Html.fromHtml(getString(R.string.add_official_verify_msg_email, matchOfficials!!.name))
        }

        // The photo is loaded only when profilePhoto is non-empty; otherwise imgPlayer keeps its
        // layout default.
        if (!Utils.isEmptyString(matchOfficials!!.profilePhoto)) {
            Utils.setImageFromUrl(
                context,
                matchOfficials!!.profilePhoto,
                binding?.imgPlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "services_media/"
            )
        }
        rootView = view
    }

    fun sendOtpApiCall() {
        // Builds the OTP request from the official's primary number, country code and country id,
        // so it only makes sense when a number exists.
        val numberVerificationRequest = SigninRequest(matchOfficials!!.primaryNumber, matchOfficials!!.countryCode, matchOfficials!!.countryId)
        ApiCallManager.enqueue("sign_in", NorviRex.apiClient.sendOTPToPlayer(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            numberVerificationRequest), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, apiResponse: BaseResponse?) {
                // An error response shows both a bottom error bar and a toast, then returns before
                // the data is read.
                if(error != null){
                    Logger.d("OTP in response: %s", error.code)
                    activity?.let { showBottomErrorBar(it, "", error.message) }
                    Utils.showToast(activity, error.message, 1, true)
                    return
                }

                Logger.d("OTP in response: %s", apiResponse)

                // The message is read twice: once through org.json for the success bar, where
                // optString gives an empty string if it is missing, and once through Gson to pull
                // out the code.
                val jsonResponse: JsonObject = apiResponse?.data as JsonObject
                try {
                    val jsonObject = JSONObject(jsonResponse.toString())
                    activity?.let { showBottomSuccessBar(it, "", jsonObject.optString("message")) }
                    // Prefill the code field with the five-digit code found in the message
                    val pinCode = jsonResponse.get("message").asString
                    // Takes the first run of five digits in the message. For example, "Your code
                    // is 48213" gives "48213". If none is found, the code field is left as it is.
                    val otpCode: String? = Utils.findTextWithRegex(pinCode, "\\d{5}")
                    if (otpCode != null) {
                        binding?.etCode?.setText(otpCode)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })


    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. Any other exception is printed and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by the target fragment, parent fragment or activity. It receives the official
     * once the user's entry matches.
     */
    interface OfficialVerificationListener {
        fun onVerify(playerInfo: MatchOfficials?)
    }

    fun validateEmailCode(): Boolean {

        Utils.hideKeyboard(activity, binding?.etEmail)
        // Whitespace-only input counts as empty. It sets an error on the email layout and focuses
        // the field; otherwise the error is cleared and true is returned.
        if (binding?.etEmail?.text.toString().trim().isEmpty()) {
            binding?.ilEmail?.error = getString(R.string.hint_full_email)
            binding?.etEmail?.requestFocus()
            return false
        } else {
            binding?.ilEmail?.isErrorEnabled = false
        }

        return true
    }

    fun validateOTPCode(): Boolean {

        Utils.hideKeyboard(activity, binding?.etCode)
        // Same rule as the email check but for the code field. The keyboard is hidden first in
        // both cases.
        if (binding?.etCode!!.text!!.toString().trim().isEmpty()) {
            binding?.ilCode!!.error = getString(R.string.hint_code_last_5)
            binding?.etCode!!.requestFocus()
            return false
        } else {
            binding?.ilCode?.isErrorEnabled = false
        }

        return true
    }

    fun verifyByFullEmail(email: String) {
        Logger.d("Digit $email")
        if (matchOfficials!!.email.equals(email, true)) {
            callback?.onVerify(matchOfficials)
            dialog?.dismiss()
        } else {
            Utils.showToast(activity, getString(R.string.error_player_verify_by_email), 1, true)
        }
    }

    fun verifyByLast5Digit(digit: String) {
        // Compare the entered digits with the last five digits of the official's number
        val number = matchOfficials?.primaryNumber!!.substring(matchOfficials!!.primaryNumber.length - 5, matchOfficials!!.primaryNumber.length)
        Logger.d("Digit $number")
        if (number.equals(digit, true)) {
            callback?.onVerify(matchOfficials)
            dialog?.dismiss()
        } else {
            Utils.showToast(activity, getString(R.string.error_player_verify_by_number), 1, true)
        }
    }

}
