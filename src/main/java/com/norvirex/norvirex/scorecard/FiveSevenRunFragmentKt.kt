/*
 * Shows a bottom sheet where the scorer types a run count for a five-or-seven run. A valid value
 * is passed to MatchScoreCardActivity.displayRun, and the sheet then closes. The click handlers
 * are bound in onViewCreated, after onCreateView has inflated the binding. The binding is cleared
 * in onDestroyView.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FiveSevenRunDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FiveSevenRunFragmentKt : BottomSheetDialogFragment() {
    private var binding: FiveSevenRunDialogBinding? = null

    /**
     * The field gets focus and the keyboard is forced open right away, so the scorer can type
     * without tapping the field first.
     */
    private fun bindWidgetEventHandler() {
        binding?.btnDone?.setOnClickListener { view ->
            Utils.hideKeyboard(activity, view)
            val r: Int
            // An empty field counts as 0, and 0 is rejected with a toast, so a run count of zero
            // is never sent.
            if (binding?.etRun?.text.toString().equals("", ignoreCase = true)) {
                r = 0
            } else {
                r = binding?.etRun?.text.toString().toInt()
            }

            if (r == 0) {
                Utils.showToast(activity, requireActivity().getString(R.string.error_enter_run), 1, false)
                return@setOnClickListener
            } else {
                (activity as MatchScoreCardActivity).displayRun("run_type_FIVEORSEVEN", r.toString(), false, false, false)
                dialog!!.dismiss()
            }
        }

        binding?.btnCancel?.setOnClickListener { view ->
            Utils.hideKeyboard(activity, view)
            dialog!!.dismiss()
        }
        binding?.etRun?.requestFocus()
        Utils.showKeyboardForce(activity, binding?.etRun)
    }

    companion object {
        fun newInstance(): FiveSevenRunFragmentKt {
            return FiveSevenRunFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom sheet style before the dialog is created, which is why it is set in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FiveSevenRunDialogBinding.inflate(inflater, container, false)
        return binding?.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view binding is released when the view is destroyed, while the fragment itself may
        // live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }
}
