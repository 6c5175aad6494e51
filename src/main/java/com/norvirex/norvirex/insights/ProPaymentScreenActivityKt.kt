/*
 * Runs the pro purchase screen: it loads plans and features from the server, lets the user pick a
 * plan and an optional coupon, and takes payment through the Razorpay SDK (card, UPI, wallet, net
 * banking) or Google Play Billing. Picking a plan resets the coupon, sets finalPrice and reloads
 * the payment settings, which build the Razorpay client and the lists of ways to pay. A Razorpay
 * payment registers an order on the server, submits it in the embedded web view and reports the
 * SDK result back. A Play payment registers an in-app request, connects a BillingClient, launches
 * the flow and reports the purchase. Every request builder reads shared fields: selectedPlanData,
 * finalPrice, the coupon ids, paymentMethod and paymentId.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.UserChoiceBillingListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.exoplayer2.metadata.constants.MiscStrings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.CommonUtilities
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PreferenceManager
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaymentScreenIntentForProPurchase
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.replaceWithImageSpans
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.visibleGone
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityProPaymentScreenBinding
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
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
import com.norvirex.norvirex.model.PromoCodeModel
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.orhanobut.logger.Logger
import com.razorpay.BaseRazorpay
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.razorpay.ValidationListener
import com.tenbis.library.consts.CardType
import com.tenbis.library.listeners.OnCreditCardStateChanged
import com.tenbis.library.models.CreditCard
import java.util.Locale
import org.apache.commons.io.filefilter.constants.MixedLiterals
import org.chromium.support_lib_boundary.util.constants.SharedStrings
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Receives Razorpay results through PaymentResultWithDataListener (onPaymentSuccess,
 * onPaymentError) and card-entry events through OnCreditCardStateChanged. Both feed the same
 * server status update, so any change to the request fields must keep the Razorpay and card paths
 * in step.
 */
