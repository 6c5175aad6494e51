// Stand-in for the Places SDK (com.google.android.libraries.places), not the real SDK: no Places
// service is reachable here. The autocomplete intent opens no screen of this build; a place is
// only what a result intent carries. The autocomplete screen's settings carried in the zzf parcel (its first field): the mode.
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

public class zzc(public val mode: String?) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(mode)
  }

  override fun equals(other: Any?): Boolean = other is zzc && mode == other.mode

  override fun hashCode(): Int = mode?.hashCode() ?: 0

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<zzc> = object : Parcelable.Creator<zzc> {
      override fun createFromParcel(parcel: Parcel): zzc = zzc(parcel.readString())

      override fun newArray(size: Int): Array<zzc?> = arrayOfNulls(size)
    }
  }
}
