// Stand-in for Moloco SDK internals (com.moloco.sdk), not the real SDK: no ad is served here. These
// are the pieces the in-tree VAST render session and button modifier use, doing the least work. What a user did in an ad: a click position, or a button with its type and bounds.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

public interface UserEventBuilderService {
  public fun userInteractionEvent(interaction: UserInteraction)

  public sealed class UserInteraction {
    public data class ClickPosition(val topLeftXDp: Float, val topLeftYDp: Float) : UserInteraction()

    public data class ButtonState(
      private val type: ButtonType,
      val leftDp: Float,
      val topDp: Float,
      val widthDp: Float,
      val heightDp: Float,
    ) : UserInteraction() {
      public fun buttonType(): ButtonType = type

      public enum class ButtonType { CLOSE, SKIP, MUTE, UNMUTE, CTA, REPLAY }
    }
  }
}
