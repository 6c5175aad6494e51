/*
 * Wraps one Int as a Parcelable value whose equality and hash depend on that Int alone; CREATOR
 * hands reconstruction to a zzg.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

public class zzh internal constructor(private val zza: Int) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is zzh) {
      return false
    }
    return zza == other.zza
  }

  override fun hashCode(): Int {
    // Int.hashCode returns the value itself, so a zzh holding 5 hashes to 5.
    return zza.hashCode()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(zza)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<zzh> = zzg()
  }
}
