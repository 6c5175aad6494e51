/*
 * Shows a bottom sheet with terms text, an acceptance checkbox and an OK button, filled from the
 * TermsConditionDrawer handed to newInstance. The drawer is set directly on the instance, not
 * through the arguments bundle. Android calls onCreate to set the style, then onCreateDialog,
 * onCreateView to inflate the binding, and onViewCreated to fill the views and attach listeners.
 * Ticking the checkbox enables OK. Pressing OK asks the parent AiHighlightsRequestDialogFragment
 * to start payment, then closes the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.TermsHighlightRequestPaymentBottomSheetDialogBinding
import com.norvirex.norvirex.model.scorecard.AiHighlightRequestData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TermsHighlightRequestPaymentBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Read in initData, so it must be set before the view is created; any field left null just
     * leaves that view's text empty.
     */
    var termsConditionDrawer: AiHighlightRequestData.TermsConditionDrawer? = null
    private var binding: TermsHighlightRequestPaymentBottomSheetDialogBinding? = null


    companion object {
        fun newInstance(termsConditionDrawer: AiHighlightRequestData.TermsConditionDrawer?): TermsHighlightRequestPaymentBottomSheetFragmentKt {
            val termsHighlightRequestPaymentBottomSheetFragment =
                TermsHighlightRequestPaymentBottomSheetFragmentKt()
            termsHighlightRequestPaymentBottomSheetFragment.termsConditionDrawer =
                termsConditionDrawer
            return termsHighlightRequestPaymentBottomSheetFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, so that theme there returns
        // R.style.BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
            }
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding?. calls in the listeners do nothing, so no destroyed view is held
        // or touched.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TermsHighlightRequestPaymentBottomSheetDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        binding?.run {
            tvHeaderTitle.text = termsConditionDrawer?.title
            tvDescription.text = termsConditionDrawer?.description
            // A null acceptText becomes an empty string, so fromHtml never gets null; the checkbox
            // label can carry HTML formatting.
            cbAccept.text = HtmlCompat.fromHtml(
                termsConditionDrawer?.acceptText ?: "", HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
            )
            btnOk.text = termsConditionDrawer?.buttonText
            // OK starts disabled unless the checkbox is already checked; its background changes
            // only when the listener below fires.
            btnOk.isEnabled = cbAccept.isChecked
        }
    }


    private fun bindWidgetEventHandler() {
        binding?.btnOk?.setOnClickListener {
            (parentFragment as? AiHighlightsRequestDialogFragment)?.startPayment()
            dismiss()
        }
        binding?.cbAccept?.setOnCheckedChangeListener { _, isChecked ->
            binding?.btnOk?.isEnabled = isChecked
            // The background follows the enabled state: checked uses the save style, unchecked the
            // grey one.
            binding?.btnOk?.setBackgroundResource(if (isChecked) R.drawable.ripple_btn_save_corner else R.drawable.ripple_btn_from_grey_corner)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction: FragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        // Committing allowing state loss lets show run even after the host saved its state; the
        // add may then be lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
