/*
 * Shows a bottom-sheet dialog that walks the user through email verification in two steps, with
 * each step in its own instance. With dialogType 1 it collects an address and posts it to request
 * a one-time code. On success it stores the address on the current user, opens a new
 * non-cancelable instance with dialogType 2 for that address, and dismisses itself. With
 * dialogType 2 it accepts the code and submits it, then updates the stored user, the local
 * UserMaster table and the hosting activity's views. Network calls are enqueued under fixed tags
 * that onStop cancels, so those tags must match the names passed to ApiCallManager.enqueue.
 */
package com.norvirex.norvirex.user

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.RawDialogVerifyEmailBinding
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit

class VerifyEmailDialogFragment : BottomSheetDialogFragment() {

    /**
     * Two-digit minutes and seconds for the countdown label; for example, 125000 ms formats as
     * "02:05".
     */
    private val FORMAT = "%02d:%02d"
    /**
     * Stays null for guest users, because initData reads the current user only when the app is not
     * in guest mode. sendUserEmailOTP then refreshes it after a successful send.
     */
    internal var user: User? = null
    /**
     * 1 selects the send-code card and 2 selects the enter-code card. initData changes neither
     * card's visibility for any other value.
     */
    var dialogType = 0
    /**
     * Used only in step 2, as the address shown in tvEmailId and the email sent with the code in
     * verifyUserEmailOtp.
     */
    var emailId = ""
    /**
     * newInstance does not set this, so it stays false unless the caller assigns it before the
     * dialog is shown. When true, it hides the cancel button in step 1 and turns the negative
     * button into a contact action.
     */
    var isCompulsoryVerify = false
    private var binding: RawDialogVerifyEmailBinding? = null

    /**
     * Receives countdown ticks broadcast under "intent_filter_timer_data". It is registered
     * between onCreate and onDestroy, so ticks also arrive while the sheet is in the background.
     */
    private val mMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Get extra data included in the Intent
            val isFinish = intent.getBooleanExtra("isFinishActivity", false)
            val timeStamps = intent.getLongExtra("extra_time_stamp", 0)

