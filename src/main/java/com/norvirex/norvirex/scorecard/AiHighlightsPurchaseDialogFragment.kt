/*
 * Shows a bottom sheet offering AI highlights for a match, built from an AiHighlightsPurchase and
 * its PaymentDrawer, then either claims them free through an API call or hands the offer to a
 * payment activity. newInstance sets item, aiHighlightsPurchase and source, which must be in place
 * before the view is created, because onViewCreated reads them in dataBind to fill the views and
 * log an open event. bindWidgetEventHandler then routes the buy button by the drawer's free-claim
 * flag. The view binding exists only between onCreateView and onDestroyView, so every later use
 * goes through binding?. Both purchase paths dismiss the sheet after starting the next screen.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.HighlightVideoPlayerActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogAiHighlightsPurchaseDialogFragmentBinding
import com.norvirex.norvirex.insights.MakePaymentAlternatePaymentActivityKt
import com.norvirex.norvirex.model.AiHighlightsPurchase
import com.norvirex.norvirex.model.PaymentDrawer
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class AiHighlightsPurchaseDialogFragment : BottomSheetDialogFragment(){
    /**
     * The drawer being displayed; dataBind overwrites its priceFormated and actualPriceFormated
     * with store prices, and startPayment later reads those updated values.
     */
    var item: PaymentDrawer?= null
    var aiHighlightsPurchase: AiHighlightsPurchase? = null
    var info = ""
    var source:String? = null
    companion object {
        /**
         * item is taken from the purchase's own paymentDrawer, so item and
         * aiHighlightsPurchase?.paymentDrawer are the same object when the fragment is built here.
         */
        fun newInstance(aiHighlightsPurchase: AiHighlightsPurchase, source: String): AiHighlightsPurchaseDialogFragment {
            val f = AiHighlightsPurchaseDialogFragment()
            f.item = aiHighlightsPurchase.paymentDrawer
            f.aiHighlightsPurchase = aiHighlightsPurchase
            f.source = source
            return f
        }
    }

    private var binding: RawDialogAiHighlightsPurchaseDialogFragmentBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Open the bottom sheet fully expanded
        dialog.setOnShowListener { dialog: DialogInterface ->
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.norvirex.norvirex.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from<View>(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RawDialogAiHighlightsPurchaseDialogFragmentBinding.inflate(inflater, container, false)
        // The binding is non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is cleared, dataBind, the click handlers and late API callbacks reach views
        // only through binding?, so they do nothing after the view is destroyed.
        binding=null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBind()
        bindWidgetEventHandler()

    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            btnBuy?.setOnClickListener {
                // Only the value 1 counts as a free claim; a null item or any other value goes to
                // payment.
                if (item?.isFreeClaimAvailable == 1) {
                    claimFreeHighlights()
                } else {
                    startPayment()
                }

            }
            ivClose?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Copies the drawer's plan, price and product fields, plus the match, player, inning and
     * highlight type, into a PaymentRequestDetails for the payment activity. The three event names
     * and the tagForEvent source go along with it for that activity to log.
     */
    private fun startPayment() {
        val paymentDetails = PaymentRequestDetails()
        paymentDetails.title = getString(R.string.title_buy_highlights)
        paymentDetails.planNote = ""
        paymentDetails.planTitle = aiHighlightsPurchase?.paymentDrawer?.planName
        paymentDetails.paymentFor = "HIGHLIGHT"
        paymentDetails.planId = aiHighlightsPurchase?.paymentDrawer?.planId
        paymentDetails.isDiscount = 0
        paymentDetails.price = aiHighlightsPurchase?.paymentDrawer?.price
        paymentDetails.formattedPrice = aiHighlightsPurchase?.paymentDrawer?.priceFormated
        paymentDetails.amount = aiHighlightsPurchase?.paymentDrawer?.amount
        paymentDetails.productId = aiHighlightsPurchase?.paymentDrawer?.productId
        paymentDetails.productDescription = aiHighlightsPurchase?.paymentDrawer?.productDescription
        paymentDetails.currency = aiHighlightsPurchase?.paymentDrawer?.currency
        paymentDetails.planType = ""
        paymentDetails.playerId = aiHighlightsPurchase?.playerId
        paymentDetails.matchId = aiHighlightsPurchase?.matchId
        paymentDetails.inning = aiHighlightsPurchase?.inning
        paymentDetails.highlightType = aiHighlightsPurchase?.highlightType
        paymentDetails.highlightSubType = aiHighlightsPurchase?.highlightSubType
        paymentDetails.tagForEvent = source
        paymentDetails.paymentSuccessFullEventName = "ch_highlights_purchase_successful"
        paymentDetails.paymentCancelEventName = "ch_highlights_cancel_payment"
        paymentDetails.paymentGatewaySelectionEventName = "ch_highlights_payment_gateway"

        val intent = Intent(requireActivity(), MakePaymentAlternatePaymentActivityKt::class.java)
        intent.putExtra("extra_payment_details", paymentDetails)
        intent.putExtra("match_id", aiHighlightsPurchase?.matchId)

        // Under a parent fragment, the parent starts the activity with request code 90, so the
        // result comes back to that parent. Otherwise the activity is started without expecting a
        // result.
        if (parentFragment != null) {
            parentFragment?.startActivityForResult(
                intent,
                90
            )
        } else {
            startActivity(intent)
        }
        dismiss()
    }

    /**
     * Posts match_id, player_id and plan_id as a JSON body, with the device id from Utils.udid and
     * the app's access token. Gson stores a null value as a JSON null rather than leaving the key
     * out.
     */
    fun claimFreeHighlights() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("match_id", aiHighlightsPurchase?.matchId)
        jsonObject.addProperty("player_id", aiHighlightsPurchase?.playerId)
        jsonObject.addProperty("plan_id", aiHighlightsPurchase?.paymentDrawer?.planId)
        Logger.d("Request jsonObject $jsonObject")
        ApiCallManager.enqueue(
            "claimFreeHighlight", NorviRex.apiClient.claimFreeHighlights(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, jsonObject
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the sheet has been dismissed or detached;
                    // startActivity and dismiss need an attached fragment.
                    if (!isAdded) {
                        return
                    }
                    // An error is only logged, and the player below opens either way, with the
                    // same purchase object passed as its extra.
                    if (errorResponse != null) {
                        Logger.d("err claimFreeHighlight $errorResponse")
                    }
                    Logger.d("claimFreeHighlight Response ${response?.jsonObject}")
                    val intent = Intent(activity, HighlightVideoPlayerActivity::class.java)
                    intent.putExtra(
                        "extra_player_highlight",
                        aiHighlightsPurchase
                    )
                    intent.putExtra(
                        "extra_from_scource",
                        source)
                    startActivity(intent)
                    dismiss()
                }
            })
    }

    fun dataBind() {
        // Store prices from GoogleProductManager replace the server-formatted ones: the offer
        // product's price becomes the shown price, and the base product's price becomes the
        // struck-through one. A missing id is looked up as an empty string.
        item?.priceFormated= GoogleProductManager.getInAppProductPriceByCategory(BillingCategory.HIGHLIGHT, item?.productOfferId ?: "")
        item?.actualPriceFormated= GoogleProductManager.getInAppProductPriceByCategory(BillingCategory.HIGHLIGHT, item?.productId ?: "")
        if (item != null) {
            Logger.d("item?.priceFormated ${item?.priceFormated}")
        }
        binding?.apply {
            tvTitle?.setText(item?.title)
            tvDesc?.text = Html.fromHtml(item?.productDescription)
            tvPlanName?.text = item?.planName
            // Falls back to the raw price when no formatted price is available.
            tvPlanPrice?.text = if (item?.priceFormated != null) item?.priceFormated else item?.price
        }
        Utils.setImageFromUrl(
            activity,
            item?.cover,
            binding?.ivHighlightThumb,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        binding?.apply {
            // toString turns a null actualPrice into the text "null", so this is false only when
            // actualPrice renders as an empty string.
            if (item?.actualPrice.toString().isNotEmpty()) {
                tvPlanPriceStrike?.visible()
                // Prefers the store-formatted actual price, then the raw value, and parses the
                // result as HTML.
                tvPlanPriceStrike?.text = Html.fromHtml((if (item?.actualPriceFormated != null) item?.actualPriceFormated else item?.actualPrice).toString())
                // Show the original price struck through
                tvPlanPriceStrike?.paintFlags = tvPlanPriceStrike?.paintFlags!!.or(Paint.STRIKE_THRU_TEXT_FLAG)
            } else {
                tvPlanPriceStrike?.gone()
            }
            // Same flag test as the buy button, so the free tag appears exactly when a click would
            // claim rather than pay.
            if (item?.isFreeClaimAvailable == 1) {
                tvFreeTitle?.visible()
                tvFreeTitle?.text = Html.fromHtml(item?.tagText)
            } else {
                tvFreeTitle?.gone()
            }
            btnBuy?.text = item?.buttonText
        }
        try {
            // "my" when the purchase's player is the logged-in user; a null purchase or a
            // different player gives "other". The try block keeps a failure in user lookup or
            // analytics from breaking the sheet after its views are already filled.
            val player = if (aiHighlightsPurchase != null && aiHighlightsPurchase?.playerId == NorviRex.getApp()
                    .currentUser.userId
            ) "my" else "other"
            val proStatus: String = if (isProUser()) {
                "pro"
            } else {
                "non-pro"
            }
            FirebaseHelper.getInstance(activity).logEvent(
                "highlights_drawer_open",
                "type", aiHighlightsPurchase?.highlightType,
                "player", player,
                "pro status", proStatus
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. Any other exception is printed, and the sheet is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
