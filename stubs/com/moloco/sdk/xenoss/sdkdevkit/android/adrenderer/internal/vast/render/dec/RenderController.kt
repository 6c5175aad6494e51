// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. The controls of a render session.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RendererState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ClickPosition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface RenderController {
  fun hasClickThroughAction(): Boolean

  fun getClickThroughUrl(): String?

  fun getCompanionUrl(): String?

  fun getEndCardUrl(): String?

  fun getEvents(): Flow<RenderEvent>

  fun onButtonTypeClicked(buttonType: ButtonState.ButtonType)

  fun getButtonEvents(button: ButtonState)

  fun onDisplayStarted()

  fun onClickThrough(position: ClickPosition)

  fun destroy()

  fun getRendererState(): RendererState

  fun getCompanionState(): StateFlow<Boolean>

  fun reset()

  fun onCompleted()

  fun pauseRenderer()

  fun stopRenderer()
}