            // A finished signal stops the app-level timer and switches the UI back to an enabled
            // resend button with the timer label hidden.
            if (isFinish) {
                NorviRex.getApp().cancelTimer()
                enableResend(true)
            } else {
                // Seconds are total seconds minus whole minutes converted back to seconds. For
                // example, 125000 ms gives toMinutes 2 and toSeconds 125, so 125 - 120 = 5 and the
                // label reads "(02:05)".
                val time = String.format(
                    FORMAT,
                    TimeUnit.MILLISECONDS.toMinutes(timeStamps),
                    TimeUnit.MILLISECONDS.toSeconds(timeStamps) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    timeStamps
                                )
                            )
                )
                // Ticks can arrive after onDestroyView has cleared the binding, so the label is
                // updated only while the views exist.
                if (binding != null && binding?.tvTimer != null) {
                    binding?.tvTimer?.text = "($time)"
                }
            }
        }
    }

    companion object {
        /**
         * Sets only the step and the address; the caller must set any other field, such as
         * isCompulsoryVerify, itself.
         */
        fun newInstance(dialogType: Int, emailId: String): VerifyEmailDialogFragment {
            val fragment = VerifyEmailDialogFragment()
            fragment.dialogType = dialogType
            fragment.emailId = emailId
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
        // The receiver is registered here and unregistered in onDestroy, which keeps the
        // registration paired with the fragment's whole lifetime rather than its view.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mMessageReceiver,
            IntentFilter("intent_filter_timer_data")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window transparent so that the layout's own background defines the
        // visible sheet shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = RawDialogVerifyEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before the handlers are bound, because it fills in user, and the
        // button handlers read user.
        initData()
        bindWidgetEventHandler()
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open as it starts, so that neither step's card appears partly
        // collapsed. The lookup relies on the Material bottom-sheet container id inside
        // BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog?
        val bottomSheet =
            dialog!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior =
            BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initData() {

        if (!NorviRex.getApp().isGuestUser) {
            user = NorviRex.getApp().currentUser
        }

        // Step 1 pre-fills the current email. It picks the "add" title when the user has no email,
        // which also happens for a guest whose user is null.
        if (dialogType == 1) {
            binding?.apply {
                cardSendOTP.visibility = View.VISIBLE
                cardVerifyOTP.visibility = View.GONE
                edtEmail.setText(user?.email)
                tvTitle.text =
                    getString(if (user?.email.isNullOrEmpty()) R.string.add_verify_your_email else R.string.verify_your_email)
                btnNegative.visibility = if (isCompulsoryVerify) View.GONE else View.VISIBLE
            }
        } else if (dialogType == 2) {
            binding?.apply {
                cardSendOTP.visibility = View.GONE
                cardVerifyOTP.visibility = View.VISIBLE
                // The resend button starts disabled with the timer label showing. setTimer is then
                // called with the user's country code, and the receiver handles the ticks that
                // arrive under the timer filter.
                enableResend(false)
                tvEmailId.text = emailId
                val app = NorviRex.getApp()
                app.setTimer(user?.countryCode)
            }
        }
    }

    /**
     * true shows and enables btnResend in the accent color and hides the timer. false greys out
     * and disables btnResend and shows the timer, but leaves btnResend's visibility unchanged.
     */
    private fun enableResend(isEnable: Boolean) {
        binding?.apply {

            if (isEnable == true) {
                btnResend.visibility = View.VISIBLE
                btnResend.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                    )
                )
                btnResend.isEnabled = true
                tvTimer.visibility = View.GONE

            } else {
                btnResend.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.grayscale20
                    )
                )
                btnResend.isEnabled = false
                tvTimer.visibility = View.VISIBLE
            }
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            // In compulsory mode this button offers contact. It shares a prefilled message on
            // WhatsApp when that app is installed, otherwise it opens ContactUsActivity. Either
            // way it records the time under "key_last_verify_email_dialog_time" before dismissing.
            btnNegative.setOnClickListener {
                if (isCompulsoryVerify) {
                    if (Utils.isWhatsappInstall(requireContext())) {
                        val message = getString(
                            R.string.verify_email_already_taken_contact_message,
                            binding?.edtEmail?.text,
                            "${user?.countryCode} ${user?.mobile}"
                        )
                        Utils.startShareWhatsAppStatus(requireActivity(), message,getString(R.string.contact_phone_number))
                    } else {
                        val intent = Intent(
                            requireActivity(),
                            ContactUsActivity::class.java
                        )
                        intent.putExtra("extra_contact_type", "VERIFY_EMAIL")
                        startActivity(intent)
                    }
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        .putLong("key_last_verify_email_dialog_time", System.currentTimeMillis())
                }

                dismiss()
            }
            btnPositive.setOnClickListener {
                // The button's current label picks its mode, compared ignoring case. "change"
                // appears only after a send fails with code 17071 in compulsory mode, and clicking
                // it unlocks the email field. Any other label validates the address and sends the
                // code.
                if ((binding?.btnPositive?.text.toString())
                        .equals(getString(R.string.change), true)
                ) {
                    binding?.btnPositive?.setText(getString(R.string.verify))
                    binding?.edtEmail?.setEnabled(true)
                    binding?.btnNegative?.gone()
                    // Posting the focus and keyboard request defers it until the re-enabled field
                    // can accept focus.
                    binding?.edtEmail?.post(java.lang.Runnable {
                        binding?.edtEmail?.requestFocus()
                        Utils.openKeyBoard(binding?.edtEmail, requireActivity())
                    })
                } else {
                    if (validate()) {
                        sendUserEmailOTP()
                    }
                }
            }

            btnVerify.setOnClickListener {
                if (!Utils.isEmpty(etCode)) {
                    edtEmail.requestFocus()
                    Utils.showToast(activity, getString(R.string.title_otp_enter), 1, true)
                } else {
                    verifyUserEmailOtp()
                }
            }

            btnResend.setOnClickListener {
                resendOtpViaEmail()
            }
        }
    }

    private fun validate(): Boolean {
        // Only the format is checked here; whether the server accepts the address is decided by
        // sendUserEmailOTP's response.
        if (!Utils.isEmailValid(binding?.edtEmail?.text.toString())) {
            binding?.edtEmail?.requestFocus()
            Utils.showToast(activity, getString(R.string.error_please_enter_valid_email), 1, true)
            return false
        }

        return true
    }

    /**
     * A plain add-and-commit that allows state loss. Showing after the host has saved its state
     * therefore does not throw, and any other exception is printed and swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding makes later callbacks that use binding?. skip their view updates
        // instead of touching destroyed views.
        binding = null
    }

    fun sendUserEmailOTP() {

        // Both the field names and the values are passed through AESUtils.encrypt before being
        // added to the request body.
        val mProgressDialog = Utils.showProgress(activity, true)
        var jsonObject = JsonObject()
        jsonObject.addProperty(
            AESUtils.encrypt("email"),
            AESUtils.encrypt(binding?.edtEmail?.text.toString())
        )
        jsonObject.addProperty(
            AESUtils.encrypt("country_code"),
            AESUtils.encrypt(user?.countryCode)
        )
        ApiCallManager.enqueue("sendUserEmailOTP",
            NorviRex.apiClient.sendUserEmailOTPV2(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {

                    Utils.hideProgress(mProgressDialog)
                    if (err != null) {
                        Logger.d("sendUserEmailOTP err $err")
                        Utils.showToast(activity, err.message, 1, false)
                        // In compulsory mode, this error code locks the email field and relabels
                        // the buttons to contact and change, which switches both click handlers
                        // into their alternate paths.
                        if (err.code == 17071) {
                            if (isCompulsoryVerify) {
                                binding?.btnNegative?.setText(getString(R.string.contact))
                                binding?.btnPositive?.setText(getString(R.string.change))
                                binding?.edtEmail?.setEnabled(false)
                                binding?.btnNegative?.visible()
                            }
                        }
                        return
                    }

                    val json = res?.jsonObject
                    Logger.d("sendUserEmailOTP JSON $json")
                    Utils.showToast(activity, json?.optString("message"), 2, false)
                    // Reloads the current user, sets the new address on it and saves it again with
                    // loginUser, so the rest of the app sees the updated email before it is
                    // verified.
                    user = NorviRex.getApp().getCurrentUser()
                    user?.email = binding?.edtEmail?.text.toString()
                    NorviRex.getApp().loginUser(user?.toJson())

                    // Step 2 opens as a non-cancelable instance for the entered address. It is
                    // shown only while an activity is attached, and this sheet is dismissed in
                    // either case.
                    val dialog = newInstance(
                        2,
                        binding?.edtEmail?.text.toString()
                    )
                    (dialog as BottomSheetDialogFragment).isCancelable = false
                    val activity = activity
                    if (activity != null) {
                        val ft = activity!!.supportFragmentManager
                        dialog.show(ft, "fragment_alert")
                    }
                    dismiss()
                }
            })
    }


    override fun onStop() {
        // Cancels all three tagged requests so their callbacks do not run once the dialog is no
        // longer visible.
        ApiCallManager.cancelCall("sendUserEmailOTP")
        ApiCallManager.cancelCall("verifyUserEmailOtp")
        ApiCallManager.cancelCall("resendOtpViaEmail")
        super.onStop()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so ticks stop reaching this fragment once it is
        // destroyed.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
            mMessageReceiver
        )
    }


    /**
     * Sends the country code, the step-2 address, the trimmed code and the stored "key_pseudo_id"
     * value, each encrypted. On success it updates whichever known activity hosts the dialog, then
     * saves the user to preferences and the local table.
     */
    fun verifyUserEmailOtp() {

        val mProgressDialog = Utils.showProgress(activity, true)
        var jsonObject = JsonObject()
        jsonObject.addProperty(
            AESUtils.encrypt("country_code"),
            AESUtils.encrypt(user?.countryCode)
        )
        jsonObject.addProperty(
            AESUtils.encrypt("email"),
            AESUtils.encrypt(emailId)
        )
        jsonObject.addProperty(
            AESUtils.encrypt("otp"),
            AESUtils.encrypt(binding?.etCode?.text.toString().trim { it <= ' ' })
        )
        jsonObject.addProperty(
            AESUtils.encrypt("sudo_id"),
            AESUtils.encrypt(
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_pseudo_id")
            )
        )
        Logger.d("verifyUserEmailOtp")

        ApiCallManager.enqueue("verifyUserEmailOtp",
            NorviRex.apiClient.verifyUserEmailOtpV2(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {

                    Utils.hideProgress(mProgressDialog)
                    if (err != null) {
                        Logger.d("verifyUserEmailOtp err $err")
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }
                    val json = res?.jsonObject
                    Logger.d("verifyUserEmailOtp JSON $json")
                    Utils.showToast(activity, json?.optString("message"), 2, false)
                    // Each host type is updated in its own way: NewsFeedActivity hides its email
                    // prompt, while UserProfileActivityKt hides the verify row and shows the
                    // verified address.
                    if (activity is NewsFeedActivity) {
                        (activity as NewsFeedActivity).setEmailGone()
                    } else if (activity is UserProfileActivityKt) {
                        (activity as UserProfileActivityKt).binding?.lnrVerifyEmail?.visibility =
                            View.GONE
                        (activity as UserProfileActivityKt).binding?.tvEmail?.text = emailId
                    }

                    val user = NorviRex.getApp().getCurrentUser()
                    user.email = emailId
                    NorviRex.getApp().loginUser(user.toJson())


                    // The verified user row is written to the local UserMaster table in addition
                    // to the copy saved by loginUser.
                    NorviRex.getApp().database.insert(
                        NorviRexContract.UserMaster.TABLE,
                        arrayOf(user.getContentValue())
                    )

                    // When opened from the edit-profile screen, that activity returns RESULT_OK
                    // and closes as well as the dialog.
                    if (activity is EditUserProfileActivityKt) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }

                    // The analytics call is wrapped so that a failure there cannot stop the dialog
                    // from being dismissed.
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "verify_email_complete",
                            "email_id",
                            emailId,
                            "email_user_id",
                            user.userId.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismiss()
                }
            })
    }

    /**
     * Requests another code for the cached user's email, not emailId, and sends no access token,
     * unlike the other two calls. If encryption throws, the request still goes out with any
     * properties that were already added.
     */
    fun resendOtpViaEmail() {

        val mProgressDialog = Utils.showProgress(activity, true)
        var jsonObject = JsonObject()
        try {
            jsonObject.addProperty(
                AESUtils.encrypt("country_code"),
                AESUtils.encrypt(user?.countryCode)
            )
            jsonObject.addProperty(
                AESUtils.encrypt("email"),
                AESUtils.encrypt(user?.email)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ApiCallManager.enqueue("resendOtpViaEmail",
            NorviRex.apiClient.resendOtpViaEmailV2(
                Utils.udid(activity),
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {

                    Utils.hideProgress(mProgressDialog)
                    if (err != null) {
                        Logger.d("resendOtpViaEmail err $err")
                        Utils.showToast(activity, err.message, 1, false)
                        return
                    }
                    val json = res?.jsonObject
                    Logger.d("resendOtpViaEmail JSON $json")
                    // A successful resend only shows the server message; the resend button and
                    // timer are left as they are here.
                    Utils.showToast(activity, json?.optString("message"), 2, false)
                }
            })
    }

}
