/*
 * A dialog lets the user pick a stream quality and choose whether to keep a local copy.
 * onCreateView reads eventType and match_id from the arguments, binds the views, labels the
 * positive button and wires the listeners, and then sets the local-storage box to unchecked.
 * btnPositive turns the checked radio into a format string, stores the checkbox state under a key
 * tied to the match, and passes the format on only when the host is CreateStreamWithFBActivity.
 * Unchecking the box asks for confirmation: confirming submits the dialog at once, and cancelling
 * checks the box again.
 */
package com.norvirex.norvirex.livestream.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.CheckBox
import com.norvirex.android.view.RadioButton
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.livestream.activity.CreateStreamWithFBActivity

class FormatSelectionDialogFragment : DialogFragment() {

    lateinit var radioGroup: RadioGroup
    lateinit var radio480: RadioButton
    lateinit var radio720: RadioButton
    lateinit var radio1080: RadioButton
    lateinit var radioAuto: RadioButton
    lateinit var btnPositive: Button
    lateinit var btnNegative: Button
    lateinit var laySaveInLocal: LinearLayout
    lateinit var cbSaveLocal: CheckBox
    lateinit var tvFreeSpace: TextView
    var eventType = 0
    var matchId = 0

    /**
     * Using commitAllowingStateLoss means showing the dialog after the host has saved its state
     * does not throw. Any other exception is printed, and the dialog is then not shown.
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

    companion object {
        fun newInstance(): FormatSelectionDialogFragment {
            return FormatSelectionDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.raw_dialog_format_selection, container)
        // Clears the window's default background so that only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With no arguments, eventType and matchId stay 0. The button then reads continue and the
        // preference key ends in "-0".
        if (arguments != null) {
            eventType = requireArguments().getInt("eventType")
            matchId = requireArguments().getInt("match_id")
        }
        radioGroup = view.findViewById(R.id.radioGroup)
        radio480 = view.findViewById(R.id.radio480)
        radio720 = view.findViewById(R.id.radio720)
        radio1080 = view.findViewById(R.id.radio1080)
        radioAuto = view.findViewById(R.id.radioAuto)
        btnPositive = view.findViewById(R.id.btnPositive)
        btnNegative = view.findViewById(R.id.btnNegative)
        laySaveInLocal = view.findViewById(R.id.laySaveInLocal)
        cbSaveLocal = view.findViewById(R.id.cbSaveLocal)
        tvFreeSpace = view.findViewById(R.id.tvFreeSpace)

        // An eventType of 1 labels the button schedule. Any other value, including the default 0,
        // labels it continue.
        if (eventType == 1) btnPositive.text = getString(R.string.schedule) else btnPositive.text = getString(R.string.btn_continue)

        btnPositive.setOnClickListener { btnPositive() }
        btnNegative.setOnClickListener { btnNegative(it) }

        // Unchecking local storage asks for confirmation before continuing
        cbSaveLocal.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked){
                // On cancel the box is checked again. That change runs this listener once more
                // with isChecked true, which does nothing, so the alert does not reopen.
                val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialog.dismiss()
                            // Confirming submits right away with the box unchecked, so false is
                            // stored. If no quality is selected, the toast shows and the dialog
                            // stays open.
                            btnPositive()
                            try {
                                // A failure to log the analytics event is printed and ignored, so
                                // it cannot stop the submit that has already run.
                                FirebaseHelper.getInstance(activity).logEvent("UNCHECK_LOCAL_STORAGE", "MATCH_ID", matchId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                            cbSaveLocal.isChecked=true
                        }
                    }
                }

                Utils.showAlert(activity, getString(R.string.streaming_warning), getString(R.string.warning_local_storage_not_allow), getString(R.string.ok_sure), getString(R.string.cancel), dialogClickListener, true)
            }
        }

        cbSaveLocal.isChecked=false

        return view
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Maps the checked radio id to a format string: for example, radio720 gives "720p" and
     * radioAuto gives "variable".
     */
    fun btnPositive() {
        var format: String? = null
        if (radioGroup.checkedRadioButtonId == R.id.radio480) {
            format = "480p"
        } else if (radioGroup.checkedRadioButtonId == R.id.radio720) {
            format = "720p"
        } else if (radioGroup.checkedRadioButtonId == R.id.radio1080) {
            format = "1080p"
        } else if (radioGroup.checkedRadioButtonId == R.id.radioAuto) {
            format = "variable"
        }
        // When no radio is checked, checkedRadioButtonId is -1, nothing matches, and format stays
        // null.
        if (format == null) {
            Utils.showToast(getString(R.string.error_select_format), activity)
            return
        }
        dialog!!.dismiss()

        // Stores the checkbox state per match. For matchId 42 the key is
        // "pref_key_save_in_local-42" and its value is the box's current state.
        PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putBoolean("pref_key_save_in_local-" + matchId, cbSaveLocal.isChecked)

        val activity = activity
        // Only the Facebook screen receives the format (the NorviRex and own channel sheets take
        // theirs on their own pages). Any other host just gets the dialog closed and the
        // preference saved.
        if (activity is CreateStreamWithFBActivity) {
            val streamingWithFBActivity = activity
            streamingWithFBActivity.setVideoFormat(format)
        }
    }

    /**
     * Only closes the dialog. No preference is written and no format is passed to the host.
     */
    fun btnNegative(view: View?) {
        dialog!!.dismiss()
    }

}
