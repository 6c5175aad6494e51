package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R

/** One marketplace post, opened from the search results. */
class MarketPlacePostDetailActivity : MarketScreen(R.string.market_post_details)
