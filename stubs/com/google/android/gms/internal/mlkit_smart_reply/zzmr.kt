// Stand-in for ML Kit Smart Reply internals (com.google.android.gms.internal.mlkit_smart_reply), not
// the real library: the small pieces the in-tree encoder and options-builder files build on. The builder of zzms.
package com.google.android.gms.internal.mlkit_smart_reply

public abstract class zzmr {
  public abstract fun zza(enableFirelog: Boolean): zzmr

  public abstract fun zzb(firelogEventType: Int): zzmr

  public abstract fun zzd(): zzms
}
