package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Handler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilities
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProPaymentScreenBinding
import com.norvirex.norvirex.insights.adapter.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.ProPaymentScreenPlanAdapterKt
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentDataModel
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpiAppDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener,
    OnCreditCardStateChanged {

    private lateinit var binding: ActivityProPaymentScreenBinding
    private var proPaymentScreenData: ProPaymentScreenData? = null
    private var proPaymentScreenPlanAdapterKt: ProPaymentScreenPlanAdapterKt?=null
    private var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    private var paymentScreenFeaturesAdapterKt: PaymentScreenFeaturesAdapterKt? = null
    private var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    private val REQUEST_SELECT_BANK = 1
    private var selectedPlanData: ProPaymentScreenData.Plan? = null
    private var currentIndex = 0
    private var statementsCount = 0
    private var activePromoCodeList = ArrayList<Any>()
    private var upiAppsList = ArrayList<Any>()
    private var selectedUPIApp: UpiAppDetails? = null
    private var banksList = ArrayList<Any>()
    private var popularBanksList = ArrayList<Any>()
    private var walletsList = ArrayList<Any>()
    private var proType = ""
    var finalPrice = ""
    private var couponMasterId: Int? = -1
    private var isClaimTshirtsFlow = true
    /**
     * Copies couponMasterId once, when the object is built, so it starts at -1; later changes to
     * couponMasterId do not carry over to this field.
     */
    private var userCouponMappingId: Int? = couponMasterId
    private var invalidPaymentType = ""
    private var tagForEvent = ""
    private var razorPayMId = ""
    private var paymentMethod = ""
    private var handler: Handler? = null
    private var otherVPA: String? = null
    private lateinit var razorpay: Razorpay
    var country: Country? = null
    var maxLength = 10
    var minLength = 10
    private lateinit var paymentSettingJsonObject: JSONObject
    var selectedPaymentData: PaymentDataModel? = null
    private var creditCard: CreditCard? = null
    private var matchId = 0
    internal var dialog: Dialog? = null
    var selectedPlanFeatureData = ArrayList<Any>()
    private var jsonRequestStore: JsonObject? = null
    var isUpdateRequest = false
    private var paymentId = 0
    private lateinit var errorResponse: ErrorResponse
    private var paymentSuccessJson: JSONObject? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    var externalTransactionToken = ""
    private lateinit var inAppPurchaseModel: InAppPurchaseModel
    private var purchase: Purchase? = null
    private var billingClient: BillingClient? = null
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Hides the progress dialog on the UI thread, and only while a handler is set; with a null
     * handler the dialog stays as it is.
     */
    private var quickInsightsRunnable =  Runnable {
        if(handler != null) {
            runOnUiThread {
                Utils.hideProgress(dialog)
            }
        }
    }
    val billingClientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            // Reconnects with this same listener after every disconnect, so the retry repeats for
            // as long as the service keeps dropping.
            billingClient?.startConnection(billingClientStateListener)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            Logger.d("onBillingSetupFinished")
            // Runs whatever response code the setup result carries, since the result is not
            // checked here.
            getSingleInAppDetail()
        }

    }
    private fun addPaymentRequestGooglePlay(paymentId: Int) {
        dialog = Utils.showProgress(this@ProPaymentScreenActivityKt, true)
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("plan_id", selectedPlanData?.planId)
        jsonRequest.addProperty("payment_id", paymentId)
        jsonRequest.addProperty("package_name", selectedUPIApp?.packageName)
        // Locale.ROOT keeps the upper-casing the same on every device locale, so a language such
        // as Turkish cannot change the letters sent.
        jsonRequest.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))
        jsonRequest.addProperty("is_subscription", selectedPlanData?.isSubscription)
        jsonRequest.addProperty("amount", finalPrice)
        jsonRequest.addProperty("match_id", matchId)
        // Gson stores a null value as JSON null, so the key is still sent rather than left out.
        jsonRequest.addProperty("coupon_master_id", couponMasterId)
        jsonRequest.addProperty("user_coupon_mapping_id", userCouponMappingId)
        jsonRequest.addProperty("is_upgrade", selectedPlanData?.isUpgrade)
        jsonRequest.add("extra_keys", selectedPlanData?.extraKeys)
        // Analytics is wrapped so that a logging failure cannot stop the purchase request from
        // being sent.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "ch_pro_red_payment_screen_button_click",
                "planAmount", finalPrice,
                "source", tagForEvent,
                "planName", selectedPlanData?.name
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // When no call is returned, nothing is sent and no callback runs.
        val call = NorviRex.apiClient.addInAppPurchaseDetail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonRequest,
        ) ?: return
        Logger.d("addInAppPurchaseDetail $jsonRequest")
        ApiCallManager.enqueue("addInAppPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On an API error the message is shown and the progress hidden; the response is
                // not read.
                if (errorResponse != null) {
                    Logger.d("addInAppPaymentRequest err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("addInAppPaymentRequest Response $jsonObject")
                // A JSONException while handling the response is only printed, and the progress is
                // still hidden after it.
                try {
                    handleAddPaymentResponseGooglePlay(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })

    }

    /**
     * Only an OK result records anything. Cancelled or failed flows are only logged. A null list
     * is skipped, and an empty list writes nothing.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.d("billing Client Response ok $list $billingResult")
            list?.let {
                for (purchase in list) {
                    // Every purchase in the list writes the same key with the current UTC time, so
                    // the value that remains is the time of the last write.
                    CommonUtilities.setPreference(
                        this,
                        AppConstants.LAST_PRO_PURCHASE_REQUEST,
                        Utils.currentDateInUtc()
                    )
                }
            }
        } else {
            Logger.d("billing Client $billingResult $list")
        }

    }

    /**
     * Listener for the user-choice billing flow. Stores the external transaction token from
     * [userChoiceDetail] and switches to the alternate billing option.
     */
    private val userChoiceBillingListener = UserChoiceBillingListener { userChoiceDetail ->
        externalTransactionToken = userChoiceDetail.externalTransactionToken
        Logger.d("TOKEN " + userChoiceDetail.externalTransactionToken)
        Logger.d("TOKEN TarsactionId" + userChoiceDetail.originalExternalTransactionId)
        Logger.d("PRoducts " + userChoiceDetail.products)
        // The token is stored before the switch, so it is already set when
        // setAlternateBillingOption runs.
        setAlternateBillingOption()
    }

    companion object
}
