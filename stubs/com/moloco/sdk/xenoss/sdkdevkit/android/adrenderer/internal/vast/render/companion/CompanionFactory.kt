// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. The companion slot's state: whether its companion was shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class CompanionState internal constructor(public val slot: Int) {
  private val shown = MutableStateFlow(false)

  public val state: StateFlow<Boolean> get() = shown

  public fun reset() {
    shown.value = false
  }
}

public object CompanionFactory {
  public fun create(companionSlot: Int, scope: CoroutineScope): CompanionState = CompanionState(companionSlot)
}
