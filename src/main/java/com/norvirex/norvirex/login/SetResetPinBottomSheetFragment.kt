/*
 * Shows a bottom-sheet dialog in which the user enters a four-digit PIN and sends it to the
 * server. onViewCreated first runs initData for the PIN field, then bindWidgetEventHandler for the
 * Done button. Done, the keyboard's Done action and completePin all reach the same click handler.
 * That handler checks the length and calls setPinApiCall, which picks one of two request bodies
 * and endpoints depending on whether the user is a guest. On success, pref_is_set_pin is stored
 * and an alert is shown; its OK button dismisses the sheet and routes the host activity through
 * gotoMainActivity. The call is tagged "set_pin", and onDestroy cancels it by that tag.
 */
package com.norvirex.norvirex.login

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ResetPinBottomSheetDialogBinding
import com.norvirex.norvirex.search.PinBottomSheetFragment
import com.norvirex.norvirex.user.EditUserProfileActivityKt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class SetResetPinBottomSheetFragmentKt : PinBottomSheetFragment() {
    var binding: ResetPinBottomSheetDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the style set in onCreate, so the dialog uses R.style.BottomSheetDialog.
        val dialog = BottomSheetDialog(requireContext(), theme)
        // When the dialog is shown, the sheet is forced to STATE_EXPANDED so it opens at full
        // height.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog

            val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    /**
     * The sheet is dismissed first. A ProfileActivity host then starts its home screen, while a
     * verification or profile-editing host finishes with RESULT_OK. Any other host is only left
     * with the sheet dismissed.
     */
    fun gotoMainActivity() {
        dismiss()
        if (activity is ProfileActivity) {
            (activity as ProfileActivity).startHomeScreen()
        } else if (activity is VerificationActivity || activity is EditUserProfileActivityKt) {
            if (activity != null) {
                activity?.setResult(Activity.RESULT_OK)
            }
            if (activity != null) {
                activity?.finish()
            }
        }
    }

    private fun initData() {
        init(view)
        setPINListeners()
        setVisibility(false)
        // The keyboard's Done action clicks the Done button, so both paths share validation.
        // Returning true consumes the action, and any other action is left to the system.
        mPinHiddenEditText.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                binding?.btnDone?.performClick()
                true
            } else
                false
        }

        Utils.showKeyboard(activity, mPinHiddenEditText)

    }

    private fun bindWidgetEventHandler() {

        binding?.btnDone?.setOnClickListener {
            Utils.hideKeyboard(activity, mPinHiddenEditText)
            // An invalid PIN shows the reset_pin_msg toast and makes no request.
            if (!validate()) {
                Utils.showToast(activity, getString(R.string.reset_pin_msg), 1, true)
                return@setOnClickListener
            } else {
                setPinApiCall(mPinHiddenEditText.text.toString())
            }
        }
    }

    private fun setPinApiCall(pin: String) {
        val pd = Utils.showProgress(activity, true)
        val requestSetPin = JsonObject()
        try {
            requestSetPin.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("key_pseudo_id")))
            requestSetPin.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
        } catch (e: Exception) {
        }

        Logger.d("request  $requestSetPin")

        // Guests go to the forgot-PIN endpoint with getSetPinRequest's body, which has plain keys.
        // Other users go to setUserPinV2 with requestSetPin, in which both keys and values are
        // encrypted.
        ApiCallManager.enqueue("set_pin", if (NorviRex.getApp().isGuestUser) NorviRex.apiClient.setUserPinInCaseOfForgotV2(Utils.udid(activity), NorviRex.getApp().accessToken, getSetPinRequest(pin)) else NorviRex.apiClient.setUserPinV2(Utils.udid(activity), NorviRex.getApp().accessToken, requestSetPin), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(pd)
                if (error != null) {
                    Logger.d("error: %s", error)
                    Utils.showToast(activity, error.message, 1, true)
                    // After an error the entered digits are cleared so the PIN can be typed again.
                    clearPin()
                } else {
                    Logger.d("SET PIN RESPONSE: %s", baseResponse)
                    val pref = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    // The flag is saved before the response is parsed, so it stays true even if
                    // parsing fails.
                    pref.putBoolean("pref_is_set_pin", true)
                    try {
                        // If data cannot be parsed as JSON, the exception is only printed and no
                        // success alert appears.
                        val data = baseResponse!!.data.toString()
                        val jObj = JSONObject(data)

                        Utils.showAlertNew(activity, getString(R.string.title_success), jObj.optString("message"), "", false, 2, getString(R.string.btn_ok), "", View.OnClickListener { ac ->
                            when (ac.id) {
                                // Only a click on the alert's btnAction moves on.
                                R.id.btnAction -> {
                                    gotoMainActivity()
                                }
                            }
                        }, false)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

            }
        })

    }

    private fun validate(): Boolean {
        // This is true only for exactly four characters: an empty string or "12345" fails, while
        // "1234" passes.
        return !(Utils.isEmptyString(mPinHiddenEditText.text.toString()) || mPinHiddenEditText.text.toString().length != 4)
    }

    /**
     * When the PIN is reported complete, submission happens without a tap on Done.
     */
    override fun completePin(pin: String?) {
        super.completePin(pin)
        binding?.btnDone?.callOnClick()
    }

    companion object {
        fun newInstance(): SetResetPinBottomSheetFragmentKt {
            val retHome = SetResetPinBottomSheetFragmentKt()
            return retHome
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?
    ): View? {
        binding = ResetPinBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * binding is cleared with the view, which is why every handler reaches views through binding?.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

    }

    override fun onStop() {
        super.onStop()
        // Only the "sendScoringInAppRequest" tag is cancelled on stop, so the "set_pin" request
        // keeps running until onDestroy.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    override fun onDestroy() {
        ApiCallManager.cancelCall("set_pin")
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * The add is committed allowing state loss, so showing the sheet after the host has saved its
     * state does not throw. Any other exception is printed.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An "extra_user_id" in the host's intent (read as an Int, defaulting to 0) wins over the
     * current user's id. That id is used only for non-guests, so a guest without the extra sends
     * just the pin. Keys are plain and values encrypted. requireActivity throws if the fragment is
     * detached.
     */
    fun getSetPinRequest(pin: String?): JsonObject {
        val requestParams = JsonObject()
        if (requireActivity().intent!!.hasExtra("extra_user_id")) {
            requestParams.addProperty(
                "user_id",
                AESUtils.encrypt(activity?.intent?.getIntExtra("extra_user_id", 0).toString())
            )
        } else if (NorviRex.getApp().isGuestUser.not()) {
            requestParams.addProperty(
                "user_id",
                AESUtils.encrypt(NorviRex.getApp().currentUser.userId.toString())
            )
        }
        requestParams.addProperty("pin", AESUtils.encrypt(pin))
        Logger.d("request $requestParams")
        return requestParams
    }
}
