/*
 * Handles the reply to the marketplace brand-details request and fills
 * MarketBrandDetailsActivityKt's screen from it. The progress dialog is dismissed and the main
 * layout revealed first; an error hides that layout again and stops. On success Gson maps the JSON
 * into the activity's marketBrandDataModel, and every later step reads that field, so the
 * assignment must come first. The title, logo, cover pager or its placeholder, and finally the
 * post list request all follow from the parsed model.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.text.Html
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ImagePagerAdapter
import com.norvirex.norvirex.marketplace.model.MarketBrandDataModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

class MarketBrandDetailsCallback(private val dialog: Dialog, private val activity: MarketBrandDetailsActivityKt) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)
        activity.binding.lnrMain.visibility = View.VISIBLE
        if (error != null) {
            Logger.d("getMarketPlaceBrandDetails $error")
            activity.binding.lnrMain.visibility = View.GONE
            return
        }

        Logger.d("getMarketPlaceBrandDetails $response")
        val jsonObject = response?.getJsonObject()
        try {
            if (jsonObject != null) {
                val gson = Gson()
                activity.marketBrandDataModel = gson.fromJson(jsonObject.toString(), MarketBrandDataModel::class.java)
                activity.title = activity.marketBrandDataModel?.marketplaceBrandName
                activity.binding.tvBrandName.text = activity.marketBrandDataModel?.marketplaceBrandName
                activity.binding.tvDescription.text =
                    Html.fromHtml(activity.marketBrandDataModel?.marketplaceBrandDescription)
                // Joins country and view count with a bullet, so country India with 120 views
                // gives "India  •  120 Views".
                activity.binding.tvLocationAndViewer.text =
                    "${activity.marketBrandDataModel?.marketplaceBrandCountry}  \u2022  ${activity.marketBrandDataModel?.totalViews} Views"
                // Without a logo URL the default_player drawable is shown, so the slot is not left
                // empty.
                if (!Utils.isEmptyString(activity.marketBrandDataModel?.marketplaceBrandLogo))
                    Utils.setImageFromUrl(
                        activity,
                        activity.marketBrandDataModel?.marketplaceBrandLogo,
                        activity.binding.imgLogo,
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "m",
                        "market_brand_logo/"
                    )
                else
                    activity.binding.imgLogo.setImageResource(R.drawable.default_player)

                // The title helpers run only after tvBrandName and the activity title hold the
                // brand name.
                activity.setTitleCollapse()
                activity.setTitleSpan()
                // An empty or missing media list shows the ivDefault placeholder and hides the
                // pager instead of binding an adapter with no pages.
                if (!activity.marketBrandDataModel?.mediaList.isNullOrEmpty()) {
                    val pagerAdapter = ImagePagerAdapter(activity, activity.marketBrandDataModel?.mediaList)
                    pagerAdapter.bucket = "market_brand_cover/"
                    activity.binding.pagerImages.adapter = pagerAdapter
                    activity.binding.indicator.attachToPager(activity.binding.pagerImages)
                    activity.binding.pagerImages.setClipToPadding(false)
                } else {
                    activity.binding.ivDefault.visibility = View.VISIBLE
                    activity.binding.pagerImages.visibility = View.GONE
                }

                // Posts are requested only after the brand details have been bound, with both
                // leading arguments null.
                activity.getAllPostList(null, null, false)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }
}
