/*
 * Applies a successful bookmark toggle to the feed list shown in MarketBrandDetailsActivityKt.
 * position indexes the adapter's data, and marketPlaceFeed is the entry as it was when tapped, so
 * its isBookmark value decides the new state. The tapped view gets a scale animation, the list
 * item is updated and redrawn, and a Bookmark event is recorded; on error the callback only logs.
 */
package com.norvirex.norvirex.marketplace

import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.orhanobut.logger.Logger

import org.json.JSONException

class MarketFeedBookmarkCallback(
    private val position: Int,
    private val activity: MarketBrandDetailsActivityKt,
    private val view: View,
    private val marketPlaceFeed: MarketPlaceFeed?
) : CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.d("err $error")
            return
        }

        try {
            val jsonObject = response!!.getJsonObject()
            if (jsonObject != null) {
                Logger.d("setMarketPlaceFeedLike $jsonObject")
                Logger.d("POSITION  $position")
                Utils.clickViewScalAnimation(activity, view)
                // If the adapter or its data is absent, item stays null and the flag is left
                // unchanged.
                val item = activity.marketPlaceFeedAdapter?.let {
                    val dataList = it.data
                    if (dataList != null)
                        dataList[position]
                    else null
                }
                // Flips the stored flag from the state before the tap: isBookmark 1 gives bookmark
                // 0, and any other value or a null feed gives 1.
                if (item != null) {
                    val like =
                        if (marketPlaceFeed != null && marketPlaceFeed.isBookmark == 1) 0
                        else 1
                    item.bookmark = like
                }

                activity.marketPlaceFeedAdapter?.let {
                    val dataList = it.data
                    var item: MarketPlaceFeed? = null
                    if (dataList != null)
                        item = dataList[position]
                    if (item != null)
                        item.viewSavedCollection = (marketPlaceFeed != null && marketPlaceFeed.isBookmark==1)
                }
                // Rebinds only this row so the updated flags are drawn.
                activity.marketPlaceFeedAdapter?.notifyItemChanged(position)
                activity.marketPlaceEvent("Bookmark",marketPlaceFeed)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
