// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. The video player renderer; with no ad to play it only keeps its state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.CoroutineScope

public enum class RendererState { IDLE, PAUSED, STOPPED, DESTROYED }

public class PlayerRenderer internal constructor() {
  private var state = RendererState.IDLE

  public fun getRendererState(): RendererState = state

  public fun pause() {
    state = RendererState.PAUSED
  }

  public fun stop() {
    state = RendererState.STOPPED
  }

  public fun destroy() {
    state = RendererState.DESTROYED
  }
}

public object PlayerRendererFactory {
  public fun create(
    resource: String?,
    width: Int?,
    height: Int?,
    settings: Map<String, String>?,
    scope: CoroutineScope,
    context: Context,
    userEventBuilderService: UserEventBuilderService,
    externalLinkHandler: ExternalLinkHandler,
    overlay: Any?,
    listener: Any?,
  ): PlayerRenderer = PlayerRenderer()
}
