package com.norvirex.android.util

import android.content.Context
import android.content.Intent
import com.norvirex.norvirex.MetaDataIntentJobService

/**
 * Tells whether a piece of server configuration kept locally (plans, paywall configs) changed on the
 * server since the app last fetched it, from the API sync data (ApiDataChangeModel: each api_name
 * with its last_modified_date) that getAPISyncData stores in PreferenceManager. The sync data is
 * fetched again when the app comes to the foreground, at most once every few minutes, and with it
 * the metadata (master tables: countries, states, cities, ...) through the metadata sync job.
 */
object ApiDataChangeManager {

    /** The least time between two fetches of the sync data. */
    const val MIN_SYNC_INTERVAL_MS = 5 * 60 * 1000L

    private const val KEY_LAST_SYNC = "pref_key_api_data_sync_time"

    /** Job id of the metadata sync job (MetaDataIntentJobService). */
    const val METADATA_JOB_ID = 1021

    /**
     * True when the data named by key has to be fetched again: nothing was fetched yet (no or no
     * positive lastSyncTime), the sync data does not name it or its date cannot be read, or the
     * server changed it after lastSyncTime (milliseconds).
     */
    @JvmStatic
    fun hasApiChangedSince(key: ApiNameKey, lastSyncTime: Long?): Boolean {
        if (lastSyncTime == null || lastSyncTime <= 0L) return true
        val config = PreferenceManager.getApiDataChange().apiConfig
            ?.firstOrNull { it?.apiName.equals(key.apiName, ignoreCase = true) } ?: return true
        val modified = parseTime(config.lastModifiedDate) ?: return true
        return modified > lastSyncTime
    }

    /**
     * Fetches the sync data and queues the metadata sync job, unless they ran less than
     * MIN_SYNC_INTERVAL_MS ago.
     */
    @JvmStatic
    fun maybeSync(context: Context) {
        val prefs = PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
        val now = System.currentTimeMillis()
        val last = prefs.getLong(KEY_LAST_SYNC, 0L)
        if (last > 0L && now - last in 0 until MIN_SYNC_INTERVAL_MS) return
        prefs.putLong(KEY_LAST_SYNC, now)
        context.getAPISyncData()
        MetaDataIntentJobService.enqueueWork(context, Intent())
    }

    /** A server date in milliseconds (DatabaseUtils.parseTime). */
    @JvmStatic
    fun parseTime(value: String?): Long? = DatabaseUtils.parseTime(value)
}
