/*
 * Collects a four-digit PIN on the login screen, sends it to the server and then moves the
 * onboarding flow forward. The layout is inflated in onCreateView, and then onViewCreated reads
 * the login arguments before wiring the widgets, so loginFlowData is set before any handler runs.
 * Typing the fourth digit triggers the Next button, which runs validate and then setPinApiCall.
 * The API callback saves the PIN-set flags to preferences and calls gotoMainActivity. That method
 * either opens the welcome screen or pops back, depending on loginFlowData.isNewUser.
 */
package com.norvirex.norvirex.onboarding

import android.app.Dialog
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
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLoginSetPinBinding
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import org.json.JSONException

class LoginSetPinFragment : Fragment() {

    /**
     * Stays null until onCreateView inflates the layout, so every access goes through a null-safe
     * call.
     */
    var binding: FragmentLoginSetPinBinding? = null
    /**
     * Read from the fragment arguments in initData; it can stay null when no "extra_login_data"
     * parcelable was supplied.
     */
    var loginFlowData: LoginFlowData? = null

    private fun bindWidgetEventHandler() {

        // Posting delays the focus request and the keyboard until the view is attached and laid
        // out.
        binding?.edtPinView?.post(Runnable {
            binding?.edtPinView?.requestFocus()
            Utils.showKeyboard(requireActivity(), binding?.edtPinView)
        })

        binding?.ivBack?.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding?.edtPinView?.setAnimationEnable(true)
        binding?.btnNext?.setOnClickListener {
            if (!validate()) {
                showError(true, "", getString(R.string.reset_pin_msg), binding?.edtPinView)
                return@setOnClickListener
            } else
                showError(false, "", "", null)

            // The analytics event below is logged only after the request has been queued, and its
            // own try/catch keeps a logging failure from escaping the click handler.
            setPinApiCall(binding?.edtPinView?.text.toString())
            try {
                FirebaseHelper.getInstance(this.requireActivity()).logEvent("onboarding_set_pin")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.edtPinView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                Logger.d("otp lenth " + s.length)
                // Submit automatically once all four digits are entered
                if (s.length == 4) {
                    binding?.btnNext?.callOnClick()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Builds the request body used for guest users. The user id comes from loginFlowData when it
     * has one; otherwise it comes from the current user, but only for non-guests. If neither
     * applies, the body holds only the PIN. Each key and value is passed through AESUtils.encrypt.
     */
    private fun getSetPinRequest(pin: String): JsonObject {
        val jsonObject = JsonObject()
        try {
            if (loginFlowData?.userId != null){
                jsonObject.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(loginFlowData?.userId.toString()))
            } else if (!NorviRex.getApp().isGuestUser()) {
                jsonObject.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(NorviRex.getApp().currentUser.userId.toString()))
            }
            jsonObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.d("request $jsonObject")
        return jsonObject
    }

    internal fun gotoMainActivity() {
        // Only isNewUser == 1 counts as a new user; a null loginFlowData or a null flag falls
        // through to popping the back stack.
        if (loginFlowData != null && loginFlowData?.isNewUser != null && loginFlowData?.isNewUser == 1) {
            if ("0".equals("1", true)) {
                val intent = Intent(requireActivity(), AssociationMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("cityId", loginFlowData?.cityId)
                startActivity(intent)
                requireActivity().finish()
            } else {
                // Replaces the container with LoginWelcomeFragment and records it in the back
                // stack under "verification". commitAllowingStateLoss lets the commit go through
                // even if the activity state was already saved.
                requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out,
                    R.anim.activity_end_in,
                    R.anim.activity_end_out
                )
                    .replace(
                        R.id.layContainer,
                        LoginWelcomeFragment()
                    ).addToBackStack("verification").commitAllowingStateLoss()
            }
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun initData() {
        loginFlowData = arguments?.getParcelable("extra_login_data")
        binding?.edtPinView?.isPasswordHidden = true
        try {
            // Each PIN box takes 21% of the screen width
            val result: Int = requireActivity().getResources().getDisplayMetrics().widthPixels
            // For example, a 1080-pixel-wide screen gives each box 1080 * 21 / 100 = 226 pixels,
            // because integer division drops the .8.
            binding?.edtPinView?.setItemWidth(result * 21 / 100)
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows a progress dialog, builds the request and queues it under "set_pin". Guest users go to
     * the forgot-PIN endpoint with the body from getSetPinRequest. Everyone else goes to
     * setUserPinV2 with a body keyed by the stored pseudo id. Both use the device id and the app
     * access token.
     */
    private fun setPinApiCall(pin: String) {

        val dialog: Dialog = Utils.showProgress(activity, true)

        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(
                AESUtils.encrypt("sudo_id"),
                AESUtils.encrypt(
                    PreferenceUtil.getInstance(
                        activity,
                        AppConstants.APP_PREF
                    ).getString("key_pseudo_id")
                )
            )
            jsonObject.addProperty(AESUtils.encrypt("pin"), AESUtils.encrypt(pin))
        } catch (e: Exception) {
        }
        Logger.d("request  $jsonObject")

        val apiCall = if (NorviRex.getApp().isGuestUser())
            NorviRex.apiClient.setUserPinInCaseOfForgotV2(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                getSetPinRequest(pin)
            )
        else
            NorviRex.apiClient.setUserPinV2(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                jsonObject
            )

        ApiCallManager.enqueue("set_pin", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                // The dialog is hidden first so it closes even when the fragment has been
                // detached. After that the method returns early, because requireActivity and the
                // binding would not be usable.
                if (!isAdded) return
                if (error != null) {
                    Logger.d("error: %s", error)
                    showError(true, "", error.message, binding?.edtPinView)
                    // On an error the PIN is cleared and focus and the keyboard return, so the
                    // user can type a new PIN; that re-entry auto-submits again at four digits.
                    binding?.edtPinView?.setText("")
                    binding?.edtPinView?.post(Runnable {
                        binding?.edtPinView?.requestFocus()
                        Utils.showKeyboard(requireActivity(), binding?.edtPinView)
                    })
                    return
                } else
                    showError(false, "", "", null)

                Logger.d("SET PIN RESPONSE: %s", response)
                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    .putBoolean("pref_is_set_pin", true)

                // Stored as true only when isNewUser equals 1; a null loginFlowData stores false.
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                    .putBoolean(
                        "key_is_first_time_user",
                        loginFlowData?.isNewUser == 1
                    )

                try {
                    gotoMainActivity()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * With show true, an empty or null title or desc hides that text view, and the given view, if
     * any, gets a shake animation. With show false the whole error panel is hidden.
     */
    internal fun showError(
        show: Boolean,
        title: String?,
        desc: String?,
        view: View?
    ) {

        if (show) {
            binding?.viewError?.root?.animationXFade("FADE_IN", 500)
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility =
                if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding?.viewError?.tvDesc?.visibility =
                if (!desc.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = desc

            view?.animationXAttention("ATTENTION_SHAKE", 500)
        } else
            binding?.viewError?.root?.visibility = View.GONE
    }

    private fun validate(): Boolean {
        val st: Editable? = binding?.edtPinView?.getText()
        // Both a blank string and any length other than four fail, so "12" returns false and
        // "1234" returns true.
        return !Utils.isEmptyString(st.toString()) && st.toString().length == 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginSetPinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }
}
