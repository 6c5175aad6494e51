// Stand-in for ML Kit Smart Reply internals (com.google.android.gms.internal.mlkit_smart_reply), not
// the real library: the small pieces the in-tree encoder and options-builder files build on. The built options; the last argument is an unused extra the builder passes as null.
package com.google.android.gms.internal.mlkit_smart_reply

public class zzmo(
  private val libraryName: String,
  private val enableFirelog: Boolean,
  private val firelogEventType: Int,
  @Suppress("UNUSED_PARAMETER") extra: Any?,
) : zzms() {
  override fun zza(): String = libraryName

  override fun zzb(): Boolean = enableFirelog

  override fun zzc(): Int = firelogEventType

  override fun equals(other: Any?): Boolean =
    other is zzmo && libraryName == other.libraryName && enableFirelog == other.enableFirelog &&
      firelogEventType == other.firelogEventType

  override fun hashCode(): Int = (libraryName.hashCode() * 31 + enableFirelog.hashCode()) * 31 + firelogEventType
}
