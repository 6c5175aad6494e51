/*
 * Refreshes and serves the stored store prices of in-app products for each billing category.
 * syncInAppProductsFromJson takes each category's product ids from the server JSON and hands any
 * category that needs refreshing to queryPrices. queryPrices asks Play Billing for the prices and
 * stores them with the current time. Lookups read only that stored config, so a product has no
 * price until a query for its category has succeeded.
 */
package com.norvirex.android.util

import com.norvirex.norvirex.model.InAppProduct
import com.norvirex.norvirex.model.InAppProductModel

/**
 * The when has no else branch, so adding a BillingCategory value stops compiling until it is
 * mapped here.
 */
fun BillingCategory.toApiNameKey(): ApiNameKey = when (this) {
    BillingCategory.PRO -> ApiNameKey.PRO_PLANS
    BillingCategory.SUPER_SPONSOR -> ApiNameKey.SUPER_SPONSOR_PLANS
    BillingCategory.HIGHLIGHT -> ApiNameKey.HIGHLIGHT_PLANS
    BillingCategory.LIVE_STREAM -> ApiNameKey.LIVE_STREAM_PLANS
}

/**
 * The store prices of the in-app products. The server's menu data lists each category's product
 * ids under the category's api name; whenever the API sync data reports a change, their prices
 * are asked of Play Billing and kept (PreferenceManager) with the time of the sync.
 */
object GoogleProductManager {

    fun syncInAppProductsFromJson(context: android.content.Context, json: org.json.JSONObject?) {
        if (json == null) return
        for (category in BillingCategory.values()) {
            val key = category.toApiNameKey()
            val ids = productIds(json.optJSONArray(key.apiName))
            if (ids.isEmpty()) continue
            val stored = PreferenceManager.getInAppProductConfig(category)
            // A category is skipped only when it already holds products and no API change is
            // reported since their sync time; an empty stored list is always queried again.
            if (stored.inAppProducts.isNotEmpty() && !ApiDataChangeManager.hasApiChangedSince(key, stored.lastSyncTime)) continue
            queryPrices(context, category, ids)
        }
    }

    private fun productIds(array: org.json.JSONArray?): List<String> {
        if (array == null) return emptyList()
        val ids = ArrayList<String>()
        for (i in 0 until array.length()) {
            val item = array.opt(i)
            // Entries may be objects carrying "product_id" or plain values; for example
            // [{"product_id":"a"}, "b", {}] gives ["a", "b"], since the missing id becomes an
            // empty string and is dropped.
            val id = if (item is org.json.JSONObject) item.optString("product_id") else item?.toString()
            if (!id.isNullOrEmpty()) ids.add(id)
        }
        return ids
    }

    private fun queryPrices(context: android.content.Context, category: BillingCategory, ids: List<String>) {
        // PRO ids are queried as subscriptions and all other categories as one-time products, and
        // every id in one query shares that type.
        val type = if (category == BillingCategory.PRO) com.android.billingclient.api.BillingClient.ProductType.SUBS
        else com.android.billingclient.api.BillingClient.ProductType.INAPP
        val client = com.android.billingclient.api.BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        // Each call builds its own client; it is ended when setup fails or after the query
        // answers, and nothing reconnects on disconnect.
        client.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {
                if (result.responseCode != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                    client.endConnection()
                    return
                }
                val products = ids.map {
                    com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
                }
                val params = com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(products).build()
                client.queryProductDetailsAsync(params) { queryResult, details ->
                    if (queryResult.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
                        // This list replaces the stored one whole, so an id the store did not
                        // return loses its price.
                        val list = details.productDetailsList.map { InAppProduct(it.productId, formattedPrice(it)) }
                        PreferenceManager.updateInAppProductConfig(category, InAppProductModel(System.currentTimeMillis(), list))
                    }
                    client.endConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    private fun formattedPrice(details: com.android.billingclient.api.ProductDetails): String {
        // Reads the first pricing phase of the first subscription offer; with no offer the result
        // is an empty string, which the lookup treats as unpriced.
        return details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice ?: ""
    }

    /** The store price of a product of the category, null when the store has not priced it. */
    fun getInAppProductPriceByCategory(category: BillingCategory, productId: String?): String? {
        if (productId.isNullOrEmpty()) return null
        // When ids repeat, the first matching entry wins.
        return PreferenceManager.getInAppProductConfig(category).inAppProducts
            .firstOrNull { it.productId == productId }?.productPrice?.takeIf { it.isNotEmpty() }
    }
}
