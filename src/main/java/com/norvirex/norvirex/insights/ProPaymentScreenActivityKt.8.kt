package com.norvirex.norvirex.insights

import android.text.style.ClickableSpan
import android.view.View
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.replaceWithImageSpans
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.insights.adapter.ProPaymentScreenPlanAdapterKt
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.razorpay.PaymentResultWithDataListener
import com.razorpay.Razorpay
import com.tenbis.library.listeners.OnCreditCardStateChanged
import org.json.JSONObject

class ProPaymentScreenActivityKt : BaseActivity(), PaymentResultWithDataListener, OnCreditCardStateChanged {

    internal var paymentSuccessJson: JSONObject? = null

    var razorpay: Razorpay? = null

    var razorPayMId: String? = null

    var isUpdateRequest = false

    var proPaymentScreenData: ProPaymentScreenData? = null

    var proPaymentScreenPlanAdapterKt: ProPaymentScreenPlanAdapterKt? = null

    var otherVPA: String? = null

    fun setFomoConfigDetails(fomoConfig: ProPaymentScreenData.FomoConfig) {
        // Reformats the priming end date from "yyyy-MM-dd'T'HH:mm:ss" to "dd-MMM-yyyy" for the
        // {date} placeholder.
        val primingTillText = Utils.changeDateformate(
            PaywallConfigManager.paywallPrimingConfig.primingEndDate,
            "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy"
        )

        // The date is substituted here, only on the view text, while the price placeholders are
        // already baked into fomoConfig. The !! on primingTillText is evaluated only when title
        // (or description) is non-null, and throws if the date conversion returned null.
        binding.tvFomoTitle.text = fomoConfig.title?.replace("{date}", primingTillText!!)?.replaceWithImageSpans(this@ProPaymentScreenActivityKt, "{pro}", R.drawable.ic_pro_tag)
        binding.tvFomoDescription.text = fomoConfig.description?.replace("{date}", primingTillText!!)
    }

    fun setSpannedTextForTeamAndService() {
        val tnCSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                openInAppBrowser(GlobalConstant.BASE_URL + getString(R.string.term_of_service_url))
                // The browser opens before logging, so an analytics failure cannot block it.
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

        // Link texts and spans are matched by position, so both arrays must keep the same order.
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
        // A product missing from the store gives a null price.
        proPaymentScreenData?.plans?.forEach { plan ->
            plan.productPrice = GoogleProductManager.getInAppProductPriceByCategory(category, plan.productId)
            plan.discountedProductPrice = GoogleProductManager.getInAppProductPriceByCategory(category, plan.offerProductId)
        }
        // The replacements overwrite fomoConfig's own title and description, so only the first
        // call can fill the placeholders. If a price lookup returns null, that placeholder stays
        // in the text.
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

            // Called after the price substitution so the view shows the filled text.
            setFomoConfigDetails(fomoConfig)
        }
        // Rebinds the adapter so it shows the prices just assigned.
        proPaymentScreenPlanAdapterKt?.setNewData(proPaymentScreenData?.plans)
    }

    companion object {

    }
}
