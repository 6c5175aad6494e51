/*
 * Collects a UPI id in a bottom sheet, checks its shape with a regular expression, and hands it to
 * the hosting payment screen, which then starts the payment. The Razorpay instance comes in
 * through newInstance and is kept in a field. The binding exists only between onCreateView and
 * onDestroyView, which is why every use of it is null-safe.
 */
package com.norvirex.norvirex.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.EnterUpiBottomSheetDialogBinding
import com.razorpay.Razorpay

/**
 * The "Enter UPI" choice of the payment screen: the user types a UPI id (name@bank), which the
 * payment screen then pays with through Razorpay.
 */
class EnterUPIBottomSheetFragmentKt : BottomSheetDialogFragment() {
    private var binding: EnterUpiBottomSheetDialogBinding? = null
    var razorpay: Razorpay? = null

    companion object {
        fun newInstance(razorpay: Razorpay?): EnterUPIBottomSheetFragmentKt {
            val fragment = EnterUPIBottomSheetFragmentKt()
            fragment.razorpay = razorpay
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EnterUpiBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnPay?.setOnClickListener {
            val vpa = binding?.edtUpiId?.text.toString().trim()
            // The id needs at least two word characters, dots or hyphens before the @ and at least
            // two letters after it. So "ab@xy" passes, while "a@xy" and "ab@x1" fail.
            if (!Regex("^[\\w.\\-]{2,}@[A-Za-z]{2,}$").matches(vpa)) {
                activity?.showBottomErrorBar(getString(R.string.error_enter_valid_upi_id))
                return@setOnClickListener
            }
            (activity as? ProPaymentScreenActivityKt)?.let {
                it.otherVPA = vpa
                it.onPaymentMethodSelected("upi")
                it.onPayNowClick()
            }
            dismiss()
        }
    }
}
