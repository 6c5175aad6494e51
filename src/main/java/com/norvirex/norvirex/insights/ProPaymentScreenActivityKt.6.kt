package com.norvirex.norvirex.insights

import com.android.billingclient.api.Purchase
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.InAppPurchaseModel
import com.norvirex.norvirex.model.PayTmRequestParams
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.norvirex.norvirex.model.UpdatePaymentRequestKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONArray

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener, OnCreditCardStateChanged {

    var errorResponse: ErrorResponse? = null
    var selectedPlanData: ProPaymentScreenData.Plan? = null
    var payTmRequestParams: PayTmRequestParams? = null
    var paymentId = 1
    var paymentRequestDetails: PaymentRequestDetails? = null
    var inAppPurchaseModel: InAppPurchaseModel? = null
    var purchase: Purchase? = null
    var matchId = 0
    var proType: String? = null
    var couponMasterId: Int? = null
    var isClaimTshirtsFlow = false
    var userCouponMappingId: Int? = null

    //razor pay payment mathod name
    var paymentMethod = ""

    /**
     * Update payment status against order
     * @param status is transaction status(success/failed)
     * @param paymentResponse is a payment response received from the payment gateway
     * */
    private fun updatePaymentRequest(status: String, paymentResponse: JsonObject?) {
        // Only UPI payments for a plan with a subscription go to the subscription endpoint, and
        // there success means an exact, case-sensitive "TXN_SUCCESS". Every other method or plan
        // uses the Go Pro update, which compares the status ignoring case.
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
        // extra_keys is written into the gateway response itself. When paymentResponse is null
        // this does nothing, and the request carries a null response.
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
        // The progress dialog is shown before enqueueing and is hidden on both the error and the
        // success path.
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
                    // When is_claim_annum_tshirt is 1, the success text comes from message_new
                    // instead of message.
                    isClaimTshirtsFlow = paymentSuccessJson != null && paymentSuccessJson!!.optInt("is_claim_annum_tshirt") == 1
                    proType = paymentSuccessJson?.optString("plan_type")

                    // Any status other than TXN_SUCCESS, pending included, is shown as a failure.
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
                    // This is set only after the server has answered without error. On an error it
                    // keeps its previous value.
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
        // Optional values here may be null, and Gson then writes them as JSON null.
        val body = JsonObject().apply {
            addProperty("customer_id", inAppPurchaseModel?.customerId)
            addProperty("order_id", inAppPurchaseModel?.orderId)
            add("payment_response", paymentResponse)
            addProperty("status", status)
            addProperty("product_id", inAppPurchaseModel?.productId)
            // Sent upper-cased, so "pro" is sent as "PRO".
            addProperty("product_name", paymentRequestDetails?.getPaymentFor()?.uppercase())
            addProperty(
                "obfuscated_external_account_id",
                purchase?.accountIdentifiers?.obfuscatedAccountId
            )
            addProperty(
                "obfuscated_external_profile_id",
                purchase?.accountIdentifiers?.obfuscatedProfileId
            )
            addProperty("plan_id", selectedPlanData?.planId)
            // Falls back to the field's default of 1 unless paymentId was set earlier.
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
                    Utils.hideProgress(dialog)
                    if (err != null) {
                        Logger.d("err $err")
                        // Only the Google Play path keeps the error for later use.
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
                    // Only success touches the stored pending requests. Pending and failed results
                    // leave the preference as it was.
                    if (status.equals("TXN_SUCCESS", true)) {
                        statusViewVisibility(
                            true,
                            false,
                            getString(R.string.payment_successful), if (isClaimTshirtsFlow)
                                paymentSuccessJson?.optString("message_new")
                            else
                                paymentSuccessJson?.optString("message")
                        )
                        // The stored value must be a JSON array string, because JSONArray throws
                        // JSONException on any other text.
                        if (Utils.isEmptyString(prefString).not()) {
                            jsonRequest = JSONArray(prefString)
                            // Only the last element is removed, one per successful update. An
                            // empty array is still written back unchanged.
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

                    // jsonRequest stays null unless the success branch read a non-empty
                    // preference, so nothing is written in any other case.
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
            // -1 is used when no plan is selected.
            it.proPlanId = selectedPlanData?.planId ?: -1
            // The recent-purchase flag is stored before the user is saved again.
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putBoolean("pref_key_is_recent_pro_purchased", true)
            // loginUser receives the edited user as JSON, so the pro fields above must be set
            // before this call.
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
        // plan_id and extra_keys are added into the gateway response, which is sent as the whole
        // request body. Nothing is added when it is null.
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
                    // Errors here show a bottom bar rather than the status view, and
                    // isUpdateRequest is left unchanged.
                    CommonUtilsKt.showBottomErrorBar(this@ProPaymentScreenActivityKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("updateSubcriptionPaymentRequest $successResponse")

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
                    // The user is marked pro here only after the server has accepted a successful
                    // subscription payment.
                    updateProFlag()

                } else {
                    statusViewVisibility(
                        false,
                        false,
                        getString(R.string.payment_fail),
                        getString(R.string.payment_fail_msg)
                    )
                }
                // The flag is set before the dialog is hidden, which is the reverse of the Go Pro
                // path. No call sits between the two.
                isUpdateRequest = true
                Utils.hideProgress(dialog)
            }
        })
    }

}
