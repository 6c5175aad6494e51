package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.aminography.primedatepicker.utils.gone
import com.android.billingclient.api.BillingClient
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaymentScreenIntentForProPurchase
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProPaymentScreenBinding
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.consts.CardType
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import org.chromium.support_lib_boundary.util.HOu.NjveatMqXKG
import org.json.JSONException

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener, OnCreditCardStateChanged {

    lateinit var binding: ActivityProPaymentScreenBinding

    private var billingClient: BillingClient? = null

    internal var dialog: Dialog? = null
    private var selectedPlanData: ProPaymentScreenData.Plan? = null
    private var razorpay: Razorpay? = null
    private var selectedUPIApp: UpiAppDetails? = null
    private var externalTransactionToken = ""
    private var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Request code used for the bank-selection result in onActivityResult.
     */
    private val REQUEST_SELECT_BANK = 0

    var upiAppsList: ArrayList<UpiAppDetails>? = null
    var walletsList: ArrayList<Wallet>? = null
    private var creditCard: CreditCard? = null
    private var couponMasterId: Int? = null
    private var userCouponMappingId: Int? = null
    private var paymentMethod: String? = null
    private var selectedPaymentData: PaymentDataModel? = null
    private var isUpdateRequest = false
    private var matchId: Int = 0
    /**
     * Stays -1 until a payment method is chosen or a value is assigned elsewhere.
     */
    private var paymentId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before binding is inflated, so nothing after this point may touch the lateinit
        // binding.
        if (checkAndStartSplashIfNeeded()) {
            return
        }
        binding = ActivityProPaymentScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseHelper.getInstance(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.elevation = 0f
        setTitle(getString(R.string.become_pro))
        if (NorviRex.getApp().currentUser == null) {
            Utils.showToast(this, getString(R.string.login_or_try_again), 3, true)
            finish()
            return
        }
        // The payment section and pay button start hidden.
        binding.lnrPayment.gone()
        binding.btnPayNow.gone()
        initData()
        bindWidgetEventHandler()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }


    fun onPayNowClick() {
        if (validate()) {
            // The email and mobile updates run only for fields shown on screen. onGoProBuyClick is
            // called right after, without waiting for those calls to finish.
            if (binding.lnrEmail.visibility == View.VISIBLE) {
                updateUserApiCall()
            }
            if (binding.lnrMobile.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }
            onGoProBuyClick()
        }
    }

    fun onGooglePayNowClick() {
        if (validateGooglePlay()) {
            addPaymentRequestGooglePlay(paymentId)
        }
    }


    fun setAlternateBillingOption() {
        getPaymentScreenSetting()
    }

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // Runs whenever the theme is requested, which can be before onCreate's body, so
        // paymentRequestDetails is filled from the intent early. The theme itself is returned
        // unchanged.
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        return theme
    }

    fun goProAddPaymentRequest(paymentId: Int?, orderId: String?) {
        dialog = Utils.showProgress(this, true)

        val params = JsonObject()
        params.addProperty("plan_id", selectedPlanData?.planId)
        params.addProperty("payment_id", paymentId)
        params.addProperty("amount", orderId)
        params.addProperty("match_id", matchId)
        params.addProperty("coupon_master_id", couponMasterId)
        params.addProperty("user_coupon_mapping_id", userCouponMappingId)
        params.addProperty("is_upgrade", selectedPlanData?.isUpgrade)
        params.addProperty("package_name", selectedUPIApp?.packageName)
        params.addProperty("external_transaction_token", externalTransactionToken)
        params.add("extra_keys", selectedPlanData?.extraKeys)
        // matches_count is sent only when positive. A null or zero count leaves the key out.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
            params.addProperty("matches_count", paymentRequestDetails?.matchCount)
        }

        Logger.d("addCricInsightsPayment $params")
        ApiCallManager.enqueue(
                "AddPaymentRequestKt",
                NorviRex.apiClient.addCricInsightsPayment(Utils.udid(this), NorviRex.getApp().accessToken, params),
                object : CallbackAdapter() {

                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        // Progress is hidden on the error path too, before returning, so the
                        // dialog never stays open.
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            showBottomErrorBar(this@ProPaymentScreenActivityKt, errorResponse.message)
                            Utils.hideProgress(dialog)
                            return
                        }
                        val jsonObject = baseResponse?.getJsonObject()
                        Logger.d("AddPaymentRequestKt $jsonObject")
                        // A JSONException from the handler is swallowed so the progress dialog is
                        // still hidden below.
                        try {
                            handleAddPaymentResponse(jsonObject, false)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        Utils.hideProgress(dialog)
                    }
                }
        )
    }

    fun getSubscriptionId(paymentId: Int) {
        dialog = Utils.showProgress(this, true)

        val params = JsonObject()
        params.addProperty("plan_id", paymentId)
        // Only id 5 is sent as monthly. Any other value, including -1, is sent as yearly. The same
        // id also goes out as plan_id.
        if (paymentId == 5) {
            params.addProperty("type", "monthly")

        } else {
            params.addProperty("type", "yearly")
        }
        params.addProperty("external_transaction_token", externalTransactionToken)
        params.add("extra_keys", selectedPlanData?.extraKeys)
        Logger.d("getsubscription_id $params")
        ApiCallManager.enqueue(
                "getsubscription_id",
                NorviRex.apiClient.getSubscriptionId(Utils.udid(this), NorviRex.getApp().accessToken, params),
                object : CallbackAdapter() {

                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {

                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            showBottomErrorBar(this@ProPaymentScreenActivityKt, errorResponse.message)
                            Utils.hideProgress(dialog)
                            return
                        }

                        val jsonObject = baseResponse?.getJsonObject()
                        Logger.d("getsubscription_id $jsonObject")
                        try {
                            // true marks the subscription path. The one-time purchase passes
                            // false.
                            handleAddPaymentResponse(jsonObject, true)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        Utils.hideProgress(dialog)
                    }
                }
        )
    }


    fun onPaymentMethodSelected(method: String) {
        this.paymentMethod = method
        // "googlePlay" maps to payment id 10. Every other method, netbanking included, maps to 2.
        if (method == "googlePlay") {
            paymentId = 10
        } else {
            paymentId = 2
        }
    }

    fun handleErrorWithDialog(errorResponse: ErrorResponse, title: String?, code: Int) {
        Utils.showAlertNew(this, title, errorResponse.message, "",
                false, code, getString(R.string.btn_ok), "", { _, id ->
            when (id) {
                // Only the positive button closes the screen.
                DialogInterface.BUTTON_POSITIVE -> finish()
            }
        }, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful bank pick is handled here. Every other result, including a cancelled
        // bank pick, is forwarded to razorpay.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_BANK) {
                selectedPaymentData = data?.extras?.get("selectedBank") as PaymentDataModel?
                onPaymentMethodSelected("netbanking")
                onPayNowClick()
            } else {
                razorpay?.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            razorpay?.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onPaymentSuccess(msg: String?, response: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("success " + msg)
        Logger.d("success data " + response.data)
        // The response data must parse to a JSON object, since the cast throws otherwise.
        var params = JsonParser().parse(response.data.toString()) as JsonObject
        params.addProperty("STATUS", "TXN_SUCCESS")
        params.addProperty("TXNID", msg)
        params.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_SUCCESS", params)

    }

    public override fun onPaymentError(i: Int, str: String?, response: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("onPaymentError " + i + "  Strig " + str)
        Logger.d(NjveatMqXKG.XBJlFSJWW + response.data)
        var params: JsonObject = JsonObject()
        try {
            // If str is not a JSON object, the parse failure is caught and the empty object is
            // kept, so the failure is still reported.
            params = JsonParser().parse(str.toString()) as JsonObject

        } catch (e: Exception) {
            e.printStackTrace()
        }
        params.addProperty("STATUS", "TXN_FAILURE")
        params.addProperty("TXNID", "")
        params.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_FAILURE", params)
    }

    fun onPaymentErrorGooglePlay(errorCode: Int, responseData: String) {
        val params = JsonObject()
        params.addProperty("error_message", responseData)
        params.addProperty("STATUS", "TXN_FAILURE")
        params.addProperty("TXNID", "")
        updatePaymentRequestGooglePlay("TXN_FAILURE", params)
    }


    fun onPaymentSuccessGooglePlay(orderId: String?, response: String) {
        val params = Gson().fromJson(response, JsonObject::class.java)
        params.addProperty("STATUS", "TXN_SUCCESS")
        params.addProperty("TXNID", orderId)
        updatePaymentRequestGooglePlay("TXN_SUCCESS", params)
    }

    fun onPaymentPendingGooglePlay(orderId: String?, response: String) {
        // Safe calls here let a null parse result pass on as null params. The success path calls
        // addProperty without them.
        val params = Gson().fromJson(response, JsonObject::class.java)
        params?.addProperty("STATUS", "TXN_PENDING")
        params?.addProperty("TXNID", orderId)
        updatePaymentRequestGooglePlay("TXN_PENDING", params)
    }


    override fun onBackPressed() {
        Logger.d("onPaymentError ---")
        // While the payment web view is showing, back closes it and hands the event to razorpay
        // instead of leaving the screen.
        if (binding.paymentWebView.visibility == View.VISIBLE) {
            binding.paymentWebView.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
            // After an update request, back clears the task and lands on the news feed.
            if (isUpdateRequest) {
                val intent = Intent(this, NewsFeedActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
                finish()
            } else if (Utils.isLastActivity(this)) {
                val intent = Intent(this@ProPaymentScreenActivityKt, SplashActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onInvalidCardTyped() {
        Logger.d("onInvalidCardTypedb ---")
    }

    override fun onCreditCardTypeFound(cardType: CardType) {
    }

    override fun onCreditCardValid(card: CreditCard) {
        Logger.d("onCreditCardValid ---")
        this.creditCard = card
    }

    override fun onCreditCardNumberValid(number: String) {

    }

    /**
     * Once the CVV is valid, focus moves on to the cardholder name.
     */
    override fun onCreditCardCvvValid(cvv: String) {
        binding.edtCardHolderName.requestFocus()
    }

    override fun onCreditCardExpirationDateValid(expirationYear: Int, expirationMonth: Int) {

    }


    /**
     * Pending calls with these tags are cancelled whenever the screen stops, not only when it is
     * destroyed.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }


    fun openEnterUPIBottomSheet() {
        val fragment = EnterUPIBottomSheetFragmentKt.newInstance(razorpay)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    fun handleDeepLink(intent: Intent?) {
        var paymentId = -1
        intent?.data?.let { uri ->
            val segments = uri.pathSegments ?: emptyList()
            // The payment id is the second path segment, e.g. a path of /pro/7 gives segments
            // [pro, 7] and id 7. A missing or non-numeric segment gives -1.
            paymentId = segments.getOrNull(1)?.toIntOrNull() ?: -1
            Logger.d("DeepLink Segments: $segments")
            Logger.d("DeepLink PaymentId: $paymentId")
            openPaymentScreen(paymentId)
            // Returns from handleDeepLink, so openPaymentScreen runs exactly once whether or not
            // the intent has a URI.
            return
        }
        openPaymentScreen(paymentId)
    }

    fun openPaymentScreen(paymentId: Int) {
        val intent = getPaymentScreenIntentForProPurchase(
                this@ProPaymentScreenActivityKt,
                paymentId,
                ProPrivilegesSources.DEEP_LINK.source
        )
        startActivity(intent)
        // This screen is replaced by the new payment screen rather than kept under it.
        finish()

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection. A client that was never created is skipped.
        billingClient?.endConnection()
    }

}
