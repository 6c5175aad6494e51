/*
 * Shows a non-draggable, fully expanded bottom sheet that collects a written feedback message.
 * Tapping OK checks that the message is not empty, passes it to the FeedBackCallback supplied in
 * newInstance, and dismisses the sheet. Tapping Cancel dismisses the sheet and finishes the host
 * activity, while the back key dismisses it and passes the back press on to the activity. show is
 * overridden to add the sheet through a transaction committed with commitAllowingStateLoss.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawStreamingBottomSheetBinding
import com.norvirex.norvirex.livestream.FeedBackCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WriteStreamingFeedbackBottomSheetFragment : BottomSheetDialogFragment(),View.OnClickListener {

    companion object {
        /**
         * The callback is stored in a field rather than in the arguments bundle. When it is null,
         * the safe call in onClick submits nothing.
         */
        fun newInstance(feedBackCallback: FeedBackCallback): WriteStreamingFeedbackBottomSheetFragment = WriteStreamingFeedbackBottomSheetFragment().apply {
            this.feedBackCallback=feedBackCallback
        }
    }

    private var feedBackCallback: FeedBackCallback? = null
    private lateinit var binding: RawStreamingBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.isDraggable=false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Only ACTION_UP is handled, so each back press acts once instead of on both key down and
        // key up. Returning true stops the dialog's own back handling from also running.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                requireActivity().onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = RawStreamingBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindWidgetEventHandler()
    }

    /**
     * Bind Click Events to the widget
     */
    private fun bindWidgetEventHandler() {
        binding.btnOk.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
    }

    private fun validate(): Boolean {
        // A blank message shows a toast and returns false, which keeps the sheet open for editing.
        if (Utils.isEmptyString(binding.edtReviewMessage.text.toString())) {
            Utils.showToast("Please write comment", activity)
            return false
        }
        return true
    }

    override fun onClick(v: View) {
        // Both buttons use requireActivity or the activity context, so taps arriving with no
        // activity are ignored.
        if (activity != null) {

            when (v.id) {
                R.id.btnOk -> {
                    if (validate()) {
                        feedBackCallback?.onSubmitFeedback(binding.edtReviewMessage.text.toString())
                        dialog!!.dismiss()
                    }
                }
                R.id.btnCancel -> {
                    dialog!!.dismiss()
                    // Cancel ends the whole host activity, not just this sheet.
                    requireActivity().finish()
                }
            }

        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allows the sheet to be shown after the manager has saved its state, at the cost of the
        // transaction possibly being lost if the state is restored.
        ft.commitAllowingStateLoss()

    }
}
