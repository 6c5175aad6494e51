package com.norvirex.norvirex.scoring

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Copies a player (or another model) so that a dismissal can change the copy's batting row while
 * the batter on the scoring screen keeps his own. A Parcelable is copied through a Parcel (every
 * field it writes), anything else through Gson. Null gives null.
 */
object DeepCopyUtil {

    @JvmStatic
    fun <T : Any> deepCopy(source: T?, type: Class<T>): T? {
        if (source == null) return null
        if (source is Parcelable) {
            val parcel = Parcel.obtain()
            try {
                parcel.writeParcelable(source, 0)
                parcel.setDataPosition(0)
                @Suppress("DEPRECATION")
                return type.cast(parcel.readParcelable(type.classLoader))
            } finally {
                parcel.recycle()
            }
        }
        val gson = Gson()
        return gson.fromJson(gson.toJson(source), type)
    }
}
