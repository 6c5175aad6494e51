/*
 * Shows a bottom sheet offering highlight plans for purchase and passes the chosen plan to a
 * payment screen. newInstance stores the request data on the fragment. Once the view exists,
 * dataBind fills each option's prices from GoogleProductManager, builds the plan adapter and
 * preselects the first plan. Tapping buy copies the adapter's selection into selectedPlan and
 * opens a terms sheet as a child fragment. startPayment then turns selectedPlan into
 * PaymentRequestDetails, starts the payment activity and dismisses the sheet, so it has plan data
 * only after a successful buy tap.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogAiHighlightsRequestDialogFragmentBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.scorecard.AiHighlightRequestData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention

class AiHighlightsRequestDialogFragment : BottomSheetDialogFragment() {

    private var binding: RawDialogAiHighlightsRequestDialogFragmentBinding? = null
    /**
     * Holds the payment drawer of aiHighlightRequestData, because newInstance sets both from the
     * same object; the prices dataBind writes through item therefore reach the options the adapter
     * shows.
     */
    var item: AiHighlightRequestData.PaymentDrawer? = null
    var aiHighlightRequestData: AiHighlightRequestData? = null
    var source: String? = null
    var aiHighlightRequestPlanAdapter: AiHighlightRequestPlanAdapter? = null
    /**
     * Stays null until a buy tap finds a selected plan; startPayment reads every plan field from
     * here.
     */
    private var selectedPlan: AiHighlightRequestData.PaymentDrawer.Option? = null
    var info = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use BottomSheetDialog instead of the default Dialog
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Forces the sheet fully expanded when shown, so the plan list and buy button are visible
        // without dragging; if the internal sheet view is not found, the default state is kept.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal: View? =
                bottomSheetDialog.findViewById(com.norvirex.norvirex.R.id.design_bottom_sheet)
            if (sheetInternal != null) {
                val behavior = BottomSheetBehavior.from(sheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = RawDialogAiHighlightsRequestDialogFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; later accesses all
        // go through ?. and do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dataBind must run first, because both the touch listener and the buy handler use
        // aiHighlightRequestPlanAdapter, which dataBind creates.
        dataBind()
        // Event Binding
        bindWidgetEventHandler()
    }


    private fun bindWidgetEventHandler() {
        binding?.btnBuy?.setOnClickListener {
            // With no plan chosen, the sheet does not proceed: the first row bounces for 500 ms
            // and the device vibrates. Only row 0 is animated, and only if it is currently laid
            // out.
            if (aiHighlightRequestPlanAdapter?.selectedPlan == null) {
                val view =
                    binding?.recyclerViewPlans?.layoutManager?.findViewByPosition(0)
                        ?.findViewById<RelativeLayout>(R.id.layMain)
                view?.animationXAttention("ATTENTION_BOUNCE", 500)
                Utils.vibrate(activity)
                return@setOnClickListener
            }

            selectedPlan = aiHighlightRequestPlanAdapter?.selectedPlan

            // The terms sheet is shown under this fragment's childFragmentManager, so this
            // fragment is its parent.
            TermsHighlightRequestPaymentBottomSheetFragmentKt.newInstance(aiHighlightRequestData?.termsConditionDrawer)
                .apply {
                    setStyle(STYLE_NO_TITLE, 0)
                    isCancelable = true
                    show(
                        this@AiHighlightsRequestDialogFragment.childFragmentManager, "fragment_alert"
                    )
                }
        }

        binding?.recyclerViewPlans?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // Marks the tapped row as the single checked plan and gives the buy button its
                // active background.
                aiHighlightRequestPlanAdapter?.setSingleCheckItem(position)
                binding?.btnBuy?.setBackgroundResource(R.drawable.ripple_btn_save_corner)
            }
        })

    }

    private fun dataBind() {

        item?.options?.forEach {
            // price comes from the offer product and actualPrice from the base product; an id
            // unknown to GoogleProductManager gives an empty string rather than null.
            it.price = GoogleProductManager.getInAppProductPriceByCategory(
                BillingCategory.HIGHLIGHT, it.productOfferId
            ) ?: ""
            it.actualPrice = GoogleProductManager.getInAppProductPriceByCategory(
                BillingCategory.HIGHLIGHT, it.productId
            ) ?: ""
        }

        binding?.tvTitle?.text = item?.title
        binding?.btnBuy?.text = item?.buttonText


        // Stays null when the drawer has no options list, which leaves the recycler without an
        // adapter.
        aiHighlightRequestPlanAdapter =
            aiHighlightRequestData?.paymentDrawer?.options?.let {
                AiHighlightRequestPlanAdapter(requireActivity(), R.layout.raw_ai_highlight_request_plan, it)
            }

        binding?.recyclerViewPlans?.adapter = aiHighlightRequestPlanAdapter

        // Preselects the first plan when there is at least one. For three options, index 0 starts
        // checked, so a buy tap proceeds without any row tap.
        if ((aiHighlightRequestPlanAdapter?.data?.size ?: 0) > 0) {
            aiHighlightRequestPlanAdapter?.setSingleCheckItem(0)
            binding?.btnBuy?.setBackgroundResource(R.drawable.ripple_btn_save_corner)
        }
    }


    companion object {
        fun newInstance(
            aiHighlightsPurchase: AiHighlightRequestData, source: String
        ): AiHighlightsRequestDialogFragment {
            val bottomDialog = AiHighlightsRequestDialogFragment()
            bottomDialog.item = aiHighlightsPurchase.paymentDrawer
            bottomDialog.aiHighlightRequestData = aiHighlightsPurchase
            bottomDialog.source = source
            return bottomDialog
        }
    }

    /**
     * Adds the sheet with commitAllowingStateLoss so that showing it after the host has saved its
     * state does not throw; any other failure is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startPayment() {
        val paymentRequestDetails = PaymentRequestDetails().apply {
            title = aiHighlightRequestData?.requestHighlightMsg
            planNote = ""
            planTitle = selectedPlan?.planName
            paymentFor = "HIGHLIGHT"
            planId = selectedPlan?.planId
            isDiscount = 0
            price = selectedPlan?.price
            // The store price string fills both price and formattedPrice.
            formattedPrice = selectedPlan?.price
            // A non-integer amount such as "12.5", or a null amount, gives null here.
            amount = selectedPlan?.amount?.toIntOrNull()
            productId = selectedPlan?.productOfferId
            currency = selectedPlan?.currency
            planType = ""
            playerId = selectedPlan?.playerId
            matchId = aiHighlightRequestData?.matchId
            highlightType = selectedPlan?.planName
            tagForEvent = source
            paymentSuccessFullEventName = "ch_highlights_purchase_successful"
            paymentCancelEventName = "ch_highlights_cancel_payment"
            paymentGatewaySelectionEventName = "ch_highlights_payment_gateway"
            userType = aiHighlightRequestData?.userType
            highlightSource =
                aiHighlightRequestData?.highlightSource
        }

        val intent = Intent(requireActivity(), MakePaymentAlternatePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentRequestDetails)
        intent.putExtra("match_id", aiHighlightRequestData?.matchId)

        // Request code 90 goes through the parent fragment when there is one, and code 9 through
        // the activity otherwise, so the result reaches whichever host the sheet is attached to.
        if (parentFragment != null) {
            Logger.d("start from fragment")
            parentFragment?.startActivityForResult(intent, 90)
        } else {
            requireActivity().startActivityForResult(intent, 9)
        }
        dismiss()
    }

}