class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener,
    OnCreditCardStateChanged {

    /**
     * Assigned in onCreate only after the splash check and the current-user check pass. Any method
     * that touches it before then, or after those early returns, throws because the property is
     * lateinit.
     */
    lateinit var binding: ActivityProPaymentScreenBinding
    /**
     * Parsed from the getPaymentScreenData response in getPaymentScreenPlanData. It stays null
     * until that call succeeds, so plan selection, feature rotation and the FOMO texts all do
     * nothing before it arrives.
     */
    var proPaymentScreenData: ProPaymentScreenData? = null
    var proPaymentScreenPlanAdapterKt: ProPaymentScreenPlanAdapterKt? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    private var paymentScreenFeaturesAdapterKt: PaymentScreenFeaturesAdapterKt? = null
    var upiAppsAdapterKt: UPIAppsAdapterKt? = null
    /**
     * Request code for BankListActivity. onActivityResult matches it to treat a returned bank as a
     * net-banking choice; any other code is passed on to Razorpay.
     */
    private val REQUEST_SELECT_BANK = 1

    /**
     * Set only by doOnPlanSelect. Coupon requests, order requests, subscription requests, the
     * product-type choice for Play Billing and the pro flag all read it, so it must be set before
     * any payment starts.
     */
    var selectedPlanData: ProPaymentScreenData.Plan? = null
    /**
     * Index of the feature whose media is shown. It is reset to 0 on plan change, advanced by
     * quickInsightsRunnable, and pushed into the features adapter to highlight the row.
     */
    private var currentIndex = 0
    /**
     * Number of features of the selected plan. The runnable wraps currentIndex when it reaches
     * this count, and automatic rotation only runs when the count is above 1.
     */
    private var statementsCount = 0
    /**
     * Cached offer list. getProActiveOffers reuses it and skips the network whenever it is
     * non-empty, so offers are fetched at most once per screen while they exist.
     */
    var activePromoCodeList: ArrayList<PromoCodeModel>? = null
    /**
     * The same list instance is handed to UPIAppsAdapterKt, so setUpiAppsData clears and refills
     * it in place rather than replacing it; a new list would not reach the adapter.
     */
    var upiAppsList: ArrayList<UpiAppDetails>? = ArrayList()
    private var selectedUPIApp: UpiAppDetails? = null
    private var banksList: ArrayList<*>? = null
    private var popularBanksList: ArrayList<*>? = null
    var walletsList: ArrayList<PaymentDataModel>? = null
    private var proType: String? = ""
    /**
     * Amount sent as "amount" to the server. It starts as the plan's raw price in doOnPlanSelect,
     * becomes the coupon's discount_amount after applyPromoCode, and returns to the plan price
     * when the coupon is removed.
     */
    private var finalPrice: String? = null
    /**
     * -1 means no coupon applied. It is overwritten from the coupon response and reset to -1 by
     * onPromoRemoveClick; the value is sent with every order and status request.
     */
    private var couponMasterId: Int? = -1
    private var isClaimTshirtsFlow = false
    /**
     * Starts at couponMasterId's initial value, -1. Like couponMasterId, it is replaced by the
     * coupon response and reset to -1 on removal.
     */
    private var userCouponMappingId: Int? = couponMasterId
    /**
     * Stored from invalid_payment_message in the coupon response.
     */
    private var invalidPaymentType: String? = null
    var tagForEvent: String? = ""
    var razorPayMId: String? = null

    //razor pay payment mathod name
    var paymentMethod = ""
    /**
     * Created lazily on the main looper by setQuickInsightsStatement. It is only used to post and
     * cancel quickInsightsRunnable.
     */
    var handler: Handler? = null
    /**
     * Sent as "vpa" by initializeRazorPayment when the chosen UPI entry has no package name, which
     * is the manual entry row.
     */
    var otherVPA: String? = null
    /**
     * Built in setPaymentSettings with the merchant key from the settings response. Before that it
     * is null, so every use goes through a safe call and does nothing.
     */
    var razorpay: Razorpay? = null
    var country: Country? = null
    /**
     * Mobile length bounds used by validate. Both default to 10 and are overwritten from the
     * user's country in checkIsMobileRequired.
     */
    var maxLength = 10
    var minLength = 10
    /**
     * Holds the last payment settings response. It is lateinit, so it is only readable after
     * setPaymentSettings has run once.
     */
    private lateinit var paymentSettingJsonObject: JSONObject
    /**
     * The wallet picked from the grid or the bank returned by BankListActivity. Its code is sent
     * as "wallet" or "bank", and its title is logged as the merchant name.
     */
    private var selectedPaymentData: PaymentDataModel? = null
    /**
     * Filled by onCreditCardValid. The card path of initializeRazorPayment reads number, expiry
     * and CVV from it.
     */
    private var creditCard: CreditCard? = null
    /**
     * Sent as match_id in order and status requests.
     */
    private var matchId = 0
    /**
     * Progress dialog shared by the requests that assign it. A later request overwrites it, so
     * hideProgress in an earlier callback closes whichever dialog was opened last.
     */
    internal var dialog: Dialog? = null
    /**
     * Features of the selected plan, filtered from all features by the plan's feature ids. The
     * rotation runnable and the feature click handler both index into it.
     */
    var selectedPlanFeatureData: ArrayList<ProPaymentScreenData.FeatureData>? = ArrayList()
    private var jsonRequestStore: JsonObject? = null
    /**
     * Set once a status update response arrives. onBackPressed then restarts at NewsFeedActivity
     * instead of going back to the previous screen.
     */
    var isUpdateRequest = false
    /**
     * -1 until onPaymentMethodSelected runs. validate and validateGooglePlay both reject negative
     * values, which makes choosing a method a precondition for paying.
     */
    private var paymentId: Int = -1
    var errorResponse: ErrorResponse? = null
    /**
     * Response of the last status update. When present it overrides the titles, messages, buttons
     * and background on the result screen, and it is also passed to the failure sheet.
     */
    internal var paymentSuccessJson: JSONObject? = null
    /**
     * Order data returned by the add-payment or subscription request. It is used for the Razorpay
     * amount, currency and order or subscription id, and again for customer, order and checksum in
     * the status update.
     */
    private var payTmRequestParams: PayTmRequestParams? = null
    /**
     * Token from user-choice billing. It is sent with order, subscription and Razorpay result
     * requests, and stays empty when user-choice billing never fired.
     */
    var externalTransactionToken = ""
    /**
     * Server reply to addInAppPurchaseDetail. It supplies the Play product id, base plan id, offer
     * id and the order data echoed back in the status update.
     */
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var purchase: Purchase? = null
    private var billingClient: BillingClient? = null
    /**
     * Read from the "extra_payment_details" intent extra, both in getTheme and in initData. When
     * it is absent, initData hands the intent to handleDeepLink instead.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    // Advances to the next feature statement, wrapping around after the last one
    var quickInsightsRunnable: Runnable = Runnable {
        currentIndex += 1

        // Wraps to the first feature. For example, with 3 features and currentIndex at 2, it
        // becomes 3, equals the count, and resets to 0.
        if (currentIndex == statementsCount)
            currentIndex = 0

        // Guards against the list having been replaced with a shorter one since statementsCount
        // was set. Without this guard, get would throw.
        if (currentIndex < (selectedPlanFeatureData?.size ?: 0)) {
            val featuresData = selectedPlanFeatureData?.get(currentIndex)?.media
            // Calling setQuickInsightsStatement reposts this runnable, so the rotation keeps going
            // until the callbacks are removed.
            setQuickInsightsStatement(featuresData)
        }
    }

    /**
     * Connects the billing client and starts the product query. That query leads on to the
     * purchase flow, so nothing can be bought until setup finishes.
     */
    val billingClientStateListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            // Retries the connection at once on every disconnect, using this same listener.
            billingClient?.startConnection(billingClientStateListener)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            Logger.d("onBillingSetupFinished")
            // Runs the product query for the product in inAppPurchaseModel, whatever result code
            // the setup reported.
            getSingleInAppDetail()
        }

    }
    /**
     * Registers a Play purchase on the server before any billing UI opens. The reply becomes
     * inAppPurchaseModel, which names the product to buy and carries the order data that the later
     * status update echoes back.
     */
    private fun addPaymentRequestGooglePlay(paymentId: Int) {
        dialog = Utils.showProgress(this@ProPaymentScreenActivityKt, true)
        val jsonRequest = JsonObject()
        jsonRequest.addProperty("plan_id", selectedPlanData?.planId)
        jsonRequest.addProperty("payment_id", paymentId)
        jsonRequest.addProperty("package_name", selectedUPIApp?.packageName)
        // Sends the payment type upper-cased with the root locale, so the result does not depend
        // on the device language.
        jsonRequest.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase(Locale.ROOT))
        jsonRequest.addProperty("is_subscription", selectedPlanData?.isSubscription)
        jsonRequest.addProperty("amount", finalPrice)
        jsonRequest.addProperty("match_id", matchId)
        jsonRequest.addProperty("coupon_master_id", couponMasterId)
        jsonRequest.addProperty("user_coupon_mapping_id", userCouponMappingId)
        jsonRequest.addProperty("is_upgrade", selectedPlanData?.isUpgrade)
        jsonRequest.add("extra_keys", selectedPlanData?.extraKeys)
        // Analytics failures are caught so they cannot stop the request below.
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
        // When the API client returns no call, nothing is sent.
        val call = NorviRex.apiClient.addInAppPurchaseDetail(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            jsonRequest,
        ) ?: return
        Logger.d("addInAppPurchaseDetail $jsonRequest")
        ApiCallManager.enqueue("addInAppPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                // On a server error, the message is shown and the progress is closed; no billing
                // client is created.
                if (errorResponse != null) {
                    Logger.d("addInAppPaymentRequest err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }
                val jsonObject = response?.jsonObject
                Logger.d("addInAppPaymentRequest Response $jsonObject")
                try {
                    // Only JSONException is caught here. Any other exception thrown while parsing
                    // or setting up billing propagates out of the callback.
                    handleAddPaymentResponseGooglePlay(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Utils.hideProgress(dialog)
            }
        })

    }

    /**
     * Billing calls this on every purchase update. It records the time of the last pro purchase
     * request and then forwards to the member function of the same name, which does the real
     * handling.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.d("billing Client Response ok $list $billingResult")
            list?.let {
                for (purchase in list) {
                    // The same UTC timestamp is written once per purchase, so the net effect is
                    // one timestamp per update.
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
        // The qualified call resolves to the function purchasesUpdatedListener(BillingResult,
        // List), not to this property.
        this@ProPaymentScreenActivityKt.purchasesUpdatedListener(billingResult, list)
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
        // Reloads the payment settings, which rebuild the Razorpay client and payment options. The
        // stored token then travels with the Razorpay order or subscription request and with its
        // result.
        setAlternateBillingOption()
    }

    /**
     * Saves the email typed on this screen into the user's profile, resending the other profile
     * fields from the current user. It returns without a request when there is no current user.
     */
    private fun updateUserApiCall() {
        val currentUser = NorviRex.getApp().currentUser ?: return
        val updateBody = JsonObject().apply {
            try {
                // Both the field name and the value of the user id pass through AESUtils.encrypt
                // before being added.
                addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(currentUser.userId.toString()))
                addProperty("name", currentUser.name)
                addProperty("city_id", "" + currentUser.cityId.toString())
                addProperty("gender", currentUser.gender)
                addProperty("email", binding.edtEmail.text.toString())
                // Playing role, batting hand and bowling type are only sent when set: ids above 0
                // and a non-empty batting hand.
                if (currentUser.pkPlayingRoleId > 0) {
                    addProperty("playing_role_id", currentUser.pkPlayingRoleId.toString())
                }
                if (!Utils.isEmptyString(currentUser.battingHand)) {
                    addProperty("batting_hand", currentUser.battingHand)
                }
                if (currentUser.pkBowlingTypeId > 0) {
                    addProperty("bowling_type_id", currentUser.pkBowlingTypeId.toString())
                }
                addProperty("dob", currentUser.dob)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        Logger.d("updateUserProfileV2 request $updateBody")

        ApiCallManager.enqueue(
            "update_user",
            NorviRex.apiClient.updateUserProfileV2(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                updateBody
            ),
            UpdateUserApiCallListener(currentUser, this)
        )
    }

    /**
     * Sends the mobile number typed on this screen with the current user's country code. It
     * returns without a request when there is no current user.
     */
    private fun updateUserMobileNumber() {
        val updateMobileNumberBody = JsonObject()
        val currentUser = NorviRex.getApp().currentUser ?: return
        updateMobileNumberBody.addProperty("country_code", currentUser.countryCode)
        updateMobileNumberBody.addProperty("mobile", binding.edtMobile.text.toString())
        Logger.d("updateUserMobileNumber $updateMobileNumberBody")
        ApiCallManager.enqueue(
            "update_user",
            NorviRex.apiClient.updateUserMobileNumber(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                updateMobileNumberBody
            ),
            UpdateUserMobileNumberListener(
                currentUser,
                this
            )
        )
    }

    /**
     * Checks, in order: that a payment method was chosen, then the email field, then the mobile
     * field. The email and mobile rows are only checked when visible. The first failing check
     * focuses and scrolls to its row, shows the error, and returns false.
     */
    private fun validate(): Boolean {
        binding.apply {
            if (paymentId < 0) {
                showBottomErrorBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.error_select_payment_method)
                )
                return false
            } else if (lnrEmail.visibility == VISIBLE && !Utils.isEmpty(edtEmail)) {
                edtEmail.requestFocus()
                focusOnView(lnrEmail)
                showBottomErrorBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.error_enter_email)
                )
                return false
            } else if (lnrEmail.visibility == VISIBLE && !Utils.isEmailValid(edtEmail.text.toString())) {
                edtEmail.requestFocus()
                focusOnView(lnrEmail)
                showBottomErrorBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.error_please_enter_valid_email)
                )
                return false
            } else if (lnrMobile.visibility == VISIBLE && !Utils.isEmpty(edtMobile)) {
                edtMobile.requestFocus()
                focusOnView(lnrMobile)
                showBottomErrorBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.error_enter_mobile)
                )
                return false
            } else if (lnrMobile.visibility == VISIBLE && (edtMobile.text.toString().length > maxLength || edtMobile.text.toString().length < minLength)) {
                edtMobile.requestFocus()
                focusOnView(lnrMobile)
                showBottomErrorBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.error_please_enter_valid__phone_number)
                )
                return false
            }
            return true
        }
    }

    /**
     * Checks the card number, expiry date, CVV and holder name in that order. It stops at the
     * first failure, focuses that input and returns false. The keyboard is hidden first so the
     * error bar can be seen.
     */
    private fun validateCardDetails(): Boolean {
        Utils.hideSoftKeyboard(this)
        if (!binding.compactCardInput.cardNumberValid) {
            showBottomErrorBar(
                this,
                getString(R.string.enter_valid_card_number)
            )
            binding.compactCardInput.cardNumberInput.requestFocus()
            return false
        }

        if (!binding.compactCardInput.cardDateValid) {
            showBottomErrorBar(
                this,
                getString(R.string.enter_valid_expiry_date)
            )
            binding.compactCardInput.cardExpirationDateInput.requestFocus()
            return false
        }

        if (!binding.compactCardInput.cardCvvValid) {
            showBottomErrorBar(
                this,
                getString(R.string.enter_valid_cvv)
            )
            binding.compactCardInput.cardCvvNumberInput.requestFocus()
            return false
        }

        if (!Utils.isEmpty(binding.edtCardHolderName)) {
            showBottomErrorBar(
                this,
                getString(R.string.enter_card_holder_name)
            )
            binding.edtCardHolderName.requestFocus()
            return false
        }

        return true
    }

    /**
     * The Play path only requires a chosen method; email and mobile are not checked because no
     * Razorpay contact data is sent.
     */
    private fun validateGooglePlay(): Boolean {
        binding.apply {
            if (paymentId < 0) {
                showBottomErrorBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.error_select_payment_method)
                )
                return false
            }
            return true
        }
    }

    /**
     * Switches the screen to the plan at position (-1 picks the first). It rebuilds the feature
     * list and rotation, the Pay Now texts and the offers, then hides the payment options until
     * the settings for the new plan arrive.
     */
    fun doOnPlanSelect(position: Int) {
        // Removes any applied coupon first, so the coupon ids and discounted price do not carry
        // over to the new plan.
        binding.tvRemove.callOnClick()

        // A position of -1 selects the first plan
        selectedPlanData = proPaymentScreenData?.plans?.let {
            proPaymentScreenData?.plans?.get(
                if (position == -1) 0 else position
            )
        }

        // The raw plan price becomes the amount sent to the server; the display price computed
        // below is kept apart in a local variable.
        finalPrice = selectedPlanData?.price

        // Keeps the features whose id appears in the plan's feature list. When featureData is
        // null, the selected features become null and no feature adapter is built.
        selectedPlanFeatureData = proPaymentScreenData?.featureData?.let {
            ArrayList(it.filter { data ->
                selectedPlanData?.features?.contains(data.id) == true
            })
        }

        selectedPlanFeatureData?.let {
            if (it.isNotEmpty()) {
                currentIndex = 0
                paymentScreenFeaturesAdapterKt =
                    PaymentScreenFeaturesAdapterKt(
                        R.layout.raw_make_payment_plan_features,
                        selectedPlanFeatureData!!
                    )
                paymentScreenFeaturesAdapterKt?.setCurrentIndex(currentIndex)

                binding.recyclerViewPlanFeatures.adapter = paymentScreenFeaturesAdapterKt
                // Setting the count here lets quickInsightsRunnable wrap correctly for the new
                // list.
                statementsCount = selectedPlanFeatureData?.size ?: 0

                if (currentIndex < selectedPlanFeatureData?.size ?: 0) {
                    setQuickInsightsStatement(selectedPlanFeatureData?.get(currentIndex)?.media)
                }
            }
        }

        // Display price: the store price when one exists, otherwise currency followed by price.
        // For example, currency "USD" and price "99" with no productPrice give "USD99". A
        // non-empty discountedProductPrice replaces either.
        var finalPrice: String? = if (Utils.isEmptyString(selectedPlanData?.productPrice)) {
            "${selectedPlanData?.currency}${selectedPlanData?.price}"
        } else {
            selectedPlanData?.productPrice
        }

        finalPrice =
            if (selectedPlanData?.discountedProductPrice.isNullOrEmpty()) finalPrice else selectedPlanData?.discountedProductPrice

        // The button texts carry a {price} placeholder that is filled with the display price.
        binding.tvPayNowButtonText.text = selectedPlanData?.buttonText?.replace("{price}", finalPrice.toString())
        binding.tvPayNowButtonNote.text = selectedPlanData?.buttonNote?.replace("{price}", finalPrice.toString())
        binding.tvPayNowButtonNote.goneVisible(selectedPlanData?.buttonNote.isNullOrEmpty())

        // Offers are only loaded when the plan reports 1 here; otherwise the promo row is hidden.
        if (selectedPlanData?.isPromoCodeApplicable() == 1) {
            getProActiveOffers()
        } else {
            binding.lnrApplyPromoCode.gone()
        }
        // After a plan change, the payment options are hidden again and Pay Now is shown; the
        // ways to pay are asked again for this plan (its UPI apps depend on a subscription).
        binding.layPaymentOptions.gone()
        binding.btnPayNow.visible()
        // The settings request depends on the selected plan, since setUpiAppsData picks
        // autopay-capable apps only for subscription plans.
        getPaymentScreenSetting()
    }

    /**
     * Body for the coupon check. It uses the current finalPrice, so after a coupon is applied it
     * carries the discounted amount rather than the plan price.
     */
    fun getApplyPromocodeRequest(): JsonObject {
        return JsonObject().apply {
            addProperty("coupon_code", binding.edtPromoCode.text.toString())
            addProperty("amount", finalPrice)
            addProperty("plan_id", selectedPlanData?.planId)
            addProperty("type", paymentRequestDetails?.paymentFor)
            addProperty("is_upgrade", selectedPlanData?.isUpgrade())
            addProperty("is_subscription", selectedPlanData?.isSubscription())
            Logger.d("Apply coupn request $this")
        }
    }

    /**
     * Validates the typed coupon on the server. On success it swaps the input row for the
     * applied-coupon row, replaces finalPrice with discount_amount, and stores the coupon ids sent
     * with later payment requests. It also updates the displayed price when the server asks for
     * it.
     */
    private fun applyPromoCode() {
        Utils.hideSoftKeyboard(this@ProPaymentScreenActivityKt)

        val call: Call<JsonObject> = NorviRex.apiClient.applyPromoCode(
            Utils.udid(this@ProPaymentScreenActivityKt),
            NorviRex.getApp().accessToken,
            getApplyPromocodeRequest()
        )
        // The progress dialog opens after the call is built and is closed on both the success and
        // error paths.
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
                binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                binding.edtPromoCode.setText("")
                // When discount_amount is absent, optString gives an empty string, and that
                // becomes the amount sent with the order.
                finalPrice = jsonObject?.optString("discount_amount").toString()

                var displayPrice: String? = null
                // The displayed price only changes when is_display_offer_price is 1; otherwise the
                // remove link is hidden and the button keeps its old price.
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

                        // The price is taken from the store price of the offer product first, then
                        // the store price of the product, then the response's own price. Only the
                        // first two set displayPrice.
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
                                // displayPrice stays null in this branch, so the button and note
                                // below replace {price} with an empty string.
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
                // optInt returns 0 when the key is missing, and that 0 replaces the -1 "no coupon"
                // value.
                couponMasterId = jsonObject?.optInt("coupon_master_id")
                userCouponMappingId = jsonObject?.optInt("user_coupon_mapping_id")


                invalidPaymentType = jsonObject?.optString("invalid_payment_message")

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Wires all clicks. The payment entry points (Pay Now, UPI app, wallet, offer) refuse guest
     * users first. Each path then sets paymentMethod and paymentId through onPaymentMethodSelected
     * before onPayNowClick runs validation.
     */
    private fun bindWidgetEventHandler() {

        binding.tvCreditDebitCards.setOnClickListener {
            onPaymentMethodSelected("card")
        }

        binding.tvWallets.setOnClickListener {
            onPaymentMethodSelected("wallet")
        }

        binding.btnPayNow.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                showBottomWarningBar(
                    this@ProPaymentScreenActivityKt,
                    getString(R.string.please_login_msg)
                )
                return@setOnClickListener
            }

            // The method is taken from the text shown in tvTitlePaymentMethod, so Pay Now pays
            // with whatever method that label names.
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
                // An entry with neither package nor icon is the manual "Enter UPI" row added in
                // setUpiAppsData. It opens the VPA sheet after validation instead of paying
                // directly.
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
                // The chosen wallet must be stored before onPayNowClick, because the Razorpay
                // request reads its code.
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
                // Puts the tapped offer's code in the input and applies it by clicking Apply,
                // which runs the same path as a manual entry.
                binding.edtPromoCode.setText(proActiveOffersAdapterKt?.data?.get(position)?.couponCode)
                proActiveOffersAdapterKt?.notifyDataSetChanged()
                binding.tvApply.callOnClick()
            }
        })


        binding.tvApply.setOnClickListener {
            onApplyPromoClick(this, it)
        }

        binding.tvRemove.setOnClickListener {
            removePromoCode()
        }

        binding.recyclerViewPlanFeatures.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Ignores taps past the end of the feature list.
                if (selectedPlanFeatureData.isNullOrEmpty() || (selectedPlanFeatureData?.size
                        ?: 0) <= position
                ) {
                    return
                }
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
                    // A manual pick stops the automatic rotation; the next plan selection restarts
                    // it.
                    handler?.removeCallbacks(quickInsightsRunnable)
                }
            }
        })

        binding.recyclerViewPlans.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Only plans with isActivePlan equal to 0 can be selected.
                if (proPaymentScreenData?.plans?.get(position)?.isActivePlan == 0) {
                    proPaymentScreenPlanAdapterKt?.onPlanSelect(position)
                    doOnPlanSelect(position)
                }
            }
        })

        binding.recyclerViewVideos.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent(this@ProPaymentScreenActivityKt, VideoYouTubePlayerActivity::class.java)
                intent.putExtra("extra_video_id", proPaymentScreenData?.proStories?.stories?.get(position)?.id)
                startActivity(intent)
            }
        })
    }

    /**
     * Returns false and shows the email row when a logged-in user has no email; otherwise it hides
     * the row. The row's visibility later decides whether validate checks the email and whether
     * onPayNowClick saves it.
     */
    private fun checkIsEmailIdRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser.email)) {
            binding.lnrEmail.visibility = View.VISIBLE
            return false
        }
        binding.lnrEmail.visibility = View.GONE
        return true
    }

    /**
     * For a logged-in user without a mobile number, it applies the country's length limits and
     * numeric input and returns false. The mobile row is only hidden in the other case, so in this
     * case its visibility is left as the layout sets it.
     */
    private fun checkIsMobileRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser?.mobile)) {
            // Uses country id 1 when the user has none.
            val countryId = NorviRex.getApp().currentUser?.countryId ?: 1
            country = NorviRex.getApp().database.getCountryFromId(countryId)
            if (country != null) {
                maxLength = country!!.mobileMaxLength
                minLength = country!!.mobileMinLength
                val maxlength: Array<InputFilter> = arrayOf(InputFilter.LengthFilter(maxLength))
                binding.edtMobile.filters = maxlength
                binding.edtMobile.inputType = InputType.TYPE_CLASS_NUMBER
            }
            return false
        }
        binding.lnrMobile.visibility = View.GONE
        return true
    }

    /**
     * Shows the result. On success it swaps the payment form for the purchase panel, styled from
     * paymentSuccessJson. On failure it restores the form and opens
     * PaymentFailedBottomSheetFragmentKt with isCtaVibible and the response.
     */
    private fun displayProSuccessMessage(isSuccess: Boolean, isCtaVibible: Boolean, titleMsg: String?, alternateMsg: String?) {
        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE

        // Server-provided texts take priority over titleMsg and alternateMsg.
        if(paymentSuccessJson != null) {
            binding.layoutProPurchase.tvTitle.text = paymentSuccessJson?.optString("success_screen_title")
            binding.layoutProPurchase.tvMessage.text = Html.fromHtml(paymentSuccessJson?.optString("success_screen_description"))
        } else {
            binding.layoutProPurchase.tvTitle.text = titleMsg
            binding.layoutProPurchase.tvMessage.text = alternateMsg
        }
        if (isSuccess) {
            try {
                binding.layoutProPurchase.lottieView.setAnimation(R.raw.tick_animation)
                binding.layoutProPurchase.lottieView.playAnimation()
            } catch (e: Exception){}

            binding.layoutProPurchase.btnPrimaryAction.text = paymentSuccessJson?.optString("success_screen_primary_button_text")

            // The claim-T-shirt button's visibility depends on the claim flag together with a
            // non-blank primary text.
            binding.layoutProPurchase.btnPrimaryAction.visibleGone(isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank())

            binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
            binding.layoutProPurchase.btnSecondaryAction.goneVisible(paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank())

            // The background colour is applied only when the server value passes Utils.isValidHex,
            // since Color.parseColor throws on bad input.
            if (Utils.isValidHex(paymentSuccessJson?.optString("success_screen_background_color")))
                binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(Color.parseColor(paymentSuccessJson?.optString("success_screen_background_color")))
            if (!paymentSuccessJson?.optString("success_screen_background_media").isNullOrEmpty())
                Utils.setImageFromUrl(this,paymentSuccessJson?.optString("success_screen_background_media"), binding.layoutProPurchase.imgPaymentBg, false,false,-1,false,null,"","")

            // A "yearly" plan type gets the skip-style secondary button; other types style it by
            // the claim flag.
            if (proType == "yearly") {
                binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this,R.color.grayscale40))
            } else {
                binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this,if (isClaimTshirtsFlow) R.color.grayscale40 else R.color.white))
            }
        } else {
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layoutProPurchase.root.visibility = View.GONE
            title = proPaymentScreenData?.screenTitle
            val paymentFailSheet = PaymentFailedBottomSheetFragmentKt.newInstance(
                isCtaVibible,
                paymentSuccessJson
            )
            paymentFailSheet.show(supportFragmentManager, paymentFailSheet.tag)
        }
        // Listeners are attached on every call, so they capture the latest isSuccess.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener { onSecondaryActionClick(isSuccess, this, binding, it) }
        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener { onPrimaryActionClick(this, it) }
    }

    private fun focusOnView(view: View) {
        // Posting defers the scroll until the scroll view's pending layout has run, so view.top is
        // current.
        binding.scrollView.post { scrollToView(this, view) }
    }

    // Pads numbers shorter than ten digits with leading zeros
    private fun getMobileNumber(mobileNumber: String?): String? {
        // Numbers of 10 or more characters pass unchanged; shorter ones are left-padded with '0'
        // to 10. For example "98765" becomes "0000098765", and null stays null.
        if ((mobileNumber?.length ?: 0) > 9)
            return mobileNumber
        return mobileNumber?.padStart(10, '0')
    }

    /**
     * Fills the net-banking row from the settings. The row shows when is_enable is 1 and at least
     * one bank list is known. The popular and full bank lists are read as untyped lists and passed
     * on to BankListActivity.
     */
    internal fun getNetBankingData(paymentMethods: JSONObject?){
        val netBankingData = paymentMethods?.optJSONObject("net_banking")
        binding.tvNetBanking.text = netBankingData?.optString("title")
        binding.lnrNetBanking.visibility = if (netBankingData != null && netBankingData.optInt("is_enable") == 1) View.VISIBLE else View.GONE
        val gson = Gson()
        val popularBanksJsonData = netBankingData?.optJSONArray(MixedLiterals.popularBanksKey)
        // A list is replaced only when the new array is non-empty, so an empty array keeps the
        // list from an earlier call.
        if ((popularBanksJsonData?.length() ?: 0) > 0) {
            val popularBanksType = object : TypeToken<ArrayList<Any>>() {}.type
            popularBanksList = gson.fromJson(popularBanksJsonData.toString(), popularBanksType)
        }
        val banksJsonData = netBankingData?.optJSONArray("banks")
        if ((banksJsonData?.length() ?: 0) > 0) {
            val banksType = object : TypeToken<ArrayList<Any>>() {}.type
            banksList = gson.fromJson(banksJsonData.toString(), banksType)
        }
        if (popularBanksList.isNullOrEmpty() && banksList.isNullOrEmpty()) {
            binding.lnrNetBanking.visibility = View.GONE
        }
    }

    /**
     * Loads the plans for the requested plan id (-1 when none) with the event source and language.
     * On success it parses ProPaymentScreenData and shows it through setPlanData; on error it only
     * logs, and the payment area stays hidden.
     */
    private fun getPaymentScreenPlanData() {
        val dialog = Utils.showProgress(this, true)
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
                    // The progress is closed before the error check, so both outcomes dismiss it.
                    dialog?.dismiss()
                    if (err != null) {
                        Logger.d("getPaymentScreenPlanData err $err")
                        return
                    }
                    Logger.d("getPaymentScreenPlanData $response")
                    proPaymentScreenData = Gson().fromJson(response?.jsonObject.toString(), ProPaymentScreenData::class.java)
                    setPlanData()
                }
            }
        )
    }

    /**
     * Shows the plans the server sent: the plan asked for (else the first) selected with its price
     * and features (selecting it loads the ways to pay).
     */
    private fun setPlanData() {
        val data = proPaymentScreenData ?: return
        title = data.screenTitle
        proPaymentScreenPlanAdapterKt = ProPaymentScreenPlanAdapterKt(R.layout.raw_pro_payment_plan, data.plans)
        binding.recyclerViewPlans.adapter = proPaymentScreenPlanAdapterKt
        updateProductPrices()
        // When the requested plan is missing, indexOfFirst gives -1. The adapter highlights
        // max(-1, 0) = 0, and doOnPlanSelect(-1) also picks index 0, so both agree on the first
        // plan.
        val position = data.plans?.indexOfFirst { it.planId == paymentRequestDetails?.planId } ?: -1
        proPaymentScreenPlanAdapterKt?.onPlanSelect(maxOf(position, 0))
        doOnPlanSelect(position)
        setSpannedTextForTeamAndService()
        binding.lnrPayment.visible()
    }

    /** Shows the ways to pay the settings offer (UPI apps, wallets, net banking), through Razorpay with the merchant key they give. */
    private fun setPaymentSettings(json: JSONObject) {
        paymentSettingJsonObject = json
        razorPayMId = json.optString("razorpay_key")
        // A new Razorpay instance replaces the old one each time the settings load, for example
        // after each plan change.
        razorpay = Razorpay(this, razorPayMId)
        val paymentMethods = json.optJSONObject("payment_methods")
        setUpiAppsData(paymentMethods)
        setWalletsData(paymentMethods)
        getNetBankingData(paymentMethods)
        binding.layPaymentOptions.visible()
    }

    private fun hasSubscription(plan: ProPaymentScreenData.Plan) = plan.hasSubscription()

    private fun removePromoCode() = onPromoRemoveClick(this, binding.tvRemove)

    private fun makeCreditCardPayment() = onCardPayClick(this, binding.btnMakeCreditDebitCardPayment)

    /**
     * Fetches the payment settings for the payment type. It runs on every plan selection and after
     * user-choice billing. On error it only logs, so the payment options stay hidden.
     */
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
                    response?.jsonObject?.let { setPaymentSettings(it) }
                }
            }
        )
    }

    /**
     * Fills the offer list once and filters it per plan in updateActivePromoCode. An empty or
     * missing cache triggers a fresh request.
     */
    private fun getProActiveOffers() {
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
                    // Parsed from the response's data element.
                    activePromoCodeList = Gson().fromJson(response?.data, object : TypeToken<ArrayList<PromoCodeModel>>() {}.type)
                    updateActivePromoCode()
                }
            }
        )
    }

    /**
     * Name logged as the selected merchant: the UPI app name ("Other VPA" for manual entry), the
     * wallet or bank title, or an empty string for cards and other methods.
     */
    private fun getSelectedMerchantOptionName(): String? {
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

    /**
     * Queries Play for the product named in inAppPurchaseModel: SUBS type for subscription plans,
     * INAPP otherwise, and an empty id when there is no model. The first returned product with a
     * matching id starts launchPurchaseFlow. A non-OK result or no match ends silently.
     */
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

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, queryProductDetailsResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Logger.d("queryProductDetailsAsync ${queryProductDetailsResult.productDetailsList.size}")
                if (queryProductDetailsResult.productDetailsList.isNotEmpty()) {
                    for (productList in queryProductDetailsResult.productDetailsList) {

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

    /**
     * Turns the order or subscription reply into PayTmRequestParams and starts the Razorpay
     * payment. The flag decides whether subscription_id or order_id is sent.
     */
    private fun handleAddPaymentResponse(data: JSONObject?, isSubscription: Boolean) {
        data ?: return
        val gson = Gson()
        payTmRequestParams = gson.fromJson(data.toString(), PayTmRequestParams::class.java)
        initializeRazorPayment(payTmRequestParams, isSubscription)
    }

    /**
     * Stores the in-app reply, which names the product and offer to buy, and then builds the
     * billing client.
     */
    private fun handleAddPaymentResponseGooglePlay(data: JSONObject?) {
        data ?: return
        val gson = Gson()
        inAppPurchaseModel = gson.fromJson(data.toString(), InAppPurchaseModel::class.java)

        initialiseInAppBilling()
    }

    /**
     * Keeps the purchase for the status update. A PURCHASED state reports success; any other
     * state, including PENDING, reports pending. Both paths send the purchase token and original
     * JSON.
     */
    private fun handlePurchase(purchase: Purchase?) {
        this.purchase = purchase

        dialog = Utils.showProgress(this, true)
        if (this.purchase != null && this.purchase?.purchaseState == Purchase.PurchaseState.PURCHASED) {
            onPaymentSuccessGooglePlay(this.purchase?.purchaseToken!!, this.purchase?.originalJson!!)
        } else
            onPaymentPendingGooglePlay(this.purchase?.purchaseToken!!, this.purchase?.originalJson!!)
    }

    /**
     * Prepares the card widget and the contact rows, then reads the payment details. For "go_pro"
     * it loads the plan data and may apply a coupon from an offer post. Without payment details it
     * treats the intent as a deep link, which relaunches the screen.
     */
    private fun initData() {
        binding.compactCardInput.attachLifecycle(lifecycle)
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)
        checkIsEmailIdRequired()
        checkIsMobileRequired()

        if (intent != null && intent.hasExtra("extra_payment_details"))
            paymentRequestDetails =
                intent.extras?.get("extra_payment_details") as PaymentRequestDetails?

        paymentRequestDetails?.let {
            tagForEvent = it.tagForEvent
            // Only "go_pro" loads plans. For other payment types the payment area hidden in
            // onCreate stays hidden.
            if (paymentRequestDetails?.paymentFor.equals("go_pro")) {
                binding.edtPromoCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
                binding.tvRemove.paintFlags = binding.tvRemove.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // An "OFFER_POST" source with a coupon code applies that code straight away
                // through the Apply button.
                if (tagForEvent.equals("OFFER_POST", true) && !Utils.isEmptyString(paymentRequestDetails?.couponCode)) {
                    binding.lnrApplyPromoCode.visible()
                    binding.edtPromoCode.setText(paymentRequestDetails?.couponCode ?: "")
                    binding.tvApply.callOnClick()
                }
                getPaymentScreenPlanData()
                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("ch_pro_red_payment_screen_visit", "source", tagForEvent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } ?: handleDeepLink(intent)

    }

    /**
     * Builds a fresh BillingClient for each Play purchase, closing any earlier connection first.
     * Pending one-time purchases are enabled, and user-choice billing only when the plan also
     * offers Razorpay. Setup then continues in billingClientStateListener.
     */
    private fun initialiseInAppBilling() {
        val pendingPurchasesParams =
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build()
        if (billingClient != null && billingClient != null)
            billingClient?.endConnection()

        val billingClientBuilder = BillingClient.newBuilder(this)
            .enablePendingPurchases(pendingPurchasesParams)

        if (selectedPlanData?.hasRazorpayPaymentMethod() == true)
            // With user-choice billing, picking the alternative lands in userChoiceBillingListener
            // instead of the Play flow.
            billingClientBuilder.enableUserChoiceBilling(userChoiceBillingListener)

        billingClient = billingClientBuilder.setListener(purchasesUpdatedListener)
            .build()

        billingClient?.startConnection(billingClientStateListener)
    }

    /**
     * Builds the Razorpay payment request from the order reply, the contact data and the method
     * fields. It has Razorpay validate the request, then submits it in the embedded web view. The
     * result comes back to onPaymentSuccess or onPaymentError.
     */
    private fun initializeRazorPayment(payTmRequestParams: PayTmRequestParams?, subscription: Boolean) {
        try {
            // Initialize Razorpay
            val user = NorviRex.getApp().currentUser
            val paymentRequest = JSONObject()
            paymentRequest.put("amount", payTmRequestParams?.amount)

            // A subscription reply carries a subscription id; other replies carry an order id.
            if (subscription)
                paymentRequest.put("subscription_id", payTmRequestParams?.subscriptionId)
            else
                paymentRequest.put("order_id", payTmRequestParams?.orderId)

            paymentRequest.put("currency", payTmRequestParams?.currency)
            // The profile email is used when present; otherwise the one typed in the email row.
            paymentRequest.put(
                "email",
                if (Utils.isEmptyString(user.email)) binding.edtEmail.text.toString() else user.email
            )
            // The profile mobile, or the typed one, is left-padded to 10 digits by
            // getMobileNumber.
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
                    // The manual UPI row has no package, so the VPA typed in the sheet is sent; an
                    // app row uses the intent flow with its package.
                    if (selectedUPIApp?.packageName.isNullOrEmpty())
                        paymentRequest.put("vpa", otherVPA)
                    else {
                        // Subscription plans mark the UPI intent as recurring.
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
            razorpay?.setWebView(binding.paymentWebView)
            // Fields are checked before submit. A failed check shows Razorpay's description and
            // leaves the web view hidden.
            razorpay?.validateFields(paymentRequest, object : ValidationListener {
                override fun onValidationSuccess() {
                    try {
                        // The web view is shown just before submit. onBackPressed relies on this
                        // visibility to route Back to Razorpay.
                        binding.paymentWebView.visibility = View.VISIBLE
                        razorpay?.submit(paymentRequest, this@ProPaymentScreenActivityKt)
                    } catch (e: Exception) {
                        Logger.d("com.example", "Exception: ", e)
                    }
                }

                override fun onValidationError(error: Map<String, String>?) {
                    Logger.d("com.exampleValidation failed: ${error?.get("field")} ${error?.get("description")}")
                    showBottomErrorBar(this@ProPaymentScreenActivityKt, error?.get("description") ?: "")
                }
            })
        } catch (e: java.lang.Exception) {
            showBottomErrorBar(this, "Error in payment: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Starts the Play purchase. A subscription needs an offer token, chosen first by the offer id
     * from the server and otherwise among the offers of the base plan. A one-time product is
     * launched directly and then saved as a pending update request.
     */
    private fun launchPurchaseFlow(
        productDetails: ProductDetails?,
        planGoogleProductId: String?,
        apiProvidedOfferId: String?
    ) {
        val uniqueDeviceIdentifier = Utils.udid(this)
        Logger.d("IAB --- product launch --- Product: ${productDetails?.productId}")

        // Decides the product kind from the selected plan, matching the SUBS or INAPP type used in
        // the product query.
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

            var selectedOfferToken: String? = null

            // The server's offer id wins when Play lists it; otherwise the base-plan search below
            // runs.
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

            // For example, offers (base "m1", id null) and (base "m1", id "intro") for base plan
            // "m1": two offers match, and the one with a null id is picked as the standard offer.
            // With only "intro" listed, that single offer is used.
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

            if (!selectedOfferToken.isNullOrEmpty()) {
                Logger.d("IAB --- Final selectedOfferToken for purchase: $selectedOfferToken")
                try {
                    val productDetailsParamsList = arrayListOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(selectedOfferToken)
                            .build()
                    )

                    // The user id and the device id are attached as the profile and account
                    // identifiers, which Play returns on the Purchase for
                    // updatePaymentRequestGooglePlay.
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
                // No token means no billing flow; only an error is logged and the progress stays
                // as it was.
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
            // Only the one-time path saves a pending update request, and it does so right after
            // launching the flow.
            storeUpdateRequest()
        }
    }

    /**
     * Logs the gateway choice when an event name was given, then registers the payment. UPI on a
     * subscription plan requests a subscription id; every other case registers a one-time order.
     * Both replies continue in handleAddPaymentResponse.
     */
    private fun onGoProBuyClick() {
        Logger.d("paymentId $paymentId")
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
                // The plan id is passed as getSubscriptionId's argument, which sends it as
                // plan_id.
                selectedPlanData?.planId?.let { getSubscriptionId(it.toInt()) }
            } else {
                // finalPrice goes into goProAddPaymentRequest's second parameter, which is sent as
                // "amount".
                goProAddPaymentRequest(paymentId, finalPrice)
            }
        } else {
            goProAddPaymentRequest(paymentId, finalPrice)
        }
    }

    /**
     * Handles billing results. OK with a non-empty list goes to handlePurchase. Any other outcome
     * becomes a failure report, except a user cancel, which is dropped silently.
     */
    fun purchasesUpdatedListener(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        when {
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                Logger.d(
                    "onPurchasesUpdated Response is OK size " + purchases.size + " Payment for " + paymentRequestDetails?.paymentFor
                )
                if (purchases.isNotEmpty()) {
                    // Only the first purchase of the update is handled.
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
                    // For other failures, the message is the original JSON of the last purchase in
                    // the list, or "PAYMENT FAILED" when there is none.
                    if (purchases != null) {
                        for (purchase in purchases)
                            error = purchase.originalJson
                    }
                }

                Logger.d(
                    "Response NOT OK " + billingResult.responseCode + " list size " + purchases?.size + "  error " + error
                )

                if (!isUserCancelled) {
                    onPaymentErrorGooglePlay(billingResult.responseCode, error)
                }
            }
        }
    }

    /**
     * Schedules the next feature and shows the given media. The rotation timer only starts for
     * logged-in users with more than one feature and a positive display duration. For example, a
     * duration of 3 reposts the runnable after 3000 ms, cancelling any earlier post.
     */
    private fun setQuickInsightsStatement(featuresData: String?) {
        if (handler == null)
            handler = Handler(Looper.getMainLooper())

        if (!NorviRex.getApp().isGuestUser) {
            if (statementsCount > 1) {
                if ((proPaymentScreenData?.featureDisplayDuration ?: 0) > 0) {
                    handler?.removeCallbacks(quickInsightsRunnable)
                    handler?.postDelayed(
                        quickInsightsRunnable, (proPaymentScreenData?.featureDisplayDuration!! * 1000).toLong()
                    )
                }
            }
        }

        // The image change and highlight wait 800 ms. This Handler uses the looper of the calling
        // thread.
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

    /**
     * Builds the UPI grid from the settings. Razorpay supplies installed apps (autopay-capable
     * ones for subscription plans) when intent UPI is enabled, and a manual "Enter UPI" row is
     * added when UPI is enabled. getString throws JSONException when the upi object has no title.
     */
    @Throws(JSONException::class)
    fun setUpiAppsData(upiApps: JSONObject?) {
        val upi = upiApps?.optJSONObject("upi")
        binding.tvUpi.text = upi?.getString("title")
        // The list is cleared so rows from the previous plan do not remain.
        upiAppsList?.clear()
        if (upi != null) {
            if (upi.optInt(MiscStrings.isUpiIntentEnableKey) == 1) {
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
            if (upi.optInt("is_upi_enable") == 1) {
                // Empty name and package mark the manual row; the grid click handler checks for
                // exactly this.
                upiAppsList?.add(UpiAppDetails("Enter UPI", "", ""))
            }
            binding.lnrUPIOptions.visibility = if (!upiAppsList.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // The adapter and the 4-column spacing are set once; later calls only refresh the shared
        // list.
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

    /**
     * Fills the wallet grid from the settings. The row shows when is_enable is 1 and a wallet list
     * is known; an empty array keeps the previous list.
     */
    private fun setWalletsData(walletsJson: JSONObject?) {
        val walletsData = walletsJson?.optJSONObject("wallets")
        binding.tvWallets.text = walletsData?.optString("title")
        binding.lnrWallets.visibility = if (walletsData != null && walletsData.optInt("is_enable") == 1) View.VISIBLE else View.GONE
        val gson = Gson()
        val walletsDataCount = if (walletsData != null && walletsData.optJSONArray("wallets") != null) {
            walletsData.optJSONArray("wallets").length()
        } else {
            0
        }
        if (walletsDataCount > 0) {
            val userListType = object : TypeToken<ArrayList<PaymentDataModel>?>() {}.type
            walletsList = gson.fromJson<ArrayList<PaymentDataModel>>(walletsData?.optJSONArray("wallets").toString(), userListType)
        }
        if (walletsList.isNullOrEmpty()) {
            binding.lnrWallets.visibility = View.GONE
        }

        val walletsAdapter = PaymentDataAdapterKt(R.layout.raw_upi_apps, walletsList)
        val largePadding = resources.getDimensionPixelSize(R.dimen.dp_12)
        binding.recyclerViewWallets.addItemDecoration(GridSpacingItemDecoration(4, largePadding, true, 0))
        walletsAdapter.isBlackTheme = true
        binding.recyclerViewWallets.adapter = walletsAdapter

    }

    /**
     * Leaves the payment form and records the outcome. Success first marks the user pro, then
     * shows the result and logs the success event. Failure shows the failure sheet and logs the
     * cancel event. The plan amount comes from the Razorpay order, so it is null on the Play path.
     */
    private fun statusViewVisibility(state: Boolean, statusResult: Boolean, messageCode: String?, response: String?) {
        binding.lnrPayment.visibility = View.GONE
        binding.btnPayNow.visibility = View.GONE
        title = messageCode
        if (state) {
            updateProFlag()
            displayProSuccessMessage(state, statusResult, messageCode, response)
            try {
                paymentRequestDetails?.paymentSuccessFullEventName?.let {
                    FirebaseHelper.getInstance(this)
                        .logEvent(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", tagForEvent,
                            "planName", selectedPlanData?.name
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            displayProSuccessMessage(state, statusResult, messageCode, response)
            try {
                paymentRequestDetails?.paymentCancelEventName?.let {
                    FirebaseHelper.getInstance(this)
                        .logEvent(
                            it,
                            "planAmount", payTmRequestParams?.amount,
                            "source", tagForEvent,
                            "planName", selectedPlanData?.name
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Appends the purchase update request to the pending list kept in preferences
    private fun storeUpdateRequest() {
        jsonRequestStore = JsonObject()
        // Copies the data a later status update needs, so the purchase can be reported again if
        // this screen never receives the result.
        jsonRequestStore?.addProperty("customer_id", inAppPurchaseModel?.customerId)
        jsonRequestStore?.addProperty("order_id", inAppPurchaseModel?.orderId)
        jsonRequestStore?.addProperty("product_id", inAppPurchaseModel?.productId)
        jsonRequestStore?.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        // Account identifiers come from the last Purchase handled here, or are null when none has
        // arrived yet.
        jsonRequestStore?.addProperty("obfuscated_external_account_id", if(purchase != null && purchase?.accountIdentifiers != null) purchase?.accountIdentifiers?.obfuscatedAccountId else null)
        jsonRequestStore?.addProperty("obfuscated_external_profile_id", if(purchase != null && purchase?.accountIdentifiers != null) purchase?.accountIdentifiers?.obfuscatedProfileId else null)
        jsonRequestStore?.addProperty("plan_id", selectedPlanData?.planId)
        jsonRequestStore?.addProperty("payment_id", paymentId)
        jsonRequestStore?.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        jsonRequestStore?.addProperty("coupon_master_id", couponMasterId)
        jsonRequestStore?.addProperty("user_coupon_mapping_id", userCouponMappingId)
        jsonRequestStore?.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
        Logger.d("updateMarketPlacePaymentRequest $jsonRequestStore")
        // Appends to a JSON array stored in preferences. For example, a stored array of 2 requests
        // becomes 3; an empty preference starts a new array of 1.
        val obj = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request")
        var requestArray = JSONArray()
        if (Utils.isEmptyString(obj)) {
            requestArray.put(jsonRequestStore)
        } else {
            requestArray = JSONArray(obj)
            requestArray.put(jsonRequestStore)
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", requestArray.toString())
    }

    /**
     * Shows the offers valid for the selected plan, creating the adapter on first use and
     * replacing its data afterwards. The first offer flagged isAutoApply is applied at once
     * through the Apply button. With no offers, the offer list and divider are hidden.
     */
    private fun updateActivePromoCode() {
        val binding = binding
        if (!activePromoCodeList.isNullOrEmpty()) {
            binding.lnrApplyPromoCode.visible()
            proActiveOffersAdapterKt?.let {
                // Keeps offers whose validPlans contain the plan id as text; validPlans must be
                // non-null, or the filter throws.
                val newList = activePromoCodeList?.filter { it.validPlans!!.contains(selectedPlanData?.planId.toString()) }
                if (!newList.isNullOrEmpty()) {
                    binding.tvActiveOffer.visible()
                    binding.imgDivider.visible()
                    binding.recyclerViewActiveOffers.visible()
                    proActiveOffersAdapterKt?.setNewData(newList)
                    val autoApplyPromoCode = newList.firstOrNull { it.isAutoApply == 1 }
                    if (!autoApplyPromoCode?.couponCode.isNullOrEmpty()) {
                        binding.edtPromoCode.setText(autoApplyPromoCode?.couponCode)
                        binding.tvApply.callOnClick()
                    }
                } else {
                    binding.tvActiveOffer.gone()
                    binding.imgDivider.gone()
                    binding.recyclerViewActiveOffers.gone()
                }
            } ?: kotlin.run {
                val newList = activePromoCodeList?.filter { it.validPlans!!.contains(selectedPlanData?.planId.toString()) }
                if (!newList.isNullOrEmpty()) {
                    proActiveOffersAdapterKt = ProActiveOffersAdapterKt(R.layout.raw_active_pro_offers, newList)
                    binding.recyclerViewActiveOffers.adapter = proActiveOffersAdapterKt
                    binding.tvActiveOffer.visible()
                    binding.imgDivider.visible()
                    binding.recyclerViewActiveOffers.visible()
                    val autoApplyPromoCode = newList.firstOrNull { it.isAutoApply == 1 }
                    if (!autoApplyPromoCode?.couponCode.isNullOrEmpty()) {
                        binding.edtPromoCode.setText(autoApplyPromoCode?.couponCode)
                        binding.tvApply.callOnClick()
                    }
                } else {
                    binding.tvActiveOffer.gone()
                    binding.imgDivider.gone()
                    binding.recyclerViewActiveOffers.gone()
                }
            }
        } else {
            binding.tvActiveOffer.gone()
            binding.imgDivider.gone()
            binding.recyclerViewActiveOffers.gone()
        }
    }

    /**
     * Update payment status against order
     * @param status is transaction status(success/failed)
     * @param paymentResponse is a payment response received from the payment gateway
     * */
    private fun updatePaymentRequest(status: String, paymentResponse: JsonObject?) {
        // Only UPI on a subscription plan reports through the subscription endpoint; every other
        // Razorpay result goes through the order status update.
        if (paymentMethod == "upi" && selectedPlanData?.hasSubscription() == true) {
            updateSubscriptionPaymentRequest(
                paymentResponse,
                status == "TXN_SUCCESS"
            )
        } else {
            updateGoProPaymentRequest(status, paymentResponse)
        }
    }

    /**
     * Update payment status against GO pro order
     * @param status is transaction status(success/failed)
     * @param paymentResponse is a payment response received from the payment gateway
     * */
    private fun updateGoProPaymentRequest(status: String, paymentResponse: JsonObject?) {
        // The plan's extra keys ride inside the gateway response.
        paymentResponse?.add("extra_keys", selectedPlanData?.extraKeys)
        val request = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId,
            payTmRequestParams?.orderId,
            matchId,
            payTmRequestParams?.checksum,
            paymentResponse,
            status,
            couponMasterId,
            userCouponMappingId,
            paymentRequestDetails?.planStartDate
        )
        Logger.d("updatePaymentStatus request ---  $request")
        val call = NorviRex.apiClient.updatePaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, request
        )
        // The dialog opens after the call is built and is closed on both outcomes.
        dialog = Utils.showProgress(this, true)
            ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, successResponse: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            err.message
                        )
                        Utils.hideProgress(dialog)
                        return
                    }
                    Logger.d("updatePaymentResponse $successResponse")

                    paymentSuccessJson = successResponse?.jsonObject
                    // A claim-T-shirt response switches the success message to message_new and the
                    // primary button to the claim flow.
                    isClaimTshirtsFlow = paymentSuccessJson != null && paymentSuccessJson!!.optInt("is_claim_annum_tshirt") == 1
                    proType = paymentSuccessJson?.optString("plan_type")

                    // The status comparison ignores case, so "txn_success" also counts as success.
                    if (status.equals("TXN_SUCCESS", true)) {

                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful),
                            if (isClaimTshirtsFlow)
                                paymentSuccessJson?.optString("message_new")
                            else
                                paymentSuccessJson?.optString("message")
                        )
                    } else {
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }
                    Utils.hideProgress(dialog)
                    // From here, Back leaves to NewsFeedActivity.
                    isUpdateRequest = true
                }
            })
    }

    /**
     * Update payment status of GO Pro order for GooglePlayBilling
     * @param status is transaction status(success/pending/failed)
     * @param paymentResponse is a payment response received from Google play Billing
     * */
    private fun updatePaymentRequestGooglePlay(status: String, paymentResponse: JsonObject?) {
        val body = JsonObject().apply {
            addProperty("customer_id", inAppPurchaseModel?.customerId)
            addProperty("order_id", inAppPurchaseModel?.orderId)
            add("payment_response", paymentResponse)
            addProperty("status", status)
            addProperty("product_id", inAppPurchaseModel?.productId)
            addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
            addProperty(
                "obfuscated_external_account_id",
                purchase?.accountIdentifiers?.obfuscatedAccountId
            )
            addProperty(
                "obfuscated_external_profile_id",
                purchase?.accountIdentifiers?.obfuscatedProfileId
            )
            addProperty("plan_id", selectedPlanData?.planId)
            addProperty("payment_id", paymentId)
            addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
            addProperty("coupon_master_id",couponMasterId)
            addProperty("user_coupon_mapping_id",userCouponMappingId)
            addProperty("plan_activated_date",paymentRequestDetails?.planStartDate)
            add("extra_keys", selectedPlanData?.extraKeys)
        }

        Logger.d("updatePaymentRequest $body")
        ApiCallManager.enqueue(
            "updatePaymentRequest",
            NorviRex.apiClient.updateInAppPurchaseDetail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                body
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, successResponse: BaseResponse?) {
                    // Closes the progress opened in handlePurchase or earlier, before either
                    // outcome is shown.
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        errorResponse = err
                        statusViewVisibility(
                            false,
                            false,
                            err.title,
                            err.message
                        )
                        return
                    }
                    Logger.d("updatePaymentRequest $successResponse")
                    paymentSuccessJson = successResponse?.jsonObject
                    isClaimTshirtsFlow = paymentSuccessJson != null && paymentSuccessJson!!.optInt("is_claim_annum_tshirt") == 1
                    proType = paymentSuccessJson?.optString("plan_type")
                    val prefString = PreferenceUtil.getInstance(
                        this@ProPaymentScreenActivityKt,
                        AppConstants.APP_PREF
                    ).getString("pref_key_gpb_update_request")
                    // Pending Google Play update requests, saved back after the last one is dropped
                    var jsonRequest: JSONArray? = null
                    // On success, the last stored pending request is dropped. For example, a
                    // stored array of 3 becomes 2. Pending and failed results leave the stored
                    // list unchanged.
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful), if (isClaimTshirtsFlow)
                                paymentSuccessJson?.optString("message_new")
                            else
                                paymentSuccessJson?.optString("message")
                        )
                        if (Utils.isEmptyString(prefString).not()) {
                            jsonRequest = JSONArray(prefString)
                            if (jsonRequest.length() > 0) {
                                jsonRequest.remove(jsonRequest.length() - 1)
                            }
                        }
                    } else if (status.equals("TXN_PENDING", true)) {
                        statusViewVisibility(
                            false,
                            true,
                            getString(R.string.payment_pendding),
                            getString(R.string.payment_pendding_msg)
                        )
                    } else {
                        statusViewVisibility(
                            false,
                            false,
                            getString(R.string.payment_fail),
                            getString(R.string.payment_fail_msg)
                        )
                    }

                    // The preference is only rewritten when the success branch read a stored list.
                    if (jsonRequest != null) {
                        PreferenceUtil.getInstance(
                            this@ProPaymentScreenActivityKt,
                            AppConstants.APP_PREF
                        ).putString(
                            "pref_key_gpb_update_request", jsonRequest.toString()
                        )
                    }
                    Utils.hideProgress(dialog)
                    isUpdateRequest = true
                }
            }
        )
    }

    /**
     * Marks the current user as pro with the selected plan and saves the user
     * */
    private fun updateProFlag() {
        NorviRex.getApp().currentUser.let {
            it.isPro = 1
            it.isValidDevice = 1
            it.proPlanType = proType
            // -1 is stored when no plan is selected.
            it.proPlanId = selectedPlanData?.planId ?: -1
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putBoolean("pref_key_is_recent_pro_purchased", true)
            // Saving the user through loginUser persists the changed flags, and setProStatus then
            // applies the pro state.
            NorviRex.getApp().loginUser(it.toJson())
            CommonUtilsKt.setProStatus(this, null)
        }
    }

    /**
     * Update payment status against GO pro Subscription order
     * @param paymentResponse is a payment response received from the payment gateway
     * @param isSuccess is true if the transaction succeeded
     * */
    private fun updateSubscriptionPaymentRequest(paymentResponse: JsonObject?, isSuccess: Boolean) {
        paymentResponse?.addProperty("plan_id", selectedPlanData?.planId)
        paymentResponse?.add("extra_keys", selectedPlanData?.extraKeys)
        val call = NorviRex.apiClient.updateSubscriptionPaymentStatus(
            Utils.udid(this),
            NorviRex.getApp().accessToken, paymentResponse
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updateSubcriptionPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, successResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    CommonUtilsKt.showBottomErrorBar(this@ProPaymentScreenActivityKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updateSubcriptionPaymentRequest $successResponse")

                // A success response without a body throws here.
                paymentSuccessJson = successResponse!!.jsonObject
                isClaimTshirtsFlow = paymentSuccessJson != null && paymentSuccessJson!!.optInt("is_claim_annum_tshirt") == 1
                proType = paymentSuccessJson?.optString("plan_type")
                if (isSuccess) {

                    statusViewVisibility(
                        true,
                        false,
                        getString(R.string.payment_successful), if (isClaimTshirtsFlow)
                            paymentSuccessJson?.optString("message_new")
                        else
                            paymentSuccessJson?.optString("message")
                    )
                    // statusViewVisibility has already marked the user pro on success; this call
                    // repeats it.
                    updateProFlag()

                } else {
                    statusViewVisibility(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }
                isUpdateRequest = true
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Sets up the screen only when no splash redirect is needed and a user exists. Otherwise it
     * returns early, leaving binding unset. The payment area and Pay Now stay hidden until the
     * plan data loads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding.lnrPayment.gone()
        binding.btnPayNow.gone()
        initData()
        bindWidgetEventHandler()
    }

    /**
     * The toolbar's up arrow follows the same routing as the Back key.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }


    /**
     * Validates the form and then registers the payment. Email and mobile are saved in parallel
     * whenever their rows are visible; the payment request does not wait for those saves.
     */
    fun onPayNowClick() {
        if (validate()) {
            if (binding.lnrEmail.visibility == View.VISIBLE) {
                updateUserApiCall()
            }
            if (binding.lnrMobile.visibility == View.VISIBLE) {
                updateUserMobileNumber()
            }
            onGoProBuyClick()
        }
    }

    /**
     * The Play path only checks the method before registering the in-app purchase.
     */
    fun onGooglePayNowClick() {
        if (validateGooglePlay()) {
            addPaymentRequestGooglePlay(paymentId)
        }
    }


    /**
     * Called from user-choice billing; it reloads the payment settings so the alternative options
     * appear.
     */
    fun setAlternateBillingOption() {
        getPaymentScreenSetting()
    }

    /**
     * Reads the payment details whenever the theme is asked for, so the field is set even before
     * initData runs.
     */
    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        if (intent != null && intent.hasExtra("extra_payment_details")) {
            paymentRequestDetails = intent.extras?.get("extra_payment_details") as PaymentRequestDetails?
        }
        return theme
    }

    /**
     * Registers a one-time Razorpay order with the plan, amount, coupon ids, UPI package and
     * user-choice token. The reply's order data is handed to initializeRazorPayment with
     * subscription set to false.
     */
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
        // matches_count is only sent when positive.
        if ((paymentRequestDetails?.matchCount ?: 0) > 0) {
            params.addProperty("matches_count", paymentRequestDetails?.matchCount)
        }

        Logger.d("addCricInsightsPayment $params")
        ApiCallManager.enqueue(
                "AddPaymentRequestKt",
                NorviRex.apiClient.addCricInsightsPayment(Utils.udid(this), NorviRex.getApp().accessToken, params),
                object : CallbackAdapter() {

                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            showBottomErrorBar(this@ProPaymentScreenActivityKt, errorResponse.message)
                            Utils.hideProgress(dialog)
                            return
                        }
                        val jsonObject = baseResponse?.getJsonObject()
                        Logger.d("AddPaymentRequestKt $jsonObject")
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

    /**
     * Requests a Razorpay subscription for the plan passed as paymentId, sent as plan_id. The
     * reply goes to initializeRazorPayment with subscription set to true.
     */
    fun getSubscriptionId(paymentId: Int) {
        dialog = Utils.showProgress(this, true)

        val params = JsonObject()
        params.addProperty("plan_id", paymentId)
        // A value of 5 sends type "monthly"; any other value sends "yearly".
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
                            handleAddPaymentResponse(jsonObject, true)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        Utils.hideProgress(dialog)
                    }
                }
        )
    }


    /**
     * Sets the method and the payment id: "googlePlay" gives 10, and any other method gives 2.
     * Either way paymentId stops being -1, which is what validate requires.
     */
    fun onPaymentMethodSelected(method: String) {
        this.paymentMethod = method
        if (method == "googlePlay") {
            paymentId = 10
        } else {
            paymentId = 2
        }
    }

    /**
     * Shows the error message in an alert; tapping btnAction closes the screen.
     */
    fun handleErrorWithDialog(errorResponse: ErrorResponse, title: String?, code: Int) {
        Utils.showAlertNew(this, title, errorResponse.message, "",
                false, code, getString(R.string.btn_ok), "", { v ->
            when (v.id) {
                R.id.btnAction -> finish()
            }
        }, false)
    }

    /**
     * A successful bank pick selects net banking and pays at once. Every other result, including a
     * cancelled bank pick, is passed to Razorpay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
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

    /**
     * Razorpay success. The SDK data, marked TXN_SUCCESS with the payment id as TXNID and the
     * user-choice token, is sent to updatePaymentRequest.
     */
    public override fun onPaymentSuccess(msg: String?, response: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("success " + msg)
        Logger.d("success data " + response.data)
        // The SDK data must be a JSON object, or the cast throws.
        var params = JsonParser().parse(response.data.toString()) as JsonObject
        params.addProperty("STATUS", "TXN_SUCCESS")
        params.addProperty("TXNID", msg)
        params.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_SUCCESS", params)

    }

    /**
     * Razorpay failure. The error string is used as the body when it parses as a JSON object,
     * otherwise an empty object. It is marked TXN_FAILURE with an empty TXNID.
     */
    public override fun onPaymentError(i: Int, str: String?, response: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        Logger.d("onPaymentError " + i + "  Strig " + str)
        Logger.d(SharedStrings.paymentErrorLogPrefix + response.data)
        var params: JsonObject = JsonObject()
        try {
            params = JsonParser().parse(str.toString()) as JsonObject

        } catch (e: Exception) {
            e.printStackTrace()
        }
        params.addProperty("STATUS", "TXN_FAILURE")
        params.addProperty("TXNID", "")
        params.addProperty("external_transaction_token", externalTransactionToken)
        updatePaymentRequest("TXN_FAILURE", params)
    }

    /**
     * Reports a failed Play purchase with the message as error_message.
     */
    fun onPaymentErrorGooglePlay(errorCode: Int, responseData: String) {
        val params = JsonObject()
        params.addProperty("error_message", responseData)
        params.addProperty("STATUS", "TXN_FAILURE")
        params.addProperty("TXNID", "")
        updatePaymentRequestGooglePlay("TXN_FAILURE", params)
    }


    /**
     * The purchase's original JSON becomes the body. TXNID holds the purchase token, since
     * handlePurchase passes the token here.
     */
    fun onPaymentSuccessGooglePlay(orderId: String?, response: String) {
        val params = Gson().fromJson(response, JsonObject::class.java)
        params.addProperty("STATUS", "TXN_SUCCESS")
        params.addProperty("TXNID", orderId)
        updatePaymentRequestGooglePlay("TXN_SUCCESS", params)
    }

    fun onPaymentPendingGooglePlay(orderId: String?, response: String) {
        // Gson returns null for empty input, so the additions are skipped and a null body is sent.
        val params = Gson().fromJson(response, JsonObject::class.java)
        params?.addProperty("STATUS", "TXN_PENDING")
        params?.addProperty("TXNID", orderId)
        updatePaymentRequestGooglePlay("TXN_PENDING", params)
    }


    /**
     * Back first closes the Razorpay web view and notifies Razorpay. After a status update it
     * restarts at the news feed. As the last activity it opens the splash screen. Otherwise it
     * performs the normal back.
     */
    override fun onBackPressed() {
        Logger.d("onPaymentError ---")
        if (binding.paymentWebView.visibility == View.VISIBLE) {
            binding.paymentWebView.visibility = View.GONE
            razorpay?.onBackPressed()
        } else {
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
        // The valid card is kept for the card fields of the Razorpay request.
        this.creditCard = card
    }

    override fun onCreditCardNumberValid(number: String) {

    }

    override fun onCreditCardCvvValid(cvv: String) {
        // Moves to the holder name once the CVV is valid, following the order validateCardDetails
        // checks.
        binding.edtCardHolderName.requestFocus()
    }

    override fun onCreditCardExpirationDateValid(expirationYear: Int, expirationMonth: Int) {

    }


    /**
     * Cancels pending calls with these tags when the screen stops.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getUserPaymentDetails")
        ApiCallManager.cancelCall("removeRegisteredDevice")
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }


    fun openEnterUPIBottomSheet() {
        // The sheet receives the current Razorpay client, so the settings must have loaded.
        val fragment = EnterUPIBottomSheetFragmentKt.newInstance(razorpay)
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Reads the payment id from the second path segment and reopens the screen for it. For
     * example, segments ["pro", "7"] give 7, while a missing or non-numeric segment gives -1.
     */
    fun handleDeepLink(intent: Intent?) {
        var paymentId = -1
        intent?.data?.let { uri ->
            val segments = uri.pathSegments ?: emptyList()
            paymentId = segments.getOrNull(1)?.toIntOrNull() ?: -1
            Logger.d("DeepLink Segments: $segments")
            Logger.d("DeepLink PaymentId: $paymentId")
            openPaymentScreen(paymentId)
            // Returns from handleDeepLink itself, not only from the let block, so
            // openPaymentScreen runs once.
            return
        }
        openPaymentScreen(paymentId)
    }

    /**
     * Replaces this screen with a new payment intent built for the id, tagged with the deep-link
     * source.
     */
    fun openPaymentScreen(paymentId: Int) {
        val intent = getPaymentScreenIntentForProPurchase(
                this@ProPaymentScreenActivityKt,
                paymentId,
                ProPrivilegesSources.DEEP_LINK.source
        )
        startActivity(intent)
        finish()

    }


    /**
     * Each new intent is treated as a deep link and relaunches the screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDeepLink(intent)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the billing connection built for a Play purchase, if there is one.
        billingClient?.endConnection()
    }

    /**
     * Fills the FOMO texts: {date} becomes the priming end date reformatted to dd-MMM-yyyy, and
     * {pro} in the title becomes the pro tag image. A failed date conversion throws on the
     * non-null assertion.
     */
    fun setFomoConfigDetails(fomoConfig: ProPaymentScreenData.FomoConfig) {
        val primingTillText = Utils.changeDateformate(
            PaywallConfigManager.paywallPrimingConfig?.primingEndDate,
            "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy"
        )

        binding.tvFomoTitle.text = fomoConfig.title?.replace("{date}", primingTillText!!)?.replaceWithImageSpans(this@ProPaymentScreenActivityKt, "{pro}", R.drawable.ic_pro_tag)
        binding.tvFomoDescription.text = fomoConfig.description?.replace("{date}", primingTillText!!)
    }

    /**
     * Turns the two link labels in the terms text into spans that open the terms or privacy page
     * and log the same click event.
     */
    fun setSpannedTextForTeamAndService() {
        val tnCSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url))
                try {
                    FirebaseHelper.getInstance(this@ProPaymentScreenActivityKt).logEvent("ch_pro_red_tnc_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.privacy_policy_url))
                try {
                    FirebaseHelper.getInstance(this@ProPaymentScreenActivityKt).logEvent("ch_pro_red_tnc_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Utils.makeLinks(
            binding.tvTermAndCondition,
            arrayOf(
                getString(R.string.btn_term_conditions),
                getString(R.string.privacy_policy)
            ),
            arrayOf(
                tnCSpan, privacyPolicySpan
            )
        )
    }

    // Fills plan prices and the price placeholders of the FOMO texts from the store prices
    fun updateProductPrices() {

        val category = BillingCategory.PRO
        // A product without a store price gives null, and doOnPlanSelect then falls back to
        // currency plus price.
        proPaymentScreenData?.plans?.forEach { plan ->
            plan.productPrice = GoogleProductManager.getInAppProductPriceByCategory(category, plan.productId)
            plan.discountedProductPrice = GoogleProductManager.getInAppProductPriceByCategory(category, plan.offerProductId)
        }
        // Fills {original_price} and {discount_price} with store prices; when a store price is
        // missing, that placeholder stays in the text.
        proPaymentScreenData?.fomoConfig?.let { fomoConfig ->
            fomoConfig.productId?.let { productId ->
                GoogleProductManager.getInAppProductPriceByCategory(category, productId)?.let { price ->
                    fomoConfig.title = fomoConfig.title?.replace("{original_price}", price)
                    fomoConfig.description = fomoConfig.description?.replace("{original_price}", price)
                }
            }

            fomoConfig.discountedProductId?.let { productId ->
                GoogleProductManager.getInAppProductPriceByCategory(category, productId)?.let { price ->
                    fomoConfig.title = fomoConfig.title?.replace("{discount_price}", price)
                    fomoConfig.description = fomoConfig.description?.replace("{discount_price}", price)

                }
            }

            setFomoConfigDetails(fomoConfig)
        }
        // The plan list is handed to the adapter again, so it shows the store prices.
        proPaymentScreenPlanAdapterKt?.setNewData(proPaymentScreenData?.plans)
    }

    /**
     * Static handlers that receive the activity explicitly and reach its private state and
     * binding.
     */
    companion object {
        @JvmStatic
        fun onCardDetailsToggle(activity: ProPaymentScreenActivityKt, view: View) {
            if (activity.binding.lnrCreditDebitCardDetails.visibility == View.VISIBLE) {
                Utils.collapse(activity.binding.lnrCreditDebitCardDetails)
            } else {
                Utils.expand(activity.binding.lnrCreditDebitCardDetails)
                Utils.openKeyBoard(activity.binding.compactCardInput.getCardNumberInput(), activity)
            }
        }

        @JvmStatic
        fun onWalletsToggle(activity: ProPaymentScreenActivityKt, view: View) {
            if (activity.binding.recyclerViewWallets.visibility == View.VISIBLE) {
                Utils.collapse(activity.binding.recyclerViewWallets)
            } else
                Utils.expand(activity.binding.recyclerViewWallets)
            Utils.hideSoftKeyboard(activity)
        }

        @JvmStatic
        fun onGooglePlayClick(activity: ProPaymentScreenActivityKt, view: View) {
            activity.onPaymentMethodSelected("googlePlay")
            activity.onGooglePayNowClick()
        }


        @JvmStatic
        fun onCardPayClick(activity: ProPaymentScreenActivityKt, view: View) {
            if (NorviRex.getApp().isGuestUser) {
                activity.showBottomWarningBar(activity.getString(R.string.please_login_msg))
            } else {
                if (activity.validateCardDetails()) {
                    activity.onPaymentMethodSelected("card")
                    activity.onPayNowClick()
                }
            }
        }

        @JvmStatic
        fun onBankSelectClick(activity: ProPaymentScreenActivityKt, view: View) {
            if (NorviRex.getApp().isGuestUser) {
                activity.showBottomWarningBar(activity.getString(R.string.please_login_msg))
            } else {
                if (activity.validate()) {
                    val intent = Intent(activity, BankListActivity::class.java)
                    intent.putExtra("bankList", activity.banksList)
                    intent.putExtra("popularBankList", activity.popularBanksList)
                    activity.startActivityForResult(intent, activity.REQUEST_SELECT_BANK)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        }

        @JvmStatic
        fun onApplyPromoClick(activity: ProPaymentScreenActivityKt, view: View) {
            if(!Utils.isEmptyString(activity.binding.edtPromoCode.text.toString())) {
                activity.applyPromoCode()
            } else {
                activity.showBottomErrorBar(activity.getString(R.string.err_enter_promo_code))
            }
        }

        @JvmStatic
        fun onPromoRemoveClick(activity: ProPaymentScreenActivityKt, view: View) {
            activity.binding.lnrApplyPromoCode.visibility = View.VISIBLE
            activity.binding.lnrAppliedPromoCode.visibility = View.GONE
            activity.finalPrice = activity.selectedPlanData?.price
            activity.selectedPlanData?.discountedProductPrice = ""
            activity.proPaymentScreenPlanAdapterKt?.notifyDataSetChanged()
            activity.couponMasterId = -1
            activity.userCouponMappingId = -1
            val price = if(Utils.isEmptyString(activity.selectedPlanData?.productPrice))
                "${activity.selectedPlanData?.currency}${activity.selectedPlanData?.price}"
            else activity.selectedPlanData?.productPrice
            activity.binding.tvPayNowButtonText.text = activity.selectedPlanData?.buttonText?.replace(
                "{price}",
                if (activity.selectedPlanData?.discountedProductPrice.isNullOrEmpty()) price.toString() else activity.selectedPlanData?.discountedProductPrice.toString(),
                false)
            activity.binding.tvPayNowButtonNote.text = activity.selectedPlanData?.buttonNote?.replace(
                "{price}",
                if (activity.selectedPlanData?.discountedProductPrice.isNullOrEmpty()) price.toString() else activity.selectedPlanData?.discountedProductPrice.toString(),
                false)
        }

        @JvmStatic
        fun onSecondaryActionClick(isPaymentSuccess: Boolean, activity: ProPaymentScreenActivityKt, binding: ActivityProPaymentScreenBinding, view: View) {
            if (isPaymentSuccess) {
                val intent = Intent(activity, ProPrivilegesActivityKt::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
                activity.finish()
            } else {
                activity.title = activity.proPaymentScreenData?.screenTitle
                binding.layoutProPurchase.root.visibility = View.GONE
                binding.lnrPayment.visibility = View.VISIBLE
                binding.btnPayNow.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onPrimaryActionClick(activity: ProPaymentScreenActivityKt, view: View) {
            try {
                FirebaseHelper.getInstance(activity).logEvent("claim_tshirt_payment")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val intent = Intent(activity, ClaimTShirtActivityKt::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            Utils.activityChangeAnimationSlide(activity, true)
            activity.finish()
        }

        @JvmStatic
        fun scrollToView(activity: ProPaymentScreenActivityKt, view: View) {
            activity.binding.scrollView.scrollTo(0, view.top)
        }

        /**
         * For btnAction, restarts at NewsFeedActivity on its first tab in a cleared task and
         * closes this screen.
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
