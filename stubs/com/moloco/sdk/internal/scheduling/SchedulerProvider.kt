// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. The dispatchers the SDK runs on.
package com.moloco.sdk.internal.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

public class SchedulerProvider private constructor(
  public val main: CoroutineDispatcher,
  public val io: CoroutineDispatcher,
) {
  public companion object {
    private val instance = SchedulerProvider(Dispatchers.Main, Dispatchers.IO)

    @JvmStatic
    public fun get(): SchedulerProvider = instance
  }
}
