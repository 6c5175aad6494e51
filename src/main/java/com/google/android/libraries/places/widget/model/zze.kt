/*
 * Turns a Parcel back into a zzf and creates zzf arrays; zzf exposes an instance of this class as
 * CREATOR. The four values read are passed through chained zzd calls, and zze() returns the built
 * object.
 */
package com.google.android.libraries.places.widget.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

public class zze : Parcelable.Creator<zzf> {
  // Reads the values in the order zzf.writeToParcel writes them.
  override fun createFromParcel(parcel: Parcel): zzf {
    // API 33 (TIRAMISU) added the readParcelable overload that takes the expected class; older
    // releases only have the class-loader form, and both return null when null was written.
    val firstParcelable =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        parcel.readParcelable(zzc::class.java.classLoader, zzc::class.java)
      } else {
        parcel.readParcelable<zzc>(zzc::class.java.classLoader)
      }
    val firstString = parcel.readString()
    val secondParcelable =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        parcel.readParcelable(zzh::class.java.classLoader, zzh::class.java)
      } else {
        parcel.readParcelable<zzh>(zzh::class.java.classLoader)
      }
    val secondString = parcel.readString()
    return zzd().zza(firstParcelable).zzb(firstString).zzc(secondParcelable).zzd(secondString).zze()
  }

  override fun newArray(size: Int): Array<zzf?> {
    return arrayOfNulls<zzf>(size)
  }
}
