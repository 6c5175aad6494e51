package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Handler
import android.view.View.VISIBLE

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.android.billingclient.api.BillingClientStateListener
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.ActivityProPaymentScreenBinding
import com.norvirex.norvirex.insights.adapter.PaymentScreenFeaturesAdapterKt
import com.norvirex.norvirex.insights.adapter.ProActiveOffersAdapterKt
import com.norvirex.norvirex.insights.adapter.ProPaymentScreenPlanAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.PaymentRequestDetails
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

/**
 * Payment screen for Pro plans. It also receives Razorpay payment results and card input state
 * changes.
 */
class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener, OnCreditCardStateChanged {
    lateinit var binding: ActivityProPaymentScreenBinding
    private var currentIndex = 0
    private var statementsCount = 0
    var proPaymentScreenData: ProPaymentScreenData? = null
    var proPaymentScreenPlanAdapterKt: ProPaymentScreenPlanAdapterKt? = null
    var proActiveOffersAdapterKt: ProActiveOffersAdapterKt? = null
    private var paymentScreenFeaturesAdapterKt: PaymentScreenFeaturesAdapterKt? = null
    lateinit var billingClientStateListener: BillingClientStateListener
    var selectedPlanData: ProPaymentScreenData.Plan? = null
    var selectedPlanFeatureData: ArrayList<ProPaymentScreenData.FeatureData>? = null
    internal var dialog: Dialog? = null
    var handler: Handler? = null
    var quickInsightsRunnable: Runnable? = null
    private var paymentRequestDetails: PaymentRequestDetails? = null
    private var finalPrice: String? = null
    var razorpay: Razorpay? = null
    var razorPayMId: String? = null
    /**
     * -1 means no payment method is chosen yet. Both validate() and validateGooglePlay() reject
     * any negative value.
     */
    private var paymentId: Int = -1
    internal var paymentSuccessJson: JSONObject? = null
    /**
     * minLength and maxLength are the inclusive bounds on the mobile number length checked in
     * validate().
     */
    private var maxLength: Int = 0
    private var minLength: Int = 0

    private fun updateUserApiCall() {
        // With no current user, nothing is built or sent.
        val currentUser = NorviRex.getApp().currentUser ?: return
        val updateBody = JsonObject().apply {
            // If any property throws, the trace is printed and the partly filled body is still
            // sent below.
            try {
                // Only user_id has both its key and its value passed through AESUtils.encrypt.
                // Every other field goes as plain text.
                addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(currentUser.userId.toString()))
                addProperty("name", currentUser.name)
                addProperty("city_id", "" + currentUser.cityId.toString())
                addProperty("gender", currentUser.gender)
                // The email comes from the input field, not from the stored user.
                addProperty("email", binding.edtEmail.text.toString())
                // Role and bowling-type ids are sent only when positive, and batting hand only
                // when non-empty. Otherwise they are left out rather than sent blank.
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

    private fun updateUserMobileNumber() {
        val updateMobileNumberBody = JsonObject()
        // No request is made without a current user, although the body object already exists at
        // this point.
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
     * Checks run in order and stop at the first failure. Email and mobile are checked only while
     * their rows are visible, and the empty check comes before the format check.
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
     * Card fields are checked in the order number, expiry, CVV, holder name. The first invalid one
     * gets focus and its own error.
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
     * The Google Play path needs only a payment method, with no contact or card fields.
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

    fun doOnPlanSelect(position: Int) {
        // Runs tvRemove's click handler before the new plan is read, so its reset happens before
        // the prices below are set.
        binding.tvRemove.callOnClick()

        // A position of -1 selects the first plan
        selectedPlanData = proPaymentScreenData?.plans?.let {
            // The position must be -1 or a valid index into plans.
            proPaymentScreenData?.plans?.get(
                if (position == -1) 0 else position
            )
        }

        // This field keeps the raw plan price, which is sent as "amount" in the promo request. The
        // local finalPrice declared below is only for display.
        finalPrice = selectedPlanData?.price

        selectedPlanFeatureData = proPaymentScreenData?.featureData?.let {
            // Keeps the featureData order, limited to the ids listed on the selected plan.
            ArrayList(it.filter { data ->
                selectedPlanData?.features?.contains(data.id) == true
            })
        }

        selectedPlanFeatureData?.let {
            if (it.isNotEmpty()) {
                // Feature rotation restarts at the first item for the new plan. statementsCount is
                // its upper bound.
                currentIndex = 0
                paymentScreenFeaturesAdapterKt =
                    PaymentScreenFeaturesAdapterKt(
                        R.layout.raw_make_payment_plan_features,
                        selectedPlanFeatureData!!
                    )
                paymentScreenFeaturesAdapterKt?.setCurrentIndex(currentIndex)

                binding.recyclerViewPlanFeatures.adapter = paymentScreenFeaturesAdapterKt
                statementsCount = selectedPlanFeatureData?.size ?: 0

                if (currentIndex < selectedPlanFeatureData?.size ?: 0) {
                    setQuickInsightsStatement(selectedPlanFeatureData?.get(currentIndex)?.media)
                }
            }
        }

        // productPrice wins when present. Otherwise currency and price are joined, for example
        // "INR" and "499" give "INR499". A non-empty discountedProductPrice then replaces either.
        var finalPrice: String? = if (Utils.isEmptyString(selectedPlanData?.productPrice)) {
            "${selectedPlanData?.currency}${selectedPlanData?.price}"
        } else {
            selectedPlanData?.productPrice
        }

        finalPrice =
            if (selectedPlanData?.discountedProductPrice.isNullOrEmpty()) finalPrice else selectedPlanData?.discountedProductPrice

        // "{price}" in the button text and note is replaced with the display price.
        binding.tvPayNowButtonText.text = selectedPlanData?.buttonText?.replace("{price}", finalPrice.toString())
        binding.tvPayNowButtonNote.text = selectedPlanData?.buttonNote?.replace("{price}", finalPrice.toString())
        binding.tvPayNowButtonNote.goneVisible(selectedPlanData?.buttonNote.isNullOrEmpty())

        // Offers are fetched only when isPromoCodeApplicable() returns 1. Any other value hides
        // the promo code row.
        if (selectedPlanData?.isPromoCodeApplicable() == 1) {
            getProActiveOffers()
        } else {
            binding.lnrApplyPromoCode.gone()
        }
        // After a plan change, the payment options are hidden again and Pay Now is shown.
        binding.layPaymentOptions.gone()
        binding.btnPayNow.visible()
    }

    fun getApplyPromocodeRequest(): JsonObject {
        // If no plan is selected, plan_id, is_upgrade and is_subscription are added as JSON null.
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
}
