package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import com.aminography.primedatepicker.utils.visible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.razorpay.ValidationListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import org.json.JSONObject

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener,
    OnCreditCardStateChanged {

    var selectedUPIApp: UpiAppDetails? = null
    var razorpay: Razorpay? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var dialog: Dialog? = null
    private var billingClient: BillingClient? = null
    private var selectedPlanData: ProPaymentScreenData.Plan? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var creditCard: CreditCard? = null
    var activePromoCodeList: ArrayList<ProActiveOffersData>? = null
    var paymentMethod: String? = null
    var tagForEvent: String? = null
    var otherVPA: String? = null
    private lateinit var userChoiceBillingListener: UserChoiceBillingListener
    private lateinit var purchasesUpdatedListener: PurchasesUpdatedListener
    private lateinit var billingClientStateListener: BillingClientStateListener
    private var payTmRequestParams: PayTmRequestParams? = null
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var purchase: Purchase? = null

    private fun getPaymentScreenPlanData() {
        val dialog = Utils.showProgress(this, true, false)
        val callList = NorviRex.apiClient.getPaymentScreenData(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            paymentRequestDetails?.planId ?: -1,
            tagForEvent,
            Utils.getAppGuideLanguage(this)
        )

        ApiCallManager.enqueue(
            "getPaymentScreenPlanData",
            callList,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is dismissed before the error check, so it closes on
                    // both failure and success.
                    dialog?.dismiss()
                    if (err != null) {
                        Logger.d("getPaymentScreenPlanData err $err")
                        return
                    }
                    Logger.d("getPaymentScreenPlanData $response")
                }
            }
        )
    }

    private fun getPaymentScreenSetting() {
        val dialog = Utils.showProgress(this, true)
        val callList = NorviRex.apiClient.getPaymentScreenSetting(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            paymentRequestDetails?.paymentFor
        )

        ApiCallManager.enqueue(
            "getPaymentScreenSetting",
            callList,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    dialog?.dismiss()
                    if (err != null) {
                        Logger.d("getPaymentScreenSetting err $err")
                        return
                    }
                    Logger.d("getPaymentScreenSetting $response")
                }
            }
        )
    }

    private fun getProActiveOffers() {
        // A non-empty cached list is reused without a network call. A null or empty list always
        // triggers a fetch.
        if (activePromoCodeList != null && activePromoCodeList!!.isNotEmpty()) {
            updateActivePromoCode()
            return
        }
        val dialog = Utils.showProgress(this, true)
        val callList = NorviRex.apiClient.getProActiveOffers(
            Utils.udid(this),
            NorviRex.getApp().accessToken
        )

        ApiCallManager.enqueue(
            "getProActiveOffers",
            callList,
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    dialog?.dismiss()
                    if (err != null) {
                        Logger.d("getProActiveOffers err $err")
                        return
                    }
                    Logger.d("getProActiveOffers $response")
                }
            }
        )
    }

    private fun getSelectedMerchantOptionName(): String? {
        // A null paymentMethod returns an empty label before the when is reached. Card and any
        // unrecognised method also give an empty label.
        return when (paymentMethod ?: return "") {
            "upi" -> {
                if (selectedUPIApp?.packageName.isNullOrEmpty()) "Other VPA" else selectedUPIApp?.appName
            }

            "card" -> kotlin.run { "" }

            "wallet", "netbanking" -> {
                selectedPaymentData?.title
            }

            else -> kotlin.run { "" }
        }

    }

    private fun getSingleInAppDetail() {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        Logger.d("inAppProductId ${inAppPurchaseModel?.productId}")
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppPurchaseModel?.productId ?: "")
                .setProductType(if (selectedPlanData?.hasSubscription() == true) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()
        )

        // Query for the product details
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // Only an OK response is handled. Any other response code ends here with no purchase flow
        // and nothing shown to the user.
        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Logger.d("queryProductDetailsAsync ${queryProductDetailsResult.productDetailsList.size}")
                if (queryProductDetailsResult.productDetailsList.isNotEmpty()) {
                    for (productList in queryProductDetailsResult.productDetailsList) {

                        // The result may hold other products. Only the first one whose id matches
                        // starts a purchase, and with no match nothing is launched.
                        if (productList.productId == inAppPurchaseModel?.productId) {

                            launchPurchaseFlow(
                                productList,
                                inAppPurchaseModel?.productBasePlanId,
                                inAppPurchaseModel?.productOfferId
                            )
                            break
                        } else
                            continue
                    }

                }
            }
        }
    }

    private fun handleAddPaymentResponse(data: JSONObject?, isSubscription: Boolean) {
        // Null data ends here, so Razorpay is never initialised.
        data ?: return
        val gson = Gson()
        payTmRequestParams = gson.fromJson(data.toString(), PayTmRequestParams::class.java)
        initializeRazorPayment(payTmRequestParams, isSubscription)
    }

    private fun handleAddPaymentResponseGooglePlay(data: JSONObject?) {
        data ?: return
        val gson = Gson()
        // The model is stored before billing starts, because getSingleInAppDetail reads productId
        // and the plan ids from this field.
        inAppPurchaseModel = gson.fromJson(data.toString(), InAppPurchaseModel::class.java)

        initialiseInAppBilling()
    }

    private fun handlePurchase(purchase: Purchase?) {
        this.purchase = purchase

        // Kept in a field rather than a local, so code outside this method can dismiss it.
        dialog = Utils.showProgress(this, true)
        // Every state other than PURCHASED, such as PENDING or UNSPECIFIED, goes to the pending
        // handler.
        if (this.purchase != null && this.purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccessGooglePlay(this.purchase?.purchaseToken!!, this.purchase?.originalJson!!)
        } else
            onPaymentPendingGooglePlay(this.purchase?.purchaseToken!!, this.purchase?.originalJson!!)
    }

    private fun initData() {
        binding.compactCardInput.attachLifecycle(lifecycle)
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)
        checkIsEmailIdRequired()
        checkIsMobileRequired()

        // The details must be read first. Everything below keys off paymentRequestDetails, and
        // when it is absent the intent goes to handleDeepLink.
        if (intent != null && intent.hasExtra("extra_payment_details"))
            paymentRequestDetails =
                intent.extras?.get("extra_payment_details") as PaymentRequestDetails?

        paymentRequestDetails?.let {
            tagForEvent = it.tagForEvent
            // equals on a nullable String gives false for null, so only "go_pro" sets up the promo
            // field and loads plan data.
            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                binding.edtPromoCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                if (tagForEvent.equals("OFFER_POST", true) && !Utils.isEmptyString(paymentRequestDetails?.couponCode)) {
                    binding.lnrApplyPromoCode.visible()
                    binding.edtPromoCode.setText(paymentRequestDetails?.couponCode ?: "")
                    // Runs the apply handler as if tapped. It must come after setText so the
                    // coupon is present when it reads the field.
                    binding.tvApply.callOnClick()
                }
                getPaymentScreenPlanData()
                // A failure while logging analytics is caught so screen setup still finishes.
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("ch_pro_red_payment_screen_visit", "source", tagForEvent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } ?: handleDeepLink(intent)

    }

    private fun initialiseInAppBilling() {
        val pendingPurchasesParams =
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        if (billingClient != null && billingClient != null)
            // The previous client is disconnected before being replaced, so an old connection is
            // not left open.
            billingClient?.endConnection()

        val billingClientBuilder = BillingClient.newBuilder(this)
            .enablePendingPurchases(pendingPurchasesParams)

        // User choice billing lets the user pick the alternative flow. It is only offered when the
        // plan also supports Razorpay.
        if (selectedPlanData?.hasRazorpayPaymentMethod() == true)
            billingClientBuilder.enableUserChoiceBilling(userChoiceBillingListener)

        // The listeners are lateinit and must be assigned before this runs, or an
        // UninitializedPropertyAccessException is thrown.
        billingClient = billingClientBuilder.setListener(purchasesUpdatedListener)
            .build()

        billingClient?.startConnection(billingClientStateListener)
    }

    private fun initializeRazorPayment(payTmRequestParams: PayTmRequestParams?, subscription: Boolean) {
        try {
            // Initialize Razorpay
            val user = NorviRex.getApp().currentUser
            val paymentRequest = JSONObject()
            paymentRequest.put("amount", payTmRequestParams?.amount)

            // The request carries either subscription_id or order_id, never both.
            if (subscription)
                paymentRequest.put("subscription_id", payTmRequestParams?.subscriptionId)
            else
                paymentRequest.put("order_id", payTmRequestParams?.orderId)

            paymentRequest.put("currency", payTmRequestParams?.currency)
            paymentRequest.put(
                "email",
                if (Utils.isEmptyString(user.email)) binding.edtEmail.text.toString() else user.email
            )
            paymentRequest.put(
                "contact",
                getMobileNumber(if (Utils.isEmptyString(user.mobile)) binding.edtMobile.text.toString() else user.mobile)
            )
            paymentRequest.put("method", paymentMethod)
            when (paymentMethod) {
                "card" -> {
                    paymentRequest.put("card[name]", binding.edtCardHolderName.text.toString())
                    paymentRequest.put("card[number]", creditCard?.cardNumber)
                    paymentRequest.put("card[expiry_month]", creditCard?.expiryMonth)
                    paymentRequest.put("card[expiry_year]", creditCard?.expiryYear)
                    paymentRequest.put("card[cvv]", creditCard?.cvv)
                }

                "upi" -> {
                    if (selectedUPIApp?.packageName.isNullOrEmpty())
                        paymentRequest.put("vpa", otherVPA)
                    else {
                        // "recurring" is only added on the app-intent path for subscription plans.
                        // A typed VPA never sends it.
                        if (selectedPlanData?.hasSubscription() == true) {
                            paymentRequest.put("recurring", "1")
                        }
                        paymentRequest.put("_[flow]", "intent")
                        paymentRequest.put("upi_app_package_name", selectedUPIApp?.packageName)
                    }
                }

                "netbanking" -> {
                    paymentRequest.put("bank", selectedPaymentData?.code)
                }

                "wallet" -> paymentRequest.put("wallet", selectedPaymentData?.code)
            }

            paymentRequest.put(
                "description",
                "${getString(R.string.norvirex_pro)} ${selectedPlanData?.name}"
            )

            // Only the method is logged; the request holds card and contact data
            Logger.d("razorpay payment request ----${paymentRequest.optString("method")}")
            // The web view is attached before validation, so submit has a view to render into.
            razorpay?.setWebView(binding.paymentWebView)
            razorpay?.validateFields(paymentRequest, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        // The web view is only made visible once validation passes.
                        binding.paymentWebView.visibility = View.VISIBLE
                        razorpay?.submit(paymentRequest, this@ProPaymentScreenActivityKt)
                    } catch (e: Exception) {
                        Logger.d("com.example", "Exception: ", e)
                    }
                }

                override fun onValidationError(error: Map<String, String>?) {
                    Logger.d("com.exampleValidation failed: ${error?.get("field")} ${error?.get("description")}")
                    // A missing description shows an empty error bar rather than failing.
                    showBottomErrorBar(this@ProPaymentScreenActivityKt, error?.get("description") ?: "")
                }
            })
        } catch (e: java.lang.Exception) {
            // Any exception raised while building or validating the request is shown to the user
            // instead of crashing the screen.
            showBottomErrorBar(this, "Error in payment: ${e.message}")
            e.printStackTrace()
        }
    }


    companion object {
        /**
         * Only btnAction is handled, and other view ids do nothing. It clears the task, opens the
         * news feed at position 0 and finishes this screen.
         */
        fun handleErrorWithDialogClick(context: ProPaymentScreenActivityKt, v: View) {
            when (v.id) {
                R.id.btnAction -> {
                    val intent = Intent(context, NewsFeedActivity::class.java)
                    intent.putExtra("extra_parent_position", 0)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                    Utils.activityChangeAnimationSlide(context, true)
                    context.finish()
                }
            }
        }
    }
}
