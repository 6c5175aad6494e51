/*
 * Shows one hub card whose title and text come from the runtime type of the data object given to
 * newInstance. A tap acts on the host hub activity according to the card type string. Only the
 * type is stored in the arguments, while data lives in a plain field, so a fragment the system
 * recreates keeps its type but sets no card text.
 */
package com.norvirex.norvirex.insights

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMyInsightsLandingBinding
import com.norvirex.norvirex.model.ClaimTShirtData
import com.norvirex.norvirex.model.MyInsightsLandingModel
import com.norvirex.norvirex.model.PartnerShopData
import com.norvirex.norvirex.user.ClaimTShirtActivityKt

/**
 * One card of the my-insights hub (MyInsightsLandingActivityKt): "MY_INSIGHTS", "CLAIM_T_SHIRT" or
 * "PARTNER_SHOP", with the part of the landing data the server sent for it.
 */
class MyInsightsLandingFragmentKt : Fragment() {
    var cardType: String? = null
    var data: Any? = null
    var binding: FragmentMyInsightsLandingBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyInsightsLandingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment recreated by the system has its fields back at null, so the type is read from
        // the arguments that newInstance stored.
        if (cardType == null) cardType = arguments?.getString("card_type")
        // Returns before wiring the click if the view was never inflated.
        val binding = binding ?: return
        when (val card = data) {
            is MyInsightsLandingModel.MyInsightsData -> {
                binding.tvCardTitle.text = getString(R.string.my_insights)
                binding.tvCardText.text = card.headerTextTwo
            }
            is ClaimTShirtData -> {
                // A payment flag of exactly 1 gives the buy title; 0, null or any other value
                // gives the claim title.
                binding.tvCardTitle.text = getString(if (card.isEnablePaymentFlow == 1) R.string.btn_buy_your_t_shirt else R.string.btn_claim_your_t_shirt)
                binding.tvCardText.text = card.proTshirtPriceText
            }
            is PartnerShopData -> {
                binding.tvCardTitle.text = card.headerTextOne
                binding.tvCardText.text = card.headerTextTwo
            }
        }
        binding.cardLanding.setOnClickListener { onCardClick() }
    }

    private fun onCardClick() {
        // Needs the hub activity for its binding and request code, so any other host ignores taps;
        // "PARTNER_SHOP" and unknown types also do nothing.
        val activity = activity as? MyInsightsLandingActivityKt ?: return
        when (cardType) {
            // The insights card does what the hub's action button does.
            "MY_INSIGHTS" -> activity.binding.btnAction.performClick()
            // A claim done there closes the hub too (its onActivityResult).
            "CLAIM_T_SHIRT" -> {
                activity.startActivityForResult(Intent(activity, ClaimTShirtActivityKt::class.java), activity.myInsightsRequestCode)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(cardType: String, data: Any?): MyInsightsLandingFragmentKt {
            val fragment = MyInsightsLandingFragmentKt()
            fragment.cardType = cardType
            fragment.data = data
            fragment.arguments = Bundle().apply { putString("card_type", cardType) }
            return fragment
        }
    }
}
