/*
 * Shows a bottom sheet after a payment attempt, with a pending or failure animation and a title
 * and description taken from a payment JSON object. A caller builds it with newInstance, which
 * sets isPending and paymentJsonObject as plain fields, and then calls show. Once the view exists,
 * onViewCreated fills the views first and then wires the retry and help buttons. The binding
 * exists only between onCreateView and onDestroyView. Retry reaches into the host activity's
 * binding to show its pay controls again, and help opens a WhatsApp message to a stored or
 * fallback number.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.PaymentFailedBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.json.JSONObject

class PaymentFailedBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var binding: PaymentFailedBottomSheetBinding? = null
    var isPending: Boolean? = null
    var paymentJsonObject: JSONObject? = null

    /**
     * Adds the fragment in its own transaction committed with commitAllowingStateLoss, so showing
     * does not throw when the host has already saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
    companion object {
        /**
         * Both values are set directly as fields on the new instance, and either may be null.
         */
        fun newInstance(
            isPending: Boolean?, paymentJsonObject: JSONObject?
        ): PaymentFailedBottomSheetFragmentKt {
            val f = PaymentFailedBottomSheetFragmentKt()
            f.isPending = isPending
            f.paymentJsonObject = paymentJsonObject
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Forces the sheet fully expanded each time it is shown, so tall content is not left at
        // the peek height; if the design_bottom_sheet view is not found, the default state is
        // kept.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PaymentFailedBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    private fun initData() {
        // Only an explicit true selects the pending animation; false and null both show the red
        // cross animation.
        if (isPending == true) {
            try {
                binding?.lottieView?.setAnimation(R.raw.pending)
                binding?.lottieView?.playAnimation()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                binding?.lottieView?.setAnimation(R.raw.cross_animation_red)
                binding?.lottieView?.playAnimation()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // When the JSON object is null, the title and description keep their layout defaults;
        // missing keys give empty strings from optString.
        paymentJsonObject?.let {
            try {
                binding?.tvTitle?.text = it.optString("success_screen_title")
                // The description is parsed as HTML after every occurrence of the text FFFFFF is
                // replaced with 14212A.
                binding?.tvDescription?.text =
                    Html.fromHtml(
                        paymentJsonObject?.optString("success_screen_description")
                            ?.replace("FFFFFF", "14212A")
                    )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.btnRetry?.setOnClickListener {
            (activity as? MakePaymentAlternatePaymentActivityKt).let {
                it?.binding?.btnPayNow?.visible()
                it?.binding?.layBottom?.visible()
            } ?: run {
                (activity as? ProPaymentScreenActivityKt).let {
                    // Pay-now is shown again only while the payment options layout is not visible;
                    // if the host is neither activity, the click only dismisses the sheet.
                    if (it?.binding?.layPaymentOptions?.visibility != View.VISIBLE) {
                        it?.binding?.btnPayNow?.visible()
                    }
                }
            }
            this.dismiss()

        }

        binding?.tvNeedHelp?.setOnClickListener {
            // Reads the help number from preferences and falls back to the pro_help_number string
            // resource when the stored value is null or empty.
            var number =
                PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                    .getString("key_pref_pro_help_numner")
            if (number.isNullOrEmpty()) {
                number = getString(R.string.pro_help_number)

            }
            Utils.startShareWhatsAppStatus(
                requireActivity(),
                getString(R.string.payment_failed_whatsapp_default_msg),
                number
            )
        }
    }
}
