// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. Keeps the user events of one session, in order, with the tracking URLs each would report to.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ClickPosition

internal class UserEventTracker(
  private val service: UserEventBuilderService,
  private val displayUrls: List<String>,
  private val clickUrls: List<String>,
  private val completionUrls: List<String>,
) {
  val tracked = mutableListOf<Pair<String, List<String>>>()

  fun trackButtonType(buttonType: ButtonState.ButtonType) {
    tracked += "button:" + buttonType.name to emptyList()
  }

  fun trackButton(button: ButtonState) {
    service.userInteractionEvent(button)
  }

  fun trackDisplayStarted() {
    tracked += "display" to displayUrls
  }

  fun trackClickThrough(position: ClickPosition) {
    service.userInteractionEvent(position)
    tracked += "click" to clickUrls
  }

  fun trackCompleted() {
    tracked += "completion" to completionUrls
  }
}
