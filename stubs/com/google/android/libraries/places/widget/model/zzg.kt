// Stand-in for the Places SDK (com.google.android.libraries.places), not the real SDK: no Places
// service is reachable here. The autocomplete intent opens no screen of this build; a place is
// only what a result intent carries. Creator of zzh, which parcels as one int.
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

public class zzg : Parcelable.Creator<zzh> {
  override fun createFromParcel(parcel: Parcel): zzh = zzh(parcel.readInt())

  override fun newArray(size: Int): Array<zzh?> = arrayOfNulls(size)
}
