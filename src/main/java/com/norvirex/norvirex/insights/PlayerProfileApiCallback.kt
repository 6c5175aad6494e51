/*
 * Fills the pro landing screen from the player-profile API response. On an error or an empty body
 * it hides the progress dialog and shows a bottom error bar. Otherwise it writes the name, plan,
 * review state, plan-type styling, photo, partner and limited-offer cards and a promotional banner
 * into the activity's binding and fields, and passes the same JSON object to the activity's own
 * setters for the other sections. Intent extras then open the upgrade flow or scroll to a card.
 * The plan-type switch sets isMonthly before the limited-offer adapter reads it, so that order
 * must stay.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View

import androidx.core.content.ContextCompat

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcoSystemAdapter
import com.norvirex.norvirex.model.PromotionAdModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Holds the progress dialog to dismiss and the activity whose public binding, fields and methods
 * it writes to, so it only works with ProLandingScreenActivityKt.
 */
class PlayerProfileApiCallback(
    private val dialog: Dialog,
    private val activity: ProLandingScreenActivityKt
): CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
        // On error the dialog is hidden here and the method returns, so the hideProgress call at
        // the end is skipped and the dialog is dismissed only once.
        if (err != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $err")
            showBottomErrorBar(activity, err.message)
            return
        } else {
            // A null response and a response without a JSON object both end in the else branch at
            // the bottom, which shows a generic retry message.
            val data = resp?.jsonObject
            if (data != null) {
                try {
                    Logger.d("getPlayerProfileApi $data")

                    activity.binding.tvPlayerName.text = data.optString("name")
                    // optInt returns 0 when plan_id is missing or not numeric, so planId becomes 0
                    // instead of throwing.
                    activity.planId = data.optInt("plan_id")
                    // Only an exact 1 counts as already reviewed. The stored review_text fills
                    // both the read-only label and the edit field, so editing starts from the
                    // current text; otherwise the empty input and submit button are shown.
                    if (data.optInt("is_user_already_given_review") == 1) {
                        activity.binding.tvFeedBack.text = data.optString("review_text")
                        activity.binding.edtFeedBack.setText(data.optString("review_text"))
                        activity.binding.tvEditFeedBack.visibility = View.VISIBLE
                        activity.binding.tvFeedBack.visibility = View.VISIBLE
                        activity.binding.edtFeedBack.visibility = View.GONE
                        activity.binding.btnFeedBackCardSubmit.visibility = View.GONE
                    } else {
                        activity.binding.tvEditFeedBack.visibility = View.GONE
                        activity.binding.edtFeedBack.visibility = View.VISIBLE
                        activity.binding.btnFeedBackCardSubmit.visibility = View.VISIBLE
                    }
                    Utils.isValidHex(data.optString("pro_screen_color"))

                    // Lowercasing lets "Monthly" or "MONTHLY" match. Any other value, including a
                    // missing key that optString turns into an empty string, matches no branch, so
                    // isMonthly and the plan styling keep their previous values.
                    when(data.optString("pro_plan_type").lowercase()) {
                        "monthly" -> {
                            activity.isMonthly = true
                            activity.binding.imgProTypeTag.setImageResource(R.drawable.ic_pro_moon_tag)
                            activity.binding.imgBgGraphic.setImageResource(R.color.yellow_count)
                            activity.binding.btnHeaderUpgrade.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                            activity.binding.btnHeaderUpgrade.setTextColor(ContextCompat.getColor(activity, R.color.white))
                            activity.binding.btnRenew.setBackgroundResource(R.drawable.ripple_btn_red_corner)

                            // Only the monthly plan shows the upgrade labels on the partner,
                            // T-shirt, limited-offer and live-streaming cards; infinity and yearly
                            // hide them, and all three hide the ads-free label.
                            activity.binding.tvPartnerCardUpgrade.visibility = View.VISIBLE
                            activity.binding.tvClaimTShirtCardUpgrade.visibility = View.VISIBLE
                            activity.binding.tvLimitedOfferUpgrade.visibility = View.VISIBLE
                            activity.binding.tvLiveStreamingCardUpgrade.visibility = View.VISIBLE
                            activity.binding.tvAdsFreeCardUpgrade.visibility = View.GONE
                            activity.binding.tvHeaderRenew.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        }
                        "infinity" -> {
                            activity.isMonthly = false
                            activity.binding.imgProTypeTag.setImageResource(R.drawable.ic_pro_infinity_tag)
                            activity.binding.imgBgGraphic.setImageResource(R.drawable.infinity_bg_graphic)

                            activity.binding.tvPartnerCardUpgrade.visibility = View.GONE
                            activity.binding.tvClaimTShirtCardUpgrade.visibility = View.GONE
                            activity.binding.tvLimitedOfferUpgrade.visibility = View.GONE
                            activity.binding.tvLiveStreamingCardUpgrade.visibility = View.GONE
                            activity.binding.tvAdsFreeCardUpgrade.visibility = View.GONE
                        }
                        "yearly" -> {
                            activity.isMonthly = false
                            activity.binding.imgProTypeTag.setImageResource(R.drawable.ic_pro_annum_tag)
                            activity.binding.imgBgGraphic.setImageResource(R.color.win_team)
                            activity.binding.btnHeaderUpgrade.setBackgroundResource(R.drawable.ripple_btn_orange)
                            activity.binding.btnHeaderUpgrade.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
                            activity.binding.btnRenew.setBackgroundResource(R.drawable.ripple_btn_orange)

                            activity.binding.tvPartnerCardUpgrade.visibility = View.GONE
                            activity.binding.tvClaimTShirtCardUpgrade.visibility = View.GONE
                            activity.binding.tvLimitedOfferUpgrade.visibility = View.GONE
                            activity.binding.tvLiveStreamingCardUpgrade.visibility = View.GONE
                            activity.binding.tvAdsFreeCardUpgrade.visibility = View.GONE
                            activity.binding.tvRenewText.setTextColor(ContextCompat.getColor(activity, R.color.dark_bold_text))
                            activity.binding.tvHeaderRenew.setTextColor(ContextCompat.getColor(activity, R.color.white))
                        }
                    }
                    // With no photo URL the placeholder drawable is shown; otherwise the image is
                    // loaded from the URL with the fixed flags and the "m" and "user_profile/"
                    // arguments passed to Utils.setImageFromUrl.
                    if (Utils.isEmptyString(data.optString("profile_photo")))
                        activity.binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                    else
                        Utils.setImageFromUrl(
                            activity,
                            data.optString("profile_photo"),
                            activity.binding.imgPlayer,
                            false,
                            false,
                            -1,
                            false,
                            null,"m",
                            "user_profile/"
                        )

                    // This one Gson instance is shared by the partner and limited-offer parsing
                    // below.
                    val gson = Gson()
                    // partner section
                    val partnerSection = data.optJSONObject("partner_section")
                    // If partner_section is absent, the partner card's visibility is left as it
                    // was.
                    if (partnerSection != null) {
                        if (partnerSection.optInt("is_feature_on") == 1) {
                            val partnerData = partnerSection.optJSONArray("cards")
                            // If the feature is on but there are no cards, the card is still shown
                            // with its title and text, and rvPartners keeps any adapter it already
                            // had. The parsed list is stored on activity.ecoSystemData, and that
                            // same list is handed to the adapter.
                            if (partnerData != null && partnerData.length() > 0) {
                                val listType = object : TypeToken<ArrayList<EcoSystemModel>>() {}.type
                                activity.ecoSystemData =
                                    gson.fromJson<ArrayList<EcoSystemModel>>(partnerData.toString(), listType)
                                val ecoSystemAdapter = EcoSystemAdapter(
                                    R.layout.raw_partners_card,
                                    activity.ecoSystemData
                                )
                                ecoSystemAdapter.isPartner = true
                                activity.binding.rvPartners.adapter = ecoSystemAdapter
                            }
                            activity.binding.tvPartnerCardTitle.text = partnerSection.optString("title")
                            activity.binding.tvPartnerCardDesc.text = partnerSection.optString("description")
                            activity.binding.tvPartnerCardFooter.text = partnerSection.optString("footer_text_1")
                            activity.binding.lnrCardPartners.visibility = View.VISIBLE
                            // The footer hides when footer_text_1 is blank or missing; for example
                            // "  " gives GONE.
                            activity.binding.tvPartnerCardFooter.visibility = if (partnerSection.optString("footer_text_1").isNotBlank()) View.VISIBLE else View.GONE
                        } else {
                            activity.binding.lnrCardPartners.visibility = View.GONE
                        }
                    }

                    // limited offer section
                    val limitedOfferSection = data.optJSONObject("limited_offer_section")
                    // As with partners, a missing section leaves visibility untouched. Unlike
                    // partners, the card is hidden when its cards array is empty or missing, even
                    // though the title and footer were already written.
                    if (limitedOfferSection != null) {
                        if (limitedOfferSection.optInt("is_feature_on") == 1) {
                            activity.binding.lnrCardLimitedOffer.visibility = View.VISIBLE
                            activity.binding.tvLimitedOfferCardTitle.text = limitedOfferSection.optString("title")
                            activity.binding.tvLimitedOffersCardFooter.text = limitedOfferSection.optString("footer_text")
                            activity.binding.tvLimitedOffersCardFooter.visibility = if (limitedOfferSection.optString("footer_text").isNotBlank()) View.VISIBLE else View.GONE

                            val limitedOfferSectionData = limitedOfferSection.optJSONArray("cards")
                            if (limitedOfferSectionData != null && limitedOfferSectionData.length() > 0) {
                                val listType = object : TypeToken<ArrayList<LimitedOfferDataModel>>() {}.type
                                activity.limitedOfferData =
                                    gson.fromJson<ArrayList<LimitedOfferDataModel>>(limitedOfferSectionData.toString(), listType)
                                // LimitedOffersAdapter is an inner class of the activity and
                                // receives activity.isMonthly, which the plan-type switch above
                                // has already set from this response.
                                activity.limitedOffersAdapter =
                                    activity.LimitedOffersAdapter(
                                        R.layout.raw_pro_landing_limited_offer,
                                        activity.limitedOfferData, activity.isMonthly
                                    )
                                activity.binding.rvLimitedOffers.adapter =
                                    activity.limitedOffersAdapter
                            } else {
                                activity.binding.lnrCardLimitedOffer.visibility = View.GONE
                            }
                        } else {
                            activity.binding.lnrCardLimitedOffer.visibility = View.GONE
                        }
                    }

                    // The remaining sections are handled by the activity, and each setter reads
                    // the same response object.
                    activity.setTshirtSection(data)
                    activity.setLiveStreamingSection(data)
                    activity.setAdsFreeSection(data)
                    activity.setHighlightsSection(data)
                    activity.setProMembershipData(data)
                    activity.displayCricInsightsHelp()

                    // The upgrade screen opens only when the intent asks for it and the header
                    // upgrade button is visible at this point, after all the setup above. Because
                    // the extra defaults to false, a missing extra never triggers it.
                    if (activity.intent.hasExtra("is_upgrade_plan") && activity.intent.getBooleanExtra(
                            "is_upgrade_plan",
                            false
                        ) && activity.binding.btnHeaderUpgrade.visibility == View.VISIBLE) {
                        activity.openUpgradePlanActivity("HOME_TOP_BAR_UPGRADE_PRO")
                    }

                    // Scrolls to the limited-offer card when the intent requests it, even if the
                    // card was hidden above.
                    if (activity.intent.hasExtra("is_limited_offer") && activity.intent.getBooleanExtra(
                            "is_limited_offer",
                            false
                        )
                    ) {
                        activity.scrollToProCard(activity.binding.lnrCardLimitedOffer)
                    }

                    // Cached Google Play plans and prices
                    val proPlansAndPrice = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getString("pref_key_pro_plan_and_price")
                    if (!Utils.isEmptyString(proPlansAndPrice)) {
                        // The old list is cleared in place before a newly parsed list is assigned,
                        // so any other holder of the old list object sees it empty.
                        activity.proPlanGoogleList.clear()

                        val listType = object : TypeToken<ArrayList<ProPlanGoogleData>>() {}.type
                        activity.proPlanGoogleList = Gson().fromJson<ArrayList<ProPlanGoogleData>>(proPlansAndPrice, listType)
                    }

                    // The banner object is parsed into PromotionAdModel, its media is loaded into
                    // ivPromotionalBanner, and click handling is wired with the "pro_benefits"
                    // placement. Without the object, the banner view's visibility is left as it
                    // was.
                    if(data.optJSONObject("pro_landing_screen_banner") != null) {
                        activity.promotionAdModel =  Gson().fromJson(
                            data.optJSONObject("pro_landing_screen_banner").toString(),
                            PromotionAdModel::class.java
                        )
                        activity.binding.ivPromotionalBanner.visibility = View.VISIBLE
                        Utils.setImageFromUrl(activity, activity.promotionAdModel?.media, activity.binding.ivPromotionalBanner, true, true, -1, false, null, "", "")
                        setBrandPromotionViewAndClick(activity, activity.promotionAdModel, "pro_benefits", 1, 0)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Utils.hideProgress(dialog)
                showBottomErrorBar(activity, "Please try again.")
                return
            }
        }
        // Reached after success or after a caught exception, so the dialog is dismissed on those
        // paths too.
        Utils.hideProgress(dialog)
    }
}
