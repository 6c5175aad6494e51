package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R

/** The posts of the feed, opened at the one tapped. */
class MarketMultiplePostActivityKt : MarketScreen(R.string.market_post_details)
