package com.norvirex.android.util

/**
 * The kinds of in-app purchase; each has its own product list from the server (toApiNameKey).
 */
enum class BillingCategory {
    PRO,
    SUPER_SPONSOR,
    HIGHLIGHT,
    LIVE_STREAM
}
