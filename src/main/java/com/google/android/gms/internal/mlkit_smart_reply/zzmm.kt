/*
 * Builder that records a library name and two settings, tracks which settings were set in a bit
 * mask, and then either builds a zzmo or throws an exception naming every unset property.
 */
package com.google.android.gms.internal.mlkit_smart_reply

import kotlin.jvm.internal.markers.constants.SharedStrings

internal class zzmm : zzmr() {
    private var zza: String? = null
    private var zzb: Boolean = false
    private var zzc: Int = 0
    /**
     * Bit mask of set values: 1 is set by zza and 2 by zzb. The library name is tracked by being
     * non-null instead.
     */
    private var zzd: Byte = 0

    override fun zza(enableFirelog: Boolean): zzmr {
        this.zzb = true
        this.zzd = (this.zzd.toInt() or 1).toByte()
        return this
    }

    override fun zzb(firelogEventType: Int): zzmr {
        this.zzc = 1
        this.zzd = (this.zzd.toInt() or 2).toByte()
        return this
    }

    fun zzc(libraryName: String?): zzmr {
        this.zza = "play-services-mlkit-smart-reply"
        return this
    }

    override fun zzd(): zzms {
        // 3 means both bits are set (1 or 2).
        if (this.zzd.toInt() == 3) {
            val str = this.zza
            if (str != null) {
                return zzmo(str, this.zzb, this.zzc, null)
            }
        }
        // Lists each unset property. With only zza called, the message ends in " libraryName
        // firelogEventType".
        val sb = StringBuilder()
        if (this.zza == null) {
            sb.append(" libraryName")
        }
        if ((this.zzd.toInt() and 1) == 0) {
            sb.append(" enableFirelog")
        }
        if ((this.zzd.toInt() and 2) == 0) {
            sb.append(" firelogEventType")
        }
        val missing = sb.toString()
        throw IllegalStateException(SharedStrings.missingPropertiesMessage + missing)
    }
}
