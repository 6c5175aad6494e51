/*
 * Takes one purchase from its price through payment to the server's record of it. onCreate reads
 * PaymentRequestDetails, derives unitPrice and lets setPlanDetails compute finalPrice. An offer
 * code may then replace finalPrice with the server's figure. pay() posts an add-payment request to
 * the endpoint picked by paymentFor and keeps the reply in payTmRequestParams. startRazorpay uses
 * that reply to submit the card or UPI payment. Razorpay's result callbacks pass the outcome to
 * updatePaymentStatus, which posts it with the same order data and coupon ids; so pay() must run
 * before startRazorpay, and both before any status update.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityMakePaymentAlternatePaymentBinding
import com.norvirex.norvirex.insights.adapter.UPIAppsAdapterKt
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.norvirex.norvirex.model.UpiAppDetails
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
import org.json.JSONObject
import retrofit2.Call

/**
 * Pays for one item that is not Pro (a live-stream plan, a score ticker, sponsor banners, AI
 * highlights, a T-shirt, a marketplace post's plan), as the screen that opens it describes it in
 * "extra_payment_details". The plan and its price show (per match or per sponsor, times the count the user picks); an offer code
 * can be applied; the payment goes through Razorpay by card or a UPI app, and its outcome is sent
 * back to the server. A paid item returns RESULT_OK with the item's name (paymentFor) set to true.
 */
class MakePaymentAlternatePaymentActivityKt : BaseActivity(), PaymentResultWithDataListener, OnCreditCardStateChanged {
    lateinit var binding: ActivityMakePaymentAlternatePaymentBinding
    /**
     * Every request reads plan id, paymentFor, counts and ids from here; updateMatchCount and
     * updateSponsorCount write their counts back into this same object.
     */
    var paymentRequestDetails: PaymentRequestDetails? = null
    /**
     * Taken from the "match_id" extra, else the details' matchId, else 0; it goes into both the
     * add-payment and the status-update request.
     */
    private var matchId = 0
    /** The price of one match (bulk plans) or one sponsor; otherwise the whole price. */
    private var unitPrice = 0.0
    /** The amount to pay, two decimals, after any offer code. */
    var finalPrice = ""
    /**
     * -1 here and in userCouponMappingId means no offer code is applied; applyPromoCode overwrites
     * both with the server's values, and both are sent in the add-payment and status-update
     * requests.
     */
    private var couponMasterId: Int? = -1
    private var userCouponMappingId: Int? = -1
    /**
     * Set by pay() to "card" or "upi"; startRazorpay reads it later to choose which fields the
     * Razorpay request carries.
     */
    private var paymentMethod = ""
    private var selectedUPIApp: UpiAppDetails? = null
    /**
     * Set only by onCreditCardValid, so it stays null until the card input reports a valid card;
     * the card fields sent to Razorpay then come out null.
     */
    private var creditCard: CreditCard? = null
    /**
     * Filled by Razorpay's UPI-app callback; the UPI adapter is given this same list, and a tapped
     * row's position indexes into it.
     */
    private val upiAppsList = ArrayList<UpiAppDetails>()
    private var razorpay: Razorpay? = null
    /**
     * The server's reply to the add-payment request: its amount, order id and currency go to
     * Razorpay, its customer id, order id and checksum go into the status update.
     */
    private var payTmRequestParams: PayTmRequestParams? = null
    /**
     * Each request replaces this with a new progress dialog, and that request's callback hides it.
     */
    internal var dialog: Dialog? = null

