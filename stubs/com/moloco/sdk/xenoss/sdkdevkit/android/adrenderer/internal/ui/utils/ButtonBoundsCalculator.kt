// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. A button's bounds, in root coordinates, from its layout position.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService.UserInteraction.ButtonState

public object ButtonBoundsCalculator {
  public fun calculate(coordinates: LayoutCoordinates, type: ButtonState.ButtonType): ButtonState {
    val bounds = coordinates.boundsInRoot()
    return ButtonState(type, bounds.left, bounds.top, bounds.width, bounds.height)
  }

  /** A button that has a size on screen. */
  public fun isValid(button: ButtonState): Boolean = button.widthDp > 0f && button.heightDp > 0f
}
