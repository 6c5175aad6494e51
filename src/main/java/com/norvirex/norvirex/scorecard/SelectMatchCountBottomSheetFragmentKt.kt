/*
 * A bottom sheet for choosing how many matches to buy, showing a running total of the unit price
 * times the count. The count lives only in the tvMatchCount text. The minus and plus handlers edit
 * that text and call updatePrice, which reads it back, so the text and the total stay in step.
 * Done hands the parsed count to the host activity when it is one of three known activity types,
 * then dismisses the sheet.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.MatchCountSteamingBottomSheetDialogBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.premium.LiveStreamLandingActivityKtV1
import com.norvirex.norvirex.premium.ScoreTickerLandingActivityKtV1
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Values come in through newInstance as fragment arguments and are read back into these
 * properties in onCreate, so a sheet the system recreates keeps them.
 */
class SelectMatchCountBottomSheetFragmentKt : BottomSheetDialogFragment() {
    var matchCount: Int = 1
    var price: String? = null
    var currency: String? = null
    var isLiveStreaming: Boolean = false
    private var binding: MatchCountSteamingBottomSheetDialogBinding? = null

    companion object {
        fun newInstance(
            matchCount: Int,
            price: String?,
            currency: String?,
            isLiveStreaming: Boolean
        ): SelectMatchCountBottomSheetFragmentKt {
            val fragment = SelectMatchCountBottomSheetFragmentKt()
            fragment.arguments = Bundle().apply {
                putInt("match_count", matchCount)
                putString("price", price)
                putString("currency", currency)
                putBoolean("is_live_streaming", isLiveStreaming)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, before onCreateDialog runs, so the theme read there already
        // holds this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        arguments?.let {
            matchCount = it.getInt("match_count", 1)
            price = it.getString("price")
            currency = it.getString("currency")
            isLiveStreaming = it.getBoolean("is_live_streaming")
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // Once the dialog is shown, the sheet is forced to the expanded state, so it opens at full
        // height rather than at its peek height.
        dialog.setOnShowListener {
            (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MatchCountSteamingBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view. Every later use
        // of binding goes through a null check.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The handlers and the first price both read tvMatchCount, which setPriceDetails fills
        // from matchCount.
        bindWidgetEventHandler()
        setPriceDetails()
    }

    private fun bindWidgetEventHandler() {
        binding?.let { binding ->
            binding.tvDone.setOnClickListener {
                // Each branch parses the count from the label and falls back to 1 if the text is
                // not a number. LiveStream and ScoreTicker hosts form one if/else chain.
                if (isAdded && activity != null && activity is LiveStreamLandingActivityKtV1) {
                    (activity as LiveStreamLandingActivityKtV1).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                } else if (isAdded && activity != null && activity is ScoreTickerLandingActivityKtV1) {
                    (activity as ScoreTickerLandingActivityKtV1).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                }

                // This check stands apart from the chain above, so a MakePayment host is tested
                // whatever the first chain did.
                if (isAdded && activity != null && activity is MakePaymentAlternatePaymentActivityKt) {
                    (activity as MakePaymentAlternatePaymentActivityKt).updateMatchCount(
                        binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                    )
                    dismiss()
                }
            }

            binding.imgMinus.setOnClickListener {
                val currentCount = binding.tvMatchCount.text.toString().toIntOrNull() ?: 1
                // The count never goes below 1 by stepping down. A label at 1 leaves both the text
                // and the price unchanged.
                if (currentCount == 1) return@setOnClickListener
                binding.tvMatchCount.text = ((currentCount.minus(1)).toString())

                updatePrice()
            }

            binding.imgPlus.setOnClickListener {
                // The fallback here is 0, so text that is not a number becomes 1 after the
                // increment.
                val currentCount = binding.tvMatchCount.text.toString().toIntOrNull() ?: 0

                // Counts up to 9 step up by one, so 9 becomes 10. Pressing plus at 10 or more
                // shows the limit toast instead of changing anything.
                if (currentCount <= 9) {
                    binding.tvMatchCount.text = ((currentCount.plus(1)).toString())

                    updatePrice()
                } else
                    Utils.showToast(activity, getString(R.string.max_match_allowd_at_a_time), 1, true)
            }
        }
    }

    private fun setPriceDetails() {
        binding?.tvHeaderTitle?.text =
            Html.fromHtml(getString(R.string.select_match_count_msg, if (isLiveStreaming) "Live Stream" else "Score Ticker"))
        binding?.tvMatchCount?.text = matchCount.toString()
        binding?.tvPriceText?.text = getString(R.string.total_price_colon)

        updatePrice()
    }

    private fun updatePrice() {
        val currentPrice = price?.toDoubleOrNull()
        // Example: price "150" with a count of 3 gives 450.0, shown as the currency followed by
        // "450.00". A price that does not parse counts as 0.0, so the total shows 0.00.
        val updatedPrice = (currentPrice ?: 0.0) * (binding?.tvMatchCount?.text.toString().toIntOrNull() ?: 1)
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        binding?.tvPrice?.text = "$currency${String.format("%.2f", updatedPrice)}"
    }

    /**
     * Committing with state loss allowed lets the sheet be added even after the host has saved its
     * state, where a plain commit would throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