    /**
     * Case-insensitive match; with no details the nullable receiver makes it false.
     */
    private val isSponsor get() = paymentRequestDetails?.paymentFor.equals("SUPER_SPONSOR", true)
    /**
     * A null or zero matchCount means the plan is not bulk.
     */
    private val isBulk get() = (paymentRequestDetails?.matchCount ?: 0) > 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMakePaymentAlternatePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Without a logged-in user the screen closes at once, before any details are read.
        if (NorviRex.getApp().currentUser == null) {
            Utils.showToast(this, getString(R.string.login_or_try_again), 3, true)
            finish()
            return
        }
        paymentRequestDetails = intent.getParcelableExtra("extra_payment_details")
        matchId = intent.getIntExtra("match_id", paymentRequestDetails?.matchId ?: 0)
        title = paymentRequestDetails?.title
        // Keeps only digits and dots, so "1,499.00 INR" becomes "1499.00" and then 1499.0; text
        // that leaves no number gives 0.0.
        val price = paymentRequestDetails?.price?.replace("[^\\d.]".toRegex(), "")?.toDoubleOrNull() ?: 0.0
        // A bulk price is split per match, e.g. 500.0 for 5 matches gives 100.0; isBulk guarantees
        // a count above zero, so the fallback of 1 never divides. A sponsor price stays whole and
        // is the price of one sponsor.
        unitPrice = if (isBulk) price / (paymentRequestDetails?.matchCount ?: 1) else price
        // Payment options stay hidden until Pay Now, and the status layout stays hidden until a
        // successful payment.
        binding.layPaymentOptions.visibility = View.GONE
        binding.lnrGooglePlay.visibility = View.GONE
        binding.layoutPaymentStatus.root.visibility = View.GONE
        // Registers this activity so onCreditCardValid can store the card that startRazorpay later
        // reads.
        binding.compactCardInput.addOnCreditCardStateChangedListener(this)
        setPlanDetails()
        setUpiApps()
        bindWidgetEventHandler()
        // A code handed in by the opening screen is applied only after setPlanDetails, because
        // applyPromoCode sends finalPrice as the amount and needs it computed first.
        if (!paymentRequestDetails?.couponCode.isNullOrEmpty()) {
            binding.edtPromoCode.setText(paymentRequestDetails?.couponCode)
            applyPromoCode()
        }
    }

    /** The plan, its note and the price for the count chosen. */
    private fun setPlanDetails() {
        val details = paymentRequestDetails ?: return
        binding.tvPlanName.text = details.planTitle
        binding.tvPlanNote.text = details.planNote
        binding.tvPlanNote.visibility = if (details.planNote.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPriceDesc.text = details.productDescription
        // A sponsor count wins over a match count; plans of neither kind count as 1.
        val count = when {
            isSponsor -> details.sponsorCount ?: 1
            isBulk -> details.matchCount ?: 1
            else -> 1
        }
        // Locale.US keeps a dot as the decimal sign in the amount sent to the server, e.g.
        // unitPrice 100.0 with count 3 gives "300.00".
        finalPrice = String.format(Locale.US, "%.2f", unitPrice * count)
        binding.tvPrice.text = "${details.currency}$finalPrice"
        binding.tvFinalPrice.text = "${details.currency}$finalPrice"
        binding.tvChangePlan.visibility = if (isSponsor || isBulk) View.VISIBLE else View.GONE
    }

    /** The count of matches of a bulk plan, picked in its sheet: the price follows it. */
    fun updateMatchCount(matchCount: Int) {
        // The applied discount belonged to the old amount, so the code is dropped and
        // setPlanDetails recomputes finalPrice from unitPrice.
        paymentRequestDetails?.matchCount = matchCount
        removePromoCode()
        setPlanDetails()
    }

    /** The count of sponsor banners, picked in its sheet: the price follows it. */
    fun updateSponsorCount(sponsorCount: Int) {
        paymentRequestDetails?.sponsorCount = sponsorCount
        removePromoCode()
        setPlanDetails()
    }

    private fun setUpiApps() {
        BaseRazorpay.getAppsWhichSupportUpi(this) { apps ->
            apps.forEach { upiAppsList.add(UpiAppDetails(it.appName, it.iconBase64, it.packageName)) }
        }
        // Visibility is decided from the list as it stands when this line runs.
        binding.lnrUPIOptions.visibility = if (upiAppsList.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerViewUPIOptions.adapter = UPIAppsAdapterKt(R.layout.raw_upi_apps, upiAppsList, packageManager)
    }

    private fun bindWidgetEventHandler() {
        binding.tvChangePlan.setOnClickListener {
            val details = paymentRequestDetails ?: return@setOnClickListener
            // Only sponsor plans open a sheet on this tap; for other plans the tap does nothing.
            if (isSponsor) {
                SelectSponsorCountBottomSheetFragmentKt.newInstance(details.sponsorCount ?: 1, details)
                    .show(supportFragmentManager, "sponsorCount")
            }
        }
        binding.btnPayNow.setOnClickListener {
            // Pay Now swaps the bottom bar for the card and UPI options.
            binding.layPaymentOptions.visibility = View.VISIBLE
            binding.layBottom.visibility = View.GONE
        }
        binding.btnMakeCreditDebitCardPayment.setOnClickListener {
            if (validateCardDetails()) pay("card")
        }
        binding.recyclerViewUPIOptions.addOnItemTouchListener(object : OnItemClickListener() {
            // Tapping an app both selects it and starts the UPI payment, with no further button.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                selectedUPIApp = upiAppsList[position]
                pay("upi")
            }
        })
        binding.tvApply.setOnClickListener {
            // An empty code shows an error and sends no request.
            if (Utils.isEmptyString(binding.edtPromoCode.text.toString())) {
                showBottomErrorBar(getString(R.string.err_enter_promo_code))
            } else {
                applyPromoCode()
            }
        }
        binding.tvRemove.setOnClickListener {
            // setPlanDetails is needed after removal because removePromoCode clears the ids and
            // field but leaves the discounted finalPrice in place.
            removePromoCode()
            setPlanDetails()
        }
        // The result for the caller is already set by showPaymentStatus before this button
        // appears.
        binding.layoutPaymentStatus.btnDone.setOnClickListener { finish() }
    }

    /**
     * Checks card number, expiry, CVV and the holder-name field in that order and shows only the
     * first failing message; true comes back only when every check passes.
     */
    private fun validateCardDetails(): Boolean {
        Utils.hideSoftKeyboard(this)
        val card = binding.compactCardInput
        val error = when {
            !card.cardNumberValid -> R.string.enter_valid_card_number
            !card.cardDateValid -> R.string.enter_valid_expiry_date
            !card.cardCvvValid -> R.string.enter_valid_cvv
            !Utils.isEmpty(binding.edtCardHolderName) -> R.string.enter_card_holder_name
            else -> return true
        }
        showBottomErrorBar(getString(error))
        return false
    }

    /** The offer code typed: the server gives the price after it, which the screen then shows and pays. */
    private fun applyPromoCode() {
        val request = JsonObject().apply {
            addProperty("coupon_code", binding.edtPromoCode.text.toString())
            // The amount is the price as currently shown, sent with the plan id and paymentFor as
            // the type.
            addProperty("amount", finalPrice)
            addProperty("plan_id", paymentRequestDetails?.planId)
            addProperty("type", paymentRequestDetails?.paymentFor)
        }
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "applyPromoCodeVAS",
            NorviRex.apiClient.applyPromoCodeVAS(Utils.udid(this), NorviRex.getApp().accessToken, request),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        showBottomErrorBar(err.message)
                        return
                    }
                    val json = response?.jsonObject ?: return
                    // The server's discount_amount becomes the price to pay; if it is missing the
                    // current price stays. optInt gives 0 for a missing coupon id.
                    finalPrice = json.optString("discount_amount", finalPrice)
                    couponMasterId = json.optInt("coupon_master_id")
                    userCouponMappingId = json.optInt("user_coupon_mapping_id")
                    binding.tvAppliedPromoCode.text = binding.edtPromoCode.text.toString()
                    binding.lnrApplyPromoCode.visibility = View.GONE
                    binding.lnrAppliedPromoCode.visibility = View.VISIBLE
                    // Only the final price shows the discount; tvPrice keeps the undiscounted
                    // figure.
                    binding.tvFinalPrice.text = "${paymentRequestDetails?.currency}$finalPrice"
                }
            })
    }

    private fun removePromoCode() {
        couponMasterId = -1
        userCouponMappingId = -1
        binding.edtPromoCode.setText("")
        binding.lnrApplyPromoCode.visibility = View.VISIBLE
        binding.lnrAppliedPromoCode.visibility = View.GONE
    }

    private fun pay(method: String) {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(getString(R.string.please_login_msg))
            return
        }
        paymentMethod = method
        // paymentMethod is already stored before this return, so a screen without details keeps
        // the method but sends nothing.
        val details = paymentRequestDetails ?: return
        val request = JsonObject().apply {
            addProperty("plan_id", details.planId)
            addProperty("match_id", matchId)
            addProperty("amount", finalPrice)
            addProperty("payment_id", 2)
            addProperty("coupon_master_id", couponMasterId)
            addProperty("user_coupon_mapping_id", userCouponMappingId)
            addProperty("plan_type", details.planType)
            // The count, start time, marketplace and highlight fields are added only for the kinds
            // of payment that use them.
            if (isBulk) addProperty("matches_count", details.matchCount)
            if (isSponsor) addProperty("sponsor_count", details.sponsorCount)
            if (!details.dailyPlanDateTime.isNullOrEmpty()) addProperty("start_datetime", details.dailyPlanDateTime)
            if (details.paymentFor == "MARKET_PLACE") {
                addProperty("market_place_id", details.marketPlaceOrJobOrTournamentId)
                addProperty("seller_id", details.sellerOrJobUserId)
            }
            if (details.paymentFor == "HIGHLIGHT") {
                addProperty("player_id", details.playerId)
                addProperty("inning", details.inning)
                addProperty("highlight_type", details.highlightType)
            }
        }
        val token = NorviRex.getApp().accessToken
        val udid = Utils.udid(this)
        // A paymentFor not listed here, including null, is paid as a live-stream plan.
        val call: Call<JsonObject> = when (details.paymentFor) {
            "SCORE_TICKER" -> NorviRex.apiClient.addScoreTickerPayment(udid, token, request)
            "SUPER_SPONSOR" -> NorviRex.apiClient.addSuperSponsorPayment(udid, token, request)
            "HIGHLIGHT" -> NorviRex.apiClient.addHighlightsPayment(udid, token, request)
            "BUY_T_SHIRTS" -> NorviRex.apiClient.addTshirtPayment(udid, token, request)
            "MARKET_PLACE" -> NorviRex.apiClient.addMarketPlacePayment(udid, token, request)
            else -> NorviRex.apiClient.addLiveStreamPayment(udid, token, request)
        }
        Logger.d("add payment request $request")
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("premiumFeatureAddPaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    showBottomErrorBar(err.message)
                    return
                }
                val json = response?.jsonObject ?: return
                // The whole reply maps into PayTmRequestParams by Gson, and the Razorpay key is
                // read from the same JSON.
                payTmRequestParams = Gson().fromJson(json.toString(), PayTmRequestParams::class.java)
                startRazorpay(json.optString("razorpay_key"))
            }
        })
    }

    /**
     * Razorpay is created with the key from the server's reply and rendered in the screen's web
     * view; the request is submitted only after validateFields succeeds, with this activity
     * receiving the payment result.
     */
    private fun startRazorpay(key: String?) {
        val user = NorviRex.getApp().currentUser
        razorpay = Razorpay(this, key)
        val request = JSONObject()
        request.put("amount", payTmRequestParams?.amount)
        request.put("order_id", payTmRequestParams?.orderId)
        request.put("currency", payTmRequestParams?.currency)
        request.put("email", user.email)
        request.put("contact", user.mobile)
        request.put("method", paymentMethod)
        if (paymentMethod == "card") {
            val card = creditCard
            request.put("card[name]", binding.edtCardHolderName.text.toString())
            request.put("card[number]", card?.cardNumber)
            request.put("card[expiry_month]", card?.expiryMonth)
            request.put("card[expiry_year]", card?.expiryYear)
            request.put("card[cvv]", card?.cvv)
        } else {
            // For UPI no card fields are sent; the intent flow and the chosen app's package name
            // are sent instead.
            request.put("_[flow]", "intent")
            request.put("upi_app_package_name", selectedUPIApp?.packageName)
        }
        request.put("description", "${paymentRequestDetails?.planTitle}")
        razorpay?.setWebView(binding.paymentWebView)
        razorpay?.validateFields(request, object : ValidationListener {
            override fun onValidationSuccess() {
                binding.paymentWebView.visibility = View.VISIBLE
                razorpay?.submit(request, this@MakePaymentAlternatePaymentActivityKt)
            }

            override fun onValidationError(error: Map<String, String>?) {
                // A validation failure shows its description, or an empty bar when there is none,
                // and nothing is submitted.
                showBottomErrorBar(error?.get("description") ?: "")
            }
        })
    }

    override fun onPaymentSuccess(msg: String?, response: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        // Razorpay's payment data becomes the body of the status update, with STATUS and TXNID
        // added; TXNID is the msg argument.
        val params = JsonParser().parse(response.data.toString()) as JsonObject
        params.addProperty("STATUS", "TXN_SUCCESS")
        params.addProperty("TXNID", msg)
        updatePaymentStatus("TXN_SUCCESS", params)
    }

    override fun onPaymentError(code: Int, description: String?, response: PaymentData) {
        binding.paymentWebView.visibility = View.GONE
        var params = JsonObject()
        try {
            // A description that is not a JSON object, or cannot be parsed, leaves the empty
            // object, so a failure is still reported with STATUS and an empty TXNID.
            params = JsonParser().parse(description.toString()) as JsonObject
        } catch (e: Exception) {
            e.printStackTrace()
        }
        params.addProperty("STATUS", "TXN_FAILURE")
        params.addProperty("TXNID", "")
        updatePaymentStatus("TXN_FAILURE", params)
    }

    /** The outcome of the payment, sent to the server; the screen then shows what it answers. */
    private fun updatePaymentStatus(status: String, paymentResponse: JsonObject) {
        val details = paymentRequestDetails
        // The status update ties Razorpay's payload to the order from the add-payment reply and to
        // the same coupon ids sent earlier.
        val request = UpdatePaymentRequestKt(
            payTmRequestParams?.customerId, payTmRequestParams?.orderId, matchId, payTmRequestParams?.checksum,
            paymentResponse, status, couponMasterId, userCouponMappingId
        )
        request.matchCount = details?.matchCount
        request.planType = details?.planType
        val token = NorviRex.getApp().accessToken
        val udid = Utils.udid(this)
        // Sponsor and highlight endpoints take this JSON tree; the other endpoints take the
        // request object itself.
        val body = Gson().toJsonTree(request).asJsonObject
        val call: Call<JsonObject> = when (details?.paymentFor) {
            "SCORE_TICKER" -> NorviRex.apiClient.updateScoreTickerPaymentStatus(udid, token, request)
            "SUPER_SPONSOR" -> NorviRex.apiClient.updateSuperSponsorPayment(udid, token, body)
            "HIGHLIGHT" -> NorviRex.apiClient.updateHighlightsPaymentData(udid, token, body)
            "BUY_T_SHIRTS" -> NorviRex.apiClient.updateTShirtPaymentStatus(udid, token, request)
            "MARKET_PLACE" -> NorviRex.apiClient.updateMarketPlacePayment(udid, token, request)
            else -> NorviRex.apiClient.updateLiveStreamingPaymentStatus(udid, token, request)
        }
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("updatePaymentRequest", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    // A server error is shown as a failed payment even when Razorpay reported
                    // success.
                    showPaymentStatus(false, null, getString(R.string.payment_fail), err.message)
                    return
                }
                val json = response?.jsonObject
                // Success or failure on screen follows Razorpay's status; the server's reply
                // supplies only the message and the failure sheet's data.
                if (status == "TXN_SUCCESS") {
                    showPaymentStatus(true, json, getString(R.string.payment_successful), json?.optString("message"))
                } else {
                    showPaymentStatus(false, json, getString(R.string.payment_fail), getString(R.string.payment_fail_msg))
                }
            }
        })
    }

    private fun showPaymentStatus(isSuccess: Boolean, json: JSONObject?, title: String?, message: String?) {
        if (isSuccess) {
            binding.lnrPayment.visibility = View.GONE
            binding.layBottom.visibility = View.GONE
            binding.layoutPaymentStatus.root.visibility = View.VISIBLE
            binding.layoutPaymentStatus.tvTitle.text = title
            binding.layoutPaymentStatus.tvMessage.text = message
            // The caller reads the result under the paymentFor name, e.g. "SCORE_TICKER" set to
            // true.
            setResult(RESULT_OK, Intent().putExtra(paymentRequestDetails?.paymentFor, true))
        } else {
            binding.layPaymentOptions.visibility = View.GONE
            // On failure the options close and a bottom sheet shows the server's JSON, which is
            // null after a server error.
            val sheet = PaymentFailedBottomSheetFragmentKt.newInstance(false, json)
            sheet.show(supportFragmentManager, sheet.tag)
        }
    }

    override fun onCreditCardValid(card: CreditCard) {
        // Only a card the input reports as valid is kept; the other card callbacks below do
        // nothing.
        creditCard = card
    }

    override fun onInvalidCardTyped() {
    }

    override fun onCreditCardTypeFound(cardType: CardType) {
    }

    override fun onCreditCardNumberValid(number: String) {
    }

    override fun onCreditCardCvvValid(cvv: String) {
    }

    override fun onCreditCardExpirationDateValid(expirationYear: Int, expirationMonth: Int) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other apps, such as a UPI app opened by the intent flow, are passed on so
        // Razorpay can finish the payment.
        razorpay?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        // Only the add-payment call is cancelled here; offer-code and status-update calls keep
        // running when the screen stops.
        ApiCallManager.cancelCall("premiumFeatureAddPaymentRequest")
        super.onStop()
    }
}
