package com.norvirex.norvirex

import android.content.Context
import android.os.Bundle
import com.orhanobut.logger.Logger

/**
 * The app's analytics front: screens log events with key/value pairs ("key1", value1, "key2",
 * value2 ...) and set user properties. Events are cut to the analytics limits (names 40 characters,
 * values 100) and go to the log.
 */
class FirebaseHelper private constructor(context: Context?) {

    private val packageName: String? = context?.applicationContext?.packageName

    /** Logs an event whose parameters come in key/value pairs; a key without a value is dropped. */
    fun logEvent(eventName: String?, vararg params: String?) {
        if (eventName.isNullOrEmpty()) return
        val bundle = Bundle()
        var i = 0
        while (i + 1 < params.size) {
            val key = params[i]
            if (!key.isNullOrEmpty()) bundle.putString(clip(key, MAX_NAME), clip(params[i + 1], MAX_VALUE))
            i += 2
        }
        Logger.d("analytics event ${clip(eventName, MAX_NAME)} $bundle ($packageName)")
    }

    /** The same, with the pairs given as one array. */
    @JvmName("logEventArray")
    fun logEvent(eventName: String?, params: Array<out String?>) = logEvent(eventName, *params)

    fun setUserProperty(name: String?, value: String?) {
        if (name.isNullOrEmpty()) return
        Logger.d("analytics user property ${clip(name, MAX_NAME)} = ${clip(value, MAX_VALUE)}")
    }

    /** A search that found nothing in one of the NR_ sections. */
    fun noResultFound(section: String?, query: String?) {
        logEvent("search_no_result", "section", section, "query", query)
    }

    private fun clip(text: String?, max: Int): String? = if (text != null && text.length > max) text.substring(0, max) else text

    companion object {
        const val NR_TEAMS = "teams"
        const val NR_PLAYERS = "players"
        const val NR_TOURNAMENTS = "tournaments"
        const val NR_MATCHES = "matches"
        private const val MAX_NAME = 40
        private const val MAX_VALUE = 100

        @Volatile
        private var instance: FirebaseHelper? = null

        @JvmStatic
        fun getInstance(context: Context?): FirebaseHelper =
            instance ?: synchronized(this) { instance ?: FirebaseHelper(context).also { instance = it } }
    }
}
