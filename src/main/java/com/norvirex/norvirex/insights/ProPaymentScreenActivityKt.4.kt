package com.norvirex.norvirex.insights

import android.os.Handler
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.android.exoplayer2.metadata.subtitle.fwZFSQGdk
import com.orhanobut.logger.Logger
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONException
import org.json.JSONObject

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener,
    OnCreditCardStateChanged {

    var proPaymentScreenData: ProPaymentScreenData? = null

    var paymentId = 0
    var selectedPlanData: ProPaymentScreenData.Plan? = null
    var paymentMethod: String? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    var purchase: Purchase? = null
    var billingClient: BillingClient? = null
    var upiAppsList: ArrayList<UpiAppDetails>? = ArrayList()
    var upiAppsAdapterKt: UPIAppsAdapterKt? = null

    var currentIndex = 0
    var statementsCount = 0

    var selectedPlanFeatureData: ArrayList<ProPaymentScreenData.FeatureData>? = ArrayList()
    var paymentScreenFeaturesAdapterKt: PaymentScreenFeaturesAdapterKt? = null
    var handler: Handler? = null

    // Advances to the next feature statement, wrapping around after the last one
    var quickInsightsRunnable: Runnable = Runnable {
        // statementsCount and the feature list size are separate values, so the index is checked
        // against the list size as well.
        currentIndex += 1

        if (currentIndex == statementsCount)
            currentIndex = 0

        if (currentIndex < (selectedPlanFeatureData?.size ?: 0)) {
            val featuresData = selectedPlanFeatureData?.get(currentIndex)?.media
            setQuickInsightsStatement(featuresData)
        }
    }

    var finalPrice: String? = null

    var tagForEvent: String? = null

    private fun launchPurchaseFlow(
        productDetails: ProductDetails?,
        planGoogleProductId: String?,
        apiProvidedOfferId: String?
    ) {
        val uniqueDeviceIdentifier = Utils.udid(this)
        Logger.d("IAB --- product launch --- Product: ${productDetails?.productId}")

        // Only a plan that hasSubscription() reports as a subscription takes the offer-token path;
        // any other plan, including a null selectedPlanData, is bought as a one-time product.
        val isSubscription = selectedPlanData != null && hasSubscription(selectedPlanData!!)

        if (isSubscription) {
            if (productDetails == null) {
                Logger.e("IAB --- ProductDetails is null for subscription.")
                return
            }

            if (productDetails.subscriptionOfferDetails.isNullOrEmpty()) {
                Logger.e("IAB --- No subscription offer details found for ${productDetails.productId}")
                return
            }

            productDetails.subscriptionOfferDetails?.forEachIndexed { index, offer ->
                Logger.d("IAB --- Available Offer [$index]: Offer ID: ${offer.offerId}, Base Plan ID: ${offer.basePlanId}, Offer Token: ${offer.offerToken}, Pricing Phases: ${offer.pricingPhases.pricingPhaseList.joinToString { "${it.formattedPrice} for ${it.billingPeriod}" }}")
            }

            // Token choice order is the API promo offer ID first, then offers under the base plan
            // matching planGoogleProductId. A subscription is not launched without a token.
            var selectedOfferToken: String? = null

            if (!apiProvidedOfferId.isNullOrEmpty()) {
                val promoOffer =
                    productDetails.subscriptionOfferDetails?.find { it.offerId == apiProvidedOfferId }
                if (promoOffer != null) {
                    selectedOfferToken = promoOffer.offerToken
                    Logger.d("IAB --- Found promotional offer. Offer ID: $apiProvidedOfferId, Token: $selectedOfferToken, Base Plan: ${promoOffer.basePlanId}")
                } else {
                    Logger.w("IAB --- Promotional offer ID '$apiProvidedOfferId' not found in product details. Will attempt to find a suitable base plan offer instead.")
                }
            }

            // Runs when no promo ID was given or it did not match. A blank planGoogleProductId
            // leaves the token null, which stops the purchase.
            if (selectedOfferToken == null && !planGoogleProductId.isNullOrEmpty()) {
                val offersForBasePlan =
                    productDetails.subscriptionOfferDetails?.filter { it.basePlanId == planGoogleProductId }

                if (!offersForBasePlan.isNullOrEmpty()) {
                    if (offersForBasePlan.size == 1) {
                        selectedOfferToken = offersForBasePlan[0].offerToken
                        Logger.d("IAB --- Using the single offer for Base Plan ID: $planGoogleProductId, Offer ID: ${offersForBasePlan[0].offerId}, Token: $selectedOfferToken")
                    } else {
                        val standardOfferInBasePlan =
                            offersForBasePlan.firstOrNull { it.offerId.isNullOrEmpty() || it.offerId == planGoogleProductId }

                        if (standardOfferInBasePlan != null) {
                            selectedOfferToken = standardOfferInBasePlan.offerToken
                            Logger.d("IAB --- Found standard offer for Base Plan ID: $planGoogleProductId, Token: $selectedOfferToken")
                        } else {
                            selectedOfferToken =
                                offersForBasePlan[0].offerToken
                            Logger.w("IAB --- Could not find a clear 'standard' offer for Base Plan ID: $planGoogleProductId. Using first available: ${offersForBasePlan[0].offerId}, Token: $selectedOfferToken")
                        }
                    }
                }
            }

            // With no token the method only logs and returns, so the user sees no billing sheet.
            if (!selectedOfferToken.isNullOrEmpty()) {
                Logger.d("IAB --- Final selectedOfferToken for purchase: $selectedOfferToken")
                try {
                    val productDetailsParamsList = arrayListOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(selectedOfferToken)
                            .build()
                    )

                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedProfileId(NorviRex.getApp().currentUser.userId.toString())
                        .setObfuscatedAccountId(uniqueDeviceIdentifier)
                        .build()

                    billingClient?.launchBillingFlow(this, billingFlowParams)
                } catch (e: Exception) {
                    Logger.e("IAB --- Exception while building productDetailsParams: ${e.message}", e)

                }
            } else {
                Logger.e(
                    "IAB --- CRITICAL: Could not determine a valid offerToken for purchase. Product ID: ${productDetails.productId}, API Offer ID: $apiProvidedOfferId, Target Base Plan ID: $planGoogleProductId. Cannot launch billing flow."
                )

            }
        } else {
            val productDetailsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
            productDetailsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(
                    productDetails!!
                ).build()
            )
            val mBillingParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsList)
                .build()
            billingClient?.launchBillingFlow(this, mBillingParams)
            // Runs right after the billing flow is launched, before purchasesUpdatedListener
            // reports any result.
            storeUpdateRequest()
        }
    }

    private fun onGoProBuyClick() {
        Logger.d("paymentId $paymentId")
        // Analytics errors are caught so a logging failure never blocks the payment below.
        try {
            val paymentGatewaySelectionEventName =
                paymentRequestDetails?.paymentGatewaySelectionEventName

            if (paymentGatewaySelectionEventName != null) {
                FirebaseHelper.getInstance(this).logEvent(
                    paymentGatewaySelectionEventName,
                    "selectedMerchant",
                    getSelectedMerchantOptionName(),
                    "selectedGateway",
                    paymentMethod,
                    "planAmount",
                    finalPrice,
                    "source",
                    tagForEvent
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // for subscription

        if (paymentMethod.equals("upi")) {
            if (selectedPlanData != null && hasSubscription(selectedPlanData!!)) {
                selectedPlanData?.planId?.let { getSubscriptionId(it.toInt()) }
            } else {
                goProAddPaymentRequest(paymentId, finalPrice)
            }
        } else {
            goProAddPaymentRequest(paymentId, finalPrice)
        }
    }

    fun purchasesUpdatedListener(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        when {
            // OK with a null list falls into the error branch. Only the first purchase is handled,
            // and an empty list does nothing.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                Logger.d(
                    "onPurchasesUpdated Response is OK size " + purchases.size + " Payment for " + paymentRequestDetails?.paymentFor
                )
                if (purchases.isNotEmpty()) {
                    val purchase = purchases[0]
                    handlePurchase(purchase)
                }
            }

            else -> {
                var error = "PAYMENT FAILED"
                var isUserCancelled = false

                if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    error = "ITEM ALREADY OWNED"
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    error = "USER CANCELED"
                    isUserCancelled = true
                } else {
                    // For other codes the error text is the originalJson of the last purchase in
                    // the list, if there is one.
                    if (purchases != null) {
                        for (purchase in purchases)
                            error = purchase.originalJson
                    }
                }

                Logger.d(
                    "Response NOT OK " + billingResult.responseCode + " list size " + purchases?.size + "  error " + error
                )

                // A user cancel is not reported as an error. ITEM_ALREADY_OWNED is reported.
                if (!isUserCancelled) {
                    onPaymentErrorGooglePlay(billingResult.responseCode, error)
                }
            }
        }
    }

    /**
     * The runnable calls back into this method, so each call schedules the next rotation and the
     * statements cycle until the callbacks are removed.
     */
    private fun setQuickInsightsStatement(featuresData: String?) {
        if (handler == null)
            handler = Handler(Looper.getMainLooper())

        if (!NorviRex.getApp().isGuestUser) {
            // Rotation runs only for non-guest users, with more than one statement and a positive
            // display duration.
            if (statementsCount > 1) {
                if ((proPaymentScreenData?.featureDisplayDuration ?: 0) > 0) {
                    // Clears any pending rotation first so only one is queued, even when this is
                    // called both from the runnable and from elsewhere.
                    handler?.removeCallbacks(quickInsightsRunnable)
                    handler?.postDelayed(
                        quickInsightsRunnable, (proPaymentScreenData?.featureDisplayDuration!! * 1000).toLong()
                    )
                }
            }
        }

        // Handler() binds to the calling thread's looper. The image and the highlighted index
        // update 800 ms later, and only for a non-empty media URL.
        Handler().postDelayed({
            if (!featuresData.isNullOrEmpty()) {
                Utils.setImageFromUrl(
                    this,
                    featuresData,
                    binding.imgFeatureMedia,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
                )
                paymentScreenFeaturesAdapterKt?.setCurrentIndex(currentIndex)
                paymentScreenFeaturesAdapterKt?.notifyDataSetChanged()
            }
        }, 800L)
    }

    @Throws(JSONException::class)
    fun setUpiAppsData(upiApps: JSONObject?) {
        val upi = upiApps?.optJSONObject("upi")
        // getString throws JSONException when "title" is missing, hence @Throws. A null "upi"
        // object sets the text to null.
        binding.tvUpi.text = upi?.getString("title")
        // The list is cleared and refilled in place because the adapter holds this same instance.
        upiAppsList?.clear()
        if (upi != null) {
            if (upi.optInt(fwZFSQGdk.EflMurs) == 1) {
                if (selectedPlanData?.isSubscription == 1) {
                    BaseRazorpay.getAppsWhichSupportAutoPayIntent(this) {
                        Logger.d("upi app --- " + it.size)
                        for (appsDetails in it) {
                            upiAppsList?.add(
                                UpiAppDetails(
                                    appsDetails.appName,
                                    appsDetails.iconBase64,
                                    appsDetails.packageName
                                )
                            )
                        }
                    }
                } else {
                    BaseRazorpay.getAppsWhichSupportUpi(this) {
                        for (appsDetails in it) {
                            upiAppsList?.add(
                                UpiAppDetails(
                                    appsDetails.appName,
                                    appsDetails.iconBase64,
                                    appsDetails.packageName
                                )
                            )
                        }
                    }
                }
            }
            // The manual "Enter UPI" entry is added after the detected apps are queued.
            if (upi.optInt("is_upi_enable") == 1) {
                upiAppsList?.add(UpiAppDetails("Enter UPI", "", ""))
            }
            // Visibility is only changed when the "upi" object exists; otherwise it keeps its
            // previous state.
            binding.lnrUPIOptions.visibility = if (!upiAppsList.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // The adapter and item decoration are created once, so repeated calls do not stack spacing
        // decorations. Later calls only refresh the shared list.
        if (upiAppsAdapterKt == null) {
            upiAppsAdapterKt = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiAppsList, packageManager)
            upiAppsAdapterKt?.setBlackTheme(true)
            val padding = resources.getDimensionPixelSize(R.dimen.dp_12)
            binding.recyclerViewUPIOptions.addItemDecoration(
                GridSpacingItemDecoration(
                    4, padding, true, 0
                )
            )

            binding.recyclerViewUPIOptions.adapter = upiAppsAdapterKt
        } else {
            upiAppsAdapterKt?.notifyDataSetChanged()
        }
    }
}
