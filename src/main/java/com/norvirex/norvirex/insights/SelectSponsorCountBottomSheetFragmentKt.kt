/*
 * Bottom sheet for choosing a sponsor quantity between 1 and 10, showing the total as unit price
 * times quantity and sending the chosen quantity to the hosting payment activity when Done is
 * tapped. The starting count and payment details arrive as fragment arguments written by
 * newInstance and are re-read from those arguments on every access. The current count lives only
 * in the tvMatchCount text, so each button handler and updatePrice parse it back from there.
 * Listeners and initial values are set in onViewCreated, after onCreateView has inflated the
 * binding.
 */
package com.norvirex.norvirex.insights

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.MatchCountSteamingBottomSheetDialogBinding
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SelectSponsorCountBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var binding: MatchCountSteamingBottomSheetDialogBinding? = null
    /**
     * Falls back to 1 when there are no arguments or the key is absent.
     */
    val matchCount: Int get() = arguments?.getInt("match_count", 1) ?: 1
    val paymentRequestDetails: PaymentRequestDetails? get() = arguments?.getParcelable("payment_request_details")

    private fun bindWidgetEventHandler() {
        binding?.let{
            with(binding!!){
                tvDone.setOnClickListener {
                    // The count is delivered only when the host is
                    // MakePaymentAlternatePaymentActivityKt; with any other host the tap does
                    // nothing and the sheet stays open.
                    if (isAdded && activity != null && activity is MakePaymentAlternatePaymentActivityKt) {
                        (activity as MakePaymentAlternatePaymentActivityKt?)?.updateSponsorCount(tvMatchCount.text.toString().toIntOrNull() ?: 1)
                        dismiss()
                    }
                }

                imgMinus.setOnClickListener {
                    // 1 is the lower bound; text that does not parse also counts as 1, so minus
                    // does nothing.
                    if ((tvMatchCount.text.toString().toIntOrNull() ?: 1) == 1) {
                        return@setOnClickListener
                    }
                    tvMatchCount.text = ((tvMatchCount.text.toString().toIntOrNull() ?: 1 ) - 1).toString()
                    updatePrice()
                }

                imgPlus.setOnClickListener {
                    // Plus is allowed while the count is at most 9, so 10 is the highest reachable
                    // value; at 10 a toast is shown instead. Unparsable text counts as 0 here, so
                    // plus then yields 1.
                    if ((tvMatchCount.text.toString().toIntOrNull() ?: 0 ) <= 9) {
                        tvMatchCount.text = ((tvMatchCount.text.toString().toIntOrNull() ?: 0) + 1).toString()
                        updatePrice()
                    } else {
                        Utils.showToast(activity, getString(R.string.max_match_allowd_at_a_time), 1, true)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPriceDetails() {
        binding?.tvHeaderTitle?.text = Html.fromHtml(getString(R.string.select_sponsor_count_msg))
        binding?.tvMatchCountText?.text = getString(R.string.quantity)
        binding?.tvMatchCount?.text = matchCount.toString()

        binding?.tvPriceText?.text = getString(R.string.total_price_colon)
        // Runs after tvMatchCount is filled, because updatePrice reads the quantity from that
        // text.
        updatePrice()
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    fun updatePrice() {
        // Missing details or a missing price give 0.0, so the total shows as zero.
        val price  = paymentRequestDetails?.price?.toDouble() ?: 0.0
        // The currency text is prefixed to the product, which is formatted to two decimals in the
        // default locale; for example, a price of 12.5 and a count of 3 give 37.50.
        binding?.tvPrice?.text = "${paymentRequestDetails?.currency}" + String.format("%.2f", price * (binding?.tvMatchCount?.text.toString().toIntOrNull() ?: 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            sheetInternal?.let {
                // Forces the expanded state so the whole sheet is visible without dragging it up.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchCountSteamingBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it is not held after the view is destroyed; the handlers reach
        // views only through binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the initial values are written; neither step depends on the
        // other's result.
        bindWidgetEventHandler()
        setPriceDetails()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss lets the sheet be shown even after the host has saved its state,
        // but the add can then be lost if the host is restored.
        ft.commitAllowingStateLoss()
    }

    companion object {
        fun newInstance (matchCount: Int, paymentRequestDetails: PaymentRequestDetails?): SelectSponsorCountBottomSheetFragmentKt {
            return SelectSponsorCountBottomSheetFragmentKt().apply {
                // Values go into arguments rather than fields so they survive fragment recreation,
                // which is why the getters read arguments each time.
                arguments = Bundle().apply { putInt("match_count", matchCount); putParcelable("payment_request_details", paymentRequestDetails) }
            }
        }
    }
}
