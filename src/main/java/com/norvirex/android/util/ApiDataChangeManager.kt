package com.norvirex.android.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * When the app comes to the foreground (AppLifecycleListener), refreshes at most every
 * [MIN_INTERVAL_MS] the API sync data and the metadata (master tables) through the metadata sync
 * job; and tells, from the stored API sync data, whether a piece of server configuration changed
 * after the app last fetched it.
 */
object ApiDataChangeManager {

    /** Work action of the metadata sync job that also refreshes the API sync data. */
    const val ACTION_API_SYNC = "com.norvirex.action.API_DATA_SYNC"

    /** Job id of the metadata sync job (MetaDataIntentJobService). */
    const val METADATA_JOB_ID = 1021

    const val MIN_INTERVAL_MS = 15 * 60 * 1000L

    private const val SYNC_SERVICE = "com.norvirex.norvirex.MetaDataIntentJobService"
    private const val APP_PREF = "norvirex_pref"
    private const val KEY_LAST_SYNC = "api_data_change_sync_at"

    /** Starts the sync unless one was started less than [MIN_INTERVAL_MS] ago. */
    @JvmStatic
    fun maybeSync(context: Context) {
        val preferences = PreferenceUtil.getInstance(context, APP_PREF)
        val now = System.currentTimeMillis()
        val last = preferences.getLong(KEY_LAST_SYNC, 0)
        if (last in 1..now && now - last < MIN_INTERVAL_MS) return
        preferences.putLong(KEY_LAST_SYNC, now)
        val service = ComponentName(context.packageName, SYNC_SERVICE)
        JobIntentService.enqueueWork(context, service, METADATA_JOB_ID, Intent(ACTION_API_SYNC).setComponent(service))
    }

    /**
     * True when the server reports a change of [key] after [lastSyncTime] (milliseconds), when the
     * app never fetched it (null or 0), or when the API sync data does not list it.
     */
    @JvmStatic
    fun hasApiChangedSince(key: ApiNameKey, lastSyncTime: Long?): Boolean {
        if (lastSyncTime == null || lastSyncTime <= 0) return true
        val modified = lastModified(key) ?: return true
        return modified > lastSyncTime
    }

    /** When the server last changed [key], in milliseconds; null when the API sync data lacks it. */
    @JvmStatic
    fun lastModified(key: ApiNameKey): Long? {
        val config = PreferenceManager.getApiDataChange().apiConfig
            ?.firstOrNull { it?.apiName == key.apiName } ?: return null
        return parseTime(config.lastModifiedDate)
    }

    /** Epoch seconds or milliseconds, or a UTC date "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd'T'HH:mm:ss". */
    internal fun parseTime(value: String?): Long? {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return null
        text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000 else it }
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(text.removeSuffix("Z"))?.time
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }
}
