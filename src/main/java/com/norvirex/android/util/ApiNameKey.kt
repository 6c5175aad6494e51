package com.norvirex.android.util

/**
 * The api_name under which the API sync data (ApiDataChangeModel) reports the last change of each
 * piece of server configuration the app keeps locally.
 */
enum class ApiNameKey(val apiName: String) {
    PRO_PLANS("pro_plans"),
    SUPER_SPONSOR_PLANS("super_sponsor_plans"),
    HIGHLIGHT_PLANS("highlight_plans"),
    LIVE_STREAM_PLANS("live_stream_plans"),
    PAYWALL_CONFIG("paywall_config"),
    INSIGHT_PAYWALL_CONFIG("insight_paywall_config")
}
