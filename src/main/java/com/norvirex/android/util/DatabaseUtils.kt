package com.norvirex.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Helpers for the values kept in the local database's rows. */
object DatabaseUtils {

    private val FORMATS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

    private fun parse(value: String?): Long? {
        val text = value?.trim()
        if (text.isNullOrEmpty()) return null
        for (pattern in FORMATS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(text)?.time
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    /**
     * The whole minutes from start to end (two row times, "yyyy-MM-dd'T'HH:mm:ss" or
     * "yyyy-MM-dd HH:mm:ss"), as text: "0" when either cannot be read or end is not after start.
     */
    @JvmStatic
    fun getDuration(start: String?, end: String?): String {
        val from = parse(start) ?: return "0"
        val to = parse(end) ?: return "0"
        return if (to <= from) "0" else ((to - from) / 60_000L).toString()
    }
}
