package com.norvirex.android.util

/**
 * No else branch, so every new BillingCategory value must be given a key here.
 */
fun BillingCategory.toApiNameKey(): ApiNameKey = when (this) {
    BillingCategory.PRO -> ApiNameKey.PRO_PLANS
    BillingCategory.SUPER_SPONSOR -> ApiNameKey.SUPER_SPONSOR_PLANS
    BillingCategory.HIGHLIGHT -> ApiNameKey.HIGHLIGHT_PLANS
    BillingCategory.LIVE_STREAM -> ApiNameKey.LIVE_STREAM_PLANS
}
