package com.norvirex.norvirex.marketplace

/** The posts of the feed, opened at the one tapped ("market_place_ids" at "position"). */
class MarketMultiplePostActivityKt : MarketPlacePostDetailActivity() {
    override fun marketPlaceId(): Int =
        intent.getIntegerArrayListExtra("market_place_ids")?.getOrNull(intent.getIntExtra("position", 0)) ?: 0
}
