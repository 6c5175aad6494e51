/*
 * Loads one marketplace post from the server by id and fills the detail layout from it. onCreate
 * inflates the binding before the request starts, because the callback writes into it. Subclasses
 * change only which id is asked for, by overriding marketPlaceId.
 */
package com.norvirex.norvirex.marketplace

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPostDetailsBinding
import com.norvirex.norvirex.marketplace.model.Post
import com.orhanobut.logger.Logger

/** One marketplace post as the server has it: title, price, seller, cities and description. */
open class MarketPlacePostDetailActivity : MultiLingualBaseActivity() {
    lateinit var binding: ActivityPostDetailsBinding

    /** The post to show: the "market_place_id" its caller passed. */
    open fun marketPlaceId(): Int = intent.getIntExtra("market_place_id", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.market_post_details)
        getMarketPlacePostDetails()
    }

    private fun getMarketPlacePostDetails() {
        // The spinner shows while the request runs and is hidden first thing in the callback, on
        // error and on success alike.
        binding.progressBar.visibility = View.VISIBLE
        ApiCallManager.enqueue("getMarketPlacePostDetails",
            NorviRex.apiClient.getMarketPlacePostDetails(Utils.udid(this), NorviRex.getApp().accessToken, marketPlaceId()),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    if (err != null) {
                        Logger.d("getMarketPlacePostDetails err $err")
                        showBottomErrorBar(err.message)
                        return
                    }
                    // On success the response's data is turned back into JSON text and parsed by
                    // Gson into a Post. The error path returns before this point, which the
                    // non-null assertion relies on.
                    val post = Gson().fromJson(response!!.data.toString(), Post::class.java)
                    binding.tvPostTitle.text = post.title
                    binding.tvPrice.text = post.price
                    binding.tvPostByName.text = post.sellerName
                    // City names are joined into one line with commas, so two cities A and B read
                    // "A, B".
                    binding.tvLocation.text = post.cities?.joinToString(", ") { it.cityName }
                    // The description is HTML and goes into the view through loadData, and a
                    // missing one loads an empty page.
                    binding.tvDescription.loadData(post.description ?: "", "text/html", "UTF-8")
                }
            })
    }
}
