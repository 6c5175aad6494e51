package com.norvirex.norvirex.insights

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.goneVisible
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.visibleGone
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityProPaymentScreenBinding
import com.norvirex.norvirex.insights.adapter.ProPaymentScreenPlanAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.user.ClaimTShirtActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.razorpay.PaymentResultWithDataListener
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.apache.commons.io.filefilter.YKY.RCizhFFO
import org.json.JSONObject

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener,
    OnCreditCardStateChanged {

    private var proPaymentScreenData: ProPaymentScreenData?= null
    private var selectedPlanData: ProPaymentScreenData.Plan?= null
    private var proPaymentScreenPlanAdapterKt: ProPaymentScreenPlanAdapterKt?= null
    private var country: Country?= null
    private var minLength = 0
    private var maxLength = 0
    private var banksList: ArrayList<*>? = null
    private var popularBanksList: ArrayList<*>? = null
    val REQUEST_SELECT_BANK : Int = 0
    private var proType = ""
    private var finalPrice: String? = ""
    private var couponMasterId: Int? = -1
    private var paymentSuccessJson: JSONObject? = null
    private var isClaimTshirtsFlow = false
    private var userCouponMappingId: Int? = -1

    companion object {
        @JvmStatic
        fun onCardDetailsToggle(activity: ProPaymentScreenActivityKt, view: View) {
            if (activity.binding.lnrCreditDebitCardDetails.visibility == View.VISIBLE) {
                Utils.collapse(activity.binding.lnrCreditDebitCardDetails)
            } else {
                Utils.expand(activity.binding.lnrCreditDebitCardDetails)
                // The keyboard opens on the card number only when the section expands.
                Utils.openKeyBoard(activity.binding.compactCardInput.getCardNumberInput(), activity)
            }
        }

        @JvmStatic
        fun onWalletsToggle(activity: ProPaymentScreenActivityKt, view: View) {
            if (activity.binding.recyclerViewWallets.visibility == View.VISIBLE) {
                Utils.collapse(activity.binding.recyclerViewWallets)
            } else
                Utils.expand(activity.binding.recyclerViewWallets)
            // The keyboard is hidden whether the wallets expand or collapse.
            Utils.hideSoftKeyboard(activity)
        }

        @JvmStatic
        fun onGooglePlayClick(activity: ProPaymentScreenActivityKt, view: View) {
            // The method is recorded before the payment starts.
            activity.onPaymentMethodSelected("googlePlay")
            activity.onGooglePayNowClick()
        }


        @JvmStatic
        fun onCardPayClick(activity: ProPaymentScreenActivityKt, view: View) {
            // Guests are stopped before any card validation runs.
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
                // The bank lists may be null if the net banking data had no entries.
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
            // A blank code is rejected without calling applyPromoCode.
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
            // Removing the promo puts back the plan's undiscounted price and clears the discount,
            // so the plan list and the button both show the full price again.
            activity.finalPrice = activity.selectedPlanData?.price
            activity.selectedPlanData?.discountedProductPrice = ""
            activity.proPaymentScreenPlanAdapterKt?.notifyDataSetChanged()
            // -1 is the "no coupon applied" value, the same one these fields start with.
            activity.couponMasterId = -1
            activity.userCouponMappingId = -1
            // productPrice is used when present. Otherwise currency and price are joined, e.g.
            // currency "$" and price "49" give "$49".
            val price = if(Utils.isEmptyString(activity.selectedPlanData?.productPrice))
                "${activity.selectedPlanData?.currency}${activity.selectedPlanData?.price}"
            else activity.selectedPlanData?.productPrice
            // discountedProductPrice was just cleared, so {price} is always filled with the
            // undiscounted label built above.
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
                // Clearing the task keeps Back from returning to this payment screen after a
                // purchase.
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
            // A logging failure must not stop the user from reaching the T-shirt claim screen.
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
            // view.top is measured from the view's own parent.
            activity.binding.scrollView.scrollTo(0, view.top)
        }
    }

    /**
     * Returns false, and shows the email field, only for a logged-in user with no email. Guests
     * always pass.
     */
    private fun checkIsEmailIdRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser.email)) {
            binding.lnrEmail.visibility = View.VISIBLE
            return false
        }
        binding.lnrEmail.visibility = View.GONE
        return true
    }

    private fun checkIsMobileRequired(): Boolean {
        if (!NorviRex.getApp().isGuestUser && Utils.isEmptyString(NorviRex.getApp().currentUser?.mobile)) {
            // Falls back to country id 1 when there is no current user.
            val countryId = NorviRex.getApp().currentUser?.countryId ?: 1
            country = NorviRex.getApp().database.getCountryFromId(countryId)
            // If the country is not found, no length filter is set and minLength and maxLength
            // keep their earlier values, but false is still returned.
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

    private fun displayProSuccessMessage(isSuccess: Boolean, isCtaVibible: Boolean, titleMsg: String?, alternateMsg: String?) {
        binding.lnrPayment.visibility = View.GONE
        binding.layoutProPurchase.root.visibility = View.VISIBLE

        // Texts from paymentSuccessJson take priority over titleMsg and alternateMsg. optString
        // gives "" for a missing key, never null.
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

            // The primary button appears only in the claim T-shirt flow and only when its text is
            // not blank.
            binding.layoutProPurchase.btnPrimaryAction.visibleGone(isClaimTshirtsFlow && !paymentSuccessJson?.optString("success_screen_primary_button_text").isNullOrBlank())

            binding.layoutProPurchase.btnSecondaryAction.text = paymentSuccessJson?.optString("success_screen_secondary_button_text")
            // The secondary button is hidden when its text is blank, or when paymentSuccessJson is
            // null.
            binding.layoutProPurchase.btnSecondaryAction.goneVisible(paymentSuccessJson?.optString("success_screen_secondary_button_text").isNullOrBlank())

            // Color.parseColor throws on a malformed value, so the color is checked before it is
            // applied.
            if (Utils.isValidHex(paymentSuccessJson?.optString("success_screen_background_color")))
                binding.layoutProPurchase.lnrProPurchaseBg.setBackgroundColor(Color.parseColor(paymentSuccessJson?.optString("success_screen_background_color")))
            if (!paymentSuccessJson?.optString("success_screen_background_media").isNullOrEmpty())
                Utils.setImageFromUrl(this,paymentSuccessJson?.optString("success_screen_background_media"), binding.layoutProPurchase.imgPaymentBg, false,false,-1,false,null,"","")

            // Yearly plans always get the grey skip-style button, even in the claim T-shirt flow.
            if (proType == "yearly") {
                binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(R.drawable.ripple_skip_btn_from_select_players)
                binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this,R.color.grayscale40))
            } else {
                binding.layoutProPurchase.btnSecondaryAction.setBackgroundResource(if (isClaimTshirtsFlow) R.drawable.ripple_btn_from_gallary else R.drawable.ripple_btn_save)
                binding.layoutProPurchase.btnSecondaryAction.setTextColor(ContextCompat.getColor(this,if (isClaimTshirtsFlow) R.color.grayscale40 else R.color.white))
            }
        } else {
            // On failure the payment form is shown again and the failure sheet opens.
            // paymentSuccessJson may be null here.
            binding.lnrPayment.visibility = View.VISIBLE
            binding.layoutProPurchase.root.visibility = View.GONE
            title = proPaymentScreenData?.screenTitle
            val paymentFailSheet = PaymentFailedBottomSheetFragmentKt.newInstance(
                isCtaVibible,
                paymentSuccessJson
            )
            paymentFailSheet.show(supportFragmentManager, paymentFailSheet.tag)
        }
        // Each call replaces the listeners, so the secondary action always acts on this call's
        // isSuccess.
        binding.layoutProPurchase.btnSecondaryAction.setOnClickListener { onSecondaryActionClick(isSuccess, this, binding, it) }
        binding.layoutProPurchase.btnPrimaryAction.setOnClickListener { onPrimaryActionClick(this, it) }
    }

    private fun focusOnView(view: View) {
        // Posting waits for layout, so view.top holds its final position when the scroll runs.
        binding.scrollView.post { scrollToView(this, view) }
    }

    // Pads numbers shorter than ten digits with leading zeros
    private fun getMobileNumber(mobileNumber: String?): String? {
        // Worked example: "12345" becomes "0000012345". Numbers of ten or more digits come back
        // unchanged and are never cut, and null stays null.
        if ((mobileNumber?.length ?: 0) > 9)
            return mobileNumber
        return mobileNumber?.padStart(10, '0')
    }

    internal fun getNetBankingData(paymentMethods: JSONObject?){
        val netBankingData = paymentMethods?.optJSONObject("net_banking")
        binding.tvNetBanking.text = netBankingData?.optString("title")
        // Shown only when is_enable is exactly 1. A missing key reads as 0, so the panel stays
        // hidden.
        binding.lnrNetBanking.visibility = if (netBankingData != null && netBankingData.optInt("is_enable") == 1) View.VISIBLE else View.GONE
        val gson = Gson()
        val popularBanksJsonData = netBankingData?.optJSONArray(RCizhFFO.IYJfnzJcOgTEuot)
        if ((popularBanksJsonData?.length() ?: 0) > 0) {
            val popularBanksType = object : TypeToken<ArrayList<Any>>() {}.type
            popularBanksList = gson.fromJson(popularBanksJsonData.toString(), popularBanksType)
        }
        val banksJsonData = netBankingData?.optJSONArray("banks")
        if ((banksJsonData?.length() ?: 0) > 0) {
            val banksType = object : TypeToken<ArrayList<Any>>() {}.type
            banksList = gson.fromJson(banksJsonData.toString(), banksType)
        }
        // Both lists are set only when their array has entries, so an update with empty arrays
        // keeps lists from an earlier call. The panel is hidden whenever neither list has entries,
        // even if is_enable is 1.
        if (popularBanksList.isNullOrEmpty() && banksList.isNullOrEmpty()) {
            binding.lnrNetBanking.visibility = View.GONE
        }
    }
}
