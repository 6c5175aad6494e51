/*
 * Shows a dialog that collects a four-digit tournament PIN and sends it to the server to be
 * checked. Keystrokes go into one hidden field: onTextChanged copies each character into four
 * visible boxes and moves the highlight, onKey handles delete, and onFocusChange sends focus from
 * any tapped box back to the hidden field. Submit runs validate and then verifyTournamentSharePin,
 * which posts the tournament id and PIN. On success it dismisses the dialog and hands the response
 * JSON to the PinVerifyListener chosen in onCreate. The binding exists only between onCreateView
 * and onDestroyView, so view work goes through binding?.
 */
package com.norvirex.norvirex.tournament

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawConfirmDialogCustomBinding
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment acts as its own focus, key and text listener, and setPINListeners attaches it to
 * the PIN fields.
 */
class VerifyAddTeamPinFragmentKt : DialogFragment(), View.OnFocusChangeListener, View.OnKeyListener,
    TextWatcher {

    /**
     * Set once in onCreate. verifyTournamentSharePin only dismisses the dialog and reports a
     * result when this is non-null.
     */
    private var callback: PinVerifyListener? = null
    /**
     * Non-null only while the view exists. Every binding?. chain becomes a no-op after
     * onDestroyView clears it.
     */
    var binding: RawConfirmDialogCustomBinding? = null
    /**
     * Stays 0 unless the "tournament_id" argument is supplied, and in that case 0 is what gets
     * sent to the server.
     */
    internal var tournamentId = 0
    /**
     * Masks with "*", but it is applied only when setVisibility is called with false.
     */
    private var mTransformationMethod: PasswordTransformationMethod? = null

    override fun onStop() = ApiCallManager.run {
        cancelCall("getUserPaymentDetails")
        cancelCall("removeRegisteredDevice")
        super.onStop()
    }

    override fun onDestroy() {
        // Uses the same tag as the enqueue in verifyTournamentSharePin, so a pending verification
        // request is cancelled when the dialog is destroyed.
        ApiCallManager.cancelCall("verify-tournament-pin")
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        try {
            // Resolves the listener in priority order: target fragment first, then parent
            // fragment, then the host activity. A failed cast is rethrown as a ClassCastException.
            when {
                targetFragment != null -> {
                    callback = targetFragment as PinVerifyListener?
                }
                parentFragment != null -> {
                    callback = parentFragment as PinVerifyListener?
                }
                else -> {
                    callback = activity as PinVerifyListener
                }
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawConfirmDialogCustomBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            tvTitle.text = getString(R.string.enter_pin)
            tvMsg.text = getString(R.string.verify_pin_msg)
            rawPinView.root.visibility = View.VISIBLE
            tvNote.visibility = View.VISIBLE
            tvNote.text = getString(R.string.verify_pin_note)
            tvMsg.movementMethod = ScrollingMovementMethod()
            btnPositive.text = getString(R.string.btn_submit)
            btnNegative.text = getString(R.string.btn_cancel)

            // A request is only sent when the hidden field holds exactly four characters;
            // otherwise a long toast is shown and the dialog stays open.
            btnPositive.setOnClickListener {
                if (validate()) {
                    verifyTournamentSharePin()
                } else {
                    Utils.showToast(activity, getString(R.string.error_set_pin_msg), Toast.LENGTH_LONG, false)
                }
            }

            // Cancel closes the dialog without contacting the server or calling the listener.
            btnNegative.setOnClickListener { dialog!!.dismiss() }
        }

        mTransformationMethod = CustomPasswordTransformationMethod("*")

        // Reads the id only when the key is present, so a missing argument leaves tournamentId at
        // 0.
        if (arguments != null && requireArguments().containsKey("tournament_id")) {
            tournamentId = requireArguments().getInt("tournament_id")
        }

        // Must run after the binding is inflated, otherwise every listener assignment is skipped
        // through the null binding.
        setPINListeners()
        // Passing true clears any transformation, so the digits show as typed in the accent
        // colour.
        setVisibility(true)
    }

    interface PinVerifyListener {
        fun onPinVerify(jsonObject: JSONObject)
    }

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Receives changes from the hidden field only. The length of its whole text decides which box
     * receives the newest character and which box is highlighted next.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Resets all four backgrounds first, so that only the box chosen below ends up
        // highlighted.
        setDefaultPinBackground(binding?.rawPinView?.pinFirstEdittext)
        setDefaultPinBackground(binding?.rawPinView?.pinSecondEdittext)
        setDefaultPinBackground(binding?.rawPinView?.pinThirdEdittext)
        setDefaultPinBackground(binding?.rawPinView?.pinForthEdittext)

        Logger.d("TExt length ${s.length}")

        when {
            s.isEmpty() -> {
                setFocusedPinBackground(binding?.rawPinView?.pinFirstEdittext)
                binding?.rawPinView?.pinFirstEdittext?.setText("")
            }
            s.length == 1 -> {
                setFocusedPinBackground(binding?.rawPinView?.pinSecondEdittext)
                binding?.rawPinView?.pinFirstEdittext?.setText("" + s[0])
                binding?.rawPinView?.pinSecondEdittext?.setText("")
                binding?.rawPinView?.pinThirdEdittext?.setText("")
                binding?.rawPinView?.pinForthEdittext?.setText("")
            }
            // Example: the text "12" puts '2' in the second box, clears the third and fourth, and
            // highlights the third. The first box keeps the digit it already holds.
            s.length == 2 -> {
                setFocusedPinBackground(binding?.rawPinView?.pinThirdEdittext)
                binding?.rawPinView?.pinSecondEdittext?.setText("" + s[1])
                binding?.rawPinView?.pinThirdEdittext?.setText("")
                binding?.rawPinView?.pinForthEdittext?.setText("")
            }
            s.length == 3 -> {
                setFocusedPinBackground(binding?.rawPinView?.pinForthEdittext)
                binding?.rawPinView?.pinThirdEdittext?.setText("" + s[2])
                binding?.rawPinView?.pinForthEdittext?.setText("")
            }
            // With four characters no box is highlighted. The keyboard is hidden, and
            // hideSoftKeyboard passes the full text to completePin.
            s.length == 4 -> {
                binding?.rawPinView?.pinForthEdittext?.setText("" + s[3])
                hideSoftKeyboard(binding?.rawPinView?.pinForthEdittext)
            }
        }
    }

    /**
     * Tapping any visible box moves focus to the hidden field and raises the keyboard, so input
     * always lands in the hidden field. Only the first box also gets the active background here.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.pinFirstEdittext -> {
                if (hasFocus) {
                    setFocusedPinBackground(binding?.rawPinView?.pinFirstEdittext)
                    setFocus(binding?.rawPinView?.pinHiddenEdittext)
                    showSoftKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }
            R.id.pinSecondEdittext -> {
                if (hasFocus) {
                    setFocus(binding?.rawPinView?.pinHiddenEdittext)
                    showSoftKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }
            R.id.pinThirdEdittext -> {
                if (hasFocus) {
                    setFocus(binding?.rawPinView?.pinHiddenEdittext)
                    showSoftKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }
            R.id.pinForthEdittext -> {
                if (hasFocus) {
                    setFocus(binding?.rawPinView?.pinHiddenEdittext)
                    showSoftKeyboard(binding?.rawPinView?.pinHiddenEdittext)
                }
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Delete key presses on the four visible boxes fall through to return false. Only presses
        // on the hidden field are handled.
        if (event.action == KeyEvent.ACTION_DOWN && v.id == R.id.pinHiddenEdittext) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Clears the box that holds the last character. Example: hidden text "123" clears
                // the third box.
                if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 4) {
                    binding?.rawPinView?.pinForthEdittext?.setText("")
                } else if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 3) {
                    binding?.rawPinView?.pinThirdEdittext?.setText("")
                } else if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 2) {
                    binding?.rawPinView?.pinSecondEdittext?.setText("")
                } else if (binding?.rawPinView?.pinHiddenEdittext?.text!!.length == 1) {
                    binding?.rawPinView?.pinFirstEdittext?.setText("")
                }

                // Drops the last character. Example: "123" becomes "12" with the cursor at 2. The
                // setText call fires onTextChanged again, which highlights the third box.
                if (binding?.rawPinView?.pinHiddenEdittext?.length()!! > 0) {
                    binding?.rawPinView?.pinHiddenEdittext?.setText(
                        binding?.rawPinView?.pinHiddenEdittext?.text!!.subSequence(
                            0,
                            binding?.rawPinView?.pinHiddenEdittext?.length()!! - 1
                        )
                    )

                    binding?.rawPinView?.pinHiddenEdittext?.setSelection(
                        binding?.rawPinView?.pinHiddenEdittext?.text?.length!!
                    )
                }
                // Consuming the event stops the field's own delete handling from removing a second
                // character.
                return true
            }
        }
        return false
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * but such a transaction can be lost if the state is later restored. Any failure is only
     * printed.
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

    fun setFocus(editText: EditText?) {
        if (editText == null)
            return
        // requestFocus has no effect on a view that is not focusable, so both focusable flags are
        // set first.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    /**
     * Only the hidden field gets the text watcher. All five fields get the key listener, but onKey
     * acts only on the hidden one.
     */
    fun setPINListeners() {
        binding?.rawPinView?.pinHiddenEdittext?.addTextChangedListener(this)

        binding?.rawPinView?.pinFirstEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinSecondEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinThirdEdittext?.onFocusChangeListener = this
        binding?.rawPinView?.pinForthEdittext?.onFocusChangeListener = this

        binding?.rawPinView?.pinFirstEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinSecondEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinThirdEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinForthEdittext?.setOnKeyListener(this)
        binding?.rawPinView?.pinHiddenEdittext?.setOnKeyListener(this)
    }

    /**
     * Does nothing if either the view or the drawable is null.
     */
    fun setViewBackground(view: View?, @SuppressLint("UseCompatLoadingForDrawables") drawable: Drawable?) {
        if (view == null || drawable == null)
            return
        view.background = drawable
    }

    private fun setFocusedPinBackground(editText: EditText?) {
        setViewBackground(editText, resources.getDrawable(R.drawable.input_active))
    }

    private fun setDefaultPinBackground(editText: EditText?) {
        setViewBackground(editText, resources.getDrawable(R.drawable.input))
    }

    /**
     * Requires exactly four characters in the hidden field; the content of those characters is not
     * checked.
     */
    private fun validate(): Boolean {
        if (!Utils.isEmptyString(binding?.rawPinView?.pinHiddenEdittext?.text!!.toString()) && binding?.rawPinView?.pinHiddenEdittext?.text!!.toString().length == 4) {
            return true
        }
        return false
    }

    fun hideSoftKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }

        // Hides the keyboard using the window token of the given field.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(editText.windowToken, 0)

        completePin(binding?.rawPinView?.pinHiddenEdittext?.text!!.toString())
    }

    fun completePin(pin: String) {
    }

    fun showSoftKeyboard(editText: EditText?) {
        if (editText == null) {
            return
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * The transformation string must be non-empty, because get reads its first character and an
     * empty string would throw.
     */
    class CustomPasswordTransformationMethod(internal var transformation: String) : PasswordTransformationMethod() {

        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return PasswordCharSequence(source)
        }

        // Shows every character as the first character of the transformation string
        inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {
            override fun get(index: Int): Char {
                return transformation[0]
            }

            override val length: Int
                get() = mSource.length

            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return mSource.subSequence(startIndex, endIndex)
            }
        }
    }

    /**
     * The true branch shows plain digits in the accent colour. The false branch applies the "*"
     * mask and leaves the text colour as it is.
     */
    fun setVisibility(isPasswordVisible: Boolean) {
        if (isPasswordVisible) {
            binding?.rawPinView?.pinFirstEdittext?.transformationMethod = null
            binding?.rawPinView?.pinSecondEdittext?.transformationMethod = null
            binding?.rawPinView?.pinThirdEdittext?.transformationMethod = null
            binding?.rawPinView?.pinForthEdittext?.transformationMethod = null

            binding?.rawPinView?.pinFirstEdittext?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
            binding?.rawPinView?.pinSecondEdittext?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
            binding?.rawPinView?.pinThirdEdittext?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
            binding?.rawPinView?.pinForthEdittext?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
        } else {
            binding?.rawPinView?.pinFirstEdittext?.transformationMethod = mTransformationMethod
            binding?.rawPinView?.pinSecondEdittext?.transformationMethod = mTransformationMethod
            binding?.rawPinView?.pinThirdEdittext?.transformationMethod = mTransformationMethod
            binding?.rawPinView?.pinForthEdittext?.transformationMethod = mTransformationMethod
        }

    }

    /**
     * Sends the tournament id and the hidden field's text as "tournament_id" and "pin", together
     * with the device id from Utils.udid and the app's access token.
     */
    fun verifyTournamentSharePin() {

        val param = JsonObject()
        param.addProperty("tournament_id", tournamentId)
        param.addProperty("pin", binding?.rawPinView?.pinHiddenEdittext?.text.toString())

        // Registered under the tag "verify-tournament-pin", which onDestroy cancels.
        ApiCallManager.enqueue("verify-tournament-pin", NorviRex.apiClient.verifyTournamentPin(Utils.udid(activity),
            NorviRex.getApp().accessToken, param), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The response can arrive after the dialog has been removed. This check skips
                // toasts, getString and dismissal when the fragment is no longer attached.
                if (isAdded) {
                    if (error != null) {
                        Logger.d("err $error")
                        Utils.showToast(activity, error.message, Toast.LENGTH_LONG, false)
                    } else {
                        try {

                            val jsonObject = response!!.jsonObject

                            if (callback != null) {
                                // The dialog is dismissed before the listener is called, and only
                                // when a listener exists.
                                dialog!!.dismiss()
                                callback!!.onPinVerify(jsonObject!!)
                            }

                            // Logging the analytics event has its own try block, so a logging
                            // failure cannot affect the dismissal or the callback above it.
                            try {
                                FirebaseHelper.getInstance(activity).logEvent("verify_add_team_in_tournament_pin",
                                        "source", getString(R.string.fr_my_teams), "tournamentId", tournamentId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

        })
    }

    companion object {

    }
}
