package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R

/** A featured shop of the marketplace. */
class MarketBrandDetailsActivityKt : MarketScreen(R.string.market_brand_details)
