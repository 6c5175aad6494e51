/*
 * Applies a successful like toggle to the feed list shown in MarketBrandDetailsActivityKt.
 * marketPlaceFeed is the entry as it was when tapped, and its isLike and totalLikes decide the new
 * count and flag written into the adapter item at position. The like label inside the row view is
 * animated, the row is redrawn, and a Like event is recorded; errors are only logged.
 */
package com.norvirex.norvirex.marketplace

import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.marketplace.model.MarketPlaceFeed
import com.orhanobut.logger.Logger

import org.json.JSONException

class MarketFeedLikeCallback(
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
                Utils.clickViewScalAnimation(activity,view.findViewById(R.id.tvLike))
                val item = activity.marketPlaceFeedAdapter?.let {
                    val dataList = it.data
                    if (dataList != null)
                        dataList[position]
                    else null
                }
                // The count moves opposite to the state before the tap: a liked post with 10 likes
                // drops to 9, and an unliked one rises to 11.
                if (item != null) {
                    val like = if(marketPlaceFeed!=null && marketPlaceFeed.isLike==1)marketPlaceFeed.totalLikes-1
                    else marketPlaceFeed!!.totalLikes +1
                    item.totalLikes = like
                }

                activity.marketPlaceFeedAdapter?.let {
                    val dataList = it.data
                    var item: MarketPlaceFeed? = null
                    if (dataList != null)
                        item = dataList[position]
                    if (item != null)
                        // isLike flips from the value before the tap, 1 becoming 0 and any other
                        // value becoming 1, to match the count change above.
                        item.isLike = if (marketPlaceFeed!!.isLike == 1) 0 else 1
                }
                activity.marketPlaceFeedAdapter?.notifyItemChanged(position)
                activity.marketPlaceEvent("Like",marketPlaceFeed)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


}
