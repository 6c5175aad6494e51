package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.PreferenceManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProPaymentScreenBinding
import com.norvirex.norvirex.insights.adapter.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.ProPaymentScreenPlanAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject
import retrofit2.Call

/**
 * The Pro plan purchase screen. It handles plan and feature selection, promo codes and
 * payment-method choice, and receives Razorpay payment results and credit-card field changes.
 */
class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener,
    OnCreditCardStateChanged {

    lateinit var binding: ActivityProPaymentScreenBinding

    internal var dialog: Dialog? = null
    var proPaymentScreenData: ProPaymentScreenData? = null
    var proPaymentScreenPlanAdapterKt: ProPaymentScreenPlanAdapterKt? = null
    private var paymentScreenFeaturesAdapterKt: PaymentScreenFeaturesAdapterKt? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    var handler: Handler? = null
    private var selectedUPIApp: UpiAppDetails? = null
    var upiAppsList: ArrayList<UpiAppDetails>? = null
    var walletsList: ArrayList<PaymentDataModel>? = null
    private var selectedPaymentData: PaymentDataModel? = null

    /**
     * The plan whose discountedProductPrice a successful promo response rewrites.
     */
    var selectedPlanData: ProPaymentScreenData.Plan? = null
    private var finalPrice: String? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var invalidPaymentType: String? = null
    var selectedPlanFeatureData: ArrayList<ProPaymentScreenData.FeatureData>? = null

    private fun applyPromoCode() {
        Utils.hideSoftKeyboard(this@ProPaymentScreenActivityKt)

        val call: Call<JsonObject> = NorviRex.apiClient.applyPromoCode(
            Utils.udid(this@ProPaymentScreenActivityKt),
            NorviRex.getApp().accessToken,
            applyPromocodeRequest
        )
        // The progress dialog opens before enqueue, and every path in the callback hides it again.
        dialog = Utils.showProgress(this@ProPaymentScreenActivityKt, true)
        ApiCallManager.enqueue("applyPromoCode", call, object :
            CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    showBottomErrorBar(this@ProPaymentScreenActivityKt, err.message)
                    Logger.d("err $err")
                    Utils.hideProgress(dialog)
                    return
                }
                val jsonObject: JSONObject? = response?.jsonObject
                Logger.d("applyPromoCode $jsonObject")

                binding.lnrApplyPromoCode.visibility = View.GONE
                binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                // The applied code is copied from the input before the input is cleared on the
                // next line. Swapping these two lines would show an empty applied code.
                binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                binding.edtPromoCode.setText("")
                // The coupon's discount_amount becomes finalPrice, even when the display-offer
                // flag below is off.
                finalPrice = jsonObject?.optString("discount_amount").toString()

                var displayPrice: String? = null
                // optInt returns 0 for a missing key, so a response without is_display_offer_price
                // leaves prices untouched and hides Remove.
                if (jsonObject != null && jsonObject.optInt("is_display_offer_price") == 1) {
                    val plan = PreferenceManager.getInAppProductConfig(BillingCategory.PRO)
                    if (plan.inAppProducts.isNotEmpty()) {
                        val productPriceByOfferId =
                            GoogleProductManager.getInAppProductPriceByCategory(
                                BillingCategory.PRO,
                                jsonObject.optString("product_offer_id")
                            )
                        val productPriceByProductId =
                            GoogleProductManager.getInAppProductPriceByCategory(
                                BillingCategory.PRO,
                                jsonObject.optString("product_id")
                            )

                        // The price source is chosen in a fixed order: the store price for
                        // product_offer_id, then the store price for product_id, then the server's
                        // price with the plan currency in front (for example, currency "₹" and
                        // price "499" give "₹499"). Only the first two set displayPrice.
                        when {
                            productPriceByOfferId != null && productPriceByOfferId.isNotEmpty() -> {
                                selectedPlanData?.discountedProductPrice = productPriceByOfferId
                                displayPrice = productPriceByOfferId
                                proPaymentScreenPlanAdapterKt?.notifySelectedItemChanged()
                            }

                            productPriceByProductId != null && productPriceByProductId.isNotEmpty() -> {
                                selectedPlanData?.discountedProductPrice = productPriceByProductId
                                displayPrice = productPriceByProductId
                                proPaymentScreenPlanAdapterKt?.notifySelectedItemChanged()
                            }

                            else -> {
                                selectedPlanData?.discountedProductPrice =
                                    "${selectedPlanData?.currency}${jsonObject.optString("price")}"
                                proPaymentScreenPlanAdapterKt?.notifySelectedItemChanged()
                            }
                        }
                    } else {
                        // No store products available: price from the coupon's discount amount
                        selectedPlanData?.discountedProductPrice =
                            "${selectedPlanData?.currency}${jsonObject.optString("discount_amount")}"
                        displayPrice = "${selectedPlanData?.currency}${jsonObject.optString("discount_amount")}"
                        proPaymentScreenPlanAdapterKt?.notifySelectedItemChanged()
                    }

                    // Unified price update for button and note
                    binding.tvPayNowButtonText.text = selectedPlanData?.buttonText?.replace("{price}", displayPrice ?: "")
                    binding.tvPayNowButtonNote.text = selectedPlanData?.buttonNote?.replace("{price}", displayPrice ?: "")

                    binding.tvRemove.visible()
                } else {
                    binding.tvRemove.gone()
                }
                // When a body is present, optInt gives 0 rather than null for a missing id. Both
                // ids are null only when there is no JSON body.
                couponMasterId = jsonObject?.optInt("coupon_master_id")
                userCouponMappingId = jsonObject?.optInt("user_coupon_mapping_id")


                // optString gives an empty string when the key is absent.
                invalidPaymentType = jsonObject?.optString("invalid_payment_message")

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Wires every click on the screen. It must run after binding is assigned, because reading a
     * lateinit property before assignment throws.
     */
    private fun bindWidgetEventHandler() {

        binding.tvCreditDebitCards.setOnClickListener {
            onPaymentMethodSelected("card")
        }

        binding.tvWallets.setOnClickListener {
            onPaymentMethodSelected("wallet")
        }

        binding.btnPayNow.setOnClickListener {
            // Guest users are stopped before payment. The card and net-banking tabs and a typed
            // Apply have no such check.
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.please_login_msg)
                )
                return@setOnClickListener
            }

            // Re-applies the method named in the payment-method title before paying, so
            // onPayNowClick acts on that method.
            onPaymentMethodSelected(binding.tvTitlePaymentMethod.text.toString())
            onPayNowClick()
        }

        binding.btnMakeCreditDebitCardPayment.setOnClickListener {
            makeCreditCardPayment()
        }

        binding.recyclerViewUPIOptions.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(
                        this@ProPaymentScreenActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                selectedUPIApp = upiAppsList?.get(position)
                // A UPI entry with neither a package name nor an icon opens the manual UPI entry
                // sheet, and only if validate() passes. Any other entry pays straight away through
                // that app.
                if (selectedUPIApp?.packageName.isNullOrEmpty() && selectedUPIApp?.iconBase64.isNullOrEmpty()) {
                    if (validate())
                        openEnterUPIBottomSheet()
                } else {
                    onPaymentMethodSelected("upi")
                    onPayNowClick()
                }

            }
        })

        binding.recyclerViewWallets.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(
                        this@ProPaymentScreenActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                selectedPaymentData = walletsList?.get(position)
                onPaymentMethodSelected("wallet")
                onPayNowClick()

            }
        })

        binding.lnrNetBanking.setOnClickListener {
            onPaymentMethodSelected("netbanking")
        }

        binding.recyclerViewActiveOffers.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(
                        this@ProPaymentScreenActivityKt,
                        getString(R.string.please_login_msg)
                    )
                    return
                }
                // Tapping an offer copies its coupon code into the promo field, then triggers
                // Apply. The code then goes through the same applyPromoCode path as a typed code.
                binding.edtPromoCode.setText(proActiveOffersAdapterKt?.data?.get(position)?.couponCode)
                proActiveOffersAdapterKt?.notifyDataSetChanged()
                binding.tvApply.callOnClick()
            }
        })


        binding.tvApply.setOnClickListener {
            applyPromoCode()
        }

        binding.tvRemove.setOnClickListener {
            removePromoCode()
        }

        binding.recyclerViewPlanFeatures.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores taps that fall outside the feature list.
                if (selectedPlanFeatureData.isNullOrEmpty() || (selectedPlanFeatureData?.size
                        ?: 0) <= position
                ) {
                    return
                }
                // Only features that have media change the preview and the highlighted index.
                // Tapping a feature with no media changes nothing.
                if (!selectedPlanFeatureData?.get(position)?.media.isNullOrEmpty()) {
                    Utils.setImageFromUrl(
                        this@ProPaymentScreenActivityKt,
                        selectedPlanFeatureData?.get(position)?.media,
                        binding.imgFeatureMedia,
                        true,
                        true,
                        -1,
                        false, null,
                        "",
                        ""
                    )
                    paymentScreenFeaturesAdapterKt?.setCurrentIndex(position)
                    paymentScreenFeaturesAdapterKt?.notifyDataSetChanged()
                    // Cancels any pending quickInsightsRunnable so it does not override the
                    // feature the user just picked.
                    handler?.removeCallbacks(quickInsightsRunnable)
                }
            }
        })

        binding.recyclerViewPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Only plans with isActivePlan == 0 can be selected. Tapping the current plan, or
                // a missing one (null is not 0), does nothing.
                if (proPaymentScreenData?.plans?.get(position)?.isActivePlan == 0) {
                    proPaymentScreenPlanAdapterKt?.onPlanSelect(position)
                    doOnPlanSelect(position)
                }
            }
        })

        binding.recyclerViewVideos.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(this@ProPaymentScreenActivityKt, VideoYouTubePlayerActivity::class.java)
                // The story's id is passed as the video id for the player.
                intent.putExtra("extra_video_id", proPaymentScreenData?.proStories?.stories?.get(position)?.id)
                startActivity(intent)
            }
        })
    }


}
