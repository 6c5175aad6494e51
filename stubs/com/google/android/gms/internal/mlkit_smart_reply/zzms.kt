// Stand-in for ML Kit Smart Reply internals (com.google.android.gms.internal.mlkit_smart_reply), not
// the real library: the small pieces the in-tree encoder and options-builder files build on. The options zzmr builds: the library's name, whether Firelog is on, and its event type.
package com.google.android.gms.internal.mlkit_smart_reply

public abstract class zzms {
  public abstract fun zza(): String

  public abstract fun zzb(): Boolean

  public abstract fun zzc(): Int
}
