// Stand-in for the Places SDK (com.google.android.libraries.places), not the real SDK: no Places
// service is reachable here. The autocomplete intent opens no screen of this build; a place is
// only what a result intent carries. Builder of zzf: its four fields in order, then zze() builds it.
package com.google.android.libraries.places.widget.model

public class zzd {
  private var first: zzc? = null
  private var second: String? = null
  private var third: zzh? = null
  private var fourth: String? = null

  public fun zza(value: zzc?): zzd = apply { first = value }

  public fun zzb(value: String?): zzd = apply { second = value }

  public fun zzc(value: zzh?): zzd = apply { third = value }

  public fun zzd(value: String?): zzd = apply { fourth = value }

  public fun zze(): zzf = zzf(first, second, third, fourth)
}
