package com.norvirex.norvirex.marketplace

import com.norvirex.norvirex.R

/** The first step of posting an ad: choosing what is sold. */
class ActivityChooseCategoryKt : MarketScreen(R.string.market_choose_category)
