package com.norvirex.norvirex.insights

import android.view.View
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.android.billingclient.api.Purchase
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.adapter.PaymentDataAdapterKt
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.PromoCodeModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONArray
import org.json.JSONObject

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener, OnCreditCardStateChanged {

    private var paymentId: Int = 0
    private var tagForEvent: String = ""
    private var userCouponMappingId: Int? = null
    private var selectedPlanData: ProPaymentScreenData.Plan? = null
    private var purchase: Purchase? = null
    private var inAppPurchaseModel: InAppPurchaseModel? = null
    private var payTmRequestParams: PayTmRequestParams? = null
    private var jsonRequestStore: JsonObject? = null
    private var couponMasterId: Int? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var walletsList: ArrayList<PromoCodeModel.VerifiedWallets>? = null
    private var activePromoCodeList: ArrayList<PromoCodeModel>? = null
    private var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null


    private fun setWalletsData(walletsJson: JSONObject?) {
        val walletsData = walletsJson?.optJSONObject("wallets")
        binding.tvWallets.text = walletsData?.optString("title")
        // optInt returns 0 for a missing key, so the section shows only when is_enable is
        // explicitly 1.
        binding.lnrWallets.visibility = if (walletsData != null && walletsData.optInt("is_enable") == 1) View.VISIBLE else View.GONE
        val gson = Gson()
        // The count is 0 when the wallets object or its "wallets" array is missing. The list is
        // parsed only for a positive count, so walletsList otherwise keeps whatever it held
        // before.
        val walletsDataCount = if (walletsData != null && walletsData.optJSONArray("wallets") != null) {
            walletsData.optJSONArray("wallets").length()
        } else {
            0
        }
        if (walletsDataCount > 0) {
            val userListType = object : TypeToken<ArrayList<PromoCodeModel.VerifiedWallets>?>() {}.type
            walletsList = gson.fromJson<ArrayList<PromoCodeModel.VerifiedWallets>>(walletsData?.optJSONArray("wallets").toString(), userListType)
        }
        // The section is hidden when no wallets were parsed, even if is_enable is 1.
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
     * Both outcomes hide the payment form and the pay button. Only the success path calls
     * updateProFlag. The analytics event name comes from paymentRequestDetails and is skipped when
     * null.
     */
    private fun statusViewVisibility(state: Boolean, statusResult: Boolean, messageCode: String?, response: String?) {
        binding.lnrPayment.visibility = View.GONE
        binding.btnPayNow.visibility = View.GONE
        title = messageCode
        if (state) {
            updateProFlag()
            displayProSuccessMessage(state, statusResult, messageCode, response)
            // Analytics errors are caught so they cannot interrupt showing the result.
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
        jsonRequestStore?.addProperty("customer_id", inAppPurchaseModel?.customerId)
        jsonRequestStore?.addProperty("order_id", inAppPurchaseModel?.orderId)
        jsonRequestStore?.addProperty("product_id", inAppPurchaseModel?.productId)
        // The product name is sent uppercased, for example "pro" becomes "PRO".
        jsonRequestStore?.addProperty("product_name", paymentRequestDetails?.paymentFor?.uppercase())
        // Account identifiers are filled only when both the purchase and its accountIdentifiers
        // exist. Otherwise Gson stores the property as a JSON null rather than omitting it.
        jsonRequestStore?.addProperty("obfuscated_external_account_id", if(purchase != null && purchase?.accountIdentifiers != null) purchase?.accountIdentifiers?.obfuscatedAccountId else null)
        jsonRequestStore?.addProperty("obfuscated_external_profile_id", if(purchase != null && purchase?.accountIdentifiers != null) purchase?.accountIdentifiers?.obfuscatedProfileId else null)
        jsonRequestStore?.addProperty("plan_id", selectedPlanData?.planId)
        jsonRequestStore?.addProperty("payment_id", paymentId)
        jsonRequestStore?.addProperty("product_transaction_id", inAppPurchaseModel?.productTransactionId)
        jsonRequestStore?.addProperty("coupon_master_id", couponMasterId)
        jsonRequestStore?.addProperty("user_coupon_mapping_id", userCouponMappingId)
        jsonRequestStore?.addProperty("plan_activated_date", paymentRequestDetails?.planStartDate)
        Logger.d("updateMarketPlacePaymentRequest $jsonRequestStore")
        val obj = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_gpb_update_request")
        var requestArray = JSONArray()
        // Pending requests live in preferences as one JSON array string. Each call appends one
        // object and keeps the earlier ones. A missing or empty value starts a new array, so two
        // stored entries become three.
        if (Utils.isEmptyString(obj)) {
            requestArray.put(jsonRequestStore)
        } else {
            // The stored string must parse as a JSON array. The JSONArray constructor throws
            // JSONException if it does not.
            requestArray = JSONArray(obj)
            requestArray.put(jsonRequestStore)
        }
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_key_gpb_update_request", requestArray.toString())
    }

    private fun updateActivePromoCode() {
        val binding = binding
        // The promo code section stays visible whenever any active code exists, even when none
        // fits the selected plan.
        if (!activePromoCodeList.isNullOrEmpty()) {
            binding.lnrApplyPromoCode.visible()
            proActiveOffersAdapterKt?.let {
                // The plan id is compared as text. A planId of 5 matches a validPlans entry "5",
                // and a null selectedPlanData gives "null". Every code in the list needs non-null
                // validPlans.
                val newList = activePromoCodeList?.filter { it.validPlans!!.contains(selectedPlanData?.planId.toString()) }
                if (!newList.isNullOrEmpty()) {
                    binding.tvActiveOffer.visible()
                    binding.imgDivider.visible()
                    binding.recyclerViewActiveOffers.visible()
                    proActiveOffersAdapterKt?.setNewData(newList)
                    // Only the first code marked isAutoApply == 1 is used. If its coupon code is
                    // non-empty, it is typed into the field and applied by clicking Apply,
                    // following the same path as manual entry.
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
}
