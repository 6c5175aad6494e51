/*
 * Shows a titled-less dialog in which the user types feedback about a stream, and hands the
 * non-empty text to a callback. onCreateDialog inflates the binding and routes both buttons to
 * onClick, so validate and onClick rely on it having run first. OK submits only after validation
 * passes, while Cancel closes the dialog and the host activity too.
 */
package com.norvirex.norvirex.livestream.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawStreamingFeedbackBinding
import com.norvirex.norvirex.livestream.FeedBackCallback

class WriteStreamingFeedbackFragment : DialogFragment(), View.OnClickListener {
    lateinit var binding: RawStreamingFeedbackBinding
    /**
     * Set only through newInstance and not kept in arguments, so it can be null; the safe call
     * then skips the submit, but the dialog is still dismissed.
     */
    var feedBackCallback: FeedBackCallback? = null

    companion object {
        fun newInstance(feedBackCallback: FeedBackCallback): WriteStreamingFeedbackFragment {
            val fragment = WriteStreamingFeedbackFragment()

            fragment.feedBackCallback = feedBackCallback
            return fragment
        }
    }

    private fun validate(): Boolean {
        return if (Utils.isEmptyString(binding.edtReviewMessage.text.toString())) {
            Utils.showToast("Please write comment", activity)
            false
        } else
            true
    }

    override fun onClick(v: View) {
        // Toasts and finish() need the host activity, so clicks after detaching are ignored.
        if (activity == null) return
        when (v.id) {
            R.id.btnOk -> {
                if (validate()) {
                    feedBackCallback?.onSubmitFeedback(binding.edtReviewMessage.text.toString())
                    dialog!!.dismiss()
                }
            }
            R.id.btnCancel -> {
                dialog!!.dismiss()
                // Cancel ends the whole host screen, not only this dialog.
                requireActivity().finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        binding = RawStreamingFeedbackBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(requireActivity())
        binding.btnOk.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        builder.setView(binding.root)
        return builder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets the dialog be shown after the host saved its state without
        // throwing, though the add may then be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
