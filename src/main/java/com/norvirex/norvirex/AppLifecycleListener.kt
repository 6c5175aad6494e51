/*
 * Times each app session and reports it as analytics events while the listener observes a
 * lifecycle. onStart stores the current time in milliseconds under "session_start" in the app
 * preferences, logs a start event through FirebaseHelper and asks ApiDataChangeManager whether to
 * sync. onStop reads that stored time back, turns the elapsed time into whole seconds, logs an end
 * event and removes the key. That preference entry is the only state the two callbacks share, so
 * an end event is logged only while the key holds a value.
 */
package com.norvirex.norvirex

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norvirex.android.util.ApiDataChangeManager
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.orhanobut.logger.Logger

// ---------------- Lifecycle Listener -----------------
class AppLifecycleListener(context: Context) : DefaultLifecycleObserver {
    /**
     * Holds the application context, so the preference and helper lookups here stay valid apart
     * from any single activity this was built from.
     */
    val context: Context = context.applicationContext

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.d("SESSION START")
        val startTime = System.currentTimeMillis()
        PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
            .putLong("session_start", startTime)
        logFirebaseSessionStart(startTime)

        // Sync API data when app comes to foreground
        triggerApiSync()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.d("SESSION END")
        val startTime = PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
            .getLong("session_start", -1L)
        // -1L is the default for a missing key and means no start was recorded, so a stop without
        // a matching start logs nothing.
        if (startTime != -1L) {
            val endTime = System.currentTimeMillis()
            // Integer division truncates the result; for example, a start of 1000 and an end of
            // 62999 give 61999 ms, which becomes 61 seconds.
            val durationSec = (endTime - startTime) / 1000
            logFirebaseSessionEnd(endTime, durationSec)
            // Removing the key makes a second onStop with no new onStart find -1L and skip
            // logging.
            PreferenceUtil.getInstance(context, AppConstants.APP_PREF)
                .removePreference("session_start")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    fun logFirebaseSessionStart(timestamp: Long) {
        val params = Bundle().apply {
            putLong("timestamp", timestamp)
        }
        // The event parameters go to logEvent as name and value string pairs after the event name.
        FirebaseHelper.getInstance(context)
            .logEvent("norvirex_session_start", "timestamp", timestamp.toString())
    }

    fun logFirebaseSessionEnd(timestamp: Long, durationSec: Long) {
        val params = Bundle().apply {
            putLong("timestamp", timestamp)
            putLong("duration_seconds", durationSec)
        }
        FirebaseHelper.getInstance(context).logEvent(
            "norvirex_session_end",
            "timestamp", timestamp.toString(),
            "duration_seconds", durationSec.toString()
        )
    }

    /**
     * Called on every onStart, and maybeSync decides whether any sync actually runs.
     */
    fun triggerApiSync() {
        ApiDataChangeManager.maybeSync(context)
    }
}
