package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R

/** The signed-in user's own ads and saved posts. */
class SellerProfileActivityKt : MarketScreen(R.string.market_your_ads)
