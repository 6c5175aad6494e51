package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R

/** What the marketplace offers buyers and sellers. */
class ActivityWhatsInMarketKt : MarketScreen(R.string.market_whats_in_it)
