/*
 * Shows a bottom sheet that fetches a login code from the server, fills in its title, description
 * and code, and counts down to the code's expiry. When the view is created, the sheet requests the
 * code and wires the share and copy buttons. If the response's expiry lies ahead, a CountDownTimer
 * kept in cTimer rewrites the remaining time on each tick and dismisses the dialog when it ends.
 * binding is nulled in onDestroyView and the timer is cancelled in onDestroy, so every view access
 * goes through a null-safe call.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentAppCodeBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import java.util.concurrent.TimeUnit

class AppCodeBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Set only when the fetched expiry is still ahead. Ticks that arrive after onDestroyView
     * change nothing, because binding is then null.
     */
    var cTimer: CountDownTimer? = null
    var sourceTag: String = ""

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentAppCodeBottomSheetDialogBinding? = null

    companion object {
        fun newInstance(sourceTag: String): AppCodeBottomSheetFragmentKt {
            val fragment = AppCodeBottomSheetFragmentKt()
            fragment.sourceTag = sourceTag
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the resulting theme when it builds the
        // BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Once the dialog shows, the sheet is forced fully open rather than resting at its peek
        // height. If the design_bottom_sheet view is not found, the state is left unchanged.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheetInternal: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAppCodeBottomSheetDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks and the onFinish dismiss once the fragment is gone.
        cTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is asynchronous, so the views keep their layout text until the response
        // arrives.
        getAppLoginCode()

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.btnShare?.setOnClickListener {
            shareLoginCode()
        }

        binding?.ivCopy?.setOnClickListener {
            try {
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever the code view shows at that moment, which is layout text if the
                // response has not arrived yet.
                val clip = ClipData.newPlainText("Copied", binding?.tvAppCode?.text)
                clipboard.setPrimaryClip(clip)
                // A null activity makes the cast to ClipboardManager throw. That exception, like
                // any other here, is only printed.
                Utils.showToast(activity, getString(R.string.code_copied), 2, false)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getAppLoginCode() {
        val apiCallId = "getAppLoginCode"
        // Sends the device identifier and the stored access token.
        val call = NorviRex.apiClient.getAppLoginCode(Utils.udid(activity), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue(apiCallId, call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                // On an error the sheet keeps its layout text and no timer starts.
                if (errorResponse != null) {
                    Logger.d("$apiCallId err $errorResponse")
                    return
                }

                try {
                    Logger.d("$apiCallId ${baseResponse?.jsonObject}")

                    val response = baseResponse?.jsonObject
                    // optString yields an empty string for any missing key, so absent fields blank
                    // their views instead of throwing.
                    binding?.tvTitle?.text = response?.optString("title")
                    binding?.tvDesc?.text = response?.optString("description")
                    binding?.tvAppCode?.text = response?.optString("app_code")
                    val timerMilli = Utils.getDateMilisecFromString(
                        response?.optString("expiry_datetime"),
                        "yyyy-MM-dd'T'HH:mm:ss"
                    )
                    Logger.d("timer-----  ${System.currentTimeMillis()} $timerMilli")
                    // Example: an expiry 90,000 ms ahead gives diffMilli 90000, and the timer runs
                    // for 90 seconds. An expiry already past gives a value of zero or less, so no
                    // timer starts.
                    val diffMilli = timerMilli - System.currentTimeMillis()
                    Logger.d("timer-----  ${diffMilli}")
                    if (diffMilli > 0) {
                        cTimer = timer(diffMilli)
                        cTimer?.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun shareLoginCode() {
        try {
            // Inserts the currently shown code into the share_login_code_msg string resource.
            val shareText = getString(R.string.share_login_code_msg, binding?.tvAppCode?.text)
            // No bitmap is passed, so the arguments below describe a plain-text share only.
            val dialogBox = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val bundle = Bundle()
            bundle.putString("extra_share_type", "text/plain")
            bundle.putString("dialog_title", "Share via")
            bundle.putString(
                "extra_share_text",
                shareText
            )
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                getString(R.string.app_code)
            )
            bundle.putString("extra_share_content_name", getString(R.string.app_code))

            // Arguments are attached before show so the share sheet can read them when it is
            // created.
            dialogBox.arguments = bundle
            dialogBox.show(childFragmentManager, dialogBox.tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Committing with commitAllowingStateLoss avoids the exception thrown after
     * onSaveInstanceState, at the cost that this sheet may not be restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }


    fun timer(timeMillSec: Long): CountDownTimer {
        // A 1 ms interval asks for ticks as often as the main thread can deliver them.
        return object : CountDownTimer(timeMillSec, 1) {

            // Callback function, fired
            // on regular interval
            override fun onTick(timeMil: Long) {
                // Formats the time as minutes:seconds. For example, 125,400 ms gives 2 minutes and
                // 125 - 120 = 5 seconds, so "02:05". Minutes are not capped at 60: 3,700,000 ms
                // shows "61:40".
                val time: String = String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeMil),
                    TimeUnit.MILLISECONDS.toSeconds(timeMil) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            timeMil
                        )
                    )
                )


                // Inserts the time into the expires_in string resource and colours that time
                // substring with the accent colour.
                binding?.tvExpiresIn?.text = Utils.getSpanTextSingle(
                    activity,
                    getString(R.string.expires_in, "$time"),
                        "$time",
                    ContextCompat.getColor(requireActivity(), R.color.colorAccent),
                    1F
                )
            }

            override fun onFinish() {
                // Closes the sheet when the code expires.
                dialog?.dismiss()
            }
        }
    }
}
