package com.norvirex.android.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Helpers for the values kept in the local database's rows. */
object DatabaseUtils {

    private val FORMATS = arrayOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"
    )

    /**
     * A date-time of the server or of a row, in milliseconds: epoch seconds or milliseconds, or an
     * ISO / "yyyy-MM-dd HH:mm:ss" date taken as UTC when it names no zone; null when unreadable.
     */
    @JvmStatic
    fun parseTime(value: String?): Long? {
        val text = value?.trim()
        if (text.isNullOrEmpty()) return null
        text.toLongOrNull()?.let { return if (it < 100_000_000_000L) it * 1000L else it }
        for (pattern in FORMATS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.isLenient = false
            try {
                return format.parse(text)?.time
            } catch (e: ParseException) {
                // next pattern
            } catch (e: IllegalArgumentException) {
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
        val from = parseTime(start) ?: return "0"
        val to = parseTime(end) ?: return "0"
        return if (to <= from) "0" else ((to - from) / 60_000L).toString()
    }
}
