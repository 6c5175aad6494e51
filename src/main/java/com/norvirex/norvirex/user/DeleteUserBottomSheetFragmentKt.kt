/*
 * Drives a bottom-sheet flow for deleting the signed-in account. The user enters their mobile
 * number or e-mail, requests a one-time code, verifies it, types the delete word and confirms,
 * after which a removal request is sent. Each step is a server call through ApiCallManager, and
 * its callback swaps which layout group of the binding is visible, so the visible group marks the
 * current step. A local broadcast receiver, registered in onCreate and removed in onDestroy,
 * updates a countdown label and re-enables resend when a finishing tick arrives. Once a removal
 * response sets isDeleted, the OK button or any dismissal sets RESULT_OK on the host activity,
 * finishes it and cancels the app timer.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.DeleteUserBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.concurrent.TimeUnit

class DeleteUserBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Pattern for the countdown label: minutes and seconds, each zero-padded to two digits.
     */
    private val FORMAT = "%02d:%02d"
    /**
     * Holds the view binding only between onCreateView and onDestroyView. Every use goes through
     * ?., so code that runs outside that window, such as a late API callback, does nothing instead
     * of throwing.
     */
    private var binding: DeleteUserBottomSheetDialogBinding? = null
    /**
     * Set true by removeUserProfile's callback, either on success or on one specific error code.
     * onDismiss reads it to decide whether closing the sheet also finishes the host activity.
     */
    private var isDeleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Registering here rather than in onViewCreated keeps timer ticks arriving for the
        // fragment's whole life. The matching unregister is in onDestroy, so the two calls must
        // stay paired.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mMessageReceiver, IntentFilter("intent_filter_timer_data")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Once shown, the sheet is forced to its fully expanded state so the whole form is visible
        // rather than a collapsed peek height. design_bottom_sheet is the Material container view
        // that BottomSheetBehavior attaches to.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteUserBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Wires every button once per created view. Each handler starts the next step of the flow,
        // and most steps change the visible layout group only inside their API callbacks.
        binding?.apply {

            // Get OTP sends the request only after validateInput confirms that the entry matches
            // the user's stored mobile or e-mail.
            btnGetOtp.setOnClickListener {
                val isValidate = validateInput()
                if (isValidate)
                    sendDeleteUserOTP()
            }

            btnResendCode.setOnClickListener {
                resendDeleteUserOTP()
            }

            btnVerifyOtp.setOnClickListener {
                val isValidate = validateOTP()
                if (isValidate)
                    verifyDeleteUserOTP()
            }

            btnConfirmDelete.setOnClickListener {
                removeUserProfile()
            }

            btnNotNow.setOnClickListener {
                dismiss()
            }

            // Final step after deletion: report RESULT_OK to the host activity, finish it, stop
            // the app-wide countdown and close the sheet.
            btnOk.setOnClickListener {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                NorviRex.getApp().cancelTimer()
                dismiss()
            }

            btnContinue.setOnClickListener {
                // The typed word is compared case-insensitively with the delete string resource,
                // so any casing of that word moves on to the confirm group. Any other text only
                // shows a toast.
                if (edtDelete.text.toString().equals(getString(R.string.delete), ignoreCase = true)
                ) {
                    Utils.hideKeyboard(activity, edtDelete)
                    layDeleteConfirm.gone()
                    lnrConfirm.visible()
                } else {
                    Utils.showToast(
                        activity,
                        getString(R.string.please_write_delete),
                        Toast.LENGTH_LONG,
                        false
                    )
                }
            }
        }
    }

    fun validateOTP(): Boolean {
        if (!Utils.isEmpty(binding?.etCode)) {
            Utils.showToast(
                activity,
                getString(R.string.please_enter_verification_code),
                Toast.LENGTH_LONG,
                false
            )
            return false
        }
        return true
    }

    /**
     * Adds the fragment with commitAllowingStateLoss instead of the base show, so calling it after
     * the host has saved its state does not throw. In that case the added fragment may not be
     * restored after recreation.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    // The input has to match the current user's mobile number or e-mail
    fun validateInput(): Boolean {
        // The raw text is compared exactly with the stored values, so extra spaces or a
        // differently formatted number fail the check.
        if (binding?.etEmailOrMobile?.text.toString() != NorviRex.getApp().currentUser.mobile
            && binding?.etEmailOrMobile?.text.toString() != NorviRex.getApp().currentUser.email
        ) {
            Utils.showToast(
                activity,
                getString(R.string.invalid_mobile_number_email_msg),
                Toast.LENGTH_LONG,
                false
            )
            return false
        }

        return true
    }

    companion object {
        /**
         * Creates the sheet with no arguments. All the data it needs is read from
         * NorviRex.getApp() at the time of each call.
         */
        fun newInstance(): DeleteUserBottomSheetFragmentKt {
            return DeleteUserBottomSheetFragmentKt()
        }
    }

    /**
     * Switches the resend control between two states. True shows the button in the accent colour,
     * enables it and hides the countdown. False greys out and disables the button and shows the
     * countdown instead. It is called with false when a code is sent and with true on the
     * finishing tick.
     */
    private fun enableResend(isEnable: Boolean) {
        binding?.apply {
            if (isEnable) {
                btnResendCode.visibility = View.VISIBLE
                btnResendCode.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )
                btnResendCode.isEnabled = true
                tvTimer.visibility = View.GONE
            } else {
                btnResendCode.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.grayscale20
                    )
                )
                btnResendCode.isEnabled = false
                tvTimer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Listens on the intent_filter_timer_data action. A tick with isFinishActivity true ends the
     * countdown and re-enables resend. Any other tick renders extra_time_stamp, in milliseconds,
     * into tvTimer.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isFinishActivity = intent.getBooleanExtra("isFinishActivity", false)
            val duration = intent.getLongExtra("extra_time_stamp", 0)

            if (isFinishActivity) {
                NorviRex.getApp().cancelTimer()
                enableResend(true)
            } else {
                // The seconds are the remainder after whole minutes. For 125000 ms, toMinutes
                // gives 2 and toSeconds gives 125, so the seconds part is 125 - 120 = 5 and the
                // label reads (02:05). A missing extra defaults to 0 and shows (00:00).
                val time = String.format(
                    FORMAT, TimeUnit.MILLISECONDS.toMinutes(duration),
                    TimeUnit.MILLISECONDS.toSeconds(duration)
                            - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            duration
                        )
                    )
                )
                binding?.tvTimer?.text = "($time)"
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Once the account has been removed, closing the sheet by any path finishes the host
        // activity with RESULT_OK and stops the timer, just as the OK button does. Otherwise the
        // normal dismissal runs.
        if (isDeleted) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
            NorviRex.getApp().cancelTimer()
            dismiss()
        } else
            super.onDismiss(dialog)
    }

    /**
     * The receiver is registered from onCreate until onDestroy, so the final tick re-enables
     * resend even when it arrives while the sheet is in the background.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireActivity())
            .unregisterReceiver(mMessageReceiver)

    }

    fun sendDeleteUserOTP() {
        val progressDialog = Utils.showProgress(activity, true)
        val jsonObjectRequest = JsonObject()
        binding?.apply {

            jsonObjectRequest.addProperty(
                "country_code",
                NorviRex.getApp().currentUser.countryCode
            )
            jsonObjectRequest.addProperty("country_id", NorviRex.getApp().currentUser.countryId)

            jsonObjectRequest.addProperty(
                "email",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString()))
                    ""
                else
                    etEmailOrMobile.text.toString()
            )
            jsonObjectRequest.addProperty(
                "mobile",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString()))
                    etEmailOrMobile.text.toString()
                else ""
            )

            jsonObjectRequest.addProperty(
                "is_contain_email",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString())) 0 else 1
            )
        }
        Logger.d("sendDeleteUserOTP Request $jsonObjectRequest")
        ApiCallManager.enqueue(
            "sendDeleteUserOTP", NorviRex.apiClient.sendDeleteUserOTP(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, jsonObjectRequest
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    // Returns early if the fragment has been detached, so no views, string
                    // resources or activity are touched after the user has left.
                    if (!isAdded) return

                    Utils.hideProgress(progressDialog)

                    if (error != null) {
                        Logger.d("sendDeleteUserOTP err $error")
                        Utils.showToast(activity, error.message, Toast.LENGTH_LONG, false)
                        return
                    }
                    Logger.d("sendDeleteUserOTP JSON ${result?.jsonObject}")

                    // On success the entry group is hidden and the code-entry group is shown.
                    // Resend is then locked and the app timer is started with the user's country
                    // code.
                    binding?.lnrGetOtp?.visibility = View.GONE
                    binding?.lnrEnterOtp?.visibility = View.VISIBLE

                    //start timer
                    enableResend(false)

                    NorviRex.getApp()
                        .setTimer(NorviRex.getApp().currentUser?.countryCode)

                    // Fill in a five-digit code found in the response message
                    val code = Utils.findTextWithRegex(
                        result?.jsonObject?.optString("message"),
                        "\\d{5}"
                    )
                    // The code is filled in only when the field exists and a match was found.
                    // Otherwise the user types it in.
                    binding?.etCode?.let {
                        code?.let {
                            binding?.etCode?.setText(code)
                        }
                    }

                }
            })
    }

    /**
     * Sends the same body shape as sendDeleteUserOTP, but to the resend endpoint. On success it
     * applies the same layout, locks resend again, restarts the timer and fills in any five-digit
     * code from the reply.
     */
    fun resendDeleteUserOTP() {
        val progressDialog = Utils.showProgress(activity, true)
        val jsonObjectRequest = JsonObject()
        jsonObjectRequest.addProperty(
            "country_code", NorviRex.getApp().currentUser.countryCode
        )
        jsonObjectRequest.addProperty("country_id", NorviRex.getApp().currentUser.countryId)
        binding?.apply {

            jsonObjectRequest.addProperty(
                "email", if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString()))
                    ""
                else
                    etEmailOrMobile.text.toString()
            )
            jsonObjectRequest.addProperty(
                "mobile", if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString()))
                    etEmailOrMobile.text.toString()
                else ""
            )

            jsonObjectRequest.addProperty(
                "is_contain_email",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString())) 0 else 1
            )
        }
        Logger.d("sendDeleteUserOTP Request $jsonObjectRequest")
        ApiCallManager.enqueue(
            "resendDeleteUserOTP", NorviRex.apiClient.resendDeleteUserOTP(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, jsonObjectRequest
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return

                    Utils.hideProgress(progressDialog)

                    if (error != null) {
                        Logger.d("resendDeleteUserOTP err $error")
                        Utils.showToast(activity, error.message, Toast.LENGTH_LONG, false)
                        return
                    }
                    Logger.d("resendDeleteUserOTP JSON $result")

                    binding?.lnrGetOtp?.visibility = View.GONE
                    binding?.lnrEnterOtp?.visibility = View.VISIBLE

                    //start timer
                    enableResend(false)

                    NorviRex.getApp()
                        .setTimer(NorviRex.getApp().currentUser?.countryCode)

                    // Fill in a five-digit code found in the response message
                    val code = Utils.findTextWithRegex(
                        result?.jsonObject?.optString("message"),
                        "\\d{5}"
                    )
                    binding?.etCode?.let {
                        code?.let {
                            binding?.etCode?.setText(code)
                        }
                    }

                }
            })
    }

    /**
     * Adds the entered code as otp alongside the same country and e-mail or mobile fields, chosen
     * by the same digits-only rule used when the code was requested.
     */
    fun verifyDeleteUserOTP() {
        val progressDialog = Utils.showProgress(activity, true)
        val jsonObjectRequest = JsonObject()
        binding?.apply {
            jsonObjectRequest.addProperty("otp", etCode.text.toString())
            jsonObjectRequest.addProperty(
                "country_code",
                NorviRex.getApp().currentUser.countryCode
            )
            jsonObjectRequest.addProperty("country_id", NorviRex.getApp().currentUser.countryId)
            jsonObjectRequest.addProperty(
                "email",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString()))
                    ""
                else
                    etEmailOrMobile.text.toString()
            )
            jsonObjectRequest.addProperty(
                "mobile",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString()))
                    etEmailOrMobile.text.toString()
                else ""
            )

            jsonObjectRequest.addProperty(
                "is_contain_email",
                if (TextUtils.isDigitsOnly(etEmailOrMobile.text.toString())) 0 else 1
            )
        }

        Logger.d("sendDeleteUserOTP Request $jsonObjectRequest")

        ApiCallManager.enqueue(
            "verifyDeleteUserOTP", NorviRex.apiClient.verifyDeleteUserOTP(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, jsonObjectRequest
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return

                    Utils.hideProgress(progressDialog)

                    if (error != null) {
                        Logger.d("verifyDeleteUserOTP err $error")
                        Utils.showToast(activity, error.message, Toast.LENGTH_LONG, false)
                        return
                    }
                    Logger.d("verifyDeleteUserOTP JSON ${result?.jsonObject}")

                    // A verified code hides both OTP groups and shows the typed-confirmation
                    // group. Its prompt is built by getSpanTextSingle from the confirmation string
                    // and the lowercase delete word.
                    binding?.lnrGetOtp?.visibility = View.GONE
                    binding?.lnrEnterOtp?.visibility = View.GONE
                    binding?.tvDeleteConfirm?.text = Utils.getSpanTextSingle(
                        activity, getString(R.string.confirm_delete_write_delete),
                        getString(R.string.delete).lowercase()
                    )
                    binding?.layDeleteConfirm?.visibility = View.VISIBLE

                }
            })
    }

    /**
     * Takes no body. The request carries only the device id from Utils.udid and the access token.
     */
    fun removeUserProfile() {
        val progressDialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue(
            "removeUserProfile", NorviRex.apiClient.removeUserProfile(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, result: BaseResponse?) {
                    if (!isAdded) return

                    Utils.hideProgress(progressDialog)

                    if (error != null) {
                        Logger.d("removeUserProfile err $error")
                        // This one error code is handled like success: the message group shows the
                        // error's message and description, and isDeleted is set, so dismissing the
                        // sheet closes the activity. Any other error only shows a toast and leaves
                        // the confirm group in place.
                        if (error.code == 17077) {
                            binding?.lnrGetOtp?.visibility = View.GONE
                            binding?.lnrEnterOtp?.visibility = View.GONE
                            binding?.lnrConfirm?.visibility = View.GONE
                            binding?.lnrMessageView?.visibility = View.VISIBLE
                            binding?.tvTitle?.text = error.message
                            binding?.tvDescription?.text = error.description
                            isDeleted = true
                        } else {
                            Utils.showToast(activity, error.message, Toast.LENGTH_LONG, false)
                        }
                        return
                    }
                    Logger.d("removeUserProfile JSON $result")

                    // On success the message group shows the delete_account title and the server's
                    // message. isDeleted then makes the OK button or any dismissal finish the
                    // activity.
                    binding?.lnrGetOtp?.visibility = View.GONE
                    binding?.lnrEnterOtp?.visibility = View.GONE
                    binding?.lnrConfirm?.visibility = View.GONE
                    binding?.lnrMessageView?.visibility = View.VISIBLE
                    binding?.tvTitle?.text = getString(R.string.delete_account)
                    binding?.tvDescription?.text = result?.jsonObject?.optString("message")
                    isDeleted = true
                }
            })
    }

}
