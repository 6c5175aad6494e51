package com.norvirex.android.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.norvirex.norvirex.model.ApiDataChangeModel
import com.norvirex.norvirex.model.InAppProductModel

/**
 * Server configuration kept between launches as JSON: the API sync data (when each piece of
 * configuration last changed on the server) and the in-app product lists by billing category.
 * NorviRex.onCreate calls init; signing out clears it.
 */
object PreferenceManager {

    private const val FILE = "norvirex_config_pref"
    private const val KEY_API_DATA_CHANGE = "api_data_change"
    private const val KEY_IN_APP_PRODUCTS = "in_app_products_"

    private var preferences: SharedPreferences? = null
    private val gson = Gson()

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }

    fun updateApiDataChange(apiDataChange: ApiDataChangeModel?) {
        preferences?.edit()?.putString(KEY_API_DATA_CHANGE, gson.toJson(apiDataChange))?.apply()
    }

    /** The last API sync data; empty before the first sync. */
    fun getApiDataChange(): ApiDataChangeModel =
        read(KEY_API_DATA_CHANGE, ApiDataChangeModel::class.java) ?: ApiDataChangeModel()

    fun updateInAppProductConfig(category: BillingCategory, config: InAppProductModel?) {
        preferences?.edit()?.putString(KEY_IN_APP_PRODUCTS + category.name, gson.toJson(config))?.apply()
    }

    /** The products of a category with the time they were synced; an empty list before the first sync. */
    fun getInAppProductConfig(category: BillingCategory): InAppProductModel =
        read(KEY_IN_APP_PRODUCTS + category.name, InAppProductModel::class.java) ?: InAppProductModel()

    private fun <T> read(key: String, type: Class<T>): T? {
        val json = preferences?.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }
}
