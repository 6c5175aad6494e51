/*
 * Holds a nullable zzc, zzh and two Strings as a Parcelable value that is compared and hashed on
 * all four fields. writeToParcel emits zzc, first String, zzh, second String, and the zze CREATOR
 * reads them back in that sequence, so both must change together.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

public class zzf internal constructor(
  private val zza: zzc?,
  private val zzb: String?,
  private val zzc: zzh?,
  private val zzd: String?,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is zzf) {
      return false
    }
    return zza == other.zza && zzb == other.zzb && zzc == other.zzc && zzd == other.zzd
  }

  override fun hashCode(): Int {
    // Each null field counts as 0, so a zzf with all four fields null hashes to 0.
    var result = zza?.hashCode() ?: 0
    result = result * 31 + (zzb?.hashCode() ?: 0)
    result = result * 31 + (zzc?.hashCode() ?: 0)
    result = result * 31 + (zzd?.hashCode() ?: 0)
    return result
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(zza, flags)
    parcel.writeString(zzb)
    parcel.writeParcelable(zzc, flags)
    parcel.writeString(zzd)
  }

  public fun zza(): zzc? {
    return zza
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<zzf> = zze()
  }
}
